/*
 * Wraps a lambda as an EventListener, casting the nullable event to T without a check.
 */
package rs.lib.mp.event

object EventListeners {
    fun <T> create(block: (T) -> Unit): EventListener<T> = object : EventListener<T> {
        override fun onEvent(event: T?) {
            block(event as T)
        }
    }
}
