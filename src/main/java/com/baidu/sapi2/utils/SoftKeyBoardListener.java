/*
 * Detects the soft keyboard by registering a global layout listener on the activity's decor view.
 * That listener, SoftKeyBoardListener$1, reads and updates the public fields rootView,
 * visibleHeight and changeListener. setListener builds an instance and attaches the callback
 * without returning it, so the instance stays reachable through the view tree observer.
 */
package com.baidu.sapi2.utils;

import android.app.Activity;
import android.view.View;

import com.baidu.sapi2.NoProguard;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SoftKeyBoardListener implements NoProguard {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public View rootView;//activity的根视图
    /**
     * Zero until the first layout pass records a baseline. After that it changes only when a show
     * or hide is reported.
     */
    public int visibleHeight;//上次记录的视图显示高度
    /**
     * This may be null; the layout callback checks it before each call.
     */
    public OnSoftKeyBoardChangeListener changeListener;//键盘变化监听器

    /**
     * 设置监听器
     *
     * @param mActivity
     * @param listener
     */
    public static void setListener(Activity mActivity, OnSoftKeyBoardChangeListener listener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(65540, null, mActivity, listener) == null) {
            // The constructor registers the layout listener before the callback is set. Layout
            // passes do not call back while changeListener is null.
            SoftKeyBoardListener softKeyBoardListener = new SoftKeyBoardListener(mActivity);
            softKeyBoardListener.setChangeListener(listener);
        }
    }

    public SoftKeyBoardListener(Activity activity) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            initContext.initArgs = new Object[] {activity};
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        // The decor view spans the whole window, so its visible frame shows how much space the
        // keyboard takes.
        rootView = activity.getWindow().getDecorView();

        // If the Titan hook takes over construction, this line is never reached and no layout
        // listener is registered.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new SoftKeyBoardListener$1(this));
    }

    private void setChangeListener(OnSoftKeyBoardChangeListener changeListener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65538, this, changeListener) == null) {
            this.changeListener = changeListener;
        }
    }

    /**
     * 定义软键盘监听回调接口
     */
    public interface OnSoftKeyBoardChangeListener extends NoProguard {
        /**
         * The height is the drop in visible frame height in pixels, always greater than 200.
         * keyBoardHide receives the matching increase.
         */
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

}
