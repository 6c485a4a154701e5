/*
 * Wraps an SQLite connection and forwards every SQLiteConnection call to it. It adds a transaction
 * helper that issues BEGIN, END and ROLLBACK statements on that same connection and counts the
 * nesting depth.
 */
package app.database.wrapper

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.execSQL

typealias StatementWrapper = SQLiteStatement

/** A connection, with the transaction statements TransactionWrapper issues on it. */
class DatabaseDelegate(private val connection: SQLiteConnection) : SQLiteConnection by connection {
    /**
     * Each delegate has one helper, so every caller shares its depth and its success flag.
     */
    val database = Transactions()

    inner class Transactions {
        private var depth = 0
        private var successful = false

        fun inTransaction(): Boolean = depth > 0

        fun beginTransaction() = begin("BEGIN DEFERRED TRANSACTION")

        fun beginImmediateTransaction() = begin("BEGIN IMMEDIATE TRANSACTION")

        fun beginExclusiveTransaction() = begin("BEGIN EXCLUSIVE TRANSACTION")

        // depth is raised only after execSQL returns, so a failing BEGIN leaves the count
        // unchanged; every begin clears successful.
        private fun begin(sql: String) {
            connection.execSQL(sql)
            depth++
            successful = false
        }

        fun setTransactionSuccessful() {
            successful = true
        }

        fun endTransaction() {
            // successful is not cleared here, so a later end with no new begin makes the same
            // commit-or-rollback choice.
            connection.execSQL(if (successful) "END TRANSACTION" else "ROLLBACK TRANSACTION")
            depth--
        }
    }
}
