/*
 * Plain holder pairing a folder and a doc card data bean with a count for one list row.
 */
package com.baidu.datalib.list.entity;

import com.baidu.chengpian.h5module.model.bean.SearchVipDocCardBean;
import com.baidu.chengpian.uniformcomponent.model.bean.FolderEntity;

/**
 * 文档卡包文档列表条目数据
 */
public class DocCardItemEntity {
    public FolderEntity folder;
    public SearchVipDocCardBean.DataBean docCard;
    public int count;

}
