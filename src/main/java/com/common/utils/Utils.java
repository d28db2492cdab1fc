/*
 * Divides the value by 666 and formats the result with two decimal places, so 1332 gives "2.00".
 */
package com.common.utils;

import java.text.DecimalFormat;

public class Utils {
	public static String formatArea(double area){
		DecimalFormat df=new DecimalFormat("0.00");
		return df.format(area/666);
	}
}
