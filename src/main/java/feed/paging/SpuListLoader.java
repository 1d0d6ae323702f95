/*
 * Pages through the item list of one tag. createRequestParams builds a TagSpuListRequest for the
 * tag. parseResponse reads the JSON answer and updates the paging state, and toItems turns the
 * parsed data into ExposureSpuItem entries that carry the tag. parseResponse depends on
 * currentPage already holding the page of the answer, which PageFetchCallback sets before calling
 * it.
 */
package feed.paging;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.baidu.cpmilletcircle.entity.ExposureSpuItem;
import com.baidu.cpmilletcircle.entity.MelviRelSpuListEntity;
import com.baidu.cpmilletcircle.entity.MelviRelTagEntity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import obritec.BaseRequest;
import obritec.TagSpuListRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SpuListLoader extends PagedLoader {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public MelviRelTagEntity tag;
    /**
     * Total item count from the last data passed to toItems.
     */
    public int totalNum;

    public SpuListLoader(MelviRelTagEntity tag) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[1];
            context.initArgs = args;
            args[0] = tag;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.tag = tag;
    }

    @Override
    @NonNull
    public BaseRequest createRequestParams() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return (BaseRequest) result.objValue;
            }
        }
        return new TagSpuListRequest(tag);
    }

    @Override
    @Nullable
    public Object parseResponse(String responseText) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, responseText);
            if (result != null) {
                return result.objValue;
            }
        }
        // Any exception inside, such as malformed JSON or a missing status block, is caught and
        // ends in the null return below.
        try {
            MelviRelSpuListEntity response = JSON.parseObject(responseText, MelviRelSpuListEntity.class);
            // Only status code 0 with a data block counts as success; anything else gives null.
            if (response.status.code == 0 && response.data != null) {
                // Example: with totalNum 45 and pageSize 20, page 2 gives 45 > 40, so there are
                // more pages; page 3 gives 45 > 60, so there are none.
                this.hasMore = response.data.totalNum > this.currentPage * this.pageSize;
                // A missing offsetFlag becomes 0, the same value the first page sends.
                this.offset = response.data.offsetFlag != null ? response.data.offsetFlag : 0;
                return response.data;
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * 将解析（后）的数据，转换为ExposureSpuItem列表
     */
    public List<ExposureSpuItem> toItems(Object data) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048578, this, data);
            if (result != null) {
                return (List) result.objValue;
            }
        }
        // Any other input, including null, gives an empty list and leaves totalNum as it was.
        if (data instanceof MelviRelSpuListEntity.DataBean) {
            MelviRelSpuListEntity.DataBean value = (MelviRelSpuListEntity.DataBean) data;
            this.totalNum = value.totalNum;
            // A null or empty list also gives the shared empty list, which cannot be modified.
            if (value.list != null && !value.list.isEmpty()) {
                List<ExposureSpuItem> list = new ArrayList<>();
                for (MelviRelSpuListEntity.SpuEntity e : value.list) {
                    // Null entries are skipped, so the result can be shorter than the source list.
                    if (e == null) continue;

                    // Type 2 for entries with a non-empty video URL, 1 otherwise.
                    final int type = !TextUtils.isEmpty(e.getVideoUrl()) ?
                            2 :
                            1;

                    // 拓展保存成标准实体
                    ExposureSpuItem spu = new ExposureSpuItem(type, e);
                    spu.setTag(this.tag);
                    list.add(spu);
                }
                return list;
            }
        }

        return Collections.emptyList();
    }
}
