/*
 * Adds nothing to ZengGuangXianWenActivity; started, it hands on "guoxue/TangShi" titled 唐诗.
 */
package com.belrivan.guoxue1;

public class TangShiActivity extends ZengGuangXianWenActivity {
}
