package app.koin.resolvers

import analytics.Analytics
import app.config2.CountlyEventHelper
import org.koin.core.component.KoinScopeComponent

/**
 * [KoinLazyResolver] uses Koin to find a [CountlyEventHelper] instance.
 *
 * @param component is an instance of [Analytics] used to resolve the dependency.
 */
class KoinLazyResolver(
    val component: Analytics
) : () -> CountlyEventHelper {

    /**
     * A scoped component resolves from its own scope; any other component falls back to the Koin
     * root scope.
     */
    override fun invoke(): CountlyEventHelper = when (component) {
        is KoinScopeComponent -> component.scope.get()
        else -> component.getKoin().get()
    }
}
