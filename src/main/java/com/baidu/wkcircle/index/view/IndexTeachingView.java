/*
 * Shows a home-page teaching card. setTeachingData stores a DataBean and its folderInfo, sets the
 * set/switch controls and the previous/next arrows, and builds a flat list of header and document
 * rows for the RecyclerView adapter. Clicks on the card's controls report statistics events, send
 * folder-change events through EventDispatcher, or open the progress URL. The progress-set, switch
 * and current-progress clicks first require login and start it with request code 144 or 145. While
 * attached, the view is registered as a login listener, so onLoginSuccess can resume the action
 * that matches the request code. ItemActionListener reaches the stored data and the reporting
 * methods through the static accessors.
 */
package com.baidu.wkcircle.index.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.uniformcomponent.listener.ILoginListener;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import component.toolkit.utils.ToastUtils;
import com.baidu.wkcircle.R;
import com.baidu.wkcircle.index.adapter.IndexTeachingListAdapter;
import com.baidu.wkcircle.index.bean.IndexHomeEntity;
import com.baidu.wkcircle.index.bean.IndexTeachingEntity;

import java.util.ArrayList;
import java.util.List;

import account.AccountManager;

import services.ServiceLocator;

public class IndexTeachingView extends ConstraintLayout implements View.OnClickListener, ILoginListener {


    public WKTextView tvProgressSet;

    public WKTextView tvTitle;

    public WKTextView tvCurrentProgress;

    public WKImageView ivPre;

    public WKImageView ivNext;

    public WKTextView tvSwitch;

    public RecyclerView recyclerData;

    public WKImageView ivGuide;

    /**
     * Host context given to the constructor and used for inflation and the adapter. The click
     * paths cast getContext() to Activity, so those paths assume the view was created with an
     * Activity context.
     */
    public Context context;

    public OnTeachingSetClickListener teachingSetClickListener;

    /**
     * Grade and subject preference set by setPreferenceData. While it is null, the report methods
     * send empty strings for its fields.
     */
    public IndexHomeEntity.PreferenceBean preferenceData;

    /**
     * Last non-null bean passed to setTeachingData. A null argument hides the view but leaves this
     * value in place, so clicks and reports still see the earlier data.
     */
    public IndexTeachingEntity.DataBean teachingData;

    /**
     * Taken from teachingData.folderInfo in setTeachingData. It supplies the lessonName, unitName
     * and zhangjieName fields of reports, which are empty strings while it is null.
     */
    public IndexTeachingEntity.FolderInfoBean folderInfo;

    public IndexTeachingView(@NonNull Context context) {
        this(context, null);
    }

    public IndexTeachingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors delegate here, so inflation and listener wiring happen once per
     * instance.
     */
    public IndexTeachingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * The static accessors give ItemActionListener the view's data, its context and its private
     * report methods.
     */
    public static IndexTeachingEntity.DataBean getTeachingData(IndexTeachingView view) {
        return view.teachingData;
    }

    public static Context getHostContext(IndexTeachingView view) {
        return view.context;
    }

    public static void reportTeachingItemFor(IndexTeachingView view, String act_id, int type) {
        view.reportTeachingItem(act_id, type);
    }

    public static void reportWithGradeInfoFor(IndexTeachingView view, String act_id) {
        view.reportWithGradeInfo(act_id);
    }

    /**
     * Sends the act_id both as the event id and as a parameter, together with the statistics type
     * and a 1/0 VIP flag.
     */
    private void reportClick(String act_id){
        BdStatisticsService.getInstance().reportEvent(act_id, "act_id", act_id,"type", WKConfig.getInstance().statisticsType,"isVip",WKConfig.getInstance().isVip() ? 1 :0);
    }

    public void setGuideViewVisible(int visible){
        if(ivGuide!=null){
            ivGuide.setVisibility(visible);
        }
    }

    /**
     * Same payload as reportClick, plus grade and subject from preferenceData and the three folder
     * names from folderInfo. Each field is empty when its source is null.
     */
    private void reportWithGradeInfo(String act_id){
        BdStatisticsService.getInstance().reportEvent(act_id, "act_id", act_id,"gradeId",preferenceData==null? "": preferenceData.gradeId,"gradeName",preferenceData==null? "":preferenceData.gradeName,"subjectId",preferenceData==null? "":preferenceData.subjectId,"subjectName",preferenceData==null? "":preferenceData.subjectName,"lessonName",folderInfo==null ? "" : folderInfo.lessonName,"unitName",folderInfo==null ? "" :folderInfo.unitName,"zhangjieName",folderInfo==null ? "" : folderInfo.zhangjieName,"type", WKConfig.getInstance().statisticsType,"isVip",WKConfig.getInstance().isVip() ? 1 :0);
    }

