/*
 * Runs after a VIP purchase succeeds: it logs the view's channel and closes the source pop-up
 * through the static SourceDocView.dissmissPop.
 */
package com.baidu.chengpian.onlinewenku.view.widget;

import com.baidu.chengpian.uniformcomponent.utils.LogUtil;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public class VipSuccessRunnable implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final SourceDocView docView;

    public VipSuccessRunnable(SourceDocView sourceDocView) {
        this.docView = sourceDocView;
    }

    @Override // java.lang.Runnable
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // String concatenation prints "null" for a null channel, so this log line does not
            // throw on it.
            LogUtil.log("onEvent:....成功开通vip...再次显示下载浮层，刷新信息:" + this.docView.channel);
            SourceDocView.dissmissPop();
        }
    }
}
