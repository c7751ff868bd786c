/*
 * Declares the headline and message text views of the view_card_message layout as a data binding
 * base type, with factory methods that inflate that layout. Both inflate overloads end in
 * inflateInternal. The shorter one supplies the default binding component set through
 * DataBindingUtil.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ViewCardMessageBinding extends ViewDataBinding {

    @NonNull
    public final TextView headline;

    @NonNull
    public final TextView message;

    protected ViewCardMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView headline, TextView message) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headline = headline;
        this.message = message;
    }

    @NonNull
    public static ViewCardMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewCardMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and picks the concrete binding class registered for
        // it, and the result is returned as this type.
        return androidx.databinding.ViewDataBinding.<ViewCardMessageBinding>inflateInternal(inflater, de.pelreza.R.layout.view_card_message, root, attachToRoot, component);
    }

}
