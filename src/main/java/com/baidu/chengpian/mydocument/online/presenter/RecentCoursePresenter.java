package com.baidu.chengpian.mydocument.online.presenter;

import android.view.View;
import android.widget.AdapterView;

import com.baidu.chengpian.uniformcomponent.listener.IBasicDataLoadListener;
import com.baidu.chengpian.uniformcomponent.model.bean.CourseListEntity;

import java.util.ArrayList;
import java.util.List;

import services.ServiceLocator;

/**
 * Presenter for the recently watched courses. The history comes in one piece, so there is no
 * paging; a tap opens the course.
 */
public class RecentCoursePresenter implements CorpusPresenter {

    private final CorpusView view;
    private final ArrayList<CourseListEntity> courses = new ArrayList<>();

    public RecentCoursePresenter(CorpusView view) {
        this.view = view;
    }

    @Override
    public void start() {
        onRefresh();
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onRefresh() {
        if (view != null) {
            view.isLoadData();
        }
        ServiceLocator.getInstance().getCourseApi().loadRecentCourses(new IBasicDataLoadListener<List<CourseListEntity>, String>() {
            @Override
            public void onSuccess(List<CourseListEntity> list) {
                courses.clear();
                if (list != null) {
                    courses.addAll(list);
                }
                if (view != null) {
                    view.refreshAdapterData(courses);
                    view.showEmptyView(courses.isEmpty());
                    view.setHasMoreDate(false);
                    view.stopRefresh(0, true);
                }
            }

            @Override
            public void onFailed(int errorCode, String failMsg) {
                if (view != null) {
                    view.showEmptyView(courses.isEmpty());
                    view.setHasMoreDate(false);
                    view.stopRefresh(errorCode, false);
                }
            }
        });
    }

    @Override
    public void loadMoreData() {
    }

    @Override
    public boolean hasLoadMoreData() {
        return false;
    }

    @Override
    public void onItemClicked(AdapterView<?> parent, View v, int position, long id) {
        if (view == null || position < 0 || position >= courses.size()) {
            return;
        }
        ServiceLocator.getInstance().getCourseApi().openCourse(view.getContext(), courses.get(position).mCourseId, "recent_course");
    }

    @Override
    public void onItemLongClicked(AdapterView<?> parent, View v, int position, long id) {
    }

    @Override
    public void onClickRight() {
    }

    @Override
    public void onClickBatCollect() {
    }

    @Override
    public void onClickBatDel() {
    }
}
