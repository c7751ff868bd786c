/*
 * Shows a selector that opens a two-step popup: first a choice between the grouping and sorting
 * settings, then the options for the chosen one. The two filter items hold both the options on
 * offer and the current selection. setConfig rebuilds them from a recommendations config, and
 * picking an option stores it and reports the current group and sort pair to every registered
 * listener. Which sort options are offered depends on the group in the last config passed to
 * setConfig, not on a group just picked in the popup. A listener that feeds a new config back
 * through setConfig therefore keeps the lists in step.
 */
package de.pelreza.view.overlay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.pelreza.R;
import de.pelreza.adapter.RecommendationsFilterAdapter;
import de.pelreza.adapter.RecommendationsFilterOptionAdapter;
import de.pelreza.model.recommendations.RecommendationsConfig;
import de.pelreza.model.recommendations.RecommendationsFilterItem;
import de.pelreza.model.recommendations.RecommendationsFilterOption;
import de.pelreza.sqlite.model.LocalPremiumConfiguration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static de.pelreza.model.recommendations.RecommendationsScreen.SCREEN_CLOSED_POSITIONS;
import static de.pelreza.model.recommendations.RecommendationsScreen.SCREEN_CLOSED_POSITIONS_SCC;

public class RecommendationsFilterView extends ConstraintLayout {
    /**
     * Both items are created once and then changed in place by setConfig and by option picks.
     */
    private final RecommendationsFilterItem groupItem;
    private final RecommendationsFilterItem sortItem;

    private final List<OnRecommendationsFilterChangeListener> listeners;
    private LocalPremiumConfiguration premiumProduct;

    public RecommendationsFilterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        groupItem = new RecommendationsFilterItem();
        sortItem = new RecommendationsFilterItem();

        listeners = new ArrayList<>();

