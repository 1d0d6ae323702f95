/*
 * Sets the text cursor drawable of an EditText through one static helper that keeps no state of
 * its own.
 */
package app.chat.bottom;

import android.graphics.drawable.Drawable;
import android.widget.EditText;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class EditTextCursor {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static void setCursorDrawable(EditText text, Drawable drawable) {
        // setTextCursorDrawable exists only from Android API level 29.
        text.setTextCursorDrawable(drawable);
    }
}
