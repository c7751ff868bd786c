/*
 * Concrete binding for the inbox item card: it finds every view that has an id once, passes those
 * views to the abstract parent, and tracks whether a rebind is pending. The layout binds no
 * variables or expressions. So the cycle of invalidateAll, requestRebind and executeBindings only
 * sets one dirty bit and then clears it again, under a lock on this instance.
 */
package de.pelreza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.pelreza.R;

public class ViewCardInboxItemBindingImpl extends ViewCardInboxItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array returned by mapBindings; slot 0 is left for the
     * root, so the fifteen ids take slots 1 to 15.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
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
        sViewsWithIds.put(R.id.spreader, 12);
        sViewsWithIds.put(R.id.footer, 13);
        sViewsWithIds.put(R.id.personalized, 14);
        sViewsWithIds.put(R.id.source_date, 15);
    }

    /**
     * Starts with every bit set, so the binding counts as pending even before invalidateAll in the
     * constructor narrows the value to one bit.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewCardInboxItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots cover the root plus the fifteen ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ViewCardInboxItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed; bindings[0] is the root card, which becomes cardContainer.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[13]
            , (de.pelreza.view.text.LabelView) bindings[11]
            , (de.pelreza.view.layout.ImageView) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (de.pelreza.view.text.LabelView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[4]
            , (de.pelreza.view.text.LabelView) bindings[15]
            , (android.view.View) bindings[12]
            );
        // Drops the tag the data binding layout put on the root, now that mapBindings has used it
        // to place the root in slot 0.
        this.cardContainer.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses; any nonzero value means a rebind is
                // pending.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored; every call reports success, whatever the id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, clearing the flags under the same lock that
            // invalidateAll uses is the whole binding step.
            mDirtyFlags = 0;
        }
    }
}
