/*
 * Top-level holder for an inspiration response that binds bannerList, count and cardList to JSON
 * keys; the banners here sit beside the cards, apart from the bannerList field each
 * InspirationCardEntity has.
 */
package com.baidu.cpinspiration.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.Serializable;
import java.util.List;

public class InspirationDataEntity implements Serializable {
    // Titan 热修复拦截入口
    public static Interceptable $ic;

    public static final long serialVersionUID = 7464597624156789820L;
    public transient FieldHolder $fh;
    @JSONField(name = "bannerList")
    public List<InspirationBannerEntity> bannerList;
    /**
     * count is kept as sent, and nothing in this class ties it to cardList.size(); a missing key
     * leaves it 0, and missing lists stay null.
     */
    @JSONField(name = "count")
    public int count;
    @JSONField(name = "cardList")
    public List<InspirationCardEntity> cardList;

    public InspirationDataEntity() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
