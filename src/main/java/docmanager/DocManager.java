/*
 * Wraps the document-library network calls. Each public method builds a request object, sends its
 * URL and parameters through HttpClientManager2.getWithParams, and hands the reply to a static
 * nested StatusCallback subclass. That subclass parses the JSON with fastjson and reports to an
 * IBasicDataLoadListener, or to a RainProtocol for the task list. The callbacks keep the
 * DocManager they were created with, and the collect callbacks call back into it: one sets the
 * shared collect flags in PrefsStore, and the other reports a sign-in task after a successful add.
 * Many overloads only fill in a null or zero argument and delegate to the full method.
 */
package docmanager;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.uniformbusinesscomponent.model.CollectDataEntity;
import com.baidu.chengpian.uniformbusinesscomponent.model.CustomFolderDataEntity;
import com.baidu.chengpian.uniformbusinesscomponent.model.EditDocEntity;
import com.baidu.chengpian.uniformcomponent.listener.IBasicDataLoadListener;
import com.baidu.chengpian.uniformcomponent.model.BasicErrorModel;
import com.baidu.chengpian.uniformcomponent.model.bean.DocBrowseEntity;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.utils.SignInReminderManager;

import api.docs.EditDocListRequest;
import api.docs.FolderSessionApi;

import app.account.ServiceRegistry;
import app.api2.UpdateTaskRequest;
import com.baidu.magirain.base.protocol.RainProtocol;
import app.clipboard.ResponseParser;
import app.download.StatusCallback;
import app.httpclient.HttpClientManager2;
import app.request.naapi.AddDocToFoldersRequest;
import app.request.naapi.DeleteDocsFromFolderRequest;
import app.request.naapi.DocIdsBatchRequest;
import app.request.naapi.DocIdsRequest;
import app.request.naapi.FileOperationRequest;
import app.request.naapi.FolderDocListRequest;
import app.request.naapi.ImportRequest;
import app.request.naapi.PageListRequest;
import app.request.naapi.PageListRequest2;
import app.request.naapi.QueryRequest;
import app.util5.PrefsStore;
import app.util5.TaskExecutor2;

import java.util.Map;

import stats2.ProtocolManager;

/**
 * Holds no fields. All per-request state lives in the callback objects created for each call, and
 * the public constructor allows instances besides the shared one.
 */
public class DocManager {
    public DocManager() {}

    /**
     * Returns SingletonHolder.INSTANCE, which is created once, when the holder class is first
     * initialized.
     */
    public static DocManager getInstance() {
        return SingletonHolder.get();
    }

    /**
     * Marks the library as changed by setting three PrefsStore booleans to true and then notifying
     * the action handler with the key "collect". BatchCollectCallback calls it after a successful,
     * non-empty collect reply, before its listener is told.
     */
    public final void updateCollectFlags() {
        // All three keys are only ever set to true here; nothing in this class clears them.
        PrefsStore.getInstance().saveBoolean("key_data_lib_doc_collected", true);
        PrefsStore.getInstance().saveBoolean(
                "key_data_lib_bottom_bar_dot", true);
        PrefsStore.getInstance().saveBoolean(
                "key_data_lib_doc_folder_updated", true);
        ServiceRegistry.getInstance().getActionHandler().notifyChanged("collect");
    }

    /**
     * Reports a collect (type "4") or a non-collect (type "5") action to the sign-in task service.
     * It does this only when the user is logged in and SignInReminderManager.signedIn is set;
     * otherwise it does nothing. The outcome goes only to SigninTaskCallback and is never returned
     * to the caller.
     */
    public final void sendCollectRequest(String folderIds, String docIds, boolean collect) {
        // type stays empty when the user is not logged in or the signedIn flag is off, and in that
        // case no request is built.
        String type = "";
        if (ProtocolManager.getInstance().getLoginProvider().isLogin()
                && SignInReminderManager.getInstance().signedIn) { // 登录
            if (collect) { // 收藏成功汇报
                type = "4";
            } else {
                type = "5";
            }
            if (!TextUtils.isEmpty(type)) {
                // Example: collect true, docIds "d1" and folderIds empty give type "4" and the
                // body {"docIds":"d1"}. A non-empty folderIds adds a "folderIds" entry to the same
                // object.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("docIds", docIds);
                if (!TextUtils.isEmpty(folderIds)) {
                    jsonObject.put("folderIds", folderIds);
                }
                // The JSON text goes to UpdateTaskRequest as one string along with the type.
                // SigninTaskCallback records the matching task only when the reply's status code
                // is 0.
                UpdateTaskRequest updateTaskRequest = new UpdateTaskRequest(type, jsonObject.toJSONString());
                HttpClientManager2.getInstance().getWithParams(updateTaskRequest.getUrl(), updateTaskRequest.getParams(), new SigninTaskCallback(this, collect));
            }
        }
    }

