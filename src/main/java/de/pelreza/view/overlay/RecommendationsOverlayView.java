/*
 * Joins a screen selector, a screen list, a filter view and a header into one overlay. The overlay
 * keeps a single current recommendations config of screen, group and sort, and reports each change
 * to registered listeners. Screen picks arrive through onScreenSelected and filter picks through
 * onRecommendationsFilterChange. Both build a new config, push it to the filter and selector
 * through setConfig, then notify listeners. The premium product code decides whether the plain or
 * the scc screens are listed, and the beginner-positions screen appears only while it is marked
 * available.
 */
package de.pelreza.view.overlay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.florent37.viewanimator.ViewAnimator;

import de.pelreza.R;
import de.pelreza.model.ScreenListItem;
import de.pelreza.model.recommendations.RecommendationsConfig;
import de.pelreza.model.recommendations.RecommendationsFilterOption;
import de.pelreza.model.recommendations.RecommendationsScreen;
import de.pelreza.model.recommendations.RecommendationsScreenType;
import de.pelreza.sqlite.model.LocalPremiumConfiguration;

import java.util.ArrayList;
import java.util.List;

import static de.pelreza.model.recommendations.RecommendationsFilterOption.GROUP_NONE;
import static de.pelreza.model.recommendations.RecommendationsFilterOption.SORT_DATE_LAST_CHANGE;
import static de.pelreza.model.recommendations.RecommendationsFilterOption.getDefaultGroupFor;
import static de.pelreza.model.recommendations.RecommendationsFilterOption.getDefaultSortFor;
import static de.pelreza.model.recommendations.RecommendationsScreen.SCREEN_BEGINNER_POSITIONS;
import static de.pelreza.model.recommendations.RecommendationsScreen.SCREEN_BEGINNER_POSITIONS_SCC;
import static de.pelreza.model.recommendations.RecommendationsScreen.SCREEN_CLOSED_POSITIONS;
import static de.pelreza.model.recommendations.RecommendationsScreen.SCREEN_CLOSED_POSITIONS_SCC;
import static de.pelreza.model.recommendations.RecommendationsScreen.SCREEN_CURRENT_RECOMMENDATIONS;
import static de.pelreza.model.recommendations.RecommendationsScreen.SCREEN_CURRENT_RECOMMENDATIONS_SCC;

