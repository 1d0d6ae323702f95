/*
 * Screen for saving a web link: the user types or pastes a URL, or one is taken from the
 * clipboard, and pressing OK checks it against Patterns.WEB_URL and submits it through the
 * download manager, logging in first when needed. InputTextWatcher, PasteListener and the posted
 * ClearInputTask and EmptyHintTask reach the input, the button and the hint flag through the
 * static accessors. A URL entered while logged out is kept in pendingUrl and sent from
 * onLoginSuccess once the login with request code 5 completes.
 */
package com.baidu.chengpian.importmodule.ai.link.view;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.importmodule.R;
import com.baidu.chengpian.uniformcomponent.listener.ILoginListener;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseActivity;
import com.baidu.chengpian.uniformcomponent.ui.widget.Listen2PasteEditText;

import component.toolkit.utils.toast.WenkuToast;

import app.account.ServiceRegistry;

import stats2.ProtocolManager;

import app.player.control.PlayerController;

import app.tab2.LinkImportCallback;

import app.util5.PrefsStore;
import app.util5.TaskExecutor2;

public class LinkImportActivity extends BaseActivity implements LinkImportCallback, View.OnClickListener, ILoginListener {
    public static final String TITLE = "title";
    public String title;
    public Listen2PasteEditText inputEditText;
    public WKTextView okButton;
    public PlayerController presenter;
    /**
     * Set when the input was rejected and the red error hint shown; InputTextWatcher resets the
     * hint on the next typed character and clears this flag.
     */
    public boolean emptyInputHinted = false;

    /**
     * URL waiting for a login to finish; it is cleared after sending, so a later login does not
     * resend it.
     */
    public String pendingUrl;

    @Override
    public void getExtraData(Intent i) {
        title = i.getStringExtra(TITLE);
        // A missing or empty extra falls back to the default title.
        if (TextUtils.isEmpty(title)) {
            title = "链接收藏";
        }
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_ai_link;
    }


    @Override
    public void initViews() {
        inputEditText = (Listen2PasteEditText) findViewById(R.id.et);
        okButton = (WKTextView) findViewById(R.id.ok_btn);

        final WKTextView tv = (WKTextView) findViewById(com.baidu.chengpian.uniformcomponent.R.id.title);
        tv.setText(title + "");

        findViewById(com.baidu.chengpian.uniformcomponent.R.id.backbutton).setOnClickListener(this);
        okButton.setOnClickListener(this);

        presenter = new PlayerController(this);

        // The watcher is attached before the button is disabled and the clipboard is read, so a
        // URL prefilled from the clipboard passes through afterTextChanged and re-enables the
        // button.
        inputEditText.addTextChangedListener(new InputTextWatcher(this));
        setOkButtonEnabled(false);
        readClipboardUrl();

        inputEditText.setPasteListener(new PasteListener(this));

        // Paired with unregisterLoginListener in onDestroy; onLoginSuccess needs this registration
        // to deliver pendingUrl.
        ServiceRegistry.getInstance().getShelfManager().registerLoginListener(this);

        BdStatisticsService.getInstance().sendEvent("tools_link_to_doc_page_show",
                "act_id", 5599
        );
    }


    /**
     * Prefills the input from the first item of a plain-text clipboard clip when that item is a
     * web URL. The last prefilled URL is stored under clipboard_link, so each distinct clipboard
     * URL fills the field only once; for example, reopening the screen with an unchanged clipboard
     * leaves the field empty.
     */
    public final void readClipboardUrl() {
        final ClipboardManager clipboard = (ClipboardManager) LinkImportActivity.this
                .getSystemService(Context.CLIPBOARD_SERVICE);
        if (null != clipboard && clipboard.hasPrimaryClip()) {
            if (clipboard.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                ClipData cd = clipboard.getPrimaryClip();
                if (null != cd) {
                    ClipData.Item item = cd.getItemAt(0);
                    if (null != item && null != item.getText()) {
                        final String text = item.getText().toString();
                        if (!TextUtils.isEmpty(text) && Patterns.WEB_URL.matcher(text).matches()) {
                            // 链接导入：粘贴板未更新自动复制的信息
                            if (!text.equals(PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getAppContext()).getString("clipboard_link", ""))) {
                                PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getAppContext()).saveString("clipboard_link", text);
                                inputEditText.setText(text);
                            }
                        }
                    }
                }

            }
        }
    }


    public void goImportPage() {
    }

    @Override
    public void toLinkImport(String linkImportUrl) {
        // When not logged in, the URL is stored and login starts with request code 5, which
        // onLoginSuccess checks before sending the URL.
        if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            pendingUrl = linkImportUrl;
            ServiceRegistry.getInstance().getShelfManager().login(this, 5);
        } else {
            ServiceRegistry.getInstance().getDownloadManager().requestWithCallback(this, linkImportUrl);
        }
    }

    /**
     * Failure code -1 only shows a retry toast, while -2 also clears the input and disables OK
     * through ClearInputTask; other codes do nothing.
     */
    public void linkImportFailed(int ft) {
        if (ft == -1) {
            WenkuToast.showShort(this, "保存失败，请稍后再试");
        } else if (ft == -2) {
            TaskExecutor2.postToMainThread(new ClearInputTask(LinkImportActivity.this));

            WenkuToast.showShort(this, "保存失败，不支持该链接类型");
        }
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == com.baidu.chengpian.uniformcomponent.R.id.backbutton) {
            finish();
        } else if (id == R.id.ok_btn) {
            BdStatisticsService.getInstance().sendEvent("tools_pic_to_doc_page_btn_click",
                    "act_id", 5600
            );
            final String url = inputEditText.getText().toString();

            // Valid URLs go to toLinkImport. Anything else, including an empty field, clears the
            // input, disables OK and shows the red hint posted through EmptyHintTask.
            if (!TextUtils.isEmpty(url) && Patterns.WEB_URL.matcher(url).matches()) {
                toLinkImport(url);
            } else {
                TaskExecutor2.postToMainThread(new EmptyHintTask(this));

                inputEditText.setText("");

                setOkButtonEnabled(false);
                // Lets InputTextWatcher restore the gray hint once the user types again.
                emptyInputHinted = true;
            }
        }
    }

    public final void setOkButtonEnabled(boolean enable) {
        okButton.setEnabled(enable);
        okButton.setClickable(enable);
    }

    /**
     * Static accessors used by the helper classes in this package to reach the activity's fields.
     */
    public static Listen2PasteEditText getInputEditText(LinkImportActivity activity) {
        return activity.inputEditText;
    }

    public static void updateOkButton(LinkImportActivity activity, boolean isEnable) {
        activity.setOkButtonEnabled(isEnable);
    }

    public static boolean isEmptyInputHinted(LinkImportActivity activity) {
        return activity.emptyInputHinted;
    }

    public static void setEmptyInputHinted(LinkImportActivity activity, boolean emptyInputHinted) {
        activity.emptyInputHinted = emptyInputHinted;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ServiceRegistry.getInstance().getShelfManager().unregisterLoginListener(this);
    }

    @Override
    public void onLoginSuccess(int requestCode) {
        // Only the login started by toLinkImport (request code 5), with a URL still pending,
        // triggers the request.
        if (requestCode == 5 && !TextUtils.isEmpty(pendingUrl)) {
            ServiceRegistry.getInstance().getDownloadManager().requestWithCallback(this, pendingUrl);
            pendingUrl = null;
        }
    }

    @Override
    public void onLoginFailed() {

    }

    @Override
    public void onLogoutSuccess() {

    }
}
