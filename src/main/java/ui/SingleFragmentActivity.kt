/*
 * Base activity that runs the subclass's doCreate first, then adds the subclass's fragment to
 * containerId only if that container is still empty.
 */
package ui

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

abstract class SingleFragmentActivity<T : Fragment>(val asyncAccess: Boolean, private val containerId: Int) : FragmentActivity() {
    protected abstract fun createFragment(bundle: Bundle?): T

    protected abstract fun doCreate(bundle: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        doCreate(savedInstanceState)
        // After recreation the fragment manager restores the earlier fragment into the container,
        // so this check avoids adding a second one.
        if (supportFragmentManager.findFragmentById(containerId) == null) {
            supportFragmentManager.beginTransaction().add(containerId, createFragment(savedInstanceState)).commit()
        }
    }
}
