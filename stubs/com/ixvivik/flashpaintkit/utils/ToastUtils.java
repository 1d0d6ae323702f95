// Stand-in for the FlashPaintKit SDK class com.ixvivik.flashpaintkit.utils.ToastUtils (not served by any registry): shows a
// short toast.
package com.ixvivik.flashpaintkit.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
