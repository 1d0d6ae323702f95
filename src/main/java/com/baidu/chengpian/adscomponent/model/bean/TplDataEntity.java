/*
 * Wraps an ad template's Android payload, found under the android key.
 */
package com.baidu.chengpian.adscomponent.model.bean;

import java.io.Serializable;

/**
 * @filename TplDataEntity
 */
public class TplDataEntity implements Serializable {

    public AndroidEntity android;
}
