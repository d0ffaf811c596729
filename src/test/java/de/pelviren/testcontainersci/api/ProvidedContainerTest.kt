/*
 * Checks both cases of providedContainer: with CI_TEST_HOST the builder must never run and each
 * port maps to itself, while an empty variable starts and stops whatever container the builder
 * returns.
 */
package de.pelviren.testcontainersci.api

import de.pelviren.testcontainersci.Echo
import de.pelviren.testcontainersci.echoLine
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.fail
import org.junit.jupiter.api.Test
import java.net.ServerSocket
import java.net.Socket

class ProvidedContainerTest {
    @Test
    fun `a CI host is used as it is`() {
        ServerSocket(0).use { server ->
            val container = providedContainer<Echo>("CI_TEST_HOST") { fail("builder called") }
            container.start()
            assertEquals(server.localPort, container.getMappedPort(server.localPort))
            Socket(container.address, container.getMappedPort(server.localPort)).close()
            // accept only returns because the socket above connected to this local server, so the
            // reported address and port reach the host directly.
            server.accept().close()
        }
    }

    @Test
    fun `an empty variable starts the builder's container`() {
        val echo = Echo()
        val container = providedContainer("CI_TEST_EMPTY") { echo }
        container.start()
        assertEquals("ping", echoLine(container))
        container.stop()
        assertFalse(echo.isRunning)
    }
}
