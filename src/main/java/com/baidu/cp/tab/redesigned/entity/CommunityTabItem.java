/*
 * Represents one row of a community tab list. Each constructor stores a list position and one
 * payload (tag ranking, followed topics, recommended users, banners, hot topic or mix item), and
 * the other payload fields stay null. Visibility callbacks update the activated flag and are
 * passed on to an optional delegate attached with setDelegate. Until a delegate is set, those
 * callbacks do nothing beyond the flag and default values. Every method first consults the static
 * $ic interceptor, and when the interceptor handles the call the default body is skipped.
 */
package com.baidu.cp.tab.redesigned.entity;

import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityMixBannerEntity;
import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityMixHotTopicEntity;
import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityMixItemEntity;
import com.baidu.cpcommunity.tab.entity.CpCommunityTabEntity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.List;

import app.visibility3.VisibilityCallback;

/**
 * Implements VisibilityCallback itself so a list can drive visibility on the row, which relays the
 * events to whatever view logic is plugged in as delegate.
 */
public class CommunityTabItem implements VisibilityCallback {
    // Hotfix interceptor installed by the Titan runtime; when set it may replace method bodies.
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public List<CommunityMixBannerEntity> banners;
    /**
     * Set to true by active and to false by deactivate; pause and findNext leave it unchanged.
     */
    public boolean activated;
    /**
     * Source for getTabName; stays null until setTab is called.
     */
    public CpCommunityTabEntity.TabBean tab;
    /**
     * Target for relayed visibility calls. While it is null, active and deactivate only flip
     * activated, findNext and pause do nothing, and getVisibilityPercents reports 0.
     */
    public VisibilityCallback delegate;
    public Parcelable parcelable;
    /**
     * Set to a freshly allocated empty entity by the five non-item constructors. The mix-item
     * constructor stores its argument as given, so this field can be null only for rows built that
     * way.
     */
    public CommunityMixItemEntity item;
    public CpTagRankEntity.DataBean tagRank;
    public CommunityMixHotTopicEntity hotTopic;
    public FollowTopicsEntity.DataBean followTopics;
    public RecommendUsersInfoEntity.DataBean recommendUsers;
    /**
     * Returned by getPosition; assigned only in the constructors.
     */
    public int position;
    /**
     * Cleared by each constructor body and not otherwise read or written in this class.
     */
    public boolean pending;

