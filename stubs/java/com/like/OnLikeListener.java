// Stand-in for LikeButton's OnLikeListener (com.like): not served by any registry; plain, lets the app's code run.
package com.like;

public interface OnLikeListener {

    void liked(LikeButton likeButton);

    void unLiked(LikeButton likeButton);
}
