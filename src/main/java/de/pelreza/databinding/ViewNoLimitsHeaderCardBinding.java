/*
 * Exposes the header TextView of the no-limits header card and inflates that layout. The
 * three-argument inflate passes the default binding component to the four-argument form, which
 * does the inflation through ViewDataBinding.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.pelreza.R;

public abstract class ViewNoLimitsHeaderCardBinding extends ViewDataBinding {
    public final TextView headerText;

    /**
     * Stores the header view once in a final field. The other two arguments go straight to
     * ViewDataBinding.
     */
    protected ViewNoLimitsHeaderCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView headerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerText = headerText;
    }

    public static ViewNoLimitsHeaderCardBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Callers without a custom binding component should use this overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewNoLimitsHeaderCardBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // The view is added to root only when attachToRoot is true. Otherwise root supplies only
        // layout parameters.
        return ViewDataBinding.<ViewNoLimitsHeaderCardBinding>inflateInternal(inflater, R.layout.view_no_limits_header_card, root, attachToRoot, component);
    }
}
