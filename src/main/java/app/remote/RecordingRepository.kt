package app.remote

import app.api.ConfigApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class RecordingRepository(recordingInterface: ConfigApi) {
    val recorder: ConfigApi = recordingInterface
    /**
     * One scope per repository, a SupervisorJob on the IO dispatcher.
     */
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

}
