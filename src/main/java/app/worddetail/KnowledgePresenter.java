/*
 * Holds the state of a word-detail screen and issues its requests: an encyclopedia card, a word
 * translation, a check for related docs and paged doc lists. Each request goes through
 * HttpClientManager2 with a callback from this package. That callback writes results back into the
 * public fields here and reports through the KnowledgeCallback listener. The fields double as a
 * cache, so repeated loads are answered without a request until reset clears baike and docs. Each
 * load method checks the network before sending and, when it is unavailable, shows a toast and
 * reports an empty result.
 */
package app.worddetail;

import android.text.TextUtils;

import app.httpclient.HttpClientManager2;
import app.knowledge.KnowledgeCallback;
import app.search.api.BaikeCardRequest;
import app.search.api.EntityDocsPageRequest;
import app.search.api.EntityDocsRequest;
import app.search.api.WordSearchRequest;

import com.baidu.chengpian.newscanmodule.bean.KnowledgeBaikeBean;
import com.baidu.chengpian.newscanmodule.bean.KnowledgeDetaiClickBean;
import com.baidu.chengpian.newscanmodule.bean.KnowledgeDocBean;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;

import imageutil.ToastHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stats2.ProtocolManager;

public class KnowledgePresenter {

    /**
     * Docs accumulated across pages; DocListCallback appends to it and containsDoc scans it for
     * repeats.
     */
    public List<KnowledgeDocBean.DataBean.DocListBean> docs;
    public KnowledgeCallback listener;
    /**
     * Holds either an encyclopedia result or a translation wrapped as one, since TranslateCallback
     * puts the translated text in mAbstractX. A non-empty abstract counts as a cache hit in
     * loadBaike and loadTranslation.
     */
    public KnowledgeBaikeBean baike;
    public KnowledgeDetaiClickBean detailClick;
    /**
     * Highest page requested so far; it is set before the response arrives, so it stays advanced
     * even if that page fails.
     */
    public int docPage;

    public KnowledgePresenter(KnowledgeCallback callback) {
        docs = new ArrayList<>();
        docPage = 0;
        this.listener = callback;
    }

    public KnowledgeBaikeBean getBaike() {
        return baike;
    }

    public KnowledgeBaikeBean setBaike(KnowledgeBaikeBean baike) {
        this.baike = baike;
        return baike;
    }

    public KnowledgeCallback getListener() {
        return listener;
    }

    public KnowledgeDetaiClickBean getDetailClick() {
        return detailClick;
    }

    public KnowledgeDetaiClickBean setDetailClick(KnowledgeDetaiClickBean detailClick) {
        this.detailClick = detailClick;
        return detailClick;
    }

    public boolean hasDoc(KnowledgeDocBean.DataBean.DocListBean doc) {
        return containsDoc(doc);
    }

    public List<KnowledgeDocBean.DataBean.DocListBean> getDocs() {
        return docs;
    }

    public void queryHasDocs(String entityUuid, String query) {
        // A cached click bean means an earlier check already found docs.
        if (detailClick != null) {
            if (listener != null) {
                listener.onHasDocs(true, detailClick);
            }
            return;
        }
        // endsWith is called on the literal, so this matches ids that are a suffix of "0" or
        // "null", such as "null" or "ll". A non-empty query still lets the request go out.
        if (TextUtils.isEmpty(entityUuid)
                || "0".endsWith(entityUuid)
                || "null".endsWith(entityUuid)) {
            if (TextUtils.isEmpty(query)) {
                if (listener != null) {
                    listener.onHasDocs(false, null);
                }
                return;
            }
        }
        if (!NetworkUtils2.isNetworkAvailable(ProtocolManager.getInstance().getHostProvider().getContext())) {
            ToastHelper.getInstance().showToast("网络异常，请稍后尝试");
            if (listener != null) {
                listener.onHasDocs(false, null);
            }
            return;
        }

        // Always asks for page 0; DocCheckCallback only cares whether that list is non-empty.
        EntityDocsRequest request = new EntityDocsRequest(entityUuid, query, 0);
        HttpClientManager2.getInstance().getWithParams(request.getUrl(), request.getParams(), new DocCheckCallback(this));
    }

    /**
     * hasTranslate becomes BaikeCallback's fallback flag: true means translation was already
     * tried, so a failure ends with onBaikeDataReturn(null).
     */
    public void loadBaike(String query, final boolean hasTranslate) {
        if (baike != null && baike.mData != null
                && !TextUtils.isEmpty(baike.mData.mAbstractX)) {
            if (listener != null) {
                listener.onBaikeDataReturn(baike);
            }
            return;
        }

        if (!NetworkUtils2.isNetworkAvailable(ProtocolManager.getInstance().getHostProvider().getContext())) {
            ToastHelper.getInstance().showToast("网络异常，请稍后尝试");
            if (listener != null) {
                listener.onBaikeDataReturn(null);
            }
            return;
        }
        BaikeCardRequest request = new BaikeCardRequest(query);
        HttpClientManager2.getInstance().getWithParams(request.getUrl(), request.getParams(), new BaikeCallback(this, hasTranslate, query));
    }

    public void loadNextDocs(String name, String query) {
        // Example: after page 2 was requested, docPage is 2 and this asks for page 3.
        loadDocs(name, query, docPage + 1);
    }

