package com.baidu.chengpian.h5module.find.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.find.adapter.FindAddAdapter;
import com.baidu.chengpian.h5module.find.adapter.FindRemoveAdapter;
import com.baidu.chengpian.h5module.find.adapter.OnRecyclerItemClickListener;
import com.baidu.chengpian.h5module.find.bean.FindDocLabelBean;
import com.baidu.chengpian.h5module.hades.view.FindDocH5Fragment;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import events.EventData;

/**
 * Edits the tabs of the find-doc page: a tap on one of "my" tags opens it, a long press moves it
 * to the other tags (one tag always stays), and a tap on another tag adds it to mine. Leaving the
 * page hands the new lists to the find-doc page through event 52.
 */
public class FindDocLabelActivity extends BaseActivity {
    private static final String LABEL_NAME = "FindDocLabelActivity";

    private final List<FindDocLabelBean.ItemTag> userTags = new ArrayList<>(FindDocH5Fragment.userTags);
    private final List<FindDocLabelBean.ItemTag> otherTags = new ArrayList<>(FindDocH5Fragment.defaultTagsCopy);
    private FindRemoveAdapter userAdapter;
    private FindAddAdapter otherAdapter;
    private boolean delivered;

    public static void start(Activity activity) {
        if (activity != null) {
            activity.startActivity(new Intent(activity, FindDocLabelActivity.class));
        }
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_find_doc_label;
    }

    @Override
    public void initViews() {
        super.initViews();
        findViewById(R.id.find_label_back).setOnClickListener(v -> finish());

        RecyclerView userList = (RecyclerView) findViewById(R.id.find_label_user_list);
        userList.setLayoutManager(new GridLayoutManager(this, 4));
        userAdapter = new FindRemoveAdapter(this, userTags, FindDocH5Fragment.iconUrlMap);
        userList.setAdapter(userAdapter);
        userList.addOnItemTouchListener(new OnRecyclerItemClickListener(userList) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder) {
                int position = viewHolder.getAdapterPosition();
                if (position >= 0 && position < userTags.size()) {
                    deliver(position);
                    finish();
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder viewHolder) {
                int position = viewHolder.getAdapterPosition();
                if (position >= 0 && position < userTags.size() && userTags.size() > 1) {
                    FindDocLabelBean.ItemTag tag = userTags.get(position);
                    userAdapter.removeData(position);
                    otherAdapter.addData(tag);
                }
            }
        });

        RecyclerView otherList = (RecyclerView) findViewById(R.id.find_label_add_list);
        otherList.setLayoutManager(new GridLayoutManager(this, 4));
        otherAdapter = new FindAddAdapter(this, otherTags, FindDocH5Fragment.iconUrlMap);
        otherList.setAdapter(otherAdapter);
        otherList.addOnItemTouchListener(new OnRecyclerItemClickListener(otherList) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder) {
                addTag(viewHolder.getAdapterPosition());
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder viewHolder) {
                addTag(viewHolder.getAdapterPosition());
            }
        });
    }

    private void addTag(int position) {
        if (position >= 0 && position < otherTags.size()) {
            FindDocLabelBean.ItemTag tag = otherTags.get(position);
            otherAdapter.removeData(position);
            userAdapter.addData(tag);
        }
    }

    /** Position 0 lets the find-doc page keep the tab it showed, matched by name. */
    private void deliver(int position) {
        if (delivered) {
            return;
        }
        delivered = true;
        FindDocH5Fragment.userTags.clear();
        FindDocH5Fragment.userTags.addAll(userTags);
        FindDocH5Fragment.defaultTagsCopy.clear();
        FindDocH5Fragment.defaultTagsCopy.addAll(otherTags);
        EventDispatcher.getInstance().sendEvent(new Event(52, new EventData(position, LABEL_NAME)));
    }

    @Override
    public void finish() {
        deliver(0);
        super.finish();
    }
}
