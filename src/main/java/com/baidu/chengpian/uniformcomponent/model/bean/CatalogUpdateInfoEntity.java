/*
 * JSON-mapped result of a catalog update check. is_full is an int flag for a whole-book update,
 * and the nested object records the name, size and time of the last updated file.
 */
package com.baidu.chengpian.uniformcomponent.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class CatalogUpdateInfoEntity  {

    @JSONField(name = "is_full")
    public int isFull;//	是否全本更新
    /**
     * UpdateInfoEntity is an inner, non-static class, so each of its instances is tied to an
     * enclosing CatalogUpdateInfoEntity.
     */
    @JSONField(name = "updateInfo")
    public UpdateInfoEntity updateInfoEntity;

    //已更新的文件信息
    public class UpdateInfoEntity {
        @JSONField(name = "lastchaptername")
        public String lastchaptername;//	最后更新的文件名
        @JSONField(name = "lastchaptersize")
        public long lastchaptersize;//	最后一个文件的大小
        @JSONField(name = "lastupdatetime")
        public long lastupdatetime;//	最后一个文件的更新时间
    }
}
