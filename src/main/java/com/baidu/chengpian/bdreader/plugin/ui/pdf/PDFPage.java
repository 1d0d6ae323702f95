/*
 * Shows one PDF page in an ImageView. A background AsyncTask loads and parses the page through
 * PdfPageNative and renders it into a white ARGB_8888 bitmap. onPostExecute then centres the
 * bitmap through the image matrix. Touch handling gives pinch zoom between minScale and maxScale
 * around the two-finger midpoint, and drag panning held inside the fitted page bounds. Lifting the
 * finger after a move or pinch renders the visible region again at the new scale. Static fields
 * are shared by every page: init sets the view size, stopAll makes tasks quit, and renderingPage
 * lets only one page render at a time.
 */
package com.baidu.chengpian.bdreader.plugin.ui.pdf;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.baidu.chengpian.readermodule.R;
import com.baidu.chengpian.uniformcomponent.utils.Logger;
import com.zaltero.general.ObjectRef;
import com.zaltero.general.PdfPageNative;

public class PDFPage extends ImageView
{
  public int pageNum = 0;
  /**
   * Native renderer made for the latest rendering pass; each pass replaces it.
   */
  public ObjectRef renderer;

  /**
   * Task started by render; release cancels it before a new one is created.
   */
  public RenderTask renderTask;

  /**
   * Last rendered bitmap; onDraw draws it by hand only while zoomed in.
   */
  public Bitmap bitmap;

  public Context context;

  /**
   * Matrix applied to the ImageView; pans and zooms are post-concatenated onto it.
   */
  public Matrix imageMatrix;

  /**
   * Translation that centres the fitted page, using integer division: a 1080x1920 view and a
   * 1080x1527 page give offsetX 0 and offsetY (1920-1527)/2 = 196.
   */
  public float offsetX, offsetY;

  /**
   * True from the moment a second finger lands more than 10 pixels away until a finger lifts;
   * while true, moves scale instead of pan.
   */
  public boolean isZooming = false;

  /**
   * downPoint is where the first finger went down and is used to detect taps; lastPoint is the
   * previous move position, used for pan deltas.
   */
  public PointF downPoint, lastPoint;

  /**
   * Finger spacing at the previous pinch step; the ratio of the current spacing to it gives the
   * step's zoom factor.
   */
  public float lastDistance = 0, currentDistance = 0;

  /**
   * Page is shown at a scale other than fitted; this enables panning, rendering of only the
   * visible region, and blocking the parent from intercepting.
   */
  public boolean isZoomedIn = false;

  /**
   * Copy of imageMatrix: index 0 and 4 are the x and y scale, and 2 and 5 the translation. It must
   * be refreshed after matrix changes because rendering and clamping read it.
   */
  public float[] matrixValues;

  /**
   * Static, so stopAll affects the tasks of every page.
   */
  public static boolean stopped = false;

  public static int viewWidth = 0, viewHeight = 0;

  /**
   * Index of the page whose task holds the render lock, or -1 when the lock is free.
   */
  public static int renderingPage = -1;

  /**
   * Scale limits relative to the fitted size.
   */
  public float maxScale = 4.0f, minScale = 1.0f;

  // 图片合适的大小（适应屏幕大小时的大小）
  public static Point pageSize;

  /**
   * pinchMidPoint is the scale pivot; translation is the pan accumulated since the last render.
   */
  public PointF pinchMidPoint, translation;

  /**
   * Collects pinch scales since the last render; onDraw draws the bitmap only while its x scale is
   * 1.
   */
  public Matrix scaleMatrix;

  /**
   * Set once the first bitmap is centred, so that later unzoomed results do not translate the
   * matrix again.
   */
  public boolean isFitted = false;

  public boolean hasMoved, hasMultiTouch;

  public PDFPage(Context context)
  {
    super(context);

    this.context = context;

    setBackgroundColor(Color.WHITE);

    setScaleType(ScaleType.MATRIX);

    imageMatrix = new Matrix();

    // Offsets the loading drawable by half the view size minus 10 pixels; it uses the static size,
    // so init should run before pages are built.
    Matrix m = new Matrix();

    // 首先在视图中心显示加载进度图

    m.postTranslate((viewWidth - 10) / 2, (viewHeight - 10) / 2);

    setImageResource(R.drawable.progressbar_drawable);

    setImageMatrix(m);

    downPoint = new PointF();
    lastPoint = new PointF();

    // Allocates matrixValues and fills it with identity values, so an ACTION_UP before any render
    // reads a scale of 1.
    imageMatrix.getValues(matrixValues = new float[9]);
    translation = new PointF(0, 0);
    scaleMatrix = new Matrix();
  }

