/*
 * Fallback page that shows a fixed error message, centred on a white background. BookViewAdapter
 * creates it in place of a real page when no document is loaded. It records the requested page
 * index in the inherited state field.
 */
package com.baidu.bdlayout.ui.widget.bookviewpage;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.baidu.bdlayout.ui.base.BDReaderNormalViewBase;
import com.baidu.bdlayout.ui.widget.YueduText;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public class BDReaderNormalErrorView extends BDReaderNormalViewBase {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Stores the index in the state field inherited from BDReaderNormalViewBase, not in a field of
     * its own. As in every method here, the body is skipped when the static Interceptable is set
     * and its call returns a non-null result.
     */
    public void setPageIndex(int pageIndex){
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048576, this, pageIndex) == null) {
            this.state = pageIndex;
        }
    }

    public BDReaderNormalErrorView(Context context) {
        super(context);
        initView(context);
    }

    public BDReaderNormalErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Both constructors end here. It builds the only child: a text view that fills the parent and
     * is centred both ways.
     */
    private void initView(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65538, this, context) == null) {
            YueduText yueduText = new YueduText(context);
            yueduText.setText("发生异常,请重新打开图书重试");
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            yueduText.setLayoutParams(layoutParams);
            this.setMinimumHeight(1);
            this.addView(yueduText);
            this.setBackgroundColor(Color.WHITE);
        }
    }
}
