/*
 * Connects the eight label views of the portfolio item header card to their fields, with a
 * MaterialCardView as root, no included layouts and no bound values. The id table places the
 * labels at slots 1 to 8 of a nine-slot array built by mapBindings, and the private constructor
 * reads those slots. invalidateAll, hasPendingBindings and executeBindings only set, test and
 * clear one dirty flag.
 */
package de.pelreza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.pelreza.R;

public class ViewCardPortfolioItemHeaderBindingMdpiImpl extends ViewCardPortfolioItemHeaderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.name, 1);
        sViewsWithIds.put(R.id.price, 2);
        sViewsWithIds.put(R.id.unit, 3);
        sViewsWithIds.put(R.id.wkn, 4);
        sViewsWithIds.put(R.id.pct, 5);
        sViewsWithIds.put(R.id.abs, 6);
        sViewsWithIds.put(R.id.marketplace, 7);
        sViewsWithIds.put(R.id.time, 8);
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;

    /**
     * All bits set at first; the constructor's invalidateAll narrows it to 0x1L.
     */
    private long mDirtyFlags = -1L;

    public ViewCardPortfolioItemHeaderBindingMdpiImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewCardPortfolioItemHeaderBindingMdpiImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument positions must match the base constructor, so slots are read out of order, for
        // example slot 6 for abs first and slot 7 for marketplace second. Swapping two labels
        // would compile and bind the wrong view.
        super(bindingComponent, root, 0
            , (de.pelreza.view.text.LabelView) bindings[6]
            , (de.pelreza.view.text.LabelView) bindings[7]
            , (de.pelreza.view.text.LabelView) bindings[1]
            , (de.pelreza.view.text.LabelView) bindings[5]
            , (de.pelreza.view.text.LabelView) bindings[2]
            , (de.pelreza.view.text.LabelView) bindings[8]
            , (de.pelreza.view.text.LabelView) bindings[3]
            , (de.pelreza.view.text.LabelView) bindings[4]
            );
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any id without keeping the value, so no variable affects these views.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Taking the lock only around the reset keeps the flag consistent with invalidateAll calls
     * from other threads.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
