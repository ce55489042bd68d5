/*
 * Adds no members; what it does is whatever ZengGuangXianWenActivity does.
 */
package com.belrivan.guoxue1;

public class ShiWanGeWeiShenMeActivity extends ZengGuangXianWenActivity {
}
