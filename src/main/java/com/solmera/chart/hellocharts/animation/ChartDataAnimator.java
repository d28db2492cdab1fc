package com.solmera.chart.hellocharts.animation;

/**
 * Chart data animator. Handle animations of chart data.
 */
public interface ChartDataAnimator {

	/**
	 * Default animation duration (in milliseconds).
	 **/
	public static final long DEFAULT_ANIMATION_DURATION = 500;

	/**
	 * Starts chart data animation.
	 *
	 * @param duration animation duration (in milliseconds);
	 */
	void startAnimation(long duration);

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
