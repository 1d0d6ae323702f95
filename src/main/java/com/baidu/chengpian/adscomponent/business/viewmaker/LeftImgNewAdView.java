/*
 * Ad row with an image on the left, a title, a description, an ad logo and a close button, able to
 * show three kinds of ad data. bindView picks the kind by runtime type: an AdData ad inline, a
 * WelcomeData ad through processKDads, or an app-own entry through processSelfAds. Each path
 * checks its data and the views found in initView, then shows the row, fills text and image,
 * installs click handlers and logs a show event; any failed check calls callbackAdShowFail, which
 * hides the row. The listener classes call back in through the static wmAdClick, selfAdClick and
 * callAdShowFail bridges. Night colours and the top line, bottom line, close button and VIP-free
 * link are set through the WKAdView setter overrides.
 */
package com.baidu.chengpian.adscomponent.business.viewmaker;

import android.content.Context;
import android.content.res.Resources;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.baidu.chengpian.adscomponent.R;
import com.baidu.chengpian.adscomponent.business.model.AdStategyEntity;
import com.baidu.chengpian.adscomponent.model.bean.WelcomeData;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import account.AccountManager;

import ad.AdData;

public class LeftImgNewAdView extends WKAdView {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * View references filled by initView. findViewById yields null for an id not under this view,
     * which is why the bind paths check adImage, titleView and closeButton before use.
     */
    public ImageView adImage;
    public ImageView adLogo;
    public ImageView closeButton;
    public View divider;
    public TextView descView;
    public View bottomLine4;
    public TextView recommendView;
    public TextView titleView;
    public View topLine;
    public TextView vipFreeAdsView;
    public View vipFreeAdsLayout;

