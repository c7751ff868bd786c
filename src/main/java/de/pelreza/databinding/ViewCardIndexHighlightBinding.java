/*
 * Binds the index highlight card layout by looking up each required view under the root once and
 * keeping it in a final field. inflate never attaches while inflating; it adds the view to the
 * parent itself when asked, then hands the root to bind. bind checks the ids in a fixed order
 * inside a labelled block. The first lookup that finds nothing jumps past the constructor to an
 * exception naming that id, so an instance exists only when every view was found. The two
 * separator views are each wrapped in their own SepHorizontalLightBinding before construction.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.pelreza.R;
import de.pelreza.view.text.LabelView;

public final class ViewCardIndexHighlightBinding implements ViewBinding {
  /**
   * The inflated root returned by getRoot; bind fills it by casting the given view to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LabelView abs;

  @NonNull
  public final MaterialButton btnMenu;

  @NonNull
  public final RelativeLayout containerIndication;

  @NonNull
  public final RelativeLayout containerPrice;

  @NonNull
  public final ImageView copyIcon;

  @NonNull
  public final LabelView datetime;

  @NonNull
  public final LabelView extributor;

  @NonNull
  public final LabelView isin;

  @NonNull
  public final LabelView name;

  @NonNull
  public final LabelView pct;

  @NonNull
  public final LabelView price;

  @NonNull
  public final LabelView rtAbs;

  @NonNull
  public final LabelView rtDatetime;

  @NonNull
  public final LabelView rtIndication;

  @NonNull
  public final LabelView rtPct;

  @NonNull
  public final LabelView rtPrice;

  @NonNull
  public final LabelView rtProvider;

  /**
   * Nested binding over the rt_sep view, not the view itself.
   */
  @NonNull
  public final SepHorizontalLightBinding rtSep;

  @NonNull
  public final LabelView rtUnit;

  /**
   * Nested binding over the sep view, built the same way as rtSep.
   */
  @NonNull
  public final SepHorizontalLightBinding sep;

  @NonNull
  public final LabelView sep2;

  @NonNull
  public final LabelView unit;

  @NonNull
  public final LabelView wkn;

  @NonNull
  public final LabelView wknText;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ViewCardIndexHighlightBinding(@NonNull LinearLayout rootView, @NonNull LabelView abs,
      @NonNull MaterialButton btnMenu, @NonNull RelativeLayout containerIndication,
      @NonNull RelativeLayout containerPrice, @NonNull ImageView copyIcon,
      @NonNull LabelView datetime, @NonNull LabelView extributor, @NonNull LabelView isin,
      @NonNull LabelView name, @NonNull LabelView pct, @NonNull LabelView price,
      @NonNull LabelView rtAbs, @NonNull LabelView rtDatetime, @NonNull LabelView rtIndication,
      @NonNull LabelView rtPct, @NonNull LabelView rtPrice, @NonNull LabelView rtProvider,
      @NonNull SepHorizontalLightBinding rtSep, @NonNull LabelView rtUnit,
      @NonNull SepHorizontalLightBinding sep, @NonNull LabelView sep2, @NonNull LabelView unit,
      @NonNull LabelView wkn, @NonNull LabelView wknText) {
    this.rootView = rootView;
    this.abs = abs;
    this.btnMenu = btnMenu;
    this.containerIndication = containerIndication;
    this.containerPrice = containerPrice;
    this.copyIcon = copyIcon;
    this.datetime = datetime;
    this.extributor = extributor;
    this.isin = isin;
    this.name = name;
    this.pct = pct;
    this.price = price;
    this.rtAbs = rtAbs;
    this.rtDatetime = rtDatetime;
    this.rtIndication = rtIndication;
    this.rtPct = rtPct;
    this.rtPrice = rtPrice;
    this.rtProvider = rtProvider;
    this.rtSep = rtSep;
    this.rtUnit = rtUnit;
    this.sep = sep;
    this.sep2 = sep2;
    this.unit = unit;
    this.wkn = wkn;
    this.wknText = wknText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardIndexHighlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach step is done by hand after inflating; when attachToParent is true, parent must be
    // non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_card_index_highlight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind finds the views the same way whether or not the root was attached.
    return bind(root);
  }

  @NonNull
  public static ViewCardIndexHighlightBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so the exception below can name the view that was
    // missing.
    int id;
    // Any break leaves this block, skips the constructor and goes straight to the exception.
    missingId: {
      id = R.id.abs;
      // findChildViewById searches below rootView for the id and returns null when no view
      // matches.
      LabelView abs = ViewBindings.findChildViewById(rootView, id);
      if (abs == null) {
        break missingId;
      }

      id = R.id.btn_menu;
      MaterialButton btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.container_indication;
      RelativeLayout containerIndication = ViewBindings.findChildViewById(rootView, id);
      if (containerIndication == null) {
        break missingId;
      }

      id = R.id.container_price;
      RelativeLayout containerPrice = ViewBindings.findChildViewById(rootView, id);
      if (containerPrice == null) {
        break missingId;
      }

      id = R.id.copy_icon;
      ImageView copyIcon = ViewBindings.findChildViewById(rootView, id);
      if (copyIcon == null) {
        break missingId;
      }

      id = R.id.datetime;
      LabelView datetime = ViewBindings.findChildViewById(rootView, id);
      if (datetime == null) {
        break missingId;
      }

      id = R.id.extributor;
      LabelView extributor = ViewBindings.findChildViewById(rootView, id);
      if (extributor == null) {
        break missingId;
      }

      id = R.id.isin;
      LabelView isin = ViewBindings.findChildViewById(rootView, id);
      if (isin == null) {
        break missingId;
      }

      id = R.id.name;
      LabelView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pct;
      LabelView pct = ViewBindings.findChildViewById(rootView, id);
      if (pct == null) {
        break missingId;
      }

      id = R.id.price;
      LabelView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.rt_abs;
      LabelView rtAbs = ViewBindings.findChildViewById(rootView, id);
      if (rtAbs == null) {
        break missingId;
      }

      id = R.id.rt_datetime;
      LabelView rtDatetime = ViewBindings.findChildViewById(rootView, id);
      if (rtDatetime == null) {
        break missingId;
      }

      id = R.id.rt_indication;
      LabelView rtIndication = ViewBindings.findChildViewById(rootView, id);
      if (rtIndication == null) {
        break missingId;
      }

      id = R.id.rt_pct;
      LabelView rtPct = ViewBindings.findChildViewById(rootView, id);
      if (rtPct == null) {
        break missingId;
      }

      id = R.id.rt_price;
      LabelView rtPrice = ViewBindings.findChildViewById(rootView, id);
      if (rtPrice == null) {
        break missingId;
      }

      id = R.id.rt_provider;
      LabelView rtProvider = ViewBindings.findChildViewById(rootView, id);
      if (rtProvider == null) {
        break missingId;
      }

      id = R.id.rt_sep;
      // Looked up as a plain View because it is the root of an included layout that gets its own
      // binding.
      View rtSep = ViewBindings.findChildViewById(rootView, id);
      if (rtSep == null) {
        break missingId;
      }
      // The nested bind looks up the separator layout's own views under this view.
      SepHorizontalLightBinding binding_rtSep = SepHorizontalLightBinding.bind(rtSep);

      id = R.id.rt_unit;
      LabelView rtUnit = ViewBindings.findChildViewById(rootView, id);
      if (rtUnit == null) {
        break missingId;
      }

      id = R.id.sep;
      View sep = ViewBindings.findChildViewById(rootView, id);
      if (sep == null) {
        break missingId;
      }
      // Same wrapping as for rt_sep, applied to the second separator.
      SepHorizontalLightBinding binding_sep = SepHorizontalLightBinding.bind(sep);

      id = R.id.sep_2;
      LabelView sep2 = ViewBindings.findChildViewById(rootView, id);
      if (sep2 == null) {
        break missingId;
      }

      id = R.id.unit;
      LabelView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      id = R.id.wkn;
      LabelView wkn = ViewBindings.findChildViewById(rootView, id);
      if (wkn == null) {
        break missingId;
      }

      id = R.id.wkn_text;
      LabelView wknText = ViewBindings.findChildViewById(rootView, id);
      if (wknText == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeeded; the cast throws a ClassCastException if the
      // given root is not a LinearLayout.
      return new ViewCardIndexHighlightBinding((LinearLayout) rootView, abs, btnMenu,
          containerIndication, containerPrice, copyIcon, datetime, extributor, isin, name, pct,
          price, rtAbs, rtDatetime, rtIndication, rtPct, rtPrice, rtProvider, binding_rtSep, rtUnit,
          binding_sep, sep2, unit, wkn, wknText);
    }
    // Because lookups run in a fixed order, only the first missing id is reported, even if several
    // are absent. getResourceName returns the full package:type/entry name, so a missing price
    // view gives a message ending in id/price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
