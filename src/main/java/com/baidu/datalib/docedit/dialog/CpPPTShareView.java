/*
 * A share panel built on FrameLayout that inflates its layout and fills two horizontal lists of
 * share targets. The top list depends on what ShareManager.tryShare reports, and the bottom list
 * is fixed. Taps on list entries and on the close and cancel buttons are sent to the
 * IPPTShareClickListener held in itemClickListener, which is read when the tap happens. setLogMap
 * reads the fileType entry to set industryReport. The view adds itself as an event handler for
 * type 306 during setup and on attach, and removes itself on detach.
 */
package com.baidu.datalib.docedit.dialog;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.datalib.R;
import com.baidu.datalib.docedit.entity.PPTShareItemEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.share5.ShareManager;

public class CpPPTShareView extends FrameLayout implements View.OnClickListener, EventHandler {

    public Context mContext;

    public RecyclerView mRvTop;
    public PPTShareListAdapter topAdapter;

    public RecyclerView mRvBottom;
    public PPTShareListAdapter bottomAdapter;

    public TextView cancelBtn;
    public ImageView closeBtn;

    /**
     * Optional map read through getObjectFromLogMap; it stays null until setLogMap is called.
     */
    public Map<String, Object> logMap;

    public Activity activity;
    public WenkuBook wenkuBook;
    public boolean industryReport = false;//行业报告
    public String docName;

    public interface ShareListener2 {
    }

    public CpPPTShareView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public CpPPTShareView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CpPPTShareView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CpPPTShareView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Only this constructor fills activity, wenkuBook and docName, and it casts the context to
     * Activity. The other constructors leave those three fields null.
     */
    public CpPPTShareView(@NonNull Context context, @NonNull WenkuBook wenkuBook, String docName) {
        super(context);
        activity = (Activity) context;
        this.wenkuBook = wenkuBook;
        this.docName = docName;
        initView(context);
    }

    public IPPTShareClickListener itemClickListener;

    /**
     * Runs from every constructor, so itemClickListener is still null here. The adapters still
     * report taps to a listener set later, because each click reads the outer field when it fires.
     */
    private void initView(Context context) {

        this.mContext = context;
        LayoutInflater.from(context).inflate(R.layout.layout_cp_ppt_share, this);

        cancelBtn = findViewById(com.baidu.chengpian.h5module.R.id.cancel_btn);
        if (cancelBtn != null) {
            cancelBtn.setOnClickListener(this);
        }

        closeBtn = findViewById(R.id.share_close_btn);
        if (closeBtn != null) {
            closeBtn.setOnClickListener(this);
        }

        // The layout must provide recycler_view_top, because it is used without a null check. The
        // bottom list and both buttons are optional.
        mRvTop = findViewById(R.id.recycler_view_top);
        mRvTop.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        topAdapter = new PPTShareListAdapter();
        mRvTop.setAdapter(topAdapter);
        topAdapter.setData(initTopRv());
        topAdapter.setIPPTShareItemClickListener(itemClickListener);

        mRvBottom = findViewById(R.id.recycler_view_bottom);
        if (mRvBottom != null) {
            mRvBottom.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            bottomAdapter = new PPTShareListAdapter();
            bottomAdapter.setIPPTShareItemClickListener(itemClickListener);
            mRvBottom.setAdapter(bottomAdapter);
            bottomAdapter.setData(initBottomRv());
        }
        registerEventHandler();
    }

    private void registerEventHandler() {
        EventDispatcher.getInstance().addEventHandler(306, this);
    }

    private void unregisterEventHandler() {
        EventDispatcher.getInstance().removeEventHandler(306, this);
    }

    /**
     * Returns "" when no map is set or when the key is missing or maps to null. So callers get
     * either a stored value or an empty string, never null.
     */
    public Object getObjectFromLogMap(String key) {
        return logMap == null ? "" : logMap.get(key) != null ? logMap.get(key) : "";
    }

    public interface IPPTShareClickListener {
        void onItemClick(PPTShareItemEntity shareItemEntity);

        void onCancel();
    }

