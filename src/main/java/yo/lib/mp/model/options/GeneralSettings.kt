/*
 * Process-wide, mutable count of activity sessions, starting at zero.
 */
package yo.lib.mp.model.options

object GeneralSettings {
    var activitySessionCount = 0
}
