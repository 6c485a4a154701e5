package transaction

/** How a transaction locks the database. */
enum class TransactionType { DEFERRED, IMMEDIATE, EXCLUSIVE }

/** What the body of a transaction is handed. */
interface TransactionContext

/** Runs bodies in transactions on one connection. */
interface TransactionRunner {
    suspend fun <R> runTransaction(type: TransactionType, body: suspend (TransactionContext) -> R): R

    suspend fun isOpen(): Boolean
}
