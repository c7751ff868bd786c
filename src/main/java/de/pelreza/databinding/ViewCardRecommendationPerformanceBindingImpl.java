/*
 * Binds a card whose inner ConstraintLayout includes a quote row layout and a performance row
 * layout, each with its own binding. mapBindings fills seven slots: the card root at 0, the inner
 * layout at 1, the quote and performance bindings at 2 and 3, and the separator, bar and header
 * views at 4 to 6. invalidateAll, hasPendingBindings and executeBindings each handle this
 * binding's own flag and then pass on to both children; the flag itself is only set and cleared.
 */
package de.pelreza.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.cardview.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;

import de.pelreza.R;

import de.pelreza.view.component.RecommendationCardHeaderComponent;

public class ViewCardRecommendationPerformanceBindingImpl extends ViewCardRecommendationPerformanceBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Array order ties names to slots: incl_recommendation_quote fills slot 2 and
        // incl_recommendation_performance_row fills slot 3.
        sIncludes.setIncludes(1, new String[]{"incl_recommendation_quote",
                        "incl_recommendation_performance_row"}, new int[]{2, 3},
                new int[]{de.pelreza.R.layout.incl_recommendation_quote, de.pelreza.R.layout.incl_recommendation_performance_row});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(de.pelreza.R.id.separator, 4);
        sViewsWithIds.put(R.id.bar, 5);
        sViewsWithIds.put(de.pelreza.R.id.header, 6);
    }

    private final ConstraintLayout mboundView1;
    private long mDirtyFlags = -1L;

    public ViewCardRecommendationPerformanceBindingImpl(DataBindingComponent bindingComponent,
                                                        View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,
                sIncludes, sViewsWithIds));
    }

    private ViewCardRecommendationPerformanceBindingImpl(DataBindingComponent bindingComponent,
                                                         View root, Object[] bindings) {
        // Parameter order differs from slot order: performanceRow takes bindings[3] and quoteRow
        // takes bindings[2], matching the include table; swapping them would fail the casts.
        super(bindingComponent, root, 2, (View) bindings[5], (CardView) bindings[0],
                (RecommendationCardHeaderComponent) bindings[6],
                (InclRecommendationPerformanceRowBinding) bindings[3],
                (InclRecommendationQuoteBinding) bindings[2], (View) bindings[4]);
        this.card.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Must follow the super call, because invalidateAll calls invalidateAll on quoteRow and
        // performanceRow, which super stores.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        quoteRow.invalidateAll();
        performanceRow.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (quoteRow.hasPendingBindings()) {
            return true;
        }
        if (performanceRow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each child's pending bindings, so this one call also executes
        // both rows' bindings.
        ViewDataBinding.executeBindingsOn(quoteRow);
        ViewDataBinding.executeBindingsOn(performanceRow);
    }

}
