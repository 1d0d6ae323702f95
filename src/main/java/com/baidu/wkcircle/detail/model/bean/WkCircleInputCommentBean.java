/*
 * Carries the context of a comment being written: the dynamic and the first-level comment it
 * targets, whether it is a second-level comment, and, for the longer form, a name, list position
 * and untyped model object.
 */
package com.baidu.wkcircle.detail.model.bean;

import java.io.Serializable;

public class WkCircleInputCommentBean implements Serializable {
    public String dynamicId; //动态id
    public String parentReplyId; //回复的一级评论id
    public String name; //回复人的name
    public Object model;
    public int position; //位置
    public boolean secondComment; //是否是二级评论

    /**
     * The arguments come as position and then model, the reverse of the field order.
     */
    public WkCircleInputCommentBean(String dynamicId, String parentReplyId, String name, int position, Object model, boolean secondComment) {
        this.dynamicId = dynamicId;
        this.parentReplyId = parentReplyId;
        this.name = name;
        this.model = model;
        this.position = position;
        this.secondComment = secondComment;
    }

    /**
     * This shorter form leaves name and model null and position 0, so callers that read those
     * fields need the six-argument constructor.
     */
    public WkCircleInputCommentBean(String dynamicId, String parentReplyId, boolean secondComment) {
        this.dynamicId = dynamicId;
        this.parentReplyId = parentReplyId;
        this.secondComment = secondComment;
    }
}
