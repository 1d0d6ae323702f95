package com.baidu.datalib.syvirio.entity;

import java.io.Serializable;

/**
 * One entry of the PPT shape panel: the action the editor runs to insert it, and whether it is a
 * line rather than a closed shape.
 */
public class PPTShapeItemEntity implements Serializable {

    public String clickAction;

    public boolean isLine;
}
