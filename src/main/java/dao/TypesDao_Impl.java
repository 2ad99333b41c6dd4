/*
 * Implements TypesDao over Room's connection API. Each query prepares a statement on a connection
 * that Room supplies, binds its arguments, and reads rows through readTypes. The statement is
 * closed in a finally block, so it is closed even when reading throws. The suspending reads run
 * through DBUtil.performSuspending as read-only and outside a transaction, while the insert runs
 * writable inside one. getAllTypeEntries instead returns a Flow that FlowUtil re-runs whenever the
 * TYPES table changes.
 */
package dao;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.garbedor.hedgehog.data.database.models.TYPES;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;

/**
 * Room-backed implementation of TypesDao over the TYPES table, written in the style of the
 * generated PasswordDao.
 */
public final class TypesDao_Impl implements TypesDao {
    private final RoomDatabase __db;

    /**
     * Built once per DAO and reused for every insert. bind fills the seven placeholders in the
     * same order as the column list.
     */
    private final EntityInsertAdapter<TYPES> __insertAdapterOfTYPES;

    public TypesDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfTYPES = new EntityInsertAdapter<TYPES>() {
            @Override
            protected String createQuery() {
                // OR REPLACE makes a row that conflicts on a unique or primary key be replaced
                // instead of aborting the insert.
                return "INSERT OR REPLACE INTO `TYPES` (`NID`,`NAME`,`NDES`,`NICO`,`NLNK`,`NTGR`,`NTOR`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SQLiteStatement statement, TYPES entity) {
                // The getter names differ from the column names: DESC goes to NDES, TGROUP to
                // NTGR. The three numeric fields are bound as longs.
                statement.bindLong(1, entity.getID());
                // Text fields go through bindText, so a null field is stored as SQL NULL.
                bindText(statement, 2, entity.getNAME());
                bindText(statement, 3, entity.getDESC());
                bindText(statement, 4, entity.getICON());
                bindText(statement, 5, entity.getLINK());
                statement.bindLong(6, entity.getTGROUP());
                statement.bindLong(7, entity.getTORDER());
            }
        };
    }

    /**
     * SQLiteStatement.bindText takes a non-null String, so a null value is bound with bindNull
     * instead.
     */
    private static void bindText(SQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindText(index, value);
        }
    }

    /**
     * Columns are looked up by name once, before the loop, so SELECT * does not depend on column
     * order. A missing column throws. No rows gives an empty list.
     */
    private static List<TYPES> readTypes(SQLiteStatement _stmt) {
        final int _columnIndexOfID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "NID");
        final int _columnIndexOfNAME = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "NAME");
        final int _columnIndexOfDESC = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "NDES");
        final int _columnIndexOfICON = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "NICO");
        final int _columnIndexOfLINK = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "NLNK");
        final int _columnIndexOfTGROUP = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "NTGR");
        final int _columnIndexOfTORDER = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "NTOR");
        final List<TYPES> _result = new ArrayList<>();
        while (_stmt.step()) {
            // Text columns are tested with isNull first, so SQL NULL becomes a null field. The
            // numeric columns are read as long and cast to int.
            _result.add(new TYPES(
                    (int) _stmt.getLong(_columnIndexOfID),
                    _stmt.isNull(_columnIndexOfNAME) ? null : _stmt.getText(_columnIndexOfNAME),
                    _stmt.isNull(_columnIndexOfDESC) ? null : _stmt.getText(_columnIndexOfDESC),
                    _stmt.isNull(_columnIndexOfICON) ? null : _stmt.getText(_columnIndexOfICON),
                    _stmt.isNull(_columnIndexOfLINK) ? null : _stmt.getText(_columnIndexOfLINK),
                    (int) _stmt.getLong(_columnIndexOfTGROUP),
                    (int) _stmt.getLong(_columnIndexOfTORDER)));
        }
        return _result;
    }

    /**
     * Types whose name contains search, in group and group order; a null search gives all.
     */
    @Override
    public Flow<List<TYPES>> getAllTypeEntries(final String search) {
        // search fills both placeholders. When it is null, the first test matches every row. For
        // "bank", the pattern becomes '%bank%' and matches a name like "My bank". An empty string
        // gives '%%', which matches every non-null NAME.
        final String _sql = "SELECT * FROM TYPES WHERE ? IS NULL OR NAME LIKE '%' || ? || '%' ORDER BY NTGR, NTOR";
        // The false argument means the query runs without a transaction. The list is recomputed
        // each time TYPES is invalidated.
        return FlowUtil.createFlow(__db, false, new String[]{"TYPES"}, new Function1<SQLiteConnection, List<TYPES>>() {
            public List<TYPES> invoke(SQLiteConnection _connection) {
                final SQLiteStatement _stmt = _connection.prepare(_sql);
                try {
                    bindText(_stmt, 1, search);
                    bindText(_stmt, 2, search);
                    return readTypes(_stmt);
                } finally {
                    _stmt.close();
                }
            }
        });
    }

    @Override
    public Object getTypeById(final long id, Continuation<? super TYPES> x0) {
        final String _sql = "SELECT * FROM TYPES WHERE NID = ?";
        return DBUtil.performSuspending(__db, Boolean.TRUE, Boolean.FALSE, new Function1<SQLiteConnection, TYPES>() {
            public TYPES invoke(SQLiteConnection _connection) {
                final SQLiteStatement _stmt = _connection.prepare(_sql);
                try {
                    _stmt.bindLong(1, id);
                    final List<TYPES> _rows = readTypes(_stmt);
                    // readTypes reads every matching row, and only the first is returned. When no
                    // row matches, the result is null.
                    return _rows.isEmpty() ? null : _rows.get(0);
                } finally {
                    _stmt.close();
                }
            }
        }, x0);
    }

    @Override
    public Object getAllTypes(Continuation<? super List<TYPES>> x0) {
        final String _sql = "SELECT * FROM TYPES ORDER BY NTGR, NTOR";
        return DBUtil.performSuspending(__db, Boolean.TRUE, Boolean.FALSE, new Function1<SQLiteConnection, List<TYPES>>() {
            public List<TYPES> invoke(SQLiteConnection _connection) {
                final SQLiteStatement _stmt = _connection.prepare(_sql);
                try {
                    return readTypes(_stmt);
                } finally {
                    _stmt.close();
                }
            }
        }, x0);
    }

    @Override
    public Object countTypes(Continuation<? super Integer> x0) {
        final String _sql = "SELECT COUNT(*) FROM TYPES";
        return DBUtil.performSuspending(__db, Boolean.TRUE, Boolean.FALSE, new Function1<SQLiteConnection, Integer>() {
            public Integer invoke(SQLiteConnection _connection) {
                final SQLiteStatement _stmt = _connection.prepare(_sql);
                try {
                    // COUNT(*) always yields one row, so the 0 only covers a step that returns no
                    // row.
                    return _stmt.step() ? (int) _stmt.getLong(0) : 0;
                } finally {
                    _stmt.close();
                }
            }
        }, x0);
    }

    /**
     * Inserts every type in one transaction; a type whose NID exists replaces that row.
     */
    @Override
    public Object insertTypes(final List<TYPES> types, Continuation<? super Unit> x0) {
        // Runs writable inside one transaction, so a failure partway through leaves none of the
        // list inserted. An empty list inserts nothing.
        return DBUtil.performSuspending(__db, Boolean.FALSE, Boolean.TRUE, new Function1<SQLiteConnection, Unit>() {
            public Unit invoke(SQLiteConnection _connection) {
                __insertAdapterOfTYPES.insert(_connection, types);
                return Unit.INSTANCE;
            }
        }, x0);
    }
}
