/*
 * Part of the backend stand-in (see ApiServer): the data files, the instruments with their trading
 * places and price history, the local accounts with their watchlists and portfolios (in memory,
 * per server instance), and the builders of the backend's JSON shapes (TYPE, upper-case keys,
 * a text and a raw "_R" value for each number).
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

final class Store {

    final JsonObject news = load("news.json");
    final JsonObject content = load("content.json");
    final Map<String, Inst> byIsin = new LinkedHashMap<>();
    final Map<String, Inst> byId = new LinkedHashMap<>();
    final Map<String, Inst> byNotation = new LinkedHashMap<>();
    final Map<String, Account> accounts = new LinkedHashMap<>();
    final AtomicInteger ids = new AtomicInteger(1000);
    /** Trading days of the price history, oldest first; the last one is today or the last weekday. */
    final long[] days;

    Store() {
        JsonArray list = load("instruments.json").getAsJsonArray("instruments");
        days = tradingDays(list.get(0).getAsJsonObject().getAsJsonArray("closes").size());
        for (JsonElement e : list) {
            Inst i = new Inst(e.getAsJsonObject());
            byIsin.put(i.isin, i);
            byId.put(i.id, i);
            for (String[] m : i.markets) {
                byNotation.put(m[1], i);
            }
        }
        for (JsonElement e : load("account.json").getAsJsonArray("accounts")) {
            Account a = new Account(e.getAsJsonObject());
            accounts.put(a.email, a);
        }
    }

    static JsonObject load(String name) {
        try (InputStream in = Store.class.getResourceAsStream("/api-server/" + name)) {
            String text = in != null ? new String(in.readAllBytes(), StandardCharsets.UTF_8)
                    : Files.readString(Path.of("stubs/api-server/data", name));
            return JsonParser.parseString(text).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("api-server data " + name, e);
        }
    }

    private static long[] tradingDays(int n) {
        long[] out = new long[n];
        ZonedDateTime now = ZonedDateTime.now(Fmt.ZONE);
        // Before today's opening the last trading day is the previous one.
        LocalDate d = now.toLocalTime().isBefore(LocalTime.of(9, 0)) ? now.toLocalDate().minusDays(1) : now.toLocalDate();
        for (int i = n - 1; i >= 0; i--) {
            // Only Saturdays and Sundays are skipped, so public holidays count as trading days in
            // this stub, unlike a real exchange calendar, where a holiday has no closing price.
            while (d.getDayOfWeek() == DayOfWeek.SATURDAY || d.getDayOfWeek() == DayOfWeek.SUNDAY) {
                d = d.minusDays(1);
            }
            out[i] = d.atTime(17, 30).atZone(Fmt.ZONE).toInstant().toEpochMilli();
            d = d.minusDays(1);
        }
        return out;
    }

    /** The instrument named by a request's IDENTIFIER_VALUE (id, ISIN, WKN or symbol); unknown: 404. */
    Inst inst(String value) {
        Inst i = find(value);
        if (i == null) {
            throw new ApiServer.Fail(404, "Unbekanntes Wertpapier " + value);
        }
        return i;
    }

    Inst find(String value) {
        if (value == null) {
            return null;
        }
        Inst i = byId.containsKey(value) ? byId.get(value) : byIsin.get(value);
        if (i != null) {
            return i;
        }
        for (Inst x : byIsin.values()) {
            if (x.wkn.equalsIgnoreCase(value) || x.symbol.equalsIgnoreCase(value) || x.isin.equalsIgnoreCase(value)) {
                return x;
            }
        }
        return byNotation.get(value);
    }

    Inst byNotation(String notation) {
        Inst i = byNotation.get(notation);
        if (i == null) {
            throw new ApiServer.Fail(404, "Unbekannte Notation " + notation);
        }
        return i;
    }

    /** Instruments whose name, ISIN, WKN or symbol contains the text, optionally of some types only. */
    List<Inst> search(String text, String... types) {
        String t = text == null ? "" : text.trim().toLowerCase(Locale.GERMAN);
        List<Inst> out = new ArrayList<>();
        for (Inst i : byIsin.values()) {
            boolean typeOk = types.length == 0;
            for (String ty : types) {
                typeOk |= i.type.equals(ty) || i.group().equals(ty);
            }
            if (typeOk && (i.name.toLowerCase(Locale.GERMAN).contains(t) || i.isin.toLowerCase().contains(t)
                    || i.wkn.toLowerCase().contains(t) || i.symbol.toLowerCase().contains(t))) {
                out.add(i);
            }
        }
        return out;
    }

    String nextId() {
        return String.valueOf(ids.incrementAndGet());
    }

    static String unitShort(String cur) {
        switch (cur) {
            case "EUR": return "€";
            case "USD": return "$";
            case "PKT": return "Pkt.";
            case "PCT": return "%";
            default: return cur;
        }
    }

    static String unit(String cur) {
        return "PKT".equals(cur) ? "Pkt." : "PCT".equals(cur) ? "%" : cur;
    }

    /** One instrument of the data file with its trading places and closing prices. */
    final class Inst {
        final JsonObject d;
        final String id, type, isin, wkn, name, symbol, currency;
        final List<String[]> markets = new ArrayList<>();
        final double[] closes;

        Inst(JsonObject d) {
            this.d = d;
            id = d.get("id").getAsString();
            type = d.get("type").getAsString();
            isin = d.get("isin").getAsString();
            wkn = d.get("wkn").getAsString();
            name = d.get("name").getAsString();
            symbol = d.get("symbol").getAsString();
            currency = d.get("currency").getAsString();
            for (String m : d.get("markets").getAsString().split(",")) {
                markets.add(m.split(":"));
            }
            JsonArray c = d.getAsJsonArray("closes");
            closes = new double[c.size()];
            for (int k = 0; k < closes.length; k++) {
                closes[k] = c.get(k).getAsDouble();
            }
        }

        String s(String key) {
            JsonElement e = d.get(key);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        double n(String key, double def) {
            JsonElement e = d.get(key);
            return e == null ? def : e.getAsDouble();
        }

        /** STOCK, INDEX, FUND, ETF, BOND, EXCHANGE_RATE, COMMODITY, FUTURE or DERIVATIVE. */
        String group() {
            if (type.endsWith("_CERTIFICATE") || type.endsWith("_WARRANT")) {
                return "DERIVATIVE";
            }
            return "PRECIOUS_METAL".equals(type) ? "COMMODITY" : type;
        }

        boolean isWarrant() {
            return type.endsWith("_WARRANT");
        }

        int decimals() {
            return last() < 10 ? 4 : 2;
        }

        /** Index of the trading place for a CODE_MARKET (first one when none or unknown). */
        int market(String code) {
            for (int k = 0; k < markets.size(); k++) {
                if (markets.get(k)[0].equalsIgnoreCase(String.valueOf(code)) || markets.get(k)[1].equals(code)) {
                    return k;
                }
            }
            return 0;
        }

        /** Prices at another trading place differ by a tenth of a percent per place. */
        double factor(int market) {
            return 1 + 0.001 * market;
        }

        double last() {
            return closes[closes.length - 1];
        }

        double prev() {
            return closes[closes.length - 2];
        }

        /** Identifier properties: from the data, plus WIKIFOLIO_UNDERLYING when a wikifolio holds it. */
        List<String> properties() {
            List<String> out = new ArrayList<>();
            if (d.has("properties")) {
                d.getAsJsonArray("properties").forEach(p -> out.add(p.getAsString()));
            }
            for (Inst w : byIsin.values()) {
                if (w.d.has("wikifolio") && w.d.getAsJsonObject("wikifolio").get("holdings").toString().contains("\"" + isin + "\"")
                        && !out.contains("WIKIFOLIO_UNDERLYING")) {
                    out.add("WIKIFOLIO_UNDERLYING");
                }
            }
            return out;
        }

        long day(int k) {
            return days[k];
        }

        double close(int k) {
            return closes[Math.max(0, Math.min(closes.length - 1, k))];
        }

        /** Time of the last price: now while the last trading day is open, else its close. */
        long priceTime() {
            long close = days[days.length - 1];
            long t = System.currentTimeMillis();
            return t < close ? t - t % 60000 : close;
        }

        String webUrl(ApiServer.Req req) {
            return req.base() + "/web/" + type.toLowerCase(Locale.ROOT) + "/" + id;
        }
    }

    /** A signed-up user of the local sign-in with the depots the server keeps for it. */
    final class Account {
        final String email, password, name, sub;
        final int idUser;
        final List<Depot> watchlists = new ArrayList<>();
        final List<Depot> portfolios = new ArrayList<>();
        final List<String> following = new ArrayList<>();
        final Map<String, Long> plays = new LinkedHashMap<>();
        final Map<String, String> votes = new LinkedHashMap<>();

        Account(JsonObject a) {
            email = a.get("email").getAsString();
            password = a.get("password").getAsString();
            name = a.get("name").getAsString();
            idUser = a.get("idUser").getAsInt();
            sub = "auth0|" + idUser;
            for (JsonElement w : a.getAsJsonArray("watchlists")) {
                watchlists.add(new Depot(w.getAsJsonObject(), false));
            }
            for (JsonElement p : a.getAsJsonArray("portfolios")) {
                portfolios.add(new Depot(p.getAsJsonObject(), true));
            }
        }

        List<Depot> depots(boolean portfolio) {
            return portfolio ? portfolios : watchlists;
        }

        /** The depot of that name; unknown: 404. */
        Depot depot(boolean portfolio, String name) {
            for (Depot d : depots(portfolio)) {
                if (d.name.equals(name) || d.id.equals(name)) {
                    return d;
                }
            }
            throw new ApiServer.Fail(404, (portfolio ? "Portfolio " : "Watchlist ") + name + " nicht gefunden");
        }
    }

    /** A watchlist or portfolio: positions (instruments, comments, separators) and transactions. */
    final class Depot {
        final boolean portfolio;
        final String id;
        String name;
        final long created;
        long updated;
        String currency = "EUR";
        double cash;
        boolean favorite;
        /** A copy of an expert's watchlist: the expert's profile id and watchlist id. */
        String expertProfile, clonedFrom;
        final List<Position> positions = new ArrayList<>();
        final List<Tx> transactions = new ArrayList<>();

        Depot(String name, boolean portfolio) {
            this.portfolio = portfolio;
            this.id = nextId();
            this.name = name;
            this.created = System.currentTimeMillis();
            this.updated = created;
        }

        Depot(JsonObject d, boolean portfolio) {
            this(d.get("name").getAsString(), portfolio);
            if (d.has("cash")) {
                cash = d.get("cash").getAsDouble();
            }
            if (d.has("positions")) {
                for (JsonElement e : d.getAsJsonArray("positions")) {
                    JsonObject p = e.getAsJsonObject();
                    Inst i = inst(p.get("isin").getAsString());
                    Position pos = add(i, i.markets.get(0)[1]);
                    pos.priceBuy = p.has("priceBuy") ? p.get("priceBuy").getAsDouble() : i.close(0);
                    pos.timeBuy = days[0];
                    if (portfolio) {
                        Tx t = new Tx("BUY", pos, p.get("shares").getAsDouble(), pos.priceBuy, 0, days[0]);
                        transactions.add(t);
                        cash -= t.value();
                    }
                }
            }
        }

        Position add(Inst i, String notation) {
            for (Position p : positions) {
                if (p.inst == i && p.notation.equals(notation)) {
                    return p;
                }
            }
            Position p = new Position("INSTRUMENT");
            p.inst = i;
            p.notation = notation;
            p.priceBuy = i.last();
            p.timeBuy = System.currentTimeMillis();
            positions.add(p);
            touch();
            return p;
        }

        Position position(String idPosition, String notation) {
            for (Position p : positions) {
                if (p.id.equals(idPosition) || (idPosition == null || idPosition.isEmpty()) && notation != null && notation.equals(p.notation)) {
                    return p;
                }
            }
            for (Position p : positions) {
                if (notation != null && notation.equals(p.notation)) {
                    return p;
                }
            }
            throw new ApiServer.Fail(404, "Position nicht gefunden");
        }

        void touch() {
            updated = System.currentTimeMillis();
        }

        /** Shares held of a position: buys less sells. */
        double shares(Position p) {
            double n = 0;
            for (Tx t : transactions) {
                if (t.pos == p) {
                    n += "BUY".equals(t.kind) ? t.shares : "SELL".equals(t.kind) ? -t.shares : 0;
                }
            }
            return n;
        }

        /** Average buy price of the shares held. */
        double avgBuy(Position p) {
            double n = 0, v = 0;
            for (Tx t : transactions) {
                if (t.pos == p && "BUY".equals(t.kind)) {
                    n += t.shares;
                    v += t.shares * t.price + t.charges;
                }
            }
            return n == 0 ? p.priceBuy : v / n;
        }
    }

    final class Position {
        final String id = nextId();
        final String kind;
        Inst inst;
        String notation;
        double priceBuy;
        long timeBuy;
        Double upper, lower;
        String comment;
        long commentTime;
        String text;

        Position(String kind) {
            this.kind = kind;
        }
    }

    /** A portfolio booking: BUY, SELL, PAYOUT or CASH. */
    final class Tx {
        final String id = nextId();
        String kind;
        Position pos;
        double shares, price, charges;
        long time;
        String payoutType;

        Tx(String kind, Position pos, double shares, double price, double charges, long time) {
            this.kind = kind;
            this.pos = pos;
            this.shares = shares;
            this.price = price;
            this.charges = charges;
            this.time = time;
        }

        double value() {
            return "BUY".equals(kind) ? shares * price + charges : "SELL".equals(kind) ? shares * price - charges : price;
        }
    }
}
