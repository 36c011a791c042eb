package com.hk.obmerel.util;

import android.text.TextUtils;

import java.util.List;

public class StringUtils {

    /** ["A","C"] with "," gives "A,C"; null or empty gives "". */
    public static String listToString(List<String> list, String separator) {
        return list == null ? "" : TextUtils.join(separator, list);
    }

    /** 0 for blank or non-numeric input. */
    public static int string2Int(String s) {
        try {
            return Integer.parseInt(filterBlank(s));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Drops all white space; null gives "". */
    public static String filterBlank(String s) {
        return s == null ? "" : s.replaceAll("\\s", "");
    }
}
