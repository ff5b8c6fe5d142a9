package common.core.data.local.storage.prefs;

/**
 * The preferences helper the old version's data manager extends: a marker, it declares no members
 * (PreferencesRepository implements it and defines none).
 */
public interface PreferencesHelper {
}
