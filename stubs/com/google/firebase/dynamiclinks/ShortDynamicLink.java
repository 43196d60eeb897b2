package com.google.firebase.dynamiclinks;

import android.net.Uri;

/**
 * Stands in for com.google.firebase.dynamiclinks.ShortDynamicLink of Firebase Dynamic Links.
 */
public interface ShortDynamicLink {
    Uri getShortLink();

    Uri getPreviewLink();
}
