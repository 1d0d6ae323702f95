package findview;

import com.baidu.chengpian.h5module.find.bean.BroColBuyBean;
import com.baidu.chengpian.h5module.find.bean.FindDocLabelBean;
import com.baidu.chengpian.h5module.find.bean.FindOperativeDataBean;
import com.baidu.chengpian.h5module.find.bean.UpDownImportBean;
import com.baidu.chengpian.uniformcomponent.model.CarouselModel;

import java.util.List;

/**
 * The find-doc page as its presenter sees it. Answers may arrive on any thread; each method hands
 * its view work to the main thread itself.
 */
public interface IFindDocView {
    void refreshLabelData(FindDocLabelBean.LabelData labelData);

    void refreshBannerData(List<CarouselModel.BannerItem> bannerData, String tag, boolean getData);

    void refreshImgOperation(CarouselModel.ImgOpeartion imgOperation);

    void refreshOperativeData(FindOperativeDataBean.OperativeData operativeData);

    void updateFileBrowse(BroColBuyBean broColBuyBean);

    void updateFileDocCount(UpDownImportBean importBean);

    void updateFileCollection(BroColBuyBean broColBuyBean);

    void updateFileBuy(BroColBuyBean broColBuyBean);

    void setSearchGreen(boolean green);

    void showGiftDialog();
}
