package com.baidu.chengpian.newscanmodule.gallery.entity;

import java.io.Serializable;

/**
 * Tab 项实体类
 * 用于表示相册中的 Tab 项数据
 */
public class TabItemEntity implements Serializable {
}
