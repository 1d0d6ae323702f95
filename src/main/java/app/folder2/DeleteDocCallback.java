/*
 * Parses the JSON reply to the edit-doc batch delete sent by deleteEditDocs. Status code 0 logs
 * statistic event 7035 for the list type and schedules DeleteDelayTask on the main thread after
 * 1500 ms. Any other code shows the server message, if there is one, and goes to onFailure. A body
 * that cannot be parsed lands in the catch and also goes to onFailure.
 */
package app.folder2;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.datalib.list.view.WkDataLibListFragment;

import component.toolkit.utils.toast.WenkuToast;

import app.download.StatusCallback;
import app.util5.TaskExecutor2;

public class DeleteDocCallback extends StatusCallback {
    public final DocListPresenter presenter;

    public DeleteDocCallback(DocListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(int code, String body) {

    }

    @Override
    public void onSuccess(int statusCode, String body) {
        try {
            JSONObject result = JSON.parseObject(body);
            // A body without a status object throws here, and the catch below handles it.
            int code = result.getJSONObject("status").getIntValue("code");
            String msg = result.getJSONObject("status").getString("msg");
            if (code == 0) {
                BdStatisticsService.getInstance().sendEvent("7035",
                    "act_id", "7035",
                    "type", WkDataLibListFragment.getStatisticType("doc", presenter.listType));
                TaskExecutor2.runOnMainDelayed(new DeleteDelayTask(this), 1500L);
            } else {
                if (!TextUtils.isEmpty(msg)) {
                    WenkuToast.show(msg);
                }
                onFailure(statusCode, "");
            }
        } catch (Exception e) {
            onFailure(statusCode, "");
        }
    }
}
