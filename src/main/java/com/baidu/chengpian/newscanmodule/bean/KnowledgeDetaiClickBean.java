/*
 * A KnowledgeBaseBean item carrying only an isShowTips flag, false by default.
 */
package com.baidu.chengpian.newscanmodule.bean;

public class KnowledgeDetaiClickBean extends KnowledgeBaseBean {

    public  boolean isShowTips = false;
}
