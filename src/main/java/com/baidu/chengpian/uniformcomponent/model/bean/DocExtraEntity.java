/*
 * Declares an empty type with no fields, no methods and no Serializable marker.
 */
package com.baidu.chengpian.uniformcomponent.model.bean;

public class DocExtraEntity {
}
