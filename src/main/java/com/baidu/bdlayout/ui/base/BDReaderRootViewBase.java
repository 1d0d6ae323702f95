/*
 * A RelativeLayout base that checks the page-turn mode in the static ReaderState.bookStatus. When
 * that mode is STACK, it keeps a 28-pixel strip free on the right with padding. After the children
 * are drawn, it paints a gradient-filled rectangle over that strip. In any other mode, the padding
 * goes back to zero. onMeasure widens the measure spec by the same 28 in STACK mode. While
 * bookStatus is null, neither method applies anything mode-specific.
 */
package com.baidu.bdlayout.ui.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import state.ReaderState;

/**
 * 自定义RelativeLayout，层叠翻页时在右侧预留并绘制阴影区域
 */
public abstract class BDReaderRootViewBase extends RelativeLayout {
   public BDReaderRootViewBase(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
   }

   @Override
   public void dispatchDraw(Canvas canvas) {
      try {
         super.dispatchDraw(canvas);
         // Padding set here only affects the next layout pass, because the children have already
         // been drawn by the super call above.
         if (ReaderState.bookStatus != null) switch (ReaderState.bookStatus.mPageTransState) {
            case STACK:
               setPadding(0, 0, 28, 0);
               float width = getWidth();
               float height = getHeight();

               // The rectangle covers the right-most 28 pixels over the full height, which is the
               // same strip the padding keeps free.
               RectF rect = new RectF(width - 28, 0, width, height);
               Paint paint = new Paint();
               paint.setAntiAlias(true);
               LinearGradient mShadowLeftToRight = new LinearGradient(width - 28, 0, width - 28 + 28, 0, 0x00000000, 0x00000000, Shader.TileMode.CLAMP);
               paint.setShader(mShadowLeftToRight);
               paint.setStyle(Paint.Style.FILL);
               canvas.drawRect(rect, paint);
               break;
            default:
               setPadding(0, 0, 0, 0);
         }
      } catch (Exception e) {
         // Any exception while drawing is printed and swallowed, so the draw pass itself does not
         // throw.
         e.printStackTrace();
      }
   }

   @Override
   public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      int change = 0;
      if (null != ReaderState.bookStatus) switch (ReaderState.bookStatus.mPageTransState) {
         case STACK:
            change = 28;
            break;
         default:
      }

      // In STACK mode, 28 is added to the packed width spec int as-is before it is handed to
      // RelativeLayout.
      super.onMeasure(widthMeasureSpec + change, heightMeasureSpec);
   }

   public BDReaderRootViewBase(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public BDReaderRootViewBase(Context context) {
      super(context);
   }
}
