/*
 * Holds one entity with its name, identifier, two sets of edge positions and a centre distance,
 * and supports copying through clone.
 */
package com.baidu.chengpian.newscanmodule.bean;

public class ArEntBean implements Cloneable {

    public String uuid;
    public String name;
    public float topPos;
    public float leftPos;
    public float rightPos;
    public float bottomPos;
    public float topPicPos;
    public float leftPicPos;
    public float rightPicPos;
    public float bottomPicPos;
    public float centerDistance;
    public String entName;

    @Override
    public Object clone() {
        ArEntBean cpBean = null;
        try {
            // Copies each field; the String fields point to the same objects as the source.
            cpBean = (ArEntBean) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return cpBean;
    }
}
