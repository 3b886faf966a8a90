/*
 * Typed accessors for views of the settings layout that ScreenBinding does not expose, each found
 * by id through the private view helper. view searches the bound root with findViewById and
 * asserts the result non-null, so an id missing from the inflated tree throws NullPointerException
 * on first read. A view of another class under the id throws ClassCastException where the
 * property's type is applied. No getter caches: each read searches the tree again, so a handler
 * that touches one view many times can keep it in a local. The closing ListItemDetailBinding names
 * are plain aliases of that binding's generated fields.
 */
package com.alletec.player.activities

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.leanback.widget.VerticalGridView
import androidx.appcompat.widget.AppCompatTextView
import app.ui.binding.ListItemDetailBinding
import app.ui.binding.ScreenBinding
import com.dorvobex.iptv.lite.R

// SettingsNewActivity's own views: the menu grid and the right-hand sections that its layout
// (screen.xml, the layout ScreenBinding binds) holds beside the views ScreenBinding names. They are
// found by id in the bound tree; the refresh rows, player fields and fragment containers keep the
// ids the activity compares clicks with.
private fun <T : View> ScreenBinding.view(id: Int): T = root.findViewById<T>(id)!!

/**
 * T is inferred from the declared type, so view needs no explicit type argument here; vgSettings
 * below delegates to this property and so performs the same lookup.
 */
val ScreenBinding.vgvSetting: VerticalGridView get() = view(R.id.vgvSetting)
/** The settings menu, hidden while a fragment is shown (SettingActivityVisibilityRunnable). */
val ScreenBinding.vgSettings: VerticalGridView get() = vgvSetting
val ScreenBinding.layoutRight: LinearLayout get() = view(R.id.layoutRight)
val ScreenBinding.txtTitle: TextView get() = view(R.id.txtTitle)

// Profile of the active playlist.
val ScreenBinding.layoutProfileInfo: LinearLayout get() = view(R.id.layoutProfileInfo)
/**
 * The profile row of the active playlist has an image and a name, then its two actions as Buttons,
 * unlike the account actions below, which are TextViews.
 */
val ScreenBinding.imgProfile: ImageView get() = view(R.id.imgProfile)
val ScreenBinding.txtProfileName: TextView get() = view(R.id.txtProfileName)
val ScreenBinding.btnEditProfile: Button get() = view(R.id.btnEditProfile)
val ScreenBinding.btnSwitchProfile: Button get() = view(R.id.btnSwitchProfile)

// Cloud account: log in / register, or the user with password change, logout and delete.
val ScreenBinding.layoutAccountInfo: LinearLayout get() = view(R.id.layoutAccountInfo)
/**
 * The signed-out group and layoutLoggedInAc are separate views and nothing here switches between
 * them, so the caller sets both visibilities.
 */
val ScreenBinding.layoutNotLoggedInAc: LinearLayout get() = view(R.id.layoutNotLoggedInAc)
val ScreenBinding.txtPUserLogIn: TextView get() = view(R.id.txtPUserLogIn)
val ScreenBinding.txtPUserRegister: TextView get() = view(R.id.txtPUserRegister)
val ScreenBinding.layoutLoggedInAc: LinearLayout get() = view(R.id.layoutLoggedInAc)
val ScreenBinding.imgPUserProfile: ImageView get() = view(R.id.imgPUserProfile)
val ScreenBinding.tvPUserName: TextView get() = view(R.id.tvPUserName)
val ScreenBinding.tvPUserEmail: TextView get() = view(R.id.tvPUserEmail)
val ScreenBinding.txtChangePassword: TextView get() = view(R.id.txtChangePassword)
val ScreenBinding.txtLogout: TextView get() = view(R.id.txtLogout)
val ScreenBinding.txtDeleteAccount: TextView get() = view(R.id.txtDeleteAccount)
/**
 * The delete action and its label are two views, so text or focus set on one leaves the other
 * unchanged.
 */
val ScreenBinding.txtDeleteAccountLabel: TextView get() = view(R.id.txtDeleteAccountLabel)

