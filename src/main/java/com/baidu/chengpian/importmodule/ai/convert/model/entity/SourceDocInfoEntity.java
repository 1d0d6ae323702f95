/*
 * Maps a JSON response through fastjson key names: a status with a code and a message, and a data
 * block with two copy texts, a contract status, a document ticket, a download token, download and
 * dump flags, an extra-ticket flag and a tip message. Java field names differ from some keys, so
 * renaming a field is safe but changing an annotation value breaks the mapping.
 */
package com.baidu.chengpian.importmodule.ai.convert.model.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class SourceDocInfoEntity implements Serializable {

    /**
     * status : {"code":40402,"msg":"not found"}
     * data : {"ts":"","copywriter1":"开通VIP","copywriter2":"立即更新内容","contract_status":0,"docTicket":"<doc_ticket>","dump_pan":0,"needExtraUticket":1,"downloadStatus":1,"downloadToken":"<download_token>","tip_msg":"该免费下载次数为临时，非会员账户下载文档，文档将被保存在临时文件夹内。"}
     */

    @JSONField(name = "status")
    public StatusEntity status;
    @JSONField(name = "data")
    public DataEntity data;

    public static class StatusEntity implements Serializable {
        /**
         * code : 40402
         * msg : not found
         */
        @JSONField(name = "code")
        public int code;
        @JSONField(name = "msg")
        public String msg;
    }

    public static class DataEntity implements Serializable {
        /**
         * ts :
         * copywriter1 : 开通VIP
         * copywriter2 : 立即更新内容
         * contract_status : 0
         * docTicket : <doc_ticket>
         * dump_pan : 0
         * needExtraUticket : 1
         * downloadStatus : 1
         * downloadToken : <download_token>
         * tip_msg : 该免费下载次数为临时，非会员账户下载文档，文档将被保存在临时文件夹内。
         */
        @JSONField(name = "ts")
        public String ts;
        @JSONField(name = "copywriter1")
        public String copywriter1;
        @JSONField(name = "copywriter2")
        public String copywriter2;
        /**
         * Parsed as an int, so a missing key leaves 0, which is indistinguishable from an explicit
         * 0.
         */
        @JSONField(name = "contract_status")
        public int contractStatus;
        @JSONField(name = "docTicket")
        public String docTicket;
        @JSONField(name = "downloadToken")
        public String downloadToken;
        @JSONField(name = "dump_pan")
        public int dumpPan;
        /**
         * Declared as String while the sample carries the number 1, so fastjson delivers text such
         * as "1"; the key's lowercase "t" differs from the field name, and only the annotation
         * links them.
         */
        @JSONField(name = "needExtraUticket")
        public String needExtraUTicket;
        @JSONField(name = "downloadStatus")
        public int downloadStatus;
        /**
         * Filled from the tip_msg key.
         */
        @JSONField(name = "tip_msg")
        public String mTipMsg;
    }
}
