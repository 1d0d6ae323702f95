package com.baidu.chengpian.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** WeChat's pay callback screen: a pay answer (here: not paid) is handed to the pay channel and the screen closes. */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {
    private static WXPayEntryActivity open() {
        Intent fromWeChat = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class);
        return Robolectric.buildActivity(WXPayEntryActivity.class, fromWeChat).setup().get();
    }

    @Test
    public void unpaidAnswerClosesTheScreen() {
        WXPayEntryActivity activity = open();
        assertFalse(activity.isFinishing());
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        resp.errStr = "cancelled";
        activity.onResp(resp);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void answerOfAnotherKindLeavesTheScreenOpen() {
        WXPayEntryActivity activity = open();
        activity.onResp(new SendAuth.Resp());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void wrappedAnswerKeepsTheTypeOfTheOriginal() {
        WXPayEntryActivity activity = open();
        PayResp resp = new PayResp();
        RespWrapper wrapper = new RespWrapper(activity, resp);
        assertEquals(resp.getType(), wrapper.getType());
        assertEquals(resp.checkArgs(), wrapper.checkArgs());
    }
}
