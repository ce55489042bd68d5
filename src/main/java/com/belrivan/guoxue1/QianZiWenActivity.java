/*
 * Declares no members, so it runs ZengGuangXianWenActivity's code as it is.
 */
package com.belrivan.guoxue1;

public class QianZiWenActivity extends ZengGuangXianWenActivity {
}