    /**
     * Sends an AddDocToFoldersRequest built from folderId, docId and an empty third argument.
     * CollectSigninCallback keeps both IDs so that, after a successful reply, it can pass them to
     * sendCollectRequest. The listener must be non-null, because that callback's onFailure calls
     * it without a check.
     */
    public void loadFolderDocs(final String folderId, final String docId, final IBasicDataLoadListener listener) {
        AddDocToFoldersRequest req = new AddDocToFoldersRequest(folderId, docId, "");
        HttpClientManager2.getInstance().getWithParams(req.getUrl(), req.getParams(), new CollectSigninCallback(this, listener, folderId, docId));
    }


    /**
     * 收藏文档
     */
    public void collectDocs(final String docId, final IBasicDataLoadListener<BasicErrorModel, String> listener) {
        // docId is the only request argument. On a successful, non-empty reply,
        // BatchCollectCallback sets the collect flags before the listener sees the result.
        DocIdsRequest req = new DocIdsRequest(docId);
        HttpClientManager2.getInstance().getWithParams(req.getUrl(), req.getParams(), new BatchCollectCallback(this, listener));
    }

    /**
     * 删除文档
     */
    public void deleteDocs(final String docIds, final IBasicDataLoadListener<BasicErrorModel, String> listener) {
        // All IDs go in one DocIdsBatchRequest. BatchDeleteCallback reports a BasicErrorModel on
        // success and never touches the collect flags.
        DocIdsBatchRequest req = new DocIdsBatchRequest(docIds);
        HttpClientManager2.getInstance().getWithParams(req.getUrl(), req.getParams(), new BatchDeleteCallback(this, listener));
    }

    /**
     * Builds a DeleteDocsFromFolderRequest from docName and docId and answers through
     * DocOperationCallback, which parses a BasicErrorModel. loadListener must be non-null because
     * that callback's onFailure has no null check.
     */
    public void updateDocInfo(final String docName, final String docId, final IBasicDataLoadListener loadListener) {
        DeleteDocsFromFolderRequest req = new DeleteDocsFromFolderRequest(docName, docId);
        HttpClientManager2.getInstance().getWithParams(req.getUrl(), req.getParams(), new DocOperationCallback(this, loadListener));
    }

    /**
     * 我的仓库-收藏模块列表数据
     */
    public void loadCollectList(int pageNum, int rowNum, int length, String name, IBasicDataLoadListener<CollectDataEntity, String> listener) {
        // Delegates with a null docId.
        loadCollectList(pageNum, rowNum, length, name, null, listener);
    }

    public void loadCollectList(int pageNum, int rowNum, int length, String name, String docId, IBasicDataLoadListener<CollectDataEntity, String> listener) {
        // All three ints are sent as decimal strings, so pageNum 1 becomes "1". name and docId are
        // passed unchanged, null included.
        FileOperationRequest req = new FileOperationRequest(String.valueOf(pageNum), String.valueOf(rowNum), String.valueOf(length), name, docId);
        HttpClientManager2.getInstance().getWithParams(req.getUrl(), req.getParams(), new CollectListCallback(this, listener));
    }


    /**
     * 下载列表
     */
    public void loadDownloadList(int pageNum, int rowNum, int length, IBasicDataLoadListener<CollectDataEntity, String> listener) {
        // Delegates with a null name.
        loadDownloadList(pageNum, rowNum, length, null, listener);
    }

    public void loadDownloadList(int pageNum, int rowNum, int length, String name, IBasicDataLoadListener<CollectDataEntity, String> listener) {
        // Unlike the other list requests, length goes to QueryRequest as an int, while pageNum and
        // rowNum become strings.
        QueryRequest req = new QueryRequest(String.valueOf(pageNum), String.valueOf(rowNum), length, name);
        HttpClientManager2.getInstance().getWithParams(req.getUrl(), req.getParams(), new DownloadListCallback(this, listener));
    }

