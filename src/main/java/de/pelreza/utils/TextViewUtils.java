package de.pelreza.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import de.pelreza.resources.Constants;

public class TextViewUtils implements Constants
{

    public static boolean setText(View root, int id, String text)
    {
        return setText(root, id, text, 0);
    }

    /**
     * Returns false if root is null; the resource is only resolved when root exists.
     */
    public static boolean setText(View root, int id, int txtResId)
    {
        if (root != null)
        {
            return setText(root, id, root.getResources().getString(txtResId), 0);
        }
        return false;
    }

    /**
     * Set the text of the TextView with the given id.
     * If the given text parameter is null, the string with the given fallback resource ID will be used (if not 0).
     * Does nothing if no View with the given id could be found
     *
     * @param root - the root View containing the TextView
     * @param id - the id of the TextView
     * @param text - the string which should be shown in the TextView
     */
    public static boolean setText(View root, int id, String text, int txtResId)
    {
        if (root != null)
        {
            // The view with this id must be a TextView, otherwise this cast throws.
            return setText((TextView) ViewUtils.findViewById(root, id), text, txtResId);
        }
        return false;
    }

    /**
     * Set the text of the given TextView.
     * If the given text parameter is null, the string with the given fallback resource ID will be used (if not 0).
     * Does nothing if the given TextView is null
     *
     */
    public static boolean setText(TextView textView, String text, int txtResId)
    {
        if (textView != null)
        {
            if (text != null)
            {
                return setTextInternal(textView, text);
            } else if (txtResId != 0)
            {

                String txt = textView.getResources().getString(txtResId);
                if (txt != null)
                {
                    setTextInternal(textView, txt);
                }
            }
        }
        return false;
    }

    /**
     * Null hides the view, but nothing here makes it visible again. An empty string is set and
     * does not hide the view.
     */
    public static boolean setTextOrSetGone(TextView textView, String text)
    {
        if (textView != null)
        {
            if (text != null)
            {
                return setTextInternal(textView, text);
            } else
            {
                textView.setVisibility(View.GONE);
            }
        }
        return false;
    }

    /**
     * Unlike setTextOrSetGone, empty text also hides the view, and non-empty text makes it visible
     * again.
     */
    public static void setTextAndVisibility(TextView textView, String text){
        if (textView != null){
            if(!TextUtils.isEmpty(text)){
                textView.setText(text);
                textView.setVisibility(View.VISIBLE);
            } else {
                textView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Set the text of the given View.
     *
     * @param view View
     * @param text String
     * @return true if the text was set
     */
    private static boolean setTextInternal(View view, String text) {
        // Any failure, including a view that is not a TextView, is reported as false.
        try {
            ((TextView) view).setText(text);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns the trimmed text, or null when the view is missing or is not a TextView.
     */
    public static String getTextReserved(View root, int id)
    {
        final View v = ViewUtils.findViewById(root, id);
        if (v != null && (v instanceof TextView))
        {
            final CharSequence csq = ((TextView) v).getText();
            if (csq != null)
            {
                return csq.toString().trim();
            }
        }
        return null;
    }

    public static String getTextReserved(TextView textView)
    {
        if (textView != null)
        {
            final CharSequence csq = textView.getText();
            if (csq != null)
            {
                return csq.toString().trim();
            }
        }
        return null;
    }

    /**
     * Set the text appearance of the given TextView.
     */

    public static void changeTextAppearance(Context context, TextView textView,
            int textAppearanceId) {
        // context is unused here. setTextAppearance(int) requires API level 23.
        textView.setTextAppearance(textAppearanceId);
    }

}
