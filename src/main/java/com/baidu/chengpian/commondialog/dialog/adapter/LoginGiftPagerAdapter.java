/*
 * Builds the pages of a ViewPager that shows one page per day of audio gifts, plus an optional
 * final page for a finishing gift. instantiateItem inflates a fresh page for each position and
 * chooses the finish-gift or day layout from that position. It labels each day relative to
 * currentDayIndex, attaches a GiftClickListener and adds the page to the container, and
 * destroyItem removes it again. The page view itself is the key object, which is why
 * isViewFromObject compares by identity.
 */
package com.baidu.chengpian.commondialog.dialog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.baidu.chengpian.R;
import com.baidu.chengpian.uniformcomponent.model.CommonDialogEntity;

import java.util.List;

import stats2.ProtocolManager;

public class LoginGiftPagerAdapter extends PagerAdapter {
    private Context context;
    private List<CommonDialogEntity.AudioListBean> audioList;
    /**
     * Zero-based index of today among audioList; earlier days read as claimed and the next one as
     * tomorrow.
     */
    private int currentDayIndex;
    private CommonDialogEntity.FinishGiftEntity finishGift;
    /**
     * Shown only on today's page, through the login_dialog_pop_num string.
     */
    private int popNum;

    public LoginGiftPagerAdapter(Context context, List<CommonDialogEntity.AudioListBean> audioList,
                                 int currentDayIndex, int popNum, CommonDialogEntity.FinishGiftEntity finishGift) {
        this.context = context;
        this.audioList = audioList;
        this.currentDayIndex = currentDayIndex;
        this.finishGift = finishGift;
        this.popNum = popNum;
    }

    @Override
    public int getCount() {
        // Count is the audio days plus one when a finish gift exists, so a null list with a gift
        // yields one page and both null yield none.
        int backGiftSize = 0;
        if (audioList == null) {
            backGiftSize = 0;
        } else {
            backGiftSize = audioList.size();
        }
        if (finishGift != null) {
            backGiftSize++;
        }

        return backGiftSize;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        // Inflated without a parent because the page is added to the container by hand below.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_pager_item, null);

        View countLayout = view.findViewById(R.id.ll_count_layout);
        ImageView giftImage = view.findViewById(R.id.iv_gift_img);
        TextView num = view.findViewById(R.id.tv_num);
        TextView listNum = view.findViewById(R.id.tv_list_num);
        TextView title = view.findViewById(R.id.tv_title);
        TextView desc = view.findViewById(R.id.tv_desc);
        TextView mf = view.findViewById(R.id.tv_mf);
        TextView price = view.findViewById(R.id.tv_price);
        View divider = view.findViewById(R.id.v_divider);
        View bottomShape = view.findViewById(R.id.v_bottom_shap);
        View bottomView = view.findViewById(R.id.v_bottom);

        // The finish gift, when present, always takes the last position; every other position
        // indexes audioList directly.
        if (finishGift != null && position == getCount() - 1) {
            //画派礼物
            countLayout.setVisibility(View.GONE);
            title.setVisibility(View.GONE);
            desc.setVisibility(View.GONE);
            mf.setVisibility(View.GONE);
            price.setVisibility(View.GONE);
            bottomShape.setVisibility(View.GONE);
            bottomView.setVisibility(View.GONE);
            ProtocolManager.getInstance().getImageLoader().displayImage(giftImage, finishGift.bigImgUrl);
        } else {
            // Number and divider start hidden and are revealed only on today's page.
            num.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            CommonDialogEntity.AudioListBean audioListBean = audioList.get(position);
            bottomShape.setVisibility(View.VISIBLE);
            bottomView.setVisibility(View.VISIBLE);
            countLayout.setVisibility(View.VISIBLE);
            title.setVisibility(View.VISIBLE);
            desc.setVisibility(View.VISIBLE);
            mf.setVisibility(View.VISIBLE);
            price.setVisibility(View.VISIBLE);
            title.setText(audioListBean.title);
            desc.setText(audioListBean.desc);
            ProtocolManager.getInstance().getImageLoader().displayImage(giftImage, audioListBean.thumbImg);
            listNum.setText(context.getResources().getString(R.string.login_dialog_audio_count, audioListBean.audioCounts));
            // Label by distance from today: with currentDayIndex 2, position 2 is free today, 0
            // and 1 are claimed, 3 is free tomorrow, and 4 gets the day string formatted with 5.
            if (currentDayIndex == position) {
                //今天的第一节
                mf.setText("今日免费");
                divider.setVisibility(View.VISIBLE);
                num.setVisibility(View.VISIBLE);
                num.setText(context.getResources().getString(R.string.login_dialog_pop_num, popNum));
            } else if (position < currentDayIndex) {
                mf.setText("已领取");
            } else if (position == currentDayIndex + 1) {
                mf.setText("明日免费");
            } else {
                mf.setText(context.getResources().getString(R.string.login_dialog_get_day, position + 1));
            }
            // Price is divided by 100 before formatting, so a naOriPrice of 1990 shows as 原价19.9.
            price.setText(String.format("原价%s", audioListBean.naOriPrice / 100f));
        }

        view.setOnClickListener(new GiftClickListener(this, position));

        // The pager expects instantiateItem to add the page itself and return the key it later
        // passes to destroyItem.
        container.addView(view);

        return view;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the page that instantiateItem added, skipping the call when either argument is
        // null.
        if (object != null && container != null) {
            container.removeView((View) object);
        }

    }

}
