/*
 * Shows text recognized from images in two linked vertical lists, an editable text list and a
 * zoomable image list, both filled from the shared RecognitionResultManager results. One scroll
 * listener keeps the image list following the edit list and keeps the "current / total" indicator
 * and currentIndex up to date. The back key and back button open an exit dialog, and the save
 * button runs a chain of login, VIP and non-empty-text checks before handing off to the presenter.
 * A layout-change listener, added in onResume and removed in onPause, detects the soft keyboard.
 * finish clears the shared results and temporary images.
 */
package com.baidu.chengpian.importmodule.ai.pic.view;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import activityhost.DraftHost;
import activityhost.LoginBridge;
import app.aiimport.AiImportManager;
import app.aiimport.ImportFilePaths;
import app.account.ServiceRegistry;
import app.config3.ApiConfig;
import app.imagecrop.DraftExitPresenter;
import app.imagecrop.RecognitionResultManager;
import app.util5.TaskExecutor2;
import stats2.ProtocolManager;
import stats2.ResultCallback;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.importmodule.R;
import com.baidu.chengpian.importmodule.ai.pic.model.RecognitionResultBean;
import com.baidu.chengpian.importmodule.ai.pic.view.adapter.EditListAdapter;
import com.baidu.chengpian.importmodule.ai.pic.view.adapter.ScanResultAdapter;
import com.baidu.chengpian.importmodule.ai.pic.view.widget.AiMsgRenameInputMenu;
import com.baidu.chengpian.importmodule.ai.pic.view.widget.ScaleListContainerView;
import com.baidu.chengpian.uniformcomponent.listener.ILoginListener;
import com.baidu.chengpian.uniformcomponent.service.PermissionsChecker;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseActivity;
import com.baidu.chengpian.uniformcomponent.ui.widget.NewCommonTipTwoBtnDialog;
import com.baidu.chengpian.uniformcomponent.ui.widget.ScaleRecyclerView;
import com.baidu.chengpian.uniformcomponent.ui.widget.ScrollableLinearLayoutManager;
import com.baidu.chengpian.uniformcomponent.utils.IntentUtils2;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import component.toolkit.utils.toast.WenkuToast;

import java.util.List;

/**
 * Serves as the DraftHost for the presenter by supplying itself and the draft text. It also
 * listens for login results, where request code 5 belongs to the save flow, and handles dispatcher
 * events of type 153.
 */