    /**
     * super(context) always runs first. The hook block after it has no assignments to skip, so
     * unlike the listener constructors it does not return early.
     */
    public LeftImgNewAdView(Context context) {
        super(context);
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = {context};
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
            }
        }
    }

    /**
     * Static bridges that let the listener classes reach the private statistics and fail methods.
     * Each calls straight through, so the row passed in must not be null.
     */
    public static void wmAdClick(LeftImgNewAdView leftImgNewAdView, int i) {
        leftImgNewAdView.naWmAdClickStatistics(i);
    }

    public static void callAdShowFail(LeftImgNewAdView leftImgNewAdView) {
        leftImgNewAdView.callbackAdShowFail();
    }

    public static void selfAdClick(LeftImgNewAdView leftImgNewAdView, int i) {
        leftImgNewAdView.naSelfAdClickStatistics(i);
    }

    /**
     * Same shape as the one-argument constructor, under its own hook key.
     */
    public LeftImgNewAdView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = {context, attrs};
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65537, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65537, newInitContext);
            }
        }
    }

    /**
     * Same shape again, under its own hook key, with defStyleAttr passed to super before the hook
     * runs.
     */
    public LeftImgNewAdView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = {context, attrs, Integer.valueOf(defStyleAttr)};
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65538, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65538, newInitContext);
            }
        }
    }

    /**
     * Always ends with the view GONE. The listener, if any, is first told the ad state is
     * false.
     */
    private void callbackAdShowFail() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(65542, this) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/adscomponent/business/viewmaker/LeftImgNewAdView", "callbackAdShowFail", "V", "")) {
            MagiRain.doElseIfBody();
        } else if (this.adsListener != null) {
            this.adsListener.onAdStateChanged(false);
            setVisibility(View.GONE);
        } else {
            setVisibility(View.GONE);
        }
    }

    /**
     * INVISIBLE, not GONE, so the logo keeps its space in the layout. Self ads use this path.
     */
    private void hideAdLogo() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(65543, this) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/adscomponent/business/viewmaker/LeftImgNewAdView", "hideAdLogo", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        ImageView imageView = this.adLogo;
        if (imageView != null) {
            imageView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * adType 87 logs the usercenter self-ad click with only an act_id. Any other type logs the
     * recom event with adType and the inherited pageType as extra key/value pairs. Example: adType
     * 12 on pageType p logs act 5813 with adType=12 and adPage=p.
     */
    private void naSelfAdClickStatistics(int adType) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeI(65544, this, adType) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{Integer.valueOf(adType)}, "com/baidu/chengpian/adscomponent/business/viewmaker/LeftImgNewAdView", "naSelfAdClickStatistics", "V", "I")) {
            MagiRain.doElseIfBody();
        } else if (adType == 87) {
            AccountManager.getInstance().getStatistics().addAct("self_ads_wm_usercenter_click", "act_id", 5816);
        } else {
            AccountManager.getInstance().getStatistics().addAct("self_ads_wm_recom_click", "act_id", 5813, "adType", Integer.valueOf(adType), "adPage", this.pageType);
        }
    }

    /**
     * Show counterpart of naSelfAdClickStatistics, with the same split on adType 87. It is called
     * only from processSelfAds, once the row is filled.
     */
    private void naSelfAdShowStatistics(int adType) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeI(65545, this, adType) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{Integer.valueOf(adType)}, "com/baidu/chengpian/adscomponent/business/viewmaker/LeftImgNewAdView", "naSelfAdShowStatistics", "V", "I")) {
            MagiRain.doElseIfBody();
        } else if (adType == 87) {
            AccountManager.getInstance().getStatistics().addAct("self_ads_wm_usercenter_show", "act_id", 5815);
        } else {
            AccountManager.getInstance().getStatistics().addAct("self_ads_wm_recom_show", "act_id", 5812, "adType", Integer.valueOf(adType), "adPage", this.pageType);
        }
    }

    /**
     * Click statistics for AdData ads, reached through wmAdClick from BindClickListener. Type 87
     * takes the user-center event; every other type takes the reader-recom event with adType and
     * pageType attached.
     */
    private void naWmAdClickStatistics(int adType) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeI(65546, this, adType) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{Integer.valueOf(adType)}, "com/baidu/chengpian/adscomponent/business/viewmaker/LeftImgNewAdView", "naWmAdClickStatistics", "V", "I")) {
            MagiRain.doElseIfBody();
        } else if (adType == 87) {
            AccountManager.getInstance().getStatistics().addAct("user_center_ads_wm_click", "act_id", 5801);
        } else {
            AccountManager.getInstance().getStatistics().addAct("reader_recom_ads_wm_click", "act_id", 5798, "adType", Integer.valueOf(adType), "adPage", this.pageType);
        }
    }

    /**
     * Show statistics for AdData ads, called at the end of a successful AdData bind, with the same
     * split on adType 87 as the click method.
     */
    private void naWmAdShowStatistics(int adType) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeI(65547, this, adType) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{Integer.valueOf(adType)}, "com/baidu/chengpian/adscomponent/business/viewmaker/LeftImgNewAdView", "naWmAdShowStatistics", "V", "I")) {
            MagiRain.doElseIfBody();
        } else if (adType == 87) {
            AccountManager.getInstance().getStatistics().addAct("user_center_ads_wm_show", "act_id", 5800);
        } else {
            AccountManager.getInstance().getStatistics().addAct("reader_recom_ads_wm_show", "act_id", 5797, "adType", Integer.valueOf(adType), "adPage", this.pageType);
        }
    }

    /**
     * Shows a WelcomeData ad. The data must be non-null, pass isValid() and carry template id
     * "16". The three key views must exist and the image URL must be non-empty, or the row is
     * hidden. Text is set right away, but click handling and exposure reporting wait for
     * WelcomeAdCallback.
     */
    private void processKDads(WelcomeData welcomeData) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(65548, this, welcomeData) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{welcomeData}, "com/baidu/chengpian/adscomponent/business/viewmaker/LeftImgNewAdView", "processKDads", "V", "Lcom/baidu/chengpian/adscomponent/model/bean/WelcomeData;")) {
            MagiRain.doElseIfBody();
        } else if (welcomeData == null || !welcomeData.isValid() || !welcomeData.mData.mTplId.equals("16")) {
            callbackAdShowFail();
        } else {
            ImageView imageView = this.adImage;
            if (imageView != null && this.titleView != null && this.closeButton != null) {
                if (TextUtils.isEmpty(welcomeData.mData.mTplData.mAndroid.mImageUrl)) {
                    callbackAdShowFail();
                    return;
                }
                // The row is shown and the listener told true before the image loads. A slow or
                // failed load leaves the text visible with no image and no ad-specific click
                // handler.
                setVisibility(View.VISIBLE);
                showAdLogo();
                setCloseClick();
                if (this.adsListener != null) {
                    this.adsListener.onAdStateChanged(true);
                }
                setTitle(welcomeData.mData.mTplData.mAndroid.title);
                setDescript(welcomeData.mData.mTplData.mAndroid.description);
                // The callback holds this row and the data. When the loader reports success it
                // installs the click handler and reports exposure.
                AccountManager.getInstance().getImageLoader().loadImageWithListener(this.adImage, welcomeData.mData.mTplData.mAndroid.mImageUrl, new LeftImgNewAdView$WelcomeAdCallback(this, welcomeData));
                return;
            }
            callbackAdShowFail();
        }
    }

    /**
     * Shows an app-own ad entry. Unlike the other two paths it hides the ad logo, sets no
     * description, does not call onAdStateChanged(true) and does not check the picture URL for
     * empty. Its show event is logged at once rather than after an image load.
     */
    private void processSelfAds(AdStategyEntity.DataEntity.SelfAdsEntity.AndroidAdsEntity selfAds, int adType) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLI(65549, this, selfAds, adType) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{selfAds, Integer.valueOf(adType)}, "com/baidu/chengpian/adscomponent/business/viewmaker/LeftImgNewAdView", "processSelfAds", "V", "Lcom/baidu/chengpian/adscomponent/business/model/AdStategyEntity$DataEntity$SelfAdsEntity$AndroidAdsEntity;I")) {
            MagiRain.doElseIfBody();
        } else if (selfAds == null) {
            callbackAdShowFail();
        } else {
            ImageView imageView = this.adImage;
            if (imageView != null && this.titleView != null && this.closeButton != null) {
                setVisibility(View.VISIBLE);
                hideAdLogo();
                setCloseClick();
                setTitle(selfAds.mTitle);
                AccountManager.getInstance().getImageLoader().loadImage(this.adImage, selfAds.mPicUrl);
                // Replaces any click listener an earlier bind left on the row, so taps route to
                // this entry and adType.
                setOnClickListener(new LeftImgNewAdView$SelfAdClickListener(this, selfAds, adType));
                naSelfAdShowStatistics(adType);
                return;
            }
            callbackAdShowFail();
        }
    }

    /**
     * closeButton must be non-null; every caller checks it before calling. Each call installs a
     * new listener, replacing the previous one.
     */
    private void setCloseClick() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(65550, this) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/adscomponent/business/viewmaker/LeftImgNewAdView", "setCloseClick", "V", "")) {
            MagiRain.doElseIfBody();
        } else {
            this.closeButton.setOnClickListener(new LeftImgNewAdView$CloseClickListener(this));
        }
    }

    private void showAdLogo() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(65551, this) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/adscomponent/business/viewmaker/LeftImgNewAdView", "showAdLogo", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        ImageView imageView = this.adLogo;
        if (imageView != null) {
            imageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * super.bindView runs before the type dispatch. A null or unrecognised adData hides the row,
     * as does any failed check inside a branch.
     */
    @Override // com.baidu.chengpian.adscomponent.business.viewmaker.WKAdView
    public void bindView(int adType, Object adData) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeIL(1048576, this, adType, adData) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{Integer.valueOf(adType), adData}, "com/baidu/chengpian/adscomponent/business/viewmaker/LeftImgNewAdView", "bindView", "V", "ILjava/lang/Object;")) {
            MagiRain.doElseIfBody();
            return;
        }
        super.bindView(adType, adData);
        if (adData == null) {
            callbackAdShowFail();
        } else if (adData instanceof AdData) {
            AdData wmAd = (AdData) adData;
            // Availability is checked before the views, so an unavailable ad hides the row even
            // when every view exists.
            if (!wmAd.isAvailable(getContext())) {
                callbackAdShowFail();
                return;
            }
            ImageView imageView = this.adImage;
            if (imageView != null && this.titleView != null && this.closeButton != null) {
                setVisibility(View.VISIBLE);
                showAdLogo();
                if (this.adsListener != null) {
                    this.adsListener.onAdStateChanged(true);
                }
                setTitle(wmAd.getTitle());
                setDescript(wmAd.getDescription());
                // The whole row is handed to the ad object before the row's own click listener is
                // set below.
                wmAd.registerView(this);
                // Falls back to the icon URL when the image URL is empty. The icon URL itself is
                // passed to the loader without any check.
                if (!TextUtils.isEmpty(wmAd.getImageUrl())) {
                    AccountManager.getInstance().getImageLoader().loadImage(this.adImage, wmAd.getImageUrl());
                } else {
                    AccountManager.getInstance().getImageLoader().loadImage(this.adImage, wmAd.getIconUrl());
                }
                // The click listener and the show event both use the adType given to bindView, so
                // click and show are logged under the same type.
                setOnClickListener(new LeftImgNewAdView$BindClickListener(this, wmAd, adType));
                setCloseClick();
                naWmAdShowStatistics(adType);
            } else {
                callbackAdShowFail();
            }
        } else if (adData instanceof WelcomeData) {
            processKDads((WelcomeData) adData);
        } else if (adData instanceof AdStategyEntity.DataEntity.SelfAdsEntity.AndroidAdsEntity) {
            processSelfAds((AdStategyEntity.DataEntity.SelfAdsEntity.AndroidAdsEntity) adData, adType);
        } else {
            callbackAdShowFail();
        }
    }

    @Override // com.baidu.chengpian.adscomponent.business.viewmaker.WKAdView
    public void initView(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048577, this, context) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{context}, "com/baidu/chengpian/adscomponent/business/viewmaker/LeftImgNewAdView", "initView", "V", "Landroid/content/Context;")) {
            MagiRain.doElseIfBody();
            return;
        }
        // setIsNight, setDescript and setShowVipFreeAds use some of these views without null
        // checks, so their ids must exist in the inflated layout.
        this.adImage = (ImageView) findViewById(R.id.reader_ads_image);
        this.adLogo = (ImageView) findViewById(R.id.ad_flag);
        this.recommendView = (TextView) findViewById(R.id.ad_recommand_tv);
        this.titleView = (TextView) findViewById(R.id.reader_ads_title);
        this.closeButton = (ImageView) findViewById(R.id.reader_ads_close);
        this.topLine = findViewById(R.id.reader_ads_top_line);
        this.bottomLine4 = findViewById(R.id.reader_ads_bottom_line);
        this.descView = (TextView) findViewById(R.id.ad_desc);
        this.divider = findViewById(R.id.dec_divider);
        this.vipFreeAdsView = (TextView) findViewById(R.id.vip_free_ads_tv);
        this.vipFreeAdsLayout = findViewById(R.id.vip_free_ads_layout);
    }

    @Override // com.baidu.chengpian.adscomponent.business.viewmaker.WKAdView
    public int getLayoutId() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Returns the hook's intValue when the hook answers, MagiRain's value when it claims the
        // method, and R.layout.left_pic_ads otherwise.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048578, this)) == null) ? MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/adscomponent/business/viewmaker/LeftImgNewAdView", "getLayoutId", "I", "") ? ((Integer) MagiRain.doReturnElseIfBody()).intValue() : R.layout.left_pic_ads : invokeV.intValue;
    }

    @Override // com.baidu.chengpian.adscomponent.business.viewmaker.WKAdView
    public void setIsNight(boolean isNight) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeZ(1048579, this, isNight) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{Boolean.valueOf(isNight)}, "com/baidu/chengpian/adscomponent/business/viewmaker/LeftImgNewAdView", "setIsNight", "V", "Z")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Only getResources() is null-checked. The five views below are used directly, so initView
        // must have found all of them.
        Resources resources = getResources();
        if (resources != null) {
            // Night mode gives the title, the description and the divider one shared grey and both
            // lines the night separator colour. Day mode gives each of these its own colour.
            if (isNight) {
                this.titleView.setTextColor(resources.getColor(R.color.ads_color_83868a));
                this.bottomLine4.setBackgroundColor(resources.getColor(R.color.separate_line_night_color));
                this.topLine.setBackgroundColor(resources.getColor(R.color.separate_line_night_color));
                this.descView.setTextColor(resources.getColor(R.color.ads_color_83868a));
                this.divider.setBackgroundColor(resources.getColor(R.color.ads_color_83868a));
            } else {
                this.titleView.setTextColor(resources.getColor(R.color.color_222222));
                this.bottomLine4.setBackgroundColor(resources.getColor(R.color.color_e7e7e7));
                this.topLine.setBackgroundColor(resources.getColor(R.color.color_e7e7e7));
                this.descView.setTextColor(resources.getColor(R.color.color_c1c1c1));
                this.divider.setBackgroundColor(resources.getColor(R.color.color_d1d1d1));
            }
        }
    }

    @Override // com.baidu.chengpian.adscomponent.business.viewmaker.WKAdView
    public void setShowBottomLine(boolean showBottomLine) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeZ(1048580, this, showBottomLine) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{Boolean.valueOf(showBottomLine)}, "com/baidu/chengpian/adscomponent/business/viewmaker/LeftImgNewAdView", "setShowBottomLine", "V", "Z")) {
            MagiRain.doElseIfBody();
            return;
        }
        // After super returns, the inherited showBottomLine field, not the argument, decides
        // visibility. A null bottomLine4 is skipped without error.
        super.setShowBottomLine(showBottomLine);
        View view = this.bottomLine4;
        if (view != null) {
            if (this.showBottomLine) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }

    @Override // com.baidu.chengpian.adscomponent.business.viewmaker.WKAdView
    public void setShowClose(boolean isShowClose) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeZ(1048581, this, isShowClose) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{Boolean.valueOf(isShowClose)}, "com/baidu/chengpian/adscomponent/business/viewmaker/LeftImgNewAdView", "setShowClose", "V", "Z")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Visibility follows the inherited showClose field after the super call. A missing close
        // button is skipped.
        super.setShowClose(isShowClose);
        ImageView imageView = this.closeButton;
        if (imageView != null) {
            if (this.showClose) {
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.GONE);
            }
        }
    }

    @Override // com.baidu.chengpian.adscomponent.business.viewmaker.WKAdView
    public void setShowTopLine(boolean showTopLine) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeZ(1048582, this, showTopLine) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{Boolean.valueOf(showTopLine)}, "com/baidu/chengpian/adscomponent/business/viewmaker/LeftImgNewAdView", "setShowTopLine", "V", "Z")) {
            MagiRain.doElseIfBody();
            return;
        }
        // As with the other line setter, the inherited showTopLine field decides visibility after
        // super returns.
        super.setShowTopLine(showTopLine);
        View view = this.topLine;
        if (view != null) {
            if (this.showTopLine) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }

    @Override // com.baidu.chengpian.adscomponent.business.viewmaker.WKAdView
    public void setShowVipFreeAds(boolean showVipFreeAds) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeZ(1048583, this, showVipFreeAds) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{Boolean.valueOf(showVipFreeAds)}, "com/baidu/chengpian/adscomponent/business/viewmaker/LeftImgNewAdView", "setShowVipFreeAds", "V", "Z")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Unlike the other setters this one follows the argument directly and does not null-check
        // its views. Each true call installs a new click listener and records another action 6991,
        // so repeated calls log repeated shows.
        super.setShowVipFreeAds(showVipFreeAds);
        if (showVipFreeAds) {
            this.vipFreeAdsLayout.setVisibility(View.VISIBLE);
            this.vipFreeAdsView.setOnClickListener(new LeftImgNewAdView$VipFreeClickListener(this));
            AccountManager.getInstance().getStatistics().addAct("6991", "act_id", "6991");
            return;
        }
        this.vipFreeAdsLayout.setVisibility(View.GONE);
    }

    private void setDescript(String desc) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(65552, this, desc) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{desc}, "com/baidu/chengpian/adscomponent/business/viewmaker/LeftImgNewAdView", "setDescript", "V", "Ljava/lang/String;")) {
            MagiRain.doElseIfBody();
        } else if (!TextUtils.isEmpty(desc)) {
            this.divider.setVisibility(View.VISIBLE);
            this.descView.setText(desc);
        } else {
            this.divider.setVisibility(View.GONE);
        }
    }

    private void setTitle(String title) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(65553, this, title) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{title}, "com/baidu/chengpian/adscomponent/business/viewmaker/LeftImgNewAdView", "setTitle", "V", "Ljava/lang/String;")) {
            MagiRain.doElseIfBody();
        } else if (!TextUtils.isEmpty(title)) {
            this.titleView.setText(Html.fromHtml(title));
        }
    }
}
