package com.baidu.chengpian.uniformcomponent.utils;

import androidx.annotation.DrawableRes;

import com.baidu.chengpian.uniformcomponent.R;

/**
 * Local icons of the AI tools, shown while a tool's remote icon loads.
 */
public class IconResUtil {

    @DrawableRes
    public static int getIconResId(String title) {
        return R.drawable.ic_ai_tool_default;
    }
}
