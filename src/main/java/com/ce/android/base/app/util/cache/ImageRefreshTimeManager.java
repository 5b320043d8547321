package com.ce.android.base.app.util.cache;

/**
 * Keeps the time from which cached images count as fresh.
 */
public class ImageRefreshTimeManager {

    private static ImageRefreshTimeManager instance;
    private long refreshTime;

    /**
     * Synchronized so two threads cannot each create their own instance.
     */
    public static synchronized ImageRefreshTimeManager getInstance() {
        if (instance == null) {
            instance = new ImageRefreshTimeManager();
        }
        return instance;
    }

    /**
     * Moves the fresh-from time to now, so any image cached before this call counts as stale.
     */
    public void reset() {
        refreshTime = System.currentTimeMillis();
    }
}
