/*
 * Uploads one file through a staged pipeline and records the outcome on its UploadFileEntity.
 * Running the task checks size limits, fills in the upload name and URI, then requests an upload
 * token synchronously; each callback starts the next stage: stream to BOS, submit for parsing,
 * then poll for the conversion result. The entity's mEndStep lets the pipeline stop with success
 * after the token (1), upload (2) or submit (3) stage. Every stage ends in finishSuccess or
 * finishFailure, which set mDocStatus, notify UploadManager listeners, stop the poll timer and
 * release the uploader held on the entity.
 */
package app.upload;

import android.content.ContentResolver;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.sso.multiupload.UploadFileEntity;
import com.baidu.chengpian.sso.multiupload.UploadManager;
import com.baidu.chengpian.sso.multiupload.UploadPollingFetchManager;
import com.baidu.chengpian.sso.net.CpConvertResultAction;
import com.baidu.chengpian.sso.net.CpGetUploadBosTokenAction;
import com.baidu.chengpian.sso.net.CpUploadFileParseAction;
import com.baidu.chengpian.uniformcomponent.utils.FileTypeUtils;
import com.baidu.chengpian.uniformcomponent.utils.FileUtil;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import java.util.HashMap;
import java.util.TimerTask;

import app.download.StatusCallback;
import app.httpclient.HttpClientManager2;
import app.util5.RepeatingTask;
import bosupload.BosUploader;
import stats2.ProtocolManager;

public class UploadTask implements Runnable{
    /**
     * Created by startPolling; cancelled and cleared by either finish method so no poll outlives
     * the upload.
     */
    public RepeatingTask timer;
    /**
     * Number of conversion-result requests sent so far; PollTask stops once it reaches 100.
     */
    public int pollCount;
    /**
     * Kept from uploadToBos, where it opens the input stream for mUploadUri.
     */
    public ContentResolver resolver;
    public UploadFileEntity entity;

    public UploadTask(UploadFileEntity entity) {
        this.entity = entity;
    }

    /**
     * Any parse failure yields 0, so an empty or non-numeric size string passes the size limits in
     * startUpload.
     */
    public final long parseFileSize(String size) {
        long fileSize = 0;
        try {
            fileSize = Long.parseLong(size);
        } catch (Exception e) {
        }

        return fileSize;
    }

    public final void prepareUpload(){
        // The result is compared by reference: only a different Uri object means a substitute
        // file, whose name, size and extension are re-read from that Uri instead of being copied
        // from the entity.
        Uri intelligentImageDisplayNamePUri = FileUtil.fixHeifMimeType(entity.mUri);

        if (intelligentImageDisplayNamePUri != entity.mUri) {
            HashMap<String, String> fileMessage = FileUtil.getFileMessage(intelligentImageDisplayNamePUri);
            entity.mUploadFileName = fileMessage.get("fileName");
            entity.mUploadFileSize = fileMessage.get("fileSize");
            entity.mUploadFileExt = fileMessage.get("fileEXT");
            // The display name is the reported file name with its extension stripped.
            entity.mUploadDisplayName = UploadManager.getInstance().stripExtension(entity.mUploadFileName);
            entity.mUploadUri = intelligentImageDisplayNamePUri;
        } else {
            entity.mUploadFileName  = entity.mFilename;
            entity.mUploadFileSize = entity.mFileSize;
            entity.mUploadFileExt   = entity.mFileExt;
            entity.mUploadDisplayName = entity.mDisplayName;
            entity.mUploadUri = entity.mUri;
        }

        // mStartTime is reset at the start of each stage so reportStep's consume value covers only
        // that stage.
        entity.mStartTime = System.currentTimeMillis();
        CpGetUploadBosTokenAction bosTokenAction = new CpGetUploadBosTokenAction(
                entity.mUploadDisplayName, entity.mUploadFileExt, entity.mUploadType);
        // Synchronous call; its BosTokenCallback continues the pipeline, so upload, submit and the
        // start of polling all run on the calling thread.
        HttpClientManager2.getInstance().postRawBodySync(bosTokenAction.resolveTokenUrl(entity.isUmComment),
                bosTokenAction.buildRequestBody(), new BosTokenCallback());


    }

    public final void startPolling() {
        // Cancelling any earlier timer keeps two PollTasks from querying the same file at once.
        if (timer != null) {
            timer.cancel();
        }
        timer = new RepeatingTask(2000L, new PollTask());
        timer.start();
    }

