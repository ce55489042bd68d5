/*
 * Has an empty body; all of its behaviour is ZengGuangXianWenActivity's.
 */
package com.belrivan.guoxue1;

public class YuanQuActivity extends ZengGuangXianWenActivity {
}
