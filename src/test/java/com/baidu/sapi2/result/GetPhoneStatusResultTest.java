package com.baidu.sapi2.result;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The phone-status answer that the SMS sign-in page asks before sending a code: which one of
 * "send", "offer registration" or "show the error" it leads to.
 */
@RunWith(RobolectricTestRunner.class)
public class GetPhoneStatusResultTest {
    private static List<String> handle(GetPhoneStatusResult result) {
        List<String> seen = new ArrayList<>();
        GetPhoneStatusResult.handleResult("0086", result, new GetPhoneStatusResult.OnHandleGetPhoneStatusListener() {
            @Override
            public void onSendSms(String phoneStatus) {
                seen.add("send:" + phoneStatus);
            }

            @Override
            public void onShowRegisterDialog() {
                seen.add("register");
            }

            @Override
            public void onShowErrorText(String errorText) {
                seen.add("error:" + errorText);
            }
        });
        return seen;
    }

    private static GetPhoneStatusResult result(int code, String jumpReg) throws Exception {
        GetPhoneStatusResult result = new GetPhoneStatusResult();
        result.setResultCode(code);
        if (jumpReg != null) {
            result.dataJson = new JSONObject().put("jumpReg", jumpReg);
        }
        return result;
    }

    @Test
    public void aKnownNumberOrNoAnswerSendsTheCode() throws Exception {
        assertEquals(List.of("send:"), handle(result(0, null)));
        assertEquals(List.of("send:"), handle(null));
    }

    @Test
    public void anUnregisteredNumberIsOfferedRegistrationOnlyWhenTheServerSaysSo() throws Exception {
        assertEquals(List.of("register"), handle(result(GetPhoneStatusResult.SERVER_ERROR_CODE_PHONE_NOT_REGISTER, "1")));
        assertEquals(List.of("register"), handle(result(GetPhoneStatusResult.SERVER_ERROR_CODE_PHONE_STATUS_ERROR, "1")));
        // Without the jump flag the code is sent anyway: an unregistered number marked "0", a number
        // in the other state unmarked.
        assertEquals(List.of("send:0"), handle(result(GetPhoneStatusResult.SERVER_ERROR_CODE_PHONE_NOT_REGISTER, null)));
        assertEquals(List.of("send:"), handle(result(GetPhoneStatusResult.SERVER_ERROR_CODE_PHONE_STATUS_ERROR, "0")));
    }

    @Test
    public void anyOtherCodeShowsTheServersMessage() throws Exception {
        GetPhoneStatusResult refused = result(12, "1");
        refused.setResultMsg("手机号格式不正确");
        assertEquals(List.of("error:手机号格式不正确"), handle(refused));
    }
}
