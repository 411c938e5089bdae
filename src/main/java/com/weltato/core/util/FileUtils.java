package com.weltato.core.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件工具
 */
public class FileUtils {

    /** Compressed copies are written here; only files here count as temp files. */
    private static final String TEMP_DIR = "compress_temp";

    /**
     * Writes a JPEG copy of the image at path, scaled to fit maxWidth x maxHeight (never
     * enlarged) and with its quality lowered step by step until it is at most maxSizeKB, into the
     * app's cache. Returns the copy's path, or null when the image can't be read or written.
     * The copy's name follows from path, so deleteTempFile(context, path) finds it.
     */
    public static String compressImage(Context context, String path, int maxWidth, int maxHeight, int maxSizeKB) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int width = options.outWidth;
        int height = options.outHeight;
        // The sizes are -1 when the file is missing or is not a decodable image.
        if (width <= 0 || height <= 0) {
            return null;
        }
        // Worked example: 4000x3000 into 1280x1280 gives scale 0.32, so the target is 1280x960.
        // The scale is capped at 1, so small images keep their size.
        float scale = Math.min(1f, Math.min((float) maxWidth / width, (float) maxHeight / height));
        int targetWidth = Math.max(1, Math.round(width * scale));
        int targetHeight = Math.max(1, Math.round(height * scale));

        // Decode at the largest power-of-two reduction that stays at or above the target size.
        int sampleSize = 1;
        // For 4000x3000 with a 1280x960 target: sampleSize 2 decodes 2000x1500. Going to 4 would
        // give 1000 < 1280, so the loop stops at 2.
        while (width / (sampleSize * 2) >= targetWidth && height / (sampleSize * 2) >= targetHeight) {
            sampleSize *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        // Corrects whatever size the sampled decode leaves, down to the exact target.
        if (bitmap.getWidth() != targetWidth || bitmap.getHeight() != targetHeight) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true);
            // createScaledBitmap may return the same bitmap when nothing changes. Only a distinct
            // original may be recycled.
            if (scaled != bitmap) {
                bitmap.recycle();
            }
            bitmap = scaled;
        }

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Quality drops 90, 80, … 10 and stops at 10 even if the result is still over maxSizeKB.
        // The limit is therefore not guaranteed.
        while (out.size() > maxSizeKB * 1024 && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        bitmap.recycle();

        // The same source path always maps to the same file, so compressing it again overwrites
        // the earlier copy.
        File file = tempFileFor(context, path);
        File dir = file.getParentFile();
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        try (FileOutputStream fos = new FileOutputStream(file)) {
            out.writeTo(fos);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file.getAbsolutePath();
    }

    /**
     * Copies from to to, making to's folders. An existing target is replaced when rewrite is
     * true, else left as it is.
     */
    public static void copyfile(File from, File to, boolean rewrite) throws IOException {
        if (to.exists()) {
            if (!rewrite) {
                return;
            }
            to.delete();
        }
        File parent = to.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // Both streams close even when the copy fails. A failed copy can leave a partly written
        // target.
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        }
    }

    /**
     * Deletes the copy that compressImage made from path, and path itself when it is such a copy;
     * any other file (such as the user's original photo) is left alone.
     */
    public static void deleteTempFile(Context context, String path) {
        if (path == null) {
            return;
        }
        File file = new File(path).getAbsoluteFile();
        File dir = new File(context.getCacheDir(), TEMP_DIR).getAbsoluteFile();
        // path is itself a copy in the temp folder. Anything outside that folder is never deleted
        // here.
        if (dir.equals(file.getParentFile())) {
            file.delete();
        } else {
            tempFileFor(context, path).delete();
        }
    }

    private static File tempFileFor(Context context, String path) {
        // Example: ".../DCIM/a.png" becomes "a_<hex>.jpg". The hex hash of the full path separates
        // same-named photos from different folders. dot > 0 keeps a name like ".x" whole.
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        if (dot > 0) {
            name = name.substring(0, dot);
        }
        return new File(new File(context.getCacheDir(), TEMP_DIR),
                name + "_" + Integer.toHexString(new File(path).getAbsolutePath().hashCode()) + ".jpg");
    }
}
