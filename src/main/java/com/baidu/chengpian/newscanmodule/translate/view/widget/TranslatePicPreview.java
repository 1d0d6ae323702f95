/*
 * Shows an image in a zoomable PhotoView and renders translated text boxes on a copy of it.
 * Callers first pass the translated areas, the size of the space their boxes use and a layout mode
 * to drawImage. Then getDrawBitmap takes the source image and scales and black-pads it to the
 * view's aspect ratio. It dims the image, maps each box onto the canvas with computeScale, and
 * draws the text through drawAreaText. The scale results stay in shared state that drawAreaText
 * and the tap listener read afterwards: offsetX, offsetY, canvasHeight and the positions stored on
 * each bean. isNoTranslate then reports whether the last render drew any area.
 */
package com.baidu.chengpian.newscanmodule.translate.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.font.FontProvider;

import com.baidu.chengpian.newscanmodule.bean.ArEntBean;
import com.baidu.chengpian.newscanmodule.bean.TranslateAreaBean;
import com.baidu.chengpian.newscanmodule.knowledgepic.listener.ArKnowledgeItemClickListener;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;

import imageutil.BitmapUtils;

import java.util.List;

import ocr.translate.TranslateHelper;

public class TranslatePicPreview extends PhotoView {
    /**
     * Set through setIsDraw; when false, drawImage ignores non-empty area lists but still accepts
     * empty ones.
     */
    public boolean drawEnabled = true;
    public int maxHeight = -1;
    /**
     * Set through setOffset and subtracted only from the tap x coordinate, on top of offsetX.
     */
    public double offset = 0;
    public boolean drawRequested = false;

    /**
     * Starts at 4, but init overwrites it in every constructor with 2dp converted to pixels.
     */
    public int textPadding = 4;
    public boolean areasEmpty = true;
    /**
     * Size of the coordinate space the area boxes are given in; computeScale maps this space onto
     * the rendered canvas.
     */
    public int targetWidth;
    public int targetHeight;
    /**
     * Centring offsets written by computeScale; text drawing adds them and the tap listener
     * subtracts them, so the positions stored on beans exclude them.
     */
    public int offsetX;
    public int offsetY;

    /**
     * Derived in setMaxHeight as the middle half of the given width and height.
     */
    public float bottomEdge;
    public float topEdge;
    public float rightEdge;
    public float leftEdge;

    /**
     * Modes 0 and 2 draw horizontal text, and only for areas lying fully between the margins; mode
     * 1 rotates text counter-clockwise and any other value clockwise, both clamped to the margins.
     */
    public int layoutMode = 0;
    /**
     * Bands in pixels of the rendered bitmap at its top and bottom that area text is kept clear
     * of.
     */
    public int marginTop = 0;
    public int marginBottom = 0;
    /**
     * Height of the last rendered bitmap, set in getDrawBitmap before any area is tested against
     * marginBottom.
     */
    public int canvasHeight = 0;

    public ArKnowledgeItemClickListener itemClickListener;
    public List<TranslateAreaBean> areas;
    public ArEntBean entBean = null;

    public TranslatePicPreview(Context context) {
        super(context);
        init(context);
    }

