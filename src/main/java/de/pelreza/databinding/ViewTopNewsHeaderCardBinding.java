/*
 * Gives typed access to the top news header card: an arrow ImageView and a header TextView. It can
 * get the binding in two ways. The inflate overloads create a new view from
 * view_top_news_header_card. The bind overloads wrap a view that is already inflated. The
 * three-argument and one-argument forms each add the default binding component and delegate to
 * their four- and two-argument forms.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.pelreza.R;

public abstract class ViewTopNewsHeaderCardBinding extends ViewDataBinding {
    public final ImageView arrowForward;
    public final TextView headerText;

    /**
     * Both views are fixed here, and the remaining arguments go to ViewDataBinding.
     */
    protected ViewTopNewsHeaderCardBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView arrowForward, TextView headerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowForward = arrowForward;
        this.headerText = headerText;
    }

    public static ViewTopNewsHeaderCardBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewTopNewsHeaderCardBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // The inflated view is added to root only when attachToRoot is true.
        return ViewDataBinding.<ViewTopNewsHeaderCardBinding>inflateInternal(inflater, R.layout.view_top_news_header_card, root, attachToRoot, component);
    }

    public static ViewTopNewsHeaderCardBinding bind(View view) {
        // For a view that already exists, for example one inflated earlier or found inside another
        // layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewTopNewsHeaderCardBinding bind(View view, Object component) {
        // Binds the existing view against view_top_news_header_card. The cast assumes the view was
        // built from that layout.
        return (ViewTopNewsHeaderCardBinding)bind(component, view, R.layout.view_top_news_header_card);
    }
}
