/*
 * Holds one page destination in public fields: a page index, a zoom mode from the ZOOM_ constants,
 * a zoom factor and four position values. The two setters only copy their arguments; nothing is
 * checked or derived.
 */
package com.zaltero.general;

public class PdfPageDest {
	/**
	 * The modes run from 1 to 8. A new instance's zoom_mode is 0, since Java int fields start at
	 * zero, and 0 matches none of these modes.
	 */
	public static final int ZOOM_XYZ = 1;
	public static final int ZOOM_FITPAGE = 2;
	public static final int ZOOM_FITHORZ = 3;
	public static final int ZOOM_FITVERT = 4;
	public static final int ZOOM_FITRECT = 5;
	public static final int ZOOM_FITBBOX = 6;
	public static final int ZOOM_FITBHORZ = 7;
	public static final int ZOOM_FITBVERT = 8;

	public int page_index;
	public int zoom_mode;
	public float zoom_factor;
	public float posLeft;
	public float posTop;
	public float posRight;
	public float posBottom;

	public void setPosition(float left, float top, float right, float bottom) {
		posLeft = left;
		posTop = top;
		posRight = right;
		posBottom = bottom;
	};

	/**
	 * The parameters have the same names as the fields, so the this. prefix is required. Without
	 * it, each assignment would write a parameter back to itself.
	 */
	public void setZoom(int page_index, int zoom_mode, float zoom_factor) {
		this.page_index = page_index;
		this.zoom_mode = zoom_mode;
		this.zoom_factor = zoom_factor;
	}
}
