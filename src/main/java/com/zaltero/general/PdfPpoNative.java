/*
 * Declares static native calls for importing pages from one document handle into another in steps,
 * and for flattening a page. The continue and stop calls take only the client-data handle given to
 * startImportPages.
 */
package com.zaltero.general;

public class PdfPpoNative {
	public PdfPpoNative() {
	}

	public static native int startImportPages(ObjectRef dest_doc_object, ObjectRef src_doc_object,
			String src_page_range, int dest_insert_index, int flag, ObjectRef callback_client_data);

	public static native int continueImportPages(ObjectRef callback_client_data, int pause_time);
	
	public static native int stopImportPages(ObjectRef callback_client_data);
	
	public static native int flattenPage(ObjectRef page, int flags);
}
