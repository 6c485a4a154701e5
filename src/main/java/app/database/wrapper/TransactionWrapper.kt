/*
 * Runs database work inside transactions over a single delegate connection. runTransactionBody
 * opens a transaction of the requested kind and hands the body a TransactionScope whose statement
 * calls route back to this wrapper. It then ends the transaction on every path, and each statement
 * is prepared and closed per call.
 */
package app.database.wrapper

import connection.ConnectionHolder
import connection.RollbackException
import androidx.sqlite.SQLiteConnection
import transaction.TransactionContext
import transaction.TransactionRunner
import transaction.TransactionType

class TransactionWrapper(
    val delegate: DatabaseDelegate,
) : TransactionRunner,
    ConnectionHolder {

    override suspend fun <R> runTransaction(type: TransactionType, body: suspend (TransactionContext) -> R): R = runTransactionBody(type, body)

    override fun getOpenHelper(): SQLiteConnection = delegate

    /**
     * use closes the prepared statement once block returns or throws, so block must not keep the
     * statement.
     */
    override suspend fun <R> runInTransaction(sql: String, block: (StatementWrapper) -> R): R =
        delegate.prepare(sql).use { block(it) }

    override suspend fun isOpen(): Boolean = delegate.database.inTransaction()

    suspend fun <R> runTransactionBody(type: TransactionType, body: suspend (TransactionContext) -> R): R {
        val transactionDelegate = delegate.database
        transactionDelegate.inTransaction()
        // Ordinals 0, 1 and 2 map to the deferred, immediate and exclusive begin calls, so
        // reordering TransactionType constants changes which one runs.
        when (type.ordinal) {
            0 -> transactionDelegate.beginTransaction()
            1 -> transactionDelegate.beginImmediateTransaction()
            2 -> transactionDelegate.beginExclusiveTransaction()
            else -> throw NoWhenBranchMatchedException()
        }
        try {
            val transactionalQueries = TransactionScope()
            val result = body(transactionalQueries)
            // Only a body that returns normally is marked successful; a RollbackException or any
            // other exception reaches endTransaction with the flag unset.
            transactionDelegate.setTransactionSuccessful()
            return result
        } catch (rollbackException: RollbackException) {
            // A rollback carries the value the transaction should return
            @Suppress("UNCHECKED_CAST")
            return rollbackException.result as R
        } finally {
            // Runs on success, rollback and propagated failure alike.
            transactionDelegate.endTransaction()
            transactionDelegate.inTransaction()
        }
    }

    inner class TransactionScope : TransactionContext, ConnectionHolder {

        override fun getOpenHelper(): SQLiteConnection = delegate

        override suspend fun <R> runInTransaction(sql: String, block: (StatementWrapper) -> R): R = this@TransactionWrapper.runInTransaction(sql, block)
    }
}
