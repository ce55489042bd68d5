/*
 * Has an empty body and takes all behaviour from ZengGuangXianWenActivity.
 */
package com.belrivan.guoxue1;

public class SanZiJingActivity extends ZengGuangXianWenActivity {
}
