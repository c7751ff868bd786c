/*
 * Lists the depot view options, each pairing a label string resource with the Sort it starts in,
 * and getBy turns a stored constant name back into an option.
 */
package de.pelreza.enums.Depot;

import de.pelreza.R;

public enum Option {
    PERFORMANCE(R.string.pref_depot_option_perf, Sort.PERF_PERF),
    ASK_BID(R.string.pref_depot_option_ask_bid, Sort.ASKBID_OFF),
    LIMITS(R.string.pref_depot_option_limits, Sort.LIMITS_UPPER),
    MARKET_VALUE(R.string.pref_depot_option_market_value, Sort.MARKET_VALUE_VALUE),
    NEWS(R.string.pref_depot_option_news, Sort.NEWS_TIME),
    SUMMARY(R.string.pref_depot_option_summary, Sort.SUMMARY_OFF),
    TRANSACTIONS(R.string.pref_depot_option_transactions, Sort.TRANSACTIONS_FILTER_OFF);

    private Sort defaultSort;
    private int labelResId;

    private Option(int labelResId, Sort defaultSort) {
        this.labelResId = labelResId;
        this.defaultSort = defaultSort;
    }

    public int getLabelResId() {
        return labelResId;
    }

    public Sort getDefaultSort() {
        return defaultSort;
    }

    /**
     * valueOf matches the exact constant name and throws IllegalArgumentException for anything
     * else, such as "performance"; that and a null name both return defaultOption, which may
     * itself be null.
     */
    public static Option getBy(String name, Option defaultOption) {
        try {
            return name != null ? Option.valueOf(name) : defaultOption;
        } catch (Exception e) {
            return defaultOption;
        }
    }
}
