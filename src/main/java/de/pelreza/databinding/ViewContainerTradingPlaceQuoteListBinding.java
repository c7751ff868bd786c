/*
 * Gives typed access to the trading place quote list layout: a LinearLayout root with a header
 * card and a RecyclerView. inflate builds the tree and hands it to bind, which finds both views by
 * id, wraps the header in its own data binding and throws if either view is missing. The header is
 * looked up first, so when both are absent the error names the header.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.pelreza.R;

/**
 * View binding for view_container_trading_place_quote_list.xml.
 */
public final class ViewContainerTradingPlaceQuoteListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Data binding for the header card, obtained through DataBindingUtil.bind rather than held as a
   * View.
   */
  @NonNull
  public final ViewBrokerHeaderCardBinding inclViewContainerQuoteHeader;

  @NonNull
  public final RecyclerView recyclerView;

  private ViewContainerTradingPlaceQuoteListBinding(@NonNull LinearLayout rootView, @NonNull ViewBrokerHeaderCardBinding inclViewContainerQuoteHeader, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.inclViewContainerQuoteHeader = inclViewContainerQuoteHeader;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContainerTradingPlaceQuoteListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContainerTradingPlaceQuoteListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes parent only for layout params; attaching is done below.
    View root = inflater.inflate(R.layout.view_container_trading_place_quote_list, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContainerTradingPlaceQuoteListBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so breaking out leaves it holding the id that failed.
    missingId: {
      id = R.id.incl_view_container_quote_header;
      View inclViewContainerQuoteHeader = ViewBindings.findChildViewById(rootView, id);
      if (inclViewContainerQuoteHeader == null) {
        break missingId;
      }
      // The header view is turned into its data binding before the recycler lookup, so this runs
      // even when the recycler view then turns out to be missing.
      ViewBrokerHeaderCardBinding binding_inclViewContainerQuoteHeader = DataBindingUtil.bind(inclViewContainerQuoteHeader);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another view type fails this cast.
      return new ViewContainerTradingPlaceQuoteListBinding((LinearLayout) rootView, binding_inclViewContainerQuoteHeader, recyclerView);
    }
    // Builds a readable resource name from the failed id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
