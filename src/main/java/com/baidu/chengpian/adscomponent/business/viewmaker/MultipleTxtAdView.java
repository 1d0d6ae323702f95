/*
 * Shows a vertical list of text ads taken from a WelcomeData payload, and hides itself when the
 * payload has none. initView finds the RecyclerView in the layout named by getLayoutId and gives
 * it a vertical LinearLayoutManager and a MultipleTxtAdsAdapter. bindView checks the payload,
 * copies its ad list into the adapter, then sets visibility and reports it to the listener.
 * Tapping a row goes through ItemClickListener to the adapter, which hands the ad's linkUrl to the
 * listener's showAd.
 */
package com.baidu.chengpian.adscomponent.business.viewmaker;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.adscomponent.R;
import com.baidu.chengpian.adscomponent.business.manager.AdsListener;
import com.baidu.chengpian.adscomponent.model.bean.WelcomeData;
import com.baidu.chengpian.base.view.widget.WKTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 多行文本广告
 */
public class MultipleTxtAdView extends WKAdView {
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public MultipleTxtAdsAdapter adapter;

    public MultipleTxtAdView(Context context) {
        super(context);
    }

    public MultipleTxtAdView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MultipleTxtAdView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Uses GONE rather than INVISIBLE so an empty ad block takes no space. When a listener is set,
     * it is told on every call, even if the state did not change.
     */
    private void setAdVisible(boolean visible) {
        setVisibility(visible ? VISIBLE : GONE);
        if (adsListener != null) {
            adsListener.onAdStateChanged(visible);
        }
    }

    /**
     * A null payload, one failing isValid, a null Android entity, or a null or empty ads list each
     * give false.
     */
    private boolean hasTxtAds(WelcomeData data) {
        if (data != null && data.isValid()) {
            WelcomeData.DataEntity.TplDataEntity.AndroidEntity mAndroid = data.mData.mTplData.mAndroid;
            if (mAndroid != null) {
                List<WelcomeData.DataEntity.TplDataEntity.AndroidEntity.AdEntity> ads = mAndroid.ads;
                if (ads != null && ads.size() > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void addAdListener(AdsListener adListener) {
        // Forwards the inherited adsListener field, not the argument itself. The adapter only
        // receives it if initView has already created the adapter; otherwise the adapter's
        // listener stays unset.
        super.addAdListener(adListener);
        if (adapter != null) {
            adapter.setAdListener(adsListener);
        }
    }

    @Override
    public void bindView(int type, Object data) {
        super.bindView(type, data);
        // Any other payload type, null included, hides the view.
        if (data instanceof WelcomeData) {
            WelcomeData mWelcomeData = (WelcomeData) data;
            boolean hasData = hasTxtAds(mWelcomeData);
            if (hasData) {
                List<WelcomeData.DataEntity.TplDataEntity.AndroidEntity.AdEntity> ads = mWelcomeData.mData.mTplData.mAndroid.ads;
                // Relies on initView having created the adapter before bindView runs.
                adapter.setData(ads);
            }
            setAdVisible(hasData);
        }else {
            setAdVisible(false);
        }
    }

    @Override
    public void initView(Context context) {
        super.initView(context);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // Vertical and not reversed, so the first ad in the list is drawn at the top.
        layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MultipleTxtAdsAdapter(context);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.widget_multi_txt_ads;
    }

    public static class MultipleTxtAdsAdapter extends RecyclerView.Adapter {
        public Context context;
        /**
         * The adapter keeps its own list. setData refills it in place instead of replacing the
         * reference.
         */
        public List<WelcomeData.DataEntity.TplDataEntity.AndroidEntity.AdEntity> ads = new ArrayList<>();
        public AdsListener adListener;

        public MultipleTxtAdsAdapter(Context context) {
            this.context = context;
        }

        public void setAdListener(AdsListener adListener) {
            this.adListener = adListener;
        }

        @Override
        public int getItemCount() {
            return ads.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof TxtAdViewHolder) {
                WelcomeData.DataEntity.TplDataEntity.AndroidEntity.AdEntity entity = ads.get(position);
                ((TxtAdViewHolder) holder).setData(entity);
                ((TxtAdViewHolder) holder).showBottomLine(position != ads.size() - 1);
                // A new listener is made on each bind and captures this row's entity, so a
                // recycled holder acts on the ad it currently shows.
                holder.itemView.setOnClickListener(new ItemClickListener(this, entity));
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.multi_txt_ad, parent, false);
            return new TxtAdViewHolder(view);
        }


        private void handleItemClick(View view, WelcomeData.DataEntity.TplDataEntity.AndroidEntity.AdEntity entity) {
            // Does nothing when linkUrl is null or empty. The cast needs the adapter's context to
            // be an Activity.
            if (entity != null && !TextUtils.isEmpty(entity.linkUrl)) {
                if (adListener != null) {
                    adListener.showAd((Activity) context, entity.linkUrl);
                }
            }
        }

        public void setData(List<WelcomeData.DataEntity.TplDataEntity.AndroidEntity.AdEntity> list) {
            // A null or empty list leaves the previous rows and skips the refresh.
            if (list != null && list.size() > 0) {
                ads.clear();
                ads.addAll(list);
                notifyDataSetChanged();
            }
        }

        /**
         * Static nested class, so it keeps an explicit adapter reference in order to reach the
         * private handleItemClick.
         */
        private static class ItemClickListener implements View.OnClickListener {
            private final MultipleTxtAdsAdapter adapter;
            private final WelcomeData.DataEntity.TplDataEntity.AndroidEntity.AdEntity entity;

            public ItemClickListener(MultipleTxtAdsAdapter adapter, WelcomeData.DataEntity.TplDataEntity.AndroidEntity.AdEntity entity) {
                this.adapter = adapter;
                this.entity = entity;
            }

            @Override
            public void onClick(View v) {
                adapter.handleItemClick(v, entity);
            }
        }

        public static class TxtAdViewHolder extends RecyclerView.ViewHolder {
            public WKTextView titleView;
            public WKTextView descriptionView;
            public WKTextView websiteView;
            public View bottomLine;

            public TxtAdViewHolder(@NonNull View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.tv_title);
                descriptionView = itemView.findViewById(R.id.tv_description);
                websiteView = itemView.findViewById(R.id.tv_from_website);
                bottomLine = itemView.findViewById(R.id.v_bottom_line);
            }

            public void showBottomLine(boolean visible) {
                // INVISIBLE keeps the line's space, so the last row has the same height as the
                // others.
                bottomLine.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
            }

            public void setData(WelcomeData.DataEntity.TplDataEntity.AndroidEntity.AdEntity entity) {
                // A null entity leaves the texts from the holder's previous row in place. The
                // website field shows adUrl, while a click uses linkUrl.
                if (entity != null) {
                    titleView.setText(entity.title);
                    descriptionView.setText(entity.description);
                    websiteView.setText(entity.adUrl);
                }
            }
        }
    }
}
