/*
 * Receives one page of entity documents, merges it into the presenter's shared list and hands the
 * whole accumulated list to the listener. Empty or failed pages are reported by page number: page
 * 0 shows the empty layout, and later pages signal that no more docs came.
 */
package app.worddetail;

import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.newscanmodule.bean.KnowledgeDocBean;

public class DocListCallback extends StatusCallback {

    private final KnowledgePresenter presenter;
    /**
     * Chooses the empty-state callback; loadDocs has already set the presenter's docPage to this
     * value before sending the request.
     */
    private final int pageNum;

    public DocListCallback(KnowledgePresenter presenter, int pageNum) {
        this.presenter = presenter;
        this.pageNum = pageNum;
    }

    @Override
    public void onFailure(int code, String errorMsg) {
        if (presenter.getListener() != null) {
            if (pageNum == 0) {
                presenter.getListener().onEmptyLayoutShow();
            } else {
                presenter.getListener().onEmptyDocData();
            }
        }
    }

    @Override
    public void onSuccess(int code, String msg) {
        if (presenter.getListener() == null) {
            return;
        }

        try {
            KnowledgeDocBean data = JSON.parseObject(msg, KnowledgeDocBean.class);
            if (data.mData.mDocList.size() > 0) {
                // Only the first doc is checked. If it is already listed, or has a null or empty
                // id (which containsDoc counts as present), the whole page is dropped.
                if (!presenter.hasDoc(data.mData.mDocList.get(0))) {
                    presenter.getDocs().addAll(data.mData.mDocList);
                }
                // Sent even when the page was dropped, so the listener always receives the full
                // list so far.
                presenter.getListener().onDocDataReturn(presenter.getDocs());
            } else {
                if (pageNum == 0) {
                    presenter.getListener().onEmptyLayoutShow();
                } else {
                    presenter.getListener().onEmptyDocData();
                }
            }
        } catch (Exception e) {
            if (pageNum == 0) {
                presenter.getListener().onEmptyLayoutShow();
            } else {
                presenter.getListener().onEmptyDocData();
            }
            e.printStackTrace();
        }
    }
}
