/*
 * Lets the user write a text post and attach pictures, then publishes it through PublishPresenter.
 * getExtraData reads the moment type, text, image source and limits from the launching intent.
 * initViews then lays out either a nine-slot picture grid (type 0) or a single cover image (other
 * types), and for some types starts compressing the cover at once. Pictures are compressed on
 * CompressThreadPool, uploaded on MediaThreadPool, and finally submitted by submitMoment. The
 * compressing, uploading, publishing and publishPending flags coordinate this with the callback
 * objects built around this activity, which reach its state through the static accessors at the
 * end.
 */
package com.baidu.cpgc.tab.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.view.widget.CommonAlertDialog;
import com.baidu.chengpian.base.view.widget.CpBottomListDialog;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.videoshare.view.widget.RoundCoverImageView;
import com.baidu.chengpian.uniformcomponent.configuration.ReaderSettings;
import com.baidu.chengpian.uniformcomponent.media.CpLocalMedia;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseActivity;
import com.baidu.chengpian.uniformcomponent.ui.widget.CpCommonLoadingDialog;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.FileUtil;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.utils.PermissionUtils2;
import com.baidu.cpgc.R;
import com.baidu.cpgc.bean.PublishImageBean;
import com.baidu.cpgc.tab.adapter.PublishPicAdapter;
import com.baidu.cpgc.tab.view.PublishGestureLayout;

import app.account.ServiceRegistry;
import app.config3.ApiConfig;
import app.image.ImageLoader2;
import app.permission.PermissionRequest2;
import app.publish.PublishPresenter;
import app.util4.IntentHelper2;

import component.toolkit.utils.App;
import component.toolkit.utils.IntentUtils;
import component.toolkit.utils.NetworkUtils;
import component.toolkit.utils.ScreenUtils;
import component.toolkit.utils.toast.WenkuToast;

import app.util5.TaskExecutor2;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import publish2.CompressThreadPool;
import publish2.ImageCompressRunnable;
import publish2.ImageCompressTask;
import publish2.MediaThreadPool;
import publish2.PublishUtils;

import stats2.ProtocolManager;
import stats2.ResultCallback;

/**
 * 发布页  图片+文案 的组合页
 */
public class PublishActivity extends BaseActivity implements View.OnClickListener {
    public ImageView backButton;  //返回按钮
    public TextView publishButton;  //发布按钮
    public PublishGestureLayout gestureLayout;
    /**
     * Filled by addMedia and capped at nine entries. Each item's compress path and upload URL show
     * how far it has got: isAllCompressed, isAllUploaded, compressMedia and uploadPendingMedia all
     * read those fields.
     */
    public ArrayList<CpLocalMedia> selectedMedia = new ArrayList<>(); //选中的图片列表
    public String initialContent; //初始文案
    public String docId = "";  //文档ID
    /**
     * Replaced by the "maxInput" intent extra. Text longer than this after trimming disables
     * publishing.
     */
    public int maxInputLength = 300; //最大可输入字数
    public EditText contentEditText;
    public TextView inputCountView; //输入字数/限制字数
    public RecyclerView pictureList; //图片列表
    public PublishPicAdapter pictureAdapter;
    public ImageView playIcon;
    public RoundCoverImageView coverImage;//封面图
    public ConstraintLayout imagePart;
    public PictureBindListener pictureBindListener;
    public CpCommonLoadingDialog loadingDialog;
    /**
     * Set to true just before a compression task is submitted. It is cleared from outside through
     * setCompressing.
     */
    public boolean compressing = false; //是否正在压缩图片中
    public boolean uploading = false; //是否正在上传图片中
    public boolean publishing = false; //是否正在发布中
    /**
     * Set when the publish button is tapped while compression or upload is still running.
     * submitMomentIfReady then submits even when its publishNow argument is false.
     */
    public boolean publishPending = false;//是否等压缩和上传完成后执行发布动作
    public CpBottomListDialog pickerDialog;
    /**
     * Request code passed to startLogin when publishing is tapped while logged out.
     */
    public static final int REQ_CODE_PUBLISH_LOGIN = 0x188; //打开登陆页面 去 发布

    /**
     * Chooses the layout and the publish path. 0 is the picture grid, 2 and 6 show a
     * centre-cropped cover with a play icon, 3, 5 and 7 show a still cover, and 4 shows a
     * fit-centre cover with wrap-content height.
     */
    public int momentType = 0; //当前发布动态的类型
    public String imageUrl; //图片
    public String localImagePath; //本地图片全路径
    public String materialList;//随发布一起提交的素材信息
    /**
     * Set through setCoverWidth and setCoverHeight, and sent as the single picture's size in
     * submitMoment.
     */
    public int coverWidth;   //单图模式，对应的宽和高
    public int coverHeight;
    /**
     * Once set, compressCover returns it directly instead of compressing again.
     */
    public String compressedCoverPath; //单图模式，压缩后的封面图片
    /**
     * Once set, uploadCoverImage reports it as success without uploading again.
     */
    public String pictureUploadedUrl; //单图模式，上传的图片url
    public PublishPresenter publishService;
    public CommonAlertDialog exitDialog; //退出确认对话框
    public String playUrl;
    /**
     * Appended to the cover-tap deep link for types 2 and 6.
     */
    public int mIsSuplanscape = 0;
    /**
     * Stays 0 unless the intent carries "skId". It is forwarded unchanged to publish.
     */
    public int skId;
    /**
     * Progress counters for the current batch. compressMedia and uploadPendingMedia reset them to
     * zero at the start of each batch.
     */
    public int compressTotal = 0;
    public int compressDone = 0;
    public int uploadTotal = 0;
    public int uploadDone = 0;

