/*
 * Declares no members; its behaviour is DiLiActivity's, under this class name.
 */
package com.belrivan.fudao1;

public class YueDuXunLianActivity extends DiLiActivity {
}
