/*
 * Builds one Tealium tracking payload through a fluent chain and then dispatches it. A factory in
 * the companion object picks a view, event or custom type, the init block seeds default tags for
 * that type, and the chained setters write into one tag map where a later write of a key replaces
 * the earlier one. Setting any page level recomputes the derived page fields (canonical URL and
 * its hash, title, content id, name) from the levels present at that moment. Each tracked view
 * becomes the companion's shared current page view, which later events merge in and nest, so
 * events only carry page context after some view has been tracked.
 */
package de.pelreza.tracking.tealium.datalayer

import android.content.Intent
import android.net.Uri
import android.text.TextUtils

import com.tealium.dispatcher.TealiumEvent
import com.tealium.dispatcher.TealiumView

import de.pelreza.F100Application
import de.pelreza.activity.getUtmParamsAsQueryString
import de.pelreza.model.Identifier
import de.pelreza.model.geek.TrackingType
import de.pelreza.models.webapi.model.v1.article.ArticleTeaserModel
import de.pelreza.models.webapi.model.v1.identifier.IdentifierModel
import de.pelreza.models.webapi.model.v1.snippets.SnippetModel
import de.pelreza.models.webapi.model.v2.identifier.news.NewsModel
import de.pelreza.tracking.PageRevenueIdHolder
import de.pelreza.tracking.TrackingUniqueUserIdManager
import de.pelreza.tracking.tealium.TealiumTracking
import de.pelreza.tracking.tealium.event.DataArticleTags
import de.pelreza.tracking.tealium.event.DataCommonTags
import de.pelreza.tracking.tealium.event.InteractionMode
import de.pelreza.tracking.tealium.event.TealiumEventAction
import de.pelreza.tracking.tealium.event.TealiumEventCategory
import de.pelreza.tracking.tealium.event.TealiumEventType
import de.pelreza.tracking.tealium.event.TealiumPageElementCreative
import de.pelreza.tracking.tealium.pl.TealiumPL
import de.pelreza.tracking.tealium.pl.TealiumPL2
import de.pelreza.tracking.tealium.template.TealiumTemplate
import de.pelreza.tracking.tealium.util.TEALIUM_APP_ID
import de.pelreza.utils.Journal
import de.pelreza.utils.Krypton
import de.pelreza.utils.NetUtils
import de.pelreza.utils.cutAt256
import de.pelreza.utils.consent.ConsentUtils
import de.pelreza.utils.consent.SourcePointVendorId
import de.pelreza.utils.firebase.CrashlyticsLogs

import java.util.TreeMap

/**
 * Construction goes only through the companion factories. The interaction mode decides click or
 * view wording in event tags, and utmParams is only read for views, in track().
 */
