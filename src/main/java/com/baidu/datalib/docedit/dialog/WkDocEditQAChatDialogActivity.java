/*
 * Shows the AIGC creation fragment in a half-screen, dialog-style activity with a blank strip
 * above it. A start overload launches it with extras. getExtraData reads those extras and computes
 * the top padding in dp and px. initViews sizes the blank strip, styles the shadow, builds the
 * fragment arguments and commits the fragment. initViews registers for dispatcher events 275, 276
 * and 304, and finish removes them. Event 275 toggles full screen, 276 closes the activity and 304
 * hides the loading cover. Touches outside the drawer rectangle are forwarded to the half-screen
 * scroll listener, which is told in finish that scrolling has ended.
 */
package com.baidu.datalib.docedit.dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.h5module.hades.view.fragment.AigcCreationFragment;
import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.model.BravoRioH5ParamEntity;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseFragmentActivity;
import com.baidu.chengpian.uniformcomponent.ui.widget.CornersRelativeLayout;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.utils.ToastUtils2;
import com.baidu.datalib.docedit.statistic.WkDocGCSM;
import com.baidu.datalib.docedit.widget.DocEditFullScreenLoading;
import aigc.page.PageTracker;
import app.docedit2.DocEditCallbacks;
import app.config3.ApiConfig;
import app.statusbar.StatusBarHelper;

public class WkDocEditQAChatDialogActivity extends BaseFragmentActivity implements EventHandler {
    /**
     * Passed to the fragment as dialogPaddingDpFullScreen. The full-screen branch of onEvent uses
     * its own literal 20dp for the native padding.
     */
    public static final int DIALOG_PADDING_TOP_FULL_SCREEN = 20;
    /**
     * Subtracted, along with the dialog height, from the screen height in dp in getExtraData.
     */
    public static final int DIALOG_HEIGHT_DIFF = 20;
    /**
     * Shared by both start overloads. AigcCreationListener returns RESULT_OK under this request.
     */
    public static final int REQUEST_CODE = 112;
    public String docQaData;
    public String identifier;
    public String docId;
    public String editorInput;
    public JSONObject mindMapData;
    /**
     * Static, so the value outlives this activity instance. It is written by AigcCreationListener
     * just before finish.
     */
    public static String sMmBitmapData;
    public static final String EXTRA_DATA = "extra_data";
    public static final String EXTRA_IDENTIFIER = "extra_identifier";
    public static final String EXTRA_DOC_ID = "extra_doc_id";
    public static final String EXTRA_EDITOR_INPUT = "extra_editor_input";
    public static final String EXTRA_MIND_MAP_DATA = "extra_mind_map_data";
    /**
     * Static and shared across instances. getExtraData overwrites it, so the field initializer
     * below sees the value left by the previous instance until getExtraData recomputes
     * dialogPaddingTop.
     */
    public static int mDialogInitPaddingTop = 390; //单位是dp
    /**
     * Pixel form of the top padding. It is used both as the blank strip height and as the top edge
     * of the touch rectangle.
     */
    public int dialogPaddingTop = DeviceUtils2.dpToPxGlobal(mDialogInitPaddingTop);
    public static final String PPT_CHAT_AI_ACTION = "pptEditorAiHelper";
    public FrameLayout blankArea;
    public ConstraintLayout.LayoutParams blankAreaParams;
    public ConstraintLayout rootLayout;
    public ImageView shadowView;
    public DocEditFullScreenLoading fullScreenLoading;

