/*
 * Declares the JNI surface for editing documents: creating documents, pages and page objects,
 * walking and changing a page's object list, editing text, path, image and form objects, setting
 * graphics state such as colors, dashes, caps, joins and widths, and editing bookmarks, metadata,
 * page boxes and rotation. Documents, pages, objects, fonts, paths and positions pass as ObjectRef
 * handles, while Android Matrix, RectF, PointF and Bitmap values carry transforms, boxes, points
 * and pixels. Nothing in the class loads the native library, so it must be loaded before the first
 * call; the constructor holds only the hotfix check.
 */
package com.zaltero.general;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class PdfEditNative {
    // Titan hotfix hook: when set, a patch may take over the constructor body.
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static native int addPageModificationMark(ObjectRef doc, ObjectRef page, float x, float y, int flags, String text);

    public static native int addPageObjectAddContentMark(ObjectRef pageObject, String markName);

    public static native int appendPageObjectPathToClip(ObjectRef pageObject, ObjectRef path, int fillMode);

    public static native int clearPathObjectPoints(ObjectRef pathObject);

    public static native ObjectRef clonePageObject(ObjectRef pageObject);

    public static native boolean compareTextObjectText(ObjectRef textObject, String text);

    public static native int countImageObjects(ObjectRef page);

    public static native int countPageObjectClips(ObjectRef pageObject);

    public static native int countPageObjectContentMarks(ObjectRef pageObject);

    public static native int countPageObjects(ObjectRef pageObjects);

    public static native int countPathObjectPoints(ObjectRef pathObject);

    public static native int countTextObjectChars(ObjectRef textObject);

    public static native ObjectRef createFormObj(ObjectRef doc);

    public static native ObjectRef createImageObject(ObjectRef doc);

    /**
     * createNewDoc takes no arguments and createNewPage takes the document and an index, while
     * createImageObject and createFormObj need the document and createPathObject and
     * createTextObject need none.
     */
    public static native ObjectRef createNewDoc();

    public static native ObjectRef createNewPage(ObjectRef doc, int pageIndex);

    public static native ObjectRef createPathObject();

    public static native ObjectRef createTextObject();

    /**
     * The font argument is an ObjectRef, the type returned by getTextObjectFont here and by
     * PdfFontNative.addStandardFont.
     */
    public static native ObjectRef createTextObjectEx(String text, ObjectRef font);

    public static native int deleteBookmark(ObjectRef doc, ObjectRef bookmark);

    public static native int deletePage(ObjectRef page);

    public static native int deletePageObject(ObjectRef pageObjects, ObjectRef position);

    public static native int deletePageObjectDelContentMark(ObjectRef pageObject, String markName);

    /**
     * Deletes by an int type code, the same kind of int getPageObjectType returns, rather than by
     * position.
     */
    public static native int deletePageObjects(ObjectRef pageObjects, int type);

    public static native int deletePathObjectPoint(ObjectRef pathObject, int pointIndex);

    /**
     * Text edits address characters by index: delete takes a start and count, find a start, insert
     * an index, and countTextObjectChars gives the character count.
     */
    public static native int deleteTextObjectText(ObjectRef textObject, int start, int count);

    public static native int findTextObjectText(ObjectRef textObject, String text, int start);

    public static native int generateFormObjectContent(ObjectRef formObject);

    public static native int generatePageContent(ObjectRef page);

    /**
     * getFirstPageObjectPos and getLastPageObjectPos take a position ObjectRef, as do
     * getNextPageObject, getPrevPageObject, getPageObjectAt, insertPageObject and
     * deletePageObject, so one position handle links these calls across a walk or edit of the
     * list.
     */
    public static native int getFirstPageObjectPos(ObjectRef pageObjects, ObjectRef position);

    /**
     * The form, image, path and text matrix getters return an android.graphics.Matrix, while
     * transformPageObject takes six separate floats a through f.
     */
    public static native Matrix getFormObjectMatrix(ObjectRef formObject);

    public static native ObjectRef getImageObjectAtPos(ObjectRef page, float x, float y, float tolerance);

    public static native Bitmap getImageObjectBitmap(ObjectRef imageObject);

    /**
     * Images can be looked up by index, with countImageObjects giving the count, or by x and y
     * with a tolerance.
     */
    public static native ObjectRef getImageObjectByIndex(ObjectRef page, int index);

    public static native Matrix getImageObjectGetMatrix(ObjectRef imageObject);

    public static native int getLastPageObjectPos(ObjectRef pageObjects, ObjectRef position);

    /**
     * getNextPageObject, getPageObject and getPageObjectAt take the page-object handle as their
     * last argument and return an int rather than returning the object.
     */
    public static native int getNextPageObject(ObjectRef pageObjects, ObjectRef position, ObjectRef pageObject);

    public static native int getPageObject(ObjectRef pageObjects, int index, ObjectRef pageObject);

    public static native int getPageObjectAt(ObjectRef pageObjects, ObjectRef position, ObjectRef pageObject);

    /**
     * Takes a caller-supplied RectF instead of returning a box, so the caller allocates it before
     * the call.
     */
    public static native int getPageObjectBBox(ObjectRef pageObject, RectF bbox);

    public static native ObjectRef getPageObjectClip(ObjectRef pageObject, int index);

    public static native boolean getPageObjectContentMark(ObjectRef pageObject, String markName);

    public static native String getPageObjectContentMarkNameByIndex(ObjectRef pageObject, int index);

    /**
     * Dash pattern and phase are read and written separately: a float[] for the pattern and a
     * single float for the phase.
     */
    public static native float[] getPageObjectDashArray(ObjectRef pageObject);

    public static native float getPageObjectDashPhase(ObjectRef pageObject);

    public static native int getPageObjectFillColor(ObjectRef pageObject);

    public static native int getPageObjectIndex(ObjectRef pageObjects, ObjectRef pageObject);

    public static native int getPageObjectLineCapStyle(ObjectRef pageObject);

    public static native int getPageObjectLineJoinStyle(ObjectRef pageObject);

    public static native float getPageObjectLineWidth(ObjectRef pageObject);

    public static native float getPageObjectMiterLimit(ObjectRef pageObject);

    public static native int getPageObjectPos(ObjectRef pageObjects, ObjectRef pageObject, ObjectRef position);

    public static native int getPageObjectStrokeColor(ObjectRef pageObject);

    public static native int getPageObjectType(ObjectRef pageObject);

    /**
     * Page objects can come from a page or from a form object; both calls take the pageObjects
     * ObjectRef as their last argument.
     */
    public static native int getPageObjectsFromFormObject(ObjectRef formObject, ObjectRef pageObjects);

    public static native int getPageObjectsFromPage(ObjectRef page, ObjectRef pageObjects);

    public static native int getPathObjectFillMode(ObjectRef pathObject);

    public static native Matrix getPathObjectMatrix(ObjectRef pathObject);

    public static native ObjectRef getPathObjectPath(ObjectRef pathObject);

    /**
     * Path points are read one index at a time for type, x and y, with countPathObjectPoints
     * giving the count.
     */
    public static native int getPathObjectPointType(ObjectRef pathObject, int pointIndex);

    public static native float getPathObjectPointX(ObjectRef pathObject, int pointIndex);

    public static native float getPathObjectPointY(ObjectRef pathObject, int pointIndex);

    /**
     * Stroke is read as a boolean here but written through setPathObjectFillStroke as an int
     * alongside the fill mode.
     */
    public static native boolean getPathObjectStroke(ObjectRef pathObject);

    public static native int getPrevPageObject(ObjectRef pageObjects, ObjectRef position, ObjectRef pageObject);

    public static native float getTextObjectCharSpace(ObjectRef textObject);

    public static native ObjectRef getTextObjectFont(ObjectRef textObject);

    public static native float getTextObjectFontSize(ObjectRef textObject);

    public static native Matrix getTextObjectMatrix(ObjectRef textObject);

    public static native float getTextObjectOffset(ObjectRef textObject, int charIndex);

    public static native int getTextObjectTextMode(ObjectRef textObject);

    /**
     * Code points are ints, so they are not confined to the 16-bit char that
     * PdfFontNative.getUnicode returns.
     */
    public static native int getTextObjectUnicode(ObjectRef textObject, int charIndex);

    public static native float getTextObjectWordSpace(ObjectRef textObject);

    /**
     * Takes both a parent and an after bookmark and returns the new bookmark as an ObjectRef.
     */
    public static native ObjectRef insertBookmark(ObjectRef doc, ObjectRef parent, ObjectRef after, String title);

    public static native int insertPageObject(ObjectRef pageObjects, ObjectRef position, ObjectRef pageObject, ObjectRef newPosition);

    public static native int insertPathObjectPoint(ObjectRef pathObject, float x, float y, int pointType, int pointIndex);

    public static native int insertTextObjectText(ObjectRef textObject, String text, int index);

    /**
     * Both image loaders return void, so unlike most calls here they give the caller no int result
     * to check.
     */
    public static native void loadImageObjectFromFile(ObjectRef imageObject, FileRead file);

    public static native void loadImageObjectFromPath(ObjectRef imageObject, String path);

    public static native int movePageObjectsObj(ObjectRef pageObjects, ObjectRef position, int offset);

    public static native int releasePageObject(ObjectRef pageObject);

    public static native int removePageObjectClip(ObjectRef pageObject, int index);

    public static native int replaceTextObjectText(ObjectRef textObject, String oldText, String newText);

    public static native int setBookmarkAction(ObjectRef doc, ObjectRef bookmark, ObjectRef action);

    public static native int setBookmarkColorRef(ObjectRef bookmark, int color);

    public static native int setBookmarkFontStyle(ObjectRef bookmark, int style);

    public static native int setBookmarkTitle(ObjectRef bookmark, String title);

    public static native int setDocMetaText(ObjectRef doc, String key, String value);

    public static native int setPageIndex(ObjectRef page, int pageIndex);

    public static native int setPageObjectDashArray(ObjectRef pageObject, float[] dashArray);

    public static native int setPageObjectDashPhase(ObjectRef pageObject, float phase);

    public static native int setPageObjectFillColor(ObjectRef pageObject, int color);

    public static native int setPageObjectLineCapStyle(ObjectRef pageObject, int style);

    public static native int setPageObjectLineJoinStyle(ObjectRef pageObject, int style);

    public static native int setPageObjectLineWidth(ObjectRef pageObject, float width);

    public static native int setPageObjectMiterLimit(ObjectRef pageObject, float limit);

    public static native int setPageObjectStrokeColor(ObjectRef pageObject, int color);

    public static native int setPageRectangle(ObjectRef page, int boxType, RectF rect);

    public static native int setPageRotation(ObjectRef page, int rotation);

    public static native int setPathObjectFillStroke(ObjectRef pathObject, int fillMode, int stroke);

    /**
     * Points and their types arrive as two separate arrays in one call, unlike
     * insertPathObjectPoint, which adds a single x, y and type at a given index.
     */
    public static native int setPathObjectPoints(ObjectRef pathObject, PointF[] points, int[] pointTypes);

    /**
     * setTextObjectCharSpace, setTextObjectTextMode, setTextObjectUnicode and
     * setTextObjectWordSpace return void, while the other setters in this class return an int.
     */
    public static native void setTextObjectCharSpace(ObjectRef textObject, float space);

    public static native int setTextObjectFont(ObjectRef textObject, ObjectRef font, float fontSize);

    public static native void setTextObjectTextMode(ObjectRef textObject, int mode);

    public static native void setTextObjectUnicode(ObjectRef textObject, int charIndex, int unicode);

    public static native void setTextObjectWordSpace(ObjectRef textObject, float space);

    public static native int transformPageObject(ObjectRef pageObject, float matrixA, float matrixB, float matrixC, float matrixD, float matrixE, float matrixF);

    public PdfEditNative() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
