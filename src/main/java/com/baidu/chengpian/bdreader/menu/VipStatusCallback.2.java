package com.baidu.chengpian.bdreader.menu;

import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.uniformcomponent.utils.Logger;

import account.ResponseCallback;

/**
 * Passes the VIP check result back to the menu together with the event that started it.
 */
public class VipStatusCallback extends ResponseCallback {

    public final BDReaderMoreMenu menu;

    public final Event event;

    public VipStatusCallback(BDReaderMoreMenu bdReaderMoreMenu, Event event) {
        this.menu = bdReaderMoreMenu;
        this.event = event;
    }

    @Override
    public void onError(int errCode, Object errMsg){
        Logger.d("userinfo", "error2----不是vip");
    }

    @Override
    public void onSuccess(int statusCode, Object responseString){
        // responseString must be a Boolean. Any other type throws on the cast, and null throws
        // when it is unboxed.
        BDReaderMoreMenu.handleDocPaySuccess(menu,
                event, (Boolean) responseString);
    }
}
