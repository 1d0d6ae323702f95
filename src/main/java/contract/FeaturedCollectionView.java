package contract;

import com.baidu.wkcircle.featuredcollection.entity.CircleFeatureCollectionResponse;

import java.util.List;

/**
 * The featured collection screen of a circle: receives the pages the presenter loads.
 */
public interface FeaturedCollectionView {

    void onRefreshSuccess(List<CircleFeatureCollectionResponse.CircleFeatureCollection> courses, int count, boolean hasMore);

    void onLoadMoreSuccess(List<CircleFeatureCollectionResponse.CircleFeatureCollection> courses, int count, boolean hasMore);

    void onRefreshFail(String msg);

    void onLoadMoreFail(String msg);
}
