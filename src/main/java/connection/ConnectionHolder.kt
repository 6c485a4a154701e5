package connection

import androidx.sqlite.SQLiteConnection
import app.database.wrapper.StatementWrapper

/** Gives access to a database connection and runs one prepared statement on it. */
interface ConnectionHolder {
    fun getOpenHelper(): SQLiteConnection

    suspend fun <R> runInTransaction(sql: String, block: (StatementWrapper) -> R): R
}

/** Thrown inside a transaction to roll it back and return result. */
class RollbackException(val result: Any?) : RuntimeException()
