/*
 * Declares the data-binding type for the network request journal card. Its public final fields
 * hold the card and its child views. The static inflate methods create an instance by inflating
 * view_card_journal_network_request through ViewDataBinding.inflateInternal, which returns the
 * concrete subclass registered for that layout. The three-argument inflate uses the default
 * binding component and delegates to the deprecated four-argument one.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import de.pelreza.R;

public abstract class ViewCardJournalNetworkRequestBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final Button copyUrlButton;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageButton doNotTrackButton;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView parameters;

  @NonNull
  public final View ribbon;

  @NonNull
  public final TextView statusCode;

  @NonNull
  public final TextView url;

  /**
   * _localFieldCount is forwarded to ViewDataBinding, which sizes its observable-field slots from
   * it; the subclass passes 0.
   */
  protected ViewCardJournalNetworkRequestBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView card, Button copyUrlButton, View divider,
      ImageButton doNotTrackButton, TextView duration, TextView parameters, View ribbon,
      TextView statusCode, TextView url) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.copyUrlButton = copyUrlButton;
    this.divider = divider;
    this.doNotTrackButton = doNotTrackButton;
    this.duration = duration;
    this.parameters = parameters;
    this.ribbon = ribbon;
    this.statusCode = statusCode;
    this.url = url;
  }

  @NonNull
  public static ViewCardJournalNetworkRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCardJournalNetworkRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the returned binding type, and the layout id decides which
    // concrete binding is built.
    return ViewDataBinding.<ViewCardJournalNetworkRequestBinding>inflateInternal(inflater, R.layout.view_card_journal_network_request, root, attachToRoot, component);
  }
}
