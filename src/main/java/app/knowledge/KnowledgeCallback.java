package app.knowledge;

import com.baidu.chengpian.newscanmodule.bean.KnowledgeBaikeBean;
import com.baidu.chengpian.newscanmodule.bean.KnowledgeDetaiClickBean;
import com.baidu.chengpian.newscanmodule.bean.KnowledgeDocBean;

import java.util.List;

/**
 * Receives what the knowledge requests of a scanned word bring back. Each answer is optional: a
 * view leaves out the ones it does not show.
 */
public interface KnowledgeCallback {

    default void onBaikeDataReturn(KnowledgeBaikeBean data) {
    }

    default void onTranslateDataReturn(KnowledgeBaikeBean data) {
    }

    default void onDocDataReturn(List<KnowledgeDocBean.DataBean.DocListBean> docList) {
    }

    default void onEmptyDocData() {
    }

    default void onEmptyLayoutShow() {
    }

    default void onHasDocs(boolean hasDocs, KnowledgeDetaiClickBean clickBean) {
    }
}
