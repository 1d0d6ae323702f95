/*
 * Bottom-anchored share dialog with a status toggle, a horizontal row of share channels and a
 * separate row holding a copy-link item. onCreate inflates the layout, and initViews wires the
 * views, builds both item lists and hands them to two adapters. showDialog then widens the window
 * and sets the toggle. The listener given to setListener is shared by both adapters and by the
 * toggle's ShareSwitchListener, which reads it through getListener, so item taps and switch
 * changes all reach the same callback.
 */
package com.baidu.chengpian.h5module.view.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.vedio.share.ShareItemEntity;
import com.baidu.chengpian.h5module.view.adapter.CpDocEditShareAdapter;

import java.util.ArrayList;
import java.util.List;

import app.share5.ShareManager;

public class CpDocEditShareDialog extends Dialog implements View.OnClickListener {
    /**
     * Used for resources and cast to Activity for the channel checks, so the dialog must be built
     * with an Activity context.
     */
    public Context mContext;
    /**
     * Stays null until setListener succeeds; ShareSwitchListener checks for null before
     * forwarding.
     */
    public CpDocEditShareHelper.IDocEditShareListener mListener;

    public TextView mTitle;
    public TextView mSubtitle;
    public ToggleButton mStatusSwitch;
    public RecyclerView mRecyclerView;
    public RecyclerView mRecyclerViewBottom;
    public CpDocEditShareAdapter mAdapter;
    public CpDocEditShareAdapter mAdapterBottom;
    public TextView mConfirmButton;
    public ImageView mCloseButton;

    public CpDocEditShareDialog(@NonNull Context context) {
        super(context, com.baidu.chengpian.uniformcomponent.R.style.TransparentDialog);
        mContext = context;
    }

    /**
     * Static accessor so the package-private ShareSwitchListener can read the listener at the
     * moment the toggle changes.
     */
    public static CpDocEditShareHelper.IDocEditShareListener getListener(CpDocEditShareDialog dialog) {
        return dialog.mListener;
    }

    /**
     * Each tryShare check adds its items only when that channel is usable, so the list can be
     * empty and its order is fixed: ids 0 and 1 under type 1, ids 2 and 3 under type 3, id 4 under
     * type 4 and id 5 under type 5. These ids are the values CpDocEditShareHelper.shareTo switches
     * on.
     */
    public final List<ShareItemEntity> buildShareItems() {
        List<ShareItemEntity> itemEntityList = new ArrayList<>();
        if (ShareManager.getInstance().tryShare((Activity) mContext, 1)) { // 微信
            ShareItemEntity itemEntity = new ShareItemEntity();
            itemEntity.title = (mContext.getResources().getString(R.string.story_media_share_wx));
            itemEntity.id = 0;
            itemEntity.icon = (R.drawable.ic_story_media_share_wx);
            itemEntityList.add(itemEntity);

            itemEntity = new ShareItemEntity();
            itemEntity.title = (mContext.getResources().getString(R.string.story_media_share_pyq));
            itemEntity.id = 1;
            itemEntity.icon = (R.drawable.ic_story_media_share_pyq);
            itemEntityList.add(itemEntity);
        }
        if (ShareManager.getInstance().tryShare((Activity) mContext, 3)) { // QQ
            ShareItemEntity itemEntity = new ShareItemEntity();
            itemEntity.title = (mContext.getResources().getString(R.string.story_media_share_qzone));
            itemEntity.id = 2;
            itemEntity.icon = (R.drawable.ic_story_media_share_qzone);
            itemEntityList.add(itemEntity);

            itemEntity = new ShareItemEntity();
            itemEntity.title = (mContext.getResources().getString(R.string.story_media_share_qq));
            itemEntity.id = 3;
            itemEntity.icon = (R.drawable.ic_story_media_share_qq);
            itemEntityList.add(itemEntity);
        }
        if (ShareManager.getInstance().tryShare((Activity) mContext, 4)) { // 微博
            ShareItemEntity itemEntity = new ShareItemEntity();
            itemEntity.title = (mContext.getResources().getString(R.string.story_media_share_weibo));
            itemEntity.id = 4;
            itemEntity.icon = (R.drawable.ic_story_media_share_weibo);
            itemEntityList.add(itemEntity);
        }
        if (ShareManager.getInstance().tryShare((Activity) mContext, 5)) { // 如流
            ShareItemEntity itemEntity = new ShareItemEntity();
            // Title is a literal here, while shareTo takes the event title for id 5 from a string
            // resource.
            itemEntity.title = "如流";
            itemEntity.id = 5;
            itemEntity.icon = (R.drawable.ic_story_media_share_ruliu);
            itemEntityList.add(itemEntity);
        }
        return itemEntityList;
    }

