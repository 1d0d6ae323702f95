/*
 * A rename panel for a document name, inflated from its own layout, with an input field, a clear
 * button, a finish button and a cancel button. show() fills the field, picks a type icon, makes
 * the panel visible and asks for the keyboard after a short delay. A text watcher toggles the
 * clear button and re-runs validateInput on each edit, which recolors the finish button and shows
 * or hides the tip. Finish validates the trimmed text, passes it to listener.onRename and hides
 * the panel. Cancel and a keyboard-hide event both hide the panel and call listener.onDismiss.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.listener.DocRenameListener;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.SoftKeyBoardListener;

import component.toolkit.utils.toast.WenkuToast;

import app.util5.EmojiLengthFilter;
import app.util5.TaskExecutor2;
import stats2.ProtocolManager;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

public class WKDocRenameInputMenu extends FrameLayout implements View.OnClickListener {
    /**
     * Default cap. It is used as the length-filter limit and as the length at which the over-limit
     * tip appears.
     */
    public static final int LIMIT_WORD_NUM = 50;//限制最大输入字数
    public DocRenameListener listener;
    public TextView tipView;
    public TextView finishView;
    public ImageView clearButton;
    public EditText editText;
    public ImageView typeIcon;
    public TextView titleView;
    public String originalName;
    public boolean isPpt;
    public boolean titleBarVisible;
    /**
     * Each entry is one character. containsIllegalChar compares each input character, as a
     * one-character string, against this list.
     */
    public List<String> illegalChars = Arrays.asList("\\", ":", "?", "*", "<", ">", "/", "\"", "|", "'"); // 定义一个非法字符列表
    public int maxWordNum = LIMIT_WORD_NUM;

    public WKDocRenameInputMenu(@NonNull Context context) {
        this(context, null);
    }

    public WKDocRenameInputMenu(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public void show(String title, boolean isShowTitle, DocRenameListener listener) {
        // Convenience overload with an empty originalName, no PPT or mind-map flag and isPdf true.
        // Because from_page ends up "" and isPpt is false, the PDF icon is chosen.
        show("", title, isShowTitle, false, true, false, listener);
    }

    public void show(String originalName, String title, boolean isShowTitle, boolean isPpt, boolean isPdf, boolean isMindMapType, DocRenameListener listener) {
        show(originalName, title, isShowTitle, isPpt, isPdf, isMindMapType, "", listener);
    }

    public void show(String originalName, String title, boolean isShowTitle, boolean isPpt, boolean isPdf, boolean isMindMapType, String from_page, DocRenameListener listener) {
        // The listener and originalName are kept in fields so that onClick and the keyboard
        // callback can report to them later.
        this.listener = listener;
        this.originalName = originalName;
        this.titleBarVisible = isShowTitle;
        this.isPpt = isPpt;
        if (!TextUtils.isEmpty(title)) {
            editText.setText(title);
            editText.setSelection(editText.getText().toString().trim().length());
            // Selects the whole title, so the first keystroke replaces it. This selection
            // supersedes the cursor position set just before.
            Selection.selectAll(editText.getText());
        } else {
            editText.setText("");
        }
        // The check on from_page equal to "23" comes first, so it outranks the isPpt, isPdf and
        // isMindMapType flags. If no case matches, the doc icon is used.
        if (String.valueOf(23).equals(from_page)) {
            typeIcon.setImageResource(R.drawable.ic_rename_story);
        } else if (isPpt) {
            typeIcon.setImageResource(R.drawable.ic_rename_ppt);
        } else if (isPdf) {
            typeIcon.setImageResource(R.drawable.ic_rename_pdf);
        } else if (isMindMapType) {
            typeIcon.setImageResource(R.drawable.ic_rename_mindmap);
        } else {
            typeIcon.setImageResource(R.drawable.ic_rename_doc);
        }
        this.setVisibility(VISIBLE);
        showInputMethod();
    }

    public final void setupListeners() {
        // 监听软键盘
        if (getContext() instanceof Activity) {
            // Keyboard tracking is only set up when the context is an Activity. Otherwise the
            // panel is never shifted above the keyboard, and hiding the keyboard never dismisses
            // it.
            SoftKeyBoardListener softKeyBoardListener = new SoftKeyBoardListener((Activity) getContext());
            softKeyBoardListener.setChangeListener(new SoftKeyboardListenerImpl(this));
        }
        // 监听文本变化
        editText.addTextChangedListener(new TextChangeWatcher(this));
    }

    public void hide() {
        this.setVisibility(GONE);
        hideInputMethod();
    }

    public void hideInputMethod() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public final void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.view_rename_doc, this);
        editText = rootView.findViewById(R.id.et_doc_name);
        clearButton = rootView.findViewById(R.id.iv_clear);
        typeIcon = rootView.findViewById(R.id.iv_folder);
        tipView = rootView.findViewById(R.id.tv_tip);
        titleView = rootView.findViewById(R.id.tv_title);
        finishView = rootView.findViewById(R.id.tv_finish);
        clearButton.setOnClickListener(this);
        finishView.setOnClickListener(this);
        rootView.findViewById(R.id.tv_cancel).setOnClickListener(this);
        maxWordNum = LIMIT_WORD_NUM;
        // setFilters replaces the whole filter array, so this length filter is the field's only
        // filter. setMaxWordNum rebuilds it the same way.
        editText.setFilters(new InputFilter[]{new EmojiLengthFilter(maxWordNum)});
        setupListeners();
        // Moves the cursor to the end only if the inflated layout already put text in the field.
        if (!TextUtils.isEmpty(editText.getText().toString())) {
            editText.setSelection(editText.getText().toString().length());
        }
    }

    /**
     * 校验输入内容是否符合规范
     *
     * @param inputText 输入的文本
     * @return 符合规范返回true
     */
    public final boolean validateInput(String inputText) {
        if (TextUtils.isEmpty(inputText)) {
            // Empty input dims the finish button and hides the tip, but shows no message. onClick
            // supplies the toast for that case.
            finishView.setTextColor(getResources().getColor(R.color.color_8003B668));
            tipView.setVisibility(INVISIBLE);
            return false; // 空字符串不符合规范
        }
        if (containsIllegalChar(inputText)) {
            tipView.setText("暂不支持特殊字符");
            tipView.setVisibility(VISIBLE);
            // An act event is logged each time validation sees an illegal character, so it fires
            // once per edit while the text contains one.
            ProtocolManager.getInstance().getLogger().addAct("7139", "act_id", "7139");
            finishView.setTextColor(getResources().getColor(R.color.color_8003B668));
            return false; // 包含不允许的字符
        }
        // Only exact equality shows the tip, and the input is still valid. For example, with
        // maxWordNum 50, a 50-character name shows "不能超过50个字" and returns true.
        if (inputText.length() == maxWordNum) {
            tipView.setText(String.format("不能超过%s个字", maxWordNum));
            tipView.setVisibility(VISIBLE);
            ProtocolManager.getInstance().getLogger().addAct("7139", "act_id", "7139");
        } else {
            tipView.setVisibility(INVISIBLE);
        }
        finishView.setTextColor(getResources().getColor(R.color.color_03B668));
        return true;
    }

    public final boolean containsIllegalChar(String inputText) {
        if (TextUtils.isEmpty(inputText)) return false;
        for (int i = 0; i < inputText.length(); i++) {
            String character = String.valueOf(inputText.charAt(i));
            // Returns on the first match. For "a:b", the ':' at index 1 ends the scan with true.
            if (illegalChars.contains(character)) {
                return true; // 找到非法字符
            }
        }
        return false; // 没有非法字符
    }

    /**
     * 请求显示键盘
     */
    public void showInputMethod() {
        // Waits 100 ms before showing the keyboard. The task holds only a weak reference, so it
        // does nothing if the view has already been collected.
        TaskExecutor2.postDelayed(new ShowKeyboardTask(this), 100L);
    }

    public final void showKeyboard() {
        // Any exception while focusing or showing the keyboard is swallowed, so a failure leaves
        // the panel up without a keyboard.
        try {
            editText.setFocusable(true);
            editText.requestFocus();
            InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.showSoftInput(editText, 0);
            }
        } catch (Exception ww) {
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_finish) {
            // Repeated quick taps are dropped, which guards against a second onRename for the same
            // name.
            if (ClickUtils3.isQuickDoubleTap()) {
                return;
            }
            // Validation here uses the trimmed text, while the watcher validates the raw text. A
            // name made only of spaces passes the watcher but is stopped here with a toast.
            String text = editText.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                WenkuToast.show("请输入文档名称");
                return;
            }
            if (!validateInput(text)) {
                return;
            }
            if (listener != null) {
                listener.onRename(originalName, text);
            }
            hide();
        } else if (id == R.id.tv_cancel) {
            // Cancel hides the panel and the keyboard, and reports onDismiss without ever calling
            // onRename.
            this.setVisibility(GONE);
            hideInputMethod();
            if (listener != null) {
                listener.onDismiss();
            }
        } else if (id == R.id.iv_clear) {
            // Clearing fires the text watcher, which hides the clear button and dims the finish
            // button through validateInput.
            editText.setText("");
        }
    }

    public void setMaxWordNum(int maxWordNum) {
        this.maxWordNum = maxWordNum;
        editText.setFilters(new InputFilter[]{new EmojiLengthFilter(this.maxWordNum)});
    }


    /**
     * Static, with a weak reference, so a pending delayed post does not keep the view alive.
     */
    static class ShowKeyboardTask implements Runnable {

        private WeakReference<WKDocRenameInputMenu> viewRef;

        public ShowKeyboardTask(WKDocRenameInputMenu renameInputMenu) {
            viewRef = new WeakReference<>(renameInputMenu);
        }

        @Override
        public void run() {
            if (viewRef != null) {
                WKDocRenameInputMenu inputMenu = viewRef.get();
                if (inputMenu != null) {
                    inputMenu.showKeyboard();
                }
            }
        }
    }

    /**
     * 监听键盘变化
     */
    public static class SoftKeyboardListenerImpl implements SoftKeyBoardListener.OnSoftKeyBoardChangeListener {

        private final WKDocRenameInputMenu menu;

        public SoftKeyboardListenerImpl(WKDocRenameInputMenu menu) {
            this.menu = menu;
        }

        @Override
        public void keyBoardShow(int i) {
            if (menu.titleBarVisible) {
                // Raises the panel by the keyboard height i, minus the amount returned for 56 dp
                // when the title bar shows. For example, i = 800 and 168 for 56 dp give a
                // translation of -632.
                menu.setTranslationY(-i + DeviceUtils2.dpToPxGlobal(56.0F));
            } else {
                menu.setTranslationY(-i);
            }
        }

        @Override
        public void keyBoardHide(int i) {
            // Any keyboard hide resets the offset, hides the panel and reports onDismiss, whether
            // or not the user pressed cancel.
            menu.setTranslationY(0);
            menu.setVisibility(GONE);
            if (menu.listener != null) {
                menu.listener.onDismiss();
            }
        }

    }

    /**
     * 监听文件名变化
     */
    public static class TextChangeWatcher implements TextWatcher {

        private final WKDocRenameInputMenu menu;

        public TextChangeWatcher(WKDocRenameInputMenu menu) {
            this.menu = menu;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Reads the field directly. s holds the same content after a change.
            String text = menu.editText.getText().toString();
            if (TextUtils.isEmpty(text)) {
                menu.clearButton.setVisibility(GONE);
            } else {
                menu.clearButton.setVisibility(VISIBLE);
            }
            menu.validateInput(text);
        }
    }
}
