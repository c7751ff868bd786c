// Stand-in for the Criteo publisher SDK (com.criteo.publisher:criteo-publisher-sdk, not served; no bidder is called): set up once through the Builder; every bid request answers "no bid".
package com.criteo.publisher;

import android.app.Application;

import com.criteo.publisher.model.AdUnit;
import com.criteo.publisher.model.BannerAdUnit;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Criteo {
    private static Criteo instance;
    private final List<AdUnit> adUnits;
    private boolean usPrivacyOptOut;

    private Criteo(List<AdUnit> adUnits, boolean usPrivacyOptOut) {
        this.adUnits = adUnits;
        this.usPrivacyOptOut = usPrivacyOptOut;
    }

    /** Throws when the Builder has not set the SDK up. */
    public static synchronized Criteo getInstance() {
        if (instance == null) throw new IllegalStateException("Criteo SDK is not initialized");
        return instance;
    }

    public List<AdUnit> getAdUnits() { return adUnits; }
    public boolean isUsPrivacyOptOut() { return usPrivacyOptOut; }
    public void setUsPrivacyOptOut(boolean optOut) { usPrivacyOptOut = optOut; }

    public void loadBid(BannerAdUnit adUnit, BidResponseListener listener) {
        listener.onResponse(null);
    }

    /** Copies the bid's keys into the ad object (a map); there are none without a bid. */
    @SuppressWarnings("unchecked")
    public void enrichAdObjectWithBid(Object adObject, Bid bid) {
        if (bid != null && adObject instanceof Map) ((Map<String, Object>) adObject).put("crt_cpm", String.valueOf(bid.getPrice()));
    }

    public static class Builder {
        private final Application application;
        private final String publisherId;
        private List<AdUnit> adUnits = new ArrayList<>();
        private boolean usPrivacyOptOut;

        public Builder(Application application, String publisherId) {
            this.application = application;
            this.publisherId = publisherId;
        }

        public Builder adUnits(List<AdUnit> adUnits) {
            this.adUnits = new ArrayList<>(adUnits);
            return this;
        }

        public Builder usPrivacyOptOut(boolean optOut) {
            usPrivacyOptOut = optOut;
            return this;
        }

        public Criteo init() throws CriteoInitException {
            if (application == null || publisherId == null || publisherId.isEmpty()) throw new CriteoInitException("Criteo needs an application and a publisher id");
            synchronized (Criteo.class) {
                instance = new Criteo(adUnits, usPrivacyOptOut);
                return instance;
            }
        }
    }
}