    public void loadDocs(String name, String query, int pageNum) {
        // Pages up to docPage come from the cache: with docPage 2 and a filled list, loadDocs(...,
        // 1) redelivers docs without a request.
        if (docs != null && docs.size() > 0
                && pageNum <= docPage) {
            if (listener != null) {
                listener.onDocDataReturn(docs);
            }
            return;
        }
        // Same id test as in queryHasDocs; with no usable name and no query there is nothing to
        // ask for.
        if (TextUtils.isEmpty(name)
                || "0".endsWith(name)
                || "null".endsWith(name)) {
            if (TextUtils.isEmpty(query)) {
                if (listener != null) {
                    if (pageNum == 0) {
                        listener.onEmptyLayoutShow();
                    } else {
                        listener.onEmptyDocData();
                    }
                }
                return;
            }
        }
        if (!NetworkUtils2.isNetworkAvailable(ProtocolManager.getInstance().getHostProvider().getContext())) {
            ToastHelper.getInstance().showToast("网络异常，请稍后尝试");
            if (listener != null) {
                if (pageNum == 0) {
                    listener.onEmptyLayoutShow();
                } else {
                    listener.onEmptyDocData();
                }
            }
            return;
        }
        docPage = pageNum;
        EntityDocsPageRequest request = new EntityDocsPageRequest(name, query, pageNum);
        HttpClientManager2.getInstance().getWithParams(request.getUrl(), request.getParams(), new DocListCallback(this, pageNum));
    }

    /**
     * query must be non-null. Words made only of ASCII letters try translation first with baike as
     * fallback, and anything else tries baike first. Example: "apple." strips to "apple" and is
     * translated, while "苹果" goes to baike.
     */
    public void search(String query) {
        query.trim();
        String stripped = stripPunctuation(query.trim());

        // Fall back to the raw query when it consists only of punctuation
        if (TextUtils.isEmpty(stripped.trim())) {
            // Example: "?!" strips to "", so "?!" itself is kept and sent to loadBaike.
            stripped = query.trim();
        }
        if (!TextUtils.isEmpty(stripped)) {
            if (isAlphabetic(stripped)) {
                loadTranslation(stripped, true);
            } else {
                loadBaike(stripped, false);
            }
        }
    }

    public void loadTranslation(String query, final boolean hasBaike) {
        // hasBaike true means baike has not been tried yet, so an unusable query goes there. False
        // means baike already failed, so a null translation is reported.
        if (TextUtils.isEmpty(query) || isInvalidQuery(query)) {
            if (!hasBaike) {
                if (listener != null) {
                    listener.onTranslateDataReturn(null);
                }
            } else {
                loadBaike(query, true);
            }
            return;
        }

        // A cached abstract, whether it came from baike or an earlier translation, is returned
        // through onBaikeDataReturn.
        if (baike != null && baike.mData != null
                && !TextUtils.isEmpty(baike.mData.mAbstractX)) {
            if (listener != null) {
                listener.onBaikeDataReturn(baike);
            }
            return;
        }

        if (!NetworkUtils2.isNetworkAvailable(ProtocolManager.getInstance().getHostProvider().getContext())) {
            ToastHelper.getInstance().showToast("网络异常，请稍后尝试");
            if (listener != null) {
                listener.onBaikeDataReturn(null);
            }
            return;
        }
        WordSearchRequest request = new WordSearchRequest(query);
        HttpClientManager2.getInstance().getWithParams(request.getUrl(), request.getParams(), new TranslateCallback(this, hasBaike, query));
    }

    public final boolean containsDoc(KnowledgeDocBean.DataBean.DocListBean doc) {
        // A null doc or one with an empty id counts as present and is never added; otherwise a
        // linear scan compares mDocId.
        if (doc == null || TextUtils.isEmpty(doc.mDocId)) {
            return true;
        }
        for (int i = 0; i < docs.size(); i++) {
            if (doc.mDocId.equals(docs.get(i).mDocId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True for null or empty input, a query containing a space, or one whose last character is in
     * the set, since the pattern ends in $. Example: "word?" and "hello world" are invalid,
     * "wo?rd" is not.
     */
    public final boolean isInvalidQuery(String query) {
        if (!TextUtils.isEmpty(query)) {
            String replace = "[`~!@#$^&*()=|{}':;',\\[\\].<>/?~！@#￥……&*（）——|{}【】‘；：”“'。，、？]$";
            Pattern p = Pattern.compile(replace);
            Matcher m = p.matcher(query);
            if (m.find()) {
                return true;
            }
            if (query.contains(" ")) {
                return true;
            }
            return false;
        }
        return true;
    }

    public final boolean isAlphabetic(String text) {
        if (!TextUtils.isEmpty(text)) {
            // The whole string must be ASCII letters, so "café" or "a1" returns false and goes to
            // baike.
            return text.matches("[a-zA-Z]+");
        }
        return false;
    }

    /**
     * Resends the cached list without a request; does nothing while the list is empty.
     */
    public void redeliverDocs() {
        if (docs != null && docs.size() > 0) {
            if (listener != null) {
                listener.onDocDataReturn(docs);
            }
        }
    }

    public final String stripPunctuation(String input) {
        // Null or empty input yields "".
        String result = "";
        if (!TextUtils.isEmpty(input)) {
            // \p{P} covers Unicode punctuation and the rest adds symbols outside that category.
            // The + in the class is literal, so "C++" becomes "C".
            String regEx = "[\\p{P}+~$`^=|<>～｀＄＾＋＝｜＜＞￥×]";
            result = input.replaceAll(regEx, "");
        }
        return result;
    }

    /**
     * Leaves docPage and detailClick untouched, so queryHasDocs still answers from the cached bean
     * after a reset.
     */
    public void reset() {
        baike = null;
        if (docs != null) {
            docs.clear();
        }
    }
}
