/*
 * Wraps one book as a list item and answers the shared item checks (state, folder match, owner
 * mismatch) from that book's fields. Equality and hashing both defer to the book, so lists find or
 * drop items by book.
 */
package com.baidu.chengpian.uniformcomponent.model;

import android.text.TextUtils;

public class WenkuBookItem extends WenkuItem {
    public static final long serialVersionUID = -300376671442550266L;

    public WenkuBook mBook;
    
    public boolean extendShowRightBtn;
    
    public WenkuBookItem() {
        super();
        this.mBook = null;
        this.extendShowRightBtn = true;
    }
    
    public WenkuBookItem(WenkuBook book) {
        super();
        this.extendShowRightBtn = true;
        this.mBook = book;
    }
    
    public WenkuBookItem(String id) {
        super();
        this.mBook = null;
        this.extendShowRightBtn = true;
        this.mBook = new WenkuBook(id);
    }
    
    @Override
    public int getState() {
        // With no wrapped book, the state is 1.
        if (this.mBook != null) {
            return this.mBook.mType;
        }
        return 1;
    }
    
    @Override
    public boolean equals(Object obj) {
        // An item with no book equals nothing, not even itself, so removeItem never matches it.
        if (this.mBook == null || obj == null) {
            return false;
        }
        if (obj instanceof WenkuBookItem) {
            WenkuBookItem item = (WenkuBookItem) obj;
            return this.mBook.equals(item.mBook);
        }
        
        return false;
    }

    @Override
    public boolean getFolderId(String folderId) {
        boolean bDiff = false;
        
        // True only when folderId is non-null and equals the book's folder id; a missing book or
        // folder id gives false.
        if (this.mBook != null 
                && this.mBook.mFolderId != null 
                && (folderId != null && folderId.equals(this.mBook.mFolderId))) {
            bDiff = true;
        }
        return bDiff;
    }

    @Override
    public void fixFolderId(String folderId) {
        // Requires a wrapped book, and overwrites its folder id without checks.
        this.mBook.mFolderId = folderId;
    }

    @Override
    public boolean getUid(String uid) {
        boolean bDiff = false;
        // True only when both uids are present, the book's is non-empty, and they differ: book uid
        // "a" against "b" gives true, against "a" or null gives false.
        if (this.mBook != null 
                && this.mBook.mUid != null 
                && ((uid != null && !uid.equals(this.mBook.mUid))
                        && !TextUtils.isEmpty(this.mBook.mUid))) {
            bDiff = true;
        }
        return bDiff;
    }

    @Override
    public int hashCode() {
        // Follows the book's hash, so it agrees with equals.
        if (this.mBook == null) {
            return 0;
        }
        return this.mBook.hashCode();
    }
}
