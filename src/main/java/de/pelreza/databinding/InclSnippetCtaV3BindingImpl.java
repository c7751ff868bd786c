/*
 * Binds the call-to-action snippet layout. The public constructor has mapBindings collect the root
 * and ten child views into an 11-slot array, and the private constructor hands the ten children to
 * the superclass while keeping the root for itself. No variables or observable fields are bound
 * here. As a result, the dirty-flag cycle only tracks whether a first binding pass is still
 * pending: construction sets one flag and requests a rebind, and executeBindings just clears it.
 */
package de.pelreza.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import de.pelreza.R;
import de.pelreza.view.text.LabelView;

public class InclSnippetCtaV3BindingImpl extends InclSnippetCtaV3Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each child view id to its slot in the bindings array. Slot 0 is reserved for the
        // root, so the ten ids fill slots 1 to 10, giving the count of 11 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iconDismiss, 1);
        sViewsWithIds.put(R.id.imageAndTextContainerLayout, 2);
        sViewsWithIds.put(R.id.image_container, 3);
        sViewsWithIds.put(R.id.image, 4);
        sViewsWithIds.put(R.id.advertisment_label, 5);
        sViewsWithIds.put(R.id.headline, 6);
        sViewsWithIds.put(R.id.text, 7);
        sViewsWithIds.put(R.id.buttonsContainerLayout, 8);
        sViewsWithIds.put(R.id.button_dismiss, 9);
        sViewsWithIds.put(R.id.button_cta, 10);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public InclSnippetCtaV3BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private InclSnippetCtaV3BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order. For
        // example, headline sits in slot 6 but is the fifth view passed, so each cast must match
        // the view type stored at its slot.
        super(bindingComponent, root, 0
            , (LabelView) bindings[5]
            , (LabelView) bindings[10]
            , (LabelView) bindings[9]
            , (LinearLayout) bindings[8]
            , (LabelView) bindings[6]
            , (ImageButton) bindings[1]
            , (ImageView) bindings[4]
            , (ConstraintLayout) bindings[2]
            , (MaterialCardView) bindings[3]
            , (LabelView) bindings[7]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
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
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces this with 1, so
     * hasPendingBindings reports true until executeBindings resets it to 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
