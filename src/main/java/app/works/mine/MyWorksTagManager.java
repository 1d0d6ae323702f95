/*
 * Keeps the current list of works tags, detects whether a new tag list differs from it, and builds
 * one fragment per tag. The comparison runs from top to bottom: list size first, then per index
 * tabKey, tabName and subTabs, and for each sub-tab subName, tabKey and docTypes. setTags ignores
 * null or empty input, and hasTagsChanged returns false for the same input. Together these mean a
 * filled list is never emptied by an empty update. setTags must run before createTagFragments can
 * return anything but an empty list.
 */
package app.works.mine;

import androidx.annotation.NonNull;

import com.baidu.chengpian.uniformcomponent.model.NewMyWorksTagEntity;
import com.baidu.chengpian.uniformcomponent.ui.fragment.BaseFragment;
import com.baidu.cpnewworks.fragment.MyPostFragment;
import com.baidu.cpnewworks.fragment.MyRoleFragment;
import com.baidu.cpnewworks.fragment.NewMyWorksTabWorksFragment;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MyWorksTagManager {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Created empty in the constructor and refilled in place by setTags. getTags returns this same
     * object, so changes made by callers reach the manager.
     */
    public List<NewMyWorksTagEntity> tags;

    public MyWorksTagManager() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Titan hotfix hook: a patch may replace the constructor body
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
        this.tags = new ArrayList<>();
    }

    public final boolean isSubTagListChanged(List<NewMyWorksTagEntity.TagChildEntity> current, List<NewMyWorksTagEntity.TagChildEntity> incoming) {
        InterceptResult invokeLL;
        if ($ic != null && (invokeLL = $ic.invokeLL(1048576, this, current, incoming)) != null) {
            return invokeLL.booleanValue;
        }
        // Example: both null gives false, while null against an empty list gives true.
        if (current == null && incoming == null) {
            return false;
        }
        if (current == null || incoming == null) {
            return true;
        }
        if (current.size() != incoming.size()) {
            return true;
        }
        // The comparison is positional, so the same children in a different order count as a
        // change.
        for (int i = 0; i < current.size(); i++) {
            NewMyWorksTagEntity.TagChildEntity currentChild = current.get(i);
            NewMyWorksTagEntity.TagChildEntity incomingChild = incoming.get(i);
            // A null child at either index counts as a change, even when both are null; docTypes
            // are compared element by element, and two null arrays are equal.
            if (currentChild == null || incomingChild == null || isStringChanged(currentChild.subName, incomingChild.subName) || isStringChanged(currentChild.tabKey, incomingChild.tabKey) || !Arrays.equals(currentChild.docTypes, incomingChild.docTypes)) {
                return true;
            }
        }
        return false;
    }

    @NonNull
    public List<NewMyWorksTagEntity> getTags() {
        InterceptResult invokeV;
        return ($ic == null || (invokeV = $ic.invokeV(1048577, this)) == null) ? this.tags : (List) invokeV.objValue;
    }

    public boolean hasNoTags() {
        InterceptResult invokeV;
        return ($ic == null || (invokeV = $ic.invokeV(1048578, this)) == null) ? this.tags.isEmpty() : invokeV.booleanValue;
    }

    public final boolean isStringChanged(String current, String incoming) {
        InterceptResult invokeLL;
        // Null-tolerant: null against null is unchanged, while null against "" is changed.
        return ($ic == null || (invokeLL = $ic.invokeLL(1048579, this, current, incoming)) == null) ? (current == null && incoming == null) ? false : (current == null || incoming == null || !current.equals(incoming)) : invokeLL.booleanValue;
    }

    public boolean hasTagsChanged(List<NewMyWorksTagEntity> list) {
        InterceptResult invokeL;
        if ($ic == null || (invokeL = $ic.invokeL(1048580, this, list)) == null) {
            // An empty or null incoming list is never reported as a change, even when the current
            // list holds tags.
            if (list == null || list.isEmpty()) {
                return false;
            }
            // Example: with 3 current tags and 2 incoming, the result is true before any tag is
            // inspected.
            int size = this.tags.size();
            if (size != list.size()) {
                return true;
            }
            for (int i = 0; i < size; i++) {
                NewMyWorksTagEntity currentTag = this.tags.get(i);
                NewMyWorksTagEntity incomingTag = list.get(i);
                if (currentTag == null || incomingTag == null || isStringChanged(currentTag.tabKey, incomingTag.tabKey) || isStringChanged(currentTag.tabName, incomingTag.tabName) || isSubTagListChanged(currentTag.subTabs, incomingTag.subTabs)) {
                    return true;
                }
            }
            return false;
        }
        return invokeL.booleanValue;
    }

    public List<BaseFragment> createTagFragments() {
        InterceptResult invokeV;
        if ($ic == null || (invokeV = $ic.invokeV(1048581, this)) == null) {
            if (!hasNoTags()) {
                ArrayList fragments = new ArrayList();
                for (NewMyWorksTagEntity newMyWorksTagEntity : this.tags) {
                    // The key "role" gives MyRoleFragment and "post" gives MyPostFragment; any
                    // other key, including null, gives NewMyWorksTabWorksFragment. Each call
                    // builds new fragments, each receiving its tag entity.
                    fragments.add("role".equals(newMyWorksTagEntity.tabKey) ? new MyRoleFragment(newMyWorksTagEntity) : "post".equals(newMyWorksTagEntity.tabKey) ? new MyPostFragment(newMyWorksTagEntity) : new NewMyWorksTabWorksFragment(newMyWorksTagEntity));
                }
                return fragments;
            }
            // The empty list returned here is immutable, so callers must not add to it.
            return Collections.emptyList();
        }
        return (List) invokeV.objValue;
    }

    public void setTags(List<NewMyWorksTagEntity> list) {
        if (($ic == null || $ic.invokeL(1048582, this, list) == null) && list != null && !list.isEmpty()) {
            // Clearing and refilling keeps the same list object, so a list obtained earlier from
            // getTags shows the new contents.
            this.tags.clear();
            this.tags.addAll(list);
        }
    }
}
