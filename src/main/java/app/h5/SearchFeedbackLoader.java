/*
 * Posts a sync-recall request for the search feedback dialog scene as JSON and lets
 * SearchFeedbackCallback parse the reply and notify the given listener.
 */
package app.h5;

import app.httpclient.HttpClientManager2;
import app.api2.SyncRecallRequest;
import app.api2.SyncRecallRequestBase;

public class SearchFeedbackLoader {

    public SearchFeedbackLoader() {}
    
    public void loadSearchFeedback(app.search.callback.SearchFeedbackCallback listener) {
        SyncRecallRequestBase request = new SyncRecallRequest("cpNaSearchFeedbackDialog");
        HttpClientManager2.getInstance().postJsonString(request.getUrl(), request.getEncodedBody(), new SearchFeedbackCallback(this, listener));
    }
}
