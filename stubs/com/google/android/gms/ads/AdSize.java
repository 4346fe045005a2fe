package com.google.android.gms.ads;

/** Plain stand-in of Google Mobile Ads' banner sizes, in dp. */
public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize LARGE_BANNER = new AdSize(320, 100);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

    private final int width;

    /**
     * Keeps only the width here, unlike Google's AdSize, which also keeps the height.
     */
    public AdSize(int width, int height) {
        this.width = width;
    }

    public static AdSize getInlineAdaptiveBannerAdSize(int width, int maxHeight) {
        return new AdSize(width, maxHeight);
    }

    public int getWidth() {
        return width;
    }
}
