package com.ce.sdk.domain.order;

/**
 * Stand-in for the SDK's class of this name, which can't be had here: only the members that the
 * app calls.
 */
public class ItemTotal {

    private final long preDiscountSubtotal;

    /**
     * @param preDiscountSubtotal in thousandths of the currency unit
     */
    public ItemTotal(long preDiscountSubtotal) {
        this.preDiscountSubtotal = preDiscountSubtotal;
    }

    public long getPreDiscountSubtotal() {
        return preDiscountSubtotal;
    }
}
