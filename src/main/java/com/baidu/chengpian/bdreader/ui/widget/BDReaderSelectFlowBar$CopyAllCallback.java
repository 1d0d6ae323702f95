package com.baidu.chengpian.bdreader.ui.widget;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.bdreader.ui.entitiy.CopyAllEntity;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;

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
    public void onSuccess(int code, String str) {
        CopyAllEntity.DataBean dataBean;
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048576, this, code, str) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{code, str}, "com/baidu/chengpian/bdreader/ui/widget/BDReaderSelectFlowBar$4", "onSuccess", "V", "ILjava/lang/String;")) {
                MagiRain.doElseIfBody();
                return;
            }
            // Any exception from parsing or from the updates below is caught and printed, so this
            // callback never throws. A failure after unselectedColorNight has run leaves that
            // update in place.
            try {
                dataBean = JSON.parseObject(str, CopyAllEntity.class).data;
                // A response without a data object is ignored entirely.
                if (dataBean != null) {
                    // unselectedColorNight receives the parsed text before textColorNight is read.
                    // The copy and the adapter both use textColorNight's value, not dataBean.text
                    // directly.
                    BDReaderSelectFlowBar.unselectedColorNight(this.flowBar, dataBean.text);
                    // The copy and isClick happen only for non-empty text. The adapter below is
                    // updated even when the text is empty.
                    if (!TextUtils.isEmpty(BDReaderSelectFlowBar.textColorNight(this.flowBar))) {
                        DensityUtils2.copyText(BDReaderSelectFlowBar.textColorNight(this.flowBar), AccountManager.getInstance().getAppService().getAppContext());
                        BDReaderSelectFlowBar.isClick(this.flowBar);
                    }
                    if (BDReaderSelectFlowBar.adapter(this.flowBar) != null) {
                        BDReaderSelectFlowBar.adapter(this.flowBar).setCopyAllText(BDReaderSelectFlowBar.textColorNight(this.flowBar));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
