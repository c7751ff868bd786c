/*
 * Part of the backend stand-in (see ApiServer): the signed-in account's watchlists and portfolios
 * (positions, comments, limits, order, transactions, payouts, cash, valuation from the quotes,
 * closed positions, portfolio chart), for the Retrofit services and the legacy Source requests.
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import static apiserver.Models.arr;
import static apiserver.Models.num;
import static apiserver.Models.o;
import static apiserver.Models.pct;
import static apiserver.Models.signed;
import static apiserver.Models.str;

final class DepotRoutes {
    private final ApiServer api;
    private final Store store;

    DepotRoutes(ApiServer api) {
        this.api = api;
        this.store = api.store;
    }

    /** The depot named by NAME_DEPOT (or IDENTIFIER_VALUE, as the widget sends it). */
    private Store.Depot depot(ApiServer.Req req, boolean portfolio) {
        String name = req.q("NAME_DEPOT") != null ? req.q("NAME_DEPOT") : req.q("IDENTIFIER_VALUE");
        if (name == null) {
            name = req.need("NAME_DEPOT");
        }
        return req.user().depot(portfolio, name);
    }

    /** Value of one unit of a currency in euro. */
    private double fx(String currency) {
        switch (currency) {
            case "USD": return 1 / store.inst("XC000EURUSD").last();
            case "CHF": return 1 / store.inst("XC000EURCHF").last();
            default: return 1;
        }
    }

    private double mark(Store.Position p) {
        return p.inst.last() * p.inst.factor(p.inst.market(p.notation));
    }

    private Store.Inst instOf(ApiServer.Req req) {
        String notation = req.q("ID_NOTATION");
        if (notation != null) {
            return store.byNotation(notation);
        }
        return store.inst(req.need("IDENTIFIER_VALUE"));
    }

    private static String notationOf(Store.Inst i, ApiServer.Req req) {
        String n = req.q("ID_NOTATION");
        return n != null ? n : i.markets.get(i.market(req.q("CODE_MARKET")))[1];
    }

    private static Double optNum(ApiServer.Req req, String key) {
        String v = req.q(key);
        if (v == null || "null".equals(v)) {
            return null;
        }
        double d = Fmt.parse(v, key);
        return d == 0 ? null : d;
    }

    private static String uniqueName(ApiServer.Req req, List<Store.Depot> depots, String key) {
        String name = req.need(key).trim();
        if (name.isEmpty()) {
            throw new ApiServer.Fail(400, "Bitte geben Sie einen Namen ein");
        }
        for (Store.Depot d : depots) {
            if (d.name.equalsIgnoreCase(name)) {
                throw new ApiServer.Fail(409, "Der Name " + name + " ist bereits vergeben");
            }
        }
        return name;
    }

    // ---- JSON of watchlists ----

    private JsonObject limits(JsonObject o, Store.Position p, double price) {
        if (p.upper != null) {
            num(o, "UPPER_PRICE_ALERTING", p.upper, p.inst.decimals());
            pct(o, "DIFFERENCE_UPPER_LIMIT_PCT", (p.upper / price - 1) * 100);
            o.addProperty("DIFFEREMCE_UPPER_LIMIT_PCT_R", Fmt.round((p.upper / price - 1) * 100, 4));
        }
        if (p.lower != null) {
            num(o, "LOWER_PRICE_ALERTING", p.lower, p.inst.decimals());
            pct(o, "DIFFERENCE_LOWER_LIMIT_PCT", (p.lower / price - 1) * 100);
        }
        boolean up = p.upper != null && price >= p.upper, low = p.lower != null && price <= p.lower;
        if (up || low) {
            long t = p.inst.priceTime();
            o.add("DEPOT_LIMIT", o("TYPE", "DEPOT_LIMIT", "PRICE", Fmt.num(up ? p.upper : p.lower), "DATETIME", Fmt.datetime(t), "TIMESTAMP", t,
                    "IS_UPPER_LIMIT", up, "IS_LOWER_LIMIT", low));
        }
        return o;
    }

    private JsonObject comment(Store.Depot d, Store.Position p) {
        return o("TYPE", "DEPOT_COMMENT", "ID_POSITION", Integer.parseInt(p.id), "ORDER_KEY", p.id, "TEXT", p.text,
                "DEPOT_IDENTIFIER_TYPE", d.portfolio ? "PORTFOLIO" : "WATCHLIST", "DEPOT_IDENTIFIER_VALUE", d.name,
                "COMMENT_DATETIME", Fmt.datetime(p.commentTime), "COMMENT_DATETIME_VALUE", p.commentTime);
    }

    JsonObject watchlistPosition(Store.Depot d, Store.Position p, ApiServer.Req req) {
        if ("COMMENT".equals(p.kind)) {
            return comment(d, p);
        }
        if ("SEPARATOR".equals(p.kind)) {
            return o("TYPE", "DEPOT_SEPARATOR", "ID_POSITION", Integer.parseInt(p.id), "DEPOT_IDENTIFIER_TYPE", "WATCHLIST", "DEPOT_IDENTIFIER_VALUE", d.name);
        }
        JsonObject o = Models.quote(p.inst, p.inst.market(p.notation), req);
        o.addProperty("TYPE", "WATCHLIST_POSITION");
        o.addProperty("ID_POSITION", Integer.parseInt(p.id));
        o.addProperty("ORDER_KEY", p.id);
        o.addProperty("DEPOT_IDENTIFIER_TYPE", "WATCHLIST");
        o.addProperty("DEPOT_IDENTIFIER_VALUE", d.name);
        double price = mark(p);
        num(o, "PRICE_BUY", p.priceBuy, p.inst.decimals());
        o.addProperty("DATETIME_BUY", Fmt.date(p.timeBuy));
        signed(o, "PROFIT_LOSS_POTENTIAL_ABS", price - p.priceBuy, p.inst.decimals());
        pct(o, "PROFIT_LOSS_POTENTIAL_PCT", (price / p.priceBuy - 1) * 100);
        pct(o, "PROFIT_LOSS_POTENTIAL_CURRENCY_PORTFOLIO_PCT", (price / p.priceBuy - 1) * 100);
        pct(o, "PERFORMANCE_PCT_3_YEARS", (p.inst.last() / p.inst.closes[0] - 1) * 100);
        // Every watchlist position gets the same fixed volatility text here. A 250-day volatility
        // is normally a statistic of each instrument's own price history, and this stub does not
        // compute it from the quotes.
        o.addProperty("VOLATILITY_250_DAYS", "21,40 %");
        if (p.comment != null) {
            o.addProperty("COMMENT", p.comment);
            o.addProperty("COMMENT_DATETIME", Fmt.datetime(p.commentTime));
            o.addProperty("COMMENT_DATETIME_VALUE", p.commentTime);
        }
        return limits(o, p, price);
    }

    private JsonArray instruments(Store.Depot d, ApiServer.Req req) {
        JsonArray a = new JsonArray();
        for (Store.Position p : d.positions) {
            if (p.inst != null && (!d.portfolio || d.shares(p) > 0)) {
                a.add(Models.instrument(p.inst, req));
            }
        }
        return a;
    }

    private int count(Store.Depot d) {
        int n = 0;
        for (Store.Position p : d.positions) {
            n += p.inst != null && (!d.portfolio || d.shares(p) > 0) ? 1 : 0;
        }
        return n;
    }

    private JsonObject expertInfo(String idProfile, ApiServer.Req req) {
        JsonObject e = UserRoutes.expert(store, idProfile);
        return UserRoutes.profileInfo(e, req);
    }

    JsonObject watchlistInfo(Store.Depot d, ApiServer.Req req) {
        JsonObject o = o("TYPE", "WATCHLIST_INFO", "NAME", d.name, "ID_DEPOT", d.id, "DATETIME_CREATION", d.created, "IS_FAVORITE", d.favorite,
                "NUM_POSITIONS", count(d), "IDENTIFIER", Models.identifier("WATCHLIST", d.name, d.name, null), "INSTRUMENT_LIST", instruments(d, req));
        if (d.clonedFrom != null) {
            o.addProperty("ID_DEPOT_CLONED", d.clonedFrom);
            o.addProperty("DATETIME_UPDATE", d.updated);
            o.addProperty("DATETIME_CREATION_ISO_DATE", Fmt.iso(d.created));
            o.addProperty("DATETIME_UPDATE_ISO_DATE", Fmt.iso(d.updated));
            o.add("EXPERT_INFO", expertInfo(d.expertProfile, req));
            o.add("METADATA", o("DESCRIPTION", "", "METADATA_ID", 0, "PUBLISH_STATUS", "PUBLISHED", "CATEGORY_TAGS", arr()));
        }
        return o;
    }

    JsonObject watchlistModel(Store.Depot d, ApiServer.Req req) {
        JsonArray list = new JsonArray();
        int neg = 0, pos = 0, flat = 0;
        for (Store.Position p : d.positions) {
            list.add(watchlistPosition(d, p, req));
            if (p.inst != null) {
                double ch = MarketRoutes.change(p.inst);
                neg += ch < 0 ? 1 : 0;
                pos += ch > 0 ? 1 : 0;
                flat += ch == 0 ? 1 : 0;
            }
        }
        return o("TYPE", "WATCHLIST", "NAME", d.name, "ID_DEPOT", d.id, "DATETIME_CREATION", d.created, "DATETIME_UPDATE", d.updated,
                "DATETIME_CREATION_ISO_DATE", Fmt.iso(d.created), "DATETIME_UPDATE_ISO_DATE", Fmt.iso(d.updated),
                "IS_FAVORITE", d.favorite, "NUM_POSITIONS", count(d), "SHAREABLE_LINK", req.base() + "/web/watchlist/" + d.id,
                "IDENTIFIER", Models.identifier("WATCHLIST", d.name, d.name, null), "POSITION_LIST", list, "KPI", arr(),
                "DEPOT_COMPOSITION", o("NUMBER_POSITION_NEGATIVE_PERFORMANCE", neg, "NUMBER_POSITION_POSITIVE_PERFORMANCE", pos,
                        "NUMBER_POSITION_NEUTRAL_PERFORMANCE", flat, "ISO_CURRENCY_CODE", d.currency, "DATE_CREATED", d.created, "DATE_UPDATED", d.updated,
                        "ASSET_COMPOSITION", composition(d)));
    }

    private JsonArray composition(Store.Depot d) {
        java.util.Map<String, Integer> byGroup = new java.util.LinkedHashMap<>();
        int all = 0;
        for (Store.Position p : d.positions) {
            if (p.inst != null) {
                byGroup.merge(p.inst.group(), 1, Integer::sum);
                all++;
            }
        }
        JsonArray a = new JsonArray();
        String[] colors = {"#1E88E5", "#43A047", "#F4511E", "#8E24AA", "#FDD835", "#00ACC1"};
        int k = 0;
        for (java.util.Map.Entry<String, Integer> e : byGroup.entrySet()) {
            a.add(o("NAME", e.getKey(), "COLOR", colors[k++ % colors.length], "WEIGHT", (float) (100.0 * e.getValue() / all)));
        }
        return a;
    }

    // ---- JSON of portfolios ----

    private JsonObject portfolioPosition(Store.Depot d, Store.Position p, double total, ApiServer.Req req) {
        if (!"INSTRUMENT".equals(p.kind)) {
            JsonObject c = comment(d, p);
            if ("SEPARATOR".equals(p.kind)) {
                c.addProperty("TYPE", "DEPOT_SEPARATOR");
            }
            return c;
        }
        int m = p.inst.market(p.notation);
        JsonObject o = Models.quote(p.inst, m, req);
        o.addProperty("TYPE", "PORTFOLIO_POSITION");
        o.addProperty("ID_POSITION", Integer.parseInt(p.id));
        o.addProperty("ORDER_KEY", p.id);
        o.addProperty("DEPOT_IDENTIFIER_TYPE", "PORTFOLIO");
        o.addProperty("DEPOT_IDENTIFIER_VALUE", d.name);
        o.addProperty("DEPOT_UNIT", d.currency);
        double shares = d.shares(p), price = mark(p), buy = d.avgBuy(p), rate = fx(p.inst.currency);
        double value = shares * price * rate, cost = shares * buy * rate;
        double prev = shares * p.inst.prev() * p.inst.factor(m) * rate;
        num(o, "NUMBER_SHARES", shares, shares % 1 == 0 ? 0 : 3);
        o.addProperty("NUMBER_SHARES_UNIT", "Stk.");
        num(o, "PRICE_BUY", buy, p.inst.decimals());
        num(o, "VALUE_BUY", cost, 2);
        num(o, "VALUE", value, 2);
        signed(o, "PROFIT_LOSS_POTENTIAL_ABS", value - cost, 2);
        pct(o, "PROFIT_LOSS_POTENTIAL_PCT", cost == 0 ? 0 : (value / cost - 1) * 100);
        signed(o, "PROFIT_LOSS_TODAY_ABS", value - prev, 2);
        pct(o, "PROFIT_LOSS_TODAY_PCT", prev == 0 ? 0 : (value / prev - 1) * 100);
        pct(o, "WEIGHT_POSITION", total == 0 ? 0 : 100 * value / total);
        double charges = 0;
        for (Store.Tx t : d.transactions) {
            charges += t.pos == p ? t.charges : 0;
        }
        num(o, "CHARGES", charges, 2);
        if (p.comment != null) {
            o.addProperty("COMMENT", p.comment);
        }
        return limits(o, p, price);
    }

    /** Valuation: [positions value, cost, today's change, realized profit, payouts] in euro. */
    private double[] valuation(Store.Depot d) {
        double value = 0, cost = 0, today = 0, realized = 0, payouts = 0;
        for (Store.Position p : d.positions) {
            if (p.inst == null) {
                continue;
            }
            double rate = fx(p.inst.currency), shares = d.shares(p), buy = d.avgBuy(p);
            value += shares * mark(p) * rate;
            cost += shares * buy * rate;
            today += shares * (mark(p) - p.inst.prev() * p.inst.factor(p.inst.market(p.notation))) * rate;
            for (Store.Tx t : d.transactions) {
                if (t.pos == p && "SELL".equals(t.kind)) {
                    realized += (t.shares * (t.price - buy) - t.charges) * rate;
                }
            }
        }
        for (Store.Tx t : d.transactions) {
            payouts += "PAYOUT".equals(t.kind) ? t.price : 0;
        }
        return new double[]{value, cost, today, realized, payouts};
    }

    JsonObject portfolioModel(Store.Depot d, ApiServer.Req req) {
        double[] v = valuation(d);
        JsonArray list = new JsonArray();
        for (Store.Position p : d.positions) {
            if (p.inst == null || d.shares(p) > 0) {
                list.add(portfolioPosition(d, p, v[0], req));
            }
        }
        JsonObject meta = o("TYPE", "PORTFOLIO_META", "UNIT", d.currency, "NAME_DEPOT_R", d.name, "HASH", Integer.toHexString(d.name.hashCode()));
        num(meta, "AMOUNT_CASH", d.cash, 2);
        num(meta, "SUM_POSITIONS", v[0], 2);
        num(meta, "VALUE_PORTFOLIO", v[0] + d.cash, 2);
        num(meta, "SUM_INVESTMENTS", v[1], 2);
        signed(meta, "PROFIT_LOSS_POTENTIAL_ABS", v[0] - v[1], 2);
        pct(meta, "PROFIT_LOSS_POTENTIAL_PCT", v[1] == 0 ? 0 : (v[0] / v[1] - 1) * 100);
        signed(meta, "PROFIT_LOSS_TODAY_ABS", v[2], 2);
        pct(meta, "PROFIT_LOSS_TODAY_PCT", v[0] - v[2] == 0 ? 0 : 100 * v[2] / (v[0] - v[2]));
        signed(meta, "PROFIT_LOSS_REALIZED_ABS", v[3], 2);
        signed(meta, "PROFIT_LOSS_TOTAL_ABS", v[0] - v[1] + v[3] + v[4], 2);
        Store.Account owner = req.optUser();
        if (owner != null) {
            meta.addProperty("ID_USER_IDMS", owner.idUser);
        }
        JsonObject chart = o("TYPE", "CHART", "TITLE", d.name, "DEFAULT_PERIOD", "M1", "REASONABLE_PERIODS", arr("W1", "M1", "M3", "M6", "Y1"),
                "IDENTIFIER", Models.identifier("PORTFOLIO", d.name, d.name, null));
        return o("TYPE", "PORTFOLIO", "NAME", d.name, "IS_FAVORITE", d.favorite, "IDENTIFIER", Models.identifier("PORTFOLIO", d.name, d.name, null),
                "META", meta, "CHART", chart, "POSITION_LIST", list);
    }

    static JsonObject portfolioModel(ApiServer api, Store.Depot d, ApiServer.Req req) {
        return new DepotRoutes(api).portfolioModel(d, req);
    }

    private JsonObject portfolioInfo(Store.Depot d, ApiServer.Req req) {
        double[] v = valuation(d);
        JsonObject o = o("TYPE", "PORTFOLIO_INFO", "NAME", d.name, "IDENTIFIER", Models.identifier("PORTFOLIO", d.name, d.name, null),
                "INSTRUMENT_LIST", instruments(d, req), "UNIT", d.currency, "IS_FAVORITE", d.favorite, "DATETIME_CREATION", d.created);
        num(o, "TOTAL_VALUE", v[0] + d.cash, 2);
        num(o, "AMOUNT_CASH", d.cash, 2);
        signed(o, "PROFIT_LOSS_POTENTIAL_ABS", v[0] - v[1], 2);
        pct(o, "PROFIT_LOSS_POTENTIAL_PCT", v[1] == 0 ? 0 : (v[0] / v[1] - 1) * 100);
        return o;
    }

    private static final String[] TX_NAMES = {"", "Kauf", "Verkauf", "Barreserve", "Ausschüttung"};

    private static String txType(String kind) {
        switch (kind) {
            case "BUY": return "1";
            case "SELL": return "2";
            case "CASH": return "3";
            default: return "4";
        }
    }

    JsonObject transaction(Store.Depot d, Store.Tx t, ApiServer.Req req) {
        String type = txType(t.kind);
        JsonObject o = o("TYPE", "PORTFOLIO_TRANSACTION", "ID_TRANSACTION", t.id, "ID_TYPE_TRANSACTION", type,
                "NAME_TYPE_TRANSACTION", d.portfolio ? TX_NAMES[Integer.parseInt(type)] : "1".equals(type) ? "Hinzugefügt" : "Entfernt",
                "DATETIME_TRANSACTION", Fmt.fullDatetime(t.time), "DATETIME_TRANSACTION_R", t.time, "DATE_TRANSACTION", Fmt.date(t.time),
                "ISO_CURRENCY_PORTFOLIO", d.currency, "COMMENT", "", "UNIT", d.currency, "UNIT_SHORT", Store.unitShort(d.currency));
        num(o, "PRICE", t.price, 2);
        num(o, "CHARGES", t.charges, 2);
        num(o, "VALUE", t.value(), 2);
        if (t.pos != null && t.pos.inst != null) {
            Store.Inst i = t.pos.inst;
            int m = i.market(t.pos.notation);
            o.addProperty("ID_NOTATION", t.pos.notation);
            o.add("IDENTIFIER", Models.identifier(i, req));
            o.addProperty("NAME_INSTRUMENT", i.name);
            o.addProperty("WKN", i.wkn);
            o.addProperty("EXTRIBUTOR", Models.marketName(i.markets.get(m)[0]));
            o.addProperty("CODE_MARKET", i.markets.get(m)[0]);
            o.addProperty("UNIT", Store.unit(i.currency));
            o.addProperty("UNIT_SHORT", Store.unitShort(i.currency));
            o.addProperty("EXCHANGE_RATE_R", Fmt.round(1 / fx(i.currency), 4));
            num(o, "NUMBER_SHARES", t.shares, t.shares % 1 == 0 ? 0 : 3);
            o.addProperty("NUMBER_SHARES_UNIT", "Stk.");
        }
        if ("PAYOUT".equals(t.kind)) {
            o.addProperty("ID_PAYOUT", t.id);
            o.addProperty("ID_TYPE_PAYOUT", t.payoutType);
        }
        return o;
    }

    private JsonObject closedPositions(Store.Depot d, ApiServer.Req req) {
        JsonArray list = new JsonArray();
        double sumPl = 0, sumBuy = 0, sumPayouts = 0;
        for (Store.Position p : d.positions) {
            if (p.inst == null || d.shares(p) > 0) {
                continue;
            }
            double boughtShares = 0, buyValue = 0, sellValue = 0, charges = 0, payouts = 0;
            long buyTime = 0, sellTime = 0;
            for (Store.Tx t : d.transactions) {
                if (t.pos != p) {
                    continue;
                }
                charges += t.charges;
                if ("BUY".equals(t.kind)) {
                    boughtShares += t.shares;
                    buyValue += t.shares * t.price;
                    buyTime = t.time;
                } else if ("SELL".equals(t.kind)) {
                    sellValue += t.shares * t.price;
                    sellTime = t.time;
                } else if ("PAYOUT".equals(t.kind)) {
                    payouts += t.price;
                }
            }
            if (boughtShares == 0) {
                continue;
            }
            double pl = sellValue - buyValue - charges;
            sumPl += pl;
            sumBuy += buyValue;
            sumPayouts += payouts;
            JsonObject buy = o("TYPE", "PORTFOLIO_CLOSED_POSITION_ASPECT", "DATETIME", Fmt.date(buyTime), "DATETIME_R", buyTime, "PRICE_UNIT", Store.unit(p.inst.currency));
            num(buy, "PRICE", buyValue / boughtShares, p.inst.decimals());
            num(buy, "VALUE", buyValue, 2);
            JsonObject sell = o("TYPE", "PORTFOLIO_CLOSED_POSITION_ASPECT", "DATETIME", Fmt.date(sellTime), "DATETIME_R", sellTime, "PRICE_UNIT", Store.unit(p.inst.currency));
            num(sell, "PRICE", sellValue / boughtShares, p.inst.decimals());
            num(sell, "VALUE", sellValue, 2);
            JsonObject c = o("TYPE", "PORTFOLIO_CLOSED_POSITION", "INSTRUMENT", Models.instrument(p.inst, req), "WKN", p.inst.wkn,
                    "NUMBER_SHARES_UNIT", "Stk.", "BUY", buy, "SELL", sell, "HAS_PAYOUTS", payouts > 0, "PROFIT_LOSS_UNIT", d.currency,
                    "PAYOUT_UNIT", d.currency, "PROFIT_LOSS_INCLUDING_PAYOUTS_UNIT", d.currency);
            num(c, "NUMBER_SHARES", boughtShares, 0);
            signed(c, "PROFIT_LOSS", pl, 2);
            pct(c, "PROFIT_LOSS_PCT", 100 * pl / buyValue);
            signed(c, "PROFIT_LOSS_INCLUDING_PAYOUTS", pl + payouts, 2);
            pct(c, "PROFIT_LOSS_INCLUDING_PAYOUTS_PCT", 100 * (pl + payouts) / buyValue);
            num(c, "PAYOUT", payouts, 2);
            num(c, "SUM_CHARGES", charges, 2);
            list.add(c);
        }
        JsonObject o = o("PORTFOLIO_CLOSED_POSITION_LIST", list, "SUM_PROFIT_LOSS_UNIT", d.currency, "SUM_PAYOUTS_UNIT", d.currency,
                "SUM_PROFIT_LOSS_INCLUDING_PAYOUTS_UNIT", d.currency, "HAS_PAYOUTS", sumPayouts > 0);
        signed(o, "SUM_PROFIT_LOSS", sumPl, 2);
        pct(o, "SUM_PROFIT_LOSS_PCT", sumBuy == 0 ? 0 : 100 * sumPl / sumBuy);
        o.addProperty("SUM_PAYOUTS", Fmt.num(sumPayouts, 2));
        signed(o, "SUM_PROFIT_LOSS_INCLUDING_PAYOUTS", sumPl + sumPayouts, 2);
        pct(o, "SUM_PROFIT_LOSS_INCLUDING_PAYOUTS_PCT", sumBuy == 0 ? 0 : 100 * (sumPl + sumPayouts) / sumBuy);
        return o;
    }

    private Store.Tx tx(Store.Depot d, String id) {
        for (Store.Tx t : d.transactions) {
            if (t.id.equals(id)) {
                return t;
            }
        }
        throw new ApiServer.Fail(404, "Buchung " + id + " nicht gefunden");
    }

    /** Books a buy or sell; a sale of more shares than held is refused. */
    private void book(Store.Depot d, Store.Tx t, ApiServer.Req req) {
        if (t.shares <= 0) {
            throw new ApiServer.Fail(400, "Bitte geben Sie eine Stückzahl ein");
        }
        if (t.price <= 0) {
            throw new ApiServer.Fail(400, "Bitte geben Sie einen Kurs ein");
        }
        if ("SELL".equals(t.kind) && t.shares > d.shares(t.pos) + 1e-9) {
            throw new ApiServer.Fail(400, "Sie können nicht mehr Stücke verkaufen, als Sie besitzen");
        }
        Double upper = optNum(req, "UPPER_PRICE_ALERTING"), lower = optNum(req, "LOWER_PRICE_ALERTING");
        if (upper != null || lower != null) {
            t.pos.upper = upper;
            t.pos.lower = lower;
        }
        d.transactions.add(t);
        d.cash += ("BUY".equals(t.kind) ? -1 : 1) * t.value() * fx(t.pos.inst.currency);
        d.touch();
    }

    private void unbook(Store.Depot d, Store.Tx t) {
        double rate = t.pos != null && t.pos.inst != null ? fx(t.pos.inst.currency) : 1;
        switch (t.kind) {
            case "BUY": d.cash += t.value() * rate; break;
            case "SELL": d.cash -= t.value() * rate; break;
            default: d.cash -= t.price; break;
        }
        d.transactions.remove(t);
        d.touch();
    }

    private Store.Tx txFrom(Store.Depot d, ApiServer.Req req) {
        String type = req.path.endsWith("/buy_position") ? "1" : req.path.endsWith("/sell_position") ? "2" : req.need("ID_TYPE_TRANSACTION");
        if (!"1".equals(type) && !"2".equals(type)) {
            throw new ApiServer.Fail(400, "Unbekannte Transaktionsart " + type);
        }
        Store.Inst i = instOf(req);
        Store.Position p = d.add(i, notationOf(i, req));
        long time = req.q("DATETIME_TRANSACTION") == null ? System.currentTimeMillis() : Fmt.parseDate(req.q("DATETIME_TRANSACTION"), "DATETIME_TRANSACTION");
        String shares = req.q("NUMBER_SHARES");
        if (shares == null) {
            throw new ApiServer.Fail(400, "Bitte geben Sie eine Stückzahl ein");
        }
        return store.new Tx("1".equals(type) ? "BUY" : "SELL", p, Fmt.parse(shares, "NUMBER_SHARES"),
                req.q("PURCHASE_PRICE") == null ? mark(p) : req.num("PURCHASE_PRICE"),
                req.q("CHARGES") == null ? 0 : req.num("CHARGES"), time);
    }

    /** Moves positions into the order of a SORT_ORDER list ([{type, notation, position}]). */
    private void sort(Store.Depot d, String order) {
        JsonArray items;
        try {
            items = JsonParser.parseString(order).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new ApiServer.Fail(400, "SORT_ORDER ist keine Liste");
        }
        List<Store.Position> sorted = new ArrayList<>();
        for (JsonElement e : items) {
            if (!e.isJsonObject()) {
                continue;
            }
            String id = str(e.getAsJsonObject(), "position"), notation = str(e.getAsJsonObject(), "notation");
            for (Store.Position p : d.positions) {
                if (!sorted.contains(p) && (p.id.equals(id) || id.isEmpty() && notation.equals(p.notation))) {
                    sorted.add(p);
                    break;
                }
            }
        }
        for (Store.Position p : d.positions) {
            if (!sorted.contains(p)) {
                sorted.add(p);
            }
        }
        d.positions.clear();
        d.positions.addAll(sorted);
        d.touch();
    }

    private Store.Position freeComment(Store.Depot d, ApiServer.Req req) {
        String text = req.need("TEXT_POSITION").trim();
        if (text.isEmpty()) {
            throw new ApiServer.Fail(400, "Bitte geben Sie einen Kommentar ein");
        }
        Store.Position c = store.new Position("COMMENT");
        c.text = text;
        c.commentTime = System.currentTimeMillis();
        d.positions.add(c);
        d.touch();
        return c;
    }

    private void removePosition(Store.Depot d, Store.Position p) {
        d.positions.remove(p);
        d.touch();
    }

    void routes() {
        // ---- watchlists ----
        api.get("/v1/watchlist/info_list", req -> {
            Store.Account a = req.user();
            JsonArray own = new JsonArray(), cloned = new JsonArray();
            for (Store.Depot d : a.watchlists) {
                (d.clonedFrom == null ? own : cloned).add(watchlistInfo(d, req));
            }
            return o("WATCHLIST_INFO_LIST", own, "CLONED_WATCHLIST_INFO_LIST", cloned);
        });
        api.get("/v1/watchlist/create", req -> {
            Store.Account a = req.user();
            a.watchlists.add(store.new Depot(uniqueName(req, a.watchlists, "NAME_DEPOT"), false));
            return o();
        });
        api.get("/v1/watchlist/watchlist", req -> watchlistModel(depot(req, false), req));
        api.get("/v1/watchlist/rename", req -> {
            Store.Account a = req.user();
            Store.Depot d = a.depot(false, req.need("NAME_DEPOT"));
            d.name = uniqueName(req, a.watchlists, "NAME_DEPOT_NEW");
            d.touch();
            return o();
        });
        api.get("/v1/watchlist/delete", req -> {
            Store.Account a = req.user();
            a.watchlists.remove(a.depot(false, req.need("NAME_DEPOT")));
            return o();
        });
        api.get("/v1/watchlist/add_position_info", req -> {
            Store.Inst i = store.inst(req.need("IDENTIFIER_VALUE"));
            return o("PRICE", Models.price(i, req), "QUOTE_LIST", Models.quoteList(i, req));
        });
        api.get("/v1/watchlist/add_position", req -> {
            Store.Depot d = depot(req, false);
            Store.Inst i = instOf(req);
            String notation = notationOf(i, req);
            for (Store.Position p : d.positions) {
                if (p.inst == i && p.notation.equals(notation)) {
                    throw new ApiServer.Fail(409, i.name + " ist bereits in der Watchlist " + d.name);
                }
            }
            Store.Position p = d.add(i, notation);
            if (req.q("PRICE_BUY") != null) {
                p.priceBuy = req.num("PRICE_BUY");
            }
            if (req.q("DATETIME_BUY") != null) {
                p.timeBuy = Fmt.parseDate(req.q("DATETIME_BUY"), "DATETIME_BUY");
            }
            p.upper = optNum(req, "UPPER_PRICE_ALERTING");
            p.lower = optNum(req, "LOWER_PRICE_ALERTING");
            d.transactions.add(store.new Tx("BUY", p, 1, p.priceBuy, 0, System.currentTimeMillis()));
            return o("USER_MESSAGE", i.name + " wurde zur Watchlist " + d.name + " hinzugefügt");
        });
        api.get("/v1/watchlist/delete_position", req -> {
            Store.Depot d = depot(req, false);
            Store.Position p = d.position(req.q("ID_POSITION"), req.q("ID_NOTATION"));
            if (p.inst != null) {
                d.transactions.add(store.new Tx("SELL", p, 1, mark(p), 0, System.currentTimeMillis()));
            }
            removePosition(d, p);
            return o();
        });
        api.get("/v1/watchlist/stop_watching_position", req -> {
            Store.Depot d = depot(req, false);
            Store.Position p = d.position(req.q("ID_POSITION"), req.q("ID_NOTATION"));
            d.transactions.add(store.new Tx("SELL", p, 1, mark(p), 0, System.currentTimeMillis()));
            removePosition(d, p);
            return o();
        });
        api.get("/v1/watchlist/change_position_comment", req -> {
            Store.Depot d = req.user().depot(false, req.need("ID_DEPOT"));
            Store.Position p = d.position(req.q("ID_POSITION"), req.q("ID_NOTATION"));
            String text = req.q("COMMENT");
            p.comment = text == null || text.trim().isEmpty() ? null : text.trim();
            p.commentTime = System.currentTimeMillis();
            d.touch();
            return o();
        });
        ApiServer.Handler setLimits = req -> {
            boolean portfolio = req.path.contains("portfolio");
            Store.Depot d = depot(req, portfolio);
            Store.Position p = d.position(req.q("ID_POSITION"), req.need("ID_NOTATION"));
            Double upper = optNum(req, "UPPER_PRICE_ALERTING"), lower = optNum(req, "LOWER_PRICE_ALERTING");
            if (upper != null && lower != null && lower >= upper) {
                throw new ApiServer.Fail(400, "Das untere Limit muss unter dem oberen liegen");
            }
            p.upper = upper;
            p.lower = lower;
            d.touch();
            return o();
        };
        api.get("/v1/watchlist/set_limits", setLimits);
        api.get("/v1/portfolio/set_limits", setLimits);
        ApiServer.Handler addComment = req -> {
            freeComment(depot(req, req.path.contains("portfolio")), req);
            return o();
        };
        api.get("/v1/watchlist/add_comment", addComment);
        api.get("/v1/portfolio/add_comment", addComment);
        ApiServer.Handler changeComment = req -> {
            Store.Depot d = depot(req, req.path.contains("portfolio"));
            Store.Position p = d.position(req.need("ID_POSITION"), null);
            String text = req.need("TEXT_POSITION").trim();
            if (text.isEmpty()) {
                throw new ApiServer.Fail(400, "Bitte geben Sie einen Kommentar ein");
            }
            if ("COMMENT".equals(p.kind)) {
                p.text = text;
            } else {
                p.comment = text;
            }
            p.commentTime = System.currentTimeMillis();
            d.touch();
            return o();
        };
        api.get("/v1/watchlist/change_comment", changeComment);
        api.get("/v1/portfolio/change_comment", changeComment);
        ApiServer.Handler deleteComment = req -> {
            Store.Depot d = depot(req, req.path.contains("portfolio"));
            Store.Position p = d.position(req.need("ID_POSITION"), null);
            if ("COMMENT".equals(p.kind)) {
                removePosition(d, p);
            } else {
                p.comment = null;
                d.touch();
            }
            return o();
        };
        api.get("/v1/watchlist/delete_comment", deleteComment);
        api.get("/v1/portfolio/delete_comment", deleteComment);
        ApiServer.Handler saveOrder = req -> {
            sort(depot(req, req.path.contains("portfolio")), req.need("SORT_ORDER"));
            return o();
        };
        api.post("/v1/watchlist/save_order", saveOrder);
        api.post("/v1/portfolio/save_order", saveOrder);
        api.get("/v1/watchlist/article_teaser_list", req -> {
            List<Store.Position> positions = new ArrayList<>();
            if (req.q("ID_PROFILE") != null) {
                for (JsonElement isin : UserRoutes.expertWatchlist(store, req.need("ID_PROFILE"), req.need("ID_DEPOT")).getAsJsonArray("isins")) {
                    Store.Position p = store.new Position("INSTRUMENT");
                    p.inst = store.inst(isin.getAsString());
                    positions.add(p);
                }
            } else {
                String name = req.q("NAME_DEPOT") != null ? req.q("NAME_DEPOT") : req.need("IDENTIFIER_VALUE");
                positions.addAll(req.user().depot(false, name).positions);
            }
            return o("ARTICLE_TEASER_LIST", api.news.teasers(api.news.articles(a -> {
                for (Store.Position p : positions) {
                    if (p.inst != null && NewsRoutes.about(a, p.inst.isin)) {
                        return true;
                    }
                }
                return false;
            }), req));
        });
        api.get("/v1/watchlist/transaction_list", req -> {
            JsonArray list = new JsonArray();
            String idDepot = req.need("ID_DEPOT");
            Store.Account a = req.optUser();
            Store.Depot own = null;
            if (a != null) {
                for (Store.Depot d : a.watchlists) {
                    own = d.id.equals(idDepot) || d.name.equals(idDepot) ? d : own;
                }
            }
            if (own != null) {
                for (int k = own.transactions.size() - 1; k >= 0; k--) {
                    list.add(transaction(own, own.transactions.get(k), req));
                }
            } else {
                JsonObject w = UserRoutes.expertWatchlist(store, req.need("ID_PROFILE"), idDepot);
                Store.Depot d = store.new Depot(str(w, "name"), false);
                for (JsonElement isin : w.getAsJsonArray("isins")) {
                    Store.Inst i = store.inst(isin.getAsString());
                    list.add(transaction(d, store.new Tx("BUY", d.add(i, i.markets.get(0)[1]), 1, i.close(0), 0, i.day(0)), req));
                }
            }
            return o("WATCHLIST_TRANSACTION_LIST", list);
        });

        // ---- portfolios ----
        api.get("/v1/portfolio/info_list", req -> {
            JsonArray list = new JsonArray();
            for (Store.Depot d : req.user().portfolios) {
                list.add(portfolioInfo(d, req));
            }
            return o("PORTFOLIO_INFO_LIST", list);
        });
        api.get("/v1/portfolio/create", req -> {
            Store.Account a = req.user();
            Store.Depot d = store.new Depot(uniqueName(req, a.portfolios, "NAME_DEPOT"), true);
            d.currency = req.q("ISO_CURRENCY_PORTFOLIO", "EUR");
            if (req.q("AMOUNT_CASH") != null) {
                double cash = req.num("AMOUNT_CASH");
                if (cash < 0) {
                    throw new ApiServer.Fail(400, "Die Barreserve darf nicht negativ sein");
                }
                if (cash > 0) {
                    d.transactions.add(store.new Tx("CASH", null, 0, cash, 0, System.currentTimeMillis()));
                    d.cash = cash;
                }
            }
            a.portfolios.add(d);
            return o();
        });
        api.get("/v1/portfolio/portfolio", req -> portfolioModel(depot(req, true), req));
        api.get("/v1/portfolio/rename", req -> {
            Store.Account a = req.user();
            Store.Depot d = a.depot(true, req.need("NAME_DEPOT"));
            d.name = uniqueName(req, a.portfolios, "NAME_DEPOT_NEW");
            d.touch();
            return o();
        });
        api.get("/v1/portfolio/delete", req -> {
            Store.Account a = req.user();
            a.portfolios.remove(a.depot(true, req.need("NAME_DEPOT")));
            return o();
        });
        api.get("/v1/portfolio/transaction_info", req -> {
            Store.Depot d = depot(req, true);
            Store.Inst i = instOf(req);
            String notation = notationOf(i, req);
            JsonObject o = o("PORTFOLIO", portfolioModel(d, req), "PRICE", Models.price(i, i.market(notation), req), "QUOTE_LIST", Models.quoteList(i, req));
            for (Store.Position p : d.positions) {
                if (p.inst == i && d.shares(p) > 0) {
                    o.add("POSITION", portfolioPosition(d, p, valuation(d)[0], req));
                }
            }
            if (!i.currency.equals(d.currency) && ("USD".equals(i.currency) || "CHF".equals(i.currency))) {
                o.add("EXCHANGE_RATE", Models.price(store.inst("XC000EUR" + i.currency), 0, req));
            }
            if ("BOND".equals(i.type)) {
                o.add("NOMINAL_INFO", o("TYPE", "NOMINAL_INFO", "VALUE", "1.000", "UNIT", "EUR"));
            }
            return o;
        });
        ApiServer.Handler transaction = req -> {
            Store.Depot d = depot(req, true);
            book(d, txFrom(d, req), req);
            return o();
        };
        api.get("/v1/portfolio/transaction", transaction);
        api.get("/v1/portfolio/buy_position", transaction);
        api.get("/v1/portfolio/sell_position", transaction);
        api.get("/v1/portfolio/change_transaction", req -> {
            Store.Depot d = depot(req, true);
            Store.Tx old = tx(d, req.need("ID_TRANSACTION"));
            Store.Tx t = txFrom(d, req);
            int index = d.transactions.indexOf(old);
            unbook(d, old);
            try {
                book(d, t, req);
            } catch (ApiServer.Fail f) {
                book(d, old, req);
                throw f;
            }
            d.transactions.remove(t);
            d.transactions.add(Math.min(index, d.transactions.size()), t);
            return o();
        });
        api.get("/v1/portfolio/delete_transaction", req -> {
            Store.Depot d = depot(req, true);
            Store.Tx t = tx(d, req.need("ID_TRANSACTION"));
            if ("BUY".equals(t.kind) && d.shares(t.pos) - t.shares < -1e-9) {
                throw new ApiServer.Fail(400, "Erst die Verkäufe dieser Position löschen");
            }
            unbook(d, t);
            return o();
        });
        api.get("/v1/portfolio/transaction_list", req -> {
            Store.Depot d = depot(req, true);
            JsonArray list = new JsonArray();
            for (int k = d.transactions.size() - 1; k >= 0; k--) {
                list.add(transaction(d, d.transactions.get(k), req));
            }
            return o("PORTFOLIO_TRANSACTION_LIST", list);
        });
        api.get("/v1/portfolio/closed_position_list", req -> closedPositions(depot(req, true), req));
        api.get("/v1/portfolio/delete_position", req -> {
            Store.Depot d = depot(req, true);
            Store.Position p = d.position(req.q("ID_POSITION"), req.need("ID_NOTATION"));
            d.transactions.removeIf(t -> t.pos == p);
            removePosition(d, p);
            d.cash = 0;
            for (Store.Tx t : d.transactions) {
                double rate = t.pos != null && t.pos.inst != null ? fx(t.pos.inst.currency) : 1;
                d.cash += "BUY".equals(t.kind) ? -t.value() * rate : "SELL".equals(t.kind) ? t.value() * rate : t.price;
            }
            return o();
        });
        api.get("/v1/portfolio/add_payout", req -> {
            Store.Depot d = depot(req, true);
            Store.Inst i = instOf(req);
            double amount = req.num("AMOUNT_PAYOUT");
            if (amount <= 0) {
                throw new ApiServer.Fail(400, "Bitte geben Sie einen Betrag ein");
            }
            Store.Tx t = store.new Tx("PAYOUT", d.add(i, notationOf(i, req)), 0, amount, 0,
                    req.q("DATETIME_PAYOUT") == null ? System.currentTimeMillis() : Fmt.parseDate(req.q("DATETIME_PAYOUT"), "DATETIME_PAYOUT"));
            t.payoutType = req.q("ID_TYPE_PAYOUT", "1");
            d.transactions.add(t);
            d.cash += amount;
            d.touch();
            return o();
        });
        api.get("/v1/portfolio/change_payout", req -> {
            Store.Depot d = depot(req, true);
            Store.Tx t = tx(d, req.need("ID_PAYOUT"));
            double amount = req.num("AMOUNT_PAYOUT");
            d.cash += amount - t.price;
            t.price = amount;
            t.payoutType = req.q("ID_TYPE_PAYOUT", t.payoutType);
            if (req.q("DATETIME_PAYOUT") != null) {
                t.time = Fmt.parseDate(req.q("DATETIME_PAYOUT"), "DATETIME_PAYOUT");
            }
            d.touch();
            return o();
        });
        api.get("/v1/portfolio/delete_payout", req -> {
            Store.Depot d = depot(req, true);
            unbook(d, tx(d, req.need("ID_PAYOUT")));
            return o();
        });
        api.get("/v1/portfolio/book_cash", req -> {
            Store.Depot d = depot(req, true);
            double amount = req.num("AMOUNT_CASH");
            if (d.cash + amount < 0) {
                throw new ApiServer.Fail(400, "Die Barreserve darf nicht negativ werden");
            }
            d.transactions.add(store.new Tx("CASH", null, 0, amount, 0,
                    req.q("DATETIME_TRANSACTION") == null ? System.currentTimeMillis() : Fmt.parseDate(req.q("DATETIME_TRANSACTION"), "DATETIME_TRANSACTION")));
            d.cash += amount;
            d.touch();
            return o();
        });
        api.get("/v1/portfolio/change_cash", req -> {
            Store.Depot d = depot(req, true);
            Store.Tx t = tx(d, req.need("ID_TRANSACTION"));
            double amount = req.num("PURCHASE_PRICE");
            d.cash += amount - t.price;
            t.price = amount;
            d.touch();
            return o();
        });
        api.get("/v1/portfolio/delete_cash", req -> {
            Store.Depot d = depot(req, true);
            unbook(d, tx(d, req.need("ID_TRANSACTION")));
            return o();
        });
        api.get("/v1/portfolio/article_teaser_list", req -> {
            Store.Depot d = depot(req, true);
            return o("ARTICLE_TEASER_LIST", api.news.teasers(api.news.articles(a -> {
                for (Store.Position p : d.positions) {
                    if (p.inst != null && NewsRoutes.about(a, p.inst.isin)) {
                        return true;
                    }
                }
                return false;
            }), req));
        });
        api.get("/v3/mosttradedstock/portfolio", req -> api.market.mostTraded(List.of(req.user().depot(true, req.need("depotName"))), req));
        api.get("/v4/chartdata/portfolio", req -> {
            Store.Depot d = req.user().depot(true, req.need("portfolioName"));
            String period = req.need("chartPeriod");
            Store.Inst any = store.byIsin.values().iterator().next();
            List<double[]> base = api.market.series(any, 0, period);
            List<double[]> out = new ArrayList<>();
            for (int k = 0; k < base.size(); k++) {
                double v = d.cash;
                for (Store.Position p : d.positions) {
                    if (p.inst != null && d.shares(p) > 0) {
                        List<double[]> s = api.market.series(p.inst, p.inst.market(p.notation), period);
                        v += d.shares(p) * s.get(Math.min(k, s.size() - 1))[1] * fx(p.inst.currency);
                    }
                }
                out.add(new double[]{base.get(k)[0], v});
            }
            long close = any.day(any.closes.length - 1);
            return MarketRoutes.chartProto(d.name, d.id, period, out, out.get(0)[1], close - 510 * 60_000L, close);
        });
    }
}
