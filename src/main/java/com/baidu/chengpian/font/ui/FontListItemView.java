/*
 * A list row that shows one font entity and runs its download, use and delete actions. reSetData
 * binds an entity and picks one of three displays: delete mode, the in-use mark, or an action
 * button whose label changeButton sets from buttonState. A tap on the action button either starts
 * a download, after checking the network and asking for confirmation when not on Wi-Fi, or applies
 * the font. A tap on the delete icon warns that the font is in use or opens a confirmation dialog.
 * The confirmation listeners reach back into the row through the static getFontEntity and
 * setButtonState accessors.
 */
package com.baidu.chengpian.font.ui;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.font.entity.FontEntity;
import com.baidu.chengpian.readermodule.R;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;

import manager.FontDownloadManager;

import ReaderServices.PreferenceHelper;

import dialog.ConfirmDialog;
import dialog.AlertDialog2;

import account.AccountManager;

import imageloader.ImageLoader;

public class FontListItemView extends RelativeLayout implements
        View.OnClickListener {

    private ImageView fontNameIcon;
    private WKTextView titleView;
    private WKTextView sizeView;
    private ImageView usedIcon;
    private WKTextView actionButton;
    private ImageView deleteIcon;

    /**
     * Set by reSetData and null until the first bind; changeButton checks for null before writing
     * the progress and waiting labels.
     */
    private FontEntity fontEntity;
    // 100: use, 101: download, 102: download progress, 103: waiting
    private int buttonState = 101;

    /**
     * Static accessor the confirmation listeners use to read the bound entity.
     */
    public static FontEntity getFontEntity(FontListItemView view) {
        return view.fontEntity;
    }

    /**
     * Lets the confirmation listeners switch the row's button; it calls changeButton.
     */
    public static void setButtonState(FontListItemView view, int state) {
        view.changeButton(state);
    }

    /**
     * Hides the used and delete icons, shows the action button and stores the state, which onClick
     * later reads to choose an action. For example, state 102 with mDownLoadProgress 40 shows
     * "40%". An unknown state still shows the button but keeps its old text.
     */
    private void changeButton(int state) {
        usedIcon.setVisibility(View.GONE);
        deleteIcon.setVisibility(View.GONE);
        actionButton.setVisibility(View.VISIBLE);
        buttonState = state;
        switch (state) {
            case 101:
                actionButton.setText("下载");
                break;
            case 100:
                actionButton.setText("使用");
                break;
            case 102:
                if(null != fontEntity) {
                    actionButton.setText(fontEntity.mDownLoadProgress + "%");
                }
                break;
            case 103:
                if(null != fontEntity) {
                    actionButton.setText("等待..");
                }
                break;
            default:
                break;
        }
    }


    public FontListItemView(Context context) {
        super(context);
        initView(context);
    }

    public FontListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    /**
     * Both constructors call this, so the child fields are set before any bind. The row is the
     * click listener for both the action button and the delete icon.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.font_list_item_layout,
                this);
        fontNameIcon = (ImageView) findViewById(R.id.font_list_item_font_name_ico);
        titleView = (WKTextView) findViewById(R.id.font_list_item_file_Title);
        sizeView = (WKTextView) findViewById(R.id.font_list_item_file_size);
        actionButton = (WKTextView) findViewById(R.id.font_list_item_btn);
        actionButton.setOnClickListener(this);
        usedIcon = (ImageView) findViewById(R.id.font_is_used);
        deleteIcon = (ImageView) findViewById(R.id.font_to_delete_btn);
        deleteIcon.setOnClickListener(this);
    }

    /**
     * Delete mode hides the action button and the used mark, and shows the delete icon unless the
     * entity's download state is 4.
     */
    private void showDeleteFontBtn(FontEntity fontEntity) {
        actionButton.setVisibility(View.GONE);
        usedIcon.setVisibility(View.GONE);
        if(fontEntity.mLocalDownloadState == 4) {
            deleteIcon.setVisibility(View.GONE);
        } else {
            deleteIcon.setVisibility(View.VISIBLE);
        }
    }

    private void showFontIsUsed() {
        actionButton.setVisibility(View.GONE);
        deleteIcon.setVisibility(View.GONE);
        usedIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Reads the selected font family from preferences and falls back to the built-in default
     * family name when none is stored.
     */
    private String getCurrentFontFamilyName() {
        PreferenceHelper p = PreferenceHelper.getInstance(AccountManager.getInstance().getEnvironment().getAppContext());
        String currentFontFamilyName = p.getString("font_family", "HYQIH18030F50");
        return currentFontFamilyName;
    }

    /**
     * Picks the display in priority order: delete mode first, then the in-use mark when the family
     * matches the current one ignoring case, then a button by download state. State 0 gives
     * download (101), 1 or 3 gives progress (102), and 2 or 4 gives use (100). Any other state
     * leaves the previous button display unchanged.
     */
    public void reSetData(FontEntity fontEntity, boolean showToDeleteList) {
        this.fontEntity = fontEntity;
        setVisibility(View.VISIBLE);
        titleView.setText(fontEntity.mFontTitle);
        sizeView.setText(fontEntity.mFileSize);
        // State 4 rows, and rows with no name image, show the title text instead of a name image.
        if(fontEntity.mLocalDownloadState == 4 || TextUtils.isEmpty(fontEntity.mFontNameIcon)) {
            titleView.setVisibility(View.VISIBLE);
            fontNameIcon.setVisibility(View.GONE);
        } else {
            fontNameIcon.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.GONE);
            ImageLoader.getInstance().displayImage(this.getContext(), fontEntity.mFontNameIcon, fontNameIcon, true);
        }

        if(showToDeleteList) {
            showDeleteFontBtn(fontEntity);
            return;
        }

        // mFontFamily must not be null, since equalsIgnoreCase is called on it.
        if (fontEntity.mFontFamily.equalsIgnoreCase(getCurrentFontFamilyName())) {
            showFontIsUsed();
            return;
        }

        if (fontEntity.mLocalDownloadState == 0) {
            changeButton(101);
            return;
        }

        if (fontEntity.mLocalDownloadState == 1
                || fontEntity.mLocalDownloadState == 3) {
            changeButton(102);
            return;
        }

        if (fontEntity.mLocalDownloadState == 2
                || fontEntity.mLocalDownloadState == 4) {
            changeButton(100);
            return;
        }
    }

    @Override
    public void onClick(View v) {
        if (v == actionButton) {
            // Only states 101 and 100 do anything; a tap during progress (102) or waiting (103) is
            // ignored.
            switch (buttonState) {
                case 101:
                    // The event is logged before the network checks, so it also counts taps that
                    // end in a dialog.
                    BdStatisticsService.getInstance().addAct("to_download_font", "act_id", 1262);
                    if (!NetworkUtils2.isNetworkAvailable(getContext())) {
                        AlertDialog2 dialog;
                        // The cast requires the row's context to be an Activity.
                        dialog = new AlertDialog2((Activity) getContext());
                        dialog.setMessage(getContext().getString(R.string.network_not_available), true);
                        if (!dialog.isShowing()) {
                            dialog.show(true);
                        }
                        return;
                    }
                    // When not on Wi-Fi the download waits for the user; DownloadConfirmListener
                    // then repeats the three steps below.
                    if (!NetworkUtils2.isWifi(getContext())) {
                        ConfirmDialog dialog;
                        dialog = new ConfirmDialog((Activity) getContext());
                        dialog.setMessage(AccountManager.getInstance().getEnvironment().getAppContext().getString(R.string.font_download_not_on_wifi));
                        dialog.setPositiveText(AccountManager.getInstance().getEnvironment().getAppContext().getString(R.string.confirm));
                        dialog.setOnButtonClickListener(new DownloadConfirmListener(this, dialog));
                        dialog.show(false);
                        return;
                    }
                    FontDownloadManager.getInstance().startDownload(fontEntity);
                    // Marking the entity here means a later reSetData with it maps to the progress
                    // label.
                    fontEntity.mLocalDownloadState = 1;
                    changeButton(102);
                    break;
                case 100:
                    FontDownloadManager.getInstance().useFont(fontEntity);
                    break;
                default:
                    break;
            }
        } else if (v == deleteIcon) {
            // The font in use cannot be deleted, so the user only gets a notice.
            if (fontEntity.mFontFamily.equalsIgnoreCase(getCurrentFontFamilyName())) {
                AlertDialog2 dialog = new AlertDialog2((Activity) getContext());
                dialog.setMessage(getContext().getString(R.string.font_download_is_used), true);
                dialog.show(true);
                return;
            } else {
                ConfirmDialog dialog;
                dialog = new ConfirmDialog((Activity) getContext());
                dialog.setMessage(AccountManager.getInstance().getEnvironment().getAppContext().getString(R.string.font_download_delete_msg));
                dialog.setPositiveText(AccountManager.getInstance().getEnvironment().getAppContext().getString(R.string.confirm));
                // DeleteConfirmListener deletes the font only when the positive button is pressed.
                dialog.setOnButtonClickListener(new DeleteConfirmListener(this, dialog));
                dialog.show(false);
            }
        }
    }
}
