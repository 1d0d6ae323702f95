/*
 * Maps a fastjson configuration holding two lists of VerticalArea entries. Each entry gives an
 * intent code, an instruction, a name, ids and prompt texts for one vertical area.
 */
package com.baidu.chengpian.uniformcomponent.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class WkSulaAppVerticalAreaConfBean implements Serializable {
    
    @JSONField(name = "verticalAreaList")
    public List<VerticalArea> verticalAreaList;
    
    @JSONField(name = "8340verticalAreaList")
    public List<VerticalArea> verticalAreaList2;


    /**
     * The primitive fields read 0 or false when their keys are missing.
     */
    public static class VerticalArea implements Serializable {
        
        @JSONField(name = "intent")
        public int intent;
        
        @JSONField(name = "instruct")
        public String instruct;

        
        @JSONField(name = "isImageGeneration")
        public boolean isImageGeneration;
        
        @JSONField(name = "name")
        public String name;

        
        @JSONField(name = "verticalAreaId")
        public int verticalAreaId;
        
        @JSONField(name = "isReCreate")
        public int isReCreate;
        
        @JSONField(name = "promptText")
        public String promptText;
        
        @JSONField(name = "promptId")
        public String promptId;
        
        @JSONField(name = "endText")
        public String endText;
    }

}
