/*
 * Supplies list rows for an array of protocol platform items, one row per entry showing its
 * template name. getCount, getItem and getProtocolItem read the array directly, and getItemId
 * returns the position. getView inflates or reuses a row and binds the name plus a spoken
 * description. Each method asks the static $ic interceptor first and uses its result when it
 * returns one.
 */
package com.baidu.wallet.paysdk.ui.widget.a;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.wallet.paysdk.datamodel.GetCardInfoResponse;
import com.baidu.walletsdk.pay.R;

public class ProtocolPlatformAdapter extends BaseAdapter {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public Context context;
    /**
     * Indexed directly by position. The adapter keeps the array reference it was given rather than
     * copying it.
     */
    public GetCardInfoResponse.ProtocolPlatformItem[] items;

    /**
     * Holds the row's name TextView in the row's tag, so a reused row skips findViewById.
     */
    public static class ViewHolder {
        public static Interceptable $ic;
        public TextView protocolName;
        public transient FieldHolder $fh;

        public ViewHolder() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext initContext = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, initContext);
                if ((initContext.flag & 1) != 0) {
                    initContext.thisArg = this;
                    interceptable.invokeInitBody(65536, initContext);
                }
            }
        }
    }

    public ProtocolPlatformAdapter(Context context, GetCardInfoResponse.ProtocolPlatformItem[] protocolPlatformItems) {
        super();
        // A Titan patch may take over the constructor body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            initContext.initArgs = new Object[]{context, protocolPlatformItems};
            interceptable.invokeUnInit(65536, initContext);
            if ((initContext.flag & 1) != 0) {
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        this.items = protocolPlatformItems;
        // Only the application context is kept, so the adapter holds no reference to the caller's
        // context.
        this.context = context.getApplicationContext();
    }

    public GetCardInfoResponse.ProtocolPlatformItem getProtocolItem(int i) {
        Interceptable interceptable = $ic;
        // A non-null interceptor result replaces the array lookup. Otherwise an index outside the
        // array throws ArrayIndexOutOfBoundsException.
        InterceptResult invokeI = interceptable != null ? interceptable.invokeI(1048576, this, i) : null;
        return invokeI != null ? (GetCardInfoResponse.ProtocolPlatformItem) invokeI.objValue : this.items[i];
    }

    @Override
    public int getCount() {
        Interceptable interceptable = $ic;
        InterceptResult invokeV = interceptable != null ? interceptable.invokeV(1048577, this) : null;
        return invokeV != null ? invokeV.intValue : this.items.length;
    }

    @Override
    public Object getItem(int position) {
        return getProtocolItem(position);
    }

    @Override
    public long getItemId(int position) {
        Interceptable interceptable = $ic;
        InterceptResult invokeI = interceptable != null ? interceptable.invokeI(1048579, this, position) : null;
        return invokeI != null ? invokeI.longValue : (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Interceptable interceptable = $ic;
        InterceptResult invokeILL = interceptable != null ? interceptable.invokeILL(1048580, this, position, convertView, parent) : null;
        if (invokeILL != null) {
            return (View) invokeILL.objValue;
        }
        ViewHolder holder;
        // A null convertView means there is no recycled row. A new row is inflated using parent
        // for layout params without being attached, and the holder is stored as its tag. Otherwise
        // the tag from the earlier inflation is reused.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(this.context).inflate(R.layout.wallet_cashdesk_bind_card_protocol_list_item_view, parent, false);
            holder.protocolName = (TextView) convertView.findViewById(R.id.tv_protocol_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.protocolName.setText(this.items[position].templateName);
        // Avoid repeating "协议" when the name already ends with it
        String suffix = TextUtils.isEmpty(this.items[position].templateName) || !(this.items[position].templateName.endsWith("协议》") || this.items[position].templateName.endsWith("协议")) ? "协议详情" : "详情";
        // For example, a name "服务协议" ends in 协议 and is read as 查看服务协议详情. A name "服务" gets the full
        // suffix and reads the same. An empty or null name takes 协议详情.
        holder.protocolName.setContentDescription("查看" + this.items[position].templateName + suffix);
        return convertView;
    }
}
