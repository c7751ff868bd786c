/*
 * Draws a loading list item in which coloured circles keep popping up at random spots. Each
 * circle's growth animation starts the next circle when it ends, so the chain runs from attaching
 * to the window until detaching. The oldest circles are removed once the container holds more than
 * a set number of children. The nested cocoon builds or reuses the view and sets its loading text.
 */
package de.pelreza.view.list;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import de.pelreza.R;
import de.pelreza.utils.DisplayUtils;
import de.pelreza.utils.DrawableUtils;
import de.pelreza.utils.TextViewUtils;
import de.pelreza.utils.ViewUtils;

import java.util.Random;

public class ListItemBlockLoading extends RelativeLayout {

    private AnimatorSet animator;
    /**
     * Seeded with the current time, so each instance picks its own positions and colours.
     */
    private Random random = new Random(System.currentTimeMillis());
    private ViewGroup container;
    private float factor;
    /**
     * size is half the display width, fixed once in init; duration, maxItems and the scale factor
     * come from integer resources.
     */
    private int size, duration, maxItems;
    private static final int[] colorResIds = new int[]{R.color.block_loading_01, R.color.block_loading_02, R.color.block_loading_03, R.color.block_loading_04, R.color.block_loading_05, R.color.block_loading_06, R.color.block_loading_07, R.color.block_loading_08, R.color.block_loading_09, R.color.block_loading_10, R.color.block_loading_11, R.color.block_loading_12};

    public ListItemBlockLoading(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_list_item_block_loading, this, true);
        container = (ViewGroup) ViewUtils.findViewById(view, R.id.xmas16_loading_container);
        size = DisplayUtils.getDisplayWidth(this) / 2;
        duration = context.getResources().getInteger(R.integer.block_loading_duration);
        factor = context.getResources().getInteger(R.integer.block_loading_factor);
        maxItems = context.getResources().getInteger(R.integer.block_loading_max_items);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startNewAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        // AnimatorSet.cancel() also reports onAnimationEnd to listeners, so the listeners are
        // removed first; otherwise cancelling would start another circle on a detached view.
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
        super.onDetachedFromWindow();
    }

    private void startNewAnimation() {
        if (container != null) {
            // Drops the oldest children (index 0) until at most maxItems remain, which keeps the
            // chain from growing the container without limit.
            while (container.getChildCount() > maxItems) {
                container.removeViewAt(0);
            }

            int marginLeft = 0, marginTop = 0;
            int width = container.getMeasuredWidth();
            int height = container.getMeasuredHeight();
            // Before the first layout the measured size is 0, and Random.nextInt(0) would throw,
            // so the first circle keeps zero margins.
            if (width > 0 && height > 0) {
                // The margin is shifted by half the circle size so the random point is the
                // circle's centre, e.g. width 600 and size 540 give a left margin from -270 to
                // 329.
                marginLeft = random.nextInt(width) - size / 2;
                marginTop = random.nextInt(height) - size / 2;
            }

            Drawable drawable = DrawableUtils.getOvalShape(getContext(), getResources().getColor(colorResIds[random.nextInt(colorResIds.length)]));

            View view = new View(getContext());
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(size, size);
            layoutParams.leftMargin = marginLeft;
            layoutParams.topMargin = marginTop;
            view.setLayoutParams(layoutParams);
            view.setBackgroundDrawable(drawable);
            // Inserted just below the current last child so that child stays drawn on top; with an
            // empty container the index is -1, which ViewGroup treats as append.
            container.addView(view, container.getChildCount() - 1);

            // Both axes grow from 0 to factor together, so the circle expands from its centre.
            ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "scaleX", 0.0f, factor);
            animatorX.setDuration(duration);
            ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, "scaleY", 0.0f, factor);
            animatorY.setDuration(duration);

            animator = new AnimatorSet();
            animator.play(animatorX).with(animatorY);
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Starting the next circle only here, rather than on a timer, means at most
                    // one circle animates at a time.
                    startNewAnimation();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });

            animator.start();
        }
    }

    /**
     * List entry for the loading item; it only stores the text resource shown under the animation.
     */
    public static class ListItemBlockLoadingCocoon extends AbstractListItem.ListItemCocoon {

        private int textResId;

        public ListItemBlockLoadingCocoon(int position, int textResId) {
            super(position);
            this.textResId = textResId;
        }

        @Override
        public View createListItem(Context context, View convertView, int position) {
            // A recycled convertView already has its own animation chain, so only its text is
            // updated.
            if (convertView == null) {
                convertView = new ListItemBlockLoading(context);
            }
            TextViewUtils.setText(convertView, R.id.xmas16_loading_text, textResId);
            return convertView;
        }

        @Override
        public ListItemType getType() {
            return ListItemType.LIST_ITEM_BLOCK_LOADING;
        }
    }
}
