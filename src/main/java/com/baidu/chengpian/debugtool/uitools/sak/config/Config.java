package com.baidu.chengpian.debugtool.uitools.sak.config;

import com.baidu.chengpian.debugtool.uitools.sak.layer.ActivityNameLayer;
import com.baidu.chengpian.debugtool.uitools.sak.layer.BackgroundColorLayer;
import com.baidu.chengpian.debugtool.uitools.sak.layer.BitmapSizeLayer;
import com.baidu.chengpian.debugtool.uitools.sak.layer.BorderLayer;
import com.baidu.chengpian.debugtool.uitools.sak.layer.FragmentNameLayer;
import com.baidu.chengpian.debugtool.uitools.sak.layer.GridLayer;
import com.baidu.chengpian.debugtool.uitools.sak.layer.MarginLayer;
import com.baidu.chengpian.debugtool.uitools.sak.layer.PaddingLayer;
import com.baidu.chengpian.debugtool.uitools.sak.layer.TextColorLayer;
import com.baidu.chengpian.debugtool.uitools.sak.layer.TextSizeLayer;
import com.baidu.chengpian.debugtool.uitools.sak.layer.UpdateFlashLayer;
import com.baidu.chengpian.debugtool.uitools.sak.layer.ViewClassLayer;
import com.baidu.chengpian.debugtool.uitools.sak.layer.ViewIdLayer;
import com.baidu.chengpian.debugtool.uitools.sak.layer.WidthHeightLayer;

import java.util.ArrayList;
import java.util.List;

/**
 * The inspection layers, in the order of the UI tools of the debug menu.
 */
public class Config {

    public final List<Item> layerList;

    public Config(List<Item> layerList) {
        this.layerList = layerList;
    }

    public List<Item> getLayerList() {
        return layerList;
    }

    public static class Builder {
        public final List<Item> items = new ArrayList<>();

        public Builder addLayer(String name, Class<? extends com.baidu.chengpian.debugtool.uitools.sak.layer.Layer> type) {
            items.add(new Item(name, type));
            return this;
        }

        /** With no layer added, builds the default list. */
        public Config build() {
            if (items.isEmpty()) {
                addLayer("ViewId", ViewIdLayer.class);
                addLayer("Border", BorderLayer.class);
                addLayer("WidthHeight", WidthHeightLayer.class);
                addLayer("Grid", GridLayer.class);
                addLayer("Padding", PaddingLayer.class);
                addLayer("Margin", MarginLayer.class);
                addLayer("TextColor", TextColorLayer.class);
                addLayer("TextSize", TextSizeLayer.class);
                addLayer("BackgroundColor", BackgroundColorLayer.class);
                addLayer("ViewClass", ViewClassLayer.class);
                addLayer("ActivityName", ActivityNameLayer.class);
                addLayer("FragmentName", FragmentNameLayer.class);
                addLayer("BitmapSize", BitmapSizeLayer.class);
                addLayer("UpdateFlash", UpdateFlashLayer.class);
            }
            return new Config(new ArrayList<>(items));
        }
    }
}
