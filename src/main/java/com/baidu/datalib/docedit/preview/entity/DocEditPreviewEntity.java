package com.baidu.datalib.docedit.preview.entity;

import java.io.Serializable;

/**
 * Answer of the doc-edit preview request: the previewed document's state and the action buttons
 * offered on it.
 */
public class DocEditPreviewEntity implements Serializable {

    public DataBean data;

    /**
     * The previewed document: its id in the library, whether it is private (1) and whether the
     * user has collected it.
     */
    public static class DataBean implements Serializable {
        public String realDocId;
        public int privateDoc;
        public boolean collected;
    }

    /**
     * One action button of the preview, shown with its title.
     */
    public static class BtnItem implements Serializable {
        public String title;
    }

    /**
     * One rewrite option of the preview: the label shown and the key sent for it.
     */
    public static class EditPreviewBean implements Serializable {
        public String title;
        public String type;

        public EditPreviewBean(String title, String type) {
            this.title = title;
            this.type = type;
        }
    }
}