    /**
     * 加载下载列表
     */
    public void loadDownloadListPaged(int pageNum, int rowNum, IBasicDataLoadListener<CollectDataEntity, String> listener) {
        // Same download request with length 0 and no name filter.
        loadDownloadList(pageNum, rowNum, 0, listener);
    }

    /**
     * 查询名称搜索下载列表
     */
    public void loadDownloadListByName(int pageNum, int rowNum, String name, IBasicDataLoadListener<CollectDataEntity, String> listener) {
        // Same download request with length 0, filtered by name.
        loadDownloadList(pageNum, rowNum, 0, name, listener);
    }

    /**
     * 获取我的上传列表
     */
    public void loadMyUploadList(int pageNum, int rowNum, final IBasicDataLoadListener<CollectDataEntity, String> listener) {
        // Sends pageNum and rowNum as strings; MyUploadListCallback parses the reply into a
        // CollectDataEntity.
        ImportRequest req = new ImportRequest(String.valueOf(pageNum), String.valueOf(rowNum));
        HttpClientManager2.getInstance().getWithParams(req.getUrl(), req.getParams(), new MyUploadListCallback(this, listener));
    }

    /**
     * 自定义文件夹内的文档
     */
    public void loadUploadListByFolder(String folderId, int length, int window, IBasicDataLoadListener listener) { // pagePos, pageRown
        // Delegates with a null docId.
        loadUploadListByFolder(folderId, null, length, window, listener);
    }

    public void loadUploadListByFolder(String folderId, String docId, int length, int window, IBasicDataLoadListener listener) { // pagePos, pageRown
        // length and window are sent as strings, in that order. FolderDataCallback parses the
        // reply as CustomFolderDataEntity rather than CollectDataEntity, so listeners here receive
        // a different type than the other list loaders.
        FolderDocListRequest req = new FolderDocListRequest(folderId, docId, String.valueOf(length), String.valueOf(window));
        HttpClientManager2.getInstance().getWithParams(req.getUrl(), req.getParams(), new FolderDataCallback(this, listener));
    }


    public void loadTaskList(int position, int pageSize, final IBasicDataLoadListener<CollectDataEntity, String> loadListener) {
        // Delegates with a null cmd.
        loadTaskList(position, pageSize, null, loadListener);
    }

    public void loadTaskList(int position, int pageSize, String cmd, final IBasicDataLoadListener<CollectDataEntity, String> loadListener) {
        // Adapts the listener to the RainProtocol that ThreadedCallback expects. Each result is
        // re-dispatched through TaskExecutor2.post rather than delivered on the thread that parsed
        // it.
        sendTaskRequest(position, pageSize, cmd, new RainProtocol<CollectDataEntity, Object>() {

            @Override
            public void onError(int code, Object data) {
                // A null listener makes both branches do nothing. On error the listener gets the
                // code with an empty message, and the data argument is dropped.
                if (loadListener != null) {
                    TaskExecutor2.post(new Runnable() {
                        @Override
                        public void run() {
                            loadListener.onFailed(code, "");
                        }
                    });

                }
            }

            @Override
            public void onSuccess(int code, final CollectDataEntity data) {
                if (loadListener != null) {
                    TaskExecutor2.post(new Runnable() {
                        @Override
                        public void run() {
                            loadListener.onSuccess(data);
                        }
                    });
                }
            }
        });
    }

    public final void sendTaskRequest(int position, int pageSize, String cmd, final RainProtocol<CollectDataEntity, Object> callback) {
        PageListRequest2 req = new PageListRequest2(position, pageSize, cmd);
        // Unlike the other requests, the query map comes from buildParams() instead of
        // getParams().
        HttpClientManager2.getInstance().getWithParams(req.getUrl(), req.buildParams(), new ThreadedCallback(this, callback));
    }

    public void loadDocBrowse(@NonNull IBasicDataLoadListener<DocBrowseEntity, String> loadListener) {
        // Requests the session list with a null folderId.
        requestDocBrowse(null, loadListener);
    }

    public void requestDocBrowse(String folderId, @NonNull final IBasicDataLoadListener<DocBrowseEntity, String> loadListener) {
        FolderSessionApi folderSessionApi = new FolderSessionApi();
        // The URL and the parameters both come from a fresh FolderSessionApi, and folderId is
        // passed into buildSessionListParams. DocBrowseCallback calls loadListener without null
        // checks, which matches the @NonNull annotation.
        HttpClientManager2.getInstance().getWithParams(folderSessionApi.getJiaoyuSessionUrl(), folderSessionApi.buildSessionListParams(folderId), new DocBrowseCallback(this, loadListener));
    }

