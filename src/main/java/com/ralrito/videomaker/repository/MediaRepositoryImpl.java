package com.ralrito.videomaker.repository;

import android.database.Cursor;

import androidx.lifecycle.s;

import com.ralrito.videomaker.MyApplication;
import com.ralrito.videomaker.model.AudioEntity;
import com.ralrito.videomaker.model.MediaEntity;
import com.ralrito.videomaker.types.MediaType;
import com.ralrito.videomaker.util.Logger;

import f.a.g.b_2;

import h.d0.d.l_2;
import h.j0.g_2;

import java.io.File;
import java.util.ArrayList;

/**
 * Queries the device media store and publishes each result list into one of two fixed holders.
 * Every load replaces the previous list rather than adding to it.
 */
public final class MediaRepositoryImpl implements MediaRepository {

    private final s<ArrayList<AudioEntity>> audioListLiveData = new s<>();
    private final s<ArrayList<MediaEntity>> mediaListLiveData = new s<>();

    /**
     * Builds the music list newest first. Rows whose duration cannot be read are skipped. A null
     * title or MIME type becomes an empty string. Only .m4a or .mp3 paths longer than 10 seconds
     * are kept.
     */
    private static final ArrayList queryAudio(ArrayList audioList) {
        l_2.f(audioList, "$audioList");
        // The selection keeps only rows flagged as music. Sorting by date_added DESC gives
        // newest-first order, and the list keeps that order.
        Cursor cursor = MyApplication.Companion.getAppContext().getContentResolver().query(android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, "is_music != 0", null, "date_added" + " DESC");
        l_2.c(cursor);
        while (cursor.moveToNext()) {
            String filePath = cursor.getString(cursor.getColumnIndex(android.provider.MediaStore.Audio.Media.DATA));
            String title = cursor.getString(cursor.getColumnIndex(android.provider.MediaStore.Audio.Media.DISPLAY_NAME));
            if (title == null) {
                title = "";
            }
            String mimeType = cursor.getString(cursor.getColumnIndex("mime_type"));
            if (mimeType == null) {
                mimeType = "";
            }
            long duration;
            // A failed duration read drops only this row instead of ending the whole query.
            try {
                duration = cursor.getLong(cursor.getColumnIndex(android.provider.MediaStore.Audio.Media.DURATION));
            } catch (Exception e2) {
                continue;
            }
            l_2.e(filePath, "filePath");
            // The path is lowercased first so that upper-case extensions such as .MP3 match too.
            String lowerCase = filePath.toLowerCase();
            l_2.e(lowerCase, "this as java.lang.String).toLowerCase()");
            if (!g_2.t(lowerCase, ".m4a", false, 2, null)) {
                String lowerCase2 = filePath.toLowerCase();
                l_2.e(lowerCase2, "this as java.lang.String).toLowerCase()");
                if (!g_2.t(lowerCase2, ".mp3", false, 2, null)) {
                    continue;
                }
            }
            // Duration is in milliseconds, so 10000 keeps tracks longer than 10 seconds. A track
            // of exactly 10000 is dropped.
            if (duration > 10000L) {
                audioList.add(new AudioEntity(filePath, title, mimeType, duration));
            }
        }
        cursor.close();
        return audioList;
    }

