/*
 * Handles the response of a document info request: a 200 body whose status code is 0 is parsed
 * into a WenkuBook, marked downloadable, and opened through either the PPT service or the document
 * API, using the footer menu's context. The constructor only stores the footer menu, which
 * onSuccess needs later for that context. Before its own body runs, each method offers the call to
 * the static Interceptable $ic, and onSuccess then also offers it to MagiRain.
 */
package com.baidu.chengpian.bdreader.menu;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import callback.JsonCallback;
import mapper.BookJsonMapper;
import services.ServiceLocator;

public class DocInfoCallback extends JsonCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Supplies the Context passed to both open calls in onSuccess.
     */
    private BDReaderFooterMenu footerMenu;

    public DocInfoCallback(BDReaderFooterMenu menu) {
        Interceptable interceptable = $ic;
        // When $ic is set and the returned flag has bit 1, invokeInitBody runs instead and the
        // constructor returns before footerMenu is assigned.
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = menu;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.footerMenu = menu;
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        Interceptable interceptable = $ic;
        // A non-null result from invokeIL means $ic handled the call, so the normal body is
        // skipped.
        if (interceptable != null && interceptable.invokeIL(1048576, this, statusCode, content) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{statusCode, content},
                "com/baidu/chengpian/bdreader/menu/BDReaderFooterMenu$20", "onSuccess", "V", "ILjava/lang/String;")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Any status other than 200 falls through with no action.
        if (statusCode == 200) {
            // The try covers parsing, mapping and both open calls, so an exception from any of
            // them ends the method quietly.
            try {
                JSONObject jsonObject = JSON.parseObject(content);
                JSONObject status = jsonObject.getJSONObject("status");
                // A missing status object or a non-zero code leaves the document unopened;
                // fastjson's getIntValue gives 0 for an absent key, so a status without "code"
                // counts as success.
                if (status != null) {
                    int errno = status.getIntValue("code");
                    if (errno == 0) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        WenkuBook book = new WenkuBook();
                        BookJsonMapper.parseBook(book, data);
                        // Both flags are set to "1" after parsing, overriding whatever the mapper
                        // read from data.
                        book.downLoadVipDocPayMerge = "1";
                        book.downLoadDoc = "1";

                        // isPPT picks the route: PPT books go to the PPT service, all others to
                        // the document API.
                        if (book.isPPT()) {
                            ServiceLocator.getInstance().getPptService().openPpt(footerMenu.getContext(), book);
                        } else {
                            ServiceLocator.getInstance().getDocumentApi().openDocument(footerMenu.getContext(), book);
                        }
                    }
                }
            } catch (Exception e) {
                //解析失败时忽略
            }
        }
    }
}
