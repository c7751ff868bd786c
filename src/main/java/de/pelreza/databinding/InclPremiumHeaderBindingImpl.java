/*
 * Pulls the views of a layout with several top-level roots into typed fields and binds no data.
 * The public constructor has mapBindings search every root and fill a four-slot array. The private
 * one casts the slots into the parent's fields, clears their binding tags, tags the roots and
 * schedules a first rebind. One dirty-flag word, touched only under this object's lock, links
 * invalidateAll, executeBindings and hasPendingBindings.
 */
package de.pelreza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.pelreza.R;

public class InclPremiumHeaderBindingImpl extends InclPremiumHeaderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 and 3 are found by view id. Slots 0 and 1 are not listed here, so mapBindings
        // fills them from binding tags on the views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text, 2);
        sViewsWithIds.put(R.id.subtext, 3);
    }

    public InclPremiumHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }
    private InclPremiumHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slot 3 (subtext id) comes before slot 2 (text id) because the arguments follow the
        // parent constructor's parameter order. The 0 means there are no observable fields.
        super(bindingComponent, roots[0], 0
            , (de.pelreza.view.layout.ImageView) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (de.pelreza.view.text.LabelView) bindings[3]
            , (de.pelreza.view.text.LabelView) bindings[2]
            );
        this.image.setTag(null);
        this.overlayContainer.setTag(null);
        setRootTag(roots);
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

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
