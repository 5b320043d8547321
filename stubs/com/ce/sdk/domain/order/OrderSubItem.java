package com.ce.sdk.domain.order;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the SDK's class of this name, which can't be had here: only the members that the
 * app calls.
 */
public class OrderSubItem {

    private final String displayInfoTitle;
    private final long unitPrice;
    private final List<OrderDiscount> itemDiscounts;
    private final ArrayList<OrderSubItem> options;

    /**
     * @param unitPrice in thousandths of the currency unit
     */
    public OrderSubItem(String displayInfoTitle, long unitPrice, List<OrderDiscount> itemDiscounts, ArrayList<OrderSubItem> options) {
        this.displayInfoTitle = displayInfoTitle;
        this.unitPrice = unitPrice;
        this.itemDiscounts = itemDiscounts;
        this.options = options;
    }

    public String getDisplayInfoTitle() {
        return displayInfoTitle;
    }

    public long getUnitPrice() {
        return unitPrice;
    }

    public List<OrderDiscount> getItemDiscounts() {
        return itemDiscounts;
    }

    public List<OrderSubItem> getOptions() {
        return options;
    }
}
