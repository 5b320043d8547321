package com.ce.sdk.services.oauth;

import com.ce.sdk.domain.oauth.AuthenticationResponse;
import com.ce.sdk.exception.IncentivioException;

/**
 * Stand-in for the SDK's class of this name, which can't be had here: only the members that the
 * app calls.
 */
public interface AuthenticationServiceListener {

    void onAuthenticationServiceSuccess(AuthenticationResponse authenticationResponse);

    void onAuthenticationServiceError(IncentivioException e);
}
