/*
 * Hosts a chat fragment as a bottom sheet inside an activity, with a blank strip above it whose
 * height is dialogPaddingTop. getExtraData reads the ppt data extra and derives that height from
 * its "height" value. initViews then sizes the strip and attaches an AigcCreationFragment
 * configured with the chat URL and the data. While open, event 275 switches between full-screen
 * and sheet heights, event 276 closes the activity, and touches above the sheet are also forwarded
 * to the PptAiHelperManager chat callback.
 */
package com.baidu.datalib.docedit.dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.h5module.hades.view.fragment.AigcCreationFragment;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseFragmentActivity;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.datalib.R;

import aihelper.PptAiHelperManager;
import app.config3.ApiConfig;
import aigc.page.PageTracker;
import app.statusbar.StatusBarHelper;

/**
 * 以底部弹窗形式承载PPT编辑AI助手页面的Activity
 */
public class WkSyviRioChatDialogActivity extends BaseFragmentActivity implements EventHandler {

    public static final String PPT_CHAT_AI_ACTION = "pptEditorAiHelper";

    public static final int DIALOG_HEIGHT_DIFF = 20;

    public static final int DIALOG_PADDING_TOP_FULL_SCREEN = 20;

    public static final String PARAM_PPT_DATA = "ppt_data";

    public String pptData;

    public AigcCreationFragment chatFragment;

    // 默认预留顶部高度
    public static int mDialogInitPaddingTop = 390;

    public ConstraintLayout.LayoutParams layoutParams;

    public ConstraintLayout rootLayout;

    public FrameLayout blankArea;

    /**
     * Pixel form of the same distance. It is replaced by getExtraData and by event 275, and it
     * also sets the top edge of the touch rectangle in getDrawingRect.
     */
    public int dialogPaddingTop = DeviceUtils2.dpToPxGlobal(mDialogInitPaddingTop);

