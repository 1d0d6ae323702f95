/*
 * Callback contract that receives the x and y coordinates of a tap on a knowledge picture preview.
 */
package com.baidu.chengpian.newscanmodule.knowledgepic.listener;

/**
 * 知识图谱选中项监听
 */
public interface ArKnowledgeItemClickListener {

    void onItemClick(float x, float y);

}
