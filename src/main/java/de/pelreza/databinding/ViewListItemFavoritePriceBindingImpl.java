/*
 * Binds the favorite-price list item, whose root is a FrameLayout wrapping the LinearLayout
 * container. mapBindings fills ten slots from the id table. The private constructor routes slots 1
 * to 9 into the base class fields and keeps slot 0 privately as the root. No values are bound, so
 * a rebind only clears the dirty flags.
 */
package de.pelreza.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import de.pelreza.view.layout.MenuButton;
import de.pelreza.view.text.LabelView;

public class ViewListItemFavoritePriceBindingImpl extends ViewListItemFavoritePriceBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Holds the root view from slot 0; the base class has no field for it, so it is kept here.
     */
    @NonNull
    private final FrameLayout boundView0;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // In this layout the container is slot 1 and is found by id, while the FrameLayout root
        // takes slot 0.
        sViewsWithIds.put(de.pelreza.R.id.container_item, 1);
        sViewsWithIds.put(de.pelreza.R.id.separator, 2);
        sViewsWithIds.put(de.pelreza.R.id.arrow, 3);
        sViewsWithIds.put(de.pelreza.R.id.btn_menu, 4);
        sViewsWithIds.put(de.pelreza.R.id.name, 5);
        sViewsWithIds.put(de.pelreza.R.id.pct, 6);
        sViewsWithIds.put(de.pelreza.R.id.abs, 7);
        sViewsWithIds.put(de.pelreza.R.id.price, 8);
        sViewsWithIds.put(de.pelreza.R.id.unit, 9);
    }

    public ViewListItemFavoritePriceBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ViewListItemFavoritePriceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // An example of the reordering: slot 7, the abs label, is the first view argument, and
        // slot 9, unit, is the last.
        super(bindingComponent, root, 0, (LabelView)bindings[7], (ImageView)bindings[3], (MenuButton)bindings[4], (LinearLayout)bindings[1], (LabelView)bindings[5], (LabelView)bindings[6], (LabelView)bindings[8], (View)bindings[2], (LabelView)bindings[9]);
        this.boundView0 = (FrameLayout)bindings[0];
        // Clears the root's layout tag after mapping.
        this.boundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // 1 is the whole-binding bit with zero local fields, and it replaces the -1 start
            // value during construction.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial -1, counts as pending.
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
}
