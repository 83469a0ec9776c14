/*
 * Static storage helpers: recursive size measurement and size formatting, free internal space,
 * recursive deletion, channel copying, reflective lookup of storage volume paths, and storing a
 * device id in a hidden file at the external storage root. getPathSize feeds getFileSize,
 * formatSize delegates to formatSizeWithPattern, and deleteRecursively removes each entry through
 * renameAndDelete. writeDevId and readDevId share one fixed file name and location, and a stored
 * id is never overwritten because writing happens only when the file is missing. The I/O and
 * reflection methods report caught failures to ErrorReporter instead of throwing.
 */
package com.alnelin.movie.util;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.os.storage.StorageManager;

import com.alnelin.ErrorReporter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.text.DecimalFormat;

public class DeviceIdStore {
    /**
     * Indexed by power of 1024, so index 2 labels lengths in [1024², 1024³).
     */
    public static final String[] sizeUnits = {"B", "KB", "MB", "GB", "TB", "PB", "EB"};

    /**
     * 获取指定路径文件的大小
     */
    public static long getPathSize(String path) {
        // A null or empty path counts as zero bytes rather than resolving against the working
        // directory.
        if (path == null || "".equals(path)) {
            return 0;
        }
        File file = new File(path);
        return getFileSize(file);
    }

    /**
     * Picks the largest unit whose threshold the length reaches and divides by it, e.g. 1536 with
     * the default "0.0" pattern gives "1.5KB"; zero or negative lengths give "0.0B".
     */
    public static String formatSizeWithPattern(long len, String pattern) {
        if (pattern == null) {
            pattern = "0.0";
        }
        DecimalFormat df = new DecimalFormat(pattern);
        if (len <= 0) {
            return df.format(0) + sizeUnits[0];
        } else if (len < 1024) {
            // Multiplying by 1f forces float division, which keeps about seven significant digits,
            // enough for display.
            return df.format(len * 1f / 1) + sizeUnits[0];
        } else if (len < 1024 * 1024) {
            return df.format(len * 1f / 1024) + sizeUnits[1];
        } else if (len < 1024 * 1024 * 1024) {
            return df.format(len * 1f / (1024 * 1024)) + sizeUnits[2];
        } else if (len < 1024 * 1024 * 1024 * 1024L) {
            // The bound just above needs its trailing L: 1024 to the fourth exceeds int range, so
            // the product must be computed as long.
            return df.format(len * 1f / (1024 * 1024 * 1024)) + sizeUnits[3];
        } else if (len < 1024L * 1024 * 1024 * 1024 * 1024) {
            return df.format(len * 1f / (1024 * 1024 * 1024 * 1024L)) + sizeUnits[4];
        } else if (len < 1024L * 1024 * 1024 * 1024 * 1024 * 1024) {
            return df.format(len * 1f / (1024L * 1024 * 1024 * 1024 * 1024)) + sizeUnits[5];
        } else {
            return df.format(len * 1f / (1024L * 1024 * 1024 * 1024 * 1024 * 1024)) + sizeUnits[6];
        }
    }

    public static String formatSize(long len) {
        return formatSizeWithPattern(len, null);
    }

    /**
     * 递归求取文件大小
     */
    public static long getFileSize(File f) {
        // Regular files contribute their length, directories the recursive sum of their children,
        // and anything else, such as a missing path, zero; a directory whose listFiles returns
        // null also counts as zero.
        long size = 0;
        if (null == f) {
            return size;
        }
        if (f.isFile()) {
            size = f.length();
        } else if (f.isDirectory()) {
            File[] flist = f.listFiles();
            if (flist != null && flist.length > 0) {
                for (int i = 0; i < flist.length; i++) {
                    size = size + getFileSize(flist[i]);
                }
            }
            return size;
        } else {
            return size;
        }
        return size;
    }

    /**
     * 获取内部存储器可用大小
     *
     * @return size 单位字节
     */
    public static long getAvailableInternalMemory() {
        // Free space on the data partition is block size times available blocks; both are held as
        // long so the product does not overflow int on large partitions.
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        return blockSize * availableBlocks;
    }

