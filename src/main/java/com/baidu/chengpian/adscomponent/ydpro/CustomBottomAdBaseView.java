/*
 * Base for a bottom ad view. setOnPreLoadedAd stores the ad entity, source and publish type, then
 * starts a load. When online, the load reports the loaded URLs and fetches the image through
 * ImageLoadCallback; when offline, it stores a default bitmap and posts ShowAdTask. updateAd
 * passes the title and the pending adBitmap to the subclass's renderAd, clears adBitmap, reports
 * the exposure and attaches a click listener that opens the ad and reports the click. adBitmap and
 * usingDefaultImage are shared with the callback tasks, which use usingDefaultImage to decide
 * whether a late image should re-render at once.
 */
package com.baidu.chengpian.adscomponent.ydpro;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.chengpian.R;
import com.baidu.chengpian.adscomponent.model.bean.AdEntity;
import com.baidu.chengpian.adscomponent.model.bean.AndroidEntity;
import com.baidu.chengpian.adscomponent.model.bean.TplDataEntity;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import component.toolkit.utils.toast.WenkuToast;

import account.AccountManager;
import tracker.AdTracker;

/**
 * Subclasses supply only renderAd; loading, tracking and click handling stay in this class.
 */
public abstract class CustomBottomAdBaseView extends AbsWarpAdView {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Set by setOnPreLoadedAd; updateAd renders nothing while this field or adSource is null.
     */
    public AdEntity adEntity;
    /**
     * Pending image for the next updateAd. updateAd sets it back to null after rendering, so a
     * second updateAd without a new bitmap falls back to the default image.
     */
    public Bitmap adBitmap;
    public String adSource;
    public OnAdCloseListener adCloseListener;
    /**
     * Sent as publish_type with the show and click statistics, and holds an empty string until
     * setOnPreLoadedAd replaces it.
     */
    public String publishType = "";
    /**
     * Set to true only when updateAd rendered the fallback because adBitmap was null; the image
     * tasks re-render only while it is true.
     */
    public boolean usingDefaultImage = false;

    /**
     * Copies the entity and source that updateAd rendered, so a click reports that ad even if the
     * view's fields change later.
     */
    class AdOnClickListener implements View.OnClickListener {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public AdEntity entity;
        public String adType;

