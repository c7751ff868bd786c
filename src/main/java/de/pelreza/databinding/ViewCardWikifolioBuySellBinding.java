/*
 * Gives typed access to the view_card_wikifolio_buy_sell layout: its LinearLayout root and the
 * btn_buy_sell Button. inflate builds the view tree and hands it to bind, which looks up the
 * button by id and throws at once when it is absent.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.pelreza.R;

/**
 * View binding for the view_card_wikifolio_buy_sell layout.
 */
public final class ViewCardWikifolioBuySellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBuySell;

  private ViewCardWikifolioBuySellBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnBuySell) {
    this.rootView = rootView;
    this.btnBuySell = btnBuySell;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardWikifolioBuySellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching, but passes parent so the root gets its layout params.
    View root = inflater.inflate(R.layout.view_card_wikifolio_buy_sell, parent, false);
    // Attaching happens here, so attachToParent true with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardWikifolioBuySellBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the lookup, so breaking out of this block leaves id naming the view that
    // was not found.
    missingId: {
      id = R.id.btn_buy_sell;
      Button btnBuySell = ViewBindings.findChildViewById(rootView, id);
      if (btnBuySell == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other view type fails this cast.
      return new ViewCardWikifolioBuySellBinding((LinearLayout) rootView,
          btnBuySell);
    }
    // Turns the numeric id of the missing view into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
