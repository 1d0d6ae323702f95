/*
 * Shows a horizontal strip of sale packages with a title in a custom font and a two-color subtitle
 * giving the privilege count. The caller passes data in through setPackageData, which fills the
 * subtitle and hands the package list to the adapter. initView attaches two nested listeners that
 * send statistics events: one when the user starts dragging the strip, and one each time an item
 * view is attached, tagged with that item's package name. Both listeners keep a reference to this
 * view, and the attach listener reads its public packageRecycler field.
 */
package com.baidu.wkcircle.index.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.wkcircle.R;
import com.baidu.wkcircle.index.adapter.IndexPackageItemListAdapter;
import com.baidu.wkcircle.index.bean.IndexPackageSaleEntity;

/**
 * 首页数据包view
 */
public class IndexPackageSaleView extends ConstraintLayout {
    /**
     * 数据包adapter
     */
    public IndexPackageItemListAdapter packageAdapter;

    public RecyclerView packageRecycler;
    public WKTextView titleText;
    public WKTextView subTitleText;
    public Context context;

    public IndexPackageSaleView(@NonNull Context context) {
        this(context, null);
    }

    public IndexPackageSaleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexPackageSaleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        // Inflating with this view as the root attaches the layout's children here, so the
        // findViewById lookups below only work after this call.
        LayoutInflater.from(context).inflate(R.layout.view_index_package_sale, this);
        packageRecycler = findViewById(R.id.recycler_view_package);
        titleText = findViewById(R.id.tv_title);
        subTitleText = findViewById(R.id.tv_sub_title_1);

        // Font loading sits in a try block so that any exception leaves the title in its default
        // typeface instead of failing construction.
        try {
            Typeface typeface = Typeface.create(ResourcesCompat.getFont(getContext(), com.baidu.wkcircle.R.font.fzjunhjw_cu_0),
                    Typeface.NORMAL);
            titleText.setTypeface(typeface);
        } catch (Exception ignore) {

        }

        // The list runs horizontally and is not reversed, so items lay out from left to right.
        LinearLayoutManager manager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        packageRecycler.setLayoutManager(manager);

        packageAdapter = new IndexPackageItemListAdapter(context);
        packageRecycler.setAdapter(packageAdapter);

        // Both listeners are added once, at construction, so each view instance registers exactly
        // one of each.
        packageRecycler.addOnScrollListener(new ScrollListener(this));
        packageRecycler.addOnChildAttachStateChangeListener(new ChildAttachListener(this));
    }

    /**
     * 设置数据
     * @param data 数据
     */
    public void setPackageData(IndexPackageSaleEntity.DataBean data) {

        if(data == null){
            return;
        }

        // A null or empty package list returns before anything changes, so the subtitle and
        // adapter keep whatever an earlier call set.
        if(data.fenvoDor == null || data.fenvoDor.size() <= 0){
            return;
        }

        // 特権数量
        String minNumStr = data.minNum + "特权";
        // The prefix is six characters long, and the first span's hard-coded end of 6 depends on
        // that length; changing the prefix text means changing both span offsets.
        SpannableStringBuilder builder = new SpannableStringBuilder("秒杀价 最高");
        // The eight-digit color is AARRGGBB, so the prefix gets the same brown as the count but at
        // alpha 0x80, about half opacity.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#8066440E")),0,6,Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.append(minNumStr);
        // The span covers everything appended after the prefix. For example, minNum 5 gives "5特权",
        // the builder grows to length 9, and the opaque color covers 6 to 9.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#66440E")),6,builder.length(),Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        subTitleText.setText(builder);


        // The list goes to the adapter unchanged, with no copy or filtering here.
        packageAdapter.setData(data.fenvoDor);

    }

    /**
     * Sends the drag statistics event only when the scroll state becomes dragging, so one touch
     * gesture produces at most one event.
     */
    public static class ScrollListener extends RecyclerView.OnScrollListener {
        private final IndexPackageSaleView packageSaleView;

        public ScrollListener(IndexPackageSaleView packageSaleView) {
            this.packageSaleView = packageSaleView;
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            // 埋点统计
            if(newState == RecyclerView.SCROLL_STATE_DRAGGING){
                // Fling and settle states do not trigger the event.
                BdStatisticsService.getInstance().sendEvent("7696",
                        "act_id", "7696", "isVip", WKConfig.getInstance().isVip() ? 1 : 0);
            }
        }
    }

    /**
     * Sends an exposure event for each item view attached to the window. Recycled views that
     * scroll back into view trigger it again, so the same package can be reported many times.
     */
    public static class ChildAttachListener implements RecyclerView.OnChildAttachStateChangeListener {
        private final IndexPackageSaleView packageSaleView;

        public ChildAttachListener(IndexPackageSaleView packageSaleView) {
            this.packageSaleView = packageSaleView;
        }
        @Override
        public void onChildViewAttachedToWindow(@NonNull View view) {

            // 即将附加到窗口统计
            if(packageSaleView.packageRecycler != null){

                // Resolves the holder bound to the attached view so its package bean can be read.
                RecyclerView.ViewHolder viewHolder =
                        packageSaleView.packageRecycler.getChildViewHolder(view);
                // The name stays empty when the holder is neither item style or the bean has no
                // name. The event below is still sent, with an empty dataPackName.
                String packName = "";
                if (viewHolder instanceof IndexPackageItemListAdapter.ItemStyle1ViewHolder) {
                    IndexPackageItemListAdapter.ItemStyle1ViewHolder itemStyle1ViewHolder = (IndexPackageItemListAdapter.ItemStyle1ViewHolder) viewHolder;
                    if (itemStyle1ViewHolder != null) {
                        if (itemStyle1ViewHolder.packageBean != null
                                && !TextUtils.isEmpty(itemStyle1ViewHolder.packageBean.packName)) {
                            packName = itemStyle1ViewHolder.packageBean.packName;
                        }
                    }
                } else if (viewHolder instanceof IndexPackageItemListAdapter.ItemStyle2ViewHolder) {
                    IndexPackageItemListAdapter.ItemStyle2ViewHolder itemStyle1ViewHolder = (IndexPackageItemListAdapter.ItemStyle2ViewHolder) viewHolder;
                    if (itemStyle1ViewHolder != null) {
                        if (itemStyle1ViewHolder.packageBean != null
                                && !TextUtils.isEmpty(itemStyle1ViewHolder.packageBean.packName)) {
                            packName = itemStyle1ViewHolder.packageBean.packName;
                        }
                    }
                }


                BdStatisticsService.getInstance().sendEvent("7705",
                        "act_id", "7705",
                        "isVip", WKConfig.getInstance().isVip() ? 1 : 0,
                        "dataPackName", packName);
            }

        }

        /**
         * Detaching does nothing, so exposure is counted only on attach.
         */
        @Override
        public void onChildViewDetachedFromWindow(@NonNull View view) {
        }
    }
}
