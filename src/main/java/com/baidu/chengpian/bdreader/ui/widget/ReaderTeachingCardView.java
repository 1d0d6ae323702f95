/*
 * Shows a teaching card in the reader: a title, a subtitle built from folder and document counts,
 * and a four-column grid of card items. Construction inflates the layout into this view and wires
 * the grid adapter to CardItemClickListener and the view-more area to ViewMoreClickListener, which
 * read the stored context and card data back through the package-private getters. Data arrives
 * through bind, which accepts only a DataBean passing isDataValid, then makes the view visible and
 * fills it. setTeachingCardData logs statistics event 7308 each time it runs.
 */
package com.baidu.chengpian.bdreader.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.bdreader.ui.adapter.ReaderTeachingCardAdapter;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.readermodule.R;
import com.baidu.chengpian.uniformcomponent.model.TeachingCardEntity;
import com.baidu.chengpian.uniformcomponent.utils.NumberFormatUtils;

import java.util.List;

/**
 * 阅读页教辅卡片
 */

public class ReaderTeachingCardView extends FrameLayout implements ReaderBottomFeaturesView.FeatureBindable {
    private Context context;
    private ViewGroup viewMoreLayout;
    private WKTextView titleView;
    private WKTextView subtitleView;
    private RecyclerView recyclerView;
    private TeachingCardEntity.DataBean cardData;
    private ReaderTeachingCardAdapter adapter;

    public ReaderTeachingCardView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public ReaderTeachingCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ReaderTeachingCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    TeachingCardEntity.DataBean getCardData() {
        return cardData;
    }

    Context getHostContext() {
        return context;
    }

    private void initViews(@NonNull Context context) {
        // Inflating with this as root attaches the layout to this view and returns this view, so
        // the lookups below search the inflated children.
        View v = LayoutInflater.from(context).inflate(getLayoutRes() , this);
        // The context must be stored before initRecyclerView runs, because the grid layout manager
        // is built from this field.
        this.context = context;
        titleView = v.findViewById(R.id.tv_title);
        subtitleView = v.findViewById(R.id.tv_subtitle);
        viewMoreLayout = v.findViewById(R.id.ll_view_more);
        recyclerView = v.findViewById(R.id.recycler_view);

        initRecyclerView();

        viewMoreLayout.setOnClickListener(new ViewMoreClickListener(this));
    }

    @LayoutRes
    private int getLayoutRes() {
        return R.layout.layout_reader_teaching_card_view;
    }

    private void initRecyclerView() {
        if (recyclerView == null) {
            return;
        }

        // Four columns, so the four or eight items shown fill one or two full rows.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ReaderTeachingCardAdapter();
        adapter.setItemClickListener(new CardItemClickListener(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void bind(Object data) {
        if (data instanceof TeachingCardEntity.DataBean) {
            TeachingCardEntity.DataBean dataModel = (TeachingCardEntity.DataBean) data;
            // Invalid data is ignored, leaving the current visibility and contents unchanged.
            if (isDataValid(dataModel)) {
                this.setVisibility(VISIBLE);
                setTeachingCardData(dataModel);
            }
        }
    }

    public void setTeachingCardData(@NonNull TeachingCardEntity.DataBean data) {
        cardData = data;

        // 标题
        if (TextUtils.isEmpty(data.title)) {
            String title;
            // When the card has no title, the configured title type picks the text: "2" selects
            // the second string, and any other value selects the default.
            if ("2".equals(WKConfig.getInstance().getTeachingTitleType())) {
                title = context.getResources().getString(R.string.reader_teaching_work_title2);
            } else {
                title = context.getResources().getString(R.string.reader_teaching_work_title);
            }
            titleView.setText(title);
        } else {
            titleView.setText(data.title);
        }

        // 副标题
        try {
            // A docNum that is null or not an integer makes parseInt throw, and the subtitle is
            // then hidden rather than shown without a count.
            String docNum = NumberFormatUtils.formatNumber(Integer.parseInt(data.docNum));
            subtitleView.setText(context.getResources().getString(R.string.reader_teaching_work_subtitle, data.folderNum, docNum));
        } catch (Exception e) {
            e.printStackTrace();
            subtitleView.setVisibility(GONE);
        }

        // 列表：8 个及以上显示 8 个，4~7 个显示 4 个
        if (adapter != null) {
            try {
                int size;
                // A null item list throws here, and the catch leaves the adapter with its previous
                // data.
                int len = data.items.size();
                // For example, 6 items give size 4 and 11 give size 8; fewer than 4 give 0, an
                // empty list, though bind never passes such data.
                if (len < 8) {
                    size = len >= 4 ?
                            4 : 0;
                } else {
                    size = 8;
                }
                List<TeachingCardEntity.CardItem> dataList = data.items.subList(0, size);
                adapter.setData(dataList);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        BdStatisticsService.getInstance().logEvent("7308", "act_id", "7308",
                "isVip", WKConfig.getInstance().isVip() ? 1 : 0);
    }

    public static boolean isDataValid(TeachingCardEntity.DataBean data) {
        // Four items is the fewest the grid shows, so a card with fewer is treated as having
        // nothing to display.
        return data != null && data.items != null && data.items.size() >= 4;
    }
}
