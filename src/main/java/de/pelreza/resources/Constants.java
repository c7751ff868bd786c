/*
 * Holds shared constants as interface fields, so classes that implement the interface, such as
 * TooltipHelper, can use them without qualification. APP_STORE selects one AppStore entry, and
 * callers read its rating URL and display name through the getters.
 */
package de.pelreza.resources;

/**
 *
 * Sammlung an verschiedenen Konstanten.
 *
 */
public interface Constants {

    public static final AppStore APP_STORE = AppStore.GOOGLE;

    public enum AppStore {
        BLACKBERRY("appworld://content/23095015", "Blackberry"),
        GOOGLE("market://details?id=de.pelreza", "Google"),
        SAMSUNG("samsungapps://ProductDetail/de.pelreza", "Samsung"),
        MOBILCOM_DEBITEL("market://details?id=de.pelreza", "mobilcom");
        private final String marketRatingUrl;
        private final String appStoreName;
        private AppStore(String marketRatingUrl, String appStoreName) {
            this.marketRatingUrl = marketRatingUrl;
            this.appStoreName = appStoreName;
        }
        public String getRatingUrl() {
            return marketRatingUrl;
        }
        public String getAppStoreName() {
            return appStoreName;
        }
    }

    /**
     * Container für Viewholder.
     */
    public static final int HOLDER_TAG_IMAGE_CONTAINER = initHolderTagImageContainer();

    public static final long[] FCM_VIBRATION_PATTERN = {0, 400, 200, 400};

    /**
     * The value is returned from a method instead of being written as a literal initializer, so
     * the field is not a compile-time constant and is not inlined into classes that read it.
     */
    static int initHolderTagImageContainer() {
        return -1756431779;
    }

}
