/*
 * Forwards the extras Intent to the tab-container superclass. If MagiRain.interceptMethod claims
 * the call, MagiRain.doElseIfBody runs instead and the superclass step is skipped.
 */
package com.baidu.chengpian.h5module.course.activity;

import android.content.Intent;

import com.baidu.chengpian.uniformcomponent.ui.activity.TabContainerFrActivity;
import com.baidu.magirain.method.MagiRain;

public class WkCourseActivity extends TabContainerFrActivity {
    @Override
    public void getExtraData(Intent intent) {
        if (MagiRain.interceptMethod(this, new Object[]{intent}, "com/baidu/chengpian/h5module/course/activity/WkCourseActivity", "getExtraData", "V", "Landroid/content/Intent;")) {
            MagiRain.doElseIfBody();
        } else {
            super.getExtraData(intent);
        }
    }
}
