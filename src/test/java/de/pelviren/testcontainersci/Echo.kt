package de.pelviren.testcontainersci

import de.pelviren.testcontainersci.api.ProvidedContainer
import org.testcontainers.containers.GenericContainer
import java.net.Socket

/** Busybox echo service from the local image that .ci/run builds. */
class Echo : GenericContainer<Echo>("testcontainers-ci-busybox:local") {
    init {
        withExposedPorts(PORT)
        // -ll keeps nc listening after each client, and -e cat sends every received byte back.
        withCommand("nc", "-ll", "-p", "$PORT", "-e", "cat")
    }

    companion object {
        const val PORT = 7
    }
}

/** Sends one line to the container's echo port and returns what comes back. */
fun echoLine(container: ProvidedContainer): String? =
    Socket(container.address, container.getMappedPort(Echo.PORT)).use { socket ->
        socket.getOutputStream().write("ping\n".toByteArray())
        // Null when the container closes the connection before a full line comes back.
        socket.getInputStream().bufferedReader().readLine()
    }
