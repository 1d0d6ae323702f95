/*
 * Declares static native calls that build, read and edit PDF object values (names, strings,
 * booleans, numbers, references, arrays, dictionaries and streams) through ObjectRef handles. No
 * method has a Java body, and the class keeps no state. Most create and container-get methods
 * return an int and take a trailing ObjectRef named output_object. Getters for single values, such
 * as getStringFromObject or getIntegerFromDictionary, return the value directly. Dictionary and
 * array helpers take the container handle first, then a key or index, so every call on one
 * container shares that first argument.
 */
package com.zaltero.general;

import android.graphics.Matrix;
import android.graphics.RectF;

public class PdfObjectNative {
	/**
	 * The constructor has an empty body and every member is static, so callers never need an
	 * instance.
	 */
	public PdfObjectNative() {
	}

	public static native int getObjectType(ObjectRef object);

	public static native int createNameObject(String name, ObjectRef output_object);

	/**
	 * hex_string is a flag that only the byte-string forms take: createStringObject,
	 * setAtStringToDictionary and addStringToArray. Their Unicode counterparts take no such flag.
	 */
	public static native int createStringObject(String text, boolean hex_string, ObjectRef output_object);

	public static native int createUnicodeNameObject(String name, ObjectRef output_object);

	public static native int createUnicodeStringObject(String text, ObjectRef output_object);

	public static native int createBooleanObject(boolean boolean_value, ObjectRef output_object);

	public static native int createIntegerObject(int integer, ObjectRef output_object);

	public static native int createFloatObject(float real, ObjectRef output_object);

	/**
	 * Builds a reference from a target given as a handle. createReferenceObjectEx does the same
	 * from a raw long object number, the same type that getObjectNumber returns.
	 */
	public static native int createReferenceObject(ObjectRef document, ObjectRef object, ObjectRef output_object);

	public static native int createReferenceObjectEx(ObjectRef document, long object_number, ObjectRef output_object);

	public static native int createArrayObject(ObjectRef output_object);

	public static native int createDictObject(ObjectRef output_object);

	/**
	 * Unlike createArrayObject and createDictObject, which take only the output handle, a stream
	 * is built from an existing dictionary handle passed in first.
	 */
	public static native int createStreamObject(ObjectRef dict_object, ObjectRef output_object);

	public static native String getStringFromObject(ObjectRef object);

	public static native boolean getBooleanFromObject(ObjectRef object);

	public static native int getIntegerFromObject(ObjectRef object);

	public static native float getFloatFromObject(ObjectRef object);

	public static native String getUnicodeStringFromObject(ObjectRef object);

	/**
	 * The four dictionary lookups share one shape: container, key, output handle. Only the method
	 * chosen differs, so the caller picks the one that matches the kind of value stored under the
	 * key.
	 */
	public static native int getObjectFromDictionary(ObjectRef dict_object, String key, ObjectRef output_object);

	public static native int getDictFromDictionary(ObjectRef dict_object, String key, ObjectRef output_object);

	public static native int getArrayFromDictionary(ObjectRef dict_object, String key, ObjectRef output_object);

	public static native int getStreamFromDictionary(ObjectRef dict_object, String key, ObjectRef output_object);

	public static native int setObjectToDictionary(ObjectRef dict_object, String key, ObjectRef element_object);

	public static native String getStringFromDictionary(ObjectRef dict_object, String key);

	public static native String getUnicodeStringFromDictionary(ObjectRef dict_object, String key);

	/**
	 * RectF and Matrix are mutable objects passed by reference, so the native side writes into the
	 * instance the caller supplies rather than returning a new one.
	 */
	public static native int getRectFromDictionary(ObjectRef dict_object, String key, RectF output_object);

	public static native int getMatrixFromDictionary(ObjectRef dict_object, String key, Matrix output_object);

	/**
	 * The number itself comes back as the return value, so the signature has no second int slot
	 * for a status, unlike the output-handle methods.
	 */
	public static native int getIntegerFromDictionary(ObjectRef dict_object, String key);

	public static native float getFloatFromDictionary(ObjectRef dict_object, String key);

	public static native boolean existKeyInDictionary(ObjectRef dict_object, String key);

	public static native int setAtUnicodeStringToDictionary(ObjectRef dict_object, String key, String value);

	public static native int setAtUnicodeNameToDictionary(ObjectRef dict_object, String key, String name);

	public static native int setAtStringToDictionary(ObjectRef dict_object, String key, boolean hex_string, String value);

	public static native int setAtNameToDictionary(ObjectRef dict_object, String key, String name);

	public static native int setAtIntegerToDictionary(ObjectRef dict_object, String key, int integer);

	public static native int setAtFloatToDictionary(ObjectRef dict_object, String key, float real);

	public static native int removeObjectFromDictionary(ObjectRef dict_object, String key);

	public static native int countObjectsInArray(ObjectRef array_object);

	public static native int getElementFromArray(ObjectRef array_object, int index, ObjectRef output_object);

	public static native int getDictFromArray(ObjectRef array_object, int index, ObjectRef output_object);

	public static native int getArrayFromArray(ObjectRef array_object, int index, ObjectRef output_object);

	/**
	 * Unlike the other array getters, these two take no index. The array handle alone is read into
	 * the supplied RectF or Matrix.
	 */
	public static native int getRectFromArray(ObjectRef array_object, RectF output_object);

	public static native int getMatrixFromArray(ObjectRef array_object, Matrix output_object);

	public static native String getStringFromArray(ObjectRef array_object, int index);

	public static native int getStreamFromArray(ObjectRef array_object, int index, ObjectRef output_object);

	public static native int getIntegerFromArray(ObjectRef array_object, int index);

	public static native float getFloatFromArray(ObjectRef array_object, int index);

	public static native String getUnicodeStringFromArray(ObjectRef array_object, int index);

	public static native int setObjectToArray(ObjectRef array_object, int index, ObjectRef element_object);

	/**
	 * Append calls take no index, while setObjectToArray and insertObjectToArray take one, so the
	 * method chosen decides where the element goes.
	 */
	public static native int addObjectToArray(ObjectRef array_object, ObjectRef element_object);

	public static native int addStringToArray(ObjectRef array_object, boolean hex_string, String value);

	public static native int addUnicodeStringToArray(ObjectRef array_object, String value);

	public static native int addUnicodeNameToArray(ObjectRef array_object, String name);

	public static native int addNameToArray(ObjectRef array_object, String name);

	public static native int addIntegerToArray(ObjectRef array_object, int integer);

	public static native int addFloatToArray(ObjectRef array_object, float real);

	public static native int insertObjectToArray(ObjectRef array_object, int index, ObjectRef element_object);

	public static native int removeObjectFromArray(ObjectRef array_object, int index);

	/**
	 * Returns a FileRead rather than an int, and remain_encrypted is passed through as a flag.
	 * setStreamData accepts the same FileRead type, along with a has_filter flag.
	 */
	public static native FileRead getStreamData(ObjectRef stream_object, boolean remain_encrypted);

	public static native int setStreamData(ObjectRef stream_object, boolean has_filter, FileRead file_read);

	public static native int getDictFromStream(ObjectRef stream_object, ObjectRef output_object);

	public static native int getDocInfo(ObjectRef document, ObjectRef output_object);

	public static native int getDocCatalog(ObjectRef document, ObjectRef output_object);

	/**
	 * The long result has the same type as the object_number that createReferenceObjectEx accepts.
	 */
	public static native long getObjectNumber(ObjectRef object);
}
