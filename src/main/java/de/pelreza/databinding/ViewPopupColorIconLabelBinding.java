/*
 * Gives typed access to a popup label layout made of a ConstraintLayout container, an icon
 * ImageView and a label TextView. Inflation goes from the three-argument inflate, with the default
 * component, to the four-argument form. That form loads view_popup_color_icon_label and returns
 * its binding.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.pelreza.R;

public abstract class ViewPopupColorIconLabelBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final ImageView icon;
    public final TextView label;

    /**
     * Each view is assigned once to a final field, in the order container, icon, label. The
     * remaining arguments go to ViewDataBinding.
     */
    protected ViewPopupColorIconLabelBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ConstraintLayout container, ImageView icon, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.icon = icon;
        this.label = label;
    }

    public static ViewPopupColorIconLabelBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewPopupColorIconLabelBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // attachToRoot decides whether the inflated view joins root. The binding is returned typed
        // by the explicit type argument.
        return ViewDataBinding.<ViewPopupColorIconLabelBinding>inflateInternal(inflater, R.layout.view_popup_color_icon_label, root, attachToRoot, component);
    }
}
