/*
 * Has the same shape as the other activity resolvers but yields a DashboardViewModel; the function
 * object holds the activity, the optional qualifier, the extras producer and the parameters until
 * invoke is called.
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

class ActivityViewModelLazySecond(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras?)?,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ViewModel {
        val store = activity.viewModelStore
        // The producer is optional and may itself return null, and in both cases the activity's
        // defaultViewModelCreationExtras are used instead.
        val ext = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        return resolveViewModel(
            DashboardViewModel::class,
            viewModelStore = store,
            qualifier = qualifier,
            extras = ext,
            scope = activity.getKoinScope(),
            parameters = parameters
        )
    }
}
