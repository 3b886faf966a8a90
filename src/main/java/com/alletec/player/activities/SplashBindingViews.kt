package com.alletec.player.activities

import android.view.View
import android.widget.TextView
import app.ui.binding.ChannelPlayerBinding

// SplashActivity names the views of its layout (ChannelPlayerBinding) by their roles on the
// splash: the consent group, the VPN message, the consent header and the legal text.
val ChannelPlayerBinding.grpIAgree: View get() = detailsLayout
val ChannelPlayerBinding.txtVpnConnectMsg: TextView get() = durationText
val ChannelPlayerBinding.txtHeaderLayoutTitle: TextView get() = categoryText
val ChannelPlayerBinding.txtLegalMsg: TextView get() = ratingText
