package ca.pridedor.android.library;

import android.app.Application;

import app.auth.SessionManager;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

public final class LibApp extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();
        // Firebase runs on the local options of the firebase_* settings, so the token request at
        // the start finds an initialised app.
        if (FirebaseApp.getApps(this).isEmpty()) {
            FirebaseApp.initializeApp(this, new FirebaseOptions.Builder()
                    .setApplicationId(getString(R.string.firebase_application_id))
                    .setApiKey(getString(R.string.firebase_api_key))
                    .setProjectId(getString(R.string.firebase_project_id))
                    .setGcmSenderId(getString(R.string.firebase_sender_id))
                    .build());
        }
        // Creates the shared session manager once, locked on its companion
        SessionManager.Companion companion = SessionManager.Companion;
        if (SessionManager.instance == null) {
            synchronized (companion) {
                // Checked again inside the lock so that two threads passing the outer check still
                // create only one manager.
                if (SessionManager.instance == null) {
                    SessionManager.instance = new SessionManager(this);
                }
            }
        }
    }
}
