/*
 * Adds no members of its own, so it behaves exactly as DiLiActivity.
 */
package com.belrivan.fudao1;

public class ShuXueActivity extends DiLiActivity {
}
