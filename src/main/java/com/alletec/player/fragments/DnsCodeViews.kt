package com.alletec.player.fragments

import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.ui.binding.EditProfileFormBinding
import app.ui.binding.LoginFormBinding

// The login code and DNS code fragments name their layouts' views by their roles; these are the
// same views under the names the binding classes give them.

// Login code (DnsCodeFragment, LoginFormBinding): the code field, its submit (the title text, as
// the parental PIN form uses it) and the VPN button.
val LoginFormBinding.edtLoginCode: EditText get() = inputField
val LoginFormBinding.btnVPNConnect: TextView get() = subtitleText

// DNS code login (DnsCodeLoginFragment, EditProfileFormBinding): username, password and playlist
// name fields with their labels (the fields' layouts), the title, submit, change-code button and
// the DNS drop-down.
val EditProfileFormBinding.edtDnsCodeLoginUsername: EditText get() = emailInput
val EditProfileFormBinding.edtDnsCodeLoginPwd: EditText get() = passwordInput
val EditProfileFormBinding.edtDnsCodeLoginPlaylistName: EditText get() = nameInput
val EditProfileFormBinding.txtDnsCodeLoginUsername: View get() = emailLayout
val EditProfileFormBinding.txtDnsCodeLoginPwd: View get() = passwordLayout
val EditProfileFormBinding.txtDnsCodeLoginPlaylistName: View get() = nameLayout
val EditProfileFormBinding.txtDnsCodeLogin: TextView get() = titleText
val EditProfileFormBinding.btnDnsCodeLoginSubmit: TextView get() = submitText
val EditProfileFormBinding.btnDnsCodeLoginChangeCode: TextView get() = subtitleText
val EditProfileFormBinding.dnsDropDown: TextView get() = hintText
