/*
 * Builds a multipart form POST that carries each parameter as a text part and each added file as a
 * file part. addFile only queues Mapper triples, and the files are read from disk when buildEvent
 * calls buildRequest.
 */
package component.net.request;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 多文件支持
 * 文件上传
 */

public class MultiRequest extends BaseRequest<MultiRequest> {

    public List<Mapper<String, String, String>> files;

    @Override
    public MultiRequest addFile(Mapper<String, String, String> mapper) {
        if (files == null) {
            files = new ArrayList<>();
        }
        files.add(mapper);
        return this;
    }

    @Override
    public void buildRequest() {
        if (null == url) {
            throw new RuntimeException("请求路径不能为空");
        }
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        if (null != params) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                builder.addFormDataPart(param.getKey(), param.getValue());
            }
        }
        // Each file is checked before its part is added, so a missing path or a directory aborts
        // the whole build with an exception and no request is produced.
        if (null != files) {
            for (Mapper<String, String, String> mapper : files) {
                // k becomes the form field name of the part, while the filename sent in the part
                // is f.getName().
                String fileName = mapper.k;
                String mediaType = mapper.v;
                String filePath = mapper.m;
                File f = new File(filePath);
                if (!f.exists()) {
                    throw new RuntimeException("文件路径错误");
                }
                if (!f.isFile()) {
                    throw new RuntimeException("必须为具体文件");
                }
                builder.addFormDataPart(fileName, f.getName(), RequestBody.create(MediaType.parse(mediaType), f));
            }
        }
        // Always a POST; with neither params nor files, OkHttp's MultipartBody.Builder.build()
        // throws, because a multipart body needs at least one part.
        this.builder.url(url).post(builder.build());
    }
}
