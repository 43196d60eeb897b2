/*
 * Stands in for com.google.firebase.dynamiclinks.ShortDynamicLink of Firebase Dynamic Links.
 */
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public interface ShortDynamicLink {
    Uri getShortLink();
}
