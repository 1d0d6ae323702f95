/*
 * Drives a speech-to-text note page: tapping the voice button starts the speech SDK through
 * startAsr, and onEvent writes partial and final results into the edit text, committing finals
 * into textBuffer so later segments append below earlier ones. The public field recording is the
 * state every path checks; showStatusTip and the pause branch of ToolbarClickListener set it to
 * true, stop the engine and restore the stopped UI, while the start branch and the permission
 * callback set it to false before calling startAsr. A 5-second restartRunnable, reposted on each
 * result, shows a no-input hint when results stop arriving. Lifecycle methods keep the screen
 * awake, watch layout changes for the keyboard, and accumulate page-stay and recognition time that
 * finish reports once. Saving and exiting go through DraftHelper and a save-or-abandon dialog.
 */
package com.baidu.chengpian.importmodule.ai.voice.view;

import android.Manifest;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

import app.account.ServiceRegistry;
import app.aiimport.AiImportManager;
import com.baidu.chengpian.base.view.widget.MsgRenameDialog;
import com.baidu.chengpian.base.view.widget.WKEditText;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.importmodule.R;
import com.baidu.chengpian.importmodule.ai.pic.view.widget.AiMsgRenameInputMenu;
import com.baidu.chengpian.uniformcomponent.listener.ILoginListener;
import com.baidu.chengpian.uniformcomponent.service.PermissionsChecker;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseActivity;
import com.baidu.chengpian.uniformcomponent.ui.dialog.OnActionClickListener;
import com.baidu.chengpian.uniformcomponent.ui.dialog.TipPrivacyDialog;
import com.baidu.chengpian.uniformcomponent.ui.widget.NewCommonTipTwoBtnDialog;
import com.baidu.chengpian.uniformcomponent.utils.IntentUtils2;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.speech.IEventListener;
import com.baidu.speech.SpeechEventManager;

import component.toolkit.utils.toast.WenkuToast;

import app.util5.PrefsStore;
import app.util5.TaskExecutor2;

import app.config3.ApiConfig;

import draft.DraftHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

import draftpage.DraftPage;

import stats2.ProtocolManager;

public class VoiceRecognitionActivity extends BaseActivity implements DraftPage, IEventListener, View.OnLayoutChangeListener, ILoginListener {
    /**
     * Delay before RestartRunnable appends the no-input hint; each new result cancels and reposts
     * it, so the hint appears only after 5000 ms with no result.
     */
    private static final int MSG_DURATION_MILLIS = 5000;

    /**
     * 2 * 60 * 1000 + 30 * 1000 = 150000 ms, so two and a half minutes after onResume the
     * keep-screen-on flag is cleared by clearFlagRunnable.
     */
    private static final int CANCEL_WINDOW_FLAG_DURATION_MILLIS = 2 * 60 * 1000 + 30 * 1000;

    /**
     * Alpha of the save button (rightButton): dimmed while recognizing or when there is no text,
     * full when there is text to save while stopped.
     */
    private static final float BUTTON_DISABLE_ALPHA = 0.3F;

    private static final float BUTTON_ENABLE_ALPHA = 1.0F;

    private static final String TIP_IDLE = "点击开始，实时录入文字";

    private static final String TIP_RECODING = "正在聆听中…";

    private static final String TIP_PAUSE = "点击开始，实时录入文字";

    private static final String TITLE_CANCEL_DIALOG_TITLE = "您录入的文档尚未保存";

    private static final String TITLE_CANCEL_DIALOG_TEXT = "是否保存？";

    private static final String TITLE_CANCEL_BTN_TEXT = "放弃";

    private static final String TITLE_CONFIRM_BTN_TEXT = "保存";

    /**
     * Request code matched in onRequestPermissionsResult; only results carrying this code start
     * recognition.
     */
    private static final int MIC_PERMISSION_REQUEST_CODE = 111;

    /**
     * App-op name passed together with RECORD_AUDIO to lacksPermissionOrAppOp, so both the runtime
     * permission and this op are checked.
     */
    private static final String PERMISSION_RECORD_AUDIO_STR = "android:record_audio";

    /**
     * Character limit for the draft; results reaching it stop recognition via showStatusTip(2),
     * and the voice button refuses to restart at or above it.
     */
    private static final long MAX_DRAFT_LENGTH = 20000;

    /**
     * Preference key written only when the privacy dialog is cancelled; while it reads false the
     * dialog is shown in initViews on every opening.
     */
    private static final String KEY_VOICE_REC_PRIVACY_DIALOG_SHOWN = "key_voice_rec_privacy_dialog_shown";

    /**
     * Parameter keys passed to BdStatisticsService.sendEvent alongside the event names.
     */
    private static final String STATIC_FIELD_ACT_ID = "act_id";
    private static final String STATIC_FIELD_CONTENT = "content";
    private static final String STATIC_FIELD_TYPE = "type";
    private static final String STATIC_FIELD_TYPE1 = "type1";
    private static final String STATIC_FIELD_ACT_VALUE = "act_id";

    public boolean finishRequested = false;

    // Counts pauses and state saves since the last resume.
    public int pausedOnceForPageTime = 0;

    /**
     * Cleared by showSaveDialog; afterwards onKeyboardHidden no longer shows the done bar or sends
     * its statistic.
     */
    public boolean keyboardDoneEnabled = true;

    /**
     * Set when a network-error tip has been merged into the edit text; setEditFocus(true) and the
     * voice button's start path then replace the text with voiceText to drop the tip, and clear
     * the flag.
     */
    public boolean restoreVoiceText = false;

    public WKEditText editText = null;

    public View leftButton = null;

    public View rightButton = null;

    public WKTextView doneText = null;

    public View doneRoot = null;

    public ImageView backButton = null;

    public WKImageView voiceButton = null;

    public View headerHolder = null;

    public View footerHolder = null;

    public ScrollView scrollView = null;

    public View rootView = null;

    public RelativeLayout bottomGroup = null;

    public RelativeLayout bottomRoot = null;

    public WKImageView bottomBackground = null;

    public WKTextView tipText = null;

    public DraftHelper presenter;

    public NewCommonTipTwoBtnDialog exitDialog = null;

    public GestureDetector gestureDetector = null;

