/*
 * Hands out four consecutive int codes counting up from 900000000, in declaration order.
 */
package com.amap.api.delegate;

public class ActionCodes {
	private static int nextCode = 900000000;
	public static final int CODE_ONE = nextCode ++;
	public static final int CODE_TWO = nextCode ++;
	public static final int CODE_THREE = nextCode ++;
	public static final int CODE_FOUR = nextCode ++;


}
