/*
 * Wraps one JDBC PreparedStatement for a single SQL text on a DBConnection so the same object can
 * be handed out again and again. allocate marks it busy and counts the hand-out, close only clears
 * the busy flag, and reopen swaps in a new SQL text. Each typed setter binds its parameter on the
 * JDBC statement. While SQL query or update debug logging is on, a setter also records a text copy
 * of the value in values and isString. execute and executeUpdate time the call and log the SQL
 * with those copies put in place of the placeholders; executeUpdate refuses to run on a read-only
 * connection.
 */
package com.garsaza.transformer;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.utils.DebugLog;
import com.prilenor.one.utils.SimpleUtility;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;

public class DBPreparedStatement extends DBStatementBase
{
    private PreparedStatement m_stmt;
    private DBConnection m_dbConnection;
    private String m_sql;
    /**
     * Set by allocate and cleared by close; the JDBC statement itself stays open across close.
     */
    private boolean m_busy;
    /**
     * Counts hand-outs through allocate, which the constructor and reopen also call, not actual
     * executions.
     */
    private int m_executeCount;

    /**
     * Debug copies of bound values, indexed by the 1-based JDBC parameter number, so slot 0 is
     * unused; isString marks the ones quoted in the log.
     */
    private Object[] values;
    private boolean[] isString;
    /**
     * Starting size of both debug arrays, and the extra room checkSize adds when it grows them.
     */
    private int MAX_FIELDS = 32;

    DBPreparedStatement(DBConnection dbT, String s)
        throws TransformerException
    {
        try
        {
            m_stmt = null;

            m_dbConnection = dbT;
            m_stmt = m_dbConnection.getConnection().prepareStatement(s);
            setStatement(m_stmt);
            m_sql = s;
            // A newly built statement starts out busy with an execute count of 1.
            allocate();
            createValues();
        }
        catch(SQLException sqlexception)
        {
            throw new TransformerException("ErrorMessages", ErrorMessages.m_ERROR_IN_SQL, new Object[] {
                "DBPreparedStatement", "init", "Error in SQL", sqlexception.getMessage()
            });
        }
    }

    private void initValues()
    {
        if(values == null || isString == null)
            createValues();
    }

    private void createValues()
    {
        values = new Object[MAX_FIELDS];
        isString = new boolean[MAX_FIELDS];
    }

    public void reopen(String s)
        throws TransformerException
    {
        try
        {
            // The old JDBC statement is closed before the new SQL is prepared; afterwards the
            // object is busy again and earlier debug values are discarded.
            m_stmt.close();
            m_stmt = m_dbConnection.getConnection().prepareStatement(s);
            setStatement(m_stmt);
            m_sql = s;
            allocate();
            createValues();
        }
        catch(SQLException sqlexception)
        {
            throw new TransformerException("ErrorMessages", ErrorMessages.m_ERROR_IN_SQL, new Object[] {
                "DBPreparedStatement", "reopen", "Error in SQL", sqlexception.getMessage()
            });
        }
    }

    public String getSQL()
    {
        return m_sql;
    }

    public boolean isSameSQL(String s)
    {
        // Comparing hash codes first is a cheap filter; equals still decides, so hash collisions
        // give the right answer.
        return s.hashCode() == m_sql.hashCode() && s.equals(m_sql);
    }

    private void incrementExecuteCount()
    {
        m_executeCount++;
    }

    public int getExecuteCount()
    {
        return m_executeCount;
    }

    public void allocate()
    {
        m_busy = true;
        incrementExecuteCount();
    }

    public boolean isBusy()
    {
        return m_busy;
    }

    public void setIdentifierParameter(int i, Identifier identifier)
        throws SQLException
    {
        // An identifier that Identifier.isNullUuid accepts is bound as SQL NULL and logged as ''.
        if(Identifier.isNullUuid(identifier))
        {
            m_stmt.setString(i, null);
            setStringParameterValue(i, null);
        } else
        {
            setStringParameter(i, identifier.toString());
        }
    }

    public void setUuidParameter(int i, Uuid uuid)
        throws SQLException
    {
        setUuidParameter(i, uuid, true);
    }

