/*
 * Writes a string to a file. saveString2FileInLocal chooses the app directory and clears any old
 * file of the same name, then writes through saveString2File, which creates missing parent
 * folders. I/O failures come back as null rather than as exceptions.
 */
package com.android.ybc.parent.util;

import com.android.ybc.parent.base.APP;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/**
 * 文件读写（崩溃日志）
 */
public class FileUtils {

    public static void createDir(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /**
     * dir 下名为 name 的文件，已存在的同名文件先删除
     */
    public static File getNewFile(String name, File dir) {
        // Only the File object is built here; nothing is created on disk until it is written.
        File file = new File(dir, name);
        if (file.exists()) {
            file.delete();
        }
        return file;
    }

    /**
     * 把字符串写入文件，成功返回该文件，失败返回null
     */
    public static File saveString2File(String content, File file) {
        File parent = file.getParentFile();
        if (parent != null) {
            createDir(parent);
        }
        // Writing uses UTF-8 explicitly, and FileOutputStream without append replaces any existing
        // content.
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            writer.write(content);
            writer.flush();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 写到应用私有目录下的 dirName 文件夹（外部存储不可用时用内部存储），成功返回该文件，失败返回null
     */
    public static File saveString2FileInLocal(String content, String fileName, String dirName) {
        // getExternalFilesDir returns null when shared storage is unavailable. Both directories
        // are private to the app and need no storage permission.
        File dir = APP.getApp().getExternalFilesDir(dirName);
        if (dir == null) {
            dir = new File(APP.getApp().getFilesDir(), dirName);
        }
        createDir(dir);
        return saveString2File(content, getNewFile(fileName, dir));
    }
}
