/*
 * Callback interface with a single onClick method that takes no arguments and returns nothing.
 */
package com.peldevio;

public interface OnClickListener {
	public void onClick();
}
