/*
 * Runs a provided container under CiContainersExtension and checks that it answers during a test
 * and is stopped once all tests have finished.
 */
package de.pelviren.testcontainersci.extension

import de.pelviren.testcontainersci.Echo
import de.pelviren.testcontainersci.api.ProvidedContainer
import de.pelviren.testcontainersci.api.providedContainer
import de.pelviren.testcontainersci.echoLine
import org.junit.jupiter.api.AfterAll
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.extension.ExtendWith

@ExtendWith(CiContainersExtension::class)
class CiContainersExtensionTest {
    private val container: ProvidedContainer = providedContainer("CI_TEST_EMPTY") { echo }

    @Test
    fun `the container answers inside the test`() {
        assertEquals("ping", echoLine(container))
    }

    companion object {
        /**
         * Kept in the companion so that the static AfterAll hook sees the same Echo instance that
         * the builder hands to the provided container.
         */
        private val echo = Echo()

        @JvmStatic
        @AfterAll
        fun `the container is stopped after the test`() {
            assertFalse(echo.isRunning)
        }
    }
}
