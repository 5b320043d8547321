/*
 * BaseFragment subclass that adds the two order types, pickup and delivery.
 */
package com.ce.android.base.app.fragment;

public class OrdersBaseFragment extends BaseFragment {

    public enum OrderType {
        ORDER_TYPE_PICKUP, ORDER_TYPE_DELIVERY
    }
}
