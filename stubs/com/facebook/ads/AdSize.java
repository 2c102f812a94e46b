// Stand-in for Meta Audience Network (com.facebook.android:audience-network-sdk, not served here; ads are not rebuilt):
// banner sizes.
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50(-1, 50),
    BANNER_HEIGHT_90(-1, 90),
    RECTANGLE_HEIGHT_250(-1, 250);

    private final int width;
    private final int height;

    AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }
}
