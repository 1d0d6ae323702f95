/*
 * Displays a vertically flipping marquee of items fetched for a document. reqMarqueeData posts a
 * MarqueeRequest, and its ResponseCallback parses the reply into marqueeList. showMarquee then
 * hides the view when the list is empty or binds a new MarqueeAdapter over the list to the
 * flipper. Animations and the flip interval are set once on inflation, and flipping is stopped by
 * hideMarquee and on detach from the window.
 */
package com.baidu.chengpian.bdreader.menu;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.AdapterViewFlipper;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.bdreader.entity.ReaderMarqueeInfo;
import com.baidu.chengpian.readermodule.R;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;

import java.util.ArrayList;
import java.util.List;

import adapter.MarqueeAdapter;
import callback.JsonCallback;
import network.NetworkClient;
import request.MarqueeRequest;

// 轮播组件
public class ReaderMarqueeView extends FrameLayout {

    /**
     * Handed to each adapter that showMarquee creates and refilled in place by the callback.
     */
    public List<ReaderMarqueeInfo> marqueeList = new ArrayList<>();
    public MarqueeAdapter adapter;
    public AdapterViewFlipper flipper;

    public ReaderMarqueeView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public ReaderMarqueeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ReaderMarqueeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.bdreader_marquee_layout, this);
        flipper = findViewById(R.id.adapter_view_flipper);
        // Entering items slide up from 30dp below while fading in over 1.5 s.
        int offset = DensityUtils2.dp2px(30.0f);
        PropertyValuesHolder valuesHolderIn = PropertyValuesHolder.ofFloat("translationY", offset, 0f);
        PropertyValuesHolder valuesHolderInAlpha = PropertyValuesHolder.ofFloat("alpha", 0f, 1f);
        ObjectAnimator enterAnim = ObjectAnimator.ofPropertyValuesHolder(flipper, valuesHolderIn, valuesHolderInAlpha).setDuration(1500);
        enterAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        flipper.setInAnimation(enterAnim);

        // offset is an int, so the exit distance is truncated: at a density giving 75px, (-75)/2
        // makes items rise 37px while fading out over 0.6 s.
        PropertyValuesHolder valuesHolderOut = PropertyValuesHolder.ofFloat("translationY", 0f, -offset / 2);
        PropertyValuesHolder valuesHolderOutAlpha = PropertyValuesHolder.ofFloat("alpha", 1f, 0f);
        ObjectAnimator exitAnim = ObjectAnimator.ofPropertyValuesHolder(flipper, valuesHolderOut, valuesHolderOutAlpha).setDuration(600);
        exitAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        flipper.setOutAnimation(exitAnim);

        // While flipping, the next item comes in every 3.5 s.
        flipper.setFlipInterval(3500);
    }

    // 更新数据
    private void showMarquee() {
        // An empty list hides the view and binds nothing.
        if (marqueeList.isEmpty()) {
            setVisibility(GONE);
        } else if (flipper != null) {
            setVisibility(VISIBLE);
            // A fresh adapter on each call, so a refreshed list replaces the previous items.
            adapter = new MarqueeAdapter(getContext(), marqueeList);
            flipper.setAdapter(adapter);
        }
    }

    // 隐藏组件，停止播放
    public void hideMarquee() {
        setVisibility(GONE);
        if (flipper != null) {
            flipper.stopFlipping();
        }
    }

    // 请求轮播数据
    public void reqMarqueeData(String wkId) {
        MarqueeRequest request = new MarqueeRequest(wkId);
        NetworkClient.getInstance().postString(request.buildRequestUrl(), request.buildRequestParams(), new ResponseCallback());
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (flipper != null) {
            flipper.stopFlipping();
        }
    }

    public class ResponseCallback extends JsonCallback {

        @Override
        public void onSuccess(int statusCode, String response) {
            // Non-200 responses and a nonzero status code leave the current list and visibility
            // unchanged.
            if (statusCode == 200) {
                try {
                    JSONObject dataJson = JSON.parseObject(response);
                    JSONObject status = dataJson.getJSONObject("status");
                    if (status != null && status.getIntValue("code") == 0) {
                        JSONObject data = dataJson.getJSONObject("data");
                        JSONArray looplampArray = data.getJSONArray("looplamp");
                        // Only the first looplamp entry's trade array is used; a missing or empty
                        // array throws and is swallowed, keeping the previous items.
                        JSONObject tradeObject = (JSONObject) looplampArray.get(0);
                        JSONArray tradeArray = tradeObject.getJSONArray("trade");
                        String tradeString = tradeArray.toJSONString();
                        List<ReaderMarqueeInfo> marqueeInfoList = JSON.parseArray(tradeString, ReaderMarqueeInfo.class);
                        // Replaces rather than appends, so each successful reply fully sets the
                        // list, and an empty trade array hides the view.
                        if (!marqueeList.isEmpty()) {
                            marqueeList.clear();
                        }
                        marqueeList.addAll(marqueeInfoList);
                        showMarquee();
                    }
                } catch (Exception e) {
                }

            }
        }
    }

}
