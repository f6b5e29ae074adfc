package com.selderix.sdk.print.paint;

import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;

import com.selderix.sdk.utils.DateUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

/**
 * Static helpers that write signature bitmaps as JPEG files into per-date folders and delete old
 * folders.
 */
public class SignFiles {

    /**
     * The captured signature picture path.
     */
    static public String signPhotoPath = Environment.getExternalStorageDirectory() + "/com.ubx.pos.mada/printImg/";

    /**
     * According to the current date to create a storage folder.
     */
    static public String createSignFileDir()
    {
        //Get current date.
        String   currentTime =  DateUtil.getDateTime3(new Date());
        //Signature picture directory path.
        String   SignFilePath = signPhotoPath + currentTime;
        //Create directory.
        File f = new File(SignFilePath);

        // An existing directory is removed only if it is empty, then recreated.
        if(f.exists())
            f.delete();
        // An existing non-empty directory survives the delete above, so every file saved on the
        // same date lands in one folder.
        f.mkdirs();

        String chmod = "chmod 777 " + f.getAbsolutePath();
        try {
            // The returned process is not waited on, so the mode change may finish after this
            // method returns; any failure is only printed.
            Runtime.getRuntime().exec(chmod);
        } catch(Exception e){
            e.printStackTrace();
        }

        return SignFilePath;
    }

    /**
     * Create a file.
     * @param signPhotoBitmap signature bitmap.
     * @return signature file path.
     */
    static public String createSignFile(Bitmap signPhotoBitmap)
    {
        String fileName = null;
        // Storing signature picture format.
        Bitmap.CompressFormat formatPhoto = Bitmap.CompressFormat.JPEG;
        // The signature picture full name (path + filename).
        String filePathName = null;
        ByteArrayOutputStream baos = null;
        byte[] photoBytes;
        try
        {
            fileName = createSignFileDir();

            // Millisecond timestamps name the files, so two saves within the same millisecond
            // share a name and the later one overwrites the earlier.
            filePathName =  fileName + "/" + System.currentTimeMillis() + ".jpeg";

            baos = new ByteArrayOutputStream();
            // Quality 100 is the highest JPEG setting the compress call accepts.
            signPhotoBitmap.compress(formatPhoto, 100, baos);
            photoBytes = baos.toByteArray();
            if (photoBytes != null) {
                try (FileOutputStream fos = new FileOutputStream(new File(filePathName))) {
                    fos.write(photoBytes);
                }
            }

        }catch (IOException e) {
            e.printStackTrace();
        }finally {
            if(baos !=null){
                try {
                    // Closing a ByteArrayOutputStream has no effect; its bytes were already copied
                    // out by toByteArray.
                    baos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // The path is set before compressing, so it is returned even if writing the file then
        // failed.
        return filePathName;
    }

    static public String createSignFile(String signFileName, Bitmap signPhotoBitmap)
    {
        String fileName = null;
        // Storing signature picture format.
        Bitmap.CompressFormat formatPhoto = Bitmap.CompressFormat.JPEG;
        // The signature picture full name (path + filename).
        String filePathName = null;
        ByteArrayOutputStream baos = null;
        byte[] photoBytes;
        try
        {
            fileName = createSignFileDir();

            if(TextUtils.isEmpty(signFileName)) {
                filePathName = fileName + "/" + System.currentTimeMillis() + ".jpeg";
            }else{
                // A non-empty name is used exactly as given, with no extension added.
                filePathName = fileName + "/" + signFileName;
            }

            baos = new ByteArrayOutputStream();
            signPhotoBitmap.compress(formatPhoto, 100, baos);
            photoBytes = baos.toByteArray();
            if (photoBytes != null) {
                try (FileOutputStream fos = new FileOutputStream(new File(filePathName))) {
                    fos.write(photoBytes);
                }
            }

        }catch (IOException e) {
            e.printStackTrace();
        }finally {

            if(baos !=null){
                try {
                    baos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return filePathName;
    }

    /**
     * Delete the old file before creation dateStr.
     * @param dateStr the date value passed to DateUtil.getDate.
     * return void.
     */
    static public void deleteOldFilesBefore(int dateStr)
    {
        Date date= DateUtil.getDate(dateStr);
        // The signature folder under signPhotoPath is scanned.
        File f = new File(signPhotoPath);
        if(!f.exists()) f.mkdirs();

        String chmod = "chmod 777 " + f.getAbsolutePath();
        try {
            Runtime.getRuntime().exec(chmod);
        } catch(Exception e){
            e.printStackTrace();
        }
        File[] files = f.listFiles();
        if(files == null) return;
        for(File fileItem : files) {
            // Names are compared as strings, so any entry sorting before the formatted date string
            // is removed, whether it is a file or a folder.
            if(fileItem.getName().compareTo(DateUtil.getDateTime3(date).toString()) < 0) {
                deleteAll(fileItem);
            }
        }
    }

    /**
     * Delete the file and all sub file.
     * @param file the file or directory to delete.
     * return void
     */
    static public void deleteAll(File file)
    {
        try {
            if(file.isFile()) {
                file.delete();
            }else {
                File[] files = file.listFiles();
                for(File fileItem : files){
                    deleteAll(fileItem);
                }
                // The folder is removed last because File.delete only removes a directory once its
                // children are gone.
                file.delete();
            }
        }catch(Exception e) {
            e.printStackTrace();
        }
    }

}
