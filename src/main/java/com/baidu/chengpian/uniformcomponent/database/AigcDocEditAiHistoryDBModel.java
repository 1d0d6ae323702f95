/*
 * Stores one entry of AI writing history as a DBFlow BaseModel row, with the feature's title, icon
 * and identity, what the user typed, the prefix instruction and a time.
 */
package com.baidu.chengpian.uniformcomponent.database;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

public class AigcDocEditAiHistoryDBModel extends BaseModel implements Serializable {

    public long id;

    public String title; // AI写作功能标题

    public String iconUrl; // 图标url

    public String identity; // AI写作功能标识

    public String input; // 输入内容

    public String instructionPrefix; // 前缀指令提示

    public long time; // 时间
}
