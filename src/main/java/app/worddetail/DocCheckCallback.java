/*
 * Answers whether any documents exist for an entity. A non-empty first page stores a new click
 * bean on the presenter and reports true. A failure, an empty list or a parse error reports false.
 * The stored bean lets later queryHasDocs calls answer true without a request.
 */
package app.worddetail;

import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.newscanmodule.bean.KnowledgeDetaiClickBean;
import com.baidu.chengpian.newscanmodule.bean.KnowledgeDocBean;

public class DocCheckCallback extends StatusCallback {

    private final KnowledgePresenter presenter;

    public DocCheckCallback(KnowledgePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(int code, String errorMsg) {
        if (presenter.getListener() != null) {
            presenter.getListener().onHasDocs(false, null);
        }
    }

    @Override
    public void onSuccess(int code, String msg) {
        if (presenter.getListener() == null) {
            return;
        }
        try {
            // A response without data or a doc list throws here, and the catch reports it as no
            // docs.
            KnowledgeDocBean data = JSON.parseObject(msg, KnowledgeDocBean.class);
            if (data.mData.mDocList.size() > 0) {
                presenter.setDetailClick(new KnowledgeDetaiClickBean());
                presenter.getListener().onHasDocs(true, presenter.getDetailClick());
            } else {
                presenter.getListener().onHasDocs(false, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            presenter.getListener().onHasDocs(false, null);
        }
    }
}
