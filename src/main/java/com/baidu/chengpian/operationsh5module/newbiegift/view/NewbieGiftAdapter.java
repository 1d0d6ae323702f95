/*
 * Backs a ViewPager with one NewbieGiftItem page per gift in the data's giftList, and logs a show
 * statistic whenever a page is created. Each page gets the shared GiftItemListenerImpl. When a
 * page reports a collect click with its index, that listener looks up the gift, stores its id in
 * giftId, passes the gift to the ResultCallback with code 0 and records two click statistics.
 * destroyItem detaches the listener before removing the view, and getItemPosition decides which
 * pages survive notifyDataSetChanged.
 */
package com.baidu.chengpian.operationsh5module.newbiegift.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.baidu.chengpian.uniformcomponent.model.CommonDialogEntity;

import java.util.List;

import account.AccountManager;

import stats2.ResultCallback;

public class NewbieGiftAdapter extends PagerAdapter {
    public List<CommonDialogEntity.GiftListBean> gifts;
    public Context context;
    public ResultCallback callback;
    public NewbieGiftItem.GiftItemListener itemListener = new GiftItemListenerImpl(this);
    public String giftId;

    public NewbieGiftAdapter(Context context, CommonDialogEntity.DataEntity data, ResultCallback callback) {
        this.context = context;
        // A null data leaves gifts null, which getCount reports as zero pages.
        if (data != null) {
            gifts = data.giftList;
        }
        this.callback = callback;
    }

    public static class GiftItemListenerImpl implements NewbieGiftItem.GiftItemListener {
        private final NewbieGiftAdapter adapter;

        public GiftItemListenerImpl(NewbieGiftAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onCollectClick(View view, int reSetPage) {
            // reSetPage is the position the page was given in instantiateItem, and the size check
            // rejects indexes past the end of the list.
            if (adapter.gifts != null && reSetPage < adapter.gifts.size()) {
                CommonDialogEntity.GiftListBean giftBean = adapter.gifts.get(reSetPage);
                adapter.giftId = giftBean.gift_id;
                // Both statistics are recorded only when a callback exists, so without one a click
                // only updates giftId.
                if (adapter.callback != null) {
                    adapter.callback.onSuccess(0, giftBean);
                    AccountManager.getInstance().getStatistics().addAct("freshman_gift_collect", "act_id", 5728, "type1", reSetPage, "type2", adapter.giftId);

                    AccountManager.getInstance().getStatistics().addAct("new_gift_click", "act_id", 5850, "index", reSetPage, "type", giftBean.isFlow, "giftid", adapter.giftId);
                }

            }
        }
    }

    @Override
    public int getCount() {
        return gifts != null ? gifts.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A page is created and added even when position is out of range, but such a page gets no
        // data and no listener.
        NewbieGiftItem newbieGiftItem = new NewbieGiftItem(this.context);
        if (gifts != null && position < gifts.size()) {
            CommonDialogEntity.GiftListBean giftBean = gifts.get(position);
            newbieGiftItem.setGiftData(giftBean, position);
            newbieGiftItem.setItemListener(itemListener);
            // This runs on every instantiateItem, so a page that the pager destroys and recreates
            // logs its show event again.
            giftShowStatistics(giftBean.isFlow, giftBean.gift_id);
        }
        container.addView(newbieGiftItem);
        return newbieGiftItem;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Clearing the listener stops a removed page from calling back into this adapter.
        if (object instanceof NewbieGiftItem) {
            ((NewbieGiftItem) object).setItemListener(null);
        }
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Pages tagged 1 keep their position; all others are recreated.
        if (object instanceof NewbieGiftItem && (int) ((NewbieGiftItem) object).getTag() == 1) {
            return POSITION_UNCHANGED;
        }
        return POSITION_NONE;
    }

    private void giftShowStatistics(int type, String giftId) {
        // type is the gift's isFlow value: 1 and 2 each have their own show event, and any other
        // value falls to the operation event. For example, isFlow 2 logs user_pic_gift_show with
        // act_id 5842.
        if (type == 1) {
            AccountManager.getInstance().getStatistics().addAct("drooping_gift_show", "act_id", 5841, "giftid", giftId);
        } else if (type == 2) {
            AccountManager.getInstance().getStatistics().addAct("user_pic_gift_show", "act_id", 5842, "giftid", giftId);
        } else {
            AccountManager.getInstance().getStatistics().addAct("operation_gift_show", "act_id", 5843, "giftid", giftId);
        }
    }
}