        public AdOnClickListener(AdEntity adEntity, String source) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                Object[] objArr = {CustomBottomAdBaseView.this, adEntity, source};
                newInitContext.initArgs = objArr;
                interceptable.invokeUnInit(65536, newInitContext);
                int i = newInitContext.flag;
                if ((i & 1) != 0) {
                    int i2 = i & 2;
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                    return;
                }
            }
            this.entity = adEntity;
            this.adType = source;
        }

        @Override
        public void onClick(View view) {
            TplDataEntity tplDataEntity;
            AndroidEntity androidEntity;
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
                if (MagiRain.interceptMethod(this, new Object[]{view}, "com/baidu/chengpian/adscomponent/ydpro/CustomBottomAdBaseView$AdOnClickListener", "onClick", "V", "Landroid/view/View;")) {
                    MagiRain.doElseIfBody();
                    return;
                }
                // An offline click shows a toast and stops, so nothing is tracked or opened.
                if (!NetworkUtils2.isNetworkAvailable(AccountManager.getInstance().getAppProvider().getAppContext())) {
                    WenkuToast.showShort(AccountManager.getInstance().getAppProvider().getAppContext(), R.string.network_not_available);
                    return;
                }
                AdEntity adEntity = this.entity;
                // The ad opens only when the entity has a non-empty linkUrl; otherwise the click
                // does nothing. These checks also guard the unchecked tpl_data.android access in
                // reportAdClick.
                if (adEntity != null && (tplDataEntity = adEntity.tpl_data) != null && (androidEntity = tplDataEntity.android) != null && !TextUtils.isEmpty(androidEntity.linkUrl)) {
                    // Order: the single reportUrl is sent first, then the ad is opened, then the
                    // click URLs and statistics go out via triggerAdClick.
                    AdTracker.getInstance().reportUrl(this.entity.reportUrl);
                    AdTracker.getInstance().openAd(CustomBottomAdBaseView.this.context, this.entity);
                    CustomBottomAdBaseView.triggerAdClick(CustomBottomAdBaseView.this, this.entity, this.adType);
                }
            }
        }
    }

    public interface OnAdCloseListener {
        void onClose();
    }

    /** Takes the ad off the page and tells the close listener. */
    public void closeAd() {
        // Unlike onAdClose, this hides the view before notifying, and it goes through neither
        // interceptor.
        setVisibility(GONE);
        if (adCloseListener != null) {
            adCloseListener.onClose();
        }
    }

    /**
     * getDefualtAdBitmap is private, so the separate task classes reach it through this static
     * accessor; the two accessors below work the same way for the flag and the click report.
     */
    public static Bitmap fetchDefaultBitmap(CustomBottomAdBaseView customBottomAdBaseView) {
        return customBottomAdBaseView.getDefualtAdBitmap();
    }

    public static boolean isDefaultImageShown(CustomBottomAdBaseView customBottomAdBaseView) {
        return customBottomAdBaseView.usingDefaultImage;
    }

    public static void triggerAdClick(CustomBottomAdBaseView customBottomAdBaseView, AdEntity adEntity, String source) {
        customBottomAdBaseView.reportAdClick(adEntity, source);
    }

    /**
     * Returns the bitmap behind the fallback drawable resource, which must be a BitmapDrawable or
     * the cast throws ClassCastException. A non-null interceptor result or a MagiRain diversion
     * supplies the bitmap instead.
     */
    private Bitmap getDefualtAdBitmap() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(65541, this)) == null) ? MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/adscomponent/ydpro/CustomBottomAdBaseView", "getDefualtAdBitmap", "Landroid/graphics/Bitmap;", "") ? (Bitmap) MagiRain.doReturnElseIfBody() : ((BitmapDrawable) getResources().getDrawable(R.drawable.ad_no_network_fallback_fullscreen)).getBitmap() : (Bitmap) invokeV.objValue;
    }

    private void loadAd(AdEntity adEntity, String source) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(65542, this, adEntity, source) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{adEntity, source}, "com/baidu/chengpian/adscomponent/ydpro/CustomBottomAdBaseView", "loadAd", "V", "Lcom/baidu/chengpian/adscomponent/model/bean/AdEntity;Ljava/lang/String;")) {
                MagiRain.doElseIfBody();
                return;
            }
            // With a null source or an entity lacking tpl_data.android, loading does nothing: no
            // bitmap is stored and no task is posted.
            if (source != null && adEntity != null && adEntity.tpl_data != null && adEntity.tpl_data.android != null) {
                loadOtherAd(adEntity, source);
            }
        }
    }

    private void loadOtherAd(AdEntity adEntity, String source) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(65543, this, adEntity, source) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{adEntity, source}, "com/baidu/chengpian/adscomponent/ydpro/CustomBottomAdBaseView", "loadOtherAd", "V", "Lcom/baidu/chengpian/adscomponent/model/bean/AdEntity;Ljava/lang/String;")) {
                MagiRain.doElseIfBody();
                return;
            }
            if (NetworkUtils2.isNetworkAvailable(AccountManager.getInstance().getAppProvider().getAppContext())) {
                // The loaded URLs are reported before the image is requested, whether or not an
                // image URL exists.
                AdTracker.getInstance().reportUrls(adEntity.tpl_data.android.loadedUrl);
                String imageUrl = adEntity.tpl_data.android.imageUrl;
                // With an empty imageUrl the method returns with adBitmap unchanged and no task
                // posted.
                if (!TextUtils.isEmpty(imageUrl)) {
                    AccountManager.getInstance().getImageLoader().loadBitmap(imageUrl, new CustomBottomAdBaseView$ImageLoadCallback(this));
                    return;
                }
                return;
            }
            // Offline, the default bitmap is stored now and ShowAdTask is posted with zero delay.
            // new Handler() binds to the calling thread's Looper, so that thread needs one, and
            // notifySuccess runs only after the current message finishes.
            this.adBitmap = getDefualtAdBitmap();
            new Handler().postDelayed(new CustomBottomAdBaseView$ShowAdTask(this), 0);
        }
    }

    private void reportAdClick(AdEntity adEntity, String source) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(65544, this, adEntity, source) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{adEntity, source}, "com/baidu/chengpian/adscomponent/ydpro/CustomBottomAdBaseView", "reportAdClick", "V", "Lcom/baidu/chengpian/adscomponent/model/bean/AdEntity;Ljava/lang/String;")) {
                MagiRain.doElseIfBody();
                return;
            }
            // tpl_data.android is dereferenced without checks; onClick has already confirmed it is
            // non-null.
            AdTracker.getInstance().reportUrls(adEntity.tpl_data.android.clickUrl);
            AccountManager.getInstance().getStatistics().addAct("pro_ad_click", "act_id", 5965, "type", source, "publish_type", this.publishType);
        }
    }

    private void reportAdShow(AdEntity adEntity, String source) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(65545, this, adEntity, source) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{adEntity, source}, "com/baidu/chengpian/adscomponent/ydpro/CustomBottomAdBaseView", "reportAdShow", "V", "Lcom/baidu/chengpian/adscomponent/model/bean/AdEntity;Ljava/lang/String;")) {
                MagiRain.doElseIfBody();
                return;
            }
            // Called only from updateAd, after its null checks on tpl_data.android.
            AdTracker.getInstance().reportUrls(adEntity.tpl_data.android.exposureUrl);
            AccountManager.getInstance().getStatistics().addAct("pro_ad_show", "act_id", 5964, "type", source, "publish_type", this.publishType);
        }
    }

    /**
     * showLarge comes from isShowNewBottomAd, and updateAd substitutes the default bitmap when
     * none is pending.
     */
    public abstract void renderAd(String text, Bitmap bitmap, boolean showLarge);

    /**
     * Field initializers such as publishType and usingDefaultImage have already run after super,
     * even if the interceptor's init body takes over below.
     */
    public CustomBottomAdBaseView(Context context) {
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
                return;
            }
        }
    }

    public CustomBottomAdBaseView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = new Object[2];
            newInitContext.initArgs = objArr;
            objArr[0] = context;
            objArr[1] = attributeSet;
            interceptable.invokeUnInit(65537, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                int i2 = i & 2;
                Object[] objArr2 = newInitContext.callArgs;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65537, newInitContext);
                return;
            }
        }
    }

    public boolean isShowNewBottomAd(AdEntity adEntity) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // A non-null interceptor result supplies the answer directly.
        if (interceptable != null && (invokeL = interceptable.invokeL(1048576, this, adEntity)) != null) {
            return invokeL.booleanValue;
        }
        if (MagiRain.interceptMethod(this, new Object[]{adEntity}, "com/baidu/chengpian/adscomponent/ydpro/CustomBottomAdBaseView", "isShowNewBottomAd", "Z", "Lcom/baidu/chengpian/adscomponent/model/bean/AdEntity;")) {
            return ((Boolean) MagiRain.doReturnElseIfBody()).booleanValue();
        }
        // Returns false for a null entity or a missing tpl_data.android, so only a complete entity
        // whose template_type equals 2 gets the large layout.
        if (adEntity == null || adEntity.tpl_data == null || adEntity.tpl_data.android == null) {
            return false;
        }
        return adEntity.tpl_data.android.template_type == 2;
    }

    /**
     * Only notifies the listener; unlike closeAd, the view's visibility is left unchanged.
     */
    public void onAdClose() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/adscomponent/ydpro/CustomBottomAdBaseView", "onAdClose", "V", "")) {
                MagiRain.doElseIfBody();
                return;
            }
            if (this.adCloseListener != null) {
                this.adCloseListener.onClose();
            }
        }
    }

    public void updateAd() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048578, this) == null) {
            if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/adscomponent/ydpro/CustomBottomAdBaseView", "updateAd", "V", "")) {
                MagiRain.doElseIfBody();
                return;
            }
            String source = this.adSource;
            AdEntity adEntity = this.adEntity;
            // Both source and entity must be set, as setOnPreLoadedAd does; otherwise nothing is
            // rendered, reported or made clickable.
            if (source != null && adEntity != null && adEntity.tpl_data != null && adEntity.tpl_data.android != null) {
                String title = adEntity.tpl_data.android.title;
                boolean isShowNewBottomAd = isShowNewBottomAd(adEntity);
                // Example: an offline load already stored the default bitmap, so adBitmap is
                // non-null here and usingDefaultImage becomes false. Only an empty adBitmap, such
                // as while an image is still loading, sets it true, which lets the image task
                // re-render once the image arrives.
                if (this.adBitmap == null) {
                    this.adBitmap = getDefualtAdBitmap();
                    this.usingDefaultImage = true;
                } else {
                    this.usingDefaultImage = false;
                }
                renderAd(title, this.adBitmap, isShowNewBottomAd);
                // Clearing after rendering means each stored bitmap is used once.
                this.adBitmap = null;
                // The exposure is reported on every updateAd call, including re-renders triggered
                // by the image tasks.
                reportAdShow(adEntity, source);
                // Each call installs a fresh listener that captures the current entity and source.
                setOnClickListener(new AdOnClickListener(adEntity, source));
            }
        }
    }

    public void setOnAdCloseListener(OnAdCloseListener onAdCloseListener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048580, this, onAdCloseListener) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{onAdCloseListener}, "com/baidu/chengpian/adscomponent/ydpro/CustomBottomAdBaseView", "setOnAdCloseListener", "V", "Lcom/baidu/chengpian/adscomponent/ydpro/CustomBottomAdBaseView$OnAdCloseListener;")) {
                MagiRain.doElseIfBody();
                return;
            }
            this.adCloseListener = onAdCloseListener;
        }
    }

    public void setOnPreLoadedAd(AdEntity adEntity, String source, String newPublishType, LoadListener loadListener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLLL(1048581, this, adEntity, source, newPublishType, loadListener) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{adEntity, source, newPublishType, loadListener}, "com/baidu/chengpian/adscomponent/ydpro/CustomBottomAdBaseView", "setOnPreLoadedAd", "V", "Lcom/baidu/chengpian/adscomponent/model/bean/AdEntity;Ljava/lang/String;Ljava/lang/String;Lcom/baidu/chengpian/adscomponent/ydpro/LoadListener;")) {
                MagiRain.doElseIfBody();
                return;
            }
            // These fields are assigned before loadAd because the later updateAd and the reporting
            // methods read adSource, adEntity and publishType.
            this.adSource = source;
            this.publishType = newPublishType;
            this.adEntity = adEntity;
            setLoadListener(loadListener);
            loadAd(adEntity, source);
        }
    }
}
