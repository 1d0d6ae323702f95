/*
 * Forwards clicks from the header's controls to the HeaderBtnListener that the header holds,
 * choosing the callback by the clicked view's id. The listener is read from the header on every
 * click, so one set after construction still takes effect.
 */
package com.baidu.chengpian.h5module.view.widget;

import android.view.View;

import com.baidu.chengpian.h5module.R;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public class HeaderClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final CommonHadesH5HeaderView headerView;

    public HeaderClickListener(CommonHadesH5HeaderView headerView) {
        this.headerView = headerView;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, v) == null) {
            int viewId = v.getId();
            if (CommonHadesH5HeaderView.getBtnListener(this.headerView) == null) {
                return;
            }
            if (viewId == R.id.online_h5_title_back_button || viewId == R.id.online_h5_title_white_button) {
                CommonHadesH5HeaderView.getBtnListener(this.headerView).onBackClick();
            } else if (viewId == R.id.online_h5_right_btn || viewId == R.id.online_h5_right_btn_white) {
                CommonHadesH5HeaderView.getBtnListener(this.headerView).onRightBtnClick();
            } else if (viewId == R.id.online_h5_right_title) {
                CommonHadesH5HeaderView.getBtnListener(this.headerView).onRightTextClick();
            } else if (viewId == R.id.common_h5_header_image_text) {
                CommonHadesH5HeaderView.getBtnListener(this.headerView).onImageTextClick();
            } else if (viewId == R.id.online_h5_title_text) {
                CommonHadesH5HeaderView.getBtnListener(this.headerView).onTitleClick();
            }
        }
    }
}
