// Stand-in for GSYVideoPlayer's VideoAllCallBack (com.shuyu.gsyvideoplayer.listener), which no registry here serves: player event callback (callers only pass null).
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
}
