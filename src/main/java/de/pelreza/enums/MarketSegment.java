/*
 * Describes the market regions for which news can be shown, tying each region to a display name,
 * the news Source that supplies its articles and a PL2 tracking value. getRequestPath derives the
 * region part of the request path from that Source, getIntent builds a deep link that carries the
 * region's constant name, and getBy turns that name back into a region.
 */
package de.pelreza.enums;

import android.content.Context;
import android.content.Intent;

import de.pelreza.R;
import de.pelreza.net.Parameter;
import de.pelreza.net.Source;
import de.pelreza.net.Url;
import de.pelreza.tracking.ga.pl.PL2;
import de.pelreza.utils.IntentUtils;
import de.pelreza.utils.StringUtils;

public enum MarketSegment {
    ASIA(
            R.string.market_segment_asia,
            Source.MARKET_NEWS_ASIA,
            PL2.ASIA),
    AUSTRIA(
            R.string.market_segment_austria,
            Source.MARKET_NEWS_AUSTRIA,
            PL2.AUSTRIA),
    COMMODITY(
            R.string.market_segment_commodity,
            Source.MARKET_NEWS_COMMODITY,
            PL2.COMMODITY),
    EUROPE(
            R.string.market_segment_europe,
            Source.MARKET_NEWS_EUROPE,
            PL2.EUROPE),
    EXCHANGE_RATE(
            R.string.market_segment_exchange_rate,
            Source.MARKET_NEWS_EXCHANGE_RATE,
            PL2.EXCHANGE_RATE),
    GERMANY(
            R.string.market_segment_germany,
            Source.MARKET_NEWS_GERMANY,
            PL2.GERMANY),
    NORTH_AMERICA(
            R.string.market_segment_north_america,
            Source.MARKET_NEWS_AMERICA,
            PL2.NORTH_AMERICA),
    /**
     * Shares Source.MARKET_NEWS_AMERICA with NORTH_AMERICA, so both regions load the same news and
     * getRequestPath gives the same value for both; only the name and PL2 tell them apart.
     */
    SOUTH_AMERICA(
            R.string.market_segment_south_america,
            Source.MARKET_NEWS_AMERICA,
            PL2.SOUTH_AMERICA),
    SWISS(
            R.string.market_segment_swiss,
            Source.MARKET_NEWS_SWITZERLAND,
            PL2.SWITZERLAND),
    WORLD(
            R.string.market_segment_world,
            Source.MARKET_NEWS_WORLD,
            PL2.WORLD);

    private int nameResId;
    private Source sourceNews;
    private PL2 pl2;

    private MarketSegment(int nameResId, Source sourceNews, PL2 pl2) {
        this.nameResId = nameResId;
        this.sourceNews = sourceNews;
        this.pl2 = pl2;
    }

    public int getNameResId() {
        return nameResId;
    }

    public Source getSourceNews() {
        return sourceNews;
    }

    public PL2 getPL2() {
        return pl2;
    }

    /**
     * The segment part of the news path, e.g. "america" in /v1/market/america/article_teaser_list.
     */
    public String getRequestPath() {
        // The leading slash makes element 0 an empty string, so index 3 is the third path segment:
        // "/v1/market/america/article_teaser_list" splits into "", "v1", "market", "america", …
        // and returns "america"; a path with fewer segments throws ArrayIndexOutOfBoundsException.
        return sourceNews.getPath().split("/")[3];
    }

    public Intent getIntent(Context context) {
        Url url = IntentUtils.createIntentUrl(context, R.string.market_path_expando);
        // The MARKET parameter carries the constant name, for example "SWISS", which getBy can
        // later turn back into this region.
        url.setQueryParameter(Parameter.MARKET.map(this.name()));
        return IntentUtils.create(url);
    }

    /**
     * Returns null both when the string is not filled and when it names no constant exactly, so
     * callers must check for null.
     */
    public static MarketSegment getBy(String segment) {
        if (StringUtils.isFilled(segment)) {
            try {
                return MarketSegment.valueOf(segment);
            } catch (Exception ignored) {
            }
        }
        return null;
    }
}
