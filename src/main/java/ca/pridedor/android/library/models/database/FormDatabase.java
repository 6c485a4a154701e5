/*
 * Declares the Room database for form data, with one accessor for the form-draft DAO and one for
 * the submitted-form DAO, both supplied by the concrete FormDatabase_Impl subclass.
 */
package ca.pridedor.android.library.models.database;

import app.forms.db.FormDaos;
import app.forms.db.FormSubmittedDaos;

import androidx.room.RoomDatabase;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class FormDatabase extends RoomDatabase {
    static {
        new FormDatabase.Companion(null);
    }

    public abstract FormDaos formDraftDao();

    public abstract FormSubmittedDaos formSubmittedDao();

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}
    }
}
