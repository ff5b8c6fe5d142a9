/* Stand-in for the ad library's attribution (Adjust) settings (not served): on with its token. */
package adconfig

class AdmobConfig(val token: String) {
    var enabled = true
}
