/*
 * Dialog in which the user types or pastes a link to import. onCreate inflates the layout and
 * routes both buttons to one ButtonClickListener. It attaches a text watcher, disables import,
 * prefills from the clipboard, and finally attaches the paste-statistics listener. A clipboard
 * link is prefilled only if it is plain text, is a full web URL, and differs from the value stored
 * under "clipboard_link"; that stored value is then overwritten with it.
 */
package com.baidu.chengpian.importmodule.ai.link.view;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.importmodule.R;
import com.baidu.chengpian.uniformcomponent.ui.widget.Listen2PasteEditText;

import app.tab2.LinkImportCallback;

import stats2.ProtocolManager;

import app.util5.PrefsStore;

public class LinkImportDialog extends Dialog {
    /**
     * Static, so it is shared by every dialog instance; it is set true in onCreate.
     */
    public static boolean isShow;
    public View.OnClickListener clickListener;
    /**
     * Set only by the themed constructor when the context implements LinkImportCallback; otherwise
     * it stays null, which ButtonClickListener checks before calling it.
     */
    public LinkImportCallback importListener;
    /**
     * This view and the two buttons below stay null until onCreate, so updateImportButton and
     * setImportEnabled must not be called before it runs.
     */
    public Listen2PasteEditText linkEditText;
    public WKTextView cancelButton;
    public WKTextView importButton;
    // Set after an invalid link was rejected; the error hint is reset once the user types again.
    public boolean pendingHint;

    public LinkImportDialog(@NonNull Context context) {
        super(context);
        this.clickListener = new ButtonClickListener(this);
    }


    public LinkImportDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.clickListener = new ButtonClickListener(this);
        if (context instanceof LinkImportCallback) {
            importListener = (LinkImportCallback) context;
        }
    }

    public Listen2PasteEditText getLinkEditText() {
        return linkEditText;
    }

    public LinkImportCallback getImportListener() {
        return importListener;
    }

    public boolean isPendingHint() {
        return pendingHint;
    }

    public void setPendingHint(boolean pendingHint) {
        this.pendingHint = pendingHint;
    }

    public void setImportEnabled(boolean enabled) {
        updateImportButton(enabled);
    }

    @Override
    public void dismiss() {
        // Any Throwable from closing is swallowed, for example when the window is no longer
        // attached, so callers never see it.
        try {
            super.dismiss();
        } catch (Throwable ignored) {
        }
    }

    public final void updateImportButton(boolean editable) {
        importButton.setEnabled(editable);
        importButton.setClickable(editable);
        importButton.setTextColor(Color.parseColor(editable ? "#1cb584" : "#c1c1c1"));
    }

    public final void fillFromClipboard() {
        ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null && cm.hasPrimaryClip()) {
            ClipDescription clipDescription = cm.getPrimaryClipDescription();
            // Clips not described as text/plain are skipped, and only the first item of a clip is
            // read.
            if (clipDescription.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                ClipData clipData = cm.getPrimaryClip();
                if (clipData == null) {
                    return;
                }
                ClipData.Item item = clipData.getItemAt(0);
                if (item != null) {
                    CharSequence content = item.getText();
                    if (content != null) {
                        String text = content.toString();
                        if (!TextUtils.isEmpty(text) && Patterns.WEB_URL.matcher(text).matches()) {
                            // Only prefill a link that has not been taken over before.
                            String lastLink = PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getAppContext()).getString("clipboard_link", "");
                            if (!text.equals(lastLink)) {
                                // The link is stored before it is shown, so reopening the dialog
                                // does not offer it again even if the user never imports it.
                                PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getAppContext()).saveString("clipboard_link", text);
                                linkEditText.setText(text);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.link_import_dialog_layout);
        linkEditText = findViewById(R.id.et);
        cancelButton = findViewById(R.id.tv_cancel);
        importButton = findViewById(R.id.tv_import);
        cancelButton.setOnClickListener(clickListener);
        importButton.setOnClickListener(clickListener);
        // The watcher is attached before fillFromClipboard runs, so a prefilled link reaches it
        // just like typed text.
        linkEditText.addTextChangedListener(new InputTextWatcher(this));
        isShow = true;
        updateImportButton(false);
        fillFromClipboard();
        linkEditText.setPasteListener(new PasteStatListener(this));
    }
}
