/*
 * Application subclass created once per process before any activity: onCreate publishes the
 * instance in a static field, creates the DefaultBrandProperties brand and initialises the shared
 * ImageLoader. Other classes reach the brand through the static getter, so they work only after
 * onCreate has run. The language and animation answers read that brand, and a sign-in stores its
 * token in the same "myPreference" file that the launcher and CommonUtils read.
 */
package com.ce.android.base.app;

import android.app.Application;
import android.content.Context;

import com.ce.android.base.app.util.brand.DefaultBrandProperties;
import com.ce.android.base.app.util.brand.IBrandProperties;
import com.ce.sdk.domain.oauth.AuthenticationResponse;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.Locale;

/**
 * The application: holds the brand and the state that the screens share.
 */
public class IncentivioAplication extends Application {

    private static IncentivioAplication incentivioAplicationInstance;
    private IBrandProperties brand;

    @Override
    public void onCreate() {
        super.onCreate();
        // Until this assignment runs, getIncentivioAplicationInstance returns null and getContext
        // throws NullPointerException.
        incentivioAplicationInstance = this;
        brand = new DefaultBrandProperties();
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    public static IncentivioAplication getIncentivioAplicationInstance() {
        return incentivioAplicationInstance;
    }

    public static Context getContext() {
        return incentivioAplicationInstance.getApplicationContext();
    }

    public IBrandProperties getBrand() {
        return brand;
    }

    /**
     * The device's language when the brand lists it, else the brand's first language code.
     */
    public String getLanguageCode() {
        String deviceLanguage = Locale.getDefault().getLanguage();
        for (String languageCode : brand.getLanguageCode()) {
            if (languageCode.equalsIgnoreCase(deviceLanguage)) {
                return languageCode;
            }
        }
        // Reached when nothing matches: a device set to "fr" against the default {"en"} gets "en".
        // An empty brand array would throw here.
        return brand.getLanguageCode()[0];
    }

    public boolean isEnableHomeScreenAnimation() {
        return brand.isHomeScreenAnimationEnabled();
    }

    /**
     * Keeps the access token of a successful sign-in.
     */
    public void processAuthenticationSuccess(AuthenticationResponse authenticationResponse) {
        getSharedPreferences("myPreference", Context.MODE_PRIVATE).edit()
                .putString("access_token", authenticationResponse.getAccessToken()).commit();
    }
}
