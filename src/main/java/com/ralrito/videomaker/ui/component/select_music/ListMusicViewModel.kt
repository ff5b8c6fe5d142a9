package com.ralrito.videomaker.ui.component.select_music

import music.MusicDataSource
import music.MusicRepository
import base.BaseViewModel
import javax.inject.Inject

/**
 * Holds the injected MusicRepository typed as MusicDataSource, so the activity casts it back to
 * read items.
 */
class ListMusicViewModel @Inject constructor(
    musicRepository: MusicRepository,
) : BaseViewModel() {
    val musicRepository: MusicDataSource = musicRepository
}
