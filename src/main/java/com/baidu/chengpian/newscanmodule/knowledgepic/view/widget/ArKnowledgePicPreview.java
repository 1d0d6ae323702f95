/*
 * Renders knowledge labels onto a photo preview and maps taps back into label coordinates.
 * drawImage only stores the entity list and the size of the image that the entity boxes refer to.
 * getDrawBitmap later scales a source bitmap to the view and pads it to the view's aspect ratio.
 * It then works out the entity-to-canvas scale and centring offsets, and paints a rounded tag with
 * text for each named entity. Those offsets, plus the caller-set offset, are shared with the tap
 * listener, which subtracts them before reporting a tap. recordDrawKnowledge reports how many
 * labels the latest getDrawBitmap drew.
 */
package com.baidu.chengpian.newscanmodule.knowledgepic.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.download.StatusCallback;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.newscanmodule.bean.ArEntBean;
import com.baidu.chengpian.newscanmodule.knowledgepic.listener.ArKnowledgeItemClickListener;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;

import app.font.FontProvider;

import imageutil.BitmapUtils;
import imageutil.TextSizeCalculator;

import java.util.List;

public class ArKnowledgePicPreview extends PhotoView {

    /**
     * Checked only by drawImage, so turning it off later does not remove entries already stored.
     */
    private boolean drawEnabled = true;
    private ArKnowledgeItemClickListener itemClickListener;
    /**
     * A value of -1 disables the filter; otherwise getDrawBitmap skips labels whose scaled top
     * edge is above this canvas y.
     */
    private int minHeight = -1;
    /**
     * Extra horizontal shift added to label x positions and subtracted from the tap x; vertical
     * placement never uses it.
     */
    private double offset = 0.0;

    /**
     * Centring margins set by computeScale on each getDrawBitmap and read by the tap listener.
     */
    private int offsetX;
    private int offsetY;
    private boolean imageReady = false;

    private List<ArEntBean> entries;
    private int imageWidth;
    private int imageHeight;
    private int cornerRadius = 7;
    private boolean idle = true;
    private int knowledgeType = 0;

    /**
     * Number of labels handed to drawLabel by the latest getDrawBitmap; recordDrawKnowledge
     * reports it.
     */
    private int drawnCount = 0;
    private ArEntBean lastBean = null;

    public ArKnowledgePicPreview(Context context) {
        super(context);
        init(context);
    }

