/*
 * Wraps the data-library server calls behind one shared instance. Every public request method
 * except openPptConversion builds a fresh request helper, takes a URL and parameters from it, and
 * hands them to HttpClientManager2 along with a private StatusCallback subclass that wraps the
 * caller's ResultCallback. fetchNoteEvent posts a raw body; the others go through getWithParams.
 * Each callback parses the reply with fastjson and turns it into a call on the caller's
 * ResultCallback, usually onSuccess with code 0 and the data part, or onError with the server's
 * code or -1. Outside the request itself, ConvPptTextCallback writes a static text on
 * WkDataLibTabFragment and NotesEventCallback dispatches an event.
 */
package datalib.api;

import android.app.Activity;

import androidx.annotation.NonNull;

import app.account.ServiceRegistry;
import app.httpclient.HttpClientManager2;
import api.docs.FolderApi;
import api.docs.FolderSessionApi;
import api.docs.LibraryDocListRequest;
import api.docs.MediaMergeSessionApi;
import api.docs.NoteApi;
import api.docs.PptConvApi;
import api.docs.RecommendDocApi;
import api.docs.VipDocCardApi;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.uniformcomponent.model.BravoRioH5ParamEntity;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.model.bean.FolderListResponse;
import com.baidu.chengpian.uniformcomponent.model.bean.VipCardInfo;
import com.baidu.datalib.list.entity.AiCreationResponse;
import com.baidu.datalib.list.entity.DefaultFolderInfoResponse;
import com.baidu.datalib.list.entity.DocBrowseResponse;
import com.baidu.datalib.list.entity.FolderOperateResponse;
import com.baidu.datalib.list.entity.MediaBrowseResponse;
import com.baidu.datalib.list.entity.NotesResponse;
import com.baidu.datalib.list.entity.RecommendResponse;
import com.baidu.datalib.tab.view.WkDataLibTabFragment;

import stats2.ResultCallback;
import app.download.StatusCallback;

import java.util.List;
import java.util.Map;

/**
 * The outer object holds no fields, so calls do not share per-request state: each one gets its own
 * helper object and its own callback instance.
 */
public class DocLibApi {

    // 单例持有者
    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first initialised, which the JVM does once, so every
         * caller gets the same object without explicit locking.
         */
        public static final DocLibApi instance = new DocLibApi();

