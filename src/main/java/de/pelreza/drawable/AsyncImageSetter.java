/*
 * Loads a drawable resource off the main thread and fades it into an ImageView. onPreExecute first
 * clears the view to a transparent color, doInBackground decodes the resource, and onPostExecute
 * shows the bitmap. The flag set by cancel skips decoding or display only if it is already set
 * when that step starts.
 */
package de.pelreza.drawable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import de.pelreza.R;
import de.pelreza.utils.DisplayUtils;
import de.pelreza.utils.ImageViewUtils;

public class AsyncImageSetter extends AsyncTask<Void, Void, Bitmap> {

  private final Context context;
  private final ImageView imageView;
  private final int drawableResId;
  /**
   * A plain field, separate from AsyncTask's own cancel(boolean); it is read only at the start of
   * decoding and before display.
   */
  private boolean canceled = false;

  public AsyncImageSetter(Context context, final ImageView imageView, final int drawableResId) {
    this.context = context;
    this.imageView = imageView;
    this.drawableResId = drawableResId;
  }

  public void cancel() {
    canceled = true;
  }

  @Override
  protected void onPreExecute() {
    imageView.setImageResource(R.color.IMAGE_TRANSPARENT);
    super.onPreExecute();
  }

  @Override
  protected Bitmap doInBackground(Void... params) {
    if (!canceled) {
      try {
        return decodeAndScale();
      } catch (final Exception e) {
        // Any decoding failure becomes null, and that null is still handed to fadeIn unless
        // canceled.
        return null;
      }
    } else {
      return null;
    }
  }

  @Override
  protected void onPostExecute(final Bitmap result) {
    if (!canceled) {
      try {
        ImageViewUtils.fadeIn(imageView, result);
      } catch (final Exception e) {

      }
    }
    super.onPostExecute(result);
  }

  @SuppressWarnings("deprecation")
  private Bitmap decodeAndScale() {
    final BitmapFactory.Options options = new BitmapFactory.Options();
    options.inSampleSize = 1;
    options.inPreferQualityOverSpeed = false;
    int imgWidth = imageView.getWidth();
    // A view that has not been laid out reports width 0, so the display width is used instead.
    options.outWidth = imgWidth > 0 ? imgWidth : DisplayUtils.getDisplayWidth(imageView);

    return BitmapFactory.decodeResource(context.getResources(), drawableResId, options);
  }
}
