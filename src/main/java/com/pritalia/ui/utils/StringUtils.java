/*
 * Joins strings and tests for non-empty text, where null counts as empty.
 */
package com.pritalia.ui.utils;

import java.util.List;

/**
 * String helpers.
 */
public class StringUtils {

    /**
     * Null elements come out as the text null.
     */
    public static String join(String delimiter, List<String> values) {
        return String.join(delimiter, values);
    }

    public static boolean isNotEmpty(String value) {
        return value != null && !value.isEmpty();
    }
}
