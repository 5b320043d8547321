package com.ce.sdk.util;

import android.app.Service;
import android.os.Binder;

/**
 * Stand-in for the SDK's class of this name, which can't be had here: only the members that the
 * app calls.
 */
public class LocalBinder extends Binder {

    private final Service service;

    public LocalBinder(Service service) {
        this.service = service;
    }

    public Service getService() {
        return service;
    }
}
