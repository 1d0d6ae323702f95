/*
 * Declares static native bindings for envelopes, foac objects with nested categories, and RSA
 * operations. Java holds no state here: each native object comes back as an ObjectRef that is
 * handed into later calls.
 */
package com.zaltero.general;

public class DrmNative {

    /**
     * Takes any FileRead, so a BufferFileRead over a byte array or a file-backed FileReadNative
     * can be the source.
     */
    public native static ObjectRef loadEnvelope(FileRead p0);

    public native static ObjectRef createFoac(boolean p0);

    /**
     * Takes the ObjectRef returned by createFoac or loadFoac, the same handle that saveFoac and
     * the foac setters and getters below take.
     */
    public native static void deleteFoac(ObjectRef foac);

    public native static ObjectRef loadFoac(byte[] p0);

    public native static String saveFoac(ObjectRef foac);

    public native static void setFoacSessionID(ObjectRef foac, String p0);

    public native static void setFoacRequestID(ObjectRef foac, String p0);

    public native static String getFoacAnswerState(ObjectRef foac);

    public native static ObjectRef getFoacDataCategory(ObjectRef foac);

    /**
     * Takes both the foac handle and the category handle that getFoacDataCategory returned for it.
     */
    public native static int releaseFoacDataCategory(ObjectRef foac, ObjectRef category);

    public native static String getCategoryAttributeValue(ObjectRef p0, String p1);

    public native static int countSubCategories(ObjectRef p0, String p1);

    /**
     * Takes the same ObjectRef and String arguments as countSubCategories, plus an index.
     */
    public native static ObjectRef getSubCategory(ObjectRef p0, String p1, int index);

    public native static int setCategoryAttribute(ObjectRef p0, String p1, String p2);

    public native static String getCategoryData(ObjectRef p0);

    public native static ObjectRef addSubCategory(ObjectRef p0, String p1, boolean b2);

    public native static byte[] getEnvelopeKey(ObjectRef p0);

    public native static String getEnvelopeAlgorithm(ObjectRef p0);

    public native static int countEnvelopeRights(ObjectRef p0);

    public native static int countEnvelopeLimits(ObjectRef p0);

    /**
     * Limit type and limit value are read with the same index argument, as getEnvelopeRight is for
     * rights.
     */
    public native static String getEnvelopeLimitType(ObjectRef p0, int index);

    public native static String getEnvelopeLimitValue(ObjectRef p0, int index);

    public native static String getEnvelopeRight(ObjectRef p0, int index);

    public native static boolean validateEnvelope(ObjectRef p0);

    public native static int deleteEnvelope(ObjectRef p0);

    public native static byte[] pkiRsaEncrypt(String p0, byte[] p1);

    public native static byte[] pkiRsaDecrypt(byte[] p0, byte[] p1);

    /**
     * Returns an RsaKey object rather than an ObjectRef handle.
     */
    public native static RsaKey createRsaKey(int p0, byte[] p1, byte[] p2);

}
