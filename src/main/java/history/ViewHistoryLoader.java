package history;

import android.os.Handler;
import android.os.Looper;

import com.baidu.chengpian.uniformcomponent.database.ViewHistoryDocDBModel;
import com.baidu.chengpian.uniformcomponent.model.bean.ReaderViewHistoryEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the documents viewed last from the local history, off the main thread, and hands them to
 * the caller on the main thread.
 */
public class ViewHistoryLoader {

    public interface Callback {
        void onSuccess(List<ReaderViewHistoryEntity.DocInfoBean> data);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void load(final Callback callback) {
        if (callback == null) {
            return;
        }
        new Thread(() -> {
            List<ViewHistoryDocDBModel> models = ViewHistoryManager.getInstance().loadViewHistory();
            final List<ReaderViewHistoryEntity.DocInfoBean> docs = new ArrayList<>();
            if (models != null) {
                for (ViewHistoryDocDBModel model : models) {
                    if (model == null) {
                        continue;
                    }
                    ReaderViewHistoryEntity.DocInfoBean doc = new ReaderViewHistoryEntity.DocInfoBean();
                    doc.docId = model.docId;
                    doc.title = model.title;
                    doc.type = model.type;
                    doc.from = model.sourceStr;
                    doc.showTime = String.valueOf(model.time);
                    doc.isOffline = true;
                    docs.add(doc);
                }
            }
            mainHandler.post(() -> callback.onSuccess(docs));
        }, "view-history").start();
    }
}
