/*
 * Keeps Passwords records in the SQLite table SP_TABLE by turning entity writes and lookups into
 * SQL run through Room's DBUtil. Four adapters, built once in the constructor, hold the write SQL
 * and bind an entity's 22 fields to positional parameters. Each query method prepares its own
 * statement instead. Every suspending method hands DBUtil a block, which runs on a connection from
 * the shared RoomDatabase: read-only for queries, inside a transaction for writes. Rows are mapped
 * back by column name. observeQuery instead returns a Flow that reruns caller-supplied SQL
 * whenever SP_TABLE changes.
 */
package app.passwords;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomRawQuery;
import androidx.room.RoomSQLiteQuery;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.garbedor.hedgehog.data.database.models.Passwords;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;

/**
 * Room-backed implementation of PasswordsDao over the SP_TABLE table. Every suspending
 * method takes the Kotlin Continuation as its last argument and returns Object, which is either
 * the finished result or the coroutine suspension marker. Callers must therefore treat the return
 * value as opaque and not cast it directly.
 */
public final class PasswordDao implements PasswordsDao {
    /**
     * The database every method runs against; DBUtil and FlowUtil take their connections,
     * transactions and change notifications from it, and no method here opens a connection by
     * itself.
     */
    private final RoomDatabase __db;
    /**
     * Insert adapter whose SQL replaces a conflicting row; only upsertAll uses it, so a list
     * element whose ID already exists overwrites that row instead of failing.
     */
    private final EntityInsertAdapter __insertAdapterOfPasswords;
    /**
     * Insert adapter whose SQL skips a conflicting row; insertPassword uses it, so inserting an
     * entity whose ID already exists leaves the stored row unchanged and raises no error.
     */
    private final EntityInsertAdapter __insertionAdapterOfPasswords_1;
    /**
     * Adapter that deletes by the entity's ID alone; only the ID is bound, so the other fields of
     * a passed entity play no part.
     */
    private final EntityDeleteOrUpdateAdapter __deletionAdapterOfPasswords;
    /**
     * Adapter that rewrites every column of the row whose ID matches the entity's; updatePassword
     * runs it.
     */
    private final EntityDeleteOrUpdateAdapter __updateAdapterOfPasswords;

