/*
 * Stand-in for SimpleRatingBar's ScaleRatingBar (served only on JitPack, which is out of reach
 * here): a plain five-star rating bar.
 */
package com.willy.ratingbar

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRatingBar

class ScaleRatingBar(context: Context, attrs: AttributeSet?) : AppCompatRatingBar(context, attrs) {
    init {
        numStars = 5
        stepSize = 1f
    }
}
