/*
 * Builds a bottom-anchored share dialog with a status toggle, a horizontal row of share targets
 * and a cancel button. Showing it through showDialog runs onCreate on the first show, which
 * inflates the layout and calls initViews to wire the views and fill the adapter from
 * getShareItems. Toggle changes reach the shared listener field through CheckedChangeListener, and
 * the adapter is given the same listener. setListener has to run after the views exist, because it
 * stores the listener only once the adapter has been created.
 */
package com.baidu.datalib.docedit.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.share5.ShareManager;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.vedio.share.ShareItemEntity;
import com.baidu.chengpian.h5module.view.widget.CpDocEditShareHelper;
import com.baidu.datalib.docedit.adapter.CpDocEditShareAdapter;

import java.util.ArrayList;
import java.util.List;

public class CpDocEditShareDialog extends Dialog implements View.OnClickListener {

    public Context context;
    public TextView titleView;
    public TextView subtitleView;
    public ToggleButton switchButton;
    public RecyclerView recyclerView;
    public TextView cancelButton;

    public CpDocEditShareAdapter adapter;

    /**
     * Shared by the adapter and CheckedChangeListener; it stays null until setListener is called
     * after initViews.
     */
    public CpDocEditShareHelper.IDocEditShareListener listener;

    public CpDocEditShareDialog(@NonNull Context context) {
        super(context, com.baidu.chengpian.uniformcomponent.R.style.TransparentDialog);
        this.context = context;
    }

    /**
     * CheckedChangeListener uses this static accessor to read the current listener on each toggle
     * change, so it does not capture the listener when it is constructed.
     */
    public static CpDocEditShareHelper.IDocEditShareListener getListener(CpDocEditShareDialog dialog) {
        return dialog.listener;
    }

    /**
     * Assembles the targets in a fixed order, adding each channel's items only when tryShare
     * returns true for that channel, and always appends the copy-link item with id 11 last. For
     * example, with only channel 1 available the list holds ids 0, 1 and 11. The cast requires the
     * dialog to be built with an Activity context.
     */
    public final List<ShareItemEntity> getShareItems() {
        List<ShareItemEntity> list = new ArrayList<>();
        // 1: WeChat and Moments
        if (ShareManager.getInstance().tryShare((Activity) context, 1)) {
            ShareItemEntity wechatItem = new ShareItemEntity();
            wechatItem.title = context.getResources().getString(R.string.story_media_share_wx);
            wechatItem.id = 0;
            wechatItem.icon = R.drawable.ic_story_media_share_wx;
            list.add(wechatItem);

            ShareItemEntity momentsItem = new ShareItemEntity();
            momentsItem.title = context.getResources().getString(R.string.story_media_share_pyq);
            momentsItem.id = 1;
            momentsItem.icon = R.drawable.ic_story_media_share_pyq;
            list.add(momentsItem);
        }
        // 3: QQ and Qzone
        if (ShareManager.getInstance().tryShare((Activity) context, 3)) {
            ShareItemEntity qzoneItem = new ShareItemEntity();
            qzoneItem.title = context.getResources().getString(R.string.story_media_share_qzone);
            qzoneItem.id = 2;
            qzoneItem.icon = R.drawable.ic_story_media_share_qzone;
            list.add(qzoneItem);

            ShareItemEntity qqItem = new ShareItemEntity();
            qqItem.title = context.getResources().getString(R.string.story_media_share_qq);
            qqItem.id = 3;
            qqItem.icon = R.drawable.ic_story_media_share_qq;
            list.add(qqItem);
        }
        // 4: Weibo
        if (ShareManager.getInstance().tryShare((Activity) context, 4)) {
            ShareItemEntity shareItemEntity = new ShareItemEntity();
            shareItemEntity.title = context.getResources().getString(R.string.story_media_share_weibo);
            shareItemEntity.id = 4;
            shareItemEntity.icon = R.drawable.ic_story_media_share_weibo;
            list.add(shareItemEntity);
        }
        ShareItemEntity shareItemEntity = new ShareItemEntity();
        shareItemEntity.title = context.getResources().getString(R.string.story_media_share_copy_link);
        shareItemEntity.id = 11;
        shareItemEntity.icon = R.drawable.ic_story_media_share_copy_link_gray;
        list.add(shareItemEntity);
        return list;
    }

    public final void initViews() {
        titleView = (TextView) findViewById(R.id.switch_info_title);
        subtitleView = (TextView) findViewById(R.id.switch_info_subtitle);
        switchButton = (ToggleButton) findViewById(R.id.switch_btn);
        recyclerView = (RecyclerView) findViewById(R.id.share_recycler_view);
        cancelButton = (TextView) findViewById(R.id.cancel_btn);
        cancelButton.setOnClickListener(this);
        // The toggle listener is attached before any state is set, so the setChecked call in
        // showDialog reports through it.
        switchButton.setOnCheckedChangeListener(new CheckedChangeListener(this));
        adapter = new CpDocEditShareAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        adapter.setData(getShareItems());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cancel_btn) {
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setWindowAnimations(com.baidu.chengpian.uniformcomponent.R.style.dialog_anim_style);
        window.setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
        // setContentView must come before initViews, because its findViewById calls look up ids in
        // this layout.
        setContentView(R.layout.view_cp_doc_edit_share);
        initViews();
    }

    public void showDialog(int status) {
        try {
            super.show();
            // The attributes are changed after show, so the bottom-anchored window spans the full
            // screen width.
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            getWindow().setAttributes(params);
            // Status 1 checks the toggle and any other value unchecks it. CompoundButton notifies
            // the listener only when this changes the state, so passing the current status again
            // sends no callback.
            switchButton.setChecked(status == 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setListener(CpDocEditShareHelper.IDocEditShareListener listener) {
        // The adapter exists only after onCreate has run initViews, so a call made before that
        // leaves both the field and the adapter without the listener.
        if (adapter != null) {
            this.listener = listener;
            adapter.setListener(listener);
        }
    }

}