    public static void deleteRecursively(File target) {
        // Null, non-writable or missing targets are left untouched, so a read-only entry keeps its
        // whole subtree in place.
        if (target == null || !target.canWrite()) {
            return;
        }
        if (!target.exists()) {
            return;
        }
        try {
            if (target.isFile()) {
                renameAndDelete(target);
            }
            if (target.isDirectory()) {
                File[] files = target.listFiles();
                if (files == null || files.length == 0) {
                    renameAndDelete(target);
                } else {
                    // Children are removed first so the directory is empty by the time
                    // renameAndDelete deletes it.
                    for (File f : files) {
                        deleteRecursively(f);
                    }
                    renameAndDelete(target);
                }
            }
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }

    private static void renameAndDelete(File target) {
        // The entry is renamed to its path plus the current millisecond timestamp before deletion,
        // freeing the original name at once.
        File newName = new File(target.getAbsolutePath() + System.currentTimeMillis());
        target.renameTo(newName);
        newName.delete();
    }

    /**
     * 复制文件
     */
    public static File copyFile(File src, File target) {
        // Both files must already exist as regular files and the target's parent must exist,
        // otherwise null is returned; the target's contents are replaced by the source's.
        if (src == null || target == null || !src.exists() || !target.getParentFile().exists() || !src.isFile() || !target.isFile()) {
            return null;
        }
        FileInputStream inputStream = null;
        FileOutputStream outputStream = null;
        FileChannel inChannel = null;
        FileChannel outChannel = null;
        try {
            inputStream = new FileInputStream(src);
            outputStream = new FileOutputStream(target);
            inChannel = inputStream.getChannel();
            outChannel = outputStream.getChannel();
            // Copies the whole source through the channels, repeating until every byte is moved.
            long size = inChannel.size();
            long position = 0;
            while (position < size) {
                long count = inChannel.transferTo(position, size - position, outChannel);
                // transferTo may move fewer bytes than asked, so position advances by each count;
                // a zero count ends the loop instead of spinning.
                if (count <= 0) {
                    break;
                }
                position += count;
            }
        } catch (IOException e) {
            ErrorReporter.report(e);
            return null;
        } finally {
            try {
                if (inChannel != null) {
                    inChannel.close();
                }
                if (outChannel != null) {
                    outChannel.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                ErrorReporter.report(e);
            }
        }
        return target;
    }

    /**
     * 返回第一个可移除属性与 flag 相同的存储卷路径
     */
    public static String getStorageVolumePath(Context context, boolean flag) {
        // Reaches StorageManager.getVolumeList and StorageVolume.getPath and isRemovable through
        // reflection, returning the path of the first volume whose removable flag equals flag, or
        // null when none matches or reflection fails.
        StorageManager sm = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        try {
            Class<?> storageVolumeClazz = Class.forName("android.os.storage.StorageVolume");
            Method getVolumeList = sm.getClass().getMethod("getVolumeList");
            Method getPath = storageVolumeClazz.getMethod("getPath");
            Method isRemovable = storageVolumeClazz.getMethod("isRemovable");
            Object arr = getVolumeList.invoke(sm);
            for (int i = 0; i < Array.getLength(arr); i++) {
                Object volume = Array.get(arr, i);
                String path = (String) getPath.invoke(volume);
                if (flag == (Boolean) isRemovable.invoke(volume)) {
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


    /**
     * 存储在SD卡(.dev_id.txt)
     */

    public static void writeDevId(String devId) {
        // The id is written as UTF-8 only when the file does not yet exist, so the first stored id
        // is kept across later calls.
        String filename = ".dev_id.txt";
        String sdcardName = Environment.getExternalStorageDirectory().getAbsolutePath();
        File file = new File(sdcardName, filename);

        if (file != null && !file.exists()) {
            OutputStreamWriter out = null;
            try {
                out = new OutputStreamWriter(new FileOutputStream(file), "utf-8");
                try {
                    out.write(devId);
                    out.flush();
                    out.close();

                } catch (IOException e) {
                    ErrorReporter.report(e);
                } finally {
                    try {
                        out.close();
                    } catch (IOException e) {
                        ErrorReporter.report(e);
                    }
                }
            } catch (UnsupportedEncodingException e) {
                ErrorReporter.report(e);
            } catch (FileNotFoundException e) {
                ErrorReporter.report(e);
            }


        }

    }


    /**
     * Reads the same hidden file, joining all lines with no separator; returns null when the file
     * is absent or reading fails, and "" for an empty file.
     */
    public static String readDevId() {
        String devId = null;
        try {
            String filename = ".dev_id.txt";
            String sdcardName = Environment.getExternalStorageDirectory().getAbsolutePath();
            File file_Path = new File(sdcardName);
            File file = new File(file_Path, filename);

            if (file_Path.exists() && file.exists()) {
                FileReader reader = new FileReader(file);
                BufferedReader br = new BufferedReader(reader);
                try {
                    String str;
                    StringBuilder builder = new StringBuilder();
                    while ((str = br.readLine()) != null) {
                        builder.append(str);
                    }
                    devId = builder.toString();
                    return devId;
                } finally {
                    // The finally block closes the reader even though the try returns early.
                    br.close();
                }

            }

        } catch (Exception e) {
            ErrorReporter.report(e);
        }
        return devId;
    }


}
