/*
 * Shows a vertical list of images that the user can add to from the gallery or camera and then
 * send for text recognition, after which the result editing screen opens. Images arrive by three
 * routes. The launch intent and onNewIntent hand them to RecognitionController, which calls back
 * onDataReturn or addGalleryImage. onActivityResult handles picked and captured images; when an
 * image has a non-zero EXIF orientation, the static nested Runnable classes first correct it in
 * the background and then finish the work on the UI thread. While the list moves, the scroll and
 * touch listeners lock every visible item; when a programmatic scroll (flagged by
 * autoScrollPending) goes idle, one item is unlocked, chosen through lockModeEnabled and
 * currentPosition. Recognition disables scrolling and shows a scan overlay until
 * onRecognitionFailed or startEditActivity ends it, and both the back key and the back button go
 * through handleCancel.
 */
package com.baidu.chengpian.importmodule.ai.pic.view;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.view.widget.CommonDocDialog;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.importmodule.R;
import com.baidu.chengpian.importmodule.ai.pic.model.ImageCropBean;
import com.baidu.chengpian.importmodule.ai.pic.view.adapter.ImageCropAdapter;
import com.baidu.chengpian.uniformcomponent.service.PermissionsChecker;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseActivity;
import com.baidu.chengpian.uniformcomponent.ui.widget.NewCommonTipTwoBtnDialog;
import com.baidu.chengpian.uniformcomponent.ui.widget.ScrollableLinearLayoutManager;
import com.baidu.chengpian.uniformcomponent.utils.FileUtil;
import com.baidu.chengpian.uniformcomponent.utils.IntentUtils2;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.utils.ProcessUtils;

import component.toolkit.utils.toast.WenkuToast;

import app.account.PermissionBridge;
import app.account.ServiceRegistry;
import app.aiimport.ImportFilePaths;
import app.util5.ActivityStackManager;
import app.util5.TaskExecutor2;
import app.image3.ImageUtils2;
import app.imagecrop.RecognitionController;
import app.imagecrop.RecognitionResultManager;
import permission.AppOpsPermission;
import stats2.ProtocolManager;
import mellazo.edition.RecognitionCallback;

import java.io.File;
import java.util.List;

/**
 * 图片裁剪列表页
 * <p>
 * 功能：
 * 1. 显示需要裁剪的图片列表（支持单张或多张）
 * 2. 提供图片选择/拍照入口，支持添加新图片
 * 3. 对列表中的图片执行识别，识别完成后跳转到结果编辑页
 * 4. 滚动/触摸时锁定可见图片，滚动停止后解锁
 */
public class ImageCropActivity extends BaseActivity implements RecognitionCallback {
    /**
     * 请求码常量：相册选择图片，拍照
     */
    public static final int REQUEST_CODE_IMAGE = 1;
    /**
     * Camera results are read from the file named by cameraImageName in ImportFilePaths.aiDir, not
     * from the returned intent, because takePic passes that file as EXTRA_OUTPUT.
     */
    public static final int REQUEST_CODE_CAMERA = 2;
    /**
     * These permission request codes let onRequestPermissionsResult retry takePic for this code,
     * or selectPic for the album code, once the user has answered.
     */
    public static final int PERMISSION_REQUEST_CAMERA_CODE = 121;
    public static final int PERMISSION_REQUEST_ALBUM_CODE = 122;

    /**
     * Intent常量: 图片路径、图片位置
     */
    public static final String IMAGE_PATH = "image_path";
    /**
     * Each starter below sets just one of these extras; initViews checks whether IMAGE_PATH is
     * present to choose the boolean passed to the adapter.
     */
    public static final String IMAGE_POSITION = "image_position";

    // ======== UI 视图组件 ========
    /** 根视图 */
    public View rootView;
    /** 顶部安全区域视图（状态栏占位） */
    public LinearLayout statusBar;
    /** 标题栏高度 */
    public int titleHeight = 0;
    /** 图像裁剪列表视图，显示待处理的图片列表 */
    public RecyclerView recyclerView;
    /** 识别时的扫描背景视图 */
    public WKImageView scanBackground;
    /** 扫描背景的动画 */
    public Animation scanAnimation;
    /** 取消按钮，中止当前识别操作 */
    public WKTextView cancelText;
    /** 进度显示文本，显示当前识别进度 */
    public WKTextView progressText;
    /** 顶部标题栏视图 */
    public View headerView;
    /** 顶部分隔线，滚动时显示/隐藏 */
    public View headerLine;
    /** 标题文本，显示当前预览的图片位置 */
    public WKTextView titleText;
    /** 左侧头部"添加"按钮文本 */
    public WKTextView leftText;
    /** 自定义线性布局管理器，支持禁用滚动 */
    public ScrollableLinearLayoutManager layoutManager;

    // ======== 数据管理 ========
    /** RecyclerView列表适配器，负责绑定图片数据和视图 */
    public ImageCropAdapter adapter;
    /** 图片识别控制器 */
    public RecognitionController imagePresenter;
    /** 从相册/相机选择图片时的选项对话框 */
    public CommonDocDialog importDialog;
    /** 相机拍照生成的图片文件名 */
    public String cameraImageName;

    // ======== 放弃编辑确认相关 ========
    /** 用户放弃/继续操作的确认对话框 */
    public NewCommonTipTwoBtnDialog exitDialog = null;

    // ======== 滚动控制相关 ========
    /** 标记是否由编程式滚动触发（而非用户手动滚动） */
    public boolean autoScrollPending = false;
    /** 返回时是否显示放弃编辑确认对话框 */
    public boolean showExitDialog = false;
    /** 滚动停止后解锁最后可见项(true)还是当前位置项(false) */
    public boolean lockModeEnabled = true;
    /** setShowExitDialog首次调用时只上报一次埋点 */
    public boolean exitStatPending = true;
    /** 数据返回时要定位的图片位置 */
    public int currentPosition = 0;


    /** 当前正在识别的图片序号 */
    public int recognitionProgress = 1;
    /** 导入弹窗的选择索引：0-图片库，1-相机，-1未选择 */
    public int selectedOption = -1;

    /**
     * Launches with a single image path. A null or empty path is rejected with
     * IllegalArgumentException before any intent is built, and IntentUtils2.addNewTaskFlag is
     * applied with the given context before starting.
     */
    public static void startImageCropActivity(Context context, String imagePath) {
        if (imagePath == null || imagePath.isEmpty()) {
            throw new IllegalArgumentException("图片地址不能为空");
        }
        Intent intent = new Intent(context, ImageCropActivity.class);
        intent.putExtra(IMAGE_PATH, imagePath);
        IntentUtils2.addNewTaskFlag(intent, context);
        context.startActivity(intent);
    }

