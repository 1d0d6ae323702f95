package com.baidu.cpcommunity.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityMixItemEntity;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseActivity;
import com.baidu.cpcommunity.R;
import com.baidu.cpcommunity.common.entity.CommunityFollowEntity;
import com.baidu.cpcommunity.video.adapter.CpCommunityVideoFeedAdapter;
import com.baidu.cpcommunity.video.protocol.OnCommunityVideoActionClickListener;

import java.util.ArrayList;
import java.util.List;

import app.account.ServiceRegistry;
import app.callback.CommunityActions;
import app.callbacks.IndexCallback;
import app.callbacks.ToggleCallback;
import app.tab2.StateListener;

/**
 * The community's full-screen video feed: one video a page, swiped up and down, starting at the
 * item it was opened with. Follow and like go through the community actions.
 */
public class CpCommunityVideoFeedActivity extends BaseActivity implements OnCommunityVideoActionClickListener, EventHandler {
    public static final String EXTRA_ITEMS = "video_items";
    public static final String EXTRA_POSITION = "position";
    public static final String EXTRA_FROM = "from";
    /** The kind of list the videos come from (3 for search results) and one parameter of it. */
    public static final String EXTRA_PAGE_TYPE = "page_type";
    public static final String EXTRA_PARAM_KEY = "param_key";
    public static final String EXTRA_PARAM_VALUE = "param_value";

    private final List<CommunityMixItemEntity> items = new ArrayList<>();
    private int position;
    private String from = "";
    public int pageType;
    public String paramKey;
    public String paramValue;
    private RecyclerView listView;
    private CpCommunityVideoFeedAdapter adapter;
    private final CommunityActions actions = new CommunityActions();

    /** Opens the feed with the one video. */
    public static void start(Context context, CommunityMixItemEntity item, String from) {
        List<CommunityMixItemEntity> list = new ArrayList<>();
        if (item != null) {
            list.add(item);
        }
        start(context, list, 0, null, null, 0, from);
    }

    /** Opens the feed with the list, at position. */
    public static void start(Context context, List<CommunityMixItemEntity> items, int position, String paramKey,
                             String paramValue, int pageType, String from) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, CpCommunityVideoFeedActivity.class);
        intent.putExtra(EXTRA_ITEMS, items == null ? new ArrayList<CommunityMixItemEntity>() : new ArrayList<>(items));
        intent.putExtra(EXTRA_POSITION, position);
        intent.putExtra(EXTRA_PARAM_KEY, paramKey);
        intent.putExtra(EXTRA_PARAM_VALUE, paramValue);
        intent.putExtra(EXTRA_PAGE_TYPE, pageType);
        intent.putExtra(EXTRA_FROM, from);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_cp_community_video_feed;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void getExtraData(Intent intent) {
        super.getExtraData(intent);
        if (intent == null) {
            return;
        }
        Object list = intent.getSerializableExtra(EXTRA_ITEMS);
        if (list instanceof List) {
            for (Object item : (List<Object>) list) {
                if (item instanceof CommunityMixItemEntity) {
                    items.add((CommunityMixItemEntity) item);
                }
            }
        }
        position = intent.getIntExtra(EXTRA_POSITION, 0);
        pageType = intent.getIntExtra(EXTRA_PAGE_TYPE, 0);
        paramKey = intent.getStringExtra(EXTRA_PARAM_KEY);
        paramValue = intent.getStringExtra(EXTRA_PARAM_VALUE);
        String source = intent.getStringExtra(EXTRA_FROM);
        from = source == null ? "" : source;
    }

    @Override
    public void initViews() {
        super.initViews();
        listView = findViewById(R.id.cp_video_feed_list);
        listView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        new PagerSnapHelper().attachToRecyclerView(listView);
        adapter = new CpCommunityVideoFeedAdapter(from);
        listView.setAdapter(adapter);
        adapter.setData(items, this);
        if (position > 0 && position < items.size()) {
            listView.scrollToPosition(position);
        }
        // A video's back arrow sends event 341, which closes the feed.
        EventDispatcher.getInstance().addEventHandler(341, this);
    }

    @Override
    public void onEvent(Event event) {
        if (event != null && event.getType() == 341) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        EventDispatcher.getInstance().removeEventHandler(341, this);
        if (adapter != null) {
            adapter.release();
        }
        super.onDestroy();
    }

    /** Likes the video, or takes the like back; the holder hears the new state once the server agrees. */
    @Override
    public void onActionWithOptions(CommunityMixItemEntity item, ToggleCallback likeCallback) {
        if (item == null) {
            return;
        }
        final boolean like = !item.isLike;
        actions.likePost(like ? "1" : "2", item.nid, new StateListener() {
            @Override
            public void onStateChanged(boolean success) {
                if (success && likeCallback != null) {
                    likeCallback.onToggled(like);
                }
            }
        });
    }

    /** followStatus 1 follows the author (by uid), 0 unfollows; the callback gets the new follow flags. */
    @Override
    public void onActionClick(CommunityMixItemEntity item, int followStatus, IndexCallback callback) {
        if (item == null) {
            return;
        }
        actions.follow(item.authorInfo.uid, followStatus, item.nid, new CommunityActions.FollowResultCallback() {
            @Override
            public void onResult(boolean success, CommunityFollowEntity.DataBean data) {
                if (success && data != null && callback != null) {
                    callback.onIndexSelected(data.followStatus);
                }
            }
        });
    }

    @Override
    public void onItemClick(CommunityMixItemEntity item) {
        if (item != null) {
            ServiceRegistry.getInstance().getThemeManager().openItem(this, item, from);
        }
    }
}