    public static final String FROM_TAG = "from_publish_page";
    public static final int REQUEST_CODE_TAKE_PHOTO = 0x457;
    public static final int REQUEST_CODE_PICTURE_SELECT = 0x458;
    public static final int CAMERA_PERMISSION_REQUEST_CODE = 0x3E9;
    public static final int GALLERY_PERMISSION_REQUEST_CODE = 0x3EA;

    /**
     * All three directories sit under ReaderSettings.appDir. createPhotoFile creates the photo
     * directory on demand.
     */
    public static final String TAKE_PHOTO_DIR = ReaderSettings.appDir + File.separator
            + "photograph";//拍照获取图片的文件路径
    public static final String COMPRESS_PHOTO_DIR = ReaderSettings.appDir + File.separator
            + "compress"; //压缩图片的文件路径
    public static final String UPLOAD_PHOTO_DIR = ReaderSettings.appDir + File.separator
            + "publishUpload"; //上传图片的文件路径

    /**
     * Points at the file the camera is asked to write to. It is read back in onActivityResult and
     * kept in the saved instance state, so it survives the activity being recreated while the
     * camera app is in front.
     */
    public String photoPath; //拍照时图片的保存路径

    /**
     * Lets the adapter delegate loading one picture into its image view.
     */
    public interface PictureBindListener {
        void onBindPicture(ImageView uploadImg, CpLocalMedia path);
    }

    //设置拍摄图片绑定逻辑
    public void setOnBindPictureView() {
        // The adapter only gets the listener if it already exists. In type 0, initViews creates
        // the adapter before calling this method.
        pictureBindListener = new PictureLoader(this);
        if (pictureAdapter != null) {
            pictureAdapter.setOnBindPictureView(pictureBindListener);
        }
    }

    @Override
    public void getExtraData(Intent extra) {
        // A missing "momentType" extra gives 0, the multi-picture grid.
        momentType = extra.getIntExtra("momentType", 0);
        imageUrl = extra.getStringExtra("imageUrl");
        localImagePath = extra.getStringExtra("imagePath");
        initialContent = extra.getStringExtra("content");
        docId = extra.getStringExtra("docId");
        playUrl = extra.getStringExtra("playUrl");
        mIsSuplanscape = extra.getIntExtra("isSuplanscape", 0);
        maxInputLength = extra.getIntExtra("maxInput", 300);
        materialList = extra.getStringExtra("materialList");
        // Checking hasExtra keeps skId unchanged when the extra is absent, rather than writing 0
        // over it.
        if (extra.hasExtra("skId")) {
            skId = extra.getIntExtra("skId", 0);
        }
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_publish;
    }

