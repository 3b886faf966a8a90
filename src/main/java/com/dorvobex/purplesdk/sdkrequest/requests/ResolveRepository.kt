package com.dorvobex.purplesdk.sdkrequest.requests

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import app.remote.PsApiRepository

/**
 * Resolves PsApiRepository from Koin at invoke time, so a missing definition fails then.
 */
internal class ResolveRepository(private val request: PSLoginRequest) : () -> PsApiRepository {
    override fun invoke(): PsApiRepository {
        val component: KoinComponent = request
        // Scoped components resolve from their own scope, others from the root scope
        return if (component is KoinScopeComponent) component.scope.get<PsApiRepository>() else component.getKoin().get<PsApiRepository>()
    }
}
