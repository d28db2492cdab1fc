package com.solmera.chart.hellocharts.formatter;

import lecho.lib.hellocharts.model.PointValue;

/**
 * Line chart value formatter interface.
 */
public interface LineChartValueFormatter {

    /**
     * Called to format chart value.
     *
     * @param value current value
     * @param chars format to char buffer
     */
    int formatChartValue(char[] chars, PointValue value);
}
