/*
 * Stand-in for GPUVideo-android's GPUPlayerView (not served), a GLSurfaceView that draws an
 * ExoPlayer's frames through a GlFilter. Here the player draws its frames into this TextureView
 * unfiltered, and the filter it is given is kept.
 */
package com.daasuu.gpuv.player

import android.content.Context
import android.util.AttributeSet
import android.view.TextureView
import com.daasuu.gpuv.egl.filter.GlFilter
import com.google.android.exoplayer2.SimpleExoPlayer

class GPUPlayerView(context: Context, attrs: AttributeSet?) : TextureView(context, attrs) {
    var glFilter: GlFilter = GlFilter()
        private set

    init { isOpaque = false } // until a frame comes, the preview's black shows through

    fun setSimpleExoPlayer(player: SimpleExoPlayer): GPUPlayerView {
        player.setVideoTextureView(this)
        return this
    }

    fun setGlFilter(filter: GlFilter) {
        glFilter = filter
    }

    fun onPause() {}

    fun onResume() {}
}
