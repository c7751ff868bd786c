/*
 * Concrete binding for the landing page header, which owns the child bindings of two included
 * layouts and forwards lifecycle calls to them. Construction maps the includes into slots 1 and 2,
 * registers them as contained bindings and tags the root. invalidateAll, hasPendingBindings and
 * executeBindings each act on this binding first and then on both children, so one rebind updates
 * the whole header.
 */
package de.pelreza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewListItemPremiumLandingpageHeaderBindingImpl extends ViewListItemPremiumLandingpageHeaderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Size 3 covers the root plus the two includes; setIncludes tells mapBindings that the
        // view in slot 0 holds the includes, and which slot and layout each uses.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"incl_premium_header", "incl_promo_badge"},
            new int[] {1, 2},
            new int[] {de.pelreza.R.layout.incl_premium_header,
                de.pelreza.R.layout.incl_promo_badge});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewListItemPremiumLandingpageHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array of 3 returned here holds the root view in slot 0 and the two child bindings in
        // slots 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewListItemPremiumLandingpageHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 as the local field count, one for each included binding.
        super(bindingComponent, root, 2
            , (de.pelreza.databinding.InclPremiumHeaderBinding) bindings[1]
            , (de.pelreza.databinding.InclPromoBadgeBinding) bindings[2]
            );
        // Registers each child as contained so it follows this binding's lifecycle owner and
        // rebinding.
        setContainedBinding(this.inclPremiumHeader);
        setContainedBinding(this.inclPromoBadge);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's layout tag is cleared before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 2 (0x4); the children are then invalidated as well, so a full
                // refresh reaches the included layouts.
                mDirtyFlags = 0x4L;
        }
        inclPremiumHeader.invalidateAll();
        inclPromoBadge.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent counts as pending if either child still has work, even when its own flags are
        // 0.
        if (inclPremiumHeader.hasPendingBindings()) {
            return true;
        }
        if (inclPromoBadge.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and forwards nothing to the children.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Own flags are cleared first; executeBindingsOn then runs each child's pending
            // bindings in the same pass, header before badge.
            mDirtyFlags = 0;
        }
        executeBindingsOn(inclPremiumHeader);
        executeBindingsOn(inclPromoBadge);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
