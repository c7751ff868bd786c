/*
 * Builds the product teaser binding from a two-slot view array in which the root MaterialCardView
 * is slot 0 and the button is slot 1. A dirty-flag word, set by invalidateAll and cleared by
 * executeBindings, is its only state. With no variables or watched fields, no view changes on a
 * rebind.
 */
package de.pelreza.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import de.pelreza.R;

/**
 * Binds view_card_cust_wikifolio_product_teaser without variables: it only maps the views.
 */
public class ViewCardCustWikifolioProductTeaserBindingImpl extends ViewCardCustWikifolioProductTeaserBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the button needs an id entry; the card is reached as the root in slot 0.
        sViewsWithIds.put(R.id.button, 1);
    }

    /**
     * -1 sets every bit, so a fresh binding reports pending bindings until executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public ViewCardCustWikifolioProductTeaserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewCardCustWikifolioProductTeaserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (MaterialCardView) bindings[0]
            );
        // The root is the card itself, so its tag is cleared through the card field instead of a
        // separate root field.
        this.card.setTag(null);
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
