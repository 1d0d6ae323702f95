/*
 * Static wrapper returning the WindowInsetsController reported by the given View's
 * getWindowInsetsController.
 */
package androidx.compose.foundation.layout;

import android.view.View;
import android.view.WindowInsetsController;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class p3_2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static WindowInsetsController a(View arg) {
        // A null View throws NullPointerException here.
        return arg.getWindowInsetsController();
    }
}
