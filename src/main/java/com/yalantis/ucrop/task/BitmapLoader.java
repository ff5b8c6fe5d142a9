/*
 * Decodes an image from a content Uri on a background thread and resizes it through BitmapUtils.
 * It draws the result over a solid background into a new ARGB bitmap and writes that to the app's
 * external files directory. It then asks the media scanner to index the file and posts the file
 * Uri to the listener on the main thread. The executor has one thread, so calls run one at a time
 * in the order they were made.
 */
package com.yalantis.ucrop.task;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

import com.yalantis.ucrop.util.BitmapUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BitmapLoader {
    static String TAG = "Chin_Chin";
    private ExecutorService executorService;
    private Handler mainHandler;

    public BitmapLoader() {
        // One worker thread, so queued loads never overlap.
        executorService = Executors.newSingleThreadExecutor();
        // Bound to the main looper, so listener callbacks run on the UI thread.
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Works on a mutable ARGB_8888 copy, so the input bitmap is left as it was. Only pixels
     * exactly equal to opaque Color.BLACK get the fixed color; near-black or translucent black
     * pixels stay unchanged.
     */
    private Bitmap changeBlackToTransparent(Bitmap originalBitmap) {
        // Tạo một bản sao có thể chỉnh sửa của ảnh bitmap gốc
        Bitmap modifiedBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);

        // Lặp qua mỗi pixel của ảnh để kiểm tra màu đen
        for (int x = 0; x < modifiedBitmap.getWidth(); x++) {
            for (int y = 0; y < modifiedBitmap.getHeight(); y++) {
                int pixel = modifiedBitmap.getPixel(x, y);
                // Kiểm tra nếu pixel là màu đen
                if (pixel == Color.BLACK) { // Nếu pixel là màu đen
                    modifiedBitmap.setPixel(x, y, Color.parseColor("#00BFFF"));
                }
            }
        }

        return modifiedBitmap;
    }


    public void loadResizeAndSaveBitmap(final Context context, final ContentResolver cr, final Uri uriAvatar,
                                        final float width, final float height,
                                        final BitmapUtils.Unit unit, final DisplayMetrics displayMetrics, BitmapSaveListener listener, String colorSelect) {
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                InputStream inputStream = null;
                try {
                    inputStream = cr.openInputStream(uriAvatar);
                    Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    // decodeStream gives null for data it cannot decode. The task then ends
                    // quietly and the listener is never called.
                    if (bitmap == null) {
                        return; // Xử lý lỗi nếu cần
                    }
                    Bitmap resizeBitmap = BitmapUtils.resizeAndScaleBitmap(bitmap, width, height, unit, displayMetrics);

                    // Tạo một bitmap với nền trong suốt
                    Bitmap transparentBitmap = Bitmap.createBitmap(resizeBitmap.getWidth(), resizeBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(transparentBitmap);

                    // Vẽ nền trắng hoặc màu sắc được chỉ định
                    if (colorSelect != null && !colorSelect.isEmpty()) {
                        try {
                            // Chuyển đổi mã màu thành màu và vẽ lên canvas
                            canvas.drawColor(Color.parseColor(colorSelect));
                        } catch (IllegalArgumentException e) {
                            // Nếu mã màu không hợp lệ, sử dụng nền trắng
                            canvas.drawColor(Color.WHITE);
                        }
                    } else {
                        // Nếu không có mã màu, sử dụng nền trắng
                        canvas.drawColor(Color.WHITE);
                    }

                    canvas.drawBitmap(resizeBitmap, 0, 0, null);

                    // The returned Uri uses the file scheme, so getPath yields the file-system
                    // path the media scanner needs.
                    final Uri savedUri = saveBitmapToFile(context, transparentBitmap);

                    // The scan callback is empty, and the listener is notified without waiting for
                    // the scan to finish.
                    MediaScannerConnection.scanFile(
                            context,
                            new String[]{savedUri.getPath()},
                            null,
                            new MediaScannerConnection.OnScanCompletedListener() {
                                @Override
                                public void onScanCompleted(String path, Uri uri) {
                                }
                            });

                    getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onBitmapSaved(savedUri);
                            }
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });


    }

    /**
     * The file name comes from the current time in milliseconds. The stream is closed in finally
     * even if compress throws. PNG output keeps the alpha channel and ignores the quality value
     * 90.
     */
    private Uri saveBitmapToFile(Context context, Bitmap bitmap) throws IOException {
        File file = new File(context.getExternalFilesDir(null), "resized_image_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream fos = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
            fos.flush();
        } finally {
            fos.close();
        }
        return Uri.fromFile(file);
    }


    private Handler getMainHandler() {
        return mainHandler;
    }


    public interface BitmapSaveListener {
        void onBitmapSaved(Uri uri);
    }
}
