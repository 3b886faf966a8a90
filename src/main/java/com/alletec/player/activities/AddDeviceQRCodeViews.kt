package com.alletec.player.activities

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import app.ui.binding.DetailPanelBinding4

// AddDeviceQRCodeActivity names the views of its layout (DetailPanelBinding4) by their roles: the
// login options shown while no cloud user is stored, and the retry button of the MAC key check
// (the second label; the first and third open login and register, the fifth goes on).
val DetailPanelBinding4.loginGroup: Group get() = group
val DetailPanelBinding4.btnRetry: AppCompatTextView get() = labelTwo
