/*
 * An inline panel for naming a new folder or renaming an existing one. show() fills the text
 * field, sets the title, makes the panel visible, asks for the keyboard after a short delay and
 * logs a statistics event. Each text change re-runs validation, which switches the clear button,
 * the tip line and the finish button colour. A soft-keyboard listener lifts the panel above the
 * keyboard and hides it, calling onDismiss, when the keyboard closes. Finish trims the name,
 * reports it through the listener with the stored parentPath, logs an event and hides the panel.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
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
import com.baidu.chengpian.uniformcomponent.listener.FolderRenameListener;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.SoftKeyBoardListener;

import app.util5.TaskExecutor2;
import stats2.ProtocolManager;

import component.toolkit.utils.toast.WenkuToast;

import java.util.Arrays;
import java.util.List;

public class BDReaderRenameInputMenu extends FrameLayout implements View.OnClickListener {
    /**
     * Characters rejected in folder names; each is a one-character string so a single character of
     * the name can be matched with contains.
     */
    private static final String[] ILLEGAL_CHAR = {"\\", ":", "?", "*", "<", ">", "/", "\"", "|", "'"};
    private List<String> illegalChars = Arrays.asList(ILLEGAL_CHAR);
    /**
     * Picks the title text and which statistics events are sent: 7138/7140 when true, 7141/7142
     * when false.
     */
    private boolean isNewFolder;
    /**
     * Handed back unchanged to onFolderRenamed; the reader overload of show sets it to null.
     */
    private String parentPath;
    private EditText nameInput;
    private ImageView clearButton;
    private TextView tipView;
    private TextView finishView;
    private TextView titleView;

    private FolderRenameListener listener;
    /**
     * When true, the keyboard lift is reduced by 56dp.
     */
    private boolean hasTitleBar;
    /**
     * Set only by the three-argument show and cleared in hideInputMethod; it is read only as the
     * fallback in getStatisticsType.
     */
    private boolean readerMode;

    /**
     * Source screen tag; "reader", "editor" and "dataLib" are recognised for statistics.
     */
    private String from;

    public BDReaderRenameInputMenu(@NonNull Context context) {
        this(context, null);
    }

    public BDReaderRenameInputMenu(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public void setFrom(@NonNull String from) {
        this.from = from;
    }

    private void initViews(Context context) {
        // Inflating with this as root attaches the layout directly to the panel.
        View view = LayoutInflater.from(context).inflate(R.layout.view_rename_folder, this);
        nameInput = view.findViewById(R.id.et_folder_name);
        clearButton = view.findViewById(R.id.iv_clear);
        tipView = view.findViewById(R.id.tv_tip);
        titleView = view.findViewById(R.id.tv_title);
        finishView = view.findViewById(R.id.tv_finish);
        clearButton.setOnClickListener(this);
        finishView.setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);

        addListeners();

        // Moves the cursor to the end if the inflated layout already holds text.
        if (!TextUtils.isEmpty(nameInput.getText().toString())) {
            nameInput.setSelection(nameInput.getText().toString().length());
        }
    }

    private void addListeners() {
        // SoftKeyBoardListener needs an Activity; with any other context the panel is neither
        // lifted nor auto-dismissed by the keyboard.
        if (getContext() instanceof Activity) {
            new SoftKeyBoardListener((Activity) getContext()).setChangeListener(
                    new KeyBoardChangeListener(this));
        }

        nameInput.addTextChangedListener(new RenameTextWatcher(this));
    }

    /**
     * Runs after a delay so focus and showSoftInput happen once the panel has become visible.
     */
    private static class ShowInputRunnable implements Runnable {

        private final BDReaderRenameInputMenu menu;

        public ShowInputRunnable(BDReaderRenameInputMenu menu) {
            this.menu = menu;
        }

        @Override
        public void run() {
            menu.nameInput.setFocusable(true);
            menu.nameInput.requestFocus();
            InputMethodManager inputMethodManager = (InputMethodManager) menu.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.showSoftInput(menu.nameInput, 0);
            }
        }
    }

    private static class KeyBoardChangeListener implements SoftKeyBoardListener.OnSoftKeyBoardChangeListener {

        private final BDReaderRenameInputMenu menu;

        public KeyBoardChangeListener(BDReaderRenameInputMenu menu) {
            this.menu = menu;
        }

        @Override
        public void keyBoardShow(int height) {
            if (menu.hasTitleBar) {
                // The panel moves up by the keyboard height minus 56dp; for example, an 800px
                // keyboard with 56dp converting to 168px gives a translation of -632.
                menu.setTranslationY(-height + DeviceUtils2.dpToPxGlobal(56.0F));
            } else {
                menu.setTranslationY(-height);
            }
        }

        @Override
        public void keyBoardHide(int height) {
            // Any keyboard close dismisses the panel and notifies the listener, not only the
            // cancel button.
            menu.setTranslationY(0.0F);
            menu.setVisibility(GONE);
            if (menu.listener != null) {
                menu.listener.onDismiss();
            }
        }
    }

    private static class RenameTextWatcher implements android.text.TextWatcher {

        private final BDReaderRenameInputMenu menu;

        public RenameTextWatcher(BDReaderRenameInputMenu menu) {
            this.menu = menu;
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Reads the field rather than s; the validity result is ignored here and only the UI
            // state is updated.
            String current = menu.nameInput.getText().toString();
            if (TextUtils.isEmpty(current)) {
                menu.clearButton.setVisibility(GONE);
            } else {
                menu.clearButton.setVisibility(VISIBLE);
            }
            menu.isNameValid(current);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    }

    /**
     * Reader variant: there is no parent path and no title bar, and the path argument becomes the
     * prefilled folder name.
     */
    public void show(String path, boolean isNewFolder, FolderRenameListener listener) {
        readerMode = true;
        show(null, path, isNewFolder, false, listener);
    }

    public void show(String parentPath, String folderName, boolean isNewFolder,
                     boolean hasTitleBar,
                     FolderRenameListener listener) {
        this.isNewFolder = isNewFolder;
        this.listener = listener;
        this.parentPath = parentPath;
        this.hasTitleBar = hasTitleBar;
        // setText fires the text watcher, so validation runs right away; selectAll then replaces
        // the cursor placement so typing overwrites the whole name.
        if (!TextUtils.isEmpty(folderName)) {
            nameInput.setText(folderName);
            nameInput.setSelection(nameInput.getText().toString().trim().length());
            Selection.selectAll(nameInput.getText());
        } else {
            nameInput.setText("");
        }
        if (isNewFolder) {
            titleView.setText("新建文件夹");
        } else {
            titleView.setText("重命名文件夹");
        }
        setVisibility(VISIBLE);
        showInputMethod();
        //统计
        if (isNewFolder) {
            String type2 = "";
            if ("editor".equals(from)) {
                type2 = "wordEditorPreview";
            }
            ProtocolManager.getInstance().getLogger().addAct("7138", "act_id",
                    "7138", "type", getStatisticsType(), "type2", type2);
        } else {
            ProtocolManager.getInstance().getLogger().addAct("7141", "act_id",
                    "7141", "type",
                    getStatisticsType());
        }
    }

    public void showInputMethod() {
        // Waits 200 ms before focusing and showing the keyboard.
        TaskExecutor2.postDelayed(new ShowInputRunnable(this), 200L);
    }

    /**
     * from wins when it is recognised: "editor" gives "bjy". Otherwise readerMode decides: a null
     * or unknown from gives "ydy" if readerMode is set, else "zlk".
     */
    private String getStatisticsType() {
        if (!TextUtils.isEmpty(from)) {
            if ("reader".equals(from)) {
                return "ydy";
            } else if ("editor".equals(from)) {
                return "bjy";
            } else if ("dataLib".equals(from)) {
                return "zlk";
            }
        }
        return readerMode ? "ydy" : "zlk";
    }

    public void hide() {
        setVisibility(GONE);
        hideInputMethod();
    }

    public void hideInputMethod() {
        // Clearing readerMode here stops a later four-argument show from inheriting the reader
        // statistics type.
        readerMode = false;
        InputMethodManager imm = (InputMethodManager) getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null != imm) {
            // Flag 2 is InputMethodManager.HIDE_NOT_ALWAYS.
            imm.hideSoftInputFromWindow(nameInput.getWindowToken(), 2);
        }
    }

    /**
     * Returns false for an empty name or one with an illegal character; an illegal character also
     * shows a tip and logs 7139. The length tip appears only when the name is exactly 15
     * characters, and the method still returns true in that case.
     */
    private boolean isNameValid(String name) {
        if (TextUtils.isEmpty(name)) {
            finishView.setTextColor(getResources().getColor(R.color.color_8003B668));
            tipView.setVisibility(INVISIBLE);
            return false;
        }
        if (containsIllegalChar(name)) {
            tipView.setText("暂不支持特殊字符");
            tipView.setVisibility(VISIBLE);
            ProtocolManager.getInstance().getLogger()
                    .addAct("7139", "act_id",
                            "7139");
            finishView.setTextColor(getResources().getColor(R.color.color_8003B668));
            return false;
        }
        if (name.length() == 15) {
            tipView.setText("不能超过15个字");
            tipView.setVisibility(VISIBLE);
            ProtocolManager.getInstance().getLogger()
                    .addAct("7139", "act_id",
                            "7139");
        } else {
            tipView.setVisibility(INVISIBLE);
        }
        finishView.setTextColor(getResources().getColor(R.color.color_03B668));
        return true;
    }

    /**
     * Scans one character at a time, so "a/b" returns true at '/'; an empty string returns false.
     */
    private boolean containsIllegalChar(String py) {

        if (TextUtils.isEmpty(py)) {
            return false;
        }

        for (int index = 0; index < py.length(); index++) {
            String subText = String.valueOf(py.charAt(index));
            if (illegalChars.contains(subText)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void onClick(View v) {
        // A quick double tap on finish is ignored.
        if (v.getId() == R.id.tv_finish) {
            if (ClickUtils3.isQuickDoubleTap()) {
                return;
            }
            // Trimmed, so a name of only spaces counts as empty: a toast appears and the panel
            // stays open.
            String folderName = nameInput.getText().toString().trim();
            if (TextUtils.isEmpty(folderName)) {
                WenkuToast.show("请输入文件夹名称");
                return;
            } else {
                // The listener is called only for a valid name, but the logging and hide below run
                // either way.
                if (isNameValid(folderName) && listener != null) {
                    listener.onFolderRenamed(parentPath, folderName);
                }
            }
            if (isNewFolder) {
                String type2 = "";
                if ("editor".equals(from)) {
                    type2 = "wordEditorPreview";
                }
                ProtocolManager.getInstance().getLogger().addAct("7140",
                        "act_id",
                        "7140", "type", getStatisticsType(), "type2", type2);
            } else {
                ProtocolManager.getInstance().getLogger()
                        .addAct("7142", "act_id",
                                "7142", "type",
                                getStatisticsType());
            }

            // hide also closes the keyboard, which can trigger keyBoardHide and its onDismiss
            // call.
            hide();
        } else if (v.getId() == R.id.tv_cancel) {
            setVisibility(GONE);
            hideInputMethod();
            if (listener != null) {
                listener.onDismiss();
            }
        } else if (v.getId() == R.id.iv_clear) {
            // The text watcher then hides the clear button and revalidates the empty name.
            nameInput.setText("");
        }
    }
}
