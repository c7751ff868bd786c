/*
 * Keeps the deeplink row's texts and click listener in step with two variables. setDeeplink and
 * setHandler store their value, set their own bit in mDirtyFlags and request a rebind.
 * executeBindings later reads and clears the flags under the lock, then updates only what the set
 * bits touch. invalidateAll sets a third bit that forces both updates. The constructor calls it so
 * the first pass fills the row.
 */
package de.pelreza.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.pelreza.adapter.DeeplinkAdapter;
import de.pelreza.model.Deeplink;

/**
 * Binds view_list_item_deeplink: variable 1 is the deeplink (label and URL shown), variable 2 the
 * click handler that gets the row's deeplink when the row is tapped.
 */
public class ViewListItemDeeplinkBindingImpl extends ViewListItemDeeplinkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null: mapBindings finds the label and URL through the layout's binding tags,
        // not through a table of ids.
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * -1L marks everything as pending until the constructor's invalidateAll replaces it with 0x4L.
     */
    private long mDirtyFlags = -1L;

    public ViewListItemDeeplinkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: 0 for the root, 1 for the label and 2 for the url.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewListItemDeeplinkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The text views were found by their tags too, so those tags are cleared as well.
        this.label.setTag(null);
        this.url.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4L is the invalidate-all bit. Both masks in executeBindings include it, so
                // both updates run.
                mDirtyFlags = 0x4L;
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
        // The ids DeeplinkAdapter passes: 1 for the deeplink, 2 for the click handler.
        if (1 == variableId) {
            setDeeplink((Deeplink) variable);
        }
        else if (2 == variableId) {
            setHandler((DeeplinkAdapter.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDeeplink(@Nullable Deeplink deeplink) {
        this.mDeeplink = deeplink;
        synchronized(this) {
            // Bit 0x1 marks the deeplink as changed. The texts and the click listener both depend
            // on it.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setHandler(@Nullable DeeplinkAdapter.ClickHandler handler) {
        this.mHandler = handler;
        synchronized(this) {
            // Bit 0x2 marks the handler as changed. Only the click listener depends on it.
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and then zeroed under the lock, so a setter that runs during
            // this pass sets a bit that survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final Deeplink deeplink = mDeeplink;
        final DeeplinkAdapter.ClickHandler handler = mHandler;
        // 0x5 covers the deeplink bit and the invalidate-all bit. Example: after only setHandler,
        // the flags are 0x2, and 0x2 & 0x5 is 0, so the texts stay as they are.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null deeplink clears both texts.
            this.label.setText(deeplink != null ? deeplink.getLabel() : null);
            this.url.setText(deeplink != null ? deeplink.getUrl() : null);
        }
        // 0x7 covers all three bits, so the listener is rebuilt whenever the deeplink changes as
        // well. The lambda captures the deeplink read in this pass, which may be null.
        if ((dirtyFlags & 0x7L) != 0) {
            // With no handler, the listener is removed and taps on the row reach no handler.
            this.mboundView0.setOnClickListener(handler != null ? v -> handler.onDeeplinkClick(deeplink) : null);
        }
    }
}
