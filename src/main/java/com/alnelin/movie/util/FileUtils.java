/*
 * Gathers static file and storage helpers: recursive size measurement, human-readable size text in
 * 1024-based units, free space on the data partition, and recursive deletion that renames each
 * entry before deleting it. It also looks up a storage volume path by its removable flag through
 * reflection, and passes copying and device id storage through to DeviceIdStore. Errors in
 * deletion and volume lookup go to ErrorReporter instead of being thrown.
 */
package com.alnelin.movie.util;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.os.storage.StorageManager;

import com.alnelin.ErrorReporter;

import java.io.File;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.DecimalFormat;

public class FileUtils {

    /**
     * formatSize picks index n for sizes from 1024^n up to just under 1024^(n+1), and EB takes
     * everything beyond PB.
     */
    public static final String[] UNITS = new String[]{"B", "KB", "MB", "GB", "TB", "PB", "EB"};

    public static long getSize(String filePath) {
        // A null or empty path yields 0 without touching the file system; otherwise the File
        // overload does the walk.
        return null == filePath || "".equals(filePath) ? 0L : getSize(new File(filePath));
    }

    /**
     * 文件大小转字符串
     *
     * @param size          文件字节大小
     * @param decimalFormat 小数格式化,例如：0.0
     * @return 文件大小字符串
     */
    public static String formatSize(long size, String decimalFormat) {
        // A null pattern falls back to one decimal place.
        String format = decimalFormat == null ? "0.0" : decimalFormat;
        DecimalFormat df = new DecimalFormat(format);
        // Zero and negative sizes both print as zero bytes, e.g. "0.0B" with the default pattern.
        if (size <= 0L) {
            return df.format(0L) + UNITS[0];
        } else if (size < 1024L) {
            return df.format(1.0F * (float) size / (float) 1) + UNITS[0];
        } else if (size < 1024L * 1024L) {
            // Each branch divides by the largest power of 1024 not above size; e.g. 1536 lands
            // here, 1536/1024 = 1.5, giving "1.5KB".
            return df.format(1.0F * (float) size / (float) 1024) + UNITS[1];
        } else if (size < 1024L * 1024L * 1024L) {
            return df.format(1.0F * (float) size / (float) (1024 * 1024)) + UNITS[2];
        } else if (size < 1024L * 1024L * 1024L * 1024L) {
            return df.format(1.0F * (float) size / (float) (1024 * 1024 * 1024)) + UNITS[3];
        } else if (size < 1024L * 1024L * 1024L * 1024L * 1024L) {
            return df.format(1.0F * (float) size / (float) (1024L * 1024L * 1024L * 1024L)) + UNITS[4];
        } else if (size < 1024L * 1024L * 1024L * 1024L * 1024L * 1024L) {
            return df.format(1.0F * (float) size / (float) (1024L * 1024L * 1024L * 1024L * 1024L)) + UNITS[5];
        } else {
            // A long tops out at about 8 EB, so this branch covers every remaining value.
            return df.format(1.0F * (float) size / (float) (1024L * 1024L * 1024L * 1024L * 1024L * 1024L))
                    + UNITS[6];
        }
    }

    /**
     * 文件大小转字符串(默认格式化为0.0)
     *
     * @param size 文件字节大小
     * @return 文件大小字符串
     */
    public static String formatSize(long size) {
        // Delegates with a null pattern so the "0.0" default applies.
        return formatSize(size, null);
    }

    /**
     * 递归计算某个目录(包括其子目录)大小
     *
     * @param file 文件或目录
     * @return 文件大小
     */
    public static long getSize(File file) {
        long size = 0L;

        if (null != file) {
            // A missing path is neither file nor directory and counts as 0, as does a directory
            // whose listing is null or empty.
            if (file.isFile()) {
                size = file.length();
            } else if (file.isDirectory()) {
                File[] listFiles = file.listFiles();
                if (null != listFiles && listFiles.length > 0) {
                    for (File listFile : listFiles) {
                        // Recurses into every entry, so file lengths are summed at any depth.
                        size += getSize(listFile);
                    }
                }
            }
        }

        return size;
    }

