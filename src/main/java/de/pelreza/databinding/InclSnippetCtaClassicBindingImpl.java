/*
 * Fills InclSnippetCtaClassicBinding's fields and binds no data. mapBindings puts a LinearLayout
 * in slot 0 by its binding tag and the eight views listed by id in slots 1 to 8. The private
 * constructor casts each slot into its field, keeps slot 0 privately, clears its tag, tags the
 * root and requests a first rebind.
 */
package de.pelreza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.pelreza.R;

public class InclSnippetCtaClassicBindingImpl extends InclSnippetCtaClassicBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id sets the slot its view lands in; for example, R.id.button_cta goes to slot 8 and
        // is later passed as buttonCta.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.advertisment_label, 1);
        sViewsWithIds.put(R.id.kicker, 2);
        sViewsWithIds.put(R.id.headline, 3);
        sViewsWithIds.put(R.id.image_container, 4);
        sViewsWithIds.put(R.id.image, 5);
        sViewsWithIds.put(R.id.text, 6);
        sViewsWithIds.put(R.id.button_dismiss, 7);
        sViewsWithIds.put(R.id.button_cta, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public InclSnippetCtaClassicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: slot 0 plus the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private InclSnippetCtaClassicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not slot order: slot 1 is
        // advertismentLabel, followed by slots 8 and 7 for buttonCta and buttonDismiss.
        super(bindingComponent, root, 0
            , (de.pelreza.view.text.LabelView) bindings[1]
            , (de.pelreza.view.text.LabelView) bindings[8]
            , (de.pelreza.view.text.LabelView) bindings[7]
            , (de.pelreza.view.text.LabelView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (de.pelreza.view.text.LabelView) bindings[2]
            , (de.pelreza.view.text.LabelView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a rebind is pending; requestRebind then schedules
                // executeBindings instead of running it now.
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
        // Returns true for any id without storing it; the class keeps no variables.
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
