package com.baidu.chengpian.newscanmodule.bean;

/**
 * @Description: 知识搜索填充
 */
public abstract class KnowledgeBaseBean {

}
