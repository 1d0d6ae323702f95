/*
 * Layout that shows a remote long screenshot and lets the user save it to the gallery or share it.
 * setImageUrl stores the URL and starts a bitmap load through ScreenShotImageTarget, whose
 * placeholder visibility blocks both buttons until the image arrives. Save checks storage
 * permission, downloads to imageDir and reaches savePicToSd through SaveCallback; share downloads
 * into the emptied cache folder, and ShareCallback opens the share popup. Share results empty that
 * folder again. Every method except the constructor and the five static accessors first asks
 * MagiRain.interceptMethod and skips its body when that returns true.
 */
package com.baidu.chengpian.bdreader.menu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.chengpian.base.view.widget.WKButton;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.readermodule.R;
import com.baidu.chengpian.shareservicecomponent.listener.ShareStateCallback;
import com.baidu.chengpian.uniformcomponent.configuration.ReaderSettings;
import com.baidu.chengpian.uniformcomponent.service.PermissionsChecker;
import com.baidu.chengpian.uniformcomponent.utils.StorageUtils2;
import com.baidu.chengpian.uniformcomponent.utils.Logger;
import com.baidu.magirain.method.MagiRain;

import account.AccountManager;
import imageloader.ImageLoader;
import component.toolkit.utils.toast.WenkuToast;
import component.toolkit.utils.App;
import component.toolkit.utils.toast.WenkuToast;
import network.NetworkClient;
import state.ReaderState;
import app.share5.ShareManager;

import java.io.File;

public class ScreenShotView extends ConstraintLayout implements View.OnClickListener, ShareStateCallback {
    /**
     * Download folder for saved images, built once in the static block from
     * ReaderSettings.cacheRootDir; null when that block is intercepted.
     */
    public static final String imageDir;
    /**
     * Its visibility doubles as the loading flag: it is VISIBLE while the bitmap loads, which
     * blocks save and share in onClick.
     */
    public WKImageView placeholderImage;
    public ImageFilterView contentImage;
    /**
     * Set by setImageUrl; the display load, the save download and the share download all read it.
     */
    public String imageUrl;
    public WKButton saveButton;
    public WKButton shareButton;
    /**
     * Kept for the Activity casts in export and ShareCallback, so the view must be created with an
     * Activity context.
     */
    public Context context;

    public ScreenShotView(Context context, AttributeSet set) {
        super(context,set);
        init(context);
    }

