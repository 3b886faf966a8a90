/*
 * Resolves the UserAgentProvider from Koin each time it is invoked, so the lookup waits until
 * first use rather than happening at construction.
 */
package app.playlist

import com.dorvobex.purplesdk.sdkretrofit.UserAgentProvider
import org.koin.core.component.KoinComponent
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinScopeComponent

class LazyUserAgentProvider(private val koinOwner: KoinComponent) : () -> Any {
    /**
     * Scoped owners resolve from their own scope; any other owner falls back to the Koin root
     * scope.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): Any = when (val o = koinOwner) {
        is KoinScopeComponent -> o.scope.get(UserAgentProvider::class, null, null)
        else   -> o.getKoin().scopeRegistry.rootScope.get(UserAgentProvider::class, null, null)
    }
}