        public static DocLibApi getInstance() {
            return instance;
        }
    }

    /**
     * Going through the holder means the instance is built on first use of InstanceHolder, not
     * when DocLibApi itself is loaded.
     */
    public static DocLibApi getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * folderId goes through buildFolderNameParams to the URL from getAddFolderUrl;
     * FolderOperateResultCallback passes on FolderOperateResponse data when the status code is 0.
     */
    public void fetchFolderInfo(String folderId, ResultCallback callback) {
        FolderApi api = new FolderApi();
        HttpClientManager2.getInstance().getWithParams(api.getAddFolderUrl(),
                api.buildFolderNameParams(folderId), new FolderOperateResultCallback(callback));
    }

    /**
     * The three strings go to buildAddFolderParams unchanged, in this order; FolderOperateCallback
     * parses the reply exactly as FolderOperateResultCallback does.
     */
    public void createFolder(String folderName, String categories, String noteIds, ResultCallback callback) {
        FolderApi api = new FolderApi();
        HttpClientManager2.getInstance().getWithParams(api.getAddToListUrl(),
                api.buildAddFolderParams(folderName, categories, noteIds), new FolderOperateCallback(callback));
    }

    // 文档转换成ppt
    public void openPptConversion(Activity activity, WenkuBook wenkuBook, boolean isLastEdited) {
        // A null book returns at once, opens nothing and gives the caller no signal.
        if (wenkuBook != null) {
            BravoRioH5ParamEntity entity = new BravoRioH5ParamEntity();
            entity.action = "ppt";
            entity.from = "data_lib_conv_ppt";
            // tab stays at its default unless isLastEdited is true, so the H5 page only gets the
            // lastEdited value when the caller asks for it.
            if (isLastEdited) {
                entity.tab = "lastEdited";
            }
            // Copies id, title, size and page count from the book; the page count comes from
            // getPageNum rather than from a field.
            BravoRioH5ParamEntity.DocInfo docInfo = new BravoRioH5ParamEntity.DocInfo();
            docInfo.id = wenkuBook.mWkId;
            docInfo.title = wenkuBook.mTitle;
            docInfo.size = wenkuBook.mSize;
            docInfo.pageNumber = wenkuBook.getPageNum();
            entity.mDocInfo = docInfo;
            // Opening is handed to the settings manager from ServiceRegistry, with the given
            // activity as the context to launch from.
            ServiceRegistry.getInstance().getSettingsManager().openBravoRio(activity, entity);
        }
    }

    /**
     * ListSuccessCallback never reads the reply body, so any reply that reaches onSuccess is
     * reported as code 0 with no data, whatever the body contains.
     */
    public void deleteItems(List<String> noteIds, ResultCallback callback) {
        FolderSessionApi api = new FolderSessionApi();
        HttpClientManager2.getInstance().getWithParams(api.getJiaoyuFolderSessionUrl(),
                api.buildDeleteSharesParams(noteIds), new ListSuccessCallback(callback));
    }

    /**
     * folderId goes through buildFolderIdsParams to the URL from getDelFolderUrl;
     * FolderOperateDataCallback returns FolderOperateResponse data on status 0.
     */
    public void queryFolderContents(String folderId, ResultCallback callback) {
        FolderApi api = new FolderApi();
        HttpClientManager2.getInstance().getWithParams(api.getDelFolderUrl(),
                api.buildFolderIdsParams(folderId), new FolderOperateDataCallback(callback));
    }

    /**
     * ids is one string handed as is to buildNoteIdsParams. NotesStatusCallback reports the
     * server's status code through onSuccess with no data, so callers must check the code
     * themselves.
     */
    public void queryNotes(@NonNull String ids, @NonNull ResultCallback callback) {
        NoteApi api = new NoteApi();
        HttpClientManager2.getInstance().getWithParams(api.getNoteRemoveUrl(),
                api.buildNoteIdsParams(ids), new NotesStatusCallback(callback));
    }

    /**
     * offset and limit page through the note list. On status 0 the whole parsed NotesResponse, not
     * just a data part, is passed to onSuccess.
     */
    public void queryNotesPage(int offset, int limit, @NonNull ResultCallback callback) {
        NoteApi api = new NoteApi();
        HttpClientManager2.getInstance().getWithParams(api.getNoteListUrl(),
                api.buildPageParams(offset, limit), new NotesCallback(callback));
    }

    /**
     * Requests one page, set by offset and limit, from the URL LibraryDocListRequest provides;
     * AiCreationCallback parses it as AiCreationResponse and passes its data on status 0.
     */
    public void createAiDocument(int offset, int limit, @NonNull ResultCallback callback) {
        LibraryDocListRequest request = new LibraryDocListRequest();
        HttpClientManager2.getInstance().getWithParams(request.getUrl(),
                request.getParams(offset, limit), new AiCreationCallback(callback));
    }

    /**
     * The response is parsed as DefaultFolderInfoResponse. Transport failures are reported as -1.
     */
    public void deleteNote(String folderId, ResultCallback callback) {
        // folderId is turned into parameters by buildTagParams and sent to the URL from
        // getUdocInfoUrl; on status 0 only response.data reaches the caller.
        FolderApi api = new FolderApi();
        HttpClientManager2.getInstance().getWithParams(api.getUdocInfoUrl(),
                api.buildTagParams(folderId), new DefaultFolderInfoCallback(callback));
    }

    /**
     * Takes no input: the parameters come from buildDefaultSessionListParams, and
     * DocBrowseDetailCallback delivers DocBrowseResponse data.
     */
    public void getDefaultFolder(ResultCallback callback) {
        FolderSessionApi api = new FolderSessionApi();
        HttpClientManager2.getInstance().getWithParams(api.getFolderMergeSessionUrl(),
                api.buildDefaultSessionListParams(), new DocBrowseDetailCallback(callback));
    }

    /**
     * parentDirId picks the folder whose entries are paged by offset and limit;
     * FolderListDataCallback returns FolderListResponse data on status 0.
     */
    public void fetchDocBrowseList(int offset, int limit, String parentDirId, ResultCallback callback) {
        FolderApi api = new FolderApi();
        HttpClientManager2.getInstance().getWithParams(api.getFolderListUrl(),
                api.buildFolderListParams(offset, limit, parentDirId), new FolderListDataCallback(callback));
    }

    /**
     * MediaBrowseCallback checks the parsed response and its status for null before reading the
     * code, so an empty or status-less body is reported as -1.
     */
    public void fetchMediaList(ResultCallback callback) {
        MediaMergeSessionApi api = new MediaMergeSessionApi();
        HttpClientManager2.getInstance().getWithParams(api.getMediaMergeSessionUrl(),
                api.buildMediaMergeParams(), new MediaBrowseCallback(callback));
    }

    /**
     * The result comes through ConvPptTextCallback. That callback also sets the static conversion
     * text and reports malformed replies or transport failure as -1.
     */
    public void fetchVipCard(@NonNull String docId, @NonNull ResultCallback callback) {
        // docId goes through buildDocIdParams to the URL from getPptConvUrl.
        PptConvApi api = new PptConvApi();
        HttpClientManager2.getInstance().getWithParams(api.getPptConvUrl(),
                api.buildDocIdParams(docId), new ConvPptTextCallback(callback));
    }

    public void fetchRecommend(String recommendMethod, ResultCallback callback) {
        // recommendMethod is given to the VipDocCardApi constructor, so the URL and parameters
        // built below depend on it; VipCardCallback reads the reply as VipCardInfo.
        VipDocCardApi api = new VipDocCardApi(recommendMethod);
        HttpClientManager2.getInstance().getWithParams(api.getVipDocCardUrl(),
                api.buildVipDocCardParams(), new VipCardCallback(callback));
    }

    /**
     * buildSetMarkParams turns each key and long value into request parameters. MapSuccessCallback
     * ignores the reply body and reports code 0 for any reply it is given.
     */
    public void batchUpdate(Map<String, Long> hallMarkMap, ResultCallback callback) {
        FolderSessionApi api = new FolderSessionApi();
        HttpClientManager2.getInstance().getWithParams(api.getJiaoyuFolderSessionUrl(),
                api.buildSetMarkParams(hallMarkMap), new MapSuccessCallback(callback));
    }

    public void createMediaRecord(String folderId, String docId, String url,
                                  String title, ResultCallback callback) {
        // The four strings go to buildRecommendDocParams in the order received; RecommendCallback
        // delivers RecommendResponse data on status 0.
        RecommendDocApi api = new RecommendDocApi();
        HttpClientManager2.getInstance().getWithParams(api.getRecommendDocUrl(),
                api.buildRecommendDocParams(folderId, docId, url, title), new RecommendCallback(callback));
    }

    /**
     * The name comes before the id, matching the order buildRenameFolderParams takes them in.
     */
    public void renameFolder(String folderName, String folderId, ResultCallback callback) {
        FolderApi api = new FolderApi();
        HttpClientManager2.getInstance().getWithParams(api.getRenameFolderUrl(),
                api.buildRenameFolderParams(folderName, folderId), new FolderOperateStatusCallback(callback));
    }

    /**
     * folderId goes through buildDeleteFolderParams to the URL from getFolderInfoUrl;
     * FolderListCallback returns FolderListResponse data on status 0.
     */
    public void fetchFolderList(String folderId, ResultCallback callback) {
        FolderApi api = new FolderApi();
        HttpClientManager2.getInstance().getWithParams(api.getFolderInfoUrl(),
                api.buildDeleteFolderParams(folderId), new FolderListCallback(callback));
    }

    /**
     * Reads one entry for folderId through buildGetOneParams; DocBrowseCallback parses the same
     * DocBrowseResponse type that DocBrowseDetailCallback uses.
     */
    public void fetchDocBrowse(String folderId, ResultCallback callback) {
        FolderSessionApi api = new FolderSessionApi();
        HttpClientManager2.getInstance().getWithParams(api.getJiaoyuSessionUrl(),
                api.buildGetOneParams(folderId), new DocBrowseCallback(callback));
    }

    // 请求体直接以原文提交
    public void fetchNoteEvent(@NonNull String body, @NonNull ResultCallback callback) {
        // Only the URL comes from NoteApi. Nothing here checks or encodes body, so the caller must
        // supply it in final form.
        NoteApi api = new NoteApi();
        HttpClientManager2.getInstance().postRawBody(api.getNoteAddUrl(),
                body, new NotesEventCallback(callback));
    }

    /**
     * Used by queryNotes. Unlike most callbacks here, it does not split on the status code.
     */
    private class NotesStatusCallback extends StatusCallback {

        private final ResultCallback callback;

        public NotesStatusCallback(ResultCallback resultCallback) {
            callback = resultCallback;
        }

        @Override
        public void onFailure(int errorCode, String errorMsg) {
            // super.onFailure runs first. Then the transport errorCode itself is forwarded, where
            // most callbacks in this class replace it with -1.
            super.onFailure(errorCode, errorMsg);
            callback.onError(errorCode, null);
        }

        @Override
        public void onSuccess(int code, String result) {
            try {
                NotesResponse response = JSON.parseObject(result, NotesResponse.class);
                // The status code goes to onSuccess whether or not it is zero. A null parse result
                // or a missing status throws inside the try, which becomes onError(-1).
                callback.onSuccess(response.status.code, null);
            } catch (Exception e) {
                e.printStackTrace();
                callback.onError(-1, null);
            }
        }
    }

    /**
     * Used by queryNotesPage. It splits on the status code and hands over the whole parsed
     * response rather than a data field.
     */
    private class NotesCallback extends StatusCallback {

        private final ResultCallback callback;

        public NotesCallback(ResultCallback resultCallback) {
            callback = resultCallback;
        }

        @Override
        public void onFailure(int errorCode, String errorMsg) {
            super.onFailure(errorCode, errorMsg);
            // Like the other note callbacks, it forwards the transport errorCode unchanged rather
            // than -1.
            callback.onError(errorCode, null);
        }

        @Override
        public void onSuccess(int code, String result) {
            try {
                NotesResponse response = JSON.parseObject(result, NotesResponse.class);
                // For a body like {"status":{"code":0}} the caller gets onSuccess(0, response);
                // with code 5 it gets onError(5, null).
                if (response.status.code == 0) {
                    callback.onSuccess(response.status.code, response);
                } else {
                    callback.onError(response.status.code, null);
                }
            } catch (Exception e) {
                e.printStackTrace();
                callback.onError(-1, null);
            }
        }
    }

    /**
     * Used by fetchNoteEvent. After reporting the result it also dispatches an event through
     * EventDispatcher.
     */
    private class NotesEventCallback extends StatusCallback {

        private final ResultCallback callback;

        public NotesEventCallback(ResultCallback resultCallback) {
            callback = resultCallback;
        }

        @Override
        public void onFailure(int errorCode, String errorMsg) {
            super.onFailure(errorCode, errorMsg);
            callback.onError(errorCode, null);
        }

        @Override
        public void onSuccess(int code, String result) {
            try {
                NotesResponse response = JSON.parseObject(result, NotesResponse.class);
                // Any status code, zero or not, is passed to onSuccess along with the full
                // response.
                callback.onSuccess(response.status.code, response);
                // The event goes out only after the caller's onSuccess returns normally. If that
                // call throws, the catch also sends onError(-1), so the caller can see both calls.
                EventDispatcher.getInstance().sendEvent(new Event(218, Boolean.FALSE));
            } catch (Exception e) {
                e.printStackTrace();
                callback.onError(-1, null);
            }
        }
    }

    /**
     * A transport failure is forwarded to callback as -1.
     */
    private class DefaultFolderInfoCallback extends StatusCallback {

        /**
         * The caller's callback; it is set once in the constructor and gets exactly one call per
         * reply unless its own onSuccess throws.
         */
        private final ResultCallback callback;

        public DefaultFolderInfoCallback(ResultCallback resultCallback) {
            callback = resultCallback;
        }

        @Override
        public void onFailure(int errorCode, String errorMsg) {
            super.onFailure(errorCode, errorMsg);
            callback.onError(-1, null);
        }

        @Override
        public void onSuccess(int statusCode, String content) {
            try {
                // The body is first parsed into a JSONObject and then mapped to the response type.
                // Any null along the way makes the status read throw, and the catch reports
                // onError(-1).
                DefaultFolderInfoResponse response = JSON.toJavaObject(JSON.parseObject(content), DefaultFolderInfoResponse.class);
                if (response.status.code == 0) {
                    callback.onSuccess(response.status.code, response.data);
                } else {
                    callback.onError(response.status.code, null);
                }
            } catch (Exception e) {
                e.printStackTrace();
                callback.onError(-1, null);
            }
        }
    }

    /**
     * Used by createFolder. It parses the reply the same way as FolderOperateResultCallback and
     * FolderOperateStatusCallback.
     */
    private class FolderOperateCallback extends StatusCallback {

        private final ResultCallback callback;

        public FolderOperateCallback(ResultCallback resultCallback) {
            callback = resultCallback;
        }

        @Override
        public void onFailure(int errorCode, String errorMsg) {
            super.onFailure(errorCode, errorMsg);
            // The transport errorCode and message are dropped here; the caller only ever sees -1
            // for a failed request.
            callback.onError(-1, null);
        }

        @Override
        public void onSuccess(int statusCode, String content) {
            try {
                FolderOperateResponse response = JSON.toJavaObject(JSON.parseObject(content), FolderOperateResponse.class);
                if (response.status.code == 0) {
                    callback.onSuccess(response.status.code, response.data);
                } else {
                    callback.onError(response.status.code, null);
                }
            } catch (Exception e) {
                e.printStackTrace();
                callback.onError(-1, null);
            }
        }
    }

    /**
     * Used by fetchFolderInfo. On status 0 it passes response.data, which may itself be null if
     * the body has no data field.
     */
    private class FolderOperateResultCallback extends StatusCallback {

        private final ResultCallback callback;

        public FolderOperateResultCallback(ResultCallback resultCallback) {
            callback = resultCallback;
        }

        @Override
        public void onFailure(int errorCode, String errorMsg) {
            super.onFailure(errorCode, errorMsg);
            callback.onError(-1, null);
        }

        @Override
        public void onSuccess(int statusCode, String content) {
            try {
                FolderOperateResponse response = JSON.toJavaObject(JSON.parseObject(content), FolderOperateResponse.class);
                if (response.status.code == 0) {
                    callback.onSuccess(response.status.code, response.data);
                } else {
                    callback.onError(response.status.code, null);
                }
            } catch (Exception e) {
                e.printStackTrace();
                callback.onError(-1, null);
            }
        }
    }

    /**
     * Used by renameFolder, so a rename result reaches the caller in the same
     * FolderOperateResponse data shape as a create.
     */
    private class FolderOperateStatusCallback extends StatusCallback {

        private final ResultCallback callback;

        public FolderOperateStatusCallback(ResultCallback resultCallback) {
            callback = resultCallback;
        }

        @Override
        public void onFailure(int errorCode, String errorMsg) {
            super.onFailure(errorCode, errorMsg);
            callback.onError(-1, null);
        }

        @Override
        public void onSuccess(int statusCode, String content) {
            try {
                FolderOperateResponse response = JSON.toJavaObject(JSON.parseObject(content), FolderOperateResponse.class);
                if (response.status.code == 0) {
                    callback.onSuccess(response.status.code, response.data);
                } else {
                    callback.onError(response.status.code, null);
                }
            } catch (Exception e) {
                e.printStackTrace();
                callback.onError(-1, null);
            }
        }
    }

    /**
     * Used by createAiDocument. It maps the reply to AiCreationResponse and passes only its data
     * part on success.
     */
    private class AiCreationCallback extends StatusCallback {

        private final ResultCallback callback;

        public AiCreationCallback(ResultCallback resultCallback) {
            callback = resultCallback;
        }

        @Override
        public void onFailure(int errorCode, String errorMsg) {
            super.onFailure(errorCode, errorMsg);
            callback.onError(-1, null);
        }

        @Override
        public void onSuccess(int statusCode, String content) {
            try {
                AiCreationResponse response = JSON.toJavaObject(JSON.parseObject(content), AiCreationResponse.class);
                if (response.status.code == 0) {
                    callback.onSuccess(response.status.code, response.data);
                } else {
                    callback.onError(response.status.code, null);
                }
            } catch (Exception e) {
                e.printStackTrace();
                callback.onError(-1, null);
            }
        }
    }

    /**
     * Used by fetchRecommend. VipCardInfo keeps its status and data in mStatus and mData, which is
     * why this callback reads different field names.
     */
    private class VipCardCallback extends StatusCallback {

        private final ResultCallback callback;

        public VipCardCallback(ResultCallback resultCallback) {
            callback = resultCallback;
        }

        @Override
        public void onFailure(int errorCode, String errorMsg) {
            super.onFailure(errorCode, errorMsg);
            callback.onError(-1, null);
        }

        @Override
        public void onSuccess(int statusCode, String content) {
            try {
                VipCardInfo response = JSON.toJavaObject(JSON.parseObject(content), VipCardInfo.class);
                // With mStatus.mCode 0 the caller gets onSuccess(0, mData); a code of 2 gives
                // onError(2, null); a missing mStatus throws and gives onError(-1, null).
                if (response.mStatus.mCode == 0) {
                    callback.onSuccess(response.mStatus.mCode, response.mData);
                } else {
                    callback.onError(response.mStatus.mCode, null);
                }
            } catch (Exception e) {
                e.printStackTrace();
                callback.onError(-1, null);
            }
        }
    }

    /**
     * Used by batchUpdate. The reply content is never parsed.
     */
    private class MapSuccessCallback extends StatusCallback {

        private final ResultCallback callback;

        public MapSuccessCallback(ResultCallback resultCallback) {
            callback = resultCallback;
        }

        @Override
        public void onFailure(int errorCode, String errorMsg) {
            super.onFailure(errorCode, errorMsg);
            callback.onError(-1, null);
        }

        @Override
        public void onSuccess(int statusCode, String content) {
            // Code 0 is fixed here, so a non-zero status inside the body still reaches the caller
            // as success with no data.
            callback.onSuccess(0, null);
        }
    }

    /**
     * Used by createMediaRecord. Like MediaBrowseCallback, it tests the response and status for
     * null before reading the code.
     */
    private class RecommendCallback extends StatusCallback {

        private final ResultCallback callback;

        public RecommendCallback(ResultCallback resultCallback) {
            callback = resultCallback;
        }

        @Override
        public void onFailure(int errorCode, String errorMsg) {
            super.onFailure(errorCode, errorMsg);
            callback.onError(-1, null);
        }

        @Override
        public void onSuccess(int statusCode, String value) {
            try {
                RecommendResponse response = JSON.toJavaObject(JSON.parseObject(value), RecommendResponse.class);
                // An empty body, or one without a status object, takes the else branch and reports
                // -1 without relying on an exception.
                if (response != null && response.status != null) {
                    if (response.status.code == 0) {
                        callback.onSuccess(response.status.code, response.data);
                    } else {
                        callback.onError(response.status.code, null);
                    }
                } else {
                    callback.onError(-1, null);
                }
            } catch (Exception e) {
                e.printStackTrace();
                callback.onError(-1, null);
            }
        }
    }

    /**
     * Used by fetchMediaList. It maps the reply to MediaBrowseResponse and passes its data on
     * status 0.
     */
    private class MediaBrowseCallback extends StatusCallback {

        private final ResultCallback callback;

        public MediaBrowseCallback(ResultCallback resultCallback) {
            callback = resultCallback;
        }

        @Override
        public void onFailure(int errorCode, String errorMsg) {
            super.onFailure(errorCode, errorMsg);
            callback.onError(-1, null);
        }

        @Override
        public void onSuccess(int statusCode, String content) {
            try {
                MediaBrowseResponse response = JSON.toJavaObject(JSON.parseObject(content), MediaBrowseResponse.class);
                if (response != null && response.status != null) {
                    if (response.status.code == 0) {
                        callback.onSuccess(response.status.code, response.data);
                    } else {
                        callback.onError(response.status.code, null);
                    }
                } else {
                    callback.onError(-1, null);
                }
            } catch (Exception e) {
                e.printStackTrace();
                callback.onError(-1, null);
            }
        }
    }

    /**
     * Used by fetchDocBrowseList. It maps the reply to FolderListResponse, the same type
     * FolderListCallback uses.
     */
    private class FolderListDataCallback extends StatusCallback {

        private final ResultCallback callback;

        public FolderListDataCallback(ResultCallback resultCallback) {
            callback = resultCallback;
        }

        @Override
        public void onFailure(int errorCode, String errorMsg) {
            super.onFailure(errorCode, errorMsg);
            callback.onError(-1, null);
        }

        @Override
        public void onSuccess(int statusCode, String content) {
            try {
                FolderListResponse response = JSON.toJavaObject(JSON.parseObject(content), FolderListResponse.class);
                if (response.status.code == 0) {
                    callback.onSuccess(response.status.code, response.data);
                } else {
                    callback.onError(response.status.code, null);
                }
            } catch (Exception e) {
                e.printStackTrace();
                callback.onError(-1, null);
            }
        }
    }

    /**
     * Used by queryFolderContents. It maps the reply to FolderOperateResponse and passes its data
     * on status 0.
     */
    private class FolderOperateDataCallback extends StatusCallback {

        private final ResultCallback callback;

        public FolderOperateDataCallback(ResultCallback resultCallback) {
            callback = resultCallback;
        }

        @Override
        public void onFailure(int errorCode, String errorMsg) {
            super.onFailure(errorCode, errorMsg);
            callback.onError(-1, null);
        }

        @Override
        public void onSuccess(int statusCode, String content) {
            try {
                FolderOperateResponse response = JSON.toJavaObject(JSON.parseObject(content), FolderOperateResponse.class);
                if (response.status.code == 0) {
                    callback.onSuccess(response.status.code, response.data);
                } else {
                    callback.onError(response.status.code, null);
                }
            } catch (Exception e) {
                e.printStackTrace();
                callback.onError(-1, null);
            }
        }
    }

    /**
     * Used by fetchFolderList.
     */
    private class FolderListCallback extends StatusCallback {

        private final ResultCallback callback;

        public FolderListCallback(ResultCallback resultCallback) {
            callback = resultCallback;
        }

        @Override
        public void onFailure(int errorCode, String errorMsg) {
            super.onFailure(errorCode, errorMsg);
            callback.onError(-1, null);
        }

        @Override
        public void onSuccess(int statusCode, String content) {
            try {
                FolderListResponse response = JSON.toJavaObject(JSON.parseObject(content), FolderListResponse.class);
                // The status code is read once into a local, and that one value is used for both
                // branches.
                int code = response.status.code;
                if (code == 0) {
                    callback.onSuccess(code, response.data);
                } else {
                    callback.onError(code, null);
                }
            } catch (Exception e) {
                e.printStackTrace();
                callback.onError(-1, null);
            }
        }
    }

    /**
     * Used by fetchDocBrowse.
     */
    private class DocBrowseCallback extends StatusCallback {

        private final ResultCallback callback;

        public DocBrowseCallback(ResultCallback resultCallback) {
            callback = resultCallback;
        }

        @Override
        public void onFailure(int errorCode, String errorMsg) {
            super.onFailure(errorCode, errorMsg);
            callback.onError(-1, null);
        }

        @Override
        public void onSuccess(int statusCode, String content) {
            try {
                DocBrowseResponse response = JSON.toJavaObject(JSON.parseObject(content), DocBrowseResponse.class);
                if (response.status.code == 0) {
                    callback.onSuccess(response.status.code, response.data);
                } else {
                    callback.onError(response.status.code, null);
                }
            } catch (Exception e) {
                e.printStackTrace();
                callback.onError(-1, null);
            }
        }
    }

    /**
     * Used by getDefaultFolder. Its parsing is the same as DocBrowseCallback.
     */
    private class DocBrowseDetailCallback extends StatusCallback {

        private final ResultCallback callback;

        public DocBrowseDetailCallback(ResultCallback resultCallback) {
            callback = resultCallback;
        }

        @Override
        public void onFailure(int errorCode, String errorMsg) {
            super.onFailure(errorCode, errorMsg);
            callback.onError(-1, null);
        }

        @Override
        public void onSuccess(int statusCode, String content) {
            try {
                DocBrowseResponse response = JSON.toJavaObject(JSON.parseObject(content), DocBrowseResponse.class);
                if (response.status.code == 0) {
                    callback.onSuccess(response.status.code, response.data);
                } else {
                    callback.onError(response.status.code, null);
                }
            } catch (Exception e) {
                e.printStackTrace();
                callback.onError(-1, null);
            }
        }
    }

    // 文档转化成ppt
    private class ConvPptTextCallback extends StatusCallback {

        /**
         * A transport failure is passed on to callback as -1.
         */
        private final ResultCallback callback;

        public ConvPptTextCallback(ResultCallback resultCallback) {
            callback = resultCallback;
        }

        @Override
        public void onFailure(int errorCode, String errorMsg) {
            super.onFailure(errorCode, errorMsg);
            callback.onError(-1, null);
        }

        /**
         * The callback gets a result only when the body parses and holds both a status and a data
         * object. Otherwise it receives onError(-1).
         */
        @Override
        public void onSuccess(int statusCode, String content) {
            try {
                // The body is kept as a raw JSONObject instead of a response class, so text and
                // list can be read straight from data.
                JSONObject jsonObject = JSON.parseObject(content);
                if (jsonObject != null
                        && jsonObject.getJSONObject("status") != null
                        && jsonObject.getJSONObject("data") != null) {
                    // getIntValue returns 0 when status has no code, so such a reply counts as a
                    // success.
                    int errno = jsonObject.getJSONObject("status").getIntValue("code");
                    JSONObject dataObject = jsonObject.getJSONObject("data");
                    if (errno == 0) {
                        // The static text is written before onSuccess runs, so the caller can read
                        // it from there; a missing text key stores null.
                        WkDataLibTabFragment.sConvPptText = dataObject.getString("text");
                        // If data has no list object, onSuccess receives null as its data.
                        JSONObject item = dataObject.getJSONObject("list");
                        // For {"status":{"code":0},"data":{"text":"t","list":{}}} the static text
                        // becomes "t" and the caller gets onSuccess(0, the list object); code 3
                        // gives onError(3, null), and the text is left unchanged.
                        callback.onSuccess(0, item);
                    } else {
                        callback.onError(errno, null);
                    }
                } else {
                    callback.onError(-1, null);
                }
            } catch (Exception e) {
                // onError is sent before the stack trace is printed. An exception thrown from the
                // caller's own onSuccess also lands here and leads to this extra onError.
                callback.onError(-1, null);
                e.printStackTrace();
            }
        }
    }

    /**
     * Used by deleteItems. Like MapSuccessCallback, it never reads the reply body.
     */
    private class ListSuccessCallback extends StatusCallback {

        private final ResultCallback callback;

        public ListSuccessCallback(ResultCallback resultCallback) {
            callback = resultCallback;
        }

        @Override
        public void onFailure(int errorCode, String errorMsg) {
            super.onFailure(errorCode, errorMsg);
            callback.onError(-1, null);
        }

        @Override
        public void onSuccess(int statusCode, String content) {
            // Code 0 is fixed, so any reply that reaches this point is reported as success with no
            // data.
            callback.onSuccess(0, null);
        }
    }
}
