/*
 * Holds one filter control for the recommendations screen: a label resource id, the selectable
 * options and the one currently selected.
 */
package de.pelreza.model.recommendations;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RecommendationsFilterItem {
    private int labelResId;
    private final List<RecommendationsFilterOption> options = new ArrayList<>();
    private RecommendationsFilterOption selectedOption;

    public RecommendationsFilterItem() {
    }

    public int getLabelResId() {
        return labelResId;
    }

    public void setLabelResId(int labelResId) {
        this.labelResId = labelResId;
    }

    /**
     * Duplicates are kept. Adding GROUP_YEAR and then SORT_NAME leaves [SORT_NAME, GROUP_YEAR],
     * because sorting follows enum declaration order.
     */
    public void addOption(RecommendationsFilterOption option) {
        this.options.add(option);
        // sort options so group items are at the end
        Collections.sort(this.options);
    }

    public void addOptions(RecommendationsFilterOption... options) {
        this.options.addAll(Arrays.asList(options));
        // sort options so group items are at the end
        Collections.sort(this.options);

    }

    public void clearOptions() {
        this.options.clear();
    }

    /**
     * Returns the live list, so items added through it are not sorted the way addOption sorts
     * them.
     */
    public List<RecommendationsFilterOption> getOptions() {
        return options;
    }

    public RecommendationsFilterOption getSelectedOption() {
        return selectedOption;
    }

    /**
     * The selection is not checked against the options list.
     */
    public void setSelectedOption(RecommendationsFilterOption selectedOption) {
        this.selectedOption = selectedOption;
    }
}
