/*
 * Stands for a host that runs outside the test, so start and stop do nothing and every port is
 * used unchanged.
 */
package de.pelviren.testcontainersci.implementation

import de.pelviren.testcontainersci.api.ProvidedContainer
import java.net.InetAddress

class GitlabCiProvidedContainer(override val address: InetAddress) : ProvidedContainer {
    override fun start() {
        // NOOP
    }

    override fun stop() {
        // NOOP
    }

    override fun getMappedPort(originalPort: Int) = originalPort
}
