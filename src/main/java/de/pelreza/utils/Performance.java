/*
 * Turns a performance value into display tiers: a three-step positive/negative/neutral rating, a
 * nine-step rating and an arrow rotation angle. Each enum constant carries foreground colour,
 * background colour and arrow drawable resource ids. All three mappings share the same neutral
 * band of -0.005 to 0.005 inclusive. The nine-step rating and the angle use the same thresholds,
 * so a value's tier and its arrow angle always correspond. getImageDrawableResId then tints the
 * arrow drawable with a nine-step tier's background colour.
 */
package de.pelreza.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;

import androidx.core.content.ContextCompat;

import de.pelreza.R;

public class Performance {

    public enum ThreeStarValue {
        POS(R.color.white, R.color.green_regular, R.drawable.performance_arrow),
        NEG(R.color.white, R.color.red_regular, R.drawable.performance_arrow),
        EQ(R.color.white, R.color.grey_40, R.drawable.performance_arrow);

        private final int foregroundColorResId;
        private final int backgroundColorResId;
        private final int arrowDrawableResId;

        ThreeStarValue(int foregroundColorResId, int backgroundColorResId, int arrowDrawableResId) {
            this.foregroundColorResId = foregroundColorResId;
            this.backgroundColorResId = backgroundColorResId;
            this.arrowDrawableResId = arrowDrawableResId;
        }

        public int getBackgroundColorResId() {
            return backgroundColorResId;
        }
    }

    public enum NineStarValue {
        POS_XL(R.color.white, R.color.green_dark, R.drawable.performance_arrow),
        POS_L(R.color.white, R.color.green_regular, R.drawable.performance_arrow),
        POS_M(R.color.white, R.color.green_medium, R.drawable.performance_arrow),
        POS_S(R.color.black, R.color.green_light, R.drawable.performance_arrow),
        EQ(R.color.black, R.color.grey_40, R.drawable.performance_arrow),
        NEG_S(R.color.black, R.color.red_light, R.drawable.performance_arrow),
        NEG_M(R.color.white, R.color.red_medium, R.drawable.performance_arrow),
        NEG_L(R.color.white, R.color.red_regular, R.drawable.performance_arrow),
        NEG_XL(R.color.white, R.color.red_dark, R.drawable.performance_arrow);

        private final int foregroundColorResId;
        private final int backgroundColorResId;
        private final int arrowDrawableResId;

        NineStarValue(int foregroundColorResId, int backgroundColorResId, int arrowDrawableResId) {
            this.foregroundColorResId = foregroundColorResId;
            this.backgroundColorResId = backgroundColorResId;
            this.arrowDrawableResId = arrowDrawableResId;
        }

        public int getBackgroundColorResId() {
            return backgroundColorResId;
        }

        public int getArrowDrawableResId() {
            return arrowDrawableResId;
        }
    }

    private final double value;

    /**
     * A null value is stored as 0, which lands in the neutral tier of every mapping.
     */
    public Performance(Double value) {
        this.value = value != null ? value : 0;
    }

    public double getValue() {
        return value;
    }

    public ThreeStarValue getThreeStarValue() {
        if (value > 0.005) {
            return ThreeStarValue.POS;
        } else if (value < -0.005) {
            return ThreeStarValue.NEG;
        } else {
            return ThreeStarValue.EQ;
        }
    }

    /**
     * Beyond the neutral band, positive values step up at 0.05, 0.5 and 1, and negative values
     * mirror this at -0.05, -0.5 and -1, with each boundary belonging to the larger tier. For
     * example, 0.3 passes 0.005, fails 1 and 0.5, meets 0.05 and gives POS_M, while exactly -0.5
     * gives NEG_L.
     */
    public NineStarValue getNineStarValue() {
        if (value > 0.005) {
            if (value >= 1) {
                return NineStarValue.POS_XL;
            } else if (value >= 0.5) {
                return NineStarValue.POS_L;
            } else if (value >= 0.05) {
                return NineStarValue.POS_M;
            } else {
                return NineStarValue.POS_S;
            }
        } else if (value < -0.005) {
            if (value <= -1) {
                return NineStarValue.NEG_XL;
            } else if (value <= -0.5) {
                return NineStarValue.NEG_L;
            } else if (value <= -0.05) {
                return NineStarValue.NEG_M;
            } else {
                return NineStarValue.NEG_S;
            }
        } else {
            return NineStarValue.EQ;
        }
    }

    /**
     * Angles move in 22.5 degree steps from 0 for neutral: positive tiers give 337.5, 315, 292.5
     * and 270, and negative tiers give 22.5, 45, 67.5 and 90, so 0.3 (POS_M) gives 315.
     */
    public Float getAngelOfRotation() {
        if (value > 0.005) {
            if (value >= 1) {
                return 270f;
            } else if (value >= 0.5) {
                return 292.5f;
            } else if (value >= 0.05) {
                return 315f;
            } else {
                return 337.5f;
            }
        } else if (value < -0.005) {
            if (value <= -1) {
                return 90f;
            } else if (value <= -0.5) {
                return 67.5f;
            } else if (value <= -0.05) {
                return 45f;
            } else {
                return 22.5f;
            }
        } else {
            return 0f;
        }
    }

    /**
     * Loads the arrow drawable, which must be a LayerDrawable holding a GradientDrawable layer
     * with the given id or the casts throw. It sets that layer's colour to the tier's background
     * colour and returns the arrow's resource id whatever the tier.
     */
    public int getImageDrawableResId(Context context, NineStarValue nineStarValue) {
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.performance_arrow);
        GradientDrawable gradientDrawable = (GradientDrawable) ((LayerDrawable) drawable).findDrawableByLayerId(R.id.gradientDrawble);
        gradientDrawable.setColor(ContextCompat.getColor(context, nineStarValue.getBackgroundColorResId()));
        return R.drawable.performance_arrow;
    }
}
