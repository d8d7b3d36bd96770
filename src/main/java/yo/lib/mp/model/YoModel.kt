/*
 * Process-wide holders for the current options object, which Host sets at startup, and the license
 * manager.
 */
package yo.lib.mp.model

import yo.lib.mp.model.options.MpOptions

object YoModel {
    @JvmField
    var options: MpOptions? = null
    @JvmField
    val licenseManager = LicenseManager()
}
