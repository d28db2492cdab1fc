/*
 * Contract for animating a pie chart's rotation from a start angle to a target angle, with cancel,
 * a running-state check and a start/finish listener.
 */
package com.solmera.chart.hellocharts.animation;

public interface PieChartRotationAnimator {

	public static final int FAST_ANIMATION_DURATION = 200;

	void startAnimation(float startAngle, float targetAngle);

	void cancelAnimation();

	boolean isAnimationStarted();

	void setChartAnimationListener(ChartAnimationListener animationListener);

}
