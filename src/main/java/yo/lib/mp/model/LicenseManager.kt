// Stand-in for a store's license service: the app has no store or billing, so users are free (unpaid).
package yo.lib.mp.model

class LicenseManager {
    /**
     * Defaults to free; tests set it false and restore it.
     */
    var isFree = true
}
