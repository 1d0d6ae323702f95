/*
 * Copies a stored piece of text to the system clipboard when the positive button of a common
 * message dialog is pressed, on behalf of the CpNewMyWorksTabFragment that created it. The
 * constructor records the fragment and the text. onPositiveClick later reads both, checks that the
 * text is non-empty and the host activity is still alive, then writes a plain-text clip and shows
 * a centered toast. The negative button does nothing beyond the interceptor check.
 */
package com.baidu.cpnewworks.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.text.TextUtils;

import com.baidu.chengpian.base.view.widget.CommonMessageDialog;
import com.baidu.chengpian.uniformcomponent.utils.ActivityUtil;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import component.toolkit.utils.toast.WenkuToast;

public class MyWorksTabCopyCallback implements CommonMessageDialog.MsgDialogAllCallBack {
    // Hotfix interceptor installed by the Titan runtime
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public CpNewMyWorksTabFragment fragment;
    public String text;

    /**
     * When the interceptor sets bit 1 of the init flag, it runs the constructor body itself and
     * returns early, so fragment and text are not assigned here.
     */
    public MyWorksTabCopyCallback(CpNewMyWorksTabFragment cpNewMyWorksTabFragment, String copyText) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = {cpNewMyWorksTabFragment, copyText};
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.fragment = cpNewMyWorksTabFragment;
        this.text = copyText;
    }

    @Override // com.baidu.chengpian.base.view.widget.CommonMessageDialog.MsgDialogAllCallBack
    public void onNegativeClick() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
        }
    }

    @Override // com.baidu.chengpian.base.view.widget.CommonMessageDialog.MsgDialogAllCallBack
    public void onPositiveClick() {
        Interceptable interceptable = $ic;
        // Returns early when the interceptor handled the call, when text is null or empty, or when
        // the host activity is gone. These checks come before getSystemService, so the host
        // context is never asked for a service after its activity has finished.
        if (!(interceptable == null || interceptable.invokeV(1048577, this) == null) || TextUtils.isEmpty(this.text) || ActivityUtil.isActivityGone(CpNewMyWorksTabFragment.getHostActivity(this.fragment))) {
            return;
        }
        ClipboardManager clipboardManager = (ClipboardManager) CpNewMyWorksTabFragment.getHostContext(this.fragment).getSystemService("clipboard");
        // getSystemService may return null; then nothing is copied and no toast is shown, so the
        // toast only ever follows a real copy.
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(ClipData.newPlainText("text", this.text));
            WenkuToast.showCenterToast("成功复制到剪贴板");
        }
    }
}
