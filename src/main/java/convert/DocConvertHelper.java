/*
 * Checks and starts document format conversion from the reader. onConvertRequested tests the
 * format and a 100 MB size cap, then showConvertDialog either requests storage permission or shows
 * a ConvertView in a bottom popup over a dimmed activity. The panel's buttons lead back through
 * convertBook to openReaderWithSource with panel type 15. downloadAndConvert instead gets a
 * download link through showAd, and its callbacks reopen the panel for the downloaded local file
 * with showConvertDialogForItem. One static loading dialog is shared by these paths, and the
 * download callbacks clear it when they finish.
 */
package convert;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.baidu.chengpian.base.view.widget.GuideWindow;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.importmodule.ai.convert.model.entity.ConvertDocItem;
import com.baidu.chengpian.importmodule.ai.convert.view.ConvertView;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.service.PermissionsChecker;
import com.baidu.chengpian.uniformcomponent.statistics.WKPPTFormatConvertSM;
import com.baidu.chengpian.uniformcomponent.ui.widget.CpCommonLoadingDialog;

import component.toolkit.utils.toast.WenkuToast;

import app.account.ServiceRegistry;

/**
 * 文档格式转换满足条件提示
 */
public class DocConvertHelper implements EventHandler {

    /**
     * Shared by every call. showLoadingDialog creates it lazily and dismissLoadingDialog nulls it,
     * so the next show builds a fresh dialog.
     */
    public static CpCommonLoadingDialog loadingDialog;

    /**
     * Performs the same check as isSupportedFormat. LocalFileConvertCallback uses it before
     * opening the panel for a downloaded file.
     */
    public static boolean canConvert(WenkuBook book) {
       return isSupportedFormat(book);
    }

    public static void hideLoadingDialog() {
        dismissLoadingDialog();
    }

    public static void convertBook(WenkuBook book, Activity activity, boolean isPreviewPPTConvert) {
        startConvert(book, activity, isPreviewPPTConvert);
    }

    public static void openConvertItem(ConvertDocItem.DocItem item, Activity activity) {
        showConvertDialogForItem(item, activity);
    }

    /**
     * Copies a book into the item the panel displays. Numeric fields become strings, so mSize 2048
     * gives size "2048", and the source page is fixed to the reader label.
     */
    public static ConvertDocItem.DocItem toDocItem(WenkuBook book) {
        ConvertDocItem.DocItem item = new ConvertDocItem.DocItem();
        item.docId = book.mWkId;
        item.extName = book.mExtName;
        item.page = String.valueOf(book.mPageNum);
        item.title = book.mTitle;
        item.size = String.valueOf(book.mSize);
        item.createTime = String.valueOf(book.mCreateTimeExpand);
        item.mFromPage = "阅读页";
        item.mDownloadStatusCopy = book.mDownloadStatusCopy;
        item.isProfessionalDoc = book.isProDoc();
        item.isLocalFile = book.isLocalFile;
        item.filePath = book.loaclFilePath;
        item.convertTo = book.convertTo;
        return item;
    }

