/*
 * Holds a serializable set of fields about a document to pass along: source, query, action,
 * extension name, title, id, PPT and edit flags, a net-change flag and a state number. The builder
 * creates one entity and sets only from, query, action, docId and title. Every other field keeps
 * its Java default (null, false or 0) unless it is assigned directly on the public entity. build()
 * returns the same shared instance each time.
 */
package com.baidu.chengpian.uniformcomponent.model;

import java.io.Serializable;

public class BravoRioTransEntity implements Serializable {
    public String mFrom;
    public String mQuery;
    public boolean mEditDocType;
    public String mAction;
    public String mExtName;
    public String mTitle;
    public String mDocId;
    public boolean mIsPPT;
    public boolean isFromNetChange;
    public int mDocState;

    public static class BravoRioTransEntityBuilder {
        public BravoRioTransEntity entity;

        public BravoRioTransEntityBuilder() {
            entity = new BravoRioTransEntity();
        }

        public BravoRioTransEntity build() {
            return entity;
        }

        public BravoRioTransEntityBuilder setFrom(String from) {
            entity.mFrom = from;
            return this;
        }

        public BravoRioTransEntityBuilder setQuery(String query) {
            entity.mQuery = query;
            return this;
        }

        public BravoRioTransEntityBuilder setAction(String action) {
            entity.mAction = action;
            return this;
        }

        public BravoRioTransEntityBuilder setDocId(String docId) {
            entity.mDocId = docId;
            return this;
        }

        public BravoRioTransEntityBuilder setTitle(String title) {
            entity.mTitle = title;
            return this;
        }
    }
}
