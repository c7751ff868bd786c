/*
 * Part of the backend stand-in (see ApiServer): push preferences and the push SDK's channel
 * topics, experts (profiles, watchlists, comments, follow, clone), the trends stream with its card
 * details, the lottery game, premium products, recommendations and purchase validation (unpaid
 * unless a test registered the purchase), stock reports, and the tracking calls it only records.
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static apiserver.Models.arr;
import static apiserver.Models.num;
import static apiserver.Models.o;
import static apiserver.Models.pct;
import static apiserver.Models.str;

final class UserRoutes {
    private final ApiServer api;
    private final Store store;
    /** Push preferences per installation, lottery plays per installation and game, coupons handed out. */
    private final Map<String, JsonArray> push = new ConcurrentHashMap<>();
    private final Map<String, Long> plays = new ConcurrentHashMap<>();
    private final Map<String, String> coupons = new ConcurrentHashMap<>();
    /** Watched recommendations per account email. */
    private final Map<String, List<Integer>> watched = new ConcurrentHashMap<>();
    /** Stock reports bought: uuid → [isin, date]. */
    private final Map<String, String[]> reports = new ConcurrentHashMap<>();

    UserRoutes(ApiServer api) {
        this.api = api;
        this.store = api.store;
    }

    static JsonObject expert(Store store, String idProfile) {
        for (JsonElement e : store.content.getAsJsonArray("experts")) {
            JsonObject x = e.getAsJsonObject();
            if (str(x, "idProfile").equals(idProfile) || str(x, "idUser").equals(idProfile)) {
                return x;
            }
        }
        throw new ApiServer.Fail(404, "Unbekannter Experte " + idProfile);
    }

    static JsonObject expertWatchlist(Store store, String idProfile, String idDepot) {
        for (JsonElement w : expert(store, idProfile).getAsJsonArray("watchlists")) {
            if (str(w.getAsJsonObject(), "id").equals(idDepot)) {
                return w.getAsJsonObject();
            }
        }
        throw new ApiServer.Fail(404, "Unbekannte Watchlist " + idDepot);
    }

    private static long activated(JsonObject e) {
        return System.currentTimeMillis() - 30 * 86_400_000L - e.get("idUser").getAsLong();
    }

    /** The expert as PROFILE_INFO (upper-case keys). */
    static JsonObject profileInfo(JsonObject e, ApiServer.Req req) {
        JsonArray tags = new JsonArray(), kpis = new JsonArray();
        for (JsonElement t : e.getAsJsonArray("tags")) {
            tags.add(o("CATEGORY_ID", t.getAsJsonArray().get(0).getAsInt(), "NAME", t.getAsJsonArray().get(1).getAsString(), "DESCRIPTION", t.getAsJsonArray().get(2).getAsString()));
        }
        for (JsonElement k : e.getAsJsonArray("kpis")) {
            kpis.add(o("NAME", k.getAsJsonArray().get(0).getAsString(), "VALUE", k.getAsJsonArray().get(1).getAsInt()));
        }
        long t = activated(e);
        return o("ID_PROFILE", str(e, "idProfile"), "ID_USER", e.get("idUser").getAsInt(), "TITLE", str(e, "title"), "ROLE", str(e, "role"),
                "DESCRIPTION", str(e, "description"), "PROFILE_IMAGE_URL", req.base() + "/img/" + str(e, "idProfile") + ".png?w=256",
                "ACTIVATED_AT_ISO_DATE", Fmt.iso(t), "ACTIVATED_AT_UNIX_TIMESTAMP", t / 1000, "NUM_DEPOTS", e.getAsJsonArray("watchlists").size(),
                "STATS", o("VIEWS", 100, "DOWNLOADS", 10), "STRATEGY_TAGS", tags, "IS_DISABLED", false, "KPI", kpis, "SOCIAL_PLATFORMS", arr(),
                "PROFILE_SUMMARY_PDF_URL", "", "CONTENT_TAGS", arr(), "SHAREABLE_LINK", req.base() + "/web/expert/" + str(e, "idProfile"));
    }

    private JsonObject expertListItem(JsonObject e, ApiServer.Req req) {
        JsonObject p = profileInfo(e, req);
        JsonArray tags = new JsonArray();
        for (JsonElement t : p.getAsJsonArray("STRATEGY_TAGS")) {
            JsonObject x = t.getAsJsonObject();
            tags.add(o("id", x.get("CATEGORY_ID"), "name", x.get("NAME"), "description", x.get("DESCRIPTION")));
        }
        return o("activatedAtISODate", p.get("ACTIVATED_AT_ISO_DATE"), "activatedAtTimestamp", p.get("ACTIVATED_AT_UNIX_TIMESTAMP"),
                "description", p.get("DESCRIPTION"), "profileImageUrl", p.get("PROFILE_IMAGE_URL"), "publicProfileId", p.get("ID_PROFILE"),
                "role", p.get("ROLE"), "tags", tags, "title", p.get("TITLE"), "f100IdUser", p.get("ID_USER"), "f100IdFactset", 0,
                "disabled", false, "kpis", p.get("KPI"), "contentTags", arr(), "SHAREABLE_LINK", p.get("SHAREABLE_LINK"));
    }

    private JsonObject expertWatchlistModel(JsonObject e, JsonObject w, ApiServer.Req req) {
        Store.Depot d = store.new Depot(str(w, "name"), false);
        for (JsonElement isin : w.getAsJsonArray("isins")) {
            Store.Inst i = store.inst(isin.getAsString());
            d.add(i, i.markets.get(0)[1]).priceBuy = i.close(0);
        }
        JsonObject m = new DepotRoutes(api).watchlistModel(d, req);
        m.addProperty("ID_DEPOT", str(w, "id"));
        m.add("PROFILE_INFO", profileInfo(e, req));
        m.add("METADATA", o("DESCRIPTION", str(w, "description"), "METADATA_ID", 1, "PUBLISH_STATUS", "PUBLISHED", "CATEGORY_TAGS", arr()));
        return m;
    }

    private JsonObject premiumProduct(String code) {
        for (JsonElement e : store.content.getAsJsonObject("premium").getAsJsonArray("products")) {
            if (str(e.getAsJsonObject(), "code").equalsIgnoreCase(code)) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiServer.Fail(404, "Unbekanntes Produkt " + code);
    }

    /** A product is paid when the receipt names a purchase a test registered for its Google product id. */
    private boolean paid(ApiServer.Req req, JsonObject product) {
        String productId = api.purchased(req.q("PURCHASE_GOOGLE_RECEIPT_DATA"));
        return productId != null && productId.equals(str(product, "productId"));
    }

    private JsonObject recommendation(JsonObject r, ApiServer.Req req, Store.Account a) {
        Store.Inst i = store.inst(str(r, "isin"));
        long buy = i.day(Math.max(0, i.closes.length - 1 - r.get("daysAgo").getAsInt()));
        double priceBuy = r.get("priceBuy").getAsDouble();
        int id = r.get("id").getAsInt();
        JsonObject o = o("TYPE", "PREMIUM_RECOMMENDATION", "ID_RECOMMENDATION", id, "ID_RECOMMENDATION_LIST", r.get("list").getAsInt(),
                "NAME", i.name, "DATETIME_BUY", Fmt.date(buy), "DATETIME_BUY_R", buy, "RECOMMENDATION_ACTION", str(r, "action"),
                "DATE_LAST_CHANGE", Fmt.date(buy), "DATE_LAST_CHANGE_R", buy, "INSTRUMENT", Models.instrument(i, req), "PRICE", Models.price(i, 0, req),
                "NEWS_IDENTIFIER", Models.identifier("F_NEWS", str(r, "article"), "", null),
                "IS_WATCHED", a != null && watched.getOrDefault(a.email, List.of()).contains(id), "IS_BEGINNER", false, "IS_REBUY", false,
                "LOWER_LIMIT", r.has("lower") ? r.get("lower").getAsDouble() : 0, "UPPER_LIMIT", r.has("upper") ? r.get("upper").getAsDouble() : 0);
        num(o, "PRICE_BUY", priceBuy, 2);
        pct(o, "PERFORMANCE_CURRENT_PCT", (i.last() / priceBuy - 1) * 100);
        if (r.has("priceSell")) {
            long sell = i.day(Math.max(0, i.closes.length - 1 - r.get("soldDaysAgo").getAsInt()));
            num(o, "PRICE_SELL", r.get("priceSell").getAsDouble(), 2);
            o.addProperty("DATETIME_SELL", Fmt.date(sell));
            o.addProperty("DATETIME_SELL_R", sell);
            pct(o, "PERFORMANCE_SELL_PCT", (r.get("priceSell").getAsDouble() / priceBuy - 1) * 100);
        }
        return o;
    }

    private JsonObject recommendationEntry(int id) {
        for (JsonElement p : store.content.getAsJsonObject("premium").getAsJsonArray("products")) {
            for (JsonElement r : p.getAsJsonObject().getAsJsonArray("recommendations")) {
                if (r.getAsJsonObject().get("id").getAsInt() == id) {
                    JsonObject x = r.getAsJsonObject().deepCopy();
                    x.addProperty("product", str(p.getAsJsonObject(), "code"));
                    return x;
                }
            }
        }
        throw new ApiServer.Fail(404, "Unbekannte Empfehlung " + id);
    }

    private JsonObject header(JsonObject p, ApiServer.Req req) {
        return o("TYPE", "PREMIUM_PRODUCT_HEADER", "PHOTO", Models.photo(req, str(p, "photo"), str(p, "name")), "TEXT", str(p, "name"),
                "SUBTEXT", str(p, "description"), "PROMO_BADGE_TEXT", "", "BACKGROUND_COLOR", 0xFF1E88E5);
    }

    // ---- trends stream card details, by card type ----

    private JsonObject card(int id) {
        for (JsonElement s : store.content.getAsJsonObject("trends").getAsJsonArray("stream")) {
            for (JsonElement c : s.getAsJsonObject().getAsJsonArray("cards")) {
                if (c.getAsJsonObject().get("id").getAsInt() == id) {
                    return c.getAsJsonObject();
                }
            }
        }
        throw new ApiServer.Fail(404, "Unbekannte Karte " + id);
    }

    private Object cardDetail(JsonObject card, ApiServer.Req req) {
        String type = str(card, "cardType");
        long now = System.currentTimeMillis() / 1000;
        switch (type) {
            case "TRENDING_INSTRUMENT": {
                // Views and other tracked actions per instrument, most first; dossier calls count as views.
                Map<Store.Inst, int[]> counts = new java.util.LinkedHashMap<>();
                for (Map.Entry<String, Integer> e : api.market.trending.entrySet()) {
                    String key = e.getKey();
                    Store.Inst i = store.find(key.substring(key.indexOf(':') + 1, key.indexOf('|')));
                    if (i != null) {
                        counts.computeIfAbsent(i, k -> new int[1])[0] += e.getValue();
                    }
                }
                for (Map.Entry<String, Integer> e : api.news.views.entrySet()) {
                    Store.Inst i = store.find(e.getKey());
                    if (i != null) {
                        counts.computeIfAbsent(i, k -> new int[1])[0] += e.getValue();
                    }
                }
                for (JsonElement b : store.content.getAsJsonArray("buzz")) {
                    counts.computeIfAbsent(store.inst(str(b.getAsJsonObject(), "isin")), k -> new int[1]);
                }
                List<Map.Entry<Store.Inst, int[]>> list = new ArrayList<>(counts.entrySet());
                list.sort(Comparator.comparingInt(e -> -e.getValue()[0]));
                JsonArray out = new JsonArray();
                for (Map.Entry<Store.Inst, int[]> e : list) {
                    Store.Inst i = e.getKey();
                    out.add(o("action", "VIEW", "identifier", Models.identifier(i, req), "price", Models.price(i, 0, req),
                            "product", api.market.product(i, req), "total", e.getValue()[0]));
                }
                return out;
            }
            case "TRENDING_NEWS": {
                List<JsonObject> all = api.news.articles(a -> true);
                all.sort(Comparator.comparingInt(a -> -api.news.views.getOrDefault(str(a, "id"), 0)));
                JsonArray out = new JsonArray();
                for (JsonObject a : all) {
                    JsonObject t = Models.teaser(store, a, req);
                    JsonArray photos = new JsonArray();
                    for (JsonElement u : t.getAsJsonObject("TEASER_PHOTO").getAsJsonArray("PHOTO_URL_LIST")) {
                        photos.add(o("url", u.getAsJsonObject().get("URL"), "width", u.getAsJsonObject().get("WIDTH")));
                    }
                    out.add(o("action", "VIEW", "dateTime", Fmt.iso(Models.time(a)), "identifier", t.get("IDENTIFIER"), "kicker", str(a, "kicker"),
                            "photoUrl", photos, "sourceName", str(a, "source"), "title", str(a, "headline"),
                            "total", api.news.views.getOrDefault(str(a, "id"), 0), "newsUrl", t.get("SOURCE_URL"), "isCtf", false, "ctfIdentifierValue", ""));
                }
                return out;
            }
            case "SENTIMENT_VOTING_INSTRUMENT":
                return api.market.sentimentTopFlop(req.intQ("since", 7), 50, req);
            case "PORTFOLIO_TRADES_INSTRUMENT":
                return api.market.mostTraded(null, req);
            case "STOCKPULSE_BUZZ":
            case "STOCKPULSE_SENTIMENT": {
                JsonArray titles = new JsonArray();
                for (JsonElement e : store.content.getAsJsonArray("buzz")) {
                    JsonObject b = e.getAsJsonObject();
                    Store.Inst i = store.inst(str(b, "isin"));
                    titles.add(o("buzz", b.get("buzz").getAsDouble(), "buzzLabel", Fmt.num(b.get("buzz").getAsDouble(), 0) + " %", "sentiment", b.get("sentiment"),
                            "sentimentYesterday", b.get("sentiment").getAsInt() - 1, "stockpulseId", Integer.parseInt(i.id), "stockpulseTitleName", i.name,
                            "product", api.market.product(i, req), "identifiers", arr(o("TYPE", i.type, "VALUE", i.id, "isin", i.isin, "name", i.name, "wkn", i.wkn,
                                    "identifier", Models.identifier(i, req)))));
                }
                return o("timestamp", now, "titles", titles);
            }
            case "STOCKPULSE_BUZZ_ALARM": {
                JsonObject alarms = api.market.buzzAlarms(10, req);
                alarms.addProperty("cardId", card.get("id").getAsInt());
                return alarms;
            }
            case "STOCKPULSE_KI": {
                JsonArray titles = new JsonArray();
                boolean previous = req.q("previous") != null;
                for (JsonElement e : store.content.getAsJsonArray("buzz")) {
                    Store.Inst i = store.inst(str(e.getAsJsonObject(), "isin"));
                    int n = i.closes.length;
                    double base = previous ? i.close(n - 2) : i.last(), next = previous ? i.last() : i.last() * (1 + MarketRoutes.change(i) / 200);
                    JsonObject t = Models.price(i, 0, req);
                    JsonObject pred = Models.price(i, 0, req);
                    num(pred, "PRICE", next, i.decimals());
                    t.add("actualPrice", Models.price(i, 0, req));
                    t.add("predictionPrice", pred);
                    t.add("closingPrice", Models.price(i, 0, req));
                    t.add("identifier", Models.identifier(i, req));
                    t.addProperty("trend", next >= base);
                    t.addProperty("predictionResult", !previous || (i.last() >= i.close(n - 2)) == (next >= base));
                    t.addProperty("predictionPctAccuracyRaw", 87.5);
                    t.addProperty("predictionPctAccuracy", "87,5 %");
                    t.addProperty("predictionAbsThresholdAccuracy", "0,5 %");
                    t.add("product", api.market.product(i, req));
                    titles.add(t);
                }
                return o("predictionDatetimeDescription", previous ? "Prognose von gestern" : "Prognose für morgen", "timestamp", now, "titles", titles,
                        "previousPredictionApi", req.base() + "/explore/api/v1/stream/card/" + card.get("id").getAsInt() + "?previous=1");
            }
            case "VIDEO_AUTOMATED_VIDEO":
            case "TRENDING_VIDEO": {
                JsonArray list = new JsonArray();
                for (JsonElement e : store.news.getAsJsonArray("videos")) {
                    JsonObject v = e.getAsJsonObject();
                    long t = Models.time(v);
                    list.add(o("createdAt", Fmt.iso(t), "enabled", true, "expiresAt", Fmt.iso(t + 7 * 86_400_000L), "idVideo", Integer.parseInt(str(v, "id")),
                            "plainlyRenderId", str(v, "id"), "updatedAt", Fmt.iso(t), "videoDescription", str(v, "abstract"),
                            "videoSourceUrl", req.base() + "/media/" + str(v, "id") + ".mp4", "videoThumbnail", req.base() + "/img/" + str(v, "photo") + ".png?w=640",
                            "videoTitle", str(v, "headline"), "videoTypeId", 1, "vmsId", str(v, "id")));
                }
                return o("videoList", list);
            }
            default:
                if (type.startsWith("FACTSET_TOP100_")) {
                    String key = type.substring("FACTSET_TOP100_".length());
                    List<Store.Inst> stocks = store.search("", "STOCK");
                    stocks.sort(Comparator.comparingDouble(i -> -top100(i, key)));
                    JsonArray list = new JsonArray();
                    for (Store.Inst i : stocks) {
                        JsonObject k = o("TYPE", "KEY_FIGURES", "NAME_COMPANY", i.name, "ID_COMPANY", Integer.parseInt(i.id),
                                "COMPANY_LOGO", req.base() + "/img/logo-" + i.symbol + ".png?w=128", "COMPANY_URL", req.base() + "/web/stock/" + i.id);
                        num(k, "DIV_YIELD", top100(i, "DIV_YIELD"), 2);
                        num(k, "PER", top100(i, "PER"), 2);
                        num(k, "PERFORMANCE_PCT", top100(i, "PERFORMANCE_PCT"), 2);
                        num(k, "VOLA250", top100(i, "VOLA250"), 2);
                        num(k, "DEBT_EQUITY", top100(i, "DEBT_EQUITY"), 2);
                        num(k, "MARKET_CAP", i.n("marketCap", 0) / 1e9, 2);
                        list.add(o("TYPE", "STOCK_TOP100", "INSTRUMENT", Models.instrument(i, req), "PRICE", Models.price(i, 0, req), "KEY_FIGURES", k,
                                "product", api.market.product(i, req)));
                    }
                    return o("STOCK_TOP100_LIST", o("TYPE", "STOCK_TOP100_LIST", "STOCK_TOP100_LIST", list));
                }
                throw new ApiServer.Fail(404, "Keine Details für " + type);
        }
    }

    private static double top100(Store.Inst i, String key) {
        switch (key) {
            case "DIV_YIELD": return 100 * i.n("dps", 0) / i.last();
            case "PER": return i.last() / i.n("eps", 1);
            case "PERFORMANCE_PCT": return (i.last() / i.closes[0] - 1) * 100;
            case "DEBT_EQUITY": return 40 + i.n("employees", 0) % 70;
            default: {
                double sum = 0;
                for (int k = 1; k < i.closes.length; k++) {
                    sum += Math.abs(i.closes[k] / i.closes[k - 1] - 1);
                }
                return 100 * sum / (i.closes.length - 1) * Math.sqrt(250);
            }
        }
    }

    private JsonObject stream(ApiServer.Req req) {
        JsonObject t = store.content.getAsJsonObject("trends").deepCopy();
        long now = System.currentTimeMillis();
        for (JsonElement s : t.getAsJsonArray("stream")) {
            int pos = 0;
            for (JsonElement c : s.getAsJsonObject().getAsJsonArray("cards")) {
                JsonObject card = c.getAsJsonObject();
                int id = card.get("id").getAsInt();
                card.addProperty("position", ++pos);
                // The app derives a card's type from category and sub category.
                String type = str(card, "cardType");
                for (String prefix : new String[]{"TRENDING", "PORTFOLIO_TRADES", "SENTIMENT_VOTING", "STOCKPULSE", "FACTSET_TOP100", "INFORMATIVE", "VIDEO"}) {
                    if (type.startsWith(prefix + "_")) {
                        card.addProperty("category", prefix);
                        card.addProperty("subCategory", type.substring(prefix.length() + 1));
                    }
                }
                card.addProperty("detailApi", card.has("link") ? req.base() + str(card, "link") : req.base() + "/explore/api/v1/stream/card/" + id);
                card.addProperty("coverImage", req.base() + "/img/card-" + id + ".png?w=640");
                card.addProperty("coverImageLight", req.base() + "/img/card-" + id + ".png?w=640");
                card.addProperty("coverImageDark", req.base() + "/img/card-dark-" + id + ".png?w=640");
                card.addProperty("iconImage", req.base() + "/img/icon-" + id + ".png?w=64");
                card.addProperty("trackingId", "card-" + id);
                card.addProperty("snapshotISODate", Fmt.iso(now));
                card.addProperty("snapshotTimestamp", now / 1000);
                card.addProperty("timeRangeLabel", "24 h");
                card.addProperty("timeRangeDescription", "Letzte 24 Stunden");
                card.addProperty("isRealtime", false);
                card.addProperty("preview", false);
                card.addProperty("color", s.getAsJsonObject().get("color").getAsString());
                card.add("share", o("enabled", true, "text", str(card, "title"), "image", req.base() + "/img/card-" + id + ".png?w=640"));
                for (String k : new String[]{"description", "abstractInfo", "info", "disclaimer", "subCategory", "countryIsoCode", "rankedEntityLabel"}) {
                    if (!card.has(k)) {
                        card.addProperty(k, "description".equals(k) ? str(card, "subtitle") : "");
                    }
                }
            }
        }
        return t;
    }

    private static JsonElement json(ApiServer.Req req) {
        try {
            return com.google.gson.JsonParser.parseString(new String(req.body, java.nio.charset.StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            throw new ApiServer.Fail(400, "Ungültiger JSON-Body");
        }
    }

    void routes() {
        // ---- push ----
        api.get("/v3/user/push/preference/{aid}/list", req -> {
            req.need("deviceType");
            return push.computeIfAbsent(req.vars.get("aid"), k -> store.content.getAsJsonArray("pushCategories").deepCopy());
        });
        // The push SDK stand-in's channel config (its topics), per channel id.
        JsonObject channels = Store.load("account.json").getAsJsonObject("cleverpushChannels");
        api.get("/cleverpush/channel/{id}/config", req -> {
            if (!channels.has(req.vars.get("id"))) {
                throw new ApiServer.Fail(404, "Unbekannter Kanal");
            }
            return channels.get(req.vars.get("id"));
        });
        api.get("/v1/push/self_notification", req -> {
            req.user();
            req.need("PUSH_TYPE");
            return o("TYPE", "STATUS", "STATUS", "OK");
        });
        api.post("/user/geek/push/notify", req -> {
            JsonObject b = req.json();
            if (!b.has("userId") || !b.has("type")) {
                throw new ApiServer.Fail(400, "userId und type fehlen");
            }
            return o();
        });
        api.get("/v1/push/unregister_token", req -> o());

        // ---- experts ----
        api.get("/user/experts/list", req -> {
            JsonArray list = new JsonArray();
            Store.Account a = req.optUser();
            for (JsonElement e : store.content.getAsJsonArray("experts")) {
                JsonObject item = expertListItem(e.getAsJsonObject(), req);
                item.addProperty("isFollowed", a != null && a.following.contains(str(e.getAsJsonObject(), "idUser")));
                list.add(item);
            }
            return list;
        });
        api.get("/v1/experts/profile", req -> {
            JsonObject e = expert(store, req.need("ID_PROFILE"));
            JsonArray lists = new JsonArray();
            for (JsonElement w : e.getAsJsonArray("watchlists")) {
                JsonObject x = w.getAsJsonObject();
                long t = activated(e);
                lists.add(o("ID_DEPOT", str(x, "id"), "NAME", str(x, "name"), "NUM_POSITIONS", x.getAsJsonArray("isins").size(),
                        "DATETIME_CREATION", t, "DATETIME_CREATION_ISO_DATE", Fmt.iso(t), "DATETIME_UPDATE", t, "DATETIME_UPDATE_ISO_DATE", Fmt.iso(t),
                        "IDENTIFIER", o("type", "WATCHLIST", "value", str(x, "id")),
                        "METADATA", o("DESCRIPTION", str(x, "description"), "METADATA_ID", 1, "PUBLISH_STATUS", "PUBLISHED", "CATEGORY_TAGS", arr()),
                        "STATS", o("VIEWS", 100, "DOWNLOADS", 10), "KPI", arr(), "CONTENT_TAGS", arr()));
            }
            return o("_ET", 1, "PROFILE_INFO", profileInfo(e, req), "WATCHLIST_INFO_LIST", lists);
        });
        api.get("/user/experts/feed/list/{user}", req -> {
            JsonObject e = expert(store, req.vars.get("user"));
            int page = req.intQ("pageNumber", 0), size = req.intQ("size", 10);
            JsonArray all = e.getAsJsonArray("posts"), posts = new JsonArray();
            for (int k = page * size; k < Math.min(all.size(), (page + 1) * size); k++) {
                JsonObject p = all.get(k).getAsJsonObject();
                String t = Fmt.iso(Models.time(p));
                JsonArray products = new JsonArray();
                for (JsonElement isin : p.getAsJsonArray("isins")) {
                    products.add(api.market.product(store.inst(isin.getAsString()), req));
                }
                posts.add(o("id", p.get("id"), "idUser", e.get("idUser"), "body", str(p, "body"), "datetimeCreation", t, "datetimeModification", t,
                        "products", products, "contentTags", arr()));
            }
            return o("posts", posts, "totalPages", (all.size() + size - 1) / Math.max(1, size));
        });
        api.get("/user/profile/following/list", req -> Models.el(req.user().following));
        api.post("/user/profile/follow", req -> {
            Store.Account a = req.user();
            String user = req.need("userId");
            expert(store, user);
            req.need("role");
            boolean follow = Boolean.parseBoolean(req.need("follow"));
            a.following.remove(user);
            if (follow) {
                a.following.add(user);
            }
            return null;
        });
        api.get("/v1/experts/watchlist", req -> {
            JsonObject e = expert(store, req.need("ID_PROFILE"));
            return expertWatchlistModel(e, expertWatchlist(store, req.need("ID_PROFILE"), req.need("ID_DEPOT")), req);
        });
        api.get("/v1/experts/depot/clone", req -> {
            Store.Account a = req.user();
            JsonObject w = expertWatchlist(store, req.need("ID_PROFILE"), req.need("ID_DEPOT"));
            String name = str(w, "name");
            for (int n = 2; ; n++) {
                final String candidate = name;
                if (a.watchlists.stream().noneMatch(d -> d.name.equals(candidate))) {
                    break;
                }
                name = str(w, "name") + " (" + n + ")";
            }
            Store.Depot d = store.new Depot(name, false);
            d.clonedFrom = str(w, "id");
            d.expertProfile = req.need("ID_PROFILE");
            for (JsonElement isin : w.getAsJsonArray("isins")) {
                Store.Inst i = store.inst(isin.getAsString());
                d.add(i, i.markets.get(0)[1]);
            }
            a.watchlists.add(d);
            return o("_ET", 1, "SOURCE_DEPOT_ID", str(w, "id"), "SOURCE_DEPOT_NAME", str(w, "name"), "TARGET_DEPOT_ID", d.id, "TARGET_DEPOT_NAME", d.name);
        });
        api.post("/user/experts/tracking/save", req -> {
            req.json();
            return null;
        });
        api.post("/user/api/v1/trending/expert/track", req -> {
            req.need("identifierValue");
            req.need("action");
            return null;
        });

        // ---- trends stream and games ----
        api.get("/explore/api/v1/stream/list", req -> stream(req));
        api.get("/explore/api/v1/stream/card/{id}", req -> {
            int id;
            try {
                id = Integer.parseInt(req.vars.get("id"));
            } catch (NumberFormatException e) {
                throw new ApiServer.Fail(404, "Unbekannte Karte " + req.vars.get("id"));
            }
            return cardDetail(card(id), req);
        });
        api.post("/explore/api/v1/games/lottery/{game}", req -> {
            String game = req.vars.get("game");
            JsonObject def = store.content.getAsJsonObject("games").getAsJsonObject(game);
            if (def == null) {
                throw new ApiServer.Fail(404, "Unbekanntes Spiel " + game);
            }
            JsonObject b = req.json();
            String installation = b.has("firebaseInstallationID") && !b.get("firebaseInstallationID").isJsonNull() ? b.get("firebaseInstallationID").getAsString() : null;
            if (installation == null) {
                throw new ApiServer.Fail(400, "firebaseInstallationID fehlt");
            }
            long waitMinutes = 1440;
            for (JsonElement s : store.content.getAsJsonObject("trends").getAsJsonArray("stream")) {
                for (JsonElement c : s.getAsJsonObject().getAsJsonArray("cards")) {
                    JsonObject g = c.getAsJsonObject().getAsJsonObject("gameDetails");
                    if (g != null && game.equals(str(g, "gameType"))) {
                        waitMinutes = g.get("waitingTime").getAsLong();
                    }
                }
            }
            long now = System.currentTimeMillis();
            Long last = plays.get(game + "|" + installation);
            if (last != null && now - last < waitMinutes * 60_000L) {
                throw new ApiServer.Fail(429, "Sie haben bereits gespielt. Bitte warten Sie bis zum nächsten Los.");
            }
            plays.put(game + "|" + installation, now);
            String coupon = null;
            for (JsonElement c : def.getAsJsonArray("coupons")) {
                if (!coupons.containsKey(c.getAsString())) {
                    coupon = c.getAsString();
                    coupons.put(coupon, installation);
                    break;
                }
            }
            return o("codeCoupon", coupon, "firebaseInstallationID", installation, "cleverpushID", b.get("cleverpushID"), "valid", coupon != null,
                    "validFrom", coupon == null ? null : now, "validTo", coupon == null ? null : now + def.get("validDays").getAsLong() * 86_400_000L);
        });
        api.post("/explore/api/v1/games/validate/{game}", req -> {
            JsonObject b = req.json();
            String coupon = b.has("codeCoupon") && !b.get("codeCoupon").isJsonNull() ? b.get("codeCoupon").getAsString() : "";
            String installation = b.has("firebaseInstallationID") && !b.get("firebaseInstallationID").isJsonNull() ? b.get("firebaseInstallationID").getAsString() : "";
            return Models.el(installation.equals(coupons.get(coupon)));
        });

        // ---- premium ----
        api.get("/v1/premium/configuration_list", req -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : store.content.getAsJsonObject("premium").getAsJsonArray("products")) {
                JsonObject p = e.getAsJsonObject();
                list.add(o("TYPE", "PREMIUM_PRODUCT_CONFIGURATION", "IS_ACTIVE", true, "PRODUCT_ID", str(p, "productId"), "PRODUCT_NAME", str(p, "name"),
                        "PRODUCT_CODE", str(p, "code"), "IDENTIFIER_PROPERTY", str(p, "property"), "HAS_PRODUCT_PAGE", true,
                        "APPSTORE_PRODUCT_IDS", arr(str(p, "productId")), "UNIVERSAL_LINK_LANDING_PAGE_NAME", str(p, "namespace"), "URL_NAMESPACE", str(p, "namespace"),
                        "LOGO_PHOTO", Models.photo(req, str(p, "photo"), str(p, "name")), "PRODUCT_TEASER_PHOTO", Models.photo(req, str(p, "photo"), str(p, "name")),
                        "PRODUCT_HEADER_PHOTO", Models.photo(req, str(p, "photo"), str(p, "name")), "PRODUCT_DESCRIPTION", str(p, "description"),
                        "IS_PUSHABLE", true, "COUPON_ENABLED", false, "TAGS", arr(), "LINKS", arr(), "RELATED_ARTICLE_LIST_HEADLINE", "Artikel"));
            }
            return o("PREMIUM_PRODUCT_CONFIGURATION_LIST", list);
        });
        api.get("/v1/premium/device_product_teaser_list", req -> {
            req.need("DEVICE_TYPE");
            JsonArray list = new JsonArray();
            for (JsonElement e : store.content.getAsJsonObject("premium").getAsJsonArray("products")) {
                JsonObject p = e.getAsJsonObject();
                list.add(o("TYPE", "PREMIUM_PRODUCT_TEASER", "TITLE", str(p, "name"), "DESCRIPTION", str(p, "description"),
                        "PHOTO", Models.photo(req, str(p, "photo"), str(p, "name")), "PRODUCT_CODE", str(p, "code"), "PRODUCT_ID", str(p, "productId"),
                        "IDENTIFIER", Models.identifier("LANDINGPAGE", str(p, "code"), str(p, "name"), null)));
            }
            return o("PREMIUM_PRODUCT_TEASER_LIST", list);
        });
        api.get("/v1/premium/landingpage", req -> {
            req.need("DEVICE_TYPE");
            String code = req.need("PRODUCT_CODE");
            JsonObject p = premiumProduct(code);
            JsonArray items = new JsonArray();
            for (JsonElement e : store.content.getAsJsonObject("premium").getAsJsonObject("landingpages").getAsJsonArray(str(p, "code"))) {
                JsonArray x = e.getAsJsonArray();
                String type = x.get(0).getAsString();
                switch (type) {
                    case "PREMIUM_PRODUCT_HEADER": items.add(header(p, req)); break;
                    case "PREMIUM_HEADLINE": items.add(o("TYPE", type, "HEADLINE", x.get(1).getAsString())); break;
                    case "PREMIUM_PARAGRAPH": items.add(o("TYPE", type, "TEXT", x.get(1).getAsString())); break;
                    case "BULLET_POINT_LIST": {
                        JsonArray points = new JsonArray();
                        for (int k = 1; k < x.size(); k++) {
                            points.add(x.get(k));
                        }
                        items.add(o("TYPE", type, "BULLET_POINT", points, "IS_NUMBERED_LIST", false));
                        break;
                    }
                    default: items.add(o("TYPE", type, "ACTIVE_SKUS", arr(x.get(1).getAsString()), "PROMO_SKUS", arr(), "PROMO_BADGE_TEXT", "",
                            "PROMO_HEADLINE", str(p, "name"), "PROMO_TEXT", str(p, "description")));
                }
            }
            return o("LANDINGPAGE", o("TYPE", "LANDINGPAGE", "CONTENT_SECTION_LIST", arr(o("TYPE", "PREMIUM_CONTENT_SECTION", "CONTENT_ITEM_LIST", items, "IS_SIDEBAR", false)),
                    "TEASER_LIST", ""));
        });
        api.get("/v1/premium/article_teaser_list", req -> {
            JsonObject p = premiumProduct(req.need("PRODUCT_CODE"));
            int offset = req.intQ("OFFSET", 0), size = req.intQ("BLOCKSIZE", 10);
            List<JsonObject> all = api.news.articles(a -> str(p, "code").equals(str(a, "premium")));
            JsonArray page = api.news.teasers(all.subList(Math.min(offset, all.size()), Math.min(all.size(), offset + size)), req);
            JsonObject teaser = null;
            for (JsonElement l : p.getAsJsonArray("recommendationLists")) {
                teaser = o("TYPE", "PREMIUM_RECOMMENDATION_TEASER", "ID_RECOMMENDATION_LIST", l.getAsJsonObject().get("id"), "TITLE", str(l.getAsJsonObject(), "title"),
                        "TEXT", str(p, "description"), "PROMO_BADGE_TEXT", "", "BUTTON_TEXT", "Zum Depot");
            }
            return o("ARTICLE_TEASER_LIST", page, "AMOUNT", page.size(), "TOTAL_AMOUNT", all.size(), "HEADER", header(p, req), "RECOMMENDATION_LIST_TEASER", teaser);
        });
        api.get("/v1/premium/recommendation_list", req -> {
            JsonObject p = premiumProduct(req.need("PRODUCT_CODE"));
            if (!paid(req, p)) {
                throw new ApiServer.Fail(403, "Dieser Inhalt ist Abonnenten vorbehalten");
            }
            Store.Account a = req.optUser();
            JsonArray open = new JsonArray(), closed = new JsonArray();
            for (JsonElement e : p.getAsJsonArray("recommendations")) {
                JsonObject r = e.getAsJsonObject();
                ("CLOSED".equals(str(r, "action")) ? closed : open).add(recommendation(r, req, a));
            }
            String sort = req.q("SORT", "");
            if (sort.contains("PERFORMANCE")) {
                List<JsonElement> l = new ArrayList<>();
                open.forEach(l::add);
                l.sort(Comparator.comparingDouble(x -> -x.getAsJsonObject().get("PERFORMANCE_CURRENT_PCT_R").getAsDouble()));
                open = new JsonArray();
                l.forEach(open::add);
            }
            return o("OPEN_POSITIONS", arr(o("TYPE", "PREMIUM_RECOMMENDATION_GROUP", "NAME", "Offene Positionen", "RECOMMENDATION_LIST", open)),
                    "CLOSED_POSITIONS", arr(o("TYPE", "PREMIUM_RECOMMENDATION_GROUP", "NAME", "Geschlossene Positionen", "RECOMMENDATION_LIST", closed)),
                    "BEGINNER_POSITIONS", arr());
        });
        api.get("/v1/premium/recommendation_detail", req -> {
            JsonObject r = recommendationEntry(req.intQ("ID_RECOMMENDATION", -1));
            JsonObject p = premiumProduct(str(r, "product"));
            if (!paid(req, p)) {
                throw new ApiServer.Fail(403, "Dieser Inhalt ist Abonnenten vorbehalten");
            }
            return o("RECOMMENDATION_DETAIL", o("TYPE", "RECOMMENDATION_DETAIL", "HEADER", header(p, req), "ID_RECOMMENDATION", r.get("id"),
                    "ID_RECOMMENDATION_LIST", r.get("list"), "PRODUCT_CODE", str(p, "code"), "PREMIUM_RECOMMENDATION", recommendation(r, req, req.optUser()),
                    "BUY_RECOMMENDATION_ARTICLE_TEASER", Models.teaser(store, api.news.entry(str(r, "article")), req),
                    "ARTICLE_TEASER_LIST", api.news.teasersAbout(str(r, "isin"), req)));
        });
        api.get("/v1/premium/watch_recommendation", req -> {
            Store.Account a = req.user();
            int id = req.intQ("ID_RECOMMENDATION", -1);
            JsonObject r = recommendationEntry(id);
            if (!paid(req, premiumProduct(str(r, "product")))) {
                throw new ApiServer.Fail(403, "Dieser Inhalt ist Abonnenten vorbehalten");
            }
            List<Integer> list = watched.computeIfAbsent(a.email, k -> new java.util.concurrent.CopyOnWriteArrayList<>());
            list.remove(Integer.valueOf(id));
            if (!"UNWATCH".equalsIgnoreCase(req.q("ACTION", "WATCH")) && !"REMOVE".equalsIgnoreCase(req.q("ACTION", "WATCH"))) {
                list.add(id);
            }
            return o("RECOMMENDATION", recommendation(r, req, a));
        });
        api.get("/v1/premium/watchlist", req -> {
            req.user();
            JsonObject p = premiumProduct(req.need("PRODUCT_CODE"));
            if (!paid(req, p)) {
                throw new ApiServer.Fail(403, "Dieser Inhalt ist Abonnenten vorbehalten");
            }
            Store.Depot d = store.new Depot(str(p, "name"), false);
            for (JsonElement e : p.getAsJsonArray("recommendations")) {
                Store.Inst i = store.inst(str(e.getAsJsonObject(), "isin"));
                d.add(i, i.markets.get(0)[1]).priceBuy = e.getAsJsonObject().get("priceBuy").getAsDouble();
            }
            return new DepotRoutes(api).watchlistModel(d, req);
        });
        api.get("/v1/purchase/validate", req -> {
            String receipt = req.need("PURCHASE_GOOGLE_RECEIPT_DATA");
            String productId = api.purchased(receipt);
            if (productId == null) {
                throw new ApiServer.Fail(402, "Kauf konnte nicht bestätigt werden");
            }
            long now = System.currentTimeMillis();
            String orderId = "GPA.stub-" + Math.abs(receipt.hashCode());
            try { // the store's order id, as Play's purchase record names it
                orderId = com.google.gson.JsonParser.parseString(receipt).getAsJsonObject().get("orderId").getAsString();
            } catch (RuntimeException e) {
                // a bare token
            }
            return o("TYPE", "GOOGLE_PURCHASE", "ORDER_ID", orderId, "PACKAGE_NAME", "de.pelreza", "PRODUCT_ID", productId,
                    "DATETIME_PURCHASE_R", now, "DATETIME_PURCHASE", Fmt.fullDatetime(now), "PURCHASE_STATE", 0, "PURCHASE_TOKEN", receipt,
                    "DATETIME_START_R", now, "DATETIME_START", Fmt.fullDatetime(now), "DATETIME_EXPIRY_R", now + 30 * 86_400_000L,
                    "DATETIME_EXPIRY", Fmt.fullDatetime(now + 30 * 86_400_000L), "IS_AUTORENEWING", true, "IS_EXPIRED", false);
        });
        api.get("/v1/auth/purchased_products", req -> {
            req.user();
            JsonArray list = new JsonArray();
            for (Map.Entry<String, String> e : api.purchases().entrySet()) {
                for (JsonElement p : store.content.getAsJsonObject("premium").getAsJsonArray("products")) {
                    if (str(p.getAsJsonObject(), "productId").equals(e.getValue())) {
                        long now = System.currentTimeMillis();
                        list.add(o("TYPE", "PURCHASED_PRODUCT", "ID", e.getKey(), "SOURCE", "GOOGLE", "IS_CANCELED", false, "CURRENT_PERIOD_START", now,
                                "CURRENT_PERIOD_END", now + 30 * 86_400_000L, "PRODUCT_CODE", str(p.getAsJsonObject(), "code"),
                                "NAME", str(p.getAsJsonObject(), "name"), "ORDER_ID", "GPA.stub-" + Math.abs(e.getKey().hashCode())));
                    }
                }
            }
            return o("PURCHASED_PRODUCT_LIST", list);
        });

        // ---- stock reports ----
        api.get("/v3/aktienreport/pdf/list", req -> {
            req.user();
            JsonArray list = new JsonArray();
            String isin = req.q("isin");
            for (Map.Entry<String, String[]> e : reports.entrySet()) {
                if (isin == null || isin.equals(e.getValue()[0])) {
                    list.add(o("uuid", e.getKey(), "date", e.getValue()[1], "instrumentName", store.inst(e.getValue()[0]).name, "isin", e.getValue()[0]));
                }
            }
            return list;
        });
        api.post("/v3/aktienreport/pdf", req -> {
            req.user();
            JsonObject b = req.json();
            Store.Inst i = store.inst(str(b, "isin"));
            if (api.purchased(str(b, "purchaseGoogleReceiptData")) == null) {
                throw new ApiServer.Fail(402, "Kauf konnte nicht bestätigt werden");
            }
            String uuid = java.util.UUID.nameUUIDFromBytes((i.isin + System.nanoTime()).getBytes()).toString();
            reports.put(uuid, new String[]{i.isin, Fmt.date(System.currentTimeMillis())});
            return o("uuid", uuid, "date", reports.get(uuid)[1], "instrumentName", i.name, "isin", i.isin);
        });
        api.get("/v3/aktienreport/pdf/{uuid}", req -> {
            req.user();
            String[] r = reports.get(req.vars.get("uuid"));
            if (r == null) {
                throw new ApiServer.Fail(404, "Unbekannter Bericht");
            }
            return ApiServer.text(200, "application/pdf", "%PDF-1.4\n% Aktienreport " + store.inst(r[0]).name + "\n%%EOF\n");
        });
        api.post("/v3/aktienreport/mapping", req -> {
            req.user();
            return null;
        });
        api.get("/v3/aktienreport/latest", req -> {
            JsonArray list = new JsonArray();
            for (String isin : req.need("isins").split(",")) {
                Store.Inst i = store.find(isin.trim());
                if (i != null && "STOCK".equals(i.type)) {
                    list.add(o("isin", i.isin, "date", Fmt.date(i.day(i.closes.length - 1)), "instrumentName", i.name));
                }
            }
            return list;
        });

        // ---- recorded only ----
        api.post("/v3/tracking", req -> {
            req.json();
            return null;
        });
        api.get("/C/", req -> ApiServer.text(200, "text/plain", "ok"));
        // Ad SDK (agma) collector and ID5, ad telemetry: posted JSON is checked and kept in the request log.
        ApiServer.Handler collect = req -> {
            json(req);
            return null;
        };
        api.post("/agma/collect", collect);
        api.post("/v1/prebid-mobile", collect);
        api.post("/appnexus/telemetry", collect);
        api.post("/id5/fetch", req -> {
            JsonObject b = req.json();
            if (!b.has("partner")) {
                throw new ApiServer.Fail(400, "partner fehlt");
            }
            String app = b.has("app_id") ? b.get("app_id").getAsString() : "app";
            return o("universal_uid", "ID5*" + Integer.toHexString((app + b.get("partner")).hashCode()), "signature", "stub-" + Integer.toHexString(app.hashCode()));
        });
        api.get("/v1/newsletter/subscribe", req -> {
            req.need("EMAIL");
            return o();
        });
    }
}
