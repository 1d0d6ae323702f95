/*
 * Shows a bottom-anchored dialog that leads the user through up to three single-choice grids (user
 * category, then subject, then schooling level) and posts the choice to the server. openDialog
 * checks for a fast double click and for network, requestData fetches the option data with only
 * one fetch at a time, and OpenCallback builds the dialog from the parsed DataBean. Inside the
 * dialog a WKViewSwitcher holds the three lists, and each reported page switch goes through
 * switchToStep, which refills the schooling list for the current subject and refreshes the title
 * and buttons. The Next button either advances a page or, when moveNext refuses, calls submit.
 * SaveCallback then passes the selection to the OnConfirmListener, reports it and dismisses the
 * dialog.
 */
package com.baidu.wkcircle.preferences.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import com.baidu.wkcircle.R;
import com.baidu.wkcircle.preferences.adapter.SectionAdapter;
import com.baidu.wkcircle.preferences.entity.CustomPreferencesEntity;
import com.baidu.wkcircle.preferences.entity.GridItemEntity;
import com.baidu.wkcircle.preferences.entity.PreferencesTransDataEntity;

import component.toolkit.utils.toast.WenkuToast;

import ht.MultiPlayer;

import network.NetworkClient;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

import jt.MediaBinder;

import common.ResponseCallback;

/**
 * 个性化定制弹窗
 */
public class CustomPreferencesDialog extends Dialog implements View.OnClickListener {
    /**
     * Set by requestData before it posts and cleared by FetchCallback on both success and failure,
     * so a second open while a fetch is pending is dropped. Being static, it is shared by every
     * caller of openDialog and requestData.
     */
    public static boolean requesting = false;

    /**
     * 弹窗类型
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CustomPreferencesType {
    }

    /**
     * 上下文对象
     */
    public Context context;
    /**
     * 数据源
     */
    public MediaBinder dataSource;

    /**
     * 当前点击步骤
     */
    public int step = 0;
    /**
     * 当前点击选项对象
     */
    public GridItemEntity selectedCategory;
    /**
     * Each holds the checked item on its page, or null while nothing is picked there.
     * selectSubject clears selectedSchooling because the schooling items are looked up by the
     * chosen subject's id.
     */
    public GridItemEntity selectedSubject;
    public GridItemEntity selectedSchooling;

    /**
     * 弹窗标题
     */
    public WKTextView titleView;
    /**
     * 返回按钮
     */
    public WKTextView backView;
    /**
     * 下一步/确定 按钮
     */
    public WKTextView nextView;

    /**
     * 视图切换器
     */
    public WKViewSwitcher viewSwitcher;
    /**
     * 用户类别列表
     */
    public RecyclerView categoryList;
    /**
     * 学科列表
     */
    public RecyclerView subjectList;
    /**
     * 学段列表
     */
    public RecyclerView schoolingList;

    /**
     * 列表适配器
     */
    public SectionAdapter categoryAdapter;
    /**
     * Each adapter gets a section index (0, 1 or 2) in initLists, and itemClickListener uses that
     * index to route a click to the matching select method.
     */
    public SectionAdapter subjectAdapter;
    public SectionAdapter schoolingAdapter;

    /**
     * 保存按钮的监听
     */
    public OnConfirmListener confirmListener;

