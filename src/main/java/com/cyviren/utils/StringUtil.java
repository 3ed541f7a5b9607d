package com.cyviren.utils;

import java.util.regex.Pattern;

/**
 * String helpers. The TTS helpers write numbers as Chinese words, the way the speech prompts
 * read them.
 */
public class StringUtil {

    private static final String[] DIGITS = { "零", "一", "二", "三", "四", "五", "六", "七", "八", "九" };

    private static final String[] UNITS = { "", "十", "百", "千" };

    private static final String[] SECTION_UNITS = { "", "万", "亿" };

    private static final Pattern CHINESE = Pattern.compile("[\u4e00-\u9fa5]");

    public static boolean hasChinese(String text) {
        return text != null && CHINESE.matcher(text).find();
    }

    public static boolean isNotEmpty(String text) {
        return text != null && text.length() > 0;
    }

    /**
     * Writes an integer as Chinese words, e.g. 10 as "十", 305 as "三百零五", 10005 as "一万零五".
     */
    public static String IntToTtsString(int number) {
        if (number == 0) {
            return DIGITS[0];
        }
        long value = Math.abs((long) number);
        String result = "";
        long lower = 0;
        long lowerScale = 1;
        int sectionIndex = 0;
        while (value > 0) {
            int section = (int) (value % 10000);
            if (section != 0) {
                String text = sectionToString(section) + SECTION_UNITS[sectionIndex];
                // A gap of zeros before the lower part is read as one "零"
                if (!result.isEmpty() && lower < lowerScale / 10) {
                    text += DIGITS[0];
                }
                result = text + result;
            }
            lower += section * lowerScale;
            lowerScale *= 10000;
            value /= 10000;
            sectionIndex++;
        }
        // 10-19 at the start are read "十", "十一" ...
        if (result.startsWith(DIGITS[1] + UNITS[1])) {
            result = result.substring(1);
        }
        if (number < 0) {
            result = "负" + result;
        }
        return result;
    }

    /**
     * Writes a decimal number given as text as Chinese words, e.g. "2.5" as "二点五".
     */
    public static String TtsFloatString(String number) {
        int dot = number.indexOf('.');
        String integerPart = dot < 0 ? number : number.substring(0, dot);
        String fractionPart = dot < 0 ? "" : number.substring(dot + 1);
        StringBuilder sb = new StringBuilder();
        if (integerPart.isEmpty()) {
            sb.append(DIGITS[0]);
        } else {
            sb.append(IntToTtsString(Integer.parseInt(integerPart)));
        }
        if (!fractionPart.isEmpty()) {
            sb.append("点");
            for (int i = 0; i < fractionPart.length(); i++) {
                sb.append(DIGITS[fractionPart.charAt(i) - '0']);
            }
        }
        return sb.toString();
    }

    /**
     * Writes a distance in meters as Chinese words: meters below 1 km ("七百米"), else kilometers
     * with one decimal ("三点二公里"). Empty for distances of 0 or less.
     */
    public static String DistanceToString(int meters) {
        if (meters <= 0) {
            return "";
        }
        if (meters < 1000) {
            return IntToTtsString(meters) + "米";
        }
        int kilometers = meters / 1000;
        int tenths = (meters % 1000) / 100;
        if (tenths == 0) {
            return IntToTtsString(kilometers) + "公里";
        }
        return TtsFloatString(kilometers + "." + tenths) + "公里";
    }

    private static String sectionToString(int section) {
        StringBuilder sb = new StringBuilder();
        boolean zero = false;
        int scale = 1000;
        for (int pos = 3; pos >= 0; pos--) {
            int digit = (section / scale) % 10;
            if (digit == 0) {
                if (sb.length() > 0) {
                    zero = true;
                }
            } else {
                if (zero) {
                    sb.append(DIGITS[0]);
                    zero = false;
                }
                sb.append(DIGITS[digit]).append(UNITS[pos]);
            }
            scale /= 10;
        }
        return sb.toString();
    }
}
