package com.dorvobex.purplesdk.sdkrequest.requests

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

/**
 * Resolves PSDatabase from Koin at invoke time, so a missing definition fails then.
 */
internal class GetDatabase(private val request: PSLoginRequest) : () -> PSDatabase {
    override fun invoke(): PSDatabase {
        val component: KoinComponent = request
        // Scoped components resolve from their own scope, others from the root scope
        return if (component is KoinScopeComponent) component.scope.get<PSDatabase>() else component.getKoin().get<PSDatabase>()
    }
}
