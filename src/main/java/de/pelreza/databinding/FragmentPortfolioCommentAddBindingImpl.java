/*
 * Binds the add-comment layout by mapping five view ids to slots 1 to 5. mapBindings collects them
 * into a six-element array whose slot 0 is the root ScrollView, and the constructor passes them to
 * the parent. No variables or observed fields exist, so the binding methods do no work beyond the
 * dirty flag.
 */
package de.pelreza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentPortfolioCommentAddBindingImpl extends FragmentPortfolioCommentAddBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(de.pelreza.R.id.sectionTitle, 1);
        sViewsWithIds.put(de.pelreza.R.id.cardView, 2);
        sViewsWithIds.put(de.pelreza.R.id.addCommentEditText, 3);
        sViewsWithIds.put(de.pelreza.R.id.buttonCancel, 4);
        sViewsWithIds.put(de.pelreza.R.id.buttonCreate, 5);
    }

    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentPortfolioCommentAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentPortfolioCommentAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order. The EditText is slot 3 but the first argument,
        // and the title, slot 1, comes last.
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[3]
                , (android.widget.Button) bindings[4]
                , (android.widget.Button) bindings[5]
                , (com.google.android.material.card.MaterialCardView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the flag before requestRebind makes hasPendingBindings report true until the
            // scheduled pass clears it.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // True is returned for any id, so callers cannot tell an unknown variable from one that
        // was set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole binding pass, since no view receives values here.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
