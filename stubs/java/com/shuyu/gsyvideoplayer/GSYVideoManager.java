// Stand-in for GSYVideoManager (com.shuyu.gsyvideoplayer), which no registry here serves: remembers the started players so they can all be released.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class GSYVideoManager {

    private static final List<WeakReference<StandardGSYVideoPlayer>> players = new ArrayList<>();

    /**
     * startPlayLogic 时登记
     */
    public static void add(StandardGSYVideoPlayer player) {
        for (WeakReference<StandardGSYVideoPlayer> ref : players) {
            if (ref.get() == player) {
                return;
            }
        }
        players.add(new WeakReference<>(player));
    }

    public static void releaseAllVideos() {
        List<WeakReference<StandardGSYVideoPlayer>> copy = new ArrayList<>(players);
        players.clear();
        for (WeakReference<StandardGSYVideoPlayer> ref : copy) {
            StandardGSYVideoPlayer player = ref.get();
            if (player != null) {
                player.release();
            }
        }
    }
}
