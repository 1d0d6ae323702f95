/*
 * Handles the reply to a mark or unmark request for one row, with the requested state held in
 * isMarked. Only a parsed reply with code 0 writes that state to the row's entity and draws the
 * flag in it. A nonzero code, a parse error or a request failure draws the opposite state and
 * shows the message.
 */
package com.baidu.datalib.detail.holder;

import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.uniformcomponent.model.BasicErrorModel;

public class FileUploadViewHolder$MarkRequestCallback extends StatusCallback {

        public final FileUploadViewHolder viewHolder;
        public final boolean isMarked;

        public FileUploadViewHolder$MarkRequestCallback(FileUploadViewHolder viewHolder, boolean isMarked) {
            this.viewHolder = viewHolder;
            this.isMarked = isMarked;
        }

        @Override
        public void onSuccess(int statusCode, String content) {
            try {
                BasicErrorModel model = JSON.parseObject(content, BasicErrorModel.class);
                if (model.mStatus.mCode==0){//表明标记成功
                    //更新文档标记属性
                    viewHolder.docItem.mIsMarked=isMarked;
                    FileUploadViewHolder.showMarkResultFor(viewHolder,isMarked,model.mStatus.mMsg);
                }else {//表明标记失败
                    // !isMarked is the state the flag had before the tap, so the icon reverts
                    // while the entity keeps its old value.
                    FileUploadViewHolder.showMarkResultFor(viewHolder,!isMarked,model.mStatus.mMsg);
                }
            }catch (Exception e){
                e.printStackTrace();
                FileUploadViewHolder.showMarkResultFor(viewHolder,!isMarked,"解析错误");
            }
        }

        @Override
        public void onFailure(int statusCode, String content) {
            super.onFailure(statusCode, content);
            FileUploadViewHolder.showMarkResultFor(viewHolder,!isMarked,content);
        }
}
