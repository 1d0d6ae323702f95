/*
 * Rename panel drawn in place as a FrameLayout. The constructor inflates the layout and wires the
 * click, length-filter, keyboard and text listeners. show() fills in the name, picks the icon,
 * optionally starts the AI-suggestion loading video and raises the keyboard. Edits pass through
 * NameTextWatcher into validateName, and keyboard changes pass through KeyboardVisibilityListener.
 * The finish, cancel, clear and use-suggestion buttons meet in onClick, which reports results to
 * the DocRenameListener given to show(). updateAiTitle later swaps the loading animation for a
 * suggested title.
 */
package com.baidu.datalib.docedit.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.account.ServiceRegistry;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.listener.DocRenameListener;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;
import com.baidu.chengpian.uniformcomponent.utils.SoftKeyBoardListener;
import com.baidu.searchbox.afx.AlphaVideo;

import component.toolkit.utils.toast.WenkuToast;

import app.util5.EmojiLengthFilter;
import app.util5.TaskExecutor2;

import java.util.Arrays;
import java.util.List;

import stats2.ProtocolManager;

/**
 * 编辑名称弹框
 *
 */
public class WKDocEditNameDialog extends FrameLayout implements View.OnClickListener {
    public EditText nameEditText;
    public ImageView clearButton;
    public ImageView folderIcon;
    public TextView tipText;
    public TextView titleText;
    public TextView finishText;
    /**
     * When true, KeyboardVisibilityListener lifts the panel 56 dp less than the keyboard height.
     */
    public boolean needsOffset;
    public boolean isPpt;
    public DocRenameListener renameListener;
    /**
     * Cap handed to EmojiLengthFilter. validateName warns at exactly this length, and the
     * suggestion cursor is clamped to it.
     */
    public static final int LIMIT_WORD_NUM = 50;
    /**
     * Name given to show(), handed back unchanged to the listener beside the edited name.
     */
    public String originalName;
    public LinearLayout aiSuggestionLayout;
    public TextView suggestionTitle;
    public TextView suggestionUse;
    public AlphaVideo suggestionLoading;
    /**
     * Sent with onRenameWithType. show() stores it only when suggestions are shown (the
     * five-argument overload passes -1), and applying the suggestion sets it to 2.
     */
    public int suggestionSource;

    /**
     * Rejected characters, each stored as a one-character string so containsIllegalCharacter can
     * test one char at a time.
     */
    public List<String> illegalCharacters = Arrays.asList("\\", ":", "?", "*", "<", ">", "/", "\"", "|", "\'");

    /**
     * 显示文件名编辑框
     */
    public void show(String originalName, String newName, boolean needsOffset, DocRenameListener renameListener) {
        // Delegates with the document icon, no AI suggestion and source -1.
        show(originalName, newName, needsOffset, false, false, -1, renameListener);
    }

    public void show(String originalName, String newName, boolean needsOffset, boolean showAiSuggestion,
        DocRenameListener renameListener) {
        show(originalName, newName, needsOffset, false, showAiSuggestion, -1, renameListener);
    }

    public void show(String originalName, String newName, boolean needsOffset, boolean isPpt,
        boolean showAiSuggestion, int suggestionSource, DocRenameListener renameListener) {
        this.renameListener = renameListener;
        this.originalName = originalName;
        this.needsOffset = needsOffset;
        this.isPpt = isPpt;
        // Non-empty text is set and then fully selected, so typing replaces it; null or empty text
        // clears the field.
        if (!TextUtils.isEmpty(newName)) {
            nameEditText.setText(newName);
            // 全选中
            nameEditText.setSelection(nameEditText.getText().toString().trim().length());
            Selection.selectAll(nameEditText.getText());
        } else {
            nameEditText.setText("");
        }
        if (isPpt) {
            folderIcon.setImageResource(R.drawable.ic_rename_ppt);
        } else {
            folderIcon.setImageResource(R.drawable.ic_rename_doc);
        }

        // The loading video is requested each time suggestions are shown, and
        // AiSuggestionLoadCallback plays it on success. The title and use button stay hidden until
        // updateAiTitle.
        if (showAiSuggestion) {
            this.suggestionSource = suggestionSource;
            String url = "https://media.example/v1/na/app/doc_edit_ai_suggestion_loading-1687847329441"
                + ".mp4";
            ServiceRegistry.getInstance().getHistoryStore().download(getContext(), url,
                new AiSuggestionLoadCallback(this, url));
            aiSuggestionLayout.setVisibility(VISIBLE);
            suggestionUse.setVisibility(GONE);
            suggestionTitle.setVisibility(GONE);
            suggestionLoading.setVisibility(VISIBLE);
            BdStatisticsService.getInstance().trackAction("8016");
        } else {
            aiSuggestionLayout.setVisibility(GONE);
        }
        // The keyboard is requested only after the panel has been made visible.
        setVisibility(VISIBLE);
        showInputMethod();
    }

