/*
 * Draws single-line text that scrolls horizontally in a loop when it is wider than the view,
 * replacing the base text drawing with two BoringLayouts. invalidateTextLayout runs on layout,
 * text and size changes; it rebuilds an unclipped layout and a width-clipped layout, plus the
 * widths and speed that drive scrolling. startMarquee posts a MarqueeStarter after startDelay, and
 * that starter runs a linear ValueAnimator. Each animator update sets scrollOffset and
 * invalidates; the animator's end schedules the next cycle after cycleDelay and notifies the
 * listener. state goes from 0 (stopped) to 2 (waiting), then to 1 (scrolling) and back to 2 each
 * cycle, and stopMarquee returns it to 0.
 */
package com.baidu.chengpian.render.childview.base;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.render.childview.JsonTextView;
import com.baidu.chengpian.render.model.NativeViewInfo;

public class MarqueeView extends JsonTextView {
  /**
   * Horizontal translation of the text: 0 at rest, going negative while a cycle runs, down to
   * -ghostOffsetRatio * loopWidth.
   */
  public float scrollOffset;
  /**
   * Distance from the start of one copy of the text to the start of the next: the text width plus
   * the gap.
   */
  public float loopWidth;
  /**
   * singleLayout has no ellipsizing limit, so it holds the full text; clippedLayout is ellipsized
   * at the view width when marqueeEllipsize is set.
   */
  public Layout singleLayout;
  public Layout clippedLayout;
  /**
   * A 1x1 off-screen target for the base class's own drawing; see onDraw.
   */
  public Canvas placeholderCanvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));

  @Nullable
  public MarqueeViewListener marqueeListener;
  public long lastUpdateTime;
  public int startDelay = 3000;
  public int cycleDelay = 10000;

  public float viewWidth;
  public float textWidth;
  /**
   * 0 is stopped, 2 is started but waiting for a delay, 1 is scrolling; only state 1 draws the
   * moving loop.
   */
  public int state = 0;
  public int startEndGap = 2;
  /**
   * Fraction of loopWidth that one cycle travels; 1 means a full loop.
   */
  public float ghostOffsetRatio = 1f;
  public float marqueeSpeed;

  // 配置
  public int moveOffsetPercent = 50;
  public boolean marqueeToEnd = false;
  public boolean canvasReset = false;
  public boolean marqueeEllipsize = true;

  public MarqueeView(Context context, @Nullable AttributeSet attrs, NativeViewInfo nativeViewInfo) {
    super(context, attrs, nativeViewInfo);
    setLines(1);
  }

  public int getMarqueeDpPerSecond() {
    return moveOffsetPercent;
  }

  public void invalidateTextLayout() {

    singleLayout = buildLayout(false);
    clippedLayout = buildLayout(true);

    viewWidth = getWidth();
    textWidth = singleLayout.getLineWidth(0);
    // The gap is startEndGap widths of one full-width character: text 500 px, character 40 px and
    // gap 2 give a loopWidth of 580.
    loopWidth = textWidth + Layout.getDesiredWidth("汉", getPaint()) * startEndGap;
    // Pixels per millisecond: density 3 and moveOffsetPercent 50 give 0.15.
    marqueeSpeed = getResources().getDisplayMetrics().density * moveOffsetPercent / 1000f;
  }

  public boolean isMarqueeEnable() {
    // Scrolling applies only to text wider than the view width captured at the last rebuild.
    return textWidth > viewWidth;
  }

  public boolean isRunning() {
    return state == 1;
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    stopMarquee();
  }

  @Override
  public void onDraw(Canvas canvas) {
    // draw placeHolder
    super.onDraw(placeholderCanvas);
    canvas.save();

    if (isMarqueeEnable() && state == 1) {
      // Centres the layout vertically: a view height of 100 and a layout height of 40 translate it
      // down by 30.
      canvas.translate(scrollOffset, getHeight() / 2f - singleLayout.getHeight() / 2f);
      singleLayout.draw(canvas);
      // The second copy sits loopWidth to the right, after the text and gap, and is drawn while
      // any part of it can still be on screen.
      if (needsWrapCopy()) {
        canvas.translate(loopWidth, 0f);
        clippedLayout.draw(canvas);
      }
    } else if (marqueeToEnd) {
      if (canvasReset) {
        // With canvasReset set, the last offset is kept while waiting for the next cycle, and a
        // stopped view goes back to 0.
        if (state == 2) {
          canvas.translate(scrollOffset, getHeight() / 2f - singleLayout.getHeight() / 2f);
        } else {
          canvas.translate(0f, getHeight() / 2f - singleLayout.getHeight() / 2f);
        }
      } else {
        // Without canvasReset, the text shows from its start while waiting, and a stopped view
        // keeps the offset it stopped at.
        if (state == 2) {
          canvas.translate(0f, getHeight() / 2f - singleLayout.getHeight() / 2f);
        } else {
          canvas.translate(scrollOffset, getHeight() / 2f - singleLayout.getHeight() / 2f);
        }
      }
      singleLayout.draw(canvas);
    } else {
      // Static case: the width-clipped layout, ellipsized when marqueeEllipsize is set.
      canvas.translate(0f, getHeight() / 2f - clippedLayout.getHeight() / 2f);
      clippedLayout.draw(canvas);
    }
    canvas.restore();
  }

  @Override
  public void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    // The widths depend on getWidth(), which is only final after layout, so the layouts are
    // rebuilt here.
    invalidateTextLayout();
  }

  public boolean wasRunning = false;

  public void pause() {
    // A view waiting for a delay counts as running too, so resume restarts it.
    wasRunning = state != 0;
    stopMarquee();
  }

  public void resume() {
    if (wasRunning) {
      startMarquee();
    }
  }

  public void setMarqueeCanvasReset(boolean canvasReset) {
    this.canvasReset = canvasReset;
  }

  @NonNull
  public MarqueeView setMarqueeCycleDelay(int marqueeCycleDelay) {
    // Negative delays are clamped to 0; returns this so calls can be chained.
    this.cycleDelay = Math.max(0, marqueeCycleDelay);
    invalidateTextLayout();
    return this;
  }

  public void setMarqueeEllipsize(boolean marqueeEllipsize) {
    this.marqueeEllipsize = marqueeEllipsize;
  }

  public void setMarqueeMoveOffsetPercent(int marqueeMoveOffsetPercent) {
    // Does not rebuild the layouts, so marqueeSpeed picks up the new value at the next text, size
    // or layout change.
    this.moveOffsetPercent = marqueeMoveOffsetPercent;
  }

  @NonNull
  public MarqueeView setMarqueeStartDelay(int marqueeStartDelayMillis) {
    this.startDelay = Math.max(0, marqueeStartDelayMillis);
    invalidateTextLayout();
    return this;
  }

  public void setMarqueeStartEndGap(int marqueeStartEndGap) {
    // Like the speed setting, loopWidth only reflects this value after the next rebuild.
    this.startEndGap = marqueeStartEndGap;
  }

  public void setMarqueeToEnd(boolean marqueeToEnd) {
    this.marqueeToEnd = marqueeToEnd;
  }

  @SuppressWarnings("unused")
  public void setMarqueeViewListener(@Nullable MarqueeViewListener marqueeViewListener) {
    this.marqueeListener = marqueeViewListener;
  }

  public void setRandomMarqueeGhostOffset(String currentText, String longestEllipsizedText) {
    if (currentText == null || longestEllipsizedText == null) return;

    // Cycle length as a fraction of the longest text: 300 px over 600 px gives 0.5, so each cycle
    // travels half of loopWidth.
    ghostOffsetRatio =
        Layout.getDesiredWidth(currentText, getPaint())
            / Layout.getDesiredWidth(longestEllipsizedText, getPaint());
  }

  @Override
  public void setText(CharSequence text, TextView.BufferType type) {
    super.setText(text, type);
    invalidateTextLayout();
  }

  @Override
  public void setTextSize(int unit, float size) {
    super.setTextSize(unit, size);
    invalidateTextLayout();
  }

  @Override
  public void startMarquee() {
    // Only a stopped view starts. The state becomes 2 even for text that fits, but nothing is
    // posted then.
    if (state == 0) {
      state = 2;
      if (isMarqueeEnable()) {
        handler.postDelayed(startRunnable, startDelay);
      }
    }
  }

  @Override
  public void stopMarquee() {
    if (state == 0) return;
    state = 0;
    // cancel() also calls onAnimationEnd, which does nothing once state is 0. Removing callbacks
    // afterwards drops any pending start.
    if (animator != null && animator.isRunning()) {
      animator.cancel();
      animator.removeAllUpdateListeners();
    }
    handler.removeCallbacksAndMessages(null);
    postInvalidateOnAnimation();
  }

  /**
   * Bound to the looper of the thread that constructs the view; stopMarquee clears every message
   * on it.
   */
  public Handler handler = new Handler();
  public Runnable startRunnable = new MarqueeStarter(this);

  public final boolean needsWrapCopy() {
    // True until the offset has moved a whole loopWidth to the left.
    return scrollOffset + loopWidth > 0;
  }

  public final Layout buildLayout(boolean clipToWidth) {
    TextPaint textPaint = getPaint();
    BoringLayout.Metrics boringMetrics = null;
    try {
      // isBoring returns null for text a BoringLayout cannot measure simply; the paint's font
      // metrics then stand in so make still works.
      boringMetrics = BoringLayout.isBoring(getText(), textPaint);
    } catch (Exception e) {
      e.printStackTrace();
    }

    if (boringMetrics == null) {
      boringMetrics = new BoringLayout.Metrics();
      Paint.FontMetricsInt jni = textPaint.getFontMetricsInt();
      boringMetrics.top = jni.top;
      boringMetrics.bottom = jni.bottom;
      boringMetrics.ascent = jni.ascent;
      boringMetrics.descent = jni.descent;
      boringMetrics.leading = jni.leading;
    }

    // The text is laid out at the view width. The ellipsize width is the view width for the
    // clipped layout and effectively unlimited otherwise, so only the clipped one truncates.
    return BoringLayout.make(
        getText(),
        getPaint(),
        getWidth(),
        Layout.Alignment.ALIGN_NORMAL,
        1.0f,
        0.0f,
        boringMetrics,
        false,
        this.marqueeEllipsize ? TextUtils.TruncateAt.END : null,
        clipToWidth ? getWidth() : Integer.MAX_VALUE);
  }

  public ValueAnimator animator;

  public final void setScrollOffset(float offset) {
    lastUpdateTime = System.currentTimeMillis();
    scrollOffset = offset;
    postInvalidateOnAnimation();
  }

  public interface MarqueeViewListener {
    void onMarqueeCycleEnd();
  }

  private static class MarqueeStarter implements Runnable {
    private final MarqueeView marqueeView;

    private MarqueeStarter(MarqueeView marqueeView) {
      this.marqueeView = marqueeView;
    }

    @Override
    public void run() {
      // The marquee may have been stopped while this run was pending.
      if (marqueeView.state == 0) return;
      if (marqueeView.animator != null && marqueeView.animator.isRunning()) {
        marqueeView.animator.cancel();
      }

      marqueeView.animator =
          ValueAnimator.ofFloat(0.0f, marqueeView.ghostOffsetRatio * marqueeView.loopWidth);
      marqueeView.animator.addUpdateListener(new OffsetUpdateListener(this));
      marqueeView.animator.addListener(new AnimationStateListener(this));
      marqueeView.animator.setInterpolator(new LinearInterpolator());
      // The duration is loopWidth squared over speed * 1000, with a 1.5 s minimum: a loopWidth of
      // 600 and a speed of 0.15 give 360000 / 150 = 2400 ms.
      marqueeView.animator.setDuration(
          (long)
              Math.max(
                  1500.0f,
                  marqueeView.loopWidth * marqueeView.loopWidth / (marqueeView.marqueeSpeed * 1000)));
      marqueeView.animator.start();
    }

    private static class AnimationStateListener implements Animator.AnimatorListener {
      private final MarqueeStarter starter;

      private AnimationStateListener(MarqueeStarter starter) {
        this.starter = starter;
      }

      @Override
      public void onAnimationEnd(@NonNull Animator animation) {
        // Every finished cycle, cancelled ones included, schedules the next after cycleDelay,
        // unless the marquee has been stopped.
        if (starter.marqueeView.state == 0) return;
        // Back to waiting; the next run starts after cycleDelay.
        starter.marqueeView.state = 2;
        starter
            .marqueeView
            .handler
            .postDelayed(starter.marqueeView.startRunnable, starter.marqueeView.cycleDelay);
        if (starter.marqueeView.marqueeListener != null) {
          starter.marqueeView.marqueeListener.onMarqueeCycleEnd();
        }
      }

      @Override
      public void onAnimationRepeat(@NonNull Animator animation) {}

      @Override
      public void onAnimationStart(@NonNull Animator animation) {
        // Entering state 1 turns on the scrolling branch of onDraw, starting from offset 0.
        starter.marqueeView.state = 1;
        starter.marqueeView.setScrollOffset(0f);
      }

      @Override
      public void onAnimationCancel(@NonNull Animator animation) {}
    }

    private static class OffsetUpdateListener implements ValueAnimator.AnimatorUpdateListener {
      private final MarqueeStarter starter;

      private OffsetUpdateListener(MarqueeStarter starter) {
        this.starter = starter;
      }

      @Override
      public void onAnimationUpdate(@NonNull ValueAnimator animation) {
        // Ignores updates delivered after stopMarquee.
        if (starter.marqueeView.state == 0) return;
        starter.marqueeView.setScrollOffset(0f - (Float) animation.getAnimatedValue());
      }
    }
  }
}
