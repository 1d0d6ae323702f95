/*
 * Shows the author row of a collected post: the constructor inflates the layout and caches the
 * avatar, name and time views, and bindData fills them, turning the update timestamp into a
 * relative label through formatTime. formatTime reads the current clock on each call, so the same
 * item can show a different label when bound later.
 */
package com.baidu.wkcircle.dynamiccollect.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.base.view.widget.CircleImageView;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.wkcircle.R;
import com.baidu.wkcircle.dynamiccollect.entity.CircleDynamicCollectResponse;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import imageloader.ImageLoader;

public class CircleDynamicCollectUserInfoView extends FrameLayout {


    public CircleImageView portraitView;
    public WKTextView nameText;

    public WKTextView publishTimeText;

    public CircleDynamicCollectUserInfoView(@NonNull Context context) {
        this(context, null);
    }

    public CircleDynamicCollectUserInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.circle_dynamic_collect_user_info_view, this);
        portraitView = (CircleImageView) findViewById(R.id.user_portrait_civ);
        nameText = (WKTextView) findViewById(R.id.user_name_tv);
        publishTimeText = (WKTextView) findViewById(R.id.publish_time_tv);
        nameText.setBoldText();
    }

    public void bindData(CircleDynamicCollectResponse.CircleDynamicCollect item) {
        nameText.setText(item.mUname);
        ImageLoader.getInstance().loadImage(this.getContext(), item.mAvatar, R.mipmap.ic_default_head, portraitView);
        // mUpdateTime is a string of seconds since the epoch; a null or non-numeric value ends up
        // as an empty label.
        publishTimeText.setText(formatTime(item.mUpdateTime));
    }

    /**
     * Takes the first matching range: within 5 minutes gives just now, within an hour gives whole
     * minutes (interval 1800 gives 30), since today's midnight gives whole hours (interval 7200 at
     * 15:00 gives 2), then MM-dd, then yyyy-MM-dd. A timestamp in the future has a negative
     * interval and so reads as just now.
     */
    public String formatTime(String timeStr) {
        String resultTime = "";
        try {
            long updateTime = Long.parseLong(timeStr);
            Calendar calendar = Calendar.getInstance();
            // Seconds, to match the unit of the parsed timestamp.
            long currTime = calendar.getTimeInMillis() / 1000;
            long interval = currTime - updateTime;
            long daySecond = 0;
            // Moving the same calendar to midnight gives the start of today in seconds; currTime
            // minus it is how long today has run.
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            daySecond = calendar.getTimeInMillis() / 1000;
            // The calendar is changed further by setting day-of-year and month to 0, and that
            // result is the bound for the MM-dd branch.
            calendar.set(Calendar.DAY_OF_YEAR, 0);
            calendar.set(Calendar.MONTH, 0);
            long monthSecond = calendar.getTimeInMillis() / 1000;
            if (interval <= 5 * 60) {
                resultTime = getResources().getString(R.string.just_now);
            } else if (interval <= 60 * 60) {
                //分钟显示
                long minute = interval / 60;
                resultTime = String.format(getResources().getString(R.string.minutes_ago), minute);
            } else if (interval <= currTime - daySecond) {
                //小时显示
                long hour = interval / 60 / 60;
                resultTime = String.format(getResources().getString(R.string.hour_ago), hour);
            } else if (interval <= currTime - monthSecond) {
                //月日显示
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd");
                // Multiplied by 1000 because the formatter takes milliseconds.
                resultTime = simpleDateFormat.format(updateTime * 1000);
            } else {
                //年月日显示
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                resultTime = simpleDateFormat.format(updateTime * 1000);
            }
        } catch (Exception e) {
            resultTime = "";
        }
        return resultTime;
    }
}
