/*
 * Concrete binding for the card layout whose root is a MaterialCardView. mapBindings walks the
 * view tree into a sixteen-slot array, using the static table to place fifteen ids in slots 1 to
 * 15 and the root in slot 0. The private constructor passes those slots to the base class. No
 * variables or observed fields exist, so binding work comes down to setting and clearing the dirty
 * flags.
 */
package de.pelreza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.pelreza.R;

public class ViewCardNativeAddContentBindingImpl extends ViewCardNativeAddContentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets its own slot below the 16 given to mapBindings. For example,
        // R.id.ad_choices maps to 6, and bindings[6] becomes the first view argument, adChoices.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.article_container, 1);
        sViewsWithIds.put(R.id.image_container, 2);
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.play_icon, 4);
        sViewsWithIds.put(R.id.external_link_icon, 5);
        sViewsWithIds.put(R.id.ad_choices, 6);
        sViewsWithIds.put(R.id.content, 7);
        sViewsWithIds.put(R.id.kicker_container, 8);
        sViewsWithIds.put(R.id.kicker, 9);
        sViewsWithIds.put(R.id.kicker_image, 10);
        sViewsWithIds.put(R.id.headline, 11);
        sViewsWithIds.put(R.id.footer, 12);
        sViewsWithIds.put(R.id.personalized, 13);
        sViewsWithIds.put(R.id.source_date, 14);
        sViewsWithIds.put(R.id.source_image, 15);
    }
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;

    private long mDirtyFlags = -1L;
    public ViewCardNativeAddContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ViewCardNativeAddContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's field order, not slot order. Slot 1,
        // article_container, is the second argument, and slot 3, image, is cast to the project's
        // ImageView for the seventh parameter.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[12]
            , (de.pelreza.view.text.LabelView) bindings[11]
            , (de.pelreza.view.layout.ImageView) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (de.pelreza.view.text.LabelView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[4]
            , (de.pelreza.view.text.LabelView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            );
        // The root card sits in slot 0 and is held separately because no public field exposes it.
        // Its tag is then cleared, and setRootTag stores this binding on the root.
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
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
