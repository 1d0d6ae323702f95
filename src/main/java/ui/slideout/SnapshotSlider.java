/*
 * Draws a container's current content into a bitmap shown on an ImageView over the whole
 * container, then slides that image off to the right. captureSnapshot must run before slideOut,
 * which animates snapshotView; the animating flag, set by slideOut and cleared by
 * SlideOutListener, refuses overlapping slides.
 */
package ui.slideout;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class SnapshotSlider {

    public ViewGroup container;
    public ImageView snapshotView;
    public Bitmap snapshot;
    public long duration = 300L;
    public boolean animating = false;

    public SnapshotSlider(ViewGroup container) {
        this.container = container;
    }

    // 把容器当前内容绘制成位图，显示在覆盖整个容器的 ImageView 上
    public void captureSnapshot() {
        if (container == null) return;

        try {
            if (snapshotView == null) {
                snapshotView = new ImageView(container.getContext());
                snapshotView.setVisibility(View.GONE);
                // MATCH_PARENT both ways sizes the image to the container.
                RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT);
                container.addView(snapshotView, p);
            }

            // Uses the container's current size; createBitmap throws for a zero width or height,
            // e.g. before layout, and the catch then keeps the previous snapshot.
            Bitmap bm = Bitmap.createBitmap(container.getWidth(), container.getHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bm);
            container.draw(c);

            if (snapshot != null && !snapshot.isRecycled()) {
                snapshot.recycle();
            }
            snapshot = bm;

            snapshotView.setImageBitmap(bm);
            snapshotView.setVisibility(View.VISIBLE);
        } catch (Exception ignored) {
        }
    }

    // 快照向右滑出自身宽度；不能执行时直接回调结束
    public void slideOut(Animation.AnimationListener listener) {
        // The listener still gets onAnimationEnd, with a null animation, so callers hear the slide
        // is over even when none runs.
        if (container == null || animating) {
            if (listener != null) {
                listener.onAnimationEnd(null);
            }
            return;
        }
        animating = true;

        // Moves x from 0 to 1.0 of the view's own width, with no vertical movement.
        TranslateAnimation anim = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f);
        anim.setDuration(duration);
        anim.setInterpolator(new DecelerateInterpolator());
        anim.setAnimationListener(new SlideOutListener(this, listener));

        snapshotView.startAnimation(anim);
    }

    public final void recycleSnapshot() {
        // The isRecycled check makes a second call skip recycling, and the view drops its bitmap
        // either way.
        if (snapshot != null && !snapshot.isRecycled()) {
            snapshot.recycle();
            snapshot = null;
        }
        if (snapshotView != null) {
            snapshotView.setImageBitmap(null);
        }
    }
}
