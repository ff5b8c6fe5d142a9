/* Stand-in for the ad library's ad-action listener (not served); the splash registers itself. */
package ads

interface OnAdActionListener
