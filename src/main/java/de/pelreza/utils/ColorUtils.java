/*
 * Picks colour resources for a Performance and for signed numbers, and applies them to views.
 * Graded colours come from the performance's nine-star value and discrete ones from its three-star
 * value, and each falls back to its scale's EQ entry when the performance is null. The
 * setTextColor overloads find the child by id, choose a resource and end in the overload that
 * resolves it through ContextCompat. applyColors and getColor share one sign test on a Double.
 */
package de.pelreza.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.color.MaterialColors;

import de.pelreza.R;
import de.pelreza.resources.Constants;

public class ColorUtils implements Constants {
  /**
   * Null falls back to the EQ entry of the nine-step scale, so callers get a resource id even
   * without a performance.
   */
  public static int getGradedPerformanceColorResId(Performance p) {
    if (p != null) return p.getNineStarValue().getBackgroundColorResId();
    else return Performance.NineStarValue.EQ.getBackgroundColorResId();
  }

  /**
   * Background in the performance's graded colour (EQ for null).
   */
  public static void setGradedBackgroundColor(View view, Performance p) {
    view.setBackgroundResource(getGradedPerformanceColorResId(p));
  }

  public static int getDiscretePerformanceColorResId(Performance p) {
    if (p != null) return p.getThreeStarValue().getBackgroundColorResId();
    else return Performance.ThreeStarValue.EQ.getBackgroundColorResId();
  }

  /**
   * The view found under v must be a TextView or the cast throws; a view that is not found is
   * handled by the null check in the next overload.
   */
  public static void setTextColor(View v, int resId, Performance performance) {
    setTextColor((TextView) ViewUtils.findViewById(v, resId), performance);
  }

  public static void setTextColor(TextView textView, Performance performance) {
    if (textView != null)
      setTextColor(textView, getDiscretePerformanceColorResId(performance));
  }

  public static void setTextColor(View v, int resId, int colorResId) {
    TextView textView = (TextView) ViewUtils.findViewById(v, resId);
    if (textView != null) setTextColor(textView, colorResId);
  }

  /**
   * textView must be non-null here; the resource is resolved against the view's own context, so
   * that context's theme applies.
   */
  public static void setTextColor(TextView textView, int colorResId) {
    textView.setTextColor(ContextCompat.getColor(textView.getContext(), colorResId));
  }

  /**
   * Alpha is dropped and the hex digits are lowercase: 0xFF1A2B3C becomes "#1a2b3c".
   */
  public static String getRGB(int color) {
    return String.format(
        "#%02x%02x%02x", Color.red(color), Color.green(color), Color.blue(color));
  }

  /**
   * NaN fails all three comparisons and leaves the view unchanged, while -0.0 counts as zero. Null
   * clears the background rather than the text colour.
   */
  public static void applyColors(TextView textView, Double pos) {
    if (pos != null) {
      if (pos < 0d)
        textView.setTextColor(
            ContextCompat.getColor(textView.getContext(), R.color.red_regular));
      else if (pos == 0d)
        textView.setTextColor(MaterialColors.getColor(textView, R.attr.textColorPrimary40));
      else {
        if (pos > 0d)
          textView.setTextColor(
              ContextCompat.getColor(textView.getContext(), R.color.green_regular));
      }
    } else
      textView.setBackgroundColor(
          ContextCompat.getColor(textView.getContext(), android.R.color.transparent));
  }

  /**
   * Unlike applyColors, zero maps to a fixed grey resource rather than a theme attribute; null and
   * NaN both reach the transparent fallback.
   */
  public static int getColor(Double pos, Context context) {
    if (pos != null) {
      if (pos < 0d) return ContextCompat.getColor(context, R.color.red_regular);
      else if (pos == 0d) return ContextCompat.getColor(context, R.color.grey_40);
      else {
        if (pos > 0d) return ContextCompat.getColor(context, R.color.green_regular);
      }
    }
    return ContextCompat.getColor(context, android.R.color.transparent);
  }
}
