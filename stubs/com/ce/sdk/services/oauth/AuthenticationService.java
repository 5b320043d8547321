package com.ce.sdk.services.oauth;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.ce.sdk.domain.oauth.AuthenticationRequest;
import com.ce.sdk.domain.oauth.AuthenticationResponse;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.util.LocalBinder;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the SDK's sign-in service, whose server can't be had here. It checks a request
 * against the accounts registered with {@link #registerAccount}, which only a test or a run makes,
 * and answers its listener: a fresh token for a verified account, "user not verified" for an
 * unverified one, an error for anything else.
 */
public class AuthenticationService extends Service {

    private static final Map<String, String[]> ACCOUNTS = new ConcurrentHashMap<>();
    private AuthenticationServiceListener authenticationServiceListener;

    public static void registerAccount(String username, String password, boolean verified) {
        ACCOUNTS.put(username, new String[]{password, String.valueOf(verified)});
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new LocalBinder(this);
    }

    public void setAuthenticationServiceListener(AuthenticationServiceListener authenticationServiceListener) {
        this.authenticationServiceListener = authenticationServiceListener;
    }

    public void requestAuthenticationToken(AuthenticationRequest authenticationRequest) throws IncentivioException {
        String[] account = ACCOUNTS.get(authenticationRequest.getUsername());
        if (account == null || !account[0].equals(authenticationRequest.getPassword())) {
            authenticationServiceListener.onAuthenticationServiceError(new IncentivioException("invalid username or password"));
        } else if (!Boolean.parseBoolean(account[1])) {
            authenticationServiceListener.onAuthenticationServiceError(new IncentivioException("user not verified"));
        } else {
            authenticationServiceListener.onAuthenticationServiceSuccess(new AuthenticationResponse(UUID.randomUUID().toString()));
        }
    }
}