  public static int currentRenderingPage()
  {
    return renderingPage;
  }

  public static void stopAll()
  {
    stopped = true;
  }

  /**
   * Clearing pageSize makes the next render recompute the fitted size for the new view dimensions.
   */
  public static void init(int width, int height)
  {
    stopped = false;

    viewWidth = width;

    viewHeight = height;

    pageSize = null;
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent event)
  {
    // Stops the parent from intercepting moves while zoomed and whenever a second finger lands, so
    // pans and pinches stay with this view.
    switch(event.getAction() & MotionEvent.ACTION_MASK)
    {
      case MotionEvent.ACTION_MOVE:
        if(isZoomedIn)
        {
          getParent().requestDisallowInterceptTouchEvent(true);
        }
        break;
      case MotionEvent.ACTION_POINTER_DOWN:
        getParent().requestDisallowInterceptTouchEvent(true);
        break;
    }

    return super.dispatchTouchEvent(event);
  }

  /**
   * Renders one page off the UI thread; doInBackground takes the page index as its only argument.
   */
  class RenderTask extends AsyncTask<Integer, Integer, Bitmap>
  {
    public int pageIndex;

    @Override
    public Bitmap doInBackground(Integer... arg)
    {
      // Stored so that onPostExecute and onCancelled can release the lock for this page.
      this.pageIndex = arg[0];

      Logger.d("PDFPage", "render thread(" + arg[0] + ") started");

      // Polls every 50 ms while another page holds the lock; the loop also ends on cancel or
      // stopAll. An interrupt from cancel(true) returns null.
      while(renderingPage >= 0 && renderingPage != arg[0] && !isCancelled() && !stopped)
      {
        try
        {
          Thread.sleep(50);
        }
        catch(InterruptedException e)
        {
          e.printStackTrace();
          return null;
        }
      }

      if(isCancelled() || stopped)
      {
        return null;
      }

      // The lock already names this page, so another task for the same page is running and this
      // one returns without rendering.
      if(renderingPage == arg[0])
      {
        return null;
      }

      final long startTime = System.currentTimeMillis();

      // Takes the lock; each exit path below or the task callbacks hand it back through unlock.
      renderingPage = arg[0];

      if(((PDFActivity)context).getDocument() == null)
      {
        unlock(arg[0]);

        return null;
      }

      ObjectRef page = PdfPageNative.loadPage(((PDFActivity)context).getDocument(), arg[0]);

      // Parsing runs in steps with an argument of 100; a result of 8 repeats the continue call,
      // and any other non-zero result is logged, the page is closed and the task ends.
      int result = PdfPageNative.startParsingPage(page, false, 100);

      while(result == 8)
      {
        result = PdfPageNative.continueParsingPage(page, 100);
      }

      if(result != 0)
      {
        Logger.d("PDFPage", "parsing page(" + arg[0] + ") error,result:" + result);

        if(page != null)
        {
          PdfPageNative.closePage(page);
        }

        unlock(arg[0]);

        return null;
      }

      Logger.d("PDFPage", "parsing page(" + arg[0] + ") ok(" + (System.currentTimeMillis() - startTime) + "ms)");

      Rect m = new Rect();

      // Unzoomed: the target rect is the fitted size, computed once from the first parsed page and
      // reused by every page until init.
      if(!isZoomedIn)
      {
        PointF sizeF = new PointF();

        PdfPageNative.getPageSize(page, sizeF);

        if(pageSize == null)
        {
          pageSize = getBitmapSize(sizeF.x, sizeF.y);
        }

        m.set(0, 0, pageSize.x, pageSize.y);
      }
      else
      {
        // Zoomed: the target is the page's current on-screen rect. Translation (-200,-300) at
        // scale 2 with a 1080x1527 page gives (-200,-300,1960,2754).
        float left = matrixValues[2], top = matrixValues[5];

        float right = left + pageSize.x * matrixValues[0];

        float bottom = top + pageSize.y * matrixValues[4];

        m.set((int)matrixValues[2], (int)matrixValues[5], (int)right, (int)bottom);
      }

      Matrix matrix = new Matrix();

      PdfPageNative.getPageDisplayingMatrix(page, m, 0, matrix);

      float width = pageSize.x;

      float height = pageSize.y;

      // A zoomed bitmap is capped at the view size, so only the visible area is rendered: 1080
      // times 2 is 2160, which is capped to 1080.
      if(isZoomedIn)
      {
        width = pageSize.x * matrixValues[0] > viewWidth ? viewWidth : pageSize.x * matrixValues[0];

        height = pageSize.y * matrixValues[4] > viewHeight ? viewHeight : pageSize.y * matrixValues[4];
      }

      Bitmap bmp = null;

      // An out-of-memory error is logged; bmp stays null and the task closes the page and returns
      // null.
      try
      {
        bmp = Bitmap.createBitmap((int)width, (int)height, Bitmap.Config.ARGB_8888);
      }
      catch(OutOfMemoryError error)
      {
        Logger.debug("PDFPage", error.getMessage());
      }

      if(bmp == null)
      {
        if(page != null)
        {
          PdfPageNative.closePage(page);
        }

        unlock(arg[0]);

        return null;
      }

      bmp.eraseColor(Color.WHITE);

      if(!isCancelled() && !stopped)
      {
        renderer = new ObjectRef();

        PdfPageNative.createPageRenderer(page, bmp, renderer);

        int flags = 58;

        result = PdfPageNative.startRenderingPage(renderer, matrix, flags, null, 100);

        // Cancel or stopAll ends the loop with the result still 8, which is logged below as an
        // interruption.
        while(result == 8 && !isCancelled() && !stopped)
        {
          result = PdfPageNative.continueRenderingPage(renderer, 100);
        }

        // The renderer is stopped and the page closed whatever the outcome, before the result is
        // checked.
        PdfPageNative.stopRenderingPage(renderer);

        if(page != null)
        {
          PdfPageNative.closePage(page);
        }

        if(result != 0 && result != 8)
        {
          Logger.d("PDFPage", "rendering page(" + arg[0] + ") error:" + result);

          unlock(arg[0]);

          return null;
        }
        else if(result == 8)
        {
          Logger.d("PDFPage", "rendering page(" + arg[0] + ") interrupted,executing:" + renderingPage);

          unlock(arg[0]);

          return null;
        }
        else
        {
          Logger.i("PDFPage",
                  "rendering page(" + arg[0] + ") ok(" + (System.currentTimeMillis() - startTime) + "ms)");

          return bmp;
        }

      }

      // Reached only when cancel or stopAll came before rendering began.
      if(page != null)
      {
        PdfPageNative.closePage(page);
      }

      unlock(arg[0]);

      return null;

    }