    /**
     * Variant without mind map data, so mindMapData stays null and is passed to the fragment as
     * null.
     */
    public static void start(Activity activity, String identifier, String docId, String docQaData, String editorInput) {
        Intent intent = new Intent(activity, WkDocEditQAChatDialogActivity.class);
        intent.putExtra(EXTRA_DATA, docQaData);
        intent.putExtra(EXTRA_IDENTIFIER, identifier);
        intent.putExtra(EXTRA_DOC_ID, docId);
        intent.putExtra(EXTRA_EDITOR_INPUT, editorInput);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * The mindMapData string is parsed as JSON in getExtraData.
     */
    public static void start(Activity activity, String identifier, String docId, String docQaData, String mindMapData, String editorInput) {
        Intent intent = new Intent(activity, WkDocEditQAChatDialogActivity.class);
        intent.putExtra(EXTRA_DATA, docQaData);
        intent.putExtra(EXTRA_MIND_MAP_DATA, mindMapData);
        intent.putExtra(EXTRA_IDENTIFIER, identifier);
        intent.putExtra(EXTRA_DOC_ID, docId);
        intent.putExtra(EXTRA_EDITOR_INPUT, editorInput);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * EventDispatcher is a singleton, so these handlers remain registered until
     * unregisterEventHandlers runs from finish.
     */
    private void registerEventHandlers() {
        EventDispatcher.getInstance().addEventHandler(275, this);
        EventDispatcher.getInstance().addEventHandler(276, this);
        EventDispatcher.getInstance().addEventHandler(304, this);
    }

    private void unregisterEventHandlers() {
        EventDispatcher.getInstance().removeEventHandler(275, this);
        EventDispatcher.getInstance().removeEventHandler(276, this);
        EventDispatcher.getInstance().removeEventHandler(304, this);
    }

    /**
     * The drawer area starts at dialogPaddingTop and reaches past the screen height by the status
     * bar height. For example, with padding 1170px, a 1080x2340 screen and a 72px status bar, the
     * rect is (0,1170)-(1080,2412).
     */
    public void getDrawingRect(Rect r) {
        r.left = 0;
        r.top = dialogPaddingTop;
        r.right = DeviceUtils2.getScreenWidth(this);
        r.bottom = DeviceUtils2.getScreenHeight(this) + StatusBarHelper.getStatusBarHeight(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        Rect rect = new Rect();
        getDrawingRect(rect);
        // Touches above dialogPaddingTop fall outside the rect; those are the ones on the blank
        // strip.
        boolean contains = rect.contains(x, y);
        boolean isTopBarArea = y < StatusBarHelper.getStatusBarHeight(this) + DeviceUtils2.dpToPxGlobal(48.0F);
        LogUtils2.log("----PPT AI指令----contains：" + contains + "--isTopBarArea:" + isTopBarArea + "--x:" + x + "--y:" + y + "--left:" + rect.left + "--right:" + rect.right + "--top:" + rect.top + "--bottom:" + rect.bottom);
        // 点击半屏抽屉区域外触发事件
        if (DocEditCallbacks.getInstance().getHalfScreenScrollDataListener() != null && !contains) {
            DocEditCallbacks.getInstance().getHalfScreenScrollDataListener().onScrollTouch(ev);
        }
        // The event always goes on to super, so forwarding it to the scroll listener never
        // consumes it.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void finish() {
        // Notifies the listener before unregistering so it can finish the half-screen scroll.
        // Every close path goes through finish, including finishIfAlive and AigcCreationListener.
        if (DocEditCallbacks.getInstance().getHalfScreenScrollDataListener() != null) {
            DocEditCallbacks.getInstance().getHalfScreenScrollDataListener().onScrollEnd();
        }
        unregisterEventHandlers();
        super.finish();
    }

    @Override
    public int getLayoutResourceId() {
        return com.baidu.datalib.R.layout.activity_doc_edit_qa_chat_dialog;
    }

    @Override
    public boolean isExecuteDispatch() {
        return false;
    }

    @Override
    public void getExtraData(Intent intent) {
        super.getExtraData(intent);
        docQaData = intent.getStringExtra(EXTRA_DATA);
        identifier = intent.getStringExtra(EXTRA_IDENTIFIER);
        docId = intent.getStringExtra(EXTRA_DOC_ID);
        editorInput = intent.getStringExtra(EXTRA_EDITOR_INPUT);
        // This extra is set only by the six-argument start. Otherwise mindMapData stays null.
        if (intent.getStringExtra(EXTRA_MIND_MAP_DATA) != null) {
            mindMapData = JSON.parseObject(intent.getStringExtra(EXTRA_MIND_MAP_DATA));
        }
        //动态计算dialog高度
        try {
            // Any failure here, such as missing or non-JSON docQaData, is swallowed.
            // mDialogInitPaddingTop and dialogPaddingTop then keep their earlier values.
            JSONObject askfileData = JSON.parseObject(docQaData);
            int dialogHeight = (int) askfileData.getFloatValue("height");
            // Heights below 350 are raised to 370.
            if (dialogHeight < 350) {
                dialogHeight = 370;
            }
            mDialogInitPaddingTop = DeviceUtils2.pxToDp(WkDocEditQAChatDialogActivity.this, DeviceUtils2.getScreenHeight(WkDocEditQAChatDialogActivity.this)) - dialogHeight - DIALOG_HEIGHT_DIFF;
            // Mind map dialogs use a fixed 86dp top padding.
            if ("mindmap".equals(identifier)) {// 脑图距离顶部的高度
                mDialogInitPaddingTop = 90 - 4;
            } else {
                mDialogInitPaddingTop = DeviceUtils2.pxToDp(WkDocEditQAChatDialogActivity.this, DeviceUtils2.getScreenHeight(WkDocEditQAChatDialogActivity.this)) / 2;
            }
            dialogPaddingTop = DeviceUtils2.dpToPxGlobal(mDialogInitPaddingTop);
        } catch (Exception e) {

        }
    }

    @Override
    public void initViews() {
        super.initViews();
        registerEventHandlers();
        rootLayout = findViewById(com.baidu.datalib.R.id.cons_root);
        blankArea = findViewById(com.baidu.datalib.R.id.blank_area);
        shadowView = findViewById(com.baidu.datalib.R.id.shadow);
        // Mind map mode uses a darker semi-transparent overlay and a 15dp shadow. Other modes use
        // a transparent strip and the drawable shadow.
        if ("mindmap".equals(identifier)) {//脑图的阴影区域颜色加深一点
            blankArea.setBackgroundColor(Color.parseColor("#B3000000"));
            shadowView.setBackgroundColor(Color.parseColor("#B3000000"));
            //动态修改阴影高度
            ConstraintSet set = new ConstraintSet();
            // clone copies the current constraints, so applyTo changes only the shadow height.
            set.clone(rootLayout);
            set.constrainHeight(com.baidu.datalib.R.id.shadow, DeviceUtils2.dpToPxGlobal(15.0F));
            set.applyTo(rootLayout);
        } else {
            blankArea.setBackgroundColor(Color.parseColor("#00000000"));
            shadowView.setBackgroundResource(com.baidu.datalib.R.drawable.bg_doc_edit_preview_shadow);
        }
        // Tapping the blank strip shows a toast and does not close the drawer.
        blankArea.setOnClickListener(new ChatDialogBlankClickListener());
        blankAreaParams = (ConstraintLayout.LayoutParams) blankArea.getLayoutParams();
        // The blank strip height matches the top edge that getDrawingRect uses for the touch test.
        blankAreaParams.height = dialogPaddingTop;
        AigcCreationFragment fragment = new AigcCreationFragment();
        fragment.setIAigcCreationListener(new AigcCreationListener(this));
        CornersRelativeLayout container = findViewById(com.baidu.datalib.R.id.container);
        container.setRadius(
                DeviceUtils2.dpToPxGlobal(20.0F),
                DeviceUtils2.dpToPxGlobal(20.0F), 0, 0);
        Bundle bundle = new Bundle();
        bundle.putBoolean("extra_show_keyboard", false);
        bundle.putString("url", ApiConfig.ApiEndpoints.baseUrl + "naflowerv2/browse/cphelper");
        if ("mindmap".equals(identifier)) {
            bundle.putString("aigc_chat_type", "wordAiMindmap");
        } else {
            bundle.putString("aigc_chat_type", "docQA");
        }
        bundle.putBoolean("aigcNavHidden", true);
        // The fragment receives the padding in dp, not px.
        bundle.putInt("dialogPaddingDp", mDialogInitPaddingTop);
        bundle.putInt("dialogPaddingDpFullScreen", DIALOG_PADDING_TOP_FULL_SCREEN);
        // summarize maps to summaryDocumentOnly and askfile maps to documentQaOnly. Any other
        // identifier, such as mindmap, is passed through unchanged.
        String action = identifier;
        if ("summarize".equals(identifier)) {
            action = "summaryDocumentOnly";
        } else if ("askfile".equals(identifier)) {
            action = "documentQaOnly";
        }
        bundle.putString("action", action);
        bundle.putString("docQaData", docQaData);
        bundle.putBoolean("isSyviRioChatDialogStyle", true);
        bundle.putString("extra_editor_input", editorInput);
        bundle.putBoolean("isExecuteDialogCornerLogic", false);
        BravoRioH5ParamEntity bravoRioH5ParamEntity = new BravoRioH5ParamEntity();
        BravoRioH5ParamEntity.DocInfo docInfo = new BravoRioH5ParamEntity.DocInfo();
        docInfo.id = docId;
        // Parsed again outside the try above. The title is copied only when present and non-empty;
        // otherwise docInfo.title is left unset.
        JSONObject jsonObject = JSON.parseObject(docQaData);
        if (jsonObject != null && !TextUtils.isEmpty(jsonObject.getString("title"))) {
            docInfo.title = jsonObject.getString("title");
        }
        bravoRioH5ParamEntity.mDocInfo = docInfo;
        bundle.putSerializable("extra_data", bravoRioH5ParamEntity);
        bundle.putSerializable("extra_mind_map_data", mindMapData);
        fragment.setArguments(bundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace puts the new fragment into the container in place of any fragment already there.
        fragmentTransaction.replace(com.baidu.datalib.R.id.container, fragment);
        fragmentTransaction.commit();
    }

    public static void showPendingToastMessage(View view) {
        String message = "当前存在待确认的内容";
        ToastUtils2.showCenterToast(message);
    }

    // 提示存在待确认内容
    public static void checkPendingDiffLeave(View view) {
        showPendingToastMessage(view);
    }

    /**
     * Runs before super.onCreate, so it reads the identifier straight from the launching Intent.
     * Identifiers other than summarize and askfile are logged with an empty action.
     */
    private void reportEntryStatistic() {
        identifier = getIntent().getStringExtra(EXTRA_IDENTIFIER);
        String action = "";
        if ("summarize".equals(identifier)) {
            action = "summaryDocumentOnly";
        } else if ("askfile".equals(identifier)) {
            action = "documentQaOnly";
        }
        WkDocGCSM.getInstance().logIfReady("st_entry_qa_chat_dialog_page", "identifier", action);
    }

    /**
     * Prevents a second finish, and so a second listener callback and unregister, when event 276
     * arrives while the activity is already finishing or destroyed.
     */
    private void finishIfAlive() {
        if (!isDestroyed() && !isFinishing()) {
            finish();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The entry statistic and page tracking run before super.onCreate.
        reportEntryStatistic();
        if (PageTracker.getInstance() != null) {
            PageTracker.getInstance().onCreatePage(true, "docQA");
        }
        super.onCreate(savedInstanceState);
        // fullScreenLoading is set only here, so stopInsertMindLoading and
        // setFullScreenLoadingCover depend on onCreate having completed.
        fullScreenLoading = findViewById(com.baidu.datalib.R.id.full_screen_loading);
        fullScreenLoading.setCloseBtnVisibility(View.GONE);
    }

    public void stopInsertMindLoading() {
        fullScreenLoading.setVisibility(View.GONE);
    }

    // state 为 1 时显示全屏加载
    public void setFullScreenLoadingCover(int state, String message) {
        // Any state other than 1 hides the cover. The message is updated either way.
        fullScreenLoading.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
        fullScreenLoading.setMessage(message);
    }

    @Override
    public void onEvent(Event event) {
        int type = event.getType();
        if (type == 304) {
            stopInsertMindLoading();
        } else if (type == 276) {
            finishIfAlive();
        } else if (type == 275) {
            try {
                if (event.getData() != null) {
                    // If the data is not a Boolean, the cast throws and the catch below ignores
                    // the event.
                    boolean fullScreen = (Boolean) event.getData();
                    LogUtils2.log("----PPT AI指令---receive pptFullScreen event---" + fullScreen);
                    if (fullScreen) {
                        // Full-screen padding is the status bar height plus 20dp. For example,
                        // 72px plus 60px at density 3 gives 132px.
                        dialogPaddingTop = StatusBarHelper.getStatusBarHeight(this) + DeviceUtils2.dpToPxGlobal(20.0F);
                        rootLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.color_f0f4fa));
                        shadowView.setVisibility(View.GONE);
                    } else {
                        // Restores the half-screen padding from the dp value computed in
                        // getExtraData.
                        dialogPaddingTop = DeviceUtils2.dpToPxGlobal(mDialogInitPaddingTop);
                        rootLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
                        shadowView.setVisibility(View.VISIBLE);
                    }
                    // Only the layout params object is changed. The new dialogPaddingTop also
                    // moves the top edge of the touch rectangle.
                    blankAreaParams.height = dialogPaddingTop;
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Static nested class, so it keeps no reference to the activity and calls the static
     * checkPendingDiffLeave.
     */
    public static class ChatDialogBlankClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // 点空白区域仅给出toast提示,不进行半屏收起
            checkPendingDiffLeave(v);
        }
    }
}
