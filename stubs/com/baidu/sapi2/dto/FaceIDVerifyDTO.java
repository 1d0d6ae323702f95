// Stands in for a request record of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.dto;

public class FaceIDVerifyDTO {
    public String subpro;
    public String bduss;
    public String businessSence;
    public boolean isCurrentProcessShowAgreement;
}
