/*
 * Draws a horizontal bar with a color gradient and a vertical marker showing where a current value
 * lies against optional lower and upper limits. setValues chooses the gradient colors and the
 * marker fraction curPct, sets dirty and posts an invalidate. calc, run from onSizeChanged or from
 * onDraw while dirty, turns these into the bar rectangle, the shader and the line coordinates.
 */
package de.pelreza.drawable;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.color.MaterialColors;

import de.pelreza.R;

public class LimitsDrawable extends View {

  private Paint fillPaint;
  private Paint curPaint;
  private RectF fillRect;
  private float lineX, lineYFrom, lineYTo;
  private int[] fillColors;
  private float[] fillSteps;
  private float curPct;
  private int cNoLimit;
  private int cNeutral;
  private int cHitLower;
  private int cHitUpper;
  /**
   * Starts true so that the first draw computes geometry.
   */
  private boolean dirty = true;

  public LimitsDrawable(final Context context, final AttributeSet attributeSet) {
    super(context, attributeSet);
    init(context);
  }

  private void init(final Context context) {
    fillPaint = new Paint();
    fillPaint.setAntiAlias(true);
    fillPaint.setStyle(Paint.Style.FILL);
    fillPaint.setColor(context.getResources().getColor(R.color.grey_80));

    curPaint = new Paint();
    curPaint.setAntiAlias(true);
    curPaint.setColor(MaterialColors.getColor(this, android.R.attr.textColorPrimary));

    final Resources r = context.getResources();
    cNoLimit = r.getColor(R.color.grey_10);
    cNeutral = r.getColor(R.color.grey_40);
    cHitLower = r.getColor(R.color.red_regular);
    cHitUpper = r.getColor(R.color.red_regular);
  }

  /**
   * Sets the lower and upper limit as well as the current value.
   */
  public void setValues(
      final Double lowerLimit, final Double upperLimit, final Double currentValue) {
    // With no current value, or with neither limit, there is nothing to place, so the bar is
    // uniformly neutral and the marker sits at the middle (0.5).
    if (currentValue == null || (lowerLimit == null && upperLimit == null)) {
      fillColors = new int[3];
      fillColors[0] = cNeutral;
      fillColors[1] = cNeutral;
      fillColors[2] = cNeutral;

      curPct = 0.5f;
      fillSteps = new float[] {0.0f, 0.5f, 1.0f};
    } else {
      // Stops 0 to 3 color the left half from the lower limit, and stops 4 to 7 color the right
      // half from the upper limit.
      fillColors = new int[8];
      if (lowerLimit == null) {
        fillColors[0] = cNoLimit;
        fillColors[1] = cNoLimit;
        fillColors[2] = cNoLimit;
        fillColors[3] = cNoLimit;
      } else if (currentValue > lowerLimit) {
        fillColors[0] = cNeutral;
        fillColors[1] = cNeutral;
        fillColors[2] = cNeutral;
        fillColors[3] = cNeutral;
      } else {
        // lower limit hit
        fillColors[0] = fillColors[1] = cHitLower;
        // Equality counts as a hit: current 10 with lower 10 fails currentValue > lowerLimit, so
        // only the two outer left stops take the hit color.
        fillColors[2] = fillColors[3] = cNeutral;
      }

      if (upperLimit == null) {
        fillColors[4] = cNoLimit;
        fillColors[5] = cNoLimit;
        fillColors[6] = cNoLimit;
        fillColors[7] = cNoLimit;
      } else if (currentValue < upperLimit) {
        fillColors[4] = cNeutral;
        fillColors[5] = cNeutral;
        fillColors[6] = cNeutral;
        fillColors[7] = cNeutral;
      } else {
        fillColors[4] = fillColors[5] = cNeutral;
        fillColors[6] = fillColors[7] = cHitUpper;
      }

      fillSteps = new float[] {0.0f, 0.2f, 0.19f, 0.5f, 0.5f, 0.81f, 0.8f, 1.0f};

      if (lowerLimit == null) {
        // only upper limit: curPct capped at 100%
        curPct = (float) (.5f + currentValue / upperLimit * .5f);
        // Example: upper 200, current 100 gives 0.5 + 100/200 × 0.5 = 0.75, while current 300
        // gives 1.25, clamped to 1.
        curPct = Math.min(curPct, 1f);
      } else if (upperLimit == null) {
        // only lower limit: curPct floored at 0%
        curPct = (float) (.5f - lowerLimit / currentValue * .5f);
        // Example: lower 50, current 100 gives 0.5 − 50/100 × 0.5 = 0.25, while current 25 gives
        // −0.5, raised to 0.
        curPct = Math.max(curPct, 0f);
      } else {
        // both limits set
        curPct = (float) ((1 / (upperLimit - lowerLimit)) * (currentValue - lowerLimit));
        // Example: lower 10, upper 30, current 25 gives (25 − 10)/20 = 0.75; values outside the
        // limits clamp to 0 or 1.
        curPct = Math.max(curPct, 0f);
        curPct = Math.min(curPct, 1f);
      }
    }

    dirty = true;
    // Invalidation is posted through the host Activity, so the cast throws if this view's context
    // is not an Activity.
    refresh();
  }

  private void refresh() {
    ((Activity) getContext())
        .runOnUiThread(
            new Runnable() {
              @Override
              public void run() {
                invalidate();
              }
            });
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    calc(w, h);
  }

  private void calc(int w, int h) {
    final int pl = getPaddingLeft();
    final int pr = getPaddingRight();
    final int pt = getPaddingTop();
    final int pb = getPaddingBottom();

    final float pH = h - (pt + pb);
    final float pW = w - (pl + pr);
    // The bar fills the middle third of the padded height, and the marker spans the full padded
    // height.
    final float iH = pH / 3.0f; // inner height

    if (fillColors != null && fillSteps != null) {
      fillRect = new RectF(pl, pt + iH, w - pr, h - (pb + iH));

      LinearGradient linearGradient =
          new LinearGradient(
              0, h / 2, w, h / 2, fillColors, fillSteps, Shader.TileMode.CLAMP);
      fillPaint.setShader(linearGradient);

      final float lineWidth = iH / 3.0f;
      // Keeps the stroke within the padding: with pl 0, pW 300 and a line width of 10, curPct 0
      // gives x 5 and curPct 1 gives x 295.
      lineX = pl + lineWidth / 2 + ((pW - lineWidth) * curPct);
      lineYFrom = pt;
      lineYTo = pt + pH;

      curPaint.setStrokeWidth(lineWidth);
    }

    dirty = false;
  }

  @Override
  protected void onDraw(final Canvas canvas) {
    super.onDraw(canvas);

    // onSizeChanged fires only on size changes, so values set after layout reach the geometry
    // here. A zero-sized view skips calc and stays dirty.
    if (dirty && getWidth() > 0 && getHeight() > 0) calc(getWidth(), getHeight());

    if (fillRect != null && fillPaint != null) {
      canvas.drawRect(fillRect, fillPaint);
      canvas.drawLine(lineX, lineYFrom, lineX, lineYTo, curPaint);
    }
  }
}