    /**
     * Each call starts from a fresh list, so the published list is replaced, not appended to.
     */
    private final void loadPhotos() {
        ArrayList mediaList = new ArrayList();
        f.a.b_2.h(() -> queryPhotos(mediaList)).q(f.a.m.a.b()).j(f.a.f.b.a.a()).a(new f.a.d_2<ArrayList<MediaEntity>>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void e(Throwable e2) {
                l_2.f(e2, "e");
            }

            @Override
            public void c(b_2 d2) {
                l_2.f(d2, "d");
            }

            @Override
            public void f(ArrayList<MediaEntity> t) {
                l_2.f(t, "t");
                // Photos and videos share one holder, so the latest load of either type replaces
                // what was published before.
                getMediaList().k(t);
            }
        });
    }

    /**
     * Builds the photo list newest first. It skips .tif, .psd, .ai and .gif paths, files of 100
     * bytes or less, and files that no longer exist.
     */
    private static final ArrayList queryPhotos(ArrayList mediaList) {
        l_2.f(mediaList, "$mediaList");
        Cursor cursor = MyApplication.Companion.getAppContext().getContentResolver().query(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, "date_added" + " DESC");
        l_2.c(cursor);
        while (cursor.moveToNext()) {
            long dateAdded = cursor.getLong(cursor.getColumnIndex(android.provider.MediaStore.Images.Media.DATE_ADDED));
            String str = cursor.getString(cursor.getColumnIndex(android.provider.MediaStore.Images.Media.DATA));
            // A null path becomes empty so the File calls below never get null. Such a row then
            // has length 0 and fails the size test.
            if (str == null) {
                str = "";
            }
            // Only the folder's own name is kept here, and it is empty when the path has no
            // parent.
            File parentFile = new File(str).getParentFile();
            String str2;
            String dirName;
            if (parentFile != null) {
                dirName = parentFile.getName();
            } else {
                dirName = null;
            }
            if (dirName == null) {
                str2 = "";
            } else {
                str2 = dirName;
            }
            String str3 = str;
            String lowerCase = str3.toLowerCase();
            l_2.e(lowerCase, "this as java.lang.String).toLowerCase()");
            if (g_2.t(lowerCase, ".tif", false, 2, null)) {
                continue;
            }
            String lowerCase2 = str3.toLowerCase();
            l_2.e(lowerCase2, "this as java.lang.String).toLowerCase()");
            if (g_2.t(lowerCase2, ".psd", false, 2, null)) {
                continue;
            }
            String lowerCase3 = str3.toLowerCase();
            l_2.e(lowerCase3, "this as java.lang.String).toLowerCase()");
            if (g_2.t(lowerCase3, ".ai", false, 2, null)) {
                continue;
            }
            Logger.INSTANCE.log("image length = " + new File(str).length());
            // File.length() returns 0 for a missing file, so absent files are dropped here as well
            // as by exists() below.
            if (new File(str).length() > 100L) {
                String lowerCase4 = str3.toLowerCase();
                l_2.e(lowerCase4, "this as java.lang.String).toLowerCase()");
                if (g_2.t(lowerCase4, ".gif", false, 2, null)) {
                    continue;
                }
                String lowerCase5 = str3.toLowerCase();
                l_2.e(lowerCase5, "this as java.lang.String).toLowerCase()");
                if (g_2.t(lowerCase5, "!$&welcome@#image", false, 2, null)) {
                    continue;
                }

                File file = new File(str);
                if (file.exists()) {
                    File parentFile1;
                    if (file.getParentFile() == null) {
                        parentFile1 = null;
                    } else {
                        parentFile1 = file.getParentFile();
                    }
                    String str4;
                    if (parentFile1 == null) {
                        str4 = null;
                    } else {
                        str4 = parentFile1.getAbsolutePath();
                    }
                    if (str4 == null) {
                        str4 = "";
                    }
                    // DATE_ADDED is in seconds. Multiplying by 1000 gives milliseconds, e.g.
                    // 1700000000 becomes 1700000000000.
                    long j = dateAdded * 1000;
                    String name = file.getName();
                    l_2.e(name, "file.name");
                    mediaList.add(new MediaEntity(j, str, name, MediaType.PHOTO, str4, str2, 0L, 64, null));
                }
            }
        }
        cursor.close();
        return mediaList;
    }


    private void loadVideos() {
        ArrayList mediaList = new ArrayList();
        f.a.b_2.h(() -> queryVideos(mediaList)).q(f.a.m.a.b()).j(f.a.f.b.a.a()).a(new f.a.d_2<ArrayList<MediaEntity>>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void e(Throwable e2) {
                l_2.f(e2, "e");
            }

            @Override
            public void c(b_2 d2) {
                l_2.f(d2, "d");
            }

            @Override
            public void f(ArrayList<MediaEntity> t) {
                l_2.f(t, "t");
                getMediaList().k(t);
            }
        });
    }

    /**
     * Builds the video list newest first. It keeps only .mp4 files that exist and last more than
     * one second.
     */
    private static final ArrayList queryVideos(ArrayList mediaList) {
        l_2.f(mediaList, "$mediaList");
        Cursor cursor = MyApplication.Companion.getAppContext().getContentResolver().query(android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, "date_added" + " DESC");
        l_2.c(cursor);
        while (cursor.moveToNext()) {
            long dateAdded = cursor.getLong(cursor.getColumnIndex(android.provider.MediaStore.Video.Media.DATE_ADDED));
            String str = cursor.getString(cursor.getColumnIndex(android.provider.MediaStore.Video.Media.DATA));
            if (str == null) {
                str = "";
            }
            File parentFile = new File(str).getParentFile();
            String str2;
            String dirName;
            if (parentFile != null) {
                dirName = parentFile.getName();
            } else {
                dirName = null;
            }
            if (dirName == null) {
                str2 = "";
            } else {
                str2 = dirName;
            }
            long duration;
            // A row whose duration cannot be read is skipped rather than aborting the query.
            try {
                duration = cursor.getLong(cursor.getColumnIndex("duration"));
            } catch (Exception e2) {
                continue;
            }
            String str4 = str;
            String lowerCase = str4.toLowerCase();
            l_2.e(lowerCase, "this as java.lang.String).toLowerCase()");
            if (g_2.t(lowerCase, ".mp4", false, 2, null)) {
                File file = new File(str);
                // Duration is in milliseconds, so a video of exactly one second is dropped.
                if (duration > 1000L && file.exists()) {
                    String str5;
                    try {
                        File parentFile1;
                        if (file.getParentFile() == null) {
                            parentFile1 = null;
                        } else {
                            parentFile1 = file.getParentFile();
                        }
                        if (parentFile1 == null) {
                            str5 = null;
                        } else {
                            str5 = parentFile1.getAbsolutePath();
                        }
                        if (str5 == null) {
                            str5 = "";
                        }
                        long j = dateAdded * 1000;
                        String name = file.getName();
                        l_2.e(name, "file.name");
                        mediaList.add(new MediaEntity(j, str, name, MediaType.VIDEO, str5, str2, duration));
                    } catch (Exception e2) {
                        // a video that cannot be added is skipped
                    }
                }
            }

        }
        cursor.close();
        return mediaList;
    }

    @Override
    public s<ArrayList<AudioEntity>> getAudioList() {
        return audioListLiveData;
    }

    @Override
    public void loadMedia(MediaType mediaType) {
        l_2.f(mediaType, "mediaType");
        switch (mediaType) {
            case VIDEO: {
                loadVideos();
                break;
            }
            case PHOTO: {
                loadPhotos();
                break;
            }
            default: {

                break;
            }
        }
    }

    @Override
    public void loadAudioFiles() {
        // Audio results go to their own holder, separate from photos and videos.
        ArrayList audioList = new ArrayList();
        f.a.b_2.h(() -> queryAudio(audioList)).q(f.a.m.a.b()).j(f.a.f.b.a.a()).a(new f.a.d_2<ArrayList<AudioEntity>>() {
            @Override
            public void c(b_2 d2) {
                l_2.f(d2, "d");
            }

            @Override
            public void f(ArrayList<AudioEntity> t) {
                l_2.f(t, "t");
                getAudioList().k(t);
            }

            @Override
            public void e(Throwable e2) {
                l_2.f(e2, "e");
            }

            @Override
            public void onComplete() {

            }

        });
    }

    @Override
    public s<ArrayList<MediaEntity>> getMediaList() {
        return mediaListLiveData;
    }
}
