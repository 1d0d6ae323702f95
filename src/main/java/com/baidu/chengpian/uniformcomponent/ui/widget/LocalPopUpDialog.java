/*
 * Alert dialog built from a CommonDialogEntity.DataEntity. onCreate sizes the window, inflates the
 * layout, wires both buttons to a shared DialogClickListener, and then calls bindData. bindData
 * takes the title from the content entry keyed title, and the labels and commands from the button
 * entries keyed left and right, then logs an open event. DialogClickListener reads the stored
 * commands and the entity back when a button is tapped.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.model.CommonDialogEntity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import stats2.ProtocolManager;

import java.util.List;

public class LocalPopUpDialog extends AlertDialog {

    public transient FieldHolder $fh;
    public static final String TITLE_TYPE = "title";
    public static final String CONTENT_TYPE = "content";
    public static final String BUTTONLEFT_TYPE = "left";
    public static final String BUTTONRIGHT_TYPE = "right";

    public Activity activity;
    public CommonDialogEntity.DataEntity dataEntity = null;
    public WKTextView titleView = null;
    public WKTextView leftButton = null;
    public WKTextView rightButton = null;

    /**
     * These stay empty when no matching button entry exists, and then a tap runs no command.
     */
    public String leftCmd = "";
    public String rightCmd = "";

    public void setButtonClickListener(ButtonClickListener mListner) {
        this.buttonClickListener = mListner;
    }

    public ButtonClickListener buttonClickListener;

    public LocalPopUpDialog(Activity context, CommonDialogEntity.DataEntity entity) {
        super(context);
        activity = context;
        dataEntity = entity;
    }

    /**
     * Must run after onCreate has found the views, because it writes to titleView and both
     * buttons. A null entity skips both the filling and the logging. When entries share a key, the
     * last one wins.
     */
    public final void bindData() {
        if (dataEntity == null) {
            return;
        }
        List<CommonDialogEntity.DataEntity.ContentsEntity> contents = dataEntity.contents;
        if (contents != null) {
            for (CommonDialogEntity.DataEntity.ContentsEntity content : contents) {
                if (!TextUtils.isEmpty(content.key) && TITLE_TYPE.equals(content.key)) {
                    titleView.setText(content.content);
                }
            }
        }

        List<CommonDialogEntity.DataEntity.ButtonsEntity> buttons = dataEntity.buttons;
        if (buttons != null) {
            for (CommonDialogEntity.DataEntity.ButtonsEntity content : buttons) {
                if (!TextUtils.isEmpty(content.key)) {
                    if (BUTTONLEFT_TYPE.equals(content.key)) {
                        leftButton.setText(content.name);
                        leftCmd = content.cmd;
                    } else if (BUTTONRIGHT_TYPE.equals(content.key)) {
                        rightButton.setText(content.name);
                        rightCmd = content.cmd;
                    }
                }
            }
        }
        ProtocolManager.getInstance().getLogger().addAct("common_dialog_open", "act_id", 5261,
                "type", dataEntity.title, "type1", dataEntity.id, "type2", dataEntity.type);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full width, height fitted to the content, and a transparent window background, so only
        // the layout draws.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.local_popup_dialog_layout);
        titleView = (WKTextView) findViewById(R.id.title);
        leftButton = (WKTextView) findViewById(R.id.left_button);
        rightButton = (WKTextView) findViewById(R.id.right_button);
        leftButton.setOnClickListener(clickListener);
        rightButton.setOnClickListener(clickListener);
        bindData();
    }

    /**
     * This initializer runs at construction, before onCreate, so the listener already exists when
     * the buttons are wired.
     */
    public View.OnClickListener clickListener = new DialogClickListener(this);

    public interface ButtonClickListener {
        void onLeftClick();

        void onRightClick();
    }
}
