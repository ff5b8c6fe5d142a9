/* Stand-in for the ad library's tracking switch (not served). */
package tracking

object AdjustTracker {
    var enabled = false
}