    public void setUuidParameter(int i, Uuid uuid, boolean zeroIfNull)
        throws SQLException
    {
        Object obj = null;
        String s;
        // With zeroIfNull, a null uuid is bound as a fixed constant string, and a non-null uuid is
        // bound as text even when isNull() is true; without zeroIfNull, both cases become SQL
        // NULL.
        if(zeroIfNull)
            s = uuid != null ? uuid.toString() : "00000000-0000-0000-0000000000000000";
        else
            s = uuid == null || uuid.isNull() ? null : uuid.toString();
        setStringParameterValue(i, s);
        m_stmt.setString(i, s);
    }

    public void setStringParameter(int i, String s)
        throws SQLException
    {
        setStringParameterValue(i, s);
        // An empty string is bound as SQL NULL, just like null; the log still shows ''.
        if(s == null || s.length() == 0)
            m_stmt.setString(i, null);
        else
            m_stmt.setString(i, s);
    }

    public void setDateParameter(int i, Date d)
        throws SQLException
    {
        Object tm = null;
        if(d == null)
            m_stmt.setTimestamp(i, null);
        else
        {
            // Binds through a Timestamp built from the millisecond value of d, so the full date
            // and time are passed to the driver.
            tm = new java.sql.Timestamp(d.getTime());
            m_stmt.setTimestamp(i, (Timestamp)tm);
        }
        setObjectParameterValue(i, tm);
    }

    public void setSQLDateParameter(int i, java.sql.Date vd)
        throws SQLException
    {
        Object tm = null;
        if(vd == null)
            m_stmt.setTimestamp(i, null);
        else
        {
            // A java.sql.Date is also bound as a Timestamp rather than through setDate.
            tm = new java.sql.Timestamp(vd.getTime());
            m_stmt.setTimestamp(i, (Timestamp)tm);
        }
        setObjectParameterValue(i, tm);
    }

    public void setTimestampParameter(int i, Timestamp timestamp)
        throws SQLException
    {
        setObjectParameterValue(i, timestamp);
        if(timestamp == null)
            m_stmt.setTimestamp(i, null);
        else
            m_stmt.setTimestamp(i, timestamp);
    }

    public void setNullIntParameter(int i)
        throws SQLException
    {
        setObjectParameterValue(i, null);
        // 4 is java.sql.Types.INTEGER.
        m_stmt.setNull(i, 4);
    }

    public void setIntParameter(int i, int j)
        throws SQLException
    {
        // Numbers and booleans are logged as unquoted text; for example setIntParameter(2, 5)
        // shows 5 at the second placeholder.
        setObjectParameterValue(i, String.valueOf(j));
        m_stmt.setInt(i, j);
    }

    public void setLongParameter(int i, long l)
        throws SQLException
    {
        setObjectParameterValue(i, String.valueOf(l));
        m_stmt.setLong(i, l);
    }

    public void setShortParameter(int i, short value)
        throws SQLException
    {
        setObjectParameterValue(i, String.valueOf(value));
        m_stmt.setShort(i, value);
    }

    public void setDoubleParameter(int i, double d)
        throws SQLException
    {
        setObjectParameterValue(i, String.valueOf(d));
        m_stmt.setDouble(i, d);
    }

    public void setFloatParameter(int i, float f)
        throws SQLException
    {
        setObjectParameterValue(i, String.valueOf(f));
        m_stmt.setFloat(i, f);
    }

    public void setBooleanParameter(int i, boolean flag)
        throws SQLException
    {
        setObjectParameterValue(i, String.valueOf(flag));
        m_stmt.setBoolean(i, flag);
    }

    public void setNullParameter(int i, int j)
        throws SQLException
    {
        setNull(i, j);
    }

    private void setNull(int i, int j)
        throws SQLException
    {
        // Codes follow java.sql.Types: 12 (VARCHAR) binds through setString, 93 (TIMESTAMP)
        // through setTimestamp, 91 (DATE) through setDate, and any other code through setNull.
        if(j == 12)
        {
            m_stmt.setString(i, null);
            setStringParameterValue(i, null);
        } else
        if(j == 93)
        {
            m_stmt.setTimestamp(i, null);
            setObjectParameterValue(i, null);
        } else
        if(j == 91)
        {
            m_stmt.setDate(i, null);
            setObjectParameterValue(i, null);
        } else
        {
            m_stmt.setNull(i, j);
            setObjectParameterValue(i, null);
        }
    }

