package app.remote

import app.recording.ConfigApi
import kotlinx.coroutines.CoroutineScope

class RecordingRepository(recordingInterface: ConfigApi) {
    val recorder: ConfigApi = recordingInterface
    /**
     * One scope per repository, whose context combines n1_2.c(null, 1, null) and l0_2.c().
     */
    val scope: CoroutineScope = CoroutineScope(kotlinx.coroutines.n1_2.c(null, 1, null) + kotlinx.coroutines.l0_2.c())

}