    // 解锁方法
    private void unlock(int pageNum)
    {
      // Frees the lock only if this page holds it, so a task that never took the lock cannot free
      // another page's lock.
      if(renderingPage == pageNum)
      {
        renderingPage = -1;

        Logger.d("PDFPage", "unlock task(" + pageNum + ")");
      }

    }

    @Override
    public void onPostExecute(Bitmap result)
    {
      // Runs on the UI thread; the lock is released first so waiting tasks can proceed.
      unlock(pageIndex);

      if(!stopped && !isCancelled() && result != null)
      {
        bitmap = result;

        // Only the first unzoomed result is centred and displayed; later unzoomed results are just
        // stored in bitmap.
        if(!isZoomedIn)
        {
          if(!isFitted)
          {
            offsetX = (viewWidth - pageSize.x) / 2;

            offsetY = (viewHeight - pageSize.y) / 2;

            imageMatrix.postTranslate(offsetX, offsetY);

            setImageBitmap(result);

            setImageMatrix(imageMatrix);

            imageMatrix.getValues(matrixValues);

            isFitted = true;
          }
        }
        else
        {
          // Zoomed: invalidate so onDraw paints the new region bitmap over the image.
          invalidate();
        }
      }

      Logger.d("PDFPage", "render thread(" + this.pageIndex + ") stopped");

    }

    @Override
    public void onCancelled()
    {
      // A cancelled task may still hold the lock, so it is released here as well.
      unlock(pageIndex);

      Logger.d("PDFPage", "render thread(" + this.pageIndex + ") cancelled");
    }
  }

