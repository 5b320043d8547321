/*
 * One shared, lazily created holder for the order being built: screens set and read its type,
 * number, instructions, times, address, store and delivery info through plain accessors. The
 * object lives until clearInstance drops the static reference, after which getOrderManagerInstance
 * builds an empty one. Code that kept the old object still sees its values.
 */
package com.ce.android.base.app.util;

import com.ce.android.base.app.fragment.OrdersBaseFragment;
import com.ce.sdk.domain.order.DeliveryInfo;
import com.ce.sdk.domain.store.Store;

/**
 * Holds the current order. Times are text in "yyyy-MM-dd'T'HH:mm:ss" form; a null pickup or
 * delivery time means as soon as possible.
 */
public class OrderManager {

    /**
     * Null before the first getOrderManagerInstance call and again after clearInstance.
     */
    private static OrderManager orderManagerInstance;

    /**
     * Null until a screen sets it; OrderType offers only pickup and delivery.
     */
    private OrdersBaseFragment.OrderType orderType;
    private String orderNumber;
    private String orderOptionPickupInstructions;
    private String orderOptionDeliveryInstructions;
    private String requestedFulFillTime;
    private String orderFulfillTime;
    private String pickupTime;
    private String deliveryTime;
    /**
     * The address text and the apartment or suite are kept as two separate strings.
     */
    private String fullAddress;
    private String aptSuite;
    /**
     * Store and DeliveryInfo are held by reference, as their setters pass them in, so later
     * changes to those objects show here.
     */
    private Store selectedStore;
    private DeliveryInfo deliveryInfo;

    /**
     * Synchronized so that two threads making the first call still end up with one shared
     * instance.
     */
    public static synchronized OrderManager getOrderManagerInstance() {
        if (orderManagerInstance == null) {
            orderManagerInstance = new OrderManager();
        }
        return orderManagerInstance;
    }

    /**
     * Empties the current order: the next getOrderManagerInstance() holds a new, empty one.
     */
    public void clearInstance() {
        // Only the static reference is cleared, so this object's fields stay set; fetch again
        // through getOrderManagerInstance after calling it.
        orderManagerInstance = null;
    }

    public OrdersBaseFragment.OrderType getOrderType() {
        return orderType;
    }

    public void setOrderType(OrdersBaseFragment.OrderType orderType) {
        this.orderType = orderType;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getOrderOptionPickupInstructions() {
        return orderOptionPickupInstructions;
    }

    public void setOrderOptionPickupInstructions(String orderOptionPickupInstructions) {
        this.orderOptionPickupInstructions = orderOptionPickupInstructions;
    }

    public String getOrderOptionDeliveryInstructions() {
        return orderOptionDeliveryInstructions;
    }

    public void setOrderOptionDeliveryInstructions(String orderOptionDeliveryInstructions) {
        this.orderOptionDeliveryInstructions = orderOptionDeliveryInstructions;
    }

    public String getRequestedFulFillTime() {
        return requestedFulFillTime;
    }

    public void setRequestedFulFillTime(String requestedFulFillTime) {
        this.requestedFulFillTime = requestedFulFillTime;
    }

    public String getOrderFulfillTime() {
        return orderFulfillTime;
    }

    public void setOrderFulfillTime(String orderFulfillTime) {
        this.orderFulfillTime = orderFulfillTime;
    }

    public String getPickupTime() {
        return pickupTime;
    }

    public void setPickupTime(String pickupTime) {
        // Stored as given: text outside the stated form is not rejected, and null is a valid
        // value.
        this.pickupTime = pickupTime;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        // Same as pickup: the text is not checked, and null is accepted.
        this.deliveryTime = deliveryTime;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }

    public String getAptSuite() {
        return aptSuite;
    }

    public void setAptSuite(String aptSuite) {
        this.aptSuite = aptSuite;
    }

    public Store getSelectedStore() {
        return selectedStore;
    }

    public void setSelectedStore(Store selectedStore) {
        this.selectedStore = selectedStore;
    }

    public DeliveryInfo getDeliveryInfo() {
        return deliveryInfo;
    }

    public void setDeliveryInfo(DeliveryInfo deliveryInfo) {
        this.deliveryInfo = deliveryInfo;
    }
}
