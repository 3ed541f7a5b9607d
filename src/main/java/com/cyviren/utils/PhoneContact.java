package com.cyviren.utils;

import java.util.HashSet;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

/**
 * Reads names from the phone's contacts.
 */
public class PhoneContact {

    private static final String[] PHONE_DIGITS = { "零", "幺", "二", "三", "四", "五", "六", "七", "八", "九" };

    /**
     * Returns the display names of the contacts that have a phone number; none when the
     * contacts can't be read.
     */
    public static HashSet<String> GetContactNames(Context context) {
        Cursor cursor = context.getContentResolver().query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[] { ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME }, null, null, null);
        HashSet<String> names = new HashSet<String>();
        if (cursor == null) {
            return names;
        }
        try {
            while (cursor.moveToNext()) {
                String name = cursor.getString(0);
                if (name != null && !name.isEmpty()) {
                    names.add(name);
                }
            }
        } finally {
            cursor.close();
        }
        return names;
    }

    /**
     * Returns the display name of the contact with this phone number, or null when there is none.
     */
    public static String GetNameByNumber(Context context, String number) {
        if (number == null || number.isEmpty()) {
            return null;
        }
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
        Cursor cursor = context.getContentResolver().query(uri,
                new String[] { ContactsContract.PhoneLookup.DISPLAY_NAME }, null, null, null);
        if (cursor == null) {
            return null;
        }
        String name = null;
        try {
            if (cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } finally {
            cursor.close();
        }
        return name;
    }

    /**
     * Returns the text to speak for a caller: the contact's name, or else the number read digit
     * by digit.
     */
    public static String getContactTtsText(Context context, String number) {
        String name = GetNameByNumber(context, number);
        if (name != null && !name.isEmpty()) {
            return name;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < number.length(); i++) {
            char c = number.charAt(i);
            if (c >= '0' && c <= '9') {
                sb.append(PHONE_DIGITS[c - '0']);
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
