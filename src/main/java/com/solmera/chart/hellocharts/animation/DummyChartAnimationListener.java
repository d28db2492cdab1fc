/*
 * Listener that does nothing, for when a ChartAnimationListener is needed but both events can be
 * ignored.
 */
package com.solmera.chart.hellocharts.animation;

public class DummyChartAnimationListener implements ChartAnimationListener {

	@Override
	public void onAnimationStarted() {
	}

	@Override
	public void onAnimationFinished() {
	}

}
