/*
 * Three enums map Java constants to string keys. Each constant's toString returns its key rather
 * than the constant name. GroupA and GroupB also give each key a flag, fixed at construction and
 * read through valueToLowercase, that says whether the value stored under that key should be
 * lowercased. Type lists three names, pageView, event and timing, with no flag.
 */
package de.pelreza.tracking.ga;

public class Tags {
    public enum GroupA {
        CONFIG_STATUS("configStatus"),
        PAGE_AREA("pageArea"),
        PAGE_COUNTRY("pageCountry"),
        PAGE_TYPE("pageType"),
        PAGE_ARTICLE_TYPE("pageArticleType"),
        PAGE_CATEGORY("pageCategory"),
        PAGE_DATE("pageDate"),
        PAGE_ID("pageId"),
        PAGE_LANGUAGE("pageLanguage"),
        PAGE_LEVEL_1("pageLevel1"),
        PAGE_LEVEL_2("pageLevel2"),
        PAGE_LEVEL_3("pageLevel3"),
        PAGE_LEVEL_4("pageLevel4"),
        PAGE_SOURCE("pageSource"),
        PAGE_URL("pageUrl"),
        PAGE_ID_PROPERTIES("pageIdProperties"),
        PAGE_LABEL("pageLabel"),
        PAGE_NAME("pageName"),
        PAGE_PARTNER("pagePartner"),
        PARENT_PAGE_ID("parentPageId"),
        DEVICE_ORIENTATION("deviceOrientation"),
        VISITOR_INFO("visitorInfo"),
        VISITOR_LOGIN_STATE("visitorLoginState"),
        PREINSTALL("preInstall");

        private boolean lowercase;
        private String name;

        /**
         * The one-argument constructor passes true, and no GroupA constant uses the two-argument
         * form, so valueToLowercase is true for every GroupA key.
         */
        GroupA(String name) {
            this(name, true);
        }

        GroupA(String name, boolean lowercase) {
            this.name = name;
            this.lowercase = lowercase;
        }

        @Override
        public String toString() {
            return name;
        }

        /**
         * The flag only concerns the value stored under the key; the key text from toString is
         * returned exactly as given.
         */
        public boolean valueToLowercase() {
            return lowercase;
        }

    }

    /**
     * Tags with lower case values
     */
    public enum GroupB {
        PAGE_IVW_AGOF("pageIVW_AGOF"),
        AD_BLOCK("adBlock"),
        AD_PARTNER("adPartner"),
        APP_INSTALLS("appInstalls"),
        APP_STORE_INFO("appStoreInfo"),
        APP_VERSION("appVersion"),
        EVENT_CATEGORY("eventCategory"),
        EVENT_ACTION("eventAction"),
        EVENT_LABEL("eventLabel"),
        EVENT_NON_INTERACTION("eventNonInteraction"),
        ISSUER("issuer"),
        LABEL("label"),
        PRODUCTS_PURCHASED("productsPurchased"),
        /**
         * The only constant in either group built with false, so VARIATION's valueToLowercase
         * returns false while every other key returns true.
         */
        VARIATION("variation", false),
        POSITION("position"),
        PRODUCT_CODE("productCode"),
        NUMBER_ITEMS("number_items"),
        SNIPPED_ID("snippetId"),
        SNIPPET_NAME("snippetName"),
        SNIPPET_SEEN("snippetSeen"),
        SNIPPET_TYPE("snippetType"),
        SNIPPET_CAMPAIGN_ID("snippetCampaignId"),
        SNIPPET_CAMPAIGN_NAME("snippetCampaignName"),
        SNIPPET_CLICK_CTA("snippetClickCTA"),
        SNIPPET_VALUE("snippetValue"),
        FULL_REFERRAL("fullReferral"),
        /**
         * toString keeps the capital first letter and yields "OutbrainReferrer" unchanged.
         */
        OUTBRAN_REFERRER("OutbrainReferrer"),
        TARGET_PAGE_ID("targetPageId"),
        TARGET_PAGE_LEVEL_1("targetPageLevel1"),
        TARGET_PAGE_LEVEL_2("targetPageLevel2"),
        TARGET_PAGE_LEVEL_3("targetPageLevel3"),
        TARGET_PAGE_SOURCE("targetPageSource"),
        TARGET_PAGE_ID_PROPERTIES("targetPageIdProperties"),
        TARGET_PAGE_LABEL("targetPageLabel"),
        TARGET_PAGE_NAME("targetPageName"),
        TARGET_PAGE_PARTNER("targetPagePartner"),
        TIMING_CATEGORY("timingCategory"),
        TIMING_VAR("timingVar"),
        TIMING_LABEL("timingLabel"),
        TIMING_VALUE("timingValue");

        private boolean lowercase;
        private String name;

        GroupB(String name) {
            this(name, true);
        }

        GroupB(String name, boolean lowercase) {
            this.name = name;
            this.lowercase = lowercase;
        }

        @Override
        public String toString() {
            return name;
        }

        public boolean valueToLowercase() {
            return lowercase;
        }

    }

    /**
     * Type has only a name and no lowercase flag, so it offers no valueToLowercase method.
     */
    public enum Type {
        PAGE_VIEW("pageView"),
        EVENT("event"),
        TIMING("timing");

        private String name;

        Type(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

}
