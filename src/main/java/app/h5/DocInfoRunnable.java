/*
 * A task that parses the document info reply and, when its status code is 0, passes the data to
 * the view's continue-reading tip.
 */
package app.h5;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.uniformcomponent.model.bean.SimpleDocInfoEntity;

public class DocInfoRunnable implements Runnable {
    public final DocInfoCallback callback;
    public final String json;
    public final int code;

    public DocInfoRunnable(DocInfoCallback callback, String json, int code) {
        this.callback = callback;
        this.json = json;
        this.code = code;
    }

    @Override
    public void run() {
        try {
            SimpleDocInfoEntity simpleDocInfoEntity = JSON.parseObject(json, SimpleDocInfoEntity.class);
            // Any parsed entity that has a status returns here, even with a non-zero code, so
            // onFailure is reached only when parsing yields no entity or no status.
            if (simpleDocInfoEntity != null && simpleDocInfoEntity.status != null) {
                if (simpleDocInfoEntity.status.code == 0) {
                    if (SearchPresenter.getView(callback.presenter) != null) {
                        SearchPresenter.getView(callback.presenter).showContinueReadTip(simpleDocInfoEntity.data);
                    }
                }
                return;
            }
            // onFailure runs on the thread this task runs on and gets an empty message.
            callback.onFailure(code, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
