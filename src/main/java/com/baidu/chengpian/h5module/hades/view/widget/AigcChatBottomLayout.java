/*
 * Builds and drives the bottom chat input bar of the AI creation screen: a text field with an
 * optional skill label, a hold-to-talk voice area, a send button, an @ skill picker, an add button
 * that opens a tools grid or a picture picker, a horizontal list of uploaded files and a
 * suggestion list. The packed chatMode field holds an input mode in its low four bits and a
 * tool-panel mode in the next four; changeChatMode updates either half and then hides or shows the
 * keyboard before switching panels. Text edits flow through onInputCommit into refreshSugList and
 * buildSugList, which choose suggestions from sugData based on the label and the uploaded files.
 * Send, voice and add actions pass through check methods registered on the shared
 * UploadCallbackRegistry, and chatState, set by updateChatState, decides whether those checks
 * pass. Static bridge methods at the end take a layout instance and reach its private state and
 * operations.
 */
package com.baidu.chengpian.h5module.hades.view.widget;

import app.aigc.host.UploadCallbackRegistry;
import app.aigc.host.UploadFileList;
import app.util5.PrefsStore;
import reader.prefs.ReaderCache;
import versions.VersionChecker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.SystemClock;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.transition.TransitionManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.listener.CpAiChatCustomActionModeCallback;
import com.baidu.chengpian.base.view.widget.WKChangeSelectEditText;
import com.baidu.chengpian.base.view.widget.WKTipsEditText;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.hades.view.adapter.AigcChatBottomToolsAdapter;
import com.baidu.chengpian.h5module.hades.view.adapter.AigcChatSugAdapter;
import com.baidu.chengpian.h5module.hades.view.adapter.AigcUploadFileAdapter;
import com.baidu.chengpian.h5module.hades.view.dialog.SkillListDialog;
import com.baidu.chengpian.h5module.hades.view.fragment.AigcCreationFragment;
import com.baidu.chengpian.h5module.manager.AiCreationFragmentManager;
import com.baidu.chengpian.h5module.manager.OnHeightChangeListener;
import com.baidu.chengpian.sso.multiupload.UploadFileEntity;
import com.baidu.chengpian.sso.multiupload.UploadManager;
import com.baidu.chengpian.uniformcomponent.model.bean.AigcInputTagEntity;
import com.baidu.chengpian.uniformcomponent.model.bean.SkillItemEntity;
import com.baidu.chengpian.uniformcomponent.model.bean.SugItemEntity;
import com.baidu.chengpian.uniformcomponent.model.bean.SugListEntity;
import com.baidu.chengpian.uniformcomponent.model.bean.WkSulaAigc8220Bean;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.chengpian.uniformcomponent.utils.FileTypeUtils;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.utils.SoftKeyBoardListener;
import com.baidu.chengpian.uniformcomponent.utils.TextLayoutUtils;

import component.toolkit.utils.KeyBoardUtils;
import component.toolkit.utils.ScreenUtils;
import component.toolkit.utils.toast.WenkuToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A FrameLayout that inflates its own content and is also the click listener for the voice, @,
 * send and add buttons, telling them apart by view id in onClick.
 */
public class AigcChatBottomLayout extends FrameLayout implements View.OnClickListener {

    /**
     * chatState values. INIT blocks every button click with the outputting toast, CAN_INPUT is the
     * only state the output checks accept, and RISK_CONTROL swaps in the disabled send icon and
     * fails the risk checks.
     */
    public static final int CHAT_STATE_INIT = -1;
    public static final int CHAT_STATE_CAN_INPUT = 0;
    public static final int CHAT_STATE_CAN_NOT_INPUT = 1;
    public static final int CHAT_STATE_RISK_CONTROL = 2;
    /**
     * Starts as INIT, so button clicks are refused until updateChatState supplies a real state.
     */
    private int chatState = CHAT_STATE_INIT;
    private String chatStateText;
    public int maxInputLength = 200000;
    private SkillItemEntity voiceSkill;
    /**
     * Set through setCurrentLoaclFileIsUploading; while true, onClick shows a toast and ignores
     * every button.
     */
    private boolean localFileUploading = false;

    // chat mode
    public static final int CHAT_MODE_NORMAL = 1 << 0;   // 标准模式
    public static final int CHAT_MODE_VOICE = 1 << 1;   // 语音模式

    /**
     * Covers bits 0 to 3, so NORMAL, VOICE and KEYBOARD all belong to the input half of chatMode.
     */
    public static final int CHAT_MODE_INPUT_MASK = 15;

    /**
     * The tool constants sit in bits 5 to 7, all inside CHAT_MODE_TOOL_MASK, so they never collide
     * with the input modes.
     */
    public static final int CHAT_MODE_TOOLS = 1 << 6;
    public static final int CHAT_MODE_SELECT_PICTURE = 1 << 7;
    public static final int CHAT_MODE_TOOL_NONE = 1 << 5;

    /**
     * Covers bits 4 to 7; for example TOOLS | KEYBOARD = 64 | 4 = 68, and 68 & 240 gives back 64.
     */
    public static final int CHAT_MODE_TOOL_MASK = 240;

    public static final int CHAT_MODE_KEYBOARD = 1 << 2;   // 键盘模式

    /**
     * Starts with only the NORMAL input bit set and a zero tool half, so the first tool change
     * always counts as a change.
     */
    private int chatMode = CHAT_MODE_NORMAL;

    /**
     * The pending ChatStateVisibilityRunnable; kept so a newer visibility request can cancel one
     * that has not yet run.
     */
    private Runnable chatStateRunnable;
    /**
     * Hides the add-button tips after a delay; removed in onDetachedFromWindow so it cannot run on
     * a detached view.
     */
    private Runnable toolsTipsRunnable;
    /**
     * Whether the input currently uses the multi-line constraint layout; adjustInputLayout
     * rebuilds constraints only when this flips.
     */
    private boolean multiLineState;
    /**
     * When true, updateSendButtonState sets the send button alpha and reports true; otherwise it
     * leaves the button untouched.
     */
    public boolean chatSendEnabled;
    public String location;
    private boolean keyboardShown;
    /**
     * True when every uploaded file is an image; buildSugList then uses the image suggestion set
     * and sugType 3.
     */
    private boolean filesAllSupported;

    private ConstraintLayout rootLayout;
    private ConstraintLayout topContainer;
    private ConstraintLayout sugContainer;
    private ConstraintLayout rightButtonsLayout;
    private ConstraintLayout docsContainer;
    private WKTipsEditText inputEditView;
    private EditText inputEditText;
    private View fakeInputView;
    private RelativeLayout topFlowLayout;
    private AigcChatListener aigcChatListener;
    private TextView voiceLabel;
    private ImageView voiceButton;
    private ImageView atButton;
    private ImageView addButton;
    private FrameLayout bottomContainer;
    private RecyclerView toolsRecycler;
    private View selectPictureView;
    private ImageView inputTopShadow;
    private ImageView topContainerShadow;
    private AigcUploadFileAdapter uploadFileAdapter;
    private View separatorLine;
    private AigcCreationFragment aiCreationFragment;
    private RecyclerView uploadFileRecycler;

    /**
     * The first measured width of the input, used as its width while the send button is hidden.
     */
    private int fullInputWidth;
    private int defaultFlags;
    private RecyclerView sugRecycler;
    private ImageView sendButton;
    private Activity activity;
    private AigcChatSugAdapter sugAdapter;
    /**
     * Suggestions per skill, keyed by the skill id from sugData's skill list; a later skill with
     * the same id replaces the earlier entry.
     */
    private Map<String, List<SugItemEntity>> sugMap;
    private SugListEntity.DataBean sugData;
    /**
     * The skill shown as a label at the start of the input; cleared by onInputCommit once the
     * label text disappears.
     */
    private SkillItemEntity labelSkill;
    /**
     * The current upload list, replaced by the refreshUploadFiles bridge; a non-empty list
     * switches buildSugList to upload suggestions.
     */
    private List<UploadFileEntity> uploadFiles;
    private SkillListDialog skillListDialog;
    /**
     * Statistics category of the suggestions last built: 0 skill label, 1 plain text, 2 uploaded
     * documents, 3 uploaded images only.
     */
    private int sugType = 1;
    /**
     * Input width while the send button is visible; starts at a third of the screen until
     * updateInputWidthOnMeasure measures a narrower width.
     */
    private int inputWidth = DensityUtils2.getScreenWidth(getContext()) / 3;
    /**
     * True while the label left in place after a send is only a placeholder; the next edit that
     * changes the text, or a new skill, clears it and restores the text color.
     */
    public boolean labelPending;
    /**
     * Whether the keyboard should come back when the skill dialog closes; set from keyboardShown
     * on open and forced true when a skill is picked.
     */
    private boolean reopenKeyboard;
    /**
     * The user's suggestion switch read from preferences; buildSugList returns nothing while it is
     * off.
     */
    private boolean sugSwitchOn;
    private boolean fromDocEditChatFlag = false;
    private AigcChatBottomToolsAdapter toolsAdapter;

    // Gradient
    private ImageView inputGradientTop;
    private ImageView inputGradientBottom;

    // Voice mode
    private LinearLayout voiceButtonLayout;

    /**
     * True when the skill dialog was opened from the @ button, which makes onSkillSelected replace
     * the label rather than set a new one.
     */
    private boolean skillFromAt;
    /**
     * Set after a suggestion fills the input so refreshSugList keeps the list hidden until
     * onInputCommit clears it on the next edit.
     */
    private boolean sugSuppressed;
    public static final String TOOL_IDENTIFIER_GALLERY = "photoAlbum";
    public static final String TOOL_IDENTIFIER_TAKE_PHOTO = "takePhoto";
    public static final String TOOL_IDENTIFIER_FILE_SELECT = "fileSelect";
    public static final String TOOL_IDENTIFIER_WORD2PPT = "wordToPpt";
    public static final String TOOL_IDENTIFIER_PPT2PDF = "pptToPdf";
    public static final String TOOL_IDENTIFIER_PDF2WORD = "pdfToWord";
    public static final String TOOL_IDENTIFIER_PIC2TEXT = "picToText";
    public static final String TOOL_IDENTIFIER_UPLOAD_BACKUPS = "uploadBackups";
    public static final String TOOL_IDENTIFIER_VOICE_REMEMBER = "voiceRemember";

    public static final String TOOL_IDENTIFIER_DOC_MERGE = "serialCombine";
    public static final String SKILL_ID_DOC_SUMMARIZE = "2";
    public static final String SKILL_ID_AI_PICTURE = "";
    public static final String INPUT_TAG_TYPE_CANCEL = "cancel";
    public static final String INPUT_TAG_TYPE_CANCEL_SELF = "cancelSelf";
    public static final String INPUT_TAG_TYPE_SELECTED = "selected";
    private TextView aiGenTipsView;
    /**
     * Whether the input container currently uses the bordered style shown together with the
     * suggestion list.
     */
    private boolean sugBorderShown;
    private boolean pendingTextShow = false;
    /**
     * Whether the input container is styled for carrying files above the input; written through
     * setHeightExceeded.
     */
    private boolean inputPayload;
    /**
     * Once setTranslucentStyle turns this on nothing turns it off; it disables suggestions and the
     * skill dialog and switches to white or gray resources.
     */
    private boolean translucentStyle;
    private int inputPadding;
    private int minInputHeight;
    private View aiGenTipsBackground;
    private int keyboardHeight;
    private OnHeightChangeListener layoutChangeListener;
    /**
     * Static, so the add-button tips appear at most once per process across all instances of this
     * layout.
     */
    private static boolean toolsTipsShown;

    /**
     * All four constructors run the same field setup followed by initViews, so a field added here
     * must be set in each of them.
     */
    public AigcChatBottomLayout(@NonNull Context context) {
        super(context);
        defaultFlags = 7;
        minInputHeight = DensityUtils2.dpToPxGlobal(44.0F);
        inputPadding = DensityUtils2.dpToPxGlobal(5.0F);
        inputPayload = false;
        sugBorderShown = false;
        initViews();
    }

