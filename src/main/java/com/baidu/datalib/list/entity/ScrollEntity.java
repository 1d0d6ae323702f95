/*
 * Pair of item-layout type codes, one for back-to-top and one to restore.
 */
package com.baidu.datalib.list.entity;

import java.io.Serializable;

/**
 * 用于记录回到顶部条目类型
 *
 */
public class ScrollEntity implements Serializable {

    public int scrollTopItemType; // 滚动到顶部后应该显示的条目布局
    public int revertScrollTopItemType; // 恢复到之前的条目类型

}
