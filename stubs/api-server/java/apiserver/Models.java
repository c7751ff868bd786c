/*
 * Part of the backend stand-in (see ApiServer): builds the backend's JSON objects (identifiers,
 * instruments, prices, quotes, photos, teasers, performance) from the Store's data, in the keys
 * that the app's Gson models and org.json readers use.
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Collection;
import java.util.List;
import java.util.Locale;

final class Models {
    private Models() {
    }

    /** A JSON object from key/value pairs; values may be texts, numbers, booleans or JSON. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k + 1 < kv.length; k += 2) {
            o.add((String) kv[k], el(kv[k + 1]));
        }
        return o;
    }

    static JsonElement el(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        } else if (v instanceof JsonElement) {
            return (JsonElement) v;
        } else if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        } else if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        } else if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) {
                a.add(el(x));
            }
            return a;
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    static JsonArray arr(Object... items) {
        return (JsonArray) el(List.of(items));
    }

    /** KEY as German text and KEY_R as raw number. */
    static void num(JsonObject o, String key, double v, int decimals) {
        o.addProperty(key, Fmt.num(v, decimals));
        o.addProperty(key + "_R", Fmt.round(v, 6));
    }

    static void pct(JsonObject o, String key, double v) {
        o.addProperty(key, Fmt.pct(v));
        o.addProperty(key + "_R", Fmt.round(v, 4));
    }

    static void signed(JsonObject o, String key, double v, int decimals) {
        o.addProperty(key, (v > 0 ? "+" : "") + Fmt.num(v, decimals));
        o.addProperty(key + "_R", Fmt.round(v, 6));
    }

    static void time(JsonObject o, String key, long millis) {
        o.addProperty(key, Fmt.datetime(millis));
        o.addProperty(key + "_R", millis);
    }

    static JsonObject identifier(String type, String value, String description, String webUrl) {
        return o("TYPE", type, "VALUE", value, "DESCRIPTION", description, "IDENTIFIER", type + ":" + value,
                "URL_LIST", webUrl == null ? new JsonArray() : arr(o("TYPE", "URL", "TARGET", "WEBSITE", "URL", webUrl)),
                "PROPERTIES", new JsonArray());
    }

    static JsonObject identifier(Store.Inst i, ApiServer.Req req) {
        JsonObject id = identifier(i.type, i.id, i.name, i.webUrl(req));
        id.add("PROPERTIES", el(i.properties()));
        return id;
    }

    static JsonObject currency(String iso) {
        return o("TYPE", "CURRENCY", "ISO_CODE", iso, "NAME", iso, "SYMBOL", Store.unitShort(iso));
    }

    static JsonObject instrument(Store.Inst i, ApiServer.Req req) {
        JsonObject o = o("TYPE", "INSTRUMENT", "NAME", i.name, "ISIN", i.isin, "WKN", i.wkn, "SYMBOL", i.symbol,
                "US_SYMBOL", "US".equals(i.s("country")) ? i.symbol : "", "BRANCH", i.s("branch") == null ? "" : i.s("branch"),
                "IDENTIFIER", identifier(i, req), "IS_INDICATION", false,
                "COUNTRY", o("TYPE", "COUNTRY", "ISO_CODE", i.s("country"), "NAME", i.s("country")));
        if (i.s("from") != null) {
            o.add("CURRENCY_FROM", currency(i.s("from")));
            o.add("CURRENCY_TO", currency(i.s("to")));
        }
        if (i.d.has("marketCap")) {
            double cap = i.n("marketCap", 0);
            o.addProperty("MARKET_CAP", Fmt.num(cap / 1e9, 2));
            o.addProperty("MARKET_CAP_R", cap);
            o.addProperty("MARKET_CAP_UNIT", "Mrd. " + i.currency);
        }
        return o;
    }

    /** The instrument with its price at a trading place (index into its markets). */
    static JsonObject price(Store.Inst i, int m, ApiServer.Req req) {
        JsonObject o = instrument(i, req);
        o.addProperty("TYPE", "PRICE");
        double f = i.factor(m), last = i.last() * f, prev = i.prev() * f;
        double first = prev + (last - prev) * 0.35;
        int dec = i.decimals();
        num(o, "PRICE", last, dec);
        num(o, "FIRST", first, dec);
        num(o, "HIGH", Math.max(first, last) * 1.004, dec);
        num(o, "LOW", Math.min(first, last) * 0.996, dec);
        num(o, "PREVIOUS_LAST", prev, dec);
        pct(o, "PERFORMANCE_PCT", (last / prev - 1) * 100);
        signed(o, "PERFORMANCE_ABS", last - prev, dec);
        double volume = i.n("volume", 10000) * (1 - 0.3 * m);
        num(o, "TOTAL_VOLUME", volume, 0);
        num(o, "VOLUME", volume / 20, 0);
        num(o, "TOTAL_MONEY", volume * last, 0);
        o.addProperty("VOLUME_UNIT", "Stk.");
        o.addProperty("VOLUME_UNIT_SHORT", "Stk.");
        o.addProperty("CODE_QUALITY_PRICE", "RT");
        o.addProperty("CODE_MARKET", i.markets.get(m)[0]);
        o.addProperty("EXTRIBUTOR", marketName(i.markets.get(m)[0]));
        o.addProperty("ID_NOTATION", i.markets.get(m)[1]);
        o.addProperty("UNIT", Store.unit(i.currency));
        o.addProperty("UNIT_SHORT", Store.unitShort(i.currency));
        o.addProperty("MONEY_UNIT", Store.unit(i.currency));
        o.addProperty("MONEY_UNIT_SHORT", Store.unitShort(i.currency));
        long t = i.priceTime();
        time(o, "DATETIME_PRICE", t);
        long day = t - t % 86_400_000L;
        o.addProperty("marketOpeningTime", day + 8 * 3_600_000L);
        o.addProperty("marketClosingTime", day + 16 * 3_600_000L + 1_800_000L);
        return o;
    }

    static JsonObject price(Store.Inst i, ApiServer.Req req) {
        return price(i, i.market(req.q("CODE_MARKET")), req);
    }

    /** Price plus bid/ask and one-year figures. */
    static JsonObject quote(Store.Inst i, int m, ApiServer.Req req) {
        JsonObject o = price(i, m, req);
        o.addProperty("TYPE", "QUOTE");
        double last = i.last() * i.factor(m);
        int dec = i.decimals();
        long t = i.priceTime();
        num(o, "BID", last * 0.999, dec);
        num(o, "ASK", last * 1.001, dec);
        num(o, "VOLUME_BID", 5000, 0);
        num(o, "VOLUME_ASK", 5000, 0);
        time(o, "DATETIME_BID", t);
        time(o, "DATETIME_ASK", t);
        o.addProperty("DATETIME_BID_ASK", Fmt.datetime(t));
        double hi = Double.MIN_VALUE, lo = Double.MAX_VALUE;
        int hiK = 0, loK = 0;
        for (int k = 0; k < i.closes.length; k++) {
            if (i.closes[k] > hi) {
                hi = i.closes[k];
                hiK = k;
            }
            if (i.closes[k] < lo) {
                lo = i.closes[k];
                loK = k;
            }
        }
        num(o, "HIGH_PRICE_1_YEAR", hi * i.factor(m), dec);
        num(o, "LOW_PRICE_1_YEAR", lo * i.factor(m), dec);
        time(o, "DATETIME_HIGH_PRICE_1_YEAR", i.day(hiK));
        time(o, "DATETIME_LOW_PRICE_1_YEAR", i.day(loK));
        pct(o, "PERFORMANCE_PCT_1_YEAR", (i.last() / i.closes[0] - 1) * 100);
        signed(o, "PERFORMANCE_ABS_1_YEAR", (i.last() - i.closes[0]) * i.factor(m), dec);
        num(o, "VOLUME_4_WEEKS", i.n("volume", 10000) * 20, 0);
        return o;
    }

    static JsonArray quoteList(Store.Inst i, ApiServer.Req req) {
        JsonArray a = new JsonArray();
        for (int m = 0; m < i.markets.size(); m++) {
            a.add(quote(i, m, req));
        }
        return a;
    }

    static String marketName(String code) {
        switch (code) {
            case "XETRA": return "Xetra";
            case "TGT": return "Tradegate";
            case "NSQ": return "Nasdaq";
            case "NYS": return "NYSE";
            case "FSE": return "Frankfurt";
            case "KAG": return "KAG";
            case "FX": return "FX Realtime";
            case "ICE": return "ICE";
            case "EUREX": return "Eurex";
            case "EUWAX": return "Stuttgart";
            default: return code;
        }
    }

    /** Performance over the periods the history covers (longer periods: the whole history). */
    static JsonObject performance(Store.Inst i) {
        JsonObject o = o("TYPE", "PERFORMANCE");
        String[][] periods = {{"1_WEEK", "5"}, {"4_WEEKS", "20"}, {"3_MONTHS", "60"}, {"6_MONTHS", "120"},
                {"1_YEAR", "250"}, {"3_YEARS", "750"}, {"5_YEARS", "1250"}, {"10_YEARS", "2500"}};
        for (String[] p : periods) {
            double from = i.close(i.closes.length - 1 - Integer.parseInt(p[1]));
            pct(o, "PERFORMANCE_PCT_" + p[0], (i.last() / from - 1) * 100);
            signed(o, "PERFORMANCE_ABS_" + p[0], i.last() - from, i.decimals());
        }
        return o;
    }

    /** A photo served by this server's /img endpoint, in three widths. */
    static JsonObject photo(ApiServer.Req req, String key, String title) {
        String url = req.base() + "/img/" + key + ".png";
        JsonArray list = new JsonArray();
        for (int w : new int[]{320, 640, 1280}) {
            list.add(o("TYPE", "PHOTO_URL", "URL", url + "?w=" + w, "WIDTH", w, "HEIGHT", w * 9 / 16));
        }
        return o("TYPE", "PHOTO", "URL", url + "?w=640", "TITLE", title, "CREDIT", "Foto: Pelreza Stub", "PHOTO_URL_LIST", list);
    }

    /** An article or video teaser from an entry of news.json. */
    static JsonObject teaser(Store s, JsonObject a, ApiServer.Req req) {
        String id = a.get("id").getAsString();
        boolean video = a.has("video");
        long t = time(a);
        String type = video ? "F_VIDEONEWS" : a.has("premium") ? "F_NEWS" : "NEWS";
        JsonObject o = o("TYPE", "ARTICLE_TEASER", "KICKER", str(a, "kicker"), "HEADLINE", str(a, "headline"),
                "TEASER_ABSTRACT", str(a, "abstract"), "SOURCE_NAME", str(a, "source"), "SOURCE_ID", "pelreza",
                "SOURCE_URL", req.base() + "/web/news/" + id, "DATETIME", Fmt.datetime(t), "DATETIME_R", t,
                "NEWS_CONTENT_TYPE", "CMS_V2", "IS_CTF", false, "IS_PERSONALIZED", false, "IS_SHOW_FULL_TEXT", false,
                "TEASER_PHOTO", photo(req, str(a, "photo"), str(a, "headline")),
                "URL_LIST", arr(o("TYPE", "URL", "TARGET", "WEBSITE", "URL", req.base() + "/web/news/" + id)),
                "IDENTIFIER", identifier(type, id, str(a, "headline"), req.base() + "/web/news/" + id),
                "CUSTOMER", o("TYPE", "CUSTOMER", "NAME", "", "CODE", ""),
                "CUSTOMER_PRESENTATION", o("TYPE", "CUSTOMER_PRESENTATION", "LABEL", ""),
                "VMS_ID", video ? id : "");
        if (a.has("premium")) {
            o.getAsJsonObject("IDENTIFIER").addProperty("PRODUCT_CODE", a.get("premium").getAsString());
        }
        if (video) {
            o.add("VIDEO_URL_MP4", o("TYPE", "VIDEO_URL", "URL", req.base() + "/media/" + id + ".m3u8", "MIME_TYPE", "application/vnd.apple.mpegurl"));
        }
        return o;
    }

    static JsonObject videoTeaser(Store s, JsonObject a, ApiServer.Req req) {
        JsonObject o = teaser(s, a, req);
        o.addProperty("TYPE", "VIDEO_TEASER");
        o.getAsJsonObject("IDENTIFIER").addProperty("TYPE", "VIDEO");
        o.getAsJsonObject("IDENTIFIER").addProperty("IDENTIFIER", "VIDEO:" + str(a, "id"));
        o.addProperty("CATEGORY", str(a, "category"));
        o.addProperty("VIDEO_SOURCE", "pelreza");
        o.add("VIDEO_URL_IFRAME", o("TYPE", "VIDEO_URL", "URL", req.base() + "/web/video/" + str(a, "id"), "MIME_TYPE", "text/html"));
        return o;
    }

    /** Publication time of a news entry: "minutes" before now. */
    static long time(JsonObject a) {
        long now = System.currentTimeMillis();
        return now - now % 60000 - (a.has("minutes") ? a.get("minutes").getAsLong() : 60) * 60000L;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static boolean containsIgnoreCase(String hay, String needle) {
        return hay.toLowerCase(Locale.GERMAN).contains(needle.toLowerCase(Locale.GERMAN));
    }
}
