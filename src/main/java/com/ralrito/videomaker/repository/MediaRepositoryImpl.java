/*
 * Queries the Android MediaStore for music, images and videos on the RxJava IO scheduler, then
 * publishes the filtered lists through LiveData on the main thread. loadAudioFiles runs queryAudio
 * and fills the audio holder. loadMedia records the requested type and runs the photo or video
 * query; both of those fill the one media holder. Each query walks a cursor sorted newest first by
 * date_added and drops rows by file extension, size, duration or existence before building
 * entities. requestedMediaType is the only mutable state shared between the load calls and the
 * callbacks, which read it on the main thread.
 */
package com.ralrito.videomaker.repository;

import android.database.Cursor;

import androidx.lifecycle.MutableLiveData;

import com.ralrito.videomaker.app.GlobalApp;
import com.ralrito.videomaker.models.AudioEntity;
import com.ralrito.videomaker.models.MediaEntity;
import com.ralrito.videomaker.types.MediaType;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import logging.Logger;

import java.io.File;
import java.util.ArrayList;

/**
 * Every loader creates a fresh list, fills it inside fromCallable on the IO thread and delivers
 * that same list to onNext, so this class never appends to a list after it is published.
 */
public final class MediaRepositoryImpl implements MediaRepository {

    /**
     * Holds the latest audio scan; setValue is only called from observer callbacks moved to the
     * main thread, as LiveData requires.
     */
    private final MutableLiveData<ArrayList<AudioEntity>> audioListLiveData = new MutableLiveData<>();
    /**
     * Shared by photo and video loads, so its value is whichever accepted load delivered last.
     */
    private final MutableLiveData<ArrayList<MediaEntity>> mediaListLiveData = new MutableLiveData<>();
    // The type of the latest loadMedia call; a load of the other type finishing later is dropped.
    private MediaType requestedMediaType;

    /**
     * Appends qualifying music rows to the given list and returns that same object;
     * checkNotNullParameter throws if the list is null.
     */
    public final ArrayList<AudioEntity> queryAudio(ArrayList<AudioEntity> audioList) {
        Intrinsics.checkNotNullParameter(audioList, "$audioList");
        // Only rows flagged as music are selected, newest first, with every column returned
        // because the projection is null.
        Cursor cursor = GlobalApp.instance.getContentResolver().query(android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, "is_music != 0", null, "date_added" + " DESC");
        // Throws if the resolver returns no cursor; inside fromCallable that exception reaches the
        // observer's onError, which publishes an empty list.
        Intrinsics.checkNotNull(cursor);
        // The finally block closes the cursor even when reading a row throws.
        try {
            while (cursor.moveToNext()) {
                String filePath = cursor.getString(cursor.getColumnIndex(android.provider.MediaStore.Audio.Media.DATA));
                String title = cursor.getString(cursor.getColumnIndex(android.provider.MediaStore.Audio.Media.DISPLAY_NAME));
                // A missing title or MIME type becomes an empty string, so AudioEntity gets
                // non-null text for both.
                if (title == null) {
                    title = "";
                }
                String mimeType = cursor.getString(cursor.getColumnIndex("mime_type"));
                if (mimeType == null) {
                    mimeType = "";
                }
                long duration;
                // If reading the duration throws, for example when the column index is -1, only
                // this row is skipped.
                try {
                    duration = cursor.getLong(cursor.getColumnIndex(android.provider.MediaStore.Audio.Media.DURATION));
                } catch (Exception e) {
                    continue;
                }
                // A row without a path is skipped instead of ending the whole query.
                if (filePath == null) {
                    continue;
                }
                // The extension test is case-insensitive: "Song.MP3" lowercases to "song.mp3" and
                // passes, while any path not ending in .m4a or .mp3 is skipped.
                String lowerCase = filePath.toLowerCase();
                Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase()");
                if (!StringsKt.endsWith(lowerCase, ".m4a", false)) {
                    String lowerCase2 = filePath.toLowerCase();
                    Intrinsics.checkNotNullExpressionValue(lowerCase2, "this as java.lang.String).toLowerCase()");
                    if (!StringsKt.endsWith(lowerCase2, ".mp3", false)) {
                        continue;
                    }
                }
                // MediaStore durations are in milliseconds, so only tracks longer than ten seconds
                // are kept: 9500 and exactly 10000 are dropped, 10001 is kept.
                if (duration > 10000L) {
                    audioList.add(new AudioEntity(filePath, title, mimeType, duration));
                }
            }
        } finally {
            cursor.close();
        }
        return audioList;
    }

