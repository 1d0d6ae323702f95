/*
 * Defines a message with ten scalar fields and a string-to-string map. It can report its own
 * encoded size, write itself, and merge, parse or create instances through one dispatcher keyed by
 * an enum ordinal. The writer a(g_2), the size routine b() and the parser in case 2 must agree on
 * field numbers 1 to 11 and their wire types. A field holding 0 or an empty string is skipped on
 * write and counts as unset on merge, so it cannot be told apart from an absent field.
 */
package com.lorvodex.xhssharesdk.proto;

import com.lorvodex.xhssharesdk.a.c0_2;
import com.lorvodex.xhssharesdk.a.j_2;
import com.lorvodex.xhssharesdk.a.k_2;
import com.lorvodex.xhssharesdk.a.m_2;
import com.lorvodex.xhssharesdk.a.p_2;
import com.lorvodex.xhssharesdk.a.q_2;
import com.lorvodex.xhssharesdk.a.s_2;

import java.io.IOException;
import java.util.Map;

public final class ShareInfo extends k_2<ShareInfo, ShareInfo.Builder> implements s_2 {
    /**
     * Created lazily by case 7 of the dispatcher; volatile so the double-checked locking there
     * publishes a fully built parser.
     */
    public static volatile k_2.b_2 PARSER;
    public static final ShareInfo DEFAULT_INSTANCE;
    public int code;
    public String title = "";
    public String content = "";
    public String link = "";
    public int imageType;
    public String imageUrl = "";
    public int category;
    public long timestamp;
    public String appId = "";
    public String channel = "";
    /**
     * Field 11; each map entry is encoded as its own nested key/value record rather than as one
     * block.
     */
    public q_2<String, String> extras = q_2.a();

    static {
        // Built once at class load; returned by getDefaultInstance and case 0, and used to seed
        // both Builder and PARSER.
        DEFAULT_INSTANCE = new ShareInfo();
        DEFAULT_INSTANCE.f();
    }

    public static ShareInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final void a(com.lorvodex.xhssharesdk.a.g_2 output) throws IOException {
        // Each scalar is written only when it differs from its default, so a message with every
        // field at its default writes nothing.
        if (this.code != 0) {
            output.a(1, this.code);
        }
        if (!this.title.isEmpty()) {
            output.b(2, this.title);
        }
        if (!this.content.isEmpty()) {
            output.b(3, this.content);
        }
        if (!this.link.isEmpty()) {
            output.b(4, this.link);
        }
        if (this.imageType != 0) {
            output.a(5, this.imageType);
        }
        if (!this.imageUrl.isEmpty()) {
            output.b(6, this.imageUrl);
        }
        if (this.category != 0) {
            output.a(7, this.category);
        }
        if (this.timestamp != 0L) {
            // Timestamp is written as a tag for field 8 with wire type 0 followed by the value
            // through c, which is why the parser reads it under tag 64 (8 × 8 + 0).
            output.b(8, 0);
            output.c(this.timestamp);
        }
        if (!this.appId.isEmpty()) {
            output.b(9, this.appId);
        }
        if (!this.channel.isEmpty()) {
            output.b(10, this.channel);
        }
        for (Map.Entry<String, String> entry : this.extras.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            // each entry is a length-delimited message with the key as field 1 and the value as field 2
            output.b(11, 2);
            // The entry length must be known before any entry bytes are written, so key and value
            // sizes are computed first and their sum is written as the prefix; it has to equal
            // entrySize in b().
            p_2.a_2 metadata = EntryDefaults.entryCodec.a;
            int keySize = j_2.a(metadata.a, 1, key);
            output.f(j_2.a(metadata.c, 2, value) + keySize);
            j_2.a(output, metadata.a, 1, key);
            j_2.a(output, metadata.c, 2, value);
        }
    }

