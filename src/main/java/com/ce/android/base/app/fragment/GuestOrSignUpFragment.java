/*
 * A sign-in screen with email and password fields, sign-in, sign-up and continue-as-guest buttons,
 * and an optional password-reset link. Sign-up, guest and reset clicks only ask
 * baseFragmentStatusListener to load another screen. A sign-in tap validates the fields and then
 * calls signIn. If AuthenticationService is already bound, signIn sends a token request; otherwise
 * it binds the service, and onServiceConnected installs the result listener and calls signIn
 * again, so one tap both binds and sends. On success the username and sign-in flags are saved to
 * the "myPreference" preferences; on failure a toast is shown, and the automatic sign-in flag is
 * usually cleared.
 */
package com.ce.android.base.app.fragment;

import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Html;
import android.text.Spannable;
import android.text.style.BackgroundColorSpan;
import android.text.style.CharacterStyle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ce.android.base.app.IncentivioAplication;
import com.ce.android.base.app.R;
import com.ce.android.base.app.util.CommonUtils;
import com.ce.android.base.app.util.TextViewUtils;
import com.ce.android.base.app.util.Validator;
import com.ce.sdk.domain.oauth.AuthenticationRequest;
import com.ce.sdk.domain.oauth.AuthenticationResponse;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.services.oauth.AuthenticationService;
import com.ce.sdk.services.oauth.AuthenticationServiceListener;
import com.ce.sdk.util.LocalBinder;

/**
 * Offers signing in, signing up or continuing as a guest.
 */
