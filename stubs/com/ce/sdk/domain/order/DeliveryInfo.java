package com.ce.sdk.domain.order;

import com.ce.sdk.domain.Address;

/**
 * Stand-in for the SDK's class of this name, which can't be had here: only the members that the
 * app calls.
 */
public class DeliveryInfo {

    private final Address deliveryAddress;

    public DeliveryInfo(Address deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public Address getDeliveryAddress() {
        return deliveryAddress;
    }
}
