/*
 * Static helpers for local files on Android: size queries and formatting, name splitting, GBK text
 * reading and writing, stream copying, zip extraction, recursive deletion, and naming a new photo
 * file. Most failures are caught, their stack traces printed, and reported through OperationResult
 * or an empty or zero value instead of being thrown, so callers must check return values.
 * unzipFile uses copyStream for each entry and isInsideDirectory to keep output under the
 * destination. deletePath and clearDirectory both delegate to the recursive deleteDirectory walk.
 * No state is kept between calls.
 */
package com.km.util.file;

import android.os.Environment;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import okio.Sink;
import okio.Source;

import java.io.File;
import java.io.FileFilter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

/**
 * 文件操作类
 */
public class FileUtils {
    /**
     * 枚举所有的操作结果状态
     */
    public enum OperationResult {
        /**
         * Methods here return only SUCCESS or FAILED; fileExists also uses them as true and false.
         */
        SUCCESS, FAILED, READY
    }

    /**
     * 得到文件大小
     */
    public static long getFileSize(String fileName) {
        // A missing path yields 0, the same as an existing empty file.
        long ret = 0;
        File f = new File(fileName);
        if (f.exists()) {
            ret = f.length();
        }
        return ret;
    }

    public static String formatFileSize(long value) {
        if (value <= 0)
            return "0";
        java.text.DecimalFormat df = new java.text.DecimalFormat("##.##");
        // Divides by 1024 once for KB and again for MB; DecimalFormat "##.##" keeps up to two
        // decimals and drops trailing zeros, so 1536 becomes "1.5K" and 3145728 (3072 KB) becomes
        // "3M". No unit above M is used.
        float kb = (float) value / (float) 1024;
        if (kb >= (float) 1024) {
            return df.format((float) kb / (float) 1024) + "M";
        }
        return df.format(kb) + "K";
    }

    /**
     * 获取文件的扩展名
     */
    public static String getFileExtension(@NonNull String fileName) {
        // With no dot, lastIndexOf returns -1 and substring(0) returns the whole name, so "README"
        // yields "README"; a trailing dot yields "".
        int lastDotPos = fileName.lastIndexOf('.');
        return fileName.substring(lastDotPos + 1);
    }

    /**
     * 统计文件
     */
    public static int countFiles(@NonNull File fileDirectory, FileFilter filter) {
        int ret = 0;
        if (fileDirectory.isDirectory()) {
            // Counts only direct children accepted by the filter, and a null filter accepts all.
            // listFiles returns null on an I/O error, which counts as 0, as does a path that is
            // not a directory.
            File[] flist = fileDirectory.listFiles(filter);
            if (flist != null) {
                ret = flist.length;
            }
        }
        return ret;
    }

    /**
     * 获取没有后缀的文件名
     */
    public static String getFileNameNoExtension(String filename) {
        if (TextUtils.isEmpty(filename)) {
            return "";
        }
        // The name after the last separator is taken, then cut at its last dot, so "/a/b.tar.gz"
        // gives "b.tar". A path ending in a separator leaves an empty name, and the input is then
        // returned unchanged.
        int startPos = filename.lastIndexOf(File.separator);
        if (startPos >= 0) {
            String name = filename.substring(startPos + 1);
            if (!TextUtils.isEmpty(name)) {
                int endPos = name.lastIndexOf(".");
                if (endPos >= 0) {
                    filename = name.substring(0, endPos);
                } else {
                    filename = name;
                }
            }
        }
        return filename;
    }

