/*
 * Part of the backend stand-in (see ApiServer): home overview, news teasers and articles, videos,
 * specials, AI news summaries, imprint/terms, snippets, and the plain web pages and images that
 * teasers link to.
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

import static apiserver.Models.arr;
import static apiserver.Models.o;
import static apiserver.Models.str;

final class NewsRoutes {
    private final ApiServer api;
    private final Store store;
    /** Views counted per identifier value (counter_receiver), read by the trending lists. */
    final Map<String, Integer> views = new ConcurrentHashMap<>();

    NewsRoutes(ApiServer api) {
        this.api = api;
        this.store = api.store;
    }

    /** All articles and videos, newest first. */
    List<JsonObject> all() {
        List<JsonObject> out = new ArrayList<>();
        for (String k : new String[]{"articles", "videos"}) {
            for (JsonElement e : store.news.getAsJsonArray(k)) {
                out.add(e.getAsJsonObject());
            }
        }
        out.sort(Comparator.comparingLong(a -> -Models.time(a)));
        return out;
    }

    List<JsonObject> articles(Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : all()) {
            if (!a.has("video") && filter.test(a)) {
                out.add(a);
            }
        }
        return out;
    }

    static boolean about(JsonObject a, String isin) {
        for (JsonElement e : a.getAsJsonArray("isins")) {
            if (e.getAsString().equals(isin)) {
                return true;
            }
        }
        return false;
    }

    JsonObject entry(String id) {
        for (JsonObject a : all()) {
            if (a.get("id").getAsString().equals(id)) {
                return a;
            }
        }
        throw new ApiServer.Fail(404, "Unbekannter Artikel " + id);
    }

    JsonArray teasers(List<JsonObject> list, ApiServer.Req req) {
        JsonArray out = new JsonArray();
        for (JsonObject a : list) {
            out.add(Models.teaser(store, a, req));
        }
        return out;
    }

    /** Teasers of the articles about an instrument (identifier value), newest first. */
    JsonArray teasersAbout(String isin, ApiServer.Req req) {
        return teasers(articles(a -> about(a, isin)), req);
    }

    JsonObject special(JsonObject s, ApiServer.Req req) {
        String id = str(s, "id");
        return o("TYPE", "SPECIAL_TEASER", "TITLE", str(s, "title"), "DESCRIPTION", str(s, "description"),
                "TEASER_PHOTO", Models.photo(req, str(s, "photo"), str(s, "title")),
                "IDENTIFIER", Models.identifier("SPECIAL", id, str(s, "title"), req.base() + "/web/special/" + id),
                "CUSTOMER_PRESENTATION", o("TYPE", "CUSTOMER_PRESENTATION", "LABEL", ""));
    }

    JsonObject specialEntry(String id) {
        for (JsonElement e : store.news.getAsJsonArray("specials")) {
            if (str(e.getAsJsonObject(), "id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiServer.Fail(404, "Unbekanntes Special " + id);
    }

    /** The article body: photo, paragraphs ("## " marks a subheadline), author. */
    JsonObject news(JsonObject a, ApiServer.Req req) {
        JsonObject t = Models.teaser(store, a, req);
        JsonArray items = new JsonArray();
        items.add(Models.photo(req, str(a, "photo"), str(a, "headline")));
        for (JsonElement p : a.has("paragraphs") ? a.getAsJsonArray("paragraphs") : arr(str(a, "abstract"))) {
            String text = p.getAsString();
            items.add(text.startsWith("## ") ? o("TYPE", "SUBHEADLINE", "TEXT", text.substring(3)) : o("TYPE", "PARAGRAPH", "TEXT", text));
        }
        items.add(o("TYPE", "AUTHOR_SHORT", "TEXT", str(a, "source")));
        JsonArray prices = new JsonArray();
        for (JsonElement e : a.getAsJsonArray("isins")) {
            prices.add(Models.price(store.inst(e.getAsString()), 0, req));
        }
        List<JsonObject> related = articles(x -> x != a && !x.get("id").equals(a.get("id"))
                && a.getAsJsonArray("isins").size() > 0 && about(x, a.getAsJsonArray("isins").get(0).getAsString()));
        JsonObject n = o("TYPE", a.has("video") ? "VIDEO" : "NEWS", "HEADLINE_OG", str(a, "headline"), "TITLE_TAG", str(a, "headline"),
                "KEYWORDS", str(a, "kicker"), "CONTENT_ITEM_LIST", items, "noIndex", false, "AUTHOR_LIST", arr(),
                "RELATED", o("MIXED_TEASER_LIST", teasers(related, req), "PRICE_LIST", prices),
                "AD_MODEL", o("TYPE", "AD", "DFP_ENABLED", false, "DFP_KEYWORD", "", "CONTENT_TYPE", "article"));
        for (String k : new String[]{"DATETIME", "DATETIME_R", "HEADLINE", "KICKER", "TEASER_PHOTO", "SOURCE_URL", "SOURCE_NAME",
                "SOURCE_ID", "CUSTOMER", "CUSTOMER_PRESENTATION", "IDENTIFIER", "NEWS_CONTENT_TYPE", "VMS_ID"}) {
            n.add(k, t.get(k));
        }
        return n;
    }

    /** A premium article keeps its text for buyers; others get the first paragraph and a paywall mark. */
    JsonObject premiumGate(JsonObject n, JsonObject a, ApiServer.Req req) {
        if (!a.has("premium")) {
            return n;
        }
        String bought = api.purchased(req.q("PURCHASE_GOOGLE_RECEIPT_DATA"));
        for (JsonElement p : store.content.getAsJsonObject("premium").getAsJsonArray("products")) {
            if (str(p.getAsJsonObject(), "code").equals(str(a, "premium")) && str(p.getAsJsonObject(), "productId").equals(bought)) {
                return n;
            }
        }
        JsonArray items = n.getAsJsonArray("CONTENT_ITEM_LIST");
        JsonArray gated = new JsonArray();
        gated.add(items.get(0));
        gated.add(items.get(1));
        gated.add(o("TYPE", "PAYWALL_MARK", "PRODUCT_CODE", str(a, "premium")));
        n.add("CONTENT_ITEM_LIST", gated);
        return n;
    }

    void routes() {
        api.get("/v1/application/configuration", req -> {
            JsonObject c = store.content.getAsJsonObject("configuration").deepCopy();
            Store.Account a = req.optUser();
            c.addProperty("TYPE", "CONFIGURATION");
            for (String k : c.keySet()) {
                if (c.get(k).isJsonPrimitive() && c.get(k).getAsString().startsWith("/")) {
                    c.addProperty(k, req.base() + c.get(k).getAsString());
                }
            }
            c.addProperty("AUTH_TOKEN_VALID", a != null);
            c.add("ID_USER", a == null ? null : Models.el(a.idUser));
            return o("CONFIGURATION", c);
        });
        api.get("/v1/application/announcement", req -> {
            JsonObject an = store.content.getAsJsonObject("announcement").deepCopy();
            an.addProperty("TYPE", "ANNOUNCEMENT");
            return o("ANNOUNCEMENT", an);
        });
        api.get("/v1/main/overview/structured_teaser_list", req -> {
            List<JsonObject> top = articles(a -> a.has("top"));
            top.sort(Comparator.comparingInt(a -> a.get("top").getAsInt()));  // by relevance, the editors' rank
            JsonArray videos = new JsonArray();
            for (JsonElement v : store.news.getAsJsonArray("videos")) {
                videos.add(Models.videoTeaser(store, v.getAsJsonObject(), req));
            }
            JsonArray specials = new JsonArray();
            for (JsonElement s : store.news.getAsJsonArray("specials")) {
                specials.add(special(s.getAsJsonObject(), req));
            }
            return o("TYPE", "MAIN_OVERVIEW", "ARTICLE_TEASER_LIST", teasers(top, req), "VIDEO_TEASER_LIST", videos,
                    "SPECIAL_TEASER_LIST", specials, "TOP_FLOP_LIST", api.market().topFlop(store.inst("DE000LIX0040"), req),
                    "CUSTOMER_INTEGRATION_LIST", store.content.get("customerIntegrations"));
        });
        // The older home list: teasers of all kinds in one list.
        api.get("/v1/main/overview/teaser_list", req -> {
            JsonArray list = teasers(articles(a -> true), req);
            for (JsonElement s : store.news.getAsJsonArray("specials")) {
                list.add(special(s.getAsJsonObject(), req));
            }
            return o("TEASER_LIST", list, "DEBUG_INFO", "");
        });
        api.get("/news/api/v1/fol/news/finanzen/videos", req -> {
            JsonArray list = new JsonArray();
            for (JsonElement v : store.news.getAsJsonArray("videos")) {
                list.add(Models.teaser(store, v.getAsJsonObject(), req));
            }
            return o("ARTICLE_TEASER_LIST", list);
        });
        api.get("/news/api/v1/fol/news/videos/{id}", req -> o("VIDEO", news(entry(req.vars.get("id")), req)));
        api.get("/v1/identifier/article_teaser", req -> {
            req.need("IDENTIFIER_TYPE");
            return o("ARTICLE_TEASER", Models.teaser(store, entry(req.need("IDENTIFIER_VALUE")), req));
        });
        ApiServer.Handler news = req -> {
            req.need("IDENTIFIER_TYPE");
            JsonObject a = entry(req.need("IDENTIFIER_VALUE"));
            return o("NEWS", premiumGate(news(a, req), a, req));
        };
        api.get("/v2/identifier/news", news);
        api.get("/v2/identifier/fnews", news);
        api.get("/v1/identifier/counter_receiver", req -> {
            views.merge(req.need("IDENTIFIER_VALUE"), 1, Integer::sum);
            return o();
        });
        api.get("/v1/identifier/video", req -> {
            JsonObject v = entry(req.need("IDENTIFIER_VALUE"));
            JsonObject video = Models.videoTeaser(store, v, req);
            video.addProperty("TYPE", "VIDEO");
            video.add("CONTENT_ITEM_LIST", news(v, req).get("CONTENT_ITEM_LIST"));
            JsonArray related = new JsonArray();
            for (JsonElement e : store.news.getAsJsonArray("videos")) {
                if (e.getAsJsonObject() != v) {
                    related.add(Models.videoTeaser(store, e.getAsJsonObject(), req));
                }
            }
            return o("VIDEO", video, "RELATED_VIDEOS", related);
        });
        api.get("/v1/market/{segment}/article_teaser_list", req -> {
            String seg = req.vars.get("segment");
            if (!List.of("germany", "europe", "america", "asia", "world", "commodity", "exchange_rate", "austria", "switzerland").contains(seg)) {
                throw new ApiServer.Fail(404, "Unbekanntes Marktsegment " + seg);
            }
            return o("ARTICLE_TEASER_LIST", teasers(articles(a -> seg.equals(str(a, "category")) || "world".equals(seg)), req));
        });
        api.get("/v1/instrument/mixed_teaser_list", req ->
                o("MIXED_TEASER_LIST", teasersAbout(store.inst(req.need("IDENTIFIER_VALUE")).isin, req)));
        api.get("/v1/specials/overview", req -> {
            JsonArray segments = new JsonArray();
            JsonObject current = null;
            for (JsonElement e : store.news.getAsJsonArray("specials")) {
                JsonObject s = e.getAsJsonObject();
                if (current == null || current.get("ID_SEGMENT").getAsInt() != s.get("segment").getAsInt()) {
                    current = o("TYPE", "SPECIAL_SEGMENT", "ID_SEGMENT", s.get("segment").getAsInt(), "TITLE", str(s, "segmentTitle"),
                            "SPECIAL_TEASER_LIST", new JsonArray());
                    segments.add(current);
                }
                current.getAsJsonArray("SPECIAL_TEASER_LIST").add(special(s, req));
            }
            return o("SPECIAL_SEGMENT_LIST", segments);
        });
        api.get("/v1/specials/special", req -> {
            JsonObject s = specialEntry(req.need("IDENTIFIER_VALUE"));
            JsonObject m = special(s, req);
            m.addProperty("TYPE", "SPECIAL");
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement id : s.getAsJsonArray("articles")) {
                list.add(entry(id.getAsString()));
            }
            m.add("MIXED_TEASER_LIST", teasers(list, req));
            m.add("AD_MODEL", o("TYPE", "AD", "DFP_ENABLED", false));
            return o("SPECIAL", m);
        });
        api.get("/news/api/v1/finance/news/top-ai-news", req -> summaries(null, Integer.MAX_VALUE, req));
        api.get("/news/api/v1/finance/news/isin/{isin}", req -> {
            Store.Inst i = store.inst(req.vars.get("isin"));
            return summaries(i.isin, req.intQ("limit", 1), req);
        });
        api.get("/news/api/v1/report/news/categories", req -> store.news.get("reportCategories"));
        ApiServer.Handler text = req -> {
            String key = req.path.endsWith("imprint") ? "imprint" : "termsOfUse";
            JsonArray items = new JsonArray();
            for (JsonElement p : store.content.getAsJsonArray(key)) {
                String s = p.getAsString();
                items.add(s.startsWith("## ") ? o("TYPE", "SUBHEADLINE", "TEXT", s.substring(3)) : o("TYPE", "PARAGRAPH", "TEXT", s));
            }
            return o("TYPE", "TEXT", "CONTENT_ITEM_LIST", items);
        };
        api.get("/v1/special/imprint", text);
        api.get("/v1/special/terms_of_use", text);
        api.get("/v1/snippet/snippet_list", req -> {
            JsonArray out = new JsonArray();
            String view = req.q("VIEW", "");
            for (JsonElement e : store.content.getAsJsonArray("snippets")) {
                if (str(e.getAsJsonObject(), "view").equals(view)) {
                    out.add(e);
                }
            }
            return o("snippetList", out);
        });
        api.get("/v1/snippet/track", req -> {
            req.need("ID_SNIPPET");
            return o();
        });
        // Outbrain stand-in: recommendations from the news data, the content.json sponsored ones marked paid.
        api.get("/outbrain/recommendations", req -> {
            String url = req.need("url");
            req.need("widgetId");
            JsonArray list = new JsonArray();
            for (JsonObject a : articles(x -> !url.endsWith("/" + str(x, "id")))) {
                if (list.size() >= 4) {
                    break;
                }
                list.add(o("content", str(a, "headline"), "sourceName", str(a, "source"), "url", req.base() + "/web/news/" + str(a, "id"),
                        "paid", false, "thumbnail", o("url", req.base() + "/img/" + str(a, "photo") + ".png?w=320")));
            }
            for (JsonElement e : store.content.getAsJsonArray("outbrainPaid")) {
                JsonObject p = e.getAsJsonObject();
                list.add(o("content", str(p, "content"), "sourceName", str(p, "sourceName"), "url", req.base() + str(p, "path"), "paid", true,
                        "thumbnail", o("url", req.base() + "/img/" + str(p, "photo") + ".png?w=320"),
                        "disclosure", o("iconUrl", req.base() + "/img/adchoices.png?w=32", "clickUrl", req.base() + "/outbrain/about")));
            }
            return o("recommendations", list);
        });
        api.get("/outbrain/about", req -> ApiServer.text(200, "text/html; charset=utf-8", "<!DOCTYPE html><html><body><h1>Empfehlungen</h1></body></html>"));
        api.get("/img/{name}", req -> png(req.vars.get("name"), req.intQ("w", 640)));

        // Video player (delightvideo): template, content by id, tracking; media as a short tone.
        api.get("/t/{license}/{template}", req -> o("adWaterfallSettings", o("waterfallMuted", arr(), "waterfallSound", arr()),
                "trackingEndpoint", req.base() + "/video/track", "mediaApiEndpoint", req.base() + "/api/v1",
                "mediaApiLegacyEndpoint", req.base() + "/api/v1/legacy", "autostartType", "none", "autostartDelay", 0.0, "autoHideUiDelay", 3.0,
                "enableNewBfTracking", false, "imaNumRedirects", 8, "hideInfoButton", false, "chromeless", false));
        ApiServer.Handler content = req -> {
            JsonObject v = null;
            for (JsonElement e : store.news.getAsJsonArray("videos")) {
                v = str(e.getAsJsonObject(), "id").equals(req.vars.get("id")) ? e.getAsJsonObject() : v;
            }
            if (v == null) {
                throw new ApiServer.Fail(404, "Unbekanntes Video " + req.vars.get("id"));
            }
            String id = str(v, "id");
            double duration = v.get("duration").getAsDouble();
            String poster = req.base() + "/img/" + str(v, "photo") + ".png?w=640";
            return o("result", o("contentId", id, "adsDisallowed", true, "title", str(v, "headline"), "shortTitle", str(v, "kicker"),
                    "summary", str(v, "abstract"), "duration", duration, "date", Fmt.iso(Models.time(v)), "url", req.base() + "/web/video/" + id,
                    "videoRenditions", arr(o("src", req.base() + "/media/" + id + ".mp4", "type", "video/mp4", "version", 1, "duration", duration,
                            "size", 0, "width", 640, "height", 360, "name", "640p", "status", "done")),
                    "poster", arr(o("src", poster, "width", 640, "height", 360, "name", "poster", "format", "png", "type", "image/png", "version", 1, "status", "done")),
                    "posterType", "image", "posterCredit", "Pelreza Stub", "thumbsRenditions", arr(), "userTags", arr(),
                    "userMetadata", o("credit", "Pelreza Stub", "publisherId", "pelreza"), "publisherInfo", o("crm", arr(), "displayName", str(v, "source"))));
        };
        api.get("/api/v1/content/{id}", content);
        api.get("/api/v1/legacy/content/{id}", content);
        api.get("/video/track", req -> {
            req.need("d");
            return null;
        });
        api.get("/media/{name}", req -> media(req));
        api.get("/web/{kind}/{id}", req -> ApiServer.text(200, "text/html; charset=utf-8", page(req.vars.get("kind"), req.vars.get("id"))));
    }

    private JsonArray summaries(String isin, int limit, ApiServer.Req req) {
        JsonArray out = new JsonArray();
        for (JsonElement e : store.news.getAsJsonArray("summaries")) {
            JsonObject s = e.getAsJsonObject();
            if (out.size() >= limit || isin != null && !isin.equals(str(s, "isin"))) {
                continue;
            }
            Store.Inst i = store.inst(str(s, "isin"));
            long t = Models.time(s);
            JsonArray sources = new JsonArray();
            for (JsonElement id : s.getAsJsonArray("sources")) {
                JsonObject a = entry(id.getAsString());
                sources.add(o("domain", "127.0.0.1", "publishedISODate", Fmt.iso(Models.time(a)), "publishedTimestamp", Models.time(a) / 1000,
                        "title", str(a, "headline"), "url", req.base() + "/web/news/" + str(a, "id")));
            }
            out.add(o("id", str(s, "id"), "publishedTimestamp", t / 1000, "publishedISODate", Fmt.iso(t), "abstract", str(s, "abstract"),
                    "contentType", "SUMMARY", "headline", str(s, "headline"), "language", req.q("lang", "de"),
                    "product", api.market().product(i, req), "relatedProducts", arr(api.market().product(i, req)), "sources", sources));
        }
        return out;
    }

    private String page(String kind, String id) {
        String title = kind + " " + id;
        String body = "";
        if ("news".equals(kind)) {
            JsonObject a = entry(id);
            title = str(a, "headline");
            StringBuilder b = new StringBuilder();
            for (JsonElement p : a.has("paragraphs") ? a.getAsJsonArray("paragraphs") : new JsonArray()) {
                b.append("<p>").append(p.getAsString()).append("</p>");
            }
            body = b.toString();
        } else {
            Store.Inst i = store.find(id);
            if (i != null) {
                title = i.name;
                body = "<p>" + i.isin + " " + Fmt.num(i.last()) + " " + Store.unit(i.currency) + "</p>";
            }
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title + "</h1>" + body + "</body></html>";
    }

    /**
     * A video's media: a quiet tone as 16-bit mono PCM WAV (no codec needed to play it), as long as
     * the video's duration, or for the video page an HLS playlist (.m3u8) of silent MPEG audio (.mp3);
     * Range requests get the asked part.
     */
    private ApiServer.Raw media(ApiServer.Req req) {
        String id = req.vars.get("name").replaceAll("\\..*", "");
        double seconds = -1;
        for (JsonElement e : store.news.getAsJsonArray("videos")) {
            seconds = str(e.getAsJsonObject(), "id").equals(id) ? e.getAsJsonObject().get("duration").getAsDouble() : seconds;
        }
        if (seconds < 0) {
            throw new ApiServer.Fail(404, "Unbekanntes Video " + id);
        }
        String name = req.vars.get("name");
        if (name.endsWith(".m3u8")) {
            // The video page plays HLS: one segment as long as the video, of silent MPEG audio.
            return new ApiServer.Raw(200, "application/vnd.apple.mpegurl", ("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:" + (int) Math.ceil(seconds)
                    + "\n#EXT-X-PLAYLIST-TYPE:VOD\n#EXTINF:" + seconds + ",\n" + id + ".mp3\n#EXT-X-ENDLIST\n").getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        byte[] all;
        String type;
        if (name.endsWith(".mp3")) {
            // Silent MPEG-1 Layer III frames (32 kbit/s, 32 kHz, mono): 144 bytes, header and zeros, 36 ms each.
            all = new byte[144 * (int) Math.ceil(seconds / 0.036)];
            for (int f = 0; f < all.length; f += 144) {
                all[f] = (byte) 0xFF;
                all[f + 1] = (byte) 0xFB;
                all[f + 2] = 0x18;
                all[f + 3] = (byte) 0xC4;
            }
            type = "audio/mpeg";
        } else {
            int rate = 8000, samples = (int) (seconds * rate);
            java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + 2 * samples).order(java.nio.ByteOrder.LITTLE_ENDIAN);
            b.put("RIFF".getBytes()).putInt(36 + 2 * samples).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                    .putInt(rate).putInt(2 * rate).putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(2 * samples);
            for (int k = 0; k < samples; k++) {
                b.putShort((short) (800 * Math.sin(2 * Math.PI * 440 * k / rate)));
            }
            all = b.array();
            type = "audio/wav";
        }
        String range = req.header("range");
        ApiServer.Raw r;
        if (range != null && range.startsWith("bytes=")) {
            String[] p = range.substring(6).split("-", -1);
            int from = Integer.parseInt(p[0].trim());
            int to = p.length > 1 && !p[1].trim().isEmpty() ? Math.min(Integer.parseInt(p[1].trim()), all.length - 1) : all.length - 1;
            if (from >= all.length) {
                r = new ApiServer.Raw(416, null, null);
                r.headers.put("Content-Range", "bytes */" + all.length);
                return r;
            }
            r = new ApiServer.Raw(206, type, java.util.Arrays.copyOfRange(all, from, to + 1));
            r.headers.put("Content-Range", "bytes " + from + "-" + to + "/" + all.length);
        } else {
            r = new ApiServer.Raw(200, type, all);
        }
        r.headers.put("Accept-Ranges", "bytes");
        return r;
    }

    /** A plain solid picture whose colour comes from its name. */
    static ApiServer.Raw png(String name, int width) throws IOException {
        int w = Math.max(16, Math.min(width, 1280));
        BufferedImage img = new BufferedImage(w, w * 9 / 16, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xffff) / 65535f, 0.45f, 0.75f));
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        ApiServer.Raw r = new ApiServer.Raw(200, "image/png", out.toByteArray());
        r.headers.put("Cache-Control", "max-age=3600");
        return r;
    }
}
