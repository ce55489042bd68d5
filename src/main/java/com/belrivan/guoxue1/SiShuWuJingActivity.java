/*
 * Declares nothing of its own, so it behaves as ZengGuangXianWenActivity.
 */
package com.belrivan.guoxue1;

public class SiShuWuJingActivity extends ZengGuangXianWenActivity {
}
