/*
 * Stands in for com.google.firebase.dynamiclinks.FirebaseDynamicLinks, whose service needs Google
 * Play services and a retired backend; links are made locally by DynamicLink.Builder.
 */
package com.google.firebase.dynamiclinks;

public class FirebaseDynamicLinks {
    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();

    public static FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder();
    }
}
