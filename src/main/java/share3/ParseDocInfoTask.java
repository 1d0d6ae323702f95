/*
 * Parses a doc-info response body into a SourceDocInfoEntity with fastjson. The outcome is posted
 * through TaskExecutor2.runOnMainThread: SetDocInfoTask on success, InfoFailTask if parsing
 * throws.
 */
package share3;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.onlinewenku.model.bean.SourceDocInfoEntity;

import app.util5.TaskExecutor2;

class ParseDocInfoTask implements Runnable {

    final DocInfoCallback docInfoCallback;
    final String json;

    ParseDocInfoTask(DocInfoCallback docInfoCallback, String json) {
        this.docInfoCallback = docInfoCallback;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            SourceDocInfoEntity entity = JSON.parseObject(json, SourceDocInfoEntity.class);
            TaskExecutor2.runOnMainThread(new SetDocInfoTask(this, entity));
        } catch (Exception e) {
            // Any exception, including malformed JSON, becomes a getInfoFail report instead of
            // escaping the runnable.
            TaskExecutor2.runOnMainThread(new InfoFailTask(this));
        }
    }
}
