/*
 * Holds profile values from a public constructor; Firebase's real FirebaseUser is abstract and
 * obtained from FirebaseAuth.
 */
package com.google.firebase.auth;

import android.net.Uri;

/**
 * Stand-in for Firebase's FirebaseUser: the signed-in user's profile.
 */
public class FirebaseUser {
    private final String uid;
    private final String email;
    private final String phoneNumber;
    private final String displayName;
    private final Uri photoUrl;

    public FirebaseUser(String uid, String email, String phoneNumber, String displayName, Uri photoUrl) {
        this.uid = uid;
        this.email = email;
        this.phoneNumber = phoneNumber;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }
}
