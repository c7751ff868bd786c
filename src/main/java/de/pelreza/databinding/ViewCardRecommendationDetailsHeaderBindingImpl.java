/*
 * Binds view_card_recommendation_details_header, whose MaterialCardView root directly contains the
 * included incl_premium_header layout. mapBindings fills two slots, and the constructor registers
 * the include as contained. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings first act on this binding's own flag or state and then pass the call on to the
 * premium header binding. No views are matched by id and no variables exist, so all visible
 * updates come from the included layout.
 */
package de.pelreza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.card.MaterialCardView;

import de.pelreza.R;

/**
 * Binds view_card_recommendation_details_header without variables: it only maps the views and hands the rebinds on to its included layouts.
 */
public class ViewCardRecommendationDetailsHeaderBindingImpl extends ViewCardRecommendationDetailsHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only two slots: 0 is the card, which is both the layout root and the parent of the
        // include, and 1 is the premium header binding. No view needs an id lookup, so
        // sViewsWithIds stays null.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0,
            new String[] {"incl_premium_header"},
            new int[] {1},
            new int[] {R.layout.incl_premium_header});
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public ViewCardRecommendationDetailsHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewCardRecommendationDetailsHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (MaterialCardView) bindings[0]
            , (InclPremiumHeaderBinding) bindings[1]
            );
        // The root is the card itself, so no separate root field exists and its marker tag is
        // cleared through card.
        this.card.setTag(null);
        setContainedBinding(this.inclPremiumHeader);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is 1 << 1, the bit just past the single local field passed to the
                // superclass; the included header is invalidated right after.
                mDirtyFlags = 0x2L;
        }
        inclPremiumHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The card still counts as pending while the premium header has unfinished work.
        if (inclPremiumHeader.hasPendingBindings()) {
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
        inclPremiumHeader.setLifecycleOwner(lifecycleOwner);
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
        // Runs the premium header's pending bindings after this binding's flag is cleared, so one
        // pass on the card updates the header too.
        executeBindingsOn(inclPremiumHeader);
    }
}
