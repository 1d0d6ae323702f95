/*
 * Declares static native calls for signature fields: counting them, fetching them by index as
 * ObjectRef handles, reading filters, byte ranges and signed data, setting appearance and signer
 * details, and adding, clearing or removing fields. Most calls take the field handle, and some
 * take the document handle as well.
 */
package com.zaltero.general;

import android.graphics.RectF;

public class PdfSignatureNative {
	public PdfSignatureNative() {
	}

	public static native int getSignatureFieldCount(ObjectRef doc_object);

	/**
	 * Returns a field handle directly, indexed from 0 up to getSignatureFieldCount.
	 * releaseSignatureField takes the same document and field handles.
	 */
	public static native ObjectRef getSignatureField(ObjectRef doc_object, int index);

	public static native int releaseSignatureField(ObjectRef doc_object, ObjectRef field_object);

	/**
	 * Writes to the file path given, combining the document, the field and the supplied signed
	 * bytes.
	 */
	public static native int saveSignedData(String signed_file_path_name, ObjectRef doc_object,
			ObjectRef field_object, byte[] signed_data);

	public static native String getSignatureFilter(ObjectRef field_object);

	public static native String getSignatureSubFilter(ObjectRef field_object);

	/**
	 * Byte ranges come back as a long array, so offsets beyond the int range fit.
	 * calcFileSignatureByteRanges computes them from a file path and a handler handle instead of
	 * an existing field's data.
	 */
	public static native long[] getSignatureByteRanges(ObjectRef field_object);
	
	public static native long[] calcFileSignatureByteRanges(String file_path_name, ObjectRef signature_field,
			ObjectRef signature_handler);

	public static native byte[] getSignatureSignedData(ObjectRef field_object, ObjectRef doc_object);

	public static native int setSignatureFieldImageData(ObjectRef field_object, int image_type, String image_path);
	
	public static native int setSignatureFilter(ObjectRef field_object, String filter);
	
	public static native int setSignatureSubFilter(ObjectRef field_object, String sub_filter);

	/**
	 * Both this and clearSignatureField need the document handle along with the field, unlike the
	 * setters, which take only the field.
	 */
	public static native boolean isSignatureFieldSigned(ObjectRef doc_object, ObjectRef field_object);
	
	public static native int clearSignatureField(ObjectRef doc_object, ObjectRef field_object);
	
	/**
	 * The RectF gives the field's place on the given page, and the new field's handle is written
	 * to output_signature_field.
	 */
	public static native int addSignatureField(ObjectRef doc_object, ObjectRef page_object,
			RectF dest_signature_field_rect, ObjectRef output_signature_field);
	
	public static native int setSignatureFieldOption(ObjectRef field_object, int style_flags);
	
	public static native int setSignatureFieldText(ObjectRef field_object, String text);
	
	public static native int setSignatureFieldSigner(ObjectRef field_object, String signer);
	
	public static native int setSignatureFieldDN(ObjectRef field_object, String dn);
	
	public static native int setSignatureFieldDate(ObjectRef field_object, String date);
	
	public static native int setSignatureFieldReason(ObjectRef field_object, String reason);
	
	public static native int setSignatureFieldLocation(ObjectRef field_object, String location);
	
	public static native int resetSignatureFieldAppearance(ObjectRef doc_object, ObjectRef field_object);
	
	public static native int initSignatureFieldValue(ObjectRef doc_object, ObjectRef field_object);
	
	public static native int removeSignatureField(ObjectRef doc_object, ObjectRef field_object);
}
