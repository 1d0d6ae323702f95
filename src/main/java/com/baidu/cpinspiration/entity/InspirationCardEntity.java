/*
 * Holds one card of the inspiration feed: cardName, cardRatio, templateList and cardType are bound
 * to JSON keys through JSONField, while bannerList, cardPosition and hasExpose carry no
 * annotation. isBanner decides the card kind from bannerList alone, so a banner card needs that
 * list set and a template card needs it left null.
 */
package com.baidu.cpinspiration.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.Serializable;
import java.util.List;

public class InspirationCardEntity implements Serializable{
    // Titan 热修复拦截入口
    public static Interceptable $ic;
    public static final long serialVersionUID = -7776298851235473873L;
    public transient FieldHolder $fh;


    @JSONField(name = "cardName")
    public String cardName;
    @JSONField(name = "cardRatio")
    public String cardRatio;
    @JSONField(name = "templateList")
    public List<InspirationTemplateEntity> templateList;
    @JSONField(name = "cardType")
    public int cardType;

    public List<InspirationBannerEntity> bannerList; //广告数据
    public int cardPosition; //初始位置
    public boolean hasExpose; //是否已曝光

    public InspirationCardEntity() {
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

    /**
     * True whenever bannerList is non-null, even if the list is empty, so an empty list still
     * marks the card as a banner; cardType is not consulted. A non-null result from $ic replaces
     * this check.
     */
    public boolean isBanner(){
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return bannerList != null;
    }
}