    public void setItemClickListener(IPPTShareClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    // Intentionally empty; the listener is not used.
    public void setListener(ShareListener2 listener) {
    }

    /**
     * For example, a map with fileType "industryReports" sets industryReport to true, and a
     * missing fileType gives "", so the flag becomes false. A non-String value makes the cast
     * throw, and the catch then leaves the previous flag unchanged.
     */
    public void setLogMap(Map<String, Object> logMap) {
        this.logMap = logMap;
        try {
            industryReport = "industryReports".equals((String) getObjectFromLogMap("fileType"));
        } catch (Exception e) {
        }
    }

    /**
     * Requires mContext to be an Activity, because it is cast for each tryShare call. The first
     * two entries appear only when tryShare accepts 1 or 3, and the last two are always added. If
     * both checks pass, the ids are 0, 3, 15, 16; if neither passes, only 15 and 16 remain. The
     * listener receives these ids through the entity.
     */
    public List<PPTShareItemEntity> initTopRv() {

        List<PPTShareItemEntity> pptShareItemEntityList = new ArrayList<>();
        if (ShareManager.getInstance().tryShare((Activity) mContext, 1)) {
            PPTShareItemEntity shareItemEntity = new PPTShareItemEntity();
            shareItemEntity.title = getResources().getString(R.string.cp_ppt_share_wx);
            shareItemEntity.id = 0;
            shareItemEntity.icon = R.drawable.ic_cp_ppt_share_wx;
            pptShareItemEntityList.add(shareItemEntity);
        }
        if (ShareManager.getInstance().tryShare((Activity) mContext, 3)) {
            PPTShareItemEntity shareItemEntityQQ = new PPTShareItemEntity();
            shareItemEntityQQ.title = getResources().getString(R.string.cp_ppt_share_qq);
            shareItemEntityQQ.id = 3;
            shareItemEntityQQ.icon = R.drawable.ic_cp_ppt_share_qq;
            pptShareItemEntityList.add(shareItemEntityQQ);
        }
        PPTShareItemEntity shareItemEntityEmail = new PPTShareItemEntity();
        shareItemEntityEmail.title = getResources().getString(R.string.cp_ppt_share_email);
        shareItemEntityEmail.id = 15;
        shareItemEntityEmail.icon = R.drawable.ic_cp_ppt_share_email;
        pptShareItemEntityList.add(shareItemEntityEmail);
        PPTShareItemEntity shareItemEntityMore = new PPTShareItemEntity();
        shareItemEntityMore.title = getResources().getString(R.string.cp_ppt_share_more);
        shareItemEntityMore.id = 16;
        shareItemEntityMore.icon = R.drawable.ic_cp_ppt_share_more;
        pptShareItemEntityList.add(shareItemEntityMore);
        return pptShareItemEntityList;
    }

    /**
     * Always returns two entries in this order: id 14, then id 10.
     */
    public List<PPTShareItemEntity> initBottomRv() {
        List<PPTShareItemEntity> pptShareItemEntityList = new ArrayList<>();
        PPTShareItemEntity shareItemEntityExchangePDF = new PPTShareItemEntity();
        shareItemEntityExchangePDF.title = getResources().getString(R.string.cp_ppt_share_pdf);
        shareItemEntityExchangePDF.id = 14;
        shareItemEntityExchangePDF.icon = R.drawable.ic_cp_ppt_share_pdf;
        pptShareItemEntityList.add(shareItemEntityExchangePDF);
        PPTShareItemEntity shareItemEntityExchangePic = new PPTShareItemEntity();
        shareItemEntityExchangePic.title = getResources().getString(R.string.cp_ppt_share_pic);
        shareItemEntityExchangePic.id = 10;
        shareItemEntityExchangePic.icon = R.drawable.ic_cp_ppt_share_pic;
        pptShareItemEntityList.add(shareItemEntityExchangePic);

        return pptShareItemEntityList;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        registerEventHandler();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.share_close_btn || id == com.baidu.chengpian.h5module.R.id.cancel_btn) {
            if (itemClickListener != null) {
                itemClickListener.onCancel();
            }

        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unregisterEventHandler();
    }

    @Override
    public void onEvent(Event event) {
        event.getType();
    }

    public class PPTShareListAdapter extends RecyclerView.Adapter<PPTShareListAdapter.ShareListViewHolder> {
        public List<PPTShareItemEntity> items;

        /**
         * Creates the backing list on first use, then replaces its contents with a copy of the
         * given elements. Later changes to the caller's list therefore do not show until setData
         * is called again. A null argument would fail at addAll.
         */
        public void setData(List<PPTShareItemEntity> data) {
            if (items == null) {
                items = new ArrayList<>();
            }
            items.clear();
            items.addAll(data);
            notifyDataSetChanged();
        }

        public PPTShareListAdapter() {

        }

        public void setIPPTShareItemClickListener(IPPTShareClickListener itemClickListener) {

        }

        public class ShareListViewHolder extends RecyclerView.ViewHolder {
            public ImageView iconView;
            public TextView titleView;

            public ShareListViewHolder(View itemView) {
                super(itemView);
                iconView = itemView.findViewById(R.id.share_icon);
                titleView = itemView.findViewById(R.id.share_title);
            }

            public void setData(PPTShareItemEntity itemEntity) {
                // The icon resource is set as the view background, not as the image source.
                iconView.setBackgroundResource(itemEntity.icon);
                titleView.setText(itemEntity.title);
            }
        }


        @NonNull
        @Override
        public ShareListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each row is inflated from item_cp_ppt_share without being attached, and the
            // RecyclerView attaches it later.
            View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cp_ppt_share, parent, false);
            return new ShareListViewHolder(layoutView);
        }

        @Override
        public void onBindViewHolder(@NonNull ShareListViewHolder holder, int position) {
            PPTShareItemEntity entity = items.get(position);

            // A new listener is made on every bind and captures the entity for this position. A
            // recycled row therefore always reports the entity it was most recently bound to.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(entity);
                    }
                }
            });
            holder.setData(entity);
        }

        @Override
        public int getItemCount() {
            // Returns 0 before the first setData, so an empty adapter draws nothing instead of
            // failing on the null list.
            return items == null ? 0 : items.size();
        }
    }
}
