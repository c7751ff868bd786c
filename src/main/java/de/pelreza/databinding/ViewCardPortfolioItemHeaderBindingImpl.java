/*
 * Binds the portfolio item header card, whose root is a MaterialCardView, to eight label views,
 * with no included layouts and no bound values. mapBindings fills a nine-slot array from the id
 * table, and the constructor hands the slots to the base class. From then on the dirty flag only
 * records whether a rebind was requested.
 */
package de.pelreza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.pelreza.R;

public class ViewCardPortfolioItemHeaderBindingImpl extends ViewCardPortfolioItemHeaderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because this layout includes no other layouts.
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

    private long mDirtyFlags = -1L;

    public ViewCardPortfolioItemHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root card at 0 plus the eight id-mapped labels at 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewCardPortfolioItemHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, and the slots go in the base class's parameter order: abs is slot 6,
        // marketplace 7, name 1, pct 5, price 2, time 8, unit 3, wkn 4.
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
                // A single bit is enough since there are no local fields; requestRebind then
                // schedules executeBindings.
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
     * Only clears the flag, as there are no expressions to apply, after which hasPendingBindings
     * returns false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
