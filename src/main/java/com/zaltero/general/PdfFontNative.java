/*
 * Declares JNI bindings for font data: adding a standard font to a document by name and flags,
 * reading font-wide flags, ascent, descent, name and bounding box, and per-character code, size,
 * width, box and Unicode. Each call but addStandardFont takes a font ObjectRef, the kind of handle
 * PdfEditNative's text calls also accept, and the box queries take a caller-supplied
 * android.graphics.Rect with integer edges.
 */
package com.zaltero.general;

import android.graphics.Rect;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class PdfFontNative {
    // Titan hotfix hook: when set, a patch may take over the constructor body.
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static native ObjectRef addStandardFont(ObjectRef doc, String fontName, int flags);

    public static native int getBBox(ObjectRef font, Rect bbox);

    public static native int getCharBBox(ObjectRef font, int charCode, Rect bbox);

    /**
     * Maps a Java char to an int code, and getUnicode maps an int code back to a char, so this
     * pair covers only the 16-bit char range.
     */
    public static native int getCharCode(ObjectRef font, char unicode);

    public static native int getCharSize(ObjectRef font, int charCode);

    public static native int getCharWidth(ObjectRef font, int charCode);

    public static native int getFlags(ObjectRef font);

    public static native int getFontAscent(ObjectRef font);

    public static native int getFontDescent(ObjectRef font);

    public static native String getFontName(ObjectRef font);

    public static native char getUnicode(ObjectRef font, int charCode);

    public PdfFontNative() {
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