// Playlist (panel account) info.
val ScreenBinding.layoutPlaylistInfo: LinearLayout get() = view(R.id.layoutPlaylistInfo)
/**
 * There are eight account fields down to txtMaxConnection, each a TextView found separately by its
 * own id.
 */
val ScreenBinding.txtPlaylistName: TextView get() = view(R.id.txtPlaylistName)
val ScreenBinding.txtUsername: TextView get() = view(R.id.txtUsername)
val ScreenBinding.txtAccountStatus: TextView get() = view(R.id.txtAccountStatus)
val ScreenBinding.txtIsTrial: TextView get() = view(R.id.txtIsTrial)
val ScreenBinding.txtActiveConnection: TextView get() = view(R.id.txtActiveConnection)
val ScreenBinding.txtCreatedAt: TextView get() = view(R.id.txtCreatedAt)
val ScreenBinding.txtExpiryDate: TextView get() = view(R.id.txtExpiryDate)
val ScreenBinding.txtMaxConnection: TextView get() = view(R.id.txtMaxConnection)
val ScreenBinding.visibleDNS: LinearLayout get() = view(R.id.visibleDNS)
val ScreenBinding.txtViewDNS: TextView get() = view(R.id.txtViewDNS)
/**
 * Typed SwitchCompat although named as a button, so callers can read and set its checked state,
 * not only handle clicks.
 */
val ScreenBinding.btnViewDNS: SwitchCompat get() = view(R.id.btnViewDNS)
val ScreenBinding.linearSwitchPlaylist: LinearLayout get() = view(R.id.linearSwitchPlaylist)

// Stream format.
val ScreenBinding.layoutStreamFormat: LinearLayout get() = view(R.id.layoutStreamFormat)
/**
 * The three format choices (default, m3u8 and ts) are sibling rows, and btnStreamFormatReset is
 * the only Button in this group.
 */
val ScreenBinding.layoutDefault: LinearLayout get() = view(R.id.layoutDefault)
val ScreenBinding.layoutM3u8: LinearLayout get() = view(R.id.layoutM3u8)
val ScreenBinding.layoutTs: LinearLayout get() = view(R.id.layoutTs)
val ScreenBinding.btnStreamFormatReset: Button get() = view(R.id.btnStreamFormatReset)

// Home layout (L1/L2).
val ScreenBinding.layoutThemeChange: LinearLayout get() = view(R.id.layoutThemeChange)
/**
 * Each layout choice pairs a row with an image, L1 first and then L2; layoutFragmentThemeSelection
 * is a FrameLayout, unlike the rows.
 */
val ScreenBinding.layoutL1: LinearLayout get() = view(R.id.layoutL1)
val ScreenBinding.imgLayoutL1: ImageView get() = view(R.id.imgLayoutL1)
val ScreenBinding.layoutL2: LinearLayout get() = view(R.id.layoutL2)
val ScreenBinding.imgLayoutL2: ImageView get() = view(R.id.imgLayoutL2)
val ScreenBinding.layoutFragmentThemeSelection: FrameLayout get() = view(R.id.layoutFragmentThemeSelection)

// Parental control (its fragments go in parentalControlContainer) and the account fragments.
val ScreenBinding.layoutParentalControl: FrameLayout get() = view(R.id.layoutParentalControl)
val ScreenBinding.layoutFragmentContainer: FrameLayout get() = view(R.id.layoutFragmentContainer)

// Device type.
val ScreenBinding.layoutDeviceType: LinearLayout get() = view(R.id.layoutDeviceType)
val ScreenBinding.txtDeviceTypeTitle: TextView get() = view(R.id.txtDeviceTypeTitle)
val ScreenBinding.layoutTv: LinearLayout get() = view(R.id.layoutTv)
/**
 * The TV and mobile choices use ImageViews as radio marks, so the selected look comes from the
 * image set on each, not from a checked state.
 */
val ScreenBinding.radioTv: ImageView get() = view(R.id.radioTv)
val ScreenBinding.txtTv: TextView get() = view(R.id.txtTv)
val ScreenBinding.layoutMobile: LinearLayout get() = view(R.id.layoutMobile)
val ScreenBinding.radioMobile: ImageView get() = view(R.id.radioMobile)
val ScreenBinding.txtMobile: TextView get() = view(R.id.txtMobile)

