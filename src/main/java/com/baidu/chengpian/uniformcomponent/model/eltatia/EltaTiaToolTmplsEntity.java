/*
 * Serializable type with no fields beyond its version id.
 */
package com.baidu.chengpian.uniformcomponent.model.eltatia;

import java.io.Serializable;

/**
 * easybar工具管理
 */
public class EltaTiaToolTmplsEntity implements Serializable {
    public static final long serialVersionUID = 2421438492220053490L;
}
