/*
 * Drives exporting the document as PPTX or PDF and handing the file to a share channel. A
 * share-sheet tap reaches onShareItemClicked, which checks the VIP paywall and the network and
 * then asks for storage permission. After that, SharePermissionCallback, ShareUrlCallback,
 * ShareUrlFetchCallback, downloadPpt, FileSelectCallback and ExportDownloadCallback fetch a
 * download URL, download the file and dispatch it. For PDF the downloaded path is kept in
 * convertFilePath and a second window opens, whose taps go to onConvertItemClicked. The
 * isFetchingUrl and isDownloading flags are shared with LoadingListener so that cancelling the
 * dialog aborts the matching request.
 */
package renlenix;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.GuideWindow;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.hades.view.HadesBaseActivity;
import com.baidu.chengpian.h5module.hades.view.activity.PPTPreviewActivity;
import com.baidu.chengpian.h5module.hades.view.activity.PPTPreviewV2Activity;
import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.ui.widget.CpCommonLoadingDialog;
import com.baidu.chengpian.uniformcomponent.utils.IntentUtils2;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import com.baidu.datalib.docedit.dialog.CpConvertShareView;
import com.baidu.datalib.docedit.dialog.CpPPTShareView;
import com.baidu.datalib.docedit.entity.PPTShareItemEntity;
import com.baidu.datalib.syvirio.WKPPTEditActivity;

import component.toolkit.utils.encrypt.Base64;
import component.toolkit.utils.toast.WenkuToast;