    public TranslatePicPreview(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TranslatePicPreview(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setMaxHeight(int maxWidth, int maxHeight) {
        this.maxHeight = maxHeight;
        // Integer division runs before the float assignment: maxWidth 1081 gives leftEdge 270 and
        // rightEdge 810 (3243 / 4).
        leftEdge = maxWidth / 4;
        rightEdge = maxWidth * 3 / 4;
        topEdge = maxHeight / 4;
        bottomEdge = maxHeight * 3 / 4;
    }

    public void setItemClickListener(ArKnowledgeItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    // 设置开放出来修正参数的方法
    public void setOffset(double offset) {
        this.offset = offset;
    }

    public void setIsDraw(boolean enabled) {
        this.drawEnabled = enabled;
    }

    public void setMargin(int top, int bottom) {
        this.marginTop = top;
        this.marginBottom = bottom;
    }

    public void init(Context context) {
        super.setClickable(true);
        super.setLongClickable(true);
        super.setFocusable(true);

        // The listener holds this view and reads its size, offsets and click listener only at tap
        // time.
        setOnPhotoTapListener(new PhotoTapListener(this));

        textPadding = DensityUtils2.dpToPx(context, 2);
    }


    public void drawImage(int layout, List<TranslateAreaBean> areas, int targetWidth, int targetHeight) {
        // drawRequested is set on every call. A non-empty list and its target size are stored only
        // when drawing is enabled; an empty or null list always replaces the previous ones.
        drawRequested = true;
        if (drawEnabled && areas!=null && areas.size()>0) {
            areasEmpty = false;
            this.layoutMode = layout;
            this.areas = areas;
            this.targetWidth = targetWidth;
            this.targetHeight = targetHeight;
        } else if (areas == null || areas.isEmpty()) {
            // layoutMode keeps its previous value on this path.
            areasEmpty = true;
            this.areas = areas;
            this.targetWidth = targetWidth;
            this.targetHeight = targetHeight;
        }
    }

    // 按目标宽高比给图片补黑边
    private Bitmap letterboxBitmap(Bitmap bitmap, int targetW, int targetH) {
        // The bitmap keeps its own pixel scale and only grows along one axis; each of the three
        // branches returns a new bitmap.
        int bmpWidth = bitmap.getWidth();
        int bmpHeight = bitmap.getHeight();
        double srcRatio = 1.0 * bmpWidth / bmpHeight;
        double dstRatio = 1.0 * targetW / targetH;
        int displayValue;
        Canvas canvasTmp;
        Paint paint;
        // Source wider than the target: the width stays and the height grows to targetH * width /
        // targetW, with displayValue rows of black above and below. Example: 1000x500 for a
        // 1000x1000 target gives srcRatio 2 > 1, a 1000x1000 result and 250-row bars.
        if (srcRatio > dstRatio) {
            double scaledHeight = 1.0 * targetH * bmpWidth / targetW;
            Bitmap srcBmp = Bitmap.createBitmap(bitmap, 0, 0, bmpWidth, bmpHeight, null, false);
            bitmap = Bitmap.createBitmap(bmpWidth, (int) scaledHeight, Bitmap.Config.ARGB_8888);
            canvasTmp = new Canvas(bitmap);
            displayValue = (int) ((targetH * bmpWidth * 1.0 / targetW - bmpHeight) / 2);
            paint = new Paint();
            paint.setColor(Color.parseColor("#000000"));
            canvasTmp.drawRect(0, 0, bmpWidth, displayValue, paint);
            canvasTmp.drawBitmap(srcBmp, 0, displayValue, null);
            paint.setColor(Color.parseColor("#000000"));
            canvasTmp.drawRect(0, (bmpHeight + displayValue), bmpWidth,
                    (displayValue * 2) + bmpHeight, paint);
        } else if (srcRatio < dstRatio) {
            // Source narrower than the target: the height stays and the width grows, with bars
            // left and right. Example: 500x1000 for a 1000x1000 target gives displayValue 250.
            double scaledWidth = 1.0 * targetW * bmpHeight / targetH;
            Bitmap srcBmp = Bitmap.createBitmap(bitmap, 0, 0, bmpWidth, bmpHeight, null, false);
            bitmap = Bitmap.createBitmap((int) scaledWidth, bmpHeight, Bitmap.Config.ARGB_8888);
            canvasTmp = new Canvas(bitmap);
            displayValue = (int) ((targetW * bmpHeight * 1.0 / targetH - bmpWidth) / 2);
            paint = new Paint();
            paint.setColor(Color.parseColor("#000000"));
            canvasTmp.drawRect(0, 0, displayValue, bmpHeight, paint);
            canvasTmp.drawBitmap(srcBmp, displayValue, 0, null);
            paint.setColor(Color.parseColor("#000000"));
            canvasTmp.drawRect((bmpWidth + displayValue), 0,
                    (displayValue * 2) + bmpWidth, bmpHeight, paint);
        } else {
            // Equal ratios: an unpadded copy, so callers still get a bitmap distinct from the
            // argument.
            Bitmap srcBmp = Bitmap.createBitmap(bmpWidth, bmpHeight, Bitmap.Config.ARGB_8888);
            canvasTmp = new Canvas(srcBmp);
            canvasTmp.drawBitmap(bitmap, 0, 0, null);
            bitmap = srcBmp;
        }
        return bitmap;
    }

    private double computeScale(Canvas canvas, int targetW, int targetH) {
        double width = canvas.getWidth();
        double height = canvas.getHeight();
        double scaleX = width / targetW;
        double scaleY = height / targetH;
        // Uses the smaller scale so the target fits inside the canvas, and centres along the other
        // axis. Example: canvas 1000x1000, target 500x250 gives 2.0 and 4.0, so the scale is 2.0
        // and offsetY = (1000 - 500) / 2 = 250. The offset along the fitted axis is reset to 0.
        if (scaleX > scaleY) {
            scaleX = scaleY;
            // 说明是宽度不足
            offsetX = (int) ((width - targetW * scaleX) / 2);
            offsetY = 0;
        } else {
            scaleY = scaleX;
            offsetY = (int) ((height - targetH * scaleY) / 2);
            offsetX = 0;
        }
        // The one returned scale serves both axes; getDrawBitmap applies it to every box
        // coordinate and font size.
        return scaleX;
    }

    /**
     * Scales src by BitmapUtils.getScaleRatio, then pads the result to the width:height ratio.
     * targetH carries the source width and targetW its height, in that order into createBitmap.
     */
    private Bitmap fitBitmap(Bitmap src, int width, int height) {
        if (src == null) {
            return null;
        }
        int targetW = src.getHeight();
        int targetH = src.getWidth();
        float scale = BitmapUtils.getScaleRatio(targetH, targetW, width, height);
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Bitmap resizeBmp = Bitmap.createBitmap(src, 0, 0, targetH, targetW, matrix, false);

        // If padding throws, the scaled but unpadded bitmap is returned, and computeScale then
        // centres against that bitmap's own shape.
        try {
            resizeBmp = letterboxBitmap(resizeBmp, width, height);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return resizeBmp;
    }

    /**
     * Number of areas drawn by the last getDrawBitmap call.
     */
    public int translatedCount = 0;

    public Bitmap getDrawBitmap(Bitmap src) {
        // Reset before the null check so that a null or recycled source also leaves the count at
        // zero.
        translatedCount = 0;
        if (src == null || src.isRecycled()) {
            return null;
        }
        // The view's current size decides the output bitmap's size and aspect ratio.
        Bitmap drawBmp = fitBitmap(src, getWidth(), getHeight());

        Canvas canvas = new Canvas(drawBmp);
        try {
            // Recorded before the loop because the margin tests and drawAreaText's clamping read
            // it.
            canvasHeight = canvas.getHeight();
            // Turns on anti-aliasing and bitmap filtering for every later draw on this canvas.
            canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
            double scaleX = computeScale(canvas, targetWidth, targetHeight);
            Paint paint = new Paint();
            canvas.drawBitmap(drawBmp, 0, 0, paint);

            RectF rectF = new RectF(0, 0, canvas.getWidth(), canvas.getHeight());
            paint = new Paint();
            // Semi-transparent black over the whole image dims it beneath the white text.
            paint.setColor(Color.parseColor("#88000000"));
            canvas.drawRoundRect(rectF, 0, 0, paint);

            TextPaint textPaint = new TextPaint();
            textPaint.setTypeface(FontProvider.getInstance().getDefaultTypeface());
            textPaint.setColor(Color.WHITE);
            // A failure anywhere in this loop is caught below, so the bitmap is still returned
            // with the areas drawn so far and a count matching them.
            for (int i = 0; i < areas.size(); i++) {
                TranslateAreaBean bean = areas.get(i);
                if (bean == null || TextUtils.isEmpty(bean.dstText)) {
                    continue;
                }
                // Boxes are scaled without offsetX/offsetY and stored on the bean; drawAreaText
                // adds the offsets only when placing text. Example: left 100 at scale 2.0 is
                // stored as 200.
                float left = (float) (bean.left * scaleX);
                float top = (float) (bean.top * scaleX);
                float scale = (float) scaleX;
                float right = bean.right * scale;
                float bottom = scale * bean.bottom;
                bean.leftPicPos = left;
                bean.rightPicPos = right;
                bean.topPicPos = top;
                bean.bottomPicPos = bottom;

                // Text size is set afresh for every bean, so shrinking inside drawAreaText never
                // carries over to the next area.
                float fontSize = (float) (TranslateHelper.getInstance().getFontSize(layoutMode, bean) * scaleX);
                textPaint.setTextSize(fontSize);
                // Horizontal modes skip an area unless its top is below marginTop and its bottom
                // above canvasHeight - marginBottom; the other modes always draw and clamp
                // instead.
                if (layoutMode == 0) {
                    if (bean.topPicPos > marginTop && bean.bottomPicPos < (canvasHeight - marginBottom)) {
                        drawAreaText(bean, textPaint, canvas);
                        translatedCount++;
                    }
                } else if (layoutMode == 2) {
                    if (bean.topPicPos > marginTop && bean.bottomPicPos < (canvasHeight - marginBottom)) {
                        drawAreaText(bean, textPaint, canvas);
                        translatedCount++;
                    }
                } else {
                    drawAreaText(bean, textPaint, canvas);
                    translatedCount++;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return drawBmp;

    }

    /**
     * Draws bean.dstText inside the bean's stored canvas box, shrinking the text until it wraps
     * into at most two lines; any exception is swallowed.
     */
    public final void drawAreaText(TranslateAreaBean bean, TextPaint textPaint, Canvas canvas) {
        try {
            Paint.FontMetricsInt fm = textPaint.getFontMetricsInt();
            // Measured once at the incoming text size, so the centring below uses this height even
            // after the loop shrinks the text.
            float fontHeight = Math.abs(fm.descent - fm.ascent);

            if (layoutMode == 0) {
                // The wrap width is the box width. Each pass cuts the size by 20%, e.g. 20 to 16
                // to 12.8. It stops at two lines or fewer, or when the next size would fall below
                // 1.6.
                int wTmp = (int) (Math.abs(bean.rightPicPos - bean.leftPicPos));
                StaticLayout staticLayout = new StaticLayout(bean.dstText, textPaint, wTmp, Layout.Alignment.ALIGN_NORMAL, 1F,
                        0.0F, false);
                int lineCount = staticLayout.getLineCount();
                while (lineCount > 2) {
                    float newFontSize = (float) (textPaint.getTextSize() * 0.8);
                    if (1.6 > newFontSize) {
                        break;
                    }
                    textPaint.setTextSize(newFontSize);
                    staticLayout = new StaticLayout(bean.dstText, textPaint, wTmp, Layout.Alignment.ALIGN_NORMAL, 1F,
                            0.0F, false);
                    lineCount = staticLayout.getLineCount();
                }
                float heightTmp = Math.abs(bean.topPicPos - bean.bottomPicPos);
                float areaHeightOffset = 0;
                // Text is centred vertically only when the box is taller than one line of text;
                // otherwise it starts at the box top.
                if (heightTmp > fontHeight) {
                    areaHeightOffset = (heightTmp - fontHeight) * 0.5f;
                }

                // Each translate is undone after drawing, so the canvas origin is back at zero for
                // the next area.
                canvas.translate(bean.leftPicPos + offsetX, bean.topPicPos + areaHeightOffset + offsetY);
                staticLayout.draw(canvas);
                canvas.translate(0 - (bean.leftPicPos + offsetX), 0 - (bean.topPicPos + areaHeightOffset + offsetY));
            } else if (layoutMode == 2) {
                // Same steps as the mode 0 path.
                int wTmp = (int) (Math.abs(bean.rightPicPos - bean.leftPicPos));
                StaticLayout staticLayout = new StaticLayout(bean.dstText, textPaint, wTmp, Layout.Alignment.ALIGN_NORMAL, 1F,
                        0.0F, false);
                int lineCount = staticLayout.getLineCount();
                while (lineCount > 2) {
                    float newFontSize = (float) (textPaint.getTextSize() * 0.8);
                    if (1.6 > newFontSize) {
                        break;
                    }
                    textPaint.setTextSize(newFontSize);
                    staticLayout = new StaticLayout(bean.dstText, textPaint, wTmp, Layout.Alignment.ALIGN_NORMAL, 1F,
                            0.0F, false);
                    lineCount = staticLayout.getLineCount();
                }
                float heightTmp = Math.abs(bean.topPicPos - bean.bottomPicPos);
                float areaHeightOffset = 0;
                if (heightTmp > fontHeight) {
                    areaHeightOffset = (heightTmp - fontHeight) * 0.5f;
                }

                canvas.translate(bean.leftPicPos + offsetX, bean.topPicPos + areaHeightOffset + offsetY);
                staticLayout.draw(canvas);
                canvas.translate(0 - (bean.leftPicPos + offsetX), 0 - (bean.topPicPos + areaHeightOffset + offsetY));
            } else if (layoutMode == 1) { // 文字逆时针旋转90度绘制
                // Text runs along the vertical axis here, so the wrap width is the box height
                // clamped to the margins.
                float fixTopPicPos = Math.max(bean.topPicPos, marginTop);
                float fixBottomPicPos = Math.min(bean.bottomPicPos, canvasHeight - marginBottom);
                int wTmp = (int) (Math.abs(fixTopPicPos - fixBottomPicPos));
                StaticLayout staticLayout = new StaticLayout(bean.dstText, textPaint, wTmp, Layout.Alignment.ALIGN_NORMAL, 1F,
                        0.0F, false);
                int lineCount = staticLayout.getLineCount();
                while (lineCount > 2) {
                    float newFontSize = (float) (textPaint.getTextSize() * 0.8);
                    if (1.6 > newFontSize) {
                        break;
                    }
                    textPaint.setTextSize(newFontSize);
                    staticLayout = new StaticLayout(bean.dstText, textPaint, wTmp, Layout.Alignment.ALIGN_NORMAL, 1F,
                            0.0F, false);
                    lineCount = staticLayout.getLineCount();
                }
                float widthTmp = Math.abs(bean.leftPicPos - bean.rightPicPos);
                float areaWidthOffset = 0;
                if (widthTmp > fontHeight) {
                    areaWidthOffset = (widthTmp - fontHeight) * 0.5f;
                }
                // With the origin at the clamped bottom and rotate(-90), each line runs upward and
                // later lines stack to the right. The horizontal offset centres a single line
                // within the box width.
                canvas.translate(bean.leftPicPos + areaWidthOffset + offsetX, fixBottomPicPos + offsetY);
                canvas.rotate(-90);
                staticLayout.draw(canvas);
                // The rotation is reversed before translating back, which restores the original
                // matrix.
                canvas.rotate(90);
                canvas.translate(0 - (bean.leftPicPos + areaWidthOffset + offsetX), 0 - (fixBottomPicPos + offsetY));
            } else { // 文字顺时针旋转90度绘制
                float fixTopPicPos = Math.max(bean.topPicPos, marginTop);
                float fixBottomPicPos = Math.min(bean.bottomPicPos, canvasHeight - marginBottom);
                int wTmp = (int) (Math.abs(fixTopPicPos - fixBottomPicPos));
                StaticLayout staticLayout = new StaticLayout(bean.dstText, textPaint, wTmp, Layout.Alignment.ALIGN_NORMAL, 1F,
                        0.0F, false);
                int lineCount = staticLayout.getLineCount();
                while (lineCount > 2) {
                    float newFontSize = (float) (textPaint.getTextSize() * 0.8);
                    if (1.6 > newFontSize) {
                        break;
                    }
                    textPaint.setTextSize(newFontSize);
                    staticLayout = new StaticLayout(bean.dstText, textPaint, wTmp, Layout.Alignment.ALIGN_NORMAL, 1F,
                            0.0F, false);
                    lineCount = staticLayout.getLineCount();
                }
                float widthTmp = Math.abs(bean.leftPicPos - bean.rightPicPos);
                float areaWidthOffset = 0;
                if (widthTmp > fontHeight) {
                    areaWidthOffset = (widthTmp - fontHeight) * 0.5f;
                }
                // The origin is the right edge, less the centring offset, at the clamped top.
                // After rotate(90), lines run downward and later lines stack to the left.
                canvas.translate(bean.rightPicPos - areaWidthOffset + offsetX, fixTopPicPos + offsetY);
                canvas.rotate(90);
                staticLayout.draw(canvas);
                canvas.rotate(-90);
                canvas.translate(0 - (bean.rightPicPos - areaWidthOffset + offsetX), 0 - (fixTopPicPos + offsetY));
            }

        } catch (Throwable e) {

        }
    }

    /**
     * Turns PhotoView's tap position, given as a fraction of the displayed image, into pixels in
     * the same space as the positions stored on the beans.
     */
    public static class PhotoTapListener implements OnPhotoTapListener {
        public final TranslatePicPreview owner;

        public PhotoTapListener(TranslatePicPreview translatePicPreview) {
            owner = translatePicPreview;
        }

        // 把相对点击位置换算为图片坐标
        @Override
        public void onPhotoTap(ImageView view, float x, float y) {
            // Taps are dropped while no item listener is set. Example: width 1000, x 0.5, offset 0
            // and offsetX 100 give 400.
            if (owner.itemClickListener != null) {
                owner.itemClickListener.onItemClick((float) ((x * owner.getWidth()) - owner.offset - owner.offsetX),
                        (y * owner.getHeight()) - owner.offsetY);
            }
        }
    }

    /**
     * True when the last getDrawBitmap drew no area, which includes a null or recycled source or
     * no call yet.
     */
    public boolean isNoTranslate() {
        return translatedCount <= 0;
    }
}
