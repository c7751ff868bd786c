/*
 * Inflates the stock report purchase screen and holds seven views found by id under a LinearLayout
 * root. The inflate overloads converge on bind, which looks the views up in declaration order and
 * stops at the first missing one, throwing with its resource name. Otherwise every field is
 * non-null once the binding is constructed.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import de.pelreza.R;

/**
 * View binding for fragment_stockreport_purchase.xml.
 */
public final class FragmentStockreportPurchaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agbText;

  @NonNull
  public final Button buyButton;

  @NonNull
  public final ImageView close;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final TextView instrumentName;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final ProgressBar progress;

  /**
   * Private: instances come only from bind, which has already checked every argument against null.
   */
  private FragmentStockreportPurchaseBinding(@NonNull LinearLayout rootView, @NonNull TextView agbText, @NonNull Button buyButton, @NonNull ImageView close, @NonNull DotsIndicator dotsIndicator, @NonNull TextView instrumentName, @NonNull ViewPager pager, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.agbText = agbText;
    this.buyButton = buyButton;
    this.close = close;
    this.dotsIndicator = dotsIndicator;
    this.instrumentName = instrumentName;
    this.pager = pager;
    this.progress = progress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStockreportPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStockreportPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the parent only lends layout params; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_stockreport_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStockreportPurchaseBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, agb_text through progress, and id is updated before each one.
    // If pager is absent, id still equals R.id.pager at the break and the message names it, even
    // when progress is missing too.
    missingId: {
      id = R.id.agb_text;
      TextView agbText = ViewBindings.findChildViewById(rootView, id);
      if (agbText == null) {
        break missingId;
      }

      id = R.id.buy_button;
      Button buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.dots_indicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.instrument_name;
      TextView instrumentName = ViewBindings.findChildViewById(rootView, id);
      if (instrumentName == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another type throws
      // ClassCastException here.
      return new FragmentStockreportPurchaseBinding((LinearLayout) rootView, agbText, buyButton, close, dotsIndicator, instrumentName, pager, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
