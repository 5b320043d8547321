package com.ce.android.base.app.util;

public class TextViewUtils {

    /**
     * The kinds of text that the brand gives a font for.
     */
    public enum TextViewTypes {
        /**
         * Each constant maps to one brand font getter in CommonUtils.setTextViewStyle. A new
         * constant needs a case there, or it leaves views unchanged.
         */
        ACTION_BAR, SHORT_DESCRIPTION, BUTTON, LABELS, PRICE, TITLE, EDIT_TEXT, LINKS
    }
}
