package com.baidu.chengpian.h5module.view.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.vedio.share.ShareItemEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The doc-edit share sheet: each chosen target is shared and reported under its own name. */
@RunWith(RobolectricTestRunner.class)
public class CpDocEditShareHelperTest {
    private final BdStatisticsService saved = BdStatisticsService.sInstance;

    @After
    public void restore() {
        BdStatisticsService.sInstance = saved;
    }

    @Test
    public void qzoneShareIsReportedUnderItsName() {
        List<List<Object>> events = new ArrayList<>();
        BdStatisticsService.sInstance = new BdStatisticsService() {
            @Override
            public void sendEvent(String evtTag, Object... args) {
                if ("10108".equals(evtTag)) {
                    events.add(Arrays.asList(args));
                }
            }
        };
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CpDocEditShareHelper helper = new CpDocEditShareHelper(activity, "Notes", "https://example.com/d/1", "d1");
        ShareItemEntity qzone = new ShareItemEntity();
        qzone.id = ShareItemEntity.STORY_MEDIA_SHARE_QZONE;
        helper.shareTo(qzone);
        assertEquals(1, events.size());
        assertEquals(Arrays.asList("act_id", "10108", "title", "QQ空间"), events.get(0));
    }
}
