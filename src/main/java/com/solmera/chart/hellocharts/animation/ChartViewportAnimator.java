package com.solmera.chart.hellocharts.animation;

import lecho.lib.hellocharts.model.Viewport;

/**
 * Chart viewport animator. Handle animations of chart viewport.
 */
public interface ChartViewportAnimator {

	/**
	 * Default animation duration (in milliseconds).
	 **/
	public static final int FAST_ANIMATION_DURATION = 300;

	/**
	 * Starts viewport animation from startViewport to targetViewport.
	 * 
	 * @param startViewport
	 * @param targetViewport
	 */
	void startAnimation(Viewport startViewport, Viewport targetViewport);

	/**
	 * Starts viewport animation from startViewport to targetViewport with the given duration.
	 * 
	 * @param startViewport
	 * @param targetViewport
	 * @param duration
	 *            animation duration (in milliseconds);
	 */
	void startAnimation(Viewport startViewport, Viewport targetViewport, long duration);

	/**
	 * Can be used to cancel current data animation
	 */
	void cancelAnimation();

	/**
	 * Returns TRUE if animation has been started.
	 */
	boolean isAnimationStarted();

	/**
	 * Sets ChartAnimationListener.
	 */
	void setChartAnimationListener(ChartAnimationListener listener);

}
