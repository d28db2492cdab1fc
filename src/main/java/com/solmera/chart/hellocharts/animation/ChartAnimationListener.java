/*
 * Callback pair for being told when a chart animation starts and when it finishes.
 */
package com.solmera.chart.hellocharts.animation;

import java.util.EventListener;

/**
 * Animation Listener.
 */
public interface ChartAnimationListener extends EventListener {

	void onAnimationStarted();

	void onAnimationFinished();

}
