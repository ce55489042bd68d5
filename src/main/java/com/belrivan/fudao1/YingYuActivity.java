/*
 * Adds nothing to DiLiActivity, so it runs that class's code unchanged.
 */
package com.belrivan.fudao1;

public class YingYuActivity extends DiLiActivity {
}
