/*
 * Models one exposure-tracked product entry in a list: it holds the entry's position, product data
 * and an optional tag, and takes part in a chain of ActivatableItem objects. Visibility queries
 * and the activate, deactivate, pause and find-next callbacks are handled here and then passed on
 * to the item set through setNext. Without a next item, visibility reads as 0 and the callbacks
 * stop here. Every method first offers the call to the static $ic interceptor. When the
 * interceptor returns a non-null result, that result replaces the method's own body.
 */
package com.baidu.cpmilletcircle.entity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import ui.visibility.ActivatableItem;

public class ExposureSpuItem implements ActivatableItem {
    /**
     * Shared by all instances; when null, each method runs only its own body.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Set to true by active and to false by deactivate; pause and findNext leave it unchanged.
     */
    public boolean isActive;
    public boolean isLoaded;
    /**
     * Downstream item in the chain; each ActivatableItem callback is forwarded to it after the
     * local work, and null ends the chain.
     */
    public ActivatableItem next;
    public int position;
    /**
     * Nullable, as the constructor accepts a null product entity.
     */
    public MelviRelSpuListEntity.SpuEntity spu;
    public MelviRelTagEntity tag;

    @Override // ui.visibility.ActivatableItem
    public int getVisibilityPercents(View view) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // The int key selects this method inside the interceptor; a null result falls through
            // to the normal body.
            InterceptResult result = interceptable.invokeL(1048584, this, view);
            if (result != null) {
                return result.intValue;
            }
        }
        ActivatableItem activatableItem = this.next;
        if (activatableItem != null) {
            return activatableItem.getVisibilityPercents(view);
        }
        // With no next item, the entry reports 0 percent, so it counts as not visible until
        // setNext is called.
        return 0;
    }

    public ExposureSpuItem(int position, @Nullable MelviRelSpuListEntity.SpuEntity spuEntity) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] os = new Object[2];
            context.initArgs = os;
            os[0] = position;
            os[1] = spuEntity;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When bit 1 of the returned flag is set, the interceptor runs the constructor body
            // itself, and the early return leaves position and spu at their defaults.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        // Starts every entry as not loaded, whatever state a reused object had.
        this.isLoaded = false;
        this.position = position;
        this.spu = spuEntity;
    }

    @Nullable
    public MelviRelSpuListEntity.SpuEntity getSpu() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return (MelviRelSpuListEntity.SpuEntity) result.objValue;
            }
        }
        return this.spu;
    }

    public void setTag(MelviRelTagEntity melviRelTagEntity) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048582, this, melviRelTagEntity) == null) {
            this.tag = melviRelTagEntity;
        }
    }

    /**
     * Must be called before visibility can be reported as anything but 0, because the visibility
     * and lifecycle calls only delegate to this item.
     */
    public void setNext(@NonNull ActivatableItem activatableItem) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048580, this, activatableItem) == null) {
            this.next = activatableItem;
        }
    }

    public int getPosition() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048578, this);
            if (result != null) {
                return result.intValue;
            }
        }
        return this.position;
    }

    @Nullable
    public String getTag() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048579, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        // Reads the name from the entity stored by setTag, so the getter returns a String while
        // the setter takes the whole tag entity.
        MelviRelTagEntity melviRelTagEntity = this.tag;
        if (melviRelTagEntity != null) {
            return melviRelTagEntity.name;
        }
        // With no tag set, the fallback is non-null, so callers can use the result without a null
        // check.
        return "";
    }

    @Override // ui.visibility.ActivatableItem
    public void active(View view, int index) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLI(1048577, this, view, index) == null) {
            // The flag is updated before forwarding, so the next item sees this entry already
            // marked active.
            this.isActive = true;
            ActivatableItem activatableItem = this.next;
            if (activatableItem != null) {
                activatableItem.active(view, index);
            }
        }
    }

    @Override // ui.visibility.ActivatableItem
    public void deactivate(View view, int index) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLI(1048581, this, view, index) == null) {
            this.isActive = false;
            ActivatableItem activatableItem = this.next;
            if (activatableItem != null) {
                activatableItem.deactivate(view, index);
            }
        }
    }

    @Override // ui.visibility.ActivatableItem
    public void pause(View view, int index) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLI(1048585, this, view, index) == null) {
            // Pause only forwards and does not touch isActive, so a paused entry still counts as
            // active.
            ActivatableItem activatableItem = this.next;
            if (activatableItem != null) {
                activatableItem.pause(view, index);
            }
        }
    }

    @Override // ui.visibility.ActivatableItem
    public void findNext(Runnable runnable) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048583, this, runnable) == null) {
            ActivatableItem activatableItem = this.next;
            if (activatableItem != null) {
                activatableItem.findNext(runnable);
            }
        }
    }
}
