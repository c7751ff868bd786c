/*
 * Describes the full configuration of one premium product as parsed from JSON, the element type of
 * PremiumProductConfigurationListWrapperModel: identity strings, tracking codes, link and
 * namespace settings, SEO texts, several teaser blocks made of photos, titles, texts and button
 * fields, and nested teasers for recommendations and a watchlist. Gson fills the fields directly
 * by reflection through their @SerializedName keys, so the getters and setters play no part in
 * parsing. The class holds data only, and no field is validated or derived from another.
 */
package de.pelreza.models.webapi.model.v1.premium;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.WebapiModel;
import de.pelreza.models.webapi.model.v1.photo.PhotoModel;

import java.util.List;

public class PremiumProductConfigurationModel extends WebapiModel {

    /**
     * The four flags in this class (isActive, hasProductPage, couponEnabled, isPushable) start
     * false, and Gson keeps false when the key is absent or null, so each must be sent as true to
     * turn on.
     */
    @SerializedName("IS_ACTIVE")
    private boolean isActive = false;

    /**
     * PRODUCT_ID, PRODUCT_NAME and PRODUCT_CODE are three separate strings with no link enforced
     * between them, and any of them is null if its key is absent.
     */
    @SerializedName("PRODUCT_ID")
    private String productId;

    @SerializedName("PRODUCT_NAME")
    private String productName;

    @SerializedName("PRODUCT_CODE")
    private String productCode;

    /**
     * The two tracking code strings are held as given, and nothing here formats or checks them.
     */
    @SerializedName("GA_TRACKING_CODE")
    private String gaTrackingCode;

    @SerializedName("APPBOY_TRACKING_CODE")
    private String appboyTrackingCode;

    @SerializedName("IDENTIFIER_PROPERTY")
    private String identifierProperty;

    @SerializedName("GCM_RESSORT_NAME")
    private String gcmRessortName;

    /**
     * Nested PhotoModel objects, like LOGO_PHOTO here and the teaser and header photos below, are
     * parsed recursively by Gson and stay null when their key is absent.
     */
    @SerializedName("LOGO_PHOTO")
    private PhotoModel logoPhoto;

    @SerializedName("HAS_PRODUCT_PAGE")
    private boolean hasProductPage = false;

    /**
     * List of strings from APPSTORE_PRODUCT_IDS, null when the key is absent and an empty list for
     * an empty JSON array.
     */
    @SerializedName("APPSTORE_PRODUCT_IDS")
    private List<String> appStoreProductIds;

    /**
     * UNIVERSAL_LINK_LANDING_PAGE_NAME and URL_NAMESPACE are stored as given, with no URL parsing
     * or normalisation in this class.
     */
    @SerializedName("UNIVERSAL_LINK_LANDING_PAGE_NAME")
    private String universalLinkLandingPageName;

    @SerializedName("URL_NAMESPACE")
    private String urlNamespace;

    @SerializedName("COUPON_ENABLED")
    private boolean couponEnabled = false;

    @SerializedName("WEB_APPBOY_NAME")
    private String webAppboyName;

    /**
     * A second product code kept apart from productCode, and nothing here checks that it names an
     * entry in the same configuration list.
     */
    @SerializedName("CROSS_SELLING_BUNDLE_PRODUCT_CODE")
    private String crossSellingBundleProductCode;

    @SerializedName("RELATED_ARTICLE_LIST_HEADLINE")
    private String relatedArticleListHeadline;

    /**
     * The QA_TEASER_* keys and the FAQ_TEASER_* keys below each group a photo, texts and a URL for
     * one teaser block, and the fields are independent, so a block can arrive partly filled.
     */
    @SerializedName("QA_TEASER_PHOTO")
    private PhotoModel qaTeaserPhoto;

    @SerializedName("QA_TEASER_LANDINGPAGE_URL")
    private String qaTeaserLandingpageUrl;

    @SerializedName("QA_TEASER_TITLE")
    private String qaTeaserTitle;

    @SerializedName("QA_TEASER_TEXT")
    private String qaTeaserText;

    /**
     * Null when TAGS is absent.
     */
    @SerializedName("TAGS")
    private List<String> tags;

    /**
     * SEO_TITLE and SEO_DESCRIPTION are plain strings with no length checks here.
     */
    @SerializedName("SEO_TITLE")
    private String seoTitle;

    @SerializedName("SEO_DESCRIPTION")
    private String seoDescription;

    @SerializedName("PRODUCT_TEASER_PHOTO")
    private PhotoModel productTeaserPhoto;

    @SerializedName("PRODUCT_HEADER_PHOTO")
    private PhotoModel productHeaderPhoto;

    @SerializedName("PREMIUMGATE_TEASER_TEXT")
    private String premiumgateTeaserText;

    /**
     * Boxed Integer, null when PREMIUMGATE_TEASER_PROPORTION is absent, so a caller unboxing it to
     * int must check first or get a NullPointerException.
     */
    @SerializedName("PREMIUMGATE_TEASER_PROPORTION")
    private Integer premiumgateTeaserProportion;

    @SerializedName("PRODUCT_DESCRIPTION")
    private String productDescription;

