/*
 * Declares no fields, so a delete-role response body maps to an empty object.
 */
package com.baidu.cp.user.entity;

import java.io.Serializable;

/**
 * 删除角色返回实体
 */
public class RoleDeleteEntity implements Serializable {
    public static final long serialVersionUID = -8843300593682576016L;
}
