/*
 * Declares JNI entry points for whole-document work: loading a file with either two long values or
 * a byte[] password, reloading an open document the same two ways, reading metadata text,
 * permissions and bookmarks, starting and continuing a save, setting a file cache size, and
 * closing. Documents, bookmarks and save progress all travel as ObjectRef handles. Nothing in the
 * class loads the native library, so it must be loaded before the first call or the JVM throws
 * UnsatisfiedLinkError; the constructor holds only the hotfix check.
 */
package com.zaltero.general;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class PdfDocNative {
    // Titan hotfix hook: when set, a patch may take over the constructor body.
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static native int closeDoc(ObjectRef doc);

    public static native int continueSavingDoc(ObjectRef progress, int value);

    public static native ObjectRef getBookmarkAction(ObjectRef doc, ObjectRef bookmark);

    public static native ObjectRef getBookmarkFirstChild(ObjectRef doc, ObjectRef bookmark);

    public static native int getBookmarkFontStyle(ObjectRef bookmark);

    public static native int getBookmarkGetColorRef(ObjectRef bookmark);

    public static native String getBookmarkGetTitle(ObjectRef bookmark);

    /**
     * Bookmark navigation takes both the document and the current bookmark handle, while the
     * font-style, color and title readers take the bookmark alone.
     */
    public static native ObjectRef getBookmarkNextSibling(ObjectRef doc, ObjectRef bookmark);

    public static native int getBookmarkPageIndex(ObjectRef doc, ObjectRef bookmark);

    public static native String getDocMetaText(ObjectRef doc, String key);

    public static native long getDocPermissions(ObjectRef doc);

    /**
     * loadDoc takes the document as an ObjectRef argument instead of returning one, so the caller
     * passes in the handle that stands for the document and gets only an int back.
     */
    public static native int loadDoc(String path, long first, long second, ObjectRef doc);

    public static native int loadDoc(String path, byte[] password, ObjectRef doc);

    public static native int reloadDocument(ObjectRef doc, String path, long first, long second);

    public static native int reloadDocument(ObjectRef doc, String path, byte[] password);

    public static native int setDocFileCache(int size);

    public static native int startSavingDoc(ObjectRef doc, String path, int flags, int version, ObjectRef progress);

    public PdfDocNative() {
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