    @SerializedName("IS_PUSHABLE")
    private boolean isPushable = false;

    @SerializedName("FAQ_TEASER_PHOTO")
    private PhotoModel faqTeaserPhoto;

    @SerializedName("FAQ_TEASER_BUTTON_URL")
    private String faqTeaserButtonUrl;

    @SerializedName("FAQ_TEASER_BUTTON_TEXT")
    private String faqTeaserButtonText;

    @SerializedName("FAQ_TEASER_TITLE")
    private String faqTeaserTitle;

    @SerializedName("FAQ_TEASER_TEXT")
    private String faqTeaserText;

    /**
     * List of PremiumUniversalLinkModel elements under LINKS, null when the key is absent.
     */
    @SerializedName("LINKS")
    private List<PremiumUniversalLinkModel> links;

    /**
     * The same RecommendationTeaserModel type that PremiumArticleOverviewWrapperModel carries
     * under the same RECOMMENDATION_LIST_TEASER key.
     */
    @SerializedName("RECOMMENDATION_LIST_TEASER")
    private RecommendationTeaserModel recommendationListTeaser;

    /**
     * The field name ends in Model while the JSON key is WATCHLIST_TEASER, so renaming the field
     * or its accessors does not affect parsing; only the annotation string does.
     */
    @SerializedName("WATCHLIST_TEASER")
    private WatchlistTeaserModel watchlistTeaserModel;

    /**
     * Gson creates instances with this no-arg constructor, so the false initializers above are
     * applied before any key is read.
     */
    public PremiumProductConfigurationModel() {
    }

