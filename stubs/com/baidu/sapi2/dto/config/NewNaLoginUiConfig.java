// Stands in for the sign-in page look settings of the maker's sign-in SDK (sapi2), which no registry serves: nothing is customised.
package com.baidu.sapi2.dto.config;

import android.graphics.drawable.Drawable;

import java.util.List;

public class NewNaLoginUiConfig {
    public BackBtnVisibility backBtnVisibility = BackBtnVisibility.SHOW;
    public String backText;

    public enum BackBtnVisibility {
        SHOW, HIDDEN, HIDDEN_NON_CANCELABLE
    }

    public String getAppThemeColor() {
        return null;
    }

    public List<Drawable> getBannerImageList() {
        return null;
    }

    public NewLoginAgreement getCmAgreement() {
        return null;
    }

    public NewLoginAgreement getCtAgreement() {
        return null;
    }

    public NewLoginAgreement getCuAgreement() {
        return null;
    }

    public List<NewLoginAgreement> getPublicAgreementList() {
        return null;
    }

    public List<String> getLoginBtnColor() {
        return null;
    }

    public int getLoginBtnIconRes() {
        return 0;
    }

    public String getLoginBtnTextColor() {
        return null;
    }

    public Drawable getLoginFontImgBackgroundDrawable() {
        return null;
    }

    public int getLoginFontImgBackgroundRes() {
        return 0;
    }

    public List<String> getQqLoginBtnColor() {
        return null;
    }

    public int getQqLoginBtnIconRes() {
        return 0;
    }

    public String getQqLoginBtnTextColor() {
        return null;
    }

    public List<String> getWxLoginBtnColor() {
        return null;
    }

    public int getWxLoginBtnIconRes() {
        return 0;
    }

    public String getWxLoginBtnTextColor() {
        return null;
    }
}
