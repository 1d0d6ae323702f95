/*
 * Draws a row of sign-in days as icon boxes with day labels, or as a progress line with small
 * dots, based on sign-in data passed to setSignData. Each onDraw copies the continuous and
 * expected day counts from that data, rebuilds item geometry in preDealData, then paints it in
 * drawCircleBitmap. preDealData depends on mTopY and mTextBaseY, which onSizeChanged sets, and on
 * the pixel sizes that init sets. A gift item found during layout enables tap handling in
 * onTouchEvent while mHasGift and mAnimating are both true. Every method first calls
 * MagiRain.interceptMethod and returns early when it reports true.
 */
package com.baidu.chengpian.usercenter.signin.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.chengpian.usercenter.R;
import com.baidu.chengpian.usercenter.entity.SignInModel;
import com.baidu.magirain.method.MagiRain;

import java.util.ArrayList;

public class SignDaysView extends View {

    public Paint mTextPaint;
    /**
     * All four sizes are in pixels: init sets them as dp values multiplied by the screen density.
     */
    public float mItemWidth;// item宽度
    public float mItemHeight;// item高度
    public float mTextOffset;// 数字和logo之间的高度
    public float mItemSpacing;// 两个item之间的间距

    /**
     * Both day counts are overwritten from mSignData at the start of every onDraw, so direct
     * assignments last only until the next draw.
     */
    public int mContinuousDays = 0; // 连续签到的天数
    public int mExpectDays = 0;// 期望天数

    /**
     * Replaced with a new list on each preDealData call and read only by drawCircleBitmap; holds
     * box items and dot items.
     */
    public ArrayList<SignInnerModel> mDayItems;
    /**
     * Copied from getWidth and getHeight in onSizeChanged; they stay 0 until the first size
     * change.
     */
    public int mViewWidth, mViewHeight;
    public float mDensity;
    /**
     * Set true only in the seven-day layout, when the last signed day is day 3 or 6 and the gift
     * pack status is 1.
     */
    public boolean mHasGift;
    public Context mContext;

    // 起始x坐标
    public float mStartX;
    // 整个内容的高度
    public float mContentHeight;
    // 内容顶部的y坐标
    public float mTopY;
    // 文字的基准y坐标
    public float mTextBaseY;

    // 边界留白的大小
    public float mEdgeMargin;

    /**
     * End points of the two progress line segments: mLineStartX to mSplitX uses the signed color,
     * mSplitX to mLineEndX the unsigned color.
     */
    public float mLineStartX, mLineEndX;
    public float mSplitX, mSplitY;
    public float mLineY;
    public float mProgressCenterY;

    /**
     * Day range of the line layout: 7 to 15 or 15 to 30. While both are equal, preDealData lays
     * out nothing.
     */
    public int mRangeStart, mRangeEnd;

    /**
     * The box that holds the gift pack bitmap. onTouchEvent compares its left, top, right and
     * bottom against touch points.
     */
    public SignInnerModel mGiftItem;
    public SignInModel.DataEntity mSignData;

    // 动画对象
    public ValueAnimator mAnimator;
    // 旋转角度
    public float mRotateAngle;
    // 动画标志，true表示正在做动画，当点击的时候，变为false
    public boolean mAnimating;

    /**
     * Set on ACTION_DOWN inside the gift box and read on ACTION_UP, so a press that starts outside
     * the box fires no callback.
     */
    public boolean mGiftPressedFlag = false;
    public OnGiftClickListener mGiftClickListener;

    /**
     * Shared by every draw call. Each branch sets color, style and stroke or text size itself,
     * because the previous item may have changed them.
     */
    public Paint mPaint;

    /**
     * 点击了礼包的回调接口
     */
    public interface OnGiftClickListener {
        /**
         * Called from onTouchEvent on ACTION_UP after a press that began inside the gift box.
         */
        void onGiftClick();
    }

    public SignDaysView(Context context) {
        // Passes a null attribute set, so both constructors run init once.
        this(context, null);
    }

