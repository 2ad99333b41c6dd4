package com.garbedor.hedgehog.domain.repositories;

import android.app.Activity;

import com.google.firebase.auth.FirebaseAuth;

import continuations.Continuation;

public interface AuthRepository {

    FirebaseAuth getFirebaseAuth();

    /**
     * Answers synchronously, while sign-in, sign-out and delete complete through $completion.
     */
    boolean isSignedIn();

    Object signInWithGoogle(Activity activity, Continuation $completion);

    Object signOut(Continuation $completion);

    Object deleteAccount(Continuation $completion);
}
