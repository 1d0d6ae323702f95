/*
 * Declares static native calls for text on a page. loadPage turns a page handle into a text-page
 * handle that most calls take, and closePage releases it. Through it a caller counts characters,
 * extracts text and its rectangles, searches, selects, and finds web links. Searches and web links
 * each get their own handle with a matching close call, and results are read back by index against
 * a count.
 */
package com.zaltero.general;

import android.graphics.PointF;
import android.graphics.RectF;

public class PdfTextNative {
	public PdfTextNative() {
	}

	public static native ObjectRef loadPage(ObjectRef page_object);

	public static native int closePage(ObjectRef text_page_object);
	
	public static native int countChars(ObjectRef text_page_object);
	
	public static native String getText(ObjectRef text_page_object, int start_char_index, int char_count);
	
	public static native int countTextRects(ObjectRef text_page_object, int start_char_index, int char_count);
	
	public static native int getTextRect(ObjectRef text_page_object, int rect_index, RectF output_object);

	/**
	 * Returns a separate search handle. searchNext, searchPrev and closeSearch take that handle,
	 * not the text-page handle.
	 */
	public static native ObjectRef startSearch(ObjectRef text_page_object, String pattern_string,
			int match_case, int match_whole_word);
	
	public static native boolean searchNext(ObjectRef text_search_object);
	
	public static native boolean searchPrev(ObjectRef text_search_object);
	
	public static native int closeSearch(ObjectRef text_search_object);
	
	/**
	 * Unlike startSearch, this works on the text-page handle itself. countSearchedRects and
	 * getSearchedRect read its matches from the same handle.
	 */
	public static native boolean quickSearch(ObjectRef text_page_object, int match_case,
			String pattern_string, int start_pos);
	
	/**
	 * index and count are boxed Integer objects passed by reference. getSelectedSegment uses the
	 * same form for its start and count.
	 */
	public static native int getSearchedResult(ObjectRef text_page_object, Integer index, Integer count);
	
	public static native int countSearchedRects(ObjectRef text_page_object);
	
	public static native void getSearchedRect(ObjectRef text_page_object, int rect_index, RectF output_rect);
	
	/**
	 * tolerance is a double, the only double parameter among these calls.
	 */
	public static native int setSelectionStartPos(ObjectRef text_page_object, PointF object, double tolerance);
	
	public static native int selectRectText(ObjectRef text_page_object, PointF object_array);
	
	public static native int selectParagraphText(ObjectRef text_page_object, PointF object_array);
	
	public static native String getSelectedText(ObjectRef text_page_object);
	
	public static native int countSelectedRects(ObjectRef text_page_object);
	
	public static native void getSelectedRect(ObjectRef text_page_object, int rect_index, RectF output_rect);
	
	public static native int countSelectedSegments(ObjectRef text_page_object);
	
	public static native int getSelectedSegment(ObjectRef text_page_object, int segment_index,
			Integer start_char_index, Integer char_count);
	
	/**
	 * Returns a web-links handle that countWebLinks, getLinkURI, countLinkRects and getLinkRect
	 * take, and that closeWebLinks releases.
	 */
	public static native ObjectRef loadWebLinks(ObjectRef text_page_object);
	
	public static native int closeWebLinks(ObjectRef web_links_object);
	
	public static native int countWebLinks(ObjectRef web_links_object);
	
	public static native String getLinkURI(ObjectRef web_links_object, int link_index);
	
	public static native int countLinkRects(ObjectRef web_links_object, int link_index);
	
	/**
	 * A rectangle here comes back as an array of PointF rather than a RectF, and the caller
	 * supplies that array.
	 */
	public static native int getLinkRect(ObjectRef web_links_object, int link_index,
			int rect_index, PointF[] output_rect_arr_object);
}
