/*
 * Carries the chosen landscape id and writes it into an Intent under the landscapeId extra.
 */
package results

import android.content.Intent

class LandscapeOrganizerResult(val landscapeId: String) {
    fun writeTo(intent: Intent) {
        intent.putExtra("landscapeId", landscapeId)
    }
}
