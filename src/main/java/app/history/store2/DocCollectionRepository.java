/*
 * Manages the local collection table through DbManager. It can delete many entries at once by
 * docId and read back up to 50 entries sorted on their time column. The repository is shared
 * through a nested holder class whose static initializer builds it on first access from
 * getInstance. Exceptions are printed rather than thrown: the delete then returns -1, and the read
 * returns null.
 */
package app.history.store2;

import com.baidu.chengpian.uniformcomponent.database.DocLocalCollectionDBModel;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.List;

import app.database.tables.DocLocalCollectionAdapter;

import query.DbManager;

public class DocCollectionRepository {
    // Interceptor set by the Titan runtime; when present, calls may be redirected to it
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public DocCollectionRepository() {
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

    public static DocCollectionRepository getInstance() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65537, null);
            if (result != null) {
                return (DocCollectionRepository) result.objValue;
            }
        }
        // The first call here loads DocCollectionRepoHolder, and its static block creates the
        // shared repository.
        return DocCollectionRepoHolder.getInstance();

    }

    public static class DocCollectionRepoHolder {
        public static DocCollectionRepository instance;
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        static {
            ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
            boolean postClinit = false;
            if (interceptable != null) {
                // The class-initialisation interceptor may supply an interceptor for the holder.
                // With flag bit 1 set, it performs post-initialisation itself.
                InterceptResult result = interceptable.invokeClinit(-1317344881, "Lud/c$a;");
                if (result != null) {
                    Interceptable interceptor = result.interceptor;
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                    if ((result.flags & 1) != 0) {
                        interceptable.invokePostClinit(-1317344881, "Lud/c$a;");
                        postClinit = true;
                    }
                }
            }
            // The instance stays unassigned here when the interceptor performed
            // post-initialisation.
            if (!postClinit) {
                instance = new DocCollectionRepository();
            }
        }

        public static DocCollectionRepository getInstance() {
            return instance;
        }
    }



    public long deleteByDocIds(List<String> docIdList) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, docIdList);
            if (result != null) {
                return result.longValue;
            }
        }
        // -1 is kept only if the delete throws; otherwise the value returned by
        // executeUpdateDelete is passed through.
        long ret = -1L;
        try {
            // Issues one delete with an IN condition over all given ids, so ids that have no row
            // simply match nothing.
            ret = DbManager.delete(DocLocalCollectionDBModel.class).where(DocLocalCollectionAdapter.docIdColumn.isIn(docIdList)).executeUpdateDelete();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;

    }

    /**
     * 查询本地收藏夹内容
     * @return 本地收藏夹列表
     */
    public List<DocLocalCollectionDBModel> getLocalCollections() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return (List<DocLocalCollectionDBModel>) result.objValue;
            }
        }
        // Stays null if the query throws, so callers must handle null as well as a list.
        List<DocLocalCollectionDBModel> docList = null;
        try {
            // Sorted on the time column with the false flag and capped by limit(50), so at most 50
            // entries come back.
            docList = DbManager.select().from(DocLocalCollectionDBModel.class).orderBy(DocLocalCollectionAdapter.timeColumn, false).limit(50).queryList();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return docList;
    }

}
