/*
 * Loads a paged list of related documents and a baike entry for an entity name over HTTP, caches
 * both, and reports through a KnowledgeDataCallback. loadNextDocPage and loadDocPage share
 * docPage, the highest page requested, and docList, which grows as pages arrive. On every doc
 * path, a failure on page 0 calls onEmptyLayoutShow and a failure on a later page calls
 * onEmptyDocData. loadBaike keeps baikeData and reports only an entry whose abstract is non-empty.
 */
package app.knowledge2;

import android.text.TextUtils;

import app.baike.request.BaikeSearchRequest;
import app.baike.request.DocsByEntityRequest;
import app.download.StatusCallback;
import app.httpclient.HttpClientManager2;
import app.knowledge3.KnowledgeDataCallback;
import stats2.ProtocolManager;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.newscanmodule.bean.KnowledgeBaikeBean;
import com.baidu.chengpian.newscanmodule.bean.KnowledgeDocBean;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;

import imageutil.ToastHelper;

import java.util.ArrayList;
import java.util.List;

public class KnowledgePresenter {

    public KnowledgeBaikeBean baikeData;
    public KnowledgeDataCallback listener;
    public List<KnowledgeDocBean.DataBean.DocListBean> docList = new ArrayList<>();
    /**
     * Starts at 0, so the first loadNextDocPage asks for page 1; page 0 is fetched only through a
     * direct loadDocPage call.
     */
    public int docPage = 0;

    public KnowledgePresenter(KnowledgeDataCallback listener) {
        this.listener = listener;
    }

    public void loadNextDocPage(String bookId, final String entName) {
        loadDocPage(bookId, entName, docPage + 1);
    }

    /**
     * Example: after pages 0 and 1 succeed, docPage is 1, so a call with page 1 returns the whole
     * accumulated list, not page 1 alone, and makes no request. While docList is empty, every page
     * goes to the network.
     */
    public void loadDocPage(String bookId, final String entName, final int page) {

        // Pages already loaded are served from the cached list
        if (docList != null && docList.size() > 0 && page <= docPage) {
            if (null != listener) {
                listener.onDocDataReturn(docList);
            }
            return;
        }

        boolean isNetworkConnected = NetworkUtils2.isNetworkAvailable(ProtocolManager.getInstance().getHostProvider().getAppContext());
        // When offline, no request is made and docPage keeps its value.
        if (!isNetworkConnected) {
            ToastHelper.getInstance().showToast("网络异常，请稍后尝试");
            if (null != listener) {
                if (page == 0) {
                    listener.onEmptyLayoutShow();
                } else {
                    listener.onEmptyDocData();
                }
            }
            return;
        }

        // docPage advances before the response arrives and is not rolled back on failure, so after
        // a failed page 2 the next loadNextDocPage requests page 3.
        docPage = page;
        DocsByEntityRequest docsByEntityRequest = new DocsByEntityRequest(bookId, entName, page);
        HttpClientManager2.getInstance().getWithParams(docsByEntityRequest.buildUrl(),
                docsByEntityRequest.buildParams(),
                new StatusCallback() {
                    @Override
                    public void onFailure(int code, String errorMsg) {
                        if (listener != null) {
                            if (page == 0) {
                                listener.onEmptyLayoutShow();
                            } else {
                                listener.onEmptyDocData();
                            }
                        }
                    }

                    @Override
                    public void onSuccess(int i, String data) {
                        // Nothing is reported when no listener is set.
                        if (listener == null) {
                            return;
                        }
                        try {
                            KnowledgeDocBean knowledgeDocBean = JSON.parseObject(data, KnowledgeDocBean.class);
                            // A null bean, null data or null list throws here and lands in the
                            // catch below, which reports it the same way as an empty page.
                            if (knowledgeDocBean.mData.mDocList.size() > 0) {
                                // Skip a page whose documents were already appended
                                if (!docList.contains(knowledgeDocBean.mData.mDocList.get(0))) {
                                    // Only the first item is checked, using the item type's
                                    // equals; the listener is still given the full list when a
                                    // page is skipped.
                                    docList.addAll(knowledgeDocBean.mData.mDocList);
                                }
                                listener.onDocDataReturn(docList);
                            } else {
                                if (page == 0) {
                                    listener.onEmptyLayoutShow();
                                } else {
                                    listener.onEmptyDocData();
                                }
                            }
                        } catch (Exception e) {
                            if (page == 0) {
                                listener.onEmptyLayoutShow();
                            } else {
                                listener.onEmptyDocData();
                            }
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 加载百科数据
     *
     * @param entName 实体对象名
     */
    public void loadBaike(final String entName) {
        // A cached entry with a non-empty abstract is returned without a request; an entry parsed
        // earlier with an empty abstract does not count, so it is fetched again.
        if (baikeData != null && baikeData.mData != null &&
                !TextUtils.isEmpty(baikeData.mData.mAbstractX)) {
            if (null != listener) {
                listener.onBaikeDataReturn(baikeData);
            }
            return;
        }

        boolean isNetworkConnected = NetworkUtils2.isNetworkAvailable(ProtocolManager.getInstance().getHostProvider().getAppContext());
        if (!isNetworkConnected) {
            // When offline, only a toast is shown; unlike the doc path, the listener gets no
            // callback.
            ToastHelper.getInstance().showToast("网络异常，请稍后尝试");
            return;
        }

        BaikeSearchRequest baikeSearchRequest = new BaikeSearchRequest(entName);
        HttpClientManager2.getInstance().getWithParams(baikeSearchRequest.buildUrl(), baikeSearchRequest.buildParams(),
                new StatusCallback() {
                    // Only onSuccess is overridden here, so a failed request reports nothing to
                    // the listener and leaves baikeData unchanged.
                    @Override
                    public void onSuccess(int i, String data) {
                        try {
                            // baikeData is replaced even when the new entry has an empty abstract;
                            // if parsing throws, the assignment never happens and the previous
                            // value stays.
                            baikeData = JSON.parseObject(data, KnowledgeBaikeBean.class);
                            if (baikeData != null && baikeData.mData != null &&
                                    !TextUtils.isEmpty(baikeData.mData.mAbstractX)) {
                                if (null != listener) {
                                    listener.onBaikeDataReturn(baikeData);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
