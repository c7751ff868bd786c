/*
 * Gives typed access to a popup label layout holding two TextViews: a badge label and a main
 * label. The three-argument inflate forwards to the four-argument form with the default component.
 * That form inflates view_popup_default_label.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.pelreza.R;

public abstract class ViewPopupDefaultLabelBinding extends ViewDataBinding {
    public final TextView badgeLabel;
    public final TextView label;

    /**
     * badgeLabel and label are both TextViews, so swapping these arguments compiles but points
     * each field at the other view.
     */
    protected ViewPopupDefaultLabelBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView badgeLabel, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badgeLabel = badgeLabel;
        this.label = label;
    }

    public static ViewPopupDefaultLabelBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component to the overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewPopupDefaultLabelBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // The inflated view is attached to root only when attachToRoot is true.
        return ViewDataBinding.<ViewPopupDefaultLabelBinding>inflateInternal(inflater, R.layout.view_popup_default_label, root, attachToRoot, component);
    }
}
