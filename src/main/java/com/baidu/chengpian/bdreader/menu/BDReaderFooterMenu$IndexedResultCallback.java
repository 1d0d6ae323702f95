/*
 * Callback that, when a response succeeds, passes its menu and the index fixed at construction to
 * BDReaderFooterMenu.handleIndexedResult, ignoring the response code and result. onError does
 * nothing beyond the interceptor and MagiRain checks, so a failed request leaves the menu
 * unchanged.
 */
package com.baidu.chengpian.bdreader.menu;

import common.ResponseCallback;

import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * 成功时把索引交给底部菜单处理的回调
 */
public class BDReaderFooterMenu$IndexedResultCallback extends ResponseCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Set once in the constructor and passed unchanged to handleIndexedResult. Each index needs
     * its own callback instance.
     */
    public int index;

    public BDReaderFooterMenu footerMenu;

    public BDReaderFooterMenu$IndexedResultCallback(BDReaderFooterMenu menu, int index) {
        // Titan 热修复拦截
        Interceptable interceptable = $ic;
        // If the interceptor sets bit 1 of flag, it runs the constructor body itself and neither
        // field is assigned here.
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[2];
            context.initArgs = args;
            args[0] = menu;
            args[1] = index;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int superFlag = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.footerMenu = menu;
        this.index = index;
    }

    @Override
    public void onError(int code, Object error) {
        Interceptable interceptable = $ic;
        // The error code and object are never read, so a failure has no visible effect.
        if (interceptable == null || interceptable.invokeIL(1048576, this, code, error) == null) {
            if (MagiRain.interceptMethod((Object) this, new Object[]{code, error}, "com/baidu/chengpian/bdreader/menu/BDReaderFooterMenu$38", "onError", "V", "ILjava/lang/Object;")) {
                MagiRain.doElseIfBody();
            }
        }
    }

    @Override
    public void onSuccess(int code, Object result) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048577, this, code, result) == null) {
            if (MagiRain.interceptMethod((Object) this, new Object[]{code, result}, "com/baidu/chengpian/bdreader/menu/BDReaderFooterMenu$38", "onSuccess", "V", "ILjava/lang/Object;")) {
                MagiRain.doElseIfBody();
            } else {
                // Only the stored index is forwarded; the success code and result object are
                // dropped.
                BDReaderFooterMenu.handleIndexedResult(this.footerMenu, this.index);
            }
        }
    }
}
