/*
 * Numeric sample categories. FERTILIZER and ONE_SAMPLE both equal 1, so the value alone cannot
 * tell these groups apart.
 */
package com.solviza.gardencrop.config;

public class SampleType {

    public static final int PESTICIDE = 0;//农药（默认）

    public static final int FERTILIZER = 1;//肥料

    public static final int ONE_SAMPLE = 1;//样品

    public static final int TWO_ASMPLE = 2;//样品

    public static final int THR_SAMPLE = 3;//样品
}
