/*
 * Keeps the user's collected courses in the courses list, loads them through the course API and
 * passes the results to the CourseView. It also turns taps and long presses into selection,
 * opening or deletion. start and onRefresh clear courses before calling loadMoreData, because
 * CourseLoadListener appends each response to that list and does not replace it. A long press
 * opens a dialog whose DelItemClickListener asks the API to delete the course, and its
 * DelCourseCallback then resets the view and calls onRefresh, so the list is reloaded from the
 * start. Most methods first let the $ic hook, then MagiRain.interceptMethod, run in place of the
 * body; the constructors consult only $ic.
 */
package com.baidu.chengpian.mydocument.online.presenter;

import android.view.View;
import android.widget.AdapterView;

import com.baidu.chengpian.base.view.widget.CommonDocDialog;
import com.baidu.chengpian.mydocument.R;
import com.baidu.chengpian.uniformbusinesscomponent.model.CourseCollectDataEntity;
import com.baidu.chengpian.uniformcomponent.listener.IBasicDataLoadListener;
import com.baidu.chengpian.uniformcomponent.model.bean.CourseListEntity;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.ArrayList;
import java.util.List;

import stats2.ResultCallback;
import services.ServiceLocator;

public class MyCoursePresenter implements CoursePresenter {
    // Hot-fix hook; when set, it may take over the constructor and methods
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Dialog from the latest long press. It is kept here so that DelItemClickListener can dismiss
     * it after a choice, and each long press replaces it.
     */
    public CommonDocDialog dialog;

    /**
     * Courses in load order. A tap's position indexes straight into this list, so it has to hold
     * what refreshAdapterData last received.
     */
    public List<CourseListEntity> courses;
    public CourseView view;
    /**
     * Starts false and is set true only by onRefresh. CourseLoadListener.onSuccess sets it false
     * on every response, usable or not, and hasLoadMoreData reports it.
     */
    public boolean hasMore;
    /**
     * A single listener is created in the constructor and every loadMoreData call reuses it.
     */
    public IBasicDataLoadListener<CourseCollectDataEntity, String> loadListener;
    /**
     * Last position that passed both the bounds check and the view check in onItemClicked; starts
     * at 0.
     */
    public int selectedPosition;

    public MyCoursePresenter(CourseView view) {
        Interceptable interceptable = $ic;
        // When the hook is set and reports bit 1 in the init context's flag, it runs the
        // constructor body itself, and none of the fields below are assigned here.
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = view;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        courses = new ArrayList<>();
        hasMore = false;
        selectedPosition = 0;
        // The listener keeps this presenter, so responses land in this instance's courses and
        // view.
        loadListener = new CourseLoadListener(this);
        this.view = view;
    }

