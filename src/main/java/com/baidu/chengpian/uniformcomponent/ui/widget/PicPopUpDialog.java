/*
 * Shows a configurable popup built from a DataEntity. onCreate inflates the layout, finds the
 * image, close button, bottom button and two text views, and gives the three clickable views one
 * shared PicPopUpClickListener. It then calls bindContent, which fills the views from the data's
 * contents and buttons and logs an open action. bindContent also stores the image and bottom
 * commands, which the click listener reads later through the static getters; those getters let
 * that listener reach this dialog's private fields. A view keeps the visibility the layout gives
 * it unless a matching entry turns it on.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.model.CommonDialogEntity;
import stats2.ProtocolManager;

import java.util.List;

public class PicPopUpDialog extends Dialog {

    /**
     * Keys that bindContent compares with each content or button entry's key.
     */
    public static final String KEY_BG_IMG = "bg_img";
    public static final String KEY_TOP_TEXT = "top_text";
    public static final String KEY_CENTER_TEXT = "center_text";
    public static final String KEY_BTN_TEXT = "bottom_btn_text";

    public static final String TYPE_TEXT = "text";
    public static final String TYPE_IMG = "img";
    public static final String TYPE_HTML = "html";

    private ImageView picImage;
    private ImageView closeButton;
    private WKTextView bottomButton;
    private WKTextView centerText;
    private WKTextView titleText;
    private String imageCmd;
    private String bottomCmd;
    private ButtonClickListener buttonClickListener;
    private CommonDialogEntity.DataEntity data;
    private Activity activity;

    public PicPopUpDialog(Context context) {
        super(context);
    }

    /**
     * Sets data and activity, which bindContent and the click listener read.
     */
    public PicPopUpDialog(Activity activity, int themeResId, CommonDialogEntity.DataEntity data) {
        super(activity, themeResId);
        this.data = data;
        this.activity = activity;
    }

    /**
     * One instance per dialog, shared by the image, close and bottom views; it tells them apart by
     * the clicked view's id.
     */
    private View.OnClickListener clickListener = new PicPopUpClickListener(this);

    public static String getImageCmd(PicPopUpDialog dialog) {
        return dialog.imageCmd;
    }

    public static String getBottomCmd(PicPopUpDialog dialog) {
        return dialog.bottomCmd;
    }

    public static Activity getActivity(PicPopUpDialog dialog) {
        return dialog.activity;
    }

    public static ButtonClickListener getButtonClickListener(PicPopUpDialog dialog) {
        return dialog.buttonClickListener;
    }

    public static CommonDialogEntity.DataEntity getData(PicPopUpDialog dialog) {
        return dialog.data;
    }

    @Override
    public void dismiss() {
        // Any Throwable from the base dismiss is swallowed, so callers such as the click listener
        // can dismiss without guarding.
        try {
            super.dismiss();
        } catch (Throwable e) {
            //ignore
        }
    }

    /**
     * Must run after onCreate has looked up the views, since it writes to them directly.
     */
    public final void bindContent(){
        List<CommonDialogEntity.DataEntity.ContentsEntity> contents = data.contents;
        if (contents != null){
            for (CommonDialogEntity.DataEntity.ContentsEntity item : contents){
                // Entries with no key are skipped. For a repeated key the last entry wins, because
                // each match overwrites the text or the command.
                if (TextUtils.isEmpty(item.key)) {
                    continue;
                }
                if (KEY_TOP_TEXT.equals(item.key)){
                    // Text entries are parsed as HTML, and the view is shown only when the content
                    // is non-empty.
                    if (!TextUtils.isEmpty(item.content)){
                        titleText.setVisibility(View.VISIBLE);
                        titleText.setText(Html.fromHtml(item.content));
                    }
                }else if (KEY_CENTER_TEXT.equals(item.key)){
                    if (!TextUtils.isEmpty(item.content)){
                        centerText.setVisibility(View.VISIBLE);
                        centerText.setText(Html.fromHtml(item.content));
                    }
                }else if (KEY_BG_IMG.equals(item.key)){
                    // Unlike the text entries, the image is shown even when its content is empty,
                    // and its cmd becomes the command for an image tap.
                    picImage.setVisibility(View.VISIBLE);
                    ProtocolManager.getInstance().getImageLoader().displayImage(picImage,item.content);
                    picImage.setScaleType(ImageView.ScaleType.FIT_XY);
                    imageCmd = item.cmd;
                }
            }
        }


        List<CommonDialogEntity.DataEntity.ButtonsEntity> buttons = data.buttons;
        if (buttons != null){
            for (CommonDialogEntity.DataEntity.ButtonsEntity item : buttons){
                if (TextUtils.isEmpty(item.key)) {
                    continue;
                }
                // Only the bottom button key is handled; other button keys are ignored.
                if (KEY_BTN_TEXT.equals(item.key)){
                    bottomButton.setVisibility(View.VISIBLE);
                    bottomButton.setText(item.name);
                    bottomCmd = item.cmd;
                }
            }
        }

        // Logged on every call, after binding, with the data's title, id and type.
        ProtocolManager.getInstance().getLogger()
                .addAct("common_dialog_open", "act_id", 5261, "type", data.title, "type1", data.id, "type2", data.type);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pic_popup);
        picImage = findViewById(R.id.dialog_pic_image);
        closeButton = findViewById(R.id.dialog_pic_close);
        bottomButton = findViewById(R.id.tv_bottom_btn);
        centerText = findViewById(R.id.tv_upgrade_center);
        titleText = findViewById(R.id.tv_upgrade_title);
        picImage.setOnClickListener(clickListener);
        closeButton.setOnClickListener(clickListener);
        bottomButton.setOnClickListener(clickListener);
        bindContent();
    }

    public void setButtonClickListener(ButtonClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
    }

    public interface ButtonClickListener{
        void onImgClick();
        void onBottomClick();
    }
}
