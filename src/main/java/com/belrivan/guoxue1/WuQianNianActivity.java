/*
 * Declares no members, so ZengGuangXianWenActivity's code runs unchanged for it.
 */
package com.belrivan.guoxue1;

public class WuQianNianActivity extends ZengGuangXianWenActivity {
}