class TealiumDataLayer private constructor(
    private var interaction: InteractionMode,
    private var tealiumEventType: TealiumEventType,
    private var utmParams: String? = null,
) {
    /**
     * Holds every key-value pair sent with this payload. Values are Strings, lists or a nested
     * map, and the page-level readers cast them back to String, so page-level keys must only ever
     * hold text.
     */
    private var tags = mutableMapOf<String, Any>()

    init {
        tags = mutableMapOf()
        // These two calls store the constructor values again, so the fields already match what was
        // passed in.
        eventType(tealiumEventType)
        eventInteraction(interaction)
        // Only VIEW and EVENT receive defaults. A custom event type starts with just what the
        // setters add later.
        if (tealiumEventType == TealiumEventType.VIEW) {
            tags[DataCommonTags.ENVIRONMENT.tag] = "PROD".lowercase()
            tags[DataCommonTags.DATA_LAYER_VERSION.tag] = "1.0.0"
            tags[DataCommonTags.APP_ID.tag] = TEALIUM_APP_ID
            tags[DataCommonTags.BRAND.tag] = "sampleapp"
            tags[DataCommonTags.PLATFORM.tag] = "android"
            // The IVW entries are two-element lists, while the author entry is a one-element list.
            // They stay lists when handed to the tracker.
            tags[DataCommonTags.PAGE_IVW_OFFER_IDENTIFIER.tag] = mutableListOf("n/a", "n/a")
            tags[DataCommonTags.PAGE_IVW_CODE.tag] = mutableListOf("n/a", "n/a")
            tags[DataCommonTags.PAGE_DISPLAY_FORMAT.tag] = "app"
            tags[DataCommonTags.PAGE_AUTHOR.tag] = mutableListOf("n/a")
            tags[DataCommonTags.SALES_FORCE_DATA_PROVIDER_ID.tag] = "D0000"
            tags[DataCommonTags.SALES_FORCE_PARTNER_ID.tag] = "P0000"
            tags[DataCommonTags.PAGE_JOB.tag] = "f100-invest-comparers"
            tags[DataCommonTags.PAGE_JOB_GROUP.tag] = "fast-news"
            tags[DataCommonTags.PAGE_JOB_ID.tag] = "0002"
        } else if (tealiumEventType == TealiumEventType.EVENT) {
            // Events start as a generic page element with no label. eventCategory and eventLabel
            // can replace these two defaults.
            tags[DataCommonTags.EVENT_CATEGORY.tag] = "pageElement"
            tags[DataCommonTags.EVENT_LABEL.tag] = "n/a"
            //tag EventName and TealiumEvent have same value
            eventTypeMetadata(interaction, DataCommonTags.EVENT_NAME)
            // EVENT_NAME and TEALIUM_EVENT both get "pageElement.click" when interactive and
            // "pageElement.view" otherwise.
            eventTypeMetadata(interaction, DataCommonTags.TEALIUM_EVENT)

            // Uses the default internal = true. To record an external click, a caller calls
            // eventAction again with internal = false, which overwrites this value.
            eventAction(interaction)
        }
    }

    /**
     * Define whether event is a view or event
     */
    private fun eventType(type: TealiumEventType): TealiumDataLayer {
        this.tealiumEventType = type
        return this
    }

    private fun eventInteraction(interaction: InteractionMode): TealiumDataLayer {
        this.interaction = interaction
        return this
    }

    /**
     * Sets the article page view data
     */
    fun articlePageViewData(newsModel: NewsModel?): TealiumDataLayer {
        // Prefers the fol tracking models. The f100 models are read only when the fol models are
        // null, and the two are never merged.
        val folTrackingModels = newsModel?.folTrackingModels
        val f100TrackingModels = newsModel?.f100TrackingModels
        if (folTrackingModels != null) {
            // The server-supplied tealium map is copied in first, so the job fields below and the
            // fixed values after the if-chain replace any of its entries with the same keys.
            folTrackingModels.tealium?.let { tealium ->
                tags.putAll(tealium)
            }
            folTrackingModels.job?.let { job ->
                tags[DataArticleTags.PAGE_JOB.tag] = job
            }
            folTrackingModels.jobGroup?.let { jobGroup ->
                tags[DataArticleTags.PAGE_JOB_GROUP.tag] = jobGroup
            }
            folTrackingModels.jobId?.let { jobId ->
                tags[DataArticleTags.PAGE_JOB_ID.tag] = jobId
            }
        } else if (f100TrackingModels != null) {
            f100TrackingModels.tealium?.let { tealium ->
                tags.putAll(tealium)
            }
            f100TrackingModels.job?.let { job ->
                tags[DataArticleTags.PAGE_JOB.tag] = job
            }
            f100TrackingModels.jobGroup?.let { jobGroup ->
                tags[DataArticleTags.PAGE_JOB_GROUP.tag] = jobGroup
            }
            f100TrackingModels.jobId?.let { jobId ->
                tags[DataArticleTags.PAGE_JOB_ID.tag] = jobId
            }
        }
        // These fixed values run whatever the models contain. For example, APP_ID becomes
        // "sampleapp_android-prod" here, replacing the TEALIUM_APP_ID value a view gets in init.
        tags[DataCommonTags.ENVIRONMENT.tag] = "PROD".lowercase()
        tags[DataCommonTags.APP_ID.tag] = "sampleapp_android-${"PROD"
            .lowercase()}"
        tags[DataCommonTags.BRAND.tag] = "sampleapp"
        tags[DataCommonTags.PLATFORM.tag] = "android"
        tags[DataCommonTags.PAGE_DISPLAY_FORMAT.tag] = "app"
        return this
    }

    /**
     * Page Level 1 is used to categorise all different kind of pages, Login, Artikel, Suche, Broker etc.
     */
    fun pageLevel1(pl1: String?): TealiumDataLayer {
        // A null level leaves the existing tags untouched, but the page data below is still
        // recomputed.
        pl1?.let {
            tags[DataCommonTags.PAGE_LEVEL_1.tag] = it
            // Level 1 also becomes the template and template detail. Call pageTemplate or
            // pageTemplateDetail after pageLevel1 so those calls are not overwritten.
            tags[DataCommonTags.PAGE_TEMPLATE.tag] = it
            tags[DataCommonTags.PAGE_TEMPLATE_DETAIL.tag] = it
        }
        // Recomputed on every level call, so after pageLevel1 and then pageLevel2 the derived
        // fields reflect both levels.
        setPageData()
        return this
    }

    fun pageLevel1(pl1: TealiumPL?): TealiumDataLayer {
        pl1?.let {
            tags[DataCommonTags.PAGE_LEVEL_1.tag] = it.value
            tags[DataCommonTags.PAGE_TEMPLATE.tag] = it.value
            tags[DataCommonTags.PAGE_TEMPLATE_DETAIL.tag] = it.value
        }
        setPageData()
        return this
    }

    fun pageTemplate(pageTemplate: TealiumTemplate): TealiumDataLayer {
        // Delegates to the String overload, which writes nothing when given null.
        return pageTemplate(pageTemplate.value)
    }

    fun pageTemplate(pageTemplate: String?): TealiumDataLayer {
        pageTemplate?.let {
            tags[DataCommonTags.PAGE_TEMPLATE.tag] = it
        }
        return this
    }

    fun pageTemplateDetail(value: String?): TealiumDataLayer {
        value?.let {
            tags[DataCommonTags.PAGE_TEMPLATE_DETAIL.tag] = it
        }
        return this
    }

    /**
     * Page Level 2 is used as sub-category from Level 1. E.g. Login > Login Page
     */
    fun pageLevel2(pl2Data: String?): TealiumDataLayer {
        pl2Data?.let {
            tags[DataCommonTags.PAGE_LEVEL_2.tag] = it
        }
        // A level 2 set without a level 1 does not reach the canonical URL, because
        // buildPageCanonicalURL needs level 1 before it uses any deeper level.
        setPageData()
        return this
    }

    fun pageLevel2(pl2: TealiumPL2?): TealiumDataLayer {
        pl2?.let {
            tags[DataCommonTags.PAGE_LEVEL_2.tag] = it.value
        }
        setPageData()
        return this
    }

    /**
     * Page Level 3 is used as sub-category from Level 2. E.g. Artikel > Kommentare > Kommentier-Button
     */
    fun pageLevel3(pl3Data: String?): TealiumDataLayer {
        pl3Data?.let {
            tags[DataCommonTags.PAGE_LEVEL_3.tag] = it
        }
        setPageData()
        return this
    }

    /**
     * Adds the Page Element Type e.g. button, link, login, logout
     */
    fun eventCategory(category: TealiumEventCategory?): TealiumDataLayer {
        category?.let {
            // Writes the same key as the String overload of eventCategory further down.
            tags[DataCommonTags.EVENT_PAGE_ELEMENT_TYPE.tag] = it.value
        }
        return this
    }

    /**
     * Adds label for the event e.g. name of the stock in case of watchlist
     */
    fun eventLabel(eventLabel: String?): TealiumDataLayer {
        eventLabel?.let {
            // The label is stored lowercased. For example, "DAX" becomes "dax".
            tags[DataCommonTags.EVENT_LABEL.tag] = it.lowercase()
        }
        return this
    }

    /**
     * Adds event action
     */
    fun eventAction(interaction: InteractionMode, internal: Boolean = true): TealiumDataLayer {
        // The internal flag only matters for interactive events. Non-interactive events always get
        // "pageElement.view".
        if (interaction == InteractionMode.INTERACTIVE) {
            if (internal) {
                tags[DataCommonTags.EVENT_ACTION.tag] = "pageElement.clickInternal"
            } else {
                tags[DataCommonTags.EVENT_ACTION.tag] = "pageElement.clickExternal"
            }
        } else {
            tags[DataCommonTags.EVENT_ACTION.tag] = "pageElement.view"
        }
        return this
    }

    /**
     * Sets the given tag to the click or view event type
     */
    private fun eventTypeMetadata(
        interaction: InteractionMode,
        dataCommonTags: DataCommonTags,
    ): TealiumDataLayer {
        // This helper is used by init to fill both event-name keys with the same value.
        if (interaction == InteractionMode.INTERACTIVE) {
            tags[dataCommonTags.tag] = "pageElement.click"
        } else {
            tags[dataCommonTags.tag] = "pageElement.view"
        }
        return this
    }

    /**
     * Adds the Page Element Type e.g. button, link, login, logout to event
     */
    fun eventCategory(eventCategory: String?): TealiumDataLayer {
        eventCategory?.let {
            tags[DataCommonTags.EVENT_PAGE_ELEMENT_TYPE.tag] = it
        }
        return this
    }

    /**
     * Adds the eventPageElementName
     */
    fun eventPageElementName(action: String?): TealiumDataLayer {
        action?.let {
            tags[DataCommonTags.EVENT_PAGE_ELEMENT_NAME.tag] = it
        }
        return this
    }

    /**
     * Adds the eventPageElementName
     */
    fun eventPageElementName(action: TealiumEventAction?): TealiumDataLayer {
        return eventPageElementName(action?.value)
    }

    /**
     * Adds the eventPageElementId
     */
    fun eventPageElementId(pageElementId: String?): TealiumDataLayer {
        pageElementId?.let {
            tags[DataCommonTags.EVENT_PAGE_ELEMENT_ID.tag] = it
        }
        return this
    }

    /**
     * The campaign name and id are stored lowercased. Only snippet() calls these two helpers.
     */
    private fun eventPageElementCampaignName(pageElementCampaingName: String?): TealiumDataLayer {
        pageElementCampaingName?.let {
            tags[DataCommonTags.EVENT_PAGE_ELEMENT_CAMPAIGN_NAME.tag] = it.lowercase()
        }
        return this
    }

    private fun eventPageElementCampaignId(pageElementCampaingId: String?): TealiumDataLayer {
        pageElementCampaingId?.let {
            tags[DataCommonTags.EVENT_PAGE_ELEMENT_CAMPAIGN_ID.tag] = it.lowercase()
        }
        return this
    }

    /**
     * Adds event property which can be numerous information that is usable for the analyst to understand the event further.
     */
    @JvmOverloads
    fun eventProperty(property: String?, uppercase: Boolean = false): TealiumDataLayer {
        // Whichever case is chosen, a null property leaves any earlier EVENT_PROPERTY unchanged.
        if (uppercase) {
            property?.let {
                tags[DataCommonTags.EVENT_PROPERTY.tag] = it.uppercase()
            }
        } else {
            property?.let {
                tags[DataCommonTags.EVENT_PROPERTY.tag] = it.lowercase()
            }
        }
        return this
    }

    /**
     * Can add multiple keys to the event property
     */
    fun eventProperties(props: Map<String, Any>): TealiumDataLayer {
        // The given keys overwrite existing tags with the same name, including defaults from init.
        tags.putAll(props)
        return this
    }

    /**
     * Adds the page template of the current page view to the event property
     */
    fun eventPropertyRating(): TealiumDataLayer {
        // Reads the last tracked view shared across instances. If no view with a template has been
        // tracked, the property keeps its earlier value.
        if (currentPageViewDataLayer[DataCommonTags.PAGE_TEMPLATE.tag] != null) {
            tags[DataCommonTags.EVENT_PROPERTY.tag] = currentPageViewDataLayer[
                DataCommonTags.PAGE_TEMPLATE.tag
            ].toString()
        }
        return this
    }

    /**
     * Adds the Page ID to the target event name
     */
    fun pageId(identifier: Identifier?): TealiumDataLayer {
        // The whole creative string is lowercased by eventPageElementCreative. For example, a type
        // named STOCK with value "ABC1" gives "stock:abc1".
        identifier?.let { identifierVal ->
            eventPageElementCreative("${identifierVal.type.name}:${identifierVal.value}")
        }
        return this
    }

    fun targetReportNews(articleTeaser: ArticleTeaserModel, categoryName: String): TealiumDataLayer {
        // The label is the source URL passed through cutAt256 and then lowercased. The property is
        // the host of that URL; a URL with no host, or no URL at all, leaves the property unset.
        eventLabel(articleTeaser.sourceUrl?.cutAt256())
        eventProperty(articleTeaser.sourceUrl?.let { Uri.parse(it).host })
        eventCategory("bad_news_reporting")
        // The !! throws a NullPointerException unless a view carrying PAGE_LEVEL_1 has already
        // been tracked in this process.
        tags[DataCommonTags.EVENT_PAGE_ELEMENT_CREATIVE.tag] =
            currentPageViewDataLayer[DataCommonTags.PAGE_LEVEL_1.tag]!!
        tags[DataCommonTags.EVENT_PAGE_ELEMENT_NAME.tag] = categoryName
        tags[DataCommonTags.EVENT_PAGE_ELEMENT_TYPE.tag] = "bad_news_reporting"
        return this
    }

    fun targetIdentifier(identifier: IdentifierModel?): TealiumDataLayer {
        // A null identifier adds nothing. Unlike pageId, this takes the type and value from the
        // web API model's entityType and entityValue.
        identifier ?: return this
        eventPageElementCreative("${identifier.entityType}:${identifier.entityValue}")
        return this
    }

    fun targetArticle(articleTeaser: ArticleTeaserModel?): TealiumDataLayer {
        articleTeaser ?: return this
        eventProperty(articleTeaser.identifier.description)
        // The creative is the customer code when one exists, otherwise the source name. With
        // neither, no creative is set. Both are lowercased.
        if (articleTeaser.customer.code != null) {
            eventPageElementCreative(articleTeaser.customer.code.lowercase())
        } else if (articleTeaser.sourceName.isNotEmpty()) {
            eventPageElementCreative(articleTeaser.sourceName.lowercase())
        }
        return this
    }

    fun position(position: Int): TealiumDataLayer {
        // Stored as text, so 3 and "3" give the same tag.
        tags[DataCommonTags.POSITION.tag] = position.toString()
        return this
    }

    fun position(position: String): TealiumDataLayer {
        tags[DataCommonTags.POSITION.tag] = position
        return this
    }

    fun eventPageElementCreative(
        pageElementCreative: TealiumPageElementCreative,
    ): TealiumDataLayer {
        return eventPageElementCreative(pageElementCreative.value)
    }

    /**
     * Adds Page Element Creative. e.g. watchlist, inserate, 1234455-1234456-4F4F4F
     */
    fun eventPageElementCreative(pageElementCreative: String?): TealiumDataLayer {
        pageElementCreative?.let {
            tags[DataCommonTags.EVENT_PAGE_ELEMENT_CREATIVE.tag] = it.lowercase()
        }
        return this
    }

    /**
     * Adds campaign, creative, property and id of the snippet
     */
    fun snippet(snippet: SnippetModel?): TealiumDataLayer {
        snippet?.apply {
            eventPageElementCampaignName(campaignName)
            // idCampaign is always converted to text, so even a missing campaign id writes a
            // value. The snippet id is written only when present, going through toLong first.
            eventPageElementCampaignId(idCampaign.toString())
            eventPageElementCreative(name)
            eventProperty(typeSnippet)
            id?.let {
                eventPageElementId(it.toLong().toString())
            }
        }
        return this
    }

    /**
     * Adds all required fields, when a raw error is shown to the user
     */
    fun errorScreen(
        category: TealiumEventCategory,
        action: TealiumEventAction,
        identifier: Identifier? = null,
        eventProperty: String? = null,
    ): TealiumDataLayer {
        tags[DataCommonTags.EVENT_PAGE_ELEMENT_TYPE.tag] = category.value
        tags[DataCommonTags.EVENT_PAGE_ELEMENT_NAME.tag] = action.value
        // Missing levels in the last view turn into the text "null" here. For example, with only
        // level 1 "artikel" the property becomes "artikel | null". An explicit eventProperty
        // argument replaces this text.
        val pl1: String = currentPageViewDataLayer[DataCommonTags.PAGE_LEVEL_1.tag].toString()
        val pl2: String = currentPageViewDataLayer[DataCommonTags.PAGE_LEVEL_2.tag].toString()
        tags[DataCommonTags.EVENT_PROPERTY.tag] = eventProperty ?: "$pl1 | $pl2"
        identifier?.apply {
            // Only the type name is lowercased here, so an identifier value "ABC1" of a type named
            // STOCK gives "stock:ABC1". pageId would give "stock:abc1".
            tags[DataCommonTags.EVENT_PAGE_ELEMENT_CREATIVE.tag] =
                "${this.type.name.lowercase()}:${this.value}"
        }
        return this
    }

    /**
     * Uses Identifier to create unique pageViewId of dossier
     */
    fun getDossierPageData(identifier: Identifier?): String {
        // Returns the result instead of writing a tag. For example, a type named FUND with value
        // "X1" gives "fund:X1", or "wikifolio:fund:X1" when the identifier has the wikifolio
        // product property.
        identifier ?: return "n/a"
        val dossierType = identifier.type.name.lowercase()
        return if (identifier.hasProperty(Identifier.IdentifierProperty.WIKIFOLIO_PRODUCT)) {
            "wikifolio:$dossierType:${identifier.value}"
        } else {
            "$dossierType:${identifier.value}"
        }
    }

    /**
     * Sets the page data derived from the page levels.
     * @see buildPageTitle
     * @see buildPageName
     * @see buildPageCanonicalURL
     * @see CrashlyticsLogs
     */
    private fun setPageData() {
        //PageCanonicalUrl
        val pageCanonicalUrl = buildPageCanonicalURL().toString()
        // With no page level set, buildPageCanonicalURL returns null and toString() makes it the
        // text "null", which is what gets logged, stored and hashed.
        CrashlyticsLogs.logPage(pageCanonicalUrl)
        tags[DataCommonTags.PAGE_CANONICAL_URL.tag] = pageCanonicalUrl
        tags[DataCommonTags.PAGE_CANONICAL_URL_HASH.tag] = Krypton.md5(pageCanonicalUrl)

        // For EVENT payloads the title is taken from the nested page view data when it is present.
        // That data is normally only added in track(), so here the title usually comes from this
        // payload's own levels.
        val pageTitle = buildPageTitle(tealiumEventType)
        // The content id is "fin-" plus the MD5 of the colon-joined title. buildPageName reads
        // this and the initial title, so they must be written first.
        tags[DataCommonTags.PAGE_CONTENT_ID.tag] = "fin-${Krypton.md5(pageTitle.toString())}"
        tags[DataCommonTags.PAGE_INITIAL_TITLE.tag] = pageTitle.toString()
        tags[DataCommonTags.PAGE_CURRENT_TITLE.tag] = pageTitle.toString()

        val pageName = buildPageName()
        tags[DataCommonTags.PAGE_NAME.tag] = pageName
    }

    /**
     * Dispatches the tracking event
     */
    fun track() {
        // Dispatch is skipped only when the network is unavailable and the payload is an
        // error-screen event. Every other payload goes ahead offline.
        if (NetUtils.isNetworkAvailable(
                F100Application.getInstance().applicationContext,
            ) || tags[DataCommonTags.EVENT_PAGE_ELEMENT_TYPE.tag] != TealiumEventCategory.ERROR_SCREEN.value
        ) {
            // This grant only feeds the snowplow consent tag of views. Journal logging further
            // down checks the Tealium grant separately.
            val hasVendorGrantForTracking =
                ConsentUtils.hasVendorGrantFor(SourcePointVendorId.BURDAFORWARD.vendorId, F100Application.getInstance().applicationContext)

            if (tealiumEventType == TealiumEventType.VIEW) {
                val revenueId = PageRevenueIdHolder.id(PageRevenueIdHolder.Type.TEALIUM)
                tags[revenueId.key] = revenueId.value
                // When UTM parameters exist, the app URL is the site base, then the canonical
                // path, then "?" and the parameters. For example, "/artikel/news" with
                // "utm_source=x" ends in "/artikel/news?utm_source=x".
                if (!utmParams.isNullOrBlank()) {
                    tags[DataCommonTags.PAGE_APP_URL.tag] = "https://www.sampleapp.example${tags[DataCommonTags.PAGE_CANONICAL_URL.tag]}?$utmParams"
                }
            }
            tags[DataCommonTags.APP_UNIQUE_USER_ID.tag] =
                TrackingUniqueUserIdManager.getUniqueId(
                    F100Application.getInstance().applicationContext,
                )
            // Snapshot for the journal, taken before the snowplow consent and nested page view
            // data are added to tags, so the journal never contains those two keys.
            val trackingDataMap = mutableMapOf<String, Any>()
            //put current tags that have been previously set
            trackingDataMap.putAll(tags)
            if (tealiumEventType == TealiumEventType.VIEW) {
                tags[DataCommonTags.SNOWPLOW_CONSENT.tag] =
                    TealiumTracking.getSnowplowConsentTracking(hasVendorGrantForTracking)
                // Stores this same map object, not a copy, as the shared page view that later
                // events and the error and rating helpers read.
                currentPageViewDataLayer = tags
                TealiumTracking.tealium.track(TealiumView(tealiumEventType.toString(), tags))
            } else if (tealiumEventType == TealiumEventType.EVENT && currentPageViewDataLayer.isNotEmpty()) {
                // For the journal copy, page view values replace event values with the same key.
                // The sent event keeps its own values and carries the page view nested under
                // PAGE_VIEW_DATA.
                trackingDataMap.putAll(currentPageViewDataLayer)
                tags.putAll(mutableMapOf(DataCommonTags.PAGE_VIEW_DATA.tag to currentPageViewDataLayer))
                TealiumTracking.tealium.track(TealiumEvent(tealiumEventType.toString(), tags))
            }

            // For events this now reads levels from the nested page view, so the journal shows the
            // page the event happened on. An empty result becomes "n/a".
            var touchpointName: String? = buildPageTitle(tealiumEventType)
            if (TextUtils.isEmpty(touchpointName)) {
                touchpointName = "n/a"
            }
            if (ConsentUtils.hasVendorGrantFor(
                    SourcePointVendorId.TEALIUM.vendorId,
                    F100Application.getInstance().applicationContext,
                )
            ) {
                // Every type other than VIEW, custom ones included, is journaled as a Tealium
                // event.
                val type =
                    if (tealiumEventType == TealiumEventType.VIEW) {
                        TrackingType.TEALIUM_VIEW
                    } else {
                        TrackingType.TEALIUM_EVENT
                    }
                Journal.logTracking(
                    tealiumEventType.toString(),
                    interaction == InteractionMode.INTERACTIVE,
                    touchpointName ?: "",
                    TreeMap(trackingDataMap),
                    type,
                )
            }
            // The revenue id was written into the view tags above. This call only follows a view
            // that passed the dispatch check.
            if (tealiumEventType == TealiumEventType.VIEW) {
                PageRevenueIdHolder.revenueIdJournal(PageRevenueIdHolder.Type.TEALIUM)
            }
        }
    }

    private fun buildPageTitle(eventType: TealiumEventType): String {
        val pl1: String?
        val pl2: String?
        val pl3: String?
        if (eventType == TealiumEventType.EVENT && tags[DataCommonTags.PAGE_VIEW_DATA.tag] != null) {
            // The casts assume PAGE_VIEW_DATA is a map whose level entries are Strings or absent.
            // Any other type there throws a ClassCastException.
            pl1 =
                (tags[DataCommonTags.PAGE_VIEW_DATA.tag] as MutableMap<*, *>)[DataCommonTags.PAGE_LEVEL_1.tag] as String?
            pl2 =
                (tags[DataCommonTags.PAGE_VIEW_DATA.tag] as MutableMap<*, *>)[DataCommonTags.PAGE_LEVEL_2.tag] as String?
            pl3 =
                (tags[DataCommonTags.PAGE_VIEW_DATA.tag] as MutableMap<*, *>)[DataCommonTags.PAGE_LEVEL_3.tag] as String?
        } else {
            pl1 = tags[DataCommonTags.PAGE_LEVEL_1.tag] as String?
            pl2 = tags[DataCommonTags.PAGE_LEVEL_2.tag] as String?
            pl3 = tags[DataCommonTags.PAGE_LEVEL_3.tag] as String?
        }

        // Missing or blank levels are dropped before joining. For example, "artikel", blank and
        // "kommentare" give "artikel:kommentare", and no levels at all give an empty string.
        return listOfNotNull(pl1, pl2, pl3).filter { it.isNotBlank() }
            .joinToString(":")
    }

    private fun buildPageName(): String {
        // Both parts come from the tags written just before by setPageData. For example, content
        // id "fin-<hash>" and title "artikel:news" give "fin-<hash> | artikel:news", and a blank
        // title gives "n/a".
        val contentID = tags[DataCommonTags.PAGE_CONTENT_ID.tag] as String?
        val pageTitle = tags[DataCommonTags.PAGE_INITIAL_TITLE.tag] as String?
        return if (contentID.isNullOrBlank() || pageTitle.isNullOrBlank()) {
            "n/a"
        } else {
            "$contentID | $pageTitle"
        }
    }

    private fun buildPageCanonicalURL(): String? {
        // Levels are used only as a contiguous prefix. For example, "artikel", null and "x" give
        // "/artikel", because level 3 is ignored without level 2.
        val pl1 = tags[DataCommonTags.PAGE_LEVEL_1.tag] as String?
        val pl2 = tags[DataCommonTags.PAGE_LEVEL_2.tag] as String?
        val pl3 = tags[DataCommonTags.PAGE_LEVEL_3.tag] as String?
        return if (!pl1.isNullOrBlank() && !pl2.isNullOrBlank() && !pl3.isNullOrBlank()) {
            "/$pl1/$pl2/$pl3"
        } else if (!pl1.isNullOrBlank() && !pl2.isNullOrBlank()) {
            "/$pl1/$pl2"
        } else if (!pl1.isNullOrBlank()) {
            "/$pl1"
        } else {
            null
        }
    }

    companion object {
        /**
         * Process-wide state shared by all instances. It starts empty, is replaced only when a
         * view is tracked, and is read by events and by the rating, report-news and error-screen
         * helpers.
         */
        private var currentPageViewDataLayer: MutableMap<String, Any> = mutableMapOf()

        /**
         * Reads any UTM parameters from the launching intent. A null intent, or one without them,
         * leaves the app URL tag unset.
         */
        fun buildPageView(
            intent: Intent?,
            interactionMode: InteractionMode = InteractionMode.NON_INTERACTIVE,
        ): TealiumDataLayer =
            TealiumDataLayer(
                interactionMode,
                TealiumEventType.VIEW,
                utmParams = intent?.getUtmParamsAsQueryString()
            )

        fun buildEvent(interactionMode: InteractionMode): TealiumDataLayer =
            TealiumDataLayer(interactionMode, TealiumEventType.EVENT)

        /**
         * The optional mode comes before the required name, so a Kotlin call passing only the name
         * has to name the eventName argument.
         */
        fun buildCustomEvent(interactionMode: InteractionMode  = InteractionMode.NON_INTERACTIVE, eventName: String): TealiumDataLayer =
            TealiumDataLayer(interactionMode, TealiumEventType.CUSTOM(eventName))
    }
}
