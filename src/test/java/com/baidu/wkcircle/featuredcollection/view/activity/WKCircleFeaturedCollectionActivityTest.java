package com.baidu.wkcircle.featuredcollection.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import com.baidu.chengpian.R;
import com.baidu.wkcircle.featuredcollection.entity.CircleFeatureCollectionResponse;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A circle's featured collections, opened with the circle's id in the circle_id extra. */
@RunWith(RobolectricTestRunner.class)
public class WKCircleFeaturedCollectionActivityTest {
    private static WKCircleFeaturedCollectionActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WKCircleFeaturedCollectionActivity.class);
        intent.putExtra("circle_id", "circle-9");
        return Robolectric.buildActivity(WKCircleFeaturedCollectionActivity.class, intent).setup().get();
    }

    private static List<CircleFeatureCollectionResponse.CircleFeatureCollection> two() {
        List<CircleFeatureCollectionResponse.CircleFeatureCollection> list = new ArrayList<>();
        list.add(new CircleFeatureCollectionResponse.CircleFeatureCollection());
        list.add(new CircleFeatureCollectionResponse.CircleFeatureCollection());
        return list;
    }

    @Test
    public void showsTheCirclesCollectionsAndBackCloses() {
        WKCircleFeaturedCollectionActivity page = open();
        assertEquals("circle-9", page.mCircleId);
        assertEquals(page.getString(R.string.circle_feature_collection), page.mTitleView.getText().toString());

        page.onRefreshSuccess(two(), 2, false);
        assertEquals(2, page.mAdapter.getItemCount());
        assertEquals(View.GONE, page.mEmptyOrFailView.getVisibility());

        page.findViewById(R.id.backbutton).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void anEmptyRefreshShowsTheEmptyState() {
        WKCircleFeaturedCollectionActivity page = open();
        page.onRefreshSuccess(Collections.emptyList(), 0, false);
        assertEquals(0, page.mAdapter.getItemCount());
        assertEquals(View.VISIBLE, page.mEmptyOrFailView.getVisibility());
    }

    @Test
    public void aFailedRefreshKeepsTheItemsAlreadyShown() {
        WKCircleFeaturedCollectionActivity page = open();
        page.onRefreshSuccess(two(), 2, true);
        page.onRefreshFail("offline");
        assertEquals(2, page.mAdapter.getItemCount());
        assertEquals(View.GONE, page.mEmptyOrFailView.getVisibility());
    }
}