    /**
     * Launches with only a page index under IMAGE_POSITION; with no IMAGE_PATH extra, initViews
     * creates the adapter with false.
     */
    public static void startImageCropActivity(Context context, int currentPage) {
        Intent intent = new Intent(context, ImageCropActivity.class);
        intent.putExtra(IMAGE_POSITION, currentPage);
        IntentUtils2.addNewTaskFlag(intent, context);
        context.startActivity(intent);
    }

    /**
     * RecyclerView滚动监听器
     * <p>
     * 功能：
     * 1. 监听滚动状态变化（开始滚动、停止滚动）
     * 2. 编程式滚动停止后解锁对应图片
     * 3. 滚动时锁定当前可见的图片
     * 4. 在滚动时更新顶部标题透明度和图片序号
     */
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        // When the list goes idle, one item is unlocked only if code started the scroll
        // (autoScrollPending); both flags are then reset, so a later user fling unlocks nothing.
        // Any other state (dragging or settling) relocks all visible items, so items stay locked
        // the whole time the list moves.
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // 调用父类方法，执行父类定义的滚动状态处理逻辑
            super.onScrollStateChanged(recyclerView, newState);
            // SCROLL_STATE_IDLE: 表示滚动已完全停止
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // 如果是编程式滚动触发的停止，按之前确定的方式解锁图片
                if (autoScrollPending) {
                    // With lockModeEnabled true the last visible item is unlocked; DataReturnTask
                    // sets it false so that the item at currentPosition is unlocked instead.
                    updateLockMode(lockModeEnabled);
                }
                // 恢复默认值
                lockModeEnabled = true;
                // 清除编程式滚动标记
                autoScrollPending = false;

