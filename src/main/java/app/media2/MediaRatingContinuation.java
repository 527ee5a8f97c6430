/*
 * Resume frame for AppHelpers.updateRating that keeps a MediaController and a Rating across a
 * suspension. On resume it stores the value in result, sets the sign bit of state and calls
 * updateRating again with null, false, 0 and this frame.
 */
package app.media2;

import android.media.Rating;
import android.media.session.MediaController;

import coroutines.ContinuationHandle;

import suspending.SuspendFrame;

import helpers.AppHelpers;

public final class MediaRatingContinuation extends SuspendFrame {
    public MediaController controller;
    public Rating rating;
    public Object result;
    public int state;

    public MediaRatingContinuation(ContinuationHandle continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return AppHelpers.updateRating(null, false, 0L, this);
    }
}
