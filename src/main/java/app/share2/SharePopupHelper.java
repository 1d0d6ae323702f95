/*
 * Builds the share panels. Most show methods wrap a ShareDocView around a fresh WenkuBook carrying
 * the picture path and show it in a GuideWindow anchored to the bottom of the given view. They
 * then attach a click listener that holds the returned window so it can act on it or dismiss it.
 * The methods differ in window flags, offsets, the view's type code and the listener attached; one
 * also registers a share-result callback. Image saving is exposed statically so a listener can
 * trigger it through this helper.
 */
package app.share2;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.chengpian.base.view.widget.GuideWindow;
import com.baidu.chengpian.bdreader.ui.widget.ShareDocView;
import com.baidu.chengpian.main.screenshot.manager.ScreenShotPopupWindowUtils;
import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.utils.FileUtil;
import com.baidu.chengpian.uniformcomponent.utils.BitmapUtils;

import component.toolkit.utils.toast.WenkuToast;

import java.io.File;

import app.share5.ShareManager;

public class SharePopupHelper {
    public boolean enabled = false;
    /**
     * Shows a non-focusable panel at offset x, y with no animation. The panel's book uses the
     * screenshot path held by ScreenShotPopupWindowUtils, while the localSharePicUrl argument goes
     * only to the feedback listener.
     */
    public void showShareWindowAt(Activity activity, View view, String localSharePicUrl,
                                  PopupWindow.OnDismissListener onDismissListener, int x, int y) {
        WenkuBook wenkuBook = new WenkuBook();
        wenkuBook.localSharePicUrl = ScreenShotPopupWindowUtils.screenShotPath;
        ShareDocView shareDocView = new ShareDocView(activity, 12, wenkuBook, true);
        shareDocView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        GuideWindow guideWindow = new GuideWindow.Builder(activity).setContentView(shareDocView)
                .setColorDrawable(new ColorDrawable())
                .setFocusable(false)
                .setTouchable(true)
                .setOutsideTouchable(false)
                .setOnDismissListener(onDismissListener)
                .showAtLocation(view, Gravity.BOTTOM, x, y);
        // The listener is attached after showAtLocation because it needs the GuideWindow instance
        // that call returns.
        shareDocView.setmDocListClickListener(new ScreenShotFeedbackListener(this,localSharePicUrl,activity,guideWindow));
    }



    /**
     * 展示分享列表
     */
    public void showShareMenu(Activity activity, View view, String localSharePicUrl, int docShowType, PopupWindow.OnDismissListener onDismissListener) {
        // Unlike showShareWindowAt, the window is focusable, animated and placed at zero offset,
        // and any item click simply closes it.
        WenkuBook wenkuBook = new WenkuBook();
        wenkuBook.localSharePicUrl = localSharePicUrl;
        ShareDocView shareDocView = new ShareDocView(activity, docShowType, wenkuBook);
        shareDocView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        GuideWindow guideWindow = new GuideWindow.Builder(activity).setContentView(shareDocView)
                .setColorDrawable(new ColorDrawable())
                .setFocusable(true)
                .setTouchable(true)
                .setOutsideTouchable(false)
                .setOnDismissListener(onDismissListener)
                .setAnimationStyle(R.style.Reader_Popup_Menu)
                .showAtLocation(view, Gravity.BOTTOM, 0, 0);
        shareDocView.setmDocListClickListener(new ShareDismissListener(this,guideWindow));
    }

    /**
     * Adds savePicPath to the book and uses a transparent background. The button callback writes
     * the view to the picture path. List clicks go to ShareItemClickListener, which gets
     * docShowType to pick the statistics event.
     */
    public void showSharePicMenu(Activity activity, View view, String localSharePicUrl, String savePicPath, int docShowType, PopupWindow.OnDismissListener onDismissListener) {
        WenkuBook wenkuBook = new WenkuBook();
        wenkuBook.localSharePicUrl = localSharePicUrl;
        wenkuBook.mSavePicPath = savePicPath;
        ShareDocView shareDocView = new ShareDocView(activity, docShowType, wenkuBook);
        shareDocView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        GuideWindow guideWindow = new GuideWindow.Builder(activity).setContentView(shareDocView)
                .setTransparentBackground(true)
                .setOnDismissListener(onDismissListener)
                .setAnimationStyle(R.style.Reader_Popup_Menu)
                .showAtLocation(view, Gravity.BOTTOM, 0, 0);
        shareDocView.setBtnListener(new SaveImageListener(this,view,localSharePicUrl));
        shareDocView.setmDocListClickListener(new ShareItemClickListener(this,activity, view, localSharePicUrl, savePicPath, docShowType, guideWindow));
    }

