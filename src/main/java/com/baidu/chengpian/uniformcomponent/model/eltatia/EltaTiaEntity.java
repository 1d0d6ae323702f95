/*
 * Top-level bar setup: integer show flags for the top and bottom bars, each paired with its own
 * bar config.
 */
package com.baidu.chengpian.uniformcomponent.model.eltatia;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class EltaTiaEntity implements Serializable {

    public static final long serialVersionUID = -4951583925248098243L;

    /**
     * An int rather than a boolean, so an absent key reads as 0.
     */
    @JSONField(name = "showTopBar")
    public int showTopBar;

    @JSONField(name = "showBottomBar")
    public int showBottomBar;

    /**
     * Stays null when absent, whatever showTopBar holds.
     */
    @JSONField(name = "topBarConfig")
    public EltaTiaConfigEntity topBarConfig;

    @JSONField(name = "bottomBarConfig")
    public EltaTiaConfigEntity bottomBarConfig;
}