    /**
     * 编辑文档列表
     */
    public void loadEditDoc(final int pos, final int row, @NonNull IBasicDataLoadListener<EditDocEntity, String> listener) {
        // Delegates with a null search.
        requestEditDoc(pos, row, null, listener);
    }

    public void requestEditDoc(final int pos, final int row, String search, @NonNull IBasicDataLoadListener<EditDocEntity, String> listener) {
        EditDocListRequest req = new EditDocListRequest();
        // This method always passes an empty folderId; only pos, row and search vary between
        // calls.
        String folderId = "";
        Map<String, String> params = req.buildParams(pos, row, folderId, search);
        HttpClientManager2.getInstance().getWithParams(req.getUrl(), params, new EditDocCallback(this, listener));
    }

    /**
     * 获取我的文件列表
     */
    public void loadFileList(int pos, int row, IBasicDataLoadListener<CollectDataEntity, String> loadListener) {
        // Delegates with a null name.
        requestFileList(pos, row, null, loadListener);
    }

    public void requestFileList(int pos, int row, String name, IBasicDataLoadListener<CollectDataEntity, String> loadListener) {
        // pos and row are sent as strings; UploadListCallback parses the reply into a
        // CollectDataEntity.
        PageListRequest req = new PageListRequest(String.valueOf(pos), String.valueOf(row), name);
        HttpClientManager2.getInstance().getWithParams(req.getUrl(), req.getParams(), new UploadListCallback(this, loadListener));
    }


    /**
     * Parses the upload-list reply into a CollectDataEntity. A failed status check routes through
     * its own onFailure, so StatusCallback's handling runs first and the listener gets an empty
     * message.
     */
    public static class MyUploadListCallback extends StatusCallback {

        private final DocManager docManager;
        private final IBasicDataLoadListener listener;

        public MyUploadListCallback(DocManager docManager, IBasicDataLoadListener listener) {
            this.docManager = docManager;
            this.listener = listener;
        }

        @Override
        public void onFailure(int statusCode, String content) {
            // Runs StatusCallback's handling before the listener. UploadListCallback and
            // DownloadListCallback skip this step.
            super.onFailure(statusCode, content);
            if (listener != null) {
                listener.onFailed(statusCode, "");
            }
        }

        @Override
        public void onSuccess(int statusCode, String responseData) {
            try {
                // get正确
                if (ResponseParser.isSuccessJson(statusCode, responseData)) {
                    // An empty body or a null listener skips delivery but still logs success, so
                    // in that case the listener hears nothing at all.
                    if (!TextUtils.isEmpty(responseData) && listener != null) {
                        CollectDataEntity collectDataEntity = JSON.parseObject(responseData, CollectDataEntity.class);
                        listener.onSuccess(collectDataEntity);
                    }
                    LogUtils2.d("MyDocManager", "onSuccess:"
                            + "我的文件上传列表数据获取成功" + ":" + responseData);
                } else {
                    // Reuses onFailure with the HTTP status code, so the listener sees that code
                    // rather than any code inside the body.
                    onFailure(statusCode, null);
                    LogUtils2.d("MyDocManager", "onSuccess:我的文件上传列表获取失败:" + responseData);
                }
            } catch (Exception e) {
                // Any exception, whether a fastjson parse error or one thrown by the listener, is
                // only printed; the listener is not told.
                e.printStackTrace();
            }
        }
    }

    /**
     * Same flow as MyUploadListCallback, except that onFailure does not call StatusCallback's
     * handling first.
     */
    public static class UploadListCallback extends StatusCallback {

        private final DocManager docManager;
        private final IBasicDataLoadListener listener;

        public UploadListCallback(DocManager docManager, IBasicDataLoadListener listener) {
            this.docManager = docManager;
            this.listener = listener;
        }

        @Override
        public void onFailure(int statusCode, String content) {
            // The reason text is dropped in favour of an empty string.
            if (listener != null) {
                listener.onFailed(statusCode, "");
            }
        }

