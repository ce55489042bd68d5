/*
 * Has an empty body; ZengGuangXianWenActivity supplies all of its behaviour.
 */
package com.belrivan.guoxue1;

public class SongCiActivity extends ZengGuangXianWenActivity {
}
