/*
 * Adds nothing to ZengGuangXianWenActivity; only its class name sets it apart.
 */
package com.belrivan.guoxue1;

public class MingRenMingYanActivity extends ZengGuangXianWenActivity {
}
