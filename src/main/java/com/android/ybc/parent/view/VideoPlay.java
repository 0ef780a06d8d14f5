/*
 * Subclasses the GSY standard player without changing its behaviour, so it can be referenced as
 * its own view type.
 */
package com.android.ybc.parent.view;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The course page's video player (gsyVideo in activity_course_learning).
 */
public class VideoPlay extends StandardGSYVideoPlayer {

    public VideoPlay(Context context) {
        super(context);
    }

    /**
     * Used when the player is inflated from XML.
     */
    public VideoPlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
