/*
 * A serializable list of example items, each pairing an image URL with an int type, exposed
 * through plain getters and setters.
 */
package com.baidu.chengpian.newscanmodule.bean;

import java.io.Serializable;
import java.util.List;

public class RenriVexExampleData implements Serializable {

    /**
     * A fixed id keeps previously serialized lists readable as long as the field layout stays
     * compatible.
     */
    public static final long serialVersionUID = -2084094610908204133L;

    public List<ExampleBean> list;

    public List<ExampleBean> getList() {
        return list;
    }

    public void setList(List<ExampleBean> list) {
        this.list = list;
    }

    public static class ExampleBean implements Serializable {

        public static final long serialVersionUID = -407556609999429262L;

        public String imageUrl;

        /**
         * No range is enforced here; the value is 0 unless set.
         */
        public int type;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