  @SuppressLint("DrawAllocation")
  @Override
  public void onDraw(Canvas canvas)
  {
    // The rendered region bitmap is drawn over the ImageView's own drawing, and only while zoomed.
    super.onDraw(canvas);

    if(!isZoomedIn || bitmap == null)
    {
      return;
    }

    float bmpW = bitmap.getWidth();

    float bmpH = bitmap.getHeight();

    Rect src = new Rect(0, 0, (int)bmpW, (int)bmpH);

    // dst starts at the origin because a zoomed bitmap covers the view's visible area. When pan is
    // non-zero and no pinch is running, dst is shifted by the pan so the bitmap follows the finger
    // until the next render.
    RectF dst = new RectF(0, 0, bmpW, bmpH);

    // 图片以左上角为中心进行绘制
    if((Math.abs(translation.x) > 0.0001 || Math.abs(translation.y) > 0.0001)
            && !isZooming)
    {
      if(translation.x < 0)
      {
        if(translation.y < 0)
        {
          dst.set(translation.x, translation.y, bmpW + translation.x, bmpH + translation.y);
        }
        else
        {
          dst.set(translation.x, translation.y, bmpW + translation.x, bmpH + translation.y);
        }
      }
      else
      {
        dst.set(translation.x, translation.y, bmpW + translation.x, bmpH + translation.y);
      }

      canvas.drawBitmap(bitmap, src, dst, null);
    }

    float[] values = new float[9];

    scaleMatrix.getValues(values);

    // Draws at dst when no pinch has happened since the last render; while scaleMatrix holds a
    // scale, only the scaled underlying image shows.
    if(Math.abs(values[0] - 1.0f) < 0.0001)
    {
      canvas.drawBitmap(bitmap, src, dst, null);
    }

  }

