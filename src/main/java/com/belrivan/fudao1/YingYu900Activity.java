/*
 * Declares no members, so everything it does comes from DiLiActivity.
 */
package com.belrivan.fudao1;

public class YingYu900Activity extends DiLiActivity {
}
