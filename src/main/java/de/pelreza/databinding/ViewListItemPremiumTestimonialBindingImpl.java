/*
 * Creates the testimonial binding from an inflated view tree. mapBindings fills a four-slot array
 * with the root and the image, headline and text views. The private constructor casts slots 2, 1
 * and 3 to LabelView, ImageView and LabelView for the superclass and keeps slot 0 as the root
 * LinearLayout. Once the root is tagged with this binding, invalidateAll sets the dirty bit and
 * requests a rebind, whose executeBindings clears the bit without touching any view.
 */
package de.pelreza.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.pelreza.R;
import de.pelreza.view.text.LabelView;

/**
 * Binds view_list_item_premium_testimonial without variables: it only maps the views.
 */
public class ViewListItemPremiumTestimonialBindingImpl extends ViewListItemPremiumTestimonialBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids take slots 1 to 3 in this order after the root at 0, which sets both the size of
        // 4 passed to mapBindings and the indices cast below.
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.headline, 2);
        sViewsWithIds.put(R.id.text, 3);
    }

    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ViewListItemPremiumTestimonialBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewListItemPremiumTestimonialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LabelView) bindings[2]
            , (ImageView) bindings[1]
            , (LabelView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag runs before invalidateAll, so the binding is already stored on the root when
        // a rebind is requested.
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
