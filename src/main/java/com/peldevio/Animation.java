/*
 * Enumerates four animation styles: POP, SIDE, SLIDE and ZOOM.
 */
package com.peldevio;

public enum Animation {
		POP,SIDE,SLIDE,ZOOM
	}
