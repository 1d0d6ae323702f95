/*
 * Debug screen that shows a vertical list of videos and moves one item per swipe. initViews sets
 * up the list with a linear layout, a SnapRecyclerAdapter and a PagerSnapHelper. It turns off
 * pull-to-refresh and turns on load-more. It then builds a fixed list of six video items and
 * passes it to the adapter, whose rows start playback when they are bound.
 */
package com.baidu.chengpian.debugtool.wktools.snaprv;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.baidu.chengpian.debugtool.R;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseFragmentActivity;

import java.util.ArrayList;
import java.util.List;

import player2.VideoItem;

public class DebugSnapRecyclerViewActivity extends BaseFragmentActivity {

    public IRecyclerView mRecyclerView;
    public SnapRecyclerAdapter mAdapter;
    public List<VideoItem> mDataList;

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_snap_recycler_view;
    }

    @Override
    public void initViews() {
        super.initViews();

        mRecyclerView = (IRecyclerView) findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SnapRecyclerAdapter();
        // IRecyclerView takes its adapter through setIAdapter instead of the plain setAdapter.
        mRecyclerView.setIAdapter(mAdapter);

        // After a drag or fling, the snap helper settles the list so that a single item is
        // aligned, giving page-by-page movement through the videos.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(mRecyclerView);

        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

            }
        });
        mRecyclerView.setRefreshEnabled(false);
        mRecyclerView.setLoadMoreEnabled(true); // 上拉翻页
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {

            }
        });


        // This must come before setData, because initData is what creates mDataList. Without it,
        // setData would pass null to addAll and throw.
        initData();

        mAdapter.setData(mDataList);
    }

    /**
     * Replaces mDataList with a new list on each call. The six items keep the order in which they
     * are added below.
     */
    private void initData() {
        mDataList = new ArrayList<>();

        VideoItem item1 = new VideoItem();
        item1.setVideoUrl("https://www.w3school.com.cn/example/html5/mov_bbb.mp4");

        VideoItem item2 = new VideoItem();
        item2.setVideoUrl("https://www.w3schools.com/html/movie.mp4");

        VideoItem item3 = new VideoItem();
        item3.setVideoUrl("https://media.w3.org/2010/05/sintel/trailer.mp4");

        VideoItem item4 = new VideoItem();
        item4.setVideoUrl("http://vjs.zencdn.net/v/oceans.mp4");

        VideoItem item5 = new VideoItem();
        item5.setVideoUrl("https://qiniu-web-assets.dcloud.net.cn/unidoc/zh/uni-app-video-courses.mp4");

        VideoItem item6 = new VideoItem();
        item6.setVideoUrl("https://stream7.iqilu.com/10339/upload_transcode/202002/16/20200216050645YIMfjPq5Nw.mp4");

        mDataList.add(item1);
        mDataList.add(item2);
        mDataList.add(item3);
        mDataList.add(item4);
        mDataList.add(item5);
        mDataList.add(item6);
    }
}
