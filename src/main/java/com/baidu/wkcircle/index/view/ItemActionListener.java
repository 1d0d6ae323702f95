/*
 * Handles item clicks and scroll-idle callbacks from the teaching list adapter for one
 * IndexTeachingView. It reads that view's current data and reports through the view's static
 * accessors. Header rows open the matching section's jumpUrl and report, while document rows only
 * report, with the tab chosen by itemType.
 */
package com.baidu.wkcircle.index.view;

import android.app.Activity;

import com.baidu.wkcircle.index.adapter.IndexTeachingListAdapter;
import com.baidu.wkcircle.index.bean.IndexTeachingEntity;

import services.ServiceLocator;

public class ItemActionListener implements IndexTeachingListAdapter.IListener {

    private final IndexTeachingView teachingView;

    public ItemActionListener(IndexTeachingView teachingView) {
        this.teachingView = teachingView;
    }

    @Override
    public void onItemClick(IndexTeachingEntity.DocListBean item) {
        // For a course header (titleType 1), course is used and defaultX is the fallback when
        // course is null; a plan header (titleType 0) opens the plan page. Nothing happens while
        // the view has no data.
        if(item!=null){
            if (item.itemType == 1){
                if(item.titleType == 1){
                    if(IndexTeachingView.getTeachingData(teachingView)!= null){
                        if(IndexTeachingView.getTeachingData(teachingView).course!=null){
                            ServiceLocator.getInstance().getUniformService().openJumpUrl((Activity) IndexTeachingView.getHostContext(teachingView), IndexTeachingView.getTeachingData(teachingView).course.jumpUrl);
                            IndexTeachingView.reportTeachingItemFor(teachingView, "7335", 1);
                        } else if(IndexTeachingView.getTeachingData(teachingView).defaultX!=null){
                            ServiceLocator.getInstance().getUniformService().openJumpUrl((Activity) IndexTeachingView.getHostContext(teachingView), IndexTeachingView.getTeachingData(teachingView).defaultX.jumpUrl);
                            IndexTeachingView.reportTeachingItemFor(teachingView, "7335", 0);
                        }
                    }
                } else if(item.titleType == 0){
                    if(IndexTeachingView.getTeachingData(teachingView)!=null && IndexTeachingView.getTeachingData(teachingView).plan!=null) {
                        ServiceLocator.getInstance().getUniformService().openJumpUrl((Activity) IndexTeachingView.getHostContext(teachingView), IndexTeachingView.getTeachingData(teachingView).plan.jumpUrl);
                        IndexTeachingView.reportTeachingItemFor(teachingView, "7335", 2);
                    }
                }
            } else if(item.itemType == 2){
                IndexTeachingView.reportTeachingItemFor(teachingView, "7456", 2);
            } else {
                IndexTeachingView.reportTeachingItemFor(teachingView, "7456", 1);
            }
        }
    }

    @Override
    public void onScrollIdle() {
        // Adds grade, subject and folder names to the report, each empty when its source is
        // missing.
        IndexTeachingView.reportWithGradeInfoFor(teachingView, "7526");
    }
}
