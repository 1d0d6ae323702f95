/*
 * Sorts icons by ascending rockIndex for setIconList; for example, indexes 3 and 1 are shown as 1,
 * then 3.
 */
package com.baidu.wkcircle.widget;

import com.baidu.chengpian.uniformcomponent.model.IconList;

import java.util.Comparator;

public class RockIndexComparator implements Comparator<IconList> {
    private final FuncButtonView host;
    public RockIndexComparator(FuncButtonView host) {
        this.host = host;
    }

    @Override
    public int compare(IconList t1, IconList t2) {
        return t1.rockIndex > t2.rockIndex?1:-1;
    }
}
