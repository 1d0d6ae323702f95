/*
 * Stores and reads per-document feedback records through DbManager, keyed by docId. A single
 * repository lives in the nested holder class, whose static initializer builds it the first time
 * getInstance reaches the holder. insert rejects models without a docId. upsert replaces any
 * existing row for the same docId and keeps that row's showtime. getUseful reads the stored useful
 * value and returns "0" when there is none. Database exceptions are printed and turned into -1 or
 * the default instead of being thrown.
 */
package app.history.store2;

import android.text.TextUtils;

import com.baidu.chengpian.uniformcomponent.database.BookFeedbackDBModel;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import query.DbManager;

import app.database.tables.BookFeedbackTable;

public class BookFeedbackRepository {
    // Interceptor set by the Titan runtime; when present, calls may be redirected to it
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Touching BookFeedbackRepoHolder here is what first loads the holder and builds the shared
     * instance.
     */
    public static BookFeedbackRepository getInstance() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65537, null);
            if (result != null) {
                return (BookFeedbackRepository) result.objValue;
            }
        }
        return BookFeedbackRepoHolder.getInstance();
    }

    public BookFeedbackRepository(){
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    public static class BookFeedbackRepoHolder {
        public static BookFeedbackRepository instance;
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        static {
            ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
            boolean postClinit = false;
            if (interceptable != null) {
                // The class-initialisation interceptor may install an interceptor for this holder.
                // With flag bit 1 set, it runs its own post-initialisation instead of the code
                // below.
                InterceptResult result = interceptable.invokeClinit(-1317374672, "Lud/b$a;");
                if (result != null) {
                    Interceptable interceptor = result.interceptor;
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                    if ((result.flags & 1) != 0) {
                        interceptable.invokePostClinit(-1317374672, "Lud/b$a;");
                        postClinit = true;
                    }
                }
            }
            // When the interceptor handled post-initialisation, instance is not assigned here, and
            // getInstance returns whatever it holds, possibly null.
            if (!postClinit) {
                instance = new BookFeedbackRepository();
            }
        }

        public static BookFeedbackRepository getInstance() {
            return instance;
        }
    }

    public long insert(BookFeedbackDBModel docModel){
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, docModel);
            if (result != null) {
                return result.longValue;
            }
        }
        // -1 stands for both a rejected model and a thrown exception; otherwise the value from the
        // model's own insert is returned.
        long ret = -1L;
        // A null model, or a null or empty docId, is rejected before the database is touched.
        if (docModel == null || TextUtils.isEmpty(docModel.docId)) return ret;
        try {
            ret = docModel.insert();
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return ret;
    }

    /**
     * Replaces the record by deleting and re-inserting it rather than updating it. The stored
     * showtime is copied onto the incoming model first, so a stored showtime of 100 and a new one
     * of 200 give an inserted row with 100.
     */
    public long upsert(BookFeedbackDBModel docModel) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048577, this, docModel);
            if (result != null) {
                return result.longValue;
            }
        }
        long ret = -1L;
        try {
            // A null result means no row exists for this docId, and the model is inserted with its
            // own showtime.
            BookFeedbackDBModel resultModel = DbManager.select().from(BookFeedbackDBModel.class).where(BookFeedbackTable.docIdProperty.eq(docModel.docId)).querySingle();
            if (resultModel != null) {
                docModel.showtime = resultModel.showtime;
                resultModel.delete();
            }
            // The insert goes through insert, so a model with an empty docId still returns -1
            // here, after any old row has already been removed.
            ret = insert(docModel);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public String getUseful(String docId) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048578, this, docId);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        BookFeedbackDBModel resultModel = null;
        try {
            resultModel = DbManager.select().from(BookFeedbackDBModel.class).where(BookFeedbackTable.docIdProperty.eq(docId)).querySingle();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A missing row and a failed query both fall back to "0".
        return resultModel != null ? resultModel.useful : "0";

    }
}
