/*
 * Holds the integer icon and Lottie icon values for a titled item, along with its request type, a
 * mutable count and a last update time that defaults to "".
 */
package com.alletec.player.models

class LottieModel (val id : Int, val title : String, var description : String, var count : Int,
                   val icon: Int,
                   val iconLottie: Int,
                   val requestType : Int,
                   var lastUpdateTime : String?="") {

}
