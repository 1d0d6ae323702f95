package com.baidu.chengpian.bdreader.ui.widget;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.bdreader.ui.entitiy.CopyAllEntity;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;

import callback.JsonCallback;

import account.AccountManager;

/**
 * Receives the copy-all response as a JSON string and parses it as CopyAllEntity.
 */
public class BDReaderSelectFlowBar$CopyAllCallback extends JsonCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public BDReaderSelectFlowBar flowBar;

    public BDReaderSelectFlowBar$CopyAllCallback(BDReaderSelectFlowBar bDReaderSelectFlowBar) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] args = {bDReaderSelectFlowBar};
            newInitContext.initArgs = args;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int bodyFlag = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.flowBar = bDReaderSelectFlowBar;
    }

    @Override // net.JsonCallback
    public void onSuccess(int code, String body) {
        CopyAllEntity.DataBean dataBean;
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048576, this, code, body) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{code, body}, "com/baidu/chengpian/bdreader/ui/widget/BDReaderSelectFlowBar$4", "onSuccess", "V", "ILjava/lang/String;")) {
                MagiRain.doElseIfBody();
                return;
            }
            // Any exception from parsing or from the updates below is caught and printed, so this
            // callback never throws. A failure after selectedText has been replaced leaves
            // that update in place.
            try {
                dataBean = JSON.parseObject(body, CopyAllEntity.class).data;
                // A response without a data object is ignored entirely.
                if (dataBean != null) {
                    // The whole text becomes the bar's selected text; the copy and the listener
                    // both read it from there.
                    this.flowBar.selectedText = dataBean.text;
                    // The copy and the dialog happen only for non-empty text. The listener below is
                    // told even when the text is empty.
                    if (!TextUtils.isEmpty(this.flowBar.selectedText)) {
                        DeviceUtils2.copyToClipboard(AccountManager.getInstance().getAppService().getAppContext(), this.flowBar.selectedText);
                        this.flowBar.showCopyAllDialog();
                    }
                    if (this.flowBar.listener != null) {
                        this.flowBar.listener.onCopy(this.flowBar.selectedText);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