    /**
     * Builds all four adapters up front. They keep only SQL text and binding code, and the
     * connection is handed to them on each call, so the same adapter objects are reused by every
     * write this DAO performs.
     */
    public PasswordDao(RoomDatabase __db) {
        this.__db = __db;
        // The column list and the 22 placeholders must stay in the same order as the bind calls
        // below. Placeholder n takes the value bound at index n, so adding a column means changing
        // the SQL and this binder together, and then the other two full binders as well.
        this.__insertAdapterOfPasswords = new EntityInsertAdapter<Passwords>() {
            @Override
            protected String createQuery() {
                // INSERT OR REPLACE deletes any row that would break a uniqueness constraint, such
                // as one with the same ID, and then inserts the new row. nullif(?, 0) turns a
                // bound ID of 0 into NULL, so an entity whose ID is still 0 is inserted without an
                // explicit key. A nonzero ID, say 7, is written as 7 and replaces row 7 if it
                // exists.
                return "INSERT OR REPLACE INTO `SP_TABLE` (`ID`,`Name`,`UserName`,`Email`,`PassWord`,`Link`,`Notes`,`Type`,`Pin`,`PinSix`,`SeedPhrase12`,`SeedPhrase24`,`PrivateWalletKey`,`PublicWalletKey`,`CVVCVC`,`Expiration`,`Favorite`,`Created`,`Modified`,`ImageOr`,`ImageCa`,`futtext1`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // The adapter calls this for each entity before the statement runs; SQLite parameter
            // indexes start at 1, not 0, which is why the first bind uses 1.
            @Override
            protected void bind(SQLiteStatement statement, Passwords entity) {
                // ID is a primitive long and is always bound; the nullif in the SQL, not this
                // code, decides whether a 0 becomes NULL.
                statement.bindLong(1, entity.getID());
                // Each nullable text field is bound as SQL NULL when absent rather than through
                // bindText. The read paths then check isNull and map the column straight back to a
                // Java null.
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, entity.getName());
                }
                if (entity.getUsername() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, entity.getUsername());
                }
                if (entity.getEmail() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, entity.getEmail());
                }
                if (entity.getPassword() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, entity.getPassword());
                }
                if (entity.getLink() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, entity.getLink());
                }
                if (entity.getNotes() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, entity.getNotes());
                }
                // Type has no null branch, so its getter yields a primitive; every read path
                // narrows the stored long back to int.
                statement.bindLong(8, entity.getType());
                if (entity.getPin() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindText(9, entity.getPin());
                }
                if (entity.getPinSix() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindText(10, entity.getPinSix());
                }
                if (entity.getSeedPhrase12() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindText(11, entity.getSeedPhrase12());
                }
                if (entity.getSeedPhrase24() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindText(12, entity.getSeedPhrase24());
                }
                if (entity.getPrivateWalletKey() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindText(13, entity.getPrivateWalletKey());
                }
                if (entity.getPublicWalletKey() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindText(14, entity.getPublicWalletKey());
                }
                if (entity.getCvvcvc() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindText(15, entity.getCvvcvc());
                }
                // Expiration goes in through bindLong and every read casts it back to int, so only
                // values within the int range come back unchanged.
                statement.bindLong(16, entity.getExpiration());
                // Favorite is stored as an integer: true becomes 1 and false becomes 0. The read
                // paths treat any nonzero value as true.
                statement.bindLong(17, (long) (entity.getFavorite() ? 1 : 0));
                // Created and Modified are bound as plain longs. getLatestPassword orders on
                // Created, so the value stored here decides which row counts as the latest.
                statement.bindLong(18, entity.getCreated());
                statement.bindLong(19, entity.getModified());
                // ImageOr and ImageCa receive the image_original and image_cached fields. The
                // column names differ from the property names, so this mapping lives only in the
                // SQL strings and in the read paths.
                if (entity.getImage_original() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindText(20, entity.getImage_original());
                }
                if (entity.getImage_cached() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindText(21, entity.getImage_cached());
                }
                // futtext1 is the 22nd and last parameter, matching the final placeholder of the
                // VALUES list.
                if (entity.getFuttext1() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindText(22, entity.getFuttext1());
                }
            }
        };
        // Same column list and binding order as the replace adapter above; only the conflict
        // clause in the SQL differs.
        this.__insertionAdapterOfPasswords_1 = new EntityInsertAdapter<Passwords>() {
            @Override
            protected String createQuery() {
                // INSERT OR IGNORE skips a row that would break a uniqueness constraint and keeps
                // the stored one. With nullif(?, 0) an ID of 0 still inserts a new row, while a
                // reused nonzero ID such as 7 changes nothing when row 7 already exists.
                return "INSERT OR IGNORE INTO `SP_TABLE` (`ID`,`Name`,`UserName`,`Email`,`PassWord`,`Link`,`Notes`,`Type`,`Pin`,`PinSix`,`SeedPhrase12`,`SeedPhrase24`,`PrivateWalletKey`,`PublicWalletKey`,`CVVCVC`,`Expiration`,`Favorite`,`Created`,`Modified`,`ImageOr`,`ImageCa`,`futtext1`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Binds the same 22 values at the same indexes as the replace adapter's binder. Any
            // change to one binder must be copied to the other and to the update binder, or values
            // land in the wrong columns.
            @Override
            protected void bind(SQLiteStatement statement, Passwords entity) {
                statement.bindLong(1, entity.getID());
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, entity.getName());
                }
                if (entity.getUsername() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, entity.getUsername());
                }
                if (entity.getEmail() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, entity.getEmail());
                }
                if (entity.getPassword() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, entity.getPassword());
                }
                if (entity.getLink() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, entity.getLink());
                }
                if (entity.getNotes() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, entity.getNotes());
                }
                statement.bindLong(8, entity.getType());
                if (entity.getPin() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindText(9, entity.getPin());
                }
                if (entity.getPinSix() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindText(10, entity.getPinSix());
                }
                if (entity.getSeedPhrase12() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindText(11, entity.getSeedPhrase12());
                }
                if (entity.getSeedPhrase24() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindText(12, entity.getSeedPhrase24());
                }
                if (entity.getPrivateWalletKey() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindText(13, entity.getPrivateWalletKey());
                }
                if (entity.getPublicWalletKey() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindText(14, entity.getPublicWalletKey());
                }
                if (entity.getCvvcvc() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindText(15, entity.getCvvcvc());
                }
                statement.bindLong(16, entity.getExpiration());
                // Favorite is stored as 1 or 0 here too, so rows written by either insert adapter
                // read back the same way.
                statement.bindLong(17, (long) (entity.getFavorite() ? 1 : 0));
                statement.bindLong(18, entity.getCreated());
                statement.bindLong(19, entity.getModified());
                if (entity.getImage_original() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindText(20, entity.getImage_original());
                }
                if (entity.getImage_cached() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindText(21, entity.getImage_cached());
                }
                if (entity.getFuttext1() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindText(22, entity.getFuttext1());
                }
            }
        };
        // Delete adapter: its SQL holds a single placeholder, so the binder below sets only the
        // ID.
        this.__deletionAdapterOfPasswords = new EntityDeleteOrUpdateAdapter<Passwords>() {
            @Override
            protected String createQuery() {
                // An entity whose ID matches no row deletes nothing, and the statement still
                // completes normally.
                return "DELETE FROM `SP_TABLE` WHERE `ID` = ?";
            }

            @Override
            protected void bind(SQLiteStatement statement, Passwords entity) {
                // The ID is bound as given, with no nullif here, so an entity with ID 0 targets a
                // row whose stored ID is 0.
                statement.bindLong(1, entity.getID());
            }
        };
        // Update adapter: 22 SET parameters followed by one WHERE parameter, 23 in total.
        this.__updateAdapterOfPasswords = new EntityDeleteOrUpdateAdapter<Passwords>() {
            @Override
            protected String createQuery() {
                // UPDATE OR REPLACE rewrites all columns of the row with the given ID. If the new
                // values clash with a uniqueness constraint on another row, SQLite removes that
                // other row instead of failing the update. ID is set to the same value it is
                // matched on, so a row's key does not move.
                return "UPDATE OR REPLACE `SP_TABLE` SET `ID` = ?,`Name` = ?,`UserName` = ?,`Email` = ?,`PassWord` = ?,`Link` = ?,`Notes` = ?,`Type` = ?,`Pin` = ?,`PinSix` = ?,`SeedPhrase12` = ?,`SeedPhrase24` = ?,`PrivateWalletKey` = ?,`PublicWalletKey` = ?,`CVVCVC` = ?,`Expiration` = ?,`Favorite` = ?,`Created` = ?,`Modified` = ?,`ImageOr` = ?,`ImageCa` = ?,`futtext1` = ? WHERE `ID` = ?";
            }

            // Indexes 1 to 22 follow the SET list, in the same order as the insert binders; index
            // 23 feeds the WHERE clause.
            @Override
            protected void bind(SQLiteStatement statement, Passwords entity) {
                // The ID is bound here for SET and again at index 23 for WHERE, so both hold the
                // same value and the update never changes which ID the row has.
                statement.bindLong(1, entity.getID());
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, entity.getName());
                }
                if (entity.getUsername() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, entity.getUsername());
                }
                if (entity.getEmail() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, entity.getEmail());
                }
                if (entity.getPassword() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, entity.getPassword());
                }
                if (entity.getLink() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, entity.getLink());
                }
                if (entity.getNotes() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, entity.getNotes());
                }
                statement.bindLong(8, entity.getType());
                if (entity.getPin() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindText(9, entity.getPin());
                }
                if (entity.getPinSix() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindText(10, entity.getPinSix());
                }
                if (entity.getSeedPhrase12() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindText(11, entity.getSeedPhrase12());
                }
                if (entity.getSeedPhrase24() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindText(12, entity.getSeedPhrase24());
                }
                if (entity.getPrivateWalletKey() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindText(13, entity.getPrivateWalletKey());
                }
                if (entity.getPublicWalletKey() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindText(14, entity.getPublicWalletKey());
                }
                if (entity.getCvvcvc() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindText(15, entity.getCvvcvc());
                }
                statement.bindLong(16, entity.getExpiration());
                // Favorite again goes in as 1 or 0, matching the insert adapters, so a later read
                // sees the same boolean.
                statement.bindLong(17, (long) (entity.getFavorite() ? 1 : 0));
                statement.bindLong(18, entity.getCreated());
                statement.bindLong(19, entity.getModified());
                if (entity.getImage_original() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindText(20, entity.getImage_original());
                }
                if (entity.getImage_cached() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindText(21, entity.getImage_cached());
                }
                if (entity.getFuttext1() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindText(22, entity.getFuttext1());
                }
                // WHERE `ID` = ?
                statement.bindLong(23, entity.getID());
            }
        };
    }

    /**
     * Counts rows whose Name equals the argument exactly; COUNT(*) returns one row, so an unknown
     * name gives 0. A null name binds SQL NULL, and Name = NULL is never true in SQL, so that call
     * also counts 0.
     */
    @Override
    public Object  countByName(final String name, Continuation<? super Integer>  x0){
        final String _sql = "SELECT COUNT(*) FROM SP_TABLE WHERE Name = ?";
        // TRUE, FALSE asks DBUtil for a read-only connection without a transaction, which is
        // enough for a single SELECT. The block's return value completes the continuation passed
        // as x0.
        return DBUtil.performSuspending(__db, Boolean.TRUE, Boolean.FALSE, new Function1<SQLiteConnection, Integer>() {
                    public Integer  invoke (SQLiteConnection _connection){
                        // The statement is prepared per call and closed in the finally block even
                        // when binding or stepping throws, so no statement outlives the call.
                        SQLiteStatement _stmt = _connection.prepare(_sql);
                        try {
                            int _argIndex = 1;
                            if (name == null) {
                                _stmt.bindNull(_argIndex);
                            } else {
                                _stmt.bindText(_argIndex, name);
                            }
                            // A boxed Integer is used so the null branches below can be
                            // represented in the result.
                            final Integer _result;
                            // step() moves onto the first result row and returns false only when
                            // there is none; a COUNT(*) query yields one row, whose column 0 holds
                            // the count.
                            if (_stmt.step()) {
                                final Integer _tmp;
                                if (_stmt.isNull(0)) {
                                    _tmp = null;
                                } else {
                                    // The 64-bit count is narrowed to int; counts up to
                                    // 2,147,483,647 pass through unchanged.
                                    _tmp = (int) (_stmt.getLong(0));
                                }
                                _result = _tmp;
                            } else {
                                _result = null;
                            }
                            return _result;
                        } finally {
                            _stmt.close();
                        }
                    }
                }, x0);
    }

    /**
     * Loads the row whose ID equals the argument, or returns null when none does.
     */
    @Override
    public Object getPassword(final long id, Continuation<? super Passwords> x0) {
        // SELECT * returns every column of SP_TABLE, so all 22 lookups below find their column. A
        // column renamed or dropped in the table makes getColumnIndexOrThrow throw before any row
        // is read.
        final String _sql = "Select * from SP_TABLE WHERE ID=?";
        return DBUtil.performSuspending(__db, Boolean.TRUE, Boolean.FALSE, new Function1<SQLiteConnection, Passwords>() {

            public Passwords invoke(SQLiteConnection _connection) {
                final SQLiteStatement _stmt = _connection.prepare(_sql);

                try {
                    int _argIndex = 1;
                    // The ID is bound as given, so 0 looks for a row whose stored ID is 0.
                    _stmt.bindLong(_argIndex, id);
                    // Column positions are looked up by name once, before stepping, so the mapping
                    // below holds even if the table's column order differs from the order in the
                    // insert SQL.
                    int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ID");
                    int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Name");
                    int _columnIndexOfUsername = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "UserName");
                    int _columnIndexOfEmail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Email");
                    int _columnIndexOfPassword = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "PassWord");
                    int _columnIndexOfLink = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Link");
                    int _columnIndexOfNotes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Notes");
                    int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Type");
                    int _columnIndexOfPin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Pin");
                    int _columnIndexOfPinSix = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "PinSix");
                    int _columnIndexOfSeedPhrase12 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "SeedPhrase12");
                    int _columnIndexOfSeedPhrase24 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "SeedPhrase24");
                    int _columnIndexOfPrivateWalletKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "PrivateWalletKey");
                    int _columnIndexOfPublicWalletKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "PublicWalletKey");
                    int _columnIndexOfCvvcvc = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "CVVCVC");
                    int _columnIndexOfExpiration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Expiration");
                    int _columnIndexOfFavorite = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Favorite");
                    int _columnIndexOfCreated = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Created");
                    int _columnIndexOfModified = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Modified");
                    int _columnIndexOfImageOriginal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ImageOr");
                    int _columnIndexOfImageCached = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ImageCa");
                    int _columnIndexOfFuttext = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "futtext1");
                    final Passwords _result;
                    // Only the first row returned is mapped; the statement is never stepped again,
                    // so any further rows are not read.
                    if (_stmt.step()) {
                        // A fresh entity is filled field by field through its setters, in the same
                        // column order as the insert SQL.
                        _result = new Passwords();
                        // ID, Type, Expiration, Created and Modified are read without a null
                        // check. SQLite's integer getter yields 0 for a SQL NULL, so those fields
                        // would come back as 0 rather than null.
                        _result.setID(_stmt.getLong(_columnIndexOfId));
                        final String _tmp;
                        // Each nullable text column is checked with isNull first, so a SQL NULL
                        // becomes a Java null instead of being read as text.
                        if (_stmt.isNull(_columnIndexOfName)) {
                            _tmp = null;
                        } else {
                            _tmp = _stmt.getText(_columnIndexOfName);
                        }
                        _result.setName(_tmp);
                        final String _tmp_1;
                        if (_stmt.isNull(_columnIndexOfUsername)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _stmt.getText(_columnIndexOfUsername);
                        }
                        _result.setUsername(_tmp_1);
                        final String _tmp_2;
                        if (_stmt.isNull(_columnIndexOfEmail)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _stmt.getText(_columnIndexOfEmail);
                        }
                        _result.setEmail(_tmp_2);
                        final String _tmp_3;
                        if (_stmt.isNull(_columnIndexOfPassword)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _stmt.getText(_columnIndexOfPassword);
                        }
                        _result.setPassword(_tmp_3);
                        final String _tmp_4;
                        if (_stmt.isNull(_columnIndexOfLink)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _stmt.getText(_columnIndexOfLink);
                        }
                        _result.setLink(_tmp_4);
                        final String _tmp_5;
                        if (_stmt.isNull(_columnIndexOfNotes)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _stmt.getText(_columnIndexOfNotes);
                        }
                        _result.setNotes(_tmp_5);
                        // Type is stored as an integer and narrowed from long to int here.
                        _result.setType((int) (_stmt.getLong(_columnIndexOfType)));
                        final String _tmp_6;
                        if (_stmt.isNull(_columnIndexOfPin)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _stmt.getText(_columnIndexOfPin);
                        }
                        _result.setPin(_tmp_6);
                        final String _tmp_7;
                        if (_stmt.isNull(_columnIndexOfPinSix)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _stmt.getText(_columnIndexOfPinSix);
                        }
                        _result.setPinSix(_tmp_7);
                        final String _tmp_8;
                        if (_stmt.isNull(_columnIndexOfSeedPhrase12)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _stmt.getText(_columnIndexOfSeedPhrase12);
                        }
                        _result.setSeedPhrase12(_tmp_8);
                        final String _tmp_9;
                        if (_stmt.isNull(_columnIndexOfSeedPhrase24)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _stmt.getText(_columnIndexOfSeedPhrase24);
                        }
                        _result.setSeedPhrase24(_tmp_9);
                        final String _tmp_10;
                        if (_stmt.isNull(_columnIndexOfPrivateWalletKey)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _stmt.getText(_columnIndexOfPrivateWalletKey);
                        }
                        _result.setPrivateWalletKey(_tmp_10);
                        final String _tmp_11;
                        if (_stmt.isNull(_columnIndexOfPublicWalletKey)) {
                            _tmp_11 = null;
                        } else {
                            _tmp_11 = _stmt.getText(_columnIndexOfPublicWalletKey);
                        }
                        _result.setPublicWalletKey(_tmp_11);
                        final String _tmp_12;
                        if (_stmt.isNull(_columnIndexOfCvvcvc)) {
                            _tmp_12 = null;
                        } else {
                            _tmp_12 = _stmt.getText(_columnIndexOfCvvcvc);
                        }
                        _result.setCvvcvc(_tmp_12);
                        // Expiration is read as a long and cast to int, the inverse of the
                        // bindLong in the adapters.
                        _result.setExpiration((int) (_stmt.getLong(_columnIndexOfExpiration)));
                        final Boolean _tmp_13;
                        final int _tmp_14;
                        // Favorite was written as 1 or 0; any nonzero value, for example 1 or 5,
                        // maps to true, and 0 maps to false.
                        _tmp_14 = (int) (_stmt.getLong(_columnIndexOfFavorite));
                        _tmp_13 = _tmp_14 != 0;
                        _result.setFavorite(_tmp_13);
                        // Created and Modified keep their full 64-bit values, with no narrowing.
                        _result.setCreated(_stmt.getLong(_columnIndexOfCreated));
                        _result.setModified(_stmt.getLong(_columnIndexOfModified));
                        final String _tmp_15;
                        if (_stmt.isNull(_columnIndexOfImageOriginal)) {
                            _tmp_15 = null;
                        } else {
                            _tmp_15 = _stmt.getText(_columnIndexOfImageOriginal);
                        }
                        _result.setImage_original(_tmp_15);
                        final String _tmp_16;
                        if (_stmt.isNull(_columnIndexOfImageCached)) {
                            _tmp_16 = null;
                        } else {
                            _tmp_16 = _stmt.getText(_columnIndexOfImageCached);
                        }
                        _result.setImage_cached(_tmp_16);
                        final String _tmp_17;
                        if (_stmt.isNull(_columnIndexOfFuttext)) {
                            _tmp_17 = null;
                        } else {
                            _tmp_17 = _stmt.getText(_columnIndexOfFuttext);
                        }
                        _result.setFuttext1(_tmp_17);
                    } else {
                        // No row has this ID, so null is returned rather than an empty entity, and
                        // callers must check for it.
                        _result = null;
                    }
                    return _result;

                } finally {
                    // Closed in finally whether mapping succeeds or throws.
                    _stmt.close();
                }
            }
        }, x0);
    }

    /**
     * Returns the row with the largest Created value, or null when the table is empty.
     */
    @Override
    public Object  getLatestPassword(Continuation<? super Passwords>  x0){
        // SQLite matches identifiers case-insensitively, so created refers to the Created column.
        // With DESC and LIMIT 1, rows stamped 100, 300 and 200 yield the one at 300; among rows
        // sharing the top value SQLite does not fix which one comes first.
        final String _sql = "Select * from SP_TABLE ORDER BY created DESC LIMIT 1";
        // Read-only and without a transaction, like the other queries.
        return DBUtil.performSuspending(__db, Boolean.TRUE, Boolean.FALSE, new Function1<SQLiteConnection, Passwords>() {
                    public Passwords invoke(SQLiteConnection _connection) {
                        SQLiteStatement _stmt = _connection.prepare(_sql);
                        try {
                            // These lookups throw if SELECT * lacks any expected column, exactly
                            // as in getPassword.
                            int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ID");
                            int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Name");
                            int _columnIndexOfUsername = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "UserName");
                            int _columnIndexOfEmail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Email");
                            int _columnIndexOfPassword = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "PassWord");
                            int _columnIndexOfLink = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Link");
                            int _columnIndexOfNotes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Notes");
                            int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Type");
                            int _columnIndexOfPin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Pin");
                            int _columnIndexOfPinSix = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "PinSix");
                            int _columnIndexOfSeedPhrase12 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "SeedPhrase12");
                            int _columnIndexOfSeedPhrase24 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "SeedPhrase24");
                            int _columnIndexOfPrivateWalletKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "PrivateWalletKey");
                            int _columnIndexOfPublicWalletKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "PublicWalletKey");
                            int _columnIndexOfCvvcvc = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "CVVCVC");
                            int _columnIndexOfExpiration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Expiration");
                            int _columnIndexOfFavorite = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Favorite");
                            int _columnIndexOfCreated = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Created");
                            int _columnIndexOfModified = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Modified");
                            int _columnIndexOfImageOriginal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ImageOr");
                            int _columnIndexOfImageCached = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ImageCa");
                            int _columnIndexOfFuttext = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "futtext1");
                            final Passwords _result;
                            // LIMIT 1 caps the result at one row, so a single step is enough.
                            if (_stmt.step()) {
                                _result = new Passwords();
                                _result.setID(_stmt.getLong(_columnIndexOfId));
                                final String _tmp;
                                if (_stmt.isNull(_columnIndexOfName)) {
                                    _tmp = null;
                                } else {
                                    _tmp = _stmt.getText(_columnIndexOfName);
                                }
                                _result.setName(_tmp);
                                final String _tmp_1;
                                if (_stmt.isNull(_columnIndexOfUsername)) {
                                    _tmp_1 = null;
                                } else {
                                    _tmp_1 = _stmt.getText(_columnIndexOfUsername);
                                }
                                _result.setUsername(_tmp_1);
                                final String _tmp_2;
                                if (_stmt.isNull(_columnIndexOfEmail)) {
                                    _tmp_2 = null;
                                } else {
                                    _tmp_2 = _stmt.getText(_columnIndexOfEmail);
                                }
                                _result.setEmail(_tmp_2);
                                final String _tmp_3;
                                if (_stmt.isNull(_columnIndexOfPassword)) {
                                    _tmp_3 = null;
                                } else {
                                    _tmp_3 = _stmt.getText(_columnIndexOfPassword);
                                }
                                _result.setPassword(_tmp_3);
                                final String _tmp_4;
                                if (_stmt.isNull(_columnIndexOfLink)) {
                                    _tmp_4 = null;
                                } else {
                                    _tmp_4 = _stmt.getText(_columnIndexOfLink);
                                }
                                _result.setLink(_tmp_4);
                                final String _tmp_5;
                                if (_stmt.isNull(_columnIndexOfNotes)) {
                                    _tmp_5 = null;
                                } else {
                                    _tmp_5 = _stmt.getText(_columnIndexOfNotes);
                                }
                                _result.setNotes(_tmp_5);
                                _result.setType((int) (_stmt.getLong(_columnIndexOfType)));
                                final String _tmp_6;
                                if (_stmt.isNull(_columnIndexOfPin)) {
                                    _tmp_6 = null;
                                } else {
                                    _tmp_6 = _stmt.getText(_columnIndexOfPin);
                                }
                                _result.setPin(_tmp_6);
                                final String _tmp_7;
                                if (_stmt.isNull(_columnIndexOfPinSix)) {
                                    _tmp_7 = null;
                                } else {
                                    _tmp_7 = _stmt.getText(_columnIndexOfPinSix);
                                }
                                _result.setPinSix(_tmp_7);
                                final String _tmp_8;
                                if (_stmt.isNull(_columnIndexOfSeedPhrase12)) {
                                    _tmp_8 = null;
                                } else {
                                    _tmp_8 = _stmt.getText(_columnIndexOfSeedPhrase12);
                                }
                                _result.setSeedPhrase12(_tmp_8);
                                final String _tmp_9;
                                if (_stmt.isNull(_columnIndexOfSeedPhrase24)) {
                                    _tmp_9 = null;
                                } else {
                                    _tmp_9 = _stmt.getText(_columnIndexOfSeedPhrase24);
                                }
                                _result.setSeedPhrase24(_tmp_9);
                                final String _tmp_10;
                                if (_stmt.isNull(_columnIndexOfPrivateWalletKey)) {
                                    _tmp_10 = null;
                                } else {
                                    _tmp_10 = _stmt.getText(_columnIndexOfPrivateWalletKey);
                                }
                                _result.setPrivateWalletKey(_tmp_10);
                                final String _tmp_11;
                                if (_stmt.isNull(_columnIndexOfPublicWalletKey)) {
                                    _tmp_11 = null;
                                } else {
                                    _tmp_11 = _stmt.getText(_columnIndexOfPublicWalletKey);
                                }
                                _result.setPublicWalletKey(_tmp_11);
                                final String _tmp_12;
                                if (_stmt.isNull(_columnIndexOfCvvcvc)) {
                                    _tmp_12 = null;
                                } else {
                                    _tmp_12 = _stmt.getText(_columnIndexOfCvvcvc);
                                }
                                _result.setCvvcvc(_tmp_12);
                                _result.setExpiration((int) (_stmt.getLong(_columnIndexOfExpiration)));
                                final Boolean _tmp_13;
                                final int _tmp_14;
                                _tmp_14 = (int) (_stmt.getLong(_columnIndexOfFavorite));
                                _tmp_13 = _tmp_14 != 0;
                                _result.setFavorite(_tmp_13);
                                // Created is the sort key of this query and is copied to the
                                // entity unchanged.
                                _result.setCreated(_stmt.getLong(_columnIndexOfCreated));
                                _result.setModified(_stmt.getLong(_columnIndexOfModified));
                                final String _tmp_15;
                                if (_stmt.isNull(_columnIndexOfImageOriginal)) {
                                    _tmp_15 = null;
                                } else {
                                    _tmp_15 = _stmt.getText(_columnIndexOfImageOriginal);
                                }
                                _result.setImage_original(_tmp_15);
                                final String _tmp_16;
                                if (_stmt.isNull(_columnIndexOfImageCached)) {
                                    _tmp_16 = null;
                                } else {
                                    _tmp_16 = _stmt.getText(_columnIndexOfImageCached);
                                }
                                _result.setImage_cached(_tmp_16);
                                final String _tmp_17;
                                if (_stmt.isNull(_columnIndexOfFuttext)) {
                                    _tmp_17 = null;
                                } else {
                                    _tmp_17 = _stmt.getText(_columnIndexOfFuttext);
                                }
                                _result.setFuttext1(_tmp_17);
                            } else {
                                // Empty table: there is no row to step onto, so null is returned.
                                _result = null;
                            }
                            return _result;
                        } finally {
                            _stmt.close();
                        }
                    }
                }, x0);
    }

    /**
     * Loads every row of SP_TABLE into a new list. The query has no ORDER BY, so the order is
     * whatever SQLite returns.
     */
    @Override
    public Object  getAll(Continuation<? super List<Passwords> >  x0){
        final String _sql = "Select * from SP_TABLE";
        // The whole list is built inside the block, so the statement is already closed when the
        // caller receives the result.
        return DBUtil.performSuspending(__db, Boolean.TRUE, Boolean.FALSE, new Function1<SQLiteConnection, List<Passwords>>() {
                    public List<Passwords>invoke (SQLiteConnection _connection){
                        final SQLiteStatement _stmt = _connection.prepare(_sql);
                        try {
                            // Indexes are resolved once for the whole scan and reused for every
                            // row.
                            final int _columnIndexOfId= SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ID");
                            final int _columnIndexOfName= SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Name");
                            final int _columnIndexOfUsername = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "UserName");
                            final int _columnIndexOfEmail= SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Email");
                            final int _columnIndexOfPassword = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "PassWord");
                            final int _columnIndexOfLink= SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Link");
                            final int _columnIndexOfNotes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Notes");
                            final int _columnIndexOfType= SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Type");
                            final int _columnIndexOfPin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Pin");
                            final int _columnIndexOfPinSix= SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "PinSix");
                            final int _columnIndexOfSeedPhrase12= SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "SeedPhrase12");
                            final int _columnIndexOfSeedPhrase24= SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "SeedPhrase24");
                            final int _columnIndexOfPrivateWalletKey= SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "PrivateWalletKey");
                            final int _columnIndexOfPublicWalletKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "PublicWalletKey");
                            final int _columnIndexOfCvvcvc = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "CVVCVC");
                            final int _columnIndexOfExpiration= SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Expiration");
                            final int _columnIndexOfFavorite = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Favorite");
                            final int _columnIndexOfCreated= SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Created");
                            final int _columnIndexOfModified = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Modified");
                            final int _columnIndexOfImageOriginal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ImageOr");
                            final int _columnIndexOfImageCached= SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ImageCa");
                            final int _columnIndexOfFuttext = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "futtext1");
                            // A new mutable ArrayList; an empty table returns it empty, never
                            // null.
                            final List<Passwords> _result= new ArrayList<>();
                            // step() advances one row at a time and returns false after the last
                            // row, which ends the loop.
                            while (_stmt.step()) {
                                final Passwords _item;
                                // A new entity is made for each row, so list elements never share
                                // state.
                                _item= new Passwords();

                                _item.setID(_stmt.getLong(_columnIndexOfId));
                                final String _tmp;
                                if (_stmt.isNull(_columnIndexOfName)) {
                                    _tmp= null;
                                } else {
                                    _tmp= _stmt.getText(_columnIndexOfName);
                                }
                                _item.setName(_tmp);
                                final String _tmp_1;
                                if (_stmt.isNull(_columnIndexOfUsername)) {
                                    _tmp_1= null;
                                } else {
                                    _tmp_1= _stmt.getText(_columnIndexOfUsername);
                                }
                                _item.setUsername(_tmp_1);
                                String _tmp_2;
                                if (_stmt.isNull(_columnIndexOfEmail)) {
                                    _tmp_2= null;
                                } else {
                                    _tmp_2= _stmt.getText(_columnIndexOfEmail);
                                }
                                _item.setEmail(_tmp_2);
                                String _tmp_3;
                                if (_stmt.isNull(_columnIndexOfPassword)) {
                                    _tmp_3= null;
                                } else {
                                    _tmp_3= _stmt.getText(_columnIndexOfPassword);
                                }
                                _item.setPassword(_tmp_3);
                                String _tmp_4;
                                if (_stmt.isNull(_columnIndexOfLink)) {
                                    _tmp_4= null;
                                } else {
                                    _tmp_4= _stmt.getText(_columnIndexOfLink);
                                }
                                _item.setLink(_tmp_4);
                                String _tmp_5;
                                if (_stmt.isNull(_columnIndexOfNotes)) {
                                    _tmp_5= null;
                                } else {
                                    _tmp_5= _stmt.getText(_columnIndexOfNotes);
                                }
                                _item.setNotes(_tmp_5);
                                _item.setType((int) (_stmt.getLong(_columnIndexOfType)));
                                String _tmp_6;
                                if (_stmt.isNull(_columnIndexOfPin)) {
                                    _tmp_6= null;
                                } else {
                                    _tmp_6= _stmt.getText(_columnIndexOfPin);
                                }
                                _item.setPin(_tmp_6);
                                String _tmp_7;
                                if (_stmt.isNull(_columnIndexOfPinSix)) {
                                    _tmp_7= null;
                                } else {
                                    _tmp_7= _stmt.getText(_columnIndexOfPinSix);
                                }
                                _item.setPinSix(_tmp_7);
                                String _tmp_8;
                                if (_stmt.isNull(_columnIndexOfSeedPhrase12)) {
                                    _tmp_8= null;
                                } else {
                                    _tmp_8= _stmt.getText(_columnIndexOfSeedPhrase12);
                                }
                                _item.setSeedPhrase12(_tmp_8);
                                String _tmp_9;
                                if (_stmt.isNull(_columnIndexOfSeedPhrase24)) {
                                    _tmp_9= null;
                                } else {
                                    _tmp_9= _stmt.getText(_columnIndexOfSeedPhrase24);
                                }
                                _item.setSeedPhrase24(_tmp_9);
                                String _tmp_10;
                                if (_stmt.isNull(_columnIndexOfPrivateWalletKey)) {
                                    _tmp_10= null;
                                } else {
                                    _tmp_10= _stmt.getText(_columnIndexOfPrivateWalletKey);
                                }
                                _item.setPrivateWalletKey(_tmp_10);
                                String _tmp_11;
                                if (_stmt.isNull(_columnIndexOfPublicWalletKey)) {
                                    _tmp_11= null;
                                } else {
                                    _tmp_11= _stmt.getText(_columnIndexOfPublicWalletKey);
                                }
                                _item.setPublicWalletKey(_tmp_11);
                                String _tmp_12;
                                if (_stmt.isNull(_columnIndexOfCvvcvc)) {
                                    _tmp_12= null;
                                } else {
                                    _tmp_12= _stmt.getText(_columnIndexOfCvvcvc);
                                }
                                _item.setCvvcvc(_tmp_12);
                                _item.setExpiration((int) (_stmt.getLong(_columnIndexOfExpiration)));
                                Boolean _tmp_13;
                                int _tmp_14;
                                _tmp_14= (int) (_stmt.getLong(_columnIndexOfFavorite));
                                // A nonzero Favorite value reads as true and 0 as false.
                                _tmp_13= _tmp_14 != 0;
                                _item.setFavorite(_tmp_13);
                                _item.setCreated(_stmt.getLong(_columnIndexOfCreated));
                                _item.setModified(_stmt.getLong(_columnIndexOfModified));
                                String _tmp_15;
                                if (_stmt.isNull(_columnIndexOfImageOriginal)) {
                                    _tmp_15= null;
                                } else {
                                    _tmp_15= _stmt.getText(_columnIndexOfImageOriginal);
                                }
                                _item.setImage_original(_tmp_15);
                                String _tmp_16;
                                if (_stmt.isNull(_columnIndexOfImageCached)) {
                                    _tmp_16= null;
                                } else {
                                    _tmp_16= _stmt.getText(_columnIndexOfImageCached);
                                }
                                _item.setImage_cached(_tmp_16);
                                String _tmp_17;
                                if (_stmt.isNull(_columnIndexOfFuttext)) {
                                    _tmp_17= null;
                                } else {
                                    _tmp_17= _stmt.getText(_columnIndexOfFuttext);
                                }
                                _item.setFuttext1(_tmp_17);
                                // Appended in step order, so the list order matches the order
                                // SQLite produced.
                                _result.add(_item);
                            }
                            return _result;

                        } finally {
                            _stmt.close();
                        }
                    }
                }, x0);
    }

    /**
     * Removes every row of SP_TABLE with one unconditional DELETE.
     */
    @Override
    public Object  deleteAll(Continuation<? super Unit>  x0){
        final String _sql = "Delete from SP_TABLE";
        // FALSE, TRUE requests a writable connection and runs the block inside a transaction, so
        // the delete is committed as one unit or not at all.
        return DBUtil.performSuspending(__db, Boolean.FALSE, Boolean.TRUE, new Function1<SQLiteConnection, Unit>() {
                    public Unit invoke(SQLiteConnection _connection) {
                        final SQLiteStatement _stmt = _connection.prepare(_sql);
                        try {
                            // A DELETE yields no rows, so step() is called once only to execute
                            // it, and its return value is ignored.
                            _stmt.step();
                            // Unit.INSTANCE is the value a Kotlin caller receives from a
                            // suspending function that returns nothing.
                            return Unit.INSTANCE;
                        } finally {
                            _stmt.close();
                        }
                    }
                }, x0);
    }

    /**
     * Deletes the row whose ID equals the argument; an ID that matches nothing deletes nothing and
     * raises no error.
     */
    @Override
    public Object  deleteById(final long id, Continuation<? super Unit>  x0){
        final String _sql = "Delete from SP_TABLE WHERE ID=?";
        return DBUtil.performSuspending(__db, Boolean.FALSE, Boolean.TRUE, new Function1<SQLiteConnection, Unit>() {
                    public Unit invoke (SQLiteConnection _connection){
                        final SQLiteStatement _stmt = _connection.prepare(_sql);
                        try {
                            int _argIndex = 1;
                            // Bound as given; unlike the inserts, 0 is not turned into NULL here.
                            _stmt.bindLong(_argIndex, id);
                            _stmt.step();
                            return Unit.INSTANCE;
                        } finally {
                            _stmt.close();
                        }
                    }
                }, x0);
    }

    /**
     * Returns a Flow that runs the caller's SQL when collected and again whenever Room reports a
     * change to SP_TABLE, emitting the mapped list each time.
     */
    @Override
    public Flow<List<Passwords>> observeQuery(final SupportSQLiteQuery query){
        // The caller's query is copied once, at call time, into Room's raw form: its SQL text plus
        // a function that rebinds its arguments. Every rerun therefore uses the same SQL and the
        // same argument values.
        final RoomRawQuery _sqlQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery();
        final String _sql = _sqlQuery.getSql();
        // false means each run is not wrapped in a transaction. The table array names the only
        // table whose changes trigger a rerun, so a query that also reads other tables is not
        // rerun when only those tables change.
        return FlowUtil.createFlow(this.__db, false, new String[]{"SP_TABLE"}, new Function1<SQLiteConnection, List<Passwords>>() {

            public List<Passwords> invoke(SQLiteConnection _connection) {
                // Each rerun prepares a new statement from the same SQL and closes it in finally
                // once the list is built.
                final SQLiteStatement _stmt = _connection.prepare(_sql);
                try {
                    // The copied binding function puts the caller's arguments onto the freshly
                    // prepared statement before the first step.
                    _sqlQuery.getBindingFunction().invoke(_stmt);
                    final List<Passwords> _result = new ArrayList<>();
                    while (_stmt.step()) {
                        Passwords _item;
                        // Mapped through readPasswordRow rather than fixed indexes, because the
                        // caller decides which columns the SQL returns, for example SELECT ID,
                        // Name FROM SP_TABLE.
                        _item = readPasswordRow(_stmt);
                        _result.add(_item);
                    }
                // A new list is built on every run; a query matching nothing emits an empty list.
                return _result;
            } finally {
                    _stmt.close();
                }
            }
                });
    }



    // Maps the current row; columns the raw query did not select are left unset.
    private Passwords readPasswordRow(SQLiteStatement _stmt) {
        // getColumnIndex returns -1 for a name the statement does not have, unlike
        // getColumnIndexOrThrow in the fixed queries, and every field below is guarded by that -1
        // check. The lookups run again for each row, since this method is called once per step.
        int _columnIndexOfId = SQLiteStatementUtil.getColumnIndex(_stmt, "ID");
        int _columnIndexOfName = SQLiteStatementUtil.getColumnIndex(_stmt, "Name");
        int _columnIndexOfUsername = SQLiteStatementUtil.getColumnIndex(_stmt, "UserName");
        int _columnIndexOfEmail = SQLiteStatementUtil.getColumnIndex(_stmt, "Email");
        int _columnIndexOfPassword = SQLiteStatementUtil.getColumnIndex(_stmt, "PassWord");
        int _columnIndexOfLink = SQLiteStatementUtil.getColumnIndex(_stmt, "Link");
        int _columnIndexOfNotes = SQLiteStatementUtil.getColumnIndex(_stmt, "Notes");
        int _columnIndexOfType = SQLiteStatementUtil.getColumnIndex(_stmt, "Type");
        int _columnIndexOfPin = SQLiteStatementUtil.getColumnIndex(_stmt, "Pin");
        int _columnIndexOfPinSix = SQLiteStatementUtil.getColumnIndex(_stmt, "PinSix");
        int _columnIndexOfSeedPhrase12 = SQLiteStatementUtil.getColumnIndex(_stmt, "SeedPhrase12");
        int _columnIndexOfSeedPhrase24 = SQLiteStatementUtil.getColumnIndex(_stmt, "SeedPhrase24");
        int _columnIndexOfPrivateWalletKey = SQLiteStatementUtil.getColumnIndex(_stmt, "PrivateWalletKey");
        int _columnIndexOfPublicWalletKey = SQLiteStatementUtil.getColumnIndex(_stmt, "PublicWalletKey");
        int _columnIndexOfCvvcvc = SQLiteStatementUtil.getColumnIndex(_stmt, "CVVCVC");
        int _columnIndexOfExpiration = SQLiteStatementUtil.getColumnIndex(_stmt, "Expiration");
        int _columnIndexOfFavorite = SQLiteStatementUtil.getColumnIndex(_stmt, "Favorite");
        int _columnIndexOfCreated = SQLiteStatementUtil.getColumnIndex(_stmt, "Created");
        int _columnIndexOfModified = SQLiteStatementUtil.getColumnIndex(_stmt, "Modified");
        int _columnIndexOfImageOriginal = SQLiteStatementUtil.getColumnIndex(_stmt, "ImageOr");
        int _columnIndexOfImageCached = SQLiteStatementUtil.getColumnIndex(_stmt, "ImageCa");
        int _columnIndexOfFuttext  = SQLiteStatementUtil.getColumnIndex(_stmt, "futtext1");
        // A field whose column is absent keeps whatever value a new Passwords starts with.
        Passwords _item = new Passwords();

        // For SELECT ID, Name only, the ID and Name branches run and every other check sees -1.
        if (_columnIndexOfId != -1) {
            _item.setID(_stmt.getLong(_columnIndexOfId));
        }

        if (_columnIndexOfName != -1) {
            // Where a column is present, SQL NULL still maps to null, as in the fixed queries.
            _item.setName(_stmt.isNull(_columnIndexOfName) ? null : _stmt.getText(_columnIndexOfName));
        }
        if (_columnIndexOfUsername != -1) {
            _item.setUsername(_stmt.isNull(_columnIndexOfUsername) ? null : _stmt.getText(_columnIndexOfUsername));
        }
        if (_columnIndexOfEmail != -1) {
            _item.setEmail(_stmt.isNull(_columnIndexOfEmail) ? null : _stmt.getText(_columnIndexOfEmail));
        }
        if (_columnIndexOfPassword != -1) {
            _item.setPassword(_stmt.isNull(_columnIndexOfPassword) ? null : _stmt.getText(_columnIndexOfPassword));
        }
        if (_columnIndexOfLink != -1) {
            _item.setLink(_stmt.isNull(_columnIndexOfLink) ? null : _stmt.getText(_columnIndexOfLink));
        }
        if (_columnIndexOfNotes != -1) {
            _item.setNotes(_stmt.isNull(_columnIndexOfNotes) ? null : _stmt.getText(_columnIndexOfNotes));
        }

        // Type is read without a null check, as in the other read paths, and narrowed to int.
        if (_columnIndexOfType != -1) {
            _item.setType((int) _stmt.getLong(_columnIndexOfType ));
        }

        if (_columnIndexOfPin != -1) {
            _item.setPin(_stmt.isNull(_columnIndexOfPin) ? null : _stmt.getText(_columnIndexOfPin ));
        }

        if (_columnIndexOfPinSix != -1) {
            _item.setPinSix(_stmt.isNull(_columnIndexOfPinSix) ? null : _stmt.getText(_columnIndexOfPinSix ));
        }

        if (_columnIndexOfSeedPhrase12 != -1) {
            _item.setSeedPhrase12(_stmt.isNull(_columnIndexOfSeedPhrase12) ? null : _stmt.getText(_columnIndexOfSeedPhrase12 ));
        }

        if (_columnIndexOfSeedPhrase24 != -1) {
            _item.setSeedPhrase24(_stmt.isNull(_columnIndexOfSeedPhrase24) ? null : _stmt.getText(_columnIndexOfSeedPhrase24 ));
        }

        if (_columnIndexOfPrivateWalletKey != -1) {
            _item.setPrivateWalletKey(_stmt.isNull(_columnIndexOfPrivateWalletKey) ? null : _stmt.getText(_columnIndexOfPrivateWalletKey ));
        }

        if (_columnIndexOfPublicWalletKey != -1) {
            _item.setPublicWalletKey(_stmt.isNull(_columnIndexOfPublicWalletKey) ? null : _stmt.getText(_columnIndexOfPublicWalletKey ));
        }

        if (_columnIndexOfCvvcvc != -1) {
         _item.setCvvcvc(_stmt.isNull(_columnIndexOfCvvcvc) ? null : _stmt.getText(_columnIndexOfCvvcvc ));
        }

        if (_columnIndexOfExpiration != -1) {
            _item.setExpiration((int) _stmt.getLong(_columnIndexOfExpiration ));
        }

        // Nonzero means true, as in the other read paths.
        if (_columnIndexOfFavorite != -1) {
         _item.setFavorite((int) _stmt.getLong(_columnIndexOfFavorite ) != 0);
        }

        if (_columnIndexOfCreated != -1) {
            _item.setCreated(_stmt.getLong(_columnIndexOfCreated));
        }

        if (_columnIndexOfModified != -1) {
            _item.setModified(_stmt.getLong(_columnIndexOfModified ));
        }

        if (_columnIndexOfImageOriginal != -1) {
            _item.setImage_original(_stmt.isNull(_columnIndexOfImageOriginal) ? null : _stmt.getText(_columnIndexOfImageOriginal ));
        }

        if (_columnIndexOfImageCached != -1) {
            _item.setImage_cached(_stmt.isNull(_columnIndexOfImageCached) ? null : _stmt.getText(_columnIndexOfImageCached ));
        }

        if (_columnIndexOfFuttext != -1 ) {
            _item.setFuttext1 (
                    _stmt.isNull(_columnIndexOfFuttext)
                        ? null
                        : _stmt.getText(_columnIndexOfFuttext)
                    );
        }

        // The returned entity may be only partly filled; observeQuery callers get exactly the
        // fields their SQL selected.
        return _item;
    }




    /**
     * Overwrites the stored row with the entity's ID, using the update adapter inside a write
     * transaction.
     */
    @Override
    public Object  updatePassword(final Passwords pass, Continuation<? super Unit>  x0){
        // Writable connection with a transaction, like the other mutations.
        return DBUtil.performSuspending(__db, Boolean.FALSE, Boolean.TRUE, new Function1<SQLiteConnection, Unit>() {

            public Unit invoke(SQLiteConnection _connection) {
                // handle binds the entity and runs the UPDATE. The changed-row count it returns is
                // dropped, so an ID that matches no row finishes without error.
                __updateAdapterOfPasswords.handle(_connection, pass);
                return Unit.INSTANCE;
            }
        }, x0);
    }

    // Runs the interface's default implementation inside one transaction.
    @Override
    public Object  insertAll(final List<Passwords>  listPassword, Continuation<? super Unit>  x0){
        // performInTransactionSuspending opens one transaction for the whole block and commits
        // only if it returns normally; an exception thrown anywhere inside rolls back every write
        // made in it.
        return DBUtil.performInTransactionSuspending(__db, new Function1<Continuation<? super Unit>, Object>() {
            public Object invoke(Continuation<? super Unit> c) {
                // PasswordDao.this is passed as the DAO, so any DAO calls the default body makes
                // come back to the methods of this class.
                return PasswordsDao.DefaultImpls.insertAll(PasswordDao.this, listPassword, c);
            }
        }, x0);
    }

    /**
     * Inserts one entity with the ignore adapter: a clash with an existing row is skipped
     * silently, while an ID of 0 gets a new key through nullif.
     */
    @Override
    public Object  insertPassword(final Passwords  pass, Continuation<? super Unit>  x0){
        return DBUtil.performSuspending(__db, Boolean.FALSE, Boolean.TRUE, new Function1<SQLiteConnection, Unit>() {
                    public Unit invoke(SQLiteConnection _connection) {
                        // insert binds the entity through the ignore adapter's binder and executes
                        // its INSERT OR IGNORE on this connection.
                        __insertionAdapterOfPasswords_1.insert(_connection, pass);
                        return Unit.INSTANCE;
                    }
                }, x0);
    }

    /**
     * Counts all rows of SP_TABLE; COUNT(*) yields 0 for an empty table.
     */
    @Override
    public Object count(Continuation<? super Integer>  x0){
        final String _sql = "SELECT COUNT(*) FROM SP_TABLE";
        return DBUtil.performSuspending(__db, Boolean.TRUE, Boolean.FALSE, new Function1<SQLiteConnection, Integer>() {
                    public Integer  invoke (SQLiteConnection _connection){
                        final SQLiteStatement _stmt = _connection.prepare(_sql);
                        try {
                            final Integer _result;
                            // The single COUNT(*) row is read at column 0.
                            if (_stmt.step()) {
                                final Integer _tmp;
                                if (_stmt.isNull(0)) {
                                    _tmp = null;
                                } else {
                                    _tmp = (int) (_stmt.getLong(0));
                                }
                                _result = _tmp;
                            } else {
                                _result = null;
                            }
                            return _result;
                        } finally {
                            _stmt.close();
                        }
                    }
                }, x0);
    }

    /**
     * Writes every list element with the replace adapter inside one write transaction. Elements
     * whose IDs exist overwrite those rows, the rest are inserted, and an empty list writes
     * nothing.
     */
    @Override
    public Object upsertAll(final List<Passwords>  listPassword, Continuation<? super Unit>  x0){
        return DBUtil.performSuspending(__db, Boolean.FALSE, Boolean.TRUE, new Function1<SQLiteConnection, Unit>() {

            public Unit invoke(SQLiteConnection _connection) {
                // insert on a list runs the adapter's INSERT OR REPLACE for each element on this
                // connection; because DBUtil opened a transaction, a failure partway leaves none
                // of the list written.
                __insertAdapterOfPasswords.insert(_connection, listPassword);
                return Unit.INSTANCE;
            }

        }, x0);
    }


    /**
     * Returns the shared immutable empty list from Collections; adding to it throws
     * UnsupportedOperationException, and the raw List type gives callers no element type.
     */
    public static List emptyList(){
        return Collections.emptyList();
    };
}
