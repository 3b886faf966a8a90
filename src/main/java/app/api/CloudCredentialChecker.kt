/*
 * Provides all-or-nothing guards over two to four nullable values; every guard is routed through
 * one of the three safeLet arities. It also holds helpers that choose the right form of a package
 * manager call for the Android API level. A guard runs its block once with the narrowed values
 * when none is null, and otherwise skips the block entirely. A null result can therefore mean
 * either a missing value or a block that itself returned null.
 */
package app.api

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import java.util.Random

/**
 * Runs a request step only when every value it needs is present: each function passes its
 * non-null values to [block] and returns the block's result, or returns null (so callers report
 * the missing credential) when any value is null. The named forms are the steps that use them.
 * Also a profile colour and the app's own package data.
 */
object CloudCredentialChecker {

    /**
     * Example: safeLet("u", null) { a, b -> a + b } returns null without running the block, while
     * safeLet("u", "p") returns "up".
     */
    fun <A : Any, B : Any, R> safeLet(a: A?, b: B?, block: (A, B) -> R): R? =
        if (a != null && b != null) block(a, b) else null

    fun <A : Any, B : Any, C : Any, R> safeLet(a: A?, b: B?, c: C?, block: (A, B, C) -> R): R? =
        if (a != null && b != null && c != null) block(a, b, c) else null

    fun <A : Any, B : Any, C : Any, D : Any, R> safeLet(a: A?, b: B?, c: C?, d: D?, block: (A, B, C, D) -> R): R? =
        if (a != null && b != null && c != null && d != null) block(a, b, c, d) else null

    /**
     * The numbered and named forms only forward to safeLet with the same arity, so a change to the
     * null rule belongs in safeLet alone.
     */
    fun <A : Any, B : Any, R> safeLet2(a: A?, b: B?, block: (A, B) -> R): R? = safeLet(a, b, block)

    fun <A : Any, B : Any, C : Any, R> safeLet3(a: A?, b: B?, c: C?, block: (A, B, C) -> R): R? = safeLet(a, b, c, block)

    fun <A : Any, B : Any, C : Any, D : Any, R> safeLet4(a: A?, b: B?, c: C?, d: D?, block: (A, B, C, D) -> R): R? =
        safeLet(a, b, c, d, block)

    fun <A : Any, B : Any, R> checkCredentials(a: A?, b: B?, block: (A, B) -> R): R? = safeLet(a, b, block)

    fun <A : Any, B : Any, R> letNotNull(a: A?, b: B?, block: (A, B) -> R): R? = safeLet(a, b, block)

    fun <A : Any, B : Any, C : Any, R> letAllNotNull(a: A?, b: B?, c: C?, block: (A, B, C) -> R): R? = safeLet(a, b, c, block)

    fun <A : Any, B : Any, C : Any, R> checkCredentials(a: A?, b: B?, c: C?, block: (A, B, C) -> R): R? = safeLet(a, b, c, block)

    /**
     * The values are passed in the order login type, base URL, username, password, and the
     * listener receives them in that same order.
     */
    fun <A : Any, B : Any, C : Any, D : Any, R> checkCredentials(
        loginType: A?, baseUrl: B?, username: C?, password: D?, listener: (A, B, C, D) -> R
    ): R? = safeLet(loginType, baseUrl, username, password, listener)

    fun <A : Any, B : Any, R> check(a: A?, b: B?, block: (A, B) -> R): R? = safeLet(a, b, block)

    fun <A : Any, B : Any, R> modify(a: A?, b: B?, block: (A, B) -> R): R? = safeLet(a, b, block)

    fun <A : Any, B : Any, R> delete(a: A?, b: B?, block: (A, B) -> R): R? = safeLet(a, b, block)

    fun <A : Any, B : Any, R> checkForgotPassword(a: A?, b: B?, block: (A, B) -> R): R? = safeLet(a, b, block)

    fun <A : Any, B : Any, C : Any, R> activate(a: A?, b: B?, c: C?, block: (A, B, C) -> R): R? = safeLet(a, b, c, block)

    fun <A : Any, B : Any, C : Any, D : Any, R> checkResetPassword(a: A?, b: B?, c: C?, d: D?, block: (A, B, C, D) -> R): R? =
        safeLet(a, b, c, d, block)

    /** A random opaque colour, "#RRGGBB", for a new playlist profile. */
    fun generateProfileColor(): String = String.format("#%06X", Random().nextInt(0x1000000))

    /**
     * API 33 and later need the PackageInfoFlags overload; older levels take the int flags form,
     * with 0 meaning no extra data. Both forms throw NameNotFoundException for an unknown package.
     */
    fun getPackageInfo(manager: PackageManager, packageName: String): PackageInfo =
        if (Build.VERSION.SDK_INT >= 33) manager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0))
        else @Suppress("DEPRECATION") manager.getPackageInfo(packageName, 0)

    /**
     * longVersionCode exists from API 28 and includes the major version in its upper bits; below
     * that level, the int versionCode is widened to Long.
     */
    fun getVersionCode(manager: PackageManager, packageName: String): Long {
        val info = getPackageInfo(manager, packageName)
        return if (Build.VERSION.SDK_INT >= 28) info.longVersionCode else @Suppress("DEPRECATION") info.versionCode.toLong()
    }

    fun getApplicationInfo(manager: PackageManager, packageName: String): ApplicationInfo =
        if (Build.VERSION.SDK_INT >= 33) manager.getApplicationInfo(packageName, PackageManager.ApplicationInfoFlags.of(0))
        else @Suppress("DEPRECATION") manager.getApplicationInfo(packageName, 0)
}
