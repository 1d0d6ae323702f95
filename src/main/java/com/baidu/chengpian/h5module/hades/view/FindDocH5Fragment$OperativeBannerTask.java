/*
 * Decides whether the operative banner on the find page is shown, and sets it up when it is; it
 * changes views, so it must run on the main thread. run checks the fragment's giftView, the
 * banner's time window and its target app versions. It then either hides operativeImageView or
 * loads img_url into it with Glide, attaches an OperativeBannerClickListener and reports a show
 * statistic. The fragment and data are fixed at construction, and operativeImageView must already
 * exist because every path touches it.
 */
package com.baidu.chengpian.h5module.hades.view;

import android.text.TextUtils;
import android.view.View;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.find.bean.FindOperativeDataBean;
import com.baidu.chengpian.uniformcomponent.utils.ActivityUtils;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.bumptech.glide.Glide;

import component.toolkit.helper.SkinHp;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import account.AccountManager;

public class FindDocH5Fragment$OperativeBannerTask implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public FindDocH5Fragment fragment;
    /**
     * May be null; run then hides the banner instead of failing.
     */
    public FindOperativeDataBean.OperativeData operativeData;

    /**
     * If $ic is set and bit 1 of the returned flag is on, the fields below are left unassigned.
     */
    public FindDocH5Fragment$OperativeBannerTask(FindDocH5Fragment findDocH5Fragment, FindOperativeDataBean.OperativeData operativeData) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[2];
            context.initArgs = args;
            args[0] = findDocH5Fragment;
            args[1] = operativeData;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int initFlag = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.fragment = findDocH5Fragment;
        this.operativeData = operativeData;
    }

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            if (MagiRain.interceptMethod(this, new Object[0],
                    "com/baidu/chengpian/h5module/hades/view/FindDocH5Fragment$17", "run", "V", "")) {
                MagiRain.doElseIfBody();
                return;
            }
            // The banner stays hidden in three cases: while the gift view shows, when there is no
            // data, or when SkinHp's checkAppOpdata returns true.
            if ((this.fragment.giftView != null && this.fragment.giftView.getVisibility() == View.VISIBLE) || this.operativeData == null || SkinHp.get().checkAppOpdata()) {
                this.fragment.operativeImageView.setVisibility(View.GONE);
                return;
            }
            // One point for being inside the time window, one per matching app version; shown from two points on.
            int i = 0;
            // Without both times the scoring is skipped, so i stays 0 and the banner is hidden
            // even when the version matches.
            if (!(this.operativeData.start_time == null || this.operativeData.end_time == null)) {
                try {
                    // Turns a value with a T between date and time into the space-separated form
                    // the pattern expects; parse ignores extra text after the minutes, such as
                    // seconds.
                    String startTime = this.operativeData.start_time.replace("T", " ");
                    String endTime = this.operativeData.end_time.replace("T", " ");
                    Date now = new Date();
                    // Times are read in the device's default time zone.
                    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    Date startDate = dateFormat.parse(startTime);
                    Date endDate = dateFormat.parse(endTime);
                    if (now.getTime() >= startDate.getTime() && now.getTime() <= endDate.getTime()) {
                        i = 1;
                    }
                    String versionName = this.fragment.getActivity().getPackageManager().getPackageInfo(this.fragment.getActivity().getPackageName(), 0).versionName;
                    if (!TextUtils.isEmpty(this.operativeData.app_ver)) {
                        // For app_ver "3.1_3.2" and a versionName of 3.2, one entry matches and
                        // adds a point; duplicate entries each add one.
                        String[] versions = this.operativeData.app_ver.split("_");
                        if (versions != null && versions.length > 0) {
                            for (String version : versions) {
                                if (version.equals(versionName)) {
                                    i++;
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Example: inside the window with one matching version gives 2 and the banner shows;
            // inside the window with no match gives 1 and it stays hidden.
            if (i < 2 || TextUtils.isEmpty(this.operativeData.img_url) || TextUtils.isEmpty(this.operativeData.link_url)) {
                this.fragment.operativeImageView.setVisibility(View.GONE);
                return;
            }
            // Uses the application context, so the load is tied to the application's lifecycle
            // rather than to the fragment's.
            Glide.with(AccountManager.getInstance().getContextProvider().getAppContext()).asBitmap().load(this.operativeData.img_url).into(this.fragment.operativeImageView);
            // A new listener is attached on each run that reaches here, replacing any earlier one
            // on the image.
            this.fragment.operativeImageView.setOnClickListener(new FindDocH5Fragment$OperativeBannerTask$OperativeBannerClickListener(this));
            ActivityUtils.updateViewState(this.fragment.operativeImageView, false);
            this.fragment.operativeImageView.setVisibility(View.VISIBLE);
            BdStatisticsService.getInstance().reportEvent("find_doc_operative_show", "act_id", 5892);
        }
    }
}
