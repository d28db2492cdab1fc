package com.solmera.chart.hellocharts.formatter;

import lecho.lib.hellocharts.model.SliceValue;

/**
 * Pie chart value formatter interface.
 */
public interface PieChartValueFormatter {

    /**
     * Called to format chart value.
     *
     * @param value current value
     * @param chars format to char buffer
     */
    int formatChartValue(char[] chars, SliceValue value);
}