public class GuestOrSignUpFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Public tag string holding the class name; nothing in this class reads it.
     */
    public static final String GUEST_OR_SIGN_UP_FRG_TAG = "GuestOrSignUpFragment";
    private EditText usernameEditText;
    private EditText passwordEditText;
    private TextView linkToResetPasswordScreen;
    /**
     * Non-null only between showProgressDialog and stopProgressDialog; because a dialog is created
     * only when this is null, repeated sign-in attempts never stack dialogs.
     */
    private ProgressDialog progressDialog = null;
    /**
     * Set when binding completes and cleared on disconnect; signIn treats null as "bind first" and
     * non-null as "send the request now".
     */
    private AuthenticationService authenticationService;

    /**
     * The same connection instance is passed to bindService in signIn and to unbindService in
     * onDestroy, which Android requires to match.
     */
    private ServiceConnection authenticationServiceServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder must be a LocalBinder, or this cast throws ClassCastException.
            authenticationService = (AuthenticationService) ((LocalBinder) service).getService();
            if (authenticationService != null) {
                // The listener is registered on each connection before the signIn call below sends
                // the first request, so the result of that request reaches this fragment.
                authenticationService.setAuthenticationServiceListener(new AuthenticationServiceListener() {
                    @Override
                    public void onAuthenticationServiceSuccess(final AuthenticationResponse authenticationResponse) {
                        stopProgressDialog();
                        // The username is read from the field when the callback runs, so it is the
                        // text shown at that moment.
                        saveUserCredentials();
                        IncentivioAplication.getIncentivioAplicationInstance().processAuthenticationSuccess(authenticationResponse);

                        // Guards against a success callback arriving when no listener is attached.
                        if (baseFragmentStatusListener != null) {
                            // request to load linked fragment.
                            baseFragmentStatusListener.requestLoadFragment(BaseFragment.LinkType.SIGN_IN_FROM_GUEST_OR_SIGN_UP_PAGE);
                        }
                    }

                    @Override
                    public void onAuthenticationServiceError(IncentivioException e) {
                        stopProgressDialog();
                        if (e != null) {
                            // Only the description "user not verified" (any letter case) gets the
                            // not-verified message, and that path keeps automatic_sign_in; any
                            // other error, or a null exception, clears it through
                            // handleAuthFailed.
                            if (e.getErrorDescription() != null && e.getErrorDescription().equalsIgnoreCase("user not verified")) {
                                Toast.makeText(IncentivioAplication.getContext(), R.string.message_account_not_verified, Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(IncentivioAplication.getContext(), R.string.message_login_failed, Toast.LENGTH_LONG).show();
                                handleAuthFailed();
                            }
                        } else {
                            Toast.makeText(IncentivioAplication.getContext(), R.string.message_login_failed, Toast.LENGTH_LONG).show();
                            handleAuthFailed();
                        }
                    }
                });
            }
            // Resumes the sign-in that triggered the bind; if the service came back null, signIn
            // takes its bind branch again.
            signIn();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Clearing the reference makes the next signIn bind again instead of calling a
            // disconnected service.
            authenticationService = null;
        }
    };

    /**
     * Removes only automatic_sign_in and leaves the stored username in place; commit writes
     * synchronously before returning.
     */
    private void handleAuthFailed() {
        SharedPreferences sharedPreferences = IncentivioAplication.getContext().getSharedPreferences("myPreference", Context.MODE_PRIVATE);
        SharedPreferences.Editor sharedPrefsEditor = sharedPreferences.edit();
        sharedPrefsEditor.remove("automatic_sign_in");
        sharedPrefsEditor.commit();
    }

    /**
     * Both username keys receive the same trimmed text, and the password key is removed, so no
     * password stays under that key after a successful sign-in.
     */
    private void saveUserCredentials() {
        SharedPreferences sharedPreferences = IncentivioAplication.getContext().getSharedPreferences("myPreference", Context.MODE_PRIVATE);
        SharedPreferences.Editor sharedPrefsEditor = sharedPreferences.edit();
        sharedPrefsEditor.putBoolean("remember_me", true);
        sharedPrefsEditor.putString("username_for_config", usernameEditText.getText().toString().trim());
        sharedPrefsEditor.putBoolean("automatic_sign_in", true);
        sharedPrefsEditor.putString("username", usernameEditText.getText().toString().trim());
        sharedPrefsEditor.remove("password");
        sharedPrefsEditor.commit();
    }

    /**
     * Attaches an empty argument bundle; nothing in this class reads it.
     */
    public static GuestOrSignUpFragment newInstance() {
        GuestOrSignUpFragment guestOrSignUpFragment = new GuestOrSignUpFragment();
        Bundle bundle = new Bundle();
        guestOrSignUpFragment.setArguments(bundle);
        return guestOrSignUpFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guest_or_sign_in, container, false);
        usernameEditText = view.findViewById(R.id.email);
        CommonUtils.setTextViewStyle(getActivity().getApplicationContext(), usernameEditText, TextViewUtils.TextViewTypes.EDIT_TEXT);
        passwordEditText = view.findViewById(R.id.password);
        CommonUtils.setTextViewStyle(getActivity().getApplicationContext(), passwordEditText, TextViewUtils.TextViewTypes.EDIT_TEXT);
        Button signInBtn = view.findViewById(R.id.sign_in_button);
        CommonUtils.setTextViewStyle(getActivity().getApplicationContext(), signInBtn, TextViewUtils.TextViewTypes.BUTTON);
        signInBtn.setOnClickListener(this);
        Button signUpBtn = view.findViewById(R.id.sign_up_button);
        CommonUtils.setTextViewStyle(getActivity().getApplicationContext(), signUpBtn, TextViewUtils.TextViewTypes.BUTTON);
        signUpBtn.setOnClickListener(this);
        Button continueAsGuestBtn = view.findViewById(R.id.continue_guest_button);
        CommonUtils.setTextViewStyle(getActivity().getApplicationContext(), continueAsGuestBtn, TextViewUtils.TextViewTypes.BUTTON);
        continueAsGuestBtn.setOnClickListener(this);
        TextView signInBottomTxt = view.findViewById(R.id.or_caption_1);
        CommonUtils.setTextViewStyle(getActivity().getApplicationContext(), signInBottomTxt, TextViewUtils.TextViewTypes.LINKS);
        TextView continueAsGuestTxt = view.findViewById(R.id.or_caption_2);
        CommonUtils.setTextViewStyle(getActivity().getApplicationContext(), continueAsGuestTxt, TextViewUtils.TextViewTypes.LINKS);
        linkToResetPasswordScreen = view.findViewById(R.id.sign_in_link_to_reset_password_link);
        // The reset link is optional in the layout; when it is absent, its styling, text and click
        // handler are skipped, so its id never reaches onClick.
        if (linkToResetPasswordScreen != null) {
            CommonUtils.setTextViewStyle(getActivity().getApplicationContext(), linkToResetPasswordScreen, TextViewUtils.TextViewTypes.LINKS);
            // Html.fromHtml renders the markup inside the string resource.
            linkToResetPasswordScreen.setText(Html.fromHtml(getString(R.string.link_to_request_password_reset_fragment_text)));
            linkToResetPasswordScreen.setOnClickListener(this);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        // unbindService throws IllegalArgumentException when the connection was never bound, for
        // example if sign-in was never tapped; that exception is caught here so onDestroy still
        // reaches super.
        try {
            getActivity().unbindService(authenticationServiceServiceConnection);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * To handle sign in with the entered email and password.
     * Binds the authentication service first if it is not connected yet.
     */
    private void signIn() {
        // With no connection, neither a bind nor a request happens; only a toast is shown.
        if (CommonUtils.isConnectionAvailable(getActivity())) {
            try {
                if (authenticationService != null) {
                    // The dialog is shown before the request so that either service callback can
                    // dismiss it.
                    showProgressDialog();
                    AuthenticationRequest authenticationRequest = new AuthenticationRequest(
                            usernameEditText.getText().toString().trim(), passwordEditText.getText().toString());
                    authenticationService.requestAuthenticationToken(authenticationRequest);
                } else {
                    Intent intent = new Intent(getActivity().getApplicationContext(), AuthenticationService.class);
                    // BIND_AUTO_CREATE creates the service if needed; completion arrives in
                    // onServiceConnected, which calls signIn again.
                    getActivity().bindService(intent, authenticationServiceServiceConnection, Context.BIND_AUTO_CREATE);
                }
            } catch (IncentivioException ie) {
                // If requestAuthenticationToken throws, the dialog shown just before it is
                // dismissed and the generic login-failed toast is shown.
                ie.printStackTrace();
                stopProgressDialog();
                Toast.makeText(IncentivioAplication.getContext(), R.string.message_login_failed, Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(IncentivioAplication.getContext(), getString(R.string.no_internet_connection_available_text), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Method to check the validations of the fields and if there is any error, then it
     * shows for corresponding field.
     *
     * @return - true, if form is valid
     * - false, if error occurs
     */
    private boolean isSignInDataValid() {
        // Both fields are checked even when the first one fails, so both error markers appear at
        // once.
        boolean result = true;
        if (usernameEditText.getText() == null || Validator.isEmpty(usernameEditText.getText().toString().trim())) {
            usernameEditText.setError(getString(R.string.sign_up_email_label_error));
            result = false;
        }
        // Unlike the username, the password is not trimmed before the emptiness check.
        if (passwordEditText.getText() == null || Validator.isEmpty(passwordEditText.getText().toString())) {
            passwordEditText.setError(getString(R.string.sign_up_password_label_error));
            result = false;
        }
        return result;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.sign_up_button) {
            baseFragmentStatusListener.requestLoadFragment(BaseFragment.LinkType.SIGN_UP);
        } else if (v.getId() == R.id.sign_in_button) {
            if (!isSignInDataValid()) {
                return;
            }
            signIn();
        } else if (v.getId() == R.id.continue_guest_button) {
            baseFragmentStatusListener.requestLoadFragment(BaseFragment.LinkType.GUEST);
        } else if (v.getId() == R.id.sign_in_link_to_reset_password_link) {
            // Rebuilds the link text with a background span over its full length, then disables
            // further clicks before requesting the reset screen.
            Spannable spannable = Spannable.Factory.getInstance().newSpannable(Html.fromHtml(getString(R.string.link_to_request_password_reset_fragment_text)));
            // The number is an ARGB colour value passed directly to the span.
            CharacterStyle cs = new BackgroundColorSpan(0xFF00A3CC);
            spannable.setSpan(cs, 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            linkToResetPasswordScreen.setText(spannable);
            linkToResetPasswordScreen.setClickable(false);
            if (baseFragmentStatusListener != null) {
                baseFragmentStatusListener.requestLoadFragment(BaseFragment.LinkType.SIGN_IN_SCR_LINK_FORGOT_PWD);
            }
        }
    }

    /**
     * To show progress dialog while signing in.
     */
    private void showProgressDialog() {
        // The null check skips creating a second dialog while one already exists;
        // setCancelable(false) keeps the user from dismissing it with back.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressDialog.setMessage(getString(R.string.progress_dialog_default_message));
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

    }

    /**
     * To stop and dismiss the progress dialog
     */
    private void stopProgressDialog() {
        // Resetting the field to null lets the next showProgressDialog create a new dialog.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }

    }

}
