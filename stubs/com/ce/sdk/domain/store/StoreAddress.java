package com.ce.sdk.domain.store;

/**
 * Stand-in for the SDK's class of this name, which can't be had here: only the members that the
 * app calls.
 */
public class StoreAddress {

    private final String streetAddress1;
    private final String streetAddress2;
    private final String city;
    private final String region;
    private final String postalCode;

    public StoreAddress(String streetAddress1, String streetAddress2, String city, String region, String postalCode) {
        this.streetAddress1 = streetAddress1;
        this.streetAddress2 = streetAddress2;
        this.city = city;
        this.region = region;
        this.postalCode = postalCode;
    }

    public String getStreetAddress1() {
        return streetAddress1;
    }

    public String getStreetAddress2() {
        return streetAddress2;
    }

    public String getCity() {
        return city;
    }

    public String getRegion() {
        return region;
    }

    public String getPostalCode() {
        return postalCode;
    }
}
