/*
 * Hosts an H5 AI chat page in a WebView and pairs it with a native input bar
 * (AigcChatBottomLayout) and a voice view, passing data both ways across the JavaScript bridge.
 * getExtraData reads the launch bundle into fields, initViews wires the views and registers event
 * handlers, and getChatParams turns those fields into the JSON the page starts from. The page
 * calls the overridden bridge methods, and the fragment answers with javascript:window.* calls
 * through mAgentWeb. Picked files reach handleLocalFileSelected or handleOnlineFileSelected
 * through activity results and dispatcher events; an upload service then runs, and its success or
 * failure events clear the shared uploading flag that blocks the history, explore and new-chat
 * buttons. The static accessors let the separate listener and task classes reach the fragment's
 * private members, and registerEventHandler in initViews must be matched by unRegisterEventHandler
 * in onDestroy.
 */
package com.baidu.chengpian.h5module.hades.view.fragment;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.CommonMessageDialog;
import com.baidu.chengpian.base.view.widget.MessageDialog;
import com.baidu.chengpian.base.view.widget.NetworkErrorView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.hades.entity.AigcReferenceSourceEntity;
import com.baidu.chengpian.h5module.hades.view.HadesBaseActivity;
import com.baidu.chengpian.h5module.hades.view.activity.ContentSelectActivity;
import com.baidu.chengpian.h5module.hades.view.activity.ExploreAigcActivity;
import com.baidu.chengpian.h5module.hades.view.activity.NewAigcChatActivity;
import com.baidu.chengpian.h5module.hades.view.activity.WKAigcHistoryH5Activity;
import com.baidu.chengpian.h5module.hades.view.dialog.AigcChatDisclaimerDialog;
import com.baidu.chengpian.h5module.hades.view.widget.AigcChatBottomLayout;
import com.baidu.chengpian.h5module.hades.view.widget.AigcReferenceSourceDialog;
import com.baidu.chengpian.h5module.hades.view.widget.AigcVoiceView2;
import com.baidu.chengpian.h5module.hades.view.widget.CustomMenuHadesWebView;
import com.baidu.chengpian.h5module.manager.AiCreationFragmentManager;
import com.baidu.chengpian.h5module.presenter.AiChatPresenter;
import com.baidu.chengpian.h5module.view.activity.PPTOutlineEditDialogActivity;
import com.baidu.chengpian.h5module.view.widget.CommonHadesH5HeaderView;
import com.baidu.chengpian.h5servicecomponent.tools.H5Tools;
import com.baidu.chengpian.importmodule.ai.convert.ConvertFolderForMultiSelActivity;
import com.baidu.chengpian.importmodule.ai.convert.model.entity.DocMergeTransEntity;
import com.baidu.chengpian.sso.multiupload.UploadFileEntity;
import com.baidu.chengpian.sso.multiupload.UploadManager;
import com.baidu.chengpian.sso.net.CpUploadFileParseAction;
import com.baidu.chengpian.sso.service.WKBosUploadService;
import com.baidu.chengpian.uniformcomponent.model.BravoRioH5ParamEntity;
import com.baidu.chengpian.uniformcomponent.model.bean.AiFuncLimitEntity;
import com.baidu.chengpian.uniformcomponent.model.bean.AigcInputTagEntity;
import com.baidu.chengpian.uniformcomponent.model.bean.SkillItemEntity;
import com.baidu.chengpian.uniformcomponent.model.bean.SugListEntity;
import com.baidu.chengpian.uniformcomponent.model.bean.WkSulaAigc8220Bean;
import com.baidu.chengpian.uniformcomponent.model.bean.WkSulaAppVerticalAreaConfBean;
import com.baidu.chengpian.uniformcomponent.ui.widget.SelectPictureView;
import com.baidu.chengpian.uniformcomponent.utils.ActivityUtil;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.chengpian.uniformcomponent.utils.FileNameUtils;
import com.baidu.chengpian.uniformcomponent.utils.FileTypeUtils;
import com.baidu.chengpian.uniformcomponent.utils.FileUtil;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import app.statusbar.StatusBarHelper;
import com.baidu.chengpian.uniformcomponent.utils.SoftKeyBoardListener;
import com.baidu.chengpian.uniformcomponent.utils.UploadTracker;
import com.baidu.chengpian.uniformcomponent.utils.WKPPTTemplateSM;
import com.baidu.chengpian.uniformcomponent.utils.WebViewUtils;

import app.aigc.host.StatisticsReporter;
import app.aigc.host.UploadCallbackRegistry;
import app.aigc.host.UploadFileList;
import audio.select.AigcPhotoCapture;
import app.util5.PrefsStore;
import app.util5.TaskExecutor2;
import filepicker.FilePicker;
import aigc.page.HadesStatsTracker;
import aigc.page.PageTracker;
import app.permission.PermissionRequest2;
import stats2.ProtocolManager;
import stats2.ResultCallback;
import app.account.ServiceRegistry;
import app.web.CustomChromeClient;
import app.web.CustomWebViewClient;

import component.toolkit.utils.EncodeUtils;
import component.toolkit.utils.toast.WenkuToast;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import service.web.system.AgentWebView;

public class AigcCreationFragment extends CommonHadesH5Fragment implements AigcChatBottomLayout.AigcChatListener {
    public static final String AIGC_CHAT_FROM_FISSION = "fission_share";
    public static final String AIGC_CHAT_FROM_HOME = "homepage";
    public static final String AIGC_CHAT_FROM_READER = "reader";
    public static final String AIGC_CHAT_FROM_SEARCH_SUG = "search_sug";
    public static final String EXPLORE_ACTION = "action";
    public static final String EXPLORE_ID = "promptId";
    public static final String EXPLORE_ID_DEFAULT = "creation_tab";
    public static final String EXPLORE_NAME = "promptName";
    public static final String EXPLORE_THUMURL = "promptThumbUrl";
    public static final String EXTRA_AIGCCHAT_TYPE = "aigc_chat_type";
    public static final String EXTRA_AIGCCHAT_TYPE_DEFAULT = "default";
    public static final String EXTRA_AIGCCHAT_TYPE_DOCQA = "docQA";
    public static final String EXTRA_AIGCCHAT_TYPE_PPTAIHELPER = "pptAiHelper";
    public static final String EXTRA_AIGCCHAT_TYPE_STORY_MEDIA = "wordEditorStoryMedia";
    public static final String EXTRA_AIGCCHAT_TYPE_WORDAI = "wordAi";
    public static final String EXTRA_AIGCCHAT_TYPE_WORDAI_INDUSTRY_REPORTS = "wordAiIndustryReports";
    public static final String EXTRA_AIGCCHAT_TYPE_WORDAI_MIND_MAP = "wordAiMindmap";
    public static final String EXTRA_AIGCCHAT_TYPE_WORDAI_PIC_GENERATE = "wordMellaZoGenerate";
    public static final String EXTRA_AIGCCHAT_TYPE_WORDAI_TAKE_PHOTO = "wordAiTakePhoto";
    public static final String EXTRA_AIGCCHAT_TYPE_WORDAI_TAKE_PHOTO_EDITOR = "wordAiTakePhotoFromEditor";
    public static final String EXTRA_DATA = "extra_data";
    public static final String EXTRA_DIALOG_PADDING_TOP = "dialogPaddingDp";
    public static final String EXTRA_DIALOG_PADDING_TOP_FULL_SCREEN = "dialogPaddingDpFullScreen";
    public static final String EXTRA_DOC_ID = "extra_doc_id";
    public static final String EXTRA_DOC_QA_DATA = "docQaData";
    public static final String EXTRA_EDITOR_INPUT = "extra_editor_input";
    public static final String EXTRA_EXPLORE_EXTJSON = "extjson";
    public static final String EXTRA_FROM = "extra_from";
    public static final String EXTRA_ISRESTARTCHAT = "isrestart";
    public static final String EXTRA_IS_EXECUTE_DIALOG_CORNER_LOGIC = "isExecuteDialogCornerLogic";
    public static final String EXTRA_IS_PPT_EDIT_CHAT_DIALOG_STYLE = "isSyviRioChatDialogStyle";
    public static final String EXTRA_LOCATION = "location";
    public static final String EXTRA_MIND_MAP_DATA = "extra_mind_map_data";
    public static final String EXTRA_PPT_DATA = "pptData";
    public static final String EXTRA_QUERY = "extra_query";
    public static final String EXTRA_SHOW_KEYBOARD = "extra_show_keyboard";
    public static final String EXTRA_TAB = "extra_tab";
    public static final String EXTRA_TAKE_PHOTO_DATA = "extra_take_photo_data";
    public static final String EXTRA_VERTICAL_AREA = "verticalArea";
    public static final String H5_CALL_KEYBOARD = "callKeyboard";
    public static final String H5_KEYBOARD_CONTENT = "keyboardContent";
    public static final String IMAGE_GENERATION_INTENT_KEY = "intent";
    public static final String IMAGE_GENERATION_PROMPT_ID_KEY = "imageGenerationPromptId";
    public static final String IS_IMAGE_GENERATION_KEY = "isImageGeneration";
    public static final int PERMISSION_REQUEST_ALBUM_CODE = 1114;
    public static final int REQUEST_CODE_PICTURE_CROP = 1113;
    public static final int REQUEST_CODE_SELECT_DIR_UPLOAD_FILE = 1111;
    public static final int REQUEST_CODE_TAKE_PHOTO = 1112;
    /**
     * Static, so one value is shared by every instance; getExtraData sets it from the bundle, and
     * getChatParams sends it once and then resets it to 0, so only the first chat-params build
     * after a launch reports a restart.
     */
    public static int isRestartChat;
    /**
     * Kept up to date through the static setKeyboardShown accessor; hideKeyboard, exploreBtnClick,
     * historyBtnClick, onDestroy and event 330 only ask the bottom bar to hide the keyboard while
     * this is true.
     */
    public boolean keyboardShown;
    public String location;
    public HadesBaseActivity hadesActivity;
    public int skillId;
    public boolean showKeyboardOnStart;
    public String skillName;
    public String from;
    public int skillType;
    public String query;
    public String virtualRole;
    public String tab;
    public String chatId;
    public BravoRioH5ParamEntity bravoRioParam;
    public String historyUrl;
    public AigcChatBottomLayout bottomLayout;
    public UploadCallbackRegistry validatorController;
    public View maskView;
    /**
     * Created lazily by getAiCreationUploadFileHelper, so read it through that getter and never
     * straight from the field.
     */
    public UploadFileList uploadFileHelper;
    /**
     * keyboardHeight and tempKeyboardOffset are written through the static setters, and
     * tempKeyboardOffset is read back through getTempKeyboardOffset; nothing in this class reads
     * keyboardHeight.
     */
    public float keyboardHeight;
    public boolean layoutLocked;
    public float tempKeyboardOffset;
    /**
     * Set from the page's init info in setH5InitInfo; uploadUri passes upload mode 3 when it is
     * true and mode 0 otherwise.
     */
    public boolean useH5FileParse;
    /**
     * Written by updateAigcChatState; a value of 1 makes the history, explore and new-chat buttons
     * show the "outputting" toast instead of acting.
     */
    public int chatState;
    public String roleConfig;
    public boolean deletePanelStatus;
    /**
     * Set once setRoleConfig has applied a role colour and icon; it keeps the config from being
     * applied twice and stops initWebViewBackground from adding the opaque mask view over the
     * translucent background.
     */
    public boolean roleConfigApplied;
    public boolean createPanelStatus;
    public RelativeLayout deepSeekEntryLayout;
    public String menuTitle;
    public String roleId;
    public AiChatPresenter aiChatPresenter;
    public boolean editorFocused;
    /**
     * Last result of the function-limit check or update; updateFuncLimitData clears it to null on
     * failure, while setFuncLimitData stores whatever bean it is given.
     */
    public AiFuncLimitEntity.DataBean funcLimitData;
    public SelectPictureView selectPictureView;
    /**
     * True only when the page's selection role is exactly "assistant" (see setSelectionRole);
     * checkFuncLimit runs only in that case.
     */
    public boolean assistantRole;
    public boolean selectPictureShowing;
    public String promptTitle;
    public String action;
    public String promptId;
    public String promptName;
    public String promptThumbUrl;
    /**
     * Non-null only when the launch bundle carried a serialized vertical area; it is then sent to
     * the page as verticalAreaData and its name is added to the load reports for the
     * editVerticalArea action.
     */
    public WkSulaAppVerticalAreaConfBean.VerticalArea verticalArea;
    public int dialogPaddingDp;
    public int dialogPaddingDpFullScreen;
    public boolean hasVerticalArea;
    public String pptData;
    public boolean syviRioChatDialogStyle;
    public String docQaData;
    public boolean fromAigcChatPage;
    public SoftKeyBoardListener softKeyBoardListener;
    public boolean isChatFile;
    public String editorInput;
    public boolean imageGeneration;
    public int imageGenerationIntent;
    public String imageGenerationPromptId;
    /**
     * Name of a page function registered through hookBackAction; while it is set,
     * doExecuteBackIntercept calls window.<name>() and consumes every back press.
     */
    public String backFuncName;
    public JSONObject mindMapData;
    public CommonMessageDialog commonMessageDialog;
    public boolean dialogCornerLogic;
    public String exploreExtJson;
    public AigcVoiceView2 voiceView;
    public String takePhotoData;
    public IAigcCreationListener fragmentListener;
    public String callKeyboard;
    public String keyboardContent;
    public ImageView snapshotImageView;
    /**
     * onPause captures a bitmap of the root into snapshotImageView only while this is true, and
     * clears it straight away so only one snapshot is taken; onResume hides the snapshot and
     * clears the flag again.
     */
    public boolean needSnapshot;
    public MessageDialog confirmDialog;
    /**
     * Set true only when a local file passes validation in handleLocalFileSelected, and cleared by
     * handleUploadSuccess or handleUploadFail, so it spans the upload.
     */
    public boolean uploading = false;
    public boolean pendingFlag = false;
    public CommonHadesH5HeaderView.HeaderBtnListener headerBtnListener = new HeaderButtonListener(this);

    /**
     * Does nothing when the remote config turns sharing off; otherwise it asks the page through
     * the throttled overload whether there is content to share, and AigcValueCallback receives the
     * answer.
     */
    public void checkShare() {
        if (!WKConfig.getInstance().closeAigcShare) {
            checkShare(new AigcValueCallback(this));
        }
    }

    /**
     * Sets the bottom margins of the input bar and voice view in dp and, when corner logic is on,
     * gives the root a top-rounded background plus 12 dp of top padding; the drawable depends on
     * showNewStyle.
     */
    public void setDialogStyle(int bottomMargin) {
        if (this.bottomLayout != null) {
            ((RelativeLayout.LayoutParams) this.bottomLayout.getLayoutParams()).bottomMargin = DensityUtils2.dp2px(bottomMargin);
            if (this.dialogCornerLogic) {
                if (showNewStyle()) {
                    this.onlineH5Root.setBackgroundResource(com.baidu.chengpian.uniformcomponent.R.drawable.shape_rect_ffffff_18_top);
                } else {
                    this.onlineH5Root.setBackgroundResource(com.baidu.chengpian.uniformcomponent.R.drawable.shape_rect_f0f4fa_18_top);
                }
                this.onlineH5Root.setPadding(0, DensityUtils2.dp2px(12.0F), 0, 0);
            }
        }
        if (this.voiceView != null) {
            ((RelativeLayout.LayoutParams) this.voiceView.getLayoutParams()).bottomMargin = DensityUtils2.dp2px(bottomMargin);
        }
    }

    /**
     * Throttled by the time showShareDialog last saved: the frequency config is in seconds and the
     * stored time in milliseconds, so with a frequency of 60 and an alert saved 90,000 ms ago,
     * 90,000 > 60,000 and the page is asked; 30,000 ms ago it is not. With no saved time the
     * stored default of 0 lets the check through.
     */
    public void checkShare(ValueCallback<String> callback) {
        long screenShotTime = PrefsStore.getInstance().getLong("key_aigc_screen_shot_alert_time", 0L);
        int shareChatFreq = WKConfig.getInstance().aigcShareFrequency;
        if (System.currentTimeMillis() - screenShotTime > shareChatFreq * 1000) {
            if (this.mAgentWeb != null) {
                WebView webView = this.mAgentWeb.getWebView();
                if (webView != null) {
                    // The JavaScript result string goes to the caller's callback, not to this
                    // class.
                    webView.evaluateJavascript("javascript:window.hasShareContent();", callback);
                }
            }
        }
    }

