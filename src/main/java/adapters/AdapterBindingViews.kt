package adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.CardItemBinding
import app.ui.binding.DetailPanelBinding2
import app.ui.binding.PosterItemBinding
import app.ui.binding.IconTitleBinding
import app.ui.binding.ItemCardBinding2
import app.ui.binding.ItemChannelBinding
import app.ui.binding.LabelDividerBinding
import app.ui.binding.ListItemBinding
import app.ui.binding.SimpleRowBinding
import app.ui.binding.SimpleTextBinding

// The adapters name the views of their row bindings by the layout's roles; these are the same
// views under the names the binding classes give them.

// Category rows (CategoryAdapter, CategoryEpgAdapter): the row, its label and its lock icon.
val ItemChannelBinding.contentLayout: ConstraintLayout get() = layoutMain
val ItemChannelBinding.labelView: TextView get() = titleView
val ItemChannelBinding.lockIv: ImageView get() = imageView

// Movie and catch-up category rows: the only icon is the lock.
val IconTitleBinding.lockIv: ImageView get() = imageView

// Season tabs: the label and the spacers at the list's two ends.
val LabelDividerBinding.titleText: TextView get() = dividerLabel
val LabelDividerBinding.viewSeasonLeft: View get() = firstDivider
val LabelDividerBinding.viewSeasonRight: View get() = secondDivider

// Catch-up programme rows: top spacer, title and time.
val SimpleRowBinding.viewTopMargin: View get() = footer
val SimpleRowBinding.txtCatchUpDescTitle: TextView get() = titleText
val SimpleRowBinding.txtCatchUpDescTime: TextView get() = messageText

// Poster cards (MovieListAdapter): card, focus border, favourite and lock badges, title, poster.
val CardItemBinding.cardContainer: CardView get() = cardView
val CardItemBinding.selectorBorderX: View get() = bottomDiv
val CardItemBinding.imgFavoriteInRow: ImageView get() = playListBadgeView
val CardItemBinding.imgLockInRow: ImageView get() = accessIconView
val CardItemBinding.txtChannelName: TextView get() = titleView
val CardItemBinding.imageView: ImageView get() = iconView

// Channel list rows (ChannelListAdapter): favourite and lock badges.
val ListItemBinding.favIv: ImageView get() = imageIconSecondary
val ListItemBinding.lockIv: ImageView get() = imageIconTertiary

// Home rows (VodDashAdapter): the live channel panel's favourite icon; the poster card's focus
// border and its lock and favourite badges.
val DetailPanelBinding2.imgFavoriteHomeLivetv: ImageView get() = backdropImage
val PosterItemBinding.selectorBorderX: View get() = divider
val PosterItemBinding.imgLockInRow: ImageView get() = imageFirst
val PosterItemBinding.imgFavoriteInRow: ImageView get() = imageSecond

// Catch-up date rows: the date.
val SimpleTextBinding.txtCatchUpDate: TextView get() = label

// Announcement cards: the announcement's picture.
val ItemCardBinding2.imageAnnouncement: ImageView get() = thumbnailImage
