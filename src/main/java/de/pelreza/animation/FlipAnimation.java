/*
 * Plays a two-phase 3D flip on a view: the first half rotates from 0 to ±90 degrees while
 * accelerating, then the listener restarts the same instance for the second half from ∓90 back to
 * 0 while decelerating. Horizontal directions rotate about the Y axis and vertical ones about the
 * X axis, with the pivot at the view's centre as captured at construction. FlipListener is told at
 * the midpoint, when the view is edge-on, so the caller can swap its content there.
 */
package de.pelreza.animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;

import java.util.Random;

public class FlipAnimation extends Animation {

	private final static Random RANDOM = new Random(System.currentTimeMillis());

	private View target;
	private FlipDirection direction;
	private FlipListener listener;
	private float degreesFrom;
	private float degreesTo;
	private final float centerX;
	private final float centerY;
	private Camera camera;

	public FlipAnimation(final View target, final FlipDirection direction, final FlipListener listener) {
		this.target = target;
		// The centre is taken at construction, so the view must already be laid out; e.g. 200 px
		// wide gives a pivot at 100.
		centerX = target.getWidth() / 2.0f;
		centerY = this.target.getHeight() / 2.0f;

		camera = new Camera();

		this.direction = direction;
		this.listener = listener;
		this.degreesFrom = direction.firstHalfDegreesFrom;
		this.degreesTo = direction.firstHalfDegreesTo;

		// nextInt(500) yields 0 to 499, so each half lasts 500 to 999 ms, the same value for both
		// halves.
		setDuration(RANDOM.nextInt(500) + 500);
		// Keeps the end transform, so after the first half the view stays edge-on at ±90 degrees
		// until the second half starts.
		setFillAfter(true);
		setInterpolator(new AccelerateInterpolator());
		setAnimationListener(new InvertAnimationListener());
	}

	@Override
	protected void applyTransformation(final float interpolatedTime, final Transformation transformation) {
		// Linear between the current pair of angles; e.g. LEFT_TO_RIGHT's first half at 0.5 gives
		// 45 degrees.
		final float degrees = degreesFrom + (degreesTo - degreesFrom) * interpolatedTime;
		final Matrix matrix = transformation.getMatrix();
		// save/restore keeps rotations from piling up on the camera across frames.
		camera.save();
		switch (direction) {
			case LEFT_TO_RIGHT:
			case RIGHT_TO_LEFT:
				camera.rotateY(degrees);
				break;
			default:
				camera.rotateX(degrees);
				break;
		}
		camera.getMatrix(matrix);
		camera.restore();
		// Moves the pivot to the centre: shift to the origin, rotate, then shift back.
		matrix.preTranslate(-centerX, -centerY);
		matrix.postTranslate(centerX, centerY);
	}

	private final class InvertAnimationListener implements AnimationListener {

		@Override
		public void onAnimationEnd(final Animation animation) {
			// Posted rather than restarted inside this callback, so the restart runs after the
			// current animation has finished its end handling.
			target.post(new Runnable() {

				@Override
				public void run() {
					if (listener != null) listener.onHalfAnimation();
					degreesFrom = direction.secondHalfDegreesFrom;
					degreesTo = direction.secondHalfDegreesTo;
					setInterpolator(new DecelerateInterpolator());
					// Removing this listener stops the second half's end from starting yet another
					// flip.
					setAnimationListener(null);
					target.startAnimation(FlipAnimation.this);
				}

			});
		}

		@Override
		public void onAnimationRepeat(final Animation animation) {
		}

		@Override
		public void onAnimationStart(final Animation animation) {
		}

	}

	/**
	 * RIGHT_TO_LEFT and TOP_TO_BOTTOM share the same angles but differ in axis, as do the other
	 * two.
	 */
	public enum FlipDirection {
		LEFT_TO_RIGHT(0, 90, -90, 0),
		RIGHT_TO_LEFT(0, -90, 90, 0),
		TOP_TO_BOTTOM(0, -90, 90, 0),
		BOTTOM_TO_TOP(0, 90, -90, 0);

		private int firstHalfDegreesFrom;
		private int firstHalfDegreesTo;
		private int secondHalfDegreesFrom;
		private int secondHalfDegreesTo;

		FlipDirection(final int firstHalfDegreesFrom, final int firstHalfDegreesTo, final int secondHalfDegreesFrom, final int secondHalfDegreesTo) {
			this.firstHalfDegreesFrom = firstHalfDegreesFrom;
			this.firstHalfDegreesTo = firstHalfDegreesTo;
			this.secondHalfDegreesFrom = secondHalfDegreesFrom;
			this.secondHalfDegreesTo = secondHalfDegreesTo;
		}

		public static FlipDirection random() {
			return values()[RANDOM.nextInt(values().length)];
		}
	}

	/**
	 * Called once per flip, between the halves, from a Runnable posted to the target view.
	 */
	public interface FlipListener {
		void onHalfAnimation();
	}

}
