package de.pelreza.utils.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Layout;
import android.text.ParcelableSpan;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;

/**
 * Bullet span with a configurable gap width, color and bullet radius.
 * On hardware accelerated canvases the bullet is drawn from a cached, shared circle path.
 */
public class CustomBulletSpan implements LeadingMarginSpan, ParcelableSpan {
    private final int gapWidth;
    private final int size;
    private final int color;

    /**
     * Always true when built with the public constructor. Only a parcel can restore false, and
     * then the paint color is left as it is.
     */
    private final boolean wantColor;

    private static Path bulletPath = null;
    private static int bulletPathSize = 0;

    /**
     * Creates a CustomBulletSpan.
     * @param gapWidth distance between the bullet and the text
     * @param color color of the bullet point
     * @param size radius of the bullet point
     */
    public CustomBulletSpan(int gapWidth, int color, int size) {
        this.gapWidth = gapWidth;
        this.wantColor = true;
        this.color = color;
        this.size = size;
    }

    /**
     * Reads fields in the order writeToParcelInternal writes them; changing one order without the
     * other mixes up the values.
     */
    public CustomBulletSpan(Parcel src) {
        gapWidth = src.readInt();
        wantColor = src.readInt() != 0;
        color = src.readInt();
        size = src.readInt();
    }

    public int getSpanTypeId() {
        return getSpanTypeIdInternal();
    }

    public void writeToParcel(Parcel dest, int flags) {
        writeToParcelInternal(dest, flags);
    }


    public void writeToParcelInternal(Parcel dest, int flags) {
        dest.writeInt(gapWidth);
        dest.writeInt(wantColor ? 1 : 0);
        dest.writeInt(color);
        dest.writeInt(size);
    }

    @Override
    public int getLeadingMargin(boolean first) {
        // Room for the bullet's diameter plus the gap, e.g. size 4 and gap 10 give 18 pixels.
        return 2 * size + gapWidth;
    }

    @Override
    public void drawLeadingMargin(Canvas c, Paint p, int x, int dir,
                                  int top, int baseline, int bottom,
                                  CharSequence text, int start, int end,
                                  boolean first, Layout layout) {
        // Draw only on the line where the span starts, so a paragraph wrapping over several lines
        // gets one bullet.
        if (((Spanned) text).getSpanStart(this) == start) {
            Paint.Style style = p.getStyle();
            int oldcolor = 0;
            if (wantColor) {
                oldcolor = p.getColor();
                p.setColor(color);
            }

            p.setStyle(Paint.Style.FILL);

            // The hardware path is shared by all instances, built at 1.2 times the size of the
            // drawing span and rebuilt when a span of another size draws.
            if (c.isHardwareAccelerated()) {
                if (bulletPath == null || bulletPathSize != size) {
                    bulletPath = new Path();
                    bulletPath.addCircle(0.0f, 0.0f, 1.2f * size, Path.Direction.CW);
                    bulletPathSize = size;
                }

                c.save();
                // Centers the bullet one radius in from x in the text direction and halfway
                // between top and bottom.
                c.translate(x + dir * size, (top + bottom) / 2.0f);
                c.drawPath(bulletPath, p);
                c.restore();
            } else {
                c.drawCircle(x + dir * size, (top + bottom) / 2.0f, size, p);
            }

            // Color and style are put back because the same paint goes on to draw the text.
            if (wantColor) {
                p.setColor(oldcolor);
            }

            p.setStyle(style);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CustomBulletSpan> CREATOR =
            new Creator<CustomBulletSpan>() {
                public CustomBulletSpan createFromParcel(Parcel p) {
                    return new CustomBulletSpan(p);
                }

                public CustomBulletSpan[] newArray(int size) {
                    return new CustomBulletSpan[size];
                }
            };

    @Override
    public int getSpanTypeIdInternal() {
        return 8;
    }
}
