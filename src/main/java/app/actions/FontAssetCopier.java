/*
 * Copies every file in the "fonts" asset folder into ReaderSettings.fontsDir under its unchanged
 * asset name, replacing any file already there, so each call refreshes all bundled fonts. The
 * result is false only when storage is unavailable or the asset listing fails. A failure on a
 * single file is logged and the remaining files are still copied.
 */
package app.actions;

import android.content.res.AssetManager;

import com.baidu.chengpian.WKApplication;
import com.baidu.chengpian.uniformcomponent.configuration.ReaderSettings;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.utils.StorageUtils2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 批量复制字体文件到存储空间中
 *
 */
public class FontAssetCopier {
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static FontAssetCopier instance;

    private FontAssetCopier(){}

    public static FontAssetCopier getInstance(){
        if(instance == null){
            instance = new FontAssetCopier();
        }
        return instance;
    }

    /**
     * Returns true once the listing succeeds, whether or not every individual file copied.
     */
    public boolean copyFonts(){
        // Without external storage no font is written.
        if(!StorageUtils2.isSdCardAvailable()){
            return false;
        }

        AssetManager assetManager = WKApplication.instance().getAssets();

        String[] dataArray;
        try {
            dataArray = assetManager.list("fonts");
        } catch (IOException e) {
            return false;
        }

        File fileDir = new File(ReaderSettings.fontsDir);
        if(!fileDir.exists()){
            fileDir.mkdir();
        }

        // A null listing counts as nothing to copy and still reports success.
        if (null == dataArray) return true;

        for (int i = 0; i < dataArray.length; i++) {
            String assetName = dataArray[i];
            // The target path keeps the asset name as is, so fonts/a.ttf becomes fontsDir/a.ttf.
            String oldPath = ReaderSettings.fontsDir + "/" + assetName;
            try {
                File file = new File(oldPath);
                // 已有字体文件先删除，再重新复制
                if(file.exists()){
                    file.delete();
                }

                InputStream input = assetManager.open("fonts/" + dataArray[i]);
                OutputStream output = new FileOutputStream(file);
                byte[] buffer = new byte[2048];
                int len;
                // Copies in 2048-byte chunks until read reports no more bytes.
                while ((len = input.read(buffer)) > 0) {
                    output.write(buffer, 0, len);
                }
                input.close();
                output.close();
            } catch (Exception e) {
                // The error is logged and the loop goes on with the next font.
                LogUtils2.error("copy happens exception, msg = ", e.getMessage());
            }
        }
        return true;
    }
}
