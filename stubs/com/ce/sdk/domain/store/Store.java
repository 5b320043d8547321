package com.ce.sdk.domain.store;

import com.ce.sdk.domain.mobilelist.DisplayInfo;

import java.util.List;

/**
 * Stand-in for the SDK's class of this name, which can't be had here: only the members that the
 * app calls.
 */
public class Store {

    private final String title;
    private final List<DisplayInfo> displayInfo;
    private final StoreAddress address;

    public Store(String title, List<DisplayInfo> displayInfo, StoreAddress address) {
        this.title = title;
        this.displayInfo = displayInfo;
        this.address = address;
    }

    public String getTitle() {
        return title;
    }

    public List<DisplayInfo> getDisplayInfo() {
        return displayInfo;
    }

    public StoreAddress getAddress() {
        return address;
    }
}