    /**
     * A quarter of the display height, set in initViews; bottom-edge changes larger than this are
     * treated as the keyboard opening or closing.
     */
    public int keyboardHeightThreshold = 0;

    public TipPrivacyDialog privacyDialog = null;

    public View maskView = null;

    public ValueAnimator maskAnimator = null;

    public AiMsgRenameInputMenu renameMenu = null;

    public MsgRenameDialog renameDialog = null;

    /**
     * Created on the thread that constructs the activity, so restartRunnable and the scroll
     * runnables run on that thread's looper; removeCallbacks matches by instance, which is why the
     * single restartRunnable field is reused for every post.
     */
    public Handler handler = new Handler();

    /**
     * Committed text: holds every final result appended so far, or the edit text content when
     * recognition is started again; partial results are shown after it but never stored in it.
     */
    public StringBuilder textBuffer = new StringBuilder();

    /**
     * What the edit text should show, textBuffer plus the current partial segment; written back
     * into the field when recognition stops or a tip is removed.
     */
    public String voiceText;

    /**
     * Latest segment from the engine, already prefixed with indentation and, after the first
     * segment, a newline; reset to "" once a final result is committed.
     */
    public String partialText;

    // Set while recognition is stopped.
    public boolean recording = false;

    /**
     * Resolved once at construction through the host app context; RestartRunnable appends it as
     * the hint text.
     */
    public String noInputTip = ProtocolManager.getInstance().getHostProvider().getAppContext().getResources().getString(R.string.ai_voice_no_input);

    public String networkErrorTip = ProtocolManager.getInstance().getHostProvider().getAppContext().getResources().getString(R.string.ai_voice_network_error);

    /**
     * Start of the current stay interval; onPause and finish add the elapsed time to stayTotal and
     * move this forward, and onResume resets it.
     */
    public long stayStartTime = System.currentTimeMillis();

    public long stayTotal = 0;

    /**
     * Start of the current recognition interval, set by startAsr; stopRecognition and finish add
     * the elapsed time to recogTotal.
     */
    public long recogStartTime = System.currentTimeMillis();

    public long recogTotal = 0;

    /**
     * Guards so finish sends each duration event at most once even if finish runs more than once.
     */
    public boolean stayTimeReported = false;

    public boolean totalTimeReported = false;

    public ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * One shared instance so removeCallbacks in every stop and result path cancels the pending
     * no-input hint.
     */
    public Runnable restartRunnable = new RestartRunnable(this);

    public View.OnClickListener clickListener = new ToolbarClickListener(this);

    /**
     * Posted by onResume with the 150000 ms delay and cancelled in onPause.
     */
    public Runnable clearFlagRunnable = new ClearWindowFlagRunnable(this);

    /**
     * Sends the page-show statistic before starting; IntentUtils2 adds launch flags suited to the
     * given context.
     */
    public static void startVoiceRecognitionActivity(Context context) {
        BdStatisticsService.getInstance().sendEvent("voice_recognition_page_show", STATIC_FIELD_ACT_ID, 5348);
        Intent intent = new Intent(context, VoiceRecognitionActivity.class);
        IntentUtils2.addActivityFlags(intent, context);
        context.startActivity(intent);
    }

    /**
     * Ends the engine session and adds the elapsed interval to recogTotal, clamping a negative
     * difference to 0; e.g. recogStartTime 1000 and now 4500 adds 3500 ms. Moving recogStartTime
     * to now keeps finish from counting the same interval again.
     */
    private void stopRecognition() {
        SpeechEventManager.exitASR();
        long lastTime = System.currentTimeMillis();
        recogTotal += (lastTime - recogStartTime) > 0 ? lastTime - recogStartTime : 0;
        recogStartTime = lastTime;
    }

    /**
     * Posts the idle tip to run after the bottom bar's pending work, then stops any running
     * recognition; showStatusTip(0) sets its tip synchronously, so the posted TIP_IDLE is applied
     * afterwards.
     */
    public final void showIdleTip() {
        bottomRoot.post(new ShowIdleTipRunnable(this));
        showStatusTip(0);
    }

