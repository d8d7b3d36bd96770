/*
 * Throws IllegalStateException on any thread other than the main looper's thread, including
 * threads with no looper.
 */
package thread

import android.os.Looper

object ThreadCheck {
    fun assertMainThread() {
        check(Looper.myLooper() == Looper.getMainLooper())
    }
}
