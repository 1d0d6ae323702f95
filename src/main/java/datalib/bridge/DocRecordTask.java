package datalib.bridge;

/**
 * Writes one document view record through DataLibBridge.addDocHistory, off the calling thread.
 */
public class DocRecordTask implements Runnable {
    public final String docId;
    public final String title;
    public final String thumbImg;
    public final String type;
    public final String myDoc;
    public final String sourceStr;
    public final String pptImgOne;
    public final String pptImgTwo;

    public DocRecordTask(String docId, String title, String thumbImg, String type, String myDoc,
                         String sourceStr, String pptImgOne, String pptImgTwo) {
        this.docId = docId;
        this.title = title;
        this.thumbImg = thumbImg;
        this.type = type;
        this.myDoc = myDoc;
        this.sourceStr = sourceStr;
        this.pptImgOne = pptImgOne;
        this.pptImgTwo = pptImgTwo;
    }

    @Override
    public void run() {
        DataLibBridge.addDocHistory(docId, title, thumbImg, type, myDoc, sourceStr, pptImgOne, pptImgTwo);
    }
}
