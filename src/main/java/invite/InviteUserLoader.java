/*
 * Starts the invite-user request as a GET to the API's URL with its common parameters; the result
 * flows through InviteUserCallback to the given listener.
 */
package invite;

import app.api.AppApiUrl;

import com.baidu.chengpian.uniformcomponent.listener.IBasicDataLoadListener;
import com.baidu.chengpian.usercenter.entity.InviteUserBean;

import app.httpclient.HttpClientManager2;

public class InviteUserLoader {

    public void loadInviteUsers(IBasicDataLoadListener<InviteUserBean, String> listener) {
        AppApiUrl api = new AppApiUrl();
        HttpClientManager2.getInstance().getWithParams(api.getUrl(), api.getCommonParams(), new InviteUserCallback(this, listener));
    }
}
