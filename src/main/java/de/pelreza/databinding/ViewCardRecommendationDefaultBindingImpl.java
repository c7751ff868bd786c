/*
 * Binds a card whose inner ConstraintLayout includes a quote row layout and a recommendation row
 * layout, each with its own binding. mapBindings fills seven slots: the card root at 0, the inner
 * layout at 1, the two included bindings at 2 and 3, and three id-mapped views at 4 to 6.
 * Invalidating, checking and executing all pass from this binding into both children, while its
 * own dirty flag is only set and cleared.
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

public class ViewCardRecommendationDefaultBindingImpl extends ViewCardRecommendationDefaultBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Includes hang under slot 1; in array order, the quote layout binds into slot 2 and the
        // recommendation layout into slot 3.
        sIncludes.setIncludes(1, new String[]{"incl_recommendation_quote",
                        "incl_recommendation_recommendation"}, new int[]{2, 3},
                new int[]{de.pelreza.R.layout.incl_recommendation_quote, de.pelreza.R.layout.incl_recommendation_recommendation});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(de.pelreza.R.id.separator, 4);
        sViewsWithIds.put(R.id.bar, 5);
        sViewsWithIds.put(de.pelreza.R.id.header, 6);
    }

    private final ConstraintLayout mboundView1;
    private long mDirtyFlags = -1L;

    public ViewCardRecommendationDefaultBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,
                sIncludes, sViewsWithIds));
    }

    private ViewCardRecommendationDefaultBindingImpl(DataBindingComponent bindingComponent, View root,
                                                     Object[] bindings) {
        // invalidateAll must stay after this call, since it calls invalidateAll on quoteRow and
        // recommendationRow, which are stored here.
        super(bindingComponent, root, 2, (View) bindings[5], (CardView) bindings[0],
                (RecommendationCardHeaderComponent) bindings[6],
                (InclRecommendationQuoteBinding) bindings[2],
                (InclRecommendationRecommendationBinding) bindings[3], (View) bindings[4]);
        this.card.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value makes hasPendingBindings true; apart from the initial -1 and the
            // reset to 0, 0x4 is the only value this class assigns.
            mDirtyFlags = 0x4L;
        }
        quoteRow.invalidateAll();
        recommendationRow.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked only once this binding's own flag is clear; a pending flag on this
        // binding returns true at once.
        if (quoteRow.hasPendingBindings()) {
            return true;
        }
        if (recommendationRow.hasPendingBindings()) {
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
        ViewDataBinding.executeBindingsOn(quoteRow);
        ViewDataBinding.executeBindingsOn(recommendationRow);
    }

}
