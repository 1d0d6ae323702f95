/*
 * Receives an OkHttp call's outcome, writes the response body to local storage, and reports the
 * result to a listener by posting one notifier Runnable to the handler, so listener callbacks run
 * on that handler's thread instead of OkHttp's callback thread. onResponse picks the destination:
 * on Android 10 (API 29) and above with a non-empty fileType, the body goes through the MediaStore
 * to a content Uri; otherwise it goes to a plain file under saveDir. When useHeaderName is set,
 * the extension of fileName is first replaced by the one in the response headers' filename= value.
 * fileName and outputUri change during saving, and the notifiers read them later through the
 * static getters.
 */
package app.download;

import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import com.baidu.chengpian.uniformcomponent.utils.FileUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.config3.StoragePaths;
import app.net.check.NetCheckSwitches;
import stats2.ProtocolManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class DownloadTask implements Callback {
    /**
     * Receives the success or failure callbacks; every notifier checks it for null first, so with
     * no listener the result is silently dropped.
     */
    public BaseCallback2 listener;
    /**
     * Target directory for plain-file saves. The notifiers also join it with fileName to build the
     * path for the three-argument onFailure, even on the MediaStore route.
     */
    public String saveDir;
    public Handler handler;
    /**
     * May be rewritten by the header-name step before saving, so the notifiers see the final name.
     */
    public String fileName;
    /**
     * One of the keys accepted by resolveFileType; when non-empty on API 29 and above, it routes
     * the download to the MediaStore.
     */
    public String fileType;
    public boolean useHeaderName;//下载过程中使用文件头里面的名称（后缀）

    /**
     * Assigned only in saveToMediaStore; MediaSavedNotifier passes it to onSuccess.
     */
    public Uri outputUri;//公共目录路径

    /**
     * Leaves fileType null, so onResponse sends tasks built this way down the plain-file route.
     */
    public DownloadTask(Handler handler, BaseCallback2 listener, String saveDir,String fileName, boolean useHeaderName) {
        this.handler = handler;
        this.listener = listener;
        this.saveDir = saveDir;
        this.fileName = fileName;
    }

    /**
     * Adds fileType, which enables the MediaStore route on API 29 and above.
     */
    public DownloadTask(Handler handler, BaseCallback2 listener, String saveDir,String fileName, boolean useHeaderName, String fileType) {
        this.handler = handler;
        this.listener = listener;
        this.saveDir = saveDir;
        this.fileName = fileName;
        this.fileType = fileType;
    }

    /**
     * Static accessors the notifier Runnables use to read the task's state at the moment they run,
     * after saving has ended.
     */
    public static BaseCallback2 getListener(DownloadTask downloadTask) {
        return downloadTask.listener;
    }

    public static String getSaveDir(DownloadTask downloadTask) {
        return downloadTask.saveDir;
    }

    public static String getFileName(DownloadTask downloadTask) {
        return downloadTask.fileName;
    }

    public static Uri getOutputUri(DownloadTask downloadTask) {
        return downloadTask.outputUri;
    }

    /**
     * Maps a fileType key to a relative folder in StoragePaths, for example "type_edit" gives
     * editRelPath. equals is called on the literal, so null or any other value returns null
     * instead of throwing.
     */
    public final String resolveFileType(String fileType) {
        if (("type_convert").equals(fileType)) {
            return StoragePaths.convertRelPath;
        } else if (("type_original").equals(fileType)) {
            return StoragePaths.originalRelPath;
        } else if (("type_edit").equals(fileType)) {
            return StoragePaths.editRelPath;
        } else if (("type_ppt_share").equals(fileType)) {
            return StoragePaths.pptShareRelPath;
        }
        return null;
    }

    /**
     * Posts exactly one notifier, unless an OutOfMemoryError occurs. It posts FileSavedNotifier on
     * success and HttpErrorNotifier if an exception is thrown while streaming. It posts
     * ResponseErrorNotifier for a status outside 200-299, without reading the body.
     */
    public final void saveToFile(Response response) {
        if (response.isSuccessful()) {
            if (useHeaderName) {
                String headerText = response.headers().toString();
                String filenameKey = "filename=";
                if (headerText.contains(filenameKey)) {
                    // Takes everything after the first "filename=" in the flattened headers, which
                    // OkHttp renders as one "Name: value" line each, then cuts at the line end.
                    // With filename=a.pdf and fileName "doc.docx", extend becomes "a.pdf",
                    // headerExtension ".pdf", currentExtension ".docx", and fileName becomes
                    // "doc.pdf".
                    String extend = headerText.substring(headerText.indexOf(filenameKey) + filenameKey.length());
                    int index = extend.indexOf("\r");
                    if (index == -1) {
                        index = extend.indexOf("\n");
                        if (index == -1) {
                            index = extend.indexOf("\r\n");
                        }
                    }
                    if (index != -1) {
                        extend = extend.substring(0, index);
                        String headerExtension = extend.substring(extend.lastIndexOf("."), extend.length());
                        String currentExtension = fileName.substring(fileName.lastIndexOf("."), fileName.length());
                        fileName = fileName.replace(currentExtension, headerExtension);
                    }
                }
            }
            // Copies the body in 2048-byte chunks, so the whole download is never held in memory.
            byte[] buf = new byte[2048];
            int len = 0;
            InputStream is = null;
            FileOutputStream fos = null;
            try {
                is = response.body().byteStream();
                // Creates saveDir and any missing parents first, since FileOutputStream cannot
                // create directories.
                File file = new File(saveDir);
                if (!file.exists()) {
                    file.mkdirs();
                }
                file = new File(file, fileName);
                // Truncates any existing file of the same name.
                fos = new FileOutputStream(file);
                while ((len = is.read(buf)) != -1) {
                    fos.write(buf, 0, len);
                }
                fos.flush();
                // Posted only after the last chunk is written and flushed.
                handler.post(new FileSavedNotifier(this, file));
            } catch (Exception e) {
                // The response here already passed isSuccessful, so the listener gets a 2xx code
                // together with the failure.
                handler.post(new HttpErrorNotifier(this, response));
            } catch (OutOfMemoryError error) {
                // 内存不足时不回调
            } finally {
                // Each stream is closed in its own try, so a failing close does not stop the next
                // one; close errors are dropped.
                try {
                    if (is != null) {
                        is.close();
                    }
                } catch (IOException ignored) {

                }
                try {
                    if (fos != null) {
                        fos.close();
                    }
                } catch (IOException ignored) {

                }
            }
        } else {
            handler.post(new ResponseErrorNotifier(this, response));
        }
    }

    /**
     * MediaStore counterpart of saveToFile, with the same header-name step. It posts
     * MediaSavedNotifier on completion, ResponseFailureNotifier on an exception, and
     * UnsuccessfulResponseNotifier for a non-2xx response.
     */
    public final void saveToMediaStore(Response response) {
        if (response.isSuccessful()) {
            if(useHeaderName){
                String headerText = response.headers().toString();
                String filenameKey = "filename=";
                if(headerText.contains(filenameKey)){
                    String extend = headerText.substring(headerText.indexOf(filenameKey)+filenameKey.length());
                    int index = extend.indexOf("\r");
                    if(index == -1){
                        index = extend.indexOf("\n");
                        if(index == -1){
                            index = extend.indexOf("\r\n");
                        }
                    }
                    if(index != -1){
                        extend = extend.substring(0,index);
                        String headerExtension = extend.substring(extend.lastIndexOf("."),extend.length());
                        String currentExtension = fileName.substring(fileName.lastIndexOf("."),fileName.length());
                        fileName = fileName.replace(currentExtension,headerExtension);
                    }
                }
            }
            byte[] buf = new byte[2048];
            int len = 0;
            InputStream is = null;
            BufferedInputStream bis = null;
            OutputStream os = null;
            try {
                is = response.body().byteStream();
                // Repeats the check onResponse makes before calling here. If the check fails,
                // nothing is written, yet MediaSavedNotifier is still posted with the current
                // outputUri.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !TextUtils.isEmpty(fileType)) {
                    if (FileUtil.isDownloadFileExists(fileName, resolveFileType(fileType))) {
                        // 存在，删除同名文件
                        FileUtil.deleteMediaFile(fileType, fileName);
                    }

                    // 下载文件并更新MediaStore表
                    outputUri = FileUtil.getOrCreateDownloadUri(fileName, resolveFileType(fileType));

                    // The output stream for outputUri comes from the host context's content
                    // resolver. If that stream is null, the copy is skipped but success is still
                    // posted.
                    bis = new BufferedInputStream(is);
                    os = ProtocolManager.getInstance().getHostProvider().getContext()
                            .getContentResolver().openOutputStream(outputUri);
                    if (os != null) {
                        while ((len = bis.read(buf)) != -1) {
                            os.write(buf, 0, len);
                        }
                        os.flush();
                    }
                }
                handler.post(new MediaSavedNotifier(this));
            } catch (Exception e) {
                handler.post(new ResponseFailureNotifier(this, response));
            } catch (OutOfMemoryError error) {
                // 内存不足时不回调
            } finally {
                try {
                    if (is != null) {
                        is.close();
                    }
                } catch (IOException ignored) {

                }
                try {
                    if (bis != null) {
                        bis.close();
                    }
                } catch (IOException ignored) {

                }
                try {
                    if (os != null) {
                        os.close();
                    }
                } catch (IOException ignored) {

                }
            }
        } else {
            handler.post(new UnsuccessfulResponseNotifier(this, response));
        }
    }

    /**
     * OkHttp calls this when no response was obtained; FailureNotifier reports the IOException
     * text with code 0.
     */
    @Override
    public void onFailure(Call call, IOException e) {
        NetCheckSwitches.getInstance().release();
        handler.post(new FailureNotifier(this, e));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // Released first in both callbacks, so it happens once per finished call whatever the
        // saving step then does.
        NetCheckSwitches.getInstance().release();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !TextUtils.isEmpty(fileType)) {
            saveToMediaStore(response);
        } else {
            saveToFile(response);
        }
    }

}
