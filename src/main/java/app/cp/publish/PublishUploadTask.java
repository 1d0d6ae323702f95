/*
 * Drives one video item through upload. start requests a BOS token, uploadToBos streams the file
 * into the bucket, submitTranscode posts the transcode job, and startPolling queries the result on
 * a timer. Each stage is entered from a callback of the one before. fileName, bucket, videoUrl and
 * taskId are written by earlier stages and read by later ones, so the stages must run in this
 * order. The item's step rises from 2 to 5 here and reaches 6 on transcode success. failTask sets
 * state 3 and hands the item back to PublishTask.collectVideo.
 */
package app.cp.publish;

import android.content.ContentResolver;
import android.net.Uri;
import android.text.TextUtils;

import com.baidu.chengpian.sso.multiupload.UploadManager;
import com.baidu.chengpian.sso.net.CpGetUploadBosTokenAction;
import com.baidu.chengpian.uniformcomponent.media.CpLocalMedia;
import com.baidu.chengpian.uniformcomponent.utils.FileNameUtils;
import com.baidu.chengpian.uniformcomponent.utils.FileUtil;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.cpcommunity.publish.entity.PublishEntity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.download.StatusCallback;
import app.httpclient.HttpClientManager2;
import app.media.select.MimeTypes;
import app.request.VideoTransRequest;
import bosupload.BosUploader;
import app.util5.RepeatingTask;
import stats2.ProtocolManager;
import stats2.ResultCallback;

import java.io.File;
import java.util.HashMap;

public class PublishUploadTask {
    public transient FieldHolder $fh;
    public static Interceptable $ic;
    public String bucket;
    public String fileExt;
    public String fileName;
    public String fileSize;
    public RepeatingTask pollTimer;
    /**
     * Counts the status queries TranscodePollTask has sent. It starts at 0 and is reset only when
     * startPolling replaces an existing timer.
     */
    public int pollTiming;
    public PublishTask publishTask;
    public PublishEntity.PublishItemEntity publishVideoItem;
    public String taskId;
    public Uri videoUri;
    public String videoUriPath;
    public String videoUrl;

