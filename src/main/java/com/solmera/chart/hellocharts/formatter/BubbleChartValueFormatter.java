package com.solmera.chart.hellocharts.formatter;

import lecho.lib.hellocharts.model.BubbleValue;

/**
 * Bubble chart value formatter interface.
 */
public interface BubbleChartValueFormatter {

    /**
     * Called to format chart value.
     *
     * @param value current value
     * @param chars format to char buffer
     */
    int formatChartValue(char[] chars, BubbleValue value);
}
