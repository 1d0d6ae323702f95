/*
 * Bridges a native layout and rendering library to Android. The static native methods drive the
 * engine, and the on* methods are the Java side it calls back into to measure fonts, draw shapes
 * and text, build result objects and report progress. Drawing callbacks get a WKGContext: they
 * paint straight onto its Canvas when it has no WKBitmapStruct, and otherwise record matching meta
 * structs into that struct for later replay. Binding callbacks add structs to the open book's
 * per-page WKResourceList when one is available, and otherwise send a message tagged with a TYPE_
 * string through the shared EventDispatcher2. All state is static, so init must run first: it
 * stores the context and density, loads the library before initNative, and creates the dispatcher
 * that every event-sending method uses.
 */
package com.baidu.bdlayout.layout.jni;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;

import com.baidu.bdlayout.layout.entity.GraphicStyle;
import com.baidu.bdlayout.layout.entity.WKBitmapStruct;
import com.baidu.bdlayout.layout.entity.WKBookmark;
import com.baidu.bdlayout.layout.entity.WKGContext;
import com.baidu.bdlayout.layout.entity.WKGradientStruct;
import com.baidu.bdlayout.layout.entity.WKIdeaInfo;
import com.baidu.bdlayout.layout.entity.WKLayoutCoreSwap;
import com.baidu.bdlayout.layout.entity.WKLineStruct;
import com.baidu.bdlayout.layout.entity.WKOvalStruct;
import com.baidu.bdlayout.layout.entity.WKPosition;
import com.baidu.bdlayout.layout.entity.WKRoundRectStruct;
import com.baidu.bdlayout.layout.entity.WKSelectSentenceInfo;
import com.baidu.bdlayout.layout.entity.WKTextStruct;
import com.baidu.bdlayout.layout.entity.resource.WKRAnnotationStruct;
import com.baidu.bdlayout.layout.entity.resource.WKRAudioStruct;
import com.baidu.bdlayout.layout.entity.resource.WKRButtonStruct;
import com.baidu.bdlayout.layout.entity.resource.WKRCodeButtonStruct;
import com.baidu.bdlayout.layout.entity.resource.WKRCoverStruct;
import com.baidu.bdlayout.layout.entity.resource.WKRFullScreenStruct;
import com.baidu.bdlayout.layout.entity.resource.WKRGalleryStruct;
import com.baidu.bdlayout.layout.entity.resource.WKRHrefStruct;
import com.baidu.bdlayout.layout.entity.resource.WKRImageStruct;
import com.baidu.bdlayout.layout.entity.resource.WKRLineMarkStruct;
import com.baidu.bdlayout.layout.entity.resource.WKRNotationStruct;
import com.baidu.bdlayout.layout.entity.resource.WKRPageTypeStruct;
import com.baidu.bdlayout.layout.entity.resource.WKRSaveNotationStruct;
import com.baidu.bdlayout.layout.entity.resource.WKRTableButtonStruct;
import com.baidu.bdlayout.layout.entity.resource.WKRVideoStruct;
import com.baidu.bdlayout.layout.entity.resource.WKRXImageStruct;
import com.baidu.bdlayout.layout.entity.resource.WKRXPageTypeStruct;
import com.baidu.bdlayout.layout.entity.resource.WKResourceList;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.uniformcomponent.utils.Logger;

import event.EventDispatcher2;
import event.EventHandler2;

import font.TextMeasure;
import font.TypefaceUtils;

import glyph.TextGlyph;

import message.MessageBuilder;

import controller.ReaderController;

import util.ColorUtils;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import util.EpubResourceReader;
import util.LibraryLoader;

import java.io.File;
import java.io.IOException;
import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.List;

/**
 * Has only static members. Engines are told apart by the integer id passed as the first argument
 * of most native calls. The message-sending callbacks echo that id back under key 10090, so each
 * handler can tell which engine produced a message.
 */
public class LayoutEngineNative {
    public final static int LANGTYPE_CHI = 0;
    public final static int MAGNIFICATION = 100;

    /**
     * These tags go under key 10170 in the messages sent with event id 10110. They let one handler
     * tell page-finish, binding, notation and selection messages apart. Changing a value breaks
     * any handler that matches on the old string.
     */
    public static final String TYPE_FINISH_PAGE_RENDER = "finish_page_render";
    public static final String TYPE_BIND_RETRIEVAL_VIEW = "bind_retrieval";
    public static final String TYPE_BIND_LINEMARK_POINT_VIEW = "bind_linemark_point";
    public static final String TYPE_BIND_NOTATION_VIEW = "bind_notation";
    public static final String TYPE_BIND_SHARE_VIEW = "bind_share";
    public static final String TYPE_SAVE_NOTATION_INFO = "save_notation";
    public static final String TYPE_EDIT_NOTATION = "edit_notation";
    public static final String TYPE_EDIT_SELECTION = "edit_selection";
    public static final String TYPE_RESOURCE_IMAGE = "image";
    public static final String TYPE_RESOURCE_XREADER_IMAGE = "xreaderimage";
    public static final String TYPE_RESOURCE_PAGETYPE = "pagetype";
    public static final String TYPE_RESOURCE_XREADER_PAGETYPE = "xreaderpagetype";
    public static final String TYPE_RESOURCE_BUTTON = "button";
    public static final String TYPE_RESOURCE_CODEBUTTON = "codebutton";
    public static final String TYPE_RESOURCE_AUDIO = "audio";
    public static final String TYPE_RESOURCE_VIDEO = "video";
    public static final String TYPE_RESOURCE_GALLERY = "gallery";
    public static final String TYPE_RESOURCE_HREF = "href";
    public static final String TYPE_RESOURCE_COVERPAGE = "coverpage";
    public static final String TYPE_RESOURCE_FULLSCREEN = "fullscreen";
    public static final String TYPE_RESOURCE_ANNOTATION = "annotation";
    public static final String TYPE_RESOURCE_TABLE_BUTTON = "table_button";
    public static final String TYPE_BEGIN_XREADER_PAGE_OBJECT_RENDER = "begin_xreader_page_object_render";
    public static final String TYPE_FINISH_XREADER_PAGE_RENDER = "finish_xreader_page_render";
    /**
     * One Paint instance is shared by every caller of getDrawNTextInRectPaint. Each call
     * overwrites its color, size, skew, bold, underline and typeface, so a Paint a caller is still
     * holding changes when the next text callback configures it. Settings that a call does not
     * touch, such as a color kept after a failed parse, carry over from the previous call.
     */
    public static Paint mDrawNTextInRectPaint = new Paint();
    /**
     * Display density stored by init. The text callbacks multiply engine coordinates and font
     * sizes by it directly, while the shape callbacks convert through DensityUtils2.dip2px
     * instead. It stays 1.0 until init has run.
     */
    public static float scale = 1.0f;
    public static int minPageHeight = 0;
    /**
     * Reference width for the shrink factor in onDrawXReaderTextInRect. Zero means unknown, and
     * that turns the shrink factor off. init fills it from WKConfig and falls back to the device
     * width.
     */
    public static int screenWidth = 0;
    /**
     * File name looked up in the app's private files directory before the system library path is
     * tried.
     */
    public static final String LIBWKGDI_SO = "libWKGDI.so";
    /**
     * Set to TRUE only at the end of a successful init. Later init calls then return at once, and
     * onFinishSingleFileLayouting drops its messages while this is still false.
     */
    public static Boolean initCompleted = false;
    /**
     * Created in init. Every method that sends a message, and addEventHandler, reads it without a
     * null check, so they depend on init having succeeded.
     */
    public static EventDispatcher2 mEventDispatcher;
    /**
     * Used by the color, density and typeface helpers in every drawing callback. It is set in init
     * and cleared by free.
     */
    public static Context mApplicationContext = null;


    /**
     * Reconfigures and returns the shared paint. When isDp is true, textSize is converted from dp
     * to pixels. Italic is faked with a skew of -0.35, and bold is faked with setFakeBoldText. For
     * example, getDrawNTextInRectPaint(face, 16, true, true, false, c, false) gives a 16 px,
     * skewed, fake-bold paint. The null branch is taken only if the public field has been set to
     * null from outside.
     */
    static public Paint getDrawNTextInRectPaint(String typefaceStr, float textSize,
                                                boolean isBold, boolean isItalic,
                                                boolean isUnderline, int color, boolean isDp) {
        if (mDrawNTextInRectPaint != null) {
            mDrawNTextInRectPaint.setAntiAlias(true);
            mDrawNTextInRectPaint.setDither(true);
            mDrawNTextInRectPaint.setFilterBitmap(true);
            try {
                mDrawNTextInRectPaint.setColor(ColorUtils.getColor(mApplicationContext, color));
            } catch (NumberFormatException e) {
                // 颜色解析失败时沿用原有颜色
            }
            mDrawNTextInRectPaint.setUnderlineText(isUnderline);
            if (isDp) {
                // 如果使用用DP为单位的尺寸，需要转换成PX
                mDrawNTextInRectPaint.setTextSize(DensityUtils2.dip2px(mApplicationContext, textSize));
            } else {
                mDrawNTextInRectPaint.setTextSize(textSize);
            }
            if (isItalic) {
                mDrawNTextInRectPaint.setTextSkewX(-0.35f);
            } else {
                // The skew is reset explicitly because the paint is shared: without this, one
                // italic call would leave every later upright text skewed.
                mDrawNTextInRectPaint.setTextSkewX(0);
            }
            mDrawNTextInRectPaint.setFakeBoldText(isBold);
            mDrawNTextInRectPaint.setTypeface(TypefaceUtils.getTypeface(typefaceStr));
            return mDrawNTextInRectPaint;
        }
        return null;
    }

