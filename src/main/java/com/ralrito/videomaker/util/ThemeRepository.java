/*
 * Holds a fixed, process-wide list of ThemeLinkEntity records and hands it out through the
 * singleton. The list is built once, when the class is initialized, and nothing here ever changes
 * it afterwards. Entries keep insertion order, so index 0 is the "theme_boom_shape" record. That
 * first record is also the only one whose third argument differs from its second.
 */
package com.ralrito.videomaker.util;

import com.ralrito.videomaker.models.ThemeLinkEntity;

import java.util.ArrayList;

public final class ThemeRepository {
  public static final ThemeRepository INSTANCE = new ThemeRepository();
  /**
   * Static fields initialize in source order, so INSTANCE is built before this list exists; this
   * works only because the constructor never touches themes.
   */
  private static final ArrayList<ThemeLinkEntity> themes = new ArrayList<>();

  static {
    // Fifteen records are added in this block, and all of them share the same first argument.
    themes.add(new ThemeLinkEntity(
      "PUT_THEME_FILE_URL_HERE",
      "theme_boom_shape", "Boom Shape"));
    themes.add(new ThemeLinkEntity(
      "PUT_THEME_FILE_URL_HERE",
      "theme_autum_leaves_falling", "theme_autum_leaves_falling"));
    themes.add(new ThemeLinkEntity(
      "PUT_THEME_FILE_URL_HERE",
      "theme_birthday", "theme_birthday"));
    themes.add(new ThemeLinkEntity(
      "PUT_THEME_FILE_URL_HERE",
      "theme_confetti_3", "theme_confetti_3"));
    themes.add(new ThemeLinkEntity(
      "PUT_THEME_FILE_URL_HERE",
      "theme_petal", "theme_petal"));
    themes.add(new ThemeLinkEntity(
      "PUT_THEME_FILE_URL_HERE",
      "theme_rain_effect", "theme_rain_effect"));
    themes.add(new ThemeLinkEntity(
      "PUT_THEME_FILE_URL_HERE",
      "theme_rose_loop", "theme_rose_loop"));
    themes.add(new ThemeLinkEntity(
      "PUT_THEME_FILE_URL_HERE",
      "theme_spinning_star", "theme_spinning_star"));
    themes.add(new ThemeLinkEntity(
      "PUT_THEME_FILE_URL_HERE",
      "theme_snow", "theme_snow"));
    themes.add(new ThemeLinkEntity(
      "PUT_THEME_FILE_URL_HERE",
      "theme_heart_fly_up", "theme_heart_fly_up"));
    themes.add(new ThemeLinkEntity(
      "PUT_THEME_FILE_URL_HERE",
      "theme_heart_planet", "theme_heart_planet"));
    themes.add(new ThemeLinkEntity(
      "PUT_THEME_FILE_URL_HERE",
      "theme_dizzy", "theme_dizzy"));
    themes.add(new ThemeLinkEntity(
      "PUT_THEME_FILE_URL_HERE",
      "theme_falling_snowflakes", "theme_falling_snowflakes"));
    themes.add(new ThemeLinkEntity(
      "PUT_THEME_FILE_URL_HERE",
      "theme_ghost_cute", "theme_ghost_cute"));
    themes.add(new ThemeLinkEntity(
      "PUT_THEME_FILE_URL_HERE",
      "theme_pine_hill", "theme_pine_hill"));
  }

  private ThemeRepository() {
  }

  /**
   * Returns the stored list itself, not a copy, so an add, remove or sort by any caller changes
   * what every later caller sees.
   */
  public final ArrayList<ThemeLinkEntity> getThemes() {
    return themes;
  }
}