    public final void uploadToBos(CpGetUploadBosTokenAction.Response.DataBean data) {
        entity.mStartTime = System.currentTimeMillis();


        try {
            // The object key for the file is looked up by mUploadFileName, so a missing or empty
            // keyList means there is nothing to upload to.
            if (data.keyList == null || data.keyList.isEmpty()) {
                reportError("4", entity.mUploadFileSize, entity.mUploadFileExt);
                reportStep(entity, "upload", "失败：data.keyList=" + data.keyList);
                failUpload(entity);
                return;
            }

            entity.mBosKey = data.keyList.getString(entity.mUploadFileName);

            // The handler is stored on the entity so finishSuccess and finishFailure can release
            // it if the pipeline ends inside the upload.
            entity.mOssHandler = new BosUploader(data.ak, data.sk, data.stsEndpoint, data.sessionkey);

            resolver = ProtocolManager.getInstance().getAppProvider().getAppContext().getContentResolver();

            // Returns false on an unsuccessful upload; exceptions, including a failure to open the
            // stream, go to the catch block below.
            boolean uploadStream = entity.mOssHandler
                    .uploadStream(data.bucket, entity.mBosKey, resolver.openInputStream(entity.mUploadUri));

            if (uploadStream) {
                reportStep(entity, "upload", "成功");
                // Ending after the upload, the result keeps the bucket URL returned with the
                // token, if any, as the origin URL.
                if (entity.mEndStep == 2) {
                    entity.mDocStatus = "2";

                    if (data.bosUrl != null && !data.bosUrl.isEmpty()) {
                        entity.mOriginBosUrl = data.bosUrl;
                    }
                    finishSuccess(entity);
                } else
                    submitParse(entity.mBosKey);
            }else {

                reportError("4", entity.mUploadFileSize, entity.mUploadFileExt);
                reportStep(entity, "upload", "失败");
                failUpload(entity);

            }
        } catch (Exception e) {
            failUpload(entity);
            reportError("4", entity.mUploadFileSize, entity.mUploadFileExt);
            reportStep(entity, "upload", "失败：" + e);
        } finally {
            // 释放资源
            if (entity.mOssHandler != null) {
                entity.mOssHandler.cancelUpload();
                entity.mOssHandler.release();
                entity.mOssHandler = null;
            }
        }
    }

    public final void startUpload(){

        // A cancelled entity is failed before any network request, with the default status "3".
        if (entity.isCancel) {
            failUpload(entity);
            return;
        }

        if (FileTypeUtils.isDocument(entity.mFileExt)) {
            long fileSize = parseFileSize(entity.mFileSize);
            // 200 * 1024 * 1024 = 209,715,200 bytes; a document of 209,715,201 bytes is rejected
            // with status "4".
            long maxSize = 200 * 1024 * 1024;
            if (fileSize > maxSize) {
                reportError("1", entity.mFileSize, entity.mFileExt);
                finishFailure(entity, "4");
                return;
            }
        } else if(FileTypeUtils.isImage(entity.mFileExt)){
            long fileSize = parseFileSize(entity.mFileSize);
            long maxSize = 200 * 1024 * 1024;
            if (fileSize > maxSize) {
                finishFailure(entity, "4");
                return;
            }

        }

        // Files of any other type skip the size checks.
        prepareUpload();
    }

    public final void reportStep(UploadFileEntity entity, String step, String result) {
        // consume is elapsed seconds since mStartTime with three decimals, e.g. 1534 ms gives
        // "1.534".
        BdStatisticsService.getInstance().addAct("10230", "act_id", "10230", "id", entity.mId,
                "from", entity.mFrom, "step", step, "result", result,
                "consume", String.format("%.3f", (System.currentTimeMillis() - entity.mStartTime) / 1000f));
    }

    public final void reportError(String errorCode, String size, String ext) {
        // Stages pass their own code: "1" oversized document, "3" token, "4" upload, "5" parse
        // submission, "6" conversion polling.
        BdStatisticsService.getInstance().addAct("10082", "act_id", "10082", "errorCode", errorCode,
                "size", size, "ext", ext);
    }

    public final void submitParse(@NonNull String bosKey) {
        entity.mStartTime = System.currentTimeMillis();
        // The parse request describes the file with the upload-side fields from prepareUpload plus
        // the object key.
        CpUploadFileParseAction parseAction = new CpUploadFileParseAction(entity.mUploadFileName,
                entity.mUploadFileExt, entity.mUploadFileSize, bosKey);
        HttpClientManager2.getInstance().postRawBodySync(parseAction.getSubmitUrl(), parseAction.buildRequestBody(),
                new ParseCallback());
    }

