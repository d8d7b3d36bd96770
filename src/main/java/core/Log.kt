/*
 * Forwards a tagged message to Android's logcat at info level.
 */
package core

object Log {
    fun write(tag: String, message: String) {
        android.util.Log.i(tag, message)
    }
}
