/*
 * Enumerates the per-option sort or display states of the depot, each carrying an icon drawable
 * and a flag for whether that icon is tinted. Every *_OFF state is untinted and every other state
 * is tinted, so the tint marks an active choice.
 */
package de.pelreza.enums.Depot;

import de.pelreza.R;

public enum Sort {
    PERF_PERF(R.drawable.option_perf_performance, true),
    PERF_NAME(R.drawable.option_perf_name, true),
    PERF_OFF(R.drawable.option_perf_off, false),
    ASKBID_NAME(R.drawable.option_ask_bid_name, true),
    ASKBID_OFF(R.drawable.option_ask_bid_off, false),
    LIMITS_UPPER(R.drawable.option_limits_upper, true),
    LIMITS_LOWER(R.drawable.option_limits_lower, true),
    LIMITS_NAME(R.drawable.option_limits_name, true),
    LIMITS_OFF(R.drawable.option_limits_off, false),
    SUMMARY_OFF(R.drawable.option_summary_off, false),
    MARKET_VALUE_VALUE(R.drawable.option_market_value_value, true),
    MARKET_VALUE_NAME(R.drawable.option_market_value_name, true),
    MARKET_VALUE_OFF(R.drawable.option_market_value_off, false),
    NEWS_TIME(R.drawable.option_news_time, true),
    NEWS_INSTR(R.drawable.option_news_instr, true),
    /**
     * Both transaction states share one icon, so only the tint flag tells the active filter apart
     * from the inactive one.
     */
    TRANSACTIONS_FILTER_OFF(R.drawable.ic_history, false),
    TRANSACTIONS_FILTER_ACTIVE(R.drawable.ic_history, true);

    private int imgResId;
    private boolean hasTint;

    private Sort(int imgResId, boolean hasTint) {
        this.imgResId = imgResId;
        this.hasTint = hasTint;
    }

    public int getSourceResId() {
        return imgResId;
    }

    public boolean hasTint() {
        return hasTint;
    }

    /**
     * Same fallback as Option.getBy: a null name or one that matches no constant exactly returns
     * defaultSort instead of throwing.
     */
    public static Sort getBy(String name, Sort defaultSort) {
        try {
            return name != null ? Sort.valueOf(name) : defaultSort;
        } catch (Exception e) {
            return defaultSort;
        }
    }
}
