package com.baidu.chengpian.usercenter.main.model.implementation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.baidu.chengpian.uniformcomponent.model.bean.UserInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The user info answer as the model hands it on. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoModelTest {
    @Test
    public void aSuccessfulAnswerWithoutDataStillReachesTheListener() {
        UserInfo[] received = new UserInfo[1];
        String[] error = new String[1];
        FallbackCallback callback = new FallbackCallback(new UserInfoModel(), new UserInfoModel.UserInfoListener() {
            @Override
            public void onError(int i, String str) {
                error[0] = str;
            }

            @Override
            public void onUserInfo(UserInfo userInfo) {
                received[0] = userInfo;
            }
        });

        callback.onSuccess(200, "{\"status\":{\"code\":0,\"msg\":\"\"}}");

        assertEquals(null, error[0]);
        assertNotNull(received[0]);
    }
}
