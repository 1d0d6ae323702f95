/*
 * Bundles the data sources, navigation objects, option and action specs and five MutableState
 * holders that the settings route content needs, then on each two-argument call forwards all
 * twelve with the Composer and Integer to SettingScreenKt.settingsRouteContentEntry. The
 * MutableState objects themselves are held, not values read from them, so the entry point receives
 * the same holders the creator passed in. A static Interceptable can supply the result instead.
 */
package com.baidu.chengpiankmp.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavController;

import composablefunctions.TwoArgCallback;
import settingsdata.ActionSpec;
import settingsdata.DataSource2;
import settingsdata.NavigationConfig;
import settingsdata.PreferenceStore;
import settingsdata.SettingOption;
import tracking.SettingsSource;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class SettingsScreenComposable implements TwoArgCallback {

    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final DataSource2 viewModel;
    public final PreferenceStore repository;
    public final NavigationConfig controller;
    public final NavController navController;
    public final SettingsSource config;
    public final SettingOption preferences;
    public final ActionSpec actions;
    /**
     * The five state holders are stored untyped; what they contain is the entry point's concern,
     * not this class's.
     */
    public final MutableState switchState;
    public final MutableState dialogState;
    public final MutableState pendingState;
    public final MutableState loadingState;
    public final MutableState errorState;

    public SettingsScreenComposable(DataSource2 viewModel, PreferenceStore repository, NavigationConfig controller, NavController navController, SettingsSource config, SettingOption preferences, ActionSpec actions, MutableState switchState, MutableState dialogState, MutableState pendingState, MutableState loadingState, MutableState errorState) {
        this.viewModel = viewModel;
        this.repository = repository;
        this.controller = controller;
        this.navController = navController;
        this.config = config;
        this.preferences = preferences;
        this.actions = actions;
        this.switchState = switchState;
        this.dialogState = dialogState;
        this.pendingState = pendingState;
        this.loadingState = loadingState;
        this.errorState = errorState;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // An installed interceptor may take over this call.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, p1, p2);
            if (result != null) {
                return result.objValue;
            }
        }
        // Twelve fields precede the Composer and Integer; the five MutableState arguments share a
        // type, so swapping two here would still compile and silently mix up the states.
        return SettingScreenKt.settingsRouteContentEntry(viewModel, repository, controller, navController, config, preferences, actions, switchState, dialogState, pendingState, loadingState, errorState, (Composer) p1, (Integer) p2);
    }
}
