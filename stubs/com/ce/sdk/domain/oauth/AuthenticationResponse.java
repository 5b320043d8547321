package com.ce.sdk.domain.oauth;

/**
 * Stand-in for the SDK's class of this name, which can't be had here: only the members that the
 * app calls.
 */
public class AuthenticationResponse {

    private final String accessToken;

    public AuthenticationResponse(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
