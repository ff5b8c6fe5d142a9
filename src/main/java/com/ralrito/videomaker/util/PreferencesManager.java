/*
 * Stores the app's boolean flags and saved language code in the private "data_app"
 * SharedPreferences, using a lazily created singleton. Getters read straight from the preferences.
 * Setters go through one shared editor and commit each write immediately. Every boolean defaults
 * to false and the language defaults to "en".
 */
package com.ralrito.videomaker.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesManager {
  private static PreferencesManager instance;
  private Context context;
  private SharedPreferences preferences;
  private SharedPreferences.Editor editor;

  private PreferencesManager(Context context) {
    this.context = context;
    // Keep the "data_app" file name and the key strings below unchanged, or values saved earlier
    // will no longer be read.
    this.preferences = this.context.getSharedPreferences("data_app",
      Context.MODE_PRIVATE);
    this.editor = this.preferences.edit();
  }

  /**
   * Only the context from the first call is stored; contexts passed on later calls are ignored.
   */
  public static PreferencesManager getInstance(Context context) {
    if (instance == null) {
      instance = new PreferencesManager(context);
    }
    return instance;
  }

  public boolean isConsentConfirmed() {
    return preferences.getBoolean("KEY_CONFIRM_CONSENT", false);
  }

  public boolean isFirstLoadIdAds() {
    return preferences.getBoolean("setFirstLoadIdAds", false);
  }

  public boolean isUserGlobal() {
    return preferences.getBoolean("KEY_IS_USER_GLOBAL", false);
  }

  public String getSaveLanguage() {
    // Returns "en" until setSaveLanguage has stored a code.
    return preferences.getString("setSaveLanguage", "en");
  }

  public boolean isRatingApp() {
    return preferences.getBoolean("KEY_RATING_APP", false);
  }

  public boolean isShowRateInApp() {
    return preferences.getBoolean("IS_SHOW_RATE_IN_APP", false);
  }

  public void setConsentConfirmed(boolean isConsent) {
    editor.putBoolean("KEY_CONFIRM_CONSENT", isConsent);
    // commit writes synchronously on the calling thread, and its boolean success result is
    // discarded here.
    editor.commit();
  }

  public void setFirstIntro(boolean isFirstIntro) {
    // "Firs_Intro" has no getter in this class, so this value is only read elsewhere, if at all.
    editor.putBoolean("Firs_Intro", isFirstIntro);
    editor.commit();
  }

  public void setFirstLoadIdAds(boolean isFirstLoadIdAds) {
    editor.putBoolean("setFirstLoadIdAds", isFirstLoadIdAds);
    editor.commit();
  }

  public void setRatingApp(boolean isRatingApp) {
    editor.putBoolean("KEY_RATING_APP", isRatingApp);
    editor.commit();
  }

  public void setShowRateInApp(boolean isShowRateInApp) {
    editor.putBoolean("IS_SHOW_RATE_IN_APP", isShowRateInApp);
    editor.commit();
  }

  public void setUserGlobal(boolean isUserGlobal) {
    editor.putBoolean("KEY_IS_USER_GLOBAL", isUserGlobal);
    editor.commit();
  }

  public void setSaveLanguage(String languageCode) {
    editor.putString("setSaveLanguage", languageCode);
    editor.commit();
  }

}
