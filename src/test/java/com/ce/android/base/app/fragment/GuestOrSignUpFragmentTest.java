/*
 * Runs the sign-in screen that StarterActivity shows and checks what each sign-in outcome leaves
 * in the preference file, which toast appears and which activity starts next. Every test registers
 * an AuthenticationService instance for binding, so the fragment's bindService call reaches it
 * in-process; a test that needs a failure swaps in a subclass that throws. Sign-in goes through
 * the email and password fields and the sign-in button, then idles the main looper so the binding
 * and its result are handled before the checks.
 */
package com.ce.android.base.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;

import com.ce.android.base.app.R;
import com.ce.android.base.app.activity.MainActivity;
import com.ce.android.base.app.activity.StarterActivity;
import com.ce.sdk.domain.oauth.AuthenticationRequest;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.services.oauth.AuthenticationService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProgressDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GuestOrSignUpFragmentTest {

    private Application application;
    private SharedPreferences preferences;

    @Before
    public void setUp() {
        application = RuntimeEnvironment.getApplication();
        // This is the preference file that the assertions read the sign-in flags, user name and
        // token from.
        preferences = application.getSharedPreferences("myPreference", Context.MODE_PRIVATE);
        // What Android does when the fragment binds the service.
        AuthenticationService service = Robolectric.buildService(AuthenticationService.class).create().get();
        // The returned binder is what the fragment receives when it binds to this component.
        shadowOf(application).setComponentNameAndServiceForBindService(
                new ComponentName(application, AuthenticationService.class), service.onBind(null));
    }

    private Activity launch() {
        // Launching with the launcher intent makes StarterActivity behave as on a normal start.
        Intent launchIntent = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        return Robolectric.buildActivity(StarterActivity.class, launchIntent).setup().get();
    }

    private static void signIn(Activity activity, String email, String password) {
        ((EditText) activity.findViewById(R.id.email)).setText(email);
        ((EditText) activity.findViewById(R.id.password)).setText(password);
        activity.findViewById(R.id.sign_in_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String nextStartedActivity(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Returns null when nothing was started, so tests can check that no navigation happened.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void signInWithRegisteredAccountLandsOnMainScreen() {
        AuthenticationService.registerAccount("ann@example.org", "secret", true);
        Activity activity = launch();
        // The spaces around the email are trimmed before the user name is stored.
        signIn(activity, " ann@example.org ", "secret");

        assertTrue(preferences.getBoolean("automatic_sign_in", false));
        assertTrue(preferences.getBoolean("remember_me", false));
        assertEquals("ann@example.org", preferences.getString("username", null));
        // A successful sign-in stores the user name and an access token, but not the password.
        assertFalse(preferences.contains("password"));
        assertNotNull(preferences.getString("access_token", null));
        assertEquals(MainActivity.class.getName(), nextStartedActivity(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyFieldsShowErrorsAndSendNoRequest() {
        Activity activity = launch();
        // A blank email counts as empty. With both fields in error, no request is made, so nothing
        // gets bound.
        signIn(activity, " ", "");
        assertEquals("Please enter your email.", ((EditText) activity.findViewById(R.id.email)).getError().toString());
        assertEquals("Please enter your password.", ((EditText) activity.findViewById(R.id.password)).getError().toString());
        assertTrue(shadowOf(application).getBoundServiceConnections().isEmpty());
    }

    @Test
    public void noConnectionShowsToast() {
        // A null active network is how the screen sees no connection, and this check happens
        // before any binding.
        shadowOf((ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Activity activity = launch();
        signIn(activity, "ann@example.org", "secret");
        assertEquals("No internet connection available.", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(application).getBoundServiceConnections().isEmpty());
    }

    @Test
    public void unverifiedAccountAndWrongPassword() {
        AuthenticationService.registerAccount("bob@example.org", "secret", false);
        Activity activity = launch();
        // The flag is set after launch so that StarterActivity shows the sign-in screen instead of
        // going straight on, as it does in the last test.
        preferences.edit().putBoolean("automatic_sign_in", true).commit();

        signIn(activity, "bob@example.org", "secret");
        assertEquals("Your account is not verified yet. Please check your email.", ShadowToast.getTextOfLatestToast());
        // An unverified account leaves the automatic sign-in flag as it was.
        assertTrue(preferences.getBoolean("automatic_sign_in", false));

        signIn(activity, "bob@example.org", "wrong");
        assertEquals("Sign in failed. Please check your email and password.", ShadowToast.getTextOfLatestToast());
        // A wrong password removes the flag entirely rather than setting it false, stores no token
        // and starts nothing.
        assertFalse(preferences.contains("automatic_sign_in"));
        assertNull(preferences.getString("access_token", null));
        assertNull(nextStartedActivity(activity));
    }

    @Test
    public void serviceExceptionClosesTheProgressDialog() {
        AuthenticationService failing = new AuthenticationService() {
            @Override
            public void requestAuthenticationToken(AuthenticationRequest request) throws IncentivioException {
                throw new IncentivioException("service unavailable");
            }
        };
        // This replaces the earlier registration, so the launch below binds the throwing service
        // instead.
        shadowOf(application).setComponentNameAndServiceForBindService(
                new ComponentName(application, AuthenticationService.class), failing.onBind(null));
        signIn(launch(), "ann@example.org", "secret");
        // The failure path must dismiss the progress dialog as well as show the failure toast.
        assertFalse(ShadowProgressDialog.getLatestDialog().isShowing());
        assertEquals("Sign in failed. Please check your email and password.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void linksReachTheListener() {
        Activity activity = launch();
        GuestOrSignUpFragment fragment = (GuestOrSignUpFragment) activity.getFragmentManager()
                .findFragmentByTag(GuestOrSignUpFragment.GUEST_OR_SIGN_UP_FRG_TAG);
        // Before a listener is set, the guest button starts MainActivity by itself.
        activity.findViewById(R.id.continue_guest_button).performClick();
        assertEquals(MainActivity.class.getName(), nextStartedActivity(activity));

        List<BaseFragment.LinkType> links = new ArrayList<>();
        // Once a listener is set, each link reports its type to it in click order instead of
        // navigating.
        fragment.baseFragmentStatusListener = links::add;
        activity.findViewById(R.id.sign_up_button).performClick();
        activity.findViewById(R.id.continue_guest_button).performClick();
        activity.findViewById(R.id.sign_in_link_to_reset_password_link).performClick();
        assertEquals(Arrays.asList(BaseFragment.LinkType.SIGN_UP, BaseFragment.LinkType.GUEST,
                BaseFragment.LinkType.SIGN_IN_SCR_LINK_FORGOT_PWD), links);
        // After the reset password link is clicked, it is no longer clickable.
        assertFalse(activity.findViewById(R.id.sign_in_link_to_reset_password_link).isClickable());
    }

    @Test
    public void starterGoesStraightOnWhenSignedInAutomatically() {
        // With the flag set before launch, StarterActivity opens MainActivity without adding the
        // sign-in fragment.
        preferences.edit().putBoolean("automatic_sign_in", true).commit();
        Activity activity = launch();
        assertEquals(MainActivity.class.getName(), nextStartedActivity(activity));
        assertNull(activity.getFragmentManager().findFragmentByTag(GuestOrSignUpFragment.GUEST_OR_SIGN_UP_FRG_TAG));
    }
}
