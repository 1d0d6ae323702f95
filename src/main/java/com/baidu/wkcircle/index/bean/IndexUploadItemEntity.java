/*
 * Stores one upload entry's show and click counts with timestamps; the show fields are set at
 * construction and clearData zeroes everything.
 */
package com.baidu.wkcircle.index.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class IndexUploadItemEntity implements Serializable {
    public String id;

    public int show;
    public int clk;
    @JSONField(name = "show_ts")
    public long showTs;
    @JSONField(name = "clk_ts")
    public long clkTs;


    /**
     * Leaves clk and clkTs at 0.
     */
    public IndexUploadItemEntity(String id, int show, long showTs) {
        this.id = id;
        this.show = show;
        this.showTs = showTs;
    }

    /**
     * Resets each field to its Java default, with id set to null.
     */
    public void clearData(){
        id = null;
        show =0;
        clk =0;
        showTs =0l;
        clkTs =0l;
    }
}
