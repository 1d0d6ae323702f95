/*
 * Parses a translation response and, when it holds a Chinese translation, wraps the first
 * translated text in a KnowledgeBaikeBean. That bean is stored on the presenter, so later baike or
 * translation loads return it from cache, and it is delivered through onTranslateDataReturn. A
 * non-zero status, a missing field, an empty result or an exception goes to onFailure. onFailure
 * reports a null translation or, if the encyclopedia lookup is still untried, passes the query to
 * loadBaike.
 */
package app.worddetail;

import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.newscanmodule.bean.KnowledgeBaikeBean;
import com.baidu.chengpian.uniformcomponent.model.bean.TranslateTextBean;

import imageutil.ToastHelper;

import java.util.List;

public class TranslateCallback extends StatusCallback {

    private final KnowledgePresenter presenter;
    /**
     * True when the encyclopedia lookup has not run yet for this query.
     */
    private final boolean fallback;
    private final String query;

    public TranslateCallback(KnowledgePresenter presenter, boolean fallback, String query) {
        this.presenter = presenter;
        this.fallback = fallback;
        this.query = query;
    }

    @Override
    public void onFailure(int code, String errorMsg) {
        if (!fallback) {
            if (presenter.getListener() != null) {
                presenter.getListener().onTranslateDataReturn(null);
            }
        } else {
            // Passes true, so BaikeCallback's own failure ends with onBaikeDataReturn(null) and
            // each source is tried at most once.
            presenter.loadBaike(query, fallback);
        }
    }

    @Override
    public void onSuccess(int code, String msg) {
        try {
            JSONObject jsonObject = JSON.parseObject((msg.toString()));
            // Expects a "status" object whose "code" is 0 on success; if that object is missing
            // this throws and the catch handles it.
            int t = jsonObject.getJSONObject("status").getIntValue("code");
            if (t == 0) {
                JSONObject data = jsonObject.getJSONObject("data");
                if (data != null) {
                    JSONArray result = data.getJSONArray("result");
                    if (result != null) {
                        List<TranslateTextBean> textBeanList = JSON.parseArray(result.toString(), TranslateTextBean.class);
                        if (textBeanList != null && textBeanList.size() > 0) {
                            TranslateTextBean translateTextBean = textBeanList.get(0);
                            // Only the first result and its first transResult entry are used, and
                            // only when the target language is "zh". Unlike the missing-field
                            // branches below, this branch fails without a toast.
                            if (translateTextBean.transResult != null && translateTextBean.transResult.size() > 0
                                    && "zh".equalsIgnoreCase(translateTextBean.to)) {
                                presenter.setBaike(new KnowledgeBaikeBean());
                                presenter.getBaike().mData = new KnowledgeBaikeBean.DataBean();
                                presenter.getBaike().mData.mAbstractX = translateTextBean.transResult.get(0).dst;
                                if (presenter.getListener() != null) {
                                    presenter.getListener().onTranslateDataReturn(presenter.getBaike());
                                }
                            } else {
                                onFailure(-1, "返回值不合法");
                            }
                        } else {
                            ToastHelper.getInstance().showToast("返回值不合法");
                            onFailure(-1, "返回值不合法");
                        }
                    } else {
                        ToastHelper.getInstance().showToast("返回值不合法");
                        onFailure(-1, "返回值不合法");
                    }
                } else {
                    ToastHelper.getInstance().showToast("返回值不合法");
                    onFailure(-1, "返回值不合法");
                }
            } else {
                // A non-zero code forwards the server's status message as errorMsg.
                String errorMsg = jsonObject.getJSONObject("status").getString("msg");
                onFailure(t, errorMsg);
            }

        } catch (Throwable e) {
            // onFailure can start loadBaike, which may itself throw; in that case onFailure is
            // called once more with code 0.
            try {
                e.printStackTrace();
                onFailure(-1, null);
            } catch (Exception e1) {
                e1.printStackTrace();
                onFailure(0, null);
            }
        }
    }
}
