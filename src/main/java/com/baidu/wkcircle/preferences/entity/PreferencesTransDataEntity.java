/*
 * Carries the chosen category, grade and subject names and ids as strings, plus a basic-education
 * flag.
 */
package com.baidu.wkcircle.preferences.entity;

import java.io.Serializable;

public class PreferencesTransDataEntity implements Serializable {
    public String cName;
    public String gardeName;
    public String subjectName;
    public String cid;
    public String subjectId;
    public String gardeId;
    public boolean isBasicEdu;

}
