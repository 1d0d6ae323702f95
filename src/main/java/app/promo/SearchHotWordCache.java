/*
 * Reads the hot recommended search words stored as a JSON string in preferences and parses them
 * back into a DataEntity.
 */
package app.promo;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.uniformcomponent.model.bean.SearchHotRecommendWordEntity;

import app.util5.PrefsStore;

public class SearchHotWordCache {

    public SearchHotRecommendWordEntity.DataEntity getCachedHotWords() {

        // Null is the default when nothing is stored under this key.
        String cached = PrefsStore.getInstance().getString(
                "key_search_hot_recommend_words",
                null
        );

        return JSON.parseObject(
                cached,
                SearchHotRecommendWordEntity.DataEntity.class
        );
    }
}
