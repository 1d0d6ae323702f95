// Stands in for a request record of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.dto;

import com.baidu.sapi2.utils.enums.SocialType;

public class WebSocialLoginDTO {
    public SocialType socialType;
}
