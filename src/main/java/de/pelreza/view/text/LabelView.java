/*
 * Text view that picks its typeface from the XML textStyle and fontFamily attributes. The "dax"
 * family uses two bundled asset fonts that are loaded once into static fields and shared by every
 * instance; any other non-empty family name goes through Typeface.create, and an empty or missing
 * one keeps the default typeface.
 */
package de.pelreza.view.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import de.pelreza.R;
import de.pelreza.utils.StringUtils;

public class LabelView extends AppCompatTextView
{
    /**
     * Loaded lazily by initDaxFonts; both stay null while rendering in the layout editor.
     */
    protected static Typeface fontDaxRegular;
    protected static Typeface fontDaxBold;


    public LabelView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        init(context, attrs);
    }


    private void init(Context context, AttributeSet attrs)
    {
        // The index order in this array fixes the getInt/getString indices below: 0 is textStyle,
        // 1 is fontFamily.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[] { android.R.attr.textStyle, R.attr.fontFamily });

        int textStyle = typedArray.getInt(0, 0);
        String fontFamily = typedArray.getString(1);

        if (StringUtils.isFilled(fontFamily))
        {
            if ("dax".equals(fontFamily))
            {
                initDaxFonts();

                // Only a plain BOLD style selects the bold file; BOLD_ITALIC (3) or ITALIC fall
                // back to the regular file.
                if (textStyle == Typeface.BOLD)
                    setTypeface(fontDaxBold);
                else
                    setTypeface(fontDaxRegular);
            }
            else
            {
                setTypeface(Typeface.create(fontFamily, textStyle));
            }
        }

        typedArray.recycle();
    }


    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
    }


    private void initDaxFonts()
    {
        // Checking only the regular font is enough because both fields are assigned together.
        if (fontDaxRegular == null && !isInEditMode())
        {
            fontDaxRegular = Typeface.createFromAsset(getContext().getAssets(), "fonts/DaxlineMobiPro.ttf");
            fontDaxBold = Typeface.createFromAsset(getContext().getAssets(), "fonts/DaxlineMobiPro-Bold.ttf");
        }
    }
}
