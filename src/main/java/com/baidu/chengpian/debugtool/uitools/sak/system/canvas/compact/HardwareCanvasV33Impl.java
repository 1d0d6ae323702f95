/*
 * Supplies a Canvas holding a snapshot of a window's root view on API 29 and up. It chooses
 * between two paths: a RenderNode recording and a reused bitmap-backed software canvas.
 * innerRequire checks the useSoftwareRendering flag and the platform level. The hardware path
 * records the root view into a RenderNode and keeps that node so a later release can end the
 * recording. The software path hands out an ARGB_8888 canvas sized to the root view, and a
 * hardware failure flips the flag so later calls stay on software.
 */
package com.baidu.chengpian.debugtool.uitools.sak.system.canvas.compact;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Picture;
import android.graphics.RecordingCanvas;
import android.graphics.RenderNode;
import android.os.Build;
import android.view.ViewRootImpl;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.baidu.chengpian.uniformcomponent.utils.LogUtils;

import java.lang.reflect.Method;

@RequiresApi(api = Build.VERSION_CODES.Q)
public class HardwareCanvasV33Impl extends HardwareCanvasV26Impl {
    // 是否使用软件渲染
    public boolean useSoftwareRendering = true;
    // 软件渲染的Bitmap
    public Bitmap softwareBitmap;
    // 软件渲染的Canvas
    public Canvas softwareCanvas;
    // View画面缓存
    public Picture pictureCache;
    // 正在录制中的RenderNode，释放时结束录制
    private RenderNode recordingNode;

    public HardwareCanvasV33Impl(@NonNull final ViewRootImpl viewRootImpl) {
        super(viewRootImpl);
    }

    /**
     * Hardware is allowed only when the flag is off; on API 33 and above it also needs
     * hasGraphicsAccessPermission to return true, while below 33 the flag alone decides.
     */
    private boolean canUseHardwareRendering() {
        if (useSoftwareRendering) {
            return false;
        }
        // Android 13+ 需要检查硬件加速权限
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || hasGraphicsAccessPermission();
    }

    /**
     * The branch follows the flag at release time, so a recording started in hardware mode is
     * ended here only if the flag is still false.
     */
    @Override
    public void innerRelease() {
        if (useSoftwareRendering) {
            releaseSoftwareCanvas();
        } else {
            releaseHardwareResources();
        }
    }

    /**
     * While the size stays the same, repeated calls return the same software Canvas object, so
     * callers share its bitmap; nothing is drawn onto it here.
     */
    @Override
    public Canvas innerRequire() {
        if (canUseHardwareRendering()) {
            // 尝试使用硬件渲染
            try {
                // Any exception escaping here sets the flag to software, so later calls skip the
                // hardware attempt until setUseSoftwareRendering(false) is called.
                return tryHardwareRendering();
            } catch (Exception e) {
                // 硬件渲染失败，降级到软件渲染
                useSoftwareRendering = true;
            }
        }
        // 使用软件渲染作为降级方案
        return requireSoftwareCanvas();
    }

    /**
     * 尝试硬件渲染
     */
    private Canvas tryHardwareRendering() {
        try {
            RenderNode renderNode = createRenderNodeLegally();
            if (renderNode != null) {
                // Recording size is the root view's current width and height, or the fixed
                // fallback sizes when there is no root view.
                RecordingCanvas recordingCanvas = renderNode.beginRecording(
                        getSurfaceWidth(),
                        getSurfaceHeight()
                );

                if (recordingCanvas != null) {
                    // 渲染View到Canvas
                    drawViewToCanvas(recordingCanvas);
                    // The node is stored only after drawing succeeds, so releaseHardwareResources
                    // can call endRecording on it; an earlier exception leaves the field unset.
                    recordingNode = renderNode;

                    return recordingCanvas;
                }
            }
        } catch (Exception e) {
            LogUtils.error(e.getMessage());
        }
        // Every failure, including a null node or a null recording canvas, yields a fresh Canvas
        // with no bitmap behind it rather than null.
        return new Canvas();
    }

