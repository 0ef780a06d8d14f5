/*
 * Installs a process-wide uncaught-exception handler. When any thread throws without catching, it
 * saves the stack trace and a device report to shared preferences and to a log file, then can show
 * a toast and kill the process. newInstance captures the previous default handler and replaces it
 * with this object. uncaughtException passes the throwable to the nested CrashHandler and calls
 * the captured handler only when that returns false; otherwise it runs the optional callback and
 * then the exit sequence. CrashHandler builds its report from HardwareUtil.getDeviceAllInfo, which
 * reads the StorageUtil and NetUtil classes nested inside HardwareUtil. The top-level StorageUtil,
 * NetUtil and date formatters are static helpers that the crash path does not call, apart from
 * getTimeDate2Str.
 */
package com.android.ybc.parent.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.os.StatFs;
import android.os.storage.StorageManager;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * <pre>
 * 全局未捕获异常处理：
 *      收集设备信息 + 异常堆栈，保存到SP和文件中，可选提示用户后结束进程。
 *
 * 使用：
 *      CollectCrashHandler collectCrashHandler = CollectCrashHandler.newInstance(context);
 *
 * 可选配置：
 *      collectCrashHandler.setUncaughtCallback(callback);
 *      collectCrashHandler.setErrorLogOutputDir(dir);
 *      collectCrashHandler.setDisplayName("log");
 *      collectCrashHandler.setErrorExitEnable(true);
 * </pre>
 */
public final class CollectCrashHandler implements Thread.UncaughtExceptionHandler {


    /**
     * Log tag shared by the outer handler and the nested CrashHandler, so every crash log line can
     * be filtered under one tag.
     */
    private static final String TAG = "打印_" + CollectCrashHandler.class.getSimpleName();

    /**
     * Handler that was installed before this one, captured in init; it gets the crash only when
     * errorHandler is null or reports that it did not handle it.
     */
    private Thread.UncaughtExceptionHandler mDefaultHandler = null;
    /**
     * Optional hook run after the report is saved and before the exit sequence; it is skipped when
     * the crash is passed to the previous handler.
     */
    private Callback uncaughtCallback;
    private Context mContext = null;
    /**
     * Does the actual saving; it is created in init, and the setters below forward to whatever
     * instance is current when they are called.
     */
    private CrashHandler errorHandler;
    /**
     * 是否异常退出，建议开启
     */
    private boolean errorExitEnable = true;

    /**
     * Receives this handler as well as the thread and throwable, so a callback can read
     * getOutputFile to find the log just written.
     */
    public interface Callback {
        void uncaughtException(CollectCrashHandler crashHandler, Thread thread, Throwable ex);
    }

    /**
     * Replacing the handler drops any directory or display name already forwarded to the old one,
     * so call this before setErrorLogOutputDir and setDisplayName; passing null makes those
     * setters no-ops and sends every crash to the previous default handler.
     */
    public void setErrorHandler(final CrashHandler errorHandler) {
        this.errorHandler = errorHandler;
    }

    /**
     * Forwards only to the current errorHandler and stores nothing here; the value is read at
     * crash time, and a string of one character or less makes CrashHandler use its local errorLog
     * folder instead.
     */
    public void setErrorLogOutputDir(String errorLogOutputDir) {
        if (this.errorHandler != null) {
            this.errorHandler.setErrorLogOutputDir(errorLogOutputDir);
        }
    }

    /**
     * Forwarded to CrashHandler, which adds a .txt suffix when one is missing and ignores null or
     * empty names.
     */
    public final void setDisplayName(String displayName) {
        if (this.errorHandler != null) {
            this.errorHandler.setDisplayName(displayName);
        }
    }

    /**
     * Returns null until a crash has been written successfully, or when no errorHandler is set.
     */
    protected final File getOutputFile() {
        return this.errorHandler != null ? this.errorHandler.getOutputFile() : null;
    }

    /**
     * When false, uncaughtException returns after the callback without killing the process, and
     * the crashed thread simply ends.
     */
    public void setErrorExitEnable(boolean errorExitEnable) {
        this.errorExitEnable = errorExitEnable;
    }


    /**
     * Each call installs a new instance as the default handler, chained to whatever handler was
     * installed before it.
     */
    public static CollectCrashHandler newInstance(Context context) {
        return new CollectCrashHandler(context);
    }

    private CollectCrashHandler(final Context context) {
        init(context);
    }

    /**
     * 初始化
     * @param context
     */
    private void init(Context context) {
        // The previous handler must be read before this object is installed; reversing the two
        // calls would capture this object itself, and a fallback would then recurse forever.
        mContext = context;
        //获取系统默认的UncaughtException处理器
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        //设置该CrashHandler为程序的默认处理器
        Thread.setDefaultUncaughtExceptionHandler(this);

        // CrashHandler is abstract but declares no abstract methods, so an empty anonymous
        // subclass is enough to create it; its constructor opens the shared preferences right
        // away.
        errorHandler = new CrashHandler(mContext) {
        };
    }

    /**
     * May be set at any time before a crash; it is read only inside uncaughtException.
     */
    public void setUncaughtCallback(Callback uncaughtCallback) {
        this.uncaughtCallback = uncaughtCallback;
    }

