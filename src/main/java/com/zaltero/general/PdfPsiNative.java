/*
 * Declares static native calls for collecting ink points on a canvas, rendering them and turning
 * them into a page annotation. initPsiEnvironment fills an output handle from a PdfPsiProvider.
 * Every later call, through destroyPsiEnvironment, takes that handle first.
 */
package com.zaltero.general;

import android.graphics.Bitmap;
import android.graphics.Rect;

public class PdfPsiNative {
	public PdfPsiNative() {
	}

	public static native int initPsiEnvironment(PdfPsiProvider psi_provider, boolean ignore_palm_point,
			ObjectRef output_psi_object);
	
	public static native int setPsiInkColor(ObjectRef psi_object, int ink_color);
	
	public static native int setPsiInkDiameter(ObjectRef psi_object, int ink_diameter);
	
	public static native int initPsiCanvas(ObjectRef psi_object, int width, int height);

	public static native int addPsiPoint(ObjectRef psi_object, float x, float y,
			float pen_width, int operation_flag);

	/**
	 * The clip rectangle comes as four separate ints in left, top, right, bottom order.
	 * generatePsiAnnot instead takes a Rect plus shift and scale values.
	 */
	public static native int renderPsi(ObjectRef psi_object, Bitmap output_bitmap, int clip_left,
			int clip_top, int clip_right, int clip_bottom, int backgraound_color, int render_parse_raw);

	public static native int generatePsiAnnot(ObjectRef psi_object, ObjectRef page_object, Rect display_rect, 
			float shift_x, float shift_y, float scale_x, float scale_y);
	
	public static native int destroyPsiEnvironment(ObjectRef psi_object);
}
