package com.ce.sdk.domain.order;

/**
 * Stand-in for the SDK's class of this name, which can't be had here: only the members that the
 * app calls.
 */
public class OrderDiscount {

    private final String description;
    private final long appliedDiscount;

    /**
     * @param appliedDiscount in thousandths of the currency unit
     */
    public OrderDiscount(String description, long appliedDiscount) {
        this.description = description;
        this.appliedDiscount = appliedDiscount;
    }

    public String getDescription() {
        return description;
    }

    public long getAppliedDiscount() {
        return appliedDiscount;
    }
}