    @Override
    public void onClickRight() {
        Interceptable interceptable = $ic;
        // The body runs only when no hook is set or the hook returns null. Apart from the two
        // hooks this method does nothing.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            if (MagiRain.interceptMethod(this, new Object[0],
                    "com/baidu/chengpian/mydocument/online/presenter/MyCoursePresenter", "onClickRight", "V", "")) {
                MagiRain.doElseIfBody();
            }
        }
    }

    /**
     * Like onClickRight, has no behaviour beyond the hooks.
     */
    @Override
    public void onClickBatDel() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            if (MagiRain.interceptMethod(this, new Object[0],
                    "com/baidu/chengpian/mydocument/online/presenter/MyCoursePresenter", "onClickBatDel", "V", "")) {
                MagiRain.doElseIfBody();
            }
        }
    }

    /**
     * A tap either toggles a course's checked flag (view mode 1) or opens the course through the
     * course API.
     */
    @Override
    public void onItemClicked(AdapterView<?> parent, View view, int position, long id) {
        Interceptable interceptable = $ic;
        if (interceptable == null
                || interceptable.invokeCommon(1048578, this, new Object[]{parent, view, position, id}) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{parent, view, position, id},
                    "com/baidu/chengpian/mydocument/online/presenter/MyCoursePresenter", "onItemClicked", "V",
                    "Landroid/widget/AdapterView;Landroid/view/View;IJ")) {
                MagiRain.doElseIfBody();
                return;
            }
            // Positions outside courses are ignored. For example, position 3 with three courses
            // loaded returns here before selectedPosition changes.
            if (position < 0 || position >= courses.size()) {
                return;
            }
            if (this.view == null) {
                return;
            }
            selectedPosition = position;
            CourseListEntity courseEntity = courses.get(position);
            // In mode 1 a tap flips the checked flag and recounts. With two of three courses
            // checked, tapping the third gives count 3 and the del string formatted with 3.
            // Unchecking the last checked course gives count 0, which uses the del_with_no_num
            // string instead.
            if (this.view.getModel() == 1) {
                if (courseEntity.isChecked()) {
                    courseEntity.setChecked(false);
                } else {
                    courseEntity.setChecked(true);
                }
                int count = getSelectNums();
                if (count == 0) {
                    this.view.updateDelText(this.view.getContext().getString(R.string.del_with_no_num),
                            count);
                } else {
                    this.view.updateDelText(this.view.getContext().getString(R.string.del, count), count);
                }
                // Only the tapped row is asked to redraw; other rows keep their drawn state.
                this.view.notifyItemChanged(position);
                return;
            }
            // Any other mode opens the course by its mCourseId, with a fixed string as the last
            // argument.
            ServiceLocator.getInstance().getCourseApi().openCourse(this.view.getContext(),
                    courseEntity.mCourseId, "课程收藏");
        }
    }

    @Override
    public void onItemLongClicked(AdapterView<?> parent, View view, final int position, long id) {
        Interceptable interceptable = $ic;
        if (interceptable == null
                || interceptable.invokeCommon(1048579, this, new Object[]{parent, view, position, id}) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{parent, view, position, id},
                    "com/baidu/chengpian/mydocument/online/presenter/MyCoursePresenter", "onItemLongClicked", "V",
                    "Landroid/widget/AdapterView;Landroid/view/View;IJ")) {
                MagiRain.doElseIfBody();
                return;
            }
            // Same bounds rule as a tap, plus a null guard on courses.
            if (courses == null || position < 0 || position >= courses.size()) {
                return;
            }
            final CourseListEntity entity = courses.get(position);
            // A new dialog replaces the one in the field, so the listener always dismisses the
            // most recent dialog.
            dialog = new CommonDocDialog(this.view.getContext());
            // The listener captures the course object at press time, so the delete targets that
            // course even if courses changes before the user chooses.
            dialog.setItems(R.array.md_del_cancel, new DelItemClickListener(entity, position));
            dialog.show();

        }
    }

    @Override
    public void loadMoreData() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048580, this) == null) {
            if (MagiRain.interceptMethod(this, new Object[0],
                    "com/baidu/chengpian/mydocument/online/presenter/MyCoursePresenter", "loadMoreData", "V", "")) {
                MagiRain.doElseIfBody();
                return;
            }
            // Passes no page or offset, so whatever the response holds is appended to courses.
            // Callers that want a fresh list clear courses first, as start and onRefresh do.
            ServiceLocator.getInstance().getCourseApi().loadCollectedCourses(loadListener);
        }
    }

    @Override
    public boolean hasLoadMoreData() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048581, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/mydocument/online/presenter/MyCoursePresenter", "hasLoadMoreData", "Z", "")) {
            return (Boolean) MagiRain.doReturnElseIfBody();
        }
        // True only between onRefresh and the next response handled by
        // CourseLoadListener.onSuccess.
        return hasMore;
    }

    @Override
    public void onRefresh() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048582, this) == null) {
            if (MagiRain.interceptMethod(this, new Object[0],
                    "com/baidu/chengpian/mydocument/online/presenter/MyCoursePresenter", "onRefresh", "V", "")) {
                MagiRain.doElseIfBody();
                return;
            }
            hasMore = true;
            // Clearing before the load keeps the reload from stacking on old rows. With 5 courses
            // shown and the same 5 returned, skipping the clear would leave 10.
            if (courses != null)
                courses.clear();
            if (view != null)
                view.isLoadData();
            loadMoreData();
        }
    }

    @Override
    public void onResume() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048583, this) == null) {
            if (MagiRain.interceptMethod(this, new Object[0],
                    "com/baidu/chengpian/mydocument/online/presenter/MyCoursePresenter", "onResume", "V", "")) {
                MagiRain.doElseIfBody();
            }
        }
    }

    @Override
    public void start() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048584, this) == null) {
            if (MagiRain.interceptMethod(this, new Object[0],
                    "com/baidu/chengpian/mydocument/online/presenter/MyCoursePresenter", "start", "V", "")) {
                MagiRain.doElseIfBody();
                return;
            }
            // Unlike onRefresh, start leaves hasMore unchanged and does not call isLoadData on the
            // view.
            if (courses != null) {
                courses.clear();
            }
            loadMoreData();
        }
    }

    /**
     * Counts checked courses by scanning the whole list on every mode-1 tap; an empty list gives
     * 0.
     */
    private int getSelectNums() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65542, this);
            if (result != null) {
                return result.intValue;
            }
        }
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/mydocument/online/presenter/MyCoursePresenter", "getSelectNums", "I", "")) {
            return (Integer) MagiRain.doReturnElseIfBody();
        }
        int selectNum = 0;
        for (CourseListEntity courseEntity : courses) {
            if (courseEntity.isChecked()) {
                selectNum++;
            }
        }

        return selectNum;
    }

    /**
     * Inner class, so it reaches the presenter's dialog and onRefresh directly.
     */
    class DelItemClickListener implements AdapterView.OnItemClickListener {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        public CourseListEntity courseEntity;

        public int position;

        public DelItemClickListener(final CourseListEntity entity, int pos) {
            super();
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                Object[] args = new Object[3];
                context.initArgs = args;
                args[0] = MyCoursePresenter.this;
                args[1] = entity;
                args[2] = pos;
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
            this.courseEntity = entity;
            this.position = pos;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            Interceptable interceptable = $ic;
            if (interceptable == null
                    || interceptable.invokeCommon(1048576, this, new Object[]{parent, view, position, id}) == null) {
                if (MagiRain.interceptMethod(this, new Object[]{parent, view, position, id},
                        "com/baidu/chengpian/mydocument/online/presenter/MyCoursePresenter$DelItemClickListener",
                        "onItemClick", "V", "Landroid/widget/AdapterView;Landroid/view/View;IJ")) {
                    MagiRain.doElseIfBody();
                    return;
                }
                // Item 0 of the md_del_cancel dialog starts the delete. Any other item only closes
                // the dialog.
                if (position == 0) {
                    ServiceLocator.getInstance().getCourseApi().deleteCollectedCourse(courseEntity.mCourseId,
                            new DelCourseCallback(DelItemClickListener.this));
                }
                // The dialog is dismissed after every choice, whatever the delete request later
                // returns.
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }

        /**
         * Receives the delete result; only success changes the screen.
         */
        public class DelCourseCallback extends ResultCallback {
            public static Interceptable $ic;
            public transient FieldHolder $fh;

            public DelItemClickListener listener;

            public DelCourseCallback(final DelItemClickListener listener) {
                super();
                Interceptable interceptable = $ic;
                if (interceptable != null) {
                    InitContext context = TitanRuntime.newInitContext();
                    (context.initArgs = new Object[1])[0] = listener;
                    interceptable.invokeUnInit(65536, context);
                    int flag = context.flag;
                    if ((flag & 1) != 0) {
                        int i = flag & 2;
                        context.thisArg = this;
                        interceptable.invokeInitBody(65536, context);
                        return;
                    }
                }
                this.listener = listener;
            }

            @Override
            public void onError(int statusCode, Object errorObject) {
                Interceptable interceptable = $ic;
                if (interceptable == null || interceptable.invokeIL(1048576, this, statusCode, errorObject) == null) {
                    if (MagiRain.interceptMethod(this, new Object[]{statusCode, errorObject},
                            "com/baidu/chengpian/mydocument/online/presenter/MyCoursePresenter$DelItemClickListener$1",
                            "onError", "V", "ILjava/lang/Object;")) {
                        MagiRain.doElseIfBody();
                    }
                }
            }

            @Override
            public void onSuccess(int statusCode, Object responseObject) {
                Interceptable interceptable = $ic;
                if (interceptable == null
                        || interceptable.invokeIL(1048577, this, statusCode, responseObject) == null) {
                    if (MagiRain.interceptMethod(this, new Object[]{statusCode, responseObject},
                            "com/baidu/chengpian/mydocument/online/presenter/MyCoursePresenter$DelItemClickListener$1",
                            "onSuccess", "V", "ILjava/lang/Object;")) {
                        MagiRain.doElseIfBody();
                        return;
                    }
                    // resetViewState runs before onRefresh, so the view is reset before the list
                    // is cleared and reloaded.
                    if (MyCoursePresenter.getView(MyCoursePresenter.this) != null) {
                        MyCoursePresenter.getView(MyCoursePresenter.this).resetViewState();
                    }
                    // The list shown afterwards is whatever the reload returns.
                    MyCoursePresenter.this.onRefresh();
                }
            }
        }

    }

    /**
     * Static nested class holding an explicit presenter. It reads and writes the presenter's state
     * through the static accessors at the end of the class.
     */
    public static class CourseLoadListener implements
            IBasicDataLoadListener<CourseCollectDataEntity, String> {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        public MyCoursePresenter presenter;

        public CourseLoadListener(MyCoursePresenter presenter) {
            super();
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                (context.initArgs = new Object[1])[0] = presenter;
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
            this.presenter = presenter;
        }

        @Override
        public void onSuccess(CourseCollectDataEntity response) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeL(1048577, this, response) == null) {
                if (MagiRain.interceptMethod(this, new Object[]{response},
                        "com/baidu/chengpian/mydocument/online/presenter/MyCoursePresenter$1", "onSuccess", "V",
                        "Lcom/baidu/chengpian/uniformbusinesscomponent/model/CourseCollectDataEntity;")) {
                    MagiRain.doElseIfBody();
                    return;
                }
                // A response is usable only when response, mData and mList are all non-null. An
                // empty mList still counts as usable.
                if (response != null && response.mData != null && response.mData.mList != null) {
                    // Every usable response sets hasMore to false, so after one load the view is
                    // told there is nothing further.
                    presenter.hasMore = false;
                    MyCoursePresenter.getView(presenter).setHasMoreDate(MyCoursePresenter.isHasMore(presenter));
                    // Appends the results. After start has cleared the list, a response of 4
                    // courses leaves 4, and the adapter gets that same list.
                    MyCoursePresenter.getCourses(presenter).addAll(response.mData.mList);
                    MyCoursePresenter.getView(presenter).stopRefresh(-1, false);
                    MyCoursePresenter.getView(presenter).refreshAdapterData(MyCoursePresenter.getCourses(presenter));
                    // A non-empty list hides the empty view and returns; an empty one falls
                    // through to show it.
                    if (MyCoursePresenter.getCourses(presenter).size() > 0) {
                        MyCoursePresenter.getView(presenter).showEmptyView(false);
                        return;
                    }
                } else {
                    // An unusable response goes to onFailed with code -1, which stops the refresh.
                    // The adapter then gets whatever courses already holds, and the code falls
                    // through to show the empty view.
                    onFailed(-1, "数据解析失败");
                    presenter.hasMore = false;
                    MyCoursePresenter.getView(presenter).setHasMoreDate(MyCoursePresenter.isHasMore(presenter));

                    MyCoursePresenter.getView(presenter).refreshAdapterData(MyCoursePresenter.getCourses(presenter));
                }
                MyCoursePresenter.getView(presenter).showEmptyView(true);
            }
        }

        /**
         * Stops the refresh with the given code and leaves hasMore, courses and the adapter
         * unchanged.
         */
        public void onFailed(int errorCode, String message) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeIL(1048576, this, errorCode, message) == null) {
                if (MagiRain.interceptMethod(this, new Object[]{errorCode, message},
                        "com/baidu/chengpian/mydocument/online/presenter/MyCoursePresenter$1", "onFailed", "V",
                        "ILjava/lang/String;")) {
                    MagiRain.doElseIfBody();
                    return;
                }
                MyCoursePresenter.getView(presenter).stopRefresh(errorCode, false);
            }
        }

    }

    /**
     * Static accessors that let the nested listeners reach presenter state through a passed-in
     * instance.
     */
    public static boolean isHasMore(MyCoursePresenter presenter) {
        return presenter.hasMore;
    }

    /**
     * Returns the value just stored, not the previous one.
     */
    public static boolean setHasMore(MyCoursePresenter presenter, boolean hasMore) {
        presenter.hasMore = hasMore;
        return hasMore;
    }

    public static List getCourses(MyCoursePresenter presenter) {
        return presenter.courses;
    }

    public static CourseView getView(MyCoursePresenter presenter) {
        return presenter.view;
    }

    public static CommonDocDialog getDialog(MyCoursePresenter presenter) {
        return presenter.dialog;
    }

}
