package adapters

import android.widget.LinearLayout
import app.ui.binding.SkyCardBinding
import com.google.android.material.textview.MaterialTextView

// UserPlaylistAdapter names the playlist card's views by their roles; these are the same views
// under the names SkyCardBinding gives them: the local/cloud tag, the server address, and the
// edit, send-to-cloud and delete rows.
val SkyCardBinding.txtLocalOrCloud: MaterialTextView get() = captionText
val SkyCardBinding.textPlaylistDns: MaterialTextView get() = titleText
val SkyCardBinding.linearEdit: LinearLayout get() = leftRow
val SkyCardBinding.linearSendToCloud: LinearLayout get() = centerRow
val SkyCardBinding.linearDelete: LinearLayout get() = rightRow
