package ca.pridedor.android.library;

import android.app.Application;

import app.auth.SessionManager;

public final class LibApp extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();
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
