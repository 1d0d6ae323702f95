package app.share5;

import android.graphics.Bitmap;

/**
 * What one share sends to a platform: texts, link, files and images, and how the platform should
 * show it. Which fields count depends on shareType (0 web page, 1 file…) and displayMode.
 */
public class ShareContent {

    /** What is shared: 0 a web page, 1 a file, other values as the platform handler reads them. */
    public int shareType;

    /** How the share shows on the platform (1 web card, 2 image, 4 mini program…). */
    public int displayMode;

    /** The share source flags of the shared document. */
    public int styleFlags;

    /** The platform scene (for example the chat or the timeline). */
    public int shareScene;

    public int shareSource;

    public String title;

    public String summary;

    public String content;

    public String linkUrl;

    public String imageUrl;

    public String imagePath;

    public String thumbPath;

    public String iconPath;

    public Bitmap thumbnail;

    public String filePath;

    public String fileExtension;

    public String videoPath;

    public String mediaUrl;

    public String qrcodeUrl;

    /** Key and value of the extra target, such as a mini program's id and page path. */
    public String extraKey;

    public String extraValue;

    public String altUrl;

    public String altText;
}
