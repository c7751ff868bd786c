/*
 * Builds GradientDrawables in code: an oval filled with a color int, and a label with rounded
 * corners. The label is either filled with a color resource or left transparent with a thin border
 * in that color.
 */
package de.pelreza.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import androidx.core.content.ContextCompat;

/**
 * Shapes drawn in code: the round ball and the derivative type labels (filled when the type is
 * selected, outlined when not).
 */
public class DrawableUtils {

  /**
   * Takes a color int that is already resolved, not a resource id; the two label methods take a
   * resource id instead.
   */
  public static Drawable getOvalShape(Context context, int color) {
    final GradientDrawable oval = new GradientDrawable();
    oval.setShape(GradientDrawable.OVAL);
    oval.setColor(color);
    return oval;
  }

  public static Drawable getSelectedDerivativeTypeDrawable(Context context, int colorResId) {
    final GradientDrawable label = label(context);
    label.setColor(ContextCompat.getColor(context, colorResId));
    return label;
  }

  public static Drawable getUnselectedDerivativeTypeDrawable(Context context, int colorResId) {
    final GradientDrawable label = label(context);
    label.setColor(0);
    // Color 0 is fully transparent, so only the stroke shows. The stroke is one dp wide, rounded
    // to whole pixels: density 2.625 gives 3 px.
    label.setStroke(Math.round(context.getResources().getDisplayMetrics().density), ContextCompat.getColor(context, colorResId));
    return label;
  }

  private static GradientDrawable label(Context context) {
    final GradientDrawable label = new GradientDrawable();
    // The corner radius is 2dp in pixels, so density 3 gives 6 px; both label variants share it.
    label.setCornerRadius(2 * context.getResources().getDisplayMetrics().density);
    return label;
  }
}
