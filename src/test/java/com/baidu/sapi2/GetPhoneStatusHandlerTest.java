package com.baidu.sapi2;

import static org.junit.Assert.assertEquals;

import android.os.Looper;
import com.baidu.sapi2.callback.SapiCallback;
import com.baidu.sapi2.result.GetPhoneStatusResult;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The phone-status answer is turned into a result for the SMS sign-in page. */
@RunWith(RobolectricTestRunner.class)
public class GetPhoneStatusHandlerTest {
    @Test
    public void anAnswerWithoutAnErrorNumberFailsInsteadOfCrashing() {
        List<String> seen = new ArrayList<>();
        GetPhoneStatusResult result = new GetPhoneStatusResult();
        GetPhoneStatusHandler handler = new GetPhoneStatusHandler(null, Looper.getMainLooper(),
                new SapiCallback<GetPhoneStatusResult>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onSuccess(GetPhoneStatusResult r) {
                        seen.add("success:" + r.getResultCode());
                    }

                    @Override
                    public void onFailure(GetPhoneStatusResult r) {
                        seen.add("failure:" + r.getResultCode());
                    }
                }, result);

        handler.onSuccess(200, "{\"errInfo\":{\"msg\":\"\"}}", null);

        assertEquals(List.of("failure:-501"), seen);
    }
}
