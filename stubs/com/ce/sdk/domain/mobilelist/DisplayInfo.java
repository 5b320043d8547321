package com.ce.sdk.domain.mobilelist;

import java.util.List;

/**
 * Stand-in for the SDK's class of this name, which can't be had here: only the members that the
 * app calls.
 */
public class DisplayInfo {

    private final String title;
    private final List<String> smallImage;

    public DisplayInfo(String title, List<String> smallImage) {
        this.title = title;
        this.smallImage = smallImage;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getSmallImage() {
        return smallImage;
    }
}