    /**
     * A progress counts as chosen only when folderInfo has a non-empty gradeName, and only then is
     * the progress URL opened. The listener is told either way, as long as data exists, and
     * receives that flag.
     */
    private void onProgressSetClick(){
        //是否选择过
        boolean chooseProgress = teachingData != null && teachingData.folderInfo != null && !TextUtils.isEmpty(teachingData.folderInfo.gradeName);
        if(chooseProgress){
            if(teachingData!=null && !TextUtils.isEmpty(teachingData.progressUrl)){
                ServiceLocator.getInstance().getUniformService().openProgressUrl((Activity) getContext(), teachingData.progressUrl);
            }
        }
        if(teachingData != null && teachingSetClickListener != null){
            teachingSetClickListener.onSetClick(chooseProgress);
        }
    }

    /**
     * Unlike onProgressSetClick, this checks the hasChooseProgress == 1 flag instead of
     * folderInfo.gradeName, and it notifies no listener.
     */
    private void openProgressPage(){
        if(teachingData!=null && teachingData.hasChooseProgress == 1 && !TextUtils.isEmpty(teachingData.progressUrl)){
            ServiceLocator.getInstance().getUniformService().openProgressUrl((Activity) getContext(), teachingData.progressUrl);
        }
    }

    private void initView(){
        // Inflating with this view as root adds the layout's children to this ConstraintLayout, so
        // the findViewById calls below resolve inside it.
        LayoutInflater.from(context).inflate(R.layout.view_index_teaching, this);
        tvProgressSet = findViewById(R.id.tv_teach_progress_set);
        tvTitle = findViewById(R.id.tv_title_teach);
        // If the font fails to load, the exception is swallowed and the title keeps its default
        // typeface instead of failing construction.
        try {
            Typeface typeface = Typeface.create(ResourcesCompat.getFont(getContext(), R.font.fzjunhjw_cu_0), Typeface.NORMAL);
            tvTitle.setTypeface(typeface);
        } catch (Exception ignore) {
        }
        tvCurrentProgress = findViewById(R.id.tv_current_progress);
        ivPre = findViewById(R.id.iv_pre);
        ivNext = findViewById(R.id.iv_next);
        tvSwitch = findViewById(R.id.tv_switch);
        recyclerData = findViewById(R.id.recycler_data);
        ivGuide = findViewById(R.id.iv_guide);
        // Vertical list; its rows arrive later through the adapter created in setTeachingData.
        recyclerData.setLayoutManager(new LinearLayoutManager(context));
        ivPre.setOnClickListener(this);
        ivNext.setOnClickListener(this);
        tvSwitch.setOnClickListener(this);
        ivGuide.setOnClickListener(this);
        tvProgressSet.setOnClickListener(this);
        tvCurrentProgress.setOnClickListener(this);
        try {
            Typeface typeface = Typeface.create(ResourcesCompat.getFont(getContext(), R.font.fzjunhjw_cu_0), Typeface.NORMAL);
            tvTitle.setTypeface(typeface);
        } catch (Exception ignore) {
        }
    }

    @Override
    public void onClick(View v) {
        // The progress-set text and the guide image share one path: report, then require login.
        // Request code 144 lets onLoginSuccess run onProgressSetClick again after login.
        if(v.getId() == R.id.tv_teach_progress_set || v.getId()==R.id.iv_guide){
            reportClick("7425");
            if(!AccountManager.getInstance().getAccountService().isLogin()){
                ServiceLocator.getInstance().getUniformService().startLogin((Activity) getContext(), 144);
                return;
            }
            onProgressSetClick();
        } else if(v.getId()== R.id.iv_pre){
            if(teachingData!=null){
                if(!TextUtils.isEmpty(teachingData.lastFolder)){
                    reportClick("7426");
                    EventDispatcher.getInstance().sendEvent(new Event(195, teachingData.lastFolder));
                }
            }
        } else if(v.getId()== R.id.iv_next){
            if(teachingData!=null){
                if(!TextUtils.isEmpty(teachingData.nextFolder)){
                    reportClick("7427");
                    EventDispatcher.getInstance().sendEvent(new Event(195, teachingData.nextFolder));
                }
            }
        } else if(v.getId() == R.id.tv_switch){
            // The click is reported before the login check, so it is counted even when login is
            // started instead. Request code 145 resumes openProgressPage after login.
            reportClick("7428");
            if(!AccountManager.getInstance().getAccountService().isLogin()){
                ServiceLocator.getInstance().getUniformService().startLogin((Activity) getContext(), 145);
                return;
            }
            openProgressPage();
        } else if(v.getId() == R.id.tv_current_progress){
            // Acts only when a progress is chosen and a URL exists, and reports the displayed
            // title text. After login, code 145 resumes through openProgressPage, which checks the
            // same conditions.
            if(teachingData!=null && teachingData.hasChooseProgress == 1 && !TextUtils.isEmpty(teachingData.progressUrl)){
                BdStatisticsService.getInstance().reportEvent("7460","act_id","7460", "title", tvCurrentProgress != null && tvCurrentProgress.getText() != null ? tvCurrentProgress.getText().toString() : "", "type", WKConfig.getInstance().statisticsType,"isVip",WKConfig.getInstance().isVip() ? 1 :0);
                if(!AccountManager.getInstance().getAccountService().isLogin()){
                    ServiceLocator.getInstance().getUniformService().startLogin((Activity) getContext(), 145);
                    return;
                }
                ServiceLocator.getInstance().getUniformService().openProgressUrl((Activity) getContext(), teachingData.progressUrl);
            }
        }
    }

