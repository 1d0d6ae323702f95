/*
 * Camera screen where the user picks a first-level menu and a second-level item, then takes or
 * chooses a photo that is sent, with the current selection, to PictureCropActivity. The menu
 * arrives in onCameraMenuResult. setupMenus picks the start menu from funcId or the beans' select
 * flags, and applyItemSelection picks the item and updates the blur preview. Three menu lists
 * scroll in lockstep and drive selectMenu, while the item list drives selectMenuItem. The
 * scrollingMenu and scrollingItems flags mark programmatic scrolls so the scroll listeners leave
 * the selection alone. Event 329 and the features panel can also move the selection.
 */
package com.baidu.chengpian.newscanmodule.main.view.activity;

import scan.CameraMenuListener;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.account.ServiceRegistry;
import app.camera.menu.CameraMenuPresenter;
import app.statusbar.ImmersiveHelper;
import app.statusbar.StatusBarHelper;
import app.util5.ActivityStackManager;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.newscanmodule.R;
import com.baidu.chengpian.newscanmodule.bean.CameraMenuListBean;
import com.baidu.chengpian.newscanmodule.main.focus.ArSensorControler;
import com.baidu.chengpian.newscanmodule.main.view.adapter.MenuItemAdapter;
import com.baidu.chengpian.newscanmodule.main.view.widget.CenterLayoutManager;
import com.baidu.chengpian.newscanmodule.main.view.widget.FlingOneLinearSnapHelper;
import com.baidu.chengpian.newscanmodule.main.view.widget.MenuAdapter;
import com.baidu.chengpian.newscanmodule.main.view.widget.RecyclerItemCenterDecoration;
import com.baidu.chengpian.newscanmodule.main.view.widget.TakePhotoBlurView;
import com.baidu.chengpian.newscanmodule.main.view.widget.TakePhotoFeaturesView;
import com.baidu.chengpian.qrcodeservicecomponent.zxing.CaptureActivity;
import com.baidu.chengpian.uniformcomponent.service.PermissionsChecker;
import com.baidu.chengpian.uniformcomponent.ui.widget.SelectPictureView;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.utils.StorageUtils2;

import component.toolkit.utils.toast.WenkuToast;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 拍照处理界面
 */
