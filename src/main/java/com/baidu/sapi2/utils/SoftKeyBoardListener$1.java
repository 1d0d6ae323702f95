/*
 * Runs on every global layout pass of the owning SoftKeyBoardListener's root view. It compares the
 * height of the window's visible frame with the height stored in that listener and reports a
 * keyboard show or hide when the change exceeds 200 px. The first pass only records a baseline.
 * The stored height changes only when an event fires.
 */
package com.baidu.sapi2.utils;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SoftKeyBoardListener$1 implements ViewTreeObserver.OnGlobalLayoutListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public SoftKeyBoardListener this$0;

    public SoftKeyBoardListener$1(SoftKeyBoardListener listener) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            initContext.initArgs = new Object[] {listener};
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        this$0 = listener;
    }

    @Override
    public void onGlobalLayout() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            //获取当前根视图在屏幕上显示的大小
            Rect r = new Rect();
            // The visible display frame leaves out areas covered by system windows such as the
            // soft keyboard, so its height shrinks while the keyboard is open.
            this$0.rootView.getWindowVisibleDisplayFrame(r);

            int visibleHeight = r.height();

            // This prints the height to standard output on every layout pass.
            System.out.println(visibleHeight + "");
            // A stored height of zero means no baseline yet, so the first pass records it without
            // notifying.
            if (this$0.visibleHeight == 0) {
                this$0.visibleHeight = visibleHeight;
                return;
            }
            //视图显示高度没有改变
            if (this$0.visibleHeight == visibleHeight) {
                return;
            }
            //视图显示高度变小，软键盘显示了
            if (this$0.visibleHeight - visibleHeight > 200) {
                if (this$0.changeListener != null) {
                    this$0.changeListener.keyBoardShow(this$0.visibleHeight - visibleHeight);
                }
                this$0.visibleHeight = visibleHeight;
                return;
            }
            //视图显示高度变大，软键盘隐藏了
            if (visibleHeight - this$0.visibleHeight > 200) {
                if (this$0.changeListener != null) {
                    this$0.changeListener.keyBoardHide(visibleHeight - this$0.visibleHeight);
                }
                this$0.visibleHeight = visibleHeight;
            }
        }
    }
}
