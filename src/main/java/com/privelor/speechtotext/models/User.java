package com.privelor.speechtotext.models;

/**
 * The record WriteStorey keeps at speech_to_text/<uid>/user; the database stores its fields.
 */
public class User {
    private String uid;
    private String email;
    private String phoneNumber;
    private String displayName;
    private String photoUrl;

    public User(String uid, String email, String phoneNumber, String displayName, String photoUrl) {
        this.uid = uid;
        this.email = email;
        this.phoneNumber = phoneNumber;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
    }
}
