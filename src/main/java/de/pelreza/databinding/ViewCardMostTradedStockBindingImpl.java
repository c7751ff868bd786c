/*
 * Concrete binding for the stock card layout, whose root is a ConstraintLayout. The static table
 * maps thirteen view ids to slots 1 through 13, and mapBindings fills a fourteen-slot array from
 * the view tree, with slot 0 for the root. The private constructor hands the slots to the base
 * class in its parameter order. With no variables or observed fields, binding only clears the
 * dirty flags.
 */
package de.pelreza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.pelreza.R;

public class ViewCardMostTradedStockBindingImpl extends ViewCardMostTradedStockBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers are indices into the array from mapBindings and must stay below the 14
        // passed there. Reusing a slot would leave one field without its view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_layout, 1);
        sViewsWithIds.put(R.id.headerText, 2);
        sViewsWithIds.put(R.id.infoIcon, 3);
        sViewsWithIds.put(R.id.card_layout, 4);
        sViewsWithIds.put(R.id.mostTradedStockPushControlContainer, 5);
        sViewsWithIds.put(R.id.mostTradedStockPushText, 6);
        sViewsWithIds.put(R.id.mostTradedStockPushSwitch, 7);
        sViewsWithIds.put(R.id.rankingLabel, 8);
        sViewsWithIds.put(R.id.imageViewFire, 9);
        sViewsWithIds.put(R.id.labelView, 10);
        sViewsWithIds.put(R.id.imageViewIce, 11);
        sViewsWithIds.put(R.id.labelView2, 12);
        sViewsWithIds.put(R.id.mostTradedStockContainer, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * -1 sets every bit. After invalidateAll only bit 0 is set, and executeBindings resets it to
     * zero, so hasPendingBindings turns false after the first bind.
     */
    private long mDirtyFlags = -1L;
    public ViewCardMostTradedStockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ViewCardMostTradedStockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order differs from the slot numbers. For example, card_layout is slot 4 but
        // the first view argument, and header_layout is slot 1 but the second, matching the base
        // constructor's parameter order.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (de.pelreza.view.text.LabelView) bindings[10]
            , (de.pelreza.view.text.LabelView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.SwitchCompat) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (de.pelreza.view.text.LabelView) bindings[8]
            );
        // Slot 0 is the root. Its tag is cleared once mapping has read it, and setRootTag records
        // this binding on the root view.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
    }
}
