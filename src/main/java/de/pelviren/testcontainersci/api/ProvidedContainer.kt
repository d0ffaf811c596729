package de.pelviren.testcontainersci.api

import java.net.InetAddress

/**
 * Common view of a service container, whether started locally or already running elsewhere.
 */
interface ProvidedContainer {
    fun start()

    fun stop()

    val address: InetAddress

    fun getMappedPort(originalPort: Int): Int
}
