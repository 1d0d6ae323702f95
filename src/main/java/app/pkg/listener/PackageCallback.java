/*
 * Callbacks for a package's download and install lifecycle: start, progress as counts against a
 * total, success, failure with an ErrorInfo, and a change notice carrying installed, update and
 * user package lists.
 */
package app.pkg.listener;

import com.baidu.searchbox.pms.bean.PackageInfo;
import model.ErrorInfo;

import java.util.List;

public interface PackageCallback {
    void onDownloadProgress(PackageInfo packageInfo, long progress, long total);
    void onDownloadStart(PackageInfo packageInfo);
    void onDownloadFailed(PackageInfo packageInfo, ErrorInfo errorInfo);
    void onDownloadSuccess(PackageInfo packageInfo);
    void onInstallFailed(PackageInfo packageInfo, ErrorInfo errorInfo);
    void onInstallSuccess(PackageInfo packageInfo);
    void onPackageListChanged(List<PackageInfo> installedList, List<PackageInfo> updateList, List<PackageInfo> userList);
    void onInstallProgress(PackageInfo packageInfo, long progress, long total);
}