    /**
     * Runs on the thread that threw. Order: log, save through errorHandler, delegate if the save
     * was refused, then callback, toast thread, a two-second wait and the kill.
     */
    @Override
    public void uncaughtException(Thread thread, final Throwable ex) {
        Log.e(TAG, "捕获异常 ===== ", ex);

        // Stays false when errorHandler is null, so without a handler the crash goes to the
        // previous default handler.
        boolean handle = false;
        if (errorHandler != null) {
            handle = errorHandler.handleException(ex);
        }
        // handleException returns false only for a null throwable or when building the report
        // string fails. If there is also no previous handler, control falls through to the
        // callback and exit steps anyway.
        if (!handle) {
            if (mDefaultHandler != null) {
                // 交给系统去结束我们的程序来进行默认处理
                mDefaultHandler.uncaughtException(thread, ex);
                return;
            }
        }

        // Runs on the crashing thread after the report is in preferences and, if writing
        // succeeded, in the file, so the callback can read both.
        if (this.uncaughtCallback != null) {
            this.uncaughtCallback.uncaughtException(this, thread, ex);
        }

        // With exit disabled the method returns here; the process keeps running, but the thread
        // that threw has ended.
        if (this.errorExitEnable) {
            // The toast runs on a fresh thread because this thread is about to sleep and then die,
            // and a toast needs a thread with a running Looper.
            new Thread(new Runnable() {
                public void run() {
                    /*
                     * 提示用户程序出现异常，即将退出
                     */
                    try {
                        if (mContext != null && mContext.getResources() != null) {
                            // A plain worker thread has no Looper, so one is prepared here;
                            // without it Toast.makeText throws, and that error is only logged
                            // below.
                            Looper.prepare();
                            Toast.makeText(mContext, "很抱歉,程序出现异常,即将退出", Toast.LENGTH_SHORT).show();
                            // loop blocks this helper thread for good, keeping the toast alive
                            // until killProcess ends the whole process.
                            Looper.loop();
                        }
                    } catch (Throwable ee) {
                        Log.e(TAG, "toast异常", ee);
                    }
                }
            }).start();

            //根据项目需求可决定是否开启退出
            try {
                // Gives the helper thread about two seconds to show the toast before the process
                // is killed.
                Thread.sleep(2000);// 睡眠2s,防止出现toast还没显示就被结束的尴尬
            } catch (InterruptedException e) {
                Log.e(TAG, "休眠异常", e);
            }
            //杀死该应用进程
            android.os.Process.killProcess(android.os.Process.myPid());
            // Reached only if killProcess has not already ended the process; it makes sure the VM
            // shuts down.
            System.exit(0);
        }
    }

    /**
     * 按指定格式格式化时间
     * @param date
     * @param pattern
     * @return
     */
    public static String getTimeDate2Str(Date date, String pattern) {
        // Creates a new SimpleDateFormat on each call, in the default locale and time zone, so
        // concurrent calls share no formatter state.
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * 按指定格式和时区格式化时间
     * @param date
     * @param pattern
     * @param zone
     * @return
     */
    public static String getTimeDate2Str(Date date, String pattern, TimeZone zone) {
        // Same as the two-argument form but formats in the given zone, for example a UTC zone to
        // write times that do not depend on the device setting.
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setTimeZone(zone);
        return format.format(date);
    }

    /**
     * 网络信息工具
     */
    public static final class NetUtil {

        /**
         * 网络是否可用，出错时返回false
         * @param c
         * @return
         */
        public static boolean isConnected(Context c) {
            // Returns true only when an active network exists and reports itself available; a null
            // context or any error from the system service is swallowed and gives false.
            boolean connected = false;
            try {
                ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = null;
                if (cm != null) {
                    info = cm.getActiveNetworkInfo();
                }
                if (null != info && info.isAvailable()) {
                    connected = true;
                }
            } catch (Throwable e) {
            }
            return connected;
        }


        /**
         * 取得当前可用网络的类型（ConnectivityManager.TYPE_*），无可用网络返回-1
         * @param c
         * @return
         */
        public static int getConnectedType(Context c) {
            // Result is a ConnectivityManager.TYPE_* constant; -1 covers a null context, no
            // manager, no active or unavailable network, and any thrown error.
            if (c != null) {
                try {
                    ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
                    if (cm == null) {
                        return -1;
                    }

                    NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                    if (null != networkInfo && networkInfo.isAvailable()) {
                        return networkInfo.getType();
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            return -1;
        }
    }

    /**
     * 存储信息工具
     */
    public static final class StorageUtil {

        /**
         * Used as array indexes into the volume paths: 0 picks the first volume and 1 the second.
         */
        public final static int STORAGE_EXTERNAL = 1;
        public final static int STORAGE_INTERNAL = 0;


        /**
         * 取得RAM信息：可用/总共
         * @param c
         * @return
         */
        public static String getRAMInfo(Context c) {

            // The memory info is filled only after the null check, so a null manager returns the
            // fixed zero text without querying.
            ActivityManager am = (ActivityManager) c.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();

            if (am == null) {
                return "可用/总共：0/0B";
            }

            am.getMemoryInfo(mi);
            long totalMem = 0;
            // totalMem is read only on API 16 and later; earlier devices show 0 as the total while
            // still showing available memory.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                totalMem = mi.totalMem; // 总共RAM
            }

            String avaliableStr = Formatter.formatFileSize(c, mi.availMem);// 可用RAM
            String totalStr = Formatter.formatFileSize(c, totalMem);// 总共RAM
            return "可用/总共：" + avaliableStr + "/" + totalStr;
        }


        /**
         * 判断外部存储是否已挂载
         * @return
         */
        public static boolean isSDCardMount() {
            // Compares against MEDIA_MOUNTED only, so a card mounted read-only counts as not
            // mounted.
            return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        }


        /**
         * 取得内部存储或外置SD卡的存储信息
         * @param c
         * @param storageType
         * @return 可用/总共 信息
         */
        public static String getStorageInfo(Context c, int storageType) {

            // For STORAGE_EXTERNAL on a device with one volume, this is null and the method
            // reports no external card.
            String storagePath = getStoragePath(c, storageType);

            String result;
            // The mount check gates both storage types, so when external storage is not mounted
            // even a request for internal storage gets the no-SD-card text.
            if (isSDCardMount() && !TextUtils.isEmpty(storagePath)) {
                File storageDir = new File(storagePath);

                StatFs fs = new StatFs(storageDir.getPath());
                long blockSize = 0;
                long totalBlocks = 0;
                long availableBlocks = 0;
                // Below API 18 all three values stay 0 and the result shows 0 for both figures.
                // Example: 4096-byte blocks with 1,000,000 available gives 4,096,000,000 bytes
                // before formatting.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    blockSize = fs.getBlockSizeLong();
                    totalBlocks = fs.getBlockCountLong();
                    availableBlocks = fs.getAvailableBlocksLong();
                }

                // Multiplying in long avoids int overflow: 4096 × 30,000,000 blocks is about
                // 1.2e11, far above the int range.
                long total = totalBlocks * blockSize;
                long available = availableBlocks * blockSize;
                result = "可用/总共：" + Formatter.formatFileSize(c, available) + "/" + Formatter.formatFileSize(c, total);// 可用 / 总共
            } else {
                // 外置SD卡不存在
                result = "无外置SD卡";
            }
            return result;
        }


        /**
         * 通过StorageManager的getVolumePaths取得存储卷路径，下标0为内部存储，下标1为外置SD卡
         * @param c
         * @param storageType
         * @return
         */
        public static String getStoragePath(Context c, int storageType) {
            try {
                StorageManager sm = (StorageManager) c.getSystemService(Context.STORAGE_SERVICE);
                if (sm == null) {
                    return null;
                }
                // getVolumePaths is looked up by reflection on the runtime class; if the lookup or
                // the call fails, the catch below returns null.
                Method getVolumePaths = sm.getClass().getMethod("getVolumePaths");
                String[] vols = (String[]) getVolumePaths.invoke(sm);

                // Index 0 needs no length check here; an empty array throws inside the try and
                // also ends in null.
                if (storageType == STORAGE_INTERNAL) {
                    return vols[storageType];
                } else if (storageType == STORAGE_EXTERNAL) {
                    // The second volume exists only when the array holds at least two entries; any
                    // storageType other than 0 or 1 falls through to null.
                    if (vols.length > 1) {
                        return vols[storageType];
                    } else {
                        return null;
                    }
                }
            } catch (Exception e) {

            }
            return null;
        }


        /**
         * 取得RAM总量
         * @param c
         * @return
         */
        public static String getTotalRAM(Context c) {

            // Unlike getRAMInfo, a missing ActivityManager gives null rather than a formatted
            // zero, so callers must null-check.
            ActivityManager am = (ActivityManager) c.getSystemService(Context.ACTIVITY_SERVICE);

            if (am == null) {
                return null;
            }

            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(mi);
            long totalMem = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                totalMem = mi.totalMem; // 总共RAM
            }

            return Formatter.formatFileSize(c, totalMem);// 总共RAM
        }


        /**
         * 另一种方式取得：读取/proc/meminfo文件的第一行
         * @param c
         * @return
         */
        public static String getTotalRAMOther(Context c) {
            // Reads only the first line of the kernel memory file, which is expected to be the
            // MemTotal line in kB.
            final String file = "/proc/meminfo";
            String memInfo = null;
            try {
                FileReader fr = new FileReader(file);
                BufferedReader localBufferedReader = new BufferedReader(fr, 8192);
                // Splits on runs of whitespace and takes the second token. Example: "MemTotal:
                // 3882504 kB" gives 3882504, which becomes 3882504 × 1024 bytes below.
                memInfo = localBufferedReader.readLine().split("\\s+")[1];
                localBufferedReader.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

            long totalRAM = 0;

            // If the read failed, memInfo stays null and the method formats 0 instead of failing.
            if (memInfo != null) {
                // MemTotal is in kB; formatFileSize takes bytes.
                totalRAM = Long.parseLong(memInfo) * 1024;
            }

            return Formatter.formatFileSize(c, totalRAM);
        }


        /**
         * 取得可用Ram容量
         * @param c
         * @return
         */
        public static String getAvailableRAM(Context c) {
            // Reads availMem without a version check and gives no fallback when the manager is
            // missing.
            ActivityManager am = (ActivityManager) c.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(mi);
            return Formatter.formatFileSize(c, mi.availMem);// 可用RAM
        }


        /**
         * 取得内置存储总共容量
         * @param c
         */
        public static String getTotalInternalMemorySize(Context c) {
            // Measures the filesystem holding the data directory, which is app-private internal
            // storage, not the external volume.
            File path = Environment.getDataDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = 0;
            long totalBlocks = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                blockSize = stat.getBlockSizeLong();
                totalBlocks = stat.getBlockCountLong();
            }
            return Formatter.formatFileSize(c, totalBlocks * blockSize);  // 总共容量
        }


        /**
         * 取得内置存储可用容量
         * @param c
         * @return
         */
        public static String getAvailableInternalMemorySize(Context c) {
            // Available blocks are those the calling app may use; block sizes are read only on API
            // 18 and later, so older devices give 0.
            File path = Environment.getDataDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = 0;
            long availableBlocks = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                availableBlocks = stat.getAvailableBlocksLong();
                blockSize = stat.getBlockSizeLong();
            }
            return Formatter.formatFileSize(c, availableBlocks * blockSize);  // 可用容量
        }


        /**
         * 取得外部存储总共容量
         * @param c
         */
        @SuppressWarnings("deprecation")
        public static String getTotalExternalMemorySize(Context c) {
            // Uses the primary external storage directory directly without checking whether it is
            // mounted.
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = 0;
            long totalBlocks = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                blockSize = stat.getBlockSizeLong();
                totalBlocks = stat.getBlockCountLong();
            }
            return Formatter.formatFileSize(c, totalBlocks * blockSize);  // 总共容量
        }