    /**
     * Reads the IS_ACTIVE flag, which is false unless the JSON or setIsActive set it to true.
     */
    public boolean isActive() {
        return this.isActive;
    }

    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    public String getProductId() {
        return this.productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return this.productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductCode() {
        return this.productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getGaTrackingCode() {
        return this.gaTrackingCode;
    }

    public void setGaTrackingCode(String gaTrackingCode) {
        this.gaTrackingCode = gaTrackingCode;
    }

    public String getAppboyTrackingCode() {
        return this.appboyTrackingCode;
    }

    public void setAppboyTrackingCode(String appboyTrackingCode) {
        this.appboyTrackingCode = appboyTrackingCode;
    }

    public String getIdentifierProperty() {
        return this.identifierProperty;
    }

    public void setIdentifierProperty(String identifierProperty) {
        this.identifierProperty = identifierProperty;
    }

    public String getGcmRessortName() {
        return this.gcmRessortName;
    }

    public void setGcmRessortName(String gcmRessortName) {
        this.gcmRessortName = gcmRessortName;
    }

    public PhotoModel getLogoPhoto() {
        return this.logoPhoto;
    }

    public void setLogoPhoto(PhotoModel logoPhoto) {
        this.logoPhoto = logoPhoto;
    }

    /**
     * The matching setter is setIsHasProductPage, not setHasProductPage, and it writes the
     * hasProductPage field read here.
     */
    public boolean isHasProductPage() {
        return this.hasProductPage;
    }

    public void setIsHasProductPage(boolean isHasProductPage) {
        this.hasProductPage = isHasProductPage;
    }

    /**
     * Returns the stored list itself, so a caller that modifies it changes this model too.
     */
    public List<String> getAppStoreProductIds() {
        return this.appStoreProductIds;
    }

    public void setAppStoreProductIds(List<String> appStoreProductIds) {
        this.appStoreProductIds = appStoreProductIds;
    }

    public String getUniversalLinkLandingPageName() {
        return this.universalLinkLandingPageName;
    }

    public void setUniversalLinkLandingPageName(String universalLinkLandingPageName) {
        this.universalLinkLandingPageName = universalLinkLandingPageName;
    }

    public String getUrlNamespace() {
        return this.urlNamespace;
    }

    public void setUrlNamespace(String urlNamespace) {
        this.urlNamespace = urlNamespace;
    }

    /**
     * Paired with setIsCouponEnabled, which writes the couponEnabled field returned here.
     */
    public boolean isCouponEnabled() {
        return this.couponEnabled;
    }

    public void setIsCouponEnabled(boolean isCouponEnabled) {
        this.couponEnabled = isCouponEnabled;
    }

    public String getWebAppboyName() {
        return this.webAppboyName;
    }

    public void setWebAppboyName(String webAppboyName) {
        this.webAppboyName = webAppboyName;
    }

    public String getCrossSellingBundleProductCode() {
        return this.crossSellingBundleProductCode;
    }

    public void setCrossSellingBundleProductCode(String crossSellingBundleProductCode) {
        this.crossSellingBundleProductCode = crossSellingBundleProductCode;
    }

    public String getRelatedArticleListHeadline() {
        return this.relatedArticleListHeadline;
    }

    public void setRelatedArticleListHeadline(String relatedArticleListHeadline) {
        this.relatedArticleListHeadline = relatedArticleListHeadline;
    }

    public PhotoModel getQaTeaserPhoto() {
        return this.qaTeaserPhoto;
    }

    public void setQaTeaserPhoto(PhotoModel qaTeaserPhoto) {
        this.qaTeaserPhoto = qaTeaserPhoto;
    }

    public String getQaTeaserLandingpageUrl() {
        return this.qaTeaserLandingpageUrl;
    }

    public void setQaTeaserLandingpageUrl(String qaTeaserLandingpageUrl) {
        this.qaTeaserLandingpageUrl = qaTeaserLandingpageUrl;
    }

    public String getQaTeaserTitle() {
        return this.qaTeaserTitle;
    }

    public void setQaTeaserTitle(String qaTeaserTitle) {
        this.qaTeaserTitle = qaTeaserTitle;
    }

    public String getQaTeaserText() {
        return this.qaTeaserText;
    }

    public void setQaTeaserText(String qaTeaserText) {
        this.qaTeaserText = qaTeaserText;
    }

    /**
     * Returns the stored TAGS list itself, so a caller adding or removing tags changes this model.
     */
    public List<String> getTags() {
        return this.tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public String getSeoTitle() {
        return this.seoTitle;
    }

    public void setSeoTitle(String seoTitle) {
        this.seoTitle = seoTitle;
    }

    public String getSeoDescription() {
        return this.seoDescription;
    }

    public void setSeoDescription(String seoDescription) {
        this.seoDescription = seoDescription;
    }

    public PhotoModel getProductTeaserPhoto() {
        return this.productTeaserPhoto;
    }

    public void setProductTeaserPhoto(PhotoModel productTeaserPhoto) {
        this.productTeaserPhoto = productTeaserPhoto;
    }

    public PhotoModel getProductHeaderPhoto() {
        return this.productHeaderPhoto;
    }

    public void setProductHeaderPhoto(PhotoModel productHeaderPhoto) {
        this.productHeaderPhoto = productHeaderPhoto;
    }

    public String getPremiumgateTeaserText() {
        return this.premiumgateTeaserText;
    }

    public void setPremiumgateTeaserText(String premiumgateTeaserText) {
        this.premiumgateTeaserText = premiumgateTeaserText;
    }

    /**
     * Returns the boxed value as stored, so a null from an absent key reaches the caller
     * unchanged.
     */
    public Integer getPremiumgateTeaserProportion() {
        return this.premiumgateTeaserProportion;
    }

    public void setPremiumgateTeaserProportion(Integer premiumgateTeaserProportion) {
        this.premiumgateTeaserProportion = premiumgateTeaserProportion;
    }

    public String getProductDescription() {
        return this.productDescription;
    }

    public void setProductDescription(String productDescription) {
        this.productDescription = productDescription;
    }

    /**
     * IS_PUSHABLE flag, false unless set true by the JSON or by setIsPushable.
     */
    public boolean isPushable() {
        return this.isPushable;
    }

    public void setIsPushable(boolean isPushable) {
        this.isPushable = isPushable;
    }

    public PhotoModel getFaqTeaserPhoto() {
        return this.faqTeaserPhoto;
    }

    public void setFaqTeaserPhoto(PhotoModel faqTeaserPhoto) {
        this.faqTeaserPhoto = faqTeaserPhoto;
    }

    public String getFaqTeaserButtonUrl() {
        return this.faqTeaserButtonUrl;
    }

    public void setFaqTeaserButtonUrl(String faqTeaserButtonUrl) {
        this.faqTeaserButtonUrl = faqTeaserButtonUrl;
    }

    public String getFaqTeaserButtonText() {
        return this.faqTeaserButtonText;
    }

    public void setFaqTeaserButtonText(String faqTeaserButtonText) {
        this.faqTeaserButtonText = faqTeaserButtonText;
    }

    public String getFaqTeaserTitle() {
        return this.faqTeaserTitle;
    }

    public void setFaqTeaserTitle(String faqTeaserTitle) {
        this.faqTeaserTitle = faqTeaserTitle;
    }

    public String getFaqTeaserText() {
        return this.faqTeaserText;
    }

    public void setFaqTeaserText(String faqTeaserText) {
        this.faqTeaserText = faqTeaserText;
    }

    /**
     * Returns the stored list itself, which is null when LINKS was absent.
     */
    public List<PremiumUniversalLinkModel> getLinks() {
        return this.links;
    }

    public void setLinks(List<PremiumUniversalLinkModel> links) {
        this.links = links;
    }

    /**
     * Returns the nested recommendation teaser as stored, or null when its key was absent.
     */
    public RecommendationTeaserModel getRecommendationListTeaser() {
        return this.recommendationListTeaser;
    }

    public void setRecommendationListTeaser(RecommendationTeaserModel recommendationListTeaser) {
        this.recommendationListTeaser = recommendationListTeaser;
    }

    /**
     * Returns the nested WatchlistTeaserModel, or null when WATCHLIST_TEASER was absent.
     */
    public WatchlistTeaserModel getWatchlistTeaserModel() {
        return this.watchlistTeaserModel;
    }

    public void setWatchlistTeaserModel(WatchlistTeaserModel watchlistTeaserModel) {
        this.watchlistTeaserModel = watchlistTeaserModel;
    }
}
