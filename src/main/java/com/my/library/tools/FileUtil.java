/*
 * File helpers for downloads: create a directory, check whether a path exists, and write a
 * response body to disk.
 */
package com.my.library.tools;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

public class FileUtil {

    public static boolean createDir(String dir) {
        File file = new File(dir);
        // True if the directory already existed or was created, together with any missing parents.
        return file.isDirectory() || file.mkdirs();
    }

    public static boolean exitFile(String path) {
        return new File(path).exists();
    }

    /**
     * Writes to a temporary file first, so a broken download is never found as the finished file.
     */
    public static File saveFile(String filePath, ResponseBody body) throws IOException {
        File file = new File(filePath);
        File temp = new File(filePath + ".tmp");
        // Both streams close when the block ends, even on error. A failed copy leaves the temp
        // file behind and the target path untouched.
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(temp)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        }
        // The rename puts the finished file in place. If it fails, an IOException is thrown and
        // the temp file remains.
        if (!temp.renameTo(file)) {
            throw new IOException("保存文件失败");
        }
        return file;
    }
}