import app.account.ServiceRegistry;
import app.config3.StoragePaths;
import app.httpclient.HttpClientManager2;
import app.download.StatusCallback;
import app.permission.PermissionRequest2;
import app.share.model.StringTriple;
import app.share5.ShareContent;
import app.share5.ShareManager;
import app.util2.EmailShareUtil;
import stats2.ProtocolManager;
import stats2.ResultCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PptShareManager {
    public Activity activity;
    public WenkuBook wenkuBook;
    public CpCommonLoadingDialog loadingDialog;
    public GuideWindow shareWindow;
    public GuideWindow convertWindow;
    /**
     * True from the moment the export-URL request is posted until ShareUrlCallback receives its
     * result.
     */
    public boolean isFetchingUrl = false;
    /**
     * True from downloadPpt until FileSelectCallback receives any result.
     */
    public boolean isDownloading = false;
    public String sourceTag;
    public String shareTitle = "";
    public Map<String, Object> statParams;
    /**
     * Empty until a PDF download succeeds. onConvertItemClicked refuses to share while it is
     * empty.
     */
    public String convertFilePath = "";

    public CpPPTShareView.IPPTShareClickListener itemClickListener = new PptShareListener(this);

    public CpConvertShareView.IConvertShareClickListener convertClickListener = new ConvertShareListener(this);


    public PptShareManager(@NonNull Activity activity, @NonNull WenkuBook wenkuBook, String sourceTag, Map<String, Object> statParams) {
        this.activity = activity;
        this.wenkuBook = wenkuBook;
        this.sourceTag = sourceTag;
        this.statParams = statParams;
    }


    public final void showLoading() {
        // The dialog is created lazily and rebuilt after hideLoading has nulled it.
        if (loadingDialog == null) {
            loadingDialog = new CpCommonLoadingDialog(activity);
        }
        loadingDialog.setTip("文档获取中");
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        // The listener is attached on every call, so cancelling the dialog reaches this manager's
        // flags.
        loadingDialog.addLoadingListener(new LoadingListener(this));
    }


    public final void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // Nulled so that the next showLoading builds a fresh dialog.
            loadingDialog = null;
        }
    }

    public final void showExportError() {
        WenkuToast.show("导出失败");
    }

    /**
     * 展示分享窗口
     */
    public void showShareWindow() {
        if (activity == null || wenkuBook == null) {
            showExportError();
            return;
        }
        // Returns silently while an export is in progress, so a second tap cannot open the sheet
        // on top of the loading dialog.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return;
        }
        if (TextUtils.isEmpty(wenkuBook.mTitle) || TextUtils.isEmpty(wenkuBook.mWkId)) {
            showExportError();
            return;
        }
        // Prevents stacking a second share sheet over a visible one.
        if (shareWindow != null && shareWindow.isWindowShow()) {
            return;
        }
        CpPPTShareView shareView = new CpPPTShareView(activity, wenkuBook, sourceTag);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        shareView.setLayoutParams(layoutParams);
        shareView.setItemClickListener(itemClickListener);
        shareWindow = new GuideWindow.Builder(activity)
                .setContentView(shareView)
                .setColorDrawable(new ColorDrawable())
                .setFocusable(true)
                .setTouchable(true)
                .setOutsideTouchable(true)
                .setOnDismissListener(new UserCloseChecker())
                .showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0, true);
        // Night mode is switched on while the sheet is shown. setShareActive and resetShareActive
        // switch it back off.
        ServiceRegistry.getInstance().getActionHandler().setNightMode(true);
    }

    public void showConvertWindow() {
        if (activity == null || wenkuBook == null) {
            showExportError();
            return;
        }
        // Unlike showShareWindow, this method closes the loading dialog instead of returning. It
        // is called from the download success path while the dialog is still up. The field is not
        // nulled here, and hideLoading later nulls it.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (convertWindow != null && convertWindow.isWindowShow()) {
            return;
        }
        CpConvertShareView convertShareView = new CpConvertShareView(activity, wenkuBook, sourceTag);
        // Full-height content, so taps outside the items reach ConvertShareListener.onBgClick.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        convertShareView.setLayoutParams(layoutParams);
        convertShareView.setConvertClickListener(convertClickListener);
        convertWindow = new GuideWindow.Builder(activity)
                .setContentView(convertShareView)
                .setColorDrawable(new ColorDrawable())
                .setFocusable(true)
                .setTouchable(true)
                .setOutsideTouchable(true)
                .showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0, false);
    }


    /**
     * Delegates to setShareActive, which turns night mode off.
     */
    public static void resetShareActive() {
        setShareActive();
    }

    /**
     * Static accessors used by the helper classes in this package. Each dereferences manager, so a
     * null manager throws NullPointerException.
     */
    public static boolean isDownloading(PptShareManager manager) {
        return manager.isDownloading;
    }

    public static boolean isFetchingUrl(PptShareManager manager) {
        return manager.isFetchingUrl;
    }

    public static Activity getActivity(PptShareManager manager) {
        return manager.activity;
    }

    public static WenkuBook getWenkuBook(PptShareManager manager) {
        return manager.wenkuBook;
    }

    public static GuideWindow getConvertWindow(PptShareManager manager) {
        return manager.convertWindow;
    }

    public static Map getStatParams(PptShareManager manager) {
        return manager.statParams;
    }

    public static GuideWindow getShareWindow(PptShareManager manager) {
        return manager.shareWindow;
    }

    public static void setDownloading(PptShareManager manager, boolean downloading) {
        manager.isDownloading = downloading;
    }

    public static void setFetchingUrl(PptShareManager manager, boolean fetchingUrl) {
        manager.isFetchingUrl = fetchingUrl;
    }

    public static void setConvertFilePath(PptShareManager manager, String filePath) {
        manager.convertFilePath = filePath;
    }

    public static void hideLoadingFor(PptShareManager manager) {
        manager.hideLoading();
    }

    public static ShareContent createShareParamsFor(PptShareManager manager, int id, String baseName, String fileName, String filePath, boolean isPdf) {
        return manager.createShareParams(id, baseName, fileName, filePath, isPdf);
    }

    public static void showLoadingFor(PptShareManager manager) {
        manager.showLoading();
    }

    public static void showExportErrorFor(PptShareManager manager) {
        manager.showExportError();
    }

    /**
     * 分享item action
     */
    public void onShareItemClicked(final PPTShareItemEntity entity) {
        if (entity == null) {
            return;
        }

        // The label is used only for statistics. Ids not listed leave it empty and match neither
        // branch below, so the tap does nothing.
        String type = "";
        if (entity.id == 0) {
            type = "微信";
        } else if (entity.id == 3) {
            type = "QQ好友";
        } else if (entity.id == 15) {
            type = "邮箱";
        } else if (entity.id == 16) {
            type = "更多";
        } else if (entity.id == 14) {
            type = "PDF";
        } else if (entity.id == 10) {
            type = "长图";
        }

        // Ids 0, 3, 15 and 16 are channel shares, which send event 10188 and pass the paywall. Id
        // 14 is the PDF export, which sends 10187 and skips the paywall check.
        if (entity.id == 3 || entity.id == 0 || entity.id == 15 || entity.id == 16 || entity.id == 14) {
            if (entity.id == 3 || entity.id == 0 || entity.id == 15 || entity.id == 16) {
                BdStatisticsService.getInstance().sendEvent("10188", "act_id", "10188", "type", type);
                if (checkPaywall()) {
                    return;
                }
            }

            if (entity.id == 14) {
                BdStatisticsService.getInstance().sendEvent("10187", "act_id", "10187", "type", type);//统计PDF按钮点击
            }

            // Without a network the flow stops before any permission prompt or request and logs a
            // failed 10189 event.
            if (!NetworkUtils2.isNetworkAvailable(activity)) {
                WenkuToast.show(R.string.network_unable);

                BdStatisticsService.getInstance().sendEvent("10189", "act_id", "10189", "isSucceed", "0", "type", type, "msg", "网络不可用");

                return;
            }

            boolean isPdf = (entity.id == 14);

            String baseName = sanitizeFileName(wenkuBook.mTitle);

            // Example: the title "a/b:c" gives baseName "abc" and fileName "abc.pptx", or
            // "abc.pdf" for id 14.
            String fileName = isPdf ? baseName + ".pdf" : baseName + ".pptx";

            final String finalType = type;

            // finalType and type hold the same label, so ShareUrlFetchCallback receives it twice,
            // as typeLabel and typeCopy.
            requestStoragePermission(isPdf, new ShareUrlFetchCallback(this, fileName, type, entity, baseName, isPdf, finalType));


        } else if (entity.id == 10) {
            BdStatisticsService.getInstance().sendEvent("10187", "act_id", "10187", "type", type);//统计长图按钮点击
            if (!NetworkUtils2.isNetworkAvailable(activity)) {
                WenkuToast.show(R.string.network_unable);
                BdStatisticsService.getInstance().sendEvent("10189", "act_id", "10189", "isSucceed", "0", "type", type, "msg", "网络不可用");
                return;
            }
            // The long-image item downloads nothing. It opens the payment page with sourceTag, or
            // "ppt_preview" when that is empty.
            ServiceRegistry.getInstance().getActionHandler().showPaymentPage(activity, true, "", null, TextUtils.isEmpty(sourceTag) ? "ppt_preview" : sourceTag, wenkuBook.mWkId, wenkuBook.mTitle);
        }
    }

    public void onConvertItemClicked(final PPTShareItemEntity entity) {
        if (entity == null) {
            showExportError();
            return;
        }

        // A prior PDF export must have stored a path through ExportDownloadCallback.
        if (TextUtils.isEmpty(convertFilePath)) {
            showExportError();
            return;
        }

        String baseName = sanitizeFileName(wenkuBook.mTitle);

        // The convert window shares only the PDF, so isPdf is always true below. Ids other than 0,
        // 3, 15 and 16 are ignored.
        String fileName = baseName + ".pdf";
        switch (entity.id) {
            case 0:
                ShareContent shareContentWxFriend = createShareParams(entity.id, baseName, fileName, convertFilePath, true);
                ShareManager.getInstance().shareWithExtras(1, shareContentWxFriend, activity, statParams);
                break;
            case 3:
                ShareContent shareContentQq = createShareParams(entity.id, baseName, fileName, convertFilePath, true);
                ShareManager.getInstance().shareWithExtras(3, shareContentQq, activity, statParams);
                break;
            case 15:
                EmailShareUtil.shareFileByEmail(activity, convertFilePath);
                break;
            case 16:
                shareFileWithApps(activity, convertFilePath);
                break;
        }
    }


    /**
     * Removes \ / : * ? " < > | from the title. If the result starts with ".", the Base64 of the
     * whole original title is put in front, so the name does not begin with a dot. An empty result
     * stays empty. title must not be null.
     */
    public static String sanitizeFileName(String title) {
        String beforeReg = title;
        // A one-character class in a group. Each matching character is deleted separately.
        String regular = "(" + "[\\\\/:*?\"<>|]" + ")";
        title = title.replaceAll(regular, "");

        if (!TextUtils.isEmpty(title) && title.startsWith(".")) {
            title = Base64.encode(beforeReg) + title;
        }

        return title;
    }

    public final void requestStoragePermission(boolean isPdf, @NonNull StatusCallback callback) {
        // Request code 30001. The rationale texts are shown when permission is asked again after a
        // refusal. SharePermissionCallback starts the URL fetch once permission is granted.
        PermissionRequest2 request = PermissionRequest2.create().withRequestCode(30001).setRationaleEnabled(true).withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE).withRationale(new StringTriple("存储权限使用说明", "为了正常使用文档的发送和下载功能，请允许捣谷App获取存储权限", "请开启存储权限")).withListener(new SharePermissionCallback(this, callback, isPdf));
        // With no activity the request is never started, so the callback never fires.
        if (activity != null) {
            request.startWithActivity(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    public static void setShareActive() {
        ServiceRegistry.getInstance().getActionHandler().setNightMode(false);
    }


    public void downloadPpt(@NonNull String url, String fileName, @NonNull ResultCallback callback) {
        // The flag is set before the request, so cancelling the loading dialog reaches this tag.
        isDownloading = true;
        // Any earlier download under the same tag is cancelled first, so only one runs at a time.
        HttpClientManager2.getInstance().cancelByTag("CP_PPT_DOWNLOAD");
        HttpClientManager2.getInstance().getAsyncWithToken("CP_PPT_DOWNLOAD", url, StoragePaths.pptShareDir, fileName, false, "type_ppt_share", new FileSelectCallback(this, fileName, callback));
    }

    public final ShareContent createShareParams(int id, String baseName, String fileName, String filePath, boolean isPdf) {

        // Returns null when either name is empty. For ids other than 0 and 3 it returns an empty
        // ShareContent.
        if (TextUtils.isEmpty(fileName) || TextUtils.isEmpty(filePath)) {
            return null;
        }

        ShareContent shareContent = new ShareContent();

        if (id == 0) {
            shareContent.displayMode = 1;
            shareContent.title = baseName;
            shareContent.summary = "";
            String path;
            // The stored path is rebuilt from fileName in a directory chosen by API level:
            // pptShareDir below Android Q, otherwise the external "temp" directory.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                path = StoragePaths.pptShareDir + "/" + fileName;
            } else {
                path = StoragePaths.getExternalDir("temp") + "/" + fileName;
            }
            shareContent.filePath = path;
        } else if (id == 3) {
            // Only the id 3 channel carries an explicit extension and a link URL.
            if (isPdf) {
                shareContent.fileExtension = "pdf";
            } else {
                shareContent.fileExtension = "pptx";
            }
            shareContent.displayMode = 1;
            shareContent.title = baseName;
            shareContent.summary = "";

            String path;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                path = StoragePaths.pptShareDir + "/" + fileName;
            } else {
                path = StoragePaths.getExternalDir("temp") + "/" + fileName;
            }
            shareContent.filePath = path;
            shareContent.linkUrl = "https://www.baidu.com";
        }

        return shareContent;
    }


    public final boolean checkPaywall() {
        // Any non-VIP user is blocked and the caller stops. The cashier opens with "PreviewExport"
        // in either preview activity and with "EditExport" in the edit activity. In other
        // activities it returns true without opening anything.
        if (!WKConfig.getInstance().isCpVip()) {
            if (activity instanceof PPTPreviewV2Activity || activity instanceof PPTPreviewActivity) {
                ((HadesBaseActivity) activity).openCashier("PreviewExport");
            } else if (activity instanceof WKPPTEditActivity) {
                ((HadesBaseActivity) activity).openCashier("EditExport");
            }
            return true;
        }
        return false;
    }

    public void shareFileWithApps(Context context, String tempFilePath) {
        // An empty path shows the "no app available" toast. A path whose file is missing shows the
        // export error instead.
        if (TextUtils.isEmpty(tempFilePath)) {
            WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getContext(), "暂无可用应用程序");
            return;
        }

        File shareFile = new File(tempFilePath);
        if (!shareFile.exists()) {
            showExportError();
            return;
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("application/*");
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> resInfo = pm.queryIntentActivities(intent, 0);
        if (!resInfo.isEmpty()) {
            List<Intent> targetShareIntents = new ArrayList<>();
            Intent chooserIntent = null;
            for (ResolveInfo resolveInfo : resInfo) {
                ActivityInfo info = resolveInfo.activityInfo;
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.setType("application/*");
                shareIntent.setPackage(info.packageName);
                // Handlers whose package or class name contains any of these substrings are left
                // out of the chooser.
                if (info.packageName.contains("bluetooth") || info.name.contains("bluetooth") || info.packageName.contains("sina") || info.packageName.contains("tencent") || info.packageName.contains("email")) {
                    continue;
                }

                // Remembers the last handler whose package matches this string, to place it first
                // among the extra targets.
                if (info.packageName.contains("com.baidu.hi")) {
                    chooserIntent = shareIntent;
                }

                // Each target gets a FileProvider content Uri with read and write grants instead
                // of a raw file path.
                Uri contentUri = FileProvider.getUriForFile(ProtocolManager.getInstance().getHostProvider().getContext(), "com.baidu.chengpian.fileProvider", shareFile);
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                shareIntent.setDataAndType(contentUri, "application/*");
                shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                shareIntent.setType("application/*");
                shareIntent.setClassName(info.packageName, info.name);
                targetShareIntents.add(shareIntent);
            }
            // This toast also covers the case where every handler was filtered out.
            if (targetShareIntents.isEmpty()) {
                WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getContext(), "暂无可用应用程序");
                return;
            }
            // The first remaining intent becomes the chooser's main target and is removed from the
            // list. The rest are passed as EXTRA_INITIAL_INTENTS.
            Intent chooserInt = Intent.createChooser(targetShareIntents.remove(0), "选择要使用的应用");

            //把百度hi放到第一位
            if (chooserIntent != null) {
                targetShareIntents.remove(chooserIntent);
                targetShareIntents.add(0, chooserIntent);
            }

            chooserInt.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetShareIntents.toArray(new Parcelable[]{}));
            IntentUtils2.addNewTaskFlag(chooserInt, context);
            context.startActivity(chooserInt);
        } else {
            WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getContext(), "暂无可用应用程序");
        }
    }

}
