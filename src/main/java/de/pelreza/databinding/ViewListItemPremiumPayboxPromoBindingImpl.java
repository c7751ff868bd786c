/*
 * Concrete binding for the promo paybox layout, which includes the promo badge layout. The include
 * table puts that layout's binding in slot 1 of the five-slot array that mapBindings fills. The id
 * table places separator, headline and text in slots 2 to 4, and the root takes slot 0.
 * invalidateAll, hasPendingBindings and executeBindings each also act on the included binding, so
 * the child is invalidated, checked and flushed together with this one.
 */
package de.pelreza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.pelreza.R;
import de.pelreza.view.text.LabelView;

public class ViewListItemPremiumPayboxPromoBindingImpl extends ViewListItemPremiumPayboxPromoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Index 0 names the root as the view holding the include. The parallel arrays give the
        // include's name, its slot and its layout resource, so the three arrays must stay the same
        // length.
        sIncludes.setIncludes(0, 
            new String[] {"incl_promo_badge"},
            new int[] {1},
            new int[] {R.layout.incl_promo_badge});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.separator, 2);
        sViewsWithIds.put(R.id.headline, 3);
        sViewsWithIds.put(R.id.text, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ViewListItemPremiumPayboxPromoBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewListItemPremiumPayboxPromoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (LabelView) bindings[3]
            , (InclPromoBadgeBinding) bindings[1]
            , (View) bindings[2]
            , (LabelView) bindings[4]
            );
        // Records this binding as the container of the included one, so the child is managed
        // through this binding.
        setContainedBinding(this.inclPromoBadge);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value here makes hasPendingBindings return true until
                // executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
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
        if (inclPromoBadge.hasPendingBindings()) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending bindings after this binding clears its own flag.
        executeBindingsOn(inclPromoBadge);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
