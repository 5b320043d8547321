package com.ce.sdk.domain;

/**
 * Stand-in for the SDK's class of this name, which can't be had here: only the members that the
 * app calls.
 */
public class Address {

    private final String street1;
    private final String street2;
    private final String city;
    private final String state;
    private final String postalCode;

    public Address(String street1, String street2, String city, String state, String postalCode) {
        this.street1 = street1;
        this.street2 = street2;
        this.city = city;
        this.state = state;
        this.postalCode = postalCode;
    }

    public String getStreet1() {
        return street1;
    }

    public String getStreet2() {
        return street2;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getPostalCode() {
        return postalCode;
    }
}
