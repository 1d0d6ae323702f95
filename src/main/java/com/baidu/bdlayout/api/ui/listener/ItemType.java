package com.baidu.bdlayout.api.ui.listener;

/**
 * The kinds of item that the reader's page list shows; the ordinal is the view type of the item.
 */
public enum ItemType {
    Reader_Core_Flow_Item,
    Reader_Core_Xreader_Item,
    Reader_Header_Item,
    Reader_Footer_Item,
    Reader_Recommend_Item,
    Reader_Water_Flow_Recommend_Item,
    Reader_Popular_Topics_Item,
    Reader_Bottom_Search_Item
}
