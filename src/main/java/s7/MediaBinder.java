package s7;

import com.baidu.chengpian.h5module.membershop.model.TabItemBean;
import com.baidu.chengpian.uniformbusinesscomponent.model.RechargeVipTipEntity;

import java.util.List;

/**
 * The member shop page as its presenter sees it.
 */
public interface MediaBinder {
    /** The shop's tabs arrived; null when they could not be loaded. */
    void refreshLabelData(List<TabItemBean.TabsBean> tabList);

    /** The server asks to remind the user of the VIP running out. */
    void showRechargeVipTipDialog(RechargeVipTipEntity.Data.VipInfo vipInfo);

    /** A moment to show a pending gift. */
    void checkGiftDialog();
}
