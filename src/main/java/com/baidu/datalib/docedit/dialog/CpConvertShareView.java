/*
 * Builds a share panel that inflates a layout, shows the document title with a ".pdf" suffix and
 * lists share targets in a horizontal RecyclerView. initRvData decides which targets appear, and
 * the inner adapter binds them. Taps on the close button, the background or a list item go to the
 * single IConvertShareClickListener set through setConvertClickListener. The view registers with
 * the EventDispatcher for type 306 during construction and again on attach, and removes itself on
 * detach. setLogMap stores logging data and derives the industryReport flag from its "fileType"
 * entry.
 */
package com.baidu.datalib.docedit.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.share5.ShareManager;

import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.datalib.R;
import com.baidu.datalib.docedit.entity.PPTShareItemEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CpConvertShareView extends FrameLayout implements View.OnClickListener, EventHandler {
    @Nullable
    public TextView titleView;
    @Nullable
    public View shareBgView;
    @Nullable
    public ImageView closeButton;
    /**
     * Set only by setLogMap: true when the log map's "fileType" value equals "industryReports",
     * false when that value is any other string or is missing.
     */
    public boolean industryReport = false;
    public Activity activity;
    public WenkuBook book;
    public String shareFrom;

    /**
     * Receives every click from this view and its list. Each click path checks it for null, so
     * taps do nothing until setConvertClickListener has been called.
     */
    public IConvertShareClickListener convertClickListener;


    public interface IConvertShareClickListener {
        void onCloseClick();

        void onBgClick();

        void onItemClick(PPTShareItemEntity pptShareItemEntity);
    }

    public Context mContext;
    public RecyclerView mRecyclerView;
    public ConvertShareListAdapter adapter;

    public Map<String, Object> logMap;

    /**
     * Leaves book null, so the title keeps the text from the layout.
     */
    public CpConvertShareView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    /**
     * The only constructor that sets activity, book and shareFrom. It assigns them before initView
     * so that the title can use book. The context must be an Activity, or the cast throws
     * ClassCastException.
     */
    public CpConvertShareView(@NonNull Context context, @NonNull WenkuBook wenkuBook, String shareFrom) {
        super(context);
        this.activity = (Activity) context;
        this.book = wenkuBook;
        this.shareFrom = shareFrom;
        initView(context);
    }

    public CpConvertShareView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CpConvertShareView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CpConvertShareView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * The context must be an Activity, because initRvData casts mContext when it builds the list.
     */
    private void initView(Context context) {
        mContext = context;
        inflate(context, R.layout.layout_cp_convert_share, this);
        titleView = findViewById(R.id.share_doc_title);
        // A book titled "Report" is shown as "Report.pdf". A null book or an empty title leaves
        // the layout's own text.
        if (null != book && !TextUtils.isEmpty(book.mTitle)) {
            titleView.setText(book.mTitle + ".pdf");
        }
        shareBgView = findViewById(R.id.share_bg);
        shareBgView.setOnClickListener(this);
        closeButton = findViewById(R.id.share_close_btn);
        if (null != closeButton) {
            closeButton.setOnClickListener(this);
        }
        mRecyclerView = findViewById(R.id.recycler_view_top);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        adapter = new ConvertShareListAdapter();
        mRecyclerView.setAdapter(adapter);
        adapter.setData(initRvData());
        adapter.setIPPTShareItemClickListener();
        registerEventHandler();
    }

    private void registerEventHandler() {
        // Called from initView and again from onAttachedToWindow, so the handler is added at both
        // points.
        EventDispatcher.getInstance().addEventHandler(306, this);
    }

    private void unregisterEventHandler() {
        EventDispatcher.getInstance().removeEventHandler(306, this);
    }

    /**
     * Returns an empty string instead of null when the map is unset, the key is absent or the key
     * maps to null, so callers always get a non-null value.
     */
    public Object getObjectFromLogMap(String key) {
        Object value = "";
        if (logMap != null) {
            Object tmp = logMap.get(key);
            if (tmp != null) {
                value = tmp;
            }
        }
        return value;
    }

    /**
     * Entries keep a fixed order: the two ShareManager.tryShare checks (codes 1 and 3) may each
     * add an item, and the email and more items are always appended. The list therefore holds two
     * to four entries. For example, if only the second check passes, the ids are 3, 15 and 16. The
     * id is what the listener receives through onItemClick.
     */
    public List<PPTShareItemEntity> initRvData() {
        List<PPTShareItemEntity> pptShareItemEntities = new ArrayList<>();
        if (ShareManager.getInstance().tryShare((Activity) mContext, 1)) {
            PPTShareItemEntity wechatItem = new PPTShareItemEntity();
            wechatItem.title = getResources().getString(R.string.cp_ppt_share_wx);
            wechatItem.id = 0;
            wechatItem.icon = R.drawable.ic_cp_ppt_share_wx;
            pptShareItemEntities.add(wechatItem);
        }

        if (ShareManager.getInstance().tryShare((Activity) mContext, 3)) {
            PPTShareItemEntity qqItem = new PPTShareItemEntity();
            qqItem.title = getResources().getString(R.string.cp_ppt_share_qq);
            qqItem.id = 3;
            qqItem.icon = R.drawable.ic_cp_ppt_share_qq;
            pptShareItemEntities.add(qqItem);
        }

        PPTShareItemEntity emailItem = new PPTShareItemEntity();
        emailItem.title = getResources().getString(R.string.cp_ppt_share_email);
        emailItem.id = 15;
        emailItem.icon = R.drawable.ic_cp_ppt_share_email;
        pptShareItemEntities.add(emailItem);

        PPTShareItemEntity moreItem = new PPTShareItemEntity();
        moreItem.title = getResources().getString(R.string.cp_ppt_share_more);
        moreItem.id = 16;
        moreItem.icon = R.drawable.ic_cp_ppt_share_more;
        pptShareItemEntities.add(moreItem);

        return pptShareItemEntities;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        registerEventHandler();
    }

    @Override
    public void onClick(View v) {
        // The view id selects the callback; clicks from any other id are ignored.
        final int id = v.getId();
        if(id == R.id.share_close_btn){
            if (convertClickListener != null) {
                convertClickListener.onCloseClick();
            }

        }else if(id == R.id.share_bg){
            if (convertClickListener != null) {
                convertClickListener.onBgClick();
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Pairs with onAttachedToWindow, so the handler is only removed while the view is off
        // screen.
        super.onDetachedFromWindow();
        unregisterEventHandler();
    }

    @Override
    public void onEvent(Event event) {
        event.getType();
    }

    /**
     * Declared as an inner, non-static class so that item clicks can reach the enclosing view's
     * convertClickListener.
     */
    public class ConvertShareListAdapter extends RecyclerView.Adapter<ConvertShareListAdapter.ShareListViewHolder> {
        public List<PPTShareItemEntity> items;

        @NonNull
        @Override
        public ShareListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cp_convert_share, parent, false);
            return new ShareListViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ShareListViewHolder holder, int position) {
            final PPTShareItemEntity entity = items.get(position);
            // A new listener is created on every bind and captures that position's entity, so a
            // recycled holder reports the item it currently shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (convertClickListener != null) {
                        convertClickListener.onItemClick(entity);
                    }

                }
            });
            holder.setData(entity);
        }

        @Override
        public int getItemCount() {
            // items stays null until the first setData call.
            if (items == null) {
                return 0;
            }
            return items.size();
        }

        /**
         * Copies the entries into the adapter's own list, so later changes to the caller's list do
         * not reach the adapter until setData is called again. A null argument makes addAll throw.
         * notifyDataSetChanged redraws every row.
         */
        public void setData(List<PPTShareItemEntity> data) {
            if (items == null) {
                items = new ArrayList<>();
            }
            items.clear();
            items.addAll(data);
            notifyDataSetChanged();
        }

        public void setIPPTShareItemClickListener() {
        }

        public class ShareListViewHolder extends RecyclerView.ViewHolder {
            public ImageView iconView;
            public TextView titleText;

            public ShareListViewHolder(View itemView) {
                super(itemView);
                iconView = itemView.findViewById(R.id.share_icon);
                titleText = itemView.findViewById(R.id.share_title);
            }

            public void setData(PPTShareItemEntity item) {
                // The icon is applied as the view's background, not as its image source.
                iconView.setBackgroundResource(item.icon);
                titleText.setText(item.title);
            }
        }
    }

    public void setConvertClickListener(IConvertShareClickListener convertClickListener) {
        this.convertClickListener = convertClickListener;
    }

    /**
     * A missing "fileType" key yields "", which sets industryReport to false. A value that is not
     * a String throws ClassCastException inside the try, so industryReport keeps its previous
     * value.
     */
    public void setLogMap(Map<String, Object> logMap) {
        this.logMap = logMap;
        try {
            industryReport = "industryReports".equals((String) getObjectFromLogMap("fileType"));
        } catch (Exception e) {
        }
    }

}
