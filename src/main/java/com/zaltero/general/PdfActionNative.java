/*
 * Declares static native calls on actions and renditions, each identified by an ObjectRef; Java
 * adds no logic or state. Actions are created from a document handle and a type int, and
 * getNextAction maps one action handle to another. Renditions are created from a document, then
 * inserted into an action at an index or removed from it by handle.
 */
package com.zaltero.general;

public class PdfActionNative {

    public native static ObjectRef createAction(ObjectRef document, int type);

    public native static ObjectRef getNextAction(ObjectRef action);

    /**
     * From here down to getActionType, every accessor takes a second ObjectRef after the action,
     * except getOperationType and setOperationType.
     */
    public native static String getURI(ObjectRef action, ObjectRef p1);

    public native static int setURI(ObjectRef action, ObjectRef p1, String uri);

    public native static int getOperationType(ObjectRef action);

    public native static int setOperationType(ObjectRef action, int type);

    public native static ObjectRef getAnnot(ObjectRef action, ObjectRef p1);

    public native static int setAnnot(ObjectRef action, ObjectRef p1, ObjectRef annot);

    /**
     * The destination getters take a PdfDocDest or PdfPageDest as an argument and return an int,
     * rather than returning the destination.
     */
    public native static int getDocDest(ObjectRef action, ObjectRef p1, PdfDocDest dest);

    public native static int setDocDest(ObjectRef action, ObjectRef p1, PdfDocDest dest);

    public native static int getPageDest(ObjectRef action, ObjectRef p1, PdfPageDest dest);

    public native static int setPageDest(ObjectRef action, ObjectRef p1, PdfPageDest dest);

    public native static int getActionType(ObjectRef action, ObjectRef p1);

    public native static int countRenditions(ObjectRef action);

    /**
     * Looks up a rendition by index; countRenditions returns an int for the same action.
     */
    public native static ObjectRef getRendition(ObjectRef action, int index);

    /**
     * Insertion takes an index and an extra ObjectRef, while removeRendition identifies the
     * rendition by its handle alone.
     */
    public native static int insertRendition(ObjectRef action, ObjectRef p1, ObjectRef rendition, int index);

    public native static int removeRendition(ObjectRef action, ObjectRef rendition);

    public native static ObjectRef createRendition(ObjectRef document);

    public native static String getRenditionMediaClipContentType(ObjectRef rendition);

    public native static int setRenditionMediaClipContentType(ObjectRef rendition, String contenttype);

    public native static ObjectRef getRenditionMediaClipFile(ObjectRef rendition);

    /**
     * The setter takes an extra ObjectRef before the file handle, which the getter does not.
     */
    public native static int setRenditionMediaClipFile(ObjectRef rendition, ObjectRef p1, ObjectRef file);

    public native static boolean getControlBarVisible(ObjectRef rendition);

    public native static int setRenditionControlBarVisible(ObjectRef rendition, boolean visible);

    public native static int getRenditionDuration(ObjectRef rendition);

    public native static int setRenditionDuration(ObjectRef rendition, int duration);

    public native static int getRenditionPermission(ObjectRef rendition);

    public native static int setRenditionPermission(ObjectRef rendition, int permission);

    public native static int getRenditionVolumn(ObjectRef rendition);

    public native static int setRenditionVolumn(ObjectRef rendition, int volumn);

    public native static int getRenditionRepeatCount(ObjectRef rendition);

    public native static int setRenditionRepeatCount(ObjectRef rendition, int count);

}
