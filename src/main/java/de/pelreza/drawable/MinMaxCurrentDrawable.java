package de.pelreza.drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import de.pelreza.R;

/**
 * Bar spanning min..max with a line at the current value, optionally split from red to green at a
 * threshold.
 */
public class MinMaxCurrentDrawable extends View {

  private Paint minMaxPaint;
  private Paint curPaint;
  private RectF minMaxRect;
  private float lineX, lineYFrom, lineYTo;
  private int[] colors;
  private float[] steps;
  private float curPct;

  public MinMaxCurrentDrawable(final Context context, final AttributeSet attributeSet) {
    super(context, attributeSet);
    init();
  }

  /**
   * Sets the min and max value as well as the current value.
   */
  public void setValues(final double min, final double max, final double current) {

    colors = new int[3];
    final Resources r = getResources();
    colors[0] = r.getColor(R.color.grey_40);
    colors[1] = r.getColor(R.color.grey_40);
    colors[2] = r.getColor(R.color.grey_40);

    // double check for min and max
    double _first;
    double _second;
    // Min and max may arrive in either order and are swapped so that _first is the larger one.
    if (max < min) {
      _first = min;
      _second = max;
    } else {
      _first = max;
      _second = min;
    }

    final double scale = 1 / (_first - _second);
    // Not clamped, so a current value outside the range puts the line beyond the bar. Example: min
    // 10, max 20, current 15 gives 0.5.
    curPct = (float) (scale * (current - _second));

    steps = new float[] {0.0f, 0.5f, 1.0f};

    refresh();
  }

  /**
   * Sets the min and max value as well as the current value and the split point of the colors.
   *
   * @param cons value at which the gradient changes from red to green
   */
  public void setValues(
      final double min, final double max, final double current, final double cons) {
    colors = new int[5];
    final Resources r = getResources();
    colors[0] = r.getColor(R.color.red_regular);
    colors[1] = r.getColor(R.color.red_regular);
    colors[2] = r.getColor(R.color.green_regular);
    colors[3] = r.getColor(R.color.green_regular);
    colors[4] = r.getColor(R.color.green_regular);

    // double check for min and max
    double _first;
    double _second;
    if (max < min) {
      _first = min;
      _second = max;
    } else {
      _first = max;
      _second = min;
    }
    // double check cons
    double _cons;
    // The threshold is capped at max, and below min it maps to 0 below.
    if (cons > _first) _cons = _first;
    else _cons = cons;

    final double scale = 1 / (_first - _second);
    final float consPct =
        (float) (scale * (_cons < _second ? _second - _second : _cons - _second)); // between 0 and 1
    curPct = (float) (scale * (current - _second));

    // Example: min 0, max 200, cons 50 gives consPct 0.25, so red fills the first quarter and
    // green the rest.
    steps = new float[] {0.0f, consPct, consPct, consPct, 1.0f};

    refresh();
  }

  private void init() {
    minMaxPaint = new Paint();
    minMaxPaint.setAntiAlias(true);
    minMaxPaint.setStyle(Paint.Style.FILL);

    curPaint = new Paint();
    curPaint.setAntiAlias(true);
    curPaint.setColor(Color.BLACK);
  }

  /**
   * Posts to the main looper so setValues can be called from any thread.
   */
  private void refresh() {
    Handler handler = new Handler(Looper.getMainLooper());
    handler.post(() -> {
      onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
      invalidate();
    });
  }

  /**
   * Geometry is computed here, on size changes and from refresh, so values set after layout are
   * reflected as well.
   */
  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);

    final int pl = getPaddingLeft();
    final int pr = getPaddingRight();
    final int pt = getPaddingTop();
    final int pb = getPaddingBottom();

    final float pH = h - (pt + pb);
    final float pW = w - (pl + pr);
    final float iH = pH / 3.0f; // inner height

    if (colors != null && steps != null) {
      minMaxRect = new RectF(pl, pt + iH, w - pr, h - (pb + iH));

      LinearGradient linearGradient =
          new LinearGradient(0, h / 2, w, h / 2, colors, steps, Shader.TileMode.CLAMP);
      minMaxPaint.setShader(linearGradient);

      final float lineWidth = iH / 3.0f;
      lineX = pl + lineWidth / 2 + ((pW - lineWidth) * curPct);
      lineYFrom = pt;
      lineYTo = pt + pH;

      curPaint.setStrokeWidth(lineWidth);
    }
  }

  @Override
  protected void onDraw(final Canvas canvas) {
    super.onDraw(canvas);

    // Draws nothing until the values are set and the geometry has been computed.
    if (minMaxRect != null && minMaxPaint != null) {
      canvas.drawRect(minMaxRect, minMaxPaint);
      canvas.drawLine(lineX, lineYFrom, lineX, lineYTo, curPaint);
    }
  }
}
