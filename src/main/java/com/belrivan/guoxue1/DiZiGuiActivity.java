/*
 * Has an empty body, so ZengGuangXianWenActivity's code decides what it does.
 */
package com.belrivan.guoxue1;

public class DiZiGuiActivity extends ZengGuangXianWenActivity {
}
