/*
 * A plain bean with a jump URL, a list of elements and a total count, exposed both as public
 * fields and through getters and setters. With no JSONField annotations, JSON keys match the field
 * names directly.
 */
package com.baidu.chengpian.uniformcomponent.model;

import java.io.Serializable;
import java.util.List;

public class RenriVexData implements Serializable {
    public static final long serialVersionUID = -2205375241075789101L;
    public String gujiJumpUrl;
    public List<RenriVexElement> list;
    /**
     * A long, so it defaults to 0 when unset and can hold counts beyond the int range.
     */
    public long total;


    public String getGujiJumpUrl() {
        return gujiJumpUrl;
    }

    public List<RenriVexElement> getList() {
        return list;
    }

    public long getTotal() {
        return total;
    }

    public void setGujiJumpUrl(String gujiJumpUrl) {
        this.gujiJumpUrl = gujiJumpUrl;
    }

    public void setList(List<RenriVexElement> list) {
        this.list = list;
    }

    public void setTotal(long total) {
        this.total = total;
    }


}
