package com.baidu.chengpian.debugtool.uitools.sak.config;

import com.baidu.chengpian.debugtool.uitools.sak.layer.Layer;

/**
 * One inspection layer in the config: its name, its class and whether it is switched on.
 */
public class Item {
    public String name;
    public Class<? extends Layer> layerType;
    public boolean enable;

    public Item(String name, Class<? extends Layer> layerType) {
        this.name = name;
        this.layerType = layerType;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
