/*
 * Maps the token reply: BaseEntity wraps a DataEntity holding a session key, bucket name, ak and
 * sk values, an STS endpoint, system parameters and a list of per-file entries. Each file entry
 * maps scene keys to an AuthEntity with the authorized object and a presigned URL. Fields marked
 * serialize and deserialize false are in-memory links, back to the request, the request file or
 * scene, or the owning data or file entry; fastjson neither reads nor writes them, so they stay
 * null after parsing until code fills them in.
 */
package com.baidu.chengpian.sso.uam.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baidu.chengpian.netcomponent.entity.BaseEntity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * 申请token 返回参数
 */
public class UamGetTokenResponseEntity extends BaseEntity<UamGetTokenResponseEntity.DataEntity>
        implements Serializable {
    public static final long serialVersionUID = 6594160235412303351L;


    public static class DataEntity implements Serializable {

        public static final long serialVersionUID = 2620616567029442366L;
        /**
         * session_key
         */
        @JSONField(name = "session_key")
        public String sessionKey;

        /**
         * bos空间名
         */
        @JSONField(name = "bucket")
        public String bucket;

        /**
         * ak
         */
        @JSONField(name = "ak")
        public String ak;

        /**
         * sk
         */
        @JSONField(name = "sk")
        public String sk;

        /**
         * sts服务地址
         */
        @JSONField(name = "sts_end_point")
        public String stsEndPoint;

        /**
         * Memory-only link from this reply to the request that produced it.
         */
        @JSONField(serialize = false, deserialize = false)
        public UamGetTokenRequestEntity requestEntity;

        @JSONField(name = "sys_params")
        public SysParamEntity sysParam;

        @JSONField(name = "file_list")
        public List<FileEntity> fileList;
    }

    public static class SysParamEntity implements Serializable {
        public static final long serialVersionUID = 6575892335048112770L;

        @JSONField(name = "need_commit")
        public boolean needCommit;

        /**
         * fastjson builds the object with this constructor and sets only keys present, so a reply
         * whose sys_params omits need_commit keeps true; only an explicit false turns it off.
         */
        public SysParamEntity() {
            needCommit = true;
        }
    }


    /**
     * 当前文件sceneid信息
     */
    public static class FileEntity implements Serializable {
        public static final long serialVersionUID = 8096945867319235456L;
        /**
         * xid
         */
        @JSONField(name = "xid")
        public String xid;

        /**
         * Read from file_auth; its keys are the scene strings that getAuthObject and getPreSignUrl
         * look up.
         */
        @JSONField(name = "file_auth")
        public HashMap<String, AuthEntity> authMap;

        @JSONField(serialize = false, deserialize = false)
        public UamGetTokenRequestEntity.FileEntity requestFile;

        @JSONField(serialize = false, deserialize = false)
        public DataEntity data;

        /**
         * Returns null when authMap is missing, has no entry for the scene, or that entry's
         * authObject is null; callers cannot tell these cases apart.
         */
        public String getAuthObject(String scene) {
            if (authMap != null && authMap.get(scene) != null) {
                return authMap.get(scene).authObject;
            }
            return null;
        }

        /**
         * Same lookup and null results as getAuthObject, reading preSignUrl instead.
         */
        public String getPreSignUrl(String scene) {
            if (authMap != null && authMap.get(scene) != null) {
                return authMap.get(scene).preSignUrl;
            }
            return null;
        }
    }

    public static class AuthEntity implements Serializable {

        public static final long serialVersionUID = -7936441974226704719L;
        /**
         * 授权的object
         */
        @JSONField(name = "auth_object")
        public String authObject;

        /**
         * oss的预签名地址（由服务端返回）
         */
        @JSONField(name = "presign_url")
        public String preSignUrl;

        /**
         * Memory-only links from an authorization to the request scene entry and to the file entry
         * that holds it.
         */
        @JSONField(serialize = false, deserialize = false)
        public UamGetTokenRequestEntity.SceneEntity requestSceneEntity;

        @JSONField(serialize = false, deserialize = false)
        public FileEntity responseFileEntity;


    }

}
