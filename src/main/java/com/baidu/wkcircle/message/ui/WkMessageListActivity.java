package com.baidu.wkcircle.message.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.baidu.chengpian.uniformcomponent.ui.activity.BaseFragmentActivity;
import com.baidu.chengpian.uniformcomponent.ui.fragment.BaseFragment;
import com.baidu.wkcircle.R;
import com.baidu.wkcircle.message.adapter.MessageListPagerAdapter;
import com.baidu.wkcircle.message.bean.MessageTabItemBean;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The circle message lists. Likes and replies share one page with two tabs (likes first); the
 * recommendations and the official notices each open alone.
 */
public class WkMessageListActivity extends BaseFragmentActivity {

    public enum PageType {
        like, reply, recommend, official
    }

    private static final String EXTRA_PAGE_TYPE = "pageType";
    private static final String EXTRA_REPLY_COUNT = "replyCounts";

    public String pageType;
    public int replyCount;
    public TextView hintView;
    public ViewPager viewPager;

    /**
     * Opens the likes and replies page on the tab of bean's type.
     */
    public static void startForTab(Context context, MessageTabItemBean bean) {
        Intent intent = new Intent(context, WkMessageListActivity.class);
        intent.putExtra(EXTRA_PAGE_TYPE, bean == null || TextUtils.isEmpty(bean.type) ? PageType.like.toString() : bean.type);
        intent.putExtra(EXTRA_REPLY_COUNT, bean == null ? 0 : bean.replyCounts);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startForPageType(Context context, PageType pageType) {
        Intent intent = new Intent(context, WkMessageListActivity.class);
        intent.putExtra(EXTRA_PAGE_TYPE, pageType.toString());
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static TextView getHintView(WkMessageListActivity activity) {
        return activity.hintView;
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_wk_message_list;
    }

    @Override
    public void getExtraData(Intent intent) {
        super.getExtraData(intent);
        pageType = intent.getStringExtra(EXTRA_PAGE_TYPE);
        if (TextUtils.isEmpty(pageType)) {
            pageType = PageType.like.toString();
        }
        replyCount = intent.getIntExtra(EXTRA_REPLY_COUNT, 0);
    }

    @Override
    public void initViews() {
        super.initViews();
        if (pageType == null) {
            getExtraData(getIntent());
        }
        findViewById(R.id.msg_list_back).setOnClickListener(v -> finish());
        TextView titleView = findViewById(R.id.msg_list_title);
        TabLayout tabLayout = findViewById(R.id.msg_list_tabs);
        hintView = findViewById(R.id.msg_list_hint);
        viewPager = findViewById(R.id.msg_list_pager);

        List<BaseFragment> fragments = new ArrayList<>();
        boolean tabbed = PageType.like.toString().equals(pageType) || PageType.reply.toString().equals(pageType);
        if (tabbed) {
            fragments.add(WkMessageListFragment.newInstance(PageType.like.toString()));
            fragments.add(WkMessageListFragment.newInstance(PageType.reply.toString()));
            titleView.setText("互动消息");
        } else {
            fragments.add(WkMessageListFragment.newInstance(pageType));
            titleView.setText(PageType.official.toString().equals(pageType) ? "官方消息" : "推荐");
            tabLayout.setVisibility(View.GONE);
        }
        viewPager.setAdapter(new MessageListPagerAdapter(getSupportFragmentManager(), fragments));
        viewPager.addOnPageChangeListener(new PageChangeListener(this));
        if (tabbed) {
            tabLayout.setupWithViewPager(viewPager);
            if (PageType.reply.toString().equals(pageType)) {
                viewPager.setCurrentItem(1);
            } else if (replyCount > 0) {
                // Points at the replies waiting on the other tab; selecting it hides the hint.
                hintView.setText("你有" + replyCount + "条新评论");
                hintView.setVisibility(View.VISIBLE);
            }
        }
    }
}