        init();
    }

    private void init() {
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        // attachToRoot true merges the layout straight into this view, so findViewById can then
        // find the selector.
        inflater.inflate(R.layout.view_screen_filter, this, true);

        groupItem.setLabelResId(R.string.recommendations_filter_group_label);
        sortItem.setLabelResId(R.string.recommendations_filter_sort_label);

        findViewById(R.id.selector).setOnClickListener(this::showFilterPopup);
    }

    private void showFilterPopup(View anchor) {
        final RecommendationsFilterAdapter adapter = new RecommendationsFilterAdapter(getContext(), 0);
        // Order matters: the click handler below maps position 0 to groupItem and any other
        // position to sortItem.
        adapter.setItems(Arrays.asList(groupItem, sortItem));

        final ListPopupWindow window = new ListPopupWindow(getContext());
        window.setAnchorView(anchor);
        window.setContentWidth(getResources().getDimensionPixelSize(R.dimen.recommendations_filter_popup_width));
        window.setAdapter(adapter);
        window.setModal(true);
        window.setOnItemClickListener((parent, view, pos, id) -> {
            // The first popup closes and the second opens on the same anchor, so the option list
            // appears where the menu was.
            showFilterOptionsPopup(anchor, pos == 0 ? groupItem : sortItem);
            window.dismiss();
        });
        window.show();
    }

    private void showFilterOptionsPopup(View anchor, RecommendationsFilterItem filterItem) {
        final RecommendationsFilterOptionAdapter adapter = new RecommendationsFilterOptionAdapter(getContext());
        adapter.setItems(filterItem.getOptions());

        final ListPopupWindow window = new ListPopupWindow(getContext());
        window.setAnchorView(anchor);
        window.setContentWidth(getResources().getDimensionPixelSize(R.dimen.recommendations_filter_popup_width));
        window.setAdapter(adapter);
        window.setModal(true);
        window.setOnItemClickListener((parent, view, pos, id) -> {
            // The option is read back from this adapter by position, so it matches the list that
            // filterItem.getOptions returned when the popup opened.
            final RecommendationsFilterOption option = (RecommendationsFilterOption) adapter.getItem(pos);
            filterItem.setSelectedOption(option);
            window.dismiss();
            // Listeners run after the selection is stored, so they receive the new option together
            // with the other item's current selection.
            notifyListeners();
        });
        window.show();
    }

    public void setConfig(RecommendationsConfig config) {
        // Selections are set before the option lists are cleared and refilled, and they come
        // straight from the config without checking the options added below.
        groupItem.setSelectedOption(config.getGroup());
        sortItem.setSelectedOption(config.getSort());

        groupItem.clearOptions();
        sortItem.clearOptions();

        final List<RecommendationsFilterOption> availableGroupOptions = new ArrayList<>();
        availableGroupOptions.add(RecommendationsFilterOption.GROUP_NONE);
        availableGroupOptions.add(RecommendationsFilterOption.GROUP_YEAR);
        availableGroupOptions.add(RecommendationsFilterOption.GROUP_FIRST_LETTER);
        // The closed-position screens, in either variant, get three grouping choices; every other
        // screen also gets GROUP_RECOMMENDATION.
        if (!config.getScreen().equals(SCREEN_CLOSED_POSITIONS) && !config
            .getScreen().equals(SCREEN_CLOSED_POSITIONS_SCC)) {
            // add GROUP_RECOMMENDATION for all screen except the closed positions screen
            availableGroupOptions.add(RecommendationsFilterOption.GROUP_RECOMMENDATION);
        }
        groupItem.addOptions(availableGroupOptions.toArray(new RecommendationsFilterOption[0]));

        final List<RecommendationsFilterOption> availableSortOptions = new ArrayList<>();
        // Sort choices follow the config's group. GROUP_FIRST_LETTER offers only SORT_NAME and
        // GROUP_RECOMMENDATION offers four. GROUP_NONE or GROUP_YEAR offer four on closed-position
        // screens, including sell date, and five elsewhere, including last change and
        // recommendation.
        switch (config.getGroup()) {
            case GROUP_NONE:
            case GROUP_YEAR:
                if (config.getScreen().equals(SCREEN_CLOSED_POSITIONS) ||
                    config.getScreen().equals(SCREEN_CLOSED_POSITIONS_SCC)) {
                    availableSortOptions.add(RecommendationsFilterOption.SORT_NAME);
                    availableSortOptions.add(RecommendationsFilterOption.SORT_DATE_RECOMMENDATION);
                    availableSortOptions.add(RecommendationsFilterOption.SORT_DATE_SELL);
                    availableSortOptions.add(RecommendationsFilterOption.SORT_PERFORMANCE);
                } else {
                    availableSortOptions.add(RecommendationsFilterOption.SORT_NAME);
                    availableSortOptions.add(RecommendationsFilterOption.SORT_DATE_RECOMMENDATION);
                    availableSortOptions.add(RecommendationsFilterOption.SORT_DATE_LAST_CHANGE);
                    availableSortOptions.add(RecommendationsFilterOption.SORT_PERFORMANCE);
                    availableSortOptions.add(RecommendationsFilterOption.SORT_RECOMMENDATION);
                }
                break;
            case GROUP_RECOMMENDATION:
                availableSortOptions.add(RecommendationsFilterOption.SORT_NAME);
                availableSortOptions.add(RecommendationsFilterOption.SORT_DATE_RECOMMENDATION);
                availableSortOptions.add(RecommendationsFilterOption.SORT_DATE_LAST_CHANGE);
                availableSortOptions.add(RecommendationsFilterOption.SORT_PERFORMANCE);
                break;
            case GROUP_FIRST_LETTER:
                availableSortOptions.add(RecommendationsFilterOption.SORT_NAME);
                break;
            // Any other group leaves the sort list empty.
            default:
                break;
        }

        sortItem.addOptions(availableSortOptions.toArray(new RecommendationsFilterOption[0]));
    }

    private void notifyListeners() {
        for (OnRecommendationsFilterChangeListener listener : listeners) {
            // Each listener gets the full pair rather than only the item that changed.
            listener.onRecommendationsFilterChange(groupItem.getSelectedOption(), sortItem.getSelectedOption());
        }
    }

    public void addOnRecommendationsFilterChangeListener(OnRecommendationsFilterChangeListener listener) {
        // contains uses equals, so adding the same listener twice keeps one entry and it is
        // notified once per change.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public interface OnRecommendationsFilterChangeListener {
        void onRecommendationsFilterChange(RecommendationsFilterOption group, RecommendationsFilterOption sort);
    }

    public void setPremiumProduct(LocalPremiumConfiguration premiumProduct) {
        this.premiumProduct = premiumProduct;
    }
}
