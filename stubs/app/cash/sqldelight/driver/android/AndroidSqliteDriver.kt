// Stands in for sqldelight's Android driver (AndroidSqliteDriver, AndroidStatement, AndroidCursor) over android.database.sqlite.
package app.cash.sqldelight.driver.android

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteProgram
import android.database.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.cash.sqldelight.Query
import app.cash.sqldelight.Transacter
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlPreparedStatement

/**
 * Opens database [name] (in memory when null) through [factory]'s open helper, whose callback runs
 * the statements of [schema] when the database is created.
 */
class AndroidSqliteDriver(
    schema: String,
    context: Context,
    name: String?,
    factory: SupportSQLiteOpenHelper.Factory,
) : SqlDriver {
    /**
     * Here the schema is a SQL string split on semicolons, at fixed version 1, and it is never
     * migrated. The library's driver takes a SqlSchema and uses its create, migrate and version.
     */
    private val helper = factory.create(
        SupportSQLiteOpenHelper.Configuration(
            context,
            name,
            object : SupportSQLiteOpenHelper.Callback(1) {
                override fun onCreate(db: SQLiteDatabase) = schema.split(";").forEach(db::execSQL)
                override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
            },
        ),
    )
    private val db = helper.writableDatabase
    /**
     * This map has no bound, while the library keeps prepared statements in an LRU cache of
     * bounded size.
     */
    private val statements = HashMap<Int, AndroidStatement>()
    private val listeners = HashMap<String, MutableSet<Query.Listener>>()
    /**
     * All threads share one current transaction here, while the library keeps it per thread.
     */
    private var transaction: Transaction? = null

    private fun <R> run(
        identifier: Int?,
        sql: String,
        parameters: Int,
        binders: (SqlPreparedStatement.() -> Unit)?,
        block: AndroidStatement.() -> R,
    ): R {
        val statement = identifier?.let { statements.getOrPut(it) { AndroidStatement(db, sql, parameters) } }
            ?: AndroidStatement(db, sql, parameters)
        binders?.invoke(statement)
        return try { statement.block() } finally { if (identifier == null) statement.close() }
    }

    override fun <R> executeQuery(
        identifier: Int?,
        sql: String,
        mapper: (SqlCursor) -> QueryResult<R>,
        parameters: Int,
        binders: (SqlPreparedStatement.() -> Unit)?,
    ) = run(identifier, sql, parameters, binders) { executeQuery(mapper) }

    override fun execute(identifier: Int?, sql: String, parameters: Int, binders: (SqlPreparedStatement.() -> Unit)?): QueryResult<Long> =
        QueryResult.Value(run(identifier, sql, parameters, binders) { execute() })

    inner class Transaction(override val enclosingTransaction: Transaction?) : Transacter.Transaction() {
        override fun endTransaction(successful: Boolean): QueryResult<Unit> {
            if (successful) db.setTransactionSuccessful()
            db.endTransaction()
            transaction = enclosingTransaction
            return QueryResult.Unit
        }
    }

    override fun newTransaction(): QueryResult<Transacter.Transaction> {
        // Here a SQLite transaction begins at every nesting level, while the library begins one
        // only for the outermost transaction.
        db.beginTransaction()
        return QueryResult.Value(Transaction(transaction).also { transaction = it })
    }

    override fun currentTransaction(): Transacter.Transaction? = transaction

    override fun addListener(vararg queryKeys: String, listener: Query.Listener) {
        queryKeys.forEach { listeners.getOrPut(it) { LinkedHashSet() }.add(listener) }
    }

    override fun removeListener(vararg queryKeys: String, listener: Query.Listener) {
        queryKeys.forEach { listeners[it]?.remove(listener) }
    }

    override fun notifyListeners(vararg queryKeys: String) {
        queryKeys.flatMapTo(LinkedHashSet()) { listeners[it].orEmpty() }.forEach { it.queryResultsChanged() }
    }

    override fun close() {
        statements.values.forEach { it.close() }
        helper.close()
    }
}

class AndroidStatement(private val db: SQLiteDatabase, private val sql: String, parameters: Int) : SqlPreparedStatement {
    private val args = arrayOfNulls<Any>(parameters)
    private var compiled: SQLiteStatement? = null

    override fun bindBytes(index: Int, bytes: ByteArray?) { args[index] = bytes }
    override fun bindLong(index: Int, long: Long?) { args[index] = long }
    override fun bindDouble(index: Int, double: Double?) { args[index] = double }
    override fun bindString(index: Int, string: String?) { args[index] = string }
    override fun bindBoolean(index: Int, boolean: Boolean?) { args[index] = boolean?.let { if (it) 1L else 0L } }

    private fun bindTo(program: SQLiteProgram) = args.forEachIndexed { i, v ->
        when (v) {
            null -> program.bindNull(i + 1)
            is Long -> program.bindLong(i + 1, v)
            is Double -> program.bindDouble(i + 1, v)
            is String -> program.bindString(i + 1, v)
            else -> program.bindBlob(i + 1, v as ByteArray)
        }
    }

    fun execute(): Long = (compiled ?: db.compileStatement(sql).also { compiled = it }).also(::bindTo).executeUpdateDelete().toLong()

    fun <R> executeQuery(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = db.rawQueryWithFactory(
        { _, driver, table, query -> bindTo(query); SQLiteCursor(driver, table, query) },
        sql,
        null,
        "",
    ).use { mapper(AndroidCursor(it)) }

    fun close() { compiled?.close() }
}

class AndroidCursor(private val cursor: Cursor) : SqlCursor {
    override fun next(): QueryResult<Boolean> = QueryResult.Value(cursor.moveToNext())
    private fun <T> read(index: Int, get: (Int) -> T) = if (cursor.isNull(index)) null else get(index)
    override fun getString(index: Int) = read(index, cursor::getString)
    override fun getLong(index: Int) = read(index, cursor::getLong)
    override fun getBytes(index: Int) = read(index, cursor::getBlob)
    override fun getDouble(index: Int) = read(index, cursor::getDouble)
    override fun getBoolean(index: Int): Boolean? = getLong(index)?.let { it == 1L }
}
