/*
 * RelativeLayout whose setContentView adds the given view group as a child with addView, so
 * repeated calls add more children rather than replacing the earlier one.
 */
package com.baidu.bdlayout.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class BDReaderRootBottomContainer extends RelativeLayout {
   public BDReaderRootBottomContainer(Context context) {
      super(context);
   }

   public BDReaderRootBottomContainer(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public void setContentView(ViewGroup viewGroup) {
      this.addView(viewGroup);
   }
}
