// Stand-in for the Criteo publisher SDK (com.criteo.publisher:criteo-publisher-sdk, not served; no bidder is called): a banner ad unit.
package com.criteo.publisher.model;

public class BannerAdUnit extends AdUnit {
    private final AdSize size;

    public BannerAdUnit(String adUnitId, AdSize size) {
        super(adUnitId);
        this.size = size;
    }

    public AdSize getSize() { return size; }
}
