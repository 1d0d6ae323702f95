/*
 * Describes a selection or one selected item. The TYPE_ constants 0 to 6 label item kinds, and
 * allList can nest further entries of this same type, so one object can carry a whole selection.
 */
package com.baidu.datalib.list.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 选中项实体
 */
public class SelectedItemEntity implements Serializable {

    public static final int TYPE_NONE = 0; // 未处理的条目
    public static final int TYPE_MORE = 1;
    public static final int TYPE_BROWSE_DOC = 2; // 浏览的文档
    public static final int TYPE_BROWSE_FOLDER = 3; // 浏览的文件夹
    public static final int TYPE_FOLDER = 4;
    public static final int TYPE_MEDIA = 5; // 媒体类型item
    public static final int TYPE_EDIT_DOC = 6;

    public List<SelectedItemEntity> allList;
    public String singleDocType;
    public boolean checked; //是否需要勾选
    public boolean isSelectAll;
    /**
     * size and selectedCount start at 0, and nothing here keeps selectedCount within size.
     */
    public int size;
    public int selectedCount;
    public int selectedItemType; // 选中条目的类型

    /**
     * id and title identify a single item when this entity stands for one entry.
     */
    public String id;
    public String title;
    public boolean isMindMap; // 是否属于文档链接型思维导图

    public boolean isSupportConvPpt; // 是否需要过滤不支持转换成pptx的文档
    public int srcType = 0; // 文档添加方式

    public int pageNum; // 本地数据页码
    public boolean myFolder; // 是否是我的文件夹

}