// Player per content kind.
val ScreenBinding.layoutPlayerSelection: LinearLayout get() = view(R.id.layoutPlayerSelection)
/**
 * There are six player labels here, one per content kind, while the detail row at the end has
 * five; txtPlayerCloudShift has no counterpart there.
 */
val ScreenBinding.txtPlayerLive: TextView get() = view(R.id.txtPlayerLive)
val ScreenBinding.txtPlayerMovie: TextView get() = view(R.id.txtPlayerMovie)
val ScreenBinding.txtPlayerSeries: TextView get() = view(R.id.txtPlayerSeries)
val ScreenBinding.txtPlayerEpg: TextView get() = view(R.id.txtPlayerEpg)
val ScreenBinding.txtPlayerCloudShift: TextView get() = view(R.id.txtPlayerCloudShift)
val ScreenBinding.txtPlayerCatchup: TextView get() = view(R.id.txtPlayerCatchup)
val ScreenBinding.btnPlayerReset: Button get() = view(R.id.btnPlayerReset)
val ScreenBinding.layoutExternalPlayer: LinearLayout get() = view(R.id.layoutExternalPlayer)

// Time format and zone.
val ScreenBinding.layoutTimeFormat: LinearLayout get() = view(R.id.layoutTimeFormat)
val ScreenBinding.txtTimeFormat: TextView get() = view(R.id.txtTimeFormat)
/**
 * The chosen zone shows in its own TextView, apart from txtTimeFormat, and btnTimeReset is this
 * group's Button.
 */
val ScreenBinding.selectedTimeZone: TextView get() = view(R.id.selectedTimeZone)
val ScreenBinding.btnTimeReset: Button get() = view(R.id.btnTimeReset)

// Cache and language.
val ScreenBinding.layoutClearCache: LinearLayout get() = view(R.id.layoutClearCache)
val ScreenBinding.btnClearCache: Button get() = view(R.id.btnClearCache)
val ScreenBinding.layoutChangeLanguage: LinearLayout get() = view(R.id.layoutChangeLanguage)
/**
 * The language list is a VerticalGridView like the settings menu, so it scrolls and moves focus as
 * a leanback grid.
 */
val ScreenBinding.vgvChooseLanguage: VerticalGridView get() = view(R.id.vgvChooseLanguage)

// Refresh data rows.
val ScreenBinding.layoutRefreshData: LinearLayout get() = view(R.id.layoutRefreshData)
/**
 * Only the live refresh row has its icon and text named; the EPG, movie, series and all rows are
 * reachable only as whole rows.
 */
val ScreenBinding.layoutRefreshLive: LinearLayout get() = view(R.id.layoutRefreshLive)
val ScreenBinding.imgRefreshLive: ImageView get() = view(R.id.imgRefreshLive)
val ScreenBinding.txtRefreshLive: TextView get() = view(R.id.txtRefreshLive)
val ScreenBinding.layoutRefreshEpg: LinearLayout get() = view(R.id.layoutRefreshEpg)
val ScreenBinding.layoutRefreshMovie: LinearLayout get() = view(R.id.layoutRefreshMovie)
val ScreenBinding.layoutRefreshSeries: LinearLayout get() = view(R.id.layoutRefreshSeries)
val ScreenBinding.layoutRefreshAll: LinearLayout get() = view(R.id.layoutRefreshAll)

// PlayerSettingsSaveClickListener reads its five player labels (live TV, movie, series, EPG,
// catch-up) from the labels of a detail row (ListItemDetailBinding), in the row's order.
val ListItemDetailBinding.labelSubtitle: AppCompatTextView get() = labelOne
/**
 * Which player kind each of these five views holds follows the row's order (labelOne, labelTwo,
 * captionText, detailText, statusText), not the property names.
 */
val ListItemDetailBinding.logo: AppCompatTextView get() = labelTwo
val ListItemDetailBinding.title: AppCompatTextView get() = captionText
val ListItemDetailBinding.epgTitle: AppCompatTextView get() = detailText
val ListItemDetailBinding.info: AppCompatTextView get() = statusText
