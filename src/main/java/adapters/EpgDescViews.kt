package adapters

import android.widget.TextView
import app.ui.binding.ChannelItemBinding2

// EpgDescAdapter's row: the "playing" mark shown beside the selected programme is the row's
// number text, which a programme row has no other use for.
val ChannelItemBinding2.txtEpgPlaying: TextView get() = numberText
