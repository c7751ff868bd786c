// Stand-in for HoloGraphLibrary's BarGraph (com.echo.holographlibrary, no published artifact): draws its bars
// side by side, scaled to the largest value, with the value text above and the name below each bar.
package com.echo.holographlibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Copies the given bars and redraws on each change; onDraw scales values from min(0, lowest) to
 * max(0, highest), so bars grow up or down from a zero line: values 5 and -5 put it halfway down
 * the plot.
 */
public class BarGraph extends View {
    private final List<Bar> bars = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean showAxis = true;

    public BarGraph(Context context) { this(context, null); }

    public BarGraph(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShowAxis(boolean show) {
        showAxis = show;
        invalidate();
    }

    public void setBars(List<Bar> bars) {
        this.bars.clear();
        if (bars != null) this.bars.addAll(bars);
        invalidate();
    }

    public List<Bar> getBars() { return bars; }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bars.isEmpty()) return;
        float density = getResources().getDisplayMetrics().density;
        float text = 12 * density;
        float top = text * 1.5f;
        float bottom = getHeight() - text * 1.5f;
        float max = 0f, min = 0f;
        for (Bar bar : bars) {
            max = Math.max(max, bar.getValue());
            min = Math.min(min, bar.getValue());
        }
        float range = max - min == 0f ? 1f : max - min;
        float zeroY = bottom - (0f - min) / range * (bottom - top);
        float slot = (float) getWidth() / bars.size();
        paint.setTextSize(text);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < bars.size(); i++) {
            Bar bar = bars.get(i);
            float left = i * slot + slot * 0.15f;
            float right = (i + 1) * slot - slot * 0.15f;
            float valueY = bottom - (bar.getValue() - min) / range * (bottom - top);
            paint.setColor(bar.getColor());
            canvas.drawRect(left, Math.min(valueY, zeroY), right, Math.max(valueY, zeroY), paint);
            paint.setColor(Color.DKGRAY);
            canvas.drawText(bar.getValueString(), (left + right) / 2f, Math.min(valueY, zeroY) - text * 0.3f, paint);
            canvas.drawText(bar.getName(), (left + right) / 2f, getHeight() - text * 0.3f, paint);
        }
        if (showAxis) {
            paint.setColor(Color.GRAY);
            canvas.drawLine(0, zeroY, getWidth(), zeroY, paint);
        }
    }
}
