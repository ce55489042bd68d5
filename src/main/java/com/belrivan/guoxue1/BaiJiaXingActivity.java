/*
 * Adds nothing to ZengGuangXianWenActivity, so it behaves exactly as that class.
 */
package com.belrivan.guoxue1;

public class BaiJiaXingActivity extends ZengGuangXianWenActivity {
}
