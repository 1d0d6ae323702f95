/*
 * Error screen for a document that cannot be opened, with back and close icons that both finish
 * the activity through one shared CloseClickListener. getExtraData reads the integer extra
 * "isExpire" into expireStatus, getLayoutResourceId supplies the layout, and initViews binds the
 * views and picks the message and image from expireStatus. getExtraData therefore has to run
 * before initViews for the expired case to show. Each method first offers the call to a Titan
 * interceptor and then to MagiRain.
 */
package com.baidu.chengpian.splash.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.chengpian.R;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseActivity;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class PrivateDocErrorActivity extends BaseActivity {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public View backView;
    public View closeView;
    /**
     * Set from the "isExpire" extra: -1 when the extra is missing, and still 0 if initViews runs
     * before getExtraData.
     */
    public int expireStatus;
    public ImageView errorImage;
    public TextView errorText;
    /**
     * Built during field initialization, before the constructor body runs, and handed this
     * activity so a click can finish it.
     */
    public View.OnClickListener clickListener = new CloseClickListener(this);

    public PrivateDocErrorActivity() {
        super();
        // Titan hotfix hook: a patch may take over the constructor body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
            }
        }
    }

    @Override
    public void getExtraData(Intent intent) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, intent) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{intent}, "com/baidu/chengpian/splash/view/activity/PrivateDocErrorActivity", "getExtraData", "V", "Landroid/content/Intent;")) {
                MagiRain.doElseIfBody();
                return;
            }
            super.getExtraData(intent);
            expireStatus = intent.getIntExtra("isExpire", -1);
        }
    }

    @Override
    public int getLayoutResourceId() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                // An intercepted result supplies the layout id in place of the default below.
                return result.intValue;
            }
        }
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/splash/view/activity/PrivateDocErrorActivity", "getLayoutResourceId", "I", "")) {
            return ((Integer) MagiRain.doReturnElseIfBody()).intValue();
        }
        return R.layout.activity_private_doc_error;
    }

    @Override
    public void initViews() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048578, this) == null) {
            if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/splash/view/activity/PrivateDocErrorActivity", "initViews", "V", "")) {
                MagiRain.doElseIfBody();
                return;
            }
            super.initViews();
            backView = findViewById(R.id.back_icon);
            closeView = findViewById(R.id.close_icon);
            errorImage = (ImageView) findViewById(R.id.error_image);
            errorText = (TextView) findViewById(R.id.error_text);
            // The same listener serves both icons and checks the view id to decide what to do.
            backView.setOnClickListener(clickListener);
            closeView.setOnClickListener(clickListener);
            setStatusBarFontColor(false);
            // Only a status of 100009 gets the link-expired text, the error icon and statistics
            // event 6602; the return skips the default case.
            if (expireStatus == 100009) {
                errorText.setText("该链接已过期，请重新获取");
                errorImage.setImageDrawable(getResources().getDrawable(R.drawable.error_icon));
                BdStatisticsService.getInstance().sendEvent("6602", "act_id", "6602", "type", "0");
                return;
            }
            // Any other status, including -1 for a missing extra or 0 when the extra was never
            // read, shows the not-supported text with paying_icon.
            errorText.setText("该文档暂不支持查看");
            errorImage.setImageDrawable(getResources().getDrawable(R.drawable.paying_icon));
        }
    }
}
