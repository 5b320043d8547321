/*
 * Empty class; the brand's payment environment getter returns this type.
 */
package com.ce.android.base.app.util;

public class GooglePay {
}
