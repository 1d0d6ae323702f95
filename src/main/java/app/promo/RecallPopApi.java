package app.promo;

import app.ai.api.CashierLayerApi;
import app.httpclient.HttpClientManager2;

import stats2.ResultCallback;

public class RecallPopApi {


    /**
     * The type selects the CashierLayerApi request. The parsed reply goes to the callback.
     */
    public void fetchRecallPop(String type, ResultCallback callback) {
        CashierLayerApi api = new CashierLayerApi(type);

        HttpClientManager2.getInstance().getWithParams(api.getUrl(), api.getParams(),
                new RecallPopCallback(this, callback));
    }

}