    /**
     * Reads a stylesheet from the book file of the currently opened book, resolving cssPath inside
     * it. It returns an empty string when no book is open, the read throws IOException, or the
     * content is empty, so the native caller only has to handle one "nothing" value. fileIndex
     * takes no part in the lookup.
     */
    static public String getEpubCssFile(int fileIndex, String cssPath) {
        if (ReaderController.getInstance().getBookManager().isOpened()) {
            try {
                String cssContent = EpubResourceReader.getInstance().readCssContent(
                        ReaderController.getInstance().getBookManager().bookReader.getBookPath(), cssPath);
                if (!TextUtils.isEmpty(cssContent)) {
                    return cssContent;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Returns the image size reported by EpubResourceReader for imagePath inside the open book. It
     * falls back to {defaultWidth, defaultHeight} when no book is open, the reader returns null,
     * or the read fails. For example, with no book open and defaults 300 and 200, the result is
     * {300, 200}.
     */
    static public int[] getEpubImageRect(int fileIndex, String imagePath, int defaultWidth, int defaultHeight) {
        if (ReaderController.getInstance().getBookManager().isOpened()) {
            try {
                int[] imageSize = EpubResourceReader.getInstance().getImageSize(
                        ReaderController.getInstance().getBookManager().bookReader.getBookPath(), imagePath);
                if (imageSize != null) {
                    return imageSize;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return new int[]{defaultWidth, defaultHeight};
    }

    /**
     * @return 返回resourceList
     */
    static public WKResourceList getResourceList(int pageIndex) {
        if (ReaderController.getInstance().getBookManager().isOpened()) {
            try {
                WKResourceList resourceList = ReaderController.getInstance().getBookManager().bookReader
                        .getResourceList(pageIndex, true);
                return resourceList;
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Measures the ink bounds of one character and turns them into side bearings relative to a
     * cell charWidth wide. A space or ideographic space, and any glyph whose ink is narrower than
     * a tenth of charWidth, gets an empty TextGlyph with no text set. For example, with charWidth
     * 30 and bounds left 2 and right 27, leftSpace is 2 and rightSpace is 30 - 27 = 3.
     */
    static public TextGlyph getTextGlyph(Paint paint, String text, float charWidth) {
        TextGlyph textGlyph = new TextGlyph();
        // 空格不计算字形留白
        if (!text.equals(" ") && !text.equals("\u3000")) {
            Rect rect = new Rect();
            paint.getTextBounds(text, 0, text.length(), rect);
            if (rect.width() < charWidth / 10.0F) {
                return textGlyph;
            }
            textGlyph.setLeftSpace(rect.left);
            // charWidth is truncated to an int before the subtraction, so a width of 30.8 with
            // right bound 27 gives a right space of 3, not 3.8.
            textGlyph.setRightSpace((int) charWidth - rect.right);
            textGlyph.setText(text);
        }
        return textGlyph;
    }

    /**
     * Initialisation that runs once. A null context or a failed library load returns false without
     * setting initCompleted, so a later call tries again. The library must be loaded before
     * initNative, because the native declarations only resolve once WKGDI is in the process.
     */
    static public boolean init(Context context) {
        if (initCompleted) {
            return true;
        }
        if (context == null) {
            return false;
        }
        mApplicationContext = context;
        scale = context.getResources().getDisplayMetrics().density;
        if (!loadWKGDI(mApplicationContext)) {
            return false;
        }
        // The dispatcher is created before initNative, so callbacks that arrive during native
        // initialisation already find a dispatcher to send to.
        mEventDispatcher = new EventDispatcher2();
        initNative();
        // The isHpTag flag chooses which configured width is used. Either one may be zero, which
        // leads to the fallback below.
        if (WKConfig.getInstance().isHpTag) {
            screenWidth = WKConfig.getInstance().hpScreenWidth;
        } else {
            screenWidth = WKConfig.getInstance().screenWidth;
        }
        // Neither configured width was set, so the physical screen width is used. That keeps the
        // shrink factor in the XReader text path from being switched off.
        if (screenWidth == 0) {
            screenWidth = DensityUtils2.getScreenWidth(mApplicationContext);
        }
        Logger.log("--screenWidth---" + screenWidth + "\u6a2a\u7ad6\u5c4f\u5f00\u5173-isHpTag:"
                + WKConfig.getInstance().isHpTag);
        initCompleted = Boolean.TRUE;
        return true;
    }

    /**
     * Tries three sources in order. First a copy of libWKGDI.so in the app's files directory,
     * loaded by absolute path. Then the packaged library by name through System.loadLibrary, which
     * Android maps to libWKGDI.so. Last, LibraryLoader. An UnsatisfiedLinkError at either of the
     * first two steps, or an ExceptionInInitializerError, only clears the way for the next step.
     * The result is true as soon as one step succeeds.
     */
    static public boolean loadWKGDI(Context context) {
        File file = new File(context.getFilesDir(), LIBWKGDI_SO);
        boolean loaded = false;
        try {
            if (file.exists()) {
                try {
                    System.load(file.getAbsolutePath());
                    loaded = true;
                } catch (UnsatisfiedLinkError e) {
                    // 文件目录中的库加载失败时，改为加载系统库
                    try {
                        System.loadLibrary("WKGDI");
                        loaded = true;
                    } catch (UnsatisfiedLinkError ignored) {
                        // 交由下方的加载器处理
                    }
                }
            } else {
                try {
                    System.loadLibrary("WKGDI");
                    loaded = true;
                } catch (UnsatisfiedLinkError e) {
                    // 交由下方的加载器处理
                }
            }
        } catch (ExceptionInInitializerError e) {
            // 交由下方的加载器处理
        }
        if (!loaded) {
            return LibraryLoader.getInstance().loadLibrary(context, "WKGDI");
        }
        return true;
    }

    /**
     * Draws or records a line from (x, y) to (xx, yy) in engine units. It returns early only when
     * lineWidth is negative and lineStyle is 0. Dash patterns are applied only when both width and
     * style are positive: style 2 gives dots, style 3 gives an extra solid line, style 4 gives
     * dashes. Any other style draws a plain solid line.
     */
    static public void onDrawLine(WKGContext gContext, int x, int y, int xx, int yy, int lineColor, int lineWidth, int lineStyle) {
        // 画线
        if (lineWidth < 0 && lineStyle == 0) {
            return;
        }
        // The context offsets are added before the dp conversion, so offsets are in the same
        // engine units as the coordinates and are scaled along with them.
        int x1 = DensityUtils2.dip2px(mApplicationContext, x + gContext.getLeftOffset());
        int y1 = DensityUtils2.dip2px(mApplicationContext, y + gContext
                .getTopOffset());
        int x2 = DensityUtils2.dip2px(mApplicationContext, xx + gContext.getLeftOffset());
        int y2 = DensityUtils2.dip2px(mApplicationContext, yy + gContext
                .getTopOffset());

        // A null bitmap struct means immediate drawing on the context's Canvas. A non-null one
        // means the line is only recorded as a WKLineStruct for later replay.
        WKBitmapStruct bitmapStruct = gContext.getBitmapStruct();
        if (bitmapStruct == null) {
            try {
                Paint lineStyleDrawPaint = new Paint();
                lineStyleDrawPaint.setAntiAlias(true);
                lineStyleDrawPaint.setColor(ColorUtils.getColor(mApplicationContext, lineColor));
                lineStyleDrawPaint.setStrokeWidth(DensityUtils2.dip2px(mApplicationContext, lineWidth));
                lineStyleDrawPaint.setStyle(Paint.Style.STROKE);
                DashPathEffect mDash = null;
                if (lineWidth > 0 && lineStyle > 0) {
                    float desity = GraphicStyle.getFontSizeScale(mApplicationContext);
                    // The pattern is 14 on, 14 off, 2 on and 14 off, scaled by the font-size scale
                    // and truncated to whole pixels. With a scale of 1.5 that is 21, 21, 3, 21.
                    if (lineStyle == 2) { // 点线
                        mDash = new DashPathEffect(new float[]{
                                (int) (14.0F * desity),
                                (int) (14.0F * desity),
                                (int) (2.0F * desity),
                                (int) (14.0F * desity)}, 0);
                    } else if (lineStyle == 3) { // 实线
                        float lineY = y2 + lineWidth; // 线的y值
                        gContext.getCanvas().drawLine(x1, lineY, x2, lineY, lineStyleDrawPaint);
                    } else if (lineStyle == 4) { // 虚线
                        // Even-length pattern of equal dash and gap, 10 each times the scale,
                        // started at phase 1. A scale of 2 gives 20 on, 20 off.
                        mDash = new DashPathEffect(new float[]{
                                (int) (10.0F * desity),
                                (int) (10.0F * desity)}, 1);
                    }
                }
                if (mDash != null) {
                    lineStyleDrawPaint.setPathEffect(mDash);
                }
                gContext.getCanvas().drawLine(x1, y1, x2, y2, lineStyleDrawPaint);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else {
            // The recording branch mirrors the canvas branch. The same color, dp width and dash
            // are captured into meta structs instead of a Paint, so replaying them draws the same
            // result as immediate mode.
            try {
                int color = ColorUtils.getColor(mApplicationContext, lineColor);
                float width = DensityUtils2.dip2px(mApplicationContext, lineWidth);
                Paint.Style style = null;
                DashPathEffect mDash = null;
                if (lineWidth > 0 && lineStyle > 0) {
                    float desity = GraphicStyle.getFontSizeScale(mApplicationContext);
                    style = Paint.Style.STROKE;
                    if (lineStyle == 2) { // 点线
                        mDash = new DashPathEffect(new float[]{
                                (int) (14.0F * desity),
                                (int) (14.0F * desity),
                                (int) (2.0F * desity),
                                (int) (14.0F * desity)}, 0);
                    } else if (lineStyle == 3) { // 实线
                        float lineY = lineWidth + y2; // 线的y值
                        bitmapStruct.addWKMetaStruct(new WKLineStruct(null, color, width, style, x1, lineY, x2, lineY));
                    } else if (lineStyle == 4) { // 虚线
                        mDash = new DashPathEffect(new float[]{
                                (int) (10.0F * desity),
                                (int) (10.0F * desity)}, 1);
                    }
                }
                // Style is forced to STROKE here, so the recorded main line is stroked even when
                // the width or style checks above left style null.
                style = Paint.Style.STROKE;
                bitmapStruct.addWKMetaStruct(new WKLineStruct(mDash, color, width, style, x1, y1, x2, y2));

            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Strokes a rectangle outline. A colorIndex of -1 keeps the default opaque white. If the color
     * or width conversion throws, the stroke width falls back to -1 while the geometry already
     * computed is kept. Dash patterns follow the same style numbers as lines, but dots here start
     * at phase 1, and style 3 adds nothing extra.
     */
    static public void onDrawRect(WKGContext gContext, int x, int y, int width, int height,
                                  int colorIndex, int strokeWidth, int strokeStyle) {
        // 矩形
        if (strokeWidth < 0 && strokeStyle == 0) {
            return;
        }
        int left = DensityUtils2.dip2px(mApplicationContext, x + gContext.getLeftOffset());
        int top = DensityUtils2.dip2px(mApplicationContext, y + gContext.getTopOffset());
        int w = DensityUtils2.dip2px(mApplicationContext, width);
        int h = DensityUtils2.dip2px(mApplicationContext, height);
        RectF rec = new RectF();
        rec.left = left;
        rec.top = top;
        rec.right = left + w;
        rec.bottom = top + h;

        DashPathEffect effects = null;
        int color = Color.parseColor("#ffffffff");
        float strokeWidthTemp = -1.0f;
        try {
            if (colorIndex != -1) {// 存在边框
                color = ColorUtils.getColor(mApplicationContext, colorIndex);
            }
            // Skipped only if the color lookup above throws first. In that case the catch sets the
            // -1 width for both the canvas and the recorded paths.
            strokeWidthTemp = DensityUtils2.dip2px(mApplicationContext, strokeWidth);
        } catch (Throwable e) {
            e.printStackTrace();
            strokeWidthTemp = -1.0f;
        }
        if (strokeWidth > 0 && strokeStyle > 0) {
            float desity = GraphicStyle.getFontSizeScale(mApplicationContext);
            if (strokeStyle == 2) { // 点线
                effects = new DashPathEffect(new float[]{
                        (int) (14.0F * desity),
                        (int) (14.0F * desity),
                        (int) (2.0F * desity),
                        (int) (14.0F * desity)}, 1);
            } else if (strokeStyle == 4) { // 虚线
                effects = new DashPathEffect(new float[]{
                        (int) (10.0F * desity),
                        (int) (10.0F * desity)}, 1);
            }
        }
        WKBitmapStruct bitmapStruct = gContext.getBitmapStruct();
        if (bitmapStruct == null) {
            Paint lineStyleDrawPaint = new Paint();
            lineStyleDrawPaint.setAntiAlias(true);
            lineStyleDrawPaint.setStyle(Paint.Style.STROKE);
            lineStyleDrawPaint.setStrokeWidth(strokeWidthTemp);
            lineStyleDrawPaint.setColor(color);
            if (effects != null) {
                lineStyleDrawPaint.setPathEffect(effects);
            }
            // A rounded rect with zero radii draws a plain rectangle outline on the canvas.
            gContext.getCanvas().drawRoundRect(rec, 0, 0, lineStyleDrawPaint);
        } else {
            Paint.Style style = Paint.Style.STROKE;
            // The recorded struct gets the same dash, color, width and RectF as the immediate
            // path, with both radii 0.
            bitmapStruct.addWKMetaStruct(new WKRoundRectStruct(effects, color, strokeWidthTemp, style, rec, 0, 0));
        }
    }

    static public void onDrawRectWithImage(WKGContext gContext, int x, int y, int width, int height
            , int colorIndex, int strokeWidth, int strokeStyle, String imagePath) {
        // 不做处理
    }

    /**
     * Strokes an ellipse inscribed in the converted rectangle. Unlike onDrawRect, there is no
     * default color: a failed color lookup throws inside the try, so nothing is drawn or recorded
     * for that call.
     */
    static public void onDrawEllipse(WKGContext gContext, int x, int y, int width, int height,
                                     int colorIndex, int strokeWidth, int strokeStyle) {
        // 椭圆
        if (strokeWidth < 0 && strokeStyle == 0) {
            return;
        }
        // Same conversion as onDrawRect: the offsets are added in engine units, then the position
        // and size are converted to pixels separately.
        int left = DensityUtils2.dip2px(mApplicationContext, x + gContext.getLeftOffset());
        int top = DensityUtils2.dip2px(mApplicationContext, y + gContext.getTopOffset());
        int w = DensityUtils2.dip2px(mApplicationContext, width);
        int h = DensityUtils2.dip2px(mApplicationContext, height);
        RectF rec = new RectF();
        rec.left = left;
        rec.top = top;
        rec.right = left + w;
        rec.bottom = top + h;
        DashPathEffect effects = null;
        if (strokeWidth > 0 && strokeStyle > 0) {
            float desity = GraphicStyle.getFontSizeScale(mApplicationContext);
            if (strokeStyle == 2) { // 点线
                effects = new DashPathEffect(new float[]{
                        (int) (14.0F * desity),
                        (int) (14.0F * desity),
                        (int) (2.0F * desity),
                        (int) (14.0F * desity)}, 1);
            } else if (strokeStyle == 4) { // 虚线
                effects = new DashPathEffect(new float[]{
                        (int) (10.0F * desity),
                        (int) (10.0F * desity)}, 1);
            }
        }
        // Both branches catch every Exception, so a bad color index only prints a stack trace and
        // the ellipse is skipped.
        WKBitmapStruct bitmapStruct = gContext.getBitmapStruct();
        if (bitmapStruct == null) {
            try {
                Paint lineStyleDrawPaint = new Paint();
                lineStyleDrawPaint.setAntiAlias(true);
                lineStyleDrawPaint.setStyle(Paint.Style.STROKE);
                lineStyleDrawPaint.setStrokeWidth(DensityUtils2.dip2px(mApplicationContext, strokeWidth));
                lineStyleDrawPaint.setColor(ColorUtils.getColor(mApplicationContext, colorIndex));
                if (effects != null) {
                    lineStyleDrawPaint.setPathEffect(effects);
                }
                gContext.getCanvas().drawOval(rec, lineStyleDrawPaint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                float strokeWidthTemp = DensityUtils2.dip2px(mApplicationContext, strokeWidth);
                int color = ColorUtils.getColor(mApplicationContext, colorIndex);
                Paint.Style style = Paint.Style.STROKE;
                bitmapStruct.addWKMetaStruct(new WKOvalStruct(effects, color, strokeWidthTemp, style, rec));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    static public void onDrawEllipseWithImage(WKGContext gContext, int x, int y, int width, int height, int colorIndex,
                                              int strokeWidth, int strokeStyle, String imagePath) {
        // 不做处理
    }

    /**
     * Fills a rectangle and then, when both lineWidth and lineStyle are positive, outlines it
     * through onDrawRect. inset is lineWidth - 1, clamped at 0, and shrinks the fill on every
     * side. For example, x 10, width 100 and lineWidth 3 give inset 2, so the fill starts at 12
     * with width 96, in engine units before conversion.
     */
    static public void onFillRectWithColor(WKGContext gContext, int x, int y, int width,
                                           int height, int lineColor, int lineWidth, int lineStyle,
                                           int colorIndex) {
        // 填充矩阵
        if (lineWidth < 0 && lineStyle == 0) {
            return;
        }
        int color = Color.parseColor("#ffffffff");
        int inset = lineWidth - 1;
        if (inset < 0) {
            inset = 0;
        }
        // These start as the raw engine values. If the conversion below throws, the rectangle is
        // built from them unconverted and without the offsets or inset.
        int left = x;
        int top = y;
        int w = width;
        int h = height;
        try {
            if (colorIndex != -1) {
                color = ColorUtils.getColor(mApplicationContext, colorIndex);
            }
            left = DensityUtils2.dip2px(mApplicationContext, x + inset + gContext.getLeftOffset());
            top = DensityUtils2.dip2px(mApplicationContext, y + inset + gContext.getTopOffset());
            w = DensityUtils2.dip2px(mApplicationContext, width - 2 * inset);
            h = DensityUtils2.dip2px(mApplicationContext, height - 2 * inset);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        RectF rec = new RectF();
        rec.left = left;
        rec.top = top;
        rec.right = left + w;
        rec.bottom = top + h;
        WKBitmapStruct bitmapStruct = gContext.getBitmapStruct();
        if (bitmapStruct == null) {
            Paint fillPaint = new Paint();
            fillPaint.setAntiAlias(true);
            fillPaint.setColor(color);
            gContext.getCanvas().drawRoundRect(rec, 0, 0, fillPaint);
            if (lineWidth > 0 && lineStyle > 0) {
                // onDrawRect receives the already inset engine rectangle and applies the offsets
                // and dp conversion again itself, so both shapes line up in the same pixel space.
                onDrawRect(gContext, x + inset, y + inset, width - 2 * inset, height - 2 * inset, lineColor, lineWidth, lineStyle);
            }
        } else {
            // A width of -1 and a null style are recorded for a fill, as opposed to the stroked
            // structs that onDrawRect records.
            bitmapStruct.addWKMetaStruct(new WKRoundRectStruct(null, color, -1, null, rec, 0, 0));
            if (lineWidth > 0 && lineStyle > 0) {
                onDrawRect(gContext, x + inset, y + inset, width - 2 * inset, height - 2 * inset, lineColor, lineWidth, lineStyle);
            }
        }
    }

    /**
     * Fills an ellipse and optionally outlines it through onDrawEllipse. When lineWidth is below
     * 1, inset is clamped and lineWidth is forced to 0, which also disables the outline. A
     * NumberFormatException from the color lookup keeps opaque white; other exceptions are caught
     * around the draw and record calls.
     */
    static public void onFillEllipseWithColor(WKGContext gContext, int x, int y, int width,
                                              int height, int lineColor, int lineWidth, int lineStyle,
                                              int colorIndex) {
        // 填充椭圆
        if (lineWidth < 0 && lineStyle == 0) {
            return;
        }
        int inset = lineWidth - 1;
        if (inset < 0) {
            inset = 0;
            lineWidth = 0;
        }
        int left = DensityUtils2.dip2px(mApplicationContext, x + inset + gContext.getLeftOffset());
        int top = DensityUtils2.dip2px(mApplicationContext, y + inset + gContext.getTopOffset());
        int w = DensityUtils2.dip2px(mApplicationContext, width - 2 * inset);
        int h = DensityUtils2.dip2px(mApplicationContext, height - 2 * inset);

        RectF rec = new RectF();
        rec.left = left;
        rec.top = top;
        rec.right = left + w;
        rec.bottom = top + h;
        int color = Color.parseColor("#ffffffff");
        try {
            color = ColorUtils.getColor(mApplicationContext, colorIndex);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        WKBitmapStruct bitmapStruct = gContext.getBitmapStruct();
        if (bitmapStruct == null) {
            try {
                Paint fillPaint = new Paint();
                fillPaint.setAntiAlias(true);
                fillPaint.setColor(color);
                gContext.getCanvas().drawOval(rec, fillPaint);
                if (lineWidth > 0 && lineStyle > 0) {
                    onDrawEllipse(gContext, x + inset, y + inset, width - 2 * inset, height - 2 * inset, lineColor, lineWidth, lineStyle);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                bitmapStruct.addWKMetaStruct(new WKOvalStruct(null, color, -1, null, rec));
                if (lineWidth > 0 && lineStyle > 0) {
                    onDrawEllipse(gContext, x + inset, y + inset, width - 2 * inset, height - 2 * inset, lineColor, lineWidth, lineStyle);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Outlines a rectangle with separate corner radii using a GradientDrawable. The incoming order
     * is top-left, bottom-left, top-right, bottom-right. It is rearranged into the x/y pairs that
     * setCornerRadii expects, clockwise from the top-left. The stroke width is passed to setStroke
     * as lineWidth without dp conversion, while the bounds and radii are converted.
     */
    static public void onDrawRoundRect(WKGContext gContext, int x, int y, int width, int height,
                                       int lineColor, int lineWidth, int lineStyle, int topLeftRadius,
                                       int bottomLeftRadius, int topRightRadius,
                                       int bottomRightRadius) {
        // 空心圆角矩形
        if (lineWidth < 0 && lineStyle == 0) {
            return;
        }
        int left;
        int top;
        int w;
        int h;
        int inset = lineWidth - 1;
        if (inset < 0) {
            inset = 0;
        }
        left = DensityUtils2.dip2px(mApplicationContext, x + inset + gContext.getLeftOffset());
        top = DensityUtils2.dip2px(mApplicationContext, y + inset + gContext.getTopOffset());
        w = DensityUtils2.dip2px(mApplicationContext, width - 2 * inset);
        h = DensityUtils2.dip2px(mApplicationContext, height - 2 * inset);

        int topLeftRadiusPx = DensityUtils2.dip2px(mApplicationContext, topLeftRadius);
        int topRightRadiusPx = DensityUtils2.dip2px(mApplicationContext, topRightRadius);
        int bottomLeftRadiusPx = DensityUtils2.dip2px(mApplicationContext, bottomLeftRadius);
        int bottomRightRadiusPx = DensityUtils2.dip2px(mApplicationContext, bottomRightRadius);

        try {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadii(new float[]{
                    topLeftRadiusPx,
                    topLeftRadiusPx,
                    topRightRadiusPx,
                    topRightRadiusPx,
                    bottomRightRadiusPx,
                    bottomRightRadiusPx,
                    bottomLeftRadiusPx,
                    bottomLeftRadiusPx});
            // The bounds use the same inset and offset conversion as the filled shapes, so an
            // outline and a fill built from identical arguments cover the same area.
            gradientDrawable.setBounds(left, top, left + w, top + h);
            // 虚线
            if (lineWidth > 0 && lineStyle > 0) {
                // Style 4 sets equal dash width and gap, 10 times the font-size scale truncated to
                // an int. Any other positive style strokes a solid line.
                if (lineStyle == 4) {
                    int line = (int) (GraphicStyle.getFontSizeScale(mApplicationContext) * 10.0F);
                    gradientDrawable.setStroke(lineWidth, ColorUtils.getColor(mApplicationContext, lineColor),
                            line, line);
                } else {
                    gradientDrawable.setStroke(lineWidth, ColorUtils.getColor(mApplicationContext, lineColor));
                }
            }
            WKBitmapStruct bitmapStruct = gContext.getBitmapStruct();
            if (bitmapStruct == null) {
                gradientDrawable.draw(gContext.getCanvas());
            } else {
                // Recording mode stores the configured drawable itself inside a WKGradientStruct,
                // so it is drawn later with the bounds and stroke set here.
                bitmapStruct.addWKMetaStruct(new WKGradientStruct(gradientDrawable));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static public void onDrawRoundRectWithImage(WKGContext gContext, int x, int y, int width, int height, int lineColor,
                                                int lineWidth, int lineStyle, String imagePath, int topLeftRadius,
                                                int bottomLeftRadius, int topRightRadius, int bottomRightRadius) {
        // 不做处理
    }

    /**
     * Same as onDrawRoundRect, but the drawable is also given a solid fill from colorIndex. Its
     * stroke, if any, is drawn with the fill by the same drawable rather than through a second
     * call. Any exception, including a bad color index, skips the shape entirely.
     */
    static public void onFillRoundRectWithColor(WKGContext gContext, int x, int y, int width, int height,
                                                int lineColor, int lineWidth, int lineStyle, int colorIndex,
                                                int topLeftRadius, int bottomLeftRadius, int topRightRadius,
                                                int bottomRightRadius) {
        // 圆角矩阵
        if (lineWidth < 0 && lineStyle == 0) {
            return;
        }
        int left;
        int top;
        int w;
        int h;
        int inset = lineWidth - 1;
        if (inset < 0) {
            inset = 0;
        }
        left = DensityUtils2.dip2px(mApplicationContext, x + inset + gContext.getLeftOffset());
        top = DensityUtils2.dip2px(mApplicationContext, y + inset + gContext.getTopOffset());
        w = DensityUtils2.dip2px(mApplicationContext, width - 2 * inset);
        h = DensityUtils2.dip2px(mApplicationContext, height - 2 * inset);

        int topLeftRadiusPx = DensityUtils2.dip2px(mApplicationContext, topLeftRadius);
        int topRightRadiusPx = DensityUtils2.dip2px(mApplicationContext, topRightRadius);
        int bottomLeftRadiusPx = DensityUtils2.dip2px(mApplicationContext, bottomLeftRadius);
        int bottomRightRadiusPx = DensityUtils2.dip2px(mApplicationContext, bottomRightRadius);
        try {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadii(new float[]{
                    topLeftRadiusPx,
                    topLeftRadiusPx,
                    topRightRadiusPx,
                    topRightRadiusPx,
                    bottomRightRadiusPx,
                    bottomRightRadiusPx,
                    bottomLeftRadiusPx,
                    bottomLeftRadiusPx});
            gradientDrawable.setBounds(left, top, left + w, top + h);
            // 虚线
            if (lineWidth > 0 && lineStyle > 0) {
                if (lineStyle == 4) {
                    int line = (int) (GraphicStyle.getFontSizeScale(mApplicationContext) * 10.0F);
                    gradientDrawable.setStroke(lineWidth, ColorUtils.getColor(mApplicationContext, lineColor),
                            line, line);
                } else {
                    gradientDrawable.setStroke(lineWidth, ColorUtils.getColor(mApplicationContext, lineColor));
                }
            }
            gradientDrawable.setColor(ColorUtils.getColor(mApplicationContext,
                            colorIndex));
            WKBitmapStruct bitmapStruct = gContext.getBitmapStruct();
            if (bitmapStruct == null) {
                gradientDrawable.draw(gContext.getCanvas());
            } else {
                bitmapStruct.addWKMetaStruct(new WKGradientStruct(gradientDrawable));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws or records text whose top-left is (x, y) in engine units. The baseline is placed at y
     * + fontSize, and positions and size are multiplied by scale. Horizontal text (direction 0)
     * with no kerning, and either one character or charWidth equal to fontSize, is handled as a
     * single run. Otherwise each code point is placed on its own. Any other direction always draws
     * the whole string in one run.
     */
    static public void onDrawNTextInRect(WKGContext gContext, int x, int y, int width, int height,
                                          int kerning, int charWidth, int direction, String text,
                                          String typeFaceStr, int fontSize, boolean isBold,
                                          boolean isItalic, boolean isUnder, int textColor) {
        // 矩形区域绘制文字
        WKBitmapStruct bitmapStruct = gContext.getBitmapStruct();
        if (bitmapStruct == null) {
            Paint rectTextToPathPaint = getDrawNTextInRectPaint(
                    typeFaceStr, fontSize * scale, isBold,
                    isItalic, isUnder, textColor,
                    false);
            if (direction == 0) {
                if (kerning == 0 && (text.length() == 1 || charWidth == fontSize)) {
                    gContext.getCanvas().drawText(text, (float) (x + gContext.getLeftOffset()) * scale, (float) (y + gContext.getTopOffset() + fontSize) * scale, rectTextToPathPaint);
                } else {

                    // Each character advances by charWidth plus kerning / 100, in engine units,
                    // before scaling. For example, charWidth 20 and kerning 150 put the characters
                    // at 0, 21.5 and 43 before the scale is applied.
                    char[] chars = text.toCharArray();
                    float kern = kerning == 0 ? 0 : kerning;
                    float cWidth = charWidth;
                    float startX = (float) (x + gContext.getLeftOffset());
                    float startY = (float) (y + gContext.getTopOffset() + fontSize);
                    float kernWidth = kern / 100;
                    int length = text.length();

                    for (int i = 0; i < length; i++) {
                        // A high surrogate starts a supplementary character. Both chars are drawn
                        // together and i skips the low surrogate, so the advance is applied once
                        // per code point.
                        if (Character.isHighSurrogate(chars[i])) {// UTF
                            // 编码方式，2
                            // char，四个字节
                            gContext.getCanvas().drawText(text, i, i + 2, startX * scale, startY * scale, rectTextToPathPaint);
                            i++;
                        } else {
                            gContext.getCanvas().drawText(text, i, i + 1, startX * scale, startY * scale, rectTextToPathPaint);
                        }

                        startX += kernWidth + cWidth;
                    }
                }
            } else {
                gContext.getCanvas().drawText(text, (float) (x + gContext.getLeftOffset()) * scale,
                        (float) (y + gContext.getTopOffset() + fontSize) * scale,
                        rectTextToPathPaint);
            }

        } else {
            // Recording mode falls back to black when the color lookup throws. The canvas path
            // uses the shared paint instead, which keeps its previous color on a parse failure.
            int color = Color.BLACK;
            try {
                color = ColorUtils.getColor(mApplicationContext, textColor);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            Typeface typeface = TypefaceUtils.getTypeface(typeFaceStr);
            if (direction == 0) {
                if (kerning == 0 && (text.length() == 1 || charWidth == fontSize)) {
                    // Passing -1 for both indices records the whole string, while the
                    // per-character branch records an index range into the same text.
                    WKTextStruct wkTextStruct = new WKTextStruct(typeface, fontSize * scale, isBold, isItalic, isUnder, color);
                    wkTextStruct.setTextInfo(text, -1, -1, (float) (x + gContext.getLeftOffset()) * scale, (float) (y + gContext.getTopOffset() + fontSize) * scale);
                    bitmapStruct.addWKMetaStruct(wkTextStruct);
                } else {
                    char[] chars = text.toCharArray();
                    float startX = (float) (x + gContext.getLeftOffset());
                    float startY = (float) (y + gContext.getTopOffset() + fontSize);
                    float kernWidth = kerning / 100.0F;
                    int length = text.length();

                    for (int i = 0; i < length; i++) {
                        WKTextStruct wkTextStruct = new WKTextStruct(typeface, fontSize * scale, isBold, isItalic, isUnder, color);
                        if (Character.isHighSurrogate(chars[i])) {// UTF
                            // 编码方式，2
                            // char，四个字节
                            wkTextStruct.setTextInfo(text, i, i + 2, startX * scale, startY * scale);
                            i++;
                        } else {
                            wkTextStruct.setTextInfo(text, i, i + 1, startX * scale, startY * scale);
                        }

                        startX += charWidth + kernWidth;
                        bitmapStruct.addWKMetaStruct(wkTextStruct);
                    }
                }
            } else {
                WKTextStruct wkTextStruct = new WKTextStruct(typeface, fontSize * scale, isBold, isItalic, isUnder, color);
                wkTextStruct.setTextInfo(text, -1, -1, (float) (x + gContext.getLeftOffset()) * scale,
                        (float) (y + gContext.getTopOffset() + fontSize) * scale);
                bitmapStruct.addWKMetaStruct(wkTextStruct);
            }
        }
    }

    /**
     * Lays out XReader text whose x, y, kerning and fontSize are all in hundredths of a unit. It
     * builds WKTextStruct entries either as one run or one per code point. When the run overflows
     * maxPixelWidth (also in hundredths), it pulls characters left to fit. Finally it draws them
     * with the shared paint or records them into the bitmap struct.
     */
    static public void onDrawXReaderTextInRect(final WKGContext gContext, int x, int y, int maxPixelWidth,
                                                int height, int rotateDegrees, int kerning, int left, int right,
                                                String text, String typeFaceStr, int fontSize, boolean isBold,
                                                boolean isItalic, boolean isUnder, int colorIndex) {
        WKBitmapStruct bitmapStruct = gContext.getBitmapStruct();
        // Dividing by 100 turns the stored hundredths into engine units. For example, x 12345
        // becomes 123.45 and kerning 250 becomes 2.5.
        float saveX = x * 1.0f / 100, saveY = y * 1.0f / 100, saveKerning = kerning * 1.0f / 100;
        float textSize = fontSize;
        float saveSize = textSize * 1.0f / 100;
        final int length = text.length();
        Paint painter = getDrawNTextInRectPaint(
                typeFaceStr, saveSize * scale, isBold,
                isItalic, isUnder, colorIndex,
                false);
        List<WKTextStruct> wkTextStructs = new ArrayList<WKTextStruct>();
        float needShrinkFactor = 1.0f;
        int color = Color.BLACK;
        Typeface typeface = null;
        if (bitmapStruct != null) {
            // Recording mode scales every position and the text size by screenWidth over the
            // bitmap width. For example, 1080 / 540 gives 2.0. Canvas mode keeps 1.0, and it also
            // keeps the raw fontSize, a null typeface and black in the structs, because there only
            // their positions are used and the painter supplies the style.
            if (screenWidth != 0 && bitmapStruct.getWidth() != 0) {
                needShrinkFactor = screenWidth * 1.0f / bitmapStruct.getWidth();
            }
            try {
                color = ColorUtils.getColor(mApplicationContext, colorIndex);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            textSize = scale * saveSize * needShrinkFactor;
            boolean nonUseTypeface = false;
            if (painter != null) {
                // Integer division is used for this ratio, so the typeface is dropped only when
                // line height over text size is 4 or more. For example, size 40 with descent -
                // ascent of 170 gives 4. The metrics come from the painter at saveSize * scale,
                // while intTextSize also includes the shrink factor.
                Paint.FontMetricsInt fontMetricsInt = painter.getFontMetricsInt();
                int intTextSize = (int) textSize;
                if (fontMetricsInt != null &&
                        (((fontMetricsInt.descent - fontMetricsInt.ascent) / intTextSize > 3) || (fontMetricsInt.bottom - fontMetricsInt.top) / intTextSize > 3)) {
                    nonUseTypeface = true;
                }
            }

            if (nonUseTypeface) {
                typeface = null;
            } else {
                typeface = TypefaceUtils.getTypeface(typeFaceStr);
            }
        }
        float needMeasureTextWidth;
        // The single-run path is taken for zero or one character, or when there is no kerning and
        // the measured width in pixels, times 100, fits maxPixelWidth * scale. For example, 250 px
        // measured, maxPixelWidth 30000 and scale 1 give 25000 <= 30000, so one struct is built.
        if (length <= 1 || (kerning == 0 &&
                painter != null && painter.measureText(text) * 100 <= maxPixelWidth * scale)) {
            WKTextStruct wkTextStruct = new WKTextStruct(typeface, textSize, isBold,
                    isItalic, isUnder, color);
            float rectX = saveX + gContext.getLeftOffset();
            float rectY = (saveY + gContext.getTopOffset() + saveSize) * scale;
            // The single run still gets the kerning offset once, added to its start in pixels, and
            // the shrink factor is applied after both are scaled.
            float textX = (rectX * scale + saveKerning * scale) * needShrinkFactor;
            float textY = rectY * needShrinkFactor;
            wkTextStruct.setTextInfo(text, -1, -1, textX, textY);
            if (rotateDegrees > 0) {
                wkTextStruct.setRotateInfo(rotateDegrees, textX, textY);
            }
            wkTextStructs.add(wkTextStruct);
            // Setting the measured width to the limit makes textOverWidth zero, so a single run is
            // never pulled in by the loop below.
            needMeasureTextWidth = maxPixelWidth * scale;//文字宽度
        } else {
            char charOne[];
            charOne = text.toCharArray();
            // rectX holds the pixel position of the current character. Each step adds the previous
            // character's measured width and one kerning step, so even the first character is
            // shifted right by the kerning. If the painter is null, the width stays 0 and
            // characters advance by kerning alone.
            float rectX = (gContext.getLeftOffset() + saveX) * scale;
            float rectY = (saveY + gContext.getTopOffset() + saveSize) * scale;
            float textWidth = 0;
            for (int i = 0; i < length; i++) {
                WKTextStruct wkTextStruct = new WKTextStruct(typeface, textSize, isBold, isItalic, isUnder, color);
                String tempStr = null;
                rectX = rectX + textWidth + scale * saveKerning;
                if (Character.isHighSurrogate(charOne[i])) {// UTF 编码方式，2 char，四个字节
                    tempStr = text.substring(i, i + 2);
                    i++;
                } else {
                    tempStr = text.substring(i, i + 1);
                }
                float textX = rectX * needShrinkFactor;
                float textY = rectY * needShrinkFactor;
                wkTextStruct.setTextInfo(tempStr, -1, -1, textX, textY);
                if (rotateDegrees > 0) {
                    wkTextStruct.setRotateInfo(rotateDegrees, textX, textY);
                }
                if (painter != null) {
                    textWidth = painter.measureText(tempStr);
                }
                wkTextStruct.setCharWidth(textWidth);
                wkTextStructs.add(wkTextStruct);
            }
            // Total run width in pixels from the start of the text to the end of the last
            // character. It is multiplied by 100 so it can be compared with maxPixelWidth * scale,
            // which is also in hundredths.
            needMeasureTextWidth = rectX + textWidth - (saveX + gContext.getLeftOffset()) * scale;//文字宽度
            needMeasureTextWidth = needMeasureTextWidth * 100;// 与kerning一样单位
        }
        float textOverWidth = needMeasureTextWidth - maxPixelWidth * scale;
        // Characters are pulled together only when there are at least two structs and the overflow
        // reaches left / 4, computed in integer arithmetic. With left 0, any non-negative overflow
        // qualifies. Otherwise the structs are drawn or recorded where they were placed.
        if (wkTextStructs.size() > 1 && textOverWidth >= left / 4) { // 文字长度大于一行，并且存在调整则进行字符拆分
            float needShrinkAdd = 0.0f;
            for (int i = 0; i < wkTextStructs.size(); i++) {
                // Side bearings are scaled by the shrink factor and added up only on the inner
                // sides: the left space of every character except the first and the right space of
                // every one except the last. The outer edges of the run keep their spacing.
                TextGlyph textGlyph = getTextGlyph(painter, wkTextStructs.get(i).getTextContent(), wkTextStructs.get(i).getCharWidth());
                wkTextStructs.get(i).setGlyphInfo(textGlyph.getLeftSpace() * needShrinkFactor, textGlyph.getRightSpace() * needShrinkFactor);
                if (i != 0) {
                    needShrinkAdd = needShrinkAdd + wkTextStructs.get(i).getLeftSpace();
                }
                if (i != wkTextStructs.size() - 1) {
                    needShrinkAdd = needShrinkAdd + wkTextStructs.get(i).getRightSpace();
                }
            }
            // Shift added per gap: the overflow converted back to engine units, plus a quarter of
            // the font size, minus the inner bearings, spread over n - 1 gaps. For example,
            // overflow 3000 at scale 1, saveSize 16 and bearings 10 give (30 + 4 - 10) / 4 = 6
            // over five characters.
            float needShrink = (textOverWidth * 1.0f / 100 / scale + saveSize / 4.0f - needShrinkAdd)
                    / (wkTextStructs.size() - 1);
            Canvas canvas = gContext.getCanvas();
            float needShrinkSet = 0.0f;
            // needShrinkSet accumulates left shifts. Character i moves left by i times needShrink
            // plus every inner bearing up to its own left side. Its right bearing is added only
            // after it is placed, so it affects the next character, not this one.
            for (int i = 0; i < wkTextStructs.size(); i++) {
                WKTextStruct wkTextStruct = wkTextStructs.get(i);
                if (i != 0) {
                    needShrinkSet = needShrinkSet + needShrink + wkTextStruct.getLeftSpace();
                }
                if (bitmapStruct == null) {//canvas 绘制
                    if (wkTextStruct.getRotateDegrees() > 0) {
                        canvas.save();
                        // The rotation pivot is moved along with the shifted x, so rotated
                        // characters still turn about their own new origin.
                        canvas.rotate(wkTextStruct.getRotateDegrees(), wkTextStruct.getTextX() - needShrinkSet, wkTextStruct.getTextY());
                    }
                    canvas.drawText(wkTextStruct.getTextContent(), wkTextStruct.getTextX() - needShrinkSet,
                            wkTextStruct.getTextY(), painter);
                    if (wkTextStruct.getRotateDegrees() > 0) {
                        canvas.restore();
                    }
                } else {
                    // The recorded struct keeps its shifted x, so replaying the bitmap struct
                    // reproduces the tightened spacing without computing it again.
                    wkTextStruct.reSetTextX(wkTextStruct.getTextX() - needShrinkSet);
                    bitmapStruct.addWKMetaStruct(wkTextStruct);
                }
                needShrinkSet = needShrinkSet + wkTextStruct.getRightSpace();
            }
        } else {
            if (bitmapStruct == null) {
                Canvas canvas = gContext.getCanvas();
                for (int i = 0; i < wkTextStructs.size(); i++) {
                    WKTextStruct wkTextStruct = wkTextStructs.get(i);
                    if (wkTextStruct.getRotateDegrees() > 0) {
                        canvas.save();
                        canvas.rotate(wkTextStruct.getRotateDegrees(), wkTextStruct.getTextX(), wkTextStruct.getTextY());
                    }
                    canvas.drawText(wkTextStruct.getTextContent(), wkTextStruct.getTextX(), wkTextStruct.getTextY(), painter);
                    if (wkTextStruct.getRotateDegrees() > 0) {
                        canvas.restore();
                    }
                }
            } else {
                for (int i = 0; i < wkTextStructs.size(); i++) {
                    bitmapStruct.addWKMetaStruct(wkTextStructs.get(i));
                }
            }
        }
        return;
    }

    /**
     * Reports that a normal page finished rendering. The element count goes under key 10552, while
     * the two XReader variants below use 10497, so handlers must read the key that matches the
     * type tag.
     */
    static public void onFinishPageRender(final int engineId, final int pageIndex, final int elementCount) {
        // 结束渲染函数
        mEventDispatcher.dispatchEvent(10110,
                MessageBuilder.obtain().put(10090, engineId)
                        .put(10170, TYPE_FINISH_PAGE_RENDER)
                        .put(10552, elementCount)
                        .put(10020, pageIndex).build());
    }

    static public void onFinishXReaderPageRender(final int engineId, final int pageIndex, final int elementCount) {
        // 结束渲染函数
        mEventDispatcher.dispatchEvent(10110,
                MessageBuilder.obtain().put(10090, engineId)
                        .put(10170, TYPE_FINISH_XREADER_PAGE_RENDER)
                        .put(10497, elementCount)
                        .put(10020, pageIndex).build());
    }

    /**
     * Sent with the same event id and layout as onFinishXReaderPageRender. Only the type tag tells
     * a handler whether object rendering is starting or the page is done.
     */
    static public void onBeginXReaderPageObjectRender(final int engineId, final int pageIndex,
                                                       final int elementCount) {
        mEventDispatcher.dispatchEvent(10110,
                MessageBuilder.obtain().put(10090, engineId)
                        .put(10170, TYPE_BEGIN_XREADER_PAGE_OBJECT_RENDER)
                        .put(10497, elementCount)
                        .put(10020, pageIndex).build());
    }

    /**
     * Sent under its own event id with only the engine id and page index, and no type tag, unlike
     * the other render notices.
     */
    static public void onDealBlankPageRender(final int engineId, final int pageIndex) {
        mEventDispatcher.dispatchEvent(10170,
                MessageBuilder.obtain().put(10090, engineId)
                        .put(10020, pageIndex).build());
    }

    /**
     * Registers a handler for one engine id on the shared dispatcher. This must follow a
     * successful init, because the dispatcher only exists after that.
     */
    static public void addEventHandler(int engineId, EventHandler2 handler) {
        mEventDispatcher.addEventHandler(engineId, handler);
    }

    /**
     * Only the context is cleared. initCompleted stays TRUE and the dispatcher is kept, so a later
     * init returns straight away without storing a new context.
     */
    static public void free() {
        mApplicationContext = null;
    }

    static public Boolean getInitCompleted() {
        return initCompleted;
    }

    /**
     * Each native declaration resolves against the library that loadWKGDI loaded. Calling any of
     * them before that succeeds throws UnsatisfiedLinkError. init calls this one once, right after
     * loading.
     */
    static native public void initNative();

    static native public int createXReaderEngine(int engineId, int deviceType, int pageWidth);

    static native public int createXReaderRetrievalEngine(int engineId);

    static native public int createLayoutEngine(int engineId, boolean isVertical,
                                                int width, int lineHeight, int paraGap, int paraIndent,
                                                int charGap, int lineGap, float lineGapScale, int __unused__, int multiColumn,
                                                int columnWidth, int columnGap, int __unused2__2, int reservedValue, boolean attached,
                                                String cssBoxPath, String intalerFontPath, String keyFontPath, String PublicFontPath,
                                                int sw, int isChiTran);

    static native public void freeLayoutEngine(int engineIdentify, boolean attached);

    static native public int createRetrievalEngine(int engineIdentify);

    static native public boolean engineStartOtherRendering(int engineIdentify, int index,
                                                           WKGContext gcontext, int pageType, int textRotate);

    static native public boolean engineStartRendering(int engineIdentify, int index,
                                                      WKGContext gcontext, int pageType, int textRotate);

    static native public boolean engineStartTextRendering(int engineIdentify, int index,
                                                          WKGContext gcontext, int pageType, int textRotate);

    static native public boolean engineStartShareRendering(int engineIdentify, WKGContext gcontext,
                                                           int bgColor, int imgshareFlag);

    static native public void engineStartRetrieval(int engineIdentify, String finalPath, int type, String keyWord);

    static native public void engineStartPagingWithFileIndex(int engineIdentify, String filePath,
                                                             int type, int width, boolean isTxtFile, int stylePattern, int specialType);

    static native public boolean engineStartTextTrigger(int engineIdentify, int index);

    static native public boolean engineStartXReaderTextTrigger(int engineIdentify, int index);

    static native public boolean engineStartXReaderOtherRendering(int engineIdentify, int index,
                                                                    WKGContext gcontext);

    static native public boolean engineStartXReaderRendering(int engineIdentify, int index,
                                                               WKGContext gcontext);

    static native public boolean engineStartXReaderTextRendering(int engineIdentify, int index,
                                                                   WKGContext gcontext);

    static public native void engineStartViewportRendering(int engineIdentify, int scale,
                                                           WKGContext gcontext, boolean mStartRetrival, int startIndex, int startPara, int startWord,
                                                           int startChar, int endIndex, int endPara, int endWord, int endChar);

    static native public void engineStartXReaderNoteWithPoint(int identify, int point1,
                                                               int point2, int pageWidth, int defaultRotate);

    static native public void engineStartSelectWithPoint(int identify, int point1, int point2,
                                                         int pageWidth, boolean isLeft, boolean isXReader);

    static native public void engineStartSelectWithOffsetInfo(int engineIdentify, int pageIndex, int selectType,
                                                              int beginFileIndex, int beginOffset, int endOffset);

    static native public void engineStartXReaderSelectWithPoint(int engineIdentify, int point1, int point2,
                                                            int pageWidth, boolean isLeft);

    static native public void engineEndSelect(int identify, int pageIndex);

    static native public void engineEndXReaderSelect(int identify, int xReaderPageIndex);

    static native public boolean engineDrawRetrieval(int identify, int index, int point1,
                                                     int point2, int pageWidth, int paintColor, int retrivalMode, int defaultRotate);

    static native public boolean engineDrawXReaderRetrieval(int identify, int index, int point1,
                                                                int point2, int pageWidth, int paintColor, int retrivalMode, int defaultRotate);

    static native public int engineGetCatalogOffset(int pEngineIdentify, int catalogIndex, int pPositionFileIndex, int pPositionParaIndex, int pPositionWordIndex, int pPositionLetterIndex, int previewLen, int isHasLoadEveBook, boolean isReflow);

    static native public int engineGetPageIndexWithPosition(int engineIdentify, int newPagerIndex, int beginIndex, int chapterCount);

    static native public String engineGetSelectionContent(int engineIdentify);

    static native public String engineGetXReaderSelectionContent(int engineIdentify);

    static native public WKPosition engineGetPositionWithPageIndex(int engineIdentify, int index);

    static native public WKPosition engineGetEndPositionWithPageIndex(int engineIdentify,
                                                                      int index);

    static native public String engineGetPageLDF(int engineIdentify, int index);

    static native public int engineGetLdfPageHeight(int engineIdentify, int index);

    static native public int engineGetPageLineCount(int engineIdentify, int index);

    static native public int engineGetPageFileIndex(int engineIdentify, int index);

    static native public int engineGetPageEndFileIndex(int engineIdentify, int index);

    static native public String engineGetPageContent(int engineIdentify, int index);

    static native public String[] engineGetXReaderPageFontList(int engineIdentify, int index);

    static native public int[] engineGetXReaderPageRectInfo(int engineIdentify, int index);

    static native public WKIdeaInfo engineGetIdeaInfo(int engineIdentify, int pageIndex, int[] rects, int pageType);

    static native public String engineGetAnnotationDrawParam(int engineIdentify);

    static native public void initBookDetailInfo(int engineIdentify, String author, String bookTitle);

    static native public void engineSetFileCount(int engineIdentify, int fileCount);

    static native public void engineStartNoteWithPoint(int engineIdentify, int index,
                                                       int xPos, int yPos, int pageType);

    static native public void engineChangeNoteTail(int engineIdentify, int index,
                                                   int xPos, int yPos);

    static native public void engineChangeXReaderNoteHead(int engineIdentify, int index,
                                                           int xPos, int yPos);

    static native public void engineChangeXReaderNoteTail(int engineIdentify, int index,
                                                           int xPos, int yPos);

    static native public void engineChangeHasCustomStr(int engineIdentify, boolean hasString,
                                                       int type, int pageIndex);

    static native public void engineChangeSelectHead(int engineIdentify, int index,
                                                     int pageType, int xPos);

    static native public void engineChangeXReaderSelectHead(int engineIdentify, int index,
                                                         int pageType, int xPos);

    static native public void engineChangeSelectTail(int engineIdentify, int index,
                                                     int pageType, int xPos);

    static native public void engineChangeXReaderSelectTail(int engineIdentify, int index,
                                                         int pageType, int xPos);

    static native public void engineEndNote(int engineIdentify, int index, boolean isSuccess);

    static native public void engineDeleteNote(int engineIdentify, int index, int pageType);

    static native public void engineCreateNoteFromSelect(int enginIdentify, int insertType,
                                                         boolean isSuccess);

    /**
     * The C-style array brackets after the parameter list make the return type int[], the same as
     * writing int[] before the name.
     */
    static native public int getPageFrame(int engineIdentify, int index)[];

    static native public WKSelectSentenceInfo engineSelectSentence(int engineIdentify, boolean isSentence);

    static native public WKBookmark engineGetBookmarkWithPageIndex(int engineIdentify,
                                                                    String title, int index);

    static native public WKBookmark engineGetXReaderBookmarkWithPageIndex(int engineIdentify,
                                                                             String title, int index, int offset);

    static native public void engineFinishAllFilesLayouting(int engineIdentify);

    static native public int engineGetShareImageHeight(int identify);

    static native public void engineCancelAllTask(int identify);

    static native public void engineCancelXReaderAllTask(int identify);

    static native public void engineCancelRetrieval(int engineIdentify);

    static native public void engineReInit(int identify);

    static native public void engineReSetWidthHeight(int identify, int width, int height);

    static native public void engineReInitXReader(int identify);

    static native public void engineReInitRetrieval(int identify);

    static native public WKLayoutCoreSwap engineReadXReaderCacheFile(int identity,
                                                                       String cachePath, int pageIndex, int specialType, int verticalType, int height, int width, int offset);

    static native public WKLayoutCoreSwap engineReadLDFCacheFile(int identity,
                                                                  String cachePath, int pageIndex);

    static native public WKLayoutCoreSwap engineReadLDFCacheFileForSpecialVector(int identity,
                                                                                  String cachePath, int pageIndex, boolean isSpecialVector);

    static native public boolean engineScreenInLDFSwap(int identity, int pageIndex);

    static native public boolean engineScreenInXReaderLDFSwap(int identity, int pageIndex);

    static native public boolean engineLightEngineDrawPage(int identify, WKGContext gcontext, int pageIndex, int specialType);

    static native public void engineSetCssStyle(int identity, String cssPath);

    static native public void engineSetDefineStyle(int identity, String cssPath);

    static native public void engineSetGeneralStyle(int identity, String generalStylePath);

    static native public void engineSetThemeStyle(int identity, String themeStylePath,
                                                  int textColor, int bgColor, int bgColorReading, int textSelectionColor, int banInfo);

    static native public void engineAddPageNotationsFromDB(int engineIdentify, int pageIndex, int bindNotationCount, int pageType,
                                                           int[] position, int[] visibleLine, boolean[] isSigleLine);

    static native public void engineStartRenderingNote(int engineIdentify, int pageIndex);

    static native public void engineForceLdfOutput(int engineIdentify);

    static native public void engineStartLayoutingWithFileIndex(int engineIdentify, String contentPath, int contentType,
                                                                int pageType, boolean onScroll, int charWidth, int paraIndentWord);

    static native public void engineStartLayoutingWithBookmark(int identity, String contentPath, int contentType,
                                                               int charWidth, int lineHeigth, int paraGap, int leftMargin, boolean pageType,
                                                               int isEpub, int isLast);

    /*********************************************************/
    // C回调Java call

    static public int onGetFontHeight(int type, String content, String typeFaceStr,
                                      boolean isBold, boolean isItalic) {
        // Maps the style flags to a code: 0 plain, 1 bold, 2 italic, 3 both. It measures the
        // content at a fixed size of 30 through TextMeasure. Measuring at one fixed size gives the
        // native caller results in a single consistent scale.
        int fontSign = 0;
        if (isBold && isItalic) {
            fontSign = 3;
        } else if (isBold) {
            fontSign = 1;
        } else if (isItalic) {
            fontSign = 2;
        }
        int size = 30;
        TextMeasure textMeasure = TextMeasure.obtain(content, fontSign, size, typeFaceStr);
        return textMeasure.getFontHeight();
    }

    /**
     * Uses the same style code and fixed size 30 as onGetFontHeight, but calls the static width
     * measurement instead of building a TextMeasure object.
     */
    static public int onGetFontWidth(int type, String content, String typeFaceStr,
                                     boolean isBold, boolean isItalic) {
        int fontSign = 0;
        if (isBold && isItalic) {
            fontSign = 3;
        } else if (isBold) {
            fontSign = 1;
        } else if (isItalic) {
            fontSign = 2;
        }
        int size = 30;
        return TextMeasure.getFontWidth(content, fontSign, size, typeFaceStr);
    }

    /**
     * Returns TextMeasure's glyph info array for the content, with the same style code and fixed
     * size 30 as the height and width callbacks.
     */
    static public int[] onGetGlyphInfo(int type, String content, String typeFaceStr,
                                       boolean isBold, boolean isItalic) {
        int fontSign = 0;
        if (isBold && isItalic) {
            fontSign = 3;
        } else if (isBold) {
            fontSign = 1;
        } else if (isItalic) {
            fontSign = 2;
        }
        int size = 30;
        TextMeasure textMeasure = TextMeasure.obtain(content, fontSign, size, typeFaceStr);
        return textMeasure.getGlyphInfo();
    }

    /**
     * Factories such as this one simply wrap constructors, so the native side can get Java result
     * objects by calling a static method instead of building them field by field.
     */
    static public WKLayoutCoreSwap onCreateWKLayoutCoreSwap(final int offset, final int pageIndex) {
        WKLayoutCoreSwap wkLayoutCoreSwap = new WKLayoutCoreSwap(offset, pageIndex);
        return wkLayoutCoreSwap;
    }

    static public WKBookmark onCreateWKBookmark(final String content, final int fileIndex, final int paraIndex, final int WordIndex, final String path) {
        WKBookmark wkBookmark = new WKBookmark(content, fileIndex, paraIndex, WordIndex, path);
        return wkBookmark;
    }

    /**
     * Copies each argument into the public fields of a new WKIdeaInfo. The rects array is stored
     * by reference, not copied, so the result shares it with the caller.
     */
    static public WKIdeaInfo onCreateWKIdeaInfo(final int screen_index, final int rects[][],
                                                 final int tag, final boolean have_str, final String select_string,
                                                 final int begin_file_index, final int begin_para_index, final int begin_word_index, final int begin_char_index,
                                                 final int end_file_index, final int end_para_index, final int end_word_index, final int end_char_index) {
        WKIdeaInfo wkIdeaInfo = new WKIdeaInfo();
        wkIdeaInfo._tag = tag;
        wkIdeaInfo._screen_index = screen_index;
        wkIdeaInfo._rects = rects;
        wkIdeaInfo._have_str = have_str;
        wkIdeaInfo._select_string = select_string;
        wkIdeaInfo._begin_file_index = begin_file_index;
        wkIdeaInfo._begin_para_index = begin_para_index;
        wkIdeaInfo._begin_word_index = begin_word_index;
        wkIdeaInfo._begin_char_index = begin_char_index;
        wkIdeaInfo._end_file_index = end_file_index;
        wkIdeaInfo._end_para_index = end_para_index;
        wkIdeaInfo._end_word_index = end_word_index;
        wkIdeaInfo._end_char_index = end_char_index;
        return wkIdeaInfo;
    }

    static public WKPosition onCreateWKPosition(final int fileIndex, final int paraIndex, final int wordIndex) {
        WKPosition wkPosition = new WKPosition(fileIndex, paraIndex, wordIndex);
        return wkPosition;
    }

    static public WKSelectSentenceInfo onCreateWKSelectSentenceInfo(final boolean can_forward, final boolean can_backward) {
        WKSelectSentenceInfo wkSelectSentenceInfo = new WKSelectSentenceInfo(can_forward, can_backward);
        return wkSelectSentenceInfo;
    }

    /**
     * Places an annotation icon. With sizeType "DEFAULT", the icon size goes through
     * TypefaceUtils.getScaledSize, and top moves down by the absolute difference between the two
     * sizes: icon 20 scaled to 26 puts it at y + 6. Any other sizeType bottom-aligns the icon in
     * the line: y 100, lineHeight 40 and icon 16 give top 124.
     */
    static public void onBindAnnotationView(final int engineId, final int pageIndex, final int x, final int y,
                                            final int width, final int lineHeight, final int annotationIndex,
                                            final int iconSize, final String content, final String annotationId,
                                            final String sizeType) {
        int top;
        int size;
        if (sizeType.equals("DEFAULT")) {
            size = TypefaceUtils.getScaledSize(mApplicationContext, iconSize);
            top = y + (iconSize < size ? size - iconSize : iconSize - size);
        } else {
            size = iconSize;
            top = lineHeight - iconSize + y;
        }
        // The same two-way choice appears in every binding callback below. If the page's resource
        // list exists, a struct is appended to it. Otherwise the same values are sent as a 10110
        // message whose key 10170 carries the resource type.
        WKResourceList resourceList = getResourceList(pageIndex);
        if (resourceList != null) {
            resourceList.addWKResourceStruct(new WKRAnnotationStruct(x, top, width, size, annotationIndex,
                    annotationId, content));
        } else {
            mEventDispatcher.dispatchEvent(10110,
                    MessageBuilder.obtain().put(10090, engineId)
                            .put(10020, pageIndex)
                            .put(10120, x)
                            .put(10130, top)
                            .put(10140, width)
                            .put(10150, size)
                            .put(10460, annotationIndex)
                            .put(10170, TYPE_RESOURCE_ANNOTATION)
                            .put(10470, annotationId)
                            .put(10180, content).build());
        }
    }

    /**
     * Binds an audio element's rectangle, index and path. The fallback message uses the same x, y,
     * width, height, index and path keys as the button, table button and video messages.
     */
    static public void onBindAudioView(final int engineId, final int pageIndex, final int index, final int x,
                                       final int y, final int width, final int height, final String path) {
        WKResourceList resourceList = getResourceList(pageIndex);
        if (resourceList != null) {
            resourceList.addWKResourceStruct(new WKRAudioStruct(x, y, width, height, index, path));
        } else {
            mEventDispatcher.dispatchEvent(10110,
                    MessageBuilder.obtain().put(10090, engineId)
                            .put(10020, pageIndex)
                            .put(10120, x)
                            .put(10130, y)
                            .put(10140, width)
                            .put(10150, height)
                            .put(10160, index)
                            .put(10170, TYPE_RESOURCE_AUDIO)
                            .put(10180, path).build());
        }
    }

    /**
     * Binds a button's rectangle, index and path, using the shared page-resource-or-message
     * pattern.
     */
    static public void onBindButtonView(final int engineId, final int pageIndex, final int index, final int x,
                                        final int y, final int width, final int height, final String path) {
        WKResourceList resourceList = getResourceList(pageIndex);
        if (resourceList != null) {
            resourceList.addWKResourceStruct(new WKRButtonStruct(x, y, width, height, index, path));
        } else {
            mEventDispatcher.dispatchEvent(10110,
                    MessageBuilder.obtain().put(10090, engineId)
                            .put(10020, pageIndex)
                            .put(10120, x)
                            .put(10130, y)
                            .put(10140, width)
                            .put(10150, height)
                            .put(10160, index)
                            .put(10170, TYPE_RESOURCE_BUTTON)
                            .put(10180, path).build());
        }
    }

    /**
     * Binds a button that carries a second rectangle, codeX to codeHeight, plus a tag. In the
     * message these go under their own keys, beside the shared rectangle keys.
     */
    static public void onBindCodeButtonView(final int engineId, final int pageIndex, final int index, final int x,
                                            final int y, final int width, final int height, final int codeX,
                                            final int codeY, final int codeWidth, final int codeHeight,
                                            final int tag, final String path) {
        WKResourceList resourceList = getResourceList(pageIndex);
        if (resourceList != null) {
            resourceList.addWKResourceStruct(new WKRCodeButtonStruct(x, y, width, height, codeX, codeY, codeWidth,
                    codeHeight, index, tag, path));
        } else {
            mEventDispatcher.dispatchEvent(10110,
                    MessageBuilder.obtain().put(10090, engineId)
                            .put(10020, pageIndex)
                            .put(10120, x)
                            .put(10130, y)
                            .put(10140, width)
                            .put(10150, height)
                            .put(10330, codeX)
                            .put(10340, codeY)
                            .put(10350, codeWidth)
                            .put(10360, codeHeight)
                            .put(10160, index)
                            .put(10370, tag)
                            .put(10170, TYPE_RESOURCE_CODEBUTTON)
                            .put(10180, path).build());
        }
    }

    /**
     * Binds a cover flag and path for the page. There is no geometry, so the message carries only
     * the path, the flag and the type tag.
     */
    static public void onBindCoverPage(final int engineId, final int pageIndex, final boolean isCover,
                                       final String path) {
        WKResourceList resourceList = getResourceList(pageIndex);
        if (resourceList != null) {
            resourceList.addWKResourceStruct(new WKRCoverStruct(path, isCover));
        } else {
            mEventDispatcher.dispatchEvent(10110,
                    MessageBuilder.obtain().put(10090, engineId)
                            .put(10020, pageIndex)
                            .put(10180, path)
                            .put(10170, TYPE_RESOURCE_COVERPAGE)
                            .put(10380, isCover).build());
        }
    }

    /**
     * Records whether the page is shown full screen. The flag uses key 10380, the same key the
     * cover page message uses for isCover.
     */
    static public void onBindFullViewState(final int engineId, final int pageIndex, final boolean isFullScreen) {
        WKResourceList resourceList = getResourceList(pageIndex);
        if (resourceList != null) {
            resourceList.addWKResourceStruct(new WKRFullScreenStruct(isFullScreen));
        } else {
            mEventDispatcher.dispatchEvent(10110,
                    MessageBuilder.obtain().put(10090, engineId)
                            .put(10020, pageIndex)
                            .put(10170, TYPE_RESOURCE_FULLSCREEN)
                            .put(10380, isFullScreen).build());
        }
    }

    /**
     * Binds a gallery rectangle and path. The gallery index goes under its own key, 10190, rather
     * than the 10160 index key used by most other resources.
     */
    static public void onBindGalleryView(final int engineId, final int pageIndex, final int x, final int y,
                                         final int width, final int height, final int galleryIndex,
                                         final String path) {
        WKResourceList resourceList = getResourceList(pageIndex);
        if (resourceList != null) {
            resourceList.addWKResourceStruct(new WKRGalleryStruct(x, y, width, height, galleryIndex, path));
        } else {
            mEventDispatcher.dispatchEvent(10110,
                    MessageBuilder.obtain().put(10090, engineId)
                            .put(10020, pageIndex)
                            .put(10120, x)
                            .put(10130, y)
                            .put(10140, width)
                            .put(10150, height)
                            .put(10190, galleryIndex)
                            .put(10170, TYPE_RESOURCE_GALLERY)
                            .put(10180, path).build());
        }
    }

    /**
     * Binds a link area together with its target position as file, paragraph and word indexes. In
     * the message these go under keys 10111, 10112 and 10113.
     */
    static public void onBindHrefView(final int engineId, final int pageIndex, final int index, final int x,
                                      final int y, final int width, final int height, final int tag,
                                      final int linkFileIndex, final int linkParaIndex, final int linkWordIndex,
                                      final String path) {
        WKResourceList resourceList = getResourceList(pageIndex);
        if (resourceList != null) {
            resourceList.addWKResourceStruct(new WKRHrefStruct(x, y, width, height, index, tag, linkFileIndex,
                    linkParaIndex, linkWordIndex, path));
        } else {
            mEventDispatcher.dispatchEvent(10110,
                    MessageBuilder.obtain().put(10090, engineId)
                            .put(10020, pageIndex)
                            .put(10120, x)
                            .put(10130, y)
                            .put(10140, width)
                            .put(10150, height)
                            .put(10160, index)
                            .put(10370, tag)
                            .put(10111, linkFileIndex)
                            .put(10112, linkParaIndex)
                            .put(10113, linkWordIndex)
                            .put(10170, TYPE_RESOURCE_HREF)
                            .put(10180, path).build());
        }
    }

    /**
     * Binds an image with its type and layout type. The struct constructor takes the index, type
     * and layout type before the rectangle, unlike the other resource structs, which put the
     * rectangle first.
     */
    static public void onBindImageView(final int engineId, final int pageIndex, final int index,
                                       final int imageType, final int x, final int y, final int width,
                                       final int height, final int layoutType, final String path) {
        WKResourceList resourceList = getResourceList(pageIndex);
        if (resourceList != null) {
            resourceList.addWKResourceStruct(new WKRImageStruct(index, imageType, layoutType, x, y, width, height,
                    path));
        } else {
            mEventDispatcher.dispatchEvent(10110,
                    MessageBuilder.obtain().put(10090, engineId)
                            .put(10020, pageIndex)
                            .put(10160, index)
                            .put(10151, imageType)
                            .put(10120, x)
                            .put(10130, y)
                            .put(10140, width)
                            .put(10150, height)
                            .put(10490, layoutType)
                            .put(10170, TYPE_RESOURCE_IMAGE)
                            .put(10180, path).build());
        }
    }

    /**
     * Binds line-mark points for a note. The points array is passed on by reference in both paths,
     * and haveStr goes under key 101591 in the message.
     */
    static public void onBindLinemarkPoint(final int engineId, final int[] points, final int pageIndex,
                                           final int y, final int height, final int noteIndex,
                                           final boolean haveStr, final String content) {
        WKResourceList resourceList = getResourceList(pageIndex);
        if (resourceList != null) {
            resourceList.addWKResourceStruct(new WKRLineMarkStruct(points, noteIndex, y, height, haveStr, content));
        } else {
            mEventDispatcher.dispatchEvent(10110,
                    MessageBuilder.obtain().put(10090, engineId)
                            .put(10170, TYPE_BIND_LINEMARK_POINT_VIEW)
                            .put(10156, points)
                            .put(10020, pageIndex)
                            .put(10111, noteIndex)
                            .put(101591, haveStr)
                            .put(10155, content)
                            .put(10130, y)
                            .put(10150, height).build());
        }
    }

    /**
     * Records the page type and file index for a normal page. onBindXReaderPageTypeState uses the
     * same keys with the XReader tag.
     */
    static public void onBindPageTypeState(final int engineId, final int pageType, final int pageIndex,
                                           final int fileIndex) {
        WKResourceList resourceList = getResourceList(pageIndex);
        if (resourceList != null) {
            resourceList.addWKResourceStruct(new WKRPageTypeStruct(fileIndex, pageType));
        } else {
            mEventDispatcher.dispatchEvent(10110,
                    MessageBuilder.obtain().put(10090, engineId)
                            .put(10020, pageIndex)
                            .put(10170, TYPE_RESOURCE_PAGETYPE)
                            .put(10160, fileIndex)
                            .put(10500, pageType).build());
        }
    }

    /**
     * Binds a table button using the same fields and message keys as onBindButtonView; only the
     * struct class and the type tag differ.
     */
    static public void onBindTableButtonView(final int engineId, final int pageIndex, final int index,
                                             final int x, final int y, final int width, final int height,
                                             final String path) {
        WKResourceList resourceList = getResourceList(pageIndex);
        if (resourceList != null) {
            resourceList.addWKResourceStruct(new WKRTableButtonStruct(x, y, width, height, index, path));
        } else {
            mEventDispatcher.dispatchEvent(10110,
                    MessageBuilder.obtain().put(10090, engineId)
                            .put(10020, pageIndex)
                            .put(10120, x)
                            .put(10130, y)
                            .put(10140, width)
                            .put(10150, height)
                            .put(10160, index)
                            .put(10170, TYPE_RESOURCE_TABLE_BUTTON)
                            .put(10180, path).build());
        }
    }

    /**
     * Binds a video rectangle, index and path, plus a video type that the message carries under
     * key 10555.
     */
    static public void onBindVideoView(final int engineId, final int pageIndex, final int index, final int x,
                                       final int y, final int width, final int height, final String path,
                                       final int videoType) {
        WKResourceList resourceList = getResourceList(pageIndex);
        if (resourceList != null) {
            resourceList.addWKResourceStruct(new WKRVideoStruct(x, y, width, height, index, videoType, path));
        } else {
            mEventDispatcher.dispatchEvent(10110,
                    MessageBuilder.obtain().put(10090, engineId)
                            .put(10020, pageIndex)
                            .put(10120, x)
                            .put(10130, y)
                            .put(10140, width)
                            .put(10150, height)
                            .put(10160, index)
                            .put(10170, TYPE_RESOURCE_VIDEO)
                            .put(10180, path)
                            .put(10555, videoType).build());
        }
    }

    /**
     * Binds an XReader image object with its source size, an affine transform given as six ints, a
     * rotation and an enabled flag. The struct also receives pageIndex, and the message spreads
     * all these values over separate keys.
     */
    static public void onBindXReaderImageView(final int engineId, final int pageIndex, final int objectId,
                                              final int objectType, final int imageWidth, final int imageHeight,
                                              final int x, final int y, final int rotate, final int width,
                                              final int height, final int imageType, final int transformA,
                                              final int transformB, final int transformC, final int transformD,
                                              final int transformTx, final int transformTy, final boolean enable) {
        WKResourceList resourceList = getResourceList(pageIndex);
        if (resourceList != null) {
            resourceList.addWKResourceStruct(new WKRXImageStruct(pageIndex, imageWidth, imageHeight, objectId,
                    objectType, transformA, transformB, transformC, transformD, transformTx, transformTy,
                    x, y, rotate, width, height, imageType, enable));
        } else {
            mEventDispatcher.dispatchEvent(10110,
                    MessageBuilder.obtain().put(10090, engineId)
                            .put(10020, pageIndex)
                            .put(10491, imageWidth)
                            .put(10492, imageHeight)
                            .put(10493, objectId)
                            .put(10494, objectType)
                            .put(10501, transformA)
                            .put(10502, transformB)
                            .put(10503, transformC)
                            .put(10504, transformD)
                            .put(10505, transformTx)
                            .put(10506, transformTy)
                            .put(10120, x)
                            .put(10130, y)
                            .put(10495, rotate)
                            .put(10140, width)
                            .put(10150, height)
                            .put(10170, TYPE_RESOURCE_XREADER_IMAGE)
                            .put(10151, imageType)
                            .put(10496, enable).build());
        }
    }

    /**
     * XReader counterpart of onBindPageTypeState. It has the same parameters and message keys,
     * with a different struct class and type tag.
     */
    static public void onBindXReaderPageTypeState(final int engineId, final int pageType, final int pageIndex,
                                                  final int fileIndex) {
        WKResourceList resourceList = getResourceList(pageIndex);
        if (resourceList != null) {
            resourceList.addWKResourceStruct(new WKRXPageTypeStruct(fileIndex, pageType));
        } else {
            mEventDispatcher.dispatchEvent(10110,
                    MessageBuilder.obtain().put(10090, engineId)
                            .put(10020, pageIndex)
                            .put(10170, TYPE_RESOURCE_XREADER_PAGETYPE)
                            .put(10160, fileIndex)
                            .put(10500, pageType).build());
        }
    }

    /**
     * Saves a note's rectangles, ranges, id and text. The index argument is used as the page index
     * when the resource list is looked up. The fallback message carries strike under 10159 and the
     * id under 10111.
     */
    static public void onSaveNotationInfo(final int engineId, final int index, final int rects[], final int annotation_object_id,
                                          final boolean haveStr, final String stringInfo, final int ranges[], final boolean needOffset
            , final boolean strike) {
        // 保存笔记信息
        WKResourceList resourceList = getResourceList(index);
        if (resourceList != null) {
            resourceList.addWKResourceStruct(new WKRSaveNotationStruct(annotation_object_id, ranges, rects, haveStr,
                    strike, stringInfo));
        } else {
            mEventDispatcher.dispatchEvent(10110,
                    MessageBuilder.obtain().put(10090, engineId)
                            .put(10170, TYPE_SAVE_NOTATION_INFO)
                            .put(10157, ranges)
                            .put(10020, index)
                            .put(10159, strike)
                            .put(10156, rects)
                            .put(10111, annotation_object_id)
                            .put(101591, haveStr)
                            .put(10155, stringInfo).build());
        }
    }

    /**
     * Reports note frames for a page. The page type goes into the struct constructor, but in the
     * message it is sent under key 10111, and isError under 101591.
     */
    static public void onBindNotationView(final int engineId, final int index, final int frame[][],
                                           final int pageType, final String tip, final boolean isError) {
        // 刷新笔记区域信息
        WKResourceList resourceList = getResourceList(index);
        if (resourceList != null) {
            resourceList.addWKResourceStruct(new WKRNotationStruct(pageType, frame, isError, tip));
        } else {
            mEventDispatcher.dispatchEvent(10110,
                    MessageBuilder.obtain().put(10090, engineId)
                            .put(10170, TYPE_BIND_NOTATION_VIEW)
                            .put(10020, index)
                            .put(10152, frame)
                            .put(101591, isError)
                            .put(10155, tip)
                            .put(10111, pageType).build());
        }
    }

    /**
     * Always sends a message and never uses the resource list. A null or empty tip is normalised
     * to an empty string first, so handlers never see null under key 10155.
     */
    static public void onEditNotation(final int engineId, final int index, final int frame[][],
                                       final String tip, final boolean multiRect, final int islinemarkOrRough, final int pageType) {
        //刷新划线与糙化具体信息
        String befor_tip = tip;
        if (TextUtils.isEmpty(tip)) {
            befor_tip = "";
        }
        mEventDispatcher.dispatchEvent(10110,
                MessageBuilder.obtain().put(10090, engineId)
                        .put(10152, frame)
                        .put(10020, index)
                        .put(10155, befor_tip)
                        .put(10153, multiRect)
                        .put(10154, islinemarkOrRough)
                        .put(10111, pageType)
                        .put(10170, TYPE_EDIT_NOTATION).build());
    }

    /**
     * Always sends a message. isEnd and pageType use keys 10153 and 10154, the same keys
     * onEditNotation uses for multiRect and islinemarkOrRough, so handlers must check the type tag
     * before reading them.
     */
    static public void onEditSelection(final int engineId, final int index, final int frame[][],
                                        final int pageType, final boolean isEnd) {
        //　编辑区域信息，反馈选择条头尾边界值
        mEventDispatcher.dispatchEvent(10110,
                MessageBuilder.obtain().put(10090, engineId)
                        .put(10170, TYPE_EDIT_SELECTION)
                        .put(10020, index)
                        .put(10152, frame)
                        .put(10153, isEnd)
                        .put(10154, pageType).build());

    }

    /**
     * Sends the search result frames for a page under key 10152, tagged so they can be told apart
     * from notation and selection frames that use the same key.
     */
    static public void onBindRetrievalView(final int engineId, final int index, final int pFrameString[][]) {
        //搜索反馈回调函数
        mEventDispatcher.dispatchEvent(10110,
                MessageBuilder.obtain().put(10090, engineId)
                        .put(10170, TYPE_BIND_RETRIEVAL_VIEW)
                        .put(10020, index)
                        .put(10152, pFrameString).build());
    }

    /**
     * A null file path sends the short event 10122 with only the engine id and index. Otherwise
     * event 10140 carries the page geometry, counts, scroll flag, paragraph and chapter indexes,
     * left margin and path.
     */
    static public void onGeneratedSDFFile(final int engineId, final int index, final int width,
                                          final int heigth, final int bodySize, final int pageCount, final String filePath, final boolean onScroll
            , final int paraIndex, final int chapterIndex, final int marginLeft, final int paraCount) {
        // 生成排版包的回调函数
        if (filePath == null) {
            mEventDispatcher.dispatchEvent(10122,
                    MessageBuilder.obtain().put(10090, engineId)
                            .put(10160, index).build());
        } else {
            mEventDispatcher.dispatchEvent(10140,
                    MessageBuilder.obtain().put(10090, engineId)
                            .put(10160, index)
                            .put(10230, width)
                            .put(10240, heigth)
                            .put(10400, bodySize)
                            .put(10250, onScroll)
                            .put(10260, paraIndex)
                            .put(10270, chapterIndex)
                            .put(10280, marginLeft)
                            .put(10410, paraCount)
                            .put(10210, pageCount)
                            .put(10390, filePath).build());
        }
    }

    /**
     * Dropped while init has not completed, so a layout finishing before or during initialisation
     * produces no message.
     */
    static public void onFinishSingleFileLayouting(final int engineId, final int fileIndex, final int pageCount
            , final boolean isLast_offset) {
        // 单个文件排版完成的回调
        if (!initCompleted) return;
        mEventDispatcher.dispatchEvent(10000,
                MessageBuilder.obtain().put(10090, engineId)
                        .put(10160, fileIndex)
                        .put(10210, pageCount)
                        .put(10220, isLast_offset).build());
    }

    /**
     * Widens a selection to the word that contains startIndex. content begins at absolute offset
     * startOffset. For example, with content "hello world", startOffset 100 and startIndex 107,
     * the local index is 7, the word boundary [6, 11) contains it, and the selection becomes 106
     * to 110. If no word matches, the original startOffset and endOffset are kept.
     */
    static public void onSplitWord(final int engineId, final int pageIndex, final int selectType,
                                    final int beginFileIndex, final int startOffset, final int endOffset, final int startIndex, final String content) {
        //区分分隔词
        if (content == null || content.length() <= 0) {
            return;
        }
        int selectBeginFileIndex = startOffset;
        int selectEndFileIndex = endOffset;
        // 获得BreakIterator
        BreakIterator boundary = BreakIterator
                .getWordInstance();
        if (boundary != null) {
            boundary.setText(content);
            // The loop compares boundary positions with this position relative to content, not
            // with the absolute offset.
            int startOffsetWork = startIndex - startOffset;
            int start = boundary.first();
            int end = boundary.next();
            while (end != BreakIterator.DONE) {
                String word = content.substring(start,
                        end);
                if ((start <= startOffsetWork)
                        && ((end - 1) >= startOffsetWork)) {
                    selectEndFileIndex = startOffset + end - 1;
                    selectBeginFileIndex = startOffset + start;
                    // 已找到
                    break;
                }
                start = end;
                end = boundary.next();
            }
        }
        // The larger of the two offsets is passed as the end, so a begin that lies past the end
        // never produces a reversed range in the native call.
        engineStartSelectWithOffsetInfo(engineId, pageIndex, selectType, beginFileIndex, selectBeginFileIndex,
                selectBeginFileIndex > selectEndFileIndex ? selectBeginFileIndex : selectEndFileIndex);
    }

    /**
     * Sends the search hits: offset info, the word, the matching pages, a preview text and a share
     * URI, each under its own key in event 10202.
     */
    static public void onGeneratedRetrievalInfo(final int engineId, final int[] retrievalOffInfo,
                                                 final String retrievalWord, final int[] retrievalPage, final String previewText,
                                                 final String shareUri) {
        //生成索引信息
        mEventDispatcher.dispatchEvent(10202,
                MessageBuilder.obtain().put(10090, engineId)
                        .put(10550, retrievalOffInfo)
                        .put(10551, retrievalWord)
                        .put(10556, retrievalPage)
                        .put(10801, previewText)
                        .put(10802, shareUri).build());
    }

    /**
     * A null file path is ignored, with no message sent, unlike onGeneratedSDFFile. When a path is
     * present, event 10050 carries the size, scroll flag, vertical gap values, left margin, page
     * count and path.
     */
    static public void onGeneratedLDFFile(final int engineId, final int index, final int width
            , final int heigth, final int pageCount, final String filePath, final boolean onScroll,
                                          int verticalGap, int verticalEndBase, int marginLeft) {
        // 生成排版包的回调函数
        if (filePath == null) {
            return;
        }
        mEventDispatcher.dispatchEvent(10050,
                MessageBuilder.obtain().put(10090, engineId)
                        .put(10160, index)
                        .put(10230, width)
                        .put(10240, heigth)
                        .put(10250, onScroll)
                        .put(10260, verticalGap)
                        .put(10270, verticalEndBase)
                        .put(10280, marginLeft)
                        .put(10210, pageCount)
                        .put(10290, filePath).build());
    }

    /**
     * Asks listeners to provide another book file for the given index through event 10141.
     */
    static public void onNeedOtherBookFile(int engineId, int index) {
        mEventDispatcher.dispatchEvent(10141,
                MessageBuilder.obtain().put(10090, engineId)
                        .put(10160, index).build());

    }

    /**
     * Asks listeners to provide more LDF data for a page through event 10060, keyed by page index
     * rather than file index.
     */
    static public void onNeedOtherLdfFile(int engineId, int pageIndex) {
        mEventDispatcher.dispatchEvent(10060,
                MessageBuilder.obtain().put(10090, engineId)
                        .put(10020, pageIndex).build());
    }

    /**
     * Same request as onNeedOtherBookFile, but under event 10142, so listeners can handle the
     * paging case separately.
     */
    static public void onNeedOtherBookFilePaging(final int engineId, final int index) {
        mEventDispatcher.dispatchEvent(10142,
                MessageBuilder.obtain().put(10090, engineId)
                        .put(10160, index).build());
    }

    /**
     * Sends share frames tagged TYPE_BIND_SHARE_VIEW. There is no page index, so handlers must not
     * expect key 10020 in this message.
     */
    static public void onBindShareView(final int engineId, final int pFrameString[][]) {
        mEventDispatcher.dispatchEvent(10110,
                MessageBuilder.obtain().put(10090, engineId)
                        .put(10170, TYPE_BIND_SHARE_VIEW)
                        .put(10152, pFrameString).build());
    }
}
