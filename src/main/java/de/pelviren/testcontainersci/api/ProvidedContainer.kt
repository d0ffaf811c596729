/*
 * Picks, by environment variable, between a host that is already running and a container started
 * through Testcontainers, behind one interface that tests use for start, stop, address and port
 * lookup.
 */
@file:JvmName("ProvidedContainerKt")

package de.pelviren.testcontainersci.api

import de.pelviren.testcontainersci.implementation.GitlabCiProvidedContainer
import de.pelviren.testcontainersci.implementation.TestContainersProvidedContainer
import org.testcontainers.containers.GenericContainer
import java.net.InetAddress

interface ProvidedContainer {
    fun start()

    fun stop()

    val address: InetAddress

    fun getMappedPort(originalPort: Int): Int
}

fun <T : GenericContainer<T>> providedContainer(
    envVariable: String,
    containerBuilder: () -> T
): ProvidedContainer =
    if (!System.getenv(envVariable).isNullOrEmpty()) {
        GitlabCiProvidedContainer(InetAddress.getByName(System.getenv(envVariable)))
    } else {
        TestContainersProvidedContainer(containerBuilder())
    }