        @Override
        public void onSuccess(int statusCode, String responseData) {
            try {
                // get正确
                if (ResponseParser.isSuccessJson(statusCode, responseData)) {
                    if (!TextUtils.isEmpty(responseData) && listener != null) {
                        CollectDataEntity collectDataEntity = JSON.parseObject(responseData, CollectDataEntity.class);
                        listener.onSuccess(collectDataEntity);
                    }
                    LogUtils2.d("MyDocManager", "onSuccess:"
                            + "上传列表数据获取成功" + ":" + responseData);
                } else {
                    // Sends the HTTP status code to the listener; the null content is never read,
                    // because this onFailure ignores it.
                    onFailure(statusCode, null);
                    LogUtils2.d("MyDocManager", "onSuccess:上传列表获取失败:" + responseData);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Handles download-list replies with the same parse, empty-body and exception rules as
     * UploadListCallback.
     */
    public static class DownloadListCallback extends StatusCallback {

        private final DocManager docManager;
        private final IBasicDataLoadListener listener;

        public DownloadListCallback(DocManager docManager, IBasicDataLoadListener listener) {
            this.docManager = docManager;
            this.listener = listener;
        }

        @Override
        public void onFailure(int statusCode, String content) {
            if (listener != null) {
                listener.onFailed(statusCode, "");
            }
        }

        @Override
        public void onSuccess(int statusCode, String responseData) {
            // get正确
            try {
                // A false result from ResponseParser.isSuccessJson is reported as a failure
                // carrying the HTTP code.
                if (ResponseParser.isSuccessJson(statusCode, responseData)) {
                    if (!TextUtils.isEmpty(responseData) && listener != null) {
                        CollectDataEntity collectDataEntity = JSON.parseObject(responseData, CollectDataEntity.class);
                        listener.onSuccess(collectDataEntity);
                    }
                    LogUtils2.d("MyDocManager", "onSuccess:"
                            + "下载列表数据获取成功" + ":" + responseData);
                } else {
                    onFailure(statusCode, null);
                    LogUtils2.d("MyDocManager", "onSuccess:下载列表获取失败:" + responseData);
                }
            } catch (Exception e) {
                // Only printed; the listener gets neither onSuccess nor onFailed.
                e.printStackTrace();
            }
        }
    }


    /**
     * Handles collect-list replies. Like MyUploadListCallback, it runs StatusCallback.onFailure
     * before telling the listener.
     */
    public static class CollectListCallback extends StatusCallback {

        private final DocManager docManager;
        private final IBasicDataLoadListener listener;

        public CollectListCallback(DocManager docManager, IBasicDataLoadListener listener) {
            this.docManager = docManager;
            this.listener = listener;
        }

        @Override
        public void onFailure(int statusCode, String content) {
            super.onFailure(statusCode, content);
            if (listener != null) {
                listener.onFailed(statusCode, "");
            }
        }

        @Override
        public void onSuccess(int statusCode, String responseData) {
            // get正确
            try {
                if (ResponseParser.isSuccessJson(statusCode, responseData)) {
                    if (!TextUtils.isEmpty(responseData) && listener != null) {
                        CollectDataEntity collectDataEntity = JSON.parseObject(responseData, CollectDataEntity.class);
                        listener.onSuccess(collectDataEntity);
                    }
                    LogUtils2.d("MyDocManager", "onSuccess:"
                            + "收藏列表数据获取成功" + ":" + responseData);
                } else {
                    onFailure(statusCode, null);
                    LogUtils2.d("MyDocManager", "onSuccess:收藏列表获取失败:" + responseData);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Parses the browse reply into a DocBrowseEntity. loadListener is used unchecked, so it must
     * be non-null.
     */
    public static class DocBrowseCallback extends StatusCallback {

        private final DocManager docManager;
        private final IBasicDataLoadListener loadListener;

        public DocBrowseCallback(DocManager docManager, IBasicDataLoadListener loadListener) {
            this.docManager = docManager;
            this.loadListener = loadListener;
        }

        @Override
        public void onFailure(int code, String reason) {
            super.onFailure(code, reason);
            // The reason from the network layer is passed on unchanged, while failures detected in
            // onSuccess pass an empty string.
            loadListener.onFailed(code, reason);
        }

        @Override
        public void onSuccess(int statusCode, String responseData) {
            try {
                if (ResponseParser.isSuccessJson(statusCode, responseData)) {
                    DocBrowseEntity docBrowseEntity = JSON.parseObject(responseData, DocBrowseEntity.class);
                    loadListener.onSuccess(docBrowseEntity);
                } else {
                    onFailure(statusCode, "");
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Unlike the list callbacks, a parse error here is also reported as a failure with
                // the HTTP code, so it still reaches the listener.
                onFailure(statusCode, "");
            }
        }
    }

    /**
     * Parses the edit-document list into an EditDocEntity. listener must be non-null because both
     * methods call it unchecked.
     */
    public static class EditDocCallback extends StatusCallback {

        private final DocManager docManager;
        private final IBasicDataLoadListener listener;

        public EditDocCallback(DocManager docManager, IBasicDataLoadListener listener) {
            this.docManager = docManager;
            this.listener = listener;
        }

        @Override
        public void onFailure(int code, String reason) {
            super.onFailure(code, reason);
            // reason can be null here, because both failure paths in onSuccess pass null.
            listener.onFailed(code, reason);
        }

        @Override
        public void onSuccess(int statusCode, String responseData) {
            try {
                if (ResponseParser.isSuccessJson(statusCode, responseData)) {
                    EditDocEntity editDocEntity = JSON.parseObject(responseData, EditDocEntity.class);
                    listener.onSuccess(editDocEntity);
                } else {
                    onFailure(statusCode, null);
                }
            } catch (Exception e) {
                e.printStackTrace();
                onFailure(statusCode, null);
            }
        }
    }

    /**
     * Handles the collect reply. On success with a non-empty body it first calls
     * updateCollectFlags, even when the listener is null, and then delivers the parsed
     * BasicErrorModel.
     */
    public static class BatchCollectCallback extends StatusCallback {

        private final DocManager docManager;
        private final IBasicDataLoadListener listener;

        public BatchCollectCallback(DocManager docManager, IBasicDataLoadListener listener) {
            this.docManager = docManager;
            this.listener = listener;
        }

        @Override
        public void onFailure(int code, String reason) {
            if (listener != null) {
                try {
                    // The listener call is wrapped so that an exception thrown by the listener
                    // does not escape onFailure.
                    listener.onFailed(code, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onSuccess(int statusCode, String responseData) {
            try {
                LogUtils2.d("MyDocManager", "onSuccess:" + responseData);
                if (ResponseParser.isSuccessJson(statusCode, responseData)) {
                    if (!TextUtils.isEmpty(responseData)) {
                        // The flags are written before parsing, so they stay set even if the
                        // BasicErrorModel parse throws. In that case the catch below also reports
                        // a failure.
                        docManager.updateCollectFlags();
                        if (listener != null) {
                            BasicErrorModel basicErrorModel = JSON.parseObject(responseData, BasicErrorModel.class);
                            listener.onSuccess(basicErrorModel);
                        }
                    }
                    LogUtils2.d("MyDocManager", "onSuccess:"
                            + "批量收藏数据成功" + ":" + responseData);
                } else {
                    // The failure code is read from the body with ResponseParser.parseStatusCode,
                    // not taken from the HTTP status as in the other callbacks.
                    onFailure(ResponseParser.parseStatusCode(responseData), null);
                    LogUtils2.d("MyDocManager", "onFail:批量收藏数据失败:" + responseData);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // After an exception, the failure falls back to the HTTP status code.
                onFailure(statusCode, null);
                LogUtils2.d("MyDocManager", "onFail:批量收藏数据失败:");
            }
        }
    }

    /**
     * Handles the delete reply with the same shape as BatchCollectCallback. It writes no flags,
     * and failures detected in onSuccess use the HTTP status code.
     */
    public static class BatchDeleteCallback extends StatusCallback {

        private final DocManager docManager;
        private final IBasicDataLoadListener listener;

        public BatchDeleteCallback(DocManager docManager, IBasicDataLoadListener listener) {
            this.docManager = docManager;
            this.listener = listener;
        }

        @Override
        public void onFailure(int code, String reason) {
            if (listener != null) {
                listener.onFailed(code, "");
            }
        }

        @Override
        public void onSuccess(int statusCode, String responseData) {
            try {
                LogUtils2.d("MyDocManager", "onSuccess:" + responseData);
                if (ResponseParser.isSuccessJson(statusCode, responseData)) {
                    if (!TextUtils.isEmpty(responseData) && listener != null) {
                        BasicErrorModel basicErrorModel = JSON.parseObject(responseData, BasicErrorModel.class);
                        listener.onSuccess(basicErrorModel);
                    }
                    LogUtils2.d("MyDocManager", "onSuccess:"
                            + "批量删除数据成功" + ":" + responseData);
                } else {
                    onFailure(statusCode, null);
                    LogUtils2.d("MyDocManager", "onFail:批量删除数据失败:" + responseData);
                }
            } catch (Exception e) {
                e.printStackTrace();
                onFailure(statusCode, null);
                LogUtils2.d("MyDocManager", "onFail:批量删除数据失败:");
            }
        }
    }

    /**
     * Bridges StatusCallback to RainProtocol for the task list. It judges success from status.code
     * inside the body instead of through ResponseParser.
     */
    public static class ThreadedCallback extends StatusCallback {

        private final DocManager docManager;
        private final RainProtocol<CollectDataEntity, Object> callback;


        public ThreadedCallback(DocManager docManager, RainProtocol<CollectDataEntity, Object> callback) {
            this.docManager = docManager;
            this.callback = callback;
        }

        /**
         * The callback is used without a null check, so sendTaskRequest requires a non-null
         * callback.
         */
        @Override
        public void onFailure(int code, String reason) {
            // The reason text is replaced by an empty string before it reaches the RainProtocol.
            callback.onError(code, "");
        }


        @Override
        public void onSuccess(int statusCode, String responseData) {
            // The JSON is parsed on a TaskExecutor2 worker instead of the network callback thread.
            // So the callback's onSuccess and onError may run on that worker, and callers that touch
            // UI must post back themselves, as loadTaskList does.
            TaskExecutor2.execute(new ParseRunnable(this, responseData, statusCode));
        }

        /**
         * Carries the raw body and the HTTP code to the worker; the HTTP code is used only when
         * parsing throws.
         */
        public static class ParseRunnable implements Runnable {
            private final ThreadedCallback threadedCallback;
            private final String response;
            private final int code;

            public ParseRunnable(ThreadedCallback threadedCallback, String response, int code) {
                this.threadedCallback = threadedCallback;
                this.response = response;
                this.code = code;
            }

            @Override
            public void run() {
                try {
                    // Example: a body whose status.code is 0 is parsed a second time as a
                    // CollectDataEntity and passed on with code 0, while a status.code of 2
                    // reaches onFailure as 2.
                    JSONObject jsonObject = JSON.parseObject(response);
                    // This throws when the body is null or not an object, or lacks status or
                    // status.code, since a null Integer cannot unbox to int. The catch below then
                    // reports the HTTP code.
                    int statusCode = jsonObject.getJSONObject("status").getInteger("code");
                    // get正确
                    if (statusCode == 0) {
                        CollectDataEntity listEntity = JSON.parseObject(response, CollectDataEntity.class);
                        threadedCallback.callback.onSuccess(statusCode, listEntity);
                    } else {
                        // Reads the code again from the same JSONObject, so the value passed
                        // equals statusCode.
                        threadedCallback.onFailure(jsonObject.getJSONObject("status").getInteger("code"), "");
                    }
                } catch (Exception e) {
                    // Falls back to the HTTP code that onSuccess carried into this runnable.
                    threadedCallback.onFailure(code, "");
                }
            }
        }
    }

    /**
     * Parses a folder's document list into a CustomFolderDataEntity, null-checking the listener on
     * every path.
     */
    public static class FolderDataCallback extends StatusCallback {

        private final DocManager docManager;
        private final IBasicDataLoadListener listener;

        public FolderDataCallback(DocManager docManager, IBasicDataLoadListener listener) {
            this.docManager = docManager;
            this.listener = listener;
        }

        @Override
        public void onFailure(int code, String reason) {
            if (listener != null) {
                // The network reason is passed through here, while failures detected in onSuccess
                // give an empty string.
                listener.onFailed(code, reason);
            }
        }

        @Override
        public void onSuccess(int statusCode, String responseData) {
            // There is no try block, so a parse exception propagates out of onSuccess to whatever
            // invoked it.
            if (ResponseParser.isSuccessJson(statusCode, responseData)) {
                if (!TextUtils.isEmpty(responseData) && listener != null) {
                    CustomFolderDataEntity collectDataEntity = JSON.parseObject(responseData, CustomFolderDataEntity.class);
                    listener.onSuccess(collectDataEntity);
                }
            } else {
                if (listener != null) {
                    // Calls the listener directly instead of going through onFailure; the effect
                    // is the same, since onFailure adds nothing else.
                    listener.onFailed(statusCode, "");
                }
            }
        }
    }

    /**
     * Handles the reply for updateDocInfo. listener must be non-null because onFailure calls it
     * unchecked, and parse exceptions are not caught here.
     */
    public static class DocOperationCallback extends StatusCallback {

        private final DocManager docManager;
        private final IBasicDataLoadListener listener;

        public DocOperationCallback(DocManager docManager, IBasicDataLoadListener listener) {
            this.docManager = docManager;
            this.listener = listener;
        }

        @Override
        public void onFailure(int code, String reason) {
            listener.onFailed(code, "");
        }

        @Override
        public void onSuccess(int statusCode, String responseData) {
            if (ResponseParser.isSuccessJson(statusCode, responseData)) {
                if (!TextUtils.isEmpty(responseData) && listener != null) {
                    BasicErrorModel collectDataEntity = JSON.parseObject(responseData, BasicErrorModel.class);
                    listener.onSuccess(collectDataEntity);
                }
            } else {
                onFailure(statusCode, "");
            }
        }
    }

    /**
     * Handles the reply for loadFolderDocs and chains the sign-in task report after a successful
     * add.
     */
    public static class CollectSigninCallback extends StatusCallback {

        private final DocManager docManager;
        private final IBasicDataLoadListener listener;
        private final String docIds;
        private final String folderIds;

        public CollectSigninCallback(DocManager docManager, IBasicDataLoadListener listener, String folderId, String docIds) {
            this.docManager = docManager;
            this.listener = listener;
            // The constructor takes folderId before docIds, matching the call in loadFolderDocs.
            // Swapping them would send the IDs under the wrong JSON keys in sendCollectRequest.
            this.folderIds = folderId;
            this.docIds = docIds;
        }

        @Override
        public void onFailure(int code, String reason) {
            listener.onFailed(code, "");
        }

        @Override
        public void onSuccess(int statusCode, String responseData) {
            if (ResponseParser.isSuccessJson(statusCode, responseData)) {
                if (!TextUtils.isEmpty(responseData) && listener != null) {
                    BasicErrorModel collectDataEntity = JSON.parseObject(responseData, BasicErrorModel.class);
                    listener.onSuccess(collectDataEntity);
                }
                // Runs even when the listener is null or the body is empty. SigninTaskCallback
                // records this same key after a reply with status code 0, so a report goes out
                // only while isSignedToday is false for it. sendCollectRequest still applies its
                // own login and signedIn checks.
                if (!SignInReminderManager.getInstance().isSignedToday("key_signin_collection_task")) {
                    docManager.sendCollectRequest(folderIds, docIds, true);
                }
            } else {
                onFailure(statusCode, "");
            }
        }
    }

    /**
     * Receives the sign-in task reply. Only onSuccess is overridden, so failures get
     * StatusCallback's own handling and nothing is recorded.
     */
    public static class SigninTaskCallback extends StatusCallback {

        private final DocManager docManager;
        private final boolean collect;

        public SigninTaskCallback(DocManager docManager, boolean collect) {
            this.docManager = docManager;
            this.collect = collect;
        }

        @Override
        public void onSuccess(int statusCode, String responseData) {
            try {
                // A null or malformed body throws here and is only printed. Nothing is recorded,
                // so a later successful add can report again.
                if (JSON.parseObject(responseData, BasicErrorModel.class).mStatus.mCode == 0) {  // 成功记录已经签到了
                    if (collect) { // 收藏成功汇报
                        // collect true records the key that CollectSigninCallback checks, while
                        // false records a separate folder-add key.
                        SignInReminderManager.getInstance().recordSignIn("key_signin_collection_task");
                    } else {
                        SignInReminderManager.getInstance().recordSignIn("key_signin_addtofolder_task");
                    }
                    // The cache manager is refreshed after recording, whichever key was written.
                    ServiceRegistry.getInstance().getCacheManager().refresh();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Lazy holder: INSTANCE is created when this class is first initialized, which the JVM does
     * once under its class-initialization lock.
     */
    public static class SingletonHolder {
        public static final DocManager INSTANCE = new DocManager();

        public static DocManager get() {
            return SingletonHolder.INSTANCE;
        }
    }

}
