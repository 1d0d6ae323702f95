/*
 * Shows one holiday tab as a card: a header image that opens the tab's link, a title, and a
 * RecyclerView of the tab's documents. Every constructor runs initView, which inflates the layout
 * and wires the header click. setData picks the top spacing and list layout from the tab type,
 * stores jumpUrl for the click handler, hands docItems to a fresh ReaderSyleNiaAdapter and logs an
 * action. A click before setData passes a null jumpUrl.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.model.bean.SyleNiaEntity;
import com.baidu.chengpian.uniformcomponent.ui.widget.adapter.ReaderSyleNiaAdapter;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformservicecomponent.ImageLoaderProtocol;
import stats2.ProtocolManager;

/**
 * 阅读器节日文档卡片
 */
public class ReaderHolidayDocCardView extends FrameLayout implements View.OnClickListener {

    public ImageView headerImage;

    public TextView titleView;

    public RecyclerView docRecyclerView;

    public View topSpace;

    /**
     * Set by setData and read only in onClick.
     */
    public String jumpUrl;

    public ReaderHolidayDocCardView(@NonNull Context context) {
        super(context);
        initView();
    }

    public ReaderHolidayDocCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ReaderHolidayDocCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public ReaderHolidayDocCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    public final void initView() {
        inflate(getContext(), R.layout.layout_reader_holiday_doc_card, this);
        headerImage = findViewById(R.id.reader_calendar_doc_card_header_img);
        titleView = findViewById(R.id.reader_calendar_doc_card_title);
        docRecyclerView = findViewById(R.id.reader_calendar_doc_card_recycler_view);
        topSpace = findViewById(R.id.space_top);
        headerImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // getContext() is cast to Activity, so the card must be built with an Activity context or
        // a click throws ClassCastException.
        if (v.getId() == R.id.reader_calendar_doc_card_header_img) {
            //跳转
            ProtocolManager.getInstance().getHostProvider().jumpToUrl((Activity) getContext(), jumpUrl);
        }
    }

    public void setData(SyleNiaEntity.HolidayTabsEntity holidayTabsEntity,
                        String fontColor, String backImgUrl) {
        LinearLayoutManager layoutManager;
        // The tab type chooses spacing and layout: word gives 9 dp and a vertical list, blessing
        // gives 17 dp and a vertical list, and any other value, null included, gives 13 dp and a
        // two-column grid. GridLayoutManager extends LinearLayoutManager, so one variable holds
        // either.
        if ("word".equals(holidayTabsEntity.tabType)) {
            topSpace.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    DeviceUtils2.dpToPxGlobal(9.0f)));
            layoutManager = new LinearLayoutManager(getContext());
        } else if ("blessing".equals(holidayTabsEntity.tabType)) {
            topSpace.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    DeviceUtils2.dpToPxGlobal(17.0f)));
            layoutManager = new LinearLayoutManager(getContext());
        } else {
            topSpace.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    DeviceUtils2.dpToPxGlobal(13.0f)));
            layoutManager = new GridLayoutManager(getContext(), 2);
        }
        jumpUrl = holidayTabsEntity.jumpUrl;
        titleView.setText(holidayTabsEntity.title);
        // A null or empty colour keeps the layout's text colour. A non-empty value must be
        // parseable, for example #333333, or Color.parseColor throws.
        if (!TextUtils.isEmpty(fontColor)) {
            titleView.setTextColor(Color.parseColor(fontColor));
        }

        // The header image loads with a radius argument of 8 and rounds only the top corners.
        ProtocolManager.getInstance().getImageLoader().loadCornerImage(headerImage, backImgUrl, 8,
                ImageLoaderProtocol.CornerType.TOP);

        docRecyclerView.setLayoutManager(layoutManager);

        // Each call creates a new adapter, so items from an earlier call are replaced, not merged.
        // The adapter receives tabType along with the items.
        ReaderSyleNiaAdapter adapter = new ReaderSyleNiaAdapter();
        docRecyclerView.setAdapter(adapter);
        adapter.setData(holidayTabsEntity.docItems, holidayTabsEntity.tabType);

        // Logs an action on every setData call, tagged with the user's VIP flag and the tab type.
        ProtocolManager.getInstance().getLogger().
                addAct("7650", "act_id", "7650",
                        "isVip", WKConfig.getInstance().isVip(), "cardType", holidayTabsEntity.tabType);
    }
}
