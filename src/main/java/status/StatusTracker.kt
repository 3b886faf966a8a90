package status

import com.dorvobex.purplesdk.sdkmodels.entity_models.CloudRecordModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The cloud recording downloads' events (CloudRecordingDownloadManager): each flow is read by the
 * screens, and written through its writer by the download steps (package download).
 */
class StatusTracker {

    /** Emits into one flow; write suspends until every current collector has it. */
    class Writer<T>(private val flow: MutableSharedFlow<T>) {
        suspend fun write(value: T) = flow.emit(value)
    }

    private val status = MutableSharedFlow<CloudRecordModel>()
    private val progress = MutableSharedFlow<Pair<CloudRecordModel, Int>>()
    private val added = MutableSharedFlow<CloudRecordModel>()
    private val canceled = MutableSharedFlow<CloudRecordModel>()
    private val unmounted = MutableSharedFlow<String>()

    /** A task's status changed (running, completed, failed). */
    val statusFlow: SharedFlow<CloudRecordModel> = status.asSharedFlow()
    val progressFlow: SharedFlow<Pair<CloudRecordModel, Int>> = progress.asSharedFlow()
    val addTaskFlow: SharedFlow<CloudRecordModel> = added.asSharedFlow()
    /** A task was canceled or could not go on. */
    val cancelTaskFlow: SharedFlow<CloudRecordModel> = canceled.asSharedFlow()
    /** The path of a USB storage that went away. */
    val unmountUsbFlow: SharedFlow<String> = unmounted.asSharedFlow()

    val statusWriter = Writer(status)
    val progressWriter = Writer(progress)
    val addTaskWriter = Writer(added)
    val failureWriter = Writer(canceled)
    val unmountUsbWriter = Writer(unmounted)
}
