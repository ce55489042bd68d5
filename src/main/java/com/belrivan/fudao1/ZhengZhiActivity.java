/*
 * Has an empty body, so DiLiActivity's code alone decides what it does.
 */
package com.belrivan.fudao1;

public class ZhengZhiActivity extends DiLiActivity {
}
