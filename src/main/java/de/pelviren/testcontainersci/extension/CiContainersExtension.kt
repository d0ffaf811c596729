/*
 * JUnit 5 callbacks that find the test instances' ProvidedContainer fields by reflection, start
 * them before each test and stop them after it. Both callbacks scan the fields again, so the same
 * containers are stopped as long as the fields are not reassigned during the test.
 */
package de.pelviren.testcontainersci.extension

import de.pelviren.testcontainersci.api.ProvidedContainer
import org.junit.jupiter.api.extension.AfterEachCallback
import org.junit.jupiter.api.extension.BeforeEachCallback
import org.junit.jupiter.api.extension.ExtensionContext

class CiContainersExtension : BeforeEachCallback, AfterEachCallback {
    private fun getContainers(context: ExtensionContext?): List<ProvidedContainer> {
        val containers = mutableListOf<ProvidedContainer>()
        context?.requiredTestInstances?.allInstances?.forEach { instance ->
            instance.javaClass.declaredFields.forEach { field ->
                if (field.type == ProvidedContainer::class.java) {
                    field.isAccessible = true
                    containers.add(field.get(instance) as ProvidedContainer)
                }
            }
        }
        return containers
    }

    override fun beforeEach(context: ExtensionContext?) {
        getContainers(context).forEach { container ->
            container.start()
        }
    }

    override fun afterEach(context: ExtensionContext?) {
        getContainers(context).forEach { container ->
            container.stop()
        }
    }
}
