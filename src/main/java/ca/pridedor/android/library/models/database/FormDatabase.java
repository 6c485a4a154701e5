package ca.pridedor.android.library.models.database;

import dao.FormDraftDao;
import dao.FormSubmittedDao;

import room.RoomDatabase;

import runtime.DefaultConstructorMarker;

/**
 * Database exposing the form draft and submitted-form DAOs; FormDatabase_Impl supplies tracking
 * and DAO creation.
 */
public abstract class FormDatabase extends RoomDatabase {
    static {
        new FormDatabase.Companion(null);
    }

    public abstract FormDraftDao formDraftDao();

    public abstract FormSubmittedDao formSubmittedDao();

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}
    }
}
