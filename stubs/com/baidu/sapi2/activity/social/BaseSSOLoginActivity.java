// Stands in for the third-party sign-in screen base of the maker's sign-in SDK (sapi2), which no registry serves.
// The sign-in page it would load is the SDK's web page: here the attempt ends as "not signed in".
package com.baidu.sapi2.activity.social;

import android.content.Intent;

import com.baidu.sapi2.CoreViewRouter;
import com.baidu.sapi2.activity.BaseActivity;
import com.baidu.sapi2.shell.result.WebAuthResult;

public class BaseSSOLoginActivity extends BaseActivity {
    public int businessFrom;
    public WebAuthResult webAuthResult = new WebAuthResult();

    public void loadLoginInNA(String url, String loadingMessage) {
        if (businessFrom == 2001) {
            Intent response = new Intent();
            response.putExtra("result_code", CoreViewRouter.RESULT_CODE_NOT_SIGNED_IN);
            response.putExtra("result_msg", CoreViewRouter.RESULT_MSG_NOT_SIGNED_IN);
            setResult(1002, response);
        } else if (CoreViewRouter.getInstance().getWebAuthListener() != null) {
            webAuthResult.setResultCode(CoreViewRouter.RESULT_CODE_NOT_SIGNED_IN);
            webAuthResult.setResultMsg(CoreViewRouter.RESULT_MSG_NOT_SIGNED_IN);
            CoreViewRouter.getInstance().getWebAuthListener().onFailure(webAuthResult);
            CoreViewRouter.getInstance().release();
        }
        finish();
    }
}
