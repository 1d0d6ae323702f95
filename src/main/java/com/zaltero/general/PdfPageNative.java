/*
 * Declares static native page calls on ObjectRef handles: loading and closing a page, reading its
 * size, box, rotation and margins, building a display matrix, and stepwise parsing and rendering.
 * loadPage turns a document handle and an index into a page handle, which most other methods take
 * first. Parsing, quick drawing and rendering each come as start and continue calls, with stop or
 * progress calls alongside, and the continue calls take a pause_time.
 */
package com.zaltero.general;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

public class PdfPageNative {
	public PdfPageNative() {
	}

	public static native ObjectRef loadPage(ObjectRef document, int page_index);

	public static native int closePage(ObjectRef page);

	public static native int getPageSize(ObjectRef page, PointF output_object);

	public static native int getPageMode(ObjectRef page);

	public static native void setRenderingPageHalftoneLimit(int limit);

	public static native int setRenderingPageOptions(ObjectRef page, int options2, int options3);

	public static native int getPageBBox(ObjectRef page, RectF output_object);

	public static native int getPageRotation(ObjectRef page);

	/**
	 * The caller supplies the Matrix, and the native side fills it from the display rectangle and
	 * rotation.
	 */
	public static native int getPageDisplayingMatrix(ObjectRef page, Rect display_rect, int rotate, Matrix rotate_matrix);

	public static native int getPageContentMargin(ObjectRef page, RectF output_margin_rect, int parse_annot);

	public static native int getPageContentBBox(ObjectRef page, int parse_annot, RectF output_bbox_rect);

	public static native int startParsingPage(ObjectRef page, boolean parse_annot, int flag);

	/**
	 * Quick drawing targets the Bitmap given here. startRenderingPage takes no Bitmap, and
	 * createPageRenderer is the call that pairs a page with a bitmap.
	 */
	public static native int startQuickDrawingPage(Bitmap output_bitmap, ObjectRef page,
			Matrix displaying_matrix, int draw_format, int parse_annot, ObjectRef callback_client_data);

	public static native int continueQuickDrawingPage(ObjectRef page, int pause_time);

	public static native int stopQuickDrawPage(ObjectRef page);

	public static native int getParsingPageProgress(ObjectRef page);

	public static native int continueParsingPage(ObjectRef page, int pause_time);

	public static native int startRenderingPage(ObjectRef page, Matrix displaying_matrix, int draw_format,
			Rect render_rect, int render_parse_annot);

	public static native int continueRenderingPage(ObjectRef page, int pause_time);

	public static native int stopRenderingPage(ObjectRef page);

	public static native int getRenderingPageProgress(ObjectRef page);

	public static native int createPageRenderer(ObjectRef page, Bitmap output_bitmap, ObjectRef output_renderer);

	/**
	 * These three take a document handle rather than a page handle, so they need no page loaded
	 * through loadPage.
	 */
	public static native int getPageCount(ObjectRef doc_object);

	public static native String getPageLabel(ObjectRef doc_object, int page_index);

	public static native int getPageIndexFromLabel(ObjectRef doc_object, boolean do_fuzzy_query, String page_label);

	public static native int getPageIndex(ObjectRef page);
}
