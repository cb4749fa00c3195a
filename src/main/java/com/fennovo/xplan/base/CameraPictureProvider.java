/*
 * Serves one fixed temporary picture file, taken_picture.jpg in the temp image folder from
 * ApplicationDelegate, through a ContentProvider, so other code can be given a content URI instead
 * of a file path. onCreate makes the file if it is absent and signals a change on the provider's
 * URI. openFile makes the file again if needed and opens it read-write, whatever URI or mode is
 * asked for. getType reports image/jpeg only for paths ending in .jpg or .jpeg, and the row-based
 * operations do no work.
 */
package com.fennovo.xplan.base;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * 临时拍照文件的存放在ContentProvider中
 */
public class CameraPictureProvider extends ContentProvider {
    public static final String FILENAME = "taken_picture.jpg"; // 临时文件名
    public static final String CONTENT_URI_PATTERN = "content://%s/cameraPicture"; // ContentProvider的Uri路径

    /**
     * 创建解析者:创建临时存放图片的文件
     * @return
     */
    @Override
    public boolean onCreate() {
        try {
            File file = new File(ApplicationDelegate.getTempImageFolder(), FILENAME);
            // True is returned only when this call made the file; if the file already exists, or
            // creating it fails, the method falls through to false.
            if (!file.exists() && file.createNewFile()) {
                Uri uri = Uri.parse(String.format(CONTENT_URI_PATTERN, getContext().getPackageName()));//得到URI路径
                getContext().getContentResolver().notifyChange(uri, null);//通知外界的改变
                return true;
            }
        } catch (IOException | NullPointerException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 打开文件：进行读写操作：打开调用时创建文件，明确文件的读写模式，并返回
     * @param uri  外部调用时存放图片的地址
     * @param mode
     * @return
     * @throws FileNotFoundException
     */
    @Nullable
    @Override
    public ParcelFileDescriptor openFile(@NonNull Uri uri, @NonNull String mode) throws FileNotFoundException {
        try {
            // The uri and mode arguments are not read, so every call opens this same file in
            // read-write mode.
            File file = new File(ApplicationDelegate.getTempImageFolder(), FILENAME);
            if (!file.exists()) {
                // The result is not checked. If the file still cannot be made, open throws
                // FileNotFoundException, which reaches the caller with its cause.
                file.createNewFile();
            }
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_WRITE);
        } catch (IOException | NullPointerException e) {
            e.printStackTrace();
            // Both caught kinds are rethrown as FileNotFoundException, the only checked type
            // openFile may throw, with the original exception kept as the cause.
            throw (FileNotFoundException) new FileNotFoundException(e.getMessage()).initCause(e);
        }
    }

    /**
     * 返回文件的MIME类型
     * @param uri
     * @return
     */
    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        // Lower-casing makes the suffix check ignore case, so /a/Photo.JPG gives image/jpeg while
        // the provider's own /cameraPicture path gives null.
        String path = uri.getPath().toLowerCase();
        if (path.endsWith(".jpg") || path.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        return null;
    }

    /**
     * delete, insert, query and update do nothing in this provider: they report 0 rows or return
     * null.
     */
    @Override
    public int delete(@NonNull Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, ContentValues values) {
        return null;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public int update(@NonNull Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

}
