/*
 * Keeps the set of command handlers keyed by (group, command) and fills an outgoing PostData from
 * them. The constructor creates the map and then calls registerListeners. addPostData walks every
 * key, lets an optional DocListView skip some pairs, and hands each remaining pair to addDataFor,
 * which makes sure the group's version and data sub-objects exist before the handler writes into
 * them. Most methods first offer the call to the static $ic hook and skip their own body when the
 * hook returns a result.
 */
package com.baidu.searchbox.net.update.v2;

import android.content.Context;
import android.util.Pair;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.config6.SwitchConfig;
import postdata.PostData;

public final class CommandRegistry {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Keys are android.util.Pair values, whose equals and hashCode compare both members, so a
     * fresh Pair built by makeKey finds an existing entry.
     */
    public Map<Pair<String, String>, AbstractCommandListener> listeners;

    public CommandRegistry() {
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
        // The map must exist before registerListeners runs, because anything that registers
        // handlers writes into it.
        this.listeners = new HashMap();
        try {
            registerListeners();
        } catch (Error e) {
        }
    }

    /**
     * Does its work only through $ic; with no hook installed, it leaves the map unchanged.
     */
    public final void registerListeners() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeV(1048580, this);
        }
    }

    public final Pair<String, String> makeKey(String group, String command) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLL = interceptable.invokeLL(1048579, this, group, command)) != null) {
            return (Pair) invokeLL.objValue;
        }
        return new Pair<>(group, command);
    }

    /**
     * Returns null when no handler is registered for the pair.
     */
    public AbstractCommandListener getListener(String group, String command) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLL = interceptable.invokeLL(1048578, this, group, command)) != null) {
            return (AbstractCommandListener) invokeLL.objValue;
        }
        return this.listeners.get(makeKey(group, command));
    }

    /**
     * Each key is handled in its own try block, so one failing handler does not stop the rest;
     * finish is called on data after the loop, even when the map is empty, unless the hook handled
     * the call.
     */
    public void addPostData(Context context, PostData data, DocListView contacts) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048577, this, context, data, contacts) == null) {
            for (Pair<String, String> key : this.listeners.keySet()) {
                // A null contacts means nothing is skipped; otherwise shouldSkip decides per pair.
                if (contacts == null || !contacts.shouldSkip(key.first, key.second)) {
                    try {
                        addDataFor(context, getListener(key.first, key.second), data, key.first, key.second);
                    } catch (Exception e) {
                        // Exceptions are otherwise dropped silently; the stack trace is printed
                        // only when tracing is switched on.
                        if (SwitchConfig.isTraceEnabled()) {
                            e.printStackTrace();
                            new StringBuilder("addPostData error ").append(e.getMessage());
                        }
                    }
                }
            }
            data.finish();
        }
    }

    /**
     * Gives each handler a PostData scoped to its group while sharing the caller's extra object.
     */
    public final void addDataFor(Context context, AbstractCommandListener listener, PostData data, String group, String command) throws JSONException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLLLL(1048576, this, context, listener, data, group, command) == null) {
            // A null context, listener or data makes this a silent no-op, so an unregistered pair
            // adds nothing.
            if (!(context == null || listener == null || data == null)) {
                JSONObject versionObject = data.getVersionObject();
                JSONObject dataObject = data.getDataObject();
                // Reuses the group's existing sub-object so that several commands in one group
                // share it, and creates and attaches one only on first use.
                JSONObject groupVersion = versionObject.optJSONObject(group);
                if (groupVersion == null) {
                    groupVersion = new JSONObject();
                    versionObject.put(group, groupVersion);
                }
                JSONObject groupData = dataObject.optJSONObject(group);
                if (groupData == null) {
                    groupData = new JSONObject();
                    dataObject.put(group, groupData);
                }
                // The wrapper points at the same JSONObjects, so a write by the handler appears in
                // the outer request: with group "g" and a handler that puts "c":"3", the version
                // object becomes {"g":{"c":"3"}}.
                listener.addData(context, group, command, new PostData(groupVersion, groupData, data.getExtra()));
            }
        }
    }
}