    /**
     * Builds the photo list off the main thread and hands it to the shared media holder on the
     * main thread.
     */
    private final void loadPhotos() {
        ArrayList mediaList = new ArrayList();
        // fromCallable runs queryPhotos on Schedulers.io() and turns any exception it throws into
        // onError; observeOn moves onNext and onError to the main thread, where setValue is
        // allowed.
        Observable.<ArrayList<MediaEntity>>fromCallable(() -> queryPhotos(mediaList)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ArrayList<MediaEntity>>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                Intrinsics.checkNotNullParameter(e, "e");
                // A failed query publishes an empty list rather than leaving the previous one.
                if (requestedMediaType == MediaType.PHOTO) getMediaList().setValue(new ArrayList<>());
            }

            @Override
            public void onSubscribe(Disposable d) {
                Intrinsics.checkNotNullParameter(d, "d");
            }

            @Override
            public void onNext(ArrayList<MediaEntity> t) {
                Intrinsics.checkNotNullParameter(t, "t");
                // Photos and videos share one holder, so only a load of the latest requested type
                // replaces what was published before.
                if (requestedMediaType == MediaType.PHOTO) getMediaList().setValue(t);
            }
        });
    }

    /**
     * Walks every image row newest first and appends a PHOTO entity for each file that passes the
     * extension, size and existence checks, then returns the list it was given.
     */
    private static final ArrayList queryPhotos(ArrayList mediaList) {
        Intrinsics.checkNotNullParameter(mediaList, "$mediaList");
        Cursor cursor = GlobalApp.instance.getContentResolver().query(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, "date_added" + " DESC");
        Intrinsics.checkNotNull(cursor);
        while (cursor.moveToNext()) {
            long dateAdded = cursor.getLong(cursor.getColumnIndex(android.provider.MediaStore.Images.Media.DATE_ADDED));
            String path = cursor.getString(cursor.getColumnIndex(android.provider.MediaStore.Images.Media.DATA));
            if (path == null) {
                path = "";
            }
            // The folder name is the last segment of the parent directory:
            // "/storage/emulated/0/DCIM/Camera/a.jpg" gives "Camera". A null path was turned into
            // "" above, which has no parent, so its folder name is "" too.
            File parentFile = new File(path).getParentFile();
            String folderName;
            String dirName;
            if (parentFile != null) {
                dirName = parentFile.getName();
            } else {
                dirName = null;
            }
            if (dirName == null) {
                folderName = "";
            } else {
                folderName = dirName;
            }
            String lowerCase = path.toLowerCase();
            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase()");
            // Rows ending in .tif, .psd or .ai are skipped before any file access.
            if (StringsKt.endsWith(lowerCase, ".tif", false)) {
                continue;
            }
            String lowerCase2 = path.toLowerCase();
            Intrinsics.checkNotNullExpressionValue(lowerCase2, "this as java.lang.String).toLowerCase()");
            if (StringsKt.endsWith(lowerCase2, ".psd", false)) {
                continue;
            }
            String lowerCase3 = path.toLowerCase();
            Intrinsics.checkNotNullExpressionValue(lowerCase3, "this as java.lang.String).toLowerCase()");
            if (StringsKt.endsWith(lowerCase3, ".ai", false)) {
                continue;
            }
            Logger.INSTANCE.log("image length = " + new File(path).length());
            // File.length() returns 0 for a file that does not exist, so missing files and files
            // of 100 bytes or less are dropped here and only larger files reach the checks below.
            if (new File(path).length() > 100L) {
                String lowerCase4 = path.toLowerCase();
                Intrinsics.checkNotNullExpressionValue(lowerCase4, "this as java.lang.String).toLowerCase()");
                // GIFs are excluded, as is any path ending in the literal suffix checked next.
                if (StringsKt.endsWith(lowerCase4, ".gif", false)) {
                    continue;
                }
                String lowerCase5 = path.toLowerCase();
                Intrinsics.checkNotNullExpressionValue(lowerCase5, "this as java.lang.String).toLowerCase()");
                if (StringsKt.endsWith(lowerCase5, "!$&welcome@#image", false)) {
                    continue;
                }

                File file = new File(path);
                // The existence check also guards the folderPath lookup below, which falls back to
                // "" when there is no parent.
                if (file.exists()) {
                    File parentFile1;
                    if (file.getParentFile() == null) {
                        parentFile1 = null;
                    } else {
                        parentFile1 = file.getParentFile();
                    }
                    String folderPath;
                    if (parentFile1 == null) {
                        folderPath = null;
                    } else {
                        folderPath = parentFile1.getAbsolutePath();
                    }
                    if (folderPath == null) {
                        folderPath = "";
                    }
                    // DATE_ADDED is stored in seconds, and multiplying by 1000 gives milliseconds,
                    // so 5 becomes 5000.
                    long dateAddedMs = dateAdded * 1000;
                    String name = file.getName();
                    Intrinsics.checkNotNullExpressionValue(name, "file.name");
                    // Photos are given a duration of 0L.
                    mediaList.add(new MediaEntity(dateAddedMs, path, name, MediaType.PHOTO, folderPath, folderName, 0L));
                }
            }
        }
        cursor.close();
        return mediaList;
    }


    /**
     * Follows the same flow as loadPhotos, but runs queryVideos and accepts its result only while
     * VIDEO is the requested type.
     */
    private void loadVideos() {
        ArrayList mediaList = new ArrayList();
        Observable.<ArrayList<MediaEntity>>fromCallable(() -> queryVideos(mediaList)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ArrayList<MediaEntity>>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                Intrinsics.checkNotNullParameter(e, "e");
                // A failed query publishes an empty list rather than leaving the previous one.
                if (requestedMediaType == MediaType.VIDEO) getMediaList().setValue(new ArrayList<>());
            }

            @Override
            public void onSubscribe(Disposable d) {
                Intrinsics.checkNotNullParameter(d, "d");
            }

            @Override
            public void onNext(ArrayList<MediaEntity> t) {
                Intrinsics.checkNotNullParameter(t, "t");
                if (requestedMediaType == MediaType.VIDEO) getMediaList().setValue(t);
            }
        });
    }

    /**
     * Appends a VIDEO entity for each .mp4 row that exists on disk and runs longer than one
     * second, then returns the list it was given.
     */
    private static final ArrayList queryVideos(ArrayList mediaList) {
        Intrinsics.checkNotNullParameter(mediaList, "$mediaList");
        Cursor cursor = GlobalApp.instance.getContentResolver().query(android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, "date_added" + " DESC");
        Intrinsics.checkNotNull(cursor);
        while (cursor.moveToNext()) {
            long dateAdded = cursor.getLong(cursor.getColumnIndex(android.provider.MediaStore.Video.Media.DATE_ADDED));
            String path = cursor.getString(cursor.getColumnIndex(android.provider.MediaStore.Video.Media.DATA));
            if (path == null) {
                path = "";
            }
            File parentFile = new File(path).getParentFile();
            String folderName;
            String dirName;
            if (parentFile != null) {
                dirName = parentFile.getName();
            } else {
                dirName = null;
            }
            if (dirName == null) {
                folderName = "";
            } else {
                folderName = dirName;
            }
            long duration;
            try {
                // The duration column is read by its literal name; if the read throws, the row is
                // skipped before its path is examined.
                duration = cursor.getLong(cursor.getColumnIndex("duration"));
            } catch (Exception e) {
                continue;
            }
            String lowerCase = path.toLowerCase();
            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase()");
            // Only .mp4 is accepted, case-insensitively, so other video containers are skipped.
            if (StringsKt.endsWith(lowerCase, ".mp4", false)) {
                File file = new File(path);
                // The duration is in milliseconds, so exactly 1000 is dropped and 1001 is kept.
                if (duration > 1000L && file.exists()) {
                    String folderPath;
                    try {
                        File parentFile1;
                        if (file.getParentFile() == null) {
                            parentFile1 = null;
                        } else {
                            parentFile1 = file.getParentFile();
                        }
                        if (parentFile1 == null) {
                            folderPath = null;
                        } else {
                            folderPath = parentFile1.getAbsolutePath();
                        }
                        if (folderPath == null) {
                            folderPath = "";
                        }
                        // Converts seconds to milliseconds, as for photos.
                        long dateAddedMs = dateAdded * 1000;
                        String name = file.getName();
                        Intrinsics.checkNotNullExpressionValue(name, "file.name");
                        // Unlike photos, the entity keeps the MediaStore duration as its last
                        // argument.
                        mediaList.add(new MediaEntity(dateAddedMs, path, name, MediaType.VIDEO, folderPath, folderName, duration));
                    } catch (Exception e) {
                        // a video that cannot be added is skipped
                    }
                }
            }

        }
        cursor.close();
        return mediaList;
    }

    @Override
    public MutableLiveData<ArrayList<AudioEntity>> getAudioList() {
        return audioListLiveData;
    }

    @Override
    public void loadMedia(MediaType mediaType) {
        Intrinsics.checkNotNullParameter(mediaType, "mediaType");
        requestedMediaType = mediaType;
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
        ArrayList audioList = new ArrayList();
        Observable.<ArrayList<AudioEntity>>fromCallable(() -> queryAudio(audioList)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ArrayList<AudioEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {
                Intrinsics.checkNotNullParameter(d, "d");
            }

            @Override
            public void onNext(ArrayList<AudioEntity> t) {
                Intrinsics.checkNotNullParameter(t, "t");
                getAudioList().setValue(t);
            }

            @Override
            public void onError(Throwable e) {
                Intrinsics.checkNotNullParameter(e, "e");
                // A failed scan publishes an empty list, so observers get a value instead of
                // keeping the stale one.
                getAudioList().setValue(new ArrayList<>());
            }

            @Override
            public void onComplete() {

            }

        });
    }

    @Override
    public MutableLiveData<ArrayList<MediaEntity>> getMediaList() {
        return mediaListLiveData;
    }
}
