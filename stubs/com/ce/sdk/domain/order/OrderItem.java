package com.ce.sdk.domain.order;

import com.ce.sdk.domain.mobilelist.DisplayInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the SDK's class of this name, which can't be had here: only the members that the
 * app calls.
 */
public class OrderItem {

    private final DisplayInfo displayInfo;
    private final long unitPrice;
    private final int quantity;
    private final ItemTotal itemTotal;
    private final List<OrderDiscount> itemDiscounts;
    private final ArrayList<OrderSubItem> options;

    /**
     * @param unitPrice in thousandths of the currency unit
     */
    public OrderItem(DisplayInfo displayInfo, long unitPrice, int quantity, ItemTotal itemTotal,
                     List<OrderDiscount> itemDiscounts, ArrayList<OrderSubItem> options) {
        this.displayInfo = displayInfo;
        this.unitPrice = unitPrice;
        this.quantity = quantity;
        this.itemTotal = itemTotal;
        this.itemDiscounts = itemDiscounts;
        this.options = options;
    }

    public DisplayInfo getDisplayInfo() {
        return displayInfo;
    }

    public long getUnitPrice() {
        return unitPrice;
    }

    public int getQuantity() {
        return quantity;
    }

    public ItemTotal getItemTotal() {
        return itemTotal;
    }

    public List<OrderDiscount> getItemDiscounts() {
        return itemDiscounts;
    }

    public List<OrderSubItem> getOptions() {
        return options;
    }
}
