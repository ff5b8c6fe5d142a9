/*
 * Gives PreferencesHelper's contract this package's name without adding members.
 */
package com.ralrito.videomaker.preferences;

import common.core.data.local.storage.prefs.PreferencesHelper;

public interface PreferencesSource extends PreferencesHelper {
}