public class TakePhotoActivity extends CaptureActivity implements ArSensorControler.CameraFocusListener, View.OnClickListener,
        CameraMenuListener, EventHandler {
    /**
     * The bottom control area; its height is subtracted from the preview height when cropPicture
     * computes the crop aspect ratio.
     */
    public RelativeLayout slidingContainer;
    public ImageView takePictureButton;
    public WKImageView albumButton;
    public WKImageView featuresButton;

    /**
     * 相册看图界面控件
     */
    public SelectPictureView albumView;

    /**
     * 背景
     */
    public TakePhotoBlurView blurView;

    /**
     * 顶部遮挡菜单列表
     */
    public RecyclerView topRecyclerView;

    /**
     * 菜单列表
     */
    public RecyclerView menuRecyclerView;

    /**
     * 底部菜单列表
     */
    public RecyclerView bottomRecyclerView;

    /**
     * 二级菜单列表
     */
    public RecyclerView menuItemRecyclerView;

    /**
     * Selection is driven by the main list's adapter; topAdapter and bottomAdapter get the same
     * titles and selected index and only scroll along with it.
     */
    public MenuAdapter menuAdapter;
    public MenuAdapter topAdapter;
    public MenuAdapter bottomAdapter;
    public MenuItemAdapter menuItemAdapter;
    /**
     * Created on first use and reused for every fade-in of the item list.
     */
    public ObjectAnimator fadeAnimator;
    /**
     * Set before a programmatic smooth scroll of the menu lists and cleared by MenuScrollListener
     * on idle. While it is true, centre tracking does not change the selected menu.
     */
    public boolean scrollingMenu;
    /**
     * Plays the same role for the item list. It is cleared on idle by either scroll listener, or
     * by AlphaAnimatorListener when a fade-in ends.
     */
    public boolean scrollingItems;

    /**
     * Both are read from the launching intent in getExtraData. source also chooses the result path
     * in onActivityResult and filters event 329.
     */
    public String source;
    public String funcId;
    /**
     * Each request is issued at most once per activity instance, because onResume re-runs the
     * permission checks on every resume.
     */
    public boolean cameraPermissionRequested;
    public boolean storagePermissionRequested;
    /**
     * Set when the album was requested without read permission, so that a later grant opens the
     * album.
     */
    public boolean pendingAlbumOpen;

    public ArrayList<CameraMenuListBean.Data.CameraMenuBean> menuList; // 拍照菜单数据
    public CameraMenuListBean.Data.CameraMenuBean selectedMenu;        // 一级 menu
    public CameraMenuListBean.Data.CameraMenuBean.CameraMenuItemBean selectedMenuItem;    // 二级 item

    public CameraMenuPresenter presenter;

    /**
     * PERMISSION_REQUEST_ALBUM_CODE is also used for the write-storage request, so a grant under
     * this code reopens the album only when pendingAlbumOpen is set.
     */
    public static final int PERMISSION_REQUEST_CAMERA_CODE = 121;
    public static final int PERMISSION_REQUEST_ALBUM_CODE = 122;

    public static final int REQUEST_PICTURE_CROP_CODE = 123;    // CROP 请求码
    /**
     * start picks these when requestCode is -1 and the source comes from the assistant or the
     * editor, respectively.
     */
    public static final int REQUEST_CODE_TAKE_PHOTO_ASSISTANT = 1112;
    public static final int REQUEST_CODE_TAKE_PHOTO_EDITOR = 1000;
    public static final String FUNC_ID = "funcId";

    public static final String SOURCE = "source";

    /**
     * Launches with no funcId, so no menu or item is preselected by id.
     */
    public static void start(Activity activity, int requestCode, String source) {
        start(activity, requestCode, source, null);
    }

    /**
     * 启动 TakePhotoActivity，并传入 requestCode，使得 activity 结果，能返回到这个类的 onActivityResult 中
     * requestCode 为 -1 时按来源选择请求码
     */
    public static void start(Activity activity, int requestCode, String source, String funcId) {
        // A source that matches neither check keeps -1, and a negative code passed to
        // startActivityForResult asks for no result.
        if (requestCode == -1) {
            if (isFromAssistant(source))
                requestCode = REQUEST_CODE_TAKE_PHOTO_ASSISTANT;
            else if (isFromEditor(source))
                requestCode = REQUEST_CODE_TAKE_PHOTO_EDITOR;
        }

        Intent intent = new Intent(activity, TakePhotoActivity.class);
        intent.putExtra(SOURCE, source);
        intent.putExtra(FUNC_ID, funcId);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * These static accessors let the separate listener classes read and change the activity's
     * state. Each one reads or writes the named field, or calls the matching instance method.
     */
    public static CameraMenuListBean.Data.CameraMenuBean getSelectedMenu(TakePhotoActivity activity) {
        return activity.selectedMenu;
    }

    public static SelectPictureView getAlbumView(TakePhotoActivity activity) {
        return activity.albumView;
    }

    public static boolean isScrollingMenu(TakePhotoActivity activity) {
        return activity.scrollingMenu;
    }

    /**
     * Returns the value that was passed in, not the previous value.
     */
    public static boolean setScrollingMenu(TakePhotoActivity activity, boolean scrolling) {
        activity.scrollingMenu = scrolling;
        return scrolling;
    }

    public static void selectMenuAt(TakePhotoActivity activity, MenuAdapter adapter, int position) {
        activity.selectMenu(adapter, position);
    }

    public static RecyclerView getMenuRecyclerView(TakePhotoActivity activity) {
        return activity.menuRecyclerView;
    }

    public static RecyclerView getTopRecyclerView(TakePhotoActivity activity) {
        return activity.topRecyclerView;
    }

    public static RecyclerView getBottomRecyclerView(TakePhotoActivity activity) {
        return activity.bottomRecyclerView;
    }

    public static MenuAdapter getMenuAdapter(TakePhotoActivity activity) {
        return activity.menuAdapter;
    }

    public static void selectMenuItemAt(TakePhotoActivity activity, MenuItemAdapter adapter, int position) {
        activity.selectMenuItem(adapter, position);
    }

    public static MenuItemAdapter getMenuItemAdapter(TakePhotoActivity activity) {
        return activity.menuItemAdapter;
    }

    public static int getSelectedMenuIndex(TakePhotoActivity activity) {
        return activity.indexOfSelectedMenu();
    }

    public static int getSelectedItemIndex(TakePhotoActivity activity) {
        return activity.indexOfSelectedItem();
    }

    public static ArrayList<CameraMenuListBean.Data.CameraMenuBean> getMenuList(TakePhotoActivity activity) {
        return activity.menuList;
    }

    public static String getSource(TakePhotoActivity activity) {
        return activity.source;
    }

    public static void onFeatureSelected(TakePhotoActivity activity, CameraMenuListBean.Data.CameraMenuBean menu,
                                         CameraMenuListBean.Data.CameraMenuBean.CameraMenuItemBean item) {
        activity.selectMenuAndItem(menu, item);
    }

    public static void onPictureTaken(TakePhotoActivity activity, String picPath) {
        activity.cropPicture(picPath);
    }

    public static RecyclerView getMenuItemRecyclerView(TakePhotoActivity activity) {
        return activity.menuItemRecyclerView;
    }

    public static boolean isScrollingItems(TakePhotoActivity activity) {
        return activity.scrollingItems;
    }

    public static boolean setScrollingItems(TakePhotoActivity activity, boolean scrolling) {
        activity.scrollingItems = scrolling;
        return scrolling;
    }

    @Override
    public void finish() {
        // Removing the handler here stops event 329 from reaching the activity as soon as it
        // starts closing. The transition override follows super.finish so it applies to this exit.
        unregisterEventHandler();
        super.finish();
        overridePendingTransition(com.baidu.chengpian.uniformcomponent.R.anim.none,
                com.baidu.chengpian.uniformcomponent.R.anim.slide_out_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so the value is already in place when the base setup
        // runs.
        super.isNeedFull = false;
        super.onCreate(savedInstanceState);
    }

    /**
     * Relies on getExtraData having filled source beforehand, because loadMenu and the statistics
     * event below read it.
     */
    @Override
    public void initViews() {
        overridePendingTransition(com.baidu.chengpian.uniformcomponent.R.anim.slide_in_right,
                com.baidu.chengpian.uniformcomponent.R.anim.none_short);

        findViewById(R.id.nc_goto_back).setOnClickListener(this);
        findViewById(R.id.iv_switch_camera).setOnClickListener(this);
        ArSensorControler.getInstance().setFocusListener(this);
        qrSurfaceView = (SurfaceView) findViewById(R.id.new_preview_view);
        // blurView must be assigned before the menu lists are set up, because setupMenuRecycler
        // and setupMenuItemRecycler take its touch listener.
        blurView = (TakePhotoBlurView) findViewById(R.id.v_blur);
        blurView.setOnBlurEffectsListener(new BlurEffectsListener(this));

        albumButton = (WKImageView) findViewById(R.id.nc_goto_album);
        featuresButton = (WKImageView) findViewById(R.id.iv_show_features);
        BdStatisticsService.getInstance().trackAction("8680");

        takePictureButton = (ImageView) findViewById(R.id.btn_take_picture);
        slidingContainer = (RelativeLayout) findViewById(R.id.new_sliding_container);

        // 上下遮挡部分的列表
        topRecyclerView = (RecyclerView) findViewById(R.id.rv_occupy_top);
        // The top and bottom lists use the two-argument adapter constructor. setupMenuRecycler
        // attaches a click listener only to adapters whose getVisibility is VISIBLE.
        topAdapter = new MenuAdapter(4, 13);
        setupMenuRecycler(topRecyclerView, topAdapter);
        bottomRecyclerView = (RecyclerView) findViewById(R.id.rv_occupy_bottom);
        bottomAdapter = new MenuAdapter(4, 13);
        setupMenuRecycler(bottomRecyclerView, bottomAdapter);

        // 一级目录
        menuRecyclerView = (RecyclerView) findViewById(R.id.rv_menu);
        menuAdapter = new MenuAdapter(13);
        setupMenuRecycler(menuRecyclerView, menuAdapter);

        menuItemRecyclerView = (RecyclerView) findViewById(R.id.rv_menu_item);
        menuItemAdapter = new MenuItemAdapter();
        setupMenuItemRecycler(menuItemRecyclerView, menuItemAdapter);

        // 相册选择 View 初始化
        albumView = (SelectPictureView) findViewById(R.id.spv_album);
        albumView.setOnItemClickListener(new AlbumClickListener(this));
        albumView.setOnBindPictureView(new AlbumImageLoader(this));

        // Places the preview surface above other surfaces in the window while it stays below the
        // regular views drawn on top.
        qrSurfaceView.setZOrderMediaOverlay(true);
        qrSurfaceView.setOnClickListener(this);
        takePictureButton.setOnClickListener(this);
        albumButton.setOnClickListener(this);
        featuresButton.setOnClickListener(this);

        // The menu comes back through onCameraMenuResult. Until then menuList is null, and
        // selectMenu or selectMenuAndItem leave the selection unchanged.
        presenter = new CameraMenuPresenter(this);
        presenter.loadMenu(source);

        BdStatisticsService.getInstance().sendEvent("8563", "act_id", "8563", "source", source);
        registerEventHandler();
    }

    @Override
    public void getExtraData(Intent intent) {
        source = intent.getStringExtra(SOURCE);
        funcId = intent.getStringExtra(FUNC_ID);
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_tack_photo;
    }

    @Override
    public void setContentView(int layoutResID) {
        // A failure while setting the layout is printed and swallowed, and the immersive status
        // bar is still attached afterwards.
        try {
            super.setContentView(layoutResID);
        } catch (Exception e) {
            e.printStackTrace();
        }

        ImmersiveHelper immersiveHelper = new ImmersiveHelper();
        immersiveHelper.configure(true, StatusBarHelper.dimAlpha);
        immersiveHelper.attach(this);
    }

    @Override
    public boolean isExecuteDispatch() {
        return false;
    }

    @Override
    public void setOnResumeScreenOrientation() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * A null result or a null list counts as a failed load: a toast is shown and the screen
     * closes. An empty list is accepted, and setupMenus then changes nothing.
     */
    @Override
    public void onCameraMenuResult(CameraMenuListBean.Data menuData) {
        // Skipped when the screen is already closing, so a late result does not touch the views.
        if (isFinishing()) {
            return;
        }
        if (menuData == null || menuData.menuList == null) {
            WenkuToast.show("当前网络异常，请稍后重试");
            finish();
            return;
        }

        menuList = menuData.menuList;
        setupMenus();
    }

    /**
     * 根据 funcId 查找对应的一级、二级菜单下标，未找到时为 (-1, -1)
     */
    public final Pair<Integer, Integer> findSelectionIndexes() {
        if (TextUtils.isEmpty(funcId)
                || menuList == null
                || menuList.size() <= 0) {
            return new Pair<>(-1, -1);
        }

        Pair<Integer, Integer> indexes = null;
        CameraMenuListBean.Data.CameraMenuBean menuBean;
        CameraMenuListBean.Data.CameraMenuBean.CameraMenuItemBean itemBean;
        int menuIndex, itemIndex;
        for (menuIndex = 0; menuIndex < menuList.size(); menuIndex++) {
            menuBean = menuList.get(menuIndex);
            if (menuBean == null) {
                continue;
            }
            if (menuBean.type == CameraMenuPresenter.historyMenuType) {
                continue;
            }
            if (TextUtils.equals(funcId, menuBean.id)) {
                indexes = new Pair<>(menuIndex, -1);
            }

            // 一级菜单下有二级菜单
            if (menuBean.itemList != null && menuBean.itemList.size() > 0) {
                for (itemIndex = 0; itemIndex < menuBean.itemList.size(); itemIndex++) {
                    itemBean = menuBean.itemList.get(itemIndex);
                    if (itemBean != null && TextUtils.equals(funcId, itemBean.id)) {
                        indexes = new Pair<>(menuIndex, itemIndex);
                    }
                }
            }
        }

        if (indexes == null)
            indexes = new Pair<>(-1, -1);

        return indexes;
    }

    /**
     * 根据菜单数据设置初始界面
     */
    public final void setupMenus() {
        Pair<Integer, Integer> indexes = findSelectionIndexes();
        boolean flag = indexes.first != -1;
        // Expects a non-null menuList; onCameraMenuResult calls this only after that check.
        int size = menuList.size();
        int selectedIndex = -1;
        CameraMenuListBean.Data.CameraMenuBean menu;
        if (size > 0) {
            findViewById(R.id.v_tab_line).setVisibility(View.VISIBLE);

            ArrayList<String> menuNameList = new ArrayList<>();
            if (flag) {
                selectedIndex = indexes.first;
            }

            for (int i = 0; i < size; ++i) {
                menu = menuList.get(i);
                if (menu.select) {
                    if (flag)
                        menu.select = false;
                    else if (selectedIndex < 0) {
                        selectedIndex = i;
                    }
                }
                menuNameList.add(menu.name);
            }
            // Clamped to 0, so when there is no match and no flagged menu the first menu is
            // selected.
            selectedIndex = selectedIndex < 0 ? 0 : selectedIndex;
            selectedMenu = menuList.get(selectedIndex);

            if (selectedMenu != null) {
                selectedMenu.select = true;
                LogUtils2.info("----9060---" + "一级1：" + selectedMenu.name);
                onMenuSelected(selectedMenu.name);
            }

            // The main list stays invisible while it scrolls to a non-zero start index;
            // MenuScrollListener restores alpha on idle.
            if (selectedIndex != 0) {
                menuRecyclerView.setAlpha(0f);
            }

            setMenuData(menuAdapter, menuNameList, selectedIndex);
            setMenuData(topAdapter, menuNameList, selectedIndex);
            setMenuData(bottomAdapter, menuNameList, selectedIndex);

            // Marks this scroll as programmatic so the listeners do not reselect the menus passed
            // on the way.
            scrollingMenu = true;
            menuRecyclerView.smoothScrollToPosition(selectedIndex);

            // Passes the funcId indexes so that an item match also picks the starting item.
            applyItemSelection(indexes);
        }
    }

    /**
     * Picks the second-level item for selectedMenu: indexes.second when a funcId item matched,
     * otherwise the last item with select set, otherwise item 0. isSelected is reset on every item
     * and set only on the chosen one. If the choice differs from selectedMenuItem, the blur view,
     * item scroll and callback are updated. A menu without items clears selectedMenuItem and
     * empties the item list.
     */
    public final void applyItemSelection(Pair<Integer, Integer> indexes) {
        // 如果一级菜单有二级菜单，则进行二级菜单初始选择和预览界面效果设置
        boolean flag;
        int selectedIndex = 0;
        if (selectedMenu != null
                && selectedMenu.itemList != null
                && selectedMenu.itemList.size() != 0) {

            // selectMenu passes null, so a menu change made by the user always falls back to the
            // items' select flags.
            flag = indexes != null && indexes.second != -1;
            if (flag) {
                // indexes.second belongs to the menu at indexes.first, which setupMenus has just
                // made selectedMenu, so it indexes the right item list.
                selectedIndex = indexes.second;
            }
            for (int i = 0; i < selectedMenu.itemList.size(); i++) {
                CameraMenuListBean.Data.CameraMenuBean.CameraMenuItemBean item = selectedMenu.itemList.get(i);
                item.isSelected = false;
                if (item.select) {
                    if (flag) {
                        item.select = false;
                    } else {
                        selectedIndex = i;
                    }
                }
            }

            CameraMenuListBean.Data.CameraMenuBean.CameraMenuItemBean item = selectedMenu.itemList.get(selectedIndex);
            item.isSelected = true;
            // With a funcId match, the stored select flag moves to the matched item after being
            // cleared on all the others above.
            if (flag)
                item.select = true;

            setMenuItemData(menuItemAdapter, selectedMenu.itemList);

            // Reselecting the current item skips the blur update, the scroll and the callback.
            if (selectedMenuItem != item) {
                selectedMenuItem = item;

                // During a programmatic menu scroll the effect is shown only temporarily; the
                // version with tips is used when no menu scroll is under way.
                if (scrollingMenu) {
                    blurView.showBlurEffectsTemporary(selectedMenu, selectedMenuItem);
                } else {
                    blurView.showBlurEffectsWithTips(selectedMenu, selectedMenuItem);
                }

                // Set before the centring scroll so MenuItemScrollListener does not select the
                // items passed over.
                scrollingItems = true;
                scrollToCenter(menuItemRecyclerView, selectedIndex);
                LogUtils2.info("----9060---" + "二级1：" + selectedMenuItem.name);
                onItemSelected(selectedMenu.name, selectedMenuItem.name);
            }
        } else {
            // A menu with no items clears the item selection and empties the item list, and no
            // fade-in runs.
            selectedMenuItem = null;
            setMenuItemData(menuItemAdapter, null);
            blurView.showBlurEffectsTemporary(selectedMenu, selectedMenuItem);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // 预览视图未初始化时不处理
        if (qrSurfaceView == null) {
            return;
        }

        // Because of the short-circuit, the storage check and its request run only once the camera
        // permission is held. The dark background marks a preview that cannot run.
        if (checkCameraPermission() && checkWriteStoragePermission()) {
            qrSurfaceView.setBackgroundColor(getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.transparent));
            startSensor();
        } else {
            qrSurfaceView.setBackgroundColor(getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.color_333333));
        }
    }

    private void startSensor() {
        ArSensorControler.getInstance().start();
    }

    @Override
    public void onPause() {
        // Stops the sensor that onResume or a camera permission grant started.
        ArSensorControler.getInstance().stop();
        super.onPause();
    }

    private void registerEventHandler() {
        EventDispatcher.getInstance().addEventHandler(329, this);
    }

    public final void unregisterEventHandler() {
        EventDispatcher.getInstance().removeEventHandler(329, this);
    }

    @Override
    public void onEvent(Event event) {
        // Only the instance that the activity stack returns for this class reacts, and only when
        // the JSON source equals this screen's source. A parse error or a missing key is ignored.
        if (event.getType() == 329) {
            try {
                if (ActivityStackManager.getInstance().findActivityByClass(TakePhotoActivity.class) != this)
                    return;

                JSONObject extra = new JSONObject((String) event.getData());
                if (TextUtils.equals(extra.getString("source"), source))
                    applySelectionFromJson(extra);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Indexes of -1 or past the end of a list are ignored: a bad menu index changes nothing, and a
     * bad item index selects only the menu.
     */
    public final void applySelectionFromJson(@NonNull JSONObject extra) {
        try {
            int menuIndex = extra.getInt("selectedMenuIndex");
            int itemIndex = extra.getInt("selectedMenuItemIndex");
            if (menuIndex != -1 && menuList != null && menuIndex < menuList.size()) {
                CameraMenuListBean.Data.CameraMenuBean menu = menuList.get(menuIndex);
                CameraMenuListBean.Data.CameraMenuBean.CameraMenuItemBean item = null;
                if (itemIndex != -1 && menu.itemList != null && itemIndex < menu.itemList.size()) {
                    item = menu.itemList.get(itemIndex);
                }
                selectMenuAndItem(menu, item);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Dispatches by view id. Every path re-enables the view before returning, including the early
     * return on a quick double tap of the features button.
     */
    @Override
    public void onClick(View v) {

        // 处理期间禁用点击，避免重复响应
        v.setEnabled(false);

        if (v.getId() == R.id.nc_goto_back) {

            finish();
            // finish only schedules the close, so the event is still sent.
            BdStatisticsService.getInstance().sendEvent("8567", "act_id", "8567");

        } else if (v.getId() == R.id.iv_switch_camera) {
            // 切换摄像头
            switchCamera();
            BdStatisticsService.getInstance().sendEvent("8566", "act_id", "8566");
        } else if (v.getId() == R.id.new_preview_view) {
            startAutoFocus();
        } else if (v.getId() == R.id.btn_take_picture) {
            takePicture();
            // Empty names are sent when no menu or item is selected.
            BdStatisticsService.getInstance().sendEvent("8564", "act_id", "8564", "tabOneName", selectedMenu == null ? "" : selectedMenu.name, "tabTwoName", selectedMenuItem == null ? "" : selectedMenuItem.name);
        } else if (v.getId() == R.id.nc_goto_album) {
            // 暂停预览
            pauseQRThread();
            openAlbum();
            BdStatisticsService.getInstance().sendEvent("8565", "act_id", "8565");
        } else if (v.getId() == R.id.iv_show_features) {
            if (ClickUtils3.isQuickDoubleTap()) {
                v.setEnabled(true);
                return;
            }

            BdStatisticsService.getInstance().trackAction("8681");

            TakePhotoFeaturesView.showTakePhotoFeatures(this, menuList, selectedMenuItem,
                    new FeatureClickListener(this));
        }

        v.setEnabled(true);
    }

    /**
     * Without read permission, it requests the permission and sets pendingAlbumOpen, so
     * onRequestPermissionsResult calls back here after a grant. With permission, it shows the
     * album picker directly.
     */
    private void openAlbum() {
        if (PermissionsChecker.getInstance().lacksPermissionOrAppOp(Manifest.permission.READ_EXTERNAL_STORAGE,
                AppOpsManager.OPSTR_READ_EXTERNAL_STORAGE)) {
            String content[] = {"示例文档APP将使用存储权限", "为了正常使用相册选取功能，请允许示例文档APP使用存储权限，您可以通过系统“设置”进行权限管理"};
            // 请求权限
            PermissionsChecker.getInstance().requestPermissionsWithCode(this, content, PERMISSION_REQUEST_ALBUM_CODE, Manifest.permission.READ_EXTERNAL_STORAGE);
            pendingAlbumOpen = true;
        } else {
            selectPic();
        }
    }

    private boolean checkWriteStoragePermission() {

        // Reports failure only when the SD card is not writable and write access is missing. The
        // request is sent once and uses the album request code, so the album branch of the result
        // handler processes it.
        if (!StorageUtils2.isSdCardWritable() && PermissionsChecker.getInstance().lacksPermissionOrAppOp(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                AppOpsManager.OPSTR_WRITE_EXTERNAL_STORAGE)) {
            if (!storagePermissionRequested) {
                PermissionsChecker.getInstance().requestPermissionsWithCode(this,null, PERMISSION_REQUEST_ALBUM_CODE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                storagePermissionRequested = true;
            }
            return false;
        }
        return true;
    }

    private boolean checkCameraPermission() {

        // A missing camera permission shows the rationale request once per instance, and its tip
        // button closes the screen through PermissionTipClickListener. Later calls just return
        // false.
        if (PermissionsChecker.getInstance().lacksPermissionOrAppOp(Manifest.permission.CAMERA,
                AppOpsManager.OPSTR_CAMERA)) {

            if (!cameraPermissionRequested) {
                String content[] = {"示例文档APP将使用“摄像头”", "为了正常使用说图解画、图片配文等功能，请允许示例文档APP使用摄像头。您可以通过系统“设置”进行权限管理"};
                // 请求权限
                PermissionsChecker.getInstance().requestPermissionsWithRationale(this, content, PERMISSION_REQUEST_CAMERA_CODE, new PermissionTipClickListener(this), Manifest.permission.CAMERA);
                cameraPermissionRequested = true;
            }
            return false;
        }
        return true;
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void selectMenuItem(MenuItemAdapter adapter, int position) {
        if (adapter == menuItemAdapter) {
            if (selectedMenuItem != null) {
                selectedMenuItem.isSelected = false;
            }

            String selectedId = "";
            String itemName = "";
            // Expects a non-null selectedMenu and a position inside its item list.
            if (selectedMenu.itemList != null && !selectedMenu.itemList.isEmpty()) {
                if (selectedMenuItem != null) {
                    selectedId = selectedMenuItem.id;
                }
                CameraMenuListBean.Data.CameraMenuBean.CameraMenuItemBean item = selectedMenu.itemList.get(position);
                if (selectedMenuItem != item) {
                    itemName = item == null ? "" : item.name;
                    LogUtils2.info("----9060---" + "二级2：" + itemName);
                    onItemSelected(selectedMenu.name, itemName);
                }
                selectedMenuItem = item;
                if (selectedMenuItem != null) {
                    selectedMenuItem.isSelected = true;
                }

                if (scrollingItems && item != null) {
                    if (!TextUtils.isEmpty(selectedId) && selectedId.equals(selectedMenuItem.id))
                        blurView.showBlurEffectsWithTips(selectedMenu, selectedMenuItem);
                    else
                        blurView.showBlurEffectsTemporary(selectedMenu, selectedMenuItem);
                } else {
                    blurView.showBlurEffectsWithTips(selectedMenu, item);
                }
            } else {
                selectedMenuItem = null;
            }
            // The whole list is redrawn so both the cleared and the newly set isSelected flags
            // show.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Always moves the given adapter's highlight, top and bottom adapters included, but changes
     * selectedMenu only for the main adapter. Picking the current menu again returns before its
     * items are touched. A real change moves the select flag and re-runs applyItemSelection
     * without funcId indexes.
     */
    public final void selectMenu(MenuAdapter adapter, int position) {
        adapter.setSelectedPosition(position);

        if (adapter == menuAdapter) {
            if (menuList != null && !menuList.isEmpty()) {
                if (selectedMenu != null) {
                    if (selectedMenu == menuList.get(position))
                        return;

                    selectedMenu.select = false;
                }
                selectedMenu = menuList.get(position);
                selectedMenu.select = true;
                LogUtils2.info("----9060---" + "一级2：" + selectedMenu.name);
                onMenuSelected(selectedMenu.name);
                applyItemSelection(null);
            } else {
                selectedMenu = null;
            }
        }
    }

    /**
     * Only lists with a CenterLayoutManager are scrolled; a list with any other layout manager, or
     * none, stays where it is.
     */
    public final void scrollToCenter(RecyclerView view, int position) {
        if (view != null && view.getLayoutManager() != null) {
            RecyclerView.LayoutManager manager = view.getLayoutManager();
            if (manager instanceof CenterLayoutManager) {
                ((CenterLayoutManager) manager).fastSmoothScrollToPosition(view, position);
            }
        }
    }

    public final void setMenuData(MenuAdapter adapter, List<String> titles, int selectedPosition) {
        adapter.setData(titles, selectedPosition);
    }

    /**
     * A non-empty list fades the item list in before the data is replaced; null or empty data
     * shows no animation.
     */
    public final void setMenuItemData(MenuItemAdapter adapter, List<CameraMenuListBean.Data.CameraMenuBean.CameraMenuItemBean> itemList) {
        if (itemList != null && itemList.size() > 0) {
            showMenuItemsAnimated();
        }
        adapter.setData(itemList);
    }

    /**
     * Shared setup for the three first-level lists: a horizontal centring layout, a snap helper
     * for flings, spacing decoration and a MenuScrollListener, which needs this same helper and
     * manager to find the centred entry. Touches go to the blur view's listener.
     */
    public final void setupMenuRecycler(RecyclerView view, MenuAdapter adapter) {
        CenterLayoutManager manager = new CenterLayoutManager(this, RecyclerView.HORIZONTAL, false);
        view.setLayoutManager(manager);
        if (adapter.getVisibility() == View.VISIBLE)
            adapter.setOnClickListener(new MenuClickListener(this, view, adapter));
        view.setAdapter(adapter);

        FlingOneLinearSnapHelper helper = new FlingOneLinearSnapHelper();
        helper.attachToRecyclerView(view);
        view.addItemDecoration(new RecyclerItemCenterDecoration(4));
        view.addOnScrollListener(new MenuScrollListener(this, helper, manager));
        view.setOnTouchListener(blurView.getOnTouchListener());
    }

    /**
     * Same setup for the item list, except that the click listener is always attached and
     * MenuItemScrollListener does the centre tracking.
     */
    public final void setupMenuItemRecycler(RecyclerView view, MenuItemAdapter adapter) {
        CenterLayoutManager manager = new CenterLayoutManager(this, RecyclerView.HORIZONTAL, false);
        view.setLayoutManager(manager);
        adapter.setOnItemClickListener(new MenuItemClickListener(this, view, adapter));
        view.setAdapter(adapter);

        FlingOneLinearSnapHelper helper = new FlingOneLinearSnapHelper();
        helper.attachToRecyclerView(view);
        view.addItemDecoration(new RecyclerItemCenterDecoration(4));
        view.addOnScrollListener(new MenuItemScrollListener(this, helper, manager));
        view.setOnTouchListener(blurView.getOnTouchListener());
    }

    public final void showMenuItemsAnimated() {
        // Cancelling a running fade also fires the listener's end callback, which clears
        // scrollingItems, before alpha is reset to 0 and the 250 ms fade starts again.
        if (fadeAnimator != null && fadeAnimator.isRunning()) {
            fadeAnimator.cancel();
        }
        if (fadeAnimator == null) {
            fadeAnimator = ObjectAnimator.ofFloat(menuItemRecyclerView, "alpha", 0f, 0.3f, 0.5f, 1f);
            fadeAnimator.setDuration(250);
            fadeAnimator.addListener(new AlphaAnimatorListener(this));
        }
        menuItemRecyclerView.setAlpha(0f);
        fadeAnimator.start();
    }

    /**
     * The result comes back in PhotoResultCallback, which forwards the saved path to cropPicture.
     */
    public void takePicture() {
        doTakePicture(new PhotoResultCallback(this));

    }

    @Override
    public void onUploadResult(String value) {
    }

    /**
     * Shows the picker over the preview and starts loading pictures; the back key or a tap on the
     * picture area hides it again.
     */
    public void selectPic() {
        albumView.setVisibility(View.VISIBLE);
        albumView.loadPicture();
    }

    public final void cropPicture(String picPath) {
        if (!TextUtils.isEmpty(picPath)) {
            // Width of the preview divided by the preview height left above the control area, e.g.
            // 1080 / (2160 - 600) ≈ 0.69.
            float aspectRatio = qrSurfaceView.getWidth() * 1f / (qrSurfaceView.getHeight() - slidingContainer.getHeight());
            int menuIndex = indexOfSelectedMenu();
            int itemIndex = indexOfSelectedItem();
            PictureCropActivity.start(this, REQUEST_PICTURE_CROP_CODE, picPath, menuList, source, aspectRatio, menuIndex, itemIndex);
        }
    }

    /**
     * Returns -1 when there is no selection or no list, or when indexOf does not find the selected
     * bean; the same rules hold for the item index below.
     */
    public final int indexOfSelectedMenu() {
        if (selectedMenu != null
                && menuList != null
                && menuList.size() > 0) {

            return menuList.indexOf(selectedMenu);
        }
        return -1;
    }

    public final int indexOfSelectedItem() {
        if (selectedMenuItem != null
                && selectedMenu != null
                && selectedMenu.itemList != null
                && selectedMenu.itemList.size() > 0) {

            return selectedMenu.itemList.indexOf(selectedMenuItem);
        }

        return -1;
    }

    /**
     * 判断是否来自助手
     */
    public static boolean isFromAssistant(String source) {
        // Compares against three exact source strings; a null source gives false.
        return "assistant".equals(source) ||
                "assistantToPPT".equals(source) ||
                "assistantToDoc".equals(source);
    }

    /**
     * 判断是否来自编辑器
     */
    public static boolean isFromEditor(String source) {
        return "editor".equals(source);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // A camera denial shows a hint to open settings. A full grant, or an empty result array
        // such as one from an interrupted request, initialises the camera and starts the sensor.
        if (requestCode == PERMISSION_REQUEST_CAMERA_CODE) {
            if (grantResults.length > 0 && !PermissionsChecker.getInstance().allGranted(grantResults)) {
                // 提示去设置页面开启权限
                PermissionsChecker.getInstance().showPermissionDialog(TakePhotoActivity.this, "请前往设置页面开启相机权限");
            } else {
                initCamera();
                startSensor();
            }
        } else if (requestCode == PERMISSION_REQUEST_ALBUM_CODE) {
            if (grantResults.length > 0 && !PermissionsChecker.getInstance().allGranted(grantResults)) {
                // 提示去设置页面开启权限
                PermissionsChecker.getInstance().showPermissionDialog(TakePhotoActivity.this, "请前往设置页面开启相册权限");
            } else {
                // A grant reopens the album only if openAlbum asked for it, which also covers the
                // write-storage request that shares this code.
                if (pendingAlbumOpen) {
                    openAlbum();
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 裁切返回
        if (resultCode == RESULT_OK && requestCode == REQUEST_PICTURE_CROP_CODE && data != null) {
            if (isFromAssistant(source) || isFromEditor(source)) {
                setResult(RESULT_OK, data);
                finish();
            } else {
                String cropPath = data.getStringExtra("data");
                ServiceRegistry.getInstance().getSettingsManager().handleCropResult(this, cropPath);
            }
        }
    }

    /**
     * Registered as the focus listener in initViews. The sensor is paused around the focus request
     * and resumed straight after it.
     */
    public void onFocus() {
        ArSensorControler.getInstance().pause();
        startAutoFocus();
        ArSensorControler.getInstance().resume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 相册显示时，返回键先关闭相册
            if (albumView.getVisibility() == View.VISIBLE) {
                // Set to INVISIBLE here, while a picture tap uses GONE; selectPic makes it visible
                // again in either case.
                albumView.setVisibility(View.INVISIBLE);
                return true;
            }
            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    public final void onMenuSelected(String firstType) {
    }

    public final void onItemSelected(String firstType, String secondType) {
    }

    /**
     * Programmatic selection used by the features panel and event 329. A menu that differs from
     * the current one is scrolled to and selected; a non-null item found in menu.itemList is then
     * scrolled to and selected. Entries not in the lists are skipped. Example: menu at 2 and its
     * item at 1 set both scrolling flags, select menu 2, then item 1.
     */
    public final void selectMenuAndItem(@NonNull CameraMenuListBean.Data.CameraMenuBean menu,
                                   CameraMenuListBean.Data.CameraMenuBean.CameraMenuItemBean item) {

        if (menuList == null || menuList.isEmpty()) {
            return;
        }

        if (menu != selectedMenu) {
            int targetPos = menuList.indexOf(menu);
            if (targetPos != -1) {

                scrollingMenu = true;
                menuRecyclerView.smoothScrollToPosition(targetPos);
                selectMenu(menuAdapter, targetPos);
            }
        }

        if (item != null && menu.itemList != null && menu.itemList.size() > 0) {
            // selectMenuItem looks the position up in selectedMenu, which equals menu once the
            // step above has selected it.
            int targetPos = menu.itemList.indexOf(item);
            if (targetPos != -1) {
                scrollingItems = true;
                menuItemRecyclerView.smoothScrollToPosition(targetPos);
                selectMenuItem(menuItemAdapter, targetPos);
            }
        }
    }
}
