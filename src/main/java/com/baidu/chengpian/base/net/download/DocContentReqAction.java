/*
 * Describes one document-content download request and turns it into request strings. The
 * constructor stores the document fields, and buildRequestParams builds the query that the base
 * class's buildRequestUrl wraps with host and account parameters. getBdeFPackUrl and getDocInfoUrl
 * build complete URLs for page-range and info requests. Each request carries a sign: a HashUtils
 * digest of the formatted document id plus a fixed suffix, with page number and count mixed in for
 * page requests. Every method first offers the call to the static $ic interceptor and, except the
 * constructor, to MagiRain; the local body runs only when neither supplies the result.
 */
package com.baidu.chengpian.base.net.download;

import com.baidu.chengpian.base.net.download.model.DownloadFileType;
import com.baidu.chengpian.uniformcomponent.utils.FileNameUtils;
import com.baidu.chengpian.uniformcomponent.utils.HashUtils;
import com.baidu.chengpian.uniformcomponent.utils.NumberFormatUtils;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.HashMap;
import java.util.Map;

import account.AccountManager;
import constants.UrlConstants;

public class DocContentReqAction extends RequestActionBase {

    public static Interceptable $ic;
    /**
     * getBdeFPackUrl fills these in order: the page sign, the document id, page number pn, page
     * count rn, aimw, and then the account's common parameter string.
     */
    public static final String URL_API_DOC_VIEW_PARAM = "type=2&sign=%s&rt=Retype&doc_id=%s&pn=%d&rn=%d&aimw=%d&%s";
    /**
     * getDocInfoUrl fills these with extct 0, extsale 1, the document id, the id-only sign and the
     * common parameters.
     */
    public static final String URL_API_DOC_INFO_PARAM = "extct=%d&extsale=%d&doc_id=%s&sign=%s&%s";
    public static final long serialVersionUID = -8427157249072700112L;
    public transient FieldHolder $fh;
    public String mDocId;
    public String mDocTitle;
    public String mDocExt;
    public String mSource;
    public int mSearchIndex;
    public int mDocType;
    public int mDownloadType;
    public DownloadFileType mFileType;
    /**
     * Download index given by setDownloadIndex; it stays -1 until set, and clone does not carry it
     * over.
     */
    public long mIndex = -1;
    public int mComposingType;
    public String directUrl;
    /**
     * buildRequestParams overwrites this when bit 4 of mDownloadType is set: 2 for a pdf
     * extension, otherwise 1.
     */
    public int pdt = 1;

    public DocContentReqAction(String docId, String docTitle, String docExt,
                               String source, int searchIndex, int docType, int downloadType, DownloadFileType fileType,
                               int composingType) {
        // Tags the request with TYPE_DOC_CONTENT ("dc"), which the base class keeps in
        // mRequestType.
        super(TYPE_DOC_CONTENT);
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{docId, docTitle, docExt, source, searchIndex, docType, downloadType,
                    fileType, composingType};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When the interceptor sets bit 1 of the flag, it runs the constructor body itself and
            // the assignments below are skipped, so the fields keep their initial values.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.mDocId = docId;
        this.mDocType = docType;
        this.mDownloadType = downloadType;
        this.mDocTitle = docTitle;
        this.mDocExt = docExt;
        this.mSource = source;
        this.mSearchIndex = searchIndex;
        this.mFileType = fileType;
        this.mComposingType = composingType;
    }

