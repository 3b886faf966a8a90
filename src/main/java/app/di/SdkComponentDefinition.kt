package app.di

import app.ads.AdService
import app.api.ConfigApi
import app.network.RecordingServiceFactory
import com.dorvobex.purplesdk.sdkretrofit.UserAgentProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Singleton factory for sdk’s ConfigApi that pulls in the UserAgentProvider and the AdService.
 */
class SdkComponentDefinition : (Scope, ParametersHolder) -> ConfigApi {
    /**
     * Koin throws at resolution if UserAgentProvider or AdService has no binding in this scope.
     */
    override fun invoke(definitionContext: Scope, parameters: ParametersHolder): ConfigApi =
        RecordingServiceFactory.createRecordingService(
            definitionContext.get<UserAgentProvider>(),
            definitionContext.get<AdService>()
        )
}
