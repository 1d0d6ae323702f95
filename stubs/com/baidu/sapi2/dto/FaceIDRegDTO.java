// Stands in for a request record of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.dto;

public class FaceIDRegDTO {
    public String livingUname;
    public boolean showGuidePage;
    public String subpro;
    public String businessSence;
    public boolean isCurrentProcessShowAgreement;
}