    /**
     * Matching is exact and case-sensitive, so "PDF" or ".pdf" is rejected. A null book or an
     * empty extension returns false, and so does any exception, which is only printed.
     */
    public static boolean isSupportedFormat(WenkuBook book){
        try {
            if (book != null && !TextUtils.isEmpty(book.mExtName)) {
                return "doc".equals(book.mExtName)
                        || "docx".equals(book.mExtName)
                        || "ppt".equals(book.mExtName)
                        || "pptx".equals(book.mExtName)
                        || "xls".equals(book.mExtName)
                        || "xlsx".equals(book.mExtName)
                        || "pdf".equals(book.mExtName);
            }
        } catch (Exception ex){
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * Entry point for a conversion request. A null book is ignored, and unsupported formats or
     * files over 104857600 bytes only get a toast. Only an accepted book is marked visible and
     * shown the panel.
     */
    public static void onConvertRequested(WenkuBook book, Activity activity) {

        if (book == null) {
            return;
        }

        if (isSupportedFormat(book)) {

            if (book.mSize > 100 * 1024 * 1024) {
                WenkuToast.show("文件超过100M，请到PC端转换");
            } else {
                // Set before the panel opens. GuideDismissListener clears it when the popup
                // closes.
                book.mDocConverVisibility = true;
                showConvertDialog(book, activity);
            }
        } else {
            WenkuToast.show("暂不支持转换该格式的文档");
        }
    }

    /**
     * Gets a download link for the book and converts the downloaded copy. Without storage access
     * it only requests the permission and returns, so the user has to trigger it again.
     */
    public static void downloadAndConvert(WenkuBook book, Activity activity){
        String[] msgs = {
            "捣谷APP将使用存储权限",
            "为了正常使用文档的格式转换功能，请允许捣谷APP使用存储权限，您可以通过系统“设置”进行权限管理"
        };
        if (PermissionsChecker.getInstance().lacksPermissionOrAppOp("android.permission.READ_EXTERNAL_STORAGE", "android:read_external_storage")) {
            PermissionsChecker.getInstance().requestPermissionsDefault(
                activity,
                msgs,
                "android.permission.READ_EXTERNAL_STORAGE");
            return;
        }
        // This check comes after the permission step, so a missing id or extension returns
        // silently and no loading dialog appears.
        if (book == null || TextUtils.isEmpty(book.mWkId) || TextUtils.isEmpty(book.mExtName)) {
            return;
        }

        boolean isPpt = "ppt".equals(book.mExtName) ||
            "pptx".equals(book.mExtName);

        // Shown before the asynchronous request. DownloadLinkCallback or LocalFileConvertCallback
        // hides it when the request ends.
        showLoadingDialog(activity);
        ServiceRegistry.getInstance().getActionHandler()
            .showAd(activity, book.mWkId, book.mTitle, isPpt, new DownloadLinkCallback(book, activity));
    }

    /**
     * Nulling the field makes showLoadingDialog build a new dialog for whatever context it is
     * given next.
     */
    public static void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * The format type 15 is passed unchanged as the panel type of openReaderWithSource.
     */
    public static void startConvert(WenkuBook book, final Activity context, boolean isPreview) {
        // The book goes straight to the shelf manager. No format or size check happens on this
        // path.
        requestConvert(context,
            book, 15, isPreview);
    }

    /**
     * As in downloadAndConvert, a missing storage permission only triggers the request, and no
     * panel is shown on this call.
     */
    public static void showConvertDialog(WenkuBook mBook, Activity activity) {

        String[] msgs = {
            "捣谷APP将使用存储权限",
            "为了正常使用文档的格式转换功能，请允许捣谷APP使用存储权限，您可以通过系统“设置”进行权限管理"
        };
        if (PermissionsChecker.getInstance().lacksPermissionOrAppOp("android.permission.READ_EXTERNAL_STORAGE", "android:read_external_storage")) {
            PermissionsChecker.getInstance().requestPermissionsDefault(
                activity,
                msgs,
                "android.permission.READ_EXTERNAL_STORAGE");
        } else {
            // Recorded before the view is built, to mark the panel step in the conversion
            // statistics.
            WKPPTFormatConvertSM.getInstance().markStep(WKPPTFormatConvertSM.StepType.STEP_SHOW_CONVERT_VIEW);
            ConvertView view = new ConvertView(activity, toDocItem(mBook));
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

            // Being focusable and outside-touchable lets GuideTouchListener receive ACTION_OUTSIDE
            // taps. GuideDismissListener later restores the alpha and clears mDocConverVisibility.
            GuideWindow window = new GuideWindow.Builder(activity).setContentView(view)
                .setColorDrawable(new ColorDrawable()).setFocusable(true).setTouchable(true)
                .setOutsideTouchable(true).setTouchInterceptor(new GuideTouchListener(view))
                .setOnDismissListener(new GuideDismissListener(activity, mBook, view))
                .showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0, true);

            // dim the activity behind the popup
            WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
            layoutParams.alpha = 0.4f;
            activity.getWindow().setAttributes(layoutParams);
            // The confirm listener needs the shown window so its buttons can dismiss it, and the
            // window only exists once the builder chain returns.
            view.setConfirmBtnListener(new BookConfirmListener(window, activity));
        }
    }

    /**
     * Variant for an item not tied to a WenkuBook, such as a downloaded local file. It skips the
     * permission check, leaves mDocConverVisibility untouched, and uses ConvertTouchListener and
     * ConvertViewDismissListener.
     */
    public static void showConvertDialogForItem(ConvertDocItem.DocItem item, Activity activity) {

        ConvertView view = new ConvertView(activity, item);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));

        GuideWindow window = new GuideWindow.Builder(activity)
            .setContentView(view)
            .setColorDrawable(new ColorDrawable())
            .setFocusable(true)
            .setTouchable(true)
            .setOutsideTouchable(true)
            .setTouchInterceptor(new ConvertTouchListener(view))
            .setOnDismissListener(new ConvertViewDismissListener(activity, view))
            .showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0, true);

        // Dims the activity to 40% opacity behind the popup. ConvertViewDismissListener sets it
        // back to 1.
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        layoutParams.alpha = 0.4f;
        activity.getWindow().setAttributes(layoutParams);
        view.setConfirmBtnListener(new ItemConfirmListener(window, activity));
    }

    /**
     * An existing dialog is reused, so a new context is ignored until the dialog is dismissed. A
     * LoadingCancelListener is added on every call, including when the dialog is already showing.
     */
    public static void showLoadingDialog(Context context) {
        if (loadingDialog == null) {
            loadingDialog = new CpCommonLoadingDialog(context);
        }
        loadingDialog.setTip("文档加载中");
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        loadingDialog.addLoadingListener(new LoadingCancelListener());
    }

    /**
     * formatType is forwarded unchanged. isPreview is true when the call comes from the panel's
     * open button.
     */
    public static void requestConvert(
        Activity thiz, WenkuBook book, int formatType, final boolean isPreview) {
        // The dismiss callback does nothing, so no follow-up runs after the panel closes.
        ServiceRegistry.getInstance().getShelfManager().openReaderWithSource(thiz, formatType, book, new EmptyConvertCallback(), isPreview);
    }

    /**
     * The helper's methods are static and it registers for no event, so nothing arrives here.
     */
    @Override
    public void onEvent(Event evt) {
    }
}
