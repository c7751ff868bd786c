// Stand-in for the Criteo publisher SDK (com.criteo.publisher:criteo-publisher-sdk, not served; no bidder is called): an ad size.
package com.criteo.publisher.model;

public class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() { return width; }
    public int getHeight() { return height; }
}
