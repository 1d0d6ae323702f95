/*
 * Draws a RenderNode onto a Canvas through Canvas.drawRenderNode; unlike its neighbours it has no
 * hook check and no instance state.
 */
package androidx.compose.foundation;

import android.graphics.Canvas;
import android.graphics.RenderNode;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class e2_2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static void a(Canvas canvas, RenderNode renderNode) {
        canvas.drawRenderNode(renderNode);
    }
}
