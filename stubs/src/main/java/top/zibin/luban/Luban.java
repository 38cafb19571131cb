// Stand-in for Luban (top.zibin.luban.Luban, not served): compresses images on a background thread.
// A file passes through unchanged when the filter rejects it or it is not bigger than ignoreBy KB;
// otherwise it is decoded with an inSampleSize chosen from its size as Luban does, turned upright
// from its EXIF orientation and written as a JPEG (quality 60) into the target dir. The listener's
// onStart / onSuccess / onError run on the main thread, once per file.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Luban {

    private static final String DEFAULT_DISK_CACHE_DIR = "luban_disk_cache";
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private final Context context;
    private final List<String> paths;
    private final int leastCompressSize;
    private final String targetDir;
    private final CompressionPredicate compressionPredicate;
    private final OnCompressListener compressListener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private Luban(Builder builder) {
        this.context = builder.context;
        this.paths = builder.paths;
        this.leastCompressSize = builder.leastCompressSize;
        this.targetDir = builder.targetDir;
        this.compressionPredicate = builder.compressionPredicate;
        this.compressListener = builder.compressListener;
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    private void launch() {
        if (paths.isEmpty() && compressListener != null) {
            compressListener.onError(new NullPointerException("image file cannot be null"));
        }
        for (final String path : paths) {
            EXECUTOR.execute(() -> {
                post(() -> {
                    if (compressListener != null) {
                        compressListener.onStart();
                    }
                });
                try {
                    final File result = compress(path);
                    post(() -> {
                        if (compressListener != null) {
                            compressListener.onSuccess(result);
                        }
                    });
                } catch (final Throwable e) {
                    post(() -> {
                        if (compressListener != null) {
                            compressListener.onError(e);
                        }
                    });
                }
            });
        }
    }

    private void post(Runnable runnable) {
        handler.post(runnable);
    }

    private File compress(String path) throws IOException {
        if (TextUtils.isEmpty(path)) {
            throw new IOException("image path is empty");
        }
        File source = new File(path);
        if (!source.isFile()) {
            throw new IOException("image file not found: " + path);
        }
        if (compressionPredicate != null && !compressionPredicate.apply(path)) {
            return source;
        }
        if (leastCompressSize > 0 && source.length() <= ((long) leastCompressSize << 10)) {
            return source;
        }
        return compressTo(source, getImageCacheFile());
    }

    private File getImageCacheFile() throws IOException {
        File dir;
        if (TextUtils.isEmpty(targetDir)) {
            // With no target dir set, this stub falls back to the internal cache dir when there is
            // no external cache; Luban uses only the external cache dir and has no place to write
            // the file when it is missing.
            File cacheDir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
            dir = new File(cacheDir, DEFAULT_DISK_CACHE_DIR);
        } else {
            dir = new File(targetDir);
        }
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create target dir " + dir);
        }
        // The name always ends in ".jpg"; Luban keeps the source file's extension.
        return new File(dir, System.currentTimeMillis() + (int) (Math.random() * 1000) + ".jpg");
    }

    private static File compressTo(File source, File target) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("not an image: " + source);
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = computeSize(options.outWidth, options.outHeight);
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("cannot decode " + source);
        }
        int degree = readDegree(source);
        if (degree != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degree);
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            if (rotated != bitmap) {
                bitmap.recycle();
                bitmap = rotated;
            }
        }
        try (FileOutputStream out = new FileOutputStream(target)) {
            // The output is always JPEG; Luban can write PNG instead when asked to keep alpha.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out)) {
                throw new IOException("cannot write " + target);
            }
        } finally {
            bitmap.recycle();
        }
        return target;
    }

    /** Luban's sample size: 1 for ordinary photos, more for long sides past 1664 px or long strips. */
    static int computeSize(int srcWidth, int srcHeight) {
        srcWidth = srcWidth % 2 == 1 ? srcWidth + 1 : srcWidth;
        srcHeight = srcHeight % 2 == 1 ? srcHeight + 1 : srcHeight;
        int longSide = Math.max(srcWidth, srcHeight);
        int shortSide = Math.min(srcWidth, srcHeight);
        float scale = ((float) shortSide / longSide);
        if (scale <= 1 && scale > 0.5625) {
            if (longSide < 1664) {
                return 1;
            } else if (longSide < 4990) {
                return 2;
            } else if (longSide < 10240) {
                return 4;
            } else {
                return Math.max(1, longSide / 1280);
            }
        } else if (scale <= 0.5625 && scale > 0.5) {
            return Math.max(1, longSide / 1280);
        } else {
            return (int) Math.ceil(longSide / (1280.0 / scale));
        }
    }

    private static int readDegree(File file) {
        try {
            ExifInterface exif = new ExifInterface(file.getAbsolutePath());
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException | RuntimeException e) {
            return 0;
        }
    }

    public static class Builder {
        private final Context context;
        private final List<String> paths = new ArrayList<>();
        private int leastCompressSize = 100;
        private String targetDir;
        private CompressionPredicate compressionPredicate;
        private OnCompressListener compressListener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(String path) {
            paths.add(path);
            return this;
        }

        /** Files of at most size KB are passed on uncompressed. */
        public Builder ignoreBy(int size) {
            this.leastCompressSize = size;
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        public Builder filter(CompressionPredicate compressionPredicate) {
            this.compressionPredicate = compressionPredicate;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.compressListener = listener;
            return this;
        }

        /** Compresses in the background; results go to the listener on the main thread. */
        public void launch() {
            new Luban(this).launch();
        }
    }
}
