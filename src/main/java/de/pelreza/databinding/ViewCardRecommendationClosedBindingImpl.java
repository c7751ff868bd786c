/*
 * Concrete binding for the closed recommendation card, built from the seven-slot view array that
 * mapBindings fills. Slot 0 is the card, slot 1 an unnamed ConstraintLayout holding the two
 * included layouts in slots 2 and 3, and slots 4 to 6 the separator, bar and header found by id.
 * setVariable stores nothing, so binding work consists of clearing the dirty flag and forwarding
 * execution to the two included bindings.
 */
package de.pelreza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewCardRecommendationClosedBindingImpl extends ViewCardRecommendationClosedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Both included layouts sit inside the view at index 1; their bindings go to indexes 2 and
        // 3, in the same order as the layout names.
        sIncludes.setIncludes(1, 
            new String[] {"incl_recommendation_quote", "incl_recommendation_performance_row"},
            new int[] {2, 3},
            new int[] {de.pelreza.R.layout.incl_recommendation_quote,
                de.pelreza.R.layout.incl_recommendation_performance_row});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(de.pelreza.R.id.separator, 4);
        sViewsWithIds.put(de.pelreza.R.id.bar, 5);
        sViewsWithIds.put(de.pelreza.R.id.header, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ViewCardRecommendationClosedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewCardRecommendationClosedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are handed to the base class in its parameter order, not index order: bar is 5,
        // card 0, header 6, performanceRow 3, quoteRow 2, separator 4.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (de.pelreza.view.component.RecommendationCardHeaderComponent) bindings[6]
            , (de.pelreza.databinding.InclRecommendationPerformanceRowBinding) bindings[3]
            , (de.pelreza.databinding.InclRecommendationQuoteBinding) bindings[2]
            , (android.view.View) bindings[4]
            );
        this.card.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.performanceRow);
        setContainedBinding(this.quoteRow);
        setRootTag(root);
        // Marks everything dirty and schedules a rebind, so a fresh instance runs executeBindings
        // once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // clears it.
                mDirtyFlags = 0x4L;
        }
        quoteRow.invalidateAll();
        performanceRow.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId and stores nothing, so setting a variable has no effect
        // on the views.
        boolean variableSet = true;
        return variableSet;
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
        executeBindingsOn(quoteRow);
        executeBindingsOn(performanceRow);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
