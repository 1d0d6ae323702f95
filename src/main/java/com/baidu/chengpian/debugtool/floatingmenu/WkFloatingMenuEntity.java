/*
 * Plain serializable record for one floating-menu entry, holding its icon, title, type constant
 * and a selection flag that the list adapter toggles.
 */
package com.baidu.chengpian.debugtool.floatingmenu;

import com.baidu.chengpian.debugtool.uitools.sak.layer.Layer;

import java.io.Serializable;

/**
 * 说明:数据模型
 */

public class WkFloatingMenuEntity implements Serializable {
   public static final int TYPE_WK = 1;
   public static final int TYPE_QA = 2;
   public static final int TYPE_UI = 3;

   /**
    * Identifier passed back to click listeners, separate from the item's position in the list.
    */
   public int index;
   public int iconRes;
   public String title;
   public boolean isSelected;
   public Class<? extends Layer> layerType;
   public int type;


   public WkFloatingMenuEntity(int index, int iconRes, String title, int type) {
      this.index = index;
      this.iconRes = iconRes;
      this.title = title;
      this.type = type;
   }
}
