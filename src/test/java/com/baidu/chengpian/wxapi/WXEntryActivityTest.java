package com.baidu.chengpian.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** WeChat's callback screen: opened by WeChat, it hands each request or answer on and closes. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    private static ActivityController<WXEntryActivity> open() {
        Intent fromWeChat = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class);
        return Robolectric.buildActivity(WXEntryActivity.class, fromWeChat).setup();
    }

    @Test
    public void anUnverifiedCallbackLeavesTheScreenWaiting() {
        WXEntryActivity activity = open().get();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void messageOpenedFromWeChatClosesTheScreen() {
        WXEntryActivity activity = open().get();
        ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
        req.message = new WXMediaMessage();
        req.message.messageExt = "{\"router\":\"bdchengpian://chengpian/operation?type=1000\"}";
        activity.onReq(req);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void messageWithBrokenExtraStillClosesTheScreen() {
        WXEntryActivity activity = open().get();
        ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
        req.message = new WXMediaMessage();
        req.message.messageExt = "not json";
        activity.onReq(req);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void signInAnswerIsHandedOnAndTheScreenCloses() {
        WXEntryActivity activity = open().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = -2;
        resp.state = "wx_login";
        resp.code = null;
        activity.onResp(resp);
        assertTrue(activity.isFinishing());
    }
}
