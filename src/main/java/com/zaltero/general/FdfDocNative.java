/*
 * Declares static native calls for a document held as an ObjectRef: created, loaded or saved by
 * name, closed, and read for annotations by index.
 */
package com.zaltero.general;

public class FdfDocNative {

    public native static ObjectRef createNewFDFDoc();

    public native static int saveDoc(ObjectRef doc, String name);

    public native static ObjectRef loadDoc(String name);

    public native static int closeDoc(ObjectRef doc);

    public native static int countAnnot(ObjectRef doc);

    public native static ObjectRef getAnnot(ObjectRef p0, int index);

    public native static int getAnnotPageNum(ObjectRef annot);

    /**
     * Import and export take a document handle and an annotation handle, such as one from
     * getAnnot.
     */
    public native static int importAnnot(ObjectRef p0, ObjectRef annot);

    public native static int exportAnnot(ObjectRef p0, ObjectRef annot);

}