    /**
     * Sign for info requests is the digest of NumberFormatUtils.format(mDocId) with the fixed
     * suffix appended; buildRequestParams computes the same value inline.
     */
    private String getSign() {
        InterceptResult invokeRet;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeRet = interceptable.invokeV(65537, this)) != null) {
            return (String) invokeRet.objValue;
        }
        return MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/base/net/download/DocContentReqAction", "getSign", "Ljava/lang/String;", "") ? (String) MagiRain.doReturnElseIfBody() : HashUtils.digest(NumberFormatUtils.format(this.mDocId) + "YOUR_SIGN_SALT");
    }

    /**
     * The page-range sign joins the formatted id, pn, rn and the suffix with underscores; for
     * example, pn 0 and rn 10 give "<id>_0_10_<suffix>" before digesting, so each page range gets
     * its own sign.
     */
    private String getSign(int pn, int rn) {
        InterceptResult invokeII;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeII = interceptable.invokeII(65538, this, pn, rn)) != null) {
            return (String) invokeII.objValue;
        }
        return MagiRain.interceptMethod(this, new Object[]{pn, rn}, "com/baidu/chengpian/base/net/download/DocContentReqAction", "getSign", "Ljava/lang/String;", "II") ? (String) MagiRain.doReturnElseIfBody() : HashUtils.digest(String.format("%s_%d_%d_%s", NumberFormatUtils.format(this.mDocId), Integer.valueOf(pn), Integer.valueOf(rn), "YOUR_SIGN_SALT"));
    }

    @Override
    public String buildRequestParams() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048576, this)) != null) {
            return (String) invokeV.objValue;
        }
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/base/net/download/DocContentReqAction", "buildRequestParams", "Ljava/lang/String;", "")) {
            return (String) MagiRain.doReturnElseIfBody();
        }
        String sign = HashUtils.digest(NumberFormatUtils.format(this.mDocId) + "YOUR_SIGN_SALT");
        // The fixed dc query has zero page fields; %1$s is the encoded id, %2$s the document type
        // and %3$s the encoded sign.
        String queryFormat = "rt=dc&pw=0&pn=0&rn=0&awk=mydown&ver=2&doc_id=%1$s&dt=%2$s&sign=%3$s";
        String format = String.format(queryFormat, FileNameUtils.encode(this.mDocId), Integer.valueOf(this.mDocType), FileNameUtils.encode(sign));
        // buildCommonParamsString joins these extra parameters; a HashMap keeps no fixed order, so
        // their order in the query can vary.
        Map<String, String> params = new HashMap<>();
        params.put("source", this.mSource);
        params.put("doc_title", this.mDocTitle);
        params.put("doc_ext", this.mDocExt);
        params.put("mtkey", "uid");
        // si is sent only for search-sourced requests and carries the result position.
        if ("search".equals(this.mSource)) {
            params.put("si", this.mSearchIndex + "");
        }
        // Bit 4 of the download type adds pdt and fr; for example, mDownloadType 5 with extension
        // "pdf" appends "&pdt=2&fr=android", while 3 adds nothing. The chosen pdt also stays in
        // the field.
        if ((this.mDownloadType & 4) == 4) {
            if ("pdf".equals(this.mDocExt)) {
                this.pdt = 2;
            } else {
                this.pdt = 1;
            }
            format = format + "&pdt=" + this.pdt + "&fr=android";
        }
        // The dc query and the map part are joined with "&"; buildRequestUrl then prepends the
        // host and QUERY_PREFIX and appends the common account parameters.
        return format + "&" + buildCommonParamsString(params);
    }

    @Override
    public DocContentReqAction clone() throws CloneNotSupportedException {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Only the constructor arguments are copied into the new instance, so mIndex, pdt,
        // directUrl and mForlderId start at their initial values in the copy.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048577, this)) == null) ? MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/base/net/download/DocContentReqAction", "clone", "Lcom/baidu/chengpian/base/net/download/DocContentReqAction;", "") ? (DocContentReqAction) MagiRain.doReturnElseIfBody() : new DocContentReqAction(this.mDocId, this.mDocTitle, this.mDocExt, this.mSource, this.mSearchIndex, this.mDocType, this.mDownloadType, this.mFileType, this.mComposingType) : (DocContentReqAction) invokeV.objValue;
    }

    /**
     * Builds the full page-range URL on SERVER_HOST plus DOC_VIEW_PATH, signing with pn and rn so
     * that the sign matches the requested range.
     */
    public String getBdeFPackUrl(int pn, int rn, int aimw) {
        InterceptResult invokeIII;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeIII = interceptable.invokeIII(1048579, this, pn, rn, aimw)) != null) {
            return (String) invokeIII.objValue;
        }
        if (MagiRain.interceptMethod(this, new Object[]{pn, rn, aimw}, "com/baidu/chengpian/base/net/download/DocContentReqAction", "getBdeFPackUrl", "Ljava/lang/String;", "III")) {
            return (String) MagiRain.doReturnElseIfBody();
        }
        String params = AccountManager.getInstance().getProvider().buildCommonParams(true);
        String f = String.format(URL_API_DOC_VIEW_PARAM, getSign(pn, rn), this.mDocId, Integer.valueOf(pn), Integer.valueOf(rn), Integer.valueOf(aimw), params);
        return UrlConstants.SERVER_HOST + UrlConstants.DOC_VIEW_PATH + f;
    }

    public String getDocId() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048580, this)) == null) ? MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/base/net/download/DocContentReqAction", "getDocId", "Ljava/lang/String;", "") ? (String) MagiRain.doReturnElseIfBody() : this.mDocId : (String) invokeV.objValue;
    }

    /**
     * Builds the info URL on DOC_INFO_URL using the id-only sign from getSign().
     */
    public String getDocInfoUrl() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048581, this)) != null) {
            return (String) invokeV.objValue;
        }
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/base/net/download/DocContentReqAction", "getDocInfoUrl", "Ljava/lang/String;", "")) {
            return (String) MagiRain.doReturnElseIfBody();
        }
        String params = AccountManager.getInstance().getProvider().buildCommonParams(true);
        String f = String.format(URL_API_DOC_INFO_PARAM, 0, 1, this.mDocId, getSign(), params);
        return UrlConstants.DOC_INFO_URL + f;
    }

    public DownloadFileType getDownloadFileType() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048582, this)) == null) ? MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/base/net/download/DocContentReqAction", "getDownloadFileType", "Lcom/baidu/chengpian/base/net/download/model/DownloadFileType;", "") ? (DownloadFileType) MagiRain.doReturnElseIfBody() : this.mFileType : (DownloadFileType) invokeV.objValue;
    }

    @Override
    public String getUrlPath() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Returns null, which buildRequestUrl turns into an empty path, so the query follows
        // SERVER_HOST directly.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048583, this)) == null) ? MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/base/net/download/DocContentReqAction", "getUrlPath", "Ljava/lang/String;", "") ? (String) MagiRain.doReturnElseIfBody() : null : (String) invokeV.objValue;
    }

    /**
     * The index is stored only when neither interceptor handles the call.
     */
    public void setDownloadIndex(long downloadIndex) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeJ(1048584, this, downloadIndex) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{downloadIndex}, "com/baidu/chengpian/base/net/download/DocContentReqAction", "setDownloadIndex", "V", "J")) {
                MagiRain.doElseIfBody();
            } else {
                this.mIndex = downloadIndex;
            }
        }
    }
}
