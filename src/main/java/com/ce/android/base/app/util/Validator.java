/*
 * Null or zero-length text counts as empty; text made only of spaces does not.
 */
package com.ce.android.base.app.util;

public class Validator {

    public static boolean isEmpty(String value) {
        return value == null || value.equals("");
    }
}
