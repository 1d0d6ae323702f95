package giftlogic;

import android.app.Activity;

import com.baidu.chengpian.uniformcomponent.listener.IBasicDataLoadListener;
import com.baidu.chengpian.uniformcomponent.listener.ILoginListener;
import com.baidu.chengpian.uniformcomponent.model.CommonDialogEntity;

import java.util.List;

import account.AccountManager;
import giftcontract.GiftReceiveView;
import services.ServiceLocator;

/**
 * Claims one of the new user's gifts. A user who is not signed in is sent to sign in first (login
 * type 31); the dialog, when it listens for logins, claims the picked gift again afterwards.
 */
public class GiftPresenter {

    /** The login type the dialog waits for before it claims again. */
    public static final int LOGIN_TYPE_GIFT = 31;

    private final GiftReceiveView view;
    private final CommonDialogEntity.DataEntity entity;

    public GiftPresenter(GiftReceiveView view, CommonDialogEntity.DataEntity entity) {
        this.view = view;
        this.entity = entity;
    }

    public CommonDialogEntity.DataEntity getDataEntity() {
        return entity;
    }

    /** The gift's place in the list, or -1 when it is not there. */
    public int getGiftIndex(CommonDialogEntity.GiftListBean gift) {
        if (entity == null || entity.giftList == null || gift == null) {
            return -1;
        }
        List<CommonDialogEntity.GiftListBean> gifts = entity.giftList;
        for (int i = 0; i < gifts.size(); i++) {
            CommonDialogEntity.GiftListBean item = gifts.get(i);
            if (item == gift || (item != null && gift.gift_id != null && gift.gift_id.equals(item.gift_id))) {
                return i;
            }
        }
        return -1;
    }

    public void receiveGift(Activity activity, String giftId) {
        if (!AccountManager.getInstance().getUserService().isLogin()) {
            if (view instanceof ILoginListener) {
                ServiceLocator.getInstance().getHostService().addLoginListener((ILoginListener) view);
            }
            if (activity != null) {
                ServiceLocator.getInstance().getLoginService().startLogin(activity, LOGIN_TYPE_GIFT);
            }
            return;
        }
        ServiceLocator.getInstance().getSignGiftService().receiveGift(giftId, new IBasicDataLoadListener<Object, String>() {
            @Override
            public void onSuccess(Object result) {
                view.receiveSuccess();
            }

            @Override
            public void onFailed(int errorCode, String failMsg) {
                view.receiveFailed(errorCode, failMsg);
            }
        });
    }
}
