package com.solmera.chart.hellocharts.formatter;

import lecho.lib.hellocharts.model.SubcolumnValue;

/**
 * Column chart value formatter interface.
 */
public interface ColumnChartValueFormatter {

    /**
     * Called to format chart value.
     *
     * @param value current value
     * @param chars format to char buffer
     */
    int formatChartValue(char[] chars, SubcolumnValue value);
}