  @Override
  public boolean onTouchEvent(MotionEvent event)
  {
    if(isZoomedIn)
    {
      getParent().requestDisallowInterceptTouchEvent(true);
    }

    switch(event.getAction() & MotionEvent.ACTION_MASK)
    {
      case MotionEvent.ACTION_UP:

        // A scale away from minScale marks the page as zoomed, even after a pointer-up cleared the
        // flag.
        if(Math.abs(matrixValues[0] - minScale) > 0.01)
        {
          isZoomedIn = true;
        }

        float deltaX = event.getX() - downPoint.x;

        float deltaY = event.getY() - downPoint.y;

        // A movement under 3 pixels on both axes counts as a tap: the event is not consumed and
        // nothing is rendered again.
        if(Math.abs(deltaX) < 3 && Math.abs(deltaY) < 3)
        {
          Logger.d("PDFPage", "little move:x=" + deltaX + ",y=" + deltaY);

          hasMoved = false;

          return false;
        }

        // Renders again only after a drag or a multi-touch gesture.
        if(!hasMoved && !hasMultiTouch)
        {
          return false;
        }
        else
        {
          if(!hasMultiTouch && !hasMoved)
          {
            return false;
          }
        }

        Logger.d("PDFPage", "hasMoved:" + hasMoved + ",hasMultiUp:" + hasMultiTouch);

        // The pan and pinch accumulators are reset because the new render captures the current
        // matrix.
        if(translation != null)
        {
          translation.set(0, 0);
        }

        if(scaleMatrix != null)
        {
          scaleMatrix.reset();
        }

        imageMatrix.getValues(matrixValues);

        render();

        break;
      case MotionEvent.ACTION_DOWN:

        if(downPoint == null)
        {
          break;
        }

        downPoint.set(event.getX(), event.getY());

        lastPoint.set(event.getX(), event.getY());

        isZooming = false;

        lastDistance = 0;

        hasMoved = false;

        hasMultiTouch = false;

        break;
      case MotionEvent.ACTION_MOVE:

        // Any move flags the gesture so that ACTION_UP will render again.
        hasMoved = true;

        if(isZooming && bitmap != null)
        {
          imageMatrix.getValues(matrixValues);

          // Uses pointers 0 and 1; isZooming is only set once a second pointer is down.
          float xX = event.getX(0) - event.getX(1);

          float yY = event.getY(0) - event.getY(1);

          currentDistance = (float)Math.sqrt(xX * xX + yY * yY);

          if(currentDistance > 10)
          {

            // With lastDistance 200 and currentDistance 250, zoomScale is 1.25, so a scale of 1.0
            // becomes 1.25.
            float zoomScale = currentDistance / lastDistance;

            float scale = matrixValues[0] * zoomScale;

            // Growing past the maximum is ignored. Shrinking at the minimum restores the centred
            // fitted matrix and ends zoom.
            if(Math.abs(matrixValues[0] - maxScale) < 0.01 && zoomScale > 1)
            {
              isZoomedIn = true;

              return false;
            }
            else if(Math.abs(matrixValues[0] - minScale) < 0.01 && zoomScale < 1)
            {
              // 要缩小至初始大小
              isZoomedIn = false;

              isFitted = true;

              imageMatrix.reset();

              imageMatrix.postTranslate(offsetX, offsetY);

              setImageMatrix(imageMatrix);

              return false;
            }

            // While shrinking, an edge that has come inside the fitted bounds is moved back to
            // them, and that edge becomes the pivot for the scaling.
            if(zoomScale < 1 && scale > minScale)
            {
              // 这里主要是处理缩小过程中图片贴边
              float x = matrixValues[2];
              float y = matrixValues[5];
              float displayWidth = pageSize.x;
              float displayHeight = pageSize.y;
              float widthAtCurrentScale = displayWidth * matrixValues[0];
              float heightAtCurrentScale = displayHeight * matrixValues[4];
              float right = x + widthAtCurrentScale;
              float bottom = y + heightAtCurrentScale;
              // 需要移动的距离
              float moveX = 0, moveY = 0;
              // 水平方向是否需要移动
              boolean needMoveHorizontal = false;
              // 垂直方向是否需要移动
              boolean needMoveVertical = false;
              float layoutCenterX = 0, layoutCenterY = 0;
              if(x >= offsetX)
              {
                needMoveHorizontal = true;
                moveX = offsetX - x;
                layoutCenterX = offsetX;
              }
              else if(right - displayWidth - offsetX <= 0.1)
              {
                needMoveHorizontal = true;
                moveX = displayWidth + offsetX - right;
                // 移动完后，水平方向的中心位置上
                layoutCenterX = displayWidth - offsetX;
              }
              if(y >= offsetY)
              {
                needMoveVertical = true;
                moveY = offsetY - y;
                layoutCenterY = offsetY;
              }
              else if(bottom - displayHeight - offsetY <= 0.1)
              {
                needMoveVertical = true;
                moveY = (displayHeight + offsetY) - bottom;
                // 移动完后，垂直方向的中心位置上
                layoutCenterY = displayHeight - offsetY;
              }

              if(needMoveVertical || needMoveHorizontal)
              {
                // 去除缩放的影响，以移动后的位置作为缩放的中心点
                imageMatrix.postTranslate(moveX, moveY);
                pinchMidPoint.set(layoutCenterX, layoutCenterY);
              }

            }

            // 这里作出判断处理保证图片双指缩放时不会小于最小或大于最大范围，处理方式是将图片缩放至最小或最大
            float maxZoom = maxScale / matrixValues[0];

            // With a current scale of 3.5 and a step of 1.25, the result 4.375 exceeds 4, so
            // zoomScale becomes 4/3.5 ≈ 1.143 and lands exactly on the maximum.
            float v = minScale / matrixValues[0];

            if(scale > maxScale)
            {
              zoomScale = maxZoom;
            }
            else if(scale < minScale)
            {
              zoomScale = v;
            }

            isZoomedIn = true;

            if(scaleMatrix == null)
            {
              scaleMatrix = new Matrix();
            }

            // 以两指放大的中心点放大图片到当前值的zoomScale(非增量值)倍
            scaleMatrix.postScale(zoomScale, zoomScale, pinchMidPoint.x, pinchMidPoint.y);

            imageMatrix.postScale(zoomScale, zoomScale, pinchMidPoint.x, pinchMidPoint.y);

            setImageMatrix(imageMatrix);

            // Keeps each step relative to the previous spacing, not to the spacing when the pinch
            // started.
            lastDistance = currentDistance;

            imageMatrix.getValues(matrixValues);
          }

          break;
        }
        else if(isZoomedIn)
        {
          // 这里点坐标(x=event.getX(), y=event.getY())
          // 减去(x=lastPoint.x, y=lastPoint.y)就刚好得到偏移量
          float tx = event.getX() - lastPoint.x;
          float ty = event.getY() - lastPoint.y;

          imageMatrix.getValues(matrixValues);

          // Edges of the scaled page; panning keeps the left edge at or left of offsetX and the
          // right edge at or right of displayWidth+offsetX.
          float x = matrixValues[2];
          float y = matrixValues[5];

          float displayWidth = pageSize.x;
          float displayHeight = pageSize.y;

          float right = x + displayWidth * matrixValues[0];
          float bottom = y + displayHeight * matrixValues[4];

          if(tx > 0)
          {
            // offsetX就是图片水平居中时矩阵matrix的translateX值
            if(right < displayWidth + offsetX)
            {
              // 表明右边还有空隙，禁止缩放左移
              tx = displayWidth + offsetX - right;
            }

            // tx > offsetX - x就表明x不会大于offsetX
            if(tx > offsetX - x)
            {
              tx = offsetX - x;
            }

            if(Math.abs(x - offsetX) < 1)
            {
              // 允许父视图拦截水平滑动
              getParent().requestDisallowInterceptTouchEvent(false);
            }
          }
          else
          {
            if(x > offsetX)
            {
              tx = -x - offsetX;
            }

            if(-tx > right - displayWidth - offsetX)
            {
              tx = -right + displayWidth + offsetX;
            }

            if(Math.abs(right - displayWidth - offsetX) < 1)
            {
              getParent().requestDisallowInterceptTouchEvent(false);
            }
          }

          // Vertical panning is held in the same way against offsetY and displayHeight+offsetY.
          if(ty > 0)
          {
            if(bottom < displayHeight + offsetY)
            {
              ty = displayHeight + offsetY - bottom;
            }

            if(ty > offsetY - y)
            {
              ty = offsetY - y;
            }
          }
          else
          {
            if(y > offsetY)
            {
              ty = -y - offsetY;
            }

            if(-ty > bottom - displayHeight - offsetY)
            {
              ty = -bottom + displayHeight + offsetY;
            }
          }

          lastPoint.set(event.getX(), event.getY());

          if(translation == null)
          {
            translation = new PointF(tx, ty);
          }
          else
          {
            // 移动中不断的加个偏移量，就得到最后移动的距离
            translation.set(translation.x + tx, translation.y + ty);
          }

          // Applied after clamping, while translation collects the same delta for onDraw.
          imageMatrix.postTranslate(tx, ty);

          setImageMatrix(imageMatrix);

          return super.onTouchEvent(event);
        }
        break;
      case MotionEvent.ACTION_POINTER_DOWN:
        // Records the finger spacing and the pivot; a spacing of 10 pixels or less leaves
        // isZooming false, so later moves pan instead.
        hasMultiTouch = true;

        float xX = event.getX(0) - event.getX(1);
        float yY = event.getY(0) - event.getY(1);

        lastDistance = (float)Math.sqrt(xX * xX + yY * yY);

        if(lastDistance > 10)
        {
          isZooming = true;

          pinchMidPoint = getMidPoinF(event);
        }
        break;
      case MotionEvent.ACTION_POINTER_UP:

        // Lifting either finger ends the pinch; the following ACTION_UP sets isZoomedIn again from
        // the scale.
        isZooming = false;
        isZoomedIn = false;
        break;
    }

    return true;
  }

