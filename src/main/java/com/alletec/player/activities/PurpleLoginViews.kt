package com.alletec.player.activities

import androidx.appcompat.widget.LinearLayoutCompat
import app.ui.binding.FragmentHostBinding

// PurpleLoginActivity names the two tabs of its layout (FragmentHostBinding) by their forms: login
// on the left, register on the right.
val FragmentHostBinding.llLogin: LinearLayoutCompat get() = listLeft
val FragmentHostBinding.llRegister: LinearLayoutCompat get() = listRight
