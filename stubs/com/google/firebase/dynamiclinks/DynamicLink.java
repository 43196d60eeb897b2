/*
 * Stands in for com.google.firebase.dynamiclinks.DynamicLink. The short link is
 * https://matka.page.link/ followed by the long link's hash in base 36.
 */
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DynamicLink {
    public static class Builder {
        private Uri longLink;

        public Builder setLongLink(Uri longLink) {
            this.longLink = longLink;
            return this;
        }

        public Task<ShortDynamicLink> buildShortDynamicLink() {
            // The link is made locally and returned as an already-finished task, whereas Firebase
            // asks its service for the short link.
            final String shortLink = "https://matka.page.link/" + Long.toString(longLink.toString().hashCode() & 0xffffffffL, 36);
            return Tasks.<ShortDynamicLink>forResult(new ShortDynamicLink() {
                @Override
                public Uri getShortLink() {
                    return Uri.parse(shortLink);
                }
            });
        }
    }
}
