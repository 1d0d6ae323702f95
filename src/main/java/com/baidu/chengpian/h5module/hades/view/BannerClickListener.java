/*
 * Connects a carousel view's callbacks to the fragment that owns it. Banner images load into their
 * cells with a placeholder, and a selected banner is stored on the fragment and passed to its
 * operation presenter. A click either opens the banner's route or is reported as an ad click, and
 * then it is logged as a statistics event. Each callback first offers the call to MagiRain and
 * returns if MagiRain takes it.
 */
package com.baidu.chengpian.h5module.hades.view;

import android.text.TextUtils;
import android.widget.ImageView;

import com.baidu.chengpian.adscomponent.business.manager.FindBannerAdsManager;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.uniformcomponent.model.CarouselModel;
import com.baidu.chengpian.uniformcomponent.ui.widget.WKImportantCarouselView;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils;
import com.baidu.chengpian.uniformcomponent.utils.Logger;
import com.baidu.magirain.method.MagiRain;

import imageloader.ImageLoader;
import services.ServiceLocator;

public class BannerClickListener implements WKImportantCarouselView.ViewConfigListener {
    /**
     * The fragment whose operationPresenter, statTitle and selectedBanner these callbacks read and
     * write; it also supplies the Context for image loading and the Activity for routing.
     */
    public final FindDocH5Fragment fragment;

    public BannerClickListener(FindDocH5Fragment findDocH5Fragment) {
        this.fragment = findDocH5Fragment;
    }

    @Override
    public void loadImage(ImageView imageView, String url) {
        // When MagiRain.interceptMethod returns true, the call counts as handled: doElseIfBody
        // runs and the normal body is skipped. The same guard opens each callback here.
        if (MagiRain.interceptMethod(this, new Object[]{imageView, url}, "com/baidu/chengpian/h5module/hades/view/FindDocH5Fragment$8", "onShowItemImg", "V", "Landroid/widget/ImageView;Ljava/lang/String;")) {
            MagiRain.doElseIfBody();
            return;
        }
        // A missing view or an empty url leaves the cell untouched; otherwise the default banner
        // background shows until the image arrives.
        if (imageView == null || TextUtils.isEmpty(url)) {
            return;
        }
        ImageLoader.getInstance().loadImage(this.fragment.getContext(), url, R.drawable.find_doc_banner_item_df_bg, imageView);
    }

    @Override
    public void onBannerSelected(String bannerId, CarouselModel.BannerItem bannerItem) {
        if (MagiRain.interceptMethod(this, new Object[]{bannerId, bannerItem}, "com/baidu/chengpian/h5module/hades/view/FindDocH5Fragment$8", "bannerShow", "V", "Ljava/lang/String;Lcom/baidu/chengpian/uniformcomponent/model/CarouselModel$BannerItem;")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Selection is ignored until the presenter exists and has an item key, so statTitle and
        // selectedBanner keep their earlier values in that case.
        if (this.fragment.operationPresenter == null || this.fragment.operationPresenter.itemKey == null) {
            return;
        }
        this.fragment.statTitle = bannerId;
        this.fragment.selectedBanner = bannerItem;
        this.fragment.operationPresenter.onBannerShow(bannerId, bannerItem);
    }

    @Override
    public void onBannerClick(CarouselModel.BannerItem bannerItem) {
        if (MagiRain.interceptMethod(this, new Object[]{bannerItem}, "com/baidu/chengpian/h5module/hades/view/FindDocH5Fragment$8", "onItemClickListener", "V", "Lcom/baidu/chengpian/uniformcomponent/model/CarouselModel$BannerItem;")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Fast repeated clicks and null items are dropped, and only clicks that pass this check
        // reach the statistics event below.
        if (!ClickUtils.isFastClick() && bannerItem != null) {
            // A banner is treated as an ad only when its mItemKey equals the presenter's itemKey;
            // with no presenter or no key, every banner takes the routing branch.
            if (this.fragment.operationPresenter == null || this.fragment.operationPresenter.itemKey == null || !this.fragment.operationPresenter.itemKey.equals(bannerItem.mItemKey)) {
                // The route is mAndoridRouter when it is non-empty, else mRouter. For example, an
                // item with an empty Android route and a set mRouter opens mRouter in the
                // fragment's activity.
                Logger.d("广告", "-----------------其余bannner点击" + bannerItem.mName);
                (!TextUtils.isEmpty(bannerItem.mAndoridRouter) ? ServiceLocator.getInstance().getDocTransferService() : ServiceLocator.getInstance().getDocTransferService()).openRouter(!TextUtils.isEmpty(bannerItem.mAndoridRouter) ? this.fragment.getActivity() : this.fragment.getActivity(), !TextUtils.isEmpty(bannerItem.mAndoridRouter) ? bannerItem.mAndoridRouter : bannerItem.mRouter);
            } else {
                Logger.d("广告", "------------------广告banner点击" + bannerItem.mName);
                // An ad banner is not routed; its mAndroidEntity goes to the ads manager instead.
                FindBannerAdsManager.getInstance().onAdClick(bannerItem.mAndroidEntity);
            }
            // Both branches report the click under act_id 6071, tagged with the banner name.
            BdStatisticsService.getInstance().reportEvent("find_doc_banner_click", "act_id", 6071, "name", bannerItem.mName);
        }
    }

    @Override
    public void onCardClick() {
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/h5module/hades/view/FindDocH5Fragment$8", "onDefaultOnclickListener", "V", "")) {
            MagiRain.doElseIfBody();
        }
    }
}
