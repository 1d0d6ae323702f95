/*
 * Fastjson shapes for the notes list API. A status carries code and message, and data's JSON key
 * list fills notes. NoteItemEntity adds client-side selection and offline flags.
 * UploadNoteItemEntity is a separate compact shape: its one-letter keys c and t hold content and
 * time, and its time is a long, whereas a listed note's time is a string.
 */
package com.baidu.datalib.list.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * 笔记列表接口的响应
 */
public class NotesResponse implements Serializable {
    @JSONField(name = "status")
    public StatusEntity status;
    @JSONField(name = "data")
    public DataEntity data;

    public static class StatusEntity implements Serializable {
        /**
         * Primitive, so a missing code reads as 0.
         */
        @JSONField(name = "code")
        public int code;
        @JSONField(name = "msg")
        public String msg;
    }

    public static class DataEntity implements Serializable {
        /**
         * JSON key list maps to the field notes.
         */
        @JSONField(name = "list")
        public List<NoteItemEntity> notes;
    }

    public static class NoteItemEntity implements Serializable {
        @JSONField(name = "noteId")
        public String noteId;
        @JSONField(name = "content")
        public String content;
        /**
         * ctime is kept as a string here; the upload shape uses a long.
         */
        @JSONField(name = "ctime")
        public String time;
        @JSONField(name = "h5_content")
        public String h5Content;
        @JSONField(name = "docId")
        public String docId;
        @JSONField(name = "docTitle")
        public String docTitle;

        // 是否处于选中状态
        public boolean isChecked = false;
        // 是否处于离线状态
        public boolean isOffline = false;
    }

    public static class UploadNoteItemEntity implements Serializable {
        @JSONField(name = "c")
        public String content;
        /**
         * A long, so a missing t reads as 0 rather than null.
         */
        @JSONField(name = "t")
        public long time;
        @JSONField(name = "docId")
        public String docId;
        @JSONField(name = "docTitle")
        public String docTitle;

    }

}
