package app.config2

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

/**
 * Resolves the [DeviceSession] from Koin on each call, using the owner's own scope when it has one.
 */
class DeviceSessionProvider(val owner: KoinComponent) : () -> DeviceSession {

    @OptIn(KoinInternalApi::class)
    override fun invoke(): DeviceSession {
        val component: Any = owner
        // A scope component resolves from its own scope; any other owner falls back to the root
        // scope.
        val scope = if (component is KoinScopeComponent) component.scope else owner.getKoin().scopeRegistry.rootScope
        // Lookup happens on every call, so nothing is cached by this provider.
        return scope.get(DeviceSession::class, null, null)
    }
}
