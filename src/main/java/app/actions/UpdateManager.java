/*
 * Coordinates app updates and the hyphen rule file. checkAndUpdate first makes sure the rule file
 * exists, copying it from assets if needed. Then, only when the network is up, checkForUpdate
 * sends the file names and md5 values from the local update index in a download request and saves
 * update.zip under ReaderSettings.updateDir, where VersionCallback unzips it and fills
 * versionInfo. handleUpdateEntity separately turns a dialog entity into a forced-update screen.
 */
package app.actions;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.baidu.chengpian.WKApplication;
import com.baidu.chengpian.forceupdate.view.ForceUpdateActivity;
import com.baidu.chengpian.uniformcomponent.configuration.ReaderSettings;
import com.baidu.chengpian.uniformcomponent.model.CommonDialogEntity;
import com.baidu.chengpian.uniformcomponent.utils.FileUtil;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import com.baidu.chengpian.uniformcomponent.utils.StorageUtils2;
import com.baidu.chengpian.uniformcomponent.utils.ApkInstallHelper;

import app.download.BaseCallback2;
import app.httpclient.HttpClientManager2;
import app.request.naapi.ServiceDownloadRequest;
import app.util5.TaskExecutor2;
import sourcedoc.VersionInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class UpdateManager {


    public VersionInfo versionInfo;
    /**
     * Shared by every checkForUpdate call and bound to this manager, so each finished download
     * lands in this instance's versionInfo.
     */
    public BaseCallback2 versionCallback;
    public static UpdateManager instance;
    public static int retryCount = 0;


    public UpdateManager() {
        versionInfo = null;
        versionCallback = new VersionCallback(this);
    }

    public static void setVersionInfo(UpdateManager manager, VersionInfo versionInfo) {
        manager.versionInfo = versionInfo;
    }


    public static UpdateManager getInstance() {
        // The class-level lock makes the lazy creation happen once, even when several threads call
        // at the same time.
        synchronized (UpdateManager.class) {
            if (instance == null) {
                instance = new UpdateManager();
            }
            return instance;
        }
    }


    /**
     * 确保断句规则文件存在
     */
    public final void ensureHyphenRuleFile() {
        // Copies only when the rule file is absent, so an existing file is never overwritten here.
        if (!FileUtil.pathExists(ReaderSettings.enhyphenRuleFile)) {
            copyHyphenRuleFromAssets();
        }
    }

    public final void copyHyphenRuleFromAssets() {
        String dir = ReaderSettings.hyphenDir;
        if (!FileUtil.pathExists(dir)) {
            FileUtil.createDirectoryIfAbsent(dir);

        }

        AssetManager assetsManager = WKApplication.instance().getAssets();
        try {
            // Streams the asset in 1024-byte chunks until read returns -1; any I/O error is
            // printed and the copy is abandoned.
            InputStream in = assetsManager.open("hyphen" + File.separator + "enhyphenrule.txt");
            OutputStream out = new FileOutputStream(ReaderSettings.enhyphenRuleFile);
            int length;
            byte[] buffer = new byte[1024];
            while ((length = in.read(buffer)) != -1) {
                out.write(buffer, 0, length);
            }
            in.close();
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 检查更新：带上本地索引中的文件名和 md5，下载 update.zip
     */
    public final void checkForUpdate() {
        // Locking on the instance keeps concurrent calls from interleaving while they build the
        // request and start the download.
        synchronized (this) {
            if (StorageUtils2.isSdCardAvailable()) {
                File updateFile = new File(ReaderSettings.updateDir, "update.zip");
                JSONObject index = loadUpdateIndex();
                StringBuilder fileNames = new StringBuilder();
                StringBuilder md5s = new StringBuilder();
                // The two lists are built in step, so the n-th md5 matches the n-th file name: an
                // index {a:{filename:x,md5:m1}, b:{filename:y,md5:m2}} gives "x,y" and "m1,m2".
                // With no index, both stay empty.
                if (index != null) {
                    Iterator<String> it = index.keys();
                    while (it.hasNext()) {
                        String key = it.next();
                        try {
                            JSONObject entry = index.getJSONObject(key);
                            String fileName = entry.getString("filename");
                            String md5 = entry.getString("md5");
                            fileNames.append(fileName);
                            md5s.append(md5);
                            if (it.hasNext()) {
                                fileNames.append(",");
                                md5s.append(",");
                            }
                        } catch (Exception e) {
                            // If an entry has no object value, no filename or no md5, the getter
                            // throws and the entry is left out of both lists.
                            continue;
                        }
                    }
                }

                String url = new ServiceDownloadRequest(fileNames
                        .toString(), md5s.toString(), "1").getFullUrl();
                // The download goes to updateDir/update.zip, and versionCallback handles the
                // finished file.
                HttpClientManager2.getInstance().getAsync(url, updateFile.getParent(), updateFile
                        .getName(), false, versionCallback);
            } else {
                TaskExecutor2.runOnMainThread(new SdcardMissingToast(this));
            }
        }

    }


    /**
     * 读取并处理更新实体
     */
    public void handleUpdateEntity(final CommonDialogEntity.DataEntity entity) {
        if (null == entity) {
            return;
        }
        List<CommonDialogEntity.DataEntity.ContentsEntity> list = entity.contents;
        String title = entity.title;
        String updateDesc = "";
        String fileUrl = "";
        String fileMd5 = "";
        String showActStr = "";
        if (list != null) {
            for (CommonDialogEntity.DataEntity.ContentsEntity itemEntity : list) {
                // Empty keys are ignored, and when a key repeats its last content wins; keys that
                // never appear stay empty strings.
                if (TextUtils.isEmpty(itemEntity.key)) {

                } else if ("ver_desc".equals(itemEntity.key)) {
                    updateDesc = itemEntity.content;
                } else if ("download_url".equals(itemEntity.key)) {
                    fileUrl = itemEntity.content;
                } else if ("app_md5".equals(itemEntity.key)) {
                    fileMd5 = itemEntity.content;
                } else if ("in_activity".equals(itemEntity.key)) {
                    showActStr = itemEntity.content;
                }
            }
        }
        // The forced-update screen opens only when in_activity is exactly "1"; any other value, or
        // none, does nothing.
        if ("1".equals(showActStr)) {
            startForceUpdateActivity(WKApplication.instance(), title, updateDesc, fileUrl, fileMd5);

        }
    }


    public final JSONObject loadUpdateIndex() {
        String indexStr = ApkInstallHelper.readUpdateFile(WKApplication.instance(), ".index", false);
        // When ".index" holds non-blank text shorter than 10 characters after trimming, the file
        // "index" is read instead. For example, "{}" (2 characters) falls back, while empty or
        // longer content is kept.
        if (!TextUtils.isEmpty(indexStr) && !TextUtils.isEmpty(indexStr.trim()) && indexStr.trim()
                .length() < 10) {
            indexStr = ApkInstallHelper.readUpdateFile(WKApplication.instance(), "index", false);
        }
        JSONObject json = null;
        try {
            if (TextUtils.isEmpty(indexStr)) {
                return json;
            }

            json = new JSONObject(indexStr);
        } catch (Exception e) {
        }
        return json;
    }

    public void startForceUpdateActivity(Context context, String newTitle, String newVersionDesc, String apkUrl, String md5) {
        Intent intent = new Intent(context, ForceUpdateActivity.class);
        intent.putExtra("titleString", newTitle);
        intent.putExtra("contentString", newVersionDesc);
        intent.putExtra("downloadUrl", apkUrl);
        intent.putExtra("fileMd5", md5);
        // Android needs NEW_TASK to start an activity from a context that is not an activity, such
        // as the application instance that handleUpdateEntity passes.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }




    public void checkAndUpdate() {
        // The rule file is ensured even when offline; only the update check depends on the
        // network.
        ensureHyphenRuleFile();
        if (NetworkUtils2.isNetworkAvailable(WKApplication.instance())) {
            checkForUpdate();
        }
    }


}