    /**
     * Embeds the share view directly in the layout rather than in a popup. It is added only when
     * view is a ConstraintLayout; otherwise the new view is dropped and nothing appears. No
     * listeners are attached.
     */
    public void addShareDocView(Activity activity, View view, String localSharePicUrl, int docShowType) {
        WenkuBook wenkuBook = new WenkuBook();
        wenkuBook.localSharePicUrl = localSharePicUrl;
        ShareDocView shareDocView = new ShareDocView(activity, docShowType, wenkuBook, false);
        if (view instanceof ConstraintLayout) {
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            // Constraining the bottom to PARENT_ID pins the full-width view to the bottom edge of
            // the layout.
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            ((ConstraintLayout) view).
                    addView(shareDocView, layoutParams);
        }
    }

    public void showBlankShareWindow(Activity activity, View view, String localSharePicUrl,
                                     PopupWindow.OnDismissListener onDismissListener, int x, int y) {
    }


    /**
     * Uses the same window setup as showShareMenu, but item clicks go to
     * ShareWindowDismissListener. A ShareStateListener tied to the activity is registered with
     * ShareManager so share results reach that activity.
     */
    public void showShareMenuWithCallback(Activity activity, View view, String localSharePicUrl,
                                          PopupWindow.OnDismissListener onDismissListener, int docShowType) {
        WenkuBook wenkuBook = new WenkuBook();
        wenkuBook.localSharePicUrl = localSharePicUrl;
        ShareDocView shareDocView = new ShareDocView(activity, docShowType, wenkuBook);
        shareDocView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        GuideWindow guideWindow = new GuideWindow.Builder(activity).setContentView(shareDocView)
                .setColorDrawable(new ColorDrawable())
                .setFocusable(true)
                .setTouchable(true)
                .setOutsideTouchable(false)
                .setOnDismissListener(onDismissListener)
                .setAnimationStyle(R.style.Reader_Popup_Menu)
                .showAtLocation(view, Gravity.BOTTOM, 0, 0);
        shareDocView.setmDocListClickListener(new ShareWindowDismissListener(this,guideWindow));
        ShareManager.getInstance().setCallback(new ShareStateListener(this,activity));
    }


    /**
     * 展示分享隐藏列表
     */
    public void showHiddenShareMenu(Activity activity, View view, String localSharePicUrl,
                                    PopupWindow.OnDismissListener onDismissListener, int x, int y) {
        // Uses the fixed type code 6 and marks the view hidden before it is shown, then places the
        // window at offset x, y.
        WenkuBook wenkuBook = new WenkuBook();
        wenkuBook.localSharePicUrl = localSharePicUrl;
        ShareDocView shareDocView = new ShareDocView(activity, 6, wenkuBook);
        shareDocView.setIsHide(true);
        shareDocView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        GuideWindow guideWindow = new GuideWindow.Builder(activity).setContentView(shareDocView)
                .setColorDrawable(new ColorDrawable())
                .setFocusable(true)
                .setTouchable(true)
                .setOutsideTouchable(false)
                .setOnDismissListener(onDismissListener)
                .setAnimationStyle(R.style.Reader_Popup_Menu)
                .showAtLocation(view, Gravity.BOTTOM, x, y);
        shareDocView.setmDocListClickListener(new HiddenShareDismissListener(this,guideWindow));
    }

    /**
     * Static entry point used by ShareItemClickListener. It only forwards to saveImageToAlbum on
     * the given helper, so helper must be non-null.
     */
    public static void saveImage(SharePopupHelper helper, Activity ct, View currentView, String localSharePicUrl, String savePicPath) {
        helper.saveImageToAlbum(ct, currentView, localSharePicUrl, savePicPath);
    }

    public final void saveImageToAlbum(Activity ct, View currentView, String localSharePicUrl, String savePicPath) {
        // 保存原图到相册
        BitmapUtils.saveViewWithOptions(currentView, localSharePicUrl, 100, true, false);
        // The copy reads from the same path that saveViewWithOptions was just given and writes it
        // to savePicPath.
        FileUtil.copyFileToPath(new File(localSharePicUrl), savePicPath);
        ct.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + savePicPath)));
        WenkuToast.show("图片已保存至相册");
    }

}
