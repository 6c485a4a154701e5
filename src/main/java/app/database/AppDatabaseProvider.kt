package app.database

import android.content.Context
import androidx.room.Room
import ca.pridedor.android.library.models.database.FormDatabase

/**
 * The app's one FormDatabase (drafts and sent forms), opened the first time a screen asks for it.
 */
class AppDatabaseProvider private constructor(private val database: FormDatabase) {

    fun getDatabase(): FormDatabase = database

    companion object {
        @Volatile
        private var instance: AppDatabaseProvider? = null

        @JvmStatic
        fun getHandle(context: Context): AppDatabaseProvider = instance ?: synchronized(this) {
            instance ?: AppDatabaseProvider(
                Room.databaseBuilder(context.applicationContext, FormDatabase::class.java, "form_database").build()
            ).also { instance = it }
        }
    }
}

fun Context.getDatabaseHandle(): AppDatabaseProvider = AppDatabaseProvider.getHandle(this)