    /**
     * Like the single-argument overload, but withCorner false removes the background resource and
     * all padding, which gives pptFullScreen its flat full-screen style; without corner logic only
     * the margins change.
     */
    public void setDialogStyle(boolean withCorner, int bottomMargin) {
        if (this.bottomLayout != null) {
            ((RelativeLayout.LayoutParams) this.bottomLayout.getLayoutParams()).bottomMargin = DensityUtils2.dp2px(bottomMargin);
            if (this.dialogCornerLogic) {
                if (withCorner) {
                    if (showNewStyle()) {
                        this.onlineH5Root.setBackgroundResource(com.baidu.chengpian.uniformcomponent.R.drawable.shape_rect_ffffff_18_top);
                    } else {
                        this.onlineH5Root.setBackgroundResource(com.baidu.chengpian.uniformcomponent.R.drawable.shape_rect_f0f4fa_18_top);
                    }
                    this.onlineH5Root.setPadding(0, DensityUtils2.dp2px(12.0F), 0, 0);
                } else {
                    this.onlineH5Root.setBackgroundResource(0);
                    this.onlineH5Root.setPadding(0, 0, 0, 0);
                }
            }
        }
        if (this.voiceView != null) {
            ((RelativeLayout.LayoutParams) this.voiceView.getLayoutParams()).bottomMargin = DensityUtils2.dp2px(bottomMargin);
        }
    }

    public AigcCreationFragment() {
    }

    // Static accessors used by the fragment's callback classes.
    public static void cancelLoginCallbackOf(AigcCreationFragment fragment) {
        fragment.cancelLoginCallback();
    }

    public static ResultCallback createUploadCallback(WeakReference<AigcCreationFragment> reference, String uploadKey) {
        return new MediaSelectCallback(reference, uploadKey);
    }

    public static ResultCallback createTakePhotoCallback(WeakReference<AigcCreationFragment> reference) {
        return new CameraPhotoCallback(reference);
    }

    public static void requestWebViewFocusOf(AigcCreationFragment fragment) {
        fragment.requestWebViewFocus();
    }

    public static void setFuncLimitDataOf(AigcCreationFragment fragment, boolean isSucc, AiFuncLimitEntity.DataBean dataBean) {
        fragment.setFuncLimitData(isSucc, dataBean);
    }

    /**
     * Sends the native bar height to the page as window.handleBottomBar({"bottomBarHeight":n});
     * any failure, for example a null mAgentWeb, is swallowed and the page simply gets no update.
     */
    private void notifyBottomBarHeight(int bottomBarHeight) {
        try {
            LogUtils2.logDebug("AigcCreationFragment", "---handleBottomBar---" + bottomBarHeight);
            JSONObject params = new JSONObject();
            params.put("bottomBarHeight", Integer.valueOf(bottomBarHeight));
            String paramsStr = "javascript:window.handleBottomBar(" + params + ");";
            this.mAgentWeb.loadUrl(paramsStr);
        } catch (Exception e) {
        }
    }

    public static void setSugDataOf(AigcCreationFragment fragment, SugListEntity.DataBean data) {
        fragment.setSugData(data);
    }

    public static void openExploreAigcOf(AigcCreationFragment fragment, Bundle bundle) {
        fragment.openExploreAigc(bundle);
    }

    public static void changeChatModeBridgeOf(AigcCreationFragment fragment, int mode) {
        fragment.changeChatModeBridge(mode);
    }

    public static void setInputTextOf(AigcCreationFragment fragment, String param) {
        fragment.setInputText(param);
    }

    /**
     * Without an attached activity no listener is made and softKeyBoardListener stays null, which
     * is why onDestroy checks it before calling detach.
     */
    private void initKeyboardListener() {
        if (getActivity() == null) {
            return;
        }
        this.softKeyBoardListener = new SoftKeyBoardListener(getActivity());
        this.softKeyBoardListener.setChangeListener(new KeyboardVisibilityListener(this));
    }

    public static void hideSoftInputOnClickOf(AigcCreationFragment fragment, View view) {
        fragment.hideSoftInputOnClick(view);
    }

    public static void onSwitchLoginStateOf(AigcCreationFragment fragment, String params) {
        fragment.onSwitchLoginState(params);
    }

    public static void updateFuncLimitDataOf(AigcCreationFragment fragment, boolean isSucc, AiFuncLimitEntity.DataBean dataBean) {
        fragment.updateFuncLimitData(isSucc, dataBean);
    }

    public static void delayedFocusWebViewOf(AigcCreationFragment fragment) {
        fragment.delayedFocusWebView();
    }

    public static void switchOnlineStateOf(AigcCreationFragment fragment, View view) {
        fragment.switchOnlineState(view);
    }

    public static void switchDsStateOf(AigcCreationFragment fragment, View view) {
        fragment.switchDsState(view);
    }

    public static void setInputEditTextContentOf(AigcCreationFragment fragment, String param) {
        fragment.setInputEditTextContent(param);
    }

    public static String getPromptTitle(AigcCreationFragment fragment) {
        return fragment.promptTitle;
    }

    public static float getTempKeyboardOffset(AigcCreationFragment fragment) {
        return fragment.tempKeyboardOffset;
    }

    public static boolean isEditorFocused(AigcCreationFragment fragment) {
        return fragment.editorFocused;
    }

    public static boolean isKeyboardShown(AigcCreationFragment fragment) {
        return fragment.keyboardShown;
    }

    private void hideSoftInputOnClick(View view) {
        ActivityUtil.hideSoftKeyboard((Activity) getContext());
    }

    public static AigcChatBottomLayout getBottomLayout(AigcCreationFragment fragment) {
        return fragment.bottomLayout;
    }

    public static String getLocation(AigcCreationFragment fragment) {
        return fragment.location;
    }

    public static String getPromptName(AigcCreationFragment fragment) {
        return fragment.promptName;
    }

    public static AigcVoiceView2 getVoiceView(AigcCreationFragment fragment) {
        return fragment.voiceView;
    }

    public static void setKeyboardHeight(AigcCreationFragment fragment, float height) {
        fragment.keyboardHeight = height;
    }

    public static void setTempKeyboardOffset(AigcCreationFragment fragment, float offset) {
        fragment.tempKeyboardOffset = offset;
    }

    public static void setKeyboardShown(AigcCreationFragment fragment, boolean shown) {
        fragment.keyboardShown = shown;
    }

    public static void setSelectPictureShowing(AigcCreationFragment fragment, boolean showing) {
        fragment.selectPictureShowing = showing;
    }

    public static String readAigcPageName(AigcCreationFragment fragment) {
        return fragment.getAigcPageName();
    }

    public static void notifyBottomBarHeightOf(AigcCreationFragment fragment, int bottomBarHeight) {
        fragment.notifyBottomBarHeight(bottomBarHeight);
    }

    public static void changeChatModeByKeyboardOf(AigcCreationFragment fragment, boolean keyboardShown) {
        fragment.changeChatModeByKeyboard(keyboardShown);
    }

    public static void checkFuncLimitOf(AigcCreationFragment fragment) {
        fragment.checkFuncLimit();
    }

    public static void uploadUriOf(AigcCreationFragment fragment, String uploadKey, Uri uri) {
        fragment.uploadUri(uploadKey, uri);
    }

    public static void updateCopyFuncLimitOf(AigcCreationFragment fragment) {
        fragment.updateCopyFuncLimit();
    }

    public static float getTouchDownY(AigcCreationFragment fragment) {
        return fragment.touchDownY;
    }

    /**
     * Touches on the page are left alone while the page's own editor has the focus.
     */
    public static boolean isTouchIgnored(AigcCreationFragment fragment) {
        return fragment.editorFocused;
    }

    public static View getTouchView(AigcCreationFragment fragment) {
        return fragment.webView;
    }

    /**
     * A swipe on the page counts only while the native keyboard is up.
     */
    public static boolean isSwipeEnabled(AigcCreationFragment fragment) {
        return fragment.keyboardShown;
    }

    /**
     * A swipe on the page puts the keyboard away.
     */
    public static void applySwipeResult(AigcCreationFragment fragment, boolean swiped) {
        if (swiped) {
            fragment.hideKeyboard();
        }
    }

    /**
     * The presenter check runs only for non-VIP users in the assistant role; it relies on
     * aiChatPresenter, which initViews creates, and AigcFuncLimitCallback receives the result.
     */
    private void checkFuncLimit() {
        if (!WKConfig.getInstance().isVip() && this.assistantRole) {
            this.aiChatPresenter.performAction(AiChatPresenter.ActionType.check, new AigcFuncLimitCallback(this));
        }
    }

    public static void sendVoiceQueryOf(AigcCreationFragment fragment, String query) {
        fragment.sendVoiceQuery(query);
    }

    public static AgentWebView agentWebOf(AigcCreationFragment fragment) {
        return fragment.mAgentWeb;
    }

    public static AgentWebView currentAgentWeb(AigcCreationFragment fragment) {
        return fragment.mAgentWeb;
    }

    public static AgentWebView webAgentOf(AigcCreationFragment fragment) {
        return fragment.mAgentWeb;
    }

    /**
     * If the microphone permission is already granted the runnable runs at once; otherwise a
     * request with code 1 starts, and onFragmentRequestPermissionsResult hands that code's result
     * to the voice view.
     */
    private void checkRecordAudioPermission(@NonNull Runnable runnable) {
        PermissionRequest2 request = PermissionRequest2.create().withFragment(this);
        if (request.checkPermissions("android.permission.RECORD_AUDIO")) {
            runnable.run();
            return;
        }
        request.setRequestCode(1).setRationaleEnabled(true)
                .setListener(new AigcCreationFragment$PermissionCallback(this))
                .start("android.permission.RECORD_AUDIO");
    }

    public static AgentWebView agentWebViewOf(AigcCreationFragment fragment) {
        return fragment.mAgentWeb;
    }

    public static AgentWebView getWebAgent(AigcCreationFragment fragment) {
        return fragment.mAgentWeb;
    }

    public static AgentWebView obtainAgentWeb(AigcCreationFragment fragment) {
        return fragment.mAgentWeb;
    }

    /**
     * Joins the configured extension list with commas, for example ["docx","pdf"] gives
     * "docx,pdf"; an empty list gives an empty string, and a missing list gives just "docx", the
     * same fallback isSupportedFileType uses. It only feeds the failure report in
     * handleLocalFileSelected.
     */
    public final String getSupportedFileExtensions() {
        String extensions;
        if (WKConfig.getInstance().aigcChatPageFileExtList != null) {
            extensions = "";
            for (int i = 0; i < WKConfig.getInstance().aigcChatPageFileExtList.size(); i++) {
                extensions = extensions + WKConfig.getInstance().aigcChatPageFileExtList.get(i);
                if (i != WKConfig.getInstance().aigcChatPageFileExtList.size() - 1) {
                    extensions = extensions + ",";
                }
            }
        } else {
            extensions = "docx";
        }
        return extensions;
    }

    /**
     * Only entries whose mDocStatus is "2" are sent to the page; null or empty input, or a list
     * with no such entry, gives an empty array, so every message carries a fileList key.
     */
    public final JSONArray buildFileListJson(List<UploadFileEntity> fileInfoList) {
        JSONArray fileListJsonArr = new JSONArray();
        if (fileInfoList != null && fileInfoList.size() != 0) {
            for (UploadFileEntity fileInfo : fileInfoList) {
                if (fileInfo != null && TextUtils.equals(fileInfo.mDocStatus, "2")) {
                    JSONObject fileInfoItem = new JSONObject();
                    fileInfoItem.put("id", fileInfo.mFileId);
                    fileInfoItem.put("title", fileInfo.mDisplayName);
                    fileInfoItem.put("size", fileInfo.mFileSize);
                    fileInfoItem.put("type", Integer.valueOf(fileInfo.mFileType));
                    fileInfoItem.put("contentType", fileInfo.mFileExt);
                    fileInfoItem.put("filePath", fileInfo.mFilePath);
                    fileInfoItem.put("originBosUrl", fileInfo.mOriginBosUrl);
                    fileInfoItem.put("parseInfo", fileInfo.mParseInfo);
                    // The upload-side name, extension and size win when present, and each falls
                    // back to the displayed file's own value, so the parse request built below
                    // always has a value wherever the original entity had one.
                    String uploadFileName = fileInfo.mUploadFileName == null ? fileInfo.mFilename : fileInfo.mUploadFileName;
                    String uploadFileExt = fileInfo.mUploadFileExt == null ? fileInfo.mFileExt : fileInfo.mUploadFileExt;
                    String uploadFileSize = fileInfo.mUploadFileSize == null ? fileInfo.mFileSize : fileInfo.mUploadFileSize;
                    CpUploadFileParseAction action = new CpUploadFileParseAction(uploadFileName, uploadFileExt, uploadFileSize, fileInfo.mBosKey);
                    // submitParams carries the request body the file parse action would send,
                    // built from those three values and the storage key.
                    fileInfoItem.put("submitParams", action.buildRequestBody());
                    fileListJsonArr.add(fileInfoItem);
                }
            }
        }
        return fileListJsonArr;
    }

    /**
     * Fetches input suggestions only once the presenter exists, so initViews calls it last;
     * AigcSugResultCallback handles the result.
     */
    public final void initPresenter() {
        if (this.aiChatPresenter != null) {
            this.aiChatPresenter.loadSugData(new AigcSugResultCallback(this));
        }
    }

    public final void initTouchListener() {
        if (this.webView == null) {
            return;
        }
        this.webView.setOnTouchListener(new AigcCreationFragment$TouchListener(this));
    }

