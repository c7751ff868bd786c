/*
 * Binds the promo-teaser list item. The paragraph and image are mapped by id into slots 1 and 2
 * and the LinearLayout root into slot 0, and the private constructor casts each slot into the base
 * class fields. No data flows into the views, so rebinding only clears the dirty flags.
 */
package de.pelreza.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import de.pelreza.view.text.LabelView;

public class ViewListItemPromoTeaserBindingImpl extends ViewListItemPromoTeaserBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // These ids set the slot numbers the constructor reads: paragraph 1 and image 2.
        sViewsWithIds.put(de.pelreza.R.id.paragraph, 1);
        sViewsWithIds.put(de.pelreza.R.id.promo_teaser_image, 2);
    }

    public ViewListItemPromoTeaserBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 3 slots: the root plus the two id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ViewListItemPromoTeaserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout)bindings[0], (LabelView)bindings[1], (ImageView)bindings[2]);
        this.containerItem.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // With zero local fields, the whole-binding bit is 1.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that invalidateAll and executeBindings use.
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
