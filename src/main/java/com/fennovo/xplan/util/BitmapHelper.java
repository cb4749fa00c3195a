/*
 * Saves, rotates, recompresses and encodes Android bitmaps. saveImage writes a bitmap to a file
 * and returns its path, and the one-argument form names a timestamped JPEG in the app's temp image
 * folder. getBitmapRotateAngle turns a file's EXIF orientation into degrees, the form createBitmap
 * takes when it decodes that file rotated. compressImage lowers JPEG quality until the encoding
 * fits a byte limit.
 */
package com.fennovo.xplan.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.util.Log;

import com.fennovo.xplan.base.ApplicationDelegate;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BitmapHelper {

    private static final String JPEG_FILE_SUFFIX = ".jpg";
    private static final String TAG = BitmapHelper.class.getName();

    /**
     * Names change once per second, so two saves within one second reuse a name and the later
     * write replaces the earlier file.
     */
    public static final SimpleDateFormat FILE_NAME_GENERATOR = new SimpleDateFormat("yyyyMMdd_HHmmss");

    public static String saveImage(Bitmap bitmap){

        String fileName = FILE_NAME_GENERATOR.format(new Date()) + JPEG_FILE_SUFFIX;
        File filePath = new File(ApplicationDelegate.getTempImageFolder(), fileName);

        return saveImage(bitmap, Bitmap.CompressFormat.JPEG, filePath);
    }

    /**
     * Returns the absolute path on success. Returns null for a null or recycled bitmap, a null
     * target, a failed open or write, or when compress reports false.
     */
    public static String saveImage(Bitmap bitmap, Bitmap.CompressFormat format, File targetFile){

        if (bitmap == null || bitmap.isRecycled() || targetFile == null) {
            return null;
        }

        OutputStream saveImgOut = null;
        try {
            saveImgOut = new FileOutputStream(targetFile);
            boolean compressed = bitmap.compress(format, 100, saveImgOut);
            saveImgOut.close();
            if(compressed){
                return targetFile.getAbsolutePath();
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // After the close in the try block, this second close has no effect; it matters only
            // when an exception skipped that first close.
            if (saveImgOut != null) {
                try {
                    saveImgOut.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * 根据路径(是源图片的路径)获取旋转角度生成Bitmap
     * @param bitmapPath 源图片路径
     * @param bitmapRotateAngle 旋转角度
     * @return Bitmap
     */
    public static Bitmap createBitmap(String bitmapPath, int bitmapRotateAngle){
        Bitmap sourceBitmap = BitmapFactory.decodeFile(bitmapPath);
        Matrix bitmapRotateMatrix = new Matrix();
        bitmapRotateMatrix.postRotate(bitmapRotateAngle);
        Bitmap rotateBitmap =  Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight(), bitmapRotateMatrix, true);
        // With angle 0 the matrix is identity and Bitmap.createBitmap can return the source
        // itself, so the source is recycled only when a new bitmap was made.
        if(sourceBitmap != rotateBitmap) sourceBitmap.recycle();
        return  rotateBitmap;
    }
    /**
     * 由图片的路径获取图片旋转的角度
     * @param imagepath 图片的路径
     * @return  图片旋转的角度
     */
    public static int getBitmapRotateAngle(String imagepath) {
        int angle = 0;
        ExifInterface exif = null;
        try {
            exif = new ExifInterface(imagepath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // An unreadable file leaves exif null and gives 0; normal, undefined and flipped
        // orientations also give 0.
        if (exif != null) {
            int ori = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            switch (ori) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    angle = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    angle = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    angle = 270;
                    break;
            }
        }
        return angle;
    }

    /**
     * 图像进行压缩  直到小于指定大小
     * @param image 原图
     * @param maxLength 最大字节数
     * @return Bitmap
     */
    public static Bitmap compressImage(Bitmap image,int maxLength) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        Log.i(TAG,"0 length = " + baos.toByteArray().length);
        int options = 0;
        int cut = 10;
        // The quality-100 size picks the start and the step: above 2 MB quality 10 with step 3,
        // above 1 MB quality 20 with step 5, above 500 KB quality 50 with step 10, otherwise
        // quality 90 with step 10.
        if(baos.toByteArray().length > 2*1024*1024 ){
            options = 10;
            cut = 3;
        }else if(baos.toByteArray().length > 1024*1024 ){
            options = 20;
            cut = 5;
        }else if(baos.toByteArray().length > 500*1024 ){
            options = 50;
        }else{
            options = 90;
        }
        Log.i(TAG,"1 options = "+options+" cut = " + cut);

        // Each pass encodes at the current quality and then lowers it. For 1.5 MB the qualities
        // tried are at most 20, 15, 10 and 5, then steps of 1 down to 2. In the step-10 bands the
        // quality falls from 10 to 0, so 10 is the lowest tried. Bytes that already fit at quality
        // 100 skip the loop.
        while (baos.toByteArray().length > maxLength && options > 1) {
            // 循环判断压缩后图片是否大于指定大小,大于继续压缩
            Log.i(TAG,"2 length = " + baos.toByteArray().length+" options = "+options +" cut = " + cut);
            baos.reset();// 重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
            if (options <=5) {
                cut = 1;
            }
            options -= cut;
        }
        Log.i(TAG,"-------------  3 length = " + baos.toByteArray().length);

        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());// 把压缩后的数据baos存放到ByteArrayInputStream中
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);// 把ByteArrayInputStream数据生成图片
        return bitmap;
    }

    // Bitmap转byte数组
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        final ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG ignores the quality value, and recycling on the next lines is fine because the bytes
        // are already in output.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