    /**
     * A null status makes finishFailure fall back to "3".
     */
    public final void failUpload(UploadFileEntity entity){

        finishFailure(entity, null);
    }

    @Override
    public void run() {
        // Without an entity there is nothing to upload and no listener is notified.
        if(entity == null)
            return;


        startUpload();
    }

    /**
     * Handles the token response: a non-zero code, missing data or a parse exception all fail with
     * error code "3".
     */
    public class BosTokenCallback extends StatusCallback {

        @Override
        public void onFailure(int status, String errorMsg){
            super.onFailure(status, errorMsg);
            failUpload(entity);
            reportError("3", entity.mUploadFileSize, entity.mUploadFileExt);
            reportStep(entity, "getBosToken", "失败：status:" + status + ",errorMsg:" + errorMsg);
        }

        @Override
        public void onSuccess(int status, String responseBody) {
            try {
                CpGetUploadBosTokenAction.Response response = JSON.parseObject(responseBody,
                        CpGetUploadBosTokenAction.Response.class);
                if (response.status.code != 0 || response.data == null) {
                    //failed
                    failUpload(entity);
                    reportError("3", entity.mUploadFileSize, entity.mUploadFileExt);
                    reportStep(entity, "getBosToken", "失败：status:" + status);
                } else {
                    // The bucket and object key are saved on the entity even though uploadToBos
                    // reads them again from the response data.
                    entity.mFileTokenBucket = response.data.bucket;
                    if (response.data.keyList != null && !response.data.keyList.isEmpty()) {
                        try {
                            // A failed key lookup is only printed here; uploadToBos performs the
                            // same lookup and fails the upload then.
                            entity.mUploadFilePath = response.data.keyList.getString(entity.mUploadFileName);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    reportStep(entity, "getBosToken", "成功");
                    // With mEndStep 1 the task succeeds without uploading any bytes.
                    if (entity.mEndStep == 1) {
                        entity.mDocStatus = "2";
                        finishSuccess(entity);
                    } else {
                        uploadToBos(response.data);
                    }
                }
            } catch (Exception e) {
                failUpload(entity);
                reportError("3", entity.mUploadFileSize, entity.mUploadFileExt);
                reportStep(entity, "getBosToken", "失败：" + e);
            }
        }
    }

    /**
     * Handles the parse submission; a missing docId counts as failure just like a non-zero status
     * code.
     */
    public class ParseCallback extends StatusCallback {

        @Override
        public void onFailure(int status, String errorMsg){
            failUpload(entity);
            reportError("5", entity.mUploadFileSize, entity.mUploadFileExt);
            reportStep(entity, "submit", "失败：" + status + ",errorMsg:" + errorMsg);
            super.onFailure(status, errorMsg);
        }

        @Override
        public void onSuccess(int status, String responseBody) {
            try {
                CpUploadFileParseAction.Response response = JSON.parseObject(responseBody,
                        CpUploadFileParseAction.Response.class);
                if (response.status.code != 0 || response.data == null || response.data.docId == null) {
                    //failed
                    failUpload(entity);
                    reportError("5", entity.mUploadFileSize, entity.mUploadFileExt);
                    reportStep(entity, "submit", "失败：res.status.code=" + response.status.code
                            + ",res.data=" + response.data);
                    return;
                }

                //success
                entity.mFileId = response.data.docId;
                entity.mParseInfo = response.data.parseInfo;
                entity.mOriginBosUrl = response.data.originBosUrl;
                entity.mSmallBosUrl = response.data.smallBosUrl;
                reportStep(entity, "submit", "成功");
                if (entity.mEndStep == 3) {
                    entity.mDocStatus = "2";
                    finishSuccess(entity);
                    return;
                }
                // With gridFlag set, result fetching is handed to UploadPollingFetchManager and
                // this task's timer is never started.
                if (WKConfig.getInstance().gridFlag) {
                    UploadPollingFetchManager.enqueue(entity);
                } else {
                    startPolling();
                }

            } catch (Exception e) {
                failUpload(entity);
                reportError("5", entity.mUploadFileSize, entity.mUploadFileExt);
                reportStep(entity, "submit", "失败：" + e);
            }
        }
    }

    /**
     * Each tick sends one conversion-result request; it stops the task after 100 requests or when
     * the entity is cancelled.
     */
    public class PollTask extends TimerTask {

        @Override
        public void run() {

            if (pollCount >= 100) {
                failUpload(entity);
                return;
            }

            if (entity.isCancel) {
                failUpload(entity);
                return;
            }

            // The count rises before the request, so the 100 cap counts requests sent, not answers
            // received.
            pollCount++;
            CpConvertResultAction resultAction = new CpConvertResultAction(entity.mFileId, entity.mParseInfo);
            HttpClientManager2.getInstance().postRawBodySync(resultAction.getResultUrl(), resultAction.buildRequestBody(),
                    new ConvertCallback());
        }

        public class ConvertCallback extends StatusCallback {

            @Override
            public void onFailure(int status, String errorMsg){
                super.onFailure(status, errorMsg);
                failUpload(entity);
                reportError("6", entity.mUploadFileSize, entity.mUploadFileExt);
            }

            @Override
            public void onSuccess(int status, String responseBody) {

                try {
                    CpConvertResultAction.Response response = JSON.parseObject(responseBody, CpConvertResultAction.Response.class);
                    CpConvertResultAction.Response.DataBean docInfo = response.getDocInfoById(entity.mFileId);
                    // Success needs a zero code and an entry for this docId not marked as a
                    // conversion failure; anything else fails the upload at once.
                    if (response.status.code == 0 && docInfo != null && !docInfo.convertFailure) {
                        // An empty convertURL means conversion is still running: nothing changes
                        // and the next tick asks again.
                        if (!TextUtils.isEmpty(docInfo.convertURL)) {
                            timer.cancel();
                            entity.mCovertURL = docInfo.convertURL;
                            entity.mDocStatus = "2";

                            finishSuccess(entity);
                        }
                    } else {
                        //failed
                        failUpload(entity);
                        reportError("6", entity.mUploadFileSize, entity.mUploadFileExt);
                    }
                } catch (Exception e) {

                    failUpload(entity);
                    reportError("6", entity.mUploadFileSize, entity.mUploadFileExt);
                }
            }
        }

    }

    /**
     * The original name, size and extension stand in for upload-side fields still null when
     * failure comes before prepareUpload.
     */
    public final void finishFailure(UploadFileEntity entity, String status){

        String tempName = entity.mUploadFileName == null ? entity.mFilename : entity.mUploadFileName;
        String tempSize = entity.mUploadFileSize == null ? entity.mFileSize : entity.mUploadFileSize;
        String tempExt  = entity.mUploadFileExt == null ? entity.mFileExt  : entity.mUploadFileExt;
        LogUtils2.log("---url：+【uploadFailure】---fileName：" + tempName + "---identifier：" + entity.mIdentifier + "---fileSize：" + tempSize + "---fileExt：" + tempExt);

        // An empty or null status is stored as "3"; any other value, such as "4" for oversized
        // files, is stored as given.
        if (TextUtils.isEmpty(status)) {
            entity.mDocStatus = "3";    //failed
        } else {
            entity.mDocStatus = status;
        }
        // Listeners are notified before the timer is cleared and the handler released.
        UploadManager.getInstance().notifyListeners(entity.mHostId);

        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        // The release uses the task's own entity, not the parameter; callers in this class pass
        // that same entity.
        if (this.entity != null && this.entity.mOssHandler != null) {
            this.entity.mOssHandler.release();
            this.entity.mOssHandler = null;
        }
    }

    public final void finishSuccess(UploadFileEntity entity){

        String tempName = entity.mUploadFileName == null ? entity.mFilename : entity.mUploadFileName;
        String tempSize = entity.mUploadFileSize == null ? entity.mFileSize : entity.mUploadFileSize;
        String tempExt  = entity.mUploadFileExt == null ? entity.mFileExt  : entity.mUploadFileExt;
        LogUtils2.log("---url：+【uploadSuccess】---fileName：" + tempName + "---identifier：" + entity.mIdentifier + "---fileSize：" + tempSize + "---fileExt：" + tempExt);
        // Listeners are notified before the success event is reported, with the same upload-side
        // fallbacks as the log line.
        UploadManager.getInstance().notifyListeners(entity.mHostId);

        BdStatisticsService.getInstance().addAct("10081", "act_id", "10081", "docId",
                entity.mFileId,
                "ext", entity.mUploadFileExt != null ? entity.mUploadFileExt
                        : entity.mFileExt,
                "size", entity.mUploadFileSize != null ? entity.mUploadFileSize
                        : entity.mFileSize);
        // Clearing the timer here also stops polling when success comes from a stage before
        // conversion.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (this.entity != null && this.entity.mOssHandler != null) {
            this.entity.mOssHandler.release();
            this.entity.mOssHandler = null;
        }

    }

}
