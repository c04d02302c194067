// Stand-in for the LikeButton library: told when a LikeButton is toggled by a click.
package com.like;

public interface OnLikeListener {
    void liked(LikeButton likeButton);

    void unLiked(LikeButton likeButton);
}