        /**
         * 取得外部存储的可用容量
         * @param c
         */
        @SuppressWarnings("deprecation")
        public static String getAvailableExternalMemorySize(Context c) {
            // Same query as the total-size method but counts available blocks, so the result is
            // never larger than that total.
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = 0;
            long availableBlocks = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                availableBlocks = stat.getAvailableBlocksLong();// 可用块数量
                blockSize = stat.getBlockSizeLong();
            }
            return Formatter.formatFileSize(c, availableBlocks * blockSize);  // 可用容量
        }


        /**
         * SD卡的存储信息，封装到SDCardInfo中输出
         */
        public static String getSDCardInfo() {
            // Returns a fixed text before touching StatFs when storage is not mounted, so the
            // StatFs call only runs against a mounted volume.
            SDCardInfo sd = new SDCardInfo();

            if (!isSDCardMount()) {
                return "SD card 未挂载!";
            }
            sd.isExist = true;
            StatFs sf = new StatFs(Environment.getExternalStorageDirectory().getPath());

            // Below API 18 only isExist is set, and the returned text shows zero for every count.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                sd.totalBlocks = sf.getBlockCountLong();
                sd.blockByteSize = sf.getBlockSizeLong();
                sd.availableBlocks = sf.getAvailableBlocksLong();
                sd.availableBytes = sf.getAvailableBytes();
                sd.freeBlocks = sf.getFreeBlocksLong();
                sd.freeBytes = sf.getFreeBytes();
                sd.totalBytes = sf.getTotalBytes();
            }
            return sd.toString();
        }


        /**
         * 根据实际容量（字节）换算成标称容量
         */
        public static String getSDCardTotalStorage(long sdCardTotalStorage) {
            // Converts bytes to binary megabytes and gigabytes. Example: 7,516,192,768 bytes is
            // 7168 MB, or 7.0 GB.
            double totalStorageM = sdCardTotalStorage / 1024.0 / 1024.0;
            double totalStorageGB = totalStorageM / 1024.0;

            // Rounds up, then maps to a marketed size, because usable capacity reads below the
            // label. Example: 7.0 → 7 → "8.0GB"; 1.2 → 2 → "2.0GB"; 60.5 → 61 → "64.0GB"; 200 →
            // "200.0GB".
            if (totalStorageGB > 1) {
                double roundedGB = Math.ceil(totalStorageGB); // 向上取整

                if (roundedGB > 1 && roundedGB < 3) {
                    return "2.0GB";
                } else if (roundedGB > 2 && roundedGB < 5) {
                    return "4.0GB";
                } else if (roundedGB >= 5 && roundedGB < 10) {
                    return "8.0GB";
                } else if (roundedGB >= 10 && roundedGB < 18) {
                    return "16.0GB";
                } else if (roundedGB >= 18 && roundedGB < 34) {
                    return "32.0GB";
                } else if (roundedGB >= 34 && roundedGB < 50) {
                    return "48.0GB";
                } else if (roundedGB >= 50 && roundedGB < 66) {
                    return "64.0GB";
                } else if (roundedGB >= 66 && roundedGB < 130) {
                    return "128.0GB";
                } else {
                    return roundedGB + "GB";
                }
            } else {
                // At or below one gigabyte the same idea uses megabyte bands. Example: 300 MB
                // falls in 260–515 and gives "512MB"; 40 MB matches no band and prints the raw
                // value "40.0MB".
                if (totalStorageM >= 515 && totalStorageM < 1024) {
                    return "1GB";
                } else if (totalStorageM >= 260 && totalStorageM < 515) {
                    return "512MB";
                } else if (totalStorageM >= 130 && totalStorageM < 260) {
                    return "256MB";
                } else if (totalStorageM > 70 && totalStorageM < 130) {
                    return "128MB";
                } else if (totalStorageM > 50 && totalStorageM < 70) {
                    return "64MB";
                } else {
                    return totalStorageM + "MB";
                }
            }
        }

        /**
         * Plain holder filled by getSDCardInfo; its fields are package-private and are read only
         * through toString.
         */
        public static class SDCardInfo {
            long availableBlocks;
            long availableBytes;
            long blockByteSize;
            long freeBlocks;
            long freeBytes;
            boolean isExist;
            long totalBlocks;
            long totalBytes;

            @Override
            public String toString() {

                return "isExist=" + isExist + "\n"
                        + "totalBlocks=" + totalBlocks + "\n"
                        + "freeBlocks=" + freeBlocks + "\n"
                        + "availableBlocks=" + availableBlocks + "\n"
                        + "blockByteSize=" + blockByteSize + "\n"
                        + "totalBytes=" + totalBytes + "\n"
                        + "freeBytes=" + freeBytes + "\n" +
                        "availableBytes=" + availableBytes;

            }
        }
    }

    /**
     * 异常处理：保存异常信息及设备信息到SP和文件中
     */
    public abstract static class CrashHandler {
        /**
         * Context used for the preferences and for collecting device details at crash time.
         */
        private final Context mContext;

        /**
         * Shared preferences wrapper; every access first selects the store named by OutputName
         * before reading or writing.
         */
        private final SPUtils sp ;

        /**
         * Directory for log files; when it is null or one character or shorter, files go to the
         * local errorLog folder instead.
         */
        private String errorLogOutputDirName;
        /**
         * File name for the next log. It is reset to a timestamped name whenever it is empty or
         * equal to the name used by the previous crash.
         */
        private String displayName;
        /**
         * Name used by the last written log; comparing against it makes a custom name apply to one
         * crash only.
         */
        private String oldDisplayName;
        /**
         * File returned by the last successful save, or null if saving returned nothing.
         */
        private File outputFile;
        private int outputType = 0;
        /**
         * Preference store name shared by the errMsg, errPath and errType keys.
         */
        private static final String OutputName = "errorLog";

        /**
         * The preferences are opened here, while the app is healthy, so the crash path does not
         * need to set them up.
         */
        public CrashHandler(Context context) {
            this.mContext = context;

            // 初始化
            this.sp = SPUtils.init(mContext);
        }

        public final void setErrorLogOutputDir(String errorLogOutputDir) {
            this.errorLogOutputDirName = errorLogOutputDir;
        }

        /**
         * Example: "log" becomes "log.txt", while "crash.txt" is kept as given; an empty or null
         * name leaves the current value unchanged.
         */
        public final void setDisplayName(String displayName) {
            if (!TextUtils.isEmpty(displayName)) {
                if (!displayName.endsWith(".txt")) {
                    this.displayName = displayName + ".txt";
                } else {
                    this.displayName = displayName;
                }
            }
        }

        /**
         * In-memory result of the last write; it resets to null on a new process, while
         * getOutputFilePath keeps the path in preferences across restarts.
         */
        protected final File getOutputFile() {
            return this.outputFile;
        }

        /**
         * Path saved after a successful write; it survives a restart, so the next launch can find
         * the last crash file.
         */
        protected final String getOutputFilePath() {
            return this.sp.setSPName(CrashHandler.OutputName).getString("errPath");
        }
        private void setOutputFilePath(final String path) {
            this.sp.setSPName(CrashHandler.OutputName).putString("errPath", path);
        }

        /**
         * Full report text (exception, stack trace and device info), written before any file
         * attempt so it exists even if the file write fails.
         */
        protected final String getOutputStr() {
            return this.sp.setSPName(CrashHandler.OutputName).getString("errMsg");
        }
        private void setOutputStr(final String msg) {
            this.sp.setSPName(CrashHandler.OutputName).putString("errMsg", msg);
        }

        /**
         * 0 means the last crash was written to a file, 1 means only the preferences copy exists;
         * when nothing was ever stored it also reads as 1.
         */
        protected final int getOutputType() {
            return this.sp.setSPName(CrashHandler.OutputName).getInt("errType", 1);
        }
        private void setOutputType(final int type) {
            this.sp.setSPName(CrashHandler.OutputName).putInt("errType", type);
        }

        /**
         * <pre>
         *     1、错误信息存SP、文件
         * </pre>
         * @param ex
         * @return
         */
        public boolean handleException(Throwable ex) {
            // A null throwable is refused, so the caller passes it to the previous default
            // handler.
            if (ex == null) {
                return false;
            }
            Log.e(TAG, "异常捕获，处理异常 ===== ");

            String deviceStr;
            try {
                // Device info is collected first and any failure, including errors from the nested
                // helpers that do not catch their own, is replaced by a fixed message so the stack
                // trace is still saved.
                deviceStr = HardwareUtil.getDeviceAllInfo(mContext);
            } catch (Throwable e) {
                deviceStr = "无法获取设备信息";
            }

            // 1、保存内容到SP、文件中
            final String errStr;
            try {
                // Rebuilds the frames in the usual "\tat frame" form; only the top-level trace is
                // included, not the cause chain.
                StackTraceElement[] arr = ex.getStackTrace();
                StringBuilder builder = new StringBuilder("\n");
                for (StackTraceElement element : arr) {
                    builder.append("\tat ").append(element).append("\n");
                }
                // Layout is: heading, exception toString, frames, then the device report, each
                // block separated by blank lines.
                errStr = "异常：\n\n" + ex.toString() + "\n\n" +
                        builder + "\n\n" +
                        deviceStr;

                // 保存内存到SP中
                setOutputStr(errStr);
            } catch (Throwable e) {
                // If building or storing the report fails, returning false makes the outer handler
                // pass the crash to the previous default handler.
                return false;
            }

            // 保存内容到文件中
            try {
                // 如果没有存储错误文件名称的话
                if (TextUtils.isEmpty(displayName) || TextUtils.equals(this.displayName, this.oldDisplayName)) {
                    // Example: after setDisplayName("log") the first crash writes log.txt; for the
                    // next crash the name equals oldDisplayName, so a timestamped "..._error.log"
                    // name is used unless a new name is set.
                    this.displayName = CollectCrashHandler.getTimeDate2Str(new Date(), "yyyMMdd_HHmmss") + "_error.log";
                }

                // A directory string longer than one character is created if needed, and the
                // report is written into a new file there.
                if (errorLogOutputDirName != null && errorLogOutputDirName.length() > 1) {
                    File errFile = new File(errorLogOutputDirName);
                    FileUtils.createDir(errFile);
                    this.outputFile = FileUtils.saveString2File(errStr, FileUtils.getNewFile(displayName, errFile));
                } else {
                    this.outputFile = FileUtils.saveString2FileInLocal(errStr, displayName, "errorLog");
                }

                // errType 0 and errPath are written together only when a file came back; otherwise
                // only the type changes, and the previously stored path is left in place.
                if (this.outputFile != null) {
                    setOutputFilePath(this.outputFile.getAbsolutePath());
                    setOutputType(0);
                } else {
                    setOutputType(1);
                }

                Log.e(TAG, "异常捕获，输出错误文件 ===== " + this.outputFile);
                // Remembers the name just used so the next crash gets a fresh name instead of
                // writing to the same file again.
                oldDisplayName = displayName;
            } catch (Throwable e) {
                // A failed file write still returns true, because the report is already in
                // preferences, so the outer handler goes on to its own exit steps.
                Log.e(TAG, "无法保存异常日志", e);
                setOutputType(1);
                return true;
            }

            // 是否需要直接退出
            return true;
        }
    }

    /**
     * 设备信息工具
     */
    public static final class HardwareUtil {


        /**
         * 取得当前设备的宽度
         * @param c
         * @return
         */
        public static int getDeviceWidth(final Context c) {
            // Pixel width from the context's current display metrics, so it reflects the current
            // orientation.
            return c.getResources().getDisplayMetrics().widthPixels;
        }

        /**
         * 取得当前设备的高度
         * @param c
         * @return
         */
        public static int getDeviceHeight(final Context c) {
            return c.getResources().getDisplayMetrics().heightPixels;
        }

        /**
         * 应用的版本号
         * @param context
         * @return
         */
        public static long getVersionCode(Context context) {
            // Falls back to 1 for a null context or when the package lookup throws.
            long version = 1;
            if (context == null) {
                return 1;
            }

            try {
                version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            } catch (Exception e) {

            }
            return version;
        }

        /**
         * 应用的版本名称
         * @param context
         * @return
         */
        public static String getVersionName(Context context) {
            // Falls back to "1.0" for a null context or when the package is not found; otherwise
            // it returns whatever versionName the package reports.
            String version = "1.0";
            if (context == null) {
                return version;
            }
            PackageManager pm = context.getPackageManager();
            PackageInfo info;
            try {
                info = pm.getPackageInfo(context.getPackageName(), 0);
                version = info.versionName;
            } catch (PackageManager.NameNotFoundException e) {

            }
            return version;
        }

        /**
         * 取得设备生产商
         * @return
         */
        public static String getDeviceManufacturer() {
            return Build.MANUFACTURER;
        }

        /**
         * 获取设备产品Name
         * @return
         */
        public static String getDeviceProduct() {
            return Build.PRODUCT;
        }

        /**
         * 获得手机品牌
         * @return
         */
        public static String getDeviceBrand() {
            return Build.BRAND;
        }

        /**
         * 获取手机型号
         * @return
         */
        public static String getDeviceModel() {
            return Build.MODEL;
        }

        /**
         * 取得设备主板型号
         * @return
         */
        public static String getDeviceBoard() {
            return Build.BOARD;
        }


        /**
         * 取得CPU ABI
         * @return
         */
        public static String getCpuABI() {
            // Returns the primary ABI field from Build without checking which ABIs the device also
            // supports.
            return Build.CPU_ABI;
        }


        /**
         * 取得设备型号
         * @return
         */
        public static String getDeviceDevice() {
            return Build.DEVICE;
        }


        /**
         * 设备的唯一标识，从Build中取得的信息建立
         * @return
         */
        public static String getDeviceFubgerprint() {
            return Build.FINGERPRINT;
        }


        /**
         * 取得设备硬件名称
         * @return
         */
        public static String getDeviceHardware() {
            return Build.HARDWARE;
        }


        /**
         * 设备Host值
         * @return
         */
        public static String getDeviceHost() {
            return Build.HOST;
        }


        /**
         * 获得设备显示ID
         * @return
         */
        public static String getDeviceDisplay() {
            return Build.DISPLAY;
        }


        /**
         * 获得设备版本ID
         * Either a changelist number, or a label like "M4-rc20".
         *
         * @return
         */
        public static String getDeviceId() {
            return Build.ID;
        }


        /**
         * 获得设备user名
         * @return
         */
        public static String getDeviceUser() {
            return Build.USER;
        }


        /**
         * 获得硬件序列号
         * @return
         */
        public static String getDeviceSerial() {
            return Build.SERIAL;
        }


        /**
         * 设备当前SDK Level级别
         * @return
         */
        public static int getDeviceSDK() {
            return Build.VERSION.SDK_INT;
        }


        /**
         * 设备的Android版本
         * @return
         */
        public static String getDeviceAndroidVersion() {
            return Build.VERSION.RELEASE;
        }


        /**
         * 系统默认语言
         * @return
         */
        public static String getDeviceDefaultLanguage() {
            // Language code only, such as "zh" or "en", without the country part.
            return Locale.getDefault().getLanguage();
        }


        /**
         * 系统支持的所有语言
         * @return
         */
        public static String getDeviceSupportLanguage() {
            // Joins every available locale into one bracketed, comma-separated string, which can
            // be long.
            return Arrays.toString(Locale.getAvailableLocales());
        }


        /**
         * 拼接应用版本、屏幕、RAM、存储、网络、系统及Build等设备信息
         * @return
         */
        public static String getDeviceAllInfo(Context c) {
            // Builds one multi-line report; each entry is a label line followed by a tab-indented
            // value, with a blank line between entries.
            StringBuilder sb = new StringBuilder();
            sb.append("异常的设备信息：" + " = \n\n");
            sb.append(" 当前应用版本:\n\t\t" + getVersionName(c) + "." + getVersionCode(c))
                    .append("\n\n").append(" 设备宽度:\n\t\t" + getDeviceWidth(c))
                    .append("\n\n").append(" 设备高度:\n\t\t" + getDeviceHeight(c))
                    .append("\n\n").append(" 是否有内置SD卡:\n\t\t" + StorageUtil.isSDCardMount())
                    .append("\n\n").append(" RAM 信息:\n\t\t" + StorageUtil.getRAMInfo(c))
                    .append("\n\n").append(" 内部存储信息\n\t\t" + StorageUtil.getStorageInfo(c, StorageUtil.STORAGE_INTERNAL))
                    .append("\n\n").append(" SD卡 信息:\n\t\t" + StorageUtil.getStorageInfo(c, StorageUtil.STORAGE_EXTERNAL))
                    .append("\n\n").append(" 是否联网:\n\t\t" + NetUtil.isConnected(c))
                    .append("\n\n").append(" 网络类型:\n\t\t" + NetUtil.getConnectedType(c))
                    .append("\n\n").append(" 系统默认语言:\n\t\t" + getDeviceDefaultLanguage())
                    .append("\n\n").append(" 硬件序列号(设备名):\n\t\t" + getDeviceSerial())
                    .append("\n\n").append(" 手机型号:\n\t\t" + getDeviceModel())
                    .append("\n\n").append(" 生产厂商:\n\t\t" + getDeviceManufacturer())
                    .append("\n\n").append(" 手机Fingerprint标识:\n\t\t" + getDeviceFubgerprint())
                    .append("\n\n").append(" Android 版本:\n\t\t" + getDeviceAndroidVersion())
                    .append("\n\n").append(" Android SDK版本:\n\t\t" + getDeviceSDK())
                    .append("\n\n").append(" 安全patch 时间:\n\t\t" + ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) ? Build.VERSION.SECURITY_PATCH : "低版本"))
                    .append("\n\n").append(" 发布时间:\n\t\t" + getTimeDate2Str(new Date(Build.TIME), "yyy-MM-dd HH:mm:ss"))
                    .append("\n\n").append(" 版本类型:\n\t\t" + Build.TYPE)
                    .append("\n\n").append(" 用户名:\n\t\t" + Build.USER)
                    .append("\n\n").append(" 产品名:\n\t\t" + Build.PRODUCT)
                    .append("\n\n").append(" ID:\n\t\t" + Build.ID)
                    .append("\n\n").append(" 显示ID:\n\t\t" + Build.DISPLAY)
                    .append("\n\n").append(" 硬件名:\n\t\t" + Build.HARDWARE)
                    .append("\n\n").append(" 产品名:\n\t\t" + Build.DEVICE)
                    .append("\n\n").append(" Bootloader:\n\t\t" + Build.BOOTLOADER)
                    .append("\n\n").append(" 主板名:\n\t\t" + getDeviceBoard())
                    .append("\n\n").append(" CodeName:\n\t\t" + Build.VERSION.CODENAME);

            return sb.toString();
        }


        /**
         * 存储信息工具
         */
        public static final class StorageUtil {


            /**
             * 判断外部存储是否已挂载
             * @return
             */
            public static boolean isSDCardMount() {
                // True only for MEDIA_MOUNTED; read-only or removed states give false.
                return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
            }


            /**
             * Indexes into the getVolumePaths array: 0 is the first volume, 1 the second.
             */
            public final static int STORAGE_INTERNAL = 0;
            public final static int STORAGE_EXTERNAL = 1;


            /**
             * 取得内部存储还是外置SD卡存储信息
             * 1、取得对应的存储路径
             * 2、判断是否有SD卡存在且路径有效
             * 3、取得其存储信息
             * @param storageType
             * @return 可用/总共 信息
             */
            public static String getStorageInfo(Context c, int storageType) {

                // 1、取得存储路径
                String storagePath = getStoragePath(c, storageType);

                String result;
                // The check against null repeats TextUtils.isEmpty, which already treats null as
                // empty; as in the outer copy, an unmounted external storage also makes internal
                // requests report no card.
                if (isSDCardMount() && !TextUtils.isEmpty(storagePath) && (storagePath != null)) {
                    File storageDir = new File(storagePath);

                    StatFs fs = new StatFs(storageDir.getPath());
                    long blockSize = 0;
                    long totalBlocks = 0;
                    long availableBlocks = 0;
                    // Before API 18 the block values remain 0, so both figures print as zero.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                        blockSize = fs.getBlockSizeLong();
                        totalBlocks = fs.getBlockCountLong();
                        availableBlocks = fs.getAvailableBlocksLong();
                    }

                    long total = totalBlocks * blockSize;
                    long available = availableBlocks * blockSize;
                    result = "可用/总共：" + Formatter.formatFileSize(c, available) + "/" + Formatter.formatFileSize(c, total);// 可用 / 总共
                } else {
                    // 外置SD卡不存在
                    result = "无外置SD卡";
                }
                return result;
            }


            /**
             * 通过StorageManager的getVolumePaths取得存储卷路径，下标0为内部存储，下标1为外置SD卡
             * @param c
             * @param storageType
             * @return
             */
            public static String getStoragePath(Context c, int storageType) {
                try {
                    StorageManager sm = (StorageManager) c.getSystemService(Context.STORAGE_SERVICE);
                    if (sm == null) {
                        return null;
                    }
                    // Reflective call to a hidden StorageManager method; a failure of any kind
                    // lands in the catch and gives null.
                    Method getVolumePaths = sm.getClass().getMethod("getVolumePaths");
                    String[] vols = (String[]) getVolumePaths.invoke(sm);

                    // A null array returns null here instead of throwing on the index below.
                    if (null == vols) {
                        return null;
                    }

                    // Internal is always index 0; external needs a second entry, and unknown types
                    // fall through to null.
                    if (storageType == STORAGE_INTERNAL) {
                        return vols[storageType];
                    } else if (storageType == STORAGE_EXTERNAL) {
                        if (vols.length > 1) {
                            return vols[storageType];
                        } else {
                            return null;
                        }
                    }
                } catch (Exception e) {

                }
                return null;
            }


            /**
             * 取得RAM信息：可用/总共，从ActivityManager.MemoryInfo获取
             *
             *     MemoryInfo.availMem：剩余内存大小
             *     MemoryInfo.totalMem：内存总量
             * @param c
             * @return
             */
            public static String getRAMInfo(Context c) {

                // Returns the fixed zero text when the service is missing, so the device report
                // always gets a value for RAM.
                ActivityManager am = (ActivityManager) c.getSystemService(Context.ACTIVITY_SERVICE);
                ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();

                if (am == null) {
                    return "可用/总共：0/0B";
                }

                am.getMemoryInfo(mi);
                long totalMem = 0;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    totalMem = mi.totalMem; // 总共RAM
                }

                String avaliableStr = Formatter.formatFileSize(c, mi.availMem);// 可用RAM
                String totalStr = Formatter.formatFileSize(c, totalMem);// 总共RAM
                return "可用/总共：" + avaliableStr + "/" + totalStr;
            }

            /**
             * 取得RAM总量
             * @param c
             * @return
             */
            public static String getTotalRAM(Context c) {

                // Gives null, not a formatted zero, when the service is missing.
                ActivityManager am = (ActivityManager) c.getSystemService(Context.ACTIVITY_SERVICE);
                ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();

                if (am == null) {
                    return null;
                }

                am.getMemoryInfo(mi);
                long totalMem = 0;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    totalMem = mi.totalMem; // 总共RAM
                }

                return Formatter.formatFileSize(c, totalMem);// 总共RAM
            }

            /**
             * 另一种方式取得：读取/proc/meminfo文件的第一行
             * @param c
             * @return
             */
            public static String getTotalRAMOther(Context c) {
                // Reads the first line of the kernel memory file; any failure leaves the value
                // null and gives 0 bytes.
                final String file = "/proc/meminfo";
                String memInfo = null;
                try {

                    FileReader fr = new FileReader(file);
                    BufferedReader localBufferedReader = new BufferedReader(fr, 8192);
                    // The second whitespace-separated token is the number in kB, e.g. "MemTotal:
                    // 2048000 kB" gives 2048000, then 2,097,152,000 bytes below.
                    memInfo = localBufferedReader.readLine().split("\\s+")[1];
                    localBufferedReader.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                long totalRAM = 0;

                if (memInfo != null) {
                    // MemTotal is in kB; formatFileSize takes bytes.
                    totalRAM = Long.parseLong(memInfo) * 1024;
                }

                return Formatter.formatFileSize(c, totalRAM);
            }


            /**
             * 取得可用Ram容量
             * @param c
             * @return
             */
            public static String getAvailableRAM(Context c) {
                // Queries availMem directly, with no null check on the manager.
                ActivityManager am = (ActivityManager) c.getSystemService(Context.ACTIVITY_SERVICE);
                ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
                am.getMemoryInfo(mi);
                return Formatter.formatFileSize(c, mi.availMem);// 可用RAM
            }


            /**
             * 取得内置存储总共容量
             * @param c
             */
            public static String getTotalInternalMemorySize(Context c) {
                // Measures the data-directory filesystem; multiplying in long keeps large counts
                // from overflowing.
                File path = Environment.getDataDirectory();
                StatFs stat = new StatFs(path.getPath());
                long blockSize = 0;
                long totalBlocks = 0;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    blockSize = stat.getBlockSizeLong();
                    totalBlocks = stat.getBlockCountLong();
                }
                return Formatter.formatFileSize(c, totalBlocks * blockSize);  // 总共容量
            }


            /**
             * 取得内置存储可用容量
             * @param c
             * @return
             */
            public static String getAvailableInternalMemorySize(Context c) {
                // Available blocks times block size; on API below 18 both stay 0.
                File path = Environment.getDataDirectory();
                StatFs stat = new StatFs(path.getPath());
                long blockSize = 0;
                long availableBlocks = 0;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    availableBlocks = stat.getAvailableBlocksLong();
                    blockSize = stat.getBlockSizeLong();
                }
                return Formatter.formatFileSize(c, availableBlocks * blockSize);  // 可用容量
            }


            /**
             * 取得外部存储总共容量
             * @param c
             */
            @SuppressWarnings("deprecation")
            public static String getTotalExternalMemorySize(Context c) {
                // Sizes the primary external storage path without checking its mount state first.
                File path = Environment.getExternalStorageDirectory();
                StatFs stat = new StatFs(path.getPath());
                long blockSize = 0;
                long totalBlocks = 0;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    blockSize = stat.getBlockSizeLong();
                    totalBlocks = stat.getBlockCountLong();
                }
                return Formatter.formatFileSize(c, totalBlocks * blockSize);  // 总共容量
            }


            /**
             * 取得外部存储的可用容量
             * @param c
             */
            @SuppressWarnings("deprecation")
            public static String getAvailableExternalMemorySize(Context c) {
                // Same path as the total method but counts only blocks available to the app.
                File path = Environment.getExternalStorageDirectory();
                StatFs stat = new StatFs(path.getPath());
                long blockSize = 0;
                long availableBlocks = 0;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    availableBlocks = stat.getAvailableBlocksLong();// 可用块数量
                    blockSize = stat.getBlockSizeLong();
                }
                return Formatter.formatFileSize(c, availableBlocks * blockSize);  // 可用容量
            }


            /**
             * SD卡的存储信息，封装到SDCardInfo中输出
             *     isExist:是否存在，boolean类型
             *     totalBlocks:总Block数量，long类型
             *     availableBlocks:有效的block数量，long类型
             *     freeBlocks:可用的Block数量，long类型
             *     blockByteSize:每个Block的容量（字节数），long类型
             */
            public static String getSDCardInfo() {
                // Reads the state once and checks it against MEDIA_MOUNTED; any other state
                // returns the not-mounted text at once.
                String state = Environment.getExternalStorageState();
                SDCardInfo sd = new SDCardInfo();

                if (Environment.MEDIA_MOUNTED.equals(state)) {
                    sd.isExist = true;
                    File sdcardDir = Environment.getExternalStorageDirectory();
                    StatFs sf = new StatFs(sdcardDir.getPath());

                    // On API 18 and later all seven figures are filled; earlier, only isExist is
                    // true and the rest print as 0.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                        sd.totalBlocks = sf.getBlockCountLong();
                        sd.blockByteSize = sf.getBlockSizeLong();
                        sd.availableBlocks = sf.getAvailableBlocksLong();
                        sd.availableBytes = sf.getAvailableBytes();
                        sd.freeBlocks = sf.getFreeBlocksLong();
                        sd.freeBytes = sf.getFreeBytes();
                        sd.totalBytes = sf.getTotalBytes();
                    }
                } else {
                    return "SD card 未挂载!";
                }
                return sd.toString();
            }

            /**
             * Package-private fields filled by getSDCardInfo and exposed only through toString.
             */
            public static class SDCardInfo {
                boolean isExist;
                long totalBlocks;
                long availableBlocks;
                long freeBlocks;
                long blockByteSize;
                long totalBytes;
                long freeBytes;
                long availableBytes;

                @Override
                public String toString() {

                    // One "name=value" pair per line, with no trailing newline after the last
                    // field.
                    return "isExist=" + isExist + "\n"
                            + "totalBlocks=" + totalBlocks + "\n"
                            + "freeBlocks=" + freeBlocks + "\n"
                            + "availableBlocks=" + availableBlocks + "\n"
                            + "blockByteSize=" + blockByteSize + "\n"
                            + "totalBytes=" + totalBytes + "\n"
                            + "freeBytes=" + freeBytes + "\n" +
                            "availableBytes=" + availableBytes;

                }
            }


            /**
             * 根据实际容量（字节）换算成标称容量
             */
            public static String getSDCardTotalStorage(long sdCardTotalStorage) {
                // Bytes to binary megabytes, then gigabytes. Example: 31,138,512,896 bytes is
                // 29,696 MB, or exactly 29.0 GB.
                double totalStorageM = sdCardTotalStorage / 1024.0 / 1024.0;
                double totalStorageGB = totalStorageM / 1024.0;

                // Above one gigabyte the value is rounded up and placed in a band: 29.0 → 29 →
                // "32.0GB"; 3.4 → 4 → "4.0GB"; 140 → "140.0GB".
                if (totalStorageGB > 1) {
                    double roundedGB = Math.ceil(totalStorageGB); // 向上取整

                    if (roundedGB > 1 && roundedGB < 3) {
                        return "2.0GB";
                    } else if (roundedGB > 2 && roundedGB < 5) {
                        return "4.0GB";
                    } else if (roundedGB >= 5 && roundedGB < 10) {
                        return "8.0GB";
                    } else if (roundedGB >= 10 && roundedGB < 18) {
                        return "16.0GB";
                    } else if (roundedGB >= 18 && roundedGB < 34) {
                        return "32.0GB";
                    } else if (roundedGB >= 34 && roundedGB < 50) {
                        return "48.0GB";
                    } else if (roundedGB >= 50 && roundedGB < 66) {
                        return "64.0GB";
                    } else if (roundedGB >= 66 && roundedGB < 130) {
                        return "128.0GB";
                    } else {
                        return roundedGB + "GB";
                    }
                } else {
                    // Megabyte bands for smaller cards. Example: 700 MB gives "1GB", 200 MB gives
                    // "256MB", and 30 MB prints as "30.0MB".
                    if (totalStorageM >= 515 && totalStorageM < 1024) {
                        return "1GB";
                    } else if (totalStorageM >= 260 && totalStorageM < 515) {
                        return "512MB";
                    } else if (totalStorageM >= 130 && totalStorageM < 260) {
                        return "256MB";
                    } else if (totalStorageM > 70 && totalStorageM < 130) {
                        return "128MB";
                    } else if (totalStorageM > 50 && totalStorageM < 70) {
                        return "64MB";
                    } else {
                        return totalStorageM + "MB";
                    }
                }


            }

        }

        /**
         * 网络信息工具
         */
        public static final class NetUtil {

            /**
             * 1、网络是否可用：
             * @param c
             * @return
             */
            public static boolean isConnected(Context c) {
                // Catches nothing, so a failing system service throws to the caller; in
                // getDeviceAllInfo that replaces the whole device report with the fallback text.
                ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
                // getActiveNetworkInfo(): 返回当前连接到的网络的信息，如果没有网络连接则返回null
                NetworkInfo info = null;
                if (cm != null) {
                    info = cm.getActiveNetworkInfo();
                }
                // Both conditions are needed: a missing active network gives null, and an existing
                // one may still report itself unavailable.
                return (null != info && info.isAvailable());
            }


            /**
             * 2、取得当前可用网络的类型（ConnectivityManager.TYPE_*），无可用网络返回-1
             * @param c
             * @return
             */
            public static int getConnectedType(Context c) {
                // A null context skips every lookup and gives -1, the same value used for no
                // usable network.
                if (c != null) {
                    //获取ConnectivityManager对象
                    ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
                    if (cm == null) {
                        return -1;
                    }

                    //获取NetworkInfo对象
                    NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                    if (null != networkInfo && networkInfo.isAvailable()) {
                        //返回NetworkInfo的类型
                        return networkInfo.getType();
                    }
                }
                // -1 sits outside the ConnectivityManager.TYPE_* constants used for real networks,
                // so callers can tell it apart from a real network type.
                return -1;
            }
        }
    }
}
