package com.baidu.sapi2.views.newlogin.logintype;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.passport.sapi2.R;

/**
 * 一键登录
 */

public class NewLoginOneLoginTypeView extends NewLoginOneLoginTypeBaseView implements View.OnClickListener {




    /**
     * All inflation and view binding happens in the base constructor.
     */
    public NewLoginOneLoginTypeView(@NonNull Context context) {
        super(context);
    }



    public NewLoginOneLoginTypeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NewLoginOneLoginTypeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }



    /**
     * Full-page one-key view. Only the layout differs from the base. It is read during base
     * construction, so this must return a constant.
     */
    @Override
    public int getLayoutId() {
        return R.layout.layout_sapi_view_new_login_one_key_login_type_view;
    }



}
