/*
 * Binds the recommendation-target card layout, a CardView wrapping a ConstraintLayout that
 * includes a quote row and a limits row next to separator, bar and header views. The public
 * constructor lets mapBindings fill a seven-slot array from the two static tables, and the private
 * constructor hands those slots to the base class. invalidateAll, hasPendingBindings and
 * executeBindings each pass through to both included bindings, so rebinding the card also flushes
 * the two rows.
 */
package de.pelreza.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.cardview.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;

import de.pelreza.R;

import de.pelreza.view.component.RecommendationCardHeaderComponent;

public class ViewCardRecommendationTargetBindingImpl extends ViewCardRecommendationTargetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 1, the ConstraintLayout, hosts both includes: the quote layout fills slot 2 and the
        // limits layout fills slot 3 of the seven-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1,
                new String[]{"incl_recommendation_quote", "incl_recommendation_limits"},
                new int[]{2, 3},
                new int[]{de.pelreza.R.layout.incl_recommendation_quote, de.pelreza.R.layout.incl_recommendation_limits});
        // Views found by id go to slots 4 to 6; slots 0 and 1 are located by their layout tags
        // instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(de.pelreza.R.id.separator, 4);
        sViewsWithIds.put(R.id.bar, 5);
        sViewsWithIds.put(de.pelreza.R.id.header, 6);
    }

    // views
    @NonNull
    private final ConstraintLayout boundView1;

    private long mDirtyFlags = -1L;

    public ViewCardRecommendationTargetBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ViewCardRecommendationTargetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count. The casts must match the slot tables above, so
        // bindings[0] is the card and bindings[6] is the header.
        super(bindingComponent, root, 2, (View)bindings[5], (CardView)bindings[0], (RecommendationCardHeaderComponent)bindings[6], (InclRecommendationLimitsBinding) bindings[3], (InclRecommendationQuoteBinding) bindings[2], (View)bindings[4]);
        this.boundView1 = (ConstraintLayout)bindings[1];
        this.boundView1.setTag(null);
        this.card.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // 4 is 1 shifted left by the two local fields, which is the bit that marks the whole
            // binding dirty.
            this.mDirtyFlags = 4L;
        }

        this.quoteRow.invalidateAll();
        this.limitsRow.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) return true;
        }
        // This check runs outside the lock, and pending work in either row makes the card report
        // pending.
        if (this.quoteRow.hasPendingBindings() || this.limitsRow.hasPendingBindings()) return true;
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Each included binding applies its own pending work after the card's flags are cleared.
        ViewDataBinding.executeBindingsOn(this.quoteRow);
        ViewDataBinding.executeBindingsOn(this.limitsRow);
    }
}
