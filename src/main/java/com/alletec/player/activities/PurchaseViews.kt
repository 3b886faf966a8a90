package com.alletec.player.activities

import android.app.Activity
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.MainScreenBinding

// PurchaseActivity names its layout's views by their roles; these are the same views under the
// names MainScreenBinding gives them: the three plan panels, each plan's title, price and four
// feature lines, then the restore button and the no-plan message.
val MainScreenBinding.llSixMonth: ConstraintLayout get() = panelOne
val MainScreenBinding.llYearly: ConstraintLayout get() = panelTwo
val MainScreenBinding.llLifeTime: ConstraintLayout get() = panelThree
val MainScreenBinding.txtSixMonth: TextView get() = labelFour
val MainScreenBinding.txtSixMonthPrice: TextView get() = labelFive
val MainScreenBinding.txtSixMonth1: TextView get() = labelSix
val MainScreenBinding.txtSixMonth2: TextView get() = labelSeven
val MainScreenBinding.txtSixMonth3: TextView get() = labelEight
val MainScreenBinding.txtSixMonth4: TextView get() = labelNine
val MainScreenBinding.txtYearly: TextView get() = labelTen
val MainScreenBinding.txtYearlyPrice: TextView get() = labelEleven
val MainScreenBinding.txtYearly1: TextView get() = labelTwelve
val MainScreenBinding.txtYearly2: TextView get() = labelThirteen
val MainScreenBinding.txtYearly3: TextView get() = labelFourteen
val MainScreenBinding.txtYearly4: TextView get() = labelFifteen
val MainScreenBinding.txtLifeTime: TextView get() = labelSixteen
val MainScreenBinding.txtLifeTimePrice: TextView get() = labelSeventeen
val MainScreenBinding.txtLifeTime1: TextView get() = labelEighteen
val MainScreenBinding.txtLifeTime2: TextView get() = labelNineteen
val MainScreenBinding.txtLifeTime3: TextView get() = labelTwenty
val MainScreenBinding.txtLifeTime4: TextView get() = labelTwentyOne
val MainScreenBinding.txtRestorePurchase: TextView get() = labelTwentyTwo
val MainScreenBinding.txtNoPlanAvailable: TextView get() = labelTwentyThree

/** The tag PurchaseActivity's billing callbacks log under: the activity's class name. */
internal fun Activity.logTag(): String = javaClass.simpleName
