/*
 * Tracks which A/B tests are active and builds an AbTestVariant for each test from either the
 * local or the remote variant source. Active test sets are persisted in AbTestStore and also
 * cached in memory. Each activate or deactivate call writes to the store, re-reads the cache and
 * then runs the activeTestsChanged callback. getOrCreate makes one shared instance, and reading
 * instance before that call throws IllegalStateException.
 */
package abtest

import com.brarivia.brarivia.AnalyticsTracker

class ABTestConfig(
    private val remoteConfig: RemoteAbTestConfig,
    private val localConfig: LocalAbTestConfig,
    private val abTestStore: AbTestStore,
    private val activeTestsChanged: Runnable
) {
    /**
     * Loaded once at construction; each mutator re-reads the store after writing, so these stay in
     * step with persisted state.
     */
    private var activeTests = abTestStore.getActiveTests()
    private var activeRemoteTests = abTestStore.getActiveRemoteTests()

    private val activeVariants
        get() = activeTests.map {
            createVariant(it)
        }

    private fun refreshActiveTests() {
        activeTests = abTestStore.getActiveTests()
    }

    private fun refreshActiveRemoteTests() {
        activeRemoteTests = abTestStore.getActiveRemoteTests()
    }

    fun activateRemoteTest(test: String) {
        // A repeated activation returns early, so the store is not rewritten and the change
        // callback does not fire.
        if (activeRemoteTests.contains(test)) {
            return
        }
        abTestStore.addActiveRemoteTest(test)
        refreshActiveRemoteTests()
        activeTestsChanged.run()
    }

    fun activate(identifier: AbTest, activated: () -> Unit = {}) {
        if (activeTests.contains(identifier)) {
            return
        }

        abTestStore.addActiveTest(identifier)
        // Only typed tests send an analytics event on first activation; remote string tests are
        // not tracked.
        AnalyticsTracker.trackAbTestActivate(identifier.event.name)
        refreshActiveTests()
        // Runs after the cache refresh, so the caller's callback already sees the test as active.
        activated()
        activeTestsChanged.run()
    }

    fun deactivateRemoteTest(test: String) {
        if (!activeRemoteTests.contains(test)) {
            return
        }

        abTestStore.removeActiveRemoteTest(test)
        refreshActiveRemoteTests()
        activeTestsChanged.run()
    }


    fun createVariant(identifier: AbTest): AbTestVariant {
        // An inactive test always gets "base" with no override, so an override only shows once the
        // test is active; for example, an unactivated SEARCH_LIST_ADD_DATES gives the label
        // "app_search_list_add_dates_v2-base".
        return if (activeTests.contains(identifier)) {
            // LocalAbTestConfig throws for tests not marked local, so this check decides which
            // source may be asked.
            if (identifier.treatTestAsLocal) {
                AbTestVariant(
                    identifier,
                    localConfig.getVariant(identifier),
                    abTestStore.getOverride(identifier),
                    activeTests.contains(identifier)
                )
            } else {
                AbTestVariant(
                    identifier,
                    remoteConfig.getVariant(identifier),
                    abTestStore.getOverride(identifier),
                    activeTests.contains(identifier)
                )
            }
        } else {
            AbTestVariant(identifier, "base", null, false)
        }
    }

    fun getActiveRemoteTests(): List<String> {
        return activeRemoteTests.toList()
    }

    val activeTestNames: List<String>
        get() = activeVariants.map { it.getLabel() } + getActiveRemoteTests()

    fun getAllVariants(): List<AbTestVariant> {
         return AbTest.values().map {
            createVariant(it)
        }
    }

    fun setOverride(identifier: AbTest, value: String) {
        abTestStore.setOverride(identifier, value)
    }

    companion object {
        @Volatile
        private var initializedInstance: ABTestConfig? = null

        val instance: ABTestConfig
            get() = initializedInstance ?: throw IllegalStateException("Not initialized")

        fun getOrCreate(
            remoteConfig: RemoteAbTestConfig,
            localConfig: LocalAbTestConfig,
            abTestStore: AbTestStore,
            activeTestsChanged: Runnable
        ): ABTestConfig {
            // Double-checked locking: a later call ignores its arguments and returns the first
            // instance it finds.
            return initializedInstance ?: synchronized(this) {
                initializedInstance ?: ABTestConfig(
                    remoteConfig,
                    localConfig,
                    abTestStore,
                    activeTestsChanged
                ).also { initializedInstance = it }
            }
        }
    }
}
