/*
 * Maps the submit reply through BaseEntity; its DataEntity declares no fields, so nothing inside
 * the reply's data object is kept after parsing.
 */
package com.baidu.chengpian.sso.uam.entity;

import com.baidu.chengpian.netcomponent.entity.BaseEntity;

import java.io.Serializable;

/**
 * 提交 返回参数
 */
public class UamSubmitResponseEntity extends BaseEntity<UamSubmitResponseEntity.DataEntity> implements Serializable{

    public static final long serialVersionUID = -4249121878891328144L;

    public static class DataEntity implements Serializable {
        public static final long serialVersionUID = -6566627215203173005L;
    }
}
