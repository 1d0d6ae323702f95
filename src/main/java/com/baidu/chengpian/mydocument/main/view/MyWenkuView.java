/*
 * A compound layout that inflates its own child views and sends taps on four of them back to
 * itself. onClick then forwards each tap to a registered listener or straight to the app router,
 * and logs a statistics event with a fixed act_id. Clicks do nothing until setListener gives a
 * non-null listener. The import tap casts the stored context to Activity.
 */
package com.baidu.chengpian.mydocument.main.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.mydocument.R;

import services.ServiceLocator;

public class MyWenkuView extends RelativeLayout implements View.OnClickListener {

    public View uploadView;
    public View courseLayout;
    public View offlineView;
    public View importView;

    public MyWenkuViewListener listener;
    public WKTextView importTextView;
    /**
     * The Context is kept for inflation in setupView and for the Activity cast when routing a tap.
     */
    public Context context;


    public MyWenkuView(Context context) {
        super(context);
        this.context = context;
        setupView();
    }

    public MyWenkuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setupView();
    }

    public MyWenkuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        setupView();
    }

    @SuppressWarnings("ConstantConditions")
    private void setupView() {
        // Inflating with this view as root attaches the layout's children directly, so v refers to
        // this view itself.
        View v = LayoutInflater.from(context).inflate(R.layout.md_my_wenku_view, this);
        offlineView = v.findViewById(R.id.my_wenku_offline);
        importView = v.findViewById(R.id.my_wenku_import);
        importTextView = (WKTextView) v.findViewById(R.id.my_wenku_import_text);
        // The label is chosen once from the config flag, so a later change to backupEnabled does
        // not update it.
        importTextView.setText(WKConfig.getInstance().backupEnabled ? "我的备份" : "我的上传");

        uploadView = v.findViewById(R.id.my_wenku_upload);
        courseLayout = v.findViewById(R.id.my_course_layout);

        offlineView.setOnClickListener(this);
        importView.setOnClickListener(this);
        uploadView.setOnClickListener(this);
        courseLayout.setOnClickListener(this);

        // Because the view is clickable, it consumes touches that fall outside its children
        // instead of letting them reach the views behind it.
        setClickable(true);
    }

    public void updateNaUploadNumber(int courseCount) {
    }

    // 离线区域更新数字
    public void updateOfflineNumber(int docNum, int courseNum) {
    }

    public void updateUserNumber(int uploadNumber, int contributeNumber, int userCount) {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The null check runs before any branch, so without a listener even the router call and
        // the statistics events are skipped.
        if (listener == null) {
            return;
        }
        // The clicked id is compared against the four ids wired in setupView. The import branch
        // casts context to Activity, so if the view was built with a non-Activity context, that
        // tap throws ClassCastException.
        if (id == R.id.my_wenku_offline) {
            listener.onOfflineClick();
            BdStatisticsService.getInstance().addAct("myofflien_lcick", "act_id", 5182);
        } else if (id == R.id.my_wenku_import) {
            // 我的上传
            ServiceLocator.getInstance().getRouter().route((Activity) context,
                    "bdchengpian://chengpian/operation?type=186&pageType=3&folderName=我的上传");

            BdStatisticsService.getInstance().addAct("my_import_click", "act_id", 5183);


        } else if (id == R.id.my_wenku_upload) {
            // 我的贡献
            listener.onItemAction(true, 6, 12);
            BdStatisticsService.getInstance().addAct("my_contri_click", "act_id", 5184);

        } else if (id == R.id.my_course_layout) {

            // Both listener branches pass isLogin as true with fixed numbers: 6 and 12 for the
            // upload view, 7 and 54 for the course layout.
            listener.onItemAction(true, 7, 54);

            BdStatisticsService.getInstance().addAct("6413", "act_id", 6413);
        }
    }

    /**
     * Passing null here turns off all click handling.
     */
    public void setListener(MyWenkuViewListener listener) {
        this.listener = listener;
    }


    public interface MyWenkuViewListener {
        void onItemAction(boolean isLogin, int type, int customType);
        void onOfflineClick();
    }
}
