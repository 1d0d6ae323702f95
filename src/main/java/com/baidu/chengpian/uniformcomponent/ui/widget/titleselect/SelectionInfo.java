/*
 * Mutable serializable record; nothing here checks that mStart is at most mEnd or that the text
 * matches that range.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget.titleselect;

import java.io.Serializable;

/**
 * 记录选择信息：起始位置、结束位置及选中内容
 */
public class SelectionInfo implements Serializable {
    public int mStart;
    public int mEnd;
    public String mSelectionContent;
}