    @Override
    public final int b() {
        // c caches the encoded size, with -1 meaning not yet computed; once computed it is stored
        // and returned without recounting.
        int size = this.c;
        if (size == -1) {
            size = 0;
            if (this.code != 0) {
                // Integer fields add the size of their tag plus the size of the value, while the
                // two-argument helper used for strings covers tag and contents together.
                size = 0 + com.lorvodex.xhssharesdk.a.g_2.b(1) + com.lorvodex.xhssharesdk.a.g_2.a(this.code);
            }
            if (!this.title.isEmpty()) {
                size += com.lorvodex.xhssharesdk.a.g_2.a(2, this.title);
            }
            if (!this.content.isEmpty()) {
                size += com.lorvodex.xhssharesdk.a.g_2.a(3, this.content);
            }
            if (!this.link.isEmpty()) {
                size += com.lorvodex.xhssharesdk.a.g_2.a(4, this.link);
            }
            if (this.imageType != 0) {
                size += com.lorvodex.xhssharesdk.a.g_2.b(5) + com.lorvodex.xhssharesdk.a.g_2.a(this.imageType);
            }
            if (!this.imageUrl.isEmpty()) {
                size += com.lorvodex.xhssharesdk.a.g_2.a(6, this.imageUrl);
            }
            if (this.category != 0) {
                size += com.lorvodex.xhssharesdk.a.g_2.b(7) + com.lorvodex.xhssharesdk.a.g_2.a(this.category);
            }
            if (this.timestamp != 0L) {
                size += com.lorvodex.xhssharesdk.a.g_2.b(8) + com.lorvodex.xhssharesdk.a.g_2.a(this.timestamp);
            }
            if (!this.appId.isEmpty()) {
                size += com.lorvodex.xhssharesdk.a.g_2.a(9, this.appId);
            }
            if (!this.channel.isEmpty()) {
                size += com.lorvodex.xhssharesdk.a.g_2.a(10, this.channel);
            }
            for (Map.Entry<String, String> entry : this.extras.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                int tagSize = com.lorvodex.xhssharesdk.a.g_2.b(11);
                p_2.a_2 metadata = EntryDefaults.entryCodec.a;
                int keySize = j_2.a(metadata.a, 1, key);
                int entrySize = j_2.a(metadata.c, 2, value) + keySize;
                // Each entry adds tag size, the size of its length prefix and the entry bytes; for
                // example an entry of 10 bytes adds the prefix size for 10, plus 10, plus the
                // field-11 tag size.
                size += com.lorvodex.xhssharesdk.a.g_2.c(entrySize) + entrySize + tagSize;
            }
            this.c = size;
        }
        return size;
    }