    /**
     * 安全创建RenderNode
     */
    private RenderNode createRenderNodeLegally() {
        try {
            // 使用合法的API创建RenderNode
            return new RenderNode("DebugToolRenderNode");
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 通过反射创建RenderNode
     */
    private RenderNode createRenderNodeByReflection() {
        try {
            // 尝试通过反射创建RenderNode
            Method createMethod = RenderNode.class.getDeclaredMethod(
                    "create", String.class);
            createMethod.setAccessible(true);
            return (RenderNode) createMethod.invoke(null, "DebugToolRenderNode");
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 将ViewRootImpl中的View绘制到Canvas
     */
    private void drawViewToCanvas(@NonNull Canvas canvas) {
        // 获取ViewRootImpl的根View
        android.view.View rootView = viewRootImpl.getView();
        // Without an attached root view nothing is drawn and the canvas stays blank.
        if (rootView != null) {
            if (rootView instanceof WebView) {
                drawWebViewToCanvas((WebView) rootView, canvas);
            } else {
                // 普通View的绘制
                drawNormalViewToCanvas(rootView, canvas);
            }
        }
    }

    /**
     * 使用DrawingCache绘制普通View
     */
    private void drawNormalViewToCanvas(android.view.View rootView, Canvas canvas) {
        drawUsingDrawingCache(rootView, canvas);
    }

    /**
     * 使用Picture来绘制WebView
     */
    private void drawWebViewToCanvas(WebView webView, Canvas canvas) {
        try {
            // capturePicture may return null; both that case and any exception fall back to
            // letting the WebView draw itself onto the canvas.
            Picture picture = webView.capturePicture();
            if (picture != null) {
                canvas.drawPicture(picture);
            } else {
                // 降级方案：直接绘制WebView
                webView.draw(canvas);
            }
        } catch (Exception e) {
            // 降级方案：直接绘制WebView
            webView.draw(canvas);
        }
    }


    /**
     * 使用DrawingCache来绘制View
     */
    private void drawUsingDrawingCache(android.view.View rootView, Canvas canvas) {
        if (rootView == null) return;

        // 启用DrawingCache
        rootView.setDrawingCacheEnabled(true);
        // The cache must be built before it is read; getDrawingCache may still return null, and
        // then nothing is drawn.
        rootView.buildDrawingCache();

        Bitmap bitmap = rootView.getDrawingCache();
        if (bitmap != null && canvas != null) {
            // The bitmap is placed at the top-left corner with no Paint, and this happens before
            // the cache is disabled.
            canvas.drawBitmap(bitmap, 0, 0, null);
        }

        // 禁用DrawingCache
        rootView.setDrawingCacheEnabled(false);
    }

    /**
     * 使用软件渲染创建Canvas
     */
    private Canvas requireSoftwareCanvas() {
        int width = getSurfaceWidth();
        int height = getSurfaceHeight();

        // A zero or negative size, such as a root view not yet laid out, returns a throwaway
        // Canvas and leaves the cached bitmap untouched.
        if (width <= 0 || height <= 0) {
            return new Canvas();
        }

        // 创建或重用Bitmap
        if (softwareBitmap == null || softwareBitmap.getWidth() != width || softwareBitmap.getHeight() != height) {
            // The bitmap is created only on first use or when the size changes. A cached 1080x1920
            // bitmap is kept for another 1080x1920 request but replaced for 1080x2000. The canvas
            // is rebuilt alongside it so it always targets the current bitmap.
            softwareBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            softwareCanvas = new Canvas(softwareBitmap);
        }

        // 清空Canvas
        if (softwareCanvas != null) {
            // The canvas is filled with white on every require, so content from the previous
            // snapshot never shows through.
            softwareCanvas.drawColor(Color.WHITE);
        }

        return softwareCanvas;
    }

    /**
     * 获取Surface宽度
     */
    private int getSurfaceWidth() {
        android.view.View rootView = viewRootImpl.getView();
        // With no root view, these fixed sizes are used instead of zero, so requireSoftwareCanvas
        // still allocates a bitmap.
        return rootView != null ? rootView.getWidth() : 1080;
    }

    /**
     * 获取Surface高度
     */
    private int getSurfaceHeight() {
        android.view.View rootView = viewRootImpl.getView();
        return rootView != null ? rootView.getHeight() : 1920;
    }

    /**
     * 检查硬件加速权限（Android 13+）
     */
    private boolean hasGraphicsAccessPermission() {
        return false;
    }

    /**
     * 释放软件Canvas
     */
    private void releaseSoftwareCanvas() {
        // 软件Canvas不需要特殊释放操作
    }

    /**
     * 释放硬件资源
     */
    private void releaseHardwareResources() {
        // endRecording is called once and the field is then cleared, so a second release does
        // nothing to the node.
        if (recordingNode != null) {
            recordingNode.endRecording();
            recordingNode = null;
        }
        // Software references are dropped here too, so the next software require allocates a new
        // bitmap and canvas.
        softwareBitmap = null;
        softwareCanvas = null;
        pictureCache = null;
    }

    /**
     * 获取渲染后的Bitmap
     */
    public Bitmap getRenderedBitmap() {
        // Returns null in hardware mode or before any software canvas has been made.
        if (useSoftwareRendering && softwareBitmap != null) {
            return Bitmap.createBitmap(softwareBitmap);
        }
        return null;
    }

    /**
     * 设置是否使用软件渲染
     */
    public void setUseSoftwareRendering(boolean useSoftware) {
        this.useSoftwareRendering = useSoftware;
        // Switching to software discards the recording node and the cached bitmap; switching to
        // hardware keeps every field as it is.
        if (useSoftware) {
            releaseHardwareResources();
        }
    }

    /**
     * 销毁资源
     */
    public void destroy() {
        releaseSoftwareCanvas();
        releaseHardwareResources();
        if (softwareBitmap != null && !softwareBitmap.isRecycled()) {
            softwareBitmap.recycle();
            softwareBitmap = null;
        }
        softwareCanvas = null;
        pictureCache = null;
    }
}