  public int getPageNum()
  {
    return pageNum;
  }

  public void setPageNum(int num)
  {
    pageNum = num;
  }

  /**
   * Fits the page's aspect ratio into the view. A 612x792 page in a 1080x1920 view gives
   * 1080*792/612 = 1397, which is not above 1920, so the size is 1080x1397.
   */
  private Point getBitmapSize(float width, float height)
  {
    Point bPoint = new Point();

    if((int)(viewWidth * height / width) > viewHeight)
    {
      bPoint.y = viewHeight;

      bPoint.x = (int)(width * viewHeight / height);
    }
    else
    {
      bPoint.x = viewWidth;

      bPoint.y = (int)(viewWidth * height / width);
    }

    return bPoint;
  }

  public void render()
  {
    // Does nothing after stopAll until init clears the flag.
    if(stopped)
    {
      return;
    }

    this.release();

    renderTask = new RenderTask();

    try
    {
      // An IllegalStateException from execute is caught and printed, so no task runs for this
      // call.
      renderTask.execute(pageNum);
    }
    catch(IllegalStateException e)
    {
      e.printStackTrace();
    }

  }

  public void release()
  {
    if(renderTask != null)
    {
      // cancel(true) interrupts the task's 50 ms sleep, which makes the task return early.
      renderTask.cancel(true);
    }

    if(bitmap != null)
    {
      bitmap = null;

    }

    Logger.d("PDFPage", "release pdfpage(" + pageNum + ")");

  }

  private PointF getMidPoinF(MotionEvent event)
  {

    // Average of pointers 0 and 1, used as the pinch pivot.
    float pointx = (event.getX(1) + event.getX(0)) / 2;

    float pointy = (event.getY(1) + event.getY(0)) / 2;

    return new PointF(pointx, pointy);
  }

}
