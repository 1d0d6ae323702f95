/*
 * Abstract reader view that only adds a public int `state`, starting at 0, on top of the
 * stack-mode layout base, and passes the three standard view constructors through.
 */
package com.baidu.bdlayout.ui.base;

import android.content.Context;
import android.util.AttributeSet;

public abstract class BDReaderNormalViewBase extends BDReaderRootViewBase {
   public int state = 0;

   public BDReaderNormalViewBase(Context context) {
      super(context);
   }

   public BDReaderNormalViewBase(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public BDReaderNormalViewBase(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
   }
}