    private void export() {
        if(MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/bdreader/menu/ScreenShotView", "export", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Without the permission only a request is made and the method returns; no download starts
        // in this call, and nothing here resumes the save after a grant.
        if(PermissionsChecker.getInstance().lacksPermissionOrAppOp("android.permission.WRITE_EXTERNAL_STORAGE", "android:write_external_storage")) {
            String[] permissionTexts = new String[2];
            permissionTexts[0] = "\u6A59\u7BC7" + "APP" + "\u5C06\u4F7F\u7528\u5B58\u50A8\u6743\u9650";
            String temp = "\u4E3A\u4E86\u6B63\u5E38\u4F7F\u7528" + "\u56FE\u7247" + "\u7684\u5BFC\u51FA\u529F\u80FD\uFF0C\u8BF7\u5141\u8BB8" + "\u6A59\u7BC7" + "APP\u4F7F\u7528\u5B58\u50A8\u6743\u9650\uFF0C\u60A8\u53EF\u4EE5\u901A\u8FC7\u7CFB\u7EDF\u201C\u8BBE\u7F6E\u201D\u8FDB\u884C\u6743\u9650\u7BA1\u7406";
            permissionTexts[1] = temp;
            // The cast throws ClassCastException if context is not an Activity.
            PermissionsChecker.getInstance().requestPermissionsDefault(((Activity)this.context), permissionTexts, "android.permission.WRITE_EXTERNAL_STORAGE");
            return;
        }
        // The fixed file name long_pic.jpg is used for every save; SaveCallback passes the
        // resulting path to savePicToSd.
        NetworkClient.getInstance().downloadFile(imageUrl, imageDir, "long_pic.jpg", false, new SaveCallback(this));
    }

    private void initData() {
        if(MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/bdreader/menu/ScreenShotView", "initData", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Loads with the app context from AccountManager, not the view's context; the target
        // writes into contentImage and toggles placeholderImage.
        ImageLoader.getInstance().loadBitmap(AccountManager.getInstance().getProvider().getAppContext(), imageUrl, new ScreenShotImageTarget(this, contentImage));
    }

    private void init(Context context) {
        if(MagiRain.interceptMethod(this, new Object[]{context}, "com/baidu/chengpian/bdreader/menu/ScreenShotView", "init", "V", "Landroid/content/Context;")) {
            MagiRain.doElseIfBody();
            return;
        }
        this.setOnLongClickListener(null);
        // Inflating with this as root attaches the layout's children here, so the findViewById
        // calls below must come after it.
        LayoutInflater.from(context).inflate(R.layout.dialog_shot_long_share, this);
        this.context = context;
        placeholderImage = findViewById(R.id.placeholder_image);
        contentImage = findViewById(R.id.content_image);
        saveButton = findViewById(R.id.save_button);
        shareButton = findViewById(R.id.share_button);
        saveButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        // A click anywhere outside the two buttons reaches the last branch of onClick and hides
        // the view.
        this.setOnClickListener(this);
        pageStatistics("7310");
    }

    private void pageStatistics(String s) {
        if(MagiRain.interceptMethod(this, new Object[]{s}, "com/baidu/chengpian/bdreader/menu/ScreenShotView", "pageStatistics", "V", "Ljava/lang/String;")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Events are dropped when no book is loaded; otherwise the id is sent both as the event
        // name and as act_id, with the book's doc id and the isXReader flag.
        if(ReaderState.bookEntity != null) {
            BdStatisticsService.getInstance().logEvent(s, "act_id", s, "doc_id", ReaderState.bookEntity.mDocID, "isXreader", ReaderState.isXReader);
        }
    }

    private void savePicToSd(String s) {
        if(MagiRain.interceptMethod(this, new Object[]{s}, "com/baidu/chengpian/bdreader/menu/ScreenShotView", "savePicTSd", "V", "Ljava/lang/String;")) {
            MagiRain.doElseIfBody();
            return;
        }
        File file = new File(s);
        Logger.debug("onActivityResult:\u4FDD\u5B58\u56FE\u7247\u81F3\u7CFB\u7EDF\u76F8\u518C" + file.exists());
        if(!file.exists()) {
            return;
        }

        Bitmap bitmap = BitmapFactory.decodeFile(s);
        try {
            // The gallery name is the current time in whole seconds, e.g. 1234567 ms gives "1234";
            // the toast and event follow only if this call does not throw, and a thrown exception
            // is only printed.
            StorageUtils2.saveBitmapToGallery(AccountManager.getInstance().getProvider().getAppContext(), String.valueOf(System.currentTimeMillis() / 1000L), bitmap);
            WenkuToast.showCenterToast("\u5DF2\u4FDD\u5B58\u81F3\u76F8\u518C");
            pageStatistics("6967");
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override  // com.baidu.chengpian.shareservicecomponent.listener.ShareStateCallback
    public void onFail() {
        if(MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/bdreader/menu/ScreenShotView", "onFail", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        // The returned path is ignored; the call is made to empty the cache folder that held the
        // shared download.
        getCachePath();
    }

    @Override  // com.baidu.chengpian.shareservicecomponent.listener.ShareStateCallback
    public void onSuccess(int type) {
        if(MagiRain.interceptMethod(this, new Object[]{type}, "com/baidu/chengpian/bdreader/menu/ScreenShotView", "onShareSuccess", "V", "I")) {
            MagiRain.doElseIfBody();
            return;
        }
        // After a successful share the view hides, which also unregisters it from ShareManager
        // through setVisibility, and then the cache folder is emptied.
        setVisibility(View.GONE);
        getCachePath();
    }

    @Override  // android.view.View$OnClickListener
    public void onClick(View view) {
        if(MagiRain.interceptMethod(this, new Object[]{view}, "com/baidu/chengpian/bdreader/menu/ScreenShotView", "onClick", "V", "Landroid/view/View;")) {
            MagiRain.doElseIfBody();
            return;
        }
        int id = view.getId();
        if(id == R.id.share_button) {
            // A VISIBLE placeholder means the bitmap has not arrived, so the share is refused with
            // a toast.
            if(placeholderImage.getVisibility() == View.VISIBLE) {
                WenkuToast.show("\u56FE\u7247\u6B63\u5728\u52A0\u8F7D\u4E2D");
                return;
            }
            NetworkClient.getInstance().downloadFile(imageUrl, ScreenShotView.getCachePath(), "long_pic.jpg", false, new ShareCallback(this));
            return;
        }
        if(id == R.id.save_button) {
            if(placeholderImage.getVisibility() == View.VISIBLE) {
                WenkuToast.show("\u56FE\u7247\u6B63\u5728\u52A0\u8F7D\u4E2D");
                return;
            }
            // Save logs its event before export, so it is counted even when the permission request
            // stops the save.
            this.pageStatistics("7312");
            this.export();
            return;
        }
        setVisibility(View.GONE);
    }

    @Override  // android.view.View
    public void onDetachedFromWindow() {
        if(MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/bdreader/menu/ScreenShotView", "onDetachedFromWindow", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        ShareManager.getInstance().clearCallback();
        super.onDetachedFromWindow();
    }

    public void setImageUrl(String imageUrl) {
        if(MagiRain.interceptMethod(this, new Object[]{imageUrl}, "com/baidu/chengpian/bdreader/menu/ScreenShotView", "setImageUrl", "V", "Ljava/lang/String;")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Set before initData, which reads the field; calling again starts a new load for the new
        // URL.
        this.imageUrl = imageUrl;
        initData();
    }

    @Override  // android.view.View
    public void setVisibility(int visibility) {
        if(MagiRain.interceptMethod(this, new Object[]{visibility}, "com/baidu/chengpian/bdreader/menu/ScreenShotView", "setVisibility", "V", "I")) {
            MagiRain.doElseIfBody();
            return;
        }
        super.setVisibility(visibility);
        // Registered only while VISIBLE; INVISIBLE or GONE unregisters it.
        if(visibility != View.VISIBLE) {
            ShareManager.getInstance().clearCallback();
            return;
        }
        ShareManager.getInstance().setCallback(((ShareStateCallback)this));
    }

    /**
     * Static accessors let ScreenShotImageTarget, SaveCallback and ShareCallback reach this view's
     * fields and private methods; they skip the MagiRain check.
     */
    public static WKImageView getPlaceholderImage(ScreenShotView view) {
        return view.placeholderImage;
    }

    public static ImageFilterView getContentImage(ScreenShotView screenShotView) {
        return screenShotView.contentImage;
    }

    public static Context getOwnerContext(ScreenShotView screenShotView) {
        return screenShotView.context;
    }

    public static void reportStatistics(ScreenShotView screenShotView, String id) {
        screenShotView.pageStatistics(id);
    }

    public static void saveFromPath(ScreenShotView screenShotView, String sdPath) {
        screenShotView.savePicToSd(sdPath);
    }

    /**
     * Deletes s recursively, and withSelf false keeps s itself. E.g. for dir holding a.jpg and
     * sub/b.jpg with withSelf false, a.jpg, b.jpg and then the emptied sub are deleted while dir
     * stays; an empty s does nothing.
     */
    public static void deleteFolderFile(String s, boolean withSelf) {
        if(MagiRain.interceptMethod(null, new Object[]{s, withSelf}, "com/baidu/chengpian/bdreader/menu/ScreenShotView", "deleteFolderFile", "V", "Ljava/lang/String;Z")) {
            MagiRain.doElseIfBody();
            return;
        }
        if(!TextUtils.isEmpty(s)) {
            try {
                File file = new File(s);
                if(file.isDirectory()) {
                    File[] files = file.listFiles();
                    for(int i = 0; i < files.length; i++) {
                        // Children always get withSelf true, so only the top call's flag can keep
                        // a directory.
                        ScreenShotView.deleteFolderFile(files[i].getAbsolutePath(), true);
                    }
                }
                // A directory is deleted only once it is empty, since File.delete fails on a
                // non-empty one.
                if(withSelf && (!file.isDirectory() || file.listFiles().length == 0)) {
                    file.delete();
                }
            }
            catch(Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Creates the image cache folder, emptying it when it already exists.
    public static String getCachePath() {
        if(MagiRain.interceptMethod(null, new Object[0], "com/baidu/chengpian/bdreader/menu/ScreenShotView", "getCachePath", "Ljava/lang/String;", "")) {
            return (String)MagiRain.doReturnElseIfBody();
        }

        // External app storage is used only when the state is "mounted"; otherwise, or when it
        // returns null, the internal cache dir is used.
        File externalFilesDir = "mounted".equals(Environment.getExternalStorageState()) ? App.getInstance().app.getExternalFilesDir(null) : null;
        if(externalFilesDir == null) {
            externalFilesDir = App.getInstance().app.getCacheDir();
        }

        if(externalFilesDir == null) {
            return null;
        }

        String cachePath = externalFilesDir.getAbsolutePath() + "/wk/image/";
        File file = new File(cachePath);
        Logger.debug("-----getCachePath---\u6587\u4EF6\u8DEF\u5F84\uFF1A" + cachePath);
        // mkdirs returns true only when it created the folder, so a fresh, empty folder is
        // returned as is.
        if(file.mkdirs()) {
            return cachePath;
        }

        // An existing folder with files is emptied but kept, since withSelf is false; e.g.
        // /files/wk/image/ holding long_pic.jpg ends up as an empty /files/wk/image/.
        if(file.listFiles().length > 0) {
            ScreenShotView.deleteFolderFile(file.getAbsolutePath(), false);
        }

        return cachePath;
    }

    static {
        if(MagiRain.interceptMethod(null, new Object[0], "com/baidu/chengpian/bdreader/menu/ScreenShotView", "<clinit>", "V", "")) {
            MagiRain.doElseIfBody();
            imageDir = null;
        } else {
            imageDir = ReaderSettings.cacheRootDir + File.separator + "image";
        }
    }
}