    /**
     * A multi-select result arrives as ClipData and a single pick as getData(); both are uploaded
     * under the upload key that AiCreationFragmentManager gives for this activity, so
     * clearUploadFile and photoAlbumAction see the same batch.
     */
    public final void handleSelectedFiles(@NonNull Intent data) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        String callback = AiCreationFragmentManager.getUploadKey(activity);
        if (data.getClipData() != null) {
            ClipData clip = data.getClipData();
            for (int i = 0; i < clip.getItemCount(); i++) {
                Uri uri = clip.getItemAt(i).getUri();
                uploadUri(callback, uri);
            }
        } else {
            Uri uri = data.getData();
            uploadUri(callback, uri);
        }
    }

    /**
     * Mode values are bit fields: the high nibble selects 0x20 and the low nibble carries a
     * sub-mode. If the keyboard opens while the old mode's low nibble is 4 (for example 0x24 =
     * 36), the new mode is 33 (0x21); every other case, including the keyboard closing, gives 32
     * (0x20).
     */
    public final void changeChatModeByKeyboard(boolean keyboardShown) {
        int mode = 32;
        int oldMode = getChatMode();
        if (keyboardShown && (oldMode & 0xf) == 4) {
            mode = 33;
        }
        changeChatMode(mode);
    }

    /**
     * The WebView is made transparent and, unless a role config has already given the page a
     * translucent style, a full-size mask in the light page colour covers it until onLoadStart
     * hides the mask, so no blank frame shows before the page paints.
     */
    public final void initWebViewBackground() {
        if (this.webView != null) {
            this.webView.setBackgroundColor(getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.transparent));
        }
        int color = Color.parseColor("#F7F8FA");
        if (!this.roleConfigApplied) {
            this.maskView = new View(getContext());
            this.maskView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            this.maskView.setBackgroundColor(color);
            this.activityOnlineH5Layout.addView(this.maskView);
            this.activityOnlineH5Layout.setBackgroundColor(color);
        }
        // The network error view gets the same colour so an error state does not flash a different
        // background.
        if (this.emptyView instanceof NetworkErrorView) {
            ((NetworkErrorView) this.emptyView).setBgColor(color);
        }
    }

    /**
     * The tag is serialized with fastjson and passed as the argument of window.chooseTag; a null
     * tag sends nothing.
     */
    public final void chooseTagInWeb(AigcInputTagEntity tag) {
        if (tag == null) {
            return;
        }
        String paramsStr = "javascript:window.chooseTag(" + JSON.toJSONString(tag) + ");";
        if (this.mAgentWeb != null) {
            this.mAgentWeb.loadUrl(paramsStr);
        }
    }

    /**
     * Expects webView to exist; it is made focusable and enabled again before focus is requested,
     * because callForEditorFocus posts this right after taking focus away from the native bar.
     */
    public final void requestWebViewFocus() {
        this.webView.setFocusable(true);
        this.webView.setEnabled(true);
        this.webView.setFocusableInTouchMode(true);
        this.webView.requestFocus();
        this.webView.requestFocusFromTouch();
    }

    public final void setInputEditTextContent(String param) {
        this.bottomLayout.setInputEditTextContent(param);
    }

    public final void changeChatModeBridge(int mode) {
        this.bottomLayout.changeChatMode(mode);
    }

    /**
     * The page reports the login switch result as the string "true"; only that value opens the
     * share prompt.
     */
    public final void onSwitchLoginState(String params) {
        if ("true".equals(params)) {
            showShareDialog();
        }
    }

    public final void switchDsState(View params) {
        try {
            if (this.mAgentWeb != null) {
                this.mAgentWeb.evaluateJavascriptByFunctionNameAndParam("window.switchDsState", null, null);
            }
        } catch (Exception e) {
        }
    }

    /**
     * The page function name is called exactly as spelled; renaming it here would stop the page
     * receiving the call.
     */
    public final void switchOnlineState(View params) {
        try {
            if (this.mAgentWeb != null) {
                this.mAgentWeb.evaluateJavascriptByFunctionNameAndParam("window.switchOnlinSate", null, null);
            }
        } catch (Exception e) {
        }
    }

    public final void openExploreAigc(Bundle bundle) {
        ExploreAigcActivity.start(getActivity(), bundle);
    }

    public final void setSugData(SugListEntity.DataBean data) {
        if (this.bottomLayout != null) {
            this.bottomLayout.setSugData(data);
        }
    }

    /**
     * Tells the page that login was cancelled only if the account service still reports no login,
     * so a login that succeeded is not treated as cancelled.
     */
    public final void cancelLoginCallback() {
        if (!ProtocolManager.getInstance().getAccountService().isLogin()) {
            if (this.mAgentWeb != null) {
                this.mAgentWeb.loadUrl("javascript:window.cancelLogin();");
            }
        }
    }

    /**
     * Posts AigcCreationFragment$VoiceStartTask on the voice view's queue 100 ms later, so it
     * needs voiceView to have been set in initViews.
     */
    public final void delayedFocusWebView() {
        this.voiceView.postDelayed(new AigcCreationFragment$VoiceStartTask(this), 100L);
    }

    public final void updateFuncLimitData(boolean isSucc, AiFuncLimitEntity.DataBean dataBean) {
        if (isSucc) {
            this.funcLimitData = dataBean;
        } else {
            this.funcLimitData = null;
        }
    }

    public final void setInputText(String param) {
        this.bottomLayout.setInputEditTextContent(param);
    }

    public final void setFuncLimitData(boolean isSucc, AiFuncLimitEntity.DataBean dataBean) {
        this.funcLimitData = dataBean;
    }

    /**
     * Reports a finished upload to window.getUploadInfo with status "succ", the bucket and the
     * storage key as bosUrl, plus fileOperationType and the tracker log id when present, then
     * clears both the bar's uploading marker and the uploading flag that blocks the buttons.
     */
    public final void handleUploadSuccess(Bundle bundle) {
        if (this.mAgentWeb == null) {
            return;
        }
        JSONObject params = new JSONObject();
        params.put("status", "succ");
        params.put("bucket", bundle.getString("bucket"));
        params.put("bosUrl", bundle.getString("key"));
        if (!TextUtils.isEmpty(bundle.getString("fileOperationType"))) {
            params.put("fileOperationType", bundle.getString("fileOperationType"));
        }
        if (UploadTracker.getInstance() != null && !TextUtils.isEmpty(UploadTracker.getInstance().getLogId())) {
            params.put("logId", UploadTracker.getInstance().getLogId());
        }
        String paramsStr = "javascript:window.getUploadInfo(" + params + ");";
        this.mAgentWeb.loadUrl(paramsStr);
        this.bottomLayout.setCurrentLoaclFileIsUploading(false);
        this.uploading = false;
    }

    /**
     * Failure counterpart of handleUploadSuccess: status "fail" with the optional operation type
     * and log id, and the same reset of the uploading state; with no mAgentWeb it returns early
     * and the flags stay set.
     */
    public final void handleUploadFail(String fileOperationType) {
        if (this.mAgentWeb == null) {
            return;
        }
        JSONObject params = new JSONObject();
        params.put("status", "fail");
        if (!TextUtils.isEmpty(fileOperationType)) {
            params.put("fileOperationType", fileOperationType);
        }
        if (UploadTracker.getInstance() != null && !TextUtils.isEmpty(UploadTracker.getInstance().getLogId())) {
            params.put("logId", UploadTracker.getInstance().getLogId());
        }
        String paramsStr = "javascript:window.getUploadInfo(" + params + ");";
        this.mAgentWeb.loadUrl(paramsStr);
        this.bottomLayout.setCurrentLoaclFileIsUploading(false);
        this.uploading = false;
    }

    @Override
    public void addCurrentReaderDocIntoAppInputBox() {
        if (this.bravoRioParam != null && this.bravoRioParam.mDocInfo != null) {
            TextUtils.isEmpty(this.bravoRioParam.mDocInfo.id);
        }
    }

    /**
     * Wraps the list under "docs" and hands it to window.receiveMultipleDocs; a serialization
     * error or a null mAgentWeb is swallowed.
     */
    public final void receiveMultipleDocs(List<DocMergeTransEntity> entityList) {
        try {
            JSONObject data = new JSONObject();
            data.put("docs", entityList);
            String paramsStr = "javascript:window.receiveMultipleDocs(" + data + ");";
            this.mAgentWeb.loadUrl(paramsStr);
        } catch (Exception e) {
        }
    }

    public final void chooseElementToAi2(JSONObject data) {
        if (this.mAgentWeb == null) {
            return;
        }
        LogUtils2.logError("----PPT AI指令---window.chooseElementToAi---" + data);
        String paramsStr = "javascript:window.chooseElementToAi(" + data + ");";
        this.mAgentWeb.loadUrl(paramsStr);
    }

    /**
     * Remembers isChatFile for the later request-1110 result, then opens the document panel
     * through a type-173 deep link that always carries login, pageFrom=aigc_chat and this
     * fragment's promptId; isChatFile=1, fileOperationType and action are added only when set, so
     * for promptId creation_tab and type docQA the query ends
     * promptId=creation_tab&isChatFile=1&fileOperationType=docQA.
     */
    @Override
    public void callDocPanel(boolean isChatFile, String fileOperationType, String action) {
        super.callDocPanel(isChatFile, fileOperationType, action);
        this.isChatFile = isChatFile;
        StringBuilder deepLink = new StringBuilder();
        deepLink.append("bdchengpian://chengpian/operation?type=173");
        deepLink.append("&is_need_login=true");
        deepLink.append("&pageFrom=");
        deepLink.append("aigc_chat");
        deepLink.append("&promptId=");
        deepLink.append(this.promptId);
        if (isChatFile) {
            deepLink.append("&isChatFile=1");
        }
        if (!TextUtils.isEmpty(fileOperationType)) {
            deepLink.append("&fileOperationType=");
            deepLink.append(fileOperationType);
        }
        if (!TextUtils.isEmpty(action)) {
            deepLink.append("&action=");
            deepLink.append(action);
        }
        ServiceRegistry.getInstance().getShelfManager().openUrl(this.mContext, deepLink.toString());
    }

    /**
     * A value of 1 means the page's own editor takes input: the native bar is hidden, disabled and
     * unfocused, and the WebView is focused 100 ms later so the bar's focus loss completes first.
     * Any other value brings the bar back.
     */
    @Override
    public void callForEditorFocus(int forceFocus) {
        super.callForEditorFocus(forceFocus);
        if (forceFocus == 1) {
            this.editorFocused = true;
            this.bottomLayout.setVisibility(View.GONE);
            this.bottomLayout.setEnabled(false);
            this.bottomLayout.setFocusable(false);
            this.bottomLayout.clearFocus();
            TaskExecutor2.postDelayed(new FocusWebViewTask(this), 100L);
            return;
        }
        this.editorFocused = false;
        this.bottomLayout.setEnabled(true);
        this.bottomLayout.setVisibility(View.VISIBLE);
        this.bottomLayout.setFocusable(true);
    }

    /**
     * The keyboard is opened first and the text is placed 150 ms later by AigcContentTask, giving
     * the input field time to be shown before it is filled.
     */
    @Override
    public void callKeyboard(String keyboardContent) {
        super.callKeyboard(keyboardContent);
        this.bottomLayout.showKeyboard();
        this.bottomLayout.postDelayed(new AigcContentTask(this, keyboardContent), 150L);
    }

    /**
     * Request code 1110 ties this picker to the single-file branch of onActivityResult.
     */
    @Override
    public void callLocalDoc() {
        super.callLocalDoc();
        if (UploadTracker.getInstance() != null) {
            UploadTracker.getInstance().reportCallDocPanelStart("0");
        }
        ServiceRegistry.getInstance().getDownloadManager().pickLocalFile(this, 1110);
    }

    /**
     * The multi-select screen reports back through event 292, which onEvent passes on to
     * receiveMultipleDocs.
     */
    @Override
    public void callMultipleDocs() {
        super.callMultipleDocs();
        ConvertFolderForMultiSelActivity.startConvertActivity(getActivity());
    }

    @Override
    public void callSkillPanel() {
        super.callSkillPanel();
        if (this.bottomLayout != null && getActivity() != null && !getActivity().isFinishing()) {
            this.bottomLayout.showSkillListDialog();
        }
    }

    /**
     * The mode change runs on the bar's message queue, and the manager flag is set only on the
     * creation page when the high nibble equals 0x20: 33 & 0xf0 = 32 sets it, while 0x14 & 0xf0 =
     * 16 does not. With no bottom bar nothing happens.
     */
    public void changeChatMode(int chatMode) {
        if (this.bottomLayout != null) {
            this.bottomLayout.post(new AigcIndexTask(this, chatMode));
            if (AiCreationFragmentManager.isAiCreationPage(this.mContext) && (chatMode & 0xf0) == 32) {
                AiCreationFragmentManager.getInstance().setChatModeChanged(true);
            }
        }
    }

    /**
     * State 1 hides and disables the native input bar; any other state shows and enables it again,
     * though focus is not restored.
     */
    @Override
    public void changeInputTextVisibility(int showDialogState) {
        super.changeInputTextVisibility(showDialogState);
        if (showDialogState == 1) {
            this.bottomLayout.setVisibility(View.GONE);
            this.bottomLayout.setEnabled(false);
            this.bottomLayout.setFocusable(false);
            this.bottomLayout.clearFocus();
            return;
        }
        this.bottomLayout.setVisibility(View.VISIBLE);
        this.bottomLayout.setEnabled(true);
        this.bottomLayout.setFocusable(true);
    }

    /**
     * Blocks exactly one case: a launch from data_lib with the fullLibrarySearch action whose
     * query equals the preset search word; it shows a toast and returns false so nothing is sent.
     */
    @Override
    public boolean checkBeforeSend(String query) {
        if (this.bravoRioParam != null && "data_lib".equals(this.bravoRioParam.from)
                && "fullLibrarySearch".equals(this.bravoRioParam.action)
                && getString(com.baidu.chengpian.uniformcomponent.R.string.floating_menu_search_preset_word).equals(query)) {
            WenkuToast.show(getString(R.string.aigc_chat_limit_full_search));
            return false;
        }
        return true;
    }

    /**
     * clearGptFile cancels the uploads only when an activity is attached, while clearUploadFile
     * below also calls the base method and uses getActivity() without that check.
     */
    @Override
    public void clearGptFile() {
        if (getActivity() != null) {
            String callback = AiCreationFragmentManager.getUploadKey(getActivity());
            UploadManager.getInstance().cancelUploads(callback);
        }
    }

    @Override
    public void clearUploadFile() {
        super.clearUploadFile();
        String callback = AiCreationFragmentManager.getUploadKey(getActivity());
        UploadManager.getInstance().cancelUploads(callback);
    }

    /**
     * Packs the action and its data into an Intent for the host listener; if none was set through
     * setIAigcCreationListener the click is dropped.
     */
    @Override
    public void clickH5OperationPanel(String creationAction, String data) {
        Intent intent = new Intent();
        intent.putExtra("creationAction", creationAction);
        intent.putExtra("data", data);
        if (this.fragmentListener != null) {
            this.fragmentListener.onClickAction(intent);
        }
    }

    /**
     * A null params object is sent as an empty string, so event 273 always carries a String.
     */
    @Override
    public void clickPPTAiAction(JSONObject params) {
        super.clickPPTAiAction(params);
        String paramsStr;
        if (params == null) {
            paramsStr = "";
        } else {
            paramsStr = params.toJSONString();
        }
        LogUtils2.logError("----PPT AI指令---clickPPTAiAction---" + paramsStr);
        EventDispatcher.getInstance().sendEvent(new Event(273, paramsStr));
    }

    /**
     * Closing the helper finishes the whole host activity, but only while it is still alive.
     */
    @Override
    public void closePPTAiHelper() {
        super.closePPTAiHelper();
        if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
            getActivity().finish();
        }
    }

    /**
     * Posts LoginDismissTask 100 ms later on the container; with no container the dismissal is not
     * handled.
     */
    public final void delayedLoginDismiss() {
        if (this.mContainer != null) {
            this.mContainer.postDelayed(new LoginDismissTask(this), 100L);
        }
    }

    /**
     * Builds a transparent overlay with two click targets over the page's entry button. All sizes
     * arrive in dp and are converted to px. It is created on the first isShow=1 call only; later
     * calls just show or hide it, so sizes sent afterwards are ignored. Any exception, such as a
     * null params, is swallowed.
     */
    @Override
    public void deepSeekEntry(JSONObject params) {
        super.deepSeekEntry(params);
        try {
            Context context = getContext();
            if (this.activityOnlineH5Layout != null && context != null) {
                int isShow = params.getIntValue("isShow");
                int width = DensityUtils2.dp2px(params.getFloatValue("width"));
                int height = DensityUtils2.dp2px(params.getFloatValue("height"));
                int firstButtonWidth = DensityUtils2.dp2px(params.getFloatValue("btn1Width"));
                int secondButtonWidth = DensityUtils2.dp2px(params.getFloatValue("btn2Width"));
                int bottom = DensityUtils2.dp2px(params.getFloatValue("bottom"));
                int left = DensityUtils2.dp2px(params.getFloatValue("left"));
                // For width 200, btn1Width 120 and btn2Width 80, the first target fills the left
                // 120 dp and the second the right 80 dp of the 200 dp entry, both at the entry's
                // full height.
                if (isShow == 1) {
                    if (this.deepSeekEntryLayout == null) {
                        // Aligned to the parent bottom, with the left and bottom offsets
                        // as margins.
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        layoutParams.setMargins(left, 0, 0, bottom);
                        this.deepSeekEntryLayout = new RelativeLayout(context);
                        this.deepSeekEntryLayout.setBackgroundColor(Color.TRANSPARENT);
                        this.activityOnlineH5Layout.addView(this.deepSeekEntryLayout, layoutParams);
                        View firstButton = new View(context);
                        firstButton.setBackgroundColor(Color.TRANSPARENT);
                        firstButton.setOnClickListener(new DeepSeekFirstButtonListener(this));
                        RelativeLayout.LayoutParams firstParams = new RelativeLayout.LayoutParams(firstButtonWidth, height);
                        this.deepSeekEntryLayout.addView(firstButton, firstParams);
                        View secondButton = new View(context);
                        secondButton.setBackgroundColor(Color.TRANSPARENT);
                        secondButton.setOnClickListener(new DeepSeekSecondButtonListener(this));
                        RelativeLayout.LayoutParams secondParams = new RelativeLayout.LayoutParams(secondButtonWidth, height);
                        // The second target is aligned to the right edge of the entry,
                        // so the two targets share the height and split the width.
                        secondParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        this.deepSeekEntryLayout.addView(secondButton, secondParams);
                    } else {
                        this.deepSeekEntryLayout.setVisibility(View.VISIBLE);
                    }
                } else if (this.deepSeekEntryLayout != null) {
                    this.deepSeekEntryLayout.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
        }
    }

    public void doDialogConfirm(boolean isConfirm) {
    }

    /**
     * Returns true when the back press was consumed. The open picture picker is closed first;
     * next, a page-registered back function is called; only then does false let the host handle
     * back.
     */
    public boolean doExecuteBackIntercept() {
        if (this.selectPictureView != null && this.selectPictureView.getVisibility() == View.VISIBLE && this.selectPictureShowing) {
            this.selectPictureView.close();
            return true;
        }
        if (!TextUtils.isEmpty(this.backFuncName)) {
            String paramsStr = "javascript:window." + this.backFuncName + "();";
            if (this.mAgentWeb != null) {
                this.mAgentWeb.loadUrl(paramsStr);
            }
            return true;
        }
        return false;
    }

    /**
     * Only the "data" object inside the event payload goes to window.userInfoDidChange; malformed
     * JSON is ignored.
     */
    public final void notifyUserInfoChanged(String data) {
        if (this.mAgentWeb != null && !TextUtils.isEmpty(data)) {
            try {
                JSONObject userData = JSON.parseObject(data).getJSONObject("data");
                this.mAgentWeb.loadUrl("javascript:window.userInfoDidChange(" + userData + ");");
            } catch (Exception e) {
            }
        }
    }

    /**
     * Blocked with a toast while a file uploads or an answer is being output. A chat mode other
     * than 2 asks the explore page to open its keyboard, and when the keyboard had to be hidden
     * the launch waits 200 ms so it closes first.
     */
    public void exploreBtnClick(Bundle exploreBundle) {
        if (this.uploading) {
            WenkuToast.show(getContext().getString(R.string.aigc_chat_limit_uploading));
            return;
        }
        if (this.chatState == 1) {
            WenkuToast.show(getContext().getString(R.string.aigc_chat_limit_outputing));
            return;
        }
        boolean isHideKeyboard = false;
        if (this.keyboardShown && this.bottomLayout != null) {
            this.bottomLayout.hideKeyboard();
            isHideKeyboard = true;
        }
        if (this.bottomLayout != null && this.bottomLayout.getChatMode() != 2) {
            exploreBundle.putBoolean("showKeyBoard8360", true);
        }
        if (isHideKeyboard && this.bottomLayout != null) {
            this.bottomLayout.postDelayed(new AigcBundleTask(this, exploreBundle), 200L);
        } else {
            ExploreAigcActivity.start(getActivity(), exploreBundle);
        }
    }

    /**
     * Uses promptId with a creation_tab fallback, although getExtraData already puts that default
     * in place.
     */
    public final void openDoc2PptFilePanel() {
        ServiceRegistry.getInstance().getShelfManager().openUrl(this.mContext,
                "bdchengpian://chengpian/operation?type=173&is_need_login=true&pageFrom=aigc_chat&fileOperationType=doc2PPT&promptId="
                        + (TextUtils.isEmpty(this.promptId) ? "creation_tab" : this.promptId));
    }

    /**
     * Runs once from initViews to continue the action the launcher asked for: document summary or
     * Q&A opens the file panel for the listed entry sources and a my-upload shortcut for
     * my_upload, pptV3 opens the doc-to-PPT panel only when autoJumpFile is "1", and
     * multiDocumentMerge opens multi-select. Missing from or action does nothing.
     */
    public final void handleAutoJump(BravoRioH5ParamEntity param) {
        if (param != null && param.from != null && param.action != null) {
            if ("summaryDocument".equals(param.action) || "documentQa".equals(param.action)) {
                if ("homepage".equals(param.from) || "vip_tab".equals(param.from) || "data_lib".equals(param.from)
                        || "msg_tab".equals(param.from) || "my_tab".equals(param.from)) {
                    callDocPanel(true, this.bravoRioParam == null ? "" : this.bravoRioParam.fileOperationType, param.action);
                } else if ("my_upload".equals(param.from)) {
                    ServiceRegistry.getInstance().getShelfManager().openUrl(this.mContext,
                            "bdchengpian://chengpian/operation?type=173&is_need_login=true&pageFrom=aigc_chat&autoJumpToCovertFileType=p_my_upload&isChatFile=1&promptId="
                                    + this.promptId + "&action=" + param.action);
                }
            } else if ("pptV3".equals(param.action)) {
                if ("1".equals(param.autoJumpFile)) {
                    openDoc2PptFilePanel();
                }
            } else if ("multiDocumentMerge".equals(param.action)) {
                callMultipleDocs();
            }
        }
    }

    public boolean getAiCreationLayoutLock() {
        return this.layoutLocked;
    }

    /**
     * Lazily created the first time it is read, so callers always get the same list for this
     * fragment.
     */
    @NonNull
    public UploadFileList getAiCreationUploadFileHelper() {
        if (this.uploadFileHelper == null) {
            this.uploadFileHelper = new UploadFileList();
        }
        return this.uploadFileHelper;
    }

    @NonNull
    public UploadCallbackRegistry getAiCreationValidatorController() {
        if (this.validatorController == null) {
            this.validatorController = new UploadCallbackRegistry();
        }
        return this.validatorController;
    }

    /**
     * Returns 0 until the bottom bar is found in initViews.
     */
    public int getChatMode() {
        if (this.bottomLayout != null) {
            return this.bottomLayout.getChatMode();
        }
        return 0;
    }

    /**
     * Builds the page's start-up JSON from the launch fields plus live login and VIP state.
     */
    @Override
    public JSONObject getChatParams() {
        JSONObject jsonObject = new JSONObject();
        if (!TextUtils.isEmpty(this.query)) {
            jsonObject.put("query", this.query);
        }
        if (!TextUtils.isEmpty(WKConfig.getInstance().avatarUrl)) {
            jsonObject.put("avatar", WKConfig.getInstance().avatarUrl);
        }
        jsonObject.put("isRestart", Integer.valueOf(isRestartChat));
        jsonObject.put("from", this.from);
        // Values carried in bravoRioParam take priority. The fragment's own callKeyboard and
        // keyboardContent are used only when no bravoRioParam was passed.
        if (this.bravoRioParam != null) {
            if (!TextUtils.isEmpty(this.bravoRioParam.searchQuery)) {
                jsonObject.put("searchQuery", this.bravoRioParam.searchQuery);
            }
            jsonObject.put("callKeyboard", Integer.valueOf(this.bravoRioParam.callKeyboard));
            if (!TextUtils.isEmpty(this.bravoRioParam.keyboardContent)) {
                jsonObject.put("keyboardContent", this.bravoRioParam.keyboardContent);
            }
            String extJson = this.bravoRioParam.extJson;
            jsonObject.put("extJson", TextUtils.isEmpty(extJson) ? "" : extJson);
            // roleId is taken from extJson as a side effect; a parse failure is logged and roleId
            // keeps its previous value.
            try {
                this.roleId = JSON.parseObject(extJson).getString("roleId");
            } catch (Exception e) {
                LogUtils2.logError(e.getMessage());
            }
        } else if (!TextUtils.isEmpty(this.callKeyboard)) {
            jsonObject.put("callKeyboard", this.callKeyboard);
            if (!TextUtils.isEmpty(this.keyboardContent)) {
                jsonObject.put("keyboardContent", this.keyboardContent);
            }
        }
        if (!TextUtils.isEmpty(this.editorInput)) {
            jsonObject.put("editorInput", this.editorInput);
        }
        // promptData is sent only for image-generation prompts, and exploreExtJson goes in as a
        // parsed object; if it fails to parse, the rest of promptData is still sent.
        if (this.imageGeneration) {
            JSONObject promptData = new JSONObject();
            promptData.put("promptId", this.imageGenerationPromptId);
            promptData.put("isImageGeneration", Boolean.valueOf(this.imageGeneration));
            promptData.put("intent", Integer.valueOf(this.imageGenerationIntent));
            try {
                if (!TextUtils.isEmpty(this.exploreExtJson)) {
                    promptData.put("extjson", JSON.parseObject(this.exploreExtJson));
                }
            } catch (Exception e) {
            }
            jsonObject.put("promptData", promptData);
        }
        if (this.verticalArea != null) {
            jsonObject.put("verticalAreaData", this.verticalArea);
        }
        // pptData and docQaData share one try block, so a pptData that fails to parse also stops
        // editorData from being added.
        try {
            if (this.pptData != null) {
                jsonObject.put("pptData", JSON.parseObject(this.pptData));
            }
            if (this.docQaData != null) {
                jsonObject.put("editorData", JSON.parseObject(this.docQaData));
            }
        } catch (Exception e) {
        }
        if (!TextUtils.isEmpty(this.takePhotoData)) {
            jsonObject.put("takePhotoData", this.takePhotoData);
        }
        // Cleared after use so a later call within the same instance, or any other instance, no
        // longer reports a restart.
        isRestartChat = 0;
        jsonObject.put("isLogin", Integer.valueOf(ProtocolManager.getInstance().getAccountService().isLogin() ? 1 : 0));
        jsonObject.put("isVip", Integer.valueOf(WKConfig.getInstance().isVip() ? 1 : 0));
        if (!TextUtils.isEmpty(this.location)) {
            jsonObject.put("location", this.location);
        }
        jsonObject.put("skId", Integer.valueOf(this.skillId));
        if (!TextUtils.isEmpty(this.skillName)) {
            jsonObject.put("skName", this.skillName);
        }
        if (!TextUtils.isEmpty(this.chatId)) {
            jsonObject.put("chatId", this.chatId);
        }
        // virtualRole is passed only when it is exactly "1".
        if ("1".equals(this.virtualRole)) {
            jsonObject.put("virtualRole", this.virtualRole);
        }
        LogUtils2.logInfo("AigcCreationFragment", "----getChatParams---" + jsonObject.toJSONString());
        return jsonObject;
    }

    public String getExtraChatId() {
        return this.chatId;
    }

    /**
     * Reads the launch bundle. Values inside bravoRioParam override from, query and location
     * only when they are non-null. mExtraJson is filled only if the base class left it empty.
     */
    @Override
    public void getExtraData(Bundle bundle) {
        super.getExtraData(bundle);
        // Bundle keys match the public EXTRA_ constants above; launchers and this reader must use
        // the same strings.
        this.showKeyboardOnStart = bundle.getBoolean("extra_show_keyboard", false);
        this.location = bundle.getString("location");
        this.from = bundle.getString("extra_from");
        this.query = bundle.getString("extra_query");
        this.tab = bundle.getString("extra_tab");
        isRestartChat = bundle.getInt("isrestart");
        if (bundle.getSerializable("verticalArea") != null) {
            this.verticalArea = (WkSulaAppVerticalAreaConfBean.VerticalArea) bundle.getSerializable("verticalArea");
            if (this.verticalArea != null) {
                this.hasVerticalArea = true;
            }
        }
        this.dialogPaddingDp = bundle.getInt("dialogPaddingDp");
        this.dialogPaddingDpFullScreen = bundle.getInt("dialogPaddingDpFullScreen");
        this.syviRioChatDialogStyle = bundle.getBoolean("isSyviRioChatDialogStyle");
        // Corner logic defaults to on when the launcher does not set it, so setDialogStyle draws
        // rounded tops unless told otherwise.
        this.dialogCornerLogic = bundle.getBoolean("isExecuteDialogCornerLogic", true);
        this.action = bundle.getString("action");
        this.promptId = bundle.getString("promptId");
        this.pptData = bundle.getString("pptData");
        this.docQaData = bundle.getString("docQaData");
        this.fromAigcChatPage = bundle.getBoolean("isFromAigcChatPage");
        // An empty prompt id becomes "creation_tab", so the event filters in onEvent and the deep
        // links always have a prompt id to compare and append.
        if (TextUtils.isEmpty(this.promptId)) {
            this.promptId = "creation_tab";
        }
        this.promptName = bundle.getString("promptName");
        this.promptThumbUrl = bundle.getString("promptThumbUrl");
        this.editorInput = bundle.getString("extra_editor_input");
        if (bundle.getSerializable("extra_data") != null) {
            this.bravoRioParam = (BravoRioH5ParamEntity) bundle.getSerializable("extra_data");
            if (this.bravoRioParam.from != null) {
                this.from = this.bravoRioParam.from;
            }
            if (this.bravoRioParam.query != null) {
                this.query = this.bravoRioParam.query;
            }
            if (TextUtils.isEmpty(this.mExtraJson)) {
                this.mExtraJson = this.bravoRioParam.extraJson;
            }
            if (this.bravoRioParam.location != null) {
                this.location = this.bravoRioParam.location;
            }
            // skillName and chatId are set after the skill-id parse in the same try, so a
            // non-numeric or null skId such as "abc" leaves all three fields at their previous
            // values.
            try {
                this.skillId = Integer.parseInt(this.bravoRioParam.skId);
                this.skillName = this.bravoRioParam.skName;
                this.chatId = this.bravoRioParam.chatId;
            } catch (Exception e) {
            }
            this.virtualRole = this.bravoRioParam.virtualRole;
            // The role config is kept only for a virtual-role launch; setRoleConfig in initViews
            // then applies it.
            if ("1".equals(this.virtualRole)) {
                this.roleConfig = this.bravoRioParam.roleConfig;
            }
        }
        if (bundle.getSerializable("extra_mind_map_data") != null) {
            this.mindMapData = (JSONObject) bundle.getSerializable("extra_mind_map_data");
        }
        this.takePhotoData = bundle.getString("extra_take_photo_data");
        this.imageGeneration = bundle.getBoolean("isImageGeneration", false);
        this.imageGenerationIntent = bundle.getInt("intent", 0);
        this.imageGenerationPromptId = bundle.getString("imageGenerationPromptId", "");
        this.exploreExtJson = bundle.getString("extjson", "");
        this.callKeyboard = bundle.getString("callKeyboard", "");
        this.keyboardContent = bundle.getString("keyboardContent", "");
        LogUtils2.logDebug("AigcCreationFragment", " showKeyboard = " + this.showKeyboardOnStart + ", from = " + this.from
                + ", query = " + this.query + ", extra_data = "
                + (this.bravoRioParam != null ? JSON.toJSONString(this.bravoRioParam) : ""));
    }

    @Nullable
    public String getExtraLocation() {
        return this.location;
    }

    public String getExtraRoleId() {
        return this.roleId;
    }

    public int getExtraSkId() {
        return this.skillId;
    }

    /**
     * Falls back to a fixed label when no skill name was passed.
     */
    public String getExtraSkName() {
        if (!TextUtils.isEmpty(this.skillName)) {
            return this.skillName;
        }
        return "\u6363\u8c37\u5b98\u7f51";
    }

    public int getExtraSkType() {
        return this.skillType;
    }

    /**
     * The same module id is passed to loadWebPage in loadUrl.
     */
    @Override
    public String getModuleId() {
        return "30001";
    }

    /**
     * Answers the preload lookups for four keys; note that "query" maps to the bravoRioParam
     * searchQuery, not the query field. Unknown keys, a missing param object and any error all
     * give an empty string.
     */
    @Override
    public String getPreloadPageParams(String key) {
        String empty = "";
        try {
            if ("from".equals(key)) {
                return !TextUtils.isEmpty(this.from) ? this.from : empty;
            }
            if ("docInfo.id".equals(key) && this.bravoRioParam != null && this.bravoRioParam.mDocInfo != null) {
                return !TextUtils.isEmpty(this.bravoRioParam.mDocInfo.id) ? this.bravoRioParam.mDocInfo.id : empty;
            }
            if ("query".equals(key) && this.bravoRioParam != null) {
                return !TextUtils.isEmpty(this.bravoRioParam.searchQuery) ? this.bravoRioParam.searchQuery : empty;
            }
            if ("docInfo.title".equals(key) && this.bravoRioParam != null && this.bravoRioParam.mDocInfo != null) {
                return !TextUtils.isEmpty(this.bravoRioParam.mDocInfo.title) ? this.bravoRioParam.mDocInfo.title : empty;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public void gotoHistory(String url) {
        if (this.mAgentWeb != null) {
            this.mAgentWeb.loadUrl(url);
        }
    }

    /**
     * Counts as a successful load for the three actions reportLoadStatus tracks, then tells the
     * page tracker the H5 side is ready.
     */
    @Override
    public void h5InitDone() {
        super.h5InitDone();
        reportLoadStatus(false, -1, "");
        if (!TextUtils.isEmpty(this.aigcChatPageType) && PageTracker.getInstance() != null) {
            PageTracker.getInstance().onH5InitDone(true, this.aigcChatPageType);
        }
    }

    /**
     * The input bar is hidden while the error view shows; retryNetworkAction brings it back once
     * the network is reachable again.
     */
    @Override
    public void handleNetworkError() {
        super.handleNetworkError();
        if (this.bottomLayout != null) {
            this.bottomLayout.setVisibility(View.GONE);
        }
        BdStatisticsService.getInstance().recordAct("7729", "act_id", "7729", "isVip", WKConfig.getInstance().isVip() ? 1 : 0);
    }

    public void hideKeyboard() {
        if (this.bottomLayout != null && this.keyboardShown) {
            this.bottomLayout.hideKeyboard();
        }
    }

    @Override
    public void hideSoftView() {
        ActivityUtil.hideSoftKeyboard((Activity) getContext());
    }

    /**
     * Same upload and output guards as the explore button; the keyboard is closed before the page
     * is told to open its history list.
     */
    public void historyBtnClick() {
        if (this.uploading) {
            WenkuToast.show(getContext().getString(R.string.aigc_chat_limit_uploading));
            return;
        }
        if (this.chatState == 1) {
            WenkuToast.show(getContext().getString(R.string.aigc_chat_limit_outputing));
            return;
        }
        if (this.keyboardShown && this.bottomLayout != null) {
            this.bottomLayout.hideKeyboard();
        }
        if (this.mAgentWeb != null) {
            this.mAgentWeb.loadUrl("javascript:window.showChatHistory();");
        }
    }

    /**
     * A null object keeps the function already registered; a missing funcName key sets it to null
     * and back handling goes native again.
     */
    @Override
    public void hookBackAction(JSONObject jsonObject) {
        super.hookBackAction(jsonObject);
        if (jsonObject != null) {
            this.backFuncName = jsonObject.getString("funcName");
        }
    }

    /**
     * Types 323 and 335 come straight to this fragment, while the rest go to the manager's shared
     * handler; onEvent has a branch for every type listed here, and unRegisterEventHandler removes
     * the same set.
     */
    public final void registerEventHandler() {
        EventDispatcher.getInstance().addEventHandler(323, this);
        EventDispatcher.getInstance().addEventHandler(335, this);
        EventHandler cacheEventHandler = AiCreationFragmentManager.getInstance().getEventHandler();
        EventDispatcher.getInstance().addEventHandler(243, cacheEventHandler);
        EventDispatcher.getInstance().addEventHandler(245, cacheEventHandler);
        EventDispatcher.getInstance().addEventHandler(244, cacheEventHandler);
        EventDispatcher.getInstance().addEventHandler(246, cacheEventHandler);
        EventDispatcher.getInstance().addEventHandler(254, cacheEventHandler);
        EventDispatcher.getInstance().addEventHandler(230, cacheEventHandler);
        EventDispatcher.getInstance().addEventHandler(270, cacheEventHandler);
        EventDispatcher.getInstance().addEventHandler(272, cacheEventHandler);
        EventDispatcher.getInstance().addEventHandler(292, cacheEventHandler);
        EventDispatcher.getInstance().addEventHandler(203, cacheEventHandler);
        EventDispatcher.getInstance().addEventHandler(330, cacheEventHandler);
        EventDispatcher.getInstance().addEventHandler(336, cacheEventHandler);
        EventDispatcher.getInstance().addEventHandler(337, cacheEventHandler);
    }

    @Override
    public void initAgentWebView(CustomWebViewClient client) {
        this.mAgentWeb = new AgentWebView(this.webView, client, new CustomChromeClient(), false, true, this);
    }

    /**
     * The bar and voice view are found before setRoleConfig, because setTranslucentBackground
     * restyles them, and the role config is settled before initWebViewBackground decides whether
     * to add the mask.
     */
    @Override
    public void initViews() {
        this.onlineH5Root = (RelativeLayout) this.mContainer.findViewById(R.id.online_h5_root);
        this.bottomLayout = (AigcChatBottomLayout) this.mContainer.findViewById(R.id.aigc_chat_bottom_layout);
        this.bottomLayout.setAigcChatListener(this);
        this.bottomLayout.setVisibility(View.VISIBLE);
        this.bottomLayout.setActivity(getActivity());
        this.bottomLayout.setLocation(this.location);
        this.bottomLayout.setVSelectPictureHeight(SelectPictureView.getRecycleViewShowMinHeight());
        this.voiceView = (AigcVoiceView2) this.mContainer.findViewById(R.id.voice_layout_2);
        this.voiceView.setAigcVoiceViewListener(null);
        this.voiceView.setAigcVoiceViewListener(new VoiceInputListener(this));
        setRoleConfig(this.roleConfig);
        super.initViews();
        initWebViewBackground();
        if (this.loadingLayout != null) {
            this.loadingLayout.setOnClickListener(new LoadingClickListener(this));
        }
        if (this.showKeyboardOnStart) {
            this.bottomLayout.showKeyboard(true);
        }
        initTouchListener();
        registerEventHandler();
        // handleAutoJump runs before aiChatPresenter is created, and initPresenter comes last so
        // it finds the presenter.
        handleAutoJump(this.bravoRioParam);
        this.aiChatPresenter = new AiChatPresenter();
        // A pre-prompt launch with a prompt id swaps the header for the prompt's name and
        // thumbnail with the header button listener.
        if ("prePrompt".equals(this.action) && !TextUtils.isEmpty(this.promptId)) {
            this.onlineH5TitleRoot.hideLine();
            this.onlineH5TitleRoot.setTitleText(this.promptName, this.promptThumbUrl);
            this.onlineH5TitleRoot.setBtnListener(this.headerBtnListener, true);
            this.onlineH5TitleRoot.setTitleLayoutAlignLeft();
        }
        initKeyboardListener();
        initPageStatistics();
        AiCreationFragmentManager.getInstance().init(getContext());
        initPresenter();
    }

    /**
     * The WebView is a custom one with its own selection menu: three text actions, an empty
     * role-specific list, and the long-click and action-select listeners below.
     */
    @Override
    public void initWebView() {
        HadesStatsTracker.getInstance().reportStage(this, "initWebView");
        addActOfInitWebView();
        this.webView = new CustomMenuHadesWebView(getContext());
        this.webView.setVerticalScrollBarEnabled(true);
        this.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        this.webView.setDefaultFocusHighlightEnabled(false);
        setHadesWebViewRenderProcessClient();
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.webView.setLayoutParams(layoutParams);
        this.webView.setOnLongClickListener(new AigcCreationFragment$LongClickListener(this));
        ((CustomMenuHadesWebView) this.webView).setActionSelectListener(new AigcCreationFragment$ActionSelectListener(this));
        List<String> menuList = new ArrayList<>();
        menuList.add("复制");
        menuList.add("剪切");
        menuList.add("粘贴");
        List<String> menuRoleList = new ArrayList<>();
        ((CustomMenuHadesWebView) this.webView).initMenuList(menuList, menuRoleList);
        this.activityOnlineH5Layout.addView(this.webView);
    }

    /**
     * Only the editVerticalArea, summaryDocumentOnly and documentQaOnly actions are reported; each
     * gets a loaded or error event, and errors carry the code and message.
     */
    public final void reportLoadStatus(boolean isWebError, int errorCode, String description) {
        if ("editVerticalArea".equals(this.action)) {
            if (isWebError) {
                if (this.verticalArea != null) {
                    ServiceRegistry.getInstance().getActionHandler().reportEvent("st_error_template_chat_dialog_page", "title", this.verticalArea.name, "errorCode", errorCode, "errorMsg", description);
                } else {
                    ServiceRegistry.getInstance().getActionHandler().reportEvent("st_error_template_chat_dialog_page", "errorCode", errorCode, "errorMsg", description);
                }
            } else if (this.verticalArea != null) {
                ServiceRegistry.getInstance().getActionHandler().reportEvent("st_loaded_template_chat_dialog_page", "title", this.verticalArea.name);
            } else {
                ServiceRegistry.getInstance().getActionHandler().reportEvent("st_loaded_template_chat_dialog_page");
            }
        } else if ("summaryDocumentOnly".equals(this.action)) {
            if (isWebError) {
                ServiceRegistry.getInstance().getActionHandler().reportEvent("st_error_qa_chat_dialog_page", "identifier", "summaryDocumentOnly", "errorCode", errorCode, "errorMsg", description);
            } else {
                ServiceRegistry.getInstance().getActionHandler().reportEvent("st_loaded_qa_chat_dialog_page", "identifier", "summaryDocumentOnly");
            }
        } else if ("documentQaOnly".equals(this.action)) {
            if (isWebError) {
                ServiceRegistry.getInstance().getActionHandler().reportEvent("st_error_qa_chat_dialog_page", "identifier", "documentQaOnly", "errorCode", errorCode, "errorMsg", description);
            } else {
                ServiceRegistry.getInstance().getActionHandler().reportEvent("st_loaded_qa_chat_dialog_page", "identifier", "documentQaOnly");
            }
        }
    }

    @Override
    public void jumpContentSelectPage(JSONObject params) {
        super.jumpContentSelectPage(params);
        ContentSelectActivity.start(getContext(), params);
    }

    @Override
    public void jumpPptLoadingPage(JSONObject params) {
        super.jumpPptLoadingPage(params);
        WKPPTTemplateSM.getInstance().track(WKPPTTemplateSM.BusinessTypePptTemplateUpLoad.BUS_PPT_GENERATE_AIGC_TRIGGER, 0, "", 0L, 0L);
        ServiceRegistry.getInstance().getSettingsManager().openPptLoading(getActivity(), params);
    }

    /**
     * Needs both industryReportsData and a docId, otherwise nothing opens; a missing title or from
     * becomes an empty value in the editor deep link.
     */
    @Override
    public void jumpWordEditorFromIndustryReports(JSONObject params) {
        super.jumpWordEditorFromIndustryReports(params);
        String from = params.getString("from");
        JSONObject industryReportsData = params.getJSONObject("industryReportsData");
        if (industryReportsData == null) {
            return;
        }
        String docId = industryReportsData.getString("docId");
        String docTitle = industryReportsData.getString("title");
        if (TextUtils.isEmpty(docId)) {
            return;
        }
        StringBuilder deepLink = new StringBuilder();
        deepLink.append("bdchengpian://chengpian/operation?type=194");
        deepLink.append("&doc_id=");
        deepLink.append(docId);
        deepLink.append("&title=");
        deepLink.append(TextUtils.isEmpty(docTitle) ? "" : docTitle);
        deepLink.append("&from=");
        deepLink.append(TextUtils.isEmpty(from) ? "" : from);
        deepLink.append("&docType=1&docState=4&source=common&aiIndustryReports=1");
        ServiceRegistry.getInstance().getShelfManager().openUrl(this.mContext, deepLink.toString());
    }

    /**
     * The reported action is the launch action, except that a pptV3 auto-jump becomes "word2ppt"
     * and a pre-prompt launch becomes prePrompt-<id>[-<name>]: with promptId 42 and name Essay it
     * is "prePrompt-42-Essay". A missing location becomes floatingBall when the launch came from
     * the floating ball.
     */
    public final void initPageStatistics() {
        String from = this.from;
        String action = "";
        String location = "";
        if (this.bravoRioParam != null) {
            location = this.bravoRioParam.location;
            action = this.bravoRioParam.action;
            if ("1".equals(this.bravoRioParam.autoJumpFile) && "pptV3".equals(action)) {
                action = "word2ppt";
            }
        }
        if (TextUtils.isEmpty(location) && this.bravoRioParam != null && "1".equals(this.bravoRioParam.fromBall)) {
            location = "floatingBall";
        }
        if ("prePrompt".equals(this.action)) {
            action = this.action + "-" + this.promptId;
            if (!TextUtils.isEmpty(this.promptName)) {
                action = action + "-" + this.promptName;
            }
        }
        StatisticsReporter.getInstance().reportLocationClick(from, location, action);
    }

    /**
     * Log params are appended after the log id. The load counts as valid only when loadWebPage
     * returns true.
     */
    @Override
    public void loadUrl(String url) {
        notifyStartLoadUrl();
        String urlWithLog = appendLogId(url);
        boolean urlValid = ServiceRegistry.getInstance().getSettingsManager().loadWebPage(this.mAgentWeb, appendLogParams(urlWithLog), "30001", this);
        addActOfLoadUrl(urlValid);
    }

    /**
     * Returns an edited PPT outline, received as event 270, to window.sendBackPPTOutline.
     */
    public final void sendBackPPTOutline(JSONObject dataJson) {
        if (this.mAgentWeb == null) {
            return;
        }
        String paramsStr = "javascript:window.sendBackPPTOutline(" + dataJson + ");";
        this.mAgentWeb.loadUrl(paramsStr);
    }

    /**
     * Clears the opaque backgrounds and switches the bar and voice view to their translucent and
     * dark styles, so the role colour set on the host activity shows through.
     */
    public final void setTranslucentBackground() {
        if (this.onlineH5Root != null) {
            this.onlineH5Root.setBackgroundColor(Color.TRANSPARENT);
        }
        if (this.activityOnlineH5Layout != null) {
            this.activityOnlineH5Layout.setBackgroundColor(Color.TRANSPARENT);
        }
        if (this.webView != null) {
            this.webView.setBackgroundColor(Color.TRANSPARENT);
        }
        if (this.bottomLayout != null) {
            this.bottomLayout.setTranslucentStyle();
        }
        if (this.voiceView != null) {
            this.voiceView.setDarkStyle();
        }
    }

    /**
     * Starts a new chat in the page only when no upload is running and no answer is being output;
     * each blocked case shows its own toast.
     */
    public void newConversationBtnClick() {
        if (this.uploading) {
            WenkuToast.show(getContext().getString(R.string.aigc_chat_limit_uploading));
        } else if (this.chatState == 1) {
            WenkuToast.show(getContext().getString(R.string.aigc_chat_limit_outputing));
        } else if (this.mAgentWeb != null) {
            this.mAgentWeb.loadUrl("javascript:window.createChat();");
        }
    }

    public void noticeH5ClosePage() {
        try {
            if (this.mAgentWeb != null) {
                this.mAgentWeb.evaluateJavascriptByFunctionNameAndParam("window.closePageCb", null, null);
            }
        } catch (Exception e) {
        }
    }

    public void notifyH5RefreshData() {
        if (this.webView != null) {
            WebViewUtils.callFeMethod(this.webView, "refreshData", null, null);
        }
    }

    /**
     * Saves the time before showing, which is what checkShare compares against; the dialog is
     * built once, cannot be cancelled and is reused, and it is not shown twice or over a finishing
     * activity. The statistic is recorded even when the dialog is not shown.
     */
    public final void showShareDialog() {
        PrefsStore.getInstance().putLong("key_aigc_screen_shot_alert_time", System.currentTimeMillis());
        if (this.commonMessageDialog == null) {
            this.commonMessageDialog = new CommonMessageDialog(getContext());
            this.commonMessageDialog.setCancelable(false);
            this.commonMessageDialog.showTitle(true);
            this.commonMessageDialog.setTitle("分享对话");
            this.commonMessageDialog.setMessageText("免费导出长图进行分享", "取消", "去试试");
            this.commonMessageDialog.setListener(new ShareDialogListener(this));
        }
        if (!this.commonMessageDialog.isShowing() && getActivity() != null && !getActivity().isFinishing()) {
            this.commonMessageDialog.show();
        }
        BdStatisticsService.getInstance().recordAct("8478", "act_id", "8478");
    }

    /**
     * Each request code maps to one picker: 1110 a single local document, 1111 the
     * directory-upload picker, 1112 and 1113 camera or crop images, 1115 multi-select. The base
     * class gets every result afterwards.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == 1110) {
            if (data != null && getActivity() != null) {
                Uri uri = data.getData();
                if (UploadTracker.getInstance() != null) {
                    UploadTracker.getInstance().reportCallDocPanelEnd(this.isChatFile ? "1" : "0", null, null);
                    UploadTracker.getInstance().reportSelectFinishStart("1");
                }
                Cursor cursor = null;
                try {
                    // Reads the display name and size from the provider, copies the content to a
                    // temp file, and sends it down the local-file path as a doc2PPT operation. A
                    // query or copy error goes to the catch block and is reported; the cursor is
                    // always closed.
                    cursor = getActivity().getContentResolver().query(uri, null, null, null, null);
                    int nameIndex = cursor.getColumnIndex("_display_name");
                    int sizeIndex = cursor.getColumnIndex("_size");
                    cursor.moveToFirst();
                    String fileName = cursor.getString(nameIndex);
                    long fileSize = cursor.getLong(sizeIndex);
                    String filePath = FileUtil.copyUriToTempFile(getContext(), uri, fileName);
                    String extension = FileNameUtils.getFileExtension(fileName);
                    Bundle localBundle = new Bundle();
                    localBundle.putString("fileName", fileName);
                    localBundle.putString("fileSize", String.valueOf(fileSize));
                    localBundle.putString("fileEXT", extension);
                    localBundle.putString("filePath", filePath);
                    localBundle.putString("isChatFile", this.isChatFile ? "1" : "0");
                    localBundle.putString("fileOperationType", "doc2PPT");
                    handleLocalFileSelected(localBundle, false);
                    LogUtils2.logError("---888---uri---" + uri + "---fileName：" + fileName + "----fileSize：" + fileSize + "---extension：" + extension + "---path：" + filePath);
                } catch (Exception e) {
                    if (UploadTracker.getInstance() != null) {
                        UploadTracker.getInstance().reportSelectFinishEnd("1", "程序逻辑错误", "trycatch 解析错误");
                    }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            } else if (UploadTracker.getInstance() != null) {
                UploadTracker.getInstance().reportCallDocPanelEnd(this.isChatFile ? "1" : "0", "用户行为", "用户手动退出");
            }
        } else if (requestCode == REQUEST_CODE_SELECT_DIR_UPLOAD_FILE) {
            if (data != null && getActivity() != null) {
                Uri uri = data.getData();
                FilePicker.getInstance().handleSelected(getActivity(), uri);
            }
        } else if (requestCode == REQUEST_CODE_TAKE_PHOTO || requestCode == REQUEST_CODE_PICTURE_CROP) {
            if (data != null && getActivity() != null && this.mAgentWeb != null) {
                if (this.bottomLayout != null) {
                    this.bottomLayout.hideSelectPictureView();
                }
                // The image comes back as base64 and is URL-encoded before it is inserted in the
                // single-quoted JS argument, so characters such as '+' or '=' cannot break the
                // string literal.
                String base64 = data.getStringExtra("data");
                base64 = EncodeUtils.urlEncode(base64);
                String paramsStr = "javascript:window.receiveImage('" + base64 + "');";
                AgentWebView agentWebView = this.mAgentWeb;
                if (agentWebView != null) {
                    agentWebView.loadUrl(paramsStr);
                }
            }
        } else if (requestCode == 1115 && data != null) {
            handleSelectedFiles(data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void onConfirmDialogShown() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AiCreationFragmentManager.getInstance().onFragmentCreateView(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Hides a keyboard that is still open, detaches the keyboard listener and records the final
     * chat state before the event handlers are removed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.keyboardShown && this.bottomLayout != null) {
            this.bottomLayout.hideKeyboard();
        }
        if (this.softKeyBoardListener != null) {
            this.softKeyBoardListener.detach();
        }
        BdStatisticsService.getInstance().recordAct("7734", "act_id", "7734", "isVip", WKConfig.getInstance().isVip() ? 1 : 0, "state", this.chatState);
        unRegisterEventHandler();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        AiCreationFragmentManager.getInstance().onFragmentDetach(this);
        // Event 247 is sent after the manager forgets this fragment, so its listeners see the
        // detached state.
        EventDispatcher.getInstance().sendEvent(new Event(247, null));
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        // Local (243) and online (246) file picks are shared events, so each is handled only by
        // the fragment whose promptId equals the one in the event bundle.
        if (event.getType() == 243) {
            if (event.getData() instanceof Bundle) {
                Bundle data = (Bundle) event.getData();
                String eventPromptId = data.getString("promptId");
                if (!TextUtils.isEmpty(eventPromptId) && eventPromptId.equals(this.promptId)) {
                    handleLocalFileSelected(data, false);
                }
            }
        } else if (event.getType() == 245) {
            if (event.getData() instanceof Bundle) {
                handleUploadSuccess((Bundle) event.getData());
            }
        } else if (event.getType() == 244) {
            if (event.getData() instanceof Bundle) {
                Bundle data = (Bundle) event.getData();
                handleUploadFail(data == null ? "" : data.getString("fileOperationType"));
            }
        } else if (event.getType() == 246) {
            if (event.getData() instanceof Bundle) {
                Bundle data = (Bundle) event.getData();
                String eventPromptId = data.getString("promptId");
                if (!TextUtils.isEmpty(eventPromptId) && eventPromptId.equals(this.promptId)) {
                    handleOnlineFileSelected(data);
                }
            }
        } else if (event.getType() == 254) {
            if (event.getData() instanceof Bundle) {
                showCmdPptCard((Bundle) event.getData());
            }
        } else if (event.getType() == 230) {
            // Requests fresh user info; the event's string payload is passed along to
            // AccountEventCallback.
            String data = event.getData() != null ? (String) event.getData() : null;
            ServiceRegistry.getInstance().getAccountManager().requestUserInfo(new AccountEventCallback(this, data));
        } else if (event.getType() == 270) {
            try {
                if (event.getData() != null) {
                    sendBackPPTOutline(JSON.parseObject((String) event.getData()));
                }
            } catch (Exception e) {
            }
        } else if (event.getType() == 272) {
            try {
                if (event.getData() != null) {
                    chooseElementToAi2(JSON.parseObject((String) event.getData()));
                }
            } catch (Exception e) {
            }
        } else if (event.getType() == 292) {
            try {
                if (event.getData() != null) {
                    receiveMultipleDocs((List) event.getData());
                }
            } catch (Exception e) {
            }
        } else if (event.getType() == 323) {
            try {
                if (event.getData() != null) {
                    updateVipStatus((Boolean) event.getData());
                }
            } catch (Exception e) {
            }
        } else if (event.getType() == 203) {
            if (getActivity() != null && getActivity() instanceof NewAigcChatActivity && this.aiChatPresenter != null) {
                this.aiChatPresenter.handleLoginChanged(getActivity(), false);
            }
        } else if (event.getType() == 330) {
            if (this.keyboardShown && this.bottomLayout != null) {
                this.bottomLayout.hideKeyboard();
            }
        } else if (event.getType() == 335) {
            try {
                notifyUserInfoChanged((String) event.getData());
            } catch (Exception e) {
            }
        } else if (event.getType() == 336) {
            BdStatisticsService.getInstance().recordAct("10074", "act_id", "10074", "location", this.location, "skillID", getExtraSkId());
        } else if (event.getType() == 337) {
            BdStatisticsService.getInstance().recordAct("10077", "act_id", "10077", "location", this.location, "skillID", getExtraSkId());
        }
    }

    /**
     * Code 1 is the microphone request from checkRecordAudioPermission; code 1114 opens the
     * picture picker without looking at grantResults.
     */
    public void onFragmentRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 1) {
            if (this.voiceView != null) {
                this.voiceView.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        } else if (requestCode == 1114) {
            if (this.bottomLayout != null) {
                this.bottomLayout.showSelectPictureView();
            }
        }
    }

    @Override
    public void onH5WebViewError(int errorCode, String description) {
        super.onH5WebViewError(errorCode, description);
        reportWebViewError(errorCode, description);
        reportLoadStatus(true, errorCode, description);
    }

    public void onInvokeChooseTag(AigcInputTagEntity tag) {
        chooseTagInWeb(tag);
    }

    public void onLeftChatInputBtnClick() {
        BdStatisticsService.getInstance().recordAct("8578", "act_id", "8578", "type", getAigcPageName());
    }

    /**
     * The page tracker is told before the base class handles the finished load.
     */
    @Override
    public void onLoadFinish(boolean isSucc, String url) {
        if (!TextUtils.isEmpty(this.aigcChatPageType) && PageTracker.getInstance() != null) {
            PageTracker.getInstance().onPageFinished(true, this.aigcChatPageType);
        }
        super.onLoadFinish(isSucc, url);
    }

    /**
     * Shows the shared loading view and removes the start-up mask now that the page has started
     * loading.
     */
    @Override
    public void onLoadStart(String url) {
        addActOfPageStarted();
        H5Tools.getInstance().showLoading(this.mContext, this.loadingLayout, R.color.color_aigc_chat_background_new, this.emptyView, this.webView, false, null);
        if (this.maskView != null) {
            this.maskView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoginDismiss() {
        super.onLoginDismiss();
        delayedLoginDismiss();
    }

    /**
     * Stops keeping the screen on and pauses the WebView. When a snapshot is pending it draws the
     * root into an RGB_565 bitmap and shows it in an overlay ImageView added once to the root; a
     * root with zero width or height throws, and the error is only logged.
     */
    @Override
    public void onPause() {
        super.onPause();
        setScreenAlwaysOn(false);
        try {
            if (this.webView != null) {
                this.webView.onPause();
            }
            if (this.needSnapshot) {
                this.needSnapshot = false;
                if (this.snapshotImageView == null) {
                    this.snapshotImageView = new ImageView(getContext());
                    this.snapshotImageView.setVisibility(View.GONE);
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    this.onlineH5Root.addView(this.snapshotImageView, layoutParams);
                }
                Bitmap bitmap = Bitmap.createBitmap(this.onlineH5Root.getWidth(), this.onlineH5Root.getHeight(), Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(bitmap);
                this.onlineH5Root.draw(canvas);
                this.snapshotImageView.setImageBitmap(bitmap);
                this.snapshotImageView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            LogUtils2.logError(e.getMessage());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Undoes onPause: the WebView resumes, the snapshot overlay is hidden and the snapshot flag is
     * cleared.
     */
    @Override
    public void onResume() {
        super.onResume();
        AiCreationFragmentManager.getInstance().onFragmentResume(this);
        try {
            if (this.webView != null) {
                this.webView.onResume();
            }
        } catch (Exception e) {
            LogUtils2.logError(e.getMessage());
        }
        if (this.snapshotImageView != null) {
            this.snapshotImageView.setVisibility(View.GONE);
        }
        this.needSnapshot = false;
        if (this.bottomLayout != null) {
            this.bottomLayout.onFragmentResume();
        }
    }

    public void onSelectLocalFileForMultiple() {
        ServiceRegistry.getInstance().getDownloadManager().pickMultipleFiles(this, 1115);
    }

    /**
     * The picker view is built, added over the whole container and loaded the first time it is
     * shown; later shows only make it visible again. Hiding requests, or a finishing activity,
     * just hide it.
     */
    @Override
    public void onSelectPictureViewShow(boolean isShow) {
        FragmentActivity activity = getActivity();
        View contairner = getContainer();
        if (isShow && !ActivityUtil.isActivityGone(activity) && contairner != null) {
            if (this.selectPictureView == null) {
                this.selectPictureView = new SelectPictureView(activity);
                this.selectPictureView.setPictureListBackgroundId(com.baidu.chengpian.uniformcomponent.R.color.color_ffffff);
                this.selectPictureView.setOnItemClickListener(new SelectPictureClickListener(this));
                this.selectPictureView.setOnTitleAlphaChangeListener(new TitleAlphaListener(this));
                this.selectPictureView.setOnBindPictureView(new SelectPictureImageLoader(this));
                this.selectPictureView.init(getContext(), null);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                ((ViewGroup) contairner).addView(this.selectPictureView, layoutParams);
                this.selectPictureView.loadPicture();
                BdStatisticsService.getInstance().recordAct("8555", "act_id", "8555");
                BdStatisticsService.getInstance().recordAct("8558", "act_id", "8558");
            } else {
                this.selectPictureView.setVisibility(View.VISIBLE);
            }
            return;
        }
        if (this.selectPictureView != null) {
            this.selectPictureView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSend(String query, List<AigcInputTagEntity> tags, List<UploadFileEntity> fileInfoList, SkillItemEntity skillEntity) {
        sendMessage(query, tags, fileInfoList, skillEntity);
        AigcChatBottomLayout aigcChatBottomLayout = this.bottomLayout;
        if (aigcChatBottomLayout != null) {
            aigcChatBottomLayout.onSendFinish();
        }
    }

    @Override
    public void onSugVisibilityChange(boolean show) {
        try {
            if (this.mAgentWeb != null) {
                JSONObject param = new JSONObject();
                param.put("show", Boolean.valueOf(show));
                this.mAgentWeb.evaluateJavascriptByFunctionNameAndParam("window.sugStateChange", param.toJSONString(), null);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Tells the page with hasWord 1 or 0 whether the native input holds any text; the text itself
     * is not sent.
     */
    @Override
    public void onTextChanged(Editable s) {
        JSONObject params = new JSONObject();
        int status = 0;
        if (s != null && s.length() > 0) {
            status = 1;
        }
        params.put("hasWord", Integer.valueOf(status));
        String paramsStr = "javascript:window.changeInput(" + params + ");";
        AgentWebView agentWebView = this.mAgentWeb;
        if (agentWebView != null) {
            this.mAgentWeb.loadUrl(paramsStr);
        }
    }

    /**
     * Most tools open their router link and record a click. wordToPpt, DocToMind and MindToDoc
     * also append the prompt id with the creation_tab fallback, takePhoto and photoAlbum stay in
     * this fragment, and fileSelect opens the file-select screen on hadesActivity. Unknown
     * identifiers do nothing.
     */
    @Override
    public void onToolClick(WkSulaAigc8220Bean.ChatToolItem tool) {
        if (tool != null) {
            if ("wordToPpt".equals(tool.identifier)) {
                String router = tool.router + "&promptId=" + (TextUtils.isEmpty(this.promptId) ? EXPLORE_ID_DEFAULT : this.promptId);
                ProtocolManager.getInstance().getRouter().openUrl(this.mContext, router);
                BdStatisticsService.getInstance().recordAct("7890", "act_id", "7890", "isVip", WKConfig.getInstance().isVip() ? "1" : "0", "name", "Word生成PPT");
            } else if ("uploadBackups".equals(tool.identifier)) {
                FilePicker.getInstance().pickFile(this, REQUEST_CODE_SELECT_DIR_UPLOAD_FILE);
                BdStatisticsService.getInstance().recordAct("7890", "act_id", "7890", "isVip", WKConfig.getInstance().isVip() ? "1" : "0", "name", "上传备份");
            } else if ("voiceRemember".equals(tool.identifier)) {
                ProtocolManager.getInstance().getRouter().openUrl(this.mContext, tool.router);
                BdStatisticsService.getInstance().recordAct("7890", "act_id", "7890", "isVip", WKConfig.getInstance().isVip() ? "1" : "0", "name", "语音速记");
            } else if ("picToText".equals(tool.identifier)) {
                ProtocolManager.getInstance().getRouter().openUrl(this.mContext, tool.router);
                BdStatisticsService.getInstance().recordAct("7890", "act_id", "7890", "isVip", WKConfig.getInstance().isVip() ? "1" : "0", "name", "图转文字");
            } else if ("pdfToWord".equals(tool.identifier)) {
                ProtocolManager.getInstance().getRouter().openUrl(this.mContext, tool.router);
                BdStatisticsService.getInstance().recordAct("7890", "act_id", "7890", "isVip", WKConfig.getInstance().isVip() ? "1" : "0", "name", "PDF转Word");
            } else if ("pptToPdf".equals(tool.identifier)) {
                ProtocolManager.getInstance().getRouter().openUrl(this.mContext, tool.router);
                BdStatisticsService.getInstance().recordAct("7890", "act_id", "7890", "isVip", WKConfig.getInstance().isVip() ? "1" : "0", "name", "PPT转PDF");
            } else if ("serialCombine".equals(tool.identifier)) {
                ProtocolManager.getInstance().getRouter().openUrl(this.mContext, tool.router);
                BdStatisticsService.getInstance().recordAct("7890", "act_id", "7890", "isVip", WKConfig.getInstance().isVip() ? "1" : "0", "name", "多篇合成");
                BdStatisticsService.getInstance().recordEvent("8395");
            } else if ("DocToMind".equals(tool.identifier)) {
                String router2 = tool.router + "&promptId=" + (TextUtils.isEmpty(this.promptId) ? EXPLORE_ID_DEFAULT : this.promptId);
                ProtocolManager.getInstance().getRouter().openUrl(this.mContext, router2);
            } else if ("MindToDoc".equals(tool.identifier)) {
                String router3 = tool.router + "&promptId=" + (TextUtils.isEmpty(this.promptId) ? EXPLORE_ID_DEFAULT : this.promptId);
                ProtocolManager.getInstance().getRouter().openUrl(this.mContext, router3);
            } else if (!"fileSelect".equals(tool.identifier)) {
                if ("picDistinguish".equals(tool.identifier)) {
                    ProtocolManager.getInstance().getRouter().openUrl(this.mContext, tool.router);
                } else if ("takePhoto".equals(tool.identifier)) {
                    takePhotoAction();
                    BdStatisticsService.getInstance().recordAct("10073", "act_id", "10073", "location", this.location, "skillID", Integer.valueOf(getExtraSkId()));
                } else if ("photoAlbum".equals(tool.identifier)) {
                    photoAlbumAction();
                    BdStatisticsService.getInstance().recordAct("10076", "act_id", "10076", "location", this.location, "skillID", Integer.valueOf(getExtraSkId()));
                }
            } else {
                ServiceRegistry.getInstance().getSettingsManager().openFileSelect(this.hadesActivity);
                BdStatisticsService.getInstance().recordAct("10079", "act_id", "10079", "location", this.location, "skillID", Integer.valueOf(getExtraSkId()));
            }
        }
    }

    @Override
    public void onVisiable() {
        super.onVisiable();
        if (this.bottomLayout != null) {
            this.bottomLayout.onFragmentVisible();
        }
    }

    /**
     * The voice UI starts only after the microphone permission is confirmed.
     */
    @Override
    public void onVoiceTouchDown() {
        BdStatisticsService.getInstance().recordAct("10069", "act_id", "10069", "location", this.location, "skillID", Integer.valueOf(getExtraSkId()));
        checkRecordAudioPermission(new AigcCreationFragment$VoiceStartTask(this));
    }

    @Override
    public void onVoiceTouchMove(double x, double y) {
        this.voiceView.updateVoiceViewUI2(x, y);
    }

    @Override
    public void onVoiceTouchUp() {
        this.voiceView.setVisibility(View.GONE, "AigcChat");
    }

    /**
     * Opens the history screen and remembers the URL, so openChatHistory can reopen it later.
     */
    @Override
    public void openChatHistoriesView(String url) {
        WKAigcHistoryH5Activity.start(this.mContext, url);
        if (!TextUtils.equals(this.historyUrl, url)) {
            this.historyUrl = url;
        }
    }

    public void openChatHistory() {
        if (!TextUtils.isEmpty(this.historyUrl)) {
            openChatHistoriesView(this.historyUrl);
        }
    }

    /**
     * Needs a prompt id. The name, thumbnail and extjson are URI-encoded for the type-199 route;
     * when the config asks for it, the keyboard flag is added with empty content.
     */
    @Override
    public void openPrePromptAiChatPage(JSONObject promptObject) {
        if (promptObject != null) {
            String promptId = promptObject.getString("id");
            String promptName = promptObject.getString("title");
            String promptThumbUrl = promptObject.getString("thumbUrl");
            boolean isImageGeneration = promptObject.getBooleanValue("isImageGeneration");
            int intent = promptObject.getIntValue("intent");
            String extjson = promptObject.getString("extjson");
            if (!TextUtils.isEmpty(promptId)) {
                String toAigcPage = "bdchengpian://chengpian/operation?type=199&is_need_login=true&from=explore_tab&promptId=" + promptId + "&promptName=" + Uri.encode(promptName) + "&promptThumbUrl=" + Uri.encode(promptThumbUrl) + "&isImageGeneration=" + isImageGeneration + "&intent=" + intent + "&extjson=" + Uri.encode(extjson);
                if (WKConfig.getInstance().prePromptCallKeyboard) {
                    toAigcPage = toAigcPage + "&callKeyboard=1&keyboardContent=";
                }
                ProtocolManager.getInstance().getRouter().openUrl(getActivity(), toAigcPage);
            }
        }
    }

    /**
     * The dialog opens only for a non-empty payload that parses to an entity with at least one
     * quoted document, and only while the activity is alive.
     */
    @Override
    public void openReferenceSource(String data) {
        super.openReferenceSource(data);
        if (!TextUtils.isEmpty(data)) {
            AigcReferenceSourceEntity entity = JSON.parseObject(data, AigcReferenceSourceEntity.class);
            if (entity != null && entity.quoteDocs.size() > 0 && getActivity() != null && !getActivity().isFinishing()) {
                new AigcReferenceSourceDialog(getActivity(), entity).show();
            }
        }
    }

    public final void reportWebViewError(int errorCode, String description) {
        if (!TextUtils.isEmpty(this.aigcChatPageType) && PageTracker.getInstance() != null) {
            PageTracker.getInstance().onWebViewLoadError(true, this.aigcChatPageType, errorCode, description);
        }
    }

    /**
     * The callback holds the fragment through a WeakReference, so a late camera result cannot keep
     * a destroyed fragment in memory.
     */
    public final void takePhotoAction() {
        AigcPhotoCapture.takePhotoWithTag(this, createTakePhotoCallback(new WeakReference<>(this)), null, "from_aigc_lui");
    }

    /**
     * The deep-link values are appended without encoding.
     */
    @Override
    public void playAdvantageCase(JSONObject params) {
        super.playAdvantageCase(params);
        if (params == null) {
            return;
        }
        String caseDocId = params.getString("caseDocId");
        String deepLink = "bdchengpian://chengpian/operation?type=208&title=" + params.getString("text") + "&videoUrl="
                + params.getString("video") + "&shareToken=" + params.getString("shareToken")
                + "&isPbPlay=true&caseDocId=" + caseDocId;
        ServiceRegistry.getInstance().getShelfManager().openUrl(this.mContext, deepLink);
    }

    /**
     * Full screen drops the corners and raises the bottom margin by the status bar height plus the
     * full-screen padding: a 24 dp status bar and a padding of 10 give 34 dp. Leaving full screen
     * restores the corners and the normal padding; event 275 then carries the new state.
     */
    @Override
    public void pptFullScreen(boolean isFullScreen) {
        super.pptFullScreen(isFullScreen);
        LogUtils2.logError("----PPT AI指令---pptFullScreen---" + isFullScreen);
        if (isFullScreen) {
            setDialogStyle(false, DensityUtils2.px2dp(getActivity(), StatusBarHelper.getStatusBarHeight(getActivity())) + this.dialogPaddingDpFullScreen);
        } else {
            setDialogStyle(true, this.dialogPaddingDp);
        }
        EventDispatcher.getInstance().sendEvent(new Event(275, isFullScreen));
    }

    /**
     * Only the argument is lowercased, so "DOCX" matches a configured "docx", but an upper-case
     * entry in the config would never match; null or empty input is false.
     */
    public final boolean isSupportedFileType(String fileEXT) {
        if (!TextUtils.isEmpty(fileEXT)) {
            List<String> supportedFiles = new ArrayList<>();
            if (WKConfig.getInstance().aigcChatPageFileExtList != null) {
                supportedFiles.addAll(WKConfig.getInstance().aigcChatPageFileExtList);
            } else {
                supportedFiles.add("docx");
            }
            if (supportedFiles.contains(fileEXT.toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    public final void uploadUri(String callback, Uri uri) {
        if (this.useH5FileParse) {
            UploadManager.getInstance().uploadFile(callback, uri, 3);
        } else {
            UploadManager.getInstance().uploadFile(callback, uri, 0);
        }
    }

    /**
     * The limit is configured in MB and compared strictly: with 20 the cap is 20 * 1024 * 1024 =
     * 20,971,520 bytes, and a file of exactly that size is rejected.
     */
    public final boolean isFileSizeLegal(long fileSize) {
        return fileSize < (long) (WKConfig.getInstance().limitSummaryDocSize * 1024.0F * 1024.0F);
    }

    /**
     * Pushes the new VIP state, with the avatar when one is set, to window.updateChatParams.
     */
    public final void updateVipStatus(boolean isVip) {
        JSONObject params = new JSONObject();
        if (!TextUtils.isEmpty(WKConfig.getInstance().avatarUrl)) {
            params.put("avatar", WKConfig.getInstance().avatarUrl);
        }
        params.put("isVip", Boolean.valueOf(isVip));
        String paramsStr = "javascript:window.updateChatParams(" + params + ");";
        if (this.mAgentWeb != null) {
            this.mAgentWeb.loadUrl(paramsStr);
        }
    }

    /**
     * Rebuilds the bundle from the file on disk and runs the normal local-file path with
     * isReUpload true. The size is cast to int before it becomes a string, and a missing file
     * reports a length of 0; no isChatFile value is set, so the non-chat size and type rules
     * apply.
     */
    @Override
    public void reUploadFile(String filePath, String fileOperationType) {
        super.reUploadFile(filePath, fileOperationType);
        if (UploadTracker.getInstance() != null) {
            UploadTracker.getInstance().reportReUploadStart();
        }
        File file = new File(filePath);
        String fileSize;
        String extension;
        String fileName;
        try {
            fileSize = String.valueOf((int) file.length());
            extension = FileNameUtils.getFileExtension(filePath);
            fileName = file.getName();
        } catch (Exception e) {
            e.printStackTrace();
            handleUploadFail(fileOperationType);
            return;
        }
        Bundle localBundle = new Bundle();
        localBundle.putString("fileName", fileName);
        localBundle.putString("fileSize", fileSize);
        localBundle.putString("fileEXT", extension);
        localBundle.putString("filePath", filePath);
        localBundle.putString("fileOperationType", fileOperationType);
        handleLocalFileSelected(localBundle, true);
    }

    @Override
    public void reloadHistoryRedDot() {
    }

    @Override
    public void removeWebViewFocus() {
        if (this.webView != null) {
            this.webView.clearFocus();
        }
    }

    @Override
    public void retryNetworkAction() {
        if (NetworkUtils2.isNetworkAvailable(this.mContext) && this.bottomLayout != null) {
            this.bottomLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Exact lowercase match for doc and docx, with PDF recognised by FileTypeUtils; only used to
     * fill the failure report for docQA and docSummarize.
     */
    public final boolean isDocFileType(String fileEXT) {
        return !TextUtils.isEmpty(fileEXT) && ("doc".equals(fileEXT) || "docx".equals(fileEXT) || FileTypeUtils.isPdf(fileEXT));
    }

    /**
     * Only non-VIP users with a presenter trigger the update.
     */
    public final void updateCopyFuncLimit() {
        if (!WKConfig.getInstance().isVip() && this.aiChatPresenter != null) {
            LogUtils2.logError("----888---updateCopyFuncLimitCount---");
            this.aiChatPresenter.performAction(AiChatPresenter.ActionType.update, new AigcFuncLimitResultCallback(this));
        }
    }

    @Override
    public void selectPictureFromH5(JSONObject jsonObject) {
        super.selectPictureFromH5(jsonObject);
    }

    @Override
    public void sendPPTOutline(JSONObject json) {
        super.sendPPTOutline(json);
        LogUtils2.logDebug("AigcCreationFragment", "---sendPPTOutline---" + (json == null ? "" : json.toJSONString()));
        if (getActivity() != null && !NetworkUtils2.isNetworkAvailable(getActivity())) {
            WenkuToast.show(com.baidu.chengpian.uniformcomponent.R.string.network_unable);
            return;
        }
        if (json != null) {
            PPTOutlineEditDialogActivity.start(getActivity(), json.toJSONString());
        }
    }

    /**
     * The page's background image loads centre-cropped with the default chat background as
     * placeholder and is cached on disk; AigcCreationFragment$DrawableTarget receives the
     * drawable.
     */
    @Override
    public void setAigcChatBg(String url) {
        com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions().centerCrop()
                .placeholder(ContextCompat.getDrawable(this.mContext, R.drawable.bg_aigc_chat))
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
        com.bumptech.glide.Glide.with(this).load(url).apply(options).into(new AigcCreationFragment$DrawableTarget(this));
    }

    @Override
    public void setCreatePanelStatus(boolean status) {
        super.setCreatePanelStatus(status);
        this.createPanelStatus = status;
    }

    @Override
    public void setDeletePanelStatus(boolean status) {
        super.setDeletePanelStatus(status);
        this.deletePanelStatus = status;
    }

    @Override
    public void setDocDesc(String desc) {
        super.setDocDesc(desc);
        PrefsStore.getInstance().putString("key_chat_to_doc_edit_desc", desc);
    }

    /**
     * useH5FileParse changes only when the key is present; skillType reads as 0 when absent, and
     * errors such as a null params object are only logged.
     */
    @Override
    public void setH5InitInfo(JSONObject params) {
        try {
            if (params.containsKey("useH5FileParse")) {
                this.useH5FileParse = "1".equals(params.getString("useH5FileParse"));
            }
            this.skillType = params.getIntValue("skillType");
        } catch (Exception e) {
            LogUtils2.logDebug("AigcCreationFragment", "setH5InitInfo error: " + e);
        }
    }

    @Override
    public void setHistoryUrl(String url) {
        super.setHistoryUrl(url);
        this.historyUrl = url;
    }

    public void setIAigcCreationListener(IAigcCreationListener listener) {
        this.fragmentListener = listener;
    }

    /**
     * Posted with no delay so the text is set on a later pass of the message loop; empty content
     * is ignored.
     */
    @Override
    public void setInputValue(JSONObject params) {
        if (params != null) {
            String content = params.getString("content");
            if (!TextUtils.isEmpty(content)) {
                this.bottomLayout.postDelayed(new AigcCreationStringTask(this, content), 0L);
            }
        }
    }

    /**
     * A host listener, when set, takes over the loading cover entirely; otherwise the base class
     * draws it.
     */
    @Override
    public void setLoadingCover(int coverScale, String coverImg) {
        if (this.fragmentListener != null) {
            this.fragmentListener.setLoadingCover(coverScale, coverImg);
        } else {
            super.setLoadingCover(coverScale, coverImg);
        }
    }

    @Override
    public void setMenuTitle(String title) {
        super.setMenuTitle(title);
        this.menuTitle = title;
    }

    @Override
    public void setPlaceholder(String placeholder) {
        super.setPlaceholder(placeholder);
        if (this.bottomLayout != null && !TextUtils.isEmpty(placeholder)) {
            this.bottomLayout.setInputEditTextHint(placeholder);
        }
    }

    /**
     * Applied once and only inside NewAigcChatActivity: the role colour and icon go to the
     * activity and the fragment turns translucent. An empty config, another host or a parse error
     * leaves the page as it is.
     */
    @Override
    public void setRoleConfig(String roleConfig) {
        if (!TextUtils.isEmpty(roleConfig) && !this.roleConfigApplied && getActivity() != null && (getActivity() instanceof NewAigcChatActivity)) {
            try {
                JSONObject jsonObject = JSON.parseObject(roleConfig);
                if (jsonObject != null) {
                    String color = jsonObject.getString("roleColor");
                    String iconUrl = jsonObject.getString("roleUrl");
                    ((NewAigcChatActivity) getActivity()).setRoleConfig(color, iconUrl);
                    setTranslucentBackground();
                    this.roleConfigApplied = true;
                }
            } catch (Throwable ex) {
                LogUtils2.logDebug("AigcCreationFragment", "setRoleConfig error: " + ex.getMessage());
            }
        }
    }

    @Override
    public void setScreenAlwaysOn(boolean alwaysOn) {
        if (this.onlineH5Root != null) {
            this.onlineH5Root.setKeepScreenOn(alwaysOn);
        }
    }

    @Override
    public void setSelectionRole(String role) {
        super.setSelectionRole(role);
        this.assistantRole = "assistant".equals(role);
        LogUtils2.logError("----888---setSelectionRole---" + role);
    }

    /**
     * A dialog already on screen makes a second request a no-op. Empty button texts fall back to
     * fixed defaults, and any error while building or showing is swallowed.
     */
    @Override
    public void showConfirmDialog(String content, String confirmText, String cancelText) {
        try {
            if (this.confirmDialog != null && this.confirmDialog.isShowing()) {
                return;
            }
            this.confirmDialog = new MessageDialog(getContext());
            String cancelButtonText = TextUtils.isEmpty(cancelText) ? "取消" : cancelText;
            String confirmButtonText = TextUtils.isEmpty(confirmText) ? "确定" : confirmText;
            this.confirmDialog.setMessageText(content, cancelButtonText, confirmButtonText);
            this.confirmDialog.setListener(new ConfirmDialogListener(this));
            this.confirmDialog.show();
            onConfirmDialogShown();
        } catch (Throwable ex) {
        }
    }

    /**
     * The disclaimer dialog receives its title and lines through arguments and is shown with the
     * context's fragment manager.
     */
    @Override
    public void showDisclaimerDialog(String title, ArrayList<String> contents) {
        AigcChatDisclaimerDialog aigcChatDisclaimerDialog = new AigcChatDisclaimerDialog();
        Bundle bundle = new Bundle();
        bundle.putString("extra_title", title);
        bundle.putStringArrayList("extra_contents", contents);
        aigcChatDisclaimerDialog.setArguments(bundle);
        aigcChatDisclaimerDialog.show(this.mContext.getFragmentManager(), "showDisclaimerDialog");
    }

    @Override
    public void showErrorView() {
        super.showErrorView();
        if (this.bottomLayout != null) {
            this.bottomLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showGptToast(String isSeek, String errorInfo) {
        AiCreationFragmentManager.showGptToast(getContext(), isSeek, errorInfo);
    }

    public void showSelectPictureView() {
        if (this.bottomLayout != null) {
            this.bottomLayout.showSelectPictureView();
        }
    }

    @Override
    public void stopInsertMindLoading() {
        super.stopInsertMindLoading();
        EventDispatcher.getInstance().sendEvent(new Event(304, 0));
    }

    /**
     * Event 269 carries a template-create function built from the page's values, and then the host
     * activity is finished.
     */
    @Override
    public void submitVerticalAreaData(String input, String verticalAreaName, String multiQa, int isReCreate) {
        super.submitVerticalAreaData(input, verticalAreaName, multiQa, isReCreate);
        WkSulaAigc8220Bean.TorteTroFunction aiFunction = new WkSulaAigc8220Bean.TorteTroFunction();
        aiFunction.identifier = "templateCreate";
        aiFunction.verticalAreaName = verticalAreaName;
        aiFunction.input = input;
        aiFunction.multiQa = multiQa;
        aiFunction.isReCreate = isReCreate;
        EventDispatcher.getInstance().sendEvent(new Event(269, aiFunction));
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Builds the submitUserInput payload from the text, the uploaded files and the chosen skill.
     * Without a skill, skId 0, skIndex -1 and skillType 0 are sent; a non-numeric skill id becomes
     * 0. It runs through webView directly, and any error drops the message silently.
     */
    public final void sendMessage(String query, List<AigcInputTagEntity> tags, List<UploadFileEntity> fileInfoList, SkillItemEntity skillEntity) {
        try {
            JSONObject data = new JSONObject();
            data.put("content", query);
            data.put("fileList", buildFileListJson(fileInfoList));
            if (skillEntity != null) {
                int skId = 0;
                if (skillEntity.id != null) {
                    try {
                        skId = Integer.parseInt(skillEntity.id);
                    } catch (NumberFormatException e) {
                        LogUtils2.logError(e.getMessage());
                    }
                }
                data.put("skId", Integer.valueOf(skId));
                data.put("skName", skillEntity.getSkillName() == null ? "" : skillEntity.getSkillName());
                data.put("skillType", Integer.valueOf(skillEntity.skillType));
                data.put("skIcon", skillEntity.icon == null ? "" : skillEntity.icon);
                data.put("action", skillEntity.action == null ? "" : skillEntity.action);
                data.put("skIndex", Integer.valueOf(skillEntity.skIndex));
                data.put("virtualRole", skillEntity.virtualRole);
                data.put("backgroundImageURL", skillEntity.backgroundImageURL);
                data.put("backgroundImageColor", skillEntity.backgroundImageColor);
            } else {
                data.put("skId", Integer.valueOf(0));
                data.put("skName", "");
                data.put("skIndex", Integer.valueOf(-1));
                data.put("skillType", Integer.valueOf(0));
            }
            String paramsStr = "javascript:window.submitUserInput(" + data + ");";
            this.webView.evaluateJavascript(paramsStr, null);
            BdStatisticsService.getInstance().recordAct("7733", "act_id", "7733", "isVip", WKConfig.getInstance().isVip() ? 1 : 0);
        } catch (Exception e) {
        }
    }

    /**
     * Sends the title and id from event 254 as docInfo to window.showCmdPptCard.
     */
    public final void showCmdPptCard(Bundle bundle) {
        if (this.mAgentWeb == null) {
            return;
        }
        String title = bundle.getString("title");
        String docId = bundle.getString("docId");
        JSONObject params = new JSONObject();
        JSONObject docInfo = new JSONObject();
        docInfo.put("title", title);
        docInfo.put("id", docId);
        params.put("docInfo", docInfo);
        String paramsStr = "javascript:window.showCmdPptCard(" + params + ");";
        this.mAgentWeb.loadUrl(paramsStr);
    }

    /**
     * isExpand true opens the native keyboard and any other value closes it; a null params object
     * is ignored.
     */
    @Override
    public void toggleKeyboard(JSONObject params) {
        if (params != null) {
            if (params.getBooleanValue("isExpand")) {
                this.bottomLayout.showKeyboard();
            } else {
                this.bottomLayout.hideKeyboard();
            }
        }
    }

    /**
     * The picker allows 100 images minus those already in the current upload batch, so 3 queued
     * files leave a limit of 97.
     */
    public final void photoAlbumAction() {
        String fileUploadCallback = AiCreationFragmentManager.getUploadKey(getActivity());
        int limit = 100 - UploadManager.getInstance().getEntities(fileUploadCallback).size();
        AigcPhotoCapture.pickPhoto(this, limit, createUploadCallback(new WeakReference<>(this), fileUploadCallback), "from_aigc_lui");
    }

    /**
     * Voice input follows the same send check as typing; the voice skill's skIndex is forced to 0,
     * the currently uploaded files are attached, and the statistic records the file count and
     * skill choice after sending.
     */
    public final void sendVoiceQuery(String query) {
        if (checkBeforeSend(query)) {
            UploadFileList uploadFileHelper = getAiCreationUploadFileHelper();
            if (this.bottomLayout != null && this.bottomLayout.getVoiceSkill() != null) {
                this.bottomLayout.getVoiceSkill().skIndex = 0;
            }
            List<UploadFileEntity> fileList = uploadFileHelper.getFiles();
            onSend(query, null, fileList, this.bottomLayout == null ? null : this.bottomLayout.getVoiceSkill());
            String docIds = uploadFileHelper.getSuccessIds();
            int fileCount = uploadFileHelper.getFiles() != null ? uploadFileHelper.getFiles().size() : 0;
            SkillItemEntity voiceSkill = null;
            if (this.bottomLayout != null) {
                voiceSkill = this.bottomLayout.getVoiceSkill();
            }
            String selectedSkId;
            String selectedSkName;
            if (voiceSkill != null) {
                selectedSkId = voiceSkill.id;
                selectedSkName = voiceSkill.getSkillName();
            } else {
                selectedSkId = "";
                selectedSkName = "";
            }
            BdStatisticsService.getInstance().recordAct("10070", "act_id", "10070", "location", this.location,
                    "skillID", getExtraSkId(), "query", query, "docIds", docIds, "hasFiles", fileCount,
                    "location", this.location, "isSelectedSkill", voiceSkill != null ? 1 : 0,
                    "selectedSkId", selectedSkId, "selectedSkName", selectedSkName,
                    "roleId", this.roleId == null ? "" : this.roleId);
        }
    }

    /**
     * The shared handler's types are removed only while the manager still holds that handler; the
     * two direct registrations are always removed.
     */
    public void unRegisterEventHandler() {
        EventDispatcher.getInstance().removeEventHandler(323, this);
        EventDispatcher.getInstance().removeEventHandler(335, this);
        if (AiCreationFragmentManager.getInstance().hasEventHandler()) {
            EventHandler eventHandler = AiCreationFragmentManager.getInstance().getEventHandler();
            EventDispatcher.getInstance().removeEventHandler(243, eventHandler);
            EventDispatcher.getInstance().removeEventHandler(245, eventHandler);
            EventDispatcher.getInstance().removeEventHandler(244, eventHandler);
            EventDispatcher.getInstance().removeEventHandler(246, eventHandler);
            EventDispatcher.getInstance().removeEventHandler(254, eventHandler);
            EventDispatcher.getInstance().removeEventHandler(230, eventHandler);
            EventDispatcher.getInstance().removeEventHandler(270, eventHandler);
            EventDispatcher.getInstance().removeEventHandler(272, eventHandler);
            EventDispatcher.getInstance().removeEventHandler(292, eventHandler);
            EventDispatcher.getInstance().removeEventHandler(203, eventHandler);
            EventDispatcher.getInstance().removeEventHandler(330, eventHandler);
            EventDispatcher.getInstance().removeEventHandler(336, eventHandler);
            EventDispatcher.getInstance().removeEventHandler(337, eventHandler);
        }
    }

    public void updateAiCreationLayoutLock(boolean isLock) {
        this.layoutLocked = isLock;
    }

    /**
     * Stores the state for the button guards before the bar shows it along with the tip.
     */
    @Override
    public void updateAigcChatState(int state, String tip) {
        this.chatState = state;
        if (this.bottomLayout != null) {
            this.bottomLayout.updateChatState(state, tip);
        }
    }

    /**
     * Only chat pages with a page type get log parameters. The log id comes from the page tracker,
     * or the current time without one, and the separator depends on the URL: a URL that has no "?"
     * gets "?logId=..", one ending in "?" or "&" gets the bare key, and any other gets
     * "&logId=..". extraJson is URI-encoded, and h5From is added for every type except default.
     */
    public final String appendLogParams(String url) {
        if (!TextUtils.isEmpty(this.aigcChatPageType)) {
            String logId = String.valueOf(System.currentTimeMillis());
            if (PageTracker.getInstance() != null) {
                logId = PageTracker.getInstance().getLogId();
            }
            if (url.endsWith("?") || url.endsWith("&")) {
                url = url + "logId=" + logId;
            } else if (url.contains("?")) {
                url = url + "&logId=" + logId;
            } else {
                url = url + "?logId=" + logId;
            }
            if (!TextUtils.isEmpty(this.mExtraJson)) {
                url = url + "&extraJson=" + Uri.encode(this.mExtraJson);
            }
            if (!"default".equals(this.aigcChatPageType)) {
                url = url + "&h5From=" + this.aigcChatPageType;
            }
        }
        return url;
    }

    /**
     * Validates a picked local file and tells the page through window.getSelectingInfo, with
     * isLegal 1 or 0. A legal file also marks the bar as uploading, sets the uploading flag and
     * starts the upload service; success or failure events later clear the flags.
     */
    public final void handleLocalFileSelected(Bundle bundle, boolean isReUpload) {
        String fileName = bundle.getString("fileName");
        String fileSizeStr = bundle.getString("fileSize");
        String fileExt = bundle.getString("fileEXT");
        String filePath = bundle.getString("filePath");
        String chatFileFlag = bundle.getString("isChatFile");
        String fileOperationType = bundle.getString("fileOperationType");
        JSONObject params = new JSONObject();
        params.put("isLocal", Integer.valueOf(1));
        params.put("filepath", filePath);
        params.put("isChatFile", chatFileFlag);
        if (UploadTracker.getInstance() != null && !TextUtils.isEmpty(UploadTracker.getInstance().getLogId())) {
            params.put("logId", UploadTracker.getInstance().getLogId());
        }
        JSONObject docInfo = new JSONObject();
        docInfo.put("title", fileName);
        docInfo.put("size", fileSizeStr);
        docInfo.put("type", String.valueOf(FileTypeUtils.getFileTypeCode(fileExt)));
        docInfo.put("from", "upload");
        // A name without a dot gets its extension appended as uploadDocTitle, for example report
        // plus docx gives report.docx.
        if (!TextUtils.isEmpty(fileName) && !fileName.contains(".") && !TextUtils.isEmpty(fileExt)) {
            docInfo.put("uploadDocTitle", fileName + "." + fileExt);
        }
        params.put("docInfo", docInfo);
        if (!TextUtils.isEmpty(fileOperationType)) {
            params.put("fileOperationType", fileOperationType);
        }
        if (UploadTracker.getInstance() != null) {
            if (isReUpload) {
                UploadTracker.getInstance().reportReUploadEnd();
            } else {
                UploadTracker.getInstance().reportSelectFinishEnd("1", null, null);
            }
            UploadTracker.getInstance().reportLocalFileCheckStart("0");
        }
        try {
            // A non-numeric size goes straight to the catch block, which reports the error and
            // sends isLegal 0.
            long fileSize = Long.parseLong(fileSizeStr);
            long pptMaxSize = (long) (WKConfig.getInstance().limitUploadSize * 1024.0F * 1024.0F);
            long docQaMaxSize = (long) (WKConfig.getInstance().limitSummaryDocSize * 1024.0F * 1024.0F);
            boolean legal = false;
            // Chat files follow the shelf manager's rules. Other files need a supported type under
            // the upload cap, where a limit of 10 MB allows up to 10,485,759 bytes; doc2Mind
            // operations pass without any check.
            if ("1".equals(chatFileFlag) && ServiceRegistry.getInstance().getShelfManager().isFileLegal(fileExt, fileSize, 0)) {
                legal = true;
            } else if (!"1".equals(chatFileFlag) && isSupportedFileType(fileExt) && fileSize < pptMaxSize) {
                legal = true;
            } else if (!"1".equals(chatFileFlag) && "doc2Mind".equals(fileOperationType)) {
                legal = true;
            }
            if (legal) {
                params.put("isLegal", Integer.valueOf(1));
                if (!TextUtils.isEmpty(fileOperationType)) {
                    params.put("fileOperationType", fileOperationType);
                }
                String paramsStr = "javascript:window.getSelectingInfo(" + params + ");";
                this.mAgentWeb.loadUrl(paramsStr);
                this.bottomLayout.setCurrentLoaclFileIsUploading(true);
                this.uploading = true;
                startUploadService(filePath, fileOperationType);
                return;
            }
            // The detailed failure report is sent only for doc2PPT, and for docQA or docSummarize,
            // with the rule each one broke; every illegal file ends with the generic check-end
            // report.
            if (UploadTracker.getInstance() != null) {
                if ("doc2PPT".equals(fileOperationType)) {
                    UploadTracker.getInstance().reportFileCheckDetail("0", "bussiness code \u5f02\u5e38",
                            "\u672c\u5730\u6587\u4ef6\u6821\u9a8c\u5931\u8d25", !isSupportedFileType(fileExt),
                            fileSize >= pptMaxSize, fileExt, String.valueOf(fileSize), getSupportedFileExtensions(),
                            String.valueOf(pptMaxSize), "", "");
                } else if ("docQA".equals(fileOperationType) || "docSummarize".equals(fileOperationType)) {
                    UploadTracker.getInstance().reportFileCheckDetail("0", "bussiness code \u5f02\u5e38",
                            "\u672c\u5730\u6587\u4ef6\u6821\u9a8c\u5931\u8d25", !isDocFileType(fileExt),
                            !isFileSizeLegal(fileSize), fileExt, String.valueOf(fileSize), "", "",
                            "doc,docx,pdf", String.valueOf(docQaMaxSize));
                }
                UploadTracker.getInstance().reportLocalFileCheckEnd("0", "bussiness code \u5f02\u5e38",
                        "\u672c\u5730\u6587\u4ef6\u6821\u9a8c\u5931\u8d25");
            }
            params.put("isLegal", Integer.valueOf(0));
            String paramsStr = "javascript:window.getSelectingInfo(" + params + ");";
            this.mAgentWeb.loadUrl(paramsStr);
        } catch (Exception e) {
            e.printStackTrace();
            if (UploadTracker.getInstance() != null) {
                UploadTracker.getInstance().reportLocalFileCheckEnd("0", "程序逻辑错误", "trycatch 解析错误");
            }
            params.put("isLegal", Integer.valueOf(0));
            String paramsStr = "javascript:window.getSelectingInfo(" + params + ");";
            if (this.mAgentWeb != null) {
                this.mAgentWeb.loadUrl(paramsStr);
            }
        }
    }

    /**
     * Online documents always count as legal; the type falls back to the one derived from the
     * extension, and from is edit for the lastEdited tab and reader otherwise.
     */
    public final void handleOnlineFileSelected(Bundle bundle) {
        String fileName = bundle.getString("fileName");
        String fileSize = bundle.getString("fileSize");
        String fileExt = bundle.getString("fileEXT");
        String docType = bundle.getString("docType");
        String docId = bundle.getString("docId");
        String page = bundle.getString("page");
        String tab = bundle.getString("tab");
        String chatFileFlag = bundle.getString("isChatFile");
        String fileOperationType = bundle.getString("fileOperationType");
        JSONObject params = new JSONObject();
        params.put("isLocal", Integer.valueOf(0));
        params.put("isLegal", Integer.valueOf(1));
        params.put("tab", tab);
        params.put("isChatFile", chatFileFlag);
        if (UploadTracker.getInstance() != null && !TextUtils.isEmpty(UploadTracker.getInstance().getLogId())) {
            params.put("logId", UploadTracker.getInstance().getLogId());
        }
        JSONObject docInfo = new JSONObject();
        docInfo.put("title", fileName);
        docInfo.put("size", fileSize);
        docInfo.put("id", docId);
        docInfo.put("type", TextUtils.isEmpty(docType) ? String.valueOf(FileTypeUtils.getFileTypeCode(fileExt)) : docType);
        docInfo.put("pageNumber", page);
        if ("lastEdited".equals(tab)) {
            docInfo.put("from", "edit");
        } else {
            docInfo.put("from", "reader");
        }
        params.put("docInfo", docInfo);
        if (!TextUtils.isEmpty(fileOperationType)) {
            params.put("fileOperationType", fileOperationType);
        }
        if (UploadTracker.getInstance() != null) {
            UploadTracker.getInstance().reportSelectFinishEnd("0", null, null);
        }
        String paramsStr = "javascript:window.getSelectingInfo(" + params + ");";
        if (this.mAgentWeb != null) {
            this.mAgentWeb.loadUrl(paramsStr);
        }
    }

    /**
     * Uploads run in a service started on the application context, so they are not bound to this
     * fragment; the extras mark the file path, the AIGC origin and the operation type.
     */
    public final void startUploadService(String filePath, String fileOperationType) {
        Intent intent = new Intent(ProtocolManager.getInstance().getRouter().getAppContext(), WKBosUploadService.class);
        intent.setAction("INTENT_SERVICE_UPLOAD_MY_FILE");
        intent.putExtra("BOS_FILEPATH", filePath);
        intent.putExtra("BOS_FROM_AIGC_WORD_PPT", true);
        intent.putExtra("BOS_FILE_OPERATION_TYPE", fileOperationType);
        ProtocolManager.getInstance().getRouter().getAppContext().startService(intent);
    }

    /**
     * Picks one of three fixed labels from the page type: default, pptAiHelper, and every other
     * type.
     */
    public final String getAigcPageName() {
        return "default".equals(this.aigcChatPageType) ? "\u60ac\u6d6e\u7403\u5c0f\u52a9\u624b"
                : "pptAiHelper".equals(this.aigcChatPageType) ? "PPT\u7f16\u8f91\u5668\u534a\u5c4f\u52a9\u624b"
                : "word\u7f16\u8f91\u5668\u534a\u5c4f\u52a9\u624b";
    }

    /**
     * Implemented by the host to receive the page's operation-panel actions, and optionally to
     * draw the loading cover in place of the base class.
     */
    public interface IAigcCreationListener {
        void onClickAction(Intent intent);

        default void setLoadingCover(int coverType, String coverImg) {
        }
    }
}
