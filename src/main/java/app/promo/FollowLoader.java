/*
 * Starts a GET request for a follow list built from a type and a user id; a FollowCallback parses
 * the response and delivers it to the listener.
 */
package app.promo;

import com.baidu.chengpian.h5module.model.bean.FollowEntity;
import com.baidu.chengpian.uniformcomponent.listener.IBasicDataLoadListener;

import app.ai.api.AuthorActionRequest;
import app.httpclient.HttpClientManager2;

public class FollowLoader {

    public void loadFollowList(String type, String uid,
                               IBasicDataLoadListener<FollowEntity, String> listener) {

        // The request object supplies both the URL and the query parameters.
        AuthorActionRequest request = new AuthorActionRequest(type, uid);

        HttpClientManager2.getInstance().getWithParams(
                request.getUrl(),
                request.getParams(),
                new FollowCallback(this, listener)
        );
    }
}
