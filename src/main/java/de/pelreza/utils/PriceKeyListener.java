/*
 * Filters typed text for a decimal price field that uses a comma as its decimal separator. The
 * shared instance accepts only digits, ',' and '.'. On top of the base filter, it turns every '.'
 * into ',', allows a single separator across the whole field and refuses a separator at the very
 * start.
 */
package de.pelreza.utils;

import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.NumberKeyListener;

import de.pelreza.resources.Constants;

public class PriceKeyListener extends NumberKeyListener implements Constants {
    private static PriceKeyListener INSTANCE;

    private static final char[] CHARACTERS =
            new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', ',', '.'};

    private PriceKeyListener() {
    }

    public static PriceKeyListener getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new PriceKeyListener();
        }
        return INSTANCE;
    }

    @Override
    protected char[] getAcceptedChars() {
        return CHARACTERS;
    }

    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        // The base filter drops characters that are not accepted and returns null when it changed
        // nothing; a non-null result becomes the source for the checks below.
        final CharSequence out = super.filter(source, start, end, dest, dstart, dend);

        if (out != null) {
            source = out;
            start = 0;
            end = out.length();
        }

        final int len = dest.length();

        //check if a ',' is present, if yes, only one ',' is allowed
        boolean separatorPresent = false;
        for (int i = 0; i < dstart; i++) {
            if (dest.charAt(i) == ',') {
                separatorPresent = true;
                break;
            }
        }
        for (int i = dend; i < len; i++) {
            if (dest.charAt(i) == ',') {
                separatorPresent = true;
                break;
            }
        }
        boolean valuePresent = false;

        // Created only at the first character that must change, seeded with the untouched
        // characters before it, so input needing no change keeps the null return that accepts it
        // as typed.
        SpannableStringBuilder modifiedSource = null;

        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (c == '.') {
                if (modifiedSource == null) {
                    modifiedSource = new SpannableStringBuilder(source, start, i);
                }
                c = ',';
            }
            if (c == ',') {
                // Dropped when a comma exists outside the replaced range or when this would start
                // the field. For example, typing "1.5" into an empty field yields "1,5", while
                // typing ',' at the end of "12,3" returns an empty builder.
                if (separatorPresent || (!valuePresent && dstart == 0)) {
                    if (modifiedSource == null) {
                        modifiedSource = new SpannableStringBuilder(source, start, i);
                    }
                    //skip this character
                    continue;
                }
                separatorPresent = true;
            }
            if (modifiedSource != null) {
                modifiedSource.append(c);
            }
            valuePresent = true;
        }
        if (modifiedSource != null) {
            return modifiedSource;
        } else if (out != null) {
            return out;
        }
        return null;
    }

    @Override
    public int getInputType() {
        return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
    }
}
