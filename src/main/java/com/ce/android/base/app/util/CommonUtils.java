/*
 * Static helpers for the screens: brand fonts on text views, slide transitions, a network check,
 * language-aware number formats, image URIs and a first-launch flag. The font, locale and title
 * helpers read the brand through the IncentivioAplication instance, so they need that
 * application's onCreate to have run. The flag helpers use the same "myPreference" file as the
 * application and the launcher.
 */
package com.ce.android.base.app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.TextView;

import com.ce.android.base.app.IncentivioAplication;
import com.ce.android.base.app.R;
import com.ce.android.base.app.util.brand.IBrandProperties;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class CommonUtils {

    /**
     * Same file name that the application and StarterActivity use; changing it here alone would
     * split the stored values.
     */
    private static final String PREFERENCES = "myPreference";
    private static final String FIRST_LAUNCH = "first_launch";

    /**
     * Gives the view the brand's font for its kind of text. A brand without one leaves the view as
     * it is.
     */
    public static void setTextViewStyle(Context context, TextView textView, TextViewUtils.TextViewTypes textViewType) {
        IBrandProperties brand = IncentivioAplication.getIncentivioAplicationInstance().getBrand();
        String fontName = null;
        // Example: BUTTON with the default brand gives "sans-serif-medium", which is passed to
        // Typeface.create as a family name in the normal style.
        switch (textViewType) {
            case ACTION_BAR:
                fontName = brand.getActionBarFontStyle();
                break;
            case SHORT_DESCRIPTION:
                fontName = brand.getShortDescriptionTextFontStyle();
                break;
            case BUTTON:
                fontName = brand.getButtonTextFontStyle();
                break;
            case LABELS:
                fontName = brand.getLabelsFontStyle();
                break;
            case PRICE:
                fontName = brand.getPriceTextFontStyle();
                break;
            case TITLE:
                fontName = brand.getTitleTextFontStyle();
                break;
            case EDIT_TEXT:
                fontName = brand.getEditTextFontStyle();
                break;
            case LINKS:
                fontName = brand.getLinksTextFontStyle();
                break;
        }
        if (fontName != null) {
            textView.setTypeface(Typeface.create(fontName, Typeface.NORMAL));
        }
    }

    public static void makeScreenUpTransitionAnimation(Activity activity) {
        // Passing 0 as the exit animation keeps the old screen still; call this right after
        // startActivity so the override applies.
        activity.overridePendingTransition(R.anim.slide_up, 0);
    }

    public static void makeScreenBackTransitionAnimation(Activity activity) {
        // The reverse: there is no enter animation and the leaving screen slides down; call this
        // right after finish.
        activity.overridePendingTransition(0, R.anim.slide_down);
    }

    public static boolean isConnectionAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network gives null and so false; a network that is still connecting also gives
        // false.
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * The locale of the app's language.
     */
    public static Locale getLocale() {
        // With the default brand this is always Locale("en"), a language with no country.
        return new Locale(IncentivioAplication.getIncentivioAplicationInstance().getLanguageCode());
    }

    /**
     * A number format of the given pattern with the symbols of the app's locale.
     */
    public static DecimalFormat getLocale(String pattern) {
        // Example: the pattern "0.00" formats 3.5 as "3.50" under the "en" symbols.
        return new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(getLocale()));
    }

    /**
     * The URI that ImageLoader loads for an image reference: a bare path becomes a file URI.
     */
    public static String generateImageUri(String imageReference) {
        if (Uri.parse(imageReference).getScheme() != null) {
            return imageReference;
        }
        return Uri.fromFile(new File(imageReference)).toString();
    }

    public static boolean isUpperCaseTitlesEnabled() {
        return IncentivioAplication.getIncentivioAplicationInstance().getBrand().isUpperCaseTitlesEnabled();
    }

    public static boolean isFirstLaunch(Context context) {
        // Defaults to true, so a fresh install counts as the first launch until setFirstLaunch
        // stores false.
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getBoolean(FIRST_LAUNCH, true);
    }

    public static void setFirstLaunch(Context context) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putBoolean(FIRST_LAUNCH, false).commit();
    }
}
