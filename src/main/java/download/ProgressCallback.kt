/*
 * Progress callback that sets the model's progress at once, then sends the model paired with that
 * percentage to the tracker's progress writer on an IO coroutine.
 */
package download

import com.dorvobex.purplesdk.sdkcore.manager.CloudRecordingDownloadManager
import com.dorvobex.purplesdk.sdkmodels.entity_models.CloudRecordModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProgressCallback(
    private val model: CloudRecordModel
) : (Int) -> Unit {

    override fun invoke(percentage: Int) {
        model.progress = percentage

        CoroutineScope(Dispatchers.IO).launch {
            CloudRecordingDownloadManager.statusTracker.progressWriter.write(model to percentage)
        }
    }
}
