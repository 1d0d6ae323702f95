/*
 * Sends each event to the comm client, passing actId again under the act_id key.
 */
package com.baidu.chengpian.shared.services

import platform.EventTracker
import stats2.ProtocolManager

class ActionReporter : EventTracker {
    override fun trackEvent(actId: String, params: Map<String, Any?>?) {
        ProtocolManager.getInstance().getCommClient().report(actId, params, "act_id", actId)
    }
}
