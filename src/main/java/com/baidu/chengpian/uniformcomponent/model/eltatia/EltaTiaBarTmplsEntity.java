/*
 * Serializable type with no fields beyond its version id.
 */
package com.baidu.chengpian.uniformcomponent.model.eltatia;

import java.io.Serializable;

public class EltaTiaBarTmplsEntity implements Serializable {
    public static final long serialVersionUID = -4524629757879852724L;
}
