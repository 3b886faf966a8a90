/*
 * Implements Function0 so it can be passed where a LiveTvViewModel factory lambda is expected;
 * each invoke resolves the view model through Koin, using the activity's view model store and Koin
 * scope.
 */
package com.alletec.player.activities

import com.alletec.player.viewmodels.LiveTvViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition

// Creates the LiveTvViewModel through Koin for the activity's viewModel delegate.
class ViewModelCreator(
    private val activity: androidx.activity.ComponentActivity,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val extrasProducer: (() -> androidx.lifecycle.viewmodel.CreationExtras?)?,
    private val parameters: ParametersDefinition?
) : Function0<LiveTvViewModel> {

    @OptIn(KoinInternalApi::class)
    override fun invoke(): LiveTvViewModel {
        val viewModelStore = activity.viewModelStore
        // A supplied extrasProducer takes priority; when it is absent or returns null, the
        // activity's default creation extras are used.
        val extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        val scope = activity.getKoinScope()

        return resolveViewModel(
            LiveTvViewModel::class,
            viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = scope,
            parameters = parameters
        )
    }

}