    @Override
    public void initViews() {
        backButton = findViewById(R.id.backbutton);
        backButton.setOnClickListener(this);
        publishButton = findViewById(R.id.publish_btn);
        publishButton.setOnClickListener(this);
        gestureLayout = findViewById(R.id.ll_root);
        // The gesture layout spans the whole page; its listener is the activity's keyboard gesture
        // helper.
        gestureLayout.setListener(new PublishActivity$KeyboardGestureListener(this));
        contentEditText = findViewById(R.id.publish_edittext);
        contentEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Returning false lets the EditText still handle the touch itself, such as moving
                // the cursor, after the keyboard is requested.
                showKeyboard();
                return false;
            }
        });
        pictureList = findViewById(R.id.rv_picture);
        pictureList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Only type 0 shows the grid, so only there does dragging the picture list hide
                // the keyboard.
                if (momentType == 0) {
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        hideKeyboard();
                    }
                }
            }
        });
        contentEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Runs on every edit, so the button style and the counter always follow the
                // current text.
                updatePublishButton();
                updateInputCount();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        inputCountView = findViewById(R.id.input_count);
        if (!TextUtils.isEmpty(initialContent)) {
            // setText triggers the watcher added above. The cursor is then moved to the end of the
            // prefilled text.
            contentEditText.setText(initialContent);
            contentEditText.setSelection(initialContent.length());
        }
        /*限制输入框的最大高度*/
        contentEditText.setMaxHeight(calcMaxInputHeight());
        imagePart = findViewById(R.id.image_part);
        coverImage = findViewById(R.id.image_cover);
        ConstraintLayout.LayoutParams params =
                (ConstraintLayout.LayoutParams) coverImage.getLayoutParams();
        // Default cover size: width is three fifths of the screen and height follows a 9:16 ratio.
        // For example, a 1080 px wide screen gives 648 × 1152.
        params.width = 3 * ScreenUtils.getScreenWidth(this) / 5;
        //封面默认宽高比 9:16
        params.height = (int) (params.width * 16f / 9f);
        coverImage.setLayoutParams(params);
        coverImage.setOnClickListener(this);
        playIcon = findViewById(R.id.play_icon);
        if (momentType == 0) {
            pictureList.setVisibility(View.VISIBLE);
            imagePart.setVisibility(View.GONE);
            GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
            pictureList.setLayoutManager(layoutManager);
            pictureList.setBackgroundResource(com.baidu.chengpian.uniformcomponent.R.color.color_ffffff);
            // The adapter gets this activity both as its context and as its click listener, with
            // nine as the slot count. It dispatches taps back to onClick with the position in the
            // view tag.
            pictureAdapter = new PublishPicAdapter(this, 9, this);
            pictureList.setAdapter(pictureAdapter);
            setOnBindPictureView();
            refreshPictureAdapter();
        } else if (3 == momentType || 5 == momentType
                || 7 == momentType) {
            pictureList.setVisibility(View.GONE);
            imagePart.setVisibility(View.VISIBLE);
            playIcon.setVisibility(View.GONE);
        } else if (2 == momentType ||
                6 == momentType) {
            pictureList.setVisibility(View.GONE);
            imagePart.setVisibility(View.VISIBLE);
            playIcon.setVisibility(View.VISIBLE);
            coverImage.setCenterCrop(true);
        } else if (4 == momentType) {
            pictureList.setVisibility(View.GONE);
            imagePart.setVisibility(View.VISIBLE);
            playIcon.setVisibility(View.GONE);
            coverImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
            params = (ConstraintLayout.LayoutParams) coverImage.getLayoutParams();
            params.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
            coverImage.setLayoutParams(params);
        }
        // A remote imageUrl takes precedence over localImagePath. Only one of the two is used as
        // the cover source.
        if (!TextUtils.isEmpty(imageUrl)) {
            LogUtils2.debug("PublishActivity", "开始加载图片-->" + imageUrl);
            if (2 == momentType ||
                    6 == momentType) {
                // Types 2 and 6 load through a custom target bound to the cover view; 5 and 7 use
                // a target that also takes the image's aspect ratio into account.
                ImageLoader2.getInstance().loadIntoTarget(this, imageUrl,
                        new PublishActivity$CoverImageTarget(this, coverImage));
            } else if (4 == momentType) {
                ImageLoader2.getInstance().loadUrlSimple(this, imageUrl, coverImage);
                // Type 4 starts compressing the cover right away with publishAfterPrepare false,
                // so the work is done before the user taps publish. Types 2, 3, 5, 6 and 7 with a
                // remote URL start no compression here.
                prepareCover(false, null);
            } else if (5 == momentType
                    || 7 == momentType) {
                ImageLoader2.getInstance().loadIntoTarget(this, imageUrl,
                        new PublishActivity$CoverRatioImageTarget(this, coverImage));
            }
        } else if (!TextUtils.isEmpty(localImagePath)) {
            //根据图片宽高比例调整封面控件的宽高
            if (3 == momentType) {
                // Sizes the cover from the image's aspect ratio on a 1242-wide base. On a 1242 px
                // screen, normal is 698 and max is 931. A 600×1000 image (ratio 0.6) is clamped to
                // 698×931. A 1000×1000 image gives 698×698. A 2000×1000 image (ratio 2) uses the
                // wider 931 and height 465.
                int[] size = PublishUtils.getImageSize(localImagePath);
                int w = size[0]; //图片宽
                int h = size[1]; //图片高
                int normalSizeWidth = ScreenUtils.getScreenWidth(PublishActivity.this) * 698 / 1242;
                int maxSizeWidth = ScreenUtils.getScreenWidth(PublishActivity.this) * 931 / 1242;
                float rate = (float) w / h;
                params = (ConstraintLayout.LayoutParams) coverImage.getLayoutParams();
                if (rate <= 0.7497315F) {
                    params.width = normalSizeWidth;
                    params.height = (int) (normalSizeWidth / 0.7497315F);
                } else if (rate <= 1.3338109F) {
                    params.width = normalSizeWidth;
                    params.height = (int) (normalSizeWidth / rate);
                } else {
                    params.width = maxSizeWidth;
                    params.height = (int) (maxSizeWidth / rate);
                }
                coverImage.setLayoutParams(params);
            }
            // A local path is shown through a file URI and then compressed in the background, like
            // type 4.
            coverImage.setImageURI(Uri.parse("file://" + localImagePath));
            prepareCover(false, null);
        }
        publishService = new PublishPresenter();
        updateInputCount();
        updatePublishButton();
        // The keyboard is raised after a 500 ms delay rather than immediately while the layout is
        // still being built.
        TaskExecutor2.postDelayed(new Runnable() {
            @Override
            public void run() {
                showKeyboard(); //弹出键盘
            }
        }, 500L);
        // Reports the page view with the type-to-source mapping from getMomentSourceCode.
        String momentTypeSource = getMomentSourceCode();
        BdStatisticsService.getInstance().sendEvent("10130",
                "source", momentTypeSource);
    }

    /**
     * Space left for the text box once the image area, status bar and 142 dp of other chrome are
     * taken away, capped at 300 dp. (width − 68 dp) / 3 * 3 rounds down to a multiple of three.
     * For example, at 1 px per dp, a 1080×1920 screen with a 60 px status bar gives 1011 + 142 =
     * 1153, and 1920 − 1153 − 60 = 707, so the result is 300.
     */
    public final int calcMaxInputHeight() {
        int screenHeight = ScreenUtils.getScreenHeight();
        int imageAreaHeight = (ScreenUtils.getScreenWidth(PublishActivity.this) -
                DeviceUtils2.dpToPx(PublishActivity.this, 68f)) / 3 * 3 +
                DeviceUtils2.dpToPx(PublishActivity.this, 142f);
        int maxHeight = screenHeight - imageAreaHeight - ScreenUtils.getStatusHeight();
        maxHeight = Math.min(maxHeight, DeviceUtils2.dpToPx(PublishActivity.this, 300f));
        return maxHeight;
    }

    //刷新图片列表
    public final void refreshPictureAdapter() {
        pictureAdapter.setData(selectedMedia);
    }

    //刷新发布按钮的可用样式
    public final void updatePublishButton() {
        // canPublish only looks at the text. Attached pictures do not affect the button style.
        if (canPublish()) {
            publishButton.setBackgroundResource(R.drawable.bg_publish_enable);
        } else {
            publishButton.setBackgroundResource(R.drawable.bg_publish_disable);
        }
    }

    //刷新已输入字数 : 超出上限时已输入字数显示成红色
    public final void updateInputCount() {
        // The counter uses the untrimmed length, while isContentOverLimit trims. Trailing spaces
        // can therefore turn the counter red without blocking publishing.
        String text = contentEditText.getText().toString();
        String currentCount = String.valueOf(text.length());
        String maxCount = String.valueOf(maxInputLength);
        String content = currentCount + "/" + maxCount;
        if (text.length() <= maxInputLength) {
            inputCountView.setText(content);
        } else {
            // Only the typed-count part is coloured. For "305/300", the span covers characters 0
            // to 3, the "305".
            SpannableString spannableString = new SpannableString(content);
            ForegroundColorSpan coloredText = new ForegroundColorSpan(getResources()
                    .getColor(com.baidu.chengpian.uniformcomponent.R.color.red_point_color));
            spannableString.setSpan(coloredText, 0, currentCount.length(),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            inputCountView.setText(spannableString);
        }
    }

    public final void prepareMedia(boolean publishAfterPrepare, ResultCallback callback) {
        // Wraps the caller's callback so the result can decide whether to go on to publish.
        compressMedia(new PublishActivity$MediaPrepareCallback(this, publishAfterPrepare, callback));
    }

    public final void prepareCover(boolean publishAfterPrepare, ResultCallback callback) {
        // Same pattern for the single cover: compress, then hand the result and the
        // publishAfterPrepare flag to CoverReadyCallback.
        compressCover(new PublishActivity$CoverReadyCallback(this, publishAfterPrepare, callback));
    }

    // 压缩图片
    public final void compressMedia(ResultCallback callback) {
        // Only items without a compress path are queued, so calling this again skips pictures
        // already compressed.
        ArrayList<CpLocalMedia> copyMediaList = new ArrayList<>();
        for (CpLocalMedia media : selectedMedia) {
            if (media != null && TextUtils.isEmpty(media.getCompressPath())) {
                copyMediaList.add(media);
            }
        }
        // Nothing left to do reports success at once. With a null callback there is no early
        // return: the counters reset to zero and no task starts.
        if (copyMediaList.size() == 0) {
            if (callback != null) {
                callback.onSuccess(1, "");
                return;
            }
        }
        // compressTotal and compressDone track one batch. Each submitted task is given a
        // CompressCallback bound to its own media item.
        compressTotal = copyMediaList.size();
        compressDone = 0;
        for (CpLocalMedia media : copyMediaList) {
            if (media != null) {
                // The flag is raised before the task is queued, so a publish tap in between is
                // treated as pending.
                compressing = true;
                CompressThreadPool.execute(new ImageCompressTask(media,
                        new CompressCallback(this, media, callback)));
            } else {
                if (callback != null) {
                    callback.onError(-1, "有压缩对象为空");
                }
                return;
            }
        }
    }

    // 压缩图片
    public final void compressCover(ResultCallback callback) {
        // compressedCoverPath acts as the cache. A second call after success returns that path
        // without new work.
        if (!TextUtils.isEmpty(compressedCoverPath)) {
            //已经压缩过，不需要再压缩
            if (callback != null) {
                callback.onSuccess(1, compressedCoverPath);
            }
            return;
        }
        String compressPath = "";
        if (!TextUtils.isEmpty(imageUrl)) {
            // For a remote cover, only the image loader's cached file can be compressed. If that
            // file is not on disk yet, compressPath stays empty and the error path below is taken.
            File imageFile = IntentHelper2.getCachedImageFile(App.getInstance().app, imageUrl);
            if (imageFile != null && imageFile.exists()) {
                compressPath = imageFile.getAbsolutePath();
            }
        } else if (!TextUtils.isEmpty(localImagePath)) {
            compressPath = localImagePath;
        }
        if (TextUtils.isEmpty(compressPath)) {
            if (callback != null) {
                callback.onError(-1, "有压缩对象为空");
            }
            return;
        }
        compressing = true;
        // CompressAndSizeCallback receives the compressed result and passes it on to the caller's
        // callback.
        CompressThreadPool.execute(new ImageCompressTask(compressPath,
                new CompressAndSizeCallback(this, callback)));
    }

    public void gotoCamera() {
        // The camera opens only through TakePhotoCallback once the CAMERA permission is granted; a
        // rationale may be shown first.
        PermissionRequest2.create().withRequestCode(CAMERA_PERMISSION_REQUEST_CODE)
                .setRationaleEnabled(true)
                .withPermissions(Manifest.permission.CAMERA)
                .withListener(new TakePhotoCallback(this))
                .startWithActivity(PublishActivity.this, Manifest.permission.CAMERA);
    }

    public void pureOpenCamera(Uri uri) {
        try {
            PackageManager pm = getPackageManager();
            // When the package manager is missing or reports no camera, nothing is started and no
            // message is shown. Only an exception while launching produces the toast.
            if (pm != null && pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
                Intent imageCaptureIntent = IntentUtils.getCaptureIntent(uri);
                startActivityForResult(imageCaptureIntent, REQUEST_CODE_TAKE_PHOTO);
            }
        } catch (Throwable ex) {
            WenkuToast.showShort(PublishActivity.this,
                    "很抱歉，系统相机异常");
        }
    }

    /**
     * Any existing file at the generated path is deleted first so createNewFile starts empty. Null
     * is returned when the file cannot be created, including when an exception is swallowed.
     */
    public final File createPhotoFile() {
        FileUtil.createDirectoryIfAbsent(TAKE_PHOTO_DIR);
        String photoPath = buildPhotoFilePath();
        File photoFile = new File(photoPath);
        if (photoFile.exists()) {
            photoFile.delete();
        }
        try {
            if (photoFile.createNewFile()) {
                return photoFile;
            }
        } catch (Exception e) {
        }
        return null;
    }

    public final String buildPhotoFilePath() {
        // The millisecond timestamp makes each photo name distinct, for example
        // chengpian_<millis>.jpg.
        return TAKE_PHOTO_DIR + File.separator + "chengpian_" + System.currentTimeMillis() + ".jpg";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_TAKE_PHOTO) {
            if (resultCode == RESULT_OK) {
                CpLocalMedia media = new CpLocalMedia();
                // Relies on photoPath still pointing at the file handed to the camera;
                // onRestoreInstanceState brings it back if the activity was recreated.
                int[] size = PublishUtils.getImageSize(photoPath);
                media.setPath(photoPath);
                media.setWidth(size[0]);
                media.setHeight(size[1]);
                // A mutable ArrayList is needed because addMedia removes items from the list it
                // receives.
                ArrayList<CpLocalMedia> images = new ArrayList<>(Arrays.asList(new CpLocalMedia[]{media}));
                addMedia(images);
                prepareMedia(false, null);
            }
        } else if (requestCode == REQUEST_CODE_PICTURE_SELECT) {
            if (resultCode == RESULT_OK) {
                // The picker returns its chosen media as a parcelable list under "data".
                ArrayList<CpLocalMedia> images = data.getParcelableArrayListExtra("data");
                addMedia(images);
                prepareMedia(false, null);
            }
        }
    }

    /**
     * 收到新入图片后加入待上传列表
     */
    public final void addMedia(ArrayList<CpLocalMedia> media) {
        // A null or empty argument returns before the grid is refreshed.
        if (media == null || media.size() == 0) { //没有有效的图片对象则直接返回
            return;
        }
        if (selectedMedia == null) {
            selectedMedia = new ArrayList<>();
        }
        // 控制选择图片数量，最多可选九张
        while (media.size() > 0 && selectedMedia.size() < 9) {
            selectedMedia.add(media.get(0));
            media.remove(0);
        }
        refreshPictureAdapter();
    }

    /**
     * 从相册选择图片
     */
    public final void pickImages() {
        // Storage permissions come from PermissionUtils2. PhotoPickerCallback runs once they are
        // resolved.
        PermissionRequest2.create().withRequestCode(GALLERY_PERMISSION_REQUEST_CODE)
                .setRationaleEnabled(true)
                .withPermissions(PermissionUtils2.getStoragePermissions())
                .withListener(new PhotoPickerCallback(this))
                .startWithActivity(this, PermissionUtils2.getStoragePermissions());
    }

    /*
     * 图片是否都已经压缩完成
     */
    public final boolean isAllCompressed() {
        // Returns true for an empty list. A null entry counts as not compressed.
        for (CpLocalMedia item : selectedMedia) {
            if (item == null || TextUtils.isEmpty(item.getCompressPath())) {
                return false;
            }
        }
        return true;
    }

    /*
     * 图片是否都已经有上传后的地址了
     */
    public final boolean isAllUploaded() {
        // Returns true for an empty list. A null entry counts as not uploaded.
        for (CpLocalMedia item : selectedMedia) {
            if (item == null || TextUtils.isEmpty(item.getUploadUrl())) {
                return false;
            }
        }
        return true;
    }

    private void showPicturePicker() {
        // Returning early while the dialog is showing prevents a second sheet from stacking on a
        // repeated tap.
        if (pickerDialog != null && pickerDialog.isShowing()) {
            return;
        }
        ArrayList<String> itemList = new ArrayList<>();
        itemList.add("拍照");
        itemList.add("从手机相册选择");
        pickerDialog = new CpBottomListDialog(this);
        // Entry order is "take photo" then "choose from album". PickerClickListener handles the
        // choice.
        pickerDialog.setItems(itemList, new PickerClickListener(this));
        pickerDialog.show();
    }

    public final void showKeyboard() {
        // Focus is requested first so the keyboard attaches to the text box.
        contentEditText.requestFocus();
        PublishUtils.showKeyboard(this, contentEditText);
    }

    public final void hideKeyboard() {
        PublishUtils.hideKeyboard(this, contentEditText);
    }

    /**
     * Whitespace-only text counts as empty. Before the view exists, the method returns false.
     */
    public final boolean isContentEmpty() {
        if (contentEditText != null) {
            String text = contentEditText.getText().toString();
            text = text.trim();
            return text.length() == 0;
        }
        return false;
    }

    public final boolean isContentOverLimit() {
        if (contentEditText != null) {
            String text = contentEditText.getText().toString().trim();
            return text.length() > maxInputLength;
        }
        return false;
    }

    /**
     * Needs non-blank text within the limit. Pictures are neither required nor checked here.
     */
    public final boolean canPublish() {
        return !isContentEmpty() && !isContentOverLimit();
    }

    /**
     * Null items and blank paths are skipped. The list index can then differ from selectedMedia's
     * index if such items exist.
     */
    private List<String> getMediaPaths() {
        List<String> allData = new ArrayList<>();
        if (selectedMedia != null) {
            for (CpLocalMedia inData : selectedMedia) {
                if (inData != null) {
                    String filePath = inData.getPath();
                    if (!TextUtils.isEmpty(filePath)) {
                        allData.add(inData.getPath());
                    }
                }
            }
        }
        return allData;
    }

    /*
     * 删除指定位置的图片
     */
    public final void removeMedia(int index) {
        // Out-of-range positions, such as a stale tag, are ignored.
        if (index >= 0 && index < selectedMedia.size()) {
            selectedMedia.remove(index);
            refreshPictureAdapter();
        }
    }

    @Override
    public void onClick(View view) {
        // One 500 ms throttle covers every click handled here, so a tap on one control can swallow
        // a quick tap on another.
        if (ClickUtils3.isWithinIntervalA(500L) == true) {
            return; //500毫秒内的重复点击不处理
        }
        int id = view.getId();
        if (id == R.id.backbutton) {
            BdStatisticsService.getInstance().sendEvent("10131",
                    "act_id", "10131", "momentType", momentType);
            // Types 2 to 6 always ask before leaving. Type 0, type 7 and unknown types only ask
            // when there is text or a picture.
            if (2 == momentType || 3 == momentType
                    || 4 == momentType || 5 == momentType
                    || 6 == momentType) {
                //这些类型都有确认弹窗
                showExitDialog();
            } else {
                if (isContentEmpty() && (selectedMedia == null || selectedMedia.size() <= 0)) {
                    //没任何需要确认的内容则直接退出
                    finish();
                } else {
                    showExitDialog();
                }
            }
        } else if (id == R.id.iv_picture) {//预览 点击图片的预览按钮
            if (pictureAdapter == null) {
                return;
            }
            // The adapter stores the item position in the view tag. Positions at or beyond the
            // adapter's count are ignored.
            if (view.getTag() != null && view.getTag() instanceof Integer) {
                int index = (Integer) view.getTag();
                if (index >= pictureAdapter.getItemCount()) {
                    return;
                }
                PublishUtils.openPreview(this, getMediaPaths(), index,
                        true, false);
            }
        } else if (id == R.id.add_image_part) {
            PublishUtils.hideKeyboard(PublishActivity.this, contentEditText);
            showPicturePicker();
            BdStatisticsService.getInstance().trackAction("10133");
        } else if (id == R.id.image_delete_part) {
            if (view.getTag() != null && view.getTag() instanceof Integer) {
                int position = (Integer) view.getTag();
                removeMedia(position);
            }
        } else if (id == R.id.publish_btn) {
            // Checks run in order: blank text, too long, no network, already publishing, not
            // logged in. Each failing check stops with a toast or the login page.
            BdStatisticsService.getInstance().sendEvent("10132",
                    "act_id", "10132",
                    "momentType", momentType);
            if (isContentEmpty()) {
                WenkuToast.show("请输入文本内容");
                return;
            }
            if (isContentOverLimit()) {
                WenkuToast.show("超出最大字数限制，请调整文案");
                return;
            }
            if (!NetworkUtils.isNetworkAvailable()) {
                WenkuToast.show("当前无网络，请联网后尝试");
                return;
            }
            if (publishing) {
                WenkuToast.show("正在发布中");
                return;
            }
            if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
                //打开登陆页面 去 发布
                ServiceRegistry.getInstance().getShelfManager().startLogin(this,
                        REQ_CODE_PUBLISH_LOGIN);
                return;
            }
            // The loading dialog appears before the pending check, so the user sees progress while
            // waiting for background work to finish.
            showLoadingDialog();
            if (uploading || compressing) { //如果当前正在上传或者压缩中，则等完成后再发布
                publishPending = true;
                return;
            }
            // Type 0 compresses the remaining pictures first, with publishAfterPrepare true. Type
            // 2 skips preparation and submits with the current cover fields. Every other type
            // compresses the cover first, also with publishAfterPrepare true.
            if (0 == momentType) {
                //先压缩所有待处理的图片
                prepareMedia(true, null);
            } else if (2 == momentType) {
                submitMomentIfReady(true, null);
            } else if (6 == momentType) {
                prepareCover(true, null);
            } else {
                //如果有未压缩的图，先压缩
                prepareCover(true, null);
            }
        } else if (id == R.id.image_cover) {
            if (2 == momentType || 6 == momentType) {
                // Types 2 and 6 open an in-app operation link. playUrl is URL-encoded so it
                // survives as one query parameter.
                String url =
                        "bdchengpian://chengpian/operation?from=cpPublishMultiPhoto" +
                                "&type=1009" +
                                "&isSuplanscape=" + mIsSuplanscape +
                                "&playUrl=" + Uri.encode(playUrl);
                ServiceRegistry.getInstance().getShelfManager().openUrl(this, url);
                BdStatisticsService.getInstance().trackAction("10171");
            } else {
                //弹窗将图片完整地显示出来
                String filePath = null;
                // For other types the full image is previewed, preferring the remote URL over the
                // local path as in initViews.
                if (!TextUtils.isEmpty(imageUrl)) {
                    filePath = imageUrl;
                } else if (!TextUtils.isEmpty(localImagePath)) {
                    filePath = localImagePath;
                }
                if (!TextUtils.isEmpty(filePath)) {
                    ArrayList<String> allData = new ArrayList<>();
                    allData.add(filePath);
                    PublishUtils.openPreview(this, allData, 0,
                            false, true);
                }
                if (3 == momentType) {
                    BdStatisticsService.getInstance().trackAction("10175");
                }
            }
        }
    }

    public final void submitMomentIfReady(boolean publishNow, ResultCallback callback) {
        // Submits when told to publish now, or when an earlier publish tap was deferred through
        // publishPending.
        if (publishNow || publishPending) {
            submitMoment(new PublishCallback(this, callback));
        }
    }

    /*
     * 发布动态
     */
    public final void submitMoment(ResultCallback callback) {
        if (publishService == null) {
            return;
        }
        String content = contentEditText.getText().toString();
        // The flag is raised before the request, so a second publish tap gets the "in progress"
        // toast. It is cleared through setPublishing.
        publishing = true;
        ArrayList<PublishImageBean> picData = new ArrayList<>();
        if (0 == momentType) {
            // Type 0 sends one entry per non-null picture with its upload URL and original size.
            // It relies on uploads having set those URLs.
            for (CpLocalMedia item : selectedMedia) {
                if (item != null) {
                    PublishImageBean pictureInData = new PublishImageBean();
                    pictureInData.setUrl(item.getUploadUrl());
                    pictureInData.setWidth(item.getWidth());
                    pictureInData.setHeight(item.getHeight());
                    picData.add(pictureInData);
                }
            }
            publishService.publish(content, picData, momentType, docId, skId, materialList,
                    new PublishForwardCallback(this, callback));
        } else {
            // All other types send exactly one entry built from pictureUploadedUrl and the cover
            // size fields.
            PublishImageBean coverInData = new PublishImageBean();
            coverInData.setUrl(pictureUploadedUrl);
            coverInData.setWidth(coverWidth);
            coverInData.setHeight(coverHeight);
            picData.add(coverInData);
            publishService.publish(content, picData, momentType, docId, skId, materialList,
                    new PublishErrorForwardCallback(this, callback));
        }
    }

    //打开内容详情页
    public final void openContentDetail(String nid) {
        // Wraps the content detail page for nid in an in-app operation link, then closes this
        // page.
        String domain = ApiConfig.ApiEndpoints.baseUrl;
        String postfix = "naflowerv2/browse/contentdetail?nid=" + nid;
        String openUrl = domain + postfix;
        String url = "bdchengpian://chengpian/operation?type=5" +
                "&openType=1" +
                "&disableBounce=1" +
                "&isNewHades=true" +
                "&keyboard=1" +
                "&openurl=" + openUrl;
        ServiceRegistry.getInstance().getShelfManager().openUrl(this, url);
        finish();
    }

    public final void uploadCoverImage(String filePath, ResultCallback callback) {
        // A blank path fails at once. An already uploaded cover succeeds at once with the stored
        // URL, whatever path is passed.
        if (TextUtils.isEmpty(filePath)) {
            if (callback != null) {
                callback.onError(-1, "有上传对象为空");
            }
            return;
        }
        if (!TextUtils.isEmpty(pictureUploadedUrl)) { //已经上传过了
            if (callback != null) {
                callback.onSuccess(1, pictureUploadedUrl);
            }
            return;
        }
        uploading = true;
        MediaThreadPool.execute(new ImageCompressRunnable(filePath, publishService,
                new SingleUploadCallback(this, callback)));
    }

    /**
     * 处理还没有传过服务器的图片
     *
     * @param callback           全部上传成功时的回调
     * @param publishAfterFinish 全部上传完成后是否发布
     */
    public final void uploadPendingMedia(ResultCallback callback, boolean publishAfterFinish) {
        // Only items with no upload URL are queued, so retries skip pictures already uploaded.
        ArrayList<CpLocalMedia> copyMediaList = new ArrayList<>();
        for (CpLocalMedia media : selectedMedia) {
            if (media != null && TextUtils.isEmpty(media.getUploadUrl())) {
                copyMediaList.add(media);
            }
        }
        if (copyMediaList.size() == 0) {
            if (callback != null) {
                callback.onSuccess(1, "");
                return;
            }
        }
        uploadTotal = copyMediaList.size();
        uploadDone = 0;
        for (CpLocalMedia mediaIn : copyMediaList) {
            // Each queued item must already have a compressed file. At the first one without it,
            // the callback gets an error and the loop stops; tasks already queued keep running.
            if (mediaIn != null && !TextUtils.isEmpty(mediaIn.getCompressPath())) {
                uploading = true;
                MediaThreadPool.execute(new ImageCompressRunnable(mediaIn, publishService,
                        new UploadCallback(this, mediaIn, callback, true)));
            } else {
                if (callback != null) {
                    callback.onError(-1, "有上传对象为空");
                }
                break;
            }
        }
    }

    public final void showLoadingDialog() {
        // Reused while it exists. dismissLoading drops it, so the next publish builds a new
        // dialog.
        if (loadingDialog == null) {
            loadingDialog = new CpCommonLoadingDialog(this);
        }
        loadingDialog.setTip("发布中...");
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        // A new loading listener is added on every call, even when the dialog was already showing.
        loadingDialog.addLoadingListener(new PublishActivity$LoadingCallback(this));
    }

    public final void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    private void showExitDialog() {
        // Built once and reused. Only the confirm button is wired here: it dismisses the dialog
        // and closes the page.
        if (exitDialog == null) {
            exitDialog = new CommonAlertDialog(this);
            exitDialog.setCancelable(true);
            exitDialog.setTitle("还没有发布该内容，确认离开？");
            exitDialog.setButtonText("取消", "确认");
            exitDialog.setListener(new CommonAlertDialog.CommonAlertDialogListener() {
                @Override
                public void onPosButtonClick(View view) {
                    exitDialog.dismiss();
                    finish();
                }
            });
        }
        exitDialog.show();
        BdStatisticsService.getInstance().trackAction("10137");
    }

    @Override
    public void onBackPressed() {
        // Unlike the on-screen back button, this does not look at momentType. With no text and no
        // pictures it leaves directly for every type.
        if (isContentEmpty() && (selectedMedia == null || selectedMedia.size() <= 0)) {
            //没任何需要确认的内容则直接退出
            super.onBackPressed();
        } else {
            showExitDialog();
        }
    }

    @Override
    public void finish() {
        // Hides the keyboard and cancels queued compression and upload tasks on every way of
        // closing, including after publishing.
        PublishUtils.hideKeyboard(this, contentEditText);
        cancelPendingTasks();
        super.finish();
    }

    //取消已经提交的异步的任务
    public final void cancelPendingTasks() {
        // Cancellation is posted through TaskExecutor2 rather than run inline.
        TaskExecutor2.post(new Runnable() {
            @Override
            public void run() {
                CompressThreadPool.cancelAllTasks();
                MediaThreadPool.cancelAllTasks();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only photoPath is saved; the rest of the state is rebuilt from the intent.
        outState.putString("photoPath", photoPath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // A value already set is kept in preference to the saved one.
        if (photoPath == null) {
            photoPath = savedInstanceState.getString("photoPath");
        }
    }

    /**
     * Maps the moment type to the source code used in statistics. For example, type 5 gives "0"
     * and type 0 gives "6". Unknown types give an empty string.
     */
    public final String getMomentSourceCode() {
        String source = "";
        if (0 == momentType) {
            source = "6";
        } else if (2 == momentType) {
            source = "5";
        } else if (3 == momentType) {
            source = "7";
        } else if (4 == momentType) {
            source = "8";
        } else if (5 == momentType) {
            source = "0";
        } else if (6 == momentType) {
            source = "2";
        } else if (7 == momentType) {
            source = "1";
        }
        return source;
    }

    @Override
    public boolean hasBaseStatusBar() {
        return true;
    }

    /**
     * Static accessors used by the separate callback classes. getCoverUploadedUrl and
     * setCoverUploadedUrl read and write compressedCoverPath, not pictureUploadedUrl.
     */
    public static ArrayList<CpLocalMedia> getSelectedMedia(PublishActivity a) { return a.selectedMedia; }
    public static RoundCoverImageView getCoverImageView(PublishActivity a) { return a.coverImage; }
    public static String getCoverUploadedUrl(PublishActivity a) { return a.compressedCoverPath; }
    public static void setCoverUploadedUrl(PublishActivity a, String path) { a.compressedCoverPath = path; }
    public static String getPictureUploadedUrl(PublishActivity a) { return a.pictureUploadedUrl; }
    public static void setPictureUploadedUrl(PublishActivity a, String url) { a.pictureUploadedUrl = url; }
    public static String getPhotoPath(PublishActivity a) { return a.photoPath; }
    public static void setPhotoPath(PublishActivity a, String path) { a.photoPath = path; }
    public static void setCoverWidth(PublishActivity a, int width) { a.coverWidth = width; }
    public static void setCoverHeight(PublishActivity a, int height) { a.coverHeight = height; }
    public static void setCompressing(PublishActivity a, boolean value) { a.compressing = value; }
    public static void setUploading(PublishActivity a, boolean value) { a.uploading = value; }
    public static void setPublishing(PublishActivity a, boolean value) { a.publishing = value; }
    public static void setPublishPending(PublishActivity a, boolean value) { a.publishPending = value; }
    public static File createPhotoFileFor(PublishActivity a) { return a.createPhotoFile(); }
    public static void dismissLoadingFor(PublishActivity a) { a.dismissLoading(); }
    public static void hideKeyboardFor(PublishActivity a) { a.hideKeyboard(); }
    public static void showKeyboardFor(PublishActivity a) { a.showKeyboard(); }
    public static boolean isAllCompressedFor(PublishActivity a) { return a.isAllCompressed(); }
    public static boolean isAllUploadedFor(PublishActivity a) { return a.isAllUploaded(); }
    public static void openContentDetailFor(PublishActivity a, String nid) { a.openContentDetail(nid); }
    public static void pickImagesFor(PublishActivity a) { a.pickImages(); }
    public static void submitMomentIfReadyFor(PublishActivity a, boolean publishNow, ResultCallback callback) { a.submitMomentIfReady(publishNow, callback); }
    public static void updateInputCountFor(PublishActivity a) { a.updateInputCount(); }
    public static void updatePublishButtonFor(PublishActivity a) { a.updatePublishButton(); }
    public static void uploadCoverImageFor(PublishActivity a, String filePath, ResultCallback callback) { a.uploadCoverImage(filePath, callback); }
    public static void uploadPendingMediaFor(PublishActivity a, ResultCallback callback, boolean publishAfterFinish) { a.uploadPendingMedia(callback, publishAfterFinish); }
}
