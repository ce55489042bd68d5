/*
 * Declares no members; all its behaviour comes from ZengGuangXianWenActivity unchanged.
 */
package com.belrivan.guoxue1;

public class ChuCiActivity extends ZengGuangXianWenActivity {
}