    /**
     * Static accessors let the listener and callback classes in this package reach the dialog's
     * views and state.
     */
    public static void showKeyboardOf(WKDocEditNameDialog dialog) {
        dialog.focusAndShowKeyboard();
    }

    public static boolean getNeedsOffset(WKDocEditNameDialog dialog) {
        return dialog.needsOffset;
    }

    public static EditText getNameEditText(WKDocEditNameDialog dialog) {
        return dialog.nameEditText;
    }

    public static ImageView getClearButton(WKDocEditNameDialog dialog) {
        return dialog.clearButton;
    }

    public static DocRenameListener getRenameListener(WKDocEditNameDialog dialog) {
        return dialog.renameListener;
    }

    public static AlphaVideo getSuggestionLoading(WKDocEditNameDialog dialog) {
        return dialog.suggestionLoading;
    }

    public static boolean validateNameOf(WKDocEditNameDialog dialog, String newName) {
        return dialog.validateName(newName);
    }

    /**
     * Hides the panel and keyboard without itself calling the listener; the cancel button also
     * calls onDismiss.
     */
    public void hide() {
        setVisibility(GONE);
        hideInputMethod();
    }

    public WKDocEditNameDialog(@NonNull Context context) {
        this(context, null);
    }

    public WKDocEditNameDialog(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    /**
     * 隐藏键盘
     */
    public void hideInputMethod() {
        InputMethodManager imm = (InputMethodManager) (getContext().getSystemService(
            Context.INPUT_METHOD_SERVICE));
        if (imm != null) {
            // The edit field's window token selects the window whose keyboard closes;
            // HIDE_NOT_ALWAYS leaves a keyboard that was forced open.
            imm.hideSoftInputFromWindow(nameEditText.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 绑定监听
     */
    public final void bindListeners() {
        // 键盘弹出收起监听
        if (getContext() instanceof Activity) {
            new SoftKeyBoardListener((Activity) getContext()).setChangeListener(
                new KeyboardVisibilityListener(this));
        }
        // 文本输入监听
        nameEditText.addTextChangedListener(new NameTextWatcher(this));
    }

    public final void initViews(Context context) {
        // Inflating with this as root makes the FrameLayout itself the container of the layout.
        View view = LayoutInflater.from(context).inflate(R.layout.view_rename_doc, this);
        nameEditText = view.findViewById(R.id.et_doc_name);
        clearButton = view.findViewById(R.id.iv_clear);
        folderIcon = view.findViewById(R.id.iv_folder);
        tipText = view.findViewById(R.id.tv_tip);
        titleText = view.findViewById(R.id.tv_title);
        finishText = view.findViewById(R.id.tv_finish);
        aiSuggestionLayout = view.findViewById(R.id.ai_suggestion_layout);
        suggestionTitle = view.findViewById(R.id.suggestion_title);
        suggestionUse = view.findViewById(R.id.suggestion_use);
        suggestionLoading = view.findViewById(R.id.suggestion_loading);
        suggestionUse.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        finishText.setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        nameEditText.setFilters(new InputFilter[]{new EmojiLengthFilter(LIMIT_WORD_NUM)});
        bindListeners();
        // Puts the cursor after any text the inflated field already holds.
        if (!TextUtils.isEmpty(nameEditText.getText().toString())) {
            nameEditText.setSelection(nameEditText.getText().toString().length());
        }
    }

    /**
     * 验证名称
     */
    public final boolean validateName(String newName) {
        // Empty text is invalid but shows no tip; only the finish colour changes.
        if (TextUtils.isEmpty(newName)) {
            finishText.setTextColor(getResources().getColor(R.color.color_8003B668));
            tipText.setVisibility(INVISIBLE);
            return false;
        } else {
            // Illegal characters fail validation before the length is looked at.
            if (containsIllegalCharacter(newName)) {
                tipText.setText("暂不支持特殊字符");
                tipText.setVisibility(VISIBLE);
                ProtocolManager.getInstance().getLogger().addAct("7139", "act_id", "7139");
                finishText.setTextColor(getResources().getColor(R.color.color_8003B668));
                return false;
            }
            // At exactly 50 characters the limit tip appears, yet the method still returns true,
            // so the name can be saved. Any other length, such as 49, hides the tip.
            if (newName.length() == LIMIT_WORD_NUM) {
                tipText.setText(String.format("不能超过%s个字", LIMIT_WORD_NUM));
                tipText.setVisibility(VISIBLE);
                ProtocolManager.getInstance().getLogger().addAct("7139", "act_id", "7139");
            } else {
                tipText.setVisibility(INVISIBLE);
            }
            finishText.setTextColor(getResources().getColor(R.color.color_03B668));
            return true;
        }
    }

    /**
     * 是否包含非法字符
     *
     * @return true: 包含，false：不包含
     */
    public final boolean containsIllegalCharacter(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        // Each char is checked on its own; for example, "a:b" returns true at index 1, on the
        // colon.
        for (int i = 0; i < text.length(); i++) {
            String key = String.valueOf(text.charAt(i));
            if (illegalCharacters.contains(key)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 强制使EditBox获得焦点
     */
    public final void focusAndShowKeyboard() {
        // Any exception from focusing or the keyboard is swallowed, leaving the field possibly
        // unfocused but the app running.
        try {
            nameEditText.setFocusable(true);
            nameEditText.requestFocus();
            InputMethodManager manager = (InputMethodManager) getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
            if (manager != null) {
                manager.showSoftInput(nameEditText, 0);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.tv_finish) {
            // Quick repeat taps are ignored, so one rename does not reach the listener twice.
            if (ClickUtils3.isQuickDoubleTap()) {
                return;
            }
            // The name is trimmed first, so spaces-only input gets the toast rather than going to
            // validation.
            String editName = nameEditText.getText().toString().trim();
            if (TextUtils.isEmpty(editName)) {
                WenkuToast.show("请输入文档名称");
                return;
            }
            if (!validateName(editName)) {
                return;
            }
            if (renameListener != null) {
                renameListener.onRenameWithType(originalName, editName, suggestionSource);
            }
            hide();
        } else if (id == R.id.tv_cancel) {
            // Cancelling hides the panel and keyboard and then calls onDismiss, whereas finish
            // reports the rename instead.
            setVisibility(GONE);
            hideInputMethod();
            if (renameListener != null) {
                renameListener.onDismiss();
            }
        } else if (id == R.id.iv_clear) {
            nameEditText.setText("");
        } else if (id == R.id.suggestion_use) {
            // Marks the name as taken from the AI suggestion for onRenameWithType.
            suggestionSource = 2;
            nameEditText.setText(suggestionTitle.getText());
            // Clamping keeps the cursor inside the text the length filter lets through. A
            // 60-character title gives position 50, so setSelection is never given a position past
            // the end, which would throw IndexOutOfBoundsException.
            nameEditText.setSelection(Math.min(suggestionTitle.length(), LIMIT_WORD_NUM));
            BdStatisticsService.getInstance().trackAction("8017");
        }
    }

    /**
     * 显示键盘
     */
    public void showInputMethod() {
        // Focus and keyboard are requested 100 ms later, not in the same call that made the panel
        // visible.
        TaskExecutor2.postDelayed(new Runnable() {
            @Override
            public void run() {
                focusAndShowKeyboard();
            }
        }, 100);
    }

    /**
     * Called once a suggestion result is known, this swaps the loading animation for the title and
     * the use button. A null or empty title falls back to "新建文档" in grey, which the use button
     * would then copy into the field.
     */
    public void updateAiTitle(String aiTitle) {
        suggestionTitle.setVisibility(VISIBLE);
        if (!TextUtils.isEmpty(aiTitle)) {
            suggestionTitle.setText(aiTitle);
            suggestionTitle.setTextColor(getResources().getColor(R.color.color_1f1f1f));
        } else {
            suggestionTitle.setText("新建文档");
            suggestionTitle.setTextColor(getResources().getColor(R.color.color_858585));
        }
        suggestionLoading.setVisibility(GONE);
        suggestionUse.setVisibility(VISIBLE);
    }
}
