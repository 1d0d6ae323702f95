/*
 * Returns the accounts found by the share lookup to the web page. When the lookup delivers stored
 * account models, the callback stamps the command's end time and merges the accounts into the
 * caller's prebuilt result JSON, which it changes in place. It then records a share statistic and
 * confirms the page's pending prompt with the JSON text. Each of its three paths confirms the
 * prompt once.
 */
package com.baidu.sapi2;

import com.baidu.sapi2.callback.ShareModelCallback;
import com.baidu.sapi2.share.ShareStorage;
import com.baidu.sapi2.utils.Log;
import com.baidu.sapi2.utils.SapiStatUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetAllClientAccountsShareCallback implements ShareModelCallback {
    public final SapiJsInterpreters.GetAllClientAccounts accounts;
    public final SapiWebView.Command command;
    public final JSONObject result;
    
    public GetAllClientAccountsShareCallback(final SapiJsInterpreters.GetAllClientAccounts accounts, final SapiWebView.Command command, final JSONObject result) {
        super();
        this.accounts = accounts;
        this.command = command;
        this.result = result;
    }
    
    @Override
    public void onReceiveShareModels(final List<ShareStorage.StorageModel> list) {
        this.command.setEndTime();
        // With no models, the result goes back untouched, so it has neither the from nor the
        // canshare2Accounts key.
        if (list == null || list.size() == 0) {
            this.accounts.interpreters.jsCallBacks.promptResult.confirm(this.result.toString());
            return;
        }
        try {
            // The list is turned into a JSON array before any key is added, so a failure here
            // leaves the result unchanged.
            final JSONArray json = ShareStorage.StorageModel.toJSONArray(list);
            this.result.put("from", "shareV2");
            this.result.put("canshare2Accounts", json);
            Log.d("pass_share_login", "shareV2 value=" + this.result.toString());
            SapiStatUtil.statShareV2Open(list, null, this.accounts.interpreters.sapiWebView.extras);
            this.accounts.interpreters.jsCallBacks.promptResult.confirm(this.result.toString());
        }
        catch (JSONException ex) {
            // If a put fails partway, the partly filled result is still confirmed so the prompt
            // gets an answer.
            this.accounts.interpreters.jsCallBacks.promptResult.confirm(this.result.toString());
            ex.printStackTrace();
        }
    }
}