    public ResultSet execute()
        throws SQLException
    {
        long l = 0L;
        long l2 = 0L;
        ResultSet resultset = null;
        try
        {
            l = System.currentTimeMillis();
            resultset = m_stmt.executeQuery();
            l2 = System.currentTimeMillis();
        }
        finally
        {
            // Logging sits in finally so a failing query is logged too, and the query text is
            // built only while the debug level is on.
            if(DebugLog.SQL_QUERIES.isDebugEnabled())
                DebugLog.SQL_QUERIES.debug(" Query: " + getQueryFromPreparedStatement() + " executed in: " + (l2 - l) + "ms");
        }
        return resultset;
    }

    public int executeUpdate()
        throws SQLException
    {
        long l = 0L;
        long l2 = 0L;
        int i = 0;
        // The read-only check comes first, so on a read-only connection no update reaches the
        // driver and nothing is logged.
        if(!m_dbConnection.isReadOnly())
            try
            {
                l = System.currentTimeMillis();
                i = m_stmt.executeUpdate();
                l2 = System.currentTimeMillis();
            }
            finally
            {
                if(DebugLog.SQL_UPDATES.isDebugEnabled())
                    DebugLog.SQL_UPDATES.debug(" Update: " + getQueryFromPreparedStatement() + " executed in: " + (l2 - l) + "ms");
            }
        else
            throw new SQLException("Cannot execute an update/delete on a Read only connection");
        return i;
    }

    public final String getQueryFromPreparedStatement()
    {
        return getQueryFromPreparedStatement(m_sql, values, isString);
    }

    /**
     * Puts each recorded value in place of its ? in order, quoting string values. Example: "update
     * t set a = ? where id = ?" with values[1] = "x" (string) and values[2] = "7" (not string)
     * gives "update t set a = 'x' where id = 7". With no values the result is an empty string, not
     * the bare SQL.
     */
    public final String getQueryFromPreparedStatement(String sql, Object[] values, boolean[] isString)
    {
        int queryLen = sql.length();
        StringBuffer sb = new StringBuffer(queryLen * 2);
        if(values == null || values.length == 0)
            return sb.toString();
        int count = 1;
        int last = 0;
        // count starts at 1 to match JDBC's 1-based parameter numbering; every ? in the text
        // counts as a placeholder.
        for(int next = 0; (next = sql.indexOf('?', next)) != -1; count++) {
            if(isString[count]) {
                sb.append(sql.substring(last, next)).append("'").append(values[count]).append("'");
            } else {
                sb.append(sql.substring(last, next)).append(values[count]);
            }
            next++;
            last = next;
        }
        // Appends the text after the last placeholder, such as a trailing ORDER BY.
        if(last < queryLen)
        {
            sb.append(sql.substring(last));
        }
        return sb.toString();
    }

    public void close()
        throws SQLException
    {
        // Leaves the JDBC statement open so the same object can be allocated again.
        m_busy = false;
    }

    public DBConnection getDBConnection()
    {
        return m_dbConnection;
    }

    public void addBatch()
        throws SQLException
    {
        m_stmt.addBatch();
    }

    public int[] executeBatch()
        throws SQLException
    {
        // Logs only the bare SQL, because batched values are not recorded separately.
        if(DebugLog.SQL_QUERIES.isDebugEnabled())
            DebugLog.SQL_QUERIES.debug(m_sql);
        return m_stmt.executeBatch();
    }

    public void setStringParameterValue(int i, String s)
    {
        // Nothing is recorded unless one of the two SQL debug logs is on; initValues rebuilds the
        // arrays if they are missing.
        if(DebugLog.SQL_QUERIES.isDebugEnabled() || DebugLog.SQL_UPDATES.isDebugEnabled())
        {
            initValues();
            checkSize(i);
            // null is stored as an empty string but still flagged as a string, so it shows as ''.
            values[i] = s == null ? "" : s;
            isString[i] = true;
        }
    }

    public void setObjectParameterValue(int i, Object obj)
    {
        if(DebugLog.SQL_QUERIES.isDebugEnabled() || DebugLog.SQL_UPDATES.isDebugEnabled())
        {
            initValues();
            checkSize(i);
            // A null object is stored as an empty string without quotes, so nothing appears at its
            // placeholder.
            values[i] = obj == null ? "" : obj.toString();
            isString[i] = false;
        }
    }

    private void checkSize(int i)
    {
        // Grows both arrays together when i is past the end; for i = 40 with 32 slots, growArray
        // is given the size 72.
        if(i >= values.length)
        {
            values = SimpleUtility.growArray(values, i + MAX_FIELDS);
            isString = SimpleUtility.growArray(isString, i + MAX_FIELDS);
        }
    }
}