    @Override
    public final Object a(k_2.h_2 method, Object arg0, Object arg1) {
        // The ordinal picks the operation: 0 default instance, 1 merge, 2 parse, 3 clear the map
        // flag, 4 new instance, 5 new builder, 7 shared parser; 6 does nothing and any other value
        // throws.
        switch (method.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1: {
                // merge the set fields of another instance into this one
                k_2.i_2 visitor = (k_2.i_2) arg0;
                ShareInfo shareInfo = (ShareInfo) arg1;
                // For each field the visitor gets a set-flag and value from both sides, using the
                // same nonzero or non-empty test as the writer.
                this.code = visitor.a(this.code != 0, this.code, shareInfo.code != 0, shareInfo.code);
                this.title = visitor.a(!this.title.isEmpty(), this.title, !shareInfo.title.isEmpty(), shareInfo.title);
                this.content = visitor.a(!this.content.isEmpty(), this.content, !shareInfo.content.isEmpty(), shareInfo.content);
                this.link = visitor.a(!this.link.isEmpty(), this.link, !shareInfo.link.isEmpty(), shareInfo.link);
                this.imageType = visitor.a(this.imageType != 0, this.imageType, shareInfo.imageType != 0, shareInfo.imageType);
                this.imageUrl = visitor.a(!this.imageUrl.isEmpty(), this.imageUrl, !shareInfo.imageUrl.isEmpty(), shareInfo.imageUrl);
                this.category = visitor.a(this.category != 0, this.category, shareInfo.category != 0, shareInfo.category);
                this.timestamp = visitor.a(this.timestamp != 0, this.timestamp, shareInfo.timestamp != 0, shareInfo.timestamp);
                this.appId = visitor.a(!this.appId.isEmpty(), this.appId, !shareInfo.appId.isEmpty(), shareInfo.appId);
                this.channel = visitor.a(!this.channel.isEmpty(), this.channel, !shareInfo.channel.isEmpty(), shareInfo.channel);
                this.extras = visitor.a(this.extras, shareInfo.extras);
                return this;
            }
            case 2: {
                // read fields from the input until the end tag
                com.lorvodex.xhssharesdk.a.f_2 messageReader = (com.lorvodex.xhssharesdk.a.f_2) arg0;
                com.lorvodex.xhssharesdk.a.i_2 registry = (com.lorvodex.xhssharesdk.a.i_2) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // Tags are the field number times eight plus a wire type: 8 is field 1
                        // type 0, 18 is field 2 type 2, 90 is field 11 type 2; 0 marks the end of
                        // input.
                        int tag = messageReader.f();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8:
                                this.code = messageReader.c();
                                break;
                            case 18:
                                this.title = messageReader.e();
                                break;
                            case 26:
                                this.content = messageReader.e();
                                break;
                            case 34:
                                this.link = messageReader.e();
                                break;
                            case 40:
                                this.imageType = messageReader.c();
                                break;
                            case 50:
                                this.imageUrl = messageReader.e();
                                break;
                            case 56:
                                this.category = messageReader.c();
                                break;
                            case 64:
                                this.timestamp = messageReader.d();
                                break;
                            case 74:
                                this.appId = messageReader.e();
                                break;
                            case 82:
                                this.channel = messageReader.e();
                                break;
                            case 90:
                                // When the a flag on extras is false, extras is replaced by a new
                                // q_2, built from the current entries when there are any, before
                                // the entry codec adds to it.
                                if (!this.extras.a) {
                                    this.extras = this.extras.isEmpty() ? new q_2<>() : new q_2<>(this.extras);
                                }
                                EntryDefaults.entryCodec.a(this.extras, messageReader, registry);
                                break;
                            default:
                                // Any other tag goes to d; a false result ends the loop, while
                                // true continues reading.
                                if (!messageReader.d(tag)) {
                                    done = true;
                                    break;
                                } else {
                                    break;
                                }
                        }
                    } catch (m_2 e) {
                        // Read errors surface as unchecked exceptions, and a plain IOException is
                        // first wrapped in m_2.
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        throw new RuntimeException(new m_2(e.getMessage()));
                    }
                }
                // After the loop, parsing falls out of the switch and returns DEFAULT_INSTANCE, as
                // case 6 does; the parsed values stay in this instance.
                break;
            }
            case 3:
                // Clearing the flag makes the next field-11 read in case 2 swap in a new map
                // before adding entries.
                this.extras.a = false;
                return null;
            case 4:
                return new ShareInfo();
            case 5:
                return new Builder();
            case 6:
                break;
            case 7:
                // Double-checked locking: the unsynchronized test avoids the lock once PARSER
                // exists, and the second test stops two threads from each building one.
                if (PARSER == null) {
                    synchronized (ShareInfo.class) {
                        if (PARSER == null) {
                            PARSER = new k_2.b_2<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    public static final class EntryDefaults {
        /**
         * Key and value use the same type constant; the a and c members of its a record drive key
         * sizing and writing versus value sizing and writing.
         */
        public static final p_2<String, String> entryCodec = new p_2<>(c0_2.a_2.c, c0_2.a_2.c);
    }

    public static final class Builder extends k_2.a_2<ShareInfo, Builder>
            implements s_2 {
        public Builder() {
            // Every builder starts from the shared default instance.
            super(ShareInfo.getDefaultInstance());
        }
    }
}