    @Override
    public boolean isExecuteDispatch() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PageTracker.getInstance() != null) {
            PageTracker.getInstance().onCreatePage(true, "pptAiHelper");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_ppt_edit_chat_dialog;
    }

    @Override
    public void initViews() {
        super.initViews();
        registerEvents();
        blankArea = findViewById(R.id.blank_area);
        rootLayout = findViewById(R.id.cons_root);
        layoutParams = (ConstraintLayout.LayoutParams) blankArea.getLayoutParams();
        // Sizes the blank strip that reserves the space above the sheet. This reads
        // dialogPaddingTop and pptData, so getExtraData must already have set them.
        layoutParams.height = dialogPaddingTop;
        chatFragment = new AigcCreationFragment();
        Bundle args = new Bundle();
        args.putBoolean("extra_show_keyboard", false);
        args.putString("url", ApiConfig.ApiEndpoints.baseUrl + "naflowerv2/browse/cphelper");
        args.putString("aigc_chat_type", "pptAiHelper");
        args.putBoolean("aigcNavHidden", true);
        args.putInt("dialogPaddingDp", mDialogInitPaddingTop);
        args.putInt("dialogPaddingDpFullScreen", DIALOG_PADDING_TOP_FULL_SCREEN);
        args.putString("action", PPT_CHAT_AI_ACTION);
        args.putString("pptData", pptData);
        args.putBoolean("isSyviRioChatDialogStyle", true);
        chatFragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, chatFragment).commit();

    }


    @Override
    public void getExtraData(Intent intent) {
        super.getExtraData(intent);

        pptData = intent.getStringExtra(PARAM_PPT_DATA);

        int dialogHeight;

        // 根据PPT数据中的弹窗高度计算顶部预留高度
        try {
            // The sheet height in dp is read from the JSON "height" field and truncated. Values
            // under 350, including a missing field that fastjson reads as 0, become 370. The
            // padding is screen height in dp minus the sheet height minus 20. For example, an
            // 800dp screen with height 400 gives 380dp, and with height 300 gives 410dp.
            dialogHeight = (int) JSON.parseObject(pptData).getFloatValue("height");
            if (dialogHeight < 350) {
                dialogHeight = 370;
            }
            mDialogInitPaddingTop = DeviceUtils2.pxToDp(this, DeviceUtils2.getScreenHeight(this)) - dialogHeight - 20;
            dialogPaddingTop = DeviceUtils2.dpToPxGlobal(mDialogInitPaddingTop);
        } catch (Exception e) {

        }
    }

    private void registerEvents() {
        EventDispatcher.getInstance().addEventHandler(275, this);
        EventDispatcher.getInstance().addEventHandler(276, this);

    }

    private void unregisterEvents() {
        EventDispatcher.getInstance().removeEventHandler(275, this);
        EventDispatcher.getInstance().removeEventHandler(276, this);
    }


    public static void start(Activity activity, String pptData) {
        Intent intent = new Intent(activity, WkSyviRioChatDialogActivity.class);
        intent.putExtra(PARAM_PPT_DATA, pptData);
        activity.startActivity(intent);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // A touch above the sheet is also handed to the chat callback when one is set; for
        // example, y 500 with dialogPaddingTop 1000px. The event always continues to normal
        // dispatch as well.
        int x = (int) event.getX();
        int y = (int) event.getY();
        Rect rect = new Rect();
        getDrawingRect(rect);
        boolean contains = rect.contains(x, y);
        LogUtils2.log("----PPT AI指令----contains：" + contains + "--isTopBarArea:" + (y < StatusBarHelper.getStatusBarHeight(this) + DeviceUtils2.dpToPxGlobal(48.0F))
                + "--x:" + x + "--y:" + y + "--left:" + rect.left + "--right:" + rect.right + "--top:" + rect.top + "--bottom:" + rect.bottom);

        if (PptAiHelperManager.getInstance().getChatCallback() != null && !contains) {
            PptAiHelperManager.getInstance().getChatCallback().dispatchTouch(event);
        }
        // 将触摸事件分派给相应的View
        return super.dispatchTouchEvent(event);
    }

    public void getDrawingRect(Rect outRect) {
        outRect.left = 0;
        outRect.top = dialogPaddingTop;
        outRect.right = DeviceUtils2.getScreenWidth(this);
        outRect.bottom = DeviceUtils2.getScreenHeight(this) + StatusBarHelper.getStatusBarHeight(this);
    }

    @Override
    public void finish() {
        // Resets the shared chat callback, broadcasts event 327, and drops the 275 and 276
        // handlers, so later events of those types no longer reach this instance.
        if (PptAiHelperManager.getInstance().getChatCallback() != null) {
            PptAiHelperManager.getInstance().getChatCallback().reset();
        }
        EventDispatcher.getInstance().sendEvent(new Event(327, ""));
        unregisterEvents();
        super.finish();
    }


    @Override
    public void onEvent(Event event) {
        int type = event.getType();
        if (type == 275) {
            try {
                if (event.getData() != null) {
                    // The payload must be a Boolean; any other type throws on the cast and is
                    // ignored. Full screen leaves only the status bar plus 20dp above the sheet
                    // and gives the root an opaque background. Otherwise the padding returns to
                    // the stored dp value and the background becomes transparent. Either way, the
                    // touch boundary moves with the padding.
                    boolean isFullScreen = (Boolean) event.getData();
                    LogUtils2.log("----PPT AI指令---receive pptFullScreen event---" + isFullScreen);
                    if (isFullScreen) {
                        dialogPaddingTop = StatusBarHelper.getStatusBarHeight(this) + DeviceUtils2.dpToPxGlobal(20.0F);
                        rootLayout.setBackgroundColor(ContextCompat.getColor(this, com.baidu.chengpian.uniformcomponent.R.color.color_f0f4fa));
                    } else {
                        dialogPaddingTop = DeviceUtils2.dpToPxGlobal(mDialogInitPaddingTop);
                        rootLayout.setBackgroundColor(ContextCompat.getColor(this, com.baidu.chengpian.uniformcomponent.R.color.transparent));
                    }
                    // Applies the new padding as the blank area's height.
                    layoutParams.height = dialogPaddingTop;
                    blankArea.setLayoutParams(layoutParams);
                }
            } catch (Exception e) {
                // 忽略
            }

        } else if (type == 276) {
            finishIfAlive();
        }
    }

    private void finishIfAlive() {
        // Prevents a second finish when 276 arrives while the activity is already closing or
        // destroyed.
        if (!isDestroyed() && !isFinishing()) {
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        onRequestPermissionsResultOnlySuper(requestCode, permissions,
                grantResults);

        // Only request code 1 is forwarded, and only once initViews has created the fragment.
        if (requestCode == 1) {
            if (chatFragment != null) {
                chatFragment.onFragmentRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }
}
