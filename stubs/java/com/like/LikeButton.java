// Stand-in for the LikeButton library: a star that toggles on click and tells its OnLikeListener.
package com.like;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LikeButton extends ImageView {

    private boolean mLiked;
    private OnLikeListener mListener;

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLiked(false);
        setOnClickListener(v -> {
            setLiked(!mLiked);
            if (mListener != null) {
                if (mLiked) mListener.liked(this);
                else mListener.unLiked(this);
            }
        });
    }

    public void setOnLikeListener(OnLikeListener listener) {
        mListener = listener;
    }

    /** Sets the state without telling the listener. */
    public void setLiked(boolean liked) {
        mLiked = liked;
        setImageResource(liked ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
    }
}
