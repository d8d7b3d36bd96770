/*
 * Options that save themselves as JSON to path on apply; invalidate saves and fires onChange, but
 * only once loading has finished.
 */
package yo.lib.mp.model.options

import java.io.File

class Options(path: String) : MpOptions(path) {
    override fun apply(): MpOptions {
        File(path).writeText(writeJson().toString())
        return this
    }

    override fun invalidate() {
        if (isLoaded) {
            apply()
            onChange.dispatch()
        }
    }
}
