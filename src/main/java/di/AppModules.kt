/*
 * Declares the Koin module that builds each screen view model listed below. Each definition calls
 * a no-argument constructor, so none of them draws dependencies from the container. Koin's
 * viewModel definition stores the instance in the requesting owner's ViewModelStore, which keeps
 * it across configuration changes. Lookup is by type, so a view model with no line here fails when
 * a screen asks for it.
 */
package di

import com.alletec.player.viewmodels.AccountViewModel
import com.alletec.player.viewmodels.CatchUpViewModel
import com.alletec.player.viewmodels.ContentViewModel
import com.alletec.player.viewmodels.DashboardViewModel
import com.alletec.player.viewmodels.LiveTvViewModel
import com.alletec.player.viewmodels.LoginViewModel
import com.alletec.player.viewmodels.LoginViewModel2
import com.alletec.player.viewmodels.MediaMLoginViewModel
import com.alletec.player.viewmodels.PlaylistViewModel
import com.alletec.player.viewmodels.ProfileViewModel
import com.alletec.player.viewmodels.PurpleLoginViewModel
import com.alletec.player.viewmodels.SearchViewModel
import com.alletec.player.viewmodels.SeriesDetailsViewModel
import com.alletec.player.viewmodels.StreamFetchViewModel
import com.alletec.player.viewmodels.StreamSearchViewModel
import com.alletec.player.viewmodels.StreamSearchViewModel2
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The screens' view models, which the activities and fragments resolve through Koin
 * (by viewModel, sharedViewModel, activityViewModel).
 */
val appModule = module {
    viewModel { AccountViewModel() }
    viewModel { CatchUpViewModel() }
    viewModel { ContentViewModel() }
    viewModel { DashboardViewModel() }
    viewModel { LiveTvViewModel() }
    // LoginViewModel and LoginViewModel2 are distinct types, so each needs its own definition; the
    // same holds for the two StreamSearchViewModel types below.
    viewModel { LoginViewModel() }
    viewModel { LoginViewModel2() }
    viewModel { MediaMLoginViewModel() }
    viewModel { PlaylistViewModel() }
    viewModel { ProfileViewModel() }
    viewModel { PurpleLoginViewModel() }
    viewModel { SearchViewModel() }
    viewModel { SeriesDetailsViewModel() }
    viewModel { StreamFetchViewModel() }
    viewModel { StreamSearchViewModel() }
    viewModel { StreamSearchViewModel2() }
}
