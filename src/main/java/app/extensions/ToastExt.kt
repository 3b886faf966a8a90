/*
 * Shows toasts, sending them through CompatToast only on Android 7.1 (API 25), and checks whether
 * an activity is alone in the app's tasks.
 */
package app.extensions

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.widget.Toast
import androidx.annotation.StringRes
import compat.CompatToast

fun Context.showToastResource(@StringRes resource:Int,duration: Int=Toast.LENGTH_SHORT){
   showToast(this.getString(resource), duration)
}

fun Context.showToast(string: String, duration: Int= Toast.LENGTH_SHORT){
    // Only the exact N_MR1 level takes CompatToast; every other level uses the platform Toast.
    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
        CompatToast.makeText(this, string, duration).show()
    } else {
        Toast.makeText(this, string, duration).show()
    }


}

fun Activity.isOnlyActivityInTask(): Boolean {
    val activityManager = this.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    // True only for one task holding one activity; below M, the top running task's numRunning
    // decides.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val appTasks = activityManager.appTasks
        appTasks.size == 1 && appTasks[0].taskInfo.numActivities == 1
    } else {
        @Suppress("DEPRECATION")
        val tasks = activityManager.getRunningTasks(1)
        tasks.isNotEmpty() && tasks[0].numRunning == 1
    }
}
