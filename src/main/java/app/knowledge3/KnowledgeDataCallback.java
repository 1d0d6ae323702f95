/*
 * Callback contract with one method each for a document list, a KnowledgeBaikeBean result, showing
 * the empty layout, and empty document data.
 */
package app.knowledge3;

import com.baidu.chengpian.newscanmodule.bean.KnowledgeBaikeBean;
import com.baidu.chengpian.newscanmodule.bean.KnowledgeDocBean;

import java.util.List;

public interface KnowledgeDataCallback {
    void onDocDataReturn(List<KnowledgeDocBean.DataBean.DocListBean> dataBeans);

    void onBaikeDataReturn(KnowledgeBaikeBean bean);

    void onEmptyLayoutShow();

    void onEmptyDocData();
}