    public void setOnTeachingSetClickListener(OnTeachingSetClickListener onTeachingSetClickListener) {
        this.teachingSetClickListener = onTeachingSetClickListener;
    }

    public void setPreferenceData(IndexHomeEntity.PreferenceBean preferenceBean){
        this.preferenceData = preferenceBean;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering here and removing on detach keep login callbacks limited to the period the
        // view is in a window.
        ServiceLocator.getInstance().getUniformService().addLoginListener(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ServiceLocator.getInstance().getUniformService().removeLoginListener(this);
    }

    @Override
    public void onLogoutSuccess() {
    }

    @Override
    public void onLoginCancel() {
    }

    @Override
    public void onLoginFailed() {
    }

    @Override
    public void onLoginSuccess(int requestCode) {
        // Only codes 144 and 145 resume an action; every other login success is ignored.
        if(requestCode == 144){
            onProgressSetClick();
        } else if(requestCode == 145){
            openProgressPage();
        }
    }

    private void reportTeachingItem(String act_id, int type){
        // Picks the name and tab label by type: 1 uses course, 2 uses plan, and 0 uses defaultX
        // while keeping the tab as the text "null". Any other type reports an empty name with tab
        // "null".
        String mode = "null";
        String title = "";
        if(type == 1){//课件
            if(teachingData!=null && teachingData.course!=null && !TextUtils.isEmpty(teachingData.course.title)){
                title = teachingData.course.title;
            }
            mode ="随堂课件";
        } else if(type == 2){//备课
            if(teachingData!=null && teachingData.plan!=null && !TextUtils.isEmpty(teachingData.plan.title)){
                title = teachingData.plan.title;
            }
            mode ="备课教案";
        } else if(type == 0){//工具模板
            if(teachingData!=null && teachingData.defaultX!=null && !TextUtils.isEmpty(teachingData.defaultX.title)){
                title = teachingData.defaultX.title;
            }
        }
        BdStatisticsService.getInstance().reportEvent(act_id, "act_id", act_id, "name", title, "tab", mode, "gradeId", preferenceData==null? "": preferenceData.gradeId,"gradeName",preferenceData==null? "":preferenceData.gradeName,"subjectId",preferenceData==null? "":preferenceData.subjectId,"subjectName",preferenceData==null? "":preferenceData.subjectName,"lessonName",folderInfo==null ? "" : folderInfo.lessonName,"unitName",folderInfo==null ? "" :folderInfo.unitName,"zhangjieName",folderInfo==null ? "" : folderInfo.zhangjieName,"type", WKConfig.getInstance().statisticsType,"isVip",WKConfig.getInstance().isVip() ? 1 :0);
    }

    public void setTeachingData(IndexTeachingEntity.DataBean dataBean) {
        // A null input only hides the card. Otherwise the data is stored before
        // updateTabVisibility runs, because that method reads lastFolder and nextFolder from
        // teachingData.
        if (dataBean != null) {
            this.teachingData = dataBean;
            folderInfo = dataBean.folderInfo;
            setVisibility(VISIBLE);
            updateTabVisibility(dataBean.hasChooseProgress);
            if (!TextUtils.isEmpty(dataBean.title)) {
                tvCurrentProgress.setText(dataBean.title);
                BdStatisticsService.getInstance().reportEvent("7459", "act_id", "7459", "title", dataBean.title,"type", WKConfig.getInstance().statisticsType,"isVip",WKConfig.getInstance().isVip() ? 1 :0);
            }
            // Rows are built in order: a course header and one row holding the whole course
            // docList, then a plan header and at most three plan documents, then defaultX
            // documents.
            List<IndexTeachingEntity.DocListBean> list = new ArrayList<>();
            if(dataBean.course!=null && dataBean.course.docList != null && dataBean.course.docList.size()>0) {
                reportTeachingItem("7455", 1);
                IndexTeachingEntity.DocListBean title = new IndexTeachingEntity.DocListBean();
                // itemType 1 is a header row. titleType 1 marks the course header, which
                // ItemActionListener opens through the course jumpUrl; titleType 0 marks the plan
                // header.
                title.itemType = 1;
                title.titleType = 1;
                title.title = "随堂课件";
                list.add(title);
                IndexTeachingEntity.DocListBean ppt = new IndexTeachingEntity.DocListBean();
                // This single itemType 3 row carries the entire course list in pptList instead of
                // one row per document.
                ppt.itemType = 3;
                ppt.pptList = dataBean.course.docList;
                list.add(ppt);
                reportTeachingItem("7334", 1);
                reportTeachingItem("7328", 1);
            }
            if(dataBean.plan!=null && dataBean.plan.docList != null && dataBean.plan.docList.size()>0){
                reportTeachingItem("7455", 2);
                IndexTeachingEntity.DocListBean title = new IndexTeachingEntity.DocListBean();
                title.itemType = 1;
                title.titleType = 0;
                title.title = "备课教案";
                list.add(title);
                // Capped at three. For example, a plan with 5 documents adds the header plus
                // documents 0 to 2. Each response bean is changed in place to itemType 2.
                int planSize = Math.min(dataBean.plan.docList.size(), 3);
                for(int i=0;i<planSize;i++){
                    IndexTeachingEntity.DocListBean doc = dataBean.plan.docList.get(i);
                    doc.itemType = 2;
                    list.add(doc);
                }
                reportTeachingItem("7334", 2);
                reportTeachingItem("7328", 2);
            }
            // Default documents appear only when course and plan are both null. A course with an
            // empty docList adds no rows but still blocks this branch.
            if(dataBean.course ==null && dataBean.plan == null && dataBean.defaultX!=null && dataBean.defaultX.docList!=null && dataBean.defaultX.docList.size()>0){
                reportTeachingItem("7455", 0);
                int defaultSize = Math.min(dataBean.defaultX.docList.size(), 3);
                for(int i=0;i<defaultSize;i++){
                    IndexTeachingEntity.DocListBean doc = dataBean.defaultX.docList.get(i);
                    doc.itemType = 2;
                    list.add(doc);
                }
                reportTeachingItem("7334", 0);
                reportTeachingItem("7328", 0);
            }
            // Each call creates a new adapter, which replaces the previous list. Item clicks go to
            // an ItemActionListener bound to this view.
            recyclerData.setAdapter(new IndexTeachingListAdapter(context, list, new ItemActionListener(this)));
            // A non-empty toast shows the message, sends event 188 with "subject_init", and
            // reports two events, the second one with grade info.
            if (!TextUtils.isEmpty(dataBean.toast)) {
                ToastUtils.t(dataBean.toast, Gravity.BOTTOM, false);
                EventDispatcher.getInstance().sendEvent(new Event(188, "subject_init"));
                BdStatisticsService.getInstance().reportEvent("7450", "act_id", "7450","type", WKConfig.getInstance().statisticsType,"isVip",WKConfig.getInstance().isVip() ? 1 :0);
                reportWithGradeInfo("7527");
            }
        } else {
            setVisibility(GONE);
        }
    }

    /**
     * 更新 tab 卡片展示
     *
     * @param hasChooseProgress 0:没有选进度 1.选了进度
     */
    private void updateTabVisibility(int hasChooseProgress) {
        // A chosen progress replaces the set prompt with the switch control.
        if (hasChooseProgress == 1) {
            tvProgressSet.setVisibility(GONE);
            tvSwitch.setVisibility(VISIBLE);
        } else {
            tvProgressSet.setVisibility(VISIBLE);
            tvSwitch.setVisibility(GONE);
        }

        // 更新上一个/下一个按钮状态
        if (TextUtils.isEmpty(teachingData.lastFolder)) {
            ivPre.setImageResource(R.mipmap.ic_course_pre_gray);
        } else {
            ivPre.setImageResource(R.mipmap.ic_course_pre);
        }
        if (TextUtils.isEmpty(teachingData.nextFolder)) {
            ivNext.setImageResource(R.mipmap.ic_course_next_gray);
        } else {
            ivNext.setImageResource(R.mipmap.ic_course_next);
        }
    }

    public interface OnTeachingSetClickListener {
        void onSetClick(boolean hasChooseProgress);
    }
}
