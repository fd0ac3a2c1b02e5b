/*
 * Stand-in for com.facebook.share.Sharer of the Facebook SDK (not served by any registry); not the
 * real library. Only its Result, which a successful share hands to the callback.
 */
package com.facebook.share;

public interface Sharer {
    final class Result {
        private final String postId;

        public Result(String postId) {
            this.postId = postId;
        }

        public String getPostId() {
            return postId;
        }
    }
}
