/*
 * Adds nothing to DiLiActivity; started, it hands on "fudao/YuWen" titled 语文.
 */
package com.belrivan.fudao1;

public class YuWenActivity extends DiLiActivity {
}
