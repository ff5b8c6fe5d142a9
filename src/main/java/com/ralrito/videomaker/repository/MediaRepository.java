/*
 * Declares loading of audio files and of media chosen by MediaType, with results read from two
 * MutableLiveData list holders, one for AudioEntity and one for MediaEntity items.
 */
package com.ralrito.videomaker.repository;

import androidx.lifecycle.MutableLiveData;

import com.ralrito.videomaker.models.AudioEntity;
import com.ralrito.videomaker.models.MediaEntity;
import com.ralrito.videomaker.types.MediaType;

import java.util.ArrayList;

public interface MediaRepository {
    MutableLiveData<ArrayList<AudioEntity>> getAudioList();

    void loadMedia(MediaType mediaType);

    void loadAudioFiles();

    MutableLiveData<ArrayList<MediaEntity>> getMediaList();
}
