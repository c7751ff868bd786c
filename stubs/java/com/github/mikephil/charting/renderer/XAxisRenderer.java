// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served here): draws the x axis labels under (or over) the content.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class XAxisRenderer {
    protected final ViewPortHandler mViewPortHandler;
    protected final XAxis mXAxis;
    protected final Transformer mTrans;
    protected final Paint mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        mViewPortHandler = viewPortHandler;
        mXAxis = xAxis;
        mTrans = trans;
    }

    protected void preparePaint() {
        mAxisLabelPaint.setTextSize(mXAxis.getTextSize());
        mAxisLabelPaint.setTypeface(mXAxis.getTypeface());
        mAxisLabelPaint.setColor(mXAxis.getTextColor());
    }

    /** The widest label text, for charts that put the labels beside the content. */
    public float maxLabelWidth(Paint paint) {
        paint.setTextSize(mXAxis.getTextSize());
        float width = 0f;
        for (float v : mXAxis.computeLabelValues()) width = Math.max(width, paint.measureText(mXAxis.getValueFormatter().getFormattedValue(v)));
        return width;
    }

    public void renderAxisLabels(Canvas canvas) {
        // No enabled or draw-labels check here, unlike MPAndroidChart, which skips disabled
        // labels.
        preparePaint();
        mAxisLabelPaint.setTextAlign(Paint.Align.CENTER);
        RectF c = mViewPortHandler.getContentRect();
        boolean top = mXAxis.getPosition() == XAxis.XAxisPosition.TOP || mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM_INSIDE;
        float y = top ? c.top - mXAxis.getYOffset() : c.bottom + mXAxis.getYOffset() + mXAxis.getTextSize();
        for (float v : mXAxis.computeLabelValues()) {
            String text = mXAxis.getValueFormatter().getFormattedValue(v);
            float half = mAxisLabelPaint.measureText(text) / 2f;
            float x = mTrans.pixelFor(v, 0f)[0];
            if (mXAxis.isAvoidFirstLastClippingEnabled()) x = Math.max(c.left + half, Math.min(c.right - half, x));
            canvas.drawText(text, x, y, mAxisLabelPaint);
        }
    }
}