    // stateTip: 0 idle, 1 network error, 2 maximum length reached, 3 missing record permission
    public final void showStatusTip(int stateTip) {
        // Acts only while recognition is running (recording false) and is a no-op otherwise, so
        // onPause, confirmExit and repeated engine errors can all call it; it first switches to
        // the stopped state, restores voiceText into the field, stops the engine, then handles the
        // cause.
        if (!recording) {
            recording = true;
            voiceButton.setImageResource(R.drawable.voice_recognition_start);
            if (!TextUtils.isEmpty(voiceText)) {
                rightButton.setAlpha(1f);
            }
            tipText.setText(TIP_PAUSE);

            // Cancels the pending no-input hint so it cannot be appended after stopping.
            handler.removeCallbacks(restartRunnable);
            editText.setHint("");
            editText.setHintTextColor(getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.main_theme_color));
            // Rewriting the field from voiceText removes a no-input hint that RestartRunnable may
            // have appended and puts the cursor at the end; the scroll is posted so it runs after
            // the new text is laid out.
            if (voiceText != null && getDraftInfo() != null) {
                editText.setText(voiceText);
                editText.setSelection(getDraftInfo().length());
                handler.post(new ScrollAfterStartRunnable(this));
            }

            stopRecognition();
            // Network error: with no text the error becomes a centered gray hint; with text, the
            // error line is appended below it in gray.
            if (stateTip == 1) {
                editText.setHintTextColor(getResources().getColor(R.color.import_gray));
                if (TextUtils.isEmpty(voiceText)) {
                    editText.setGravity(Gravity.CENTER);
                    editText.setHint(R.string.ai_voice_network_error);
                } else {
                    editText.setGravity(Gravity.TOP);
                    String warning = voiceText + "\n" + networkErrorTip;
                    SpannableString spannableString = new SpannableString(warning);
                    // The span covers only the appended tip: voiceText "abc" and a 4-character tip
                    // give a warning of length 8, so the span runs from 4 to 8 and leaves "abc\n"
                    // uncolored; the conditional keeps the start from going negative.
                    spannableString.setSpan(
                            new ForegroundColorSpan(getResources().getColor(R.color.import_gray)),
                            (warning.length() - networkErrorTip.length()) > 0 ? (warning.length() - networkErrorTip.length()) : 0,
                            warning.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    editText.setText(spannableString);
                    editText.setSelection(getDraftInfo().length());
                    // Marks the field as holding voiceText plus the tip, so the next edit focus or
                    // restart strips the tip.
                    restoreVoiceText = true;
                }
            } else if (stateTip == 2) {
                WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getAppContext(), R.string.ai_voice_max_length);
                BdStatisticsService.getInstance().sendEvent("voice_maximum_toast_show", STATIC_FIELD_ACT_ID, 5344);
            } else if (stateTip == 3) {
                // Permission-type failure from the engine: the dialog is shown only if the
                // permission or app-op is actually missing.
                if (PermissionsChecker.getInstance().lacksPermissionOrAppOp(Manifest.permission.RECORD_AUDIO, PERMISSION_RECORD_AUDIO_STR)) {
                    TaskExecutor2.run(new NoPermissionRunnable(this));
                }
            }

        }
    }

    /**
     * Used as the scroll view's touch listener: returning true while recognizing consumes the
     * touch so the text cannot be scrolled, and returning false once stopped lets the scroll view
     * handle it.
     */
    public final boolean canEditTouch(View v, MotionEvent event) {
        if (recording) {
            return false;
        }
        return true;
    }

    /**
     * Touch listener of the edit text; on ACTION_DOWN it asks for focus, and returning false lets
     * the edit text still process the touch for cursor and selection.
     */
    public boolean onEditTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            setEditFocus(true);
        }
        return false;
    }

    /**
     * Shows the two tip strings with the system request; the outcome arrives in
     * onRequestPermissionsResult.
     */
    public final void requestAudioPermission() {
        final String[] showTips = new String[]{"捣谷APP将使用“麦克风”", "为了正常使用语音速记等功能，请允许捣谷APP使用麦克风。您可以通过系统“设置”进行权限管理"};
        PermissionsChecker.getInstance().requestPermissionsDefault(this, showTips, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * Focus is granted only when requested while stopped; in every other case the field loses
     * focusability and the keyboard is hidden, so typing cannot mix with live recognition.
     */
    public final void setEditFocus(boolean needFocus) {
        if (editText != null) {
            if (needFocus && recording) {
                if (!editText.hasFocus()) {
                    editText.setCursorVisible(true);
                    editText.setFocusableInTouchMode(true);
                    editText.setHint("");
                }
                editText.setGravity(Gravity.TOP);
                // Drops a previously appended network-error tip before the user edits.
                if (restoreVoiceText) {
                    editText.setText(voiceText);
                    restoreVoiceText = false;
                }
            } else {
                editText.setFocusable(false);
                hideSoftInput();
            }
        }
    }

    /**
     * Update listener for showMask: applies the interpolated ARGB color to the mask on each frame.
     */
    public final void onMaskAnimationUpdate(final ValueAnimator valueAnimator) {
        int currentValue = (int) valueAnimator.getAnimatedValue();
        maskView.setBackgroundColor(currentValue);
    }

    /**
     * Builds a new 350 ms ARGB animator on each call, fading the mask background from transparent
     * to translucent black when showing and back when hiding.
     */
    public void showMask(boolean isShowed) {
        if (isShowed) {
            maskView.setVisibility(View.VISIBLE);
            maskAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), Color.parseColor("#00000000"), Color.parseColor("#99000000"));
        } else {
            maskView.setVisibility(View.GONE);
            maskAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), Color.parseColor("#99000000"), Color.parseColor("#00000000"));
        }

        maskAnimator.cancel();
        maskAnimator.setDuration(350);

        maskAnimator.removeAllListeners();
        maskAnimator.addUpdateListener(this::onMaskAnimationUpdate);

        maskAnimator.start();
    }

    /**
     * Shows the bottom toolbar and its background, hides the done bar, and posts a min-height
     * recalculation to run after the layout settles.
     */
    private void onKeyboardShown() {
        bottomRoot.setVisibility(View.VISIBLE);
        doneRoot.setVisibility(View.GONE);

        bottomBackground.setVisibility(View.VISIBLE);
        editText.setCursorVisible(false);
        rootView.post(new BottomSpacerInitRunnable(this));
    }

    /**
     * Mirror of onKeyboardShown; the done bar is shown only while keyboardDoneEnabled holds.
     */
    private void onKeyboardHidden() {
        bottomRoot.setVisibility(View.GONE);
        if (keyboardDoneEnabled) {
            doneRoot.setVisibility(View.VISIBLE);
            BdStatisticsService.getInstance().sendEvent("voice_keyboard_show", STATIC_FIELD_ACT_ID, 5326);
        }
        bottomBackground.setVisibility(View.GONE);
        editText.setCursorVisible(true);
        rootView.post(new BottomSpacerUpdateRunnable(this));
    }

    /**
     * An empty draft exits at once; otherwise recognition is stopped first so no text arrives
     * while the save-or-abandon dialog, created on first use and reused afterwards, is open.
     */
    private void confirmExit() {
        if (TextUtils.isEmpty(getDraftInfo())) {
            finishRequested = true;
            finish();
        } else {
            showStatusTip(0);
            if (exitDialog == null) {
                exitDialog = new NewCommonTipTwoBtnDialog(
                        this,
                        TITLE_CANCEL_DIALOG_TITLE,
                        TITLE_CANCEL_DIALOG_TEXT,
                        TITLE_CANCEL_BTN_TEXT,
                        TITLE_CONFIRM_BTN_TEXT,
                        new AbandonDialogListener(this));
            }
            exitDialog.show();
            BdStatisticsService.getInstance().sendEvent("voice_exit_window_show", STATIC_FIELD_ACT_ID, 5340);
        }
    }

    /**
     * Hides the keyboard only when the input method is active and the edit text is attached to a
     * window (non-null token).
     */
    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (editText != null && imm != null && imm.isActive()) {
            IBinder token = editText.getWindowToken();
            if (token != null) {
                imm.hideSoftInputFromWindow(token, 0);
            }
        }
    }

    private void showPresenterMenu() {
        if (presenter != null) {
            presenter.saveDraftAndFinish(this);
        }
    }

    /**
     * Without the microphone permission this only requests it and returns, leaving recogStartTime
     * unchanged; the engine parameters go in as one JSON object with this activity as the event
     * listener.
     */
    private void startAsr() {
        if (PermissionsChecker.getInstance().lacksPermissionOrAppOp(Manifest.permission.RECORD_AUDIO, PERMISSION_RECORD_AUDIO_STR)) {
            requestAudioPermission();
            return;
        }

        final Map<String, Object> params = new HashMap<String, Object>();
        params.put("net_type", 3);
        params.put("pid", 4011);
        params.put("key", "YOUR_ASR_APP_KEY");
        params.put("decoder-server.url", "https://speech.example/v2");
        params.put("vad", 2);
        params.put("vad.min-speech-duration", 40);
        params.put("vad.max-wait-duration", 131);
        params.put("vad.end-back-frame", 130);
        params.put("enable-early-return", true);
        params.put("vad.endpoint-timeout", 0);
        params.put("asr.enable-long-speech", true);
        params.put("audio_compression_type", 3);
        params.put("accept-audio-data", true);
        params.put("punctuation-mode", 0);
        params.put("log_level", 2);
        JSONObject requestParams = new JSONObject(params);
        SpeechEventManager.startAsr(getApplicationContext(), requestParams, this);

        // Starting the interval here pairs with stopRecognition and finish, which both measure
        // from it.
        recogStartTime = System.currentTimeMillis();
    }

    /**
     * Current content of the edit text, or "" before initViews has bound it; used as the draft
     * text and for every length check.
     */
    @Override
    public String getDraftInfo() {
        if (editText == null) {
            return "";
        }
        return editText.getText().toString();
    }

    /**
     * Disables the done bar first so later keyboard changes do not bring it back, then hands off
     * to DraftHelper.
     */
    @Override
    public void showSaveDialog() {
        keyboardDoneEnabled = false;
        showPresenterMenu();
    }

    public void finishCurrentActivity() {
        finishRequested = true;
        finish();
    }

    public void goImportPage() {
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initViews() {
        // Binds views, wires listeners, creates DraftHelper, computes the keyboard threshold,
        // resets both timers, registers for login events and shows the idle tip; the privacy
        // dialog follows unless it was cancelled before.
        super.initViews();
        editText = (WKEditText) findViewById(R.id.voice_recognition_edit_text);
        leftButton = findViewById(R.id.voice_recognition_btn_left);
        rightButton = findViewById(R.id.voice_recognition_btn_right);
        doneText = (WKTextView) findViewById(R.id.voice_recognition_edit_done);
        voiceButton = (WKImageView) findViewById(R.id.voice_recognition_button);
        rootView = findViewById(R.id.voice_recognition_view_root);
        bottomRoot = (RelativeLayout) findViewById(R.id.voice_recognition_bottom_root);
        bottomGroup = (RelativeLayout) findViewById(R.id.voice_recognition_bottom_group);
        doneRoot = findViewById(R.id.voice_recognition_edit_done_root);
        scrollView = (ScrollView) findViewById(R.id.voice_recognition_scroll_view);
        bottomBackground = (WKImageView) findViewById(R.id.voice_recognition_bottom_background);
        headerHolder = findViewById(R.id.voice_recognition_header_holder);
        footerHolder = findViewById(R.id.voice_recognition_footer_holder);
        tipText = (WKTextView) findViewById(R.id.voice_recognition_tip_text);

        leftButton.setOnClickListener(clickListener);
        rightButton.setOnClickListener(clickListener);
        voiceButton.setOnClickListener(clickListener);
        doneText.setOnClickListener(clickListener);

        // The save button starts dimmed because there is no text yet.
        rightButton.setAlpha(BUTTON_DISABLE_ALPHA);
        presenter = new DraftHelper(this);
        // e.g. a 2000-pixel-tall display gives a threshold of 500.
        keyboardHeightThreshold = getWindowManager().getDefaultDisplay().getHeight() / 4;

        backButton = (ImageView) findViewById(R.id.iv_back);
        backButton.setOnClickListener(new BackClickListener(this));

        editText.setOnTouchListener(this::onEditTouch);
        // The detector is fed from dispatchTouchEvent, so it sees every touch before any view
        // does.
        gestureDetector = new GestureDetector(getApplicationContext(), new GestureListener(this));

        scrollView.setOnTouchListener(this::canEditTouch);

        editText.addTextChangedListener(new DraftTextWatcher(this));

        stayStartTime = System.currentTimeMillis();
        stayTotal = 0;

        recogStartTime = System.currentTimeMillis();
        recogTotal = 0;

        // Removed again in finish and onDestroy; onLoginSuccess uses it to save after login.
        ServiceRegistry.getInstance().getShelfManager().addLoginListener(this);

        showIdleTip();

        renameMenu = (AiMsgRenameInputMenu) findViewById(R.id.add_folder_view);
        maskView = findViewById(R.id.add_folder_mask);
        maskView.setOnClickListener(new MaskClickListener(this));

        // The link is built from the configured API base; the dialog's confirm finishes the page,
        // and only its cancel stores the shown flag.
        if (!PrefsStore.getInstance().getBoolean(KEY_VOICE_REC_PRIVACY_DIALOG_SHOWN, false)) {
            String privacyUrl = "appscheme://app.example/operation?url="
                    + ApiConfig.ApiEndpoints.baseUrl
                    + "naflowerv3/browse/privacypolicy&title=个人信息保护规则&type=1";
            String title = getString(R.string.voice_rec_privacy_dialog_title);
            String content = getString(R.string.voice_rec_privacy_dialog_content);
            String link = getString(R.string.voice_rec_privacy_link_text);
            privacyDialog = TipPrivacyDialog.getDialog(this, title, content, privacyUrl, link, "", "");
            privacyDialog.setOnActionClickListener(new PrivacyActionListener(this));
            privacyDialog.show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered here and removed in onPause, so keyboard detection runs only while the page
        // is in front.
        bottomGroup.addOnLayoutChangeListener(this);
        // Recomputes the edit text's min height after layout so the field fills the space between
        // header and footer.
        rootView.post(new BottomSpacerRunnable(this));
        // The count reaches 2 when the page was left during recognition: onPause counts 1 because
        // recording was still false, showStatusTip(0) then sets recording true, and
        // onSaveInstanceState counts 2. Leaving while already stopped counts only 1, so no popup.
        if (pausedOnceForPageTime == 2 && recording) {
            ServiceRegistry.getInstance().getShelfManager().showSimplePopup(this, voiceButton, null);
        }
        pausedOnceForPageTime = 0;
        // Keeps the screen on while the page is visible, for at most
        // CANCEL_WINDOW_FLAG_DURATION_MILLIS.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        TaskExecutor2.runDelayed(clearFlagRunnable, CANCEL_WINDOW_FLAG_DURATION_MILLIS);
        stayStartTime = System.currentTimeMillis();
    }

    /**
     * Speech engine callback; only "asr.partial" and "asr.finish" change state, the other events
     * are only logged.
     */
    @Override
    public void onEvent(String name, String params, byte[] data, int offset, int length) {
        if ("asr.ready".equals(name)) {
            LogUtils2.debug("SpeechConstant.CALLBACK_EVENT_ASR_READY");
        } else if ("asr.begin".equals(name)) {
            LogUtils2.debug("SpeechConstant.CALLBACK_EVENT_ASR_BEGIN");
        } else if ("asr.end".equals(name)) {
            LogUtils2.debug("SpeechConstant.CALLBACK_EVENT_ASR_END");
        } else if (name.equals("asr.partial")) {
            String resultType;
            LogUtils2.debug("SpeechConstant.CALLBACK_EVENT_ASR_PARTIAL");
            try {
                JSONObject json = new JSONObject(params);
                resultType = json.getString("result_type");
                // A partial result is shown after the committed textBuffer but not stored; with an
                // empty buffer "hello" shows "     hello", and with buffer "     hi" it shows "
                // hi\n     hello".
                if ("partial_result".equals(resultType)) {
                    partialText = json.getString("best_result");
                    if (!TextUtils.isEmpty(partialText)) {
                        if (TextUtils.isEmpty(textBuffer.toString())) {
                            partialText = "     " + partialText;
                            voiceText = partialText;
                        } else {
                            partialText = "\n     " + partialText;
                            voiceText = textBuffer.toString() + partialText;
                        }

                        // Any result cancels the pending no-input hint and reposts it below,
                        // restarting the 5000 ms wait.
                        handler.removeCallbacks(restartRunnable);
                        editText.setText(voiceText);
                        editText.setGravity(Gravity.TOP);
                        editText.setSelection(getDraftInfo().length());
                        // Reaching MAX_DRAFT_LENGTH stops recognition at once through
                        // showStatusTip(2).
                        if (voiceText.length() >= MAX_DRAFT_LENGTH) {
                            showStatusTip(2);
                        }
                        handler.post(new ScrollAfterPartialRunnable(this));
                        handler.postDelayed(restartRunnable, MSG_DURATION_MILLIS);
                    }
                    LogUtils2.debug("partial partial_result: " + partialText);
                } else if ("final_result".equals(resultType)) {
                    partialText = json.getString("best_result");
                    if (!TextUtils.isEmpty(partialText)) {
                        if (TextUtils.isEmpty(textBuffer.toString())) {
                            partialText = "     " + partialText;
                            voiceText = partialText;
                        } else {
                            partialText = "\n     " + partialText;
                            voiceText = textBuffer.toString() + partialText;
                        }

                        handler.removeCallbacks(restartRunnable);
                        editText.setText(voiceText);
                        editText.setGravity(Gravity.TOP);
                        editText.setSelection(getDraftInfo().length());
                        if (voiceText.length() >= MAX_DRAFT_LENGTH) {
                            showStatusTip(2);
                        }
                        handler.post(new ScrollAfterFinalRunnable(this));
                        handler.postDelayed(restartRunnable, MSG_DURATION_MILLIS);
                    }
                    LogUtils2.debug("partial final_result: " + partialText);
                    if (!TextUtils.isEmpty(partialText)) {
                        textBuffer.append(partialText);
                    }
                    partialText = "";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (name.equals("asr.finish")) {
            LogUtils2.debug("SpeechConstant.CALLBACK_EVENT_ASR_FINISH");
            try {
                JSONObject json = new JSONObject(params);
                // Codes 1 and 2 show the network-error tip, 3 with sub_error 3001–3010 checks the
                // microphone permission, 4, 5 and 9 just stop, and 0, any other code or a
                // sub_error outside that range changes nothing.
                int errorCode = json.getInt("error");
                LogUtils2.debug("错误码:" + errorCode);
                switch (errorCode) {
                    case 0:
                        break;
                    case 1:
                    case 2:
                        showStatusTip(1);
                        break;
                    case 3:
                        int subError = json.getInt("sub_error");
                        if (subError >= 3001 && subError <= 3010) {
                            showStatusTip(3);
                        }
                        break;
                    case 4:
                    case 5:
                    case 9:
                        showStatusTip(0);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if ("asr.exit".equals(name)) {
            LogUtils2.debug("SpeechConstant.CALLBACK_EVENT_ASR_EXIT");
        } else if ("asr.cancel".equals(name)) {
            LogUtils2.debug("SpeechConstant.CALLBACK_EVENT_ASR_CANCEL");
        } else if ("asr.error".equals(name)) {
            LogUtils2.debug("SpeechConstant.CALLBACK_EVENT_ASR_ERROR");
        }
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_voice_recognition;
    }

    public void hideRenameDialog() {
        if (renameMenu != null) {
            renameMenu.hide();
            showMask(false);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        int action = event.getAction();

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (action == KeyEvent.ACTION_DOWN) {
                confirmExit();
            }
            return true;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The gesture detector only hides the cursor; the event always continues to normal
        // dispatch.
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(event);
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Also counted in pausedOnceForPageTime; onResume uses the count to decide on the popup.
        pausedOnceForPageTime++;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Unregistering here too covers destruction without finish having run.
        ServiceRegistry.getInstance().getShelfManager().removeLoginListener(this);
        SpeechEventManager.unregisterASRListener(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        finishRequested = true;
        finish();
    }

    // A large height change of the bottom group means the soft keyboard opened or closed.
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Both bottoms must be non-zero, which skips the first layout pass; with a threshold of
        // 500 a bottom moving from 1800 to 1100 (a drop of 700) calls onKeyboardHidden, the
        // reverse move calls onKeyboardShown, and smaller changes are ignored.
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > keyboardHeightThreshold)) {
            onKeyboardHidden();
        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyboardHeightThreshold)) {
            onKeyboardShown();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (bottomGroup != null) {
            bottomGroup.removeOnLayoutChangeListener(this);
        }
        // Counted only if recognition was still running when the page was paused.
        if (!recording) {
            pausedOnceForPageTime++;
        }
        // Stops recognition whenever the page leaves the foreground.
        showStatusTip(0);

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        TaskExecutor2.cancel(clearFlagRunnable);

        long currentTime = System.currentTimeMillis();
        // Adds the visible interval to stayTotal, clamped at 0, and moves the start forward.
        stayTotal += (currentTime - stayStartTime) > 0 ? (currentTime - stayStartTime) : 0;
        stayStartTime = currentTime;
    }

    /**
     * Stops the engine, unregisters listeners, closes the open timing intervals and sends each
     * duration statistic once, in whole seconds.
     */
    @Override
    public void finish() {
        super.finish();

        ServiceRegistry.getInstance().getShelfManager().removeLoginListener(this);
        SpeechEventManager.stopASR();
        SpeechEventManager.unregisterASRListener(this);

        // If recognition is still running its open interval has not been counted yet; when
        // stopped, stopRecognition already added it.
        if (!recording) {
            long lastTime = System.currentTimeMillis();
            recogTotal += (lastTime - recogStartTime) > 0 ? (lastTime - recogStartTime) : 0;
            recogStartTime = lastTime;
        }

        long currentTime = System.currentTimeMillis();
        stayTotal += (currentTime - stayStartTime) > 0 ? (currentTime - stayStartTime) : 0;
        stayStartTime = currentTime;

        if (stayTotal != 0 && !stayTimeReported) {
            stayTimeReported = true;
            // Integer division truncates: 2999 ms is sent as 2 seconds, and a non-zero total under
            // 1000 ms is sent as 0.
            BdStatisticsService.getInstance().sendEvent("voice_page_stay_time", STATIC_FIELD_ACT_ID, 5339, STATIC_FIELD_TYPE, stayTotal / 1000);
        }

        if (recogTotal != 0 && !totalTimeReported) {
            totalTimeReported = true;
            BdStatisticsService.getInstance().sendEvent("voice_recognition_total_time", STATIC_FIELD_ACT_ID, 5321, STATIC_FIELD_TYPE, recogTotal / 1000, STATIC_FIELD_TYPE1, AiImportManager.getInstance().voiceFlag);
        }
        // Restarts both intervals so a later finish call adds only time after this one.
        stayStartTime = System.currentTimeMillis();
        recogStartTime = System.currentTimeMillis();

        hideSoftInput();
    }

    @Override
    public void onLoginSuccess(int event) {
        // Login event 5 triggers a draft save; other events are ignored.
        if (5 == event) {
            saveDraft();
        }
    }

    @Override
    public void onLoginFailed() {
    }

    @Override
    public void onLogoutSuccess() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // A granted result enters recognition the same way as the voice button's start path; a
        // denial shows a dialog about the missing permission.
        if (requestCode == MIC_PERMISSION_REQUEST_CODE) {
            if (grantResults.length > 0 && PermissionsChecker.getInstance().allGranted(grantResults)) {
                if (editText == null) {
                    return;
                }

                setEditFocus(false);

                voiceButton.setImageResource(R.drawable.voice_recognition_pause);
                rightButton.setAlpha(BUTTON_DISABLE_ALPHA);

                if (TextUtils.isEmpty(getDraftInfo())) {
                    editText.setGravity(Gravity.CENTER);
                } else {
                    // The existing text becomes the committed buffer, so new results append below
                    // it, and the no-input hint is armed.
                    textBuffer.setLength(0);
                    textBuffer.append(getDraftInfo());
                    voiceText = getDraftInfo();
                    editText.setGravity(Gravity.TOP);
                    handler.postDelayed(restartRunnable, MSG_DURATION_MILLIS);
                }
                tipText.setText(TIP_RECODING);
                recording = false;
                startAsr();
            } else {
                PermissionsChecker.getInstance().showPermissionDialog(this, getResources().getString(R.string.ai_voice_no_permission));
            }
        }
    }

    /**
     * Does nothing before initViews has created the presenter.
     */
    public final void saveDraft() {
        if (presenter == null) {
            return;
        }

        presenter.saveDraftAndFinish(this);
    }

    // Appends the no-input hint below the recognized text when nothing new arrived for a while.
    public static class RestartRunnable implements Runnable {
        final VoiceRecognitionActivity activity;

        RestartRunnable(VoiceRecognitionActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // Runs only when there is text and recognition is running; the hint is appended in the
            // theme color after voiceText without changing voiceText, so the next result or stop
            // replaces it.
            if (!TextUtils.isEmpty(activity.voiceText) && !activity.recording) {
                String warning = activity.voiceText + "\n" + activity.noInputTip;
                SpannableString spannableString = new SpannableString(warning);
                spannableString.setSpan(
                        new ForegroundColorSpan(activity.getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.main_theme_color)),
                        (warning.length() - activity.noInputTip.length()) > 0 ? (warning.length() - activity.noInputTip.length()) : 0,
                        warning.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                activity.editText.setText(spannableString);
                activity.editText.setSelection(activity.getDraftInfo().length());
                // The hint counts toward the length check, so text close to the limit plus the
                // hint can also stop recognition.
                if (warning.length() >= MAX_DRAFT_LENGTH) {
                    activity.showStatusTip(2);
                }

                activity.handler.post(new ScrollToEndRunnable(this));
            }
        }

        /**
         * Posted after setText so the scroll to the bottom happens once the hinted text is laid
         * out.
         */
        public static class ScrollToEndRunnable implements Runnable {
            private final RestartRunnable parent;

            ScrollToEndRunnable(RestartRunnable parent) {
                this.parent = parent;
            }

            @Override
            public void run() {
                parent.activity.scrollView.fullScroll(View.FOCUS_DOWN);
            }
        }
    }

    public static class DraftTextWatcher implements TextWatcher {

        /**
         * Keeps the save button in step with the text, but only while stopped; during recognition
         * the setText calls from onEvent also reach afterTextChanged and return at once.
         */
        final VoiceRecognitionActivity activity;

        DraftTextWatcher(VoiceRecognitionActivity activity) {
            this.activity = activity;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (!activity.recording) {
                return;
            }

            if (!TextUtils.isEmpty(activity.getDraftInfo())) {
                activity.rightButton.setAlpha(BUTTON_ENABLE_ALPHA);
            } else {
                activity.rightButton.setAlpha(BUTTON_DISABLE_ALPHA);
            }
            // The limit toast and statistic repeat on every change made at or above
            // MAX_DRAFT_LENGTH while stopped.
            if (activity.getDraftInfo().length() >= MAX_DRAFT_LENGTH) {
                WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getAppContext(), R.string.ai_voice_max_length);
                BdStatisticsService.getInstance().sendEvent("voice_maximum_toast_show", STATIC_FIELD_ACT_ID, 5344);
            }
        }
    }

    /**
     * Tapping the mask closes the rename menu and fades the mask out.
     */
    public static class MaskClickListener implements View.OnClickListener {
        final VoiceRecognitionActivity activity;

        MaskClickListener(VoiceRecognitionActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            activity.hideRenameDialog();
        }
    }

    public static class PrivacyActionListener implements OnActionClickListener {
        final VoiceRecognitionActivity activity;

        PrivacyActionListener(VoiceRecognitionActivity activity) {
            this.activity = activity;
        }

        /**
         * Confirm closes the page without storing the flag, so the dialog returns on the next
         * opening.
         */
        @Override
        public void onConfirm() {
            activity.finish();
        }

        @Override
        public void onCancel() {
            // Cancel records the flag so initViews skips the dialog from then on.
            PrefsStore.getInstance().commitBoolean(KEY_VOICE_REC_PRIVACY_DIALOG_SHOWN, true);
        }
    }

    public static class BottomSpacerRunnable implements Runnable {
        final VoiceRecognitionActivity activity;

        BottomSpacerRunnable(VoiceRecognitionActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // Makes the edit text at least as tall as the scroll view minus header and footer;
            // e.g. 1600 − 200 − 300 gives a minimum of 1100 pixels. BottomSpacerUpdateRunnable and
            // BottomSpacerInitRunnable repeat this calculation.
            int minHeight = activity.scrollView.getHeight() - activity.headerHolder.getHeight() - activity.footerHolder.getHeight();
            activity.editText.setMinHeight(minHeight);
        }
    }

    public static class ToolbarClickListener implements View.OnClickListener {

        final VoiceRecognitionActivity activity;

        ToolbarClickListener(VoiceRecognitionActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            // Dispatches by view id; the done text only drops focus and hides the keyboard.
            int id = view.getId();
            if (id == R.id.voice_recognition_edit_done) {
                activity.setEditFocus(false);
            } else if (id == R.id.voice_recognition_btn_left) {
                activity.confirmExit();
                BdStatisticsService.getInstance().sendEvent("voice_recognition_cancel_click", STATIC_FIELD_ACT_ID, 5324);
            } else if (id == R.id.voice_recognition_btn_right) {
                // Saving works only while stopped and with non-empty text; the statistic sends the
                // content with all line breaks removed.
                if (activity.recording && !TextUtils.isEmpty(activity.getDraftInfo())) {
                    activity.saveDraft();
                    String content = activity.getDraftInfo();
                    BdStatisticsService.getInstance().sendEvent("voice_recognition_save_click",
                            STATIC_FIELD_ACT_ID, 5325,
                            STATIC_FIELD_TYPE, AiImportManager.getInstance().voiceFlag,
                            STATIC_FIELD_CONTENT, !TextUtils.isEmpty(content) ? content.replaceAll("\r\n|\r|\n", "") : "");
                }
            } else if (id == R.id.voice_recognition_button) {
                // Toggling first means true now enters the stopped state; this branch repeats the
                // stop steps of showStatusTip and adds the pause statistic.
                activity.recording = !activity.recording;
                if (activity.recording) {
                    activity.voiceButton.setImageResource(R.drawable.voice_recognition_start);
                    if (!TextUtils.isEmpty(activity.voiceText)) {
                        activity.rightButton.setAlpha(BUTTON_ENABLE_ALPHA);
                    }
                    activity.tipText.setText(TIP_PAUSE);

                    activity.handler.removeCallbacks(activity.restartRunnable);
                    activity.editText.setHint("");
                    activity.editText.setHintTextColor(activity.getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.main_theme_color));
                    if (!TextUtils.isEmpty(activity.voiceText)) {
                        activity.editText.setText(activity.voiceText);
                        activity.editText.setSelection(activity.getDraftInfo().length());
                        activity.handler.post(new ScrollDownAfterRestoreRunnable(this));
                    }

                    activity.stopRecognition();
                    BdStatisticsService.getInstance().sendEvent("voice_recognition_pause_click", STATIC_FIELD_ACT_ID, 5322);
                } else {
                    if (PermissionsChecker.getInstance().lacksPermissionOrAppOp(Manifest.permission.RECORD_AUDIO, PERMISSION_RECORD_AUDIO_STR)) {
                        activity.requestAudioPermission();
                        return;
                    }

                    BdStatisticsService.getInstance().sendEvent("voice_recognition_continue_click", STATIC_FIELD_ACT_ID, 5323);
                    // At or above the limit the toggle is undone and recognition does not start.
                    if (!TextUtils.isEmpty(activity.getDraftInfo()) && activity.getDraftInfo().length() >= MAX_DRAFT_LENGTH) {
                        WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getAppContext(), R.string.ai_voice_max_length);
                        BdStatisticsService.getInstance().sendEvent("voice_maximum_toast_show", STATIC_FIELD_ACT_ID, 5344);
                        activity.recording = !activity.recording;
                        return;
                    }

                    // Takes focus away and hides the keyboard so typing cannot mix with
                    // recognition.
                    activity.setEditFocus(false);

                    activity.voiceButton.setImageResource(R.drawable.voice_recognition_pause);
                    activity.rightButton.setAlpha(BUTTON_DISABLE_ALPHA);

                    // With empty text the buffer and voiceText are reset; otherwise any
                    // network-error tip is removed and the current text, including user edits,
                    // becomes the new committed buffer.
                    if (TextUtils.isEmpty(activity.getDraftInfo())) {
                        activity.textBuffer.setLength(0);
                        activity.voiceText = "";
                        activity.editText.setGravity(Gravity.CENTER);
                    } else {
                        if (activity.restoreVoiceText) {
                            activity.editText.setText(activity.voiceText);
                            activity.restoreVoiceText = false;
                        }
                        activity.textBuffer.setLength(0);
                        activity.textBuffer.append(activity.getDraftInfo());
                        activity.voiceText = activity.getDraftInfo();
                        activity.editText.setGravity(Gravity.TOP);
                        activity.handler.postDelayed(activity.restartRunnable, MSG_DURATION_MILLIS);
                    }
                    activity.tipText.setText(TIP_RECODING);
                    activity.startAsr();
                }
            }
        }

        public static class ScrollDownAfterRestoreRunnable implements Runnable {
            private final ToolbarClickListener parent;

            ScrollDownAfterRestoreRunnable(ToolbarClickListener parent) {
                this.parent = parent;
            }

            @Override
            public void run() {
                parent.activity.scrollView.fullScroll(View.FOCUS_DOWN);
            }
        }
    }

    /**
     * Posted after setText so the scroll to the bottom runs once the new text is laid out;
     * ScrollAfterFinalRunnable and ScrollAfterStartRunnable do the same.
     */
    public static class ScrollAfterPartialRunnable implements Runnable {
        final VoiceRecognitionActivity activity;

        ScrollAfterPartialRunnable(VoiceRecognitionActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            activity.scrollView.fullScroll(View.FOCUS_DOWN);
        }
    }

    public static class ScrollAfterFinalRunnable implements Runnable {
        final VoiceRecognitionActivity activity;

        ScrollAfterFinalRunnable(VoiceRecognitionActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            activity.scrollView.fullScroll(View.FOCUS_DOWN);
        }
    }

    public static class ClearWindowFlagRunnable implements Runnable {
        final VoiceRecognitionActivity activity;

        ClearWindowFlagRunnable(VoiceRecognitionActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // Ends keep-screen-on when the 150000 ms timer from onResume fires.
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    public static class ShowIdleTipRunnable implements Runnable {
        final VoiceRecognitionActivity activity;

        ShowIdleTipRunnable(VoiceRecognitionActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // Posted from showIdleTip.
            activity.tipText.setText(TIP_IDLE);
        }
    }

    public static class BottomSpacerUpdateRunnable implements Runnable {
        final VoiceRecognitionActivity activity;

        BottomSpacerUpdateRunnable(VoiceRecognitionActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            int minHeight = activity.scrollView.getHeight() - activity.headerHolder.getHeight() - activity.footerHolder.getHeight();
            activity.editText.setMinHeight(minHeight);
        }
    }

    public static class BottomSpacerInitRunnable implements Runnable {
        final VoiceRecognitionActivity activity;

        BottomSpacerInitRunnable(VoiceRecognitionActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            int minHeight = activity.scrollView.getHeight() - activity.headerHolder.getHeight() - activity.footerHolder.getHeight();
            activity.editText.setMinHeight(minHeight);
        }
    }

    public static class AbandonDialogListener implements NewCommonTipTwoBtnDialog.NewCommonTipTwoBtnDialogShowListener {
        final VoiceRecognitionActivity activity;

        AbandonDialogListener(VoiceRecognitionActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onDismiss() {
        }

        @Override
        public void onButtonClick(boolean isNotAdded) {
            // isNotAdded true abandons the draft and finishes; false saves through saveDraft. Both
            // report the content with line breaks removed.
            String content = activity.getDraftInfo();
            if (isNotAdded) {
                BdStatisticsService.getInstance().sendEvent("voice_exit_abandon_click",
                        STATIC_FIELD_ACT_VALUE, 5341,
                        STATIC_FIELD_TYPE, AiImportManager.getInstance().voiceFlag,
                        STATIC_FIELD_CONTENT, !TextUtils.isEmpty(content) ? content.replaceAll("\r\n|\r|\n", "") : "");
                activity.finishRequested = true;
                activity.finish();
            } else {
                activity.saveDraft();
                BdStatisticsService.getInstance().sendEvent("voice_exit_save_click",
                        STATIC_FIELD_ACT_VALUE, 5342,
                        STATIC_FIELD_TYPE, AiImportManager.getInstance().voiceFlag,
                        STATIC_FIELD_CONTENT, !TextUtils.isEmpty(content) ? content.replaceAll("\r\n|\r|\n", "") : "");
            }
        }
    }

    public static class ScrollAfterStartRunnable implements Runnable {
        final VoiceRecognitionActivity activity;

        ScrollAfterStartRunnable(VoiceRecognitionActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            activity.scrollView.fullScroll(View.FOCUS_DOWN);
        }
    }

    public static class NoPermissionRunnable implements Runnable {
        final VoiceRecognitionActivity activity;

        NoPermissionRunnable(VoiceRecognitionActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // Run through TaskExecutor2 from showStatusTip(3).
            PermissionsChecker.getInstance().showPermissionDialog(activity, activity.getResources().getString(R.string.ai_voice_no_permission));
        }
    }

    public static class BackClickListener implements View.OnClickListener {
        final VoiceRecognitionActivity activity;

        BackClickListener(VoiceRecognitionActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            // The toolbar back icon goes through confirmExit, like the hardware back key.
            activity.confirmExit();
        }
    }

    public static class GestureListener extends GestureDetector.SimpleOnGestureListener {
        final VoiceRecognitionActivity activity;

        GestureListener(VoiceRecognitionActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Hides the cursor while the user scrolls or flings; returning false leaves these
            // events to normal handling.
            activity.editText.setCursorVisible(false);
            return false;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            activity.editText.setCursorVisible(false);
            return false;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return false;
        }
    }
}
