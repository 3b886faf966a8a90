/*
 * Supplies a DashboardViewModel to a ComponentActivity whenever it is invoked, because the class
 * is itself a function returning a ViewModel. Each call collects the activity's view model store,
 * creation extras and Koin scope, then hands them with the qualifier and parameters to Koin's
 * resolver.
 */
package com.alletec.player.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import com.alletec.player.viewmodels.DashboardViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Resolves the activity's view model through Koin
class LiveTvViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extraProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {
    /**
     * The opt-in is required because the Koin scope lookup and resolver used below are flagged as
     * internal Koin API.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ViewModel {
        // Using the activity's store ties the instance to the activity's lifetime, so repeated
        // calls return the stored instance instead of building a new one.
        val viewModelStore = activity.viewModelStore
        // Falls back to the activity's default extras when no producer is given
        val extras = extraProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        val scope = activity.getKoinScope()
        // The class resolved here is always DashboardViewModel, whatever qualifier or parameters
        // were given.
        return resolveViewModel(
            DashboardViewModel::class,
            viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = scope,
            parameters = parameters
        )
    }
}
