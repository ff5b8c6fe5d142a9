/*
 * Stand-in for the consent library (Google UMP, not served). There is no consent service here: the
 * form loads at once with no status, so the app goes on as after a loaded form.
 */
package consent

object ConsentHelper {
    fun requestConsent(listener: Listener) = listener.onConsentFormLoadSuccess(null)

    interface Listener {
        fun onConsentFormLoadSuccess(status: Int?)
        fun onConsentFormLoadError(log: String?)
    }
}
