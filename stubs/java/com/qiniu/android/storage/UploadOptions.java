// Stand-in for Qiniu's UploadOptions (com.qiniu.android.storage), which no registry here serves in the called form: no options are read (callers pass null).
package com.qiniu.android.storage;

public final class UploadOptions {
}
