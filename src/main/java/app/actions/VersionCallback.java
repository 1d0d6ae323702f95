/*
 * Completion handler for the update.zip download started by UpdateManager.checkForUpdate: it
 * unpacks the archive into ReaderSettings.updateDir, reads the "version" update file through
 * ApkInstallHelper, and stores it as a VersionInfo on the owning manager.
 */
package app.actions;

import com.baidu.chengpian.WKApplication;
import com.baidu.chengpian.uniformcomponent.configuration.ReaderSettings;
import com.baidu.chengpian.uniformcomponent.utils.FileUtil;
import com.baidu.chengpian.uniformcomponent.utils.ApkInstallHelper;

import app.download.BaseCallback2;
import sourcedoc.VersionInfo;

public class VersionCallback extends BaseCallback2 {
    private final UpdateManager manager;

    public VersionCallback(UpdateManager manager){
        this.manager=manager;
    }

    @Override
    public void onSuccess(String filePath) {
        FileUtil.unzipToDirectory(filePath, ReaderSettings.updateDir);
        String versionDesc = ApkInstallHelper.readUpdateFile(WKApplication.instance
                (), "version", false);
        UpdateManager.setVersionInfo(manager,new VersionInfo(versionDesc));
    }
}
