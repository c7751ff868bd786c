/*
 * Binds a header row layout without variables. A static table gives each child view id a slot, and
 * mapBindings fills a seven-slot array from the inflated root. The constructor casts each slot
 * into the matching superclass field. One dirty flag records a pending rebind: invalidateAll sets
 * it and executeBindings only clears it, so binding changes no view content.
 */
package de.pelreza.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.pelreza.R;

public class InclRecommendationHeaderRowBindingImpl extends InclRecommendationHeaderRowBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is kept for the root, which the constructor reads as headerContainer; the ids
        // take slots 1 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.new_indicator, 1);
        sViewsWithIds.put(R.id.instrument_name, 2);
        sViewsWithIds.put(R.id.instrument_wkn, 3);
        sViewsWithIds.put(R.id.recommendation_type_icon, 4);
        sViewsWithIds.put(R.id.alert, 5);
        sViewsWithIds.put(R.id.menu, 6);
    }

    private long mDirtyFlags = -1L;

    public InclRecommendationHeaderRowBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 is the slot count: the root plus the six ids registered in the static table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,
                sIncludes, sViewsWithIds));
    }

    private InclRecommendationHeaderRowBindingImpl(DataBindingComponent bindingComponent, View root,
                                                   Object[] bindings) {
        // Argument order must match the table; for example, bindings[5] is the view under
        // R.id.alert and goes to the alert parameter.
        super(bindingComponent, root, 0, (ImageView) bindings[5], (LinearLayout) bindings[0],
                (TextView) bindings[2], (TextView) bindings[3], (ImageView) bindings[6],
                (ImageView) bindings[1], (ImageView) bindings[4]);
        this.headerContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}
