/*
 * Part of the backend stand-in (see ApiServer): German number and date texts as the backend sends
 * them beside each raw "_R" value, and parsing of the numbers the app sends back.
 */
package apiserver;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

final class Fmt {
    static final ZoneId ZONE = ZoneId.of("Europe/Berlin");
    private static final DecimalFormatSymbols DE = DecimalFormatSymbols.getInstance(Locale.GERMANY);
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd.MM.yyyy").withZone(ZONE);
    private static final DateTimeFormatter DATETIME = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm").withZone(ZONE);
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm").withZone(ZONE);

    private Fmt() {
    }

    static String num(double v, int decimals) {
        DecimalFormat f = new DecimalFormat(decimals > 0 ? "#,##0." + "0".repeat(decimals) : "#,##0", DE);
        return f.format(v);
    }

    static String num(double v) {
        return num(v, Math.abs(v) < 10 ? 3 : 2);
    }

    static String signed(double v) {
        return (v > 0 ? "+" : "") + num(v, 2);
    }

    static String pct(double v) {
        return signed(v) + " %";
    }

    static String date(long millis) {
        return DATE.format(Instant.ofEpochMilli(millis));
    }

    /** Today's times as "HH:mm", older ones as a date, the way lists show them. */
    static String datetime(long millis) {
        Instant t = Instant.ofEpochMilli(millis);
        boolean today = DATE.format(t).equals(DATE.format(Instant.now()));
        return today ? TIME.format(t) : DATETIME.format(t);
    }

    static String fullDatetime(long millis) {
        return DATETIME.format(Instant.ofEpochMilli(millis));
    }

    static String iso(long millis) {
        return Instant.ofEpochMilli(millis).toString();
    }

    static double round(double v, int decimals) {
        double f = Math.pow(10, decimals);
        return Math.round(v * f) / f;
    }

    /** "1.234,56", "1234,56" or "1234.56"; anything else is a 400 for the named parameter. */
    static double parse(String s, String name) {
        String t = s.trim().replace("\u00a0", "").replace(" ", "");
        if (t.contains(",")) {
            t = t.replace(".", "").replace(',', '.');
        }
        try {
            return Double.parseDouble(t);
        } catch (NumberFormatException e) {
            throw new ApiServer.Fail(400, "Parameter " + name + " ist keine Zahl");
        }
    }

    /** Dates the app sends: epoch millis or seconds, ISO, or "dd.MM.yyyy[ HH:mm]". */
    static long parseDate(String s, String name) {
        String t = s.trim();
        try {
            if (t.matches("\\d{9,13}")) {
                long v = Long.parseLong(t);
                return v < 100_000_000_000L ? v * 1000 : v;
            }
            if (t.matches("\\d{2}\\.\\d{2}\\.\\d{4}")) {
                return java.time.LocalDate.parse(t, DateTimeFormatter.ofPattern("dd.MM.yyyy")).atStartOfDay(ZONE).toInstant().toEpochMilli();
            }
            if (t.matches("\\d{2}\\.\\d{2}\\.\\d{4} \\d{2}:\\d{2}")) {
                return java.time.LocalDateTime.parse(t, DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm")).atZone(ZONE).toInstant().toEpochMilli();
            }
            if (t.matches("\\d{4}-\\d{2}-\\d{2}")) {
                return java.time.LocalDate.parse(t).atStartOfDay(ZONE).toInstant().toEpochMilli();
            }
            return java.time.OffsetDateTime.parse(t).toInstant().toEpochMilli();
        } catch (RuntimeException e) {
            throw new ApiServer.Fail(400, "Parameter " + name + " ist kein Datum");
        }
    }
}