    public ArKnowledgePicPreview(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ArKnowledgePicPreview(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * All three constructors end here, so every instance reports taps through TapListener and
     * rounds tag corners by 6 dp instead of the field default of 7 px.
     */
    public void init(Context context) {
        super.setClickable(true);
        super.setLongClickable(true);
        super.setFocusable(true);

        setOnPhotoTapListener(new TapListener(this));
        cornerRadius = DeviceUtils2.dpToPx(context, 6.0f);
    }

    /**
     * 设置是否可以进行绘制
     * @param isDraw true 开 false 关
     */
    public void setIsDraw(boolean isDraw) {
        this.drawEnabled = isDraw;
    }

    /**
     * 绘制实体
     */
    public void drawImage(int knowledgeType, List<ArEntBean> entries, int imageWidth, int imageHeight) {
        // Only records the data; nothing is painted until getDrawBitmap runs. A null or empty
        // list, or disabled drawing, leaves earlier entries and sizes in place.
        imageReady = true;
        if (!drawEnabled) {
            return;
        }
        if (entries == null || entries.size() <= 0) {
            return;
        }
        idle = false;
        this.knowledgeType = knowledgeType;
        this.entries = entries;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;

    }

    /**
     * 对图片进行变形处理
     */
    private Bitmap letterbox(Bitmap bitmap, int vWidth, int vHeight) {
        // Pads with black bars so the result has the view's aspect ratio without cropping.
        // Example: a 1000x500 bitmap for a 1080x1920 view gets a new height of 1920*1000/1080 ≈
        // 1777, with the image placed 638 px down.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        double bmpRatio = width * 1.0 / height;
        double bvRatio = vWidth * 1.0 / vHeight;
        if (bmpRatio > bvRatio) {
            //bmp更宽，上下补空
            Bitmap mat = Bitmap.createBitmap(bitmap, 0, 0, width, height, null, false);
            double newHeight = vHeight * 1.0 * width / vWidth;
            Bitmap newBmp = Bitmap.createBitmap(width, (int) newHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(newBmp);

            int top = (int) ((newHeight - height) / 2f);

            Paint paint = new Paint();
            //上侧padding
            paint.setColor(Color.parseColor("#000000"));
            canvas.drawRect(0, 0, width, top, paint);

            canvas.drawBitmap(mat, 0, top, null);
            //底部padding
            paint.setColor(Color.parseColor("#000000"));
            canvas.drawRect(0, top + height, width, top * 2 + height, paint);
            return newBmp;
        } else if (bmpRatio < bvRatio) {
            //bmp更高，左右补空
            Bitmap mat = Bitmap.createBitmap(bitmap, 0, 0, width, height, null, false);
            // Mirror of the branch above: the width grows to match the view ratio and the image is
            // centred horizontally.
            double newWidth = vWidth * 1.0 * height / vHeight;
            Bitmap newBmp = Bitmap.createBitmap((int) newWidth, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(newBmp);

            int left = (int) ((newWidth - width) / 2f);
            Paint paint = new Paint();
            //左侧padding
            paint.setColor(Color.parseColor("#000000"));
            canvas.drawRect(0, 0, left, height, paint);
            canvas.drawBitmap(mat, left, 0, null);
            //右侧padding
            paint.setColor(Color.parseColor("#000000"));
            canvas.drawRect(left + width, 0, left * 2 + width, height, paint);
            return newBmp;
        } else {
            // Equal ratios still produce a fresh ARGB_8888 copy, so the caller always receives a
            // new mutable bitmap to draw on.
            Bitmap mat = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(mat);
            canvas.drawBitmap(bitmap, 0, 0, null);
            //两个比例相同，不补空
            return mat;
        }
    }

    /**
     * 绘制实体标签
     */
    private void drawLabel(int knowledgeType, ArEntBean arBean, Canvas canvas, String frontContent, float fontSize
            , float leftPos, float rightPos, float topPos, float bottomPos, Paint paint, Paint textPaint) {

        Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
        // tvHeight is the text line height, the unit both branches use to size the tag.
        float tvHeight = Math.abs(fontMetricsInt.descent - fontMetricsInt.ascent);
        // Horizontal tags: the box is widened to at least tvHeight*(len/2+0.3) and raised to at
        // least 1.5*tvHeight, both around the entity centre. len/2 is integer division, so a
        // 5-character name with tvHeight 20 needs 2.3*20 = 46 px of width and 30 px of height.
        if (knowledgeType == 0 || knowledgeType == 2) {
            float centerX = (leftPos + rightPos) / 2;
            float centerY = (topPos + bottomPos) / 2;

            float realLeft = leftPos > rightPos ? rightPos : leftPos;
            float realRight = leftPos > rightPos ? leftPos : rightPos;
            realLeft = centerX - (tvHeight * (frontContent.length() / 2 + 0.3)) / 2f < realLeft ? (float) (centerX - (tvHeight * (frontContent.length() / 2 + 0.3)) / 2f) : realLeft;
            realRight = centerX + (tvHeight * (frontContent.length() / 2 + 0.3)) / 2 > realRight ? (float) (centerX + (tvHeight * (frontContent.length() / 2 + 0.3)) / 2) : realRight;
            float realTop = topPos > bottomPos ? bottomPos : topPos;
            float realBottom = topPos > bottomPos ? topPos : bottomPos;
            realTop = centerY - ((tvHeight * 1.5) / 2f) < realTop ? (float) (centerY - ((tvHeight * 1.5) / 2f)) : realTop;
            realBottom = centerY + ((tvHeight * 1.5) / 2f) > realBottom ? (float) (centerY + ((tvHeight * 1.5) / 2f)) : realBottom;

            // 绘制背景
            RectF rect = new RectF(
                    (int) (realLeft + offsetX + offset),
                    (int) (realTop + offsetY),
                    (int) (realRight + offsetX + offset),
                    (int) (realBottom + offsetY));
            // The offsets move the box from entity space into the padded canvas; only x also gets
            // the extra offset.
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
            // 居中
            int top = (int) (centerY + (fontMetricsInt.bottom - fontMetricsInt.top) / 2
                    - fontMetricsInt.bottom);
            // The baseline formula centres the glyphs vertically on centerY, and x is the text
            // centre because the caller sets CENTER alignment.
            canvas.drawText(frontContent, (int) (centerX + offsetX + offset), top + offsetY, textPaint);
        } else if (knowledgeType == 1 || knowledgeType == 3) {
            float centerX = (leftPos + rightPos) / 2;
            float centerY = (topPos + bottomPos) / 2;

            float realLeft = leftPos > rightPos ? rightPos : leftPos;
            float realRight = leftPos > rightPos ? leftPos : rightPos;
            realLeft = centerX - ((tvHeight * 1.5) / 2f) < realLeft ? (float) (centerX - ((tvHeight * 1.5) / 2f)) : realLeft;
            realRight = centerX + ((tvHeight * 1.5) / 2f) > realRight ? (float) (centerX + ((tvHeight * 1.5) / 2f)) : realRight;
            float realTop = topPos > bottomPos ? bottomPos : topPos;
            float realBottom = topPos > bottomPos ? topPos : bottomPos;
            realTop = centerY - ((frontContent.length() / 2 + 0.3) * tvHeight) / 2f < realTop ? (float) (centerY - ((frontContent.length() / 2 + 0.3) * tvHeight) / 2f) : realTop;
            realBottom = centerY + ((frontContent.length() / 2 + 0.3) * tvHeight) / 2f > realBottom ? (float) (centerY + ((tvHeight * (frontContent.length() / 2 + 0.3)) / 2f)) : realBottom;

            // 绘制背景
            RectF rect = new RectF(
                    (int) (realLeft + offsetX + offset),
                    (int) (realTop + offsetY),
                    (int) (realRight + offsetX + offset),
                    (int) (realBottom + offsetY));
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);

            Path path = new Path();
            // Text follows a vertical path. Type 1 runs bottom to top, so glyph tops face left and
            // the baseline sits right of centre; the other type runs downward with the shift
            // mirrored.
            if (knowledgeType == 1) { //竖排，从下往上
                float x = (int) (centerX + (fontMetricsInt.bottom - fontMetricsInt.top) / 2
                        - fontMetricsInt.bottom + offset);
                path.moveTo(x, realBottom + offsetY);
                path.lineTo(x, realTop + offsetY);
            } else { //竖排，从上往下
                float x = (int) (centerX - (fontMetricsInt.bottom - fontMetricsInt.top) / 2
                        + fontMetricsInt.bottom + offset);
                path.moveTo(x, realTop + offsetY);
                path.lineTo(x, realBottom + offsetY);
            }
            // Any other knowledgeType falls through both branches and draws nothing.
            canvas.drawTextOnPath(frontContent, path, 0, 0, textPaint);
        }

    }

    public Bitmap getDrawBitmap(Bitmap bitmap) {
        // Reset first so that an early return reports zero labels.
        drawnCount = 0;
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        // The output is sized from the view, so it is meaningful only after layout; labels are
        // painted onto this same bitmap, which is then returned.
        Bitmap scaled = scaleBitmap(bitmap, getWidth(), getHeight());
        Canvas canvas = new Canvas(scaled);
        try {
            canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
                    Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
            // Needs a prior drawImage for imageWidth, imageHeight and entries. If entries is still
            // null, the loop throws, the catch absorbs it, and the unlabelled bitmap is returned.
            double ratio = computeScale(canvas, imageWidth, imageHeight);

            Paint paint = new Paint();
            canvas.drawBitmap(scaled, 0, 0, paint);

            //白色字体
            Paint tPaint = new Paint();
            Typeface tf = FontProvider.getInstance().getDefaultTypeface();
            tPaint.setTypeface(tf);
            tPaint.setColor(Color.WHITE);
            //绘制
            for (int i = 0; i < entries.size(); i++) {
                ArEntBean arBeam = entries.get(i);
                if (arBeam == null) {
                    continue;
                }
                String frontContent = arBeam.name;
                if (TextUtils.isEmpty(frontContent)) {
                    continue;
                }

                //背板
                float leftPos = (float) (arBeam.leftPos * ratio);
                float topPos = (float) (arBeam.topPos * ratio);
                float rightPos = (float) ratio * arBeam.rightPos;
                float bottomPos = arBeam.bottomPos * (float) ratio;

                // Scaled positions are written back into each bean without the centring offsets,
                // the same space TapListener reduces taps to, so a listener can hit-test against
                // them.
                arBeam.leftPicPos = leftPos;
                arBeam.rightPicPos = rightPos;
                arBeam.topPicPos = topPos;
                arBeam.bottomPicPos = bottomPos;

                paint.setColor(Color.parseColor("#ee1cb584"));

                //文字
                float d = (float) (TextSizeCalculator.computeFontSize(knowledgeType, frontContent
                        , (int) Math.abs(arBeam.rightPos - arBeam.leftPos)
                        , (int) Math.abs(arBeam.bottomPos - arBeam.topPos)) * ratio);
                // The font size is computed from the unscaled box and then multiplied by ratio,
                // like the positions.
                tPaint.setTextSize(d);
                tPaint.setTextAlign(Paint.Align.CENTER);

                // With minHeight 100, a label whose scaled top is 80 is skipped and not counted.
                // Every label that reaches drawLabel is counted, even for types that drawLabel
                // does not draw.
                if (minHeight > -1) {
                    if (topPos >= minHeight) {
                        drawLabel(knowledgeType, arBeam, canvas, frontContent, d, leftPos, rightPos, topPos, bottomPos, paint, tPaint);
                        drawnCount ++;
                    }
                } else {
                    drawLabel(knowledgeType, arBeam, canvas, frontContent, d, leftPos, rightPos, topPos, bottomPos, paint, tPaint);
                    drawnCount ++;
                }
            }
        } catch (Throwable e) {
            // A failure ends the loop, but the bitmap is still returned with the labels drawn so
            // far.
            e.printStackTrace();
        }

        return scaled;
    }

    // 计算实体坐标到画布的缩放比例，并记录纵向居中偏移
    private double computeScale(Canvas canvas, int imageWidth, int imageHeight) {

        double cWidth = canvas.getWidth() * 1.0;
        double cHeight = canvas.getHeight() * 1.0;
        double iWidth = imageWidth * 1.0;
        double iHeight = imageHeight * 1.0;

        double ratio = cWidth / iWidth;
        double ratio2 = cHeight / iHeight;
        // The smaller ratio fits the whole image, and the leftover on the other axis becomes a
        // centring margin. Example: canvas 1080x1920 and image 1000x500 give 1.08 and 3.84, so the
        // ratio is 1.08, offsetX is 0 and offsetY is (1920-540)/2 = 690.
        if (ratio > ratio2) {
            ratio = ratio2;
            offsetX = (int)((cWidth - (iWidth * ratio)) / 2);
            offsetY = 0;
        } else {
            offsetX = 0;
            // With the numbers above offsetY is (1920 - 1080) / 2 = 420,
            // which centres the labels vertically.
            offsetY = (int)((cHeight - (iHeight * ratio)) / 2);
        }

        return ratio;
    }

    private Bitmap scaleBitmap(Bitmap mat, int vWidth, int vHeight) {
        // Null in gives null out, a case getDrawBitmap already excludes.
        if (mat == null) {
            return null;
        }
        int height = mat.getHeight();
        int width = mat.getWidth();
        float scaleRatio = BitmapUtils.getScaleRatio(width, height, vWidth, vHeight);

        Matrix matrix = new Matrix();
        matrix.postScale(scaleRatio, scaleRatio);
        Bitmap resize = Bitmap.createBitmap(mat, 0, 0, width, height, matrix, false);
        try {
            // If letterboxing fails, the scaled but unpadded bitmap is returned instead.
            resize = letterbox(resize, vWidth, vHeight);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return resize;
    }

    public void setMinHeight(int minHeight) {
        this.minHeight = minHeight;
    }

    public void setOffset(double offset) {
        this.offset = offset;
    }

    public void setItemClickListener(ArKnowledgeItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * A static class with an explicit owner reference. It reads the owner's fields at tap time, so
     * it uses the offsets from the latest getDrawBitmap.
     */
    private static class TapListener implements OnPhotoTapListener {

        final ArKnowledgePicPreview owner;

        TapListener(ArKnowledgePicPreview self) {
            owner = self;
        }

        @Override
        public void onPhotoTap(ImageView view, float x, float y) {
            // PhotoView passes x and y as fractions of the displayed image; they are scaled by the
            // view size and the offsets removed. Example: y 0.5 on a 1920 px view with offsetY 690
            // reports 270.
            if (owner.itemClickListener != null) {
                owner.itemClickListener.onItemClick((float) (x * owner.getWidth() - owner.offset - owner.offsetX)
                        , y * owner.getHeight() - owner.offsetY);
            }
        }
    }

    public void recordDrawKnowledge(StatusCallback callback) {
        // Reads drawnCount from the latest getDrawBitmap, so call it after that. The event carries
        // the count, and the callback gets onSuccess or onFailure with code 0 and null data.
        if (drawnCount > 0) {
            BdStatisticsService.getInstance().sendEvent("new_scan_ar_knowledge_item_show", "act_id", 5564,
                    "type", drawnCount);
            if (callback != null) {
                callback.onSuccess(0, null);
            }
        } else {
            if (callback != null) {
                callback.onFailure(0, null);
            }
        }
    }
}
