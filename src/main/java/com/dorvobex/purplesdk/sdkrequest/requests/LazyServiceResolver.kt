package com.dorvobex.purplesdk.sdkrequest.requests

import app.config2.CountlyEventHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

/**
 * Looks up CountlyEventHelper through Koin on every call; a missing definition makes Koin throw
 * then.
 */
internal class LazyServiceResolver(private val request: PSConfigRequest) : () -> CountlyEventHelper {
    override fun invoke(): CountlyEventHelper {
        val component: KoinComponent = request
        // Scoped components resolve from their own scope, others from the root scope
        return if (component is KoinScopeComponent) component.scope.get<CountlyEventHelper>() else component.getKoin().get<CountlyEventHelper>()
    }
}
