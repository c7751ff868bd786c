/*
 * Part of the backend stand-in (see ApiServer): instruments, prices and snapshots of each type,
 * index top/flop and constituents, market lists, search, favourites and grid quotes, brokers,
 * sentiment votes, most traded, buzz, and the protobuf chart data built from the price history.
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static apiserver.Models.arr;
import static apiserver.Models.num;
import static apiserver.Models.o;
import static apiserver.Models.pct;
import static apiserver.Models.price;
import static apiserver.Models.quote;
import static apiserver.Models.signed;
import static apiserver.Models.str;

final class MarketRoutes {
    private final ApiServer api;
    private final Store store;
    /** Sentiment votes per instrument id: [time, option, voter]. */
    final Map<String, List<String[]>> votes = new ConcurrentHashMap<>();
    /** Trending actions counted per "TYPE:value|ACTION". */
    final Map<String, Integer> trending = new ConcurrentHashMap<>();
    static final long VOTE_WAIT = 3_600_000L;

    MarketRoutes(ApiServer api) {
        this.api = api;
        this.store = api.store;
        JsonObject seed = store.content.getAsJsonObject("sentimentSeed");
        for (String isin : seed.keySet()) {
            List<String[]> list = new ArrayList<>();
            long t = System.currentTimeMillis() - 2 * 86_400_000L;
            for (int k = 0; k < seed.getAsJsonArray(isin).get(0).getAsInt(); k++) {
                list.add(new String[]{String.valueOf(t), "BULLISH", "seed" + k});
            }
            for (int k = 0; k < seed.getAsJsonArray(isin).get(1).getAsInt(); k++) {
                list.add(new String[]{String.valueOf(t), "BEARISH", "seedb" + k});
            }
            votes.put(store.inst(isin).id, list);
        }
    }

    /** The instrument of a request's IDENTIFIER_VALUE (required). */
    Store.Inst inst(ApiServer.Req req) {
        return store.inst(req.need("IDENTIFIER_VALUE"));
    }

    /** A snapshot: quote, quotes per trading place, chart links, colours and ad settings. */
    JsonObject snapshot(Store.Inst i, ApiServer.Req req) {
        int m = i.market(req.q("CODE_MARKET"));
        return o("TYPE", "SNAPSHOT", "QUOTE", quote(i, m, req), "QUOTE_LIST", Models.quoteList(i, req), "CHART", chart(i, m, req),
                "COLORS", o("TYPE", "COLORS", "BENCHMARKS", arr("#1E88E5", "#F4511E", "#43A047")),
                "AD_MODEL", o("TYPE", "AD", "DFP_ENABLED", false, "DFP_KEYWORD", i.group().toLowerCase(), "CONTENT_TYPE", "dossier"));
    }

    JsonObject chart(Store.Inst i, int m, ApiServer.Req req) {
        JsonObject c = o("TYPE", "CHART", "TITLE", i.name, "CODE_MARKET", i.markets.get(m)[0], "DEFAULT_PERIOD", "D1",
                "REASONABLE_PERIODS", arr("D1", "W1", "M1", "M3", "M6", "Y1", "Y5", "MAX"),
                "IDENTIFIER", Models.identifier(i, req), "INSTRUMENT", Models.instrument(i, req), "PRICE", price(i, m, req));
        for (String p : new String[]{"D1", "W1", "M1", "M3", "M6", "Y1", "Y5", "MAX"}) {
            c.addProperty(p, req.base() + "/chart/" + i.markets.get(m)[1] + "/" + p + ".png");
        }
        c.addProperty("INTRADAY", c.get("D1").getAsString());
        c.addProperty("WEEK", c.get("W1").getAsString());
        c.addProperty("HIST", c.get("Y1").getAsString());
        return c;
    }

    /** Constituents of an index (instruments naming it as their index). */
    List<Store.Inst> constituents(Store.Inst index) {
        List<Store.Inst> out = new ArrayList<>();
        for (Store.Inst i : store.byIsin.values()) {
            if (index.isin.equals(i.s("index"))) {
                out.add(i);
            }
        }
        return out;
    }

    static double change(Store.Inst i) {
        return (i.last() / i.prev() - 1) * 100;
    }

    JsonObject topFlopInfo(Store.Inst index, List<Store.Inst> cons, ApiServer.Req req) {
        int top = 0, flop = 0;
        double min = 0, max = 0;
        for (Store.Inst c : cons) {
            double ch = change(c);
            top += ch > 0 ? 1 : 0;
            flop += ch < 0 ? 1 : 0;
            min = Math.min(min, ch);
            max = Math.max(max, ch);
        }
        int position = 0;
        for (Store.Inst c : cons) {
            position += change(c) > change(index) ? 1 : 0;
        }
        return o("TYPE", "TOP_FLOP_INFO", "MIN_VALUE", Fmt.round(min, 2), "MAX_VALUE", Fmt.round(max, 2), "NUMBER_CONSTITUENTS", cons.size(),
                "NUMBER_TOP", top, "NUMBER_FLOP", flop, "NUMBER_EQUAL", cons.size() - top - flop,
                "INSTRUMENT", Models.instrument(index, req), "BENCHMARK_PRICE", price(index, 0, req), "BENCHMARK_POSITION", position);
    }

    JsonObject topFlop(Store.Inst index, ApiServer.Req req) {
        List<Store.Inst> cons = constituents(index);
        cons.sort(Comparator.comparingDouble(c -> -change(c)));
        JsonArray tops = new JsonArray(), flops = new JsonArray();
        for (Store.Inst c : cons) {
            if (change(c) >= 0) {
                tops.add(price(c, 0, req));
            }
        }
        for (int k = cons.size() - 1; k >= 0; k--) {
            if (change(cons.get(k)) < 0) {
                flops.add(price(cons.get(k), 0, req));
            }
        }
        return o("TYPE", "TOP_FLOP", "TOP_FLOP_INFO", topFlopInfo(index, cons, req), "TOPS", tops, "FLOPS", flops,
                "AD_MODEL", o("TYPE", "AD", "DFP_ENABLED", false));
    }

    /** The product block of the explore/news APIs. */
    JsonObject product(Store.Inst i, ApiServer.Req req) {
        String logo = req.base() + "/img/logo-" + i.symbol + ".png";
        return o("id", Integer.parseInt(i.id), "isin", i.isin, "wkn", i.wkn, "name", i.name, "type", i.type,
                "companyId", Integer.parseInt(i.id), "issuerId", 0,
                "urlCompanyLogoSmall", logo + "?w=64", "urlCompanyLogoMedium", logo + "?w=128", "urlCompanyLogoLarge", logo + "?w=256",
                "urlInstrumentTypeLogo", req.base() + "/img/type-" + i.type + ".png?w=64",
                "identifier", o("type", i.type, "value", i.id),
                "icon", o("urlCompanyLogoSmall", logo + "?w=64", "urlCompanyLogoMedium", logo + "?w=128", "urlCompanyLogoLarge", logo + "?w=256",
                        "urlInstrumentTypeLogo", req.base() + "/img/type-" + i.type + ".png?w=64"));
    }

    JsonObject instrumentList(List<Store.Inst> list, ApiServer.Req req) {
        JsonArray a = new JsonArray();
        for (Store.Inst i : list) {
            a.add(Models.instrument(i, req));
        }
        return o("INSTRUMENT_LIST", a);
    }

    JsonArray prices(List<Store.Inst> list, ApiServer.Req req) {
        JsonArray a = new JsonArray();
        for (Store.Inst i : list) {
            a.add(price(i, 0, req));
        }
        return a;
    }

    /** Vote results for an instrument id, counting votes since the given number of days (0: all). */
    JsonObject voteResult(String id, int sinceDays, String voter) {
        long from = sinceDays > 0 ? System.currentTimeMillis() - sinceDays * 86_400_000L : 0;
        int bull = 0, bear = 0;
        Long mine = null;
        for (String[] v : votes.getOrDefault(id, List.of())) {
            if (Long.parseLong(v[0]) >= from) {
                bull += "BULLISH".equals(v[1]) ? 1 : 0;
                bear += "BEARISH".equals(v[1]) ? 1 : 0;
            }
            if (voter != null && voter.equals(v[2])) {
                mine = Long.parseLong(v[0]);
            }
        }
        return o("votes", arr(o("option", "BULLISH", "count", bull), o("option", "BEARISH", "count", bear)),
                "timeLastVote", mine, "timeNextVote", mine == null ? null : mine + VOTE_WAIT);
    }

    JsonObject sentimentEntry(Store.Inst i, double pctBull, int bull, int total, ApiServer.Req req) {
        return o("instrumentModel", Models.instrument(i, req), "product", product(i, req), "percentage", Fmt.round(pctBull / 100, 3),
                "votes", bull, "totalVotes", total);
    }

    /** Share of the instruments' trades in all portfolios (buys and sells), seeded by content.json. */
    JsonArray mostTraded(List<Store.Depot> only, ApiServer.Req req) {
        Map<String, int[]> counts = new java.util.LinkedHashMap<>();
        JsonObject seed = store.content.getAsJsonObject("mostTradedSeed");
        if (only == null) {
            for (String isin : seed.keySet()) {
                counts.put(isin, new int[]{seed.getAsJsonArray(isin).get(0).getAsInt(), seed.getAsJsonArray(isin).get(1).getAsInt()});
            }
        }
        List<Store.Depot> depots = new ArrayList<>();
        if (only != null) {
            depots.addAll(only);
        } else {
            for (Store.Account a : store.accounts.values()) {
                depots.addAll(a.portfolios);
            }
        }
        for (Store.Depot d : depots) {
            for (Store.Tx t : d.transactions) {
                if (t.pos != null && t.pos.inst != null && ("BUY".equals(t.kind) || "SELL".equals(t.kind))) {
                    counts.computeIfAbsent(t.pos.inst.isin, k -> new int[2])["BUY".equals(t.kind) ? 0 : 1]++;
                }
            }
        }
        List<Map.Entry<String, int[]>> list = new ArrayList<>(counts.entrySet());
        list.sort(Comparator.comparingInt(e -> -(e.getValue()[0] + e.getValue()[1])));
        JsonArray out = new JsonArray();
        int pos = 0;
        for (Map.Entry<String, int[]> e : list) {
            Store.Inst i = store.inst(e.getKey());
            int total = e.getValue()[0] + e.getValue()[1];
            out.add(o("instrument", Models.instrument(i, req), "actualPosition", ++pos, "product", product(i, req), "positionsChange", 0,
                    "buyingPercentage", Math.round(100.0 * e.getValue()[0] / total), "sellingPercentage", Math.round(100.0 * e.getValue()[1] / total)));
        }
        return out;
    }

    /** The chart series of an instrument at one trading place for a period: [millis, value] pairs. */
    List<double[]> series(Store.Inst i, int m, String period) {
        List<double[]> out = new ArrayList<>();
        double f = i.factor(m);
        int n = i.closes.length;
        if ("1D".equals(period) || "D1".equals(period)) {
            long close = i.day(n - 1);
            long open = close - 510 * 60_000L;
            long end = Math.min(System.currentTimeMillis(), close);
            if (end <= open) {
                end = close;
            }
            double first = i.prev() + (i.last() - i.prev()) * 0.35, last = i.last();
            double amp = Math.abs(last - first) * 0.3 + last * 0.002;
            for (long t = open; t < end; t += 5 * 60_000L) {
                double x = (t - open) / (double) (end - open);
                out.add(new double[]{t, (first + (last - first) * x + amp * Math.sin(9 * x) * (1 - x)) * f});
            }
            out.add(new double[]{end, last * f});
            return out;
        }
        int count = switch (period) {
            case "1W", "W1" -> 6;
            case "1M", "M1" -> 22;
            case "3M", "M3" -> 64;
            case "6M", "M6", "1Y", "Y1", "5Y", "Y5", "MAX" -> n;
            default -> throw new ApiServer.Fail(400, "Unbekannter Zeitraum " + period);
        };
        for (int k = Math.max(0, n - count); k < n; k++) {
            out.add(new double[]{i.day(k), i.closes[k] * f});
        }
        return out;
    }

    /** ChartDataProto.ChartData bytes (fields: idNotation 1, idInstrument 2, chartPeriod 3, value 4, eod 5, openingTime 6, closingTime 7). */
    static byte[] chartProto(String notation, String instrument, String period, List<double[]> points, double eod, long open, long close) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        out.writeString(1, notation);
        out.writeString(2, instrument);
        out.writeString(3, period);
        for (double[] p : points) {
            ByteArrayOutputStream vb = new ByteArrayOutputStream();
            CodedOutputStream v = CodedOutputStream.newInstance(vb);
            v.writeByteArray(1, timestamp((long) p[0]));
            v.writeDouble(2, Fmt.round(p[1], 4));
            v.flush();
            out.writeByteArray(4, vb.toByteArray());
        }
        out.writeDouble(5, Fmt.round(eod, 4));
        out.writeByteArray(6, timestamp(open));
        out.writeByteArray(7, timestamp(close));
        out.flush();
        return bytes.toByteArray();
    }

    private static byte[] timestamp(long millis) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        CodedOutputStream t = CodedOutputStream.newInstance(b);
        t.writeInt64(1, Math.floorDiv(millis, 1000));
        t.writeInt32(2, (int) Math.floorMod(millis, 1000) * 1_000_000);
        t.flush();
        return b.toByteArray();
    }

    void routes() {
        api.get("/v1/identifier/instrument", req -> o("INSTRUMENT", Models.instrument(inst(req), req)));
        ApiServer.Handler priceH = req -> o("PRICE", price(inst(req), req));
        api.get("/v1/identifier/price", priceH);
        api.get("/v1/poll/identifier/price", priceH);
        api.get("/v1/instrument/performance", req -> o("PERFORMANCE", Models.performance(inst(req))));
        api.get("/v1/instrument/snapshot", req -> snapshot(inst(req), req));
        api.get("/v2/stock/snapshot", req -> {
            Store.Inst i = inst(req);
            JsonObject s = snapshot(i, req);
            s.add("BASE_DATA", o("TYPE", "STOCK_BASE_DATA", "ISIN", i.isin, "WKN", i.wkn, "SYMBOL", i.symbol, "NAME_COMPANY", i.name,
                    "NAME_COUNTRY", i.s("country"), "SECTOR", i.s("branch"), "MARKET_CAP", Fmt.num(i.n("marketCap", 0) / 1e9, 2),
                    "MARKET_CAP_UNIT", "Mrd. " + i.currency));
            JsonObject fd = o("TYPE", "FUNDAMENTAL_DATA");
            String year = String.valueOf(java.time.Year.now().getValue());
            double eps = i.n("eps", 1), dps = i.n("dps", 0);
            fd.add("EPS", arr(o("YEAR", year, "EPS", Fmt.num(eps, 2), "EPS_R", eps, "IS_ESTIMATED", true)));
            fd.add("DPS", arr(o("YEAR", year, "DPS", Fmt.num(dps, 2), "DPS_R", dps, "IS_ESTIMATED", true)));
            fd.add("KGV", arr(o("YEAR", year, "KGV", Fmt.num(i.last() / eps, 2), "KGV_R", Fmt.round(i.last() / eps, 2), "IS_ESTIMATED", true)));
            fd.add("YIELD", arr(o("YEAR", year, "YIELD", Fmt.num(100 * dps / i.last(), 2), "YIELD_R", Fmt.round(100 * dps / i.last(), 2), "IS_ESTIMATED", true)));
            fd.add("EMPLOYEES", arr(o("YEAR", year, "EMPLOYEES", Fmt.num(i.n("employees", 0), 0), "EMPLOYEES_R", (int) i.n("employees", 0), "IS_ESTIMATED", false)));
            s.add("FUNDAMENTAL_DATA", fd);
            s.add("COMPANY_PROFILE", o("TYPE", "COMPANY_PROFILE", "DESCRIPTION", i.s("description")));
            JsonArray owners = new JsonArray();
            if (i.d.has("owners")) {
                for (JsonElement e : i.d.getAsJsonArray("owners")) {
                    double p = e.getAsJsonArray().get(1).getAsDouble();
                    owners.add(o("TYPE", "STOCK_OWNER", "NAME", e.getAsJsonArray().get(0).getAsString(), "PERCENTAGE", Fmt.num(p, 2) + " %", "PERCENTAGE_R", p));
                }
            }
            s.add("OWNERS", owners);
            s.add("WIKIFOLIO_ITEM_LIST", new JsonArray());
            return s;
        });
        api.get("/v2/stock/keyfigure_list", req -> {
            Store.Inst i = inst(req);
            int offset = req.intQ("YEAR_START_OFFSET", 0);
            JsonArray list = new JsonArray();
            int year = java.time.Year.now().getValue() + offset;
            for (int y = year - 2; y <= year + 1; y++) {
                double g = 1 + 0.06 * (y - year);
                double eps = i.n("eps", 1) * g, dps = i.n("dps", 0) * g, turnover = i.n("marketCap", 1e9) * 0.6 * g / 1e6;
                JsonObject e = o("TYPE", "STOCK_KEYFIGURE_ENTRY", "YEAR", String.valueOf(y), "YEAR_R", y, "UNIT", "Mio. " + i.currency,
                        "IS_ESTIMATED", y >= java.time.Year.now().getValue(), "USE_EBT", false);
                num(e, "TURNOVER", turnover, 0);
                num(e, "EBIT", turnover * 0.12, 0);
                num(e, "EBT", turnover * 0.1, 0);
                num(e, "EARNINGS_AFTER_TAX", turnover * 0.075, 0);
                num(e, "EPS", eps, 2);
                num(e, "DPS", dps, 2);
                num(e, "DIV_YIELD", 100 * dps / i.last(), 2);
                num(e, "PRICE_EARNINGS", i.last() / eps, 2);
                num(e, "EBIT_MARGIN", 12, 2);
                num(e, "RETURN_EQUITY", 14.5, 2);
                list.add(e);
            }
            return o("STOCK_KEYFIGURE_ENTRY_LIST", list);
        });
        api.get("/v1/index/snapshot", req -> {
            Store.Inst i = inst(req);
            JsonObject s = snapshot(i, req);
            s.add("BASE_DATA", o("TYPE", "INDEX_BASE_DATA", "NAME", i.name, "NAME_TYPE_INDEX", i.s("nameType"), "ISO_COUNTRY", i.s("country"),
                    "NAME_COUNTRY", i.s("country")));
            s.add("TOP_FLOP_INFO", topFlopInfo(i, constituents(i), req));
            return s;
        });
        api.get("/v1/index/top_flop_list", req -> topFlop(inst(req), req));
        api.get("/v1/fund/snapshot", req -> {
            Store.Inst i = inst(req);
            JsonObject s = snapshot(i, req);
            JsonObject base = o("TYPE", "FUND_BASE_DATA", "WKN", i.wkn, "ISIN", i.isin, "ISO_CURRENCY_FUND", i.currency, "FISCAL_YEAR", "01.01.-31.12.",
                    "VOLUME", Fmt.num(850, 0), "ISO_CURRENCY_VOLUME", "Mio. EUR", "NAME_TYPE_CAPITALISATION", "thesaurierend",
                    "DATE_EMISSION", Fmt.date(i.day(0)), "ISO_COUNTRY", i.s("country"), "NAME_COUNTRY", i.s("country"), "LEGAL_STRUCTURE", "OGAW",
                    "MIN_INITIAL_INVESTMENT", "25,00 EUR", "NAME_TYPE_FUND", i.s("fundType"), "NAME_INVESTMENT_FOCUS", i.s("focus"));
            pct(base, "PERFORMANCE_YTD_PCT", (i.last() / i.closes[0] - 1) * 100);
            s.add("BASE_DATA", base);
            s.add("FEE", o("TYPE", "FUND_FEE", "MAX_PCT_INITIAL_FEE", "5,00 %", "MAX_PCT_MANAGEMENT_FEE", "1,20 %", "TOTAL_EXPENSE_RATIO", i.s("ter"),
                    "MAX_PCT_REDEMPTION_FEE", "0,00 %", "CUSTODIAN_BANK_FEE_PCT", "0,05 %", "EARNING", "0,00", "ISO_CURRENCY_EARNING", i.currency,
                    "DATE_EARNING", Fmt.date(i.day(0))));
            return s;
        });
        api.get("/v1/exchangerate/snapshot", req -> {
            Store.Inst i = inst(req);
            if (!"EXCHANGE_RATE".equals(i.type)) {
                throw new ApiServer.Fail(404, "Kein Wechselkurs: " + i.name);
            }
            JsonObject s = snapshot(i, req);
            s.add("CURRENCY_FROM", Models.currency(i.s("from")));
            s.add("CURRENCY_TO", Models.currency(i.s("to")));
            s.add("PERFORMANCE", Models.performance(i));
            JsonObject inverse = quote(i, 0, req);
            num(inverse, "PRICE", 1 / i.last(), 4);
            num(inverse, "PREVIOUS_LAST", 1 / i.prev(), 4);
            inverse.addProperty("NAME", i.s("to") + " / " + i.s("from"));
            s.add("INVERSE_QUOTE", inverse);
            return s;
        });
        api.get("/v1/derivative/snapshot", req -> derivative(inst(req), req));
        api.get("/v1/instrument/suggestion_list", req -> {
            List<Store.Inst> list = new ArrayList<>();
            for (String v : req.need("IDENTIFIERS").split("\\|")) {
                Store.Inst i = store.find(v.contains(":") ? v.substring(v.indexOf(':') + 1) : v);
                if (i != null) {
                    list.add(i);
                }
            }
            return instrumentList(list, req);
        });
        api.get("/v1/search/instrument_list", req -> instrumentList(store.search(req.need("QUERY")), req));
        api.get("/v1/search/general", req -> {
            String q = req.need("IDENTIFIER_VALUE");
            JsonObject r = o("TYPE", "SEARCH_RESULT", "STOCKS", prices(store.search(q, "STOCK"), req), "INDICES", prices(store.search(q, "INDEX"), req),
                    "FUNDS", prices(store.search(q, "FUND"), req), "ETFS", prices(store.search(q, "ETF"), req), "BONDS", prices(store.search(q, "BOND"), req),
                    "EXCHANGE_RATES", prices(store.search(q, "EXCHANGE_RATE"), req), "COMMODITIES", prices(store.search(q, "COMMODITY"), req),
                    "DERIVATIVES", prices(store.search(q, "DERIVATIVE"), req), "FUTURES", prices(store.search(q, "FUTURE"), req),
                    "ARTICLE_TEASER_LIST", api.news.teasers(api.news.articles(a -> Models.containsIgnoreCase(str(a, "headline") + " " + str(a, "kicker") + " " + str(a, "abstract"), q)), req));
            return o("SEARCH_RESULT", r);
        });
        api.get("/v1/tool/fav_list", req -> favList(req.need("IDENTIFIERS"), req));
        api.get("/v2/tool/grid/instruments", req -> {
            JsonArray list = new JsonArray(), keys = new JsonArray();
            for (JsonElement e : store.content.getAsJsonArray("gridDefaults")) {
                Store.Inst i = store.inst(e.getAsString());
                String key = i.type + ":" + i.id;
                list.add(o("TYPE", "PRICE_KEY", "KEY", key, "PRICE", price(i, 0, req)));
                keys.add(key);
            }
            return o("PRICE_LIST", list, "DEFAULT_KEYS", keys);
        });
        api.get("/v2/broker/broker_list", req -> {
            Store.Inst i = inst(req);
            JsonArray list = new JsonArray();
            for (JsonElement e : store.content.getAsJsonArray("brokers")) {
                JsonObject b = e.getAsJsonObject();
                String web = req.base() + "/web/broker/" + str(b, "code");
                list.add(o("TYPE", "BROKER", "CODE", str(b, "code"), "NAME", str(b, "name"), "NAME_PRODUCT", str(b, "product"),
                        "LOGO", Models.photo(req, "broker-" + str(b, "code"), str(b, "name")),
                        "TRADE_URL_LIST", arr(o("TYPE", "URL", "TARGET", "WEBSITE", "URL", web + "?trade=" + i.isin)),
                        "DEPOT_URL_LIST", arr(o("TYPE", "URL", "TARGET", "WEBSITE", "URL", web + "?depot=1")),
                        "APPSTORE_URL_LIST", arr(o("TYPE", "URL", "TARGET", "ANDROID", "URL", web + "?app=1"))));
            }
            return o("BROKER_LIST", list);
        });
        api.get("/v3/vote/{type}", req -> {
            Store.Inst i = store.inst(req.need("identifier"));
            return voteResult(i.id, req.intQ("since", 0), req.q("userId"));
        });
        api.post("/v3/vote", req -> {
            JsonObject b = req.json();
            if (!b.has("identifier") || !b.has("option")) {
                throw new ApiServer.Fail(400, "identifier und option fehlen");
            }
            String option = b.get("option").getAsString();
            if (!"BULLISH".equals(option) && !"BEARISH".equals(option)) {
                throw new ApiServer.Fail(400, "Unbekannte Option " + option);
            }
            Store.Inst i = store.inst(b.get("identifier").getAsString());
            String voter = b.has("userId") && !b.get("userId").isJsonNull() ? b.get("userId").getAsString() : "anonymous";
            List<String[]> list = votes.computeIfAbsent(i.id, k -> new java.util.concurrent.CopyOnWriteArrayList<>());
            long now = System.currentTimeMillis();
            boolean waiting = false;
            for (String[] v : list) {
                waiting |= voter.equals(v[2]) && now - Long.parseLong(v[0]) < VOTE_WAIT;
            }
            if (!waiting) {
                list.add(new String[]{String.valueOf(now), option, voter});
            }
            return voteResult(i.id, 0, voter);
        });
        api.get("/v3/sentiment/top_flop", req -> sentimentTopFlop(req.intQ("since", 1), req.intQ("threshold", 50), req));
        api.get("/v3/mosttradedstock", req -> mostTraded(null, req));
        api.get("/instrument/api/v1/buzz/alarms", req -> buzzAlarms(req.intQ("limit", 10), req));
        api.post("/{root}/api/v1/trending/track", req -> {
            String key = req.need("identifierType") + ":" + req.need("identifierValue") + "|" + req.need("action");
            trending.merge(key, 1, Integer::sum);
            return null;
        });
        api.get("/v4/chartdata", req -> {
            String notation = req.need("idNotation");
            String period = req.need("chartPeriod");
            Store.Inst i = store.byNotation(notation);
            int m = i.market(notation);
            List<double[]> s = series(i, m, period);
            long close = i.day(i.closes.length - 1);
            double eod = "1D".equals(period) ? i.prev() * i.factor(m) : s.get(0)[1];
            return chartProto(notation, i.id, period, s, eod, close - 510 * 60_000L, close);
        });
        api.get("/chart/{notation}/{period}", req -> {
            Store.Inst i = store.byNotation(req.vars.get("notation"));
            return NewsRoutes.png("chart-" + i.isin, 640);
        });

        // Legacy org.json requests (net/Source).
        api.get("/v1/index/constituent_list", req -> {
            Store.Inst i = inst(req);
            return o("PRICE_LIST", prices(constituents(i), req), "INSTRUMENT_LIST", instrumentList(constituents(i), req).get("INSTRUMENT_LIST"));
        });
        api.get("/v1/market/overview_price_list", req -> {
            JsonArray segments = new JsonArray();
            JsonObject def = store.content.getAsJsonObject("marketSegments");
            for (String seg : def.keySet()) {
                List<Store.Inst> list = new ArrayList<>();
                for (JsonElement e : def.getAsJsonArray(seg)) {
                    list.add(store.inst(e.getAsString()));
                }
                segments.add(o("TYPE", "MARKET_SEGMENT_PRICE", "SEGMENT_TYPE", seg, "PRICE_LIST", prices(list, req),
                        "TEASER_PHOTO", Models.photo(req, "market-" + seg.toLowerCase(), seg)));
            }
            return o("MARKET_SEGMENT_PRICE_LIST", segments);
        });
        api.get("/v1/instrument/chart_analysis", req -> {
            Store.Inst i = inst(req);
            int m = i.market(req.q("CODE_MARKET"));
            return o("CHART", chart(i, m, req), "QUOTE", quote(i, m, req), "INSTRUMENT", Models.instrument(i, req));
        });
        // Product finder: search configurations (forms whose choices carry query parameters) and results.
        for (String kind : new String[]{"stock", "bond", "etf", "certificate", "warrant"}) {
            api.get("/v1/search/" + kind + "/config", req -> o("CONFIGURATION", searchConfigs(kind, null), "PREMIUM_CONFIGURATION", new JsonArray()));
        }
        api.get("/v1/search/fund/fund_only_config", req -> o("CONFIGURATION", searchConfigs("fund", null), "PREMIUM_CONFIGURATION", new JsonArray()));
        api.get("/v1/search/stock", req -> {
            List<Store.Inst> list = filter(req, "STOCK");
            if ("MARKET_CAP".equals(req.q("SORT"))) {
                list.sort(Comparator.comparingDouble(i -> -i.n("marketCap", 0)));
            } else {
                list.sort(Comparator.comparingDouble(i -> -(i.last() / i.closes[0])));
            }
            JsonArray out = new JsonArray();
            for (Store.Inst i : list) {
                JsonObject k = o("MARKET_CAP", Fmt.num(i.n("marketCap", 0) / 1e9, 2) + " Mrd.", "PER", Fmt.num(i.last() / i.n("eps", 1), 2),
                        "DIV_YIELD", Fmt.num(100 * i.n("dps", 0) / i.last(), 2) + " %", "PRICE_BOOK", Fmt.num(2.1, 2), "VOLATILITY_250D", "24,10 %",
                        "VOLUME_4W", Fmt.num(i.n("volume", 0) * 20, 0));
                out.add(o("TYPE", "STOCK", "QUOTE", quote(i, 0, req), "KEY_FIGURES", k));
            }
            return o("STOCK_LIST", out);
        });
        api.get("/v1/search/fund", req -> {
            JsonArray out = new JsonArray();
            for (Store.Inst i : filter(req, "FUND", "ETF")) {
                out.add(o("TYPE", "FUND", "QUOTE", quote(i, 0, req), "KEY_FIGURES", o("PERFORMANCE_PCT_1_YEAR", Fmt.pct((i.last() / i.closes[0] - 1) * 100),
                        "VOLATILITY_1Y", "12,40 %", "SHARPE_RATIO_1Y", "0,85", "MAX_PCT_INITIAL_FEE", "ETF".equals(i.type) ? "0,00 %" : "5,00 %")));
            }
            return o("FUND_LIST", out);
        });
        api.get("/v1/search/bond", req -> {
            JsonArray out = new JsonArray();
            for (Store.Inst i : filter(req, "BOND")) {
                out.add(o("TYPE", "BOND", "QUOTE", quote(i, 0, req), "KEY_FIGURES", o("COUPON", Fmt.num(i.n("coupon", 0), 2) + " %",
                        "DATE_MATURITY", i.s("maturity"), "YIELD_TO_MATURITY", Fmt.num(i.n("coupon", 0) * 100 / i.last(), 2) + " %",
                        "NAME_TYPE_BOND", i.s("issuer").startsWith("Bundes") ? "Staatsanleihe" : "Unternehmensanleihe")));
            }
            return o("BOND_LIST", out);
        });
        api.get("/v1/search/derivative", req -> {
            JsonArray out = new JsonArray();
            for (Store.Inst i : filter(req, "DERIVATIVE")) {
                out.add(o("TYPE", "DERIVATIVE", "QUOTE", quote(i, 0, req), "KEY_FIGURES", derivative(i, req).get("KEY_FIGURES"),
                        "PROSPECT_URL", req.base() + "/web/prospect/" + i.id));
            }
            String u = req.q("ID_INSTRUMENT_UNDERLYING");
            return o("DERIVATIVE_LIST", out, "UNDERLYING", u == null ? null : price(store.inst(u), 0, req));
        });
        // Partner section: wikifolio certificates, their holdings, trades and comments.
        api.get("/v1/customer/wikifolio/snapshot", req -> {
            Store.Inst w = inst(req);
            if (!w.d.has("wikifolio")) {
                throw new ApiServer.Fail(404, "Kein wikifolio: " + w.name);
            }
            JsonObject s = derivative(w, req);
            s.add("WIKIFOLIO_DATA", o("TYPE", "WIKIFOLIO_DATA", "WIKIFOLIO", wikifolio(w, req), "WIKIFOLIO_COMMENT_LIST", wikifolioComments(List.of(w), req),
                    "WIKIFOLIO_TRADE_LIST", wikifolioTrades(List.of(w), null, req)));
            return s;
        });
        api.get("/v1/customer/wikifolio/microsite", req -> {
            List<Store.Inst> all = wikifolios(null);
            JsonArray top = new JsonArray(), perf = new JsonArray(), sum = new JsonArray();
            all.sort(Comparator.comparingDouble(w -> -(w.last() / w.closes[0])));
            all.forEach(w -> top.add(wikifolio(w, req)));
            all.sort(Comparator.comparingDouble(w -> -(w.last() / w.close(w.closes.length - 21))));
            all.forEach(w -> perf.add(wikifolio(w, req)));
            all.sort(Comparator.comparingDouble(w -> -w.d.getAsJsonObject("wikifolio").get("investments").getAsDouble()));
            all.forEach(w -> sum.add(wikifolio(w, req)));
            return o("TOP_WIKIFOLIOS", top, "PERFORMANCE_1M", perf, "SUM_INVESTMENTS", sum,
                    "WIKIFOLIO_TRADE_LIST", wikifolioTrades(all, null, req), "WIKIFOLIO_COMMENT_LIST", wikifolioComments(all, req));
        });
        api.get("/v1/customer/wikifolio/matching_products", req -> {
            Store.Inst u = inst(req);
            List<Store.Inst> list = wikifolios(u);
            JsonArray ws = new JsonArray();
            list.forEach(w -> ws.add(wikifolio(w, req)));
            return o("WIKIFOLIO_LIST", ws, "WIKIFOLIO_TRADE_LIST", wikifolioTrades(list, u, req), "WIKIFOLIO_COMMENT_LIST", wikifolioComments(list, req));
        });
        api.get("/v1/instrument/product_list", req -> {
            Store.Inst i = inst(req);
            JsonArray products = new JsonArray();
            boolean any = false;
            for (Store.Inst d : store.byIsin.values()) {
                any |= i.isin.equals(d.s("underlying"));
            }
            if (any) {
                products.add(o("TYPE", "CERTIFICATE_CONFIG", "CONFIGURATION", searchConfigs("certificate", i)));
                products.add(o("TYPE", "WARRANT_CONFIG", "CONFIGURATION", searchConfigs("warrant", i)));
            }
            return o("INSTRUMENT", Models.instrument(i, req), "PRODUCT_LIST", products);
        });
        api.get("/v1/tool/widget/price_list", req -> o("PRICE_LIST", prices(gridInstruments(), req)));
        api.get("/v1/tool/widget/news_list", req -> o("ARTICLE_TEASER_LIST", api.news.teasers(api.news.articles(a -> true), req)));
        api.get("/v1/test/random_price_list", req -> o("PRICE_LIST", prices(new ArrayList<>(store.byIsin.values()), req)));
        api.get("/v1/test/mixed_teaser_list", req -> o("MIXED_TEASER_LIST", api.news.teasers(api.news.all(), req)));
    }

    JsonObject buzzAlarms(int limit, ApiServer.Req req) {
        JsonArray alarms = new JsonArray();
        long now = System.currentTimeMillis() / 1000;
        for (JsonElement e : store.content.getAsJsonArray("buzz")) {
            JsonObject b = e.getAsJsonObject();
            if (alarms.size() >= limit) {
                break;
            }
            Store.Inst i = store.inst(str(b, "isin"));
            alarms.add(o("buzz", b.get("buzz").getAsDouble(), "buzzLabel", Fmt.num(b.get("buzz").getAsDouble(), 0) + " %",
                    "expiresAt", now + 86400, "expiresAtISODate", Fmt.iso((now + 86400) * 1000), "updatedAt", now - 600,
                    "updatedAtISODate", Fmt.iso((now - 600) * 1000), "isExpired", false, "sentiment", b.get("sentiment").getAsInt(),
                    "stockpulseId", Integer.parseInt(i.id), "stockpulseTitleName", i.name, "product", product(i, req),
                    "identifiers", arr(o("TYPE", i.type, "VALUE", i.id, "DESCRIPTION", i.name, "isin", i.isin, "name", i.name, "wkn", i.wkn,
                            "identifier", Models.identifier(i, req)))));
        }
        return o("alarms", alarms, "timestamp", now, "cardId", 0);
    }

    /** Wikifolios, optionally only those holding an underlying. */
    List<Store.Inst> wikifolios(Store.Inst underlying) {
        List<Store.Inst> out = new ArrayList<>();
        for (Store.Inst w : store.byIsin.values()) {
            if (w.d.has("wikifolio") && (underlying == null || w.d.getAsJsonObject("wikifolio").get("holdings").toString().contains("\"" + underlying.isin + "\""))) {
                out.add(w);
            }
        }
        return out;
    }

    JsonObject wikifolio(Store.Inst w, ApiServer.Req req) {
        JsonObject wf = w.d.getAsJsonObject("wikifolio");
        JsonObject o = Models.instrument(w, req);
        o.addProperty("TYPE", "WIKIFOLIO");
        o.addProperty("NAME_WIKIFOLIO", w.name);
        o.addProperty("NAME_TRADER", str(wf, "trader"));
        o.addProperty("DESCRIPTION", str(wf, "description"));
        o.addProperty("UNIT_WIKIFOLIO", "EUR");
        o.addProperty("UNIT_SHORT_WIKIFOLIO", "€");
        num(o, "CASH", wf.get("cash").getAsDouble(), 2);
        pct(o, "PERFORMANCE_TOTAL", (w.last() / w.closes[0] - 1) * 100);
        pct(o, "PERFORMANCE_1Y", (w.last() / w.closes[0] - 1) * 100);
        pct(o, "PERFORMANCE_4W", (w.last() / w.close(w.closes.length - 21) - 1) * 100);
        pct(o, "PERFORMANCE_WIKIFOLIO", (w.last() / w.prev() - 1) * 100);
        num(o, "SUM_INVESTMENTS", wf.get("investments").getAsDouble(), 0);
        JsonArray holdings = new JsonArray();
        double total = 0;
        for (JsonElement h : wf.getAsJsonArray("holdings")) {
            Store.Inst u = store.inst(h.getAsJsonArray().get(0).getAsString());
            total += h.getAsJsonArray().get(1).getAsDouble() * u.last();
        }
        for (JsonElement h : wf.getAsJsonArray("holdings")) {
            Store.Inst u = store.inst(h.getAsJsonArray().get(0).getAsString());
            double n = h.getAsJsonArray().get(1).getAsDouble(), value = n * u.last();
            JsonObject q = quote(u, 0, req);
            q.addProperty("TYPE", "WIKIFOLIO_UNDERLYING");
            num(q, "NUMBER_SHARES", n, 0);
            num(q, "VALUE_ABS", value, 2);
            pct(q, "VALUE_PCT", 100 * value / total);
            signed(q, "GAIN_ABS", n * (u.last() - u.closes[0]), 2);
            pct(q, "GAIN_REL", (u.last() / u.closes[0] - 1) * 100);
            holdings.add(q);
        }
        o.add("WIKIFOLIO_UNDERLYING_LIST", holdings);
        num(o, "SUM_PORTFOLIO", total, 2);
        return o;
    }

    JsonArray wikifolioTrades(List<Store.Inst> list, Store.Inst only, ApiServer.Req req) {
        JsonArray out = new JsonArray();
        for (Store.Inst w : list) {
            int k = 0;
            for (JsonElement h : w.d.getAsJsonObject("wikifolio").getAsJsonArray("holdings")) {
                Store.Inst u = store.inst(h.getAsJsonArray().get(0).getAsString());
                if (only != null && only != u) {
                    continue;
                }
                int day = Math.max(0, u.closes.length - 3 - 7 * k++);
                long t = u.day(day);
                JsonObject o = o("TYPE", "WIKIFOLIO_TRADE", "INSTRUMENT_WIKIFOLIO", Models.instrument(w, req), "INSTRUMENT_UNDERLYING", Models.instrument(u, req),
                        "DATETIME_EXECUTION", Fmt.fullDatetime(t), "DATETIME_EXECUTION_R", (double) t, "DATETIME_CREATION", Fmt.fullDatetime(t),
                        "DATETIME_CREATION_R", (double) t, "PRICE_EXECUTION", Fmt.num(u.close(day)), "NUMBER_SHARES", Fmt.num(h.getAsJsonArray().get(1).getAsDouble(), 0),
                        "UNIT", Store.unit(u.currency), "UNIT_SHORT", Store.unitShort(u.currency), "ID_TYPE_ORDER", 1, "CODE_TYPE_ORDER", "ORDER_BUY_QUOTE",
                        "NAME_TRADER", str(w.d.getAsJsonObject("wikifolio"), "trader"));
                out.add(o);
            }
        }
        return out;
    }

    JsonArray wikifolioComments(List<Store.Inst> list, ApiServer.Req req) {
        JsonArray out = new JsonArray();
        for (Store.Inst w : list) {
            JsonObject wf = w.d.getAsJsonObject("wikifolio");
            Store.Inst u = store.inst(wf.getAsJsonArray("holdings").get(0).getAsJsonArray().get(0).getAsString());
            long t = w.day(w.closes.length - 2);
            out.add(o("TYPE", "WIKIFOLIO_COMMENT", "INSTRUMENT_WIKIFOLIO", Models.instrument(w, req), "INSTRUMENT_UNDERLYING", Models.instrument(u, req),
                    "DATETIME_CREATION", Fmt.fullDatetime(t), "DATETIME_CREATION_R", (double) t, "NAME_TRADER", str(wf, "trader"), "COMMENT", str(wf, "description")));
        }
        return out;
    }

    /** Search configurations from content.json; an underlying adds its ID_INSTRUMENT_UNDERLYING parameter. */
    JsonArray searchConfigs(String kind, Store.Inst underlying) {
        JsonArray out = new JsonArray();
        for (JsonElement e : store.content.getAsJsonObject("searchConfigs").getAsJsonArray(kind)) {
            JsonObject c = e.getAsJsonObject();
            JsonArray params = new JsonArray();
            if (c.has("params")) {
                for (JsonElement p : c.getAsJsonArray("params")) {
                    params.add(o("NAME", p.getAsJsonArray().get(0), "VALUE", p.getAsJsonArray().get(1)));
                }
            }
            if (underlying != null) {
                params.add(o("NAME", "ID_INSTRUMENT_UNDERLYING", "VALUE", underlying.id));
            }
            JsonArray forms = new JsonArray();
            for (JsonElement f : c.getAsJsonArray("forms")) {
                JsonArray fa = f.getAsJsonArray(), group = new JsonArray();
                for (JsonElement choice : fa.get(2).getAsJsonArray()) {
                    String value = choice.getAsJsonArray().get(1).getAsString();
                    group.add(o("TYPE", "GROUP_ITEM", "DESCRIPTION", choice.getAsJsonArray().get(0), "IS_DEFAULT", group.size() == 0,
                            "QUERY_PARAMETERS", value.isEmpty() ? new JsonArray() : arr(o("NAME", fa.get(1), "VALUE", value))));
                }
                forms.add(o("TYPE", "FORM_ITEM", "DESCRIPTION", fa.get(0), "GROUPS", arr(o("TYPE", "GROUP", "DESCRIPTION", fa.get(0), "GROUP", group))));
            }
            out.add(o("TYPE", "SEARCH_CONFIGURATION", "DESCRIPTION", str(c, "description"), "QUERY_PARAMETERS", params, "FORM_ITEMS", forms));
        }
        return out;
    }

    /** Instruments of the groups that match every filter parameter of a product-finder request. */
    List<Store.Inst> filter(ApiServer.Req req, String... groups) {
        List<Store.Inst> out = new ArrayList<>();
        for (Store.Inst i : store.search("", groups)) {
            String issuerGroup = i.s("issuer") == null || !store.content.getAsJsonObject("issuerGroups").has(i.s("issuer")) ? ""
                    : store.content.getAsJsonObject("issuerGroups").get(i.s("issuer")).getAsString();
            Store.Inst u = i.s("underlying") == null ? null : store.inst(i.s("underlying"));
            boolean ok = match(req, "ID_COUNTRY", i.s("country")) && match(req, "ID_BRANCH", i.s("branch"))
                    && match(req, "ID_TYPE_FUND", i.type) && match(req, "ID_INVESTMENT_FOCUS", i.s("focus"))
                    && match(req, "ID_TYPE_BOND", "BOND".equals(i.type) ? (i.s("issuer").startsWith("Bundes") ? "STATE" : "CORPORATE") : null)
                    && match(req, "ID_CATEGORY_APPLICATION", i.s("category")) && match(req, "ID_GROUP_ISSUER", issuerGroup)
                    && (req.q("ID_INSTRUMENT_UNDERLYING") == null || u != null && (u.id.equals(req.q("ID_INSTRUMENT_UNDERLYING")) || u.isin.equals(req.q("ID_INSTRUMENT_UNDERLYING"))));
            if (ok) {
                out.add(i);
            }
        }
        return out;
    }

    private static boolean match(ApiServer.Req req, String key, String value) {
        String want = req.q(key);
        return want == null || want.equalsIgnoreCase(String.valueOf(value));
    }

    private List<Store.Inst> gridInstruments() {
        List<Store.Inst> list = new ArrayList<>();
        for (JsonElement e : store.content.getAsJsonArray("gridDefaults")) {
            list.add(store.inst(e.getAsString()));
        }
        return list;
    }

    /** Quotes, teasers and portfolios for "TYPE:value|…" identifiers; unknown ones are left out. */
    JsonObject favList(String identifiers, ApiServer.Req req) {
        JsonArray items = new JsonArray();
        for (String v : identifiers.split("\\|")) {
            int c = v.indexOf(':');
            if (c < 0) {
                continue;
            }
            String type = v.substring(0, c), value = v.substring(c + 1);
            if (List.of("NEWS", "F_NEWS", "F_VIDEONEWS").contains(type)) {
                try {
                    JsonObject t = Models.teaser(store, api.news.entry(value), req);
                    items.add(t);
                } catch (ApiServer.Fail f) {
                    // unknown article: left out
                }
            } else if ("PORTFOLIO".equals(type)) {
                Store.Account a = req.optUser();
                if (a != null) {
                    for (Store.Depot d : a.portfolios) {
                        if (d.name.equals(value) || d.id.equals(value)) {
                            items.add(DepotRoutes.portfolioModel(api, d, req));
                        }
                    }
                }
            } else {
                Store.Inst i = store.find(value);
                if (i != null) {
                    JsonObject q = quote(i, 0, req);
                    q.getAsJsonObject("IDENTIFIER").addProperty("TYPE", type);
                    q.getAsJsonObject("IDENTIFIER").addProperty("VALUE", value);
                    items.add(q);
                }
            }
        }
        return o("ITEM_LIST", items);
    }

    JsonObject sentimentTopFlop(int sinceDays, int threshold, ApiServer.Req req) {
        List<Object[]> rows = new ArrayList<>();
        int all = 0;
        for (Map.Entry<String, List<String[]>> e : votes.entrySet()) {
            JsonObject r = voteResult(e.getKey(), sinceDays, null);
            int bull = r.getAsJsonArray("votes").get(0).getAsJsonObject().get("count").getAsInt();
            int bear = r.getAsJsonArray("votes").get(1).getAsJsonObject().get("count").getAsInt();
            all += bull + bear;
            if (bull + bear > 0) {
                rows.add(new Object[]{store.inst(e.getKey()), 100.0 * bull / (bull + bear), bull, bull + bear});
            }
        }
        rows.sort(Comparator.comparingDouble(r -> -(double) r[1]));
        JsonArray tops = new JsonArray(), flops = new JsonArray();
        for (Object[] r : rows) {
            JsonObject entry = sentimentEntry((Store.Inst) r[0], (double) r[1], (int) r[2], (int) r[3], req);
            if ((double) r[1] >= threshold) {
                tops.add(entry);
            } else {
                flops.add(entry);
            }
        }
        long now = System.currentTimeMillis();
        return o("tops", tops, "flops", flops, "startDate", Fmt.iso(now - Math.max(1, sinceDays) * 86_400_000L), "endDate", Fmt.iso(now), "totalVotes", all);
    }

    JsonObject derivative(Store.Inst i, ApiServer.Req req) {
        if (!"DERIVATIVE".equals(i.group()) && !"FUTURE".equals(i.type)) {
            throw new ApiServer.Fail(404, "Kein Derivat: " + i.name);
        }
        JsonObject s = snapshot(i, req);
        int m = i.market(req.q("CODE_MARKET"));
        Store.Inst u = i.s("underlying") == null ? null : store.inst(i.s("underlying"));
        JsonObject k = o("TYPE", "KEY_FIGURES", "ISSUER", i.s("issuer") == null ? "" : i.s("issuer"), "NAME_PRODUCT_ISSUER", i.name,
                "CATEGORY", i.s("category"), "TYPE_SETTLEMENT", "CASH", "COVER_RATIO", "0,1", "DATE_MATURITY", i.s("maturity"),
                "DATE_LAST_TRADING_DAY", i.s("maturity"), "DATE_EMISSION", Fmt.date(i.day(0)), "DESCRIPTION", i.name,
                "DERIVATIVE_TYPES", i.d.has("derivativeTypes") ? i.d.get("derivativeTypes") : new JsonArray(),
                "SPREAD", Fmt.num(i.last() * 0.002, 3), "SPREAD_UNIT", Store.unit(i.currency), "SPREAD_PCT", "0,20 %",
                "BARRIER_HIT", false, "KNOCKOUT_THRESHOLD_HIT", false);
        if (u != null) {
            k.addProperty("PRICE_UNDERLYING", Fmt.num(u.last()));
            k.addProperty("PRICE_UNDERLYING_UNIT", Store.unit(u.currency));
        }
        for (String[] f : new String[][]{{"cap", "CAP"}, {"strike", "STRIKE"}, {"barrier", "BARRIER"}, {"bonusLevel", "BONUS_LEVEL"}, {"knockout", "KNOCKOUT_THRESHOLD"}}) {
            if (i.d.has(f[0])) {
                k.addProperty(f[1], Fmt.num(i.n(f[0], 0)));
                k.addProperty(f[1] + "_UNIT", u == null ? "" : Store.unit(u.currency));
                if (u != null) {
                    k.addProperty("DIFFERENCE_" + f[1].replace("_THRESHOLD", "").replace("_LEVEL", "") + "_PCT", Fmt.pct((i.n(f[0], 0) / u.last() - 1) * 100));
                }
            }
        }
        if (i.isWarrant() && u != null) {
            k.addProperty("SUBCATEGORY", "PLAIN_VANILLA");
            k.addProperty("GEARING", Fmt.num(u.last() / i.last() * 0.1, 2));
            k.addProperty("IMPLIED_VOLATILITY", "28,50 %");
            k.addProperty("DELTA", "0,45");
        }
        s.add("KEY_FIGURES", k);
        JsonObject q = quote(i, m, req);
        s.add("ASK", q);
        s.add("BID", q);
        s.add("LAST", q);
        s.add("UNDERLYINGS", u == null ? new JsonArray() : arr(price(u, 0, req)));
        return s;
    }
}
