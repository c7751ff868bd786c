/*
 * Draws a circle in a randomly chosen colour that pulses by scaling between 20% and full size. The
 * animation is built once in init and started or cancelled as the view is attached or detached and
 * shown or hidden. The pulse field is the state those callbacks share.
 */
package de.pelreza.view.layout;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import de.pelreza.F100Application;
import de.pelreza.R;
import de.pelreza.utils.DrawableUtils;

import java.util.Random;

public class BouncingBall extends View {
	
	/**
	 * Candidate background colours; each instance picks one at random when its animation is
	 * created.
	 */
	private static final int[] colorResIds = {
		R.color.bball_hilight1, 
		R.color.bball_hilight2, 
		R.color.bball_hilight3,
		R.color.bball_hilight4,
		R.color.bball_hilight5,
		R.color.bball_primary1,
		R.color.bball_primary2,
		R.color.bball_primary3,
		R.color.bball_primary4,
		R.color.bball_primary5,
		R.color.bball_primary6,
		R.color.bball_primary7
		};

	private AnimatorSet pulse;
	private Random random = new Random(System.currentTimeMillis());

	/**
	 * This constructor skips init, so pulse stays null and the lifecycle callbacks below do
	 * nothing.
	 */
	public BouncingBall(Context context) {
		super(context);

	}

	public BouncingBall(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public BouncingBall(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}
	
	private void init(Context context, AttributeSet attrs) {
		createNewPulseAnimation(this);
	}

	private void createNewPulseAnimation(View view) {
		// The same duration drives both axes, so the X and Y scales stay in step and the circle
		// stays round.
		int duration = getResources().getInteger(R.integer.reveal_duration);

		Drawable oval = DrawableUtils.getOvalShape(F100Application.getInstance(),
				getResources().getColor(colorResIds[random.nextInt(colorResIds.length)]));
		
		this.setBackgroundDrawable(oval);

		ObjectAnimator animatorX = ObjectAnimator.ofFloat(this, "scaleX", 0.2f,
				1f);
		animatorX.setDuration(duration);
		animatorX.setRepeatCount(ObjectAnimator.INFINITE);
		// REVERSE with INFINITE repeats makes the scale run 0.2 to 1 and back again indefinitely
		// rather than jumping back to 0.2.
		animatorX.setRepeatMode(ObjectAnimator.REVERSE);

		ObjectAnimator animatorY = ObjectAnimator.ofFloat(this, "scaleY", 0.2f,
				1f);
		animatorY.setDuration(duration);
		animatorY.setRepeatCount(ObjectAnimator.INFINITE);
		animatorY.setRepeatMode(ObjectAnimator.REVERSE);

		pulse = new AnimatorSet();
		// with() starts both scale animators together as one set, so one start or cancel call
		// controls both.
		pulse.play(animatorX).with(animatorY);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The isStarted check keeps a second start, from attach and a visibility change together,
		// from restarting the pulse.
		if (pulse != null && !pulse.isStarted()) {
			pulse.start();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (pulse != null) {
			pulse.cancel();
		}
	}

	@Override
	protected void onVisibilityChanged(View changedView, int visibility) {
		super.onVisibilityChanged(changedView, visibility);
		if (visibility == View.VISIBLE) {
			if (pulse != null && !pulse.isStarted()) {
				pulse.start();
			}
		} else if (visibility == View.INVISIBLE || visibility == View.GONE) {
			if (pulse != null) {
				pulse.cancel();
			}
		}
	}

}
