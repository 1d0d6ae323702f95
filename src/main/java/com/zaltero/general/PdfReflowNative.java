/*
 * Declares static native calls for a reflow page: createPage returns its handle and destroyPage
 * takes it back. Between the two, the handle is parsed against a window size and a range from
 * start_index to end_index, laid out, and rendered into a Bitmap. Focus data comes back as a byte
 * array that getFocusPosition later takes back in.
 */
package com.zaltero.general;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;

public class PdfReflowNative {
	public PdfReflowNative() {
	}

	public static native ObjectRef createPage();

	public static native void destroyPage(ObjectRef reflow_page);

	public static native int startParse(ObjectRef reflow_page, ObjectRef page, float window_width,
			float window_height, int start_index, int end_index);
	
	/**
	 * Takes only a client-data handle, not the reflow page, so that handle is what ties each step
	 * to the parse begun by startParse.
	 */
	public static native int continueParse(ObjectRef callback_ouput_client_data);
	
	public static native void setLineSpace(ObjectRef reflow_page, float height);
	
	public static native void getPageSize(ObjectRef reflow_page, PointF output_object);
	
	public static native int getPageDisplayingMatrix(ObjectRef reflow_page, int left,
			int top, int right, int bottom, int rotation, Matrix output_matrix);
	
	public static native void setDitherBits(ObjectRef reflow_page, int dither_bits);
	
	/**
	 * The target area comes as four ints, while startRenderingPageEx takes a Matrix instead. Both
	 * take a client-data handle for the later continue and stop calls.
	 */
	public static native int startRenderingPage(Bitmap output_bitmap, ObjectRef reflow_page, int left,
			int top, int right, int bottom, int reverseColor, int flags, ObjectRef callback_client_data);
	
	public static native int startRenderingPageEx(Bitmap output_bitmap, ObjectRef reflow_page, Matrix matrix,
			int reverseColor, ObjectRef pause_callback_client_data);
	
	public static native int continueRenderingPage(ObjectRef callback_client_data);
	
	public static native int stopRenderingPage(ObjectRef callback_client_data);
	
	/**
	 * The returned bytes are passed unchanged to getFocusPosition, which writes a point into the
	 * supplied PointF.
	 */
	public static native byte[] getFocusData(ObjectRef page, float x, float y);
	
	public static native void getFocusPosition(ObjectRef page, byte[] focus_data, PointF point);
}
