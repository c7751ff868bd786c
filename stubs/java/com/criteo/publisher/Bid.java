// Stand-in for the Criteo publisher SDK (com.criteo.publisher:criteo-publisher-sdk, not served; no bidder is called): a bid (none is ever made here).
package com.criteo.publisher;

public class Bid {
    private final double price;

    public Bid(double price) {
        this.price = price;
    }

    public double getPrice() { return price; }
}