public class RecommendationsOverlayView extends ConstraintLayout
        implements RecommendationsFilterView.OnRecommendationsFilterChangeListener {
    private final List<OnScreenConfigurationChangedListener> listeners;
    private RecommendationsConfig config;
    private ScreenSelectorView screenSelector;
    private RecommendationsFilterView screenFilter;
    private View header;
    private ViewAnimator headerAnimator;
    private boolean beginnerPositionsAvailable = false;
    private boolean headerVisible = true;
    /**
     * Null until setPremiumProduct runs, so isNotSCC is true during construction and the overlay
     * starts with the plain screen list and config.
     */
    private String premiumProductCode;

    public RecommendationsOverlayView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        listeners = new ArrayList<>();

        init();
    }

    private void init() {
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.view_recommendations_screen, this, true);

        setBackgroundResource(android.R.color.transparent);

        final ScreenListView screenList = findViewById(R.id.screen_list);
        // Filled with the starting flags (beginner positions off, no product code) before the list
        // and selector are linked to each other.
        fillScreenList();
        screenSelector = findViewById(R.id.screen_selector);
        screenSelector.setScreenList(screenList);

        screenList.setScreenSelector(screenSelector);

        // The lambda returns null as the listener's result; the work is done in onScreenSelected.
        screenSelector.addOnScreenSelectedListener(item -> {
            onScreenSelected(item);

            return null;
        });

        screenFilter = findViewById(R.id.screen_filter);
        screenFilter.addOnRecommendationsFilterChangeListener(this);

        header = findViewById(R.id.head);

        // This runs last because setConfig uses screenFilter and screenSelector, which must
        // already be assigned. It also leaves config non-null for the other methods.
        if(isNotSCC()){
            setConfig(new RecommendationsConfig(SCREEN_CURRENT_RECOMMENDATIONS, GROUP_NONE, SORT_DATE_LAST_CHANGE));
        }else{
            setConfig(new RecommendationsConfig(SCREEN_CURRENT_RECOMMENDATIONS_SCC, GROUP_NONE, SORT_DATE_LAST_CHANGE));
        }
    }

    private boolean isNotSCC() {
        // An exact, case-sensitive match on "scc"; a null code counts as not scc.
        return premiumProductCode == null || !premiumProductCode.equals("scc");
    }

    private void fillScreenList() {
        // Rebuilt on each call in the order current, beginner if available, closed: three entries
        // with beginner positions and two without.
        final ScreenListView screenList = findViewById(R.id.screen_list);
        List<RecommendationsScreen> items = new ArrayList<>();
        if(isNotSCC()){
            items.add(SCREEN_CURRENT_RECOMMENDATIONS);

            if (beginnerPositionsAvailable) {
                items.add(SCREEN_BEGINNER_POSITIONS);
            }

            items.add(SCREEN_CLOSED_POSITIONS);
        }else{
            items.add(SCREEN_CURRENT_RECOMMENDATIONS_SCC);

            if (beginnerPositionsAvailable) {
                items.add(SCREEN_BEGINNER_POSITIONS_SCC);
            }

            items.add(SCREEN_CLOSED_POSITIONS_SCC);
        }

        screenList.setItems(items.toArray(new RecommendationsScreen[0]));
    }



    public void setBeginnerPositionsAvailable(boolean available) {
        beginnerPositionsAvailable = available;

        // Turning beginner positions off while that screen is shown falls back to the current
        // screen of the active variant with no grouping and last-change sort, and tells listeners.
        // The list is refilled in every case.
        if (!available && config.getScreen().getType() == RecommendationsScreenType.BEGINNER_POSITIONS) {
            if(isNotSCC()){
                setConfig(new RecommendationsConfig(SCREEN_CURRENT_RECOMMENDATIONS, GROUP_NONE,
                    SORT_DATE_LAST_CHANGE));
            }else{
                setConfig(new RecommendationsConfig(SCREEN_CURRENT_RECOMMENDATIONS_SCC, GROUP_NONE,
                        SORT_DATE_LAST_CHANGE));
            }

            notifyListeners();
        }

        fillScreenList();
    }

    public RecommendationsConfig getConfig() {
        return config;
    }

    public interface OnScreenConfigurationChangedListener {
        void onScreenConfigurationChanged(RecommendationsConfig config);
    }

    public void addOnscreenConfigurationChangedListener(OnScreenConfigurationChangedListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void show() {
        if (!headerVisible) {
            if (headerAnimator != null) {
                headerAnimator.cancel();
            }

            // A running animation is cancelled first so that two animations never drive
            // translationY at once; the header slides down from one header height above to rest in
            // 200 ms.
            headerAnimator = ViewAnimator.animate(header)
                    .interpolator(new AccelerateDecelerateInterpolator())
                    .translationY(-header.getHeight(), 0f)
                    .duration(200)
                    .start();

            headerVisible = true;
        }
    }

    public void hide() {
        if (headerVisible) {
            if (headerAnimator != null) {
                headerAnimator.cancel();
            }

            headerAnimator = ViewAnimator.animate(header)
                    .interpolator(new AccelerateDecelerateInterpolator())
                    .translationY(0f, -header.getHeight())
                    .duration(200)
                    .start();

            // The flag changes when the slide starts, not when it ends, so a show call during the
            // slide reverses it at once.
            headerVisible = false;
        }
    }

    public void setConfig(RecommendationsConfig config) {
        // A null config is ignored and the previous one stays. screenFilter.setConfig rebuilds the
        // group and sort options for the new screen and group.
        if (config != null) {
            this.config = config;
            screenFilter.setConfig(config);
            screenSelector.setConfig(this.config);
        }
    }

    private void notifyListeners() {
        for (OnScreenConfigurationChangedListener listener : listeners) {
            listener.onScreenConfigurationChanged(config);
        }
    }

    private void onScreenSelected(ScreenListItem item) {
        if (item instanceof RecommendationsScreen) {
            final RecommendationsScreen screen = (RecommendationsScreen) item;

            // Selecting the screen already shown (the same instance) changes nothing and sends no
            // notification.
            if (config.getScreen() != screen) {
                // A screen of another type takes that screen's default group and matching default
                // sort; a screen of the same type keeps the current group and sort.
                if (config.getScreen().getType() != screen.getType()) {
                    final RecommendationsFilterOption group = getDefaultGroupFor(screen);
                    final RecommendationsFilterOption sort = getDefaultSortFor(screen, group);

                    setConfig(new RecommendationsConfig(screen, group, sort));
                } else {
                    setConfig(new RecommendationsConfig(screen, config.getGroup(), config.getSort()));
                }

                notifyListeners();
            }
        }
    }

    @Override
    public void onRecommendationsFilterChange(RecommendationsFilterOption group,
                                              RecommendationsFilterOption sort) {
        // When the group changes, the sort from the filter is replaced by the default sort for the
        // screen and new group, because the sort options on offer depend on the group. Switching
        // to GROUP_FIRST_LETTER, for example, leaves only SORT_NAME on offer. A change of sort
        // alone is taken as it is.
        if (config.getGroup() != group || config.getSort() != sort) {
            if (config.getGroup() != group) {
                final RecommendationsFilterOption defaultSort = getDefaultSortFor(config.getScreen(), group);

                setConfig(new RecommendationsConfig(config.getScreen(), group, defaultSort));
            } else {
                setConfig(new RecommendationsConfig(config.getScreen(), group, sort));
            }

            notifyListeners();
        }
    }

    public boolean hideSelector() {
        // Returns true after collapsing an expanded selector with a simulated click, and false
        // when the selector was already closed.
        if (screenSelector.isExpanded()) {
            screenSelector.click();
            return true;
        }

        return false;
    }

    public void setPremiumProduct(LocalPremiumConfiguration premiumProduct) {
        // premiumProduct must not be null. A new product code refills the screen list but leaves
        // the current config unchanged.
        setPremiumProductCode(premiumProduct.getProductCode());
        screenFilter.setPremiumProduct(premiumProduct);
    }

    private void setPremiumProductCode(String premiumProductCode) {
        this.premiumProductCode = premiumProductCode;
        fillScreenList();
    }
}
