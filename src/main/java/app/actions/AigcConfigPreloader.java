/*
 * Requests five remote config scenes and hands each response to its own callback, which writes the
 * parsed values into the shared WKConfig singleton. Each fetch method builds a SyncRecallRequest
 * for one recall position and posts its URL and encoded body through HttpClientManager2, passing
 * this instance to the callback. DocEditorCallback calls back into storePlaceholders, which uses
 * isSupportedVersion to drop placeholder items not meant for the running app version. Each recall
 * position string must match the scene key its callback extracts from the response.
 */
package app.actions;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.uniformcomponent.model.bean.WkSulaAigc8220Bean;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;

import java.util.ArrayList;

import app.api2.SyncRecallRequest;
import app.api2.SyncRecallRequestBase;
import stats2.ProtocolManager;
import app.httpclient.HttpClientManager2;
import service.web.system.preload.WKH5DataPreloadParsers;

public class AigcConfigPreloader {

    /**
     * Recall positions sent with the request; ChatPageCallback, DocEditorCallback and
     * ReaderEnterCallback extract their scenes by the same literals, so a change here must be made
     * there too.
     */
    private static final String RECALL_POSITION_CHAT_PAGE = "CPAppAIGC";
    private static final String RECALL_POSITION_DOC_EDITOR = "CPAppAIGC8230New";
    private static final String RECALL_POSITION_READER_ENTER = "CPNaReaderAigcEnter";

    // Lazily initialised holder of the singleton instance.
    public static class AigcConfigHolder {
        public static final AigcConfigPreloader INSTANCE = new AigcConfigPreloader();

        public static AigcConfigPreloader getInstance() {
            return INSTANCE;
        }
    }

    public AigcConfigPreloader() {
    }

    public static AigcConfigPreloader getInstance() {
        return AigcConfigHolder.getInstance();
    }

    /**
     * The five calls are independent: none reads a value that another one writes.
     */
    public void fetchConfigs() {
        fetchChatPageConfig();
        fetchDocEditorConfig();
        fetchReaderEnterConfig();
        fetchWebViewConfig();
        fetchCommercialConfig();
    }

    private void fetchChatPageConfig() {
        SyncRecallRequestBase syncRecall = new SyncRecallRequest(RECALL_POSITION_CHAT_PAGE);
        HttpClientManager2.getInstance().postJsonString(syncRecall.getUrl(), syncRecall.getEncodedBody(), new ChatPageCallback(this));
    }

    private void fetchDocEditorConfig() {
        SyncRecallRequestBase syncRecall = new SyncRecallRequest(RECALL_POSITION_DOC_EDITOR);
        HttpClientManager2.getInstance().postJsonString(syncRecall.getUrl(), syncRecall.getEncodedBody(), new DocEditorCallback(this));
    }

    private void fetchReaderEnterConfig() {
        SyncRecallRequestBase syncRecall = new SyncRecallRequest(RECALL_POSITION_READER_ENTER);
        HttpClientManager2.getInstance().postJsonString(syncRecall.getUrl(), syncRecall.getEncodedBody(), new ReaderEnterCallback(this));
    }

    private void fetchWebViewConfig() {
        // Must equal the scene key WebViewConfigCallback extracts, or its settings are never read.
        String cpNaWebViewConfigRecallId = "cpNaWebViewConfig";
        SyncRecallRequestBase syncRecall = new SyncRecallRequest(cpNaWebViewConfigRecallId);
        HttpClientManager2.getInstance().postJsonString(syncRecall.getUrl(), syncRecall.getEncodedBody(), new WebViewConfigCallback(this));
    }

    private void fetchCommercialConfig() {
        // Must equal the scene key CommercialConfigCallback extracts.
        SyncRecallRequestBase syncRecall = new SyncRecallRequest("CPCommercialConfig");
        HttpClientManager2.getInstance().postJsonString(syncRecall.getUrl(), syncRecall.getEncodedBody(), new CommercialConfigCallback(this));
    }

    // Checks whether the running app version matches the given version expression.
    public final boolean isSupportedVersion(String androidVersions) {
        // The check uses the host app's version name, read through the context from
        // ProtocolManager's host provider; the expression format is whatever
        // VersionParser.fromVersions accepts.
        String currentVer = DeviceUtils2.getVersionName(ProtocolManager.getInstance().getHostProvider().getContext());
        WKH5DataPreloadParsers.VersionParser parser = WKH5DataPreloadParsers.VersionParser.fromVersions(androidVersions);
        return parser.contains(currentVer);
    }

    // Keeps only the placeholders that apply to the running app version.
    public final void storePlaceholders(WkSulaAigc8220Bean.TorteTroInputPlaceholderInEdit inEdit) {
        // Each list is rebuilt from scratch and always assigned, so a response with no matching
        // items clears the earlier placeholders, and item order is kept. For example, three
        // empty-state items of which only the second matches the running version leave a one-item
        // list.
        ArrayList<WkSulaAigc8220Bean.PlaceholderInEditItem> emptyList = new ArrayList<>();
        if (inEdit.empty.size() > 0) {
            for (WkSulaAigc8220Bean.PlaceholderInEditItem item : inEdit.empty) {
                if (this.isSupportedVersion(item.androidVersions)) {
                    emptyList.add(item);
                }
            }
        }
        WKConfig.getInstance().torteTroEmptyPlaceholders = emptyList;
        ArrayList<WkSulaAigc8220Bean.PlaceholderInEditItem> notEmptyList = new ArrayList<>();
        if (inEdit.notEmpty.size() > 0) {
            for (WkSulaAigc8220Bean.PlaceholderInEditItem item : inEdit.notEmpty) {
                if (this.isSupportedVersion(item.androidVersions)) {
                    notEmptyList.add(item);
                }
            }
        }
        WKConfig.getInstance().torteTroNotEmptyPlaceholders = notEmptyList;
    }
}