    /**
     * Free bytes on the data partition, as available block count times block size; blockSize is a
     * long, so the product is computed in long arithmetic.
     */
    public static long getAvailableInternalMemorySize() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        return stat.getAvailableBlocks() * blockSize;
    }


    public static void deleteFile(File file) {

        // Returns silently for null, non-writable or non-existent targets.
        if (file == null || !file.canWrite() || !file.exists()) {
            return;
        }
        try {
            if (file.isFile()) {
                renameAndDelete(file);
            }

            // Children are deleted depth-first, so the directory itself is removed only after its
            // contents have been processed.
            if (file.isDirectory()) {
                File[] childFiles = file.listFiles();
                if (childFiles == null || childFiles.length == 0) {
                    renameAndDelete(file);
                    return;
                }
                for (File childFile : childFiles) {
                    deleteFile(childFile);
                }
                renameAndDelete(file);
            }
        } catch (Exception e) {
            // Any exception is reported and ends the rest of the walk.
            ErrorReporter.report(e);
        }
    }

    /**
     * 重命名后删除文件
     * @param file 想删除的文件
     */
    private static void renameAndDelete(File file){
        // The temporary name is the absolute path with the current millisecond clock value
        // appended, and deletion then acts on that renamed path.
        File realDeletingFile = new File(file.getAbsolutePath() + System.currentTimeMillis());
        file.renameTo(realDeletingFile);
        realDeletingFile.delete();
    }

    /**
     * 复制文件，源文件与目标文件都必须存在
     */
    public static File copyFile(File source, File target) {
        // Returns whatever DeviceIdStore.copyFile returns.
        return DeviceIdStore.copyFile(source, target);
    }

    /**
     * Walks the volumes reported by StorageManager and returns the path of the first one whose
     * removable flag equals is_removale; returns null when none matches or a reflection step
     * fails.
     */
    public static String getStoragePath(Context context, boolean is_removale) {

        //使用getSystemService(String)检索一个StorageManager用于访问系统存储功能。
        StorageManager storageManager =(StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        Class<?> storageVolumeClazz = null;
        try {
            // getVolumeList, getPath and isRemovable are all reached by reflection, so lookup
            // failures surface as the exceptions caught below.
            storageVolumeClazz = Class.forName("android.os.storage.StorageVolume");
            Method getVolumeList = storageManager.getClass().getMethod("getVolumeList");
            Method getPath = storageVolumeClazz.getMethod("getPath");
            Method isRemovable = storageVolumeClazz.getMethod("isRemovable");
            Object result = getVolumeList.invoke(storageManager);
            // The volume list is read through java.lang.reflect.Array because its element type is
            // only known at run time.
            final int length = Array.getLength(result);
            for (int i = 0; i < length; i++) {
                Object storageVolumeElement = Array.get(result, i);
                String path = (String) getPath.invoke(storageVolumeElement);
                // 可移除存储(如SD卡)的removable为true,反之为false
                boolean removable = (Boolean) isRemovable.invoke(storageVolumeElement);
                // The first matching volume in the returned order wins.
                if (is_removale == removable) {
                    return path;
                }
            }
        } catch (ClassNotFoundException e) {
            ErrorReporter.report(e);
        } catch (InvocationTargetException e) {
            ErrorReporter.report(e);
        } catch (NoSuchMethodException e) {
            ErrorReporter.report(e);
        } catch (IllegalAccessException e) {
            ErrorReporter.report(e);
        }
        return null;
    }

    public static void saveDeviceId(String dev_id){
        // Passes the id unchanged to DeviceIdStore.writeDevId.
        DeviceIdStore.writeDevId(dev_id);
    }

    public static String readDeviceId() {
        return DeviceIdStore.readDevId();
    }
}