    public PublishUploadTask(PublishTask task, PublishEntity.PublishItemEntity item) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{task, item};
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.publishTask = task;
        this.publishVideoItem = item;
    }

    public void start() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048579, this) == null) {
            requestBosToken(new BosTokenCallback(this));
        }
    }

    public final void requestBosToken(StatusCallback callback) {
        Interceptable interceptable = $ic;
        // When the item or its localMedia is null, nothing is sent and no callback ever fires, so
        // the item keeps its earlier state.
        if ((interceptable == null || interceptable.invokeL(1048576, this, callback) == null) && this.publishVideoItem != null) {
            CpLocalMedia media = this.publishVideoItem.localMedia;
            if (this.publishVideoItem.localMedia != null) {
                // State 1 marks the item as uploading and step 2 as requesting a token.
                this.publishVideoItem.state = 1;
                this.publishVideoItem.step = 2.0f;
                String mediaPath = media.getPath();
                this.videoUri = Uri.parse(mediaPath);
                HashMap<String, String> fileMessage = FileUtil.getFileMessage(this.videoUri);
                this.fileName = fileMessage.get("fileName");
                this.fileSize = fileMessage.get("fileSize");
                this.fileExt = fileMessage.get("fileEXT");
                try {
                    String realPath = this.publishVideoItem.localMedia.getRealPath();
                    // The name and extension from the URI are replaced by those of the real path
                    // when the URI name is not part of that path or had no extension. A null
                    // fileName makes contains throw; the exception is only logged, and the URI
                    // values are kept.
                    if (!TextUtils.isEmpty(realPath) && (!realPath.contains(this.fileName) || this.fileExt == null)) {
                        this.fileName = MimeTypes.getFileName(realPath);
                        this.fileExt = FileNameUtils.getSuffix(this.fileName);
                        File file = new File(realPath);
                        if (file.exists()) {
                            // The size is only overwritten when the file exists at the real path;
                            // otherwise the size read from the URI stays.
                            this.fileSize = String.valueOf(file.length());
                        }
                    }
                } catch (Exception e) {
                    LogUtils2.error(e.toString());
                }
                // The token request is built from the name without its extension plus the separate
                // fileExt.
                this.videoUriPath = UploadManager.getInstance().stripExtension(this.fileName);
                CpGetUploadBosTokenAction action = new CpGetUploadBosTokenAction(this.videoUriPath, this.fileExt, 1);
                // BosTokenCallback receives the reply and calls uploadToBos with the returned
                // credentials.
                HttpClientManager2.getInstance().postRawBodySync(action.getTokenUrl(), action.buildRequestBody(), callback);
            }
        }
    }

    public final void uploadToBos(CpGetUploadBosTokenAction.Response.DataBean dataBean, ResultCallback resultCallback) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048580, this, dataBean, resultCallback) == null) {
            if (this.publishVideoItem != null) {
                this.publishVideoItem.step = 3.0f;
            }
            BosUploader bos = null;
            try {
                if (dataBean != null && dataBean.keyList != null && !dataBean.keyList.isEmpty()) {
                    this.bucket = dataBean.bucket;
                    // The object key is looked up in keyList under fileName. fileName must
                    // therefore match the name the server keyed the list by, or videoUrl ends up
                    // null.
                    this.videoUrl = dataBean.keyList.getString(this.fileName);
                    BosUploader uploader = new BosUploader(dataBean.ak, dataBean.sk, dataBean.stsEndpoint, dataBean.sessionkey);
                    bos = uploader;
                    ContentResolver cr = ProtocolManager.getInstance().getHostProvider().getContext().getContentResolver();
                    // The stream is opened through the host context's content resolver from
                    // videoUri. An unreadable URI throws and is reported as -4.
                    boolean isSuccess = uploader.uploadStream(dataBean.bucket, this.videoUrl, cr.openInputStream(this.videoUri));
                    if (isSuccess) {
                        resultCallback.onSuccess(0, null);
                    } else {
                        resultCallback.onError(-2, "上传失败");
                    }
                } else {
                    // An empty or missing key list counts as a token failure, code -3, and no
                    // uploader is created.
                    resultCallback.onError(-3, "获取bosKey失败");
                }
            } catch (Exception e) {
                String msg = "上传过程发生异常：" + e.getMessage();
                resultCallback.onError(-4, msg);
                LogUtils2.error(msg);
            } finally {
                // The uploader is released whether the upload succeeded or not
                if (bos != null) {
                    bos.cancelUpload();
                    bos.release();
                }
            }
        }
    }

    public final void submitTranscode(ResultCallback resultCallback) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048581, this, resultCallback) == null) {
            if (this.publishVideoItem != null) {
                this.publishVideoItem.step = 4.0f;
            }
            // The request uses the fileName, bucket and videoUrl that uploadToBos set.
            VideoTransRequest request = new VideoTransRequest(this.fileName, this.bucket, this.videoUrl);
            HttpClientManager2.getInstance().postRawBodySync(request.getUrl(), request.toJson(), new TranscodeSubmitCallback(this, resultCallback));
        }
    }

    public final void startPolling(ResultCallback callback) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048578, this, callback) == null) {
            if (this.publishVideoItem != null) {
                this.publishVideoItem.step = 5.0f;
            }
            // An earlier timer is cancelled and the counter zeroed, so a restarted poll gets the
            // full 100 attempts instead of continuing the old count.
            if (this.pollTimer != null) {
                this.pollTimer.cancel();
                this.pollTiming = 0;
            }
            // Polls the transcode result every 2 seconds
            this.pollTimer = new RepeatingTask(2000L, new TranscodePollTask(this, callback));
            this.pollTimer.start();
        }
    }

    public final void failTask(int errorCode, String error) {
        Interceptable interceptable = $ic;
        // The method does nothing if the item or the publish task is null, so the failure is then
        // dropped silently.
        if ((interceptable == null || interceptable.invokeIL(1048577, this, errorCode, error) == null) && this.publishVideoItem != null && this.publishTask != null) {
            this.publishVideoItem.state = 3;
            this.publishVideoItem.errorCode = errorCode;
            this.publishVideoItem.errorMsg = error;
            // collectVideo runs on failure here and on success through UploadFinishCallback.
            this.publishTask.collectVideo();
        }
    }
}
