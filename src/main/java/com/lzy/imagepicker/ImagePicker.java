package com.lzy.imagepicker;

import android.app.Activity;
import android.app.Fragment;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImagePagerActivity;
import com.weltato.app.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Picks pictures through the system's picker and shows pictures large. The settings last from
 * reset() until the next reset(), so the result of a pick is read with the settings it was started
 * with.
 */
public class ImagePicker {
    public static final String EXTRA_DISPLAY_ITEMS = "extra_display_items";
    public static final String EXTRA_DISPLAY_TITLES = "extra_display_titles";
    public static final String EXTRA_DISPLAY_POSITION = "extra_display_position";

    /**
     * One shared picker, so the settings given before start() are the ones onActivityResult reads
     * back.
     */
    private static ImagePicker sInstance;

    private boolean multiMode = true;
    private int selectLimit = 9;

    public static synchronized ImagePicker getCurrentImagePick() {
        if (sInstance == null) {
            sInstance = new ImagePicker();
        }
        return sInstance;
    }

    /**
     * Back to the defaults: multi mode, at most 9 pictures.
     */
    public ImagePicker reset() {
        multiMode = true;
        selectLimit = 9;
        return this;
    }

    public ImagePicker setMultiMode(boolean multiMode) {
        this.multiMode = multiMode;
        return this;
    }

    /**
     * Not checked: a limit of 0 or less makes every successful pick come back empty.
     */
    public ImagePicker setSelectLimit(int selectLimit) {
        this.selectLimit = selectLimit;
        return this;
    }

    /**
     * Opens the system's picture picker; the result comes back under requestCode to fragment when
     * one is given, else to activity, and is read with onActivityResult.
     */
    public void start(Activity activity, Fragment fragment, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // This is only a request to the system picker. The select limit is not sent; it is applied
        // when the result is read.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiMode);
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * The pictures picked, at most the select limit (one when not in multi mode), each copied into
     * the app's cache so that its path is a file path; empty when the pick was cancelled.
     */
    public static ArrayList<ImageItem> onActivityResult(int resultCode, Intent data) {
        ArrayList<ImageItem> items = new ArrayList<>();
        if (resultCode != Activity.RESULT_OK || data == null) {
            return items;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        // Several picks come as ClipData, while a single pick may come only as getData, so the
        // clip is read first.
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        ImagePicker picker = getCurrentImagePick();
        // Picks past the limit are dropped in the order given. A pick whose copy fails does not
        // count, so the next one is tried.
        int limit = picker.multiMode ? picker.selectLimit : 1;
        Context context = MyApplication.getInstance();
        for (int i = 0; i < uris.size() && items.size() < limit; i++) {
            // The index keeps apart the names of copies made in the same millisecond.
            File file = copyToCache(context, uris.get(i), i);
            if (file != null) {
                ImageItem item = new ImageItem();
                item.path = file.getAbsolutePath();
                items.add(item);
            }
        }
        return items;
    }

    private static File copyToCache(Context context, Uri uri, int index) {
        ContentResolver resolver = context.getContentResolver();
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
        File dir = new File(context.getCacheDir(), "imagepicker");
        // The result is not checked; if the folder is missing, opening the output fails and the
        // pick is skipped.
        dir.mkdirs();
        // A type with no known extension is saved as jpg.
        File file = new File(dir, "pick_" + System.currentTimeMillis() + "_" + index + "." + (ext == null ? "jpg" : ext));
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            // The output file already exists at this point, so it is deleted before giving up.
            if (in == null) {
                file.delete();
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return file;
        } catch (IOException | SecurityException e) {
            file.delete();
            return null;
        }
    }

    /**
     * Shows the pictures at urls large, one a page, starting at position; titles (optional) are
     * shown under the picture of the same index.
     */
    public void startDisplay(Activity activity, ArrayList<String> urls, ArrayList<String> titles, int position) {
        Intent intent = new Intent(activity, ImagePagerActivity.class);
        intent.putExtra(EXTRA_DISPLAY_ITEMS, urls);
        intent.putExtra(EXTRA_DISPLAY_TITLES, titles);
        intent.putExtra(EXTRA_DISPLAY_POSITION, position);
        activity.startActivity(intent);
    }
}
