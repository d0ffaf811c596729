/*
 * Passes lifecycle calls straight to a Testcontainers container and reports the host and mapped
 * ports that Testcontainers assigns.
 */
package de.pelviren.testcontainersci.implementation

import de.pelviren.testcontainersci.api.ProvidedContainer
import org.testcontainers.containers.GenericContainer
import java.net.InetAddress

class TestContainersProvidedContainer<T : GenericContainer<T>>(
    private val container: T
) : ProvidedContainer {
    override fun start() {
        container.start()
    }

    override fun stop() {
        container.stop()
    }

    override val address: InetAddress
        get() = InetAddress.getByName(container.containerIpAddress)

    override fun getMappedPort(originalPort: Int): Int = container.getMappedPort(originalPort)
}
