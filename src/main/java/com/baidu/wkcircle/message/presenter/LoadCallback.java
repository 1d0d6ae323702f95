/*
 * Turns the JSON reply to a message-list request into calls on the view that MessagePresenter
 * holds. The constructor fixes the presenter, load type and key that the callback serves.
 * onSuccess parses the body into MessageListBean and, when the status code is 0, hands the view
 * either the official list or the ordinary list, chosen by MessagePresenter.isOfficial for the
 * key. Every other outcome ends in onFailure.
 */
package com.baidu.wkcircle.message.presenter;

import com.alibaba.fastjson.JSON;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.wkcircle.message.bean.MessageListBean;

import callback.JsonCallback;

public class LoadCallback extends JsonCallback {
    /**
     * Static hook that each method checks first: when it is set and its call returns non-null,
     * that call stands in for the body.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public String key;
    public MessagePresenter presenter;
    public MessagePresenter.LoadType type;

    /**
     * When $ic is set and its init context flag has bit 1, the hook runs the constructor body and
     * returns, so these three fields are not assigned here.
     */
    public LoadCallback(MessagePresenter messagePresenter, MessagePresenter.LoadType loadType, String loadKey) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = {messagePresenter, loadType, loadKey};
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65536, newInitContext);
            int i2 = newInitContext.flag;
            if ((i2 & 1) != 0) {
                int i3 = i2 & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.presenter = messagePresenter;
        this.type = loadType;
        this.key = loadKey;
    }

    @Override
    public void onFailure(int statusCode, String error) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048576, this, statusCode, error) == null) {
            super.onFailure(statusCode, error);
            try {
                // A refresh is reported as failed and any other load type as finished. The try
                // swallows any exception, such as one from a null type or view, instead of
                // throwing it back to the caller.
                if (this.type.equals(MessagePresenter.LoadType.refresh)) {
                    MessagePresenter.getView(this.presenter).onLoadFailed(error);
                } else {
                    MessagePresenter.getView(this.presenter).onLoadFinished(error);
                }
            } catch (Exception unused) {
            }
        }
    }

    @Override
    public void onSuccess(int statusCode, String body) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048577, this, statusCode, body) == null) {
            try {
                MessageListBean parseObject = JSON.parseObject(body, MessageListBean.class);
                // A null data or status, a null code, or a body that fails to parse throws and
                // lands in the catch, which reports failure with an empty message. A non-zero code
                // passes status.msg instead.
                if (parseObject.status.code.intValue() == 0) {
                    if (this.type.equals(MessagePresenter.LoadType.refresh)) {
                        // Only refresh loads pass data.timestamp. Other load types go through
                        // showMessages without it.
                        MessagePresenter.getView(this.presenter).onDataLoaded(MessagePresenter.isOfficial(this.presenter, this.key) ? parseObject.data.msgList : parseObject.data.list, parseObject.data.timestamp);
                    } else {
                        MessagePresenter.getView(this.presenter).showMessages(MessagePresenter.isOfficial(this.presenter, this.key) ? parseObject.data.msgList : parseObject.data.list);
                    }
                    MessagePresenter.getView(this.presenter).setHasMore(MessagePresenter.isOfficial(this.presenter, this.key) ? parseObject.data.hasMoreForOfficial : parseObject.data.hasmore);
                    return;
                }
                onFailure(statusCode, parseObject.status.msg);
            } catch (Exception unused) {
                onFailure(statusCode, "");
            }
        }
    }
}
