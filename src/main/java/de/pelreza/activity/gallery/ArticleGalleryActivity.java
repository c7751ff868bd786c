/*
 * Shows one photo full-screen from intent extras, with its title and credit. A tap on the image
 * slides the toolbar up and the caption layout down, or back again. onCreate reads the extras,
 * loads the image, fills the labels through setImageText and stores root and textLayout. toggleUi
 * then switches between hideUi and showUi according to the uiShown flag.
 */
package de.pelreza.activity.gallery;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;

import de.pelreza.activity.AbstractRootActivity;
import de.pelreza.activity.ActivityConfig;
import de.pelreza.activity.NavigationItem;
import de.pelreza.utils.ImageViewUtils;
import de.pelreza.utils.TextViewUtils;
import de.pelreza.utils.ViewUtils;
import de.pelreza.view.image.TouchImageView;

public class ArticleGalleryActivity extends AbstractRootActivity {

  /**
   * Starts true because the toolbar and caption are visible on entry; each toggle flips it.
   */
  boolean uiShown = true;
  View textLayout;

  ViewGroup root;

    @Override
  protected int getActivityConfig() {
    return ActivityConfig.ORIENTATION_CHECK_BY_RESOURCE
      | ActivityConfig.ACTIONBAR_TITLE_BY_RES_ID | ActivityConfig.ACTIONBAR_UP_TO_FINISH;
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle extras = getIntent().getExtras();
    // Without extras the activity keeps its empty layout and gets no tap handler.
    if (extras == null) {
      return;
    }

    ImageView image = (ImageView) findViewById(de.pelreza.R.id.image);
    String photoUrl = extras.getString("de.pelreza.key.extra.PHOTO");
    String photoTitle = extras.getString("de.pelreza.key.extra.PHOTO_TITLE");
    String photoCredits = extras.getString("de.pelreza.key.extra.PHOTO_CREDIT");

    // A null or empty URL skips image loading, the captions and the tap handler, so root and
    // textLayout stay null.
    if (!TextUtils.isEmpty(photoUrl)) {
      // The first child of the content frame is the inflated activity layout, which is the root
      // for the lookups below.
      root = (ViewGroup) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
      ImageViewUtils.load(image, photoUrl);
      // Looks up the same view id as the image above, this time as a TouchImageView, to attach the
      // tap toggle.
      TouchImageView touchImage = (TouchImageView) ViewUtils.findViewById(root, de.pelreza.R.id.image);
      touchImage.setOnClickListener(v -> toggleUi());
      setImageText(photoTitle, photoCredits);
      textLayout = ViewUtils.findViewById(root, de.pelreza.R.id.gallery_text_layout);
    }
  }

  /**
   * Each label gets its text only when that text is non-empty. ViewUtils.setGone receives true for
   * a filled label and false for an empty one.
   */
  private void setImageText(final String titleText, final String creditText) {
    if (!TextUtils.isEmpty(titleText)) {
      TextViewUtils.setText(root, de.pelreza.R.id.gallery_image_title, titleText);
      ViewUtils.setGone(root, de.pelreza.R.id.gallery_image_title, true);
    } else {
      ViewUtils.setGone(root, de.pelreza.R.id.gallery_image_title, false);
    }

    if (!TextUtils.isEmpty(creditText)) {
      TextViewUtils.setText(root, de.pelreza.R.id.gallery_image_credit, creditText);
      ViewUtils.setGone(root, de.pelreza.R.id.gallery_image_credit, true);
    } else {
      ViewUtils.setGone(root, de.pelreza.R.id.gallery_image_credit, false);
    }
  }

  private void toggleUi() {
    if (uiShown) {
      hideUi();
    } else {
      showUi();
    }
  }

  /**
   * translationYBy moves each view relative to its current offset, so hide and show must alternate
   * for the views to return home. With a 56 px toolbar, hide shifts it by -56 and show by +56, a
   * net 0. Hiding takes 300 ms.
   */
  private void hideUi() {
    uiShown = false;
    ViewCompat.animate(getToolBarHelper().getToolbar())
      .translationYBy(-getToolBarHelper().getToolbar().getHeight())
      .setDuration(300);
    ViewCompat.animate(textLayout).translationYBy(textLayout.getHeight()).setDuration(300);
  }

  /**
   * Reverses hideUi in 200 ms and sets uiShown, so the next tap hides again.
   */
  public void showUi() {
    uiShown = true;
    ViewCompat.animate(getToolBarHelper().getToolbar())
      .translationYBy(getToolBarHelper().getToolbar().getHeight())
      .setDuration(200);
    ViewCompat.animate(textLayout).translationYBy(-textLayout.getHeight()).setDuration(200);
  }

  @Override
  protected NavigationItem getNavigationItem() {
    return null;
  }

  @Override
  protected int getContentViewResId() {
    return de.pelreza.R.layout.activity_gallery;
  }

  @Override
  protected int getActionBarTitleResId() {
    return de.pelreza.R.string.ab_title_photo;
  }

}
