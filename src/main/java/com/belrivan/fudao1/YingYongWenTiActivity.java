/*
 * Adds nothing to DiLiActivity; the Classes page's lesson tile starts it.
 */
package com.belrivan.fudao1;

public class YingYongWenTiActivity extends DiLiActivity {
}