    /**
     * 读取纯文本文件
     */
    public static String readTextFile(String filePathName) {
        String text = "";
        BufferedSource src = null;
        try {
            File txtFile = new File(filePathName);
            src = Okio.buffer(Okio.source(txtFile));
            // The whole file is decoded as GBK, matching writeTextFile; a missing or unreadable
            // file gives the empty string, and a failing close is only logged.
            text = src.readString(Charset.forName("GBK"));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (src != null) {
                    src.close();
                }
            } catch (IOException ee) {
                ee.printStackTrace();
            }
        }
        return text;
    }

    /**
     * 写文本文件，如果文件已存在，覆盖之
     */
    public static OperationResult writeTextFile(String dir, String filename, String text) {
        OperationResult ret = OperationResult.FAILED;
        BufferedSink sink = null;
        Sink s = null;
        try {
            File file = new File(dir, filename);
            // Missing parent folders are created first so createNewFile can succeed; if they
            // cannot be made, createNewFile throws and FAILED is returned.
            File tmpf = new File(file.getParent());
            if (!tmpf.exists() || !tmpf.isDirectory()) {
                tmpf.mkdirs();
            }
            if (!file.exists() && !file.createNewFile()) {
                return ret;
            }
            // Okio.sink(File) writes from the start of the file, so existing content is replaced
            // rather than appended; flush pushes the buffered bytes out before SUCCESS is set.
            s = Okio.sink(file);
            sink = Okio.buffer(s);
            sink.writeString(text, Charset.forName("GBK"));
            sink.flush();
            ret = OperationResult.SUCCESS;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (sink != null) {
                    sink.close();
                }
                if (s != null) {
                    s.close();
                }
            } catch (IOException ee) {
                ee.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * Copies everything from istream to ostream through Okio buffers until the input ends,
     * returning FAILED if any read or write throws. Closing an Okio source or sink closes the
     * stream it wraps, so both streams are closed afterwards and cannot be reused by the caller.
     */
    public static OperationResult copyStream(InputStream istream, OutputStream ostream) {
        OperationResult ret = OperationResult.SUCCESS;
        BufferedSource bsource = null;
        BufferedSink bsink = null;
        Source source = null;
        Sink sink = null;
        try {
            source = Okio.source(istream);
            sink = Okio.sink(ostream);
            bsink = Okio.buffer(sink);
            bsource = Okio.buffer(source);
            bsink.writeAll(bsource);
            bsink.flush();
        } catch (IOException e) {
            e.printStackTrace();
            ret = OperationResult.FAILED;
        } finally {
            try {
                if (bsink != null) {
                    bsink.close();
                }
                if (sink != null) {
                    sink.close();
                }
                if (bsource != null) {
                    bsource.close();
                }
                if (source != null) {
                    source.close();
                }
            } catch (IOException ee) {
                ee.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * 对zip包进行解压
     */
    public static OperationResult unzipFile(String zipFilename, String destination) {
        OperationResult ret = OperationResult.SUCCESS;
        ZipFile zipFile = null;
        try {
            // ZipFile reads the archive's directory on opening; a corrupt or non-zip file throws
            // ZipException, and FAILED is returned.
            zipFile = new ZipFile(zipFilename);
            Enumeration enumeration = zipFile.entries();
            ZipEntry zipEntry = null;
            File destDir = new File(destination);
            // The destination is created if missing; if it cannot be created, nothing is
            // extracted.
            if (destDir.exists() || destDir.mkdirs()) {
                while (enumeration.hasMoreElements()) {
                    zipEntry = (ZipEntry) enumeration.nextElement();
                    // Directory entries are skipped; folders come from each file entry's parent
                    // path instead, so empty folders in the archive are not recreated.
                    if (!zipEntry.isDirectory()) {
                        File ff = new File(destination, zipEntry.getName());
                        // An entry whose name resolves outside the destination, e.g. "../x.txt",
                        // stops extraction with FAILED; files written before it stay on disk.
                        if (!isInsideDirectory(new File(destination, "."), ff)) {
                            ret = OperationResult.FAILED;
                            break;
                        }
                        ff.getParentFile().mkdirs();
                        FileOutputStream fos = new FileOutputStream(ff);
                        // The entry stream is handed to copyStream, which closes it along with
                        // fos; the first failed copy ends the loop with FAILED.
                        OperationResult rresult = copyStream(zipFile.getInputStream(zipEntry), fos);
                        fos.close();
                        if (rresult != OperationResult.SUCCESS) {
                            ret = OperationResult.FAILED;
                            break;
                        }
                    }
                }
            } else {
                ret = OperationResult.FAILED;
            }
        } catch (ZipException zexception) {
            zexception.printStackTrace();
            ret = OperationResult.FAILED;
        } catch (IOException ioexception) {
            ioexception.printStackTrace();
            ret = OperationResult.FAILED;
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return ret;
    }

    private static boolean isInsideDirectory(File base, File file) throws IOException {
        // Canonical paths resolve "." and ".." segments and symbolic links before comparing. The
        // trailing separator keeps a sibling such as "/out2" from matching base "/out"; a base
        // given as destination plus "." canonicalizes to the destination itself.
        String basePath = base.getCanonicalPath();
        if (!basePath.endsWith(File.separator)) {
            basePath += File.separator;
        }
        return file.getCanonicalPath().startsWith(basePath);
    }

    /**
     * 删除文件或文件夹
     */
    public static OperationResult deletePath(String path) {
        // An empty or null path fails at once; a folder is removed recursively through
        // deleteDirectory, and anything else by File.delete, which also fails when nothing exists
        // at the path.
        if (TextUtils.isEmpty(path))
            return OperationResult.FAILED;
        OperationResult ret;
        File dirFile = new File(path);
        if (dirFile != null) {
            if (dirFile.isDirectory()) {
                ret = deleteDirectory(path);
            } else {
                ret = dirFile.delete() ? OperationResult.SUCCESS : OperationResult.FAILED;
            }
        } else {
            ret = OperationResult.FAILED;
        }
        return ret;
    }

    /**
     * 删除文件夹（及其下的文件），结果取决于其下文件是否全部删除成功
     */
    public static OperationResult deleteDirectory(String dir) {
        if (TextUtils.isEmpty(dir))
            return OperationResult.FAILED;
        File dirFile = new File(dir);
        boolean bFlag = false;
        if (!(dirFile.exists()) || !(dirFile.isDirectory())) {
            return OperationResult.FAILED;
        }
        bFlag = true;
        File[] files = dirFile.listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                // Stops at the first child that cannot be deleted, so later children are left
                // alone; the directory itself is then attempted regardless. A subfolder is emptied
                // the same way first.
                bFlag = files[i].isDirectory() ? deleteDirectory(files[i].getPath()) == OperationResult.SUCCESS : files[i].delete();
                if (!bFlag) break;
            }
        }
        dirFile.delete();
        return bFlag ? OperationResult.SUCCESS : OperationResult.FAILED;
    }

    /**
     * 清除文件夹下的所有文件
     */
    public static OperationResult clearDirectory(String dir) {
        if (TextUtils.isEmpty(dir))
            return OperationResult.FAILED;
        File dirFile = new File(dir);
        boolean bFlag = false;
        if (!(dirFile.exists()) || !(dirFile.isDirectory())) {
            return OperationResult.FAILED;
        }
        // Same walk as deleteDirectory, but the folder itself is kept: each subfolder is removed
        // whole, and the first child that cannot be removed stops the walk with FAILED. An already
        // empty folder gives SUCCESS.
        bFlag = true;
        File[] files = dirFile.listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                bFlag = files[i].isDirectory() ? deleteDirectory(files[i].getPath()) == OperationResult.SUCCESS : files[i].delete();
                if (!bFlag) break;
            }
        }
        return bFlag ? OperationResult.SUCCESS : OperationResult.FAILED;
    }

    /**
     * 判断指定的文件是否存在
     */
    public static OperationResult fileExists(String filename) {
        // SUCCESS means something exists at the path, whether a file or a folder.
        File f = new File(filename);
        return f != null ? (f.exists() ? OperationResult.SUCCESS : OperationResult.FAILED) : OperationResult.FAILED;
    }

    public static File createPhotoFile() {
        /**
         * 先确定文件保存位置
         */
        String dir;
        // Uses the public DCIM folder when external storage is mounted, otherwise the device data
        // directory.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
        } else {
            dir = Environment.getDataDirectory().getAbsolutePath();
        }
        /**
         * 确定文件名
         */
        String filename = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
                .format(new Date(System.currentTimeMillis())) + ".jpg";
        // Only a File object is returned; nothing is created on disk. The timestamp name has
        // one-second resolution, so two calls within the same second give the same path.
        return new File(dir, filename);
    }
}
