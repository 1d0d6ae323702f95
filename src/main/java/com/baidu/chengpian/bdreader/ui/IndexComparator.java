package com.baidu.chengpian.bdreader.ui;

import com.baidu.chengpian.bdreader.base.entity.XReaderImageModel;

import java.util.Comparator;

/**
 * Helper implementation of the {@link Comparator} interface.
 */
public class IndexComparator implements Comparator<XReaderImageModel> {
    private final DecodeTask decodeTask;
    public IndexComparator(DecodeTask decodeTask) {
        this.decodeTask = decodeTask;
    }
    /**
     * 按 layoutZ 升序排列
     *
     * @param lhs First object to be compared.
     * @param rhs Second object to be compared.
     */
    @Override
    public int compare(XReaderImageModel lhs, XReaderImageModel rhs) {
        // Ascending layoutZ, so images with a higher layoutZ are added later. Subtraction assumes
        // the difference fits in an int.
        return lhs.layoutZ - rhs.layoutZ;
    }
}
