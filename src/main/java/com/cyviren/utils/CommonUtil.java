/*
 * Static helpers for blocking pauses and for converting between byte arrays and lowercase hex
 * strings.
 */
package com.cyviren.utils;

import android.util.Log;

public class CommonUtil {

	public static void wait(int milliseconds) {
		// A zero or negative value returns at once; an interrupt is logged and ends the pause
		// early.
		if (milliseconds > 0) {
			try {
				Thread.sleep(milliseconds);
			} catch (InterruptedException e) {
				VLog.error("CommonUtil", Log.getStackTraceString(e));
			}
		}
	}

	public static void waitForObject(Object object, int milliseconds) {
		// Object.wait needs the monitor to be held. A value of 0 waits until notified, and the
		// caller can't tell a notify from a timeout.
		synchronized (object) {
			try {
				object.wait(milliseconds);
			} catch (InterruptedException e) {
				VLog.error("CommonUtil", Log.getStackTraceString(e));
			}
		}
	}

	public static String bytesToHex(byte[] bytes) {
		char[] hexArray = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
				'a', 'b', 'c', 'd', 'e', 'f' };
		int len = bytes.length;
		StringBuffer buffer = new StringBuffer(len * 2);
		for (int j = 0; j < len; j++) {
			// Masking before the shift avoids sign extension: byte -1 (0xFF) gives index 15 for
			// both digits, so "ff".
			char v1 = hexArray[(bytes[j] & 0xF0) >> 4];
			char v2 = hexArray[bytes[j] & 0x0F];
			buffer.append(v1);
			buffer.append(v2);
		}
		return buffer.toString();
	}

	public static byte[] hex2Bytes(String s) {
		byte[] bytes;
		if (s.length() % 2 != 0) {
			bytes = new byte[0]; // Odd length of hex string is invalid
		} else {
			int len = s.length() / 2;
			bytes = new byte[s.length() / 2];
			// For example, "0aff" is decoded pair by pair as "0x0a" and "0xff", then narrowed to
			// bytes {10, -1}; an odd length gives an empty array.
			for (int i = 0; i < len; i++) {
				String item = "0x" + s.substring(i * 2, i * 2 + 2);
				Long number = Long.decode(item);
				long value = number & 0xFF;
				bytes[i] = (byte) value;
			}
		}
		return bytes;
	}

}
