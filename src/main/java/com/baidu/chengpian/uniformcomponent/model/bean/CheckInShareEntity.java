/*
 * A serializable holder of public string fields and one boolean, with no JSON annotations and no
 * logic; the date is kept as separate week, day and years strings.
 */
package com.baidu.chengpian.uniformcomponent.model.bean;

import java.io.Serializable;

public class CheckInShareEntity implements Serializable {
    public boolean isSuitable;
    public String dialogBg;
    public String title;
    public String bookmarkSource;
    public String bookmarkText;
    public String qrcode;
    public String week;
    public String day;
    public String years;
    public String num;
    public String suitableText;

}