    /**
     * Always holds exactly one item with id 11, whatever tryShare reports; shareTo treats id 11 as
     * copying the link rather than sharing.
     */
    public final List<ShareItemEntity> buildCopyLinkItems(){  // 复制链接按钮
        List<ShareItemEntity> itemEntityList = new ArrayList<>();

        ShareItemEntity itemEntity = new ShareItemEntity();
        itemEntity.title = (mContext.getResources().getString(R.string.story_media_share_copy_link));
        itemEntity.id = 11;
        itemEntity.icon = (R.drawable.ic_story_media_share_copy_link_gray);
        itemEntityList.add(itemEntity);

        return itemEntityList;
    }

    /**
     * Must run after setContentView, because findViewById searches the inflated layout. The
     * adapters are created here, so any setListener call before this point is ignored.
     */
    public final void initViews(){
        mTitle = findViewById(R.id.switch_info_title);
        mSubtitle = findViewById(R.id.switch_info_subtitle);
        mStatusSwitch = findViewById(R.id.switch_btn);
        mRecyclerView = findViewById(R.id.share_recycler_view);
        mRecyclerViewBottom = findViewById(R.id.share_recycler_view_bottom);
        // The cancel_btn view is stored as mConfirmButton; in onClick it only dismisses, like the
        // close button.
        mConfirmButton = findViewById(R.id.cancel_btn);
        mConfirmButton.setOnClickListener(this);
        mCloseButton  = findViewById(R.id.share_close_btn);
        mCloseButton.setOnClickListener(this);

        // Attached before showDialog calls setChecked, so setChecked can fire it when the checked
        // state actually changes.
        mStatusSwitch.setOnCheckedChangeListener(new ShareSwitchListener(this));

        mAdapter = new CpDocEditShareAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setData(buildShareItems());

        mAdapterBottom = new CpDocEditShareAdapter();
        mRecyclerViewBottom.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerViewBottom.setAdapter(mAdapterBottom);
        mAdapterBottom.setData(buildCopyLinkItems());
    }

    @Override
    public void onClick(View v) {
        // Both handled ids just dismiss; clicks from any other view are ignored.
        if (v.getId() == R.id.cancel_btn) {
            dismiss();
        } else if (v.getId() == R.id.share_close_btn) {
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setWindowAnimations(com.baidu.chengpian.uniformcomponent.R.style.dialog_anim_style);
        // Bottom gravity, together with the full width set in showDialog, places the dialog as a
        // full-width panel at the screen bottom.
        window.setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
        // Layout must be set before initViews looks up its views.
        setContentView(R.layout.view_cp_doc_edit_share);
        initViews();
    }

    /**
     * Ignored while either adapter is null, which holds until onCreate has run, so callers show
     * the dialog first and then set the listener.
     */
    public void setListener(CpDocEditShareHelper.IDocEditShareListener listener){
        if(mAdapter != null && mAdapterBottom != null){
            mListener = listener;
            mAdapter.setListener(listener);
            mAdapterBottom.setListener(listener);
        }
    }

    /**
     * A status of 1 checks the toggle; any other value unchecks it. Any exception while showing,
     * including one from onCreate on the first show, is printed and swallowed, leaving the toggle
     * unset.
     */
    public void showDialog(int status) {
        try {
            super.show();
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            getWindow().setAttributes(params);
            // setChecked fires the switch listener only on a change, so showing a fresh dialog
            // with status 0 fires nothing.
            mStatusSwitch.setChecked(status == 1);
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
