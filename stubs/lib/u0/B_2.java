package u0;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Stand-in for a Room library internal (its obfuscated name is kept): the holder whose database
 * field FeedActionClickListener case 12 sets once the database is opened.
 */
public class B_2 {
    public static int h;

    public SupportSQLiteDatabase g;
}