    public SignDaysView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mContext = context;
        // init must run before any layout, because preDealData reads the pixel sizes and
        // mContentHeight that it computes.
        init(mContext);
    }

    private void init(Context context) {
        // When interceptMethod returns true, doElseIfBody runs and the method returns without its
        // own body. Every method below starts with this same check.
        if (MagiRain.interceptMethod(this, new Object[]{context},
                "com/baidu/chengpian/usercenter/signin/view/SignDaysView",
                "init", "V", "Landroid/content/Context;")) {
            MagiRain.doElseIfBody();
            return;
        }
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        mDensity = metrics.density;
        // Example at density 2: boxes are 72 by 90 px, gaps 8 px, label offset 26 px and edge
        // margin 60 px.
        mItemWidth = 36 * mDensity;
        mItemHeight = 45 * mDensity;
        mItemSpacing = 4 * mDensity;
        mTextOffset = 13 * mDensity;
        mEdgeMargin = 30 * mDensity;

        mTextPaint.setTextSize(10 * mDensity);
        Rect bounds = new Rect();
        // The height of one measured character stands in for the label height, so the box, gap and
        // label fit into mContentHeight. onSizeChanged uses it to center the content vertically.
        mTextPaint.getTextBounds("天", 0, 1, bounds);
        mContentHeight = mTextOffset + bounds.height() + mItemHeight;

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
    }

    private void drawCircleBitmap(Canvas canvas) {
        if (MagiRain.interceptMethod(this, new Object[]{canvas},
                "com/baidu/chengpian/usercenter/signin/view/SignDaysView",
                "drawCircleBitmap", "V", "Landroid/graphics/Canvas;")) {
            MagiRain.doElseIfBody();
            return;
        } else {


            // Same rule as in preDealData. When the continuous count is 30 it is used alone;
            // otherwise expected days are added. For 4 signed and 3 expected days this gives 7,
            // which selects the box layout.
            int days = mContinuousDays;
            if (30 != mContinuousDays) {
                days = mContinuousDays + mExpectDays;
            }

            // Box layout. Each item is outlined, its bitmap drawn, then its label drawn in the
            // signed or unsigned color.
            if (days == 7) {
                for (int i = 0; i < mDayItems.size(); ++i) {
                    SignInnerModel model = mDayItems.get(i);
                    // Half of one dp gives a hairline border, e.g. 1 px at density 2.
                    mPaint.setStrokeWidth(1 * mDensity * 0.5f);
                    mPaint.setColor(Color.parseColor("#e8e8e8"));
                    mPaint.setStyle(Style.STROKE);
                    canvas.drawRect(model.left, model.top, model.right, model.bottom, mPaint);

                    // While the gift animation runs, the gift bitmap is rotated by mRotateAngle
                    // around its own center. save and restore keep the translate and rotate from
                    // affecting the items after it.
                    if (model.hasGiftPack && mHasGift && mAnimating) {
                        canvas.save();
                        // Moves the origin to the bitmap center, so drawing at minus half its size
                        // puts it back in place after rotating. Half sizes use integer division.
                        canvas.translate(model.bitmapX + model.bitmap.getWidth() / 2,
                                model.bitmapY + model.bitmap.getHeight() / 2);
                        canvas.rotate(mRotateAngle);
                        canvas.drawBitmap(model.bitmap, -(model.bitmap.getWidth() / 2), -(model.bitmap.getHeight() / 2),
                                null);
                        canvas.restore();
                    } else {
                        canvas.drawBitmap(model.bitmap, model.bitmapX, model.bitmapY, null);
                    }
                    mPaint.setColor(model.signed ? Color.parseColor("#1cb584") : Color.parseColor("#999999"));
                    mPaint.setTextSize(10 * mDensity);
                    mPaint.setStyle(Style.FILL);
                    canvas.drawText(model.label, model.labelX, model.labelY, mPaint);
                }
            } else {
                // Line layout. Two line segments are drawn first, so the boxes and dots painted
                // afterwards cover them.
                mPaint.setStrokeWidth(1 * mDensity);
                mPaint.setStyle(Style.FILL);
                mPaint.setColor(Color.parseColor("#1cb584"));

                // The segments meet at mSplitX, the position of the last signed day.
                canvas.drawLine(mLineStartX, mLineY, mSplitX, mSplitY, mPaint);

                mPaint.setColor(Color.parseColor("#d1d1d1"));
                canvas.drawLine(mSplitX, mSplitY, mLineEndX, mLineY, mPaint);

                for (int i = 0; i < mDayItems.size(); ++i) {
                    SignInnerModel model = mDayItems.get(i);
                    // Dot items always get a nonzero color in preDealData. Color 0 therefore marks
                    // a box item: white fill to hide the line, border, icon, then label.
                    if (model.color == 0) {
                        mPaint.setColor(Color.WHITE);
                        mPaint.setStyle(Style.FILL);
                        canvas.drawRect(model.left, model.top, model.right, model.bottom, mPaint);

                        mPaint.setStrokeWidth(1 * mDensity * 0.5f);
                        mPaint.setColor(Color.parseColor("#e8e8e8"));
                        mPaint.setStyle(Style.STROKE);
                        canvas.drawRect(model.left, model.top, model.right, model.bottom, mPaint);

                        canvas.drawBitmap(model.bitmap, model.bitmapX, model.bitmapY, null);
                        mPaint.setColor(model.signed ? Color.parseColor("#1cb584") : Color.parseColor("#999999"));
                        mPaint.setTextSize(10 * mDensity);
                        mPaint.setStyle(Style.FILL);
                        canvas.drawText(model.label, model.labelX, model.labelY, mPaint);
                    } else {
                        // Dots are 2 dp circles at the item center and use the color stored on the
                        // item.
                        mPaint.setColor(model.color);
                        mPaint.setStyle(Style.FILL);
                        canvas.drawCircle(model.centerX, model.centerY, 2 * mDensity, mPaint);
                    }

                }
            }
        }
    }

    private void initFrameTRB(SignInnerModel model) {
        if (MagiRain.interceptMethod(this, new Object[]{model},
                "com/baidu/chengpian/usercenter/signin/view/SignDaysView",
                "initFrameTRB", "V",
                "Lcom/baidu/chengpian/usercenter/signin/view/SignDaysView$SignInnerModel;")) {
            MagiRain.doElseIfBody();
            return;
        } else {


            // Needs model.left set and mTopY from onSizeChanged. All boxes share the same top, so
            // they line up in one row.
            model.top = mTopY;
            model.right = model.left + mItemWidth;
            model.bottom = model.top + mItemHeight;
        }
    }

    private void initFrameLogo(SignInnerModel model, Bitmap logo) {
        if (MagiRain.interceptMethod(this, new Object[]{model, logo},
                "com/baidu/chengpian/usercenter/signin/view/SignDaysView",
                "initFrameLogo", "V", "Lcom/baidu/chengpian/usercenter/signin/view/SignDaysView$SignInnerModel;Landroid/graphics/Bitmap;")) {
            MagiRain.doElseIfBody();
            return;
        } else {


            model.bitmap = logo;
            int width = logo.getWidth();
            int height = logo.getHeight();

            // Centers the bitmap in the box. With left 24, a 72 px box and a 40 px bitmap, bitmapX
            // is 24 + 36 - 20 = 40.
            model.bitmapX = (model.left + mItemWidth / 2) - width / 2;
            model.bitmapY = (model.top + mItemHeight / 2) - height / 2;
        }
    }

    private void initText(SignInnerModel model, String text) {
        if (MagiRain.interceptMethod(this, new Object[]{model, text},
                "com/baidu/chengpian/usercenter/signin/view/SignDaysView",
                "initText", "V", "Lcom/baidu/chengpian/usercenter/signin/view/SignDaysView$SignInnerModel;Ljava/lang/String;")) {
            MagiRain.doElseIfBody();
            return;
        } else {


            // Measures with mTextPaint at the same 10 dp size that drawCircleBitmap draws with, so
            // the centering matches what is drawn.
            mTextPaint.setTextSize(10 * mDensity);
            Rect bounds = new Rect();
            mTextPaint.getTextBounds(text, 0, text.length(), bounds);

            float textWidth = bounds.width();
            float textHeight = bounds.height();
            model.label = text;
            model.labelX = (model.left + mItemWidth / 2) - textWidth / 2;
            // Every label shares mTextBaseY from onSizeChanged. Adding half the text height moves
            // the baseline so the text sits below the box.
            model.labelY = mTextBaseY + textHeight / 2;

            // Appends the model to mDayItems as part of setting the label.
            mDayItems.add(model);
        }
    }

    private void preDealData() {
        if (!MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/usercenter/signin/view/SignDaysView",
                "preDealData", "V", "")) {

            // A new list on every call, so items from the previous draw are dropped.
            mDayItems = new ArrayList<SignInnerModel>();

            int days = mContinuousDays;
            // 如果不等于30号，那么计算未来天数再说
            if (30 != mContinuousDays) {
                days = mContinuousDays + mExpectDays;
            }

            // Seven boxes for days 1 to 7.
            if (days == 7) {
                // 如果是7天，那么逐天绘制每个格子
                for (int i = 0; i < 7; ++i) {
                    SignInnerModel model = new SignInnerModel();
                    // Centers the row. At density 2 the row is 7*72 + 6*8 = 552 px, so a 600 px
                    // view gives mStartX 24 and box i=3 has left 24 + 80*3 = 264.
                    mStartX = (mViewWidth - mItemWidth * 7 - mItemSpacing * 6) / 2;
                    model.left = mStartX + (mItemWidth + mItemSpacing) * i;
                    initFrameTRB(model);

                    // Index i is day i+1, so with 4 continuous days the boxes for days 1 to 4 are
                    // signed.
                    if (i < mContinuousDays) {
                        model.signed = true;
                        model.iconRes = R.drawable.ic_sign_on;
                    } else {
                        model.signed = false;
                        model.iconRes = R.drawable.ic_sign_off;
                    }

                    // Unsigned days 3 and 6 show the gift icon and unsigned day 7 the ticket icon.
                    // Signed days keep the signed icon.
                    if ((i == 2 || i == 5) && !model.signed) {
                        model.iconRes = R.drawable.ic_sign_gift;
                    }

                    if (i == 6 && !model.signed) {
                        model.iconRes = R.drawable.ic_sign_download_ticket;
                    }

                    Bitmap bitmap = null;
                    // 如果是礼包且有礼包，那么不做default的处理，自绘制
                    if (i == mContinuousDays - 1 && (i == 2 || i == 5) && model.signed
                            && mSignData.giftBean != null &&
                            mSignData .giftBean.giftPackStatus == 1 && mSignData.giftBean.giftPack != null) {
                        mHasGift = true;
                        model.hasGiftPack = true;
                        mGiftItem = model;
                        if (i == 2) {
                            bitmap = mSignData.giftBean.giftPack.bUrl3;
                        } else {
                            bitmap = mSignData.giftBean.giftPack.bUrl6;
                        }
                    }

                    // Unsigned days 3 and 6 show the pack's own bitmaps when present, taking the
                    // place of the gift resource icon.
                    if (i == 2 && !model.signed &&
                            mSignData.giftBean != null && mSignData.giftBean.giftPack != null
                            && mSignData.giftBean.giftPack.bUrl3 != null) {
                        bitmap = mSignData.giftBean.giftPack.bUrl3;
                    }

                    if (i == 5 && !model.signed &&
                            mSignData.giftBean != null && mSignData.giftBean.giftPack != null
                            && mSignData.giftBean.giftPack.bUrl6 != null) {
                        bitmap = mSignData.giftBean.giftPack.bUrl6;
                    }

                    // Bitmaps from the gift pack take priority. Otherwise the chosen resource icon
                    // is decoded on every layout pass.
                    if (bitmap == null) {
                        bitmap = BitmapFactory.decodeResource(mContext.getResources(), model.iconRes);
                    }
                    initFrameLogo(model, bitmap);
                    // Labels count from 1 because the loop index starts at 0.
                    initText(model, (i + 1) + "天");
                    mDayItems.add(model);
                }
            } else {
                // Only totals of 15 and 30 set a range. Any other value keeps the range from an
                // earlier call.
                if (days == 15) {
                    mRangeStart = 7;
                    mRangeEnd = 15;
                } else if (days == 30) {
                    mRangeStart = 15;
                    mRangeEnd = 30;
                }

                if (mRangeStart == mRangeEnd) {
                    return;
                }

                // Width needed at the default spacing: one step per day in the range, plus half a
                // box for the end item and the edge margin. At density 2 with range 7 to 15 this
                // is 8*80 + 36 + 60 = 736 px.
                float useWidth = (mRangeEnd - mRangeStart) * (mItemWidth + mItemSpacing) + mItemWidth / 2
                        + mEdgeMargin;
                // When no day in the range is signed yet, both ends are boxes, so a full box width
                // is counted.
                if (mContinuousDays == mRangeStart) {
                    useWidth = (mRangeEnd - mRangeStart) * (mItemWidth + mItemSpacing) + mItemWidth
                            + mEdgeMargin;
                }
                // 宽度足够时，按固定间距排列
                if (useWidth < mViewWidth) {
                    // Fixed-spacing layout, with positions measured in box-plus-gap steps from
                    // mStartX.
                    if (mContinuousDays == mRangeStart) {
                        mStartX = (mViewWidth - (mRangeEnd - mRangeStart) * (mItemWidth + mItemSpacing)) / 2;
                    } else {
                        // Example at density 2: a 1080 px view with range 7 to 15 gives mStartX =
                        // (1080 - 640 - 36) / 2 = 202.
                        mStartX = (mViewWidth - (mRangeEnd - mRangeStart) * (mItemWidth + mItemSpacing) - mItemWidth / 2) / 2;
                    }

                    mLineStartX = mStartX;
                    // With 10 continuous days and the numbers above, mSplitX = 202 + 3*80 = 442,
                    // the position of day 10.
                    mSplitX = mStartX + (mContinuousDays - mRangeStart) * (mItemWidth + mItemSpacing);
                    mLineY = mTopY + mItemHeight / 2;
                    mLineEndX = mViewWidth - mStartX;
                    mSplitY = mLineY;
                    mProgressCenterY = mSplitY;

                    // The loop includes both ends, so it creates rangeEnd - rangeStart + 1 items,
                    // for example 9 for 7 to 15.
                    for (int i = mRangeStart; i <= mRangeEnd; ++i) {
                        SignInnerModel model = new SignInnerModel();
                        // Days before the continuous count are signed dots on the line.
                        if (i < mContinuousDays) {
                            model.signed = true;
                            model.color = Color.parseColor("#1cb584");
                            model.centerX = mStartX + (i - mRangeStart) * (mItemWidth + mItemSpacing);
                            model.centerY = mTopY + mItemHeight / 2;
                        } else if (i <= mContinuousDays || i == mRangeEnd) {
                            // 在已签到和未签到分界点上的元素
                            if (i == mContinuousDays || i == mRangeEnd) {
                                // The item at the continuous count is a signed box. The range end,
                                // when not yet reached, is an unsigned box with the ticket icon.
                                if (mContinuousDays == mRangeEnd || i == mContinuousDays) {
                                    model.signed = true;
                                } else {
                                    model.signed = false;
                                }
                                // Boxes are centered on their step position by moving left by half
                                // a box width.
                                model.left = mStartX + (i - mRangeStart) * (mItemWidth + mItemSpacing) - mItemWidth / 2;
                                initFrameTRB(model);
                                model.iconRes = i == mContinuousDays ? R.drawable.ic_sign_on :
                                        R.drawable.ic_sign_download_ticket;
                                Bitmap temp = BitmapFactory.decodeResource(mContext.getResources(), model.iconRes);
                                initFrameLogo(model, temp);
                                initText(model, i + "天");
                            }
                        } else {
                            // Remaining days after the split are unsigned dots.
                            model.signed = false;
                            model.color = Color.parseColor("#d1d1d1");
                            model.centerX = mStartX + (i - mRangeStart) * (mItemWidth + mItemSpacing);
                            model.centerY = mTopY + mItemHeight / 2;
                        }

                        mDayItems.add(model);
                    }

                } else {
                    // 连续签到天数为范围的起点
                    if (mContinuousDays == mRangeStart) {
                        // 除去两个图标和 30dp 的留白距离
                        mItemSpacing = (mViewWidth - mItemWidth * 2 - 30 * mDensity) / (mRangeEnd - mRangeStart - 1);
                    } else if (mContinuousDays == mRangeEnd - 1) { // 天数为倒数第二个
                        // Compressed layout used when the default spacing does not fit. It first
                        // solves mItemSpacing from the view width minus the boxes and margins, and
                        // the divisor counts the gaps that remain. The new value stays in the
                        // field and is read by later layouts.
                        mItemSpacing = (mViewWidth - mItemWidth * 2 - 30 * mDensity - 4 * mDensity) / (mRangeEnd - mRangeStart - 1.5f);
                    } else {
                        // 先计算出转折点不靠边的情况
                        if (mContinuousDays == mRangeEnd) { // 如果为最后一天
                            mItemSpacing = (mViewWidth - mItemWidth - 30 * mDensity) / (mRangeEnd - mRangeStart - 0.5f);
                        } else { // 如果是最后一天之前
                            mItemSpacing = (mViewWidth - mItemWidth * 2 - 30 * mDensity) / (mRangeEnd - mRangeStart - 1.5f);
                        }
                    }

                    if (mContinuousDays == mRangeStart) {
                        // Example at density 2, range 15 to 30, width 720: spacing is (720 - 144 -
                        // 60) / 14, about 36.9, and mStartX = (720 - 72 - 516) / 2 = 66.
                        mStartX = (mViewWidth - mItemWidth - mItemSpacing * (mRangeEnd - mRangeStart - 1)) / 2;
                    } else if (mContinuousDays == mRangeEnd - 1) { // 天数为倒数第二个
                        mStartX = (mViewWidth - mItemWidth * 2 - mItemSpacing * (mRangeEnd - mRangeStart - 1.5f) - 4 * mDensity) / 2;
                    } else {
                        if (mContinuousDays == mRangeEnd) { // 如果为最后一天
                            mStartX = (mViewWidth - mItemWidth - mItemSpacing * (mRangeEnd - mRangeStart - 0.5f)) / 2;
                        } else { // 如果是最后一天之前
                            mStartX = (mViewWidth - mItemWidth * 2 - mItemSpacing * (mRangeEnd - mRangeStart - 1.5f)) / 2;
                        }
                    }

                    // 开始处理二次转折的东西
                    if (mContinuousDays == mRangeStart) {
                        // With no day signed in the range, the split sits at the start, so the
                        // whole line is in the unsigned color.
                        mSplitX = mStartX;
                        mLineStartX = mStartX;
                        mLineEndX = mViewWidth - mStartX;
                        mLineY = mTopY + mItemHeight / 2;
                        mSplitY = mLineY;
                        mProgressCenterY = mSplitY;

                        // Only the two ends are boxes, centered on mStartX and on its mirror
                        // mViewWidth - mStartX. Everything in between is an unsigned dot.
                        for (int i = mRangeStart; i <= mRangeEnd; ++i) {
                            SignInnerModel model = new SignInnerModel();

                            if (i == mContinuousDays || i == mRangeEnd) {
                                if (i == mContinuousDays) {
                                    model.signed = true;
                                    model.iconRes = R.drawable.ic_sign_on;
                                    model.left = mStartX - mItemWidth / 2;
                                } else {
                                    model.signed = false;
                                    model.iconRes = R.drawable.ic_sign_download_ticket;
                                    model.left = mViewWidth - mStartX - mItemWidth / 2;
                                }

                                initFrameTRB(model);
                                Bitmap temp = BitmapFactory.decodeResource(mContext.getResources(), model.iconRes);
                                initFrameLogo(model, temp);

                                initText(model, i + "天");
                            } else {
                                model.signed = false;
                                model.color = Color.parseColor("#d1d1d1");
                                // Dots start half a gap past the first box's right half. Day
                                // rangeStart+1 is at mStartX + 36 + 18.4 at density 2 with the
                                // spacing above.
                                model.centerX = (mStartX + mItemWidth / 2) + mItemSpacing / 2
                                        + (i - mRangeStart - 1) * mItemSpacing;
                                model.centerY = mTopY + mItemHeight / 2;
                            }

                            mDayItems.add(model);
                        }
                    } else {
                        // Signed dots run from mStartX. The split is half a box past the center of
                        // the gap before the continuous day, at that box's center.
                        mLineStartX = mStartX;
                        mSplitX = mStartX + (mContinuousDays - mRangeStart - 1) * mItemSpacing
                                + mItemSpacing / 2 + mItemWidth / 2;
                        mLineEndX = mViewWidth - mStartX - mItemWidth / 2;
                        mLineY = mTopY + mItemHeight / 2;
                        mSplitY = mLineY;
                        mProgressCenterY = mSplitY;

                        for (int i = mRangeStart; i <= mRangeEnd; ++i) {
                            SignInnerModel model = new SignInnerModel();
                            if (i == mContinuousDays || i == mRangeEnd) {
                                // When the continuous count equals the range end, a single signed
                                // box sits at the right end in place of the ticket box.
                                if (i == mContinuousDays && i == mRangeEnd) {
                                    model.signed = true;
                                    model.iconRes = R.drawable.ic_sign_on;
                                    model.left = mViewWidth - mStartX - mItemWidth;
                                } else if (i == mContinuousDays) {
                                    model.signed = true;
                                    model.iconRes = R.drawable.ic_sign_on;
                                    // The continuous day's box starts half a gap after the last
                                    // signed dot step.
                                    model.left = mStartX + (i - mRangeStart - 1) * mItemSpacing
                                            + mItemSpacing / 2;
                                } else {
                                    model.signed = false;
                                    model.iconRes = R.drawable.ic_sign_download_ticket;
                                    model.left = mViewWidth - mStartX - mItemWidth;
                                }

                                initFrameTRB(model);
                                Bitmap temp = BitmapFactory.decodeResource(mContext.getResources(), model.iconRes);
                                initFrameLogo(model, temp);

                                initText(model, i + "天");
                            } else {
                                if (i < mContinuousDays) {
                                    model.color = Color.parseColor("#1cb584");
                                    // Signed dots are spaced one gap apart from mStartX.
                                    model.centerX = mStartX + (i - mRangeStart) * mItemSpacing;
                                } else {
                                    model.color = Color.parseColor("#d1d1d1");
                                    // Unsigned dots start one gap after the right edge of the
                                    // continuous day's box and then continue one gap apart.
                                    model.centerX = mStartX + (mContinuousDays - 1 - mRangeStart) * mItemSpacing
                                            + mItemSpacing + mItemWidth + (i - mContinuousDays - 1) * mItemSpacing;
                                }
                                model.centerY = mTopY + mItemHeight / 2;
                            }

                            mDayItems.add(model);
                        }

                    }
                }
            }
        } else {
            MagiRain.doElseIfBody();
        }
    }

    /**
     * Holds one laid-out item. A box item uses the frame, bitmap and label fields. A dot item uses
     * the center and a nonzero color.
     */
    class SignInnerModel {
        // 顶点坐标
        public float left;
        public float top;
        public float right;
        public float bottom;
        // 文字的绘制坐标
        public float labelX;
        public float labelY;
        public String label;
        // logo的顶点
        public float bitmapX;
        public float bitmapY;
        public Bitmap bitmap;
        // 图标资源id
        public int iconRes;

        /**
         * Set only for dot items. drawCircleBitmap treats a nonzero color as a dot.
         */
        public float centerX;
        public float centerY;
        public int color;
        // 判断是否已签到
        public boolean signed;

        // 标示这个是不是礼品
        public boolean hasGiftPack;

        /**
         * New items start unsigned with color 0, which marks them as boxes until a dot color is
         * set.
         */
        public SignInnerModel() {
            signed = false;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/usercenter/signin/view/SignDaysView",
                "onDetachedFromWindow", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }


        super.onDetachedFromWindow();
        // Ends a running animator and drops it when the view leaves the window. A stopped animator
        // is kept.
        if (mAnimator != null && mAnimator.isRunning()) {
            mAnimator.end();
            mAnimator = null;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (MagiRain.interceptMethod(this, new Object[]{canvas},
                "com/baidu/chengpian/usercenter/signin/view/SignDaysView",
                "onDraw", "V", "Landroid/graphics/Canvas;")) {
            MagiRain.doElseIfBody();
            return;
        } else {


            super.onDraw(canvas);

            // Without sign data nothing is laid out or drawn.
            if (mSignData != null) {
                mContinuousDays = mSignData.mContinuousSigninDays;
                mExpectDays = mSignData.mExpectSigninDays;
                // While the gift animates, layout is skipped and the existing items are redrawn,
                // so only the rotation angle changes between frames.
                if (!(mHasGift && mAnimating)) {
                    preDealData();
                }
                drawCircleBitmap(canvas);
            }
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (MagiRain.interceptMethod(this, new Object[]{w, h, oldw, oldh},
                "com/baidu/chengpian/usercenter/signin/view/SignDaysView",
                "onSizeChanged", "V", "IIII")) {
            MagiRain.doElseIfBody();
            return;
        } else {


            super.onSizeChanged(w, h, oldw, oldh);
            mViewWidth = getWidth();
            mViewHeight = getHeight();
            // Centers the content block vertically. A 200 px view with 140 px of content gives
            // mTopY 30, and labels sit at 30 + 90 + 26 = 146 at density 2.
            mTopY = (mViewHeight - mContentHeight) / 2;
            mTextBaseY = mTopY + mItemHeight + mTextOffset;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (MagiRain.interceptMethod(this, new Object[]{event},
                "com/baidu/chengpian/usercenter/signin/view/SignDaysView",
                "onTouchEvent", "Z", "Landroid/view/MotionEvent;")) {
            return (Boolean) MagiRain.doReturnElseIfBody();
        }
        // Each gesture starts with the flag cleared, so an earlier press cannot fire a later
        // release.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mGiftPressedFlag = false;
        }

        // 如果有礼包并且正在动画中的，那么点击才起作用
        if (mHasGift && mAnimating && mGiftItem != null) {
            // Returns true on every down while the gift animates, so this view receives the
            // matching up event.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                float motionX = event.getX();
                float motionY = event.getY();
                if (motionX >= mGiftItem.left && motionX <= mGiftItem.right
                        && motionY >= mGiftItem.top && motionY <= mGiftItem.bottom) {
                    mGiftPressedFlag = true;
                }
                return true;
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                // Fires only after a press that began inside the gift box. The animation ends only
                // when a listener is set.
                if (mGiftPressedFlag && mGiftClickListener != null) {
                    mGiftClickListener.onGiftClick();
                    // 点击礼包立即结束动画
                    if (mAnimator != null && mAnimator.isRunning()) {
                        mAnimator.end();
                        mAnimating = false;
                    }
                }
                return true;
            }

            // Other actions, such as moves, go to the default handling.
            return super.onTouchEvent(event);
        }

        // Without an animating gift, touches get the default View handling.
        return super.onTouchEvent(event);
    }

    public void setGiftClickListener(OnGiftClickListener listener) {
        if (MagiRain.interceptMethod(this, new Object[]{listener},
                "com/baidu/chengpian/usercenter/signin/view/SignDaysView",
                "setGiftClickListener", "V", "Lcom/baidu/chengpian/usercenter/signin/view/SignDaysView$OnGiftClickListener;")) {
            MagiRain.doElseIfBody();
            return;
        } else {


            // Stores a single listener, and a new call replaces the previous one.
            mGiftClickListener = listener;
        }
    }

    public void setSignData(SignInModel.DataEntity signData) {
        if (MagiRain.interceptMethod(this, new Object[]{signData},
                "com/baidu/chengpian/usercenter/signin/view/SignDaysView",
                "setSignData", "V", "Lcom/baidu/chengpian/usercenter/entity/SignInModel$DataEntity;")) {
            MagiRain.doElseIfBody();
            return;
        } else {


            mSignData = signData;

            // 有礼包信息时不在此处重绘
            if (mSignData != null && mSignData .giftBean != null && mSignData.giftBean.giftPack != null) {
                // When the data has a gift pack the method returns before postInvalidate, so no
                // redraw is requested here.
                TextUtils.isEmpty(mSignData.giftBean.giftPack.iconUrl3);
                return;
            }
            // postInvalidate can be called from any thread, and it schedules onDraw, which reads
            // the new data.
            postInvalidate();
        }
    }
}
