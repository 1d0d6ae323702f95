/*
 * Each run records the start time, builds a request whose social type is HONOR, and passes it to
 * CoreViewRouter together with a HonorLoginAuthListener that receives the result and the start
 * time.
 */
package com.baidu.sapi2.views.logindialog.view;

import com.baidu.sapi2.CoreViewRouter;
import com.baidu.sapi2.dto.WebSocialLoginDTO;
import com.baidu.sapi2.utils.enums.SocialType;

/**
 * 发起荣耀三方登录
 */
public class HonorLoginRunnable implements Runnable {

    public final HonorLoginClickListener clickListener;

    public HonorLoginRunnable(HonorLoginClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        long startTime = System.currentTimeMillis();
        WebSocialLoginDTO webSocialLoginDTO = new WebSocialLoginDTO();
        webSocialLoginDTO.socialType = SocialType.HONOR;
        CoreViewRouter.getInstance().loadThirdPartyLogin(
                new HonorLoginAuthListener(this, startTime),
                webSocialLoginDTO);
    }
}
