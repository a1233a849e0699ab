package com.google.firebase.database;

/**
 * Stand-in for Firebase's DatabaseError. The in-memory database refuses no read, so none is made.
 */
public class DatabaseError {
}
