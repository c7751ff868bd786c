/*
 * Concrete binding for the paybox layout. A static table gives seven view ids slots 1 to 7, and
 * mapBindings fills an eight-slot array whose slot 0 is the root, which becomes containerItem. The
 * constructor then tags the root with this binding and marks itself dirty. With nothing to bind,
 * executeBindings only resets the flag that hasPendingBindings checks.
 */
package de.pelreza.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.pelreza.R;
import de.pelreza.view.text.LabelView;

public class ViewListItemPremiumPayboxBindingImpl extends ViewListItemPremiumPayboxBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.trial_text, 1);
        sViewsWithIds.put(R.id.trial_price, 2);
        sViewsWithIds.put(R.id.text, 3);
        sViewsWithIds.put(R.id.price, 4);
        sViewsWithIds.put(R.id.mwst, 5);
        sViewsWithIds.put(R.id.button, 6);
        sViewsWithIds.put(R.id.footer_html, 7);
    }

    public ViewListItemPremiumPayboxBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 and the seven listed ids. Each listed id must occur in the
        // inflated tree, or its slot stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewListItemPremiumPayboxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: R.id.trial_text is slot 1, yet it is passed last, as trialText, because
        // arguments follow the parent's alphabetical parameters rather than slot order.
        super(bindingComponent, root, 0
            , (LabelView) bindings[6]
            , (LinearLayout) bindings[0]
            , (LabelView) bindings[7]
            , (LabelView) bindings[5]
            , (LabelView) bindings[4]
            , (LabelView) bindings[3]
            , (LabelView) bindings[2]
            , (LabelView) bindings[1]
            );
        // containerItem is the root LinearLayout; its mapping tag is cleared before setRootTag
        // links the root view to this binding.
        this.containerItem.setTag(null);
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
