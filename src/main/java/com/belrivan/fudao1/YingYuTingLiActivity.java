/*
 * Has an empty body, so it takes all behaviour from DiLiActivity.
 */
package com.belrivan.fudao1;

public class YingYuTingLiActivity extends DiLiActivity {
}