    /**
     * 列表项点击监听
     */
    public SectionAdapter.OnItemClickListener itemClickListener = new SectionAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(int section, int position) {
            // The select call runs before trackClick, so the tracked item is the one just checked.
            // A click on an already checked item makes the select method return early, and the
            // existing selection is tracked again.
            switch (section) {
                case 0:
                    selectCategory(position);
                    trackClick(true, selectedCategory);
                    break;
                case 1:
                    selectSubject(position);
                    trackClick(true, selectedSubject);
                    break;
                case 2:
                    selectSchooling(position);
                    trackClick(true, selectedSchooling);
                    break;
            }
        }
    };

    /**
     * Stores only the context and wraps the data in a MediaBinder. The views and adapters are
     * created in onCreate, so those fields stay null until the dialog is first shown.
     */
    public CustomPreferencesDialog(@NonNull Context context, @NonNull CustomPreferencesEntity.DataBean data) {
        super(context, R.style.custom_preferences_dialog_style);
        this.context = context;
        //创建数据源
        dataSource = new MediaBinder(data);
    }

    /**
     * 设置保存按钮的监听
     *
     * @param confirmListener 监听对象
     */
    public void setConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * 选择用户类别列表项
     *
     * @param position 列表项位置
     */
    private void selectCategory(int position) {
        // The category adapter was built on this same list in initLists, so the adapter position
        // indexes it directly. A click on the checked item returns before any refresh or button
        // update.
        GridItemEntity item = dataSource.getCategoryItems().get(position);
        //重复选择
        if (item.checked) {
            return;
        }
        //单选处理
        if (selectedCategory != null) {
            // The previous choice is unchecked first so that only one item on the page carries the
            // checked flag.
            selectedCategory.setChecked(false);
        }
        //设置选中
        item.setChecked(true);
        selectedCategory = item;
        //刷新列表
        categoryAdapter.notifyDataSetChanged();
        //更新按钮状态
        updateButtons(0);
    }

    /**
     * 选择学科列表项
     *
     * @param position 列表项位置
     */
    private void selectSubject(int position) {
        // Uses the same single-choice steps as selectCategory, applied to the subject list.
        GridItemEntity item = dataSource.getSubjectItems().get(position);
        //重复选择
        if (item.checked) {
            return;
        }
        //单选处理
        if (selectedSubject != null) {
            selectedSubject.setChecked(false);
        }
        //设置选中
        item.setChecked(true);
        // After a subject change selectedSchooling is cleared, so Confirm on the schooling page
        // stays unclickable until updateSchoolingList adopts a checked item or the user picks one.
        selectedSubject = item;
        //重置子类别
        selectedSchooling = null;
        //刷新列表
        subjectAdapter.notifyDataSetChanged();
        //更新按钮状态
        updateButtons(1);
    }

    /**
     * 选择学段列表项
     *
     * @param position 列表项位置
     */
    private void selectSchooling(int position) {
        // Schooling items are fetched by subject id, so this needs a selected subject. The
        // schooling page is reached from the subject page, whose Next is made unclickable while no
        // subject is selected.
        long id = selectedSubject.itemId;
        GridItemEntity item = dataSource.getSchoolingItems(id).get(position);
        //重复选择
        if (item.checked) {
            return;
        }
        //单选处理
        if (selectedSchooling != null) {
            selectedSchooling.setChecked(false);
        }
        //设置选中
        item.setChecked(true);
        selectedSchooling = item;
        //刷新列表
        schoolingAdapter.notifyDataSetChanged();
        //更新按钮状态
        updateButtons(2);
    }

    /**
     * 切换到指定步骤
     *
     * @param step 步骤
     */
    private void switchToStep(int step) {
        //步骤切换
        this.step = step;
        //根据步骤填充列表数据
        updateSchoolingList(step);
        //更新按钮状态
        updateButtons(step);
        //统计
        trackClick(false, null);
    }

    /**
     * 上一步
     *
     * @return true表示成功，false表示失败
     */
    private boolean movePrevious() {
        // hasPrevious is false on the first page. onClick then dismisses the dialog, so Back on
        // the category page works as the Cancel label set in updateButtons.
        boolean result = viewSwitcher.hasPrevious();
        if (result) {
            viewSwitcher.showPrevious();
        }
        return result;
    }

    /**
     * 下一步
     *
     * @return true表示成功，false表示失败
     */
    private boolean moveNext() {
        // Advances only from the category page when the chosen category is enabled, or from the
        // subject page. In every other case it returns false and onClick submits. Example: at step
        // 0 with a category whose isEnabled is false, the subject and schooling pages are skipped,
        // and getSchoolingCode sends an empty code.
        if ((step == 0 && selectedCategory.isEnabled) || step == 1) {
            if (viewSwitcher.hasNext()) {
                viewSwitcher.showNext();
                return true;
            }
        }
        return false;
    }

    /**
     * 保存信息
     */
    private void submit() {
        // A tap that ClickUtils counts as a fast double click is ignored.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        // With no network the dialog stays open. reportResult(null) sends the statistics event
        // with every selection field empty.
        if (!NetworkUtils2.isNetworkAvailable(context)) {
            WenkuToast.showShort(context, "当前无网络，请联网后尝试");
            reportResult(null);
            return;
        }
        getCategoryName();
        //上传定制信息到服务器
        MultiPlayer request = new MultiPlayer(getCategoryId(), getSchoolingCode());
        // The request carries only the category id and the schooling code. The subject and the
        // names go into the data handed to the listener on success. SaveCallback keeps this dialog
        // so it can read the selection and dismiss it.
        NetworkClient.getInstance().post(request.getUrl(), request.getParams(), new SaveCallback(this));
    }

    /**
     * 上传结果统计
     *
     * @param data 弹窗结果
     */
    private void reportResult(PreferencesTransDataEntity data) {
        // Every selection field becomes an empty string when data is null, which happens on the
        // no-network path from submit. The popup type and the vip flag come from WKConfig either
        // way, and isVip is sent as 1 or 0.
        BdStatisticsService.getInstance().reportEvent(
                "7411",
                "act_id", "7411",

                //弹窗类型
                "type", WKConfig.getInstance().preferencesPopupType,
                //定制用户类别CID
                "cid", data == null ? "" : data.cid,
                //定制用户类别名称
                "cname", data == null ? "" : data.cName,
                //定制年级id
                "gradeId", data == null ? "" : data.gardeId,
                //定制年级名称
                "gradeName", data == null ? "" : data.gardeName,
                //定制学科id
                "subjectId", data == null ? "" : data.subjectId,
                //定制学科名称
                "subjectName", data == null ? "" : data.subjectName,
                //是否会员
                "isVip", WKConfig.getInstance().isVip() ? 1 : 0
        );
    }

    /**
     * 更新底部按钮状态
     *
     * @param step 步骤
     */
    private void updateButtons(int step) {
        // Each step sets the title, the Back label and the Next label. Next is then dimmed to
        // alpha 0.3 and made unclickable until that page has a selection. Example: at step 1 with
        // selectedSubject null, Next gets alpha 0.3 and clickable false. Once a subject is picked,
        // updateButtons(1) restores 1.0 and clickable true.
        float nextAlpha = 1.0f;
        if (step == 0) {
            titleView.setText(context.getResources().getString(R.string.custom_preferences_category_title));
            backView.setText(context.getResources().getString(R.string.custom_preferences_cancel));
            boolean isEnableNext = selectedCategory != null;
            nextView.setClickable(isEnableNext);
            nextAlpha = isEnableNext ? nextAlpha : 0.3f;
            nextView.setAlpha(nextAlpha);
            //如果不是基础教育，则显示确定按钮
            if (selectedCategory != null && !selectedCategory.isEnabled) {
                // A category whose isEnabled is false ends the flow on this page. Next is labelled
                // Confirm to match moveNext returning false and onClick submitting.
                nextView.setText(context.getResources().getString(R.string.custom_preferences_confirm));
            } else {
                nextView.setText(context.getResources().getString(R.string.custom_preferences_next));
            }
        } else if (step == 1) {
            titleView.setText(context.getResources().getString(R.string.custom_preferences_subject_title));
            // From the subject page onward Back is labelled Previous, because movePrevious can
            // step back from here.
            backView.setText(context.getResources().getString(R.string.custom_preferences_previous));
            nextView.setText(context.getResources().getString(R.string.custom_preferences_next));
            boolean isEnableNext = selectedSubject != null;
            nextView.setClickable(isEnableNext);
            nextAlpha = isEnableNext ? nextAlpha : 0.3f;
            nextView.setAlpha(nextAlpha);
        } else if (step == 2) {
            titleView.setText(context.getResources().getString(R.string.custom_preferences_schooling_title));
            backView.setText(context.getResources().getString(R.string.custom_preferences_previous));
            nextView.setText(context.getResources().getString(R.string.custom_preferences_confirm));
            boolean isEnableNext = selectedSchooling != null;
            nextView.setClickable(isEnableNext);
            nextAlpha = isEnableNext ? nextAlpha : 0.3f;
            nextView.setAlpha(nextAlpha);
        }
    }

    /**
     * 更新年级列表数据
     *
     * @param position 步骤
     */
    private void updateSchoolingList(int position) {
        //学段列表
        if (position == 2) {
            // Only the schooling step with a subject set refills anything. Other steps leave the
            // schooling adapter as it is.
            if (selectedSubject != null) {
                List<GridItemEntity> data = dataSource.getSchoolingItems(selectedSubject.itemId);
                // The adapter always shows the chosen subject's list (setData ignores an empty
                // one); with an empty list, selectedSchooling stays as it was.
                schoolingAdapter.items.clear();
                schoolingAdapter.items.addAll(data);
                schoolingAdapter.notifyDataSetChanged();
                // The first item in the new list whose checked flag is already set becomes
                // selectedSchooling, which lets updateButtons(2) enable Confirm without a new tap.
                if (data.size() > 0) {
                    for (GridItemEntity item : data) {
                        if (item.checked) {
                            selectedSchooling = item;
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * 设置弹窗窗口属性
     */
    private void configureWindow() {
        // getWindow() can return null on Android. Any exception here is printed, and the dialog
        // keeps its default window settings.
        try {
            setCancelable(true);
            setCanceledOnTouchOutside(true);
            WindowManager.LayoutParams params = getWindow().getAttributes();
            // Full screen width and content height, pinned to the bottom edge.
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;
            //------------------修改动画样式------------------
            getWindow().setAttributes(params);
            getWindow().setWindowAnimations(R.style.custom_preferences_dialog_animation);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 初始化界面组件
     */
    private void initViews(@NonNull Context context) {
        //标题
        titleView = (WKTextView) findViewById(R.id.tv_header_title);
        //返回按钮
        backView = (WKTextView) findViewById(R.id.tv_header_back);
        //下一步按钮
        nextView = (WKTextView) findViewById(R.id.tv_next);

        //设置点击监听
        backView.setOnClickListener(this);
        // Both buttons go to onClick, which tells them apart by view id.
        nextView.setOnClickListener(this);

        //初始化列表
        initLists();

        //根据初始步骤更新按钮状态
        updateButtons(step);

        //统计
        trackClick(false, null);
    }

    /**
     * 初始化列表数据
     */
    private void initLists() {
        // The switch listener passes each page index to switchToStep, so step, the schooling list
        // and the buttons follow the visible page.
        viewSwitcher = (WKViewSwitcher) findViewById(R.id.vc_switcher);
        viewSwitcher.setOnViewSwitchListener(new WKViewSwitcher.OnViewSwitchListener() {
            @Override
            public void onViewSwitched(View nextView, int index) {
                switchToStep(index);
            }
        });

        categoryList = (RecyclerView) findViewById(R.id.gv_category);
        List<GridItemEntity> categoryItems = dataSource.getCategoryItems();
        categoryAdapter = new SectionAdapter(0, categoryItems);
        categoryAdapter.setItemClickListener(itemClickListener);
        categoryList.setAdapter(categoryAdapter);

        subjectList = (RecyclerView) findViewById(R.id.gv_subject);
        List<GridItemEntity> subjectItems = dataSource.getSubjectItems();
        subjectAdapter = new SectionAdapter(1, subjectItems);
        subjectAdapter.setItemClickListener(itemClickListener);
        subjectList.setAdapter(subjectAdapter);

        schoolingList = (RecyclerView) findViewById(R.id.gv_schooling);
        // The schooling list starts empty and is filled by updateSchoolingList on step 2, because
        // its items depend on the chosen subject.
        List<GridItemEntity> schoolingItems = new ArrayList<>();
        schoolingAdapter = new SectionAdapter(2, schoolingItems);
        schoolingAdapter.setItemClickListener(itemClickListener);
        schoolingList.setAdapter(schoolingAdapter);
        // When the layout gives the schooling list a GridLayoutManager, the span lookup below
        // makes section rows span the full width.
        if (schoolingList.getLayoutManager() != null &&
                schoolingList.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager layoutManager = (GridLayoutManager) schoolingList.getLayoutManager();
            layoutManager.setSpanSizeLookup(new GridSpanSizeLookup(layoutManager));
        }
    }

    /**
     * 获取用户类别名称
     *
     * @return 用户类别名称
     */
    private String getCategoryName() {
        // No selection or an empty title gives an empty string. The other name and id getters
        // below use the same null check.
        return selectedCategory != null && !TextUtils.isEmpty(selectedCategory.title) ? selectedCategory.title : "";
    }

    /**
     * 获取用户类别ID
     *
     * @return 用户类别ID
     */
    private String getCategoryId() {
        // The numeric id is turned into text with String.valueOf. No selection gives an empty
        // string.
        return selectedCategory != null ? String.valueOf(selectedCategory.itemId) : "";
    }


    /**
     * 获取学科名称
     *
     * @return 学科名称
     */
    private String getSubjectName() {
        return selectedSubject != null && !TextUtils.isEmpty(selectedSubject.title) ? selectedSubject.title : "";
    }

    /**
     * 获取学科ID
     *
     * @return 学科ID
     */
    private String getSubjectId() {
        return selectedSubject != null ? String.valueOf(selectedSubject.itemId) : "";
    }

    /**
     * 获取学段名称
     *
     * @return 学段名称
     */
    private String getSchoolingName() {
        return selectedSchooling != null && !TextUtils.isEmpty(selectedSchooling.title) ? selectedSchooling.title : "";
    }

    /**
     * 获取学段ID
     *
     * @return 学段ID
     */
    private String getSchoolingId() {
        return selectedSchooling != null ? String.valueOf(selectedSchooling.itemId) : "";
    }

    /**
     * 获取学段CODE
     *
     * @return 学段CODE
     */
    private String getSchoolingCode() {
        // The server gets the schooling item's subtitle as the code, and only when the category is
        // enabled. With a category whose isEnabled is false the code is empty, even if a schooling
        // item is still selected from an earlier path.
        if (selectedCategory != null && selectedCategory.isEnabled && selectedSchooling != null) {
            return selectedSchooling.subtitle;
        }
        return "";
    }

    /**
     * 构建传送数据对象
     *
     * @return 传送数据
     */
    private PreferencesTransDataEntity buildTransData() {
        // Gathers the current selection for OnConfirmListener and reportResult, with the grade
        // fields taken from the schooling selection. isBasicEdu reads selectedCategory.isEnabled
        // directly, so a category must be selected. That holds when the call comes from a
        // successful save.
        PreferencesTransDataEntity entity = new PreferencesTransDataEntity();
        entity.cid = getCategoryId();
        entity.cName = getCategoryName();
        entity.gardeId = getSchoolingId();
        entity.gardeName = getSchoolingName();
        entity.subjectId = getSubjectId();
        entity.subjectName = getSubjectName();
        entity.isBasicEdu = selectedCategory.isEnabled;
        return entity;
    }

    /**
     * 操作弹窗展示
     *
     * @param guide 是否引导
     */
    public void showAndGuide(boolean guide) {
        //展示弹窗
        this.show();
        //展示引导
        if (guide) {
            // show() runs onCreate the first time, so the views exist by this point. Guide mode
            // jumps to the subject page and checks the first category. updateButtons(1) must come
            // after selectCategory(0), because that call ends with updateButtons(0), which would
            // leave the category-page labels in place.
            viewSwitcher.showNext();
            selectCategory(0);
            updateButtons(1);
            //弹出引导提示
            WenkuToast.show("请先定制您的学科及年级");
            //统计
            BdStatisticsService.getInstance().reportEvent(
                    "7429",
                    "act_id", "7429",

                    //弹窗类型
                    "type", WKConfig.getInstance().preferencesPopupType,
                    //是否会员
                    "isVip", WKConfig.getInstance().isVip()
            );
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Back steps to the previous page or, on the first page, closes the dialog.
        if (id == R.id.tv_header_back) {
            if (!movePrevious()) {
                dismiss();
            }
            //跳转到下一步
        } else if (id == R.id.tv_next) {
            // When moveNext refuses, the current page is the last one for the chosen path, so the
            // selection is submitted.
            if (!moveNext()) {
                //保存结果
                submit();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setContentView must come before initViews, which finds its views by id in this layout.
        super.onCreate(savedInstanceState);
        //设置布局
        setContentView(R.layout.dialog_custom_preferences);
        //窗口属性配置
        configureWindow();
        //初始化组件
        initViews(context);
    }

    /**
     * The dialog is created only in OpenCallback after the data arrives. On a fast double click,
     * no network or a failed fetch, no dialog appears, and only the last two show a toast.
     */
    public static void openDialog(@Nonnull Context context, boolean guide, OnConfirmListener listener) {
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        if (!NetworkUtils2.isNetworkAvailable(context)) {
            WenkuToast.showShort(context, "当前无网络，请联网后尝试");
            return;
        }
        //请求数据，创建弹窗
        requestData(new OpenCallback(context, listener, guide));
    }

    /**
     * 请求数据
     *
     * @param callback 回调
     */
    public static void requestData(@NonNull ResponseCallback callback) {
        // A call made while a fetch is in flight returns at once, and its callback is never
        // invoked.
        if (requesting) {
            return;
        }
        requesting = true;
        // This ht.MediaBinder is the fetch request, separate from the jt.MediaBinder used as the
        // data source. Its url and params drive the POST.
        ht.MediaBinder request = new ht.MediaBinder();
        NetworkClient.getInstance().post(request.getUrl(), request.getParams(), new FetchCallback(callback));
    }

    /**
     * 列表网格布局与项目个尺寸
     */
    private class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
        private final GridLayoutManager layoutManager;

        GridSpanSizeLookup(GridLayoutManager manager) {
            super();
            this.layoutManager = manager;
        }

        @Override
        public int getSpanSize(int position) {
            // Rows whose view type is 1 span the whole row, and every other row takes one span.
            // Example: with a span count of 3, a type-1 row spans 3 and the items after it sit
            // three to a row.
            boolean isSection = schoolingAdapter.getItemViewType(position) == 1;
            if (isSection) {
                return layoutManager.getSpanCount();
            }
            return 1;
        }
    }

    /**
     * 保存用户在弹窗里选择的结果的监听
     */
    public interface OnConfirmListener {
        /**
         * Called once after a successful save with the data from buildTransData. reportResult and
         * dismiss run after it.
         */
        void onConfirm(PreferencesTransDataEntity data);
    }

    /**
     * 上传信息请求回调
     */
    private static class SaveCallback extends callback.JsonCallback {
        private final CustomPreferencesDialog owner;

        private SaveCallback(CustomPreferencesDialog owner) {
            this.owner = owner;
        }

        @Override
        public void onFailure(int code, String msg) {
            super.onFailure(code, msg);
            // The server message is shown when there is one, and a generic network toast
            // otherwise. The dialog stays open so the user can tap Confirm again.
            if (!TextUtils.isEmpty(msg)) {
                WenkuToast.showShort(owner.context, msg);
            } else {
                WenkuToast.showShort(owner.context, "网络不稳定，请稍后再试");
            }
        }

        @Override
        public void onSuccess(int code, String result) {
            try {
                // Only the status object of the response is read. A zero code with a listener set
                // finishes the flow. A non-zero code, or no listener, shows status.msg and leaves
                // the dialog open. Any exception while parsing, including one from a missing
                // status, is caught and printed.
                JSONObject object = JSON.parseObject(result);
                //请求成功
                CustomPreferencesEntity.StatusBean status = object.getObject("status", CustomPreferencesEntity.StatusBean.class);
                if (status.code == 0 && owner.confirmListener != null) {
                    //回调处理
                    PreferencesTransDataEntity data = owner.buildTransData();
                    owner.confirmListener.onConfirm(data);
                    owner.reportResult(data);
                    owner.dismiss();
                } else {
                    WenkuToast.showShort(owner.context, status.msg);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 抓取服务器数据请求回调
     */
    private static final class FetchCallback extends callback.JsonCallback {
        private final ResponseCallback callback;

        private FetchCallback(ResponseCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onFailure(int code, String msg) {
            super.onFailure(code, msg);
            // requesting is cleared before the callback runs, so the callback can start a new
            // request.
            requesting = false;
            callback.onError(code, msg);
        }

        @Override
        public void onSuccess(int code, String result) {
            requesting = false;
            // A non-200 code or an empty body is reported as an error with an empty message.
            if (code != 200 || TextUtils.isEmpty(result)) {
                callback.onError(code, "");
                return;
            }
            try {
                CustomPreferencesEntity data = JSON.parseObject(result, CustomPreferencesEntity.class);
                // Success needs a zero status code and a non-null data object. Only the inner data
                // is passed on, and OpenCallback checks that it is a DataBean. A parse failure is
                // reported with code -1.
                if (data.status.code == 0 && data.data != null) {
                    callback.onSuccess(code, data.data);
                } else {
                    callback.onError(code, "");
                }
            } catch (Exception e) {
                e.printStackTrace();
                //发生解析异常，同样回调错误
                callback.onError(-1, "");
            }
        }
    }

    /**
     * 弹窗打开请求回调
     */
    private final static class OpenCallback extends ResponseCallback {
        private final Context context;
        private final OnConfirmListener listener;
        private final boolean guide;

        private OpenCallback(Context context, OnConfirmListener listener, boolean guide) {
            this.context = context;
            this.listener = listener;
            this.guide = guide;
        }

        @Override
        public void onError(int code, Object msg) {
            // Every error shows the same toast whatever its code, and no dialog is created.
            WenkuToast.showShort(context, "网络不稳定，请稍后再试");
        }

        @Override
        public void onSuccess(int code, Object result) {
            // The instanceof check guards the untyped result. A result of any other type is
            // ignored.
            if (result instanceof CustomPreferencesEntity.DataBean) {
                //创建弹窗
                CustomPreferencesDialog dialog = new CustomPreferencesDialog(context, (CustomPreferencesEntity.DataBean) result);
                //设置确认回调
                dialog.setConfirmListener(listener);
                //打开弹窗
                dialog.showAndGuide(guide);
            }
        }
    }

    /**
     * Item点击统计
     *
     * @param choice true为选择，false为翻页展现
     * @param item   选择项
     */
    private void trackClick(boolean choice, GridItemEntity item) {
        // The event is chosen by the current step, not by the clicked section. Each step has a
        // choice event that carries the item title, and a page-shown event sent when choice is
        // false or item is null. Example: a subject click while step is 1 sends the step-1 choice
        // event with content set to that subject's title.
        switch (step) {
            case 0:
                if (choice && item != null) {
                    BdStatisticsService.getInstance().reportEvent(
                            "7345",
                            "act_id", "7345",
                            //是否会员
                            "isVip", WKConfig.getInstance().isVip(),
                            //点击内容
                            "content", item.title
                    );
                } else {
                    BdStatisticsService.getInstance().reportEvent(
                            "7344",
                            "act_id", "7344",
                            //是否会员
                            "isVip", WKConfig.getInstance().isVip()
                    );
                }
                break;
            case 1:
                if (choice && item != null) {
                    BdStatisticsService.getInstance().reportEvent(
                            "7347",
                            "act_id", "7347",
                            //是否会员
                            "isVip", WKConfig.getInstance().isVip(),
                            //点击内容
                            "content", item.title
                    );
                } else {
                    BdStatisticsService.getInstance().reportEvent(
                            "7346",
                            "act_id", "7346",
                            //是否会员
                            "isVip", WKConfig.getInstance().isVip()
                    );
                }
                break;
            case 2:
                if (choice && item != null) {
                    BdStatisticsService.getInstance().reportEvent(
                            "7349",
                            "act_id", "7349",
                            //是否会员
                            "isVip", WKConfig.getInstance().isVip(),
                            //点击内容
                            "content", item.title
                    );
                } else {
                    BdStatisticsService.getInstance().reportEvent(
                            "7348",
                            "act_id", "7348",
                            //是否会员
                            "isVip", WKConfig.getInstance().isVip()
                    );
                }
                break;
        }
    }
}
