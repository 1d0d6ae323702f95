package app.database.tables;

import androidx.annotation.NonNull;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;

/**
 * The app's database: one SQLite file holding the table of every adapter added here.
 */
public final class AppDatabase extends DatabaseDefinition {

    public static final String NAME = "AppDatabase";

    public static final int VERSION = 1;

    public AppDatabase(@NonNull DatabaseHolder holder) {
        addModelAdapter(new AigcDocEditAiHistoryTable(this), holder);
        addModelAdapter(new BookComposingInfoTable(this), holder);
        addModelAdapter(new BookFeedbackTable(this), holder);
        addModelAdapter(new BookInfoAdapter(this), holder);
        addModelAdapter(new BookMarkTable(this), holder);
        addModelAdapter(new ChapterContentAdapter(this), holder);
        addModelAdapter(new DocLocalCollectionAdapter(this), holder);
        addModelAdapter(new DownloadInfoTable(this), holder);
        addModelAdapter(new FloatingDocHistoryTable(this), holder);
        addModelAdapter(new FolderInfoAdapter(this), holder);
        addModelAdapter(new NewsHistoryTable(this), holder);
        addModelAdapter(new NoteHistoryTable(this), holder);
        addModelAdapter(new NotificationTable(this), holder);
        addModelAdapter(new ProgressTable(this), holder);
        addModelAdapter(new ReaderLowViewRetentionAdapter(this), holder);
        addModelAdapter(new ReaderUserActionsAdapter(this), holder);
        addModelAdapter(new SearchDelHistoryTable(this), holder);
        addModelAdapter(new SearchHistoryTable(this), holder);
        addModelAdapter(new ViewHistoryDocTable(this), holder);
        addModelAdapter(new ViewHistoryMediaTable(this), holder);
        addModelAdapter(new ViewHistoryTable(this), holder);
    }

    @NonNull
    @Override
    public String getDatabaseName() {
        return NAME;
    }

    @Override
    public int getDatabaseVersion() {
        return VERSION;
    }
}
