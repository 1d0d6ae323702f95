/*
 * One row model for MessageTabAdapter: the icon URL or resource, texts, badge count num, label,
 * type string, and the messages shown under recommend rows.
 */
package com.baidu.wkcircle.message.bean;

import java.io.Serializable;
import java.util.List;

public class MessageTabItemBean implements Serializable {
    public String icon;
    public int iconResId;
    public String title;
    public String content;
    public int num;
    public String label;
    public String type;
    public int likeCounts;
    public int replyCounts;
    public List<MessageListBean.DataBean.ListBean> list;
}
