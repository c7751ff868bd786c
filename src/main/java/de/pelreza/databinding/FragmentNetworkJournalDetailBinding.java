/*
 * Declares the view fields for the network journal detail screen and creates the binding by
 * inflating that layout. Each property has a caption TextView and a value TextView, and there is
 * also a copy-all button. A concrete subclass supplies the views through the protected
 * constructor. The inflate methods hand construction to ViewDataBinding.inflateInternal along with
 * the layout resource.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentNetworkJournalDetailBinding extends ViewDataBinding {
    @NonNull
    public final Button copyAllButton;
    @NonNull
    public final TextView headersTextView;
    @NonNull
    public final TextView headersValue;
    @NonNull
    public final TextView methodTextView;
    @NonNull
    public final TextView methodValue;
    @NonNull
    public final TextView requestBodyTextView;
    @NonNull
    public final TextView requestBodyValue;
    @NonNull
    public final TextView responseBodyTextView;
    @NonNull
    public final TextView responseBodyValue;
    @NonNull
    public final TextView statusTextView;
    @NonNull
    public final TextView statusValue;
    @NonNull
    public final TextView timeoutTextView;
    @NonNull
    public final TextView timeoutValue;
    @NonNull
    public final TextView urlTextView;
    @NonNull
    public final TextView urlValue;

    /**
     * Parameters are matched by position. Neighbouring TextView parameters share a type, so a
     * caller that swaps two of them still compiles but attaches the wrong view to a field.
     */
    protected FragmentNetworkJournalDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button copyAllButton, TextView headersTextView, TextView headersValue, TextView methodTextView,
            TextView methodValue, TextView requestBodyTextView, TextView requestBodyValue,
            TextView responseBodyTextView, TextView responseBodyValue, TextView statusTextView,
            TextView statusValue, TextView timeoutTextView, TextView timeoutValue, TextView urlTextView,
            TextView urlValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.copyAllButton = copyAllButton;
        this.headersTextView = headersTextView;
        this.headersValue = headersValue;
        this.methodTextView = methodTextView;
        this.methodValue = methodValue;
        this.requestBodyTextView = requestBodyTextView;
        this.requestBodyValue = requestBodyValue;
        this.responseBodyTextView = responseBodyTextView;
        this.responseBodyValue = responseBodyValue;
        this.statusTextView = statusTextView;
        this.statusValue = statusValue;
        this.timeoutTextView = timeoutTextView;
        this.timeoutValue = timeoutValue;
        this.urlTextView = urlTextView;
        this.urlValue = urlValue;
    }

    /**
     * Uses the process-wide default component, so callers without a custom DataBindingComponent
     * can inflate directly. With attachToRoot false, the new view is not added to root, which then
     * only supplies layout parameters.
     */
    @NonNull
    public static FragmentNetworkJournalDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passing the component explicitly is deprecated in favour of the overload above. The layout
     * id tells inflateInternal which concrete binding to build.
     */
    @NonNull
    @Deprecated
    public static FragmentNetworkJournalDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentNetworkJournalDetailBinding>inflateInternal(inflater, de.pelreza.R.layout.fragment_network_journal_detail, root, attachToRoot, component);
    }
}
