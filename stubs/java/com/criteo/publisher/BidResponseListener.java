// Stand-in for the Criteo publisher SDK (com.criteo.publisher:criteo-publisher-sdk, not served; no bidder is called): the answer to a bid request.
package com.criteo.publisher;

public interface BidResponseListener {
    void onResponse(Bid bid);
}
