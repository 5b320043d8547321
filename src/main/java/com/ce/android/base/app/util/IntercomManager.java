/*
 * Empty class; its empty nested type is the brand's chat data type.
 */
package com.ce.android.base.app.util;

public class IntercomManager {

    public static class IntercomData {
    }
}
