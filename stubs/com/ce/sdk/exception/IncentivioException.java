package com.ce.sdk.exception;

/**
 * Stand-in for the SDK's class of this name, which can't be had here: only the members that the
 * app calls.
 */
public class IncentivioException extends Exception {

    private final String errorDescription;

    public IncentivioException(String errorDescription) {
        super(errorDescription);
        this.errorDescription = errorDescription;
    }

    public String getErrorDescription() {
        return errorDescription;
    }
}
