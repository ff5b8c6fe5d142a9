package com.ralrito.videomaker.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import android.view.View.MeasureSpec
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.ralrito.videomaker.app.GlobalApp
import com.ralrito.videomaker.ui.component.customview.LayoutControlSliderStartEnd
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The editor's range bars on their own: the music window slider, the text timeline bar. */
@RunWith(RobolectricTestRunner::class)
class RangeBarsTest {
    private val app = ApplicationProvider.getApplicationContext<GlobalApp>()
    private val attrs = Robolectric.buildAttributeSet().build()
    private val density = app.resources.displayMetrics.density

    /** The view, 280 px wide, in a parent 40 px from the screen's left edge, as in a list item. */
    private fun <T : View> inOffsetParent(view: T): T {
        val screen = FrameLayout(app)
        val parent = FrameLayout(app)
        parent.addView(view, FrameLayout.LayoutParams(280, FrameLayout.LayoutParams.WRAP_CONTENT))
        screen.addView(parent, FrameLayout.LayoutParams(280, 100).apply { leftMargin = 40 })
        screen.measure(MeasureSpec.makeMeasureSpec(320, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY))
        screen.layout(0, 0, 320, 100)
        view.draw(Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)))
        return view
    }

    /** A finger at x in the view, sent from the screen. */
    private fun touch(view: View, action: Int, x: Float) {
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 40 + x, view.height / 2f, 0))
    }

    private fun heightInAScrollingList(view: View): Int {
        view.measure(MeasureSpec.makeMeasureSpec(280, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        return view.measuredHeight
    }

    @Test
    fun theMusicWindowSliderInAListItemFollowsTheFingerAndKeepsItsStartInTheClip() {
        val slider = LayoutControlSliderStartEnd(app, attrs)
        assertEquals(Math.round(6 + 2 * 20 * density), heightInAScrollingList(slider))

        inOffsetParent(slider).setMaxValue(40_000)
        val track = slider.width - 14 * density
        touch(slider, MotionEvent.ACTION_DOWN, 0f)
        touch(slider, MotionEvent.ACTION_MOVE, track / 4)
        touch(slider, MotionEvent.ACTION_UP, track / 4)
        assertEquals(10_000, slider.getStartOffset())

        // A clip shorter than the ten seconds the thumbs keep apart: the start stays at its beginning.
        slider.setMaxValue(5_000)
        touch(slider, MotionEvent.ACTION_DOWN, track / 4)
        touch(slider, MotionEvent.ACTION_MOVE, track / 2)
        touch(slider, MotionEvent.ACTION_UP, track / 2)
        assertEquals(0 to 5_000, slider.getStartOffset() to slider.length)
    }

    @Test
    fun aTextBarDrawnBeforeItsTextIsSetDrawsItsHandles() {
        inOffsetParent(com.ralrito.videomaker.ui.component.customview.video.SlideTextView(app, attrs))
    }
}
