/*
 * Binds view_card_recommendation_details: a MaterialCardView root around a LinearLayout that
 * includes four row layouts (quote, performance, limits and recommendation), plus a header
 * component, a bar and a separator found by id. The constructor registers each row binding as
 * contained, so the rows' rebind requests flow up to this binding. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each act on this binding's own flag or
 * state and then on the four rows in the same fixed order. The card therefore refreshes as one
 * unit.
 */
package de.pelreza.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.card.MaterialCardView;

import de.pelreza.R;
import de.pelreza.view.component.RecommendationCardHeaderComponent;

/**
 * Binds view_card_recommendation_details without variables: it only maps the views and hands the rebinds on to its included layouts.
 */
public class ViewCardRecommendationDetailsBindingImpl extends ViewCardRecommendationDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the card root and 1 the inner LinearLayout. Slots 2 to 5 hold the
        // included rows in the order quote, performance, limits, recommendation, and slots 6 to 8
        // hold header, bar and separator matched by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1,
            new String[] {"incl_recommendation_quote", "incl_recommendation_performance_row", "incl_recommendation_limits", "incl_recommendation_recommendation"},
            new int[] {2, 3, 4, 5},
            new int[] {R.layout.incl_recommendation_quote, R.layout.incl_recommendation_performance_row, R.layout.incl_recommendation_limits, R.layout.incl_recommendation_recommendation});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 6);
        sViewsWithIds.put(R.id.bar, 7);
        sViewsWithIds.put(R.id.separator, 8);
    }

    @NonNull
    private final LinearLayout mboundView1;

    private long mDirtyFlags = -1L;

    public ViewCardRecommendationDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewCardRecommendationDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields are counted, and invalidateAll's 0x10 is 1 << 4, the bit just past
        // them. The arguments follow the superclass parameter order, not slot order, so bar comes
        // from slot 7 first.
        super(bindingComponent, root, 4
            , (View) bindings[7]
            , (MaterialCardView) bindings[0]
            , (RecommendationCardHeaderComponent) bindings[6]
            , (InclRecommendationLimitsBinding) bindings[4]
            , (InclRecommendationPerformanceRowBinding) bindings[3]
            , (InclRecommendationQuoteBinding) bindings[2]
            , (InclRecommendationRecommendationBinding) bindings[5]
            , (View) bindings[8]
            );
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.card.setTag(null);
        // Each row becomes contained, so a rebind request from any row is routed to this binding
        // and served in one pass for the whole card.
        setContainedBinding(this.quoteRow);
        setContainedBinding(this.performanceRow);
        setContainedBinding(this.limitsRow);
        setContainedBinding(this.recommendationRow);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x10 bit. Invalidating every row afterwards lets a full refresh
                // reach each included layout, and requestRebind then schedules one pass.
                mDirtyFlags = 0x10L;
        }
        quoteRow.invalidateAll();
        performanceRow.invalidateAll();
        limitsRow.invalidateAll();
        recommendationRow.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any row counts as pending for the card; the checks stop at the first row
        // that has some.
        if (quoteRow.hasPendingBindings()) {
            return true;
        }
        if (performanceRow.hasPendingBindings()) {
            return true;
        }
        if (limitsRow.hasPendingBindings()) {
            return true;
        }
        if (recommendationRow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to all four rows, in the same order used everywhere else.
        quoteRow.setLifecycleOwner(lifecycleOwner);
        performanceRow.setLifecycleOwner(lifecycleOwner);
        limitsRow.setLifecycleOwner(lifecycleOwner);
        recommendationRow.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The flag is already cleared; each row's pending bindings now run in include order.
        executeBindingsOn(quoteRow);
        executeBindingsOn(performanceRow);
        executeBindingsOn(limitsRow);
        executeBindingsOn(recommendationRow);
    }
}