    public CommunityTabItem(int position, @Nullable CpTagRankEntity.DataBean data) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[2];
            context.initArgs = args;
            args[0] = position;
            args[1] = data;
            // invokeUnInit runs before any field is assigned, and the runtime reports back through
            // context.flag whether it takes over construction.
            interceptable.invokeUnInit(65538, context);
            int flag = context.flag;
            // When bit 1 of the flag is set, invokeInitBody supplies the whole constructor body
            // for this instance. None of the default assignments below run in that case, so
            // pending, position and item keep whatever the patch sets.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65538, context);
                return;
            }
        }
        this.pending = false;
        this.position = position;
        this.tagRank = data;
        // Creating an empty mix item here means getItem returns a non-null value for tag-rank rows
        // built by the default body.
        item = new CommunityMixItemEntity();
    }

    public CommunityTabItem(int position, @Nullable FollowTopicsEntity.DataBean data) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[2];
            context.initArgs = args;
            args[0] = position;
            args[1] = data;
            // Same interception handshake as the tag-rank constructor, but under this
            // constructor's own identifier.
            interceptable.invokeUnInit(65539, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65539, context);
                return;
            }
        }
        this.pending = false;
        this.position = position;
        followTopics = data;
        item = new CommunityMixItemEntity();
    }

    public CommunityTabItem(int position, @Nullable RecommendUsersInfoEntity.DataBean data) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[2];
            context.initArgs = args;
            args[0] = position;
            args[1] = data;
            interceptable.invokeUnInit(65540, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65540, context);
                return;
            }
        }
        this.pending = false;
        this.position = position;
        recommendUsers = data;
        item = new CommunityMixItemEntity();
    }

    public CommunityTabItem(int position, @Nullable List<CommunityMixBannerEntity> list) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[2];
            context.initArgs = args;
            args[0] = position;
            args[1] = list;
            interceptable.invokeUnInit(65541, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65541, context);
                return;
            }
        }
        this.pending = false;
        this.position = position;
        // The list reference is stored as passed; a null list is accepted because of the @Nullable
        // parameter.
        banners = list;
        item = new CommunityMixItemEntity();
    }

    public CommunityTabItem(int position, @Nullable CommunityMixHotTopicEntity entity) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[2];
            context.initArgs = args;
            args[0] = position;
            args[1] = entity;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.pending = false;
        this.position = position;
        hotTopic = entity;
        item = new CommunityMixItemEntity();
    }

    public CommunityTabItem(int position, @Nullable CommunityMixItemEntity entity) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[2];
            context.initArgs = args;
            args[0] = position;
            args[1] = entity;
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
                return;
            }
        }
        this.pending = false;
        this.position = position;
        // No placeholder is created in this constructor, so passing null here is the only default
        // path that makes getItem return null.
        item = entity;
    }

    @Nullable
    public CommunityMixItemEntity getItem() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A non-null InterceptResult means a patched body has already produced the value,
            // which is carried in objValue.
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return (CommunityMixItemEntity) result.objValue;
            }
        }
        return this.item;
    }

    @Override
    public void active(View view, int index) {
        Interceptable interceptable = $ic;
        // A null from invokeLI means no patch handled the call, so the default body runs. The flag
        // is set before forwarding, so the delegate already sees this row as active.
        if (interceptable == null || interceptable.invokeLI(1048577, this, view, index) == null) {
            this.activated = true;
            if (this.delegate != null) {
                this.delegate.active(view, index);
            }
        }
    }

    public int getPosition() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048578, this);
            if (result != null) {
                // Patched results for int-returning methods arrive in intValue rather than
                // objValue.
                return result.intValue;
            }
        }
        return this.position;
    }

    @Nullable
    public String getTabName() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048579, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        // With no tab set, an empty string is returned. The default path therefore yields null
        // only if tab.tabName itself is null.
        if (this.tab != null) {
            return this.tab.tabName;
        }
        return "";
    }

    public void setDelegate(@NonNull VisibilityCallback visibilityCallback) {
        Interceptable interceptable = $ic;
        // Replaces any earlier delegate. The default body has no other path that clears it, so
        // once it is set, later callbacks always reach a delegate.
        if (interceptable == null || interceptable.invokeL(1048580, this, visibilityCallback) == null) {
            this.delegate = visibilityCallback;
        }
    }

    @Override
    public void deactivate(View view, int index) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLI(1048581, this, view, index) == null) {
            // Mirrors active: the flag is cleared first, then the call is forwarded with the same
            // view and index.
            this.activated = false;
            if (this.delegate != null) {
                this.delegate.deactivate(view, index);
            }
        }
    }

    public void setTab(CpCommunityTabEntity.TabBean entity) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048582, this, entity) == null) {
            // Overwrites the tab reference; passing null makes getTabName fall back to the empty
            // string.
            this.tab = entity;
        }
    }

    @Override
    public void findNext(Runnable runnable) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048583, this, runnable) == null) {
            // Without a delegate the runnable is dropped and never run, so callers cannot rely on
            // it to continue a search.
            if (this.delegate != null) {
                this.delegate.findNext(runnable);
            }
        }
    }

    @Override
    public int getVisibilityPercents(View view) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // invokeL is used because the only argument is the view, and a patched percentage
            // comes back in intValue.
            InterceptResult result = interceptable.invokeL(1048584, this, view);
            if (result != null) {
                return result.intValue;
            }
        }
        if (this.delegate != null) {
            return this.delegate.getVisibilityPercents(view);
        }
        // A row with no delegate reports 0, whatever the state of its view.
        return 0;
    }

    @Override
    public void pause(View view, int index) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLI(1048585, this, view, index) == null) {
            // Only forwards to the delegate; unlike deactivate, it leaves activated as it was.
            if (this.delegate != null) {
                this.delegate.pause(view, index);
            }
        }
    }
}
