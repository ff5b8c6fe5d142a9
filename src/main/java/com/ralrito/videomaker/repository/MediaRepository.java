package com.ralrito.videomaker.repository;

import androidx.lifecycle.s;

import com.ralrito.videomaker.model.AudioEntity;
import com.ralrito.videomaker.model.MediaEntity;
import com.ralrito.videomaker.types.MediaType;

import java.util.ArrayList;

/**
 * Load calls publish their results into the holders returned by the two getters.
 */
public interface MediaRepository {
    s<ArrayList<AudioEntity>> getAudioList();

    void loadMedia(MediaType mediaType);

    void loadAudioFiles();

    s<ArrayList<MediaEntity>> getMediaList();
}
