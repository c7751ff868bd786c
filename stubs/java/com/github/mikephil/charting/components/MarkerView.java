// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served here): the view drawn at a highlighted value.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.lang.ref.WeakReference;

public class MarkerView extends RelativeLayout {
    private MPPointF offset = new MPPointF();
    private WeakReference<Chart> chart = new WeakReference<>(null);

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this, true);
        layoutSelf();
    }

    public MPPointF getOffset() { return offset; }
    public void setOffset(MPPointF offset) { this.offset = offset == null ? new MPPointF() : offset; }
    public Chart getChartView() { return chart.get(); }
    public void setChartView(Chart chart) { this.chart = new WeakReference<>(chart); }

    /** Called before drawing with the highlighted entry; subclasses fill their views, then call super. */
    public void refreshContent(Entry e, Highlight highlight) {
        layoutSelf();
    }

    private void layoutSelf() {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        measure(spec, spec);
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    /** Draws the marker at the given point, moved by the offset and kept inside the chart. */
    public void draw(Canvas canvas, float posX, float posY) {
        MPPointF o = getOffset();
        float x = posX + o.x;
        float y = posY + o.y;
        Chart c = getChartView();
        if (c != null) {
            x = Math.max(0, Math.min(x, c.getWidth() - getWidth()));
            y = Math.max(0, Math.min(y, c.getHeight() - getHeight()));
        }
        int save = canvas.save();
        canvas.translate(x, y);
        draw(canvas);
        canvas.restoreToCount(save);
    }
}
