/*
 * Holds three values for one upload part: form field name, media type and file path, as read by
 * MultiRequest.
 */
package component.net.request;

/**
 * 文件路径Mapper
 * 键-值
 */

public class Mapper<K, V, M> {
    public K k;
    public V v;
    public M m;

    public Mapper(K fieldName, V mediaType, M filePath) {
        this.k = fieldName;
        this.v = mediaType;
        this.m = filePath;
    }
}
