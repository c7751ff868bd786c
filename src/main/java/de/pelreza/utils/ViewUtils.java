/*
 * Static helpers for Android views. They cover cached child lookup, restyling clickable views
 * without losing padding, visibility toggling, hiding the soft keyboard and a height-collapse
 * animation. They also switch views between grayscale and color, and copy text to the clipboard
 * with a confirming snackbar. Nearly every helper does nothing for a null view. The grayscale and
 * color helpers share one static Paint, and each call resets its color filter before handing it to
 * the view.
 */
package de.pelreza.utils;

import android.animation.ValueAnimator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;

import com.google.android.material.snackbar.Snackbar;

import de.pelreza.R;
import de.pelreza.resources.Constants;

public class ViewUtils implements Constants {

    /**
     * Built once in the static block; a saturation of 0 turns every drawn color into gray.
     */
    private static final ColorMatrixColorFilter filter;
    /**
     * Shared by makeViewMonochrome and makeViewColored; each call sets its color filter before
     * passing it to a view.
     */
    private static final Paint paint = new Paint();

    static {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0.0f);
        filter = new ColorMatrixColorFilter(matrix);
    }

    /**
     * Stores the found child in the root's tag under the same id, so later calls skip the tree
     * search. A null result is stored too, but because it reads back as null the next call
     * searches again. The id must be a resource id, since View.setTag(int, Object) rejects other
     * keys. Returns null for a null root.
     */
    public static View findViewById(View view, int id) {
        if (view != null) {
            View durableView = (View) view.getTag(id);
            if (durableView == null) {
                durableView = view.findViewById(id);
                // cache the looked-up view in the root's tag for this id
                view.setTag(id, durableView);
            }
            return durableView;
        }

        return null;
    }

    public static void makeClickable(View view, int id, int style, View.OnClickListener listener) {
        if (view != null) {
            makeClickable(findViewById(view, id), style, listener);
        }
    }

    public static void makeClickable(View view, View.OnClickListener listener) {
        makeClickable(view, R.drawable.selector_click_default, listener);
    }

    /**
     * Padding is read before setBackgroundResource and written back after it, because setting a
     * background drawable can replace the view's padding with the drawable's own. A null listener
     * keeps whatever click listener the view already had.
     */
    public static void makeClickable(View view, int style, View.OnClickListener listener) {
        if (view != null) {
            view.setClickable(true);
            int top = view.getPaddingTop();
            int left = view.getPaddingLeft();
            int right = view.getPaddingRight();
            int bottom = view.getPaddingBottom();
            view.setBackgroundResource(style);
            view.setPadding(left, top, right, bottom);
            if (listener != null) {
                view.setOnClickListener(listener);
            }
        }
    }

    public static void setGone(View view, int id, boolean visible) {
        setGone(findViewById(view, id), visible);
    }

    /**
     * False maps to GONE rather than INVISIBLE, so the hidden view takes no space in the layout.
     */
    public static void setGone(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public static void hideSoftInput(Context context, View view) {
        if (context != null && view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // The flag 0 hides the keyboard unconditionally for the window that holds the given
            // view.
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void removePadding(View view) {
        if (view != null) {
            view.setPadding(0, 0, 0, 0);
        }
    }

    public static void setBackgroundResource(View view, int id, int resource) {
        if (view != null) {
            View v = findViewById(view, id);
            if (v != null) {
                v.setBackgroundResource(resource);
            }
        }
    }

    public static void dismissViewWithAnimation(final View view) {
        if (view != null) {
            // Runs from the current measured height down to 0. The view is not removed or made
            // GONE at the end; it stays attached with a height of 0.
            ValueAnimator finishAnimation = ValueAnimator.ofInt(view.getMeasuredHeight(), 0);
            finishAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    int val = (Integer) valueAnimator.getAnimatedValue();
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    layoutParams.height = val;
                    // The params must be set back on the view for the new height to trigger a
                    // relayout on each frame.
                    view.setLayoutParams(layoutParams);
                }
            });
            finishAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            finishAnimation.setDuration(view.getResources().getInteger(R.integer.ANIM_DURATION_DEFAULT));
            finishAnimation.start();
        }
    }

    /**
     * The view must not be null. A hardware layer is needed because the layer paint, and so the
     * saturation filter, only applies to the view's layer.
     */
    public static void makeViewMonochrome(View view) {
        if (view.getLayerType() != View.LAYER_TYPE_HARDWARE) {
            view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
        paint.setColorFilter(filter);
        view.setLayerPaint(paint);
    }

    public static void makeViewColored(View view) {
        // Dropping the layer removes the filter's effect. The shared paint is also cleared, so a
        // later setLayerPaint does not carry the grayscale.
        view.setLayerType(View.LAYER_TYPE_NONE, null);
        paint.setColorFilter(null);
        view.setLayerPaint(paint);
    }

    public static void copyToClipboardWkn(View rootView, String wkn, Context context) {
        copyToClipboard(rootView, "WKN", wkn, context);
    }

    public static void copyToClipboard(View rootView, String elementName, String elementValue, Context context) {
        // The clip label always comes from wkn_clipboard_text, whatever elementName is.
        ClipData clip = ClipData.newPlainText(context.getString(R.string.wkn_clipboard_text), elementValue);
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(clip);

        // The message is text1 formatted with elementName, then the value, then text2; for example
        // elementName "WKN" and value "123" give text1 with "WKN" inserted, followed by "123" and
        // text2.
        Snackbar.make(rootView, String.format("%s%s%s",
                String.format(context.getString(R.string.element_copy_snack_bar_text1), elementName),
                elementValue,
                context.getString(R.string.element_copy_snack_bar_text2)),
                Snackbar.LENGTH_LONG)
                .show();
    }
}
