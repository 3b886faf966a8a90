/*
 * Resolves a DashboardViewModel through Koin on each call, tied to the activity's ViewModelStore
 * and Koin scope, and passes on the qualifier, extras and parameters given at construction.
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

class ActivityViewModelInitializer(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?,
) : () -> ViewModel {

    /**
     * The opt-in is needed because the Koin resolution calls used here are marked as internal API.
     */
    @OptIn(KoinInternalApi::class)

    override fun invoke(): ViewModel {
        val store = activity.viewModelStore
        // Fall back to the activity's default extras when no producer is given
        val extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        val koinScope = activity.getKoinScope()
        // The class is fixed to DashboardViewModel, and the activity's store holds the instance,
        // so later calls with the same key get the same one.
        return resolveViewModel(
            DashboardViewModel::class,
            store,
            extras = extras,
            qualifier = qualifier,
            scope = koinScope,
            parameters = parameters
        )
    }
}
