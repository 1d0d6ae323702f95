/*
 * Drives the upload and posting of one publish entity. run marks each item with local media as in
 * progress and starts its upload. collectImages and collectVideo return while any item is still in
 * progress; otherwise they copy the finished items' media into the entity and call submit. submit
 * posts the entity as JSON, and PublishCallback records the result. Entity and items share the
 * state codes 0 waiting, 1 in progress, 2 success and 3 failure. collect and submit act only while
 * the entity is in state 0, and submit moves it to 1, so once a post has started, later calls to
 * collect or submit do nothing.
 */
package app.cp.publish;

import android.text.TextUtils;

import com.baidu.chengpian.uniformcomponent.media.CpLocalMedia;
import com.baidu.cpcommunity.publish.entity.PublishEntity;

import java.util.ArrayList;
import java.util.List;

import app.httpclient.HttpClientManager2;
import app.media.select.MimeTypes;
import app.request.PublishAction;

/**
 * 上传任务
 */

public class PublishTask implements Runnable {
    /**
     * Read and written both by this task and by its PublishCallback.
     */
    private PublishEntity publishEntity;

    public PublishTask(PublishEntity publishEntity) {
        this.publishEntity = publishEntity;
    }

    /**
     * 上传图片完成
     */
    public void collectImages() {
        // 0: 等待提交
        if (publishEntity == null || publishEntity.state != 0) {
            return;
        }
        // With a null item list nothing happens and the entity stays in state 0.
        if (publishEntity.items != null) {
            // 1: 上传中
            for (PublishEntity.PublishItemEntity publishItemEntity : publishEntity.items) {
                // An item still in state 1 means an upload is running; a later call does the
                // collection.
                if (publishItemEntity != null && publishItemEntity.state == 1) {
                    return;
                }
            }
            // 3: 失败，任一文件失败则整体失败
            for (PublishEntity.PublishItemEntity publishItemEntity : publishEntity.items) {
                if (publishItemEntity != null && publishItemEntity.state == 3) {
                    publishEntity.state = 3;
                    // Falls back to -10 when the failed item carries code 0.
                    publishEntity.errorCode = publishItemEntity.errorCode != 0 ? publishItemEntity.errorCode : -10;
                    publishEntity.errorMsg = TextUtils.isEmpty(publishItemEntity.errorMsg) ? "图片上传失败" : publishItemEntity.errorMsg;
                    PublishTaskManager.getInstance().cleanupTask(publishEntity);
                    return;
                }
            }

            // 2: 上传成功
            ArrayList<PublishEntity.Image> images = new ArrayList<>();
            // Only items in state 2 become images; null items and any other state are left out.
            for (PublishEntity.PublishItemEntity publishItemEntity : publishEntity.items) {
                if (publishItemEntity != null && publishItemEntity.state == 2) {
                    PublishEntity.Image image = new PublishEntity.Image();
                    image.url = publishItemEntity.localMedia.getFileName();
                    image.width = publishItemEntity.localMedia.getWidth();
                    image.height = publishItemEntity.localMedia.getHeight();
                    images.add(image);
                }
            }
            // Images already on the entity are kept ahead of the newly uploaded ones.
            if (publishEntity.images != null) {
                publishEntity.images.addAll(images);
            } else {
                publishEntity.images = images;
            }

            //开始上传贴子
            submit();
        }

    }

    /**
     * 上传视频完成
     */
    public void collectVideo() {
        if (publishEntity == null || publishEntity.state != 0) {
            return;
        }

        if (publishEntity.items != null) {
            for (PublishEntity.PublishItemEntity publishItemEntity : publishEntity.items) {
                if (publishItemEntity != null && publishItemEntity.state == 1) {
                    return;
                }
            }

            // Unlike collectImages there is no failure pass: failed items are simply left out. For
            // example, items in states 2 and 3 still post with one video.
            ArrayList<PublishEntity.Video> videos = new ArrayList<>();
            for (PublishEntity.PublishItemEntity publishItemEntity : publishEntity.items) {
                if (publishItemEntity != null && publishItemEntity.state == 2) {
                    PublishEntity.Video video = new PublishEntity.Video();
                    video.videoUrl = publishItemEntity.localMedia.getFileName();
                    video.coverUrl = publishItemEntity.localMedia.getUri();
                    video.width = publishItemEntity.localMedia.getWidth();
                    video.height = publishItemEntity.localMedia.getHeight();
                    videos.add(video);
                }
            }
            // The entity fails only when no item reached state 2.
            if (!videos.isEmpty()) {
                publishEntity.video = videos;
                publishEntity.type = 8;
                //开始上传贴子
                submit();
            } else {
                publishEntity.state = 3;
                publishEntity.errorCode = -10;
                String errMsg = "视频为空";
                // The message comes from the first item, whether or not that item is the one that
                // failed.
                if (!publishEntity.items.isEmpty()) {
                    PublishEntity.PublishItemEntity publishItemEntity = publishEntity.items.get(0);
                    if (publishItemEntity != null && !TextUtils.isEmpty(publishItemEntity.errorMsg)) {
                        errMsg = publishItemEntity.errorMsg;
                    }
                }
                publishEntity.errorMsg = errMsg;
                PublishTaskManager.getInstance().cleanupTask(publishEntity);
            }
        }
    }

    public PublishEntity getPublishEntity() {
        return publishEntity;
    }

    /**
     * 提交上传
     */
    public final void submit() {
        if (publishEntity == null || publishEntity.state != 0) {
            return;
        }
        // Set before posting so that a repeated submit, or a late collect call, stops at the state
        // check.
        publishEntity.state = 1;
        PublishAction action = new PublishAction(publishEntity);
        HttpClientManager2.getInstance().postJson(publishEntity.publishId, action.getUrl(), action.toJson(), new PublishCallback(this), true);
    }

    @Override
    public void run() {
        if (publishEntity == null) {
            return;
        }

        // With no media to upload, the entity is posted at once.
        if (publishEntity.items == null || publishEntity.items.isEmpty()) {
            submit();
            return;
        }

        for (PublishEntity.PublishItemEntity image : publishEntity.items) {
            if (image == null) {
                continue;
            }
            CpLocalMedia cpLocalMedia = image.localMedia;
            if (cpLocalMedia == null) {
                continue;
            }
            // Marked before the upload starts so that collect calls treat this item as pending.
            image.state = 1;
            // The video uploader is used only when type is 0 and the compressed path's MIME type
            // is video; every other item goes through the image helper.
            if (publishEntity.type == 0 && MimeTypes.isVideo(cpLocalMedia.getCompressPath())) {
                new PublishUploadTask(this, image).start();
            } else {
                PublishImageHelper.uploadImage(this, image);
            }
        }

    }
}
