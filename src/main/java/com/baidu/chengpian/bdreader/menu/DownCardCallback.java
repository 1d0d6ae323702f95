/*
 * Receives the raw JSON answer of a request made from the footer menu and, on HTTP 200, turns it
 * into a DocFindDownCardEntity and shows it on the shared BusinessRootView together with the
 * stored book. Any exception thrown while parsing or showing is caught and logged, so a malformed
 * body never reaches the caller. Other status codes and onFailure do nothing beyond the $ic and
 * MagiRain hooks, which can take over each method before its default body.
 */
package com.baidu.chengpian.bdreader.menu;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.bdreader.ui.BusinessRootView;
import com.baidu.chengpian.uniformcomponent.model.DocFindDownCardEntity;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.utils.Logger;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import callback.JsonCallback;

public class DownCardCallback extends JsonCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Book passed through to showFindDownCard, alongside the parsed entity.
     */
    public WenkuBook book;
    public BDReaderFooterMenu footerMenu;

    public DownCardCallback(BDReaderFooterMenu bDReaderFooterMenu, WenkuBook wenkuBook) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Titan hotfix hook may replace the constructor body
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = new Object[2];
            newInitContext.initArgs = objArr;
            objArr[0] = bDReaderFooterMenu;
            objArr[1] = wenkuBook;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int i2 = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        // Both fields are set only when the hook did not run the constructor body.
        this.footerMenu = bDReaderFooterMenu;
        this.book = wenkuBook;
    }

    @Override // network.JsonCallback
    public void onFailure(int statusCode, String error) {
        Interceptable interceptable = $ic;
        // With no interceptor claiming the call, a failure ends here with no retry, message or
        // log.
        if ((interceptable == null || interceptable.invokeIL(1048576, this, statusCode, error) == null) && MagiRain.interceptMethod(this, new Object[]{Integer.valueOf(statusCode), error}, "com/baidu/chengpian/bdreader/menu/BDReaderFooterMenu$14", "onFailure", "V", "ILjava/lang/String;")) {
            MagiRain.doElseIfBody();
        }
    }

    @Override // network.JsonCallback
    public void onSuccess(int statusCode, String body) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048577, this, statusCode, body) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{Integer.valueOf(statusCode), body}, "com/baidu/chengpian/bdreader/menu/BDReaderFooterMenu$14", "onSuccess", "V", "ILjava/lang/String;")) {
                MagiRain.doElseIfBody();
                return;
            }
            // Only an exact 200 is handled; for example a 204 or 500 is dropped without logging.
            if (statusCode == 200) {
                try {
                    // fastjson parses the body into the entity class; a malformed body throws here
                    // and lands in the catch below.
                    DocFindDownCardEntity docFindDownCardEntity = JSON.parseObject(body, DocFindDownCardEntity.class);
                    // MenuManager.rootView is static and may be null, in which case the parsed
                    // card is quietly discarded.
                    BusinessRootView businessRootView = MenuManager.rootView;
                    if (businessRootView != null) {
                        businessRootView.showFindDownCard(docFindDownCardEntity, this.book);
                    }
                } catch (Exception e) {
                    // Logs a fixed message followed by the exception's string form, then returns
                    // normally.
                    Logger.error("帮下券入口异常：" + e);
                }
            }
        }
    }
}
