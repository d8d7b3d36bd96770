/*
 * Keeps listeners in insertion order and calls each one with the dispatched value; subscribe is an
 * alias for add.
 */
package rs.lib.mp.event

class Signal<T> {
    private val listeners = ArrayList<EventListener<T>>()

    fun add(listener: EventListener<T>) {
        listeners.add(listener)
    }

    fun subscribe(listener: EventListener<T>) = add(listener)

    fun removeAll() {
        listeners.clear()
    }

    fun dispatch(value: T? = null) {
        // Iterates a copy, so listeners added or removed during dispatch do not disturb the loop.
        ArrayList(listeners).forEach { it.onEvent(value) }
    }
}