    public AigcChatBottomLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        defaultFlags = 7;
        minInputHeight = DensityUtils2.dpToPxGlobal(44.0F);
        inputPadding = DensityUtils2.dpToPxGlobal(5.0F);
        inputPayload = false;
        sugBorderShown = false;
        initViews();
    }

    public AigcChatBottomLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        defaultFlags = 7;
        minInputHeight = DensityUtils2.dpToPxGlobal(44.0F);
        inputPadding = DensityUtils2.dpToPxGlobal(5.0F);
        inputPayload = false;
        sugBorderShown = false;
        initViews();
    }

    public AigcChatBottomLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        defaultFlags = 7;
        minInputHeight = DensityUtils2.dpToPxGlobal(44.0F);
        inputPadding = DensityUtils2.dpToPxGlobal(5.0F);
        inputPayload = false;
        sugBorderShown = false;
        initViews();
    }

    /**
     * Inflates the layout into this view, looks up the child views, then builds the input, voice
     * area and the three lists before wiring clicks.
     */
    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_aigc_bottom_chat, this);
        rootLayout = findViewById(R.id.root_layout);
        inputGradientTop = findViewById(R.id.iv_input_bg_gradual_1);
        inputGradientBottom = findViewById(R.id.iv_input_bg_gradual_2);
        aiGenTipsBackground = findViewById(R.id.v_ai_gen_tips_background);
        sugContainer = findViewById(R.id.cl_sug_container);
        topContainer = findViewById(R.id.top_container);
        topContainerShadow = findViewById(R.id.iv_top_container_shadow);
        voiceButton = findViewById(R.id.iv_aigc_chat_input_voice);
        separatorLine = findViewById(R.id.v_separator_line);
        topFlowLayout = findViewById(R.id.rl_top_flow);
        docsContainer = findViewById(R.id.cl_docs_container);
        rightButtonsLayout = findViewById(R.id.cl_right_btns);
        atButton = findViewById(R.id.iv_aigc_chat_at_btn);
        sendButton = findViewById(R.id.iv_aigc_chat_send_btn);
        addButton = findViewById(R.id.iv_aigc_chat_add_btn);
        bottomContainer = findViewById(R.id.bottom_container);
        selectPictureView = findViewById(R.id.v_select_picture);
        aiGenTipsView = findViewById(R.id.tv_ai_gen_tips);

        // These run after every view lookup above because they read fields such as sendButton and
        // the containers.
        initInputView();
        initVoiceButton();
        initUploadFileList();
        initToolsList();
        initSugList();

        voiceButton.setOnClickListener(this);
        atButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        addButton.setOnClickListener(this);
        // Posting delays the keyboard, upload and validator setup until after construction, so the
        // visibility and context checks in onVisibleRefresh see the finished view.
        postDelayed(this::onVisibleRefresh, 0L);
    }

    /**
     * Hides the add-button tips text and its arrow together; used as the delayed task behind
     * toolsTipsRunnable.
     */
    private static void hideTipsPair(TextView tipsView, ImageView arrowView) {
        tipsView.setVisibility(View.GONE);
        arrowView.setVisibility(View.GONE);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initInputView() {
        inputTopShadow = findViewById(R.id.iv_input_container_top_shadow);
        inputEditView = findViewById(R.id.cons_input);
        fakeInputView = findViewById(R.id.fake_cons_input);
        inputEditView.setTextChangedListener(this::onInputCommit);
        inputEditText = inputEditView.getEtInput();

        // API 29 (Android Q) and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Drawable customCursor = getResources().getDrawable(R.drawable.bg_aigc_chat_cursor);
            inputEditText.setTextCursorDrawable(customCursor);
        } else {
            // Older platforms only expose the cursor drawable through a hidden field
            try {
                // On failure the default cursor stays and the exception message is only logged.
                Field field = TextView.class.getDeclaredField("mCursorDrawableRes");
                field.setAccessible(true);
                field.set(inputEditText, R.drawable.bg_aigc_chat_cursor);
            } catch (Exception e) {
                LogUtils2.logError(e.getMessage());
            }
        }
        // Show "Send" button on soft keyboard
        inputEditText.setImeOptions(EditorInfo.IME_ACTION_SEND);
        // A raw TYPE_CLASS_TEXT without the multi-line flag keeps the keyboard showing the send
        // action instead of a newline key.
        inputEditText.setRawInputType(InputType.TYPE_CLASS_TEXT);
        // Measuring must wait until the input has been laid out, so this posts
        // updateInputWidthOnMeasure rather than calling it now.
        postInputLayoutSetup();
        // Lines are held at 22dp; before API 28 the gap is added as extra spacing, for example a
        // 66px target with a 57px font height adds 9px.
        int targetLineHeight = DensityUtils2.dpToPxGlobal(22.0F);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            inputEditText.setLineHeight(targetLineHeight);
        } else {
            int fontHeight = inputEditText.getPaint().getFontMetricsInt(null);
            if (targetLineHeight != fontHeight) {
                inputEditText.setLineSpacing(targetLineHeight - fontHeight, 1.0f);
            }
        }
        // Only the custom edit text accepts the copy action-mode callback; other edit texts keep
        // the platform menu.
        if (inputEditText instanceof WKChangeSelectEditText) {
            CpAiChatCustomActionModeCallback actionModeCallback = new CpAiChatCustomActionModeCallback();
            actionModeCallback.setActionListener(new CopyActionListener(this));
            ((WKChangeSelectEditText) inputEditText).setActionModeCallbackProxy(actionModeCallback);
        }
        // The editor action, touch and text watcher listeners are installed here and the fake
        // input click right after; their ordering does not matter.
        inputEditText.setOnEditorActionListener(new SendEditorActionListener(this));
        // The touch handler returns false, so the edit text still receives the touch and focuses
        // normally.
        inputEditText.setOnTouchListener(this::handleVoiceTouch);
        inputEditText.addTextChangedListener(new InputTextWatcher(this));
        // The fake input view only shows in multi-line layout; tapping it switches to keyboard
        // mode.
        fakeInputView.setOnClickListener(this::onFakeInputClick);
    }

    /**
     * Restricts the tools grid to the given identifiers; a null argument, an empty tool list or no
     * tools leaves all flags as they are, and unknown ids are ignored.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void enableTools(String... enabledIds) {
        List<WkSulaAigc8220Bean.ChatToolItem> tools = toolsAdapter.getTools();
        if (enabledIds == null || tools == null || tools.isEmpty()) {
            return;
        }
        // With no ids passed, the disable pass is skipped, so calling with an empty argument list
        // leaves every tool as it was.
        if (enabledIds.length > 0) {
            for (WkSulaAigc8220Bean.ChatToolItem tool : tools) {
                tool.enabled = false;
            }
        }
        // For example, ids {"photoAlbum"} leave only the gallery tool enabled and every other tool
        // disabled.
        for (String id : enabledIds) {
            for (WkSulaAigc8220Bean.ChatToolItem tool : tools) {
                if (TextUtils.equals(id, tool.identifier)) {
                    tool.enabled = true;
                }
            }
        }
        // Flags live on the adapter's own items, so a full refresh is needed to redraw each tool's
        // enabled state.
        toolsAdapter.notifyDataSetChanged();
    }

    private void initUploadFileList() {
        uploadFileRecycler = findViewById(R.id.recycler_upload_file);
        uploadFileRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Starts empty; setUploadFileList supplies data once files arrive.
        uploadFileAdapter = new AigcUploadFileAdapter(null);
        uploadFileAdapter.setOnItemClickListener(new UploadItemClickListener(this));
        uploadFileRecycler.setAdapter(uploadFileAdapter);
    }

    private void initToolsList() {
        toolsRecycler = findViewById(R.id.tools_recyclerview);
        // Tools are laid out three per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        toolsRecycler.setLayoutManager(layoutManager);
        List<WkSulaAigc8220Bean.ChatToolItem> tools = getToolList();
        toolsAdapter = new AigcChatBottomToolsAdapter(tools, new ToolsListener(this));
        toolsRecycler.setAdapter(toolsAdapter);
    }

    /**
     * Starts with no data; refreshSugList fills the adapter each time buildSugList returns a
     * non-empty list.
     */
    private void initSugList() {
        sugRecycler = findViewById(R.id.recycler_sug);
        sugRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        sugAdapter = new AigcChatSugAdapter(getContext(), null);
        sugRecycler.setAdapter(sugAdapter);
        sugAdapter.setOnSugItemClickListener(this::onSugItemClick);
    }

    /**
     * Asks the current web view to show creation tips, only when chatState is
     * CHAT_STATE_CAN_NOT_INPUT.
     */
    private void showCreateTipsIfNeeded() {
        boolean isNormalMode = chatState == 1;
        if (isNormalMode) {
            AiCreationFragmentManager.postToCurrentWebView("showCreateTips", "");
        }
    }

    /**
     * Runnable that delays changing the send button visibility.
     */
    public class ChatStateVisibilityRunnable implements Runnable {
        private int visibility;

        public ChatStateVisibilityRunnable(int visibility) {
            this.visibility = visibility;
        }

        /**
         * Applies a send-button visibility change scheduled by scheduleSendVisibility and
         * refreshes the icon from chatState first.
         */
        @Override
        public void run() {
            updateSendButtonIcon();
            sendButton.setVisibility(visibility);
            // The input width depends on whether the send button takes space, so the input is
            // measured again after the change.
            TransitionManager.beginDelayedTransition(rightButtonsLayout);
            postInputLayoutSetup();
            // Reports a statistics event each time the send button becomes visible through this
            // path.
            if (sendButton.getVisibility() == View.VISIBLE) {
                BdStatisticsService.getInstance().sendEvent("10067",
                        "act_id", "10067",
                        "location", location,
                        "skillID", getCurrSkId()
                );
            }
        }
    }

    /**
     * The voice area's touch listener handles press, move and release for hold-to-talk.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initVoiceButton() {
        voiceButtonLayout = findViewById(R.id.voice_btn_layout);
        voiceLabel = findViewById(R.id.tv_voice);
        voiceButtonLayout.setOnTouchListener(new VoiceTouchListener(this));
    }

    /**
     * Voice check that fails while any upload is running; the toast is skipped on a quick double
     * tap so repeated taps show it once.
     */
    private boolean checkVoiceUploadAllowed() {
        UploadFileList uploadList = getAiCreationUploadFileHelper();
        if (uploadList != null && uploadList.hasUploading()) {
            if (!ClickUtils3.isQuickDoubleTap()) {
                AiCreationFragmentManager.showToastRes(getContext(), R.string.voice_file_uploading_tips);
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Uses the short 100ms delay.
     */
    public void showKeyboard() {
        showKeyboard(false);
    }

    /**
     * true picks a 300ms delay, false 100ms, before the simulated tap.
     */
    public void showKeyboard(boolean delayed) {
        showKeyboard(delayed ? 300L : 100L);
    }

    /**
     * Does nothing before initInputView has set the edit text.
     */
    public void showKeyboard(long delayMs) {
        if (inputEditText != null) {
            inputEditText.postDelayed(this::simulateInputTap, delayMs);
        }
    }

    /**
     * Runs the task right away when the keyboard is already up, otherwise after 100ms, which is
     * when the keyboard request below fires.
     */
    public void showKeyboard(@NonNull Runnable task) {
        inputEditView.postDelayed(task, keyboardShown ? 0L : 100L);
        if (!keyboardShown) {
            showKeyboard();
        }
    }

    public SkillItemEntity getVoiceSkill() {
        return voiceSkill;
    }

    /**
     * Merges the given bits into chatMode; a half that is zero or equal to the current one is
     * kept, and only a half that really changed triggers its panel update.
     */
    public void changeChatMode(int mode) {
        // The low nibble holds the input mode, the next one the tool mode; a zero part keeps the current value
        int inputModeInt = mode & CHAT_MODE_INPUT_MASK;
        boolean inputChanged = false;
        if (inputModeInt != 0 && inputModeInt != (chatMode & CHAT_MODE_INPUT_MASK)) {
            inputChanged = true;
        } else {
            inputModeInt = chatMode & CHAT_MODE_INPUT_MASK;
        }
        int toolModeInt = mode & CHAT_MODE_TOOL_MASK;
        boolean toolChanged = false;
        if (toolModeInt != 0 && toolModeInt != (chatMode & CHAT_MODE_TOOL_MASK)) {
            toolChanged = true;
        } else {
            toolModeInt = chatMode & CHAT_MODE_TOOL_MASK;
        }
        // Example: chatMode 36 (TOOL_NONE | KEYBOARD) and mode 64 give input half 4 kept and tool
        // half 64 changed, so chatMode becomes 68 and only updateAddButton runs.
        int combinedMode = toolModeInt | inputModeInt;
        if (combinedMode == chatMode) {
            return;
        }
        chatMode = combinedMode;
        if (inputChanged) {
            applyInputMode();
        }
        if (toolChanged) {
            updateAddButton();
        }
        // Leaving tools mode drops any restriction made by enableTools; this runs only when
        // chatMode really changed.
        if (!isToolChatMode()) {
            enableAllTools();
        }
    }

    /**
     * Restores full opacity on the text color, undoing fadeInputTextColor while keeping the RGB
     * parts.
     */
    public void resetInputColor() {
        if (inputEditText != null) {
            int color = inputEditText.getCurrentTextColor();
            if (Color.alpha(color) != 255) {
                color = Color.argb(255, Color.red(color), Color.green(color), Color.blue(color));
                inputEditText.setTextColor(color);
            }
        }
    }

    /**
     * Sets the text color alpha to 128, about half opacity, to mark the leftover label text after
     * a send as a placeholder.
     */
    private void fadeInputTextColor() {
        if (inputEditText != null) {
            int color = inputEditText.getCurrentTextColor();
            if (Color.alpha(color) != 128) {
                color = Color.argb(128, Color.red(color), Color.green(color), Color.blue(color));
                inputEditText.setTextColor(color);
            }
        }
    }

    /**
     * Closes the tool panel and tells the listener the picture picker is gone.
     */
    public void hideSelectPictureView() {
        changeChatMode(CHAT_MODE_TOOL_NONE);
        AigcChatListener listener = aigcChatListener;
        if (listener != null) {
            listener.onSelectPictureViewShow(false);
        }
    }

    /**
     * The height listener is added on every attach and removed on detach, keeping the pair
     * balanced.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        registerLayoutChangeListener();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeKeyboardListener();
        // The pending tips task is dropped so it does not run on a detached view.
        if (toolsTipsRunnable != null) {
            removeCallbacks(toolsTipsRunnable);
        }
    }

    /**
     * Reads the suggestion switch again, since the preference may have changed while the fragment
     * was away.
     */
    public void onFragmentResume() {
        getUserSugSwitch();
    }

    public void onFragmentVisible() {
        getUserSugSwitch();
    }

    /**
     * Resets the input after a message was sent: a skill label in text mode is kept as a dimmed
     * placeholder, otherwise the text is cleared.
     */
    public void onSendFinish() {
        if (!isInputVoiceMode() && labelSkill != null && inputEditView != null) {
            if (inputEditView.getEtTips() != null) {
                inputEditView.getEtTips().setVisibility(View.VISIBLE);
            }
            if (!keyboardShown) {
                // Text is dimmed only when the keyboard is down, so an active editor keeps normal
                // text.
                fadeInputTextColor();
            }
            // Marks the kept label as a placeholder until the user edits it; see onInputCommit.
            labelPending = true;
            inputEditView.setLabel(labelSkill.getSkillName(), true);
        } else {
            setInputEditTextContent("");
        }
        // The current files are handed to the upload helper's pending list before the activity's
        // uploads are cancelled.
        resetAfterSend();
        String identifier = AiCreationFragmentManager.getActivityIdentifier((Activity) getContext());
        UploadManager.getInstance().cancelUploads(identifier);
        hideSugList();
    }

    /**
     * Focuses the input and moves the cursor to the end of the given text; a null text does
     * nothing.
     */
    private void setInputCursor(CharSequence txt) {
        if (txt != null) {
            inputEditText.requestFocus();
            inputEditText.setSelection(txt.length());
        }
    }

    // Tapping the input programmatically focuses it and brings up the soft keyboard
    private void simulateInputTap() {
        inputEditText.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                MotionEvent.ACTION_DOWN, 0.0F, 0.0F, 0));
        inputEditText.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                MotionEvent.ACTION_UP, 0.0F, 0.0F, 0));
        // A synthetic down and up at the view's origin makes the edit text handle a real tap,
        // which focuses it and brings up the keyboard; the cursor is then moved to the end.
        inputEditText.setSelection(inputEditText.getText().length());
    }

    public void setInputEditTextHint(String hintValue) {
        inputEditText.setHint(hintValue);
    }

    /**
     * Merges skill suggestions into sugMap, turns the shared sync flag on when any suggestion
     * place is enabled and reports the switch state; a null argument still replaces sugData.
     */
    public void setSugData(SugListEntity.DataBean dataBean) {
        if (dataBean != null) {
            if (dataBean.skillList != null) {
                if (sugMap == null) {
                    sugMap = new HashMap<>();
                }
                for (SkillItemEntity skillBean : dataBean.skillList) {
                    sugMap.put(skillBean.id, skillBean.suggest);
                }
            }
            if (dataBean.showSugConf != null) {
                ReaderCache readerCache = ReaderCache.getInstance();
                SugListEntity.DataBean.ShowSugConfBean bean = dataBean.showSugConf;
                // For example, only upload suggestions enabled still sets enableSync true; all
                // three off sets it false.
                readerCache.enableSync = bean.isAtShowSug || bean.isSearchShowSug || bean.isUploadShowSug;
            }
            reportSugSwitch();
        }
        sugData = dataBean;
    }

    /**
     * Puts the cursor after the last character so typing continues at the end.
     */
    public void setInputEditTextContent(CharSequence charSequence) {
        inputEditText.setText(charSequence);
        Selection.setSelection(inputEditText.getText(), inputEditText.getText().length());
    }

    /**
     * The keyboard tap comes after 100ms; the cursor is moved to the end after 500ms, once the
     * keyboard tap is done.
     */
    public void setTextAndShowKeyboard(CharSequence charSequence) {
        inputEditText.setText(charSequence);
        inputEditText.postDelayed(() -> setInputCursor(charSequence), 500L);
        pendingTextShow = true;
        showKeyboard();
    }

    /**
     * Sizes the picture picker view and reports a statistics event each time it is called.
     */
    public void setVSelectPictureHeight(int i) {
        if (selectPictureView != null) {
            ViewGroup.LayoutParams layoutParams = selectPictureView.getLayoutParams();
            layoutParams.height = i;
            selectPictureView.setLayoutParams(layoutParams);
        }
        reportSelectPictureShown();
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Shows the uploading toast and returns true while a local file upload is marked as running.
     */
    public boolean checkIsUploading() {
        if (localFileUploading) {
            WenkuToast.show(getContext().getString(R.string.aigc_chat_limit_uploading));
            return true;
        }
        return false;
    }

    public void setAigcChatListener(AigcChatListener listener) {
        this.aigcChatListener = listener;
    }

    /**
     * True only when the input half of chatMode equals VOICE exactly.
     */
    public boolean isInputVoiceMode() {
        return (chatMode & CHAT_MODE_INPUT_MASK) == CHAT_MODE_VOICE;
    }

    /**
     * True only when the tool half of chatMode is TOOLS; the picture picker mode returns false.
     */
    public boolean isToolChatMode() {
        return (chatMode & CHAT_MODE_TOOL_MASK) == CHAT_MODE_TOOLS;
    }

    public int getChatMode() {
        return chatMode;
    }

    /**
     * Restyles the container only when the border state really changes.
     */
    private void setSugVisible(boolean visible) {
        if (sugBorderShown != visible) {
            sugBorderShown = visible;
            updateInputContainerStyle(inputPayload, visible);
        }
    }

    /**
     * Callbacks to the hosting screen; the default methods let an implementation handle only what
     * it needs.
     */
    public interface AigcChatListener {
        default void onVoiceTouchUp() {
        }

        default void onVoiceTouchMove(double x, double y) {
        }

        void onTextChanged(Editable editable);

        default void removeWebViewFocus() {
        }

        /**
         * Receives the text without the label, plus the upload files and the selected skill when
         * there are any; local tags are always null from this class.
         */
        void onSend(String inputText, List<AigcInputTagEntity> localTags, List<UploadFileEntity> uploadFiles, SkillItemEntity skillEntity);

        default void onVoiceTouchDown() {
        }

        default void onSelectPictureViewShow(boolean show) {
        }

        /**
         * Called on each suggestion refresh and hide, not only on changes.
         */
        void onSugVisibilityChange(boolean visible);

        /**
         * Returning false stops runSendClick before onSend, though the send statistics are still
         * reported.
         */
        default boolean checkBeforeSend(String text) {
            return true;
        }

        /**
         * Called when a tool in the grid is tapped.
         */
        void onToolClick(WkSulaAigc8220Bean.ChatToolItem tool);
    }

    /**
     * Removes the height listener added in registerLayoutChangeListener.
     */
    private void removeKeyboardListener() {
        if (topContainer != null && layoutChangeListener != null) {
            topContainer.removeOnLayoutChangeListener(layoutChangeListener);
        }
    }

    /**
     * Also stops the edit text reacting to clicks while an upload runs.
     */
    public void setCurrentLoaclFileIsUploading(boolean uploading) {
        localFileUploading = uploading;
        inputEditText.setClickable(!uploading);
    }

    /**
     * In doc-edit chat the send button stays visible, the add button is hidden and the send alpha
     * follows updateSendButtonState.
     */
    public void setFromDocEditChatDialog(boolean fromDocEditChat) {
        this.fromDocEditChatFlag = fromDocEditChat;
        if (fromDocEditChat) {
            sendButton.setVisibility(VISIBLE);
            addButton.setVisibility(GONE);
            updateSendButtonState();
        }
    }

    /**
     * Only the send icon follows the new state right away; the click checks read chatState when
     * they run.
     */
    public void updateChatState(int state, String stateText) {
        this.chatState = state;
        this.chatStateText = stateText;
        updateSendButtonIcon();
    }

    /**
     * Opens the skill list only when the @ button is at full opacity; while it is dimmed a toast
     * appears instead.
     */
    public void showSkillListDialog() {
        if (atButton.getAlpha() == 1.0f) {
            openSkillList(true);
        } else {
            AiCreationFragmentManager.showToast(getContext(), "目前只能唤起一个技能哦~");
        }
    }

    /**
     * Restricts the tools first and then opens the panel, so changeChatMode does not re-enable
     * every tool afterwards.
     */
    public void showBottomTools(String... enabledIds) {
        enableTools(enabledIds);
        changeChatMode(CHAT_MODE_TOOLS);
    }

    /**
     * Opens the picture picker only after the keyboard is down, so the two do not overlap.
     */
    public void showSelectPictureView() {
        hideKeyboardIfNeeded(this::openSelectPicture);
    }

    public void hideKeyboard() {
        KeyBoardUtils.hide(getContext(), inputEditText);
    }

    /**
     * Chooses suggestions for the given text: with a skill label it uses that skill's list, with
     * uploaded files the upload lists, otherwise the general list; null means show nothing.
     */
    private List<SugItemEntity> buildSugList(String s) {
        if (sugData == null) {
            return null;
        }
        boolean isAtShowSug = false;
        boolean isSearchShowSug = false;
        boolean isUploadShowSug = false;
        int n = 0;
        if (sugData.showSugConf != null) {
            isAtShowSug = sugData.showSugConf.isAtShowSug;
            isSearchShowSug = sugData.showSugConf.isSearchShowSug;
            isUploadShowSug = sugData.showSugConf.isUploadShowSug;
            n = sugData.showSugConf.showSugCount;
        }
        // An empty label means no skill is attached, so the choice depends on uploaded files.
        if (TextUtils.isEmpty(inputEditView.getLabel())) {
            if (uploadFileFlag() == 1) {
                if (!isUploadShowSug || !sugSwitchOn) {
                    return null;
                }
                // Images only use the image lists and sugType 3; any other file type switches to
                // documents and sugType 2.
                if (filesAllSupported) {
                    sugType = 3;
                } else {
                    sugType = 2;
                }
                if (sugMap != null) {
                    // With empty text the default upload suggestions are shown, capped at
                    // showSugCount; typed text filters the per-skill list instead.
                    List<SugItemEntity> list = filesAllSupported ? sugMap.get(SKILL_ID_AI_PICTURE) : sugMap.get(SKILL_ID_DOC_SUMMARIZE);
                    return TextUtils.isEmpty(s) ? limitSugs(filesAllSupported ? sugData.uploadImageSuggest : sugData.uploadSuggest, n) : filterSugsByPrefix(list, s, n);
                }
            } else {
                if (!isSearchShowSug || !sugSwitchOn) {
                    return null;
                }
                sugType = 1;
                // Without uploads or a label, nothing is suggested until text is typed.
                return TextUtils.isEmpty(s) ? null : filterSugsByPrefix(sugData.suggest, s, n);
            }
        } else {
            if (!isAtShowSug || !sugSwitchOn) {
                return null;
            }
            sugType = 0;
            if (labelSkill == null) {
                return null;
            }
            // Empty text shows only entries flagged for default display, for example at most three
            // of them when showSugCount is 3.
            List<SugItemEntity> list = sugMap != null ? sugMap.get(labelSkill.id) : null;
            return TextUtils.isEmpty(s) ? takeDefaultSugs(list, n) : filterSugsByPrefix(list, s, n);
        }
        // Reached only with uploaded files but no sugMap.
        return null;
    }

    /**
     * Keeps up to max entries flagged defaultShow in their original order and clears their
     * highlight; max 0 gives an empty list.
     */
    private List<SugItemEntity> takeDefaultSugs(List<SugItemEntity> list, int max) {
        if (list == null) {
            return null;
        }
        List<SugItemEntity> result = new ArrayList<>();
        int count = 0;
        for (SugItemEntity entity : list) {
            if (!entity.defaultShow) {
                continue;
            }
            if (count >= max) {
                break;
            }
            entity.highlightIndexStart = 0;
            entity.highlightIndexEnd = 0;
            result.add(entity);
            count++;
        }
        return result;
    }

    /**
     * Returns the list itself when short enough, otherwise a view of its first max entries that
     * still shares the original list.
     */
    private List<SugItemEntity> limitSugs(List<SugItemEntity> list, int max) {
        if (list == null) {
            return null;
        }
        if (list.size() <= max) {
            return list;
        }
        return list.subList(0, max);
    }

    /**
     * Keeps entries starting with the prefix, skips repeated content and stops after max,
     * highlighting the prefix on each entry object it returns.
     */
    private List<SugItemEntity> filterSugsByPrefix(List<SugItemEntity> list, String prefix, int max) {
        if (list == null) {
            return null;
        }
        List<SugItemEntity> result = new ArrayList<>();
        List<String> seenContents = new ArrayList<>();
        int count = 0;
        for (SugItemEntity entity : list) {
            // For example, with prefix "a" and contents "ab", "ab", "ac", the second "ab" is
            // skipped as already seen.
            if (!entity.content.startsWith(prefix) || seenContents.contains(entity.content)) {
                continue;
            }
            // The limit is checked only after the prefix and duplicate tests, so non-matching
            // entries never use up the count.
            if (count >= max) {
                break;
            }
            entity.highlightIndexStart = 0;
            // The highlight covers the typed prefix, for example characters 0 to 2 for "ab".
            entity.highlightIndexEnd = prefix == null ? 0 : prefix.length();
            // Suggestions bound to a skill go first
            if (entity.relatedSkillId.intValue() != 0) {
                // Skill-bound entries are inserted at the front, so among them the later match
                // comes first: "ab" then skill-bound "ac" gives "ac", "ab".
                result.add(0, entity);
            } else {
                result.add(entity);
            }
            seenContents.add(entity.content);
            count++;
        }
        return result;
    }

    /**
     * Runs once from initViews; when the view is not visible or not in an AI creation context,
     * keyboard, upload and validator setup never happens for this instance.
     */
    private void onVisibleRefresh() {
        if (getVisibility() == View.VISIBLE && AiCreationFragmentManager.isAiCreationContext(getContext())) {
            initKeyboardListeners();
            registerUploadListener();
            registerValidators();
            updateAiGenTipsVisibility();
        }
    }

    /**
     * Called when the upload count changes; recomputes whether every file is an image before
     * rebuilding suggestions, since buildSugList reads that flag.
     */
    private void refreshUploadState() {
        filesAllSupported = allFilesSupported();
        refreshSugList();
    }

    private void reportSugSwitch() {
        // Type is 0 when suggestion sync is off, otherwise 1 for the user switch on and 2 for off.
        int type = ReaderCache.getInstance().enableSync ? (sugSwitchOn ? 1 : 2) : 0;
        BdStatisticsService.getInstance().sendEvent("10049", "act_id", "10049", "type", type);
    }

    /**
     * clickType is 1 for a plain suggestion, 2 for an upload suggestion and 3 for a skill-bound
     * one, as passed by onSugItemClick.
     */
    private void reportSugClick(SugItemEntity item, int clickType) {
        BdStatisticsService.getInstance().sendEvent("10048",
                "act_id", "10048",
                "type", sugType,
                "sugtype", clickType,
                "sugcontents", item.content
        );
    }

    /**
     * Shows or hides the tool area below the input; mode bit 0x02 selects the tools grid and bit
     * 0x04 the picture picker, independent of chatMode's bits.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void setBottomContainerVisible(boolean visible, int mode) {
        if (bottomContainer == null) {
            return;
        }
        if (visible) {
            bottomContainer.setVisibility(View.VISIBLE);
            // Showing the grid also reports a statistics event each time.
            if ((mode & 0x02) == 0x02) {
                toolsRecycler.setVisibility(VISIBLE);
                BdStatisticsService.getInstance().sendEvent("10072", "act_id", "10072",
                        "location", location, "skillID", getCurrSkId());
            } else {
                toolsRecycler.setVisibility(View.GONE);
            }
            // When the picture picker is not selected the listener is told it is hidden, even if
            // it was not showing.
            if ((mode & 0x04) == 0x04) {
                selectPictureView.setVisibility(VISIBLE);
            } else {
                selectPictureView.setVisibility(View.GONE);
                AigcChatListener listener = this.aigcChatListener;
                if (listener != null) {
                    listener.onSelectPictureViewShow(false);
                }
            }
        } else {
            // Hiding clears both child panels but leaves bottomContainer's own visibility
            // unchanged.
            toolsRecycler.setVisibility(View.GONE);
            selectPictureView.setVisibility(View.GONE);
        }

        // The fragment manager is asked to refresh its visibility state after every change to this
        // area.
        AiCreationFragmentManager.getInstance().refreshVisibility();
    }

    /**
     * Shows the uploaded-files row only with bit 0x02 and files present; with bit 0x02 and no
     * files, visibility stays as it was.
     */
    private void setDocsContainerVisible(boolean visible, int mode) {
        if (visible) {
            if ((mode & 0x02) == 0x02) {
                UploadFileList helper = getAiCreationUploadFileHelper();
                if (helper != null && helper.hasFiles()) {
                    docsContainer.setVisibility(View.VISIBLE);
                }
            } else {
                docsContainer.setVisibility(View.GONE);
            }
        } else {
            docsContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true when sending is enabled or the view is in doc-edit chat, after setting the send
     * button alpha; otherwise changes nothing.
     */
    private boolean updateSendButtonState() {
        if (chatSendEnabled || fromDocEditChatFlag) {
            // Compares the whole chatMode, so 0.6 alpha applies only when no tool bit is set
            // alongside VOICE.
            if (chatMode == CHAT_MODE_VOICE) {
                sendButton.setAlpha(0.6f);
            } else {
                sendButton.setAlpha(1.0f);
            }
            return true;
        }
        return false;
    }

    /**
     * Only risk control shows the disabled icon; every other state, INIT included, shows the
     * normal one.
     */
    private void updateSendButtonIcon() {
        boolean enabled = chatState != CHAT_STATE_RISK_CONTROL;
        sendButton.setImageResource(enabled ? R.drawable.ic_ai_chat_send : R.drawable.ic_ai_chat_send_disable);
    }

    /**
     * Shows the plain hold-to-talk label when no voice skill has a name, otherwise a label with
     * the skill name, shortened to fit on one line.
     */
    private void updateVoiceHint() {
        if (voiceSkill == null || TextUtils.isEmpty(voiceSkill.getSkillName())) {
            voiceLabel.setText("按住 说话");
            return;
        }
        // Before the voice area is measured its width is 0, so the text is laid out again on the
        // next frame.
        int maxWidth = voiceButtonLayout.getMeasuredWidth();
        if (maxWidth == 0) {
            voiceButtonLayout.post(this::relayoutVoiceHint);
            return;
        }
        TextLayoutUtils.setEllipsizedText(voiceLabel, "按住与 " + voiceSkill.getSkillName(), maxWidth, 1, " 说话", 0, true);
    }

    /**
     * Delayed version of the voice label layout; if the area is still unmeasured it uses the
     * screen width divided by 2.5, for example 432px on a 1080px screen.
     */
    private void relayoutVoiceHint() {
        if (voiceSkill != null && !TextUtils.isEmpty(voiceSkill.getSkillName())) {
            int measuredWidth = voiceButtonLayout.getMeasuredWidth();
            int maxWidth = measuredWidth == 0 ? (int) (ScreenUtils.getScreenWidth() / 2.5F) : measuredWidth;
            TextLayoutUtils.setEllipsizedText(voiceLabel, "按住与 " + voiceSkill.getSkillName(), maxWidth, 1, " 说话", 0, true);
        }
    }

    /**
     * True only when the upload helper exists, holds no files and the input is empty; the send
     * check treats true as a blank message.
     */
    private boolean canSendInput() {
        UploadFileList fileList = getAiCreationUploadFileHelper();
        return fileList != null && !fileList.hasFiles() && isInputEmpty();
    }

    /**
     * A dimmed input view, with view alpha below 1, also counts as empty, as does text that is
     * only whitespace.
     */
    private boolean isInputEmpty() {
        Editable text = inputEditText.getText();
        if (text == null || TextUtils.isEmpty(text.toString().trim()) || inputEditText.getAlpha() != 1.0f) {
            return true;
        }
        return false;
    }

    /**
     * 1 when at least one upload file is set, otherwise 0.
     */
    private int uploadFileFlag() {
        if (uploadFiles != null && uploadFiles.size() > 0) {
            return 1;
        }
        return 0;
    }

    /**
     * Measures on the next frame so the edit text has its new width; skipped before the edit text
     * exists.
     */
    private void postInputLayoutSetup() {
        if (inputEditText != null) {
            inputEditText.post(this::updateInputWidthOnMeasure);
        }
    }

    /**
     * Moves the just-sent files to the upload helper's pending list when the helper exists.
     */
    private void resetAfterSend() {
        if (uploadFiles != null && !uploadFiles.isEmpty()) {
            UploadFileList helper = getAiCreationUploadFileHelper();
            if (helper != null) {
                helper.addPending(uploadFiles);
            }
        }
    }

    /**
     * Sets every tool back to enabled and redraws the grid; no tools means nothing to do.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void enableAllTools() {
        List<WkSulaAigc8220Bean.ChatToolItem> tools = toolsAdapter.getTools();
        if (tools == null || tools.isEmpty()) {
            return;
        }
        Iterator<WkSulaAigc8220Bean.ChatToolItem> it = tools.iterator();
        while (it.hasNext()) {
            WkSulaAigc8220Bean.ChatToolItem item = it.next();
            item.enabled = true;
        }
        toolsAdapter.notifyDataSetChanged();
    }

    /**
     * Runs every check registered for the action; with no registry everything is allowed.
     */
    private boolean checkActionAllowed(@NonNull String action) {
        UploadCallbackRegistry aigcValidatorController = getAiCreationValidatorController();
        if (aigcValidatorController != null) {
            return aigcValidatorController.allConditionsMet(action);
        }
        return true;
    }

    /**
     * Skill types in the configured white list, or in {2, 3} when none is configured, may do
     * anything; other types may do any action except send and voice.
     */
    private boolean isSkillActionPermitted(String action) {
        List<Integer> skillTypes = WKConfig.getInstance().skillTypeWhiteList;
        if ((skillTypes == null ? Arrays.asList(2, 3) : skillTypes).contains(getCurrSkType())) {
            return true;
        }
        // For example, type 1 with "add" returns true, with "send" false.
        return !"send".equals(action) && !"voice".equals(action);
    }

    /**
     * True while a long article is loading, except where location is "history".
     */
    private boolean isArticleLoading() {
        return chatState == 1 && "longArticleLoading".equals(chatStateText) && !"history".equals(location);
    }

    /**
     * Send check: fails with the blank toast when there is no text and no file.
     */
    private boolean checkBlankLimit() {
        boolean blankLimited = canSendInput();
        if (blankLimited) {
            AiCreationFragmentManager.showToastRes(getContext(), R.string.aigc_chat_limit_blank);
            return false;
        }
        return true;
    }

    /**
     * Send check: any state other than CAN_INPUT fails, showing creation tips during long article
     * loading and the outputting toast otherwise.
     */
    private boolean checkOutputState() {
        if (chatState != CHAT_STATE_CAN_INPUT) {
            if (isArticleLoading()) {
                showCreateTipsIfNeeded();
            } else {
                AiCreationFragmentManager.showToastRes(getContext(), R.string.aigc_chat_limit_outputing);
            }
            return false;
        }
        return true;
    }

    /**
     * Voice version of checkOutputState; the message is skipped on a quick double tap so held or
     * repeated presses do not stack toasts.
     */
    private boolean checkOutputStateAllowed() {
        if (chatState != CHAT_STATE_CAN_INPUT) {
            if (!ClickUtils3.isQuickDoubleTap()) {
                boolean articleLoading = isArticleLoading();
                if (articleLoading) {
                    showCreateTipsIfNeeded();
                } else {
                    AiCreationFragmentManager.showToast(getContext(), getContext().getString(R.string.aigc_chat_limit_outputing));
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Send check that fails with the risk toast in risk control.
     */
    private boolean checkRiskControlForSend() {
        if (chatState == CHAT_STATE_RISK_CONTROL) {
            AiCreationFragmentManager.showToastRes(getContext(), R.string.aigc_chat_risk_control_tips);
            return false;
        }
        return true;
    }

    /**
     * Voice version of the risk check, silent on a quick double tap.
     */
    private boolean checkRiskControlState() {
        if (chatState == CHAT_STATE_RISK_CONTROL) {
            if (!ClickUtils3.isQuickDoubleTap()) {
                AiCreationFragmentManager.showToast(getContext(), getContext().getString(R.string.aigc_chat_risk_control_tips));
            }
            return false;
        }
        return true;
    }

    /**
     * Picks single-line or multi-line layout for the input by measuring its content and rebuilds
     * the constraints only when that choice changes.
     */
    private void adjustInputLayout() {
        int contentWidth = 0;
        // While the tips text is visible, its width decides the layout instead of the typed text.
        if (inputEditView != null && inputEditView.getEtTips() != null
                && inputEditView.getEtTips().getVisibility() == View.VISIBLE) {
            CharSequence tipsText = inputEditView.getEtTips().getText();
            contentWidth = (int) inputEditView.getEtTips().getPaint().measureText(tipsText.toString());
        } else {
            contentWidth = (int) inputEditText.getPaint().measureText(inputEditText.getText().toString());
        }
        int lineCount = inputEditText.getLineCount();
        // From six lines on, the top shadow marks that content scrolls above the view.
        if (lineCount >= 6) {
            inputTopShadow.setVisibility(VISIBLE);
        } else {
            inputTopShadow.setVisibility(GONE);
        }
        // For example, 800px of text against a 780px container, or any second line, counts as
        // multi-line.
        boolean multiLine = contentWidth > getCurrInputContainerWidth() || lineCount > 1;
        // multiLineState is updated before the constraints are applied, so if they fail it will
        // not retry until the state flips again.
        if (multiLineState != multiLine) {
            multiLineState = multiLine;
            ConstraintSet constraintSet = null;
            int iv_aigc_chat_input_voice = R.id.iv_aigc_chat_input_voice;
            int cl_right_btns = R.id.cl_right_btns;
            int rl_top_flow = R.id.rl_top_flow;
            int cl_docs_container = R.id.cl_docs_container;
            int top_container = R.id.top_container;
            int cons_input = R.id.cons_input;
            try {
                ConstraintLayout top_container_tmp = this.findViewById(top_container);
                constraintSet = new ConstraintSet();
                constraintSet.clone(top_container_tmp);
                // Clearing the input's constraints also clears its visibility, so it is saved and
                // put back.
                int visibility = constraintSet.getVisibility(cons_input);
                constraintSet.clear(cons_input);
                constraintSet.setVisibility(cons_input, visibility);
                // A width of 0 lets the start and end connections set the width.
                constraintSet.constrainWidth(cons_input, 0);
                constraintSet.constrainHeight(cons_input, ConstraintSet.WRAP_CONTENT);
                int dp_2 = DensityUtils2.dpToPxGlobal(2.0F);
                int dp_8 = DensityUtils2.dpToPxGlobal(8.0F);
                // Multi-line spans the whole container above the voice button; single-line sits
                // between the voice button and the right buttons, above the files row.
                if (multiLine) {
                    inputEditText.setPadding(0, dp_8, 0, 0);
                    constraintSet.connect(cons_input, ConstraintSet.START, top_container, ConstraintSet.START);
                    constraintSet.connect(cons_input, ConstraintSet.TOP, rl_top_flow, ConstraintSet.BOTTOM);
                    constraintSet.connect(cons_input, ConstraintSet.END, top_container, ConstraintSet.END);
                    constraintSet.connect(cons_input, ConstraintSet.BOTTOM, iv_aigc_chat_input_voice, ConstraintSet.TOP);
                } else {
                    // Single-line drops the 8dp top padding that multi-line adds.
                    inputEditText.setPadding(0, 0, 0, 0);
                    constraintSet.connect(cons_input, ConstraintSet.START, iv_aigc_chat_input_voice, ConstraintSet.END, dp_2);
                    constraintSet.connect(cons_input, ConstraintSet.TOP, rl_top_flow, ConstraintSet.BOTTOM);
                    constraintSet.connect(cons_input, ConstraintSet.END, cl_right_btns, ConstraintSet.START);
                    constraintSet.connect(cons_input, ConstraintSet.BOTTOM, cl_docs_container, ConstraintSet.TOP);
                }
                constraintSet.applyTo(top_container_tmp);
                // The fake input view covers the input only in multi-line layout, where its click
                // returns to keyboard mode.
                if (multiLine) {
                    fakeInputView.setVisibility(VISIBLE);
                } else {
                    fakeInputView.setVisibility(GONE);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * The AI-generation tips and their background show only while the keyboard is down.
     */
    private void updateAiGenTipsVisibility() {
        if (keyboardShown) {
            aiGenTipsView.setVisibility(GONE);
            aiGenTipsBackground.setVisibility(GONE);
        } else {
            aiGenTipsView.setVisibility(VISIBLE);
            aiGenTipsBackground.setVisibility(VISIBLE);
        }
    }

    /**
     * Applies the input half of chatMode: normal and voice wait for the keyboard to close,
     * keyboard mode opens it, and each then refreshes its views.
     */
    private void applyInputMode() {
        int inputMode = chatMode & CHAT_MODE_INPUT_MASK;
        if (inputMode == CHAT_MODE_NORMAL) {
            hideKeyboardIfNeeded(this::onNormalModeApplied);
        } else if (inputMode == CHAT_MODE_VOICE) {
            hideKeyboardIfNeeded(this::onVoiceModeApplied);
            // Voice mode refreshes the @ button alpha right away, before the keyboard finishes
            // closing.
            updateSendAlpha();
        } else if (inputMode == CHAT_MODE_KEYBOARD) {
            showKeyboard(this::onKeyboardModeApplied);
        }
        // The host drops web view focus for every input mode change.
        AigcChatListener listener = aigcChatListener;
        if (listener != null) {
            listener.removeWebViewFocus();
        }
    }

    /**
     * Runs after the keyboard has closed for normal mode.
     */
    private void onNormalModeApplied() {
        refreshVoiceButton();
        setDocsContainerVisible(true, 2);
        updateSendAlpha();
    }

    private void onVoiceModeApplied() {
        refreshVoiceButton();
        setDocsContainerVisible(true, 2);
    }

    /**
     * Runs once the keyboard is requested; restores the text color, shows files and rebuilds
     * suggestions.
     */
    private void onKeyboardModeApplied() {
        resetInputColor();
        refreshVoiceButton();
        setDocsContainerVisible(true, 2);
        updateSendAlpha();
        refreshSugList();
    }

    /**
     * Applies the tool half of chatMode: none hides the panel, tools and picture picker first
     * close the keyboard, and the add button shows cancel only in tools mode.
     */
    private void updateAddButton() {
        int toolsMode = chatMode & CHAT_MODE_TOOL_MASK;
        if (toolsMode == CHAT_MODE_TOOL_NONE) {
            // Hiding does not wait for the keyboard.
            setBottomContainerVisible(false, 1);
        } else if (toolsMode == CHAT_MODE_TOOLS) {
            hideKeyboardIfNeeded(this::showToolsPanel);
        } else if (toolsMode == CHAT_MODE_SELECT_PICTURE) {
            hideKeyboardIfNeeded(this::showSelectPicturePanel);
        }
        if (aigcChatListener != null) {
            aigcChatListener.removeWebViewFocus();
        }
        if (isToolChatMode()) {
            addButton.setImageResource(R.drawable.ic_ai_chat_cancel);
        } else {
            addButton.setImageResource(R.drawable.ic_ai_chat_add);
        }
    }

    private void showToolsPanel() {
        setBottomContainerVisible(true, 2);
    }

    private void showSelectPicturePanel() {
        setBottomContainerVisible(true, 4);
    }

    /**
     * Records the first measured width as the full width and any later narrower width as the width
     * beside the send button, then adjusts the layout unless in voice mode.
     */
    private void updateInputWidthOnMeasure() {
        int newWidth = inputEditText.getMeasuredWidth();
        if (fullInputWidth == 0) {
            fullInputWidth = newWidth;
        }
        // For example, 900px measured first and 780px later make fullInputWidth 900 and inputWidth
        // 780.
        if (newWidth < fullInputWidth) {
            inputWidth = newWidth;
        }
        if (!isInputVoiceMode()) {
            adjustInputLayout();
        }
    }

    /**
     * Send shows when there is text or a file outside voice mode; a change is posted 5ms later and
     * replaces a request that has not yet run.
     */
    private void scheduleSendVisibility() {
        int btnVisiblity;
        if (!canSendInput() && (chatMode & CHAT_MODE_INPUT_MASK) != CHAT_MODE_VOICE) {
            btnVisiblity = View.VISIBLE;
        } else {
            btnVisiblity = View.GONE;
        }
        // Nothing is scheduled when the button already has the wanted visibility.
        if (btnVisiblity != sendButton.getVisibility()) {
            sendButton.removeCallbacks(chatStateRunnable);
            chatStateRunnable = new ChatStateVisibilityRunnable(btnVisiblity);
            sendButton.postDelayed(chatStateRunnable, 5L);
        }
    }

    /**
     * Swaps the voice area and the input field according to the input mode and picks matching
     * icons for the style, then schedules the send button.
     */
    private void refreshVoiceButton() {
        if (isInputVoiceMode()) {
            voiceButton.setImageResource(translucentStyle ? R.drawable.ic_ai_chat_keyboard_white : R.drawable.ic_ai_chat_keyboard);
            voiceButtonLayout.setVisibility(View.VISIBLE);
            inputEditView.setVisibility(View.GONE);
            // Entering voice mode takes the current label skill as the voice skill.
            voiceSkill = labelSkill;
            updateVoiceHint();
        } else {
            voiceButton.setImageResource(translucentStyle ? R.drawable.ic_ai_chat_voice_white : R.drawable.ic_ai_chat_voice);
            voiceButtonLayout.setVisibility(View.GONE);
            inputEditView.setVisibility(View.VISIBLE);
        }
        scheduleSendVisibility();
    }

    /**
     * In translucent style the top gradient shows while the keyboard is down and the bottom one
     * while it is up; other styles leave both as they are.
     */
    private void updateInputGradient() {
        if (translucentStyle) {
            if (inputGradientTop != null && inputGradientBottom != null) {
                if (keyboardShown) {
                    inputGradientTop.setVisibility(View.GONE);
                    inputGradientBottom.setVisibility(View.VISIBLE);
                } else {
                    inputGradientTop.setVisibility(View.VISIBLE);
                    inputGradientBottom.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Assumes the context is an Activity; the listener keeps keyboardShown and the related views
     * in step.
     */
    private void initKeyboardListeners() {
        new SoftKeyBoardListener((Activity) getContext()).setChangeListener(new SoftKeyboardListener(this));
    }

    /**
     * Upload events are listened for per activity identifier, the same one onSendFinish uses to
     * cancel uploads.
     */
    private void registerUploadListener() {
        String activityId = AiCreationFragmentManager.getActivityIdentifier((Activity) getContext());
        UploadManager.getInstance().addListener(activityId, new UploadStatusListener(this));
    }

    /**
     * Dims the @ button when a label skill is set in text mode and the text differs from the
     * label; a dimmed button makes showSkillListDialog refuse to open.
     */
    private void updateSendAlpha() {
        if (atButton == null) {
            return;
        }
        if (!isInputVoiceMode() && labelSkill != null) {
            if (inputEditText != null && inputEditView != null
                    && !inputEditText.getText().toString().equals(inputEditView.getLabel())) {
                atButton.setAlpha(0.214f);
                return;
            }
        }
        atButton.setAlpha(1.0f);
    }

    /**
     * Send check that fails while files are still uploading.
     */
    private boolean checkFileUploadBusy(UploadFileList uploadFileList) {
        if (uploadFileList.hasFiles() && uploadFileList.hasUploading()) {
            AiCreationFragmentManager.showToastRes(getContext(), R.string.aigc_chat_file_uploading_tips);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Add check that fails once the upload list is full.
     */
    private boolean checkFileUploadExceed(UploadFileList uploadFileList) {
        if (uploadFileList.isFull()) {
            AiCreationFragmentManager.showToastRes(getContext(), R.string.aigc_chat_file_upload_exceed_tips);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Send check that fails when files exist but the helper reports no successful upload.
     */
    private boolean checkFileUploadFailed(UploadFileList uploadFileList) {
        if (uploadFileList.hasFiles() && !uploadFileList.hasUploaded()) {
            AiCreationFragmentManager.showToastRes(getContext(), R.string.aigc_chat_file_upload_failed_tips);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Registers the checks behind checkActionAllowed for the "voice", "send" and "add" actions;
     * with no registry none are added.
     */
    private void registerValidators() {
        UploadCallbackRegistry validator = getAiCreationValidatorController();
        if (validator == null) {
            return;
        }
        registerVoiceValidators(validator);
        registerSendValidators(validator);
        registerAddValidator(validator);
    }

    /**
     * Voice checks in registration order: risk control, output state, then running uploads.
     */
    private void registerVoiceValidators(@NonNull UploadCallbackRegistry validator) {
        validator.register("voice", this::checkRiskControlState);
        validator.register("voice", this::checkOutputStateAllowed);
        validator.register("voice", this::checkVoiceUploadAllowed);
    }

    /**
     * Send checks in registration order: risk control, busy uploads, failed uploads, blank input,
     * output state.
     */
    private void registerSendValidators(@NonNull UploadCallbackRegistry validator) {
        // Without an upload helper no send checks are added at all, so send is then always
        // allowed.
        UploadFileList helper = getAiCreationUploadFileHelper();
        if (helper == null) {
            return;
        }
        validator.register("send", this::checkRiskControlForSend);
        validator.register("send", () -> checkFileUploadBusy(helper));
        validator.register("send", () -> checkFileUploadFailed(helper));
        validator.register("send", this::checkBlankLimit);
        validator.register("send", this::checkOutputState);
    }

    private void registerAddValidator(@NonNull UploadCallbackRegistry validator) {
        UploadFileList helper = getAiCreationUploadFileHelper();
        if (helper == null) {
            return;
        }
        validator.register("add", () -> checkFileUploadExceed(helper));
    }

    /**
     * Changes to picture picker mode after the keyboard is down and tells the listener the picker
     * is visible.
     */
    private void openSelectPicture() {
        changeChatMode(CHAT_MODE_SELECT_PICTURE);
        AigcChatListener listener = aigcChatListener;
        if (listener != null) {
            listener.onSelectPictureViewShow(true);
        }
    }

    private void reportSelectPictureShown() {
        BdStatisticsService.getInstance().sendEvent("8724",
                "act_id", "8724"
        );
    }

    /**
     * Handles a tapped suggestion: a skill-bound one is sent right away, others fill the input,
     * upload ones first open tools when no file is attached.
     */
    private void onSugItemClick(SugItemEntity item) {
        String label = inputEditView.getLabel();
        // A nonzero related skill id marks a suggestion that sends directly with that skill.
        if (item.relatedSkillId.intValue() != 0) {
            if (!checkActionAllowed("send")) {
                return;
            }
            reportSugClick(item, 3);
            AigcChatListener listener = aigcChatListener;
            if (listener != null) {
                // The skill is built from the suggestion's related fields and passed with the text
                // straight to onSend.
                SkillItemEntity skill = new SkillItemEntity(String.valueOf(item.relatedSkillId), item.relatedSkillName, item.relatedSkillIcon, "auto");
                skill.virtualRole = item.relatedVirtualRole;
                skill.backgroundImageColor = item.relatedBackgroundImageColor;
                skill.backgroundImageURL = item.relatedBackgroundImageURL;
                String text = item.content;
                listener.onSend(text, null, null, skill);
                hideKeyboard();
            }
        } else if (item.uploadDoc || item.uploadImage) {
            // Upload suggestions open the tools panel with a toast when no file is attached yet,
            // then fill the input as usual.
            reportSugClick(item, 2);
            if (uploadFileFlag() == 0) {
                changeChatMode(CHAT_MODE_TOOLS);
                AiCreationFragmentManager.showToast(getContext(), "请上传文件");
            }
            if (TextUtils.isEmpty(item.skillName)) {
                if (TextUtils.isEmpty(label)) {
                    inputEditView.setInputText(null, null, item.content);
                } else {
                    inputEditView.setInputText(null, label, item.content);
                }
            } else {
                // A suggestion naming a skill becomes the new label skill and its name the label.
                labelSkill = new SkillItemEntity(String.valueOf(item.skillId), item.skillName, item.skillIcon);
                labelSkill.virtualRole = item.virtualRole;
                labelSkill.backgroundImageColor = item.backgroundImageColor;
                labelSkill.backgroundImageURL = item.backgroundImageURL;
                inputEditView.setInputText(null, item.skillName, item.content);
            }
            // Keeps the list hidden until the user edits again, so the filled text does not reopen
            // it.
            sugSuppressed = true;
        } else {
            reportSugClick(item, 1);
            if (TextUtils.isEmpty(item.skillName)) {
                if (TextUtils.isEmpty(label)) {
                    inputEditView.setInputText(null, null, item.content);
                } else {
                    inputEditView.setInputText(null, label, item.content);
                }
            } else {
                labelSkill = new SkillItemEntity(String.valueOf(item.skillId), item.skillName, item.skillIcon);
                labelSkill.virtualRole = item.virtualRole;
                labelSkill.backgroundImageColor = item.backgroundImageColor;
                labelSkill.backgroundImageURL = item.backgroundImageURL;
                inputEditView.setInputText(null, item.skillName, item.content);
            }
            sugSuppressed = true;
        }
        // Every click path ends with the list hidden.
        hideSugList();
    }

    /**
     * On touch down the tool panel closes, and a statistics event is reported when the keyboard is
     * down and this is not a second tap within 100ms.
     */
    private boolean handleVoiceTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            changeChatMode(CHAT_MODE_TOOL_NONE);
            if (!keyboardShown && !ClickUtils3.isQuickDoubleTapWithin(100L)) {
                BdStatisticsService.getInstance().sendEvent("10066",
                        "act_id", "10066",
                        "location", location,
                        "skillID", getCurrSkId()
                );
            }
        }
        // Returning false lets the edit text process the touch too.
        return false;
    }

    /**
     * Closes any tool panel and switches to keyboard mode in one mode change.
     */
    private void onFakeInputClick(View view) {
        changeChatMode(CHAT_MODE_TOOL_NONE | CHAT_MODE_KEYBOARD);
    }

    /**
     * Called by the tips edit text after each text change, with startAt true when the user typed
     * the skill trigger.
     */
    private void onInputCommit(String text, boolean startAt) {
        sugSuppressed = false;
        // Once the label is gone from the input, the label skill is dropped too.
        if (labelSkill != null &&
                TextUtils.isEmpty(inputEditView.getLabel())) {
            labelSkill = null;
        }

        // A typed trigger opens the skill list with fromAt false, so a picked skill is set as a
        // new label.
        if (startAt) {
            openSkillList(false);
        } else {
            updateSendAlpha();
        }

        // The first edit that changes the text from the placeholder label ends the placeholder
        // state and restores the text.
        if (labelPending && inputEditText != null) {
            if (labelSkill == null || !inputEditText.getText().toString().equals(inputEditView.getLabel())) {
                labelPending = false;
                resetInputColor();
                inputEditView.getEtTips().setVisibility(View.GONE);
            }
        }
        // Each commit re-evaluates suggestions; the edit has already cleared sugSuppressed above.
        refreshSugList();
    }

    /**
     * Shows suggestions for the text without the label, except in voice mode, after a suggestion
     * was chosen, or in translucent style.
     */
    private void refreshSugList() {
        if (!isInputVoiceMode() && !sugSuppressed && !translucentStyle) {
            List<SugItemEntity> list = buildSugList(inputEditView.getInputTextNoLabel());
            if (list != null && !list.isEmpty()) {
                if (sugAdapter != null) {
                    sugAdapter.setData(list);
                }
                // The exposure event is reported only when the list goes from hidden to visible.
                if (sugContainer.getVisibility() == View.GONE) {
                    BdStatisticsService.getInstance().sendEvent("10047", "act_id", "10047", "type", sugType);
                }
                AigcChatListener listener = aigcChatListener;
                if (listener != null) {
                    listener.onSugVisibilityChange(true);
                }
                sugContainer.setVisibility(View.VISIBLE);
                setSugVisible(true);
            } else {
                hideSugList();
            }
            return;
        }
        hideSugList();
    }

    /**
     * Hides the list, tells the listener and returns the container to the unbordered style.
     */
    private void hideSugList() {
        sugContainer.setVisibility(View.GONE);
        AigcChatListener listener = aigcChatListener;
        if (listener != null) {
            listener.onSugVisibilityChange(false);
        }
        setSugVisible(false);
    }

    /**
     * The width the content is compared against: the full width without the send button, the
     * narrower one with it.
     */
    private int getCurrInputContainerWidth() {
        return sendButton.getVisibility() == View.GONE ? fullInputWidth : inputWidth;
    }

    /**
     * Follows the input container's height changes through a listener that is removed on detach.
     */
    private void registerLayoutChangeListener() {
        if (topContainer != null) {
            layoutChangeListener = new HeightChangeListener(this);
            topContainer.addOnLayoutChangeListener(layoutChangeListener);
        }
    }

    /**
     * Chooses container background and shadow from payload, border and translucent style; the
     * bordered backgrounds ignore the translucent setting.
     */
    private void updateInputContainerStyle(boolean payload, boolean bordered) {
        if (payload) {
            topContainerShadow.setImageResource(translucentStyle
                    ? R.drawable.bg_ai_chat_shadow_payload_gray : R.drawable.bg_ai_chat_shadow_payload);
            if (bordered) {
                topContainer.setBackgroundResource(R.drawable.bg_aigc_chat_input_container_border_payload);
            } else {
                topContainer.setBackgroundResource(translucentStyle
                        ? R.drawable.bg_aigc_chat_input_container_payload_gray : R.drawable.bg_aigc_chat_input_container_payload);
            }
        } else {
            topContainerShadow.setImageResource(translucentStyle
                    ? R.drawable.bg_ai_chat_shadow_normal_gray : R.drawable.bg_ai_chat_shadow_normal);
            if (bordered) {
                topContainer.setBackgroundResource(R.drawable.bg_aigc_chat_input_container_border);
            } else {
                topContainer.setBackgroundResource(translucentStyle
                        ? R.drawable.bg_aigc_chat_input_container_gray : R.drawable.bg_aigc_chat_input_container);
            }
        }
    }

    /**
     * Voice mode goes back to keyboard mode with the tool panel closed; any other mode switches to
     * voice and hides suggestions, reporting a different event for each direction.
     */
    private void toggleVoiceInputMode() {
        if (isInputVoiceMode()) {
            changeChatMode(CHAT_MODE_TOOL_NONE | CHAT_MODE_KEYBOARD);
            BdStatisticsService.getInstance().sendEvent("10071", "act_id", "10071", "skillID", getCurrSkId());
        } else {
            changeChatMode(CHAT_MODE_VOICE);
            hideSugList();
            BdStatisticsService.getInstance().sendEvent("10063", "location", location, "act_id", "10063", "skillID", getCurrSkId());
        }
    }

    /**
     * Opens the skill list dialog; disabled in translucent style.
     */
    private void openSkillList(boolean fromAt) {
        if (translucentStyle) {
            return;
        }
        skillFromAt = fromAt;
        // The dialog is created once and reused; it prefers the Activity set through setActivity
        // over the view context.
        if (skillListDialog == null) {
            Context ctx = this.activity;
            if (ctx == null) {
                ctx = getContext();
            }
            skillListDialog = new SkillListDialog(ctx, this::onSkillSelected);
            skillListDialog.setOnDismissListener(this::onSkillDialogDismiss);
        }
        // The layout lock keeps the screen from shifting while the dialog shows, and the current
        // keyboard state decides whether it comes back on dismiss.
        if (!skillListDialog.isShowing()) {
            AiCreationFragmentManager.updateLayoutLock(true);
            reopenKeyboard = keyboardShown;
            skillListDialog.show();
        }
        // The statistics event is sent even when the dialog was already showing.
        BdStatisticsService.getInstance().sendEvent("10085",
                "act_id", "10085",
                "location", location,
                "skillID", getCurrSkId()
        );
    }

    /**
     * Uses the picked skill as the voice skill in voice mode, otherwise as the input label; a null
     * skill is ignored without statistics.
     */
    private void onSkillSelected(SkillItemEntity skill) {
        if (skill == null) {
            return;
        }
        if (isInputVoiceMode()) {
            voiceSkill = skill;
            updateVoiceHint();
        } else {
            labelSkill = skill;
            // Opened from the @ button, the skill replaces any existing label; opened from a typed
            // trigger, it is set as the label.
            if (skillFromAt) {
                inputEditView.replaceLabel(skill.getSkillName());
            } else {
                inputEditView.setLabel(skill.getSkillName(), false);
            }
            if (labelPending && inputEditView != null) {
                labelPending = false;
                resetInputColor();
                inputEditView.getEtTips().setVisibility(View.GONE);
            }
            // After choosing a text skill the keyboard always returns when the dialog closes.
            reopenKeyboard = true;
            refreshSugList();
        }
        BdStatisticsService.getInstance().sendEvent("10086",
                "act_id", "10086",
                "location", location,
                "skillID", getCurrSkId(),
                "selectedskillID", skill.id,
                "type", skill.type
        );
    }

    /**
     * Unlocks the layout after 100ms, reopens the keyboard if needed and sends event 1004 through
     * the event dispatcher.
     */
    private void onSkillDialogDismiss(DialogInterface dialog) {
        AiCreationFragmentManager.updateLayoutLockDelayed(false, 100L);
        if (reopenKeyboard) {
            showKeyboard();
        }
        EventDispatcher.getInstance().sendEvent(new Event(1004, null));
    }

    /**
     * Runs the task 100ms after hiding the keyboard when it is up, otherwise on the next frame.
     */
    public void hideKeyboardIfNeeded(@NonNull Runnable onHidden) {
        boolean direct = keyboardShown;
        inputEditView.postDelayed(onHidden, direct ? 100L : 0L);
        if (keyboardShown) {
            hideKeyboard();
        }
    }

    /**
     * All button clicks are refused while a local upload runs or before the first chat state
     * arrives.
     */
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (checkIsUploading()) {
            return;
        }
        if (chatState == CHAT_STATE_INIT) {
            AiCreationFragmentManager.showToastRes(getContext(), R.string.aigc_chat_limit_outputing);
            return;
        }
        if (viewId == R.id.iv_aigc_chat_send_btn) {
            // Send goes through the fragment manager's check with the skill permission result
            // before runSendClick.
            boolean permitted = isSkillActionPermitted("send");
            AiCreationFragmentManager.runAfterCheck(activity, permitted, this::runSendClick);
        } else if (viewId == R.id.iv_aigc_chat_add_btn) {
            if (ClickUtils3.isQuickDoubleTap()) {
                return;
            }
            // Shows the configured channel text as tips once per process, only when the current
            // skill id is 7, then hides them after 5 seconds.
            if (getCurrSkId() == 7 && !toolsTipsShown && !TextUtils.isEmpty(ReaderCache.getInstance().appChannel)) {
                toolsTipsShown = true;
                TextView tipsView = findViewById(R.id.tv_tools_tips);
                tipsView.setText(ReaderCache.getInstance().appChannel);
                tipsView.setVisibility(View.VISIBLE);
                ImageView arrowView = findViewById(R.id.iv_tools_tips_arrow);
                arrowView.setVisibility(View.VISIBLE);
                postDelayed(toolsTipsRunnable = () -> hideTipsPair(tipsView, arrowView), 5000L);
            }
            // The add button toggles: in tools mode it closes the panel, otherwise it opens it
            // only when the "add" checks pass.
            if (isToolChatMode()) {
                changeChatMode(CHAT_MODE_TOOL_NONE);
            } else if (checkActionAllowed("add")) {
                changeChatMode(CHAT_MODE_TOOLS);
            }
            BdStatisticsService.getInstance().sendEvent("10065", "act_id", "10065", "location", location, "skillID", getCurrSkId());
        } else if (viewId == R.id.iv_aigc_chat_input_voice) {
            if (ClickUtils3.isQuickDoubleTap()) {
                return;
            }
            boolean permitted = isSkillActionPermitted("voice");
            AiCreationFragmentManager.runAfterCheck(activity, permitted, this::toggleVoiceInputMode);
        } else if (viewId == R.id.iv_aigc_chat_at_btn) {
            if (ClickUtils3.isQuickDoubleTap()) {
                return;
            }
            showSkillListDialog();
            // type is 1 when the @ button was at full opacity, which is when the dialog opened,
            // and 0 when it was dimmed.
            BdStatisticsService.getInstance().sendEvent("10064",
                    "act_id", "10064",
                    "location", location,
                    "skillID", getCurrSkId(),
                    "type", atButton.getAlpha() != 1.0f ? 0 : 1
            );
        }
    }

    /**
     * Sends the text without the label, with the label skill and upload files, once the "send"
     * checks and the listener's own check pass.
     */
    private void runSendClick() {
        if (checkActionAllowed("send")) {
            if (inputEditView != null) {
                String text = inputEditView.getInputTextNoLabel();
                AigcChatListener listener = aigcChatListener;
                if (listener != null && listener.checkBeforeSend(text)) {
                    if (labelSkill != null) {
                        // The label position is stored on the skill before it goes to the
                        // listener.
                        labelSkill.skIndex = inputEditView.getLabelStartIndex();
                    }
                    aigcChatListener.onSend(text, null, uploadFiles, labelSkill);
                    hideKeyboard();
                }
                // Statistics are reported after the send checks pass, even when the listener is
                // missing or rejects the text.
                reportSendEvent();
            }
        }
    }

    /**
     * Reports the query, uploaded ids and file count; the voice skill wins over the label skill
     * and none gives empty id and name.
     */
    private void reportSendEvent() {
        String query = inputEditView.getInputTextNoLabel();
        UploadFileList helper = getAiCreationUploadFileHelper();
        String docIds = helper != null ? helper.getSuccessIds() : "";
        int fileCount = helper != null && helper.getFiles() != null ? helper.getFiles().size() : 0;
        String skillId;
        String skillName;
        if (voiceSkill != null) {
            skillId = voiceSkill.id;
            skillName = voiceSkill.getSkillName();
        } else if (labelSkill != null) {
            skillId = labelSkill.id;
            skillName = labelSkill.getSkillName();
        } else {
            skillId = "";
            skillName = "";
        }
        BdStatisticsService.getInstance().sendEvent("10068",
                "act_id", "10068",
                "query", query,
                "docIds", docIds,
                "hasFiles", fileCount,
                "location", location,
                "isSelectedSkill", !TextUtils.isEmpty(skillId) ? 1 : 0,
                "selectedSkId", skillId,
                "selectedSkName", skillName,
                "skillID", getCurrSkId(),
                "roleId", getCurrRoleId()
        );
    }

    /**
     * True when every upload file has an image extension, and also when there are none.
     */
    private boolean allFilesSupported() {
        if (uploadFiles != null) {
            for (UploadFileEntity entity : uploadFiles) {
                if (!FileTypeUtils.isImage(entity.mFileExt)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Gives a non-null list to the adapter and the upload helper, then shows the files row for a
     * non-empty list and hides it otherwise.
     */
    private void setUploadFileList(List<UploadFileEntity> list) {
        if (list != null) {
            if (uploadFileAdapter != null) {
                uploadFileAdapter.setData(list, location, getCurrSkId());
            }
            UploadFileList helper = getAiCreationUploadFileHelper();
            if (helper != null) {
                helper.setFiles(list);
            }
        }
        if (list != null && !list.isEmpty()) {
            setDocsContainerVisible(true, 2);
        } else {
            setDocsContainerVisible(false, 1);
        }
        AiCreationFragmentManager.getInstance().refreshVisibility();
    }

    /**
     * Opens a preview only for files whose document status is "2" and only when a current fragment
     * exists.
     */
    private void previewUploadFile(@NonNull UploadFileEntity file) {
        if (TextUtils.equals(file.mDocStatus, "2")) {
            AigcCreationFragment fragment = AiCreationFragmentManager.getInstance().getCurrentFragment();
            if (fragment == null) {
                return;
            }
            JSONObject object = new JSONObject();
            object.put("id", file.mFileId);
            object.put("title", file.mDisplayName);
            object.put("originBosUrl", file.mOriginBosUrl);
            object.put("contentType", file.mFileExt);
            String filePath = file.mFilePath;
            // Without a stored path, the upload helper resolves the local path from the file.
            object.put("filePath",
                    TextUtils.isEmpty(filePath) ? fragment.getAiCreationUploadFileHelper().resolveLocalPath(file) : filePath);
            fragment.previewFile(object);
        }
    }

    /**
     * Switches to a dark translucent look with white text, hides the @ and add buttons and the
     * suggestion list; nothing switches it back.
     */
    public void setTranslucentStyle() {
        translucentStyle = true;
        if (rootLayout != null) {
            rootLayout.setBackgroundColor(Color.TRANSPARENT);
        }
        updateInputGradient();
        if (topContainer != null && topContainerShadow != null) {
            updateInputContainerStyle(inputPayload, sugBorderShown);
        }
        if (inputTopShadow != null) {
            inputTopShadow.setBackgroundResource(R.drawable.bg_input_container_top_gradient_gray);
        }
        if (inputEditText != null) {
            inputEditText.setTextColor(Color.WHITE);
            inputEditText.setHintTextColor(Color.parseColor("#AEADAD"));
        }
        if (voiceButton != null) {
            if (isInputVoiceMode()) {
                voiceButton.setImageResource(R.drawable.ic_ai_chat_keyboard_white);
            } else {
                voiceButton.setImageResource(R.drawable.ic_ai_chat_voice_white);
            }
        }
        if (voiceButtonLayout != null) {
            ((ConstraintLayout.LayoutParams) voiceButtonLayout.getLayoutParams()).rightMargin = DensityUtils2.dpToPxGlobal(38.0F);
        }
        if (aiGenTipsView != null) {
            aiGenTipsView.setTextColor(Color.parseColor("#666666"));
        }
        if (aiGenTipsBackground != null) {
            aiGenTipsBackground.setBackgroundColor(Color.parseColor("#1A1919"));
        }
        if (atButton != null) {
            atButton.setVisibility(View.GONE);
        }
        if (addButton != null) {
            addButton.setVisibility(View.GONE);
        }
        // The listener is told the suggestions are hidden, keeping the host in step with this
        // forced hide.
        if (sugContainer != null) {
            sugContainer.setVisibility(View.GONE);
            AigcChatListener listener = aigcChatListener;
            if (listener != null) {
                listener.onSugVisibilityChange(false);
            }
        }
        if (voiceLabel != null) {
            voiceLabel.setTextColor(Color.WHITE);
        }
    }

    /**
     * Both getters ask the fragment manager each time, so they follow the current fragment.
     */
    @Nullable
    private UploadFileList getAiCreationUploadFileHelper() {
        return AiCreationFragmentManager.getInstance().getUploadFileHelper();
    }

    @Nullable
    private UploadCallbackRegistry getAiCreationValidatorController() {
        return AiCreationFragmentManager.getInstance().getValidatorController();
    }

    /**
     * The first fragment found is cached and kept for this view's lifetime.
     */
    private AigcCreationFragment getCurrAiCreationFragment() {
        if (aiCreationFragment == null) {
            aiCreationFragment = AiCreationFragmentManager.getInstance().getCurrentFragment();
        }
        return aiCreationFragment;
    }

    private String getCurrRoleId() {
        AigcCreationFragment fragment = getCurrAiCreationFragment();
        if (fragment != null && fragment.getExtraRoleId() != null) {
            return fragment.getExtraRoleId();
        }
        return "";
    }

    /**
     * Returns 0 when no fragment is available.
     */
    private int getCurrSkId() {
        AigcCreationFragment fragment = getCurrAiCreationFragment();
        if (fragment != null) {
            return fragment.getExtraSkId();
        }
        return 0;
    }

    private String getCurrSkName() {
        AigcCreationFragment fragment = getCurrAiCreationFragment();
        if (fragment != null) {
            return fragment.getExtraSkName();
        }
        return "";
    }

    /**
     * Returns 0 when no fragment is available, which isSkillActionPermitted checks like any other
     * type.
     */
    private int getCurrSkType() {
        AigcCreationFragment fragment = getCurrAiCreationFragment();
        if (fragment != null) {
            return fragment.getExtraSkType();
        }
        return 0;
    }

    /**
     * Builds the tool list from config, keeping only items whose android versions pass the version
     * check, or falls back to built-in photo, gallery and file tools.
     */
    private List<WkSulaAigc8220Bean.ChatToolItem> getToolList() {
        List<WkSulaAigc8220Bean.ChatToolItem> list = new ArrayList<>();
        if (WKConfig.getInstance().aigcChatTool != null) {
            for (WkSulaAigc8220Bean.ChatToolItem item : WKConfig.getInstance().aigcChatTool) {
                if (item != null && VersionChecker.isSupported(item.androidVersions)) {
                    // Deep copies keep enableTools from changing the shared config items.
                    list.add(item.deepCopy());
                }
            }
        }
        // Fall back to the built-in tools when the config provides none
        if (list.isEmpty()) {
            // Fallback tools use the same identifiers as the TOOL_IDENTIFIER constants.
            WkSulaAigc8220Bean.ChatToolItem takePhoto = new WkSulaAigc8220Bean.ChatToolItem();
            takePhoto.identifier = "takePhoto";
            takePhoto.icon = "https://static.example/v1/na/app/ic_ai_chat_tool_take_photo-1719909614907.png";
            takePhoto.title = "拍照";
            list.add(takePhoto);
            WkSulaAigc8220Bean.ChatToolItem gallery = new WkSulaAigc8220Bean.ChatToolItem();
            gallery.identifier = "photoAlbum";
            gallery.icon = "https://static.example/v1/na/app/ic_ai_chat_tool_gallery-1719909614529.png";
            gallery.title = "相册";
            list.add(gallery);
            WkSulaAigc8220Bean.ChatToolItem file = new WkSulaAigc8220Bean.ChatToolItem();
            file.identifier = "fileSelect";
            file.icon = "https://static.example/v1/na/app/ic_ai_chat_tool_file-1719909614024.png";
            file.title = "文件";
            list.add(file);
        }
        return list;
    }

    /**
     * The preference defaults to true, so suggestions are on until the user turns them off.
     */
    private void getUserSugSwitch() {
        sugSwitchOn = PrefsStore.getInstance(getContext()).getBoolean("main_sug_switch", true);
    }

    /**
     * How many upload files the list showed last; kept by UploadStatusListener to spot additions.
     */
    private int uploadFileCount;

    /**
     * Static bridges that take a layout instance and reach its private fields and methods.
     */
    public static AigcChatListener getBottomListener(AigcChatBottomLayout layout) {
        return layout.aigcChatListener;
    }

    /**
     * Prefers the Activity set through setActivity, then the view context when it is an Activity,
     * otherwise null.
     */
    public static Activity getHostActivity(AigcChatBottomLayout layout) {
        return layout.activity != null ? layout.activity
                : layout.getContext() instanceof Activity ? (Activity) layout.getContext() : null;
    }

    public static View getPostTarget(AigcChatBottomLayout layout) {
        return layout;
    }

    /**
     * Only records the flag; keyboard timing in showKeyboard(Runnable) and hideKeyboardIfNeeded
     * reads it.
     */
    public static void setKeyboardVisible(AigcChatBottomLayout layout, boolean shown) {
        layout.keyboardShown = shown;
    }

    public static int getChatMode(AigcChatBottomLayout layout) {
        return layout.getChatMode();
    }

    public static void resetInputColor(AigcChatBottomLayout layout) {
        layout.resetInputColor();
    }

    public static void dimInputText(AigcChatBottomLayout layout) {
        layout.fadeInputTextColor();
    }

    public static void hideSugList(AigcChatBottomLayout layout) {
        layout.hideSugList();
    }

    /**
     * The returned flag is dropped here.
     */
    public static void refreshSendState(AigcChatBottomLayout layout) {
        layout.updateSendButtonState();
    }

    /**
     * isActionEnabled and checkActionReady run the same checks.
     */
    public static boolean isActionEnabled(AigcChatBottomLayout layout, String action) {
        return layout.checkActionAllowed(action);
    }

    public static boolean checkActionReady(AigcChatBottomLayout layout, String action) {
        return layout.checkActionAllowed(action);
    }

    public static void doSend(AigcChatBottomLayout layout) {
        layout.runSendClick();
    }

    public static void setUploadFileList(AigcChatBottomLayout layout, List<UploadFileEntity> list) {
        layout.setUploadFileList(list);
    }

    /**
     * Replaces the upload list reference without refreshing views; onUploadCountChanged refreshes
     * the suggestions afterwards.
     */
    public static void refreshUploadFiles(AigcChatBottomLayout layout, List<UploadFileEntity> list) {
        layout.uploadFiles = list;
    }

    public static int getUploadFileCount(AigcChatBottomLayout layout) {
        return layout.uploadFileCount;
    }

    public static void setUploadFileCount(AigcChatBottomLayout layout, int count) {
        layout.uploadFileCount = count;
    }

    /**
     * Recomputes the image-only flag and rebuilds suggestions for the current files.
     */
    public static void onUploadCountChanged(AigcChatBottomLayout layout) {
        layout.refreshUploadState();
    }

    public static void handleUploadItemClick(AigcChatBottomLayout layout, UploadFileEntity item) {
        layout.previewUploadFile(item);
    }

    public static void handleSugItemClick(AigcChatBottomLayout layout, SugItemEntity item) {
        layout.onSugItemClick(item);
    }

    public static void handleSkillSelected(AigcChatBottomLayout layout, SkillItemEntity skill) {
        layout.onSkillSelected(skill);
    }

    public static void handleDialogDismiss(AigcChatBottomLayout layout, DialogInterface dialog) {
        layout.onSkillDialogDismiss(dialog);
    }

    public static void runSetText(AigcChatBottomLayout layout, CharSequence text) {
        layout.setInputEditTextContent(text);
    }

    /**
     * Measures the input again after its text changed, switching to the multi-line layout when
     * needed.
     */
    public static void refreshInputState(AigcChatBottomLayout layout) {
        layout.postInputLayoutSetup();
    }

    /**
     * Despite its name, this only refreshes the AI-generation tips visibility from keyboardShown.
     */
    public static void cachedSugIndex(AigcChatBottomLayout layout) {
        layout.updateAiGenTipsVisibility();
    }

    public static void updateInputBackground2(AigcChatBottomLayout layout) {
        layout.updateInputGradient();
    }

    /**
     * The height of the input row alone; the container grows beyond it when files or documents
     * are shown above the input.
     */
    public static int getBaseHeight(AigcChatBottomLayout layout) {
        // Returns 0 when the input view is missing.
        View inputRow = layout.findViewById(R.id.cons_input);
        return inputRow != null ? inputRow.getHeight() : 0;
    }

    /**
     * The container counts as carrying a payload once it is more than 20dp taller than the input
     * row.
     */
    public static int getHeightThreshold(AigcChatBottomLayout layout) {
        // The layout argument is unused; the value depends only on density, for example 60px at a
        // density of 3.
        return DensityUtils2.dpToPxGlobal(20.0F);
    }

    public static boolean isHeightExceeded(AigcChatBottomLayout layout) {
        // These read and write inputPayload directly without restyling; applyHeightState does the
        // restyling.
        return layout.inputPayload;
    }

    public static void setHeightExceeded(AigcChatBottomLayout layout, boolean payload) {
        layout.inputPayload = payload;
    }

    /**
     * Reports whether the bordered style is currently shown.
     */
    public static boolean getHeightExtra(AigcChatBottomLayout layout) {
        return layout.sugBorderShown;
    }

    /**
     * Applies the container style directly, without updating inputPayload or sugBorderShown.
     */
    public static void applyHeightState(AigcChatBottomLayout layout, boolean payload, boolean bordered) {
        layout.updateInputContainerStyle(payload, bordered);
    }
}