                // SCROLL_STATE_DRAGGING 或 SCROLL_STATE_SETTLING 表示列表正在滚动
            } else {
                // 锁定当前所有可见图片
                lockVisibleItems();
            }
        }

        // Fades the header in over the first titleHeight pixels of scrolling and updates the
        // "current/total" title from the visible range.
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // 调用父类方法，执行父类定义的滚动处理逻辑
            super.onScrolled(recyclerView, dx, dy);
            // 获取RecyclerView当前的垂直滚动距离（已滚动的像素）
            int offset = recyclerView.computeVerticalScrollOffset();
            // 只有在titleHeight已初始化后才进行头部效果调整，避免除零
            if (titleHeight != 0) {
                // 透明度：滚动距离除以标题高度
                float alpha = offset * 1000.0f / titleHeight / 1000f;
                // 如果计算的透明度大于等于1.0，说明已滚动超过标题高度
                // 这时显示分隔线和不透明的头部
                if (alpha >= 1.0f) {
                    // Example: with titleHeight 150 and offset 75, alpha is 0.5 and the divider
                    // stays hidden; at offset 300 alpha would be 2.0, so it is clamped to 1.0 and
                    // the divider shows.
                    headerLine.setVisibility(View.VISIBLE);
                    alpha = 1.0f;
                } else {
                    // 否则隐藏分隔线
                    headerLine.setVisibility(View.GONE);
                }
                // 设置头部的透明度
                headerView.setAlpha(alpha);
                // The status bar placeholder takes the same alpha as the header, so the two fade
                // together.
                statusBar.setAlpha(alpha);
            }

            // 同时确保layoutManager初始化后再使用
            if (layoutManager == null || adapter == null || titleText == null) {
                // The title below shows the middle of the visible range, counted from 1. With
                // items 2 to 4 completely visible, (2+4)/2+1 gives 4. When the last item is
                // completely visible, the title shows total/total. If no item is completely
                // visible, for example an item taller than the screen, the partially visible range
                // is used instead.
                return;
            }
            // 获取第一张可见的图片位置
            int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
            // 获取最后一张可见的图片位置
            int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            // 获取第一张完全可见的图片位置
            int firstCompletelyVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition();
            // 获取最后一张完全可见的图片位置
            int lastCompletelyVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition();

            // 当最后一张图片完全可见时，说明已滚动到列表底部
            if (lastCompletelyVisiblePosition == adapter.getItemCount() - 1) {
                // 将标题设置为最后一张图片的序号
                titleText.setText(
                        String.format(ImageCropActivity.this.getString(R.string.image_crop_title),
                                adapter.getItemCount(),
                                adapter.getItemCount()));
            } else {
                // 未滚动到底部时，根据可见的图片位置计算中间位置
                // 检查完全可见的图片位置是否有效（不是NO_POSITION）
                if (firstCompletelyVisiblePosition == RecyclerView.NO_POSITION
                        || lastCompletelyVisiblePosition == RecyclerView.NO_POSITION) {
                    // 使用部分可见图片的位置计算中间位置
                    titleText.setText(
                            String.format(ImageCropActivity.this.getString(R.string.image_crop_title),
                                    (firstVisiblePosition + lastVisiblePosition) / 2 + 1,
                                    adapter.getItemCount()));
                } else {
                    // 使用完全可见图片的位置计算中间位置
                    titleText.setText(
                            String.format(ImageCropActivity.this.getString(R.string.image_crop_title),
                                    // 位置从0开始而显示从1开始，所以+1
                                    (firstCompletelyVisiblePosition + lastCompletelyVisiblePosition) / 2 + 1,
                                    adapter.getItemCount()));
                }
            }
        }
    };

    /**
     * 列表触摸监听器
     * <p>
     * 用户触摸列表或根视图时，锁定所有可见图片
     */
    public View.OnTouchListener touchListener = new View.OnTouchListener() {
        // Locking runs on every motion event delivered here. Returning false leaves the event
        // unconsumed, so the RecyclerView can still scroll and child views still receive the
        // touch.
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // 用户触摸屏幕时，立即锁定所有可见的图片
            lockVisibleItems();
            // 返回false允许该触摸事件继续传递
            return false;
        }
    };

    /**
     * 点击事件监听器
     * <p>
     * 事件流：
     * - 左按钮点击 → 检查数量限制 → 显示相册/相机选择对话框
     * - 右按钮点击 → 开始识别
     * - 返回按钮 → 调用handleCancel处理
     * - 取消按钮 → 调用onRecognitionFailed(true)
     * - 扫描背景 → 仅拦截点击
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        // Dispatches by view id. The add button's statistic is sent whether or not the 10-image
        // limit blocked the dialog.
        @Override
        public void onClick(View v) {
            // 获取被点击控件的ID
            int id = v.getId();
            // 左上角"添加"按钮被点击
            if (id == R.id.image_crop_btn_left) {
                // 检查adapter和Activity是否有效
                if (adapter == null || isFinishing()) {
                    // Ignores the tap when the adapter is unset or the activity is finishing, so
                    // no dialog opens on a closing screen.
                    return;
                }
                // 限制最多10张图片
                if (adapter.getItemCount() >= 10) {
                    // The limit uses the adapter's item count, so it includes images loaded from
                    // the intent as well as ones added here.
                    WenkuToast.showShort(ImageCropActivity.this, "最多只能添加10张图片");
                } else {
                    // 显示相册/相机选择对话框
                    showImportDialog();
                }
                // 上报"添加图片"事件的统计数据
                BdStatisticsService.getInstance().sendEvent("import_add_image",
                        "act_id", 5543);
                // 右上角"开始识别"按钮被点击
            } else if (id == R.id.image_crop_right) {
                // 显示扫描动画并对可见图片执行识别
                startRecognition();
                // 上报"开始识别"事件的统计数据
                BdStatisticsService.getInstance().sendEvent("import_start_ocr",
                        "act_id", 5545);
                // 返回按钮被点击
            } else if (id == R.id.image_crop_back) {
                // 调用取消处理流程，检查是否有编辑内容需要确认
                handleCancel();
                // 取消识别按钮被点击
            } else if (id == R.id.recognition_cancel) {
                // 中止识别流程，返回列表状态
                onRecognitionFailed(true);
                // 上报"识别取消"事件的统计数据
                BdStatisticsService.getInstance().sendEvent("recongnition_cancel_click",
                        "act_id", 5288);
            } else if (id == R.id.recognition_scan_background) {
                // 该点击事件仅为了拦截点击事件
                LogUtils2.log("单纯是为了吃掉点击事件");
            }
        }
    };

    /**
     * Every view id looked up in initViews comes from this layout.
     */
    @Override
    public int getLayoutResourceId() {
        // 返回Activity的布局资源ID
        return R.layout.activity_photo_crop;
    }

    @Override
    public void initViews() {
        super.initViews();
        // 禁用系统默认的切换动画
        overridePendingTransition(com.baidu.chengpian.uniformcomponent.R.anim.none,
                com.baidu.chengpian.uniformcomponent.R.anim.none);

        // 初始化所有UI组件
        rootView = findViewById(R.id.image_crop_activity_root);
        headerView = findViewById(R.id.image_crop_header);
        headerLine = findViewById(R.id.image_crop_header_line);
        // 获取RecyclerView，用于显示图片列表
        recyclerView = (RecyclerView) findViewById(R.id.image_crop_list);
        // 获取背景扫描动画视图，在识别过程中显示扫描效果
        scanBackground = (WKImageView) findViewById(R.id.recognition_scan_background);
        // 获取返回按钮
        WKImageView btnBack = (WKImageView) findViewById(R.id.image_crop_back);
        // 获取左上角"添加"按钮
        View btnLeft = findViewById(R.id.image_crop_btn_left);
        // 获取右上角"开始识别"按钮
        View btnRight = findViewById(R.id.image_crop_right);
        // 获取status bar的linearlayout
        statusBar = (LinearLayout) findViewById(R.id.crop_status_bar);
        // 获取头部标题文本（显示"X/Y"格式）
        titleText = (WKTextView) findViewById(R.id.image_crop_title);
        // 获取左上角按钮文本
        leftText = (WKTextView) findViewById(R.id.image_crop_text_left);
        // 获取识别取消按钮
        cancelText = (WKTextView) findViewById(R.id.recognition_cancel);
        // 获取进度文本显示
        progressText = (WKTextView) findViewById(R.id.recognition_progress_text);

        // 注册所有按钮的点击监听器
        btnBack.setOnClickListener(clickListener);
        btnLeft.setOnClickListener(clickListener);
        btnRight.setOnClickListener(clickListener);
        cancelText.setOnClickListener(clickListener);
        // 注册扫描背景点击监听器，用于吃掉误点事件
        scanBackground.setOnClickListener(clickListener);

        // Kept in a field because recognition toggles its scrolling with setScrollEnabled and the
        // lock helpers query its visible range.
        layoutManager = new ScrollableLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        // A non-empty IMAGE_PATH means the single-path starter was used; the adapter receives true
        // in that case and false otherwise.
        String imagePath = getIntent().getStringExtra(IMAGE_PATH);
        // 创建RecyclerView适配器，处理视图绑定
        if (TextUtils.isEmpty(imagePath)) {
            adapter = new ImageCropAdapter(this, false);
        } else {
            adapter = new ImageCropAdapter(this, true);
        }

        // 配置RecyclerView
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(scrollListener);
        recyclerView.setOnTouchListener(touchListener);
        // The same touch listener is on the list and on the root view, so touching either one
        // locks the visible items.
        rootView.setOnTouchListener(touchListener);

        // titleHeight becomes non-zero here, which turns on the header fade in onScrolled; until
        // then onScrolled skips the alpha step and avoids dividing by zero.
        titleHeight = (int) getResources().getDimension(
                com.baidu.chengpian.uniformcomponent.R.dimen.common_title_height);

        // 设置顶部状态栏占位的高度
        int deviceLevel = ProcessUtils.getDeviceLevel(this);
        // The placeholder's height is set to the value from ProcessUtils.getDeviceLevel and then
        // made visible.
        ViewGroup.LayoutParams statusBarParams = statusBar.getLayoutParams();
        statusBarParams.height = deviceLevel;
        statusBar.setLayoutParams(statusBarParams);
        statusBar.setVisibility(View.VISIBLE);

        // 执行初始化数据加载
        initData();

        ProtocolManager.getInstance().getStatistics().addAct("extract_text_display", "act_id", 5639);
    }

    /**
     * 初始化数据
     * <p>
     * 创建图片识别控制器，并把Intent交给它处理
     */
    private void initData() {
        // 创建图片识别控制器
        imagePresenter = new RecognitionController(this);
        // 从Intent中读取要处理的图片
        imagePresenter.addImageFromIntent(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The null check covers an intent arriving before initViews has created the controller;
        // otherwise the new intent's data is handed over without rebuilding the list.
        if (null != imagePresenter) {
            imagePresenter.handleDataReturn(intent);
        }
    }

    /**
     * 拍照或从相册选择后的结果处理
     * <p>
     * 处理两种请求：
     * 1. REQUEST_CODE_IMAGE - 从相册选择
     * 2. REQUEST_CODE_CAMERA - 调用相机拍照
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, such as the user backing out of the picker or camera,
        // leaves the list untouched.
        super.onActivityResult(requestCode, resultCode, data);
        // 只有当resultCode成功时才处理结果
        if (resultCode == RESULT_OK) {
            // 创建图片数据对象，用于保存选中的图片信息
            final ImageCropBean imgSrcBean = new ImageCropBean();
            // The bean is created up front, but only the camera branch fills it; the gallery
            // branch passes the path on instead.
            switch (requestCode) {
                // 处理相册选择结果
                case REQUEST_CODE_IMAGE:
                    // 从Intent中提取图片URI
                    Uri selectUri = data.getData();
                    // 验证URI和adapter，并获取真实文件路径
                    if (selectUri == null || adapter == null) {
                        // A missing URI or adapter drops the gallery result without any message.
                        break;
                    }
                    // The content URI is resolved to a filesystem path so that the EXIF
                    // orientation can be read from a File.
                    String imagePath = FileUtil.getFilePath(ProtocolManager.getInstance().getHostProvider().getAppContext(), selectUri);
                    // 确保路径不为空再进行后续操作
                    if (!TextUtils.isEmpty(imagePath)) {
                        File originalFile = new File(imagePath);
                        // A value of 0 means no correction is needed, so the path goes straight
                        // on. Otherwise ImportImageTask corrects it off the UI thread, and
                        // OpenImageTask then continues on the UI thread.
                        int degree = ImageUtils2.readExifOrientation(originalFile);
                        if (degree == 0) {
                            // Gallery images are not added to the adapter here; the path is handed
                            // to requestContact together with this activity.
                            ServiceRegistry.getInstance().getDownloadManager().requestContact(ImageCropActivity.this, imagePath);
                        } else {
                            // 在后台线程矫正图片方向
                            TaskExecutor2.runInBackground(
                                    new ImportImageTask(ImageCropActivity.this, imagePath));
                        }
                    }
                    break;

                // 处理相机拍照结果
                case REQUEST_CODE_CAMERA:
                    // 拍照后的图片保存在 ImportFilePaths.aiDir/cameraImageName
                    String originalCameraImagePath = ImportFilePaths.aiDir + File.separator + cameraImageName;
                    // cameraImageName is restored in onRestoreInstanceState, so this path can
                    // still be rebuilt if the activity was recreated while the camera was open.
                    File originalFile = new File(originalCameraImagePath);
                    // 检查图片的EXIF方向
                    int degree = ImageUtils2.readExifOrientation(originalFile);
                    // Unrotated photos are added at once. Rotated ones go through CopyImageTask
                    // and CopyImageCompleteTask, which add the same bean and do the same scroll
                    // and save afterwards.
                    if (degree == 0) {
                        imgSrcBean.sourceImagePath = originalCameraImagePath;
                        // The item is added before the scroll is scheduled, so getItemCount()-1 in
                        // ScrollToEndTask points at the new photo.
                        adapter.addItem(imgSrcBean);
                        // 延迟后平滑滚动到最后一个位置
                        TaskExecutor2.runOnUiThreadDelayed(
                                new ScrollToEndTask(ImageCropActivity.this), 400L);
                        // 交给识别控制器处理新图片
                        imagePresenter.saveBitmapAsync(originalCameraImagePath);
                    } else {
                        TaskExecutor2.runInBackground(
                                new CopyImageTask(ImageCropActivity.this, originalCameraImagePath, imgSrcBean));
                    }
                    // This statistic is sent in both orientation branches.
                    BdStatisticsService.getInstance().sendEvent("views_import_click",
                            "act_id", 5274);
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * 数据返回回调处理
     * <p>
     * 功能：
     * 1. 更新标题显示总图片数
     * 2. 将数据添加到RecyclerView适配器
     * 3. 根据图片数量选择不同的滚动策略
     *
     * @param data     完整的图片列表
     * @param curIndex 初始显示位置
     */
    @Override
    public void onDataReturn(List<ImageCropBean> data, final int curIndex) {
        // 如果数据有效则更新UI
        if (data != null && data.size() > 0) {
            // 更新标题文本
            titleText.setText(String.format(getString(R.string.image_crop_title),
                    data.size(),
                    data.size()));
            // 将数据添加到适配器
            if (null != adapter) {
                // Items are appended to the current list rather than replacing it, and the title
                // above uses this batch's size for both numbers. With one item, the scroll waits
                // for the next global layout; ScrollToPositionListener removes itself after
                // running. With more items, DataReturnTask runs 400 ms later and scrolls to
                // curIndex.
                adapter.addItems(data);
                // 检查是否为单张图片
                if (data.size() == 1) {
                    // 只有一张图片 → 等布局完成后再滚动
                    recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ScrollToPositionListener(ImageCropActivity.this, curIndex));
                } else {
                    // 多张图片 → 延迟后滚动到指定位置
                    TaskExecutor2.runOnUiThreadDelayed(new DataReturnTask(ImageCropActivity.this, curIndex, data), 400L);
                }
            }
        }
    }

    /**
     * 添加一张图片并滚动到列表末尾
     */
    @Override
    public void addGalleryImage(ImageCropBean bean) {
        // The bean is dropped unless both the adapter and the list exist.
        if (adapter != null && recyclerView != null) {
            adapter.addItem(bean);
            // The scroll runs 400 ms later on the UI thread. AddImageScrollTask sets
            // autoScrollPending so that, when the scroll goes idle, the last visible item is
            // unlocked.
            TaskExecutor2.runOnUiThreadDelayed(new AddImageScrollTask(ImageCropActivity.this), 400L);
        }
    }

    /**
     * 识别失败或取消的处理
     * <p>
     * 可能的原因：
     * 1. 用户点击了取消按钮（isCancel=true）
     * 2. 识别过程中失败（isCancel=false）
     * <p>
     * 处理步骤：
     * 1. 停止扫描动画
     * 2. 隐藏取消按钮
     * 3. 重新启用列表滚动
     * 4. 如果是用户主动取消，调用imagePresenter.cancelRecognition()，否则上报识别失败
     *
     * @param isCancel true表示用户主动取消，false表示识别失败
     */
    @Override
    public void onRecognitionFailed(boolean isCancel) {
        // Returns early when the cancel view is unset or the activity is finishing, so calls after
        // finish() change nothing.
        if (cancelText == null || isFinishing()) {
            return;
        }
        // endAnim hides the scan overlay and progress text; the cancel button and scrolling are
        // restored here because startRecognition changed them.
        endAnim();
        // 隐藏取消按钮（识别已中止，无需显示）
        cancelText.setVisibility(View.GONE);
        // 解禁滚动，允许用户继续查看和编辑图片
        layoutManager.setScrollEnabled(true);

        // 如果是用户主动取消，取消识别
        if (isCancel) {
            // Only a user cancel tells the controller to stop; a failure reported through this
            // callback is recorded only as a statistic.
            imagePresenter.cancelRecognition();
        } else {
            BdStatisticsService.getInstance().sendEvent("recongnition_failed",
                    "act_id", 5289);
        }
    }

    /**
     * 刷新可见图片的裁剪框数据
     */
    public void refreshFrameData() {
        // 在刷新前锁定所有可见图片
        lockVisibleItems();
        // 获取当前屏幕上可见的图片范围
        int firstPosition = layoutManager.findFirstVisibleItemPosition();
        // The array length is the visible position range, and it is filled from child indices 0 to
        // n-1, so slot i holds the i-th attached child and a missing child leaves its slot null.
        // With an empty list both ends are NO_POSITION (-1), which gives one slot that stays null.
        int lastPosition = layoutManager.findLastVisibleItemPosition();
        // 创建数组存储可见视图的引用
        View[] viewHolders = new View[lastPosition - firstPosition + 1];

        // 收集RecyclerView中的子视图
        for (int i = 0; i < viewHolders.length; i++) {
            View child = recyclerView.getChildAt(i);
            if (child != null) {
                viewHolders[i] = child;
            }
        }

        // 请求适配器刷新所有可见项的框体数据
        adapter.refreshFrameData(viewHolders);
    }

    /**
     * 触摸某张图片时，锁定除该图片外的其他可见图片
     *
     * @param position 被触摸图片的位置
     */
    public void onImageViewTouch(int position) {
        // count is last minus first, one less than the number of visible items. That is exactly
        // the number of slots needed when the touched item is among them. With a single visible
        // item it is 0, and nothing is locked.
        int firstPosition = layoutManager.findFirstVisibleItemPosition();
        int lastPosition = layoutManager.findLastVisibleItemPosition();
        int count = lastPosition - firstPosition;
        if (count == 0) {
            return;
        }
        View[] views = new View[count];
        int index = 0;
        // Walks adapter positions, not child indices, and skips the touched one; the index<count
        // check keeps the array in bounds when the touched position lies outside the visible
        // range. Example: with items 2 to 4 visible and item 3 touched, count is 2, and the views
        // for 2 and 4 are locked.
        for (int i = firstPosition; i <= lastPosition; i++) {
            if (i != position) {
                View view = layoutManager.findViewByPosition(i);
                if (view != null && index < count) {
                    views[index] = view;
                    index++;
                }
            }
        }
        adapter.setLockMode(views, true);
    }

    // ======== UI状态管理方法 ========

    /**
     * 解锁一张图片：最后可见的图片，或currentPosition处的图片
     *
     * @param useLastVisible true解锁最后可见的图片，false解锁currentPosition处的图片
     */
    public final void updateLockMode(boolean useLastVisible) {
        // Only one view is unlocked; if no view is attached at that position, nothing changes.
        int position = useLastVisible ? layoutManager.findLastVisibleItemPosition() : currentPosition;
        View view = layoutManager.findViewByPosition(position);
        if (view != null) {
            View[] views = {view};
            adapter.setLockMode(views, false);
        }
    }

    /**
     * 开始识别：显示扫描动画，禁用滚动，把可见图片交给识别控制器
     */
    public final void startRecognition() {
        // The overlay starts first, and startAnim resets the counter and shows 1/total. The
        // visible items are then locked, and scrolling is disabled so the visible range captured
        // below cannot shift while recognition runs.
        startAnim();
        lockVisibleItems();
        cancelText.setVisibility(View.VISIBLE);
        layoutManager.setScrollEnabled(false);
        int firstPosition = layoutManager.findFirstVisibleItemPosition();
        // Only the visible items are collected, by child index as in lockVisibleItems, and
        // adapter.getImageData turns those views into the list given to the controller.
        int count = layoutManager.findLastVisibleItemPosition() - firstPosition + 1;
        View[] views = new View[count];
        for (int i = 0; i < count; i++) {
            View child = recyclerView.getChildAt(i);
            if (child != null) {
                views[i] = child;
            }
        }
        List imageData = adapter.getImageData(views);
        // If getImageData returns null or an empty list, the controller is not called, and the
        // overlay, cancel button and disabled scrolling set above stay until onRecognitionFailed
        // runs.
        if (imageData != null && imageData.size() > 0) {
            imagePresenter.startRecognition(this, imageData);
        }
    }

    /**
     * 锁定所有可见图片
     */
    public final void lockVisibleItems() {
        // Called from the scroll and touch listeners, refreshFrameData and startRecognition. It
        // gathers the first count attached children by index and locks them in a single adapter
        // call.
        int firstPosition = layoutManager.findFirstVisibleItemPosition();
        int count = layoutManager.findLastVisibleItemPosition() - firstPosition + 1;
        View[] views = new View[count];
        for (int i = 0; i < count; i++) {
            View child = recyclerView.getChildAt(i);
            if (child != null) {
                views[i] = child;
            }
        }
        adapter.setLockMode(views, true);
    }

    /**
     * 按键事件拦截
     * <p>
     * 拦截返回键(KEYCODE_BACK)，覆盖系统默认行为
     * 转而调用返回键处理逻辑
     * <p>
     * 处理事件类型：
     * - ACTION_DOWN：按下事件，触发handleCancel
     * - ACTION_UP：抬起事件，不处理
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The back key is consumed on both down and up, so it is not passed on; handleCancel runs
        // only on ACTION_DOWN, once per press. All other keys follow normal dispatch.
        int keyCode = event.getKeyCode();
        int action = event.getAction();
        // 拦截返回键事件，覆盖系统默认返回行为
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 只在按键按下时处理，抬起时忽略，避免重复触发
            if (action == KeyEvent.ACTION_DOWN) {
                handleCancel();
            }
            return true;
        }
        // 调用父类方法处理非返回键事件
        return super.dispatchKeyEvent(event);
    }

    /**
     * 启动扫描动画
     * <p>
     * 功能：
     * 1. 显示扫描背景图像视图并播放动画
     * 2. 重置进度计数为1并更新进度文本
     * <p>
     * 注意：
     * - 仅当scanAnimation未初始化时才加载动画资源
     */
    private void startAnim() {
        // 只在首次调用时加载动画资源（延迟加载）
        if (scanAnimation == null) {
            // The animation is loaded once and reused; endAnim cancels it but keeps the object for
            // the next recognition.
            scanAnimation = AnimationUtils.loadAnimation(this,
                    com.baidu.chengpian.uniformcomponent.R.anim.anim_ai_scan);
        }
        // 显示扫描背景视图
        scanBackground.setVisibility(View.VISIBLE);
        // 启动动画
        scanBackground.startAnimation(scanAnimation);
        // 重置进度计数器
        recognitionProgress = 1;
        // setProgressText now sees the overlay visible, so it shows "1/total" and leaves
        // recognitionProgress at 2 for the next call.
        setProgressText();
    }

    /**
     * 停止扫描动画
     * <p>
     * 功能：
     * 1. 取消动画，同时清除View上的动画
     * 2. 隐藏扫描背景和进度文本
     */
    private void endAnim() {
        // 只有在动画存在时才进行清理（避免空指针）
        if (scanAnimation != null) {
            // 取消动画，使其立即停止
            scanAnimation.cancel();
            // 清除该View上的所有动画状态
            scanBackground.clearAnimation();
        }

        // 隐藏扫描背景视图
        scanBackground.setVisibility(View.GONE);
        // 隐藏进度文本视图
        progressText.setVisibility(View.GONE);
    }

    /**
     * 更新进度显示文本
     * <p>
     * 只有在扫描背景显示时才更新，每次调用后进度序号加1
     */
    @Override
    public void setProgressText() {
        // 检查视图、适配器都已初始化，否则无法进行更新
        if (progressText == null || adapter == null) {
            // Each call while the overlay is visible shows the current counter and then increments
            // it, so successive calls show 1, 2, 3 out of adapter.getItemCount(). While the
            // overlay is hidden, the call does nothing and the counter stays unchanged.
            return;
        }

        // 只有在扫描背景正在显示时才更新进度
        if (scanBackground != null && scanBackground.getVisibility() == View.VISIBLE) {
            // 显示进度文本
            progressText.setVisibility(View.VISIBLE);
            // 更新文本内容（当前识别序号/总图片数）
            progressText.setText(String.format(getString(R.string.recognition_progress_text),
                    recognitionProgress++, adapter.getItemCount()));
        }
    }

    /**
     * 设置返回时是否显示放弃编辑确认对话框
     * <p>
     * 首次调用时上报一次统计
     *
     * @param showExitDialog true显示确认对话框，false不显示
     */
    public void setShowExitDialog(boolean showExitDialog) {
        // Stores the flag that handleCancel reads. The statistic is sent only on the first call
        // for this instance, whatever value is passed.
        this.showExitDialog = showExitDialog;
        if (exitStatPending) {
            exitStatPending = false;
            BdStatisticsService.getInstance().sendEvent("image_crop_action",
                    "act_id", 5541);
        }
    }

    // ======== 统一的回调实现方法 ========

    /**
     * 跳转到识别结果编辑页
     *
     * @param mPosition 传给编辑页的位置参数
     * @param index     传给编辑页的索引参数
     * @param size      为-1时改用currentPosition
     */
    @Override
    public void startEditActivity(int mPosition, int index, int size) {
        // Once finish() below has run, isFinishing is true, so a repeated callback cannot open the
        // edit screen a second time.
        if (isFinishing()) {
            return;
        }
        // Results are sorted by position before the edit screen reads them.
        RecognitionResultManager.getInstance().sortByPosition();
        // A size of -1 is replaced with currentPosition, the index last set by DataReturnTask.
        // This activity then finishes, so it is removed from the back stack.
        MellaZoEditionActivity.startPicRecognitionActivity(ImageCropActivity.this, false, mPosition, index,
                size == -1 ? currentPosition : size);
        // 跳转后关闭当前页面
        finish();
    }

    // ======== 图片添加流程 ========

    /**
     * 从相册选择图片
     * 使用ACTION_PICK意图，允许用户从相册选择一张图片
     */
    public void selectPic() {

        // 缺少存储权限时先申请
        if (PermissionsChecker.getInstance().lacksPermissionOrAppOp(Manifest.permission.READ_EXTERNAL_STORAGE,
                AppOpsManager.OPSTR_READ_EXTERNAL_STORAGE)) {
            // When the storage permission or its app-op is missing, the request is made and this
            // call ends; after a grant, onRequestPermissionsResult calls selectPic again.
            PermissionsChecker.getInstance().requestPermissionsWithCode(this, null, PERMISSION_REQUEST_ALBUM_CODE, Manifest.permission.READ_EXTERNAL_STORAGE);
            return;
        }

        // startActivityForResult throws when no app handles ACTION_PICK for images; the catch
        // turns that into a toast instead of a crash.
        try {
            // 创建相册选择意图
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_CODE_IMAGE);
        } catch (Exception e) {
            WenkuToast.showShort(this, "很抱歉，当前您的手机不支持相册选择功能，请安装相册软件");
            e.printStackTrace();
        }
    }

    /**
     * 打开系统相机进行拍照
     * <p>
     * 步骤：
     * 1. 确保图片存储目录存在
     * 2. 生成文件名（时间戳+.jpg）
     * 3. 创建空文件用于存储照片
     * 4. 调用系统相机应用
     * 5. 等待相机返回结果（在onActivityResult的REQUEST_CODE_CAMERA处理）
     */
    public void takePic() {
        // 检查相机和存储权限是否授予

        if (PermissionsChecker.getInstance().lacksAnyPermissionOrAppOp(
                new AppOpsPermission(Manifest.permission.CAMERA, AppOpsManager.OPSTR_CAMERA),
                new AppOpsPermission(Manifest.permission.READ_EXTERNAL_STORAGE, AppOpsManager.OPSTR_READ_EXTERNAL_STORAGE))) {
            // Camera and storage access are requested together; a grant leads back into takePic
            // through PERMISSION_REQUEST_CAMERA_CODE.
            PermissionsChecker.getInstance().requestPermissionsWithCode(this, null, PERMISSION_REQUEST_CAMERA_CODE, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
            return;
        }

        // 创建图片存储目录（如果不存在）
        File imgDir = new File(ImportFilePaths.aiDir);
        if (!imgDir.exists()) {
            // mkdir creates only the final directory, not any missing parents.
            imgDir.mkdir();
        }

        // 使用时间戳生成文件名
        cameraImageName = String.valueOf(System.currentTimeMillis() / 1000) + ".jpg";
        // 创建存储相机拍摄照片的文件对象
        File picFile = new File(imgDir, cameraImageName);
        // The file name is the current epoch time in whole seconds plus .jpg, so two shots in the
        // same second share a name. Any existing file is therefore deleted and an empty one
        // created before the camera writes to it.
        try {
            // 如果文件已存在，先删除
            if (picFile.exists()) {
                picFile.delete();
            }
            // 创建新的空文件
            picFile.createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            PackageManager pm = getPackageManager();
            // Without the camera feature, nothing is launched and no message is shown; only a
            // thrown exception produces the toast below.
            if (pm != null && pm.hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
                // 通过FileProvider获取文件的 Uri
                Context context = ProtocolManager.getInstance().getHostProvider().getAppContext();
                // FileProvider maps picFile to a content URI under the given authority; that URI
                // is passed as EXTRA_OUTPUT so the camera saves into the file named by
                // cameraImageName.
                Uri uri = FileProvider.getUriForFile(context, "com.baidu.chengpian.fileProvider", picFile);

                // 创建拍摄照片的Intent
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // 设置照片保存路径
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                startActivityForResult(intent, REQUEST_CODE_CAMERA);
            }
        } catch (Throwable t) {
            t.printStackTrace();
            // Any failure is logged and shown as a toast, including the IllegalArgumentException
            // that getUriForFile throws when the provider does not cover aiDir.
            WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getAppContext(), "系统相机异常");
        }
    }

    /**
     * 提示用户选择是相册还是相机
     * <p>
     * 结果处理：
     * - 选项0：调用selectPic()打开相册
     * - 选项1：弹窗关闭后调用takePic()打开相机
     */
    public final void showImportDialog() {
        // refreshFrameData locks the visible items and refreshes their frames before the dialog
        // covers the list.
        refreshFrameData();
        importDialog = new CommonDocDialog(this);
        // The item listener records the choice and the dismiss listener acts on it, so the camera
        // starts only after the dialog is gone, while the album opens from the click itself.
        importDialog.setItems(com.baidu.chengpian.uniformcomponent.R.array.ai_pic_import, new DialogItemClickListener(ImageCropActivity.this), new DialogDismissListener(ImageCropActivity.this));
        importDialog.show();
    }

    /**
     * 上报选择相册的统计数据
     */
    public final void logSelectPics() {
        BdStatisticsService.getInstance().sendEvent("select_pics",
                "act_id", 5273);
    }

    /**
     * 上报选择相机的统计数据
     */
    public final void logSelectCamera() {
        BdStatisticsService.getInstance().sendEvent("select_camera",
                "act_id", 5272);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CAMERA_CODE) {
            // When grantResults is empty, for example an interrupted request, the else branch runs
            // and takePic is called again; takePic re-checks permissions itself.
            if (grantResults.length > 0 && !PermissionsChecker.getInstance().allGranted(grantResults)) {
                // 拒绝了权限
                PermissionsChecker.getInstance().showPermissionDialog(this, "请前往设置页面开启相机和存储权限");
            } else {
                // 获取了权限
                takePic();
            }
        } else if (requestCode == PERMISSION_REQUEST_ALBUM_CODE) {
            // Same rule for the album: a denial shows the settings prompt, and anything else
            // retries selectPic, which checks permissions again.
            if (grantResults.length > 0 && !PermissionsChecker.getInstance().allGranted(grantResults)) {
                // 拒绝了权限
                PermissionsChecker.getInstance().showPermissionDialog(this, "请前往设置页面开启存储权限");
            } else {
                // 获取了权限
                selectPic();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // cameraImageName has to survive recreation while the camera app is in front, because
        // onActivityResult rebuilds the photo path from it.
        outState.putString("camera_image_name", cameraImageName);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Keeps the current value when the key is absent.
        cameraImageName = savedInstanceState.getString("camera_image_name", cameraImageName);
    }

    @Override
    public void onResume() {
        // A non-null layoutManager means initViews has run, so the adapter is set too. Each resume
        // rebinds all items and re-enables scrolling, including after returning from the camera,
        // gallery or permission screens.
        super.onResume();
        // 在Activity重新显示时
        if (layoutManager != null) {
            // 通知适配器刷新所有项
            adapter.notifyDataSetChanged();
            // 确保列表滚动功能已启用
            layoutManager.setScrollEnabled(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 释放适配器中的资源
        if (adapter != null) {
            adapter.releaseResource();
        }
        // 清理RecyclerView的所有滚动监听
        if (recyclerView != null) {
            recyclerView.clearOnScrollListeners();
        }
    }

    /**
     * 按下返回或取消
     */
    private void handleCancel() {
        // Recognition is cancelled on every back press, even when the confirmation dialog then
        // keeps the screen open.
        BdStatisticsService.getInstance().sendEvent("crop_cancel_click", "act_id", 5512);
        // 取消正在进行的识别
        imagePresenter.cancelRecognition();
        if (!showExitDialog) {
            // 无需确认，直接关闭页面
            Activity previousActivity = ActivityStackManager.getInstance().getPreviousActivity();
            // 上一个页面不是编辑页时清理识别结果
            if (!(previousActivity instanceof MellaZoEditionActivity)) {
                // Results are kept when the screen below is MellaZoEditionActivity and cleared
                // otherwise before closing.
                RecognitionResultManager.getInstance().clearResults();
            }
            finish();
        } else {
            // The dialog is created once and reused; TipDialogListener finishes on its right
            // button with the same result-clearing rule as above.
            if (exitDialog == null) {
                // 需要确认用户是否真的要放弃
                exitDialog = new NewCommonTipTwoBtnDialog(ImageCropActivity.this,
                        "图片已编辑",
                        "是否放弃？",
                        "放弃",
                        "继续编辑",
                        new TipDialogListener(ImageCropActivity.this));
            }
            // 显示确认对话框
            exitDialog.show();
        }
    }

    /**
     * Holds the activity explicitly. Setting autoScrollPending before the smooth scroll makes the
     * scroll listener unlock the last visible item when the scroll stops.
     */
    static class ScrollToEndTask implements Runnable {
        private final ImageCropActivity activity;

        ScrollToEndTask(ImageCropActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            activity.autoScrollPending = true;
            // 执行平滑滚动到最后一个位置
            activity.recyclerView.smoothScrollToPosition(activity.adapter.getItemCount() - 1);
        }
    }

    /**
     * Runs off the UI thread: it corrects the photo's orientation by path, then posts
     * CopyImageCompleteTask, which reads this task's fields.
     */
    static class CopyImageTask implements Runnable {
        private final ImageCropActivity activity;
        private final String imagePath;
        private final ImageCropBean bean;

        CopyImageTask(ImageCropActivity activity, String imagePath, ImageCropBean bean) {
            this.activity = activity;
            this.imagePath = imagePath;
            this.bean = bean;
        }

        @Override
        public void run() {
            ImageUtils2.correctImageOrientation(imagePath);
            TaskExecutor2.runOnUiThread(new CopyImageCompleteTask(this));
        }
    }

    /**
     * On the UI thread, fills the bean with the corrected path and repeats the steps for an
     * unrotated photo: add the item, scroll to the end after 400 ms, and save through the
     * controller.
     */
    static class CopyImageCompleteTask implements Runnable {
        private final CopyImageTask copyTask;

        CopyImageCompleteTask(CopyImageTask copyTask) {
            this.copyTask = copyTask;
        }

        @Override
        public void run() {
            copyTask.bean.sourceImagePath = copyTask.imagePath;
            copyTask.activity.adapter.addItem(copyTask.bean);
            // 延迟后平滑滚动到最后一个位置
            TaskExecutor2.runOnUiThreadDelayed(
                    new ScrollToEndDelayedTask(this), 400L);
            // 交给识别控制器处理新图片
            copyTask.activity.imagePresenter.saveBitmapAsync(copyTask.imagePath);
        }
    }

    /**
     * Does the same scroll as ScrollToEndTask, reaching the activity through the completion task.
     */
    static class ScrollToEndDelayedTask implements Runnable {
        private final CopyImageCompleteTask completeTask;

        ScrollToEndDelayedTask(CopyImageCompleteTask completeTask) {
            this.completeTask = completeTask;
        }

        @Override
        public void run() {
            completeTask.copyTask.activity.autoScrollPending = true;
            // 执行平滑滚动到最后一个位置
            completeTask.copyTask.activity.recyclerView.smoothScrollToPosition(
                    completeTask.copyTask.activity.adapter.getItemCount() - 1);
        }
    }

    /**
     * Gallery counterpart of CopyImageTask: corrects the orientation in the background, then
     * OpenImageTask continues on the UI thread.
     */
    static class ImportImageTask implements Runnable {
        private final ImageCropActivity activity;
        private final String imagePath;

        ImportImageTask(ImageCropActivity activity, String imagePath) {
            this.activity = activity;
            this.imagePath = imagePath;
        }

        @Override
        public void run() {
            ImageUtils2.correctImageOrientation(imagePath);
            TaskExecutor2.runOnUiThread(new OpenImageTask(this));
        }
    }

    static class OpenImageTask implements Runnable {
        private final ImportImageTask importTask;

        OpenImageTask(ImportImageTask importTask) {
            this.importTask = importTask;
        }

        @Override
        public void run() {
            // The activity may have finished while the background correction ran; in that case the
            // path is not passed on.
            if (importTask.activity.isFinishing()) {
                return;
            }
            PermissionBridge downloadManager = ServiceRegistry.getInstance().getDownloadManager();
            downloadManager.requestContact(importTask.activity, importTask.imagePath);
        }
    }

    /**
     * Used for single-item data: scrolls once the list has been laid out, then unlocks the last
     * visible item.
     */
    static class ScrollToPositionListener implements ViewTreeObserver.OnGlobalLayoutListener {
        private final ImageCropActivity activity;
        private final int position;

        ScrollToPositionListener(ImageCropActivity activity, int position) {
            this.activity = activity;
            this.position = position;
        }

        @Override
        public void onGlobalLayout() {
            // 移除监听器，避免重复调用
            activity.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

            // 此时recyclerView已经完成了测量和布局阶段
            activity.recyclerView.scrollToPosition(position);
            // The unlock is called directly here; this jump does not set autoScrollPending, so the
            // idle branch of the scroll listener would not unlock anything for it.
            activity.updateLockMode(true);
        }
    }

    static class DataReturnTask implements Runnable {
        private final ImageCropActivity activity;
        private final int position;
        private final List list;

        DataReturnTask(ImageCropActivity activity, int position, List list) {
            this.activity = activity;
            this.position = position;
            this.list = list;
        }

        /**
         * Position 0 needs no scroll, so the listener's idle branch is called directly to unlock
         * that item now; for other positions the real idle event does it. The title shows
         * position+1 over the batch size, so index 2 in a list of 5 shows 3/5, and onScrolled may
         * overwrite it as the smooth scroll moves.
         */
        @Override
        public void run() {
            // 标记即将进行编程式滚动
            activity.autoScrollPending = true;
            // 滚动停止后解锁目标位置的图片
            activity.lockModeEnabled = false;
            // 记录当前要滚动到的目标位置
            activity.currentPosition = position;
            // 检查目标位置是否为列表开始（position=0）
            if (activity.currentPosition == 0) {
                // 无需滚动，手动触发滚动停止事件以解锁图片
                activity.scrollListener.onScrollStateChanged(activity.recyclerView, RecyclerView.SCROLL_STATE_IDLE);

                // 对于其他位置，使用平滑滚动效果
            } else {
                // 让RecyclerView平滑滚动到指定位置
                activity.recyclerView.smoothScrollToPosition(position);
            }
            // 更新标题显示为目标图片的序号
            activity.titleText.setText(
                    String.format(activity.getString(R.string.image_crop_title),
                            activity.currentPosition + 1,
                            list.size()));
        }
    }

    /**
     * Same as ScrollToEndTask; addGalleryImage schedules it after adding the bean.
     */
    static class AddImageScrollTask implements Runnable {
        private final ImageCropActivity activity;

        AddImageScrollTask(ImageCropActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // 标记即将进行编程式滚动
            activity.autoScrollPending = true;
            // 执行平滑滚动到最后一个位置
            activity.recyclerView.smoothScrollToPosition(activity.adapter.getItemCount() - 1);
        }
    }

    /**
     * selectedOption is stored before dismiss() so that DialogDismissListener can read it.
     */
    static class DialogItemClickListener implements AdapterView.OnItemClickListener {
        private final ImageCropActivity activity;

        DialogItemClickListener(ImageCropActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // 记录用户选择的选项：0表示选择相册，1表示选择相机
            activity.selectedOption = position;

            // ==================== 选项0：选择相册 ====================
            if (position == 0) {
                // 打开系统相册选择界面
                activity.selectPic();
                // 关闭弹窗
                activity.importDialog.dismiss();
                // For the album, selectPic runs before the dialog closes; the dismiss callback
                // then sees option 0 and only resets the choice.
                activity.logSelectPics();
                // ==================== 选项1：选择相机 ====================
                // 不在此时调用takePic()，而是关闭弹窗后再调用
            } else if (position == 1) {
                // 关闭弹窗，在DialogDismissListener中启动相机
                activity.importDialog.dismiss();
            }
        }
    }

    /**
     * Runs on every dismissal, including back or outside taps, which leave selectedOption at -1 so
     * nothing starts; afterwards it resets the choice for the next dialog.
     */
    static class DialogDismissListener implements DialogInterface.OnDismissListener {
        private final ImageCropActivity activity;

        DialogDismissListener(ImageCropActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            // 检查用户选择的是否为选项1（相机）
            if (activity.selectedOption == 1) {
                // 此时弹窗已关闭，启动相机应用
                activity.takePic();
                activity.logSelectCamera();
            }

            // 清空选择记录，为下次弹窗做准备
            activity.selectedOption = -1;
        }
    }

    /**
     * Only the right button acts: it clears results unless the previous screen is
     * MellaZoEditionActivity, then finishes. The left button and dismissal leave the screen open.
     */
    static class TipDialogListener implements NewCommonTipTwoBtnDialog.NewCommonTipTwoBtnDialogShowListener {
        private final ImageCropActivity activity;

        TipDialogListener(ImageCropActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onButtonClick(boolean isRight) {
            if (isRight) {
                // 上一页不是编辑页时清理识别结果
                if (!(ActivityStackManager.getInstance().getPreviousActivity() instanceof MellaZoEditionActivity)) {
                    RecognitionResultManager.getInstance().clearResults();
                }
                activity.finish();
            }
        }

        @Override
        public void onDismiss() {
            // 不需要处理
        }
    }
}
