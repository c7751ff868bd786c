/*
 * Enumerates the sort and group choices offered for recommendations. Each choice carries a query
 * value, a label string resource, its type and a tracking parameter. The enum also picks default
 * choices for a screen. Declaration order matters: sort constants come before group constants, so
 * natural enum ordering places sorts first, and ordinals are what gets parcelled.
 */
package de.pelreza.model.recommendations;

import de.pelreza.R;

import java.util.Arrays;

public enum RecommendationsFilterOption {
    SORT_NAME("name", R.string.recommendations_filter_sort_option_name, RecommendationsFilterOptionType.SORT, "name"),
    SORT_DATE_RECOMMENDATION("date_buy", R.string.recommendations_filter_sort_option_date_recommendation, RecommendationsFilterOptionType.SORT, "date_buy"),
    SORT_DATE_LAST_CHANGE("date_modification", R.string.recommendations_filter_sort_option_date_last_change, RecommendationsFilterOptionType.SORT, "date_modification"),
    SORT_DATE_SELL("date_sell", R.string.recommendations_filter_sort_option_date_sell, RecommendationsFilterOptionType.SORT, "date_sell"),
    SORT_PERFORMANCE("performance", R.string.recommendations_filter_sort_option_performance, RecommendationsFilterOptionType.SORT, "performance"),
    SORT_RECOMMENDATION("recommendation", R.string.recommendations_filter_sort_option_recommendation, RecommendationsFilterOptionType.SORT, "recommendation"),
    GROUP_NONE("", R.string.recommendations_filter_group_option_none, RecommendationsFilterOptionType.GROUP, "none"),
    GROUP_YEAR("year", R.string.recommendations_filter_group_option_year, RecommendationsFilterOptionType.GROUP, "year"),
    GROUP_FIRST_LETTER("first_letter", R.string.recommendations_filter_group_option_first_letter, RecommendationsFilterOptionType.GROUP, "first_letter"),
    /**
     * Shares the query value "recommendation" with SORT_RECOMMENDATION, so the type is needed to
     * tell the two apart.
     */
    GROUP_RECOMMENDATION("recommendation", R.string.recommendations_filter_group_option_recommendation, RecommendationsFilterOptionType.GROUP, "recommendation");

    private final String queryValue;

    private final int labelResId;
    private final RecommendationsFilterOptionType type;

    private final String trackingParam;

    RecommendationsFilterOption(String queryValue, int labelResId, RecommendationsFilterOptionType type, String trackingParam) {
        this.queryValue = queryValue;
        this.labelResId = labelResId;
        this.type = type;
        this.trackingParam = trackingParam;
    }

    public String getQueryValue() {
        return queryValue;
    }

    public int getLabelResId() {
        return labelResId;
    }

    public RecommendationsFilterOptionType getType() {
        return type;
    }

    public String getTrackingParam() {
        return trackingParam;
    }

    /**
     * Ignores the screen and returns GROUP_NONE for every screen.
     */
    public static RecommendationsFilterOption getDefaultGroupFor(RecommendationsScreen screen) {
        return GROUP_NONE;
    }

    /**
     * Both arguments must be non-null, because screen.getType() and the switch on group
     * dereference them. Open and beginner screens default to last-change date, and other screen
     * types default to sell date. Grouping by first letter sorts by name on any screen. For
     * example, CLOSED_POSITIONS with GROUP_YEAR gives SORT_DATE_SELL.
     */
    public static RecommendationsFilterOption getDefaultSortFor(RecommendationsScreen screen, RecommendationsFilterOption group) {
        if (Arrays.asList(RecommendationsScreenType.OPEN_POSITIONS, RecommendationsScreenType.BEGINNER_POSITIONS).contains(screen.getType())) {
            return switch (group) {
                case GROUP_NONE -> SORT_DATE_LAST_CHANGE;
                case GROUP_FIRST_LETTER -> SORT_NAME;
                default -> SORT_DATE_LAST_CHANGE;
            };
        } else {
            return switch (group) {
                case GROUP_NONE -> SORT_DATE_SELL;
                case GROUP_FIRST_LETTER -> SORT_NAME;
                default -> SORT_DATE_SELL;
            };
        }
    }
}
