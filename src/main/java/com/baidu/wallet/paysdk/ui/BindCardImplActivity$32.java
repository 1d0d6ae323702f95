/*
 * Keeps the bottom container of the bind-card screen clear of the secure keyboard. When the
 * keyboard shows, the container's bottom margin shrinks by the reported height i; when it hides,
 * the default margin is restored. All layout state lives in the activity and is read through its
 * static accessors on each call.
 */
package com.baidu.wallet.paysdk.ui;

import android.widget.LinearLayout;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.quadalor.wallet.base.widget.SafeScrollView;

public class BindCardImplActivity$32 implements SafeScrollView.onKeyBoardStatusChangeListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public BindCardImplActivity bindCardActivity;

    public BindCardImplActivity$32(BindCardImplActivity bindCardImplActivity) {
        // With a hook set, the activity is passed in an InitContext. Flag bit 1 means the hook ran
        // the init and bindCardActivity is not assigned here.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = new Object[1];
            objArr[0] = bindCardImplActivity;
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.bindCardActivity = bindCardImplActivity;
    }

    @Override // com.quadalor.wallet.base.widget.SafeScrollView.onKeyBoardStatusChangeListener
    public void onKeyBoardStatusChange(boolean flag, int i) {
        Interceptable interceptable = $ic;
        // The hook gets both arguments boxed in an Object[]; a non-null return skips the resize
        // entirely.
        if (interceptable == null || interceptable.invokeCommon(1048576, this, new Object[]{Boolean.valueOf(flag), Integer.valueOf(i)}) == null) {
            StringBuilder sb = new StringBuilder();
            sb.append("安全键盘的状态");
            sb.append(flag);
            if (flag) {
                // The cast requires the container's layout params to be LinearLayout ones; any
                // other parent layout would throw ClassCastException.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) BindCardImplActivity.getBottomContainer(this.bindCardActivity).getLayoutParams();
                // The margin is the default minus i, clamped at 0. For example, default 120 with i
                // 80 gives 40, and with i 150 gives 0 instead of -30.
                if (BindCardImplActivity.getDefaultBottomMargin(this.bindCardActivity) - i < 0) {
                    layoutParams.bottomMargin = 0;
                } else {
                    layoutParams.bottomMargin = BindCardImplActivity.getDefaultBottomMargin(this.bindCardActivity) - i;
                }
                BindCardImplActivity.getBottomContainer(this.bindCardActivity).setLayoutParams(layoutParams);
                // postInvalidate schedules a redraw of the scroll view after the margin change and
                // may be called from any thread.
                BindCardImplActivity.getScrollView(this.bindCardActivity).postInvalidate();
                return;
            }
            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) BindCardImplActivity.getBottomContainer(this.bindCardActivity).getLayoutParams();
            // On hide, the margin is reset to the default rather than to a previous value, so
            // repeated show and hide cycles cannot drift.
            layoutParams2.bottomMargin = BindCardImplActivity.getDefaultBottomMargin(this.bindCardActivity);
            BindCardImplActivity.getBottomContainer(this.bindCardActivity).setLayoutParams(layoutParams2);
        }
    }
}
