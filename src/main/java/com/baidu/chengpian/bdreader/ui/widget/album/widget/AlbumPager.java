/*
 * Extends ViewPager so that a page showing an AlbumImage can be pinch-zoomed, panned and
 * double-tapped, while swipes the image cannot absorb still turn pages. Each touch event goes
 * first to a GestureDetector, whose GestureListener handles double taps and confirmed single taps.
 * onTouchEvent then works on the adapter's primary view, the current page. The lastX/lastY,
 * pinchDistance and initialScale fields carry state between the events of one gesture.
 */
package com.baidu.chengpian.bdreader.ui.widget.album.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.baidu.chengpian.uniformcomponent.utils.Logger;

public class AlbumPager extends ViewPager {

    /**
     * Initialised at declaration so it already exists when the constructors call init(), which
     * hands it to the GestureDetector.
     */
    public GestureDetector.OnGestureListener gestureListener = new GestureListener(this);


    public AlbumPager(Context context) {
        super(context);
        init();
    }

    public AlbumPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        gestureDetector = new GestureDetector(getContext().getApplicationContext(), gestureListener);
    }

    public GestureDetector gestureDetector;
    public BaseAlbumAdapter adapter;

    /**
     * Returns the view the adapter last marked as primary, which is the current page; it is null
     * until an album adapter has been set.
     */
    public View getSelectedView() {
        if (adapter == null) {
            return null;
        }

        return adapter.getPrimaryItem();
    }

    public float lastX;
    public float lastY;
    public float pinchDistance;
    public float initialScale;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Fed every event, including those later passed to ViewPager, so taps are detected on any
        // page.
        gestureDetector.onTouchEvent(ev);
        View view = getSelectedView();
        if (!(view instanceof AlbumImage)) {
            return super.onTouchEvent(ev);
        }
        AlbumImage selectedImage = (AlbumImage) view;
        // Without a loaded bitmap there is nothing to zoom or pan, so the pager behaves as a plain
        // ViewPager.
        if (selectedImage.getImageBitmap() == null) return super.onTouchEvent(ev);
        int action = ev.getAction() & MotionEvent.ACTION_MASK;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // A new gesture clears the pinch baseline and records the scale that the pinch
                // ratio will multiply.
                pinchDistance = 0;
                initialScale = selectedImage.getScale();
                lastX = ev.getX();
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP: {
                // With two fingers down, the finger that stays is the other index; re-anchoring to
                // it stops the next one-finger move from jumping.
                int remaining = ev.getActionIndex() == 0 ? 1 : 0;
                lastX = ev.getX(remaining);
                lastY = ev.getY(remaining);
                break;
            }
            case MotionEvent.ACTION_MOVE:
                if (ev.getPointerCount() == 2) {
                    float dx = ev.getX(0) - ev.getX(1);
                    float dy = ev.getY(0) - ev.getY(1);
                    float newDistance = (float) Math.sqrt(dx * dx + dy * dy);
                    // The first two-finger move only records a baseline distance, and later moves
                    // scale by the ratio; e.g. baseline 200, now 300 and initial scale 1 give
                    // zoomTo(1.5).
                    if (pinchDistance == 0) {
                        pinchDistance = newDistance;
                    } else {
                        selectedImage.zoomTo(initialScale * (newDistance / pinchDistance),
                                (ev.getX(1) + dx),
                                ev.getY(1) + dy);
                    }
                } else if (ev.getPointerCount() == 1) {
                    float x = ev.getX();
                    float y = ev.getY();
                    float dx = x - lastX;
                    float dy = y - lastY;
                    lastX = x;
                    lastY = y;

                    // Displayed image size, used with the matrix translation to locate the image's
                    // right and bottom edges.
                    float currentWidth = selectedImage.getScale() * selectedImage.getImageWidth();
                    float currentHeight = selectedImage.getScale() * selectedImage.getImageHeight();
                    Matrix matrix = selectedImage.getImageMatrix();
                    float[] values = new float[9];
                    matrix.getValues(values);
                    float transX = values[Matrix.MTRANS_X];
                    float transY = values[Matrix.MTRANS_Y];

                    //check if translate in x direction is valid
                    boolean isXTranslateValid = false;
                    // Dragging right is allowed only while the image's left edge stays left of the
                    // view's left edge. For example, with transX -500, dx 300 gives -200 and
                    // moves, but dx 600 gives 100 and is cancelled. Dragging left likewise keeps
                    // the right edge beyond the view width.
                    if (dx > 0) {
                        float newTransX = transX + dx;
                        isXTranslateValid = newTransX < 0;
                    } else if (dx < 0) {
                        float newTransX = transX + currentWidth + dx;
                        isXTranslateValid = newTransX > selectedImage.getWidth();
                    }
                    if (!isXTranslateValid) {
                        dx = 0;
                    }

                    //check if translate in y direction is valid
                    boolean isYTranslateValid = false;
                    // The same edge check applied vertically, against the view height.
                    if (dy > 0) {
                        float newTransY = transY + dy;
                        isYTranslateValid = newTransY < 0;
                    } else if (dy < 0) {
                        float newTransY = transY + currentHeight + dy;
                        isYTranslateValid = newTransY > selectedImage.getHeight();
                    }
                    if (!isYTranslateValid) {
                        dy = 0;
                    }

                    selectedImage.postTranslate(dx, dy);

                    // Consuming the event after a horizontal pan keeps ViewPager from turning the
                    // page; otherwise the event falls through, so a swipe at the image edge
                    // changes page.
                    if (isXTranslateValid) {
                        return true;
                    }
                }
                break;
        }

        return super.onTouchEvent(ev);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        try {
            // If the cast fails, the message is logged, the field keeps its previous value and
            // ViewPager still receives the adapter.
            this.adapter = (BaseAlbumAdapter) adapter;
        } catch (Exception ex) {
            Logger.log("AlbumPager","must use AlbumAdapter or its sub-class");
        }
        super.setAdapter(adapter);
    }

    /**
     * Read by GestureListener when a single tap is confirmed.
     */
    public View.OnClickListener clickListener;

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener l) {
        // The listener is only stored and not passed to View, so clicks come from confirmed single
        // taps rather than from the view's own click handling.
        this.clickListener = l;
    }
}
