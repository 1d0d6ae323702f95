/*
 * Parses the hot-word-and-document reply and passes its data to the view; when the view is unset
 * or parsing yields nothing, the reply is dropped, and parse errors are only logged.
 */
package app.h5;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.h5module.model.bean.HotWordAndDocEntity;

import app.download.StatusCallback;

public class HotWordCallback extends StatusCallback {
    public final SearchPresenter presenter;

    public HotWordCallback(SearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(int code, String result) {
        try {
            HotWordAndDocEntity hotWordAndDocEntity = JSON.parseObject(result, HotWordAndDocEntity.class);
            if (SearchPresenter.getView(presenter) != null && hotWordAndDocEntity != null) {
                SearchPresenter.getView(presenter).onHotWordAndDocReturn(hotWordAndDocEntity.data);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
