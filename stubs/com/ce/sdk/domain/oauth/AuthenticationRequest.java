package com.ce.sdk.domain.oauth;

/**
 * Stand-in for the SDK's class of this name, which can't be had here: only the members that the
 * app calls.
 */
public class AuthenticationRequest {

    private final String username;
    private final String password;

    public AuthenticationRequest(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }
}
