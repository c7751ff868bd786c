/*
 * Concrete binding for view_card_snippet_cta_classic, whose root LinearLayout includes
 * incl_snippet_cta_classic. mapBindings places the include's binding in slot 1 and the constructor
 * registers it as contained. From then on invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each act on this binding's own state first and then on snippetContent.
 */
package de.pelreza.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import de.pelreza.R;

/**
 * Binds view_card_snippet_cta_classic without variables: it only maps the views and hands the rebinds on to its included layouts.
 */
public class ViewCardSnippetCtaClassicBindingImpl extends ViewCardSnippetCtaClassicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // Slot 0, the root, includes incl_snippet_cta_classic; its binding lands in slot 1.
        sIncludes.setIncludes(0,
            new String[] {"incl_snippet_cta_classic"},
            new int[] {1},
            new int[] {R.layout.incl_snippet_cta_classic});
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ViewCardSnippetCtaClassicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and the include's binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewCardSnippetCtaClassicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (InclSnippetCtaClassicBinding) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes snippetContent a child, so its rebind requests go through this binding.
        setContainedBinding(this.snippetContent);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is marked dirty before the rebind is requested, so the coming pass reaches it.
        snippetContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, even with this binding's flags
        // clear.
        if (snippetContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the include observes the same owner as this binding.
        snippetContent.setLifecycleOwner(lifecycleOwner);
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
        // Runs the include's bindings once this binding's flags are cleared.
        executeBindingsOn(snippetContent);
    }
}
