/*
 * Tests the language picker: the order of the list, which row is checked, when Done appears, and
 * what Done stores and opens. open() points the given intent at LanguageActivity, sets it up and
 * idles the main looper so the RecyclerView has laid out its rows. rows() reads the attached child
 * views, and name() and checked() read each row's text and the selected state of its check icon.
 * The choice goes through the default SharedPreferences under KEY_LANGUAGE; tests write it before
 * opening or read it after Done.
 */
package com.ralrito.videomaker.ui

import android.content.Intent
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.ralrito.videomaker.R
import com.ralrito.videomaker.app.GlobalApp
import com.ralrito.videomaker.ui.component.language.LanguageActivity
import com.ralrito.videomaker.ui.component.onboarding.OnBoardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class LanguageTest {
    private val app = ApplicationProvider.getApplicationContext<GlobalApp>()

    private fun open(intent: Intent = Intent()): LanguageActivity {
        // setClass mutates and returns the same intent, so any extras given by the caller are
        // kept.
        val activity = Robolectric.buildActivity(LanguageActivity::class.java, intent.setClass(app, LanguageActivity::class.java))
            .setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun rows(activity: LanguageActivity): List<View> {
        val list = activity.binding.rvLanguages
        // Takes only the attached child views, in layout order. This is the whole list only while
        // every row is laid out.
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun name(row: View) = row.findViewById<TextView>(R.id.tvName)!!.text.toString()
    private fun checked(row: View) = row.findViewById<View>(R.id.ivCheck)!!.isSelected

    @Test
    fun firstRunPickALanguageAndGoOnToOnboarding() {
        val activity = open()
        assertEquals(listOf("English", "Hindi", "Spanish", "French", "Portuguese", "Korean"), rows(activity).map(::name))
        // On a first run nothing is picked yet, so Done stays hidden.
        assertEquals(View.GONE, activity.binding.tvDone.visibility)

        rows(activity).first { name(it) == "Spanish" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // After the tap exactly one row, Spanish, is selected.
        assertEquals(listOf("Spanish"), rows(activity).filter(::checked).map(::name))
        assertEquals(View.VISIBLE, activity.binding.tvDone.visibility)

        activity.binding.tvDone.performClick()
        // Done stores the code "es" for Spanish before starting onboarding.
        assertEquals("es", PreferenceManager.getDefaultSharedPreferences(app).getString("KEY_LANGUAGE", null))
        assertEquals(OnBoardingActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun fromSettingsTheStoredLanguageIsChecked() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("KEY_LANGUAGE", "fr").commit()
        // The START_SETTING_TO_LANG extra marks the entry from settings. There the stored language
        // is pre-checked, Done shows at once and frAds is hidden.
        val activity = open(Intent().putExtra("START_SETTING_TO_LANG", true))
        assertEquals(listOf("French"), rows(activity).filter(::checked).map(::name))
        assertEquals(View.VISIBLE, activity.binding.tvDone.visibility)
        assertEquals(View.GONE, activity.binding.frAds.visibility)
    }

    @Test
    @Config(qualifiers = "fr-rFR")
    fun theDeviceLanguageLeadsTheList() {
        val activity = open()
        // With the device locale set to French through qualifiers, French moves to the front and
        // the other five keep their default order.
        assertEquals(listOf("French", "English", "Hindi", "Spanish", "Portuguese", "Korean"), rows(activity).map(::name))
    }

    @Test
    fun aStoredLanguageLeadsTheListInPlaceOfTheLast() {
        // a stored language outside the six (Japanese) leads the list, and Korean drops out
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("KEY_LANGUAGE", "ja").commit()
        val activity = open()
        assertEquals(listOf("Japanese", "English", "Hindi", "Spanish", "French", "Portuguese"), rows(activity).map(::name))
        // Japanese leads the list but is not selected. A stored code outside the defaults marks no
        // row, unlike the stored "fr" case above where French is checked.
        assertFalse(rows(activity).any(::checked))
    }
}
