/*
 * Reserves a free local port for StubServer and publishes its URL in a system property during
 * Robolectric's application setup.
 */
package com.health.bloodsugar

import java.net.ServerSocket
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import stubs.server.StubServer

/**
 * Before the first app of the JVM is created, points NetApi and NewsApi (which read the URL once) at the port on which
 * [AppDriver.startServer] later starts the backend stand-in; until then requests fail as offline.
 */
class StubServerPlugin : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        if (System.getProperty(StubServer.PROPERTY) == null) {
            // Port 0 lets the system pick a free port; the socket closes at once, so StubServer
            // can bind that port later.
            System.setProperty(StubServer.PROPERTY, "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/")
        }
    }
}
