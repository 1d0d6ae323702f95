/*
 * Manages offline speech data in a folder under the app's files directory. downloadIfMissing
 * checks for three required files. When any is absent, it downloads the archive from ResourceUrls
 * into that folder as VOICE_DATA.zip, and the success callback unzips the result there. The folder
 * path is computed once and cached in dir.
 */
package app.voice;

import android.content.Context;

import com.baidu.chengpian.uniformcomponent.utils.FileUtil;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import java.io.File;

import app.download.BaseCallback2;
import app.httpclient.HttpClientManager2;

/**
 * 离线的资源管理类
 */
public class VoiceResourceManager {

    public VoiceResourceManager() {
        state = 0;
    }

    /**
     * The holder's field is created when the holder class is first used, so the shared instance is
     * built on the first getInstance call.
     */
    public static class SingletonHolder {
        public static VoiceResourceManager instance = new VoiceResourceManager();

        public static VoiceResourceManager getInstance() {
            return instance;
        }
    }

    public static VoiceResourceManager getInstance() {
        return SingletonHolder.getInstance();
    }

    public String dir; // 资源文件夹
    public int state;

    public void downloadResources(final Context context, final BaseCallback2 callback) {
        ResourceUrls urls = new ResourceUrls();
        HttpClientManager2.getInstance().getAsyncWithSign(this, urls.getResourceUrl(), getResourceDir(context), "VOICE_DATA.zip", false, callback);
    }

    public void downloadIfMissing(Context context) {
        if (!hasResources(context)) {
            downloadResources(context, new DownloadCallback(context));
        }
    }

    private class DownloadCallback extends BaseCallback2 {
        private final Context context;

        DownloadCallback(Context context) {
            this.context = context;
        }

        @Override
        public void onFailure(int code, String msg) {
            LogUtils2.d("VoiceSynthesizeManager", "启动下载的离线资源路径 failed");
        }

        @Override
        public void onSuccess(String result) {
            // Extraction runs inside the log message, so it happens on every success while its
            // outcome is only logged.
            LogUtils2.d("VoiceSynthesizeManager", "启动下载的离线资源路径 success  ：" + result + " Success" + FileUtil.unzipToDirectory(result, VoiceResourceManager.getInstance().getResourceDir(context)));
        }
    }

    public String getResourceDir(Context ctx) {
        // The first call fixes the path for this instance; later calls ignore the context given.
        if (dir == null) {
            File fd = new File(ctx.getFilesDir(), "baiduTTS");
            if (!fd.exists()) {
                fd.mkdirs();
            }
            dir = fd.getAbsolutePath();
        }
        return dir;
    }

    public boolean hasResources(Context ctx) {
        // All three files must exist; one missing file makes this false and triggers a full
        // archive download.
        File licenseFile = new File(getResourceDir(ctx) + "/license-android-etts-wenku.dat");
        File textModelFile = new File(getResourceDir(ctx) + "/bd_etts_common_text_txt_all_mand_eng_middle_big_v4.1.0_20200507.dat");
        File speechModelFile = new File(getResourceDir(ctx) + "/bd_etts_common_speech_gezi_mand_eng_high_am-emph16k-convert_v4.0.0_20190929_20201130162927.dat");
        if (licenseFile.exists() && textModelFile.exists() && speechModelFile.exists()) {
            return true;
        } else {
            return false;
        }
    }
    
}