public class MellaZoEditionActivity extends BaseActivity implements DraftHost, View.OnLayoutChangeListener,
        ILoginListener, EventHandler {

    public RecyclerView editList;
    public ScaleRecyclerView resultList;
    public View resultBtnRoot;
    public View editDoneLine;
    public WKTextView editDoneView;
    public WKTextView indicatorView;
    public ImageView shadowView;
    public RelativeLayout rootLayout;

    public ScaleListContainerView listContainer;
    public EditListAdapter editListAdapter;
    public LinearLayoutManager editLayoutManager;
    public ScrollableLinearLayoutManager resultLayoutManager;
    public ScanResultAdapter resultAdapter;
    public LoginBridge presenter;
    public AiMsgRenameInputMenu renameInputMenu;
    public View maskView;
    public ValueAnimator maskAnimator;

    /**
     * Built on the first showExitDialog call and reused after that.
     */
    public NewCommonTipTwoBtnDialog exitDialog = null;
    /**
     * Counts drag starts on the image list. finish reports it once, and only when it is above
     * zero.
     */
    public int slideCount = 0;
    /**
     * Zero-based index of the item shown in the indicator. The crop button maps it to a data
     * position.
     */
    public int currentIndex = 0;
    /**
     * -1 means no target item. Any other value is matched against RecognitionResultBean.position
     * in loadRecognitionResults.
     */
    public int initNumber = -1;
    /**
     * Lets the zoom event be sent only once for each activity instance.
     */
    public boolean firstZoom = true;
    /**
     * Set in initViews to one third of the display height. It stays 0 before then.
     */
    public int keyboardThreshold = 0;

    @Override
    public void setPresenter(LoginBridge presenter) {
        this.presenter = presenter;
    }

    public LoginBridge getPresenter() {
        return presenter;
    }

    /**
     * Hides the keyboard using the focused view's window token. When nothing has focus, nothing
     * happens.
     */
    private void hideSoftInput () {
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        View v = getCurrentFocus();
        if (v != null) {
            IBinder windowToken = v.getWindowToken();
            if (imm != null && windowToken != null) {
                imm.hideSoftInputFromWindow(windowToken, 0);
            }
        }
    }

    /**
     * Only the left button finishes the activity, and it logs the cancel first. The other
     * callbacks do nothing here. The exit-dialog event is sent on every show, including when the
     * dialog is reused.
     */
    private void showExitDialog() {
        if (exitDialog == null) {
            exitDialog = new NewCommonTipTwoBtnDialog(this,"您编辑的文档尚未保存",
                    "是否继续？", "放弃", "继续编辑",
                    new NewCommonTipTwoBtnDialog.NewCommonTipTwoBtnDialogShowListener() {
                        @Override
                        public void onDismiss() {

                        }

                        @Override
                        public void onButtonClick(boolean leftButtonClicked) {
                            if (leftButtonClicked) {
                                trackEditedCancel();
                                MellaZoEditionActivity.this.finish();
                            }
                        }
                    });
        }

        exitDialog.show();
        this.trackExitDialogShow();
    }

    /**
     * Shows no dialog itself. It is a chain of gates in front of saveDraft. A logged-out user is
     * sent to login with request code 5, and onLoginSuccess re-enters this method. A non-VIP user
     * gets the payment web page. Empty recognized text stops the flow without saving.
     */
    private void showSaveDialog() {
        if (presenter == null) {
            return;
        }

        if (!presenter.isLogin()) {
            presenter.startLoginForResult(this, 5);
            return;
        }

        if (!WKConfig.getInstance().isVipUser()) {
            String source = "vip_tool_tzwz";
            // The pay source depends on the import flag. picFlag 4 gives "zlk_add_tzwz", and every
            // other value keeps "vip_tool_tzwz".
            if (AiImportManager.getInstance().picFlag == 4) {
                source = "zlk_add_tzwz";
            }
            String vipPayUrl = ApiConfig.ApiEndpoints.vipPayUrl + "?vipPaySource=" + source;
            ServiceRegistry.getInstance().getSettingsManager().openWebPage(this, "捣谷VIP", vipPayUrl, 121, false);
            return;
        }

        if (TextUtils.isEmpty(getDraftInfo())) {
            return;
        }

        saveDraft();
    }

    /**
     * Static launcher that puts the three counts into the intent extras. If read-storage
     * permission is missing, it only requests the permission and does not start the activity, so
     * the caller must launch again. That branch casts context to Activity, so context must be an
     * Activity there.
     */
    public static void startPicRecognitionActivity(final Context context, final boolean runInBackground, final int succeedNumber, final int failedNumber, final int initNumber) {
        if (PermissionsChecker.getInstance().lacksPermissionOrAppOp("android.permission.READ_EXTERNAL_STORAGE", "android:read_external_storage")) {
            PermissionsChecker.getInstance().requestPermissionsDefault((Activity) context, null, "android.permission.READ_EXTERNAL_STORAGE");
        } else {
            // In background mode, the shared results are reset off the main thread, and the
            // activity is started on the main thread after the reset finishes.
            if (runInBackground) {
                TaskExecutor2.runInBackground(new Runnable() {
                    @Override
                    public void run() {
                        RecognitionResultManager.getInstance().resetResults();
                        TaskExecutor2.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent(context, MellaZoEditionActivity.class);
                                intent.putExtra("succeed_number", succeedNumber);
                                intent.putExtra("failed_number", failedNumber);
                                intent.putExtra("init_number", initNumber);
                                IntentUtils2.addNewTaskFlag(intent, context);
                                context.startActivity(intent);
                            }
                        });
                    }
                });
            } else {
                Intent intent = new Intent(context, MellaZoEditionActivity.class);
                intent.putExtra("succeed_number", succeedNumber);
                intent.putExtra("failed_number", failedNumber);
                intent.putExtra("init_number", initNumber);
                IntentUtils2.addNewTaskFlag(intent, context);
                context.startActivity(intent);
            }
        }
    }

    /**
     * type is 1 for the on-screen back button and 2 for the hardware back key.
     */
    public final void trackBackClick(int type) {
        BdStatisticsService.getInstance().sendEvent("pic_fix_page_back", "act_id", 5279, "type", type);
    }

    public final void trackFixPageScreen() {
        BdStatisticsService.getInstance().sendEvent("ai_pic_fix_page_scree", "act_id", 5278);
    }

    public final void trackEditedCancel() {
        BdStatisticsService.getInstance().sendEvent("edited_cancel_click", "act_id", 5284);
    }

    /**
     * Hands the save to the presenter's openLogin with this activity. It does nothing if no
     * presenter is set.
     */
    public final void saveDraft() {
        if (presenter != null) {
            presenter.openLogin(this);
        }
    }

    /**
     * Called on every animation frame from showMask. The animated value is an ARGB Integer
     * produced by ArgbEvaluator.
     */
    public final void setMaskColor(ValueAnimator animation) {
        int color = (Integer) animation.getAnimatedValue();
        maskView.setBackgroundColor(color);
    }

    /**
     * Runs when the root layout's bottom grows by more than keyboardThreshold. It shows the
     * copy/save bar, hides the done button and its line, and drops focus from the edit list.
     */
    public final void onKeyboardShown() {
        resultBtnRoot.setVisibility(View.VISIBLE);
        editDoneView.setVisibility(View.GONE);
        editDoneLine.setVisibility(View.GONE);
        editList.clearFocus();
    }

    /**
     * Runs when the root layout's bottom shrinks by more than keyboardThreshold. It shows the done
     * button and hides the copy/save bar.
     */
    public final void onKeyboardHidden() {
        resultBtnRoot.setVisibility(View.GONE);
        editDoneView.setVisibility(View.VISIBLE);
        editDoneLine.setVisibility(View.VISIBLE);
    }

    /**
     * type is 1 when logged in and 2 when not. type1 carries the current picFlag.
     */
    public final void trackSaveClick(int type) {
        BdStatisticsService.getInstance().sendEvent("save_click", "act_id", 5280, "type", type, "type1", AiImportManager.getInstance().picFlag);
    }

    /**
     * Both adapters get the same list, so index i means the same result in both. This only works
     * once initViews has created the adapters. It is called from both initViews and getExtraData.
     */
    public final void loadRecognitionResults() {
        if (editListAdapter != null && resultAdapter != null) {
            List<RecognitionResultBean> allResults = RecognitionResultManager.getInstance().getPictureResults();
            editListAdapter.addItems(allResults);
            resultAdapter.addItems(allResults);
            if (initNumber > -1) {
                // Finds the index of the first result whose position equals initNumber. For
                // positions [0, 2, 5] and initNumber 5, index is 2 and the indicator shows 3. If
                // no result matches, index ends up equal to the list size.
                int index = 0;
                for (RecognitionResultBean result: allResults) {
                    if (result.position == initNumber) {
                        break;
                    }
                    index ++;
                }
                resultLayoutManager.scrollToPositionWithOffset(index, 0);
                editLayoutManager.scrollToPositionWithOffset(index, 0);
                updateIndicator(index + 1);
            } else {
                resultLayoutManager.scrollToPositionWithOffset(0, 0);
                editLayoutManager.scrollToPositionWithOffset(0, 0);
                updateIndicator(1);
            }
        }
    }

    /**
     * Takes a 1-based position and stores it zero-based in currentIndex. For example, 3 sets
     * currentIndex to 2 and formats the title with 3 and the adapter's item count.
     */
    public final void updateIndicator(int currentPosition) {
        currentIndex = currentPosition - 1;
        if (indicatorView != null) {
            indicatorView.setText(String.format(getString(R.string.image_crop_title), currentPosition, resultAdapter.getItemCount()));
        }
    }

    public final void trackExitDialogShow() {
        BdStatisticsService.getInstance().sendEvent("edited_show_exit_dialog", "act_id", 5283);
    }

    /**
     * Back events are consumed for both down and up. The dialog opens only on ACTION_DOWN, but the
     * tracking call runs for every back event.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int i = event.getKeyCode();
        int j = event.getAction();
        if (i == KeyEvent.KEYCODE_BACK) {
            if (j == KeyEvent.ACTION_DOWN) {
                showExitDialog();
            }
            trackBackClick(2);

            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void finish() {
        // The parent finish runs first. After it, the slide count is reported, listeners and
        // detectors are detached, and the shared data is cleared.
        super.finish();

        if (slideCount > 0) {
            BdStatisticsService.getInstance().sendEvent("ocr_result_image_slide", "act_id", 5546, "type", slideCount);
        }
        // Guards the case where finish runs before initViews has looked up the views.
        if (resultList != null) {
            resultList.clearOnScrollListeners();
            editList.clearOnScrollListeners();
            listContainer.setDetector(null, null);
        }
        // Clears the shared results, so any later launch needs them filled again before it can
        // show anything.
        RecognitionResultManager.getInstance().clearResults();
        ImportFilePaths.clearTempImages();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Returns the combined recognized text. The save chain stops when it is empty, and the left
     * button copies it to the clipboard.
     */
    @Override
    public String getDraftInfo() {
        return RecognitionResultManager.getInstance().getRecognitionText();
    }

    /**
     * Runs for the launching intent and again from onNewIntent. A DraftExitPresenter is created
     * only if no presenter exists yet.
     */
    @Override
    public void getExtraData(Intent data) {
        super.getExtraData(data);
        if (presenter == null) {
            setPresenter(new DraftExitPresenter(this));
        }
        initNumber = data.getIntExtra("init_number", -1);

        // Fills the lists only once initViews has created the adapters. Otherwise it does nothing,
        // and initViews does the loading itself.
        loadRecognitionResults();
        int succeedNumber = data.getIntExtra("succeed_number", -1);
        int failedNumber = data.getIntExtra("failed_number", -1);
        // The toast appears only when both counts are positive, for example 3 succeeded and 1
        // failed. The default of -1 for a missing extra suppresses it.
        if (succeedNumber > 0 && failedNumber > 0) {
            WenkuToast.showShort(getApplicationContext(), String.format(getString(R.string.recognition_result_text), succeedNumber, failedNumber));
        }

        if (succeedNumber > 0) {
            BdStatisticsService.getInstance().trackAction("7057");
        }
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_ai_pic_edtion;
    }

    public void goImporPage() {
    }

    public void hideRenameDialog() {
        if (renameInputMenu != null) {
            renameInputMenu.hide();
            showMask(false);
        }
    }

    /**
     * Looks up the views, wires both lists, the click handlers and the gesture detectors,
     * registers the listeners, and then loads the results.
     */
    @Override
    public void initViews() {
        super.initViews();

        // Passing the "none" animation for both directions removes the open transition.
        overridePendingTransition(com.baidu.chengpian.uniformcomponent.R.anim.none, com.baidu.chengpian.uniformcomponent.R.anim.none);

        editList = findViewById(R.id.ai_pic_edit_list);
        resultList = findViewById(R.id.recognition_result_list);
        listContainer = findViewById(R.id.recognition_result_list_container);
        View btnBack = findViewById(R.id.iv_back);
        View btnCrop = findViewById(R.id.iv_crop);
        shadowView = findViewById(R.id.recognition_result_shadow);
        indicatorView = findViewById(R.id.recognition_result_indicator);
        editDoneView = findViewById(R.id.tv_edit_done);
        editDoneLine = findViewById(R.id.tv_edit_done_line);
        rootLayout = findViewById(R.id.root_layout);
        resultBtnRoot = findViewById(R.id.recognition_result_btn_root);
        View leftBtn = findViewById(R.id.recognition_result_btn_left);
        View rightBtn = findViewById(R.id.recognition_result_btn_right);

        editLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        editListAdapter = new EditListAdapter(this);
        editList.setLayoutManager(editLayoutManager);
        editList.setAdapter(editListAdapter);

        resultLayoutManager = new ScrollableLinearLayoutManager(this, RecyclerView.VERTICAL, false);
        resultAdapter = new ScanResultAdapter();
        resultList.setLayoutManager(resultLayoutManager);
        resultList.setAdapter(resultAdapter);
        // The same listener object watches both lists and tells them apart by the recyclerView
        // argument.
        resultList.addOnScrollListener(scrollListener);
        editList.addOnScrollListener(scrollListener);

        btnBack.setOnClickListener(clickListener);
        btnCrop.setOnClickListener(clickListener);
        editDoneView.setOnClickListener(clickListener);
        rightBtn.setOnClickListener(clickListener);
        leftBtn.setOnClickListener(clickListener);

        // Touches reach the image list through listContainer. Pinch gestures go to ScaleListener,
        // and single-finger scrolls become resultList.moveLeftRight calls.
        ScaleGestureDetector scaleDetector = new ScaleGestureDetector(getApplicationContext(), new ScaleListener());
        GestureDetector gestureDetector = new GestureDetector(getApplicationContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (e2.getPointerCount() == 1 && resultList != null) {
                    resultList.moveLeftRight((int) distanceX, (int) distanceY, e1);
                }
                return super.onScroll(e1, e2, distanceX, distanceY);
            }
        });
        listContainer.setDetector(gestureDetector, scaleDetector);

        // Paired with removeLoginListener in onDestroy.
        ServiceRegistry.getInstance().getShelfManager().addLoginListener(this);

        // For example, a 2400-pixel-tall display gives a threshold of 800.
        keyboardThreshold = getWindowManager().getDefaultDisplay().getHeight() / 3;
        loadRecognitionResults();

        // Paired with removeEventHandler in onDestroy. Both use the same event type, 153.
        EventDispatcher.getInstance().addEventHandler(153, this);

        renameInputMenu = findViewById(R.id.add_folder_view);
        maskView = findViewById(R.id.add_folder_mask);
        maskView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideRenameDialog();
            }
        });
    }

    @Override
    public boolean showStatusBar() {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * One listener serves all five buttons and branches on the clicked view's id.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int i = v.getId();
            if (i == R.id.iv_back) {
                showExitDialog();
                trackBackClick(1);

            } else if (i == R.id.iv_crop) {
                if (resultAdapter == null) {
                    return;
                }
                // currentIndex is a list index. getTrueDataPosition maps it to the data position
                // that the crop screen expects.
                ImageCropActivity.startImageCropActivity(MellaZoEditionActivity.this, resultAdapter.getTrueDataPosition(currentIndex));
                trackFixPageScreen();

            } else if (i == R.id.recognition_result_btn_right) {
                // The save click is tracked by login state before the save chain runs. No tracking
                // happens when there is no presenter.
                if (presenter != null) {
                    if (presenter.isLogin()) {
                        trackSaveClick(1);
                    } else {
                        trackSaveClick(2);
                    }
                }
                showSaveDialog();

            } else if (i == R.id.recognition_result_btn_left) {
                // Copies the full recognized text using the host app context. Any exception is
                // printed and swallowed, and the "copied" toast and event still fire.
                try {
                    ClipboardManager cmb = (ClipboardManager) ProtocolManager.getInstance().getHostProvider().getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    if (cmb != null) {
                        cmb.setPrimaryClip(ClipData.newPlainText("wenku_image_recognition", getDraftInfo()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getAppContext(), "已复制全文");
                BdStatisticsService.getInstance().sendEvent("ocr_result_copy", "act_id", 5547);

            } else if (i == R.id.tv_edit_done) {
                hideSoftInput();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ServiceRegistry.getInstance().getShelfManager().removeLoginListener(this);

        EventDispatcher.getInstance().removeEventHandler(153, this);
    }

    /**
     * Type 153 only triggers a user-info refresh. Both result callbacks are empty.
     */
    @Override
    public void onEvent(Event event) {
        if (event.getType() == 153) {
            ServiceRegistry.getInstance().getCacheManager().refreshUserInfo(new ResultCallback() {
                @Override
                public void onSuccess(int errorNo, Object result) {

                }

                @Override
                public void onError(int errorNo, Object result) {
                }
            });
        }

    }

    // A change in layout height larger than a third of the screen is taken as the soft keyboard toggling
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // The zero checks skip layouts where either bottom is 0, such as the first layout. For
        // example, with a threshold of 800, a bottom going from 2400 to 1400 shrinks by 1000 and
        // calls onKeyboardHidden.
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom) > keyboardThreshold) {
            onKeyboardHidden();
        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom) > keyboardThreshold) {
            onKeyboardShown();
        }
    }

    @Override
    public void onLoginFailed() {

    }

    @Override
    public void onLoginSuccess(final int requestCode) {
        // Code 5 is the one used by showSaveDialog. After a successful refresh, the save chain
        // runs again, so the VIP check uses fresh user info.
        if (5 == requestCode) {
            ServiceRegistry.getInstance().getCacheManager().refreshUserInfo(new ResultCallback() {
                @Override
                public void onSuccess(int errorNo, Object result) {
                    showSaveDialog();
                }

                @Override
                public void onError(int errorNo, Object result) {

                }
            });
        }
    }

    @Override
    public void onLogoutSuccess() {

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtils2.debug("onNewIntent:....");
        // A reused instance takes the new counts and initNumber through the same extras path as a
        // fresh launch.
        getExtraData(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (rootLayout != null) {
            // Paired with addOnLayoutChangeListener in onResume, so keyboard detection runs only
            // while the activity is resumed.
            rootLayout.removeOnLayoutChangeListener(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Assumes initViews has already set rootLayout.
        rootLayout.addOnLayoutChangeListener(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Scrolls the image list only when the target is outside its visible range. If the item is
     * already partly on screen, the list stays still.
     */
    public void scrollImageList(int position) {
        if (resultList != null) {
            int firstVisibleItemPosition = resultLayoutManager.findFirstVisibleItemPosition();
            int lastVisibleItemPosition = resultLayoutManager.findLastVisibleItemPosition();
            if (position >= firstVisibleItemPosition && position <= lastVisibleItemPosition) {
                return;
            }
            resultList.smoothScrollToPosition(position);
        }
    }

    /**
     * Forwards each scale phase to resultList. The zoom event is sent only on the first scale
     * begin.
     */
    public class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            resultList.listViewOnScale(detector);
            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            resultList.listViewOnScaleBegin(detector);
            if (firstZoom) {
                firstZoom = false;
                BdStatisticsService.getInstance().sendEvent("pic_zoom", "act_id", 5535);
            }
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            resultList.listViewOnScaleEnd(detector);
        }
    }

    /**
     * Visibility changes immediately, so when hiding, the view is gone before the fade runs. The
     * 350 ms animation moves between transparent and 0x99 black through setMaskColor.
     */
    public void showMask(boolean isShown) {
        if (isShown) {
            maskView.setVisibility(View.VISIBLE);
            maskAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), Color.parseColor("#00000000"), Color.parseColor("#99000000"));
        } else {
            maskView.setVisibility(View.GONE);
            maskAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), Color.parseColor("#99000000"), Color.parseColor("#00000000"));
        }
        maskAnimator.cancel();
        maskAnimator.setDuration(350);
        maskAnimator.removeAllListeners();
        maskAnimator.addUpdateListener(animation -> setMaskColor(animation));
        maskAnimator.start();
    }

    /**
     * Keeps the two lists and the indicator in step. When the edit list settles, the image list
     * follows it, and each drag on the image list adds to slideCount.
     */
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (editList == null || resultList == null) {
                return;
            }
            // Only the idle state of the edit list moves the image list, so the image list follows
            // once per settled scroll rather than on every frame.
            if (recyclerView == editList && newState == RecyclerView.SCROLL_STATE_IDLE) {
                scrollImageList(editLayoutManager.findFirstVisibleItemPosition());
            }
            if (recyclerView == resultList && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                slideCount++;
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (resultLayoutManager == null || resultAdapter == null) {
                return;
            }
            int firstVisibleItemPosition = resultLayoutManager.findFirstVisibleItemPosition();
            int lastVisibleItemPosition = resultLayoutManager.findLastVisibleItemPosition();
            int firstCompletelyVisibleItemPosition = resultLayoutManager.findFirstCompletelyVisibleItemPosition();
            int lastCompletelyVisibleItemPosition = resultLayoutManager.findLastCompletelyVisibleItemPosition();
            // If the last item is fully visible, the indicator shows the total. If no item is
            // fully visible, it uses the midpoint of the partly visible range. Otherwise it uses
            // the midpoint of the fully visible range, where items 2 to 5 give (2+5)/2+1 = 4.
            if (lastCompletelyVisibleItemPosition == resultAdapter.getItemCount() - 1) {
                updateIndicator(resultAdapter.getItemCount());
            } else if (firstCompletelyVisibleItemPosition == -1 || lastCompletelyVisibleItemPosition == -1) {
                updateIndicator((firstVisibleItemPosition + lastVisibleItemPosition) / 2 + 1);
            } else {
                updateIndicator((firstCompletelyVisibleItemPosition + lastCompletelyVisibleItemPosition) / 2 + 1);
            }
        }
    };
}
