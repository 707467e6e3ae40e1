/*
 * Hands out DBPreparedStatement objects for one DBConnection, matched to a requested SQL text, and
 * keeps them in a Vector ordered from most to least recently handed out. getCursorForSQL tries
 * these steps in order. First it looks for an idle statement with the very same String object,
 * then for an idle one whose isSameSQL accepts the text. Failing both, it creates a new statement
 * while under the size limit, or else reopens the least recently used idle statement with the new
 * SQL. When every statement is busy it raises the limit by one and creates another. moveToTop
 * keeps each returned statement at index 0, so the tail always holds the oldest.
 */
package com.garsaza.transformer;

import com.prilenor.one.utils.Debug;

import java.sql.SQLException;
import java.util.Vector;

class DBPreparedStatementPool
{
    private static final String classname = DBPreparedStatementPool.class.getName();
    /**
     * Index 0 is the most recently handed-out statement and the tail the least recent; the recycle
     * loop depends on this order.
     */
    private Vector m_cursorPool;
    /**
     * Soft cap on the pool size; it is raised by one each time a request finds every pooled
     * statement busy.
     */
    private int m_sizeLimit;
    private DBConnection m_dbConnection;

    public DBPreparedStatementPool(DBConnection p_dbConnection)
    {
        this(p_dbConnection, com.prilenor.one.utils.Performance.DEFAULT_PREPARED_STATEMENT_POOL_SIZE);
    }

    public DBPreparedStatementPool(DBConnection p_dbConnection, int p_limit)
    {
        m_cursorPool = new Vector();
        m_dbConnection = p_dbConnection;
        m_sizeLimit = p_limit;
    }

    public void closeAllPreparedStatements()
    {
        try {
            // Locks the Vector itself, so other threads' Vector calls wait until the loop has
            // finished closing.
            synchronized (m_cursorPool) {
                int size = m_cursorPool.size();
                for (int i = 0; i < size; i++) {
                    DBPreparedStatement aCursor = (DBPreparedStatement) m_cursorPool.elementAt(i);
                    aCursor.close();
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public DBPreparedStatement getCursorForSQL(String p_sql) throws TransformerException
    {
        DBPreparedStatement candidate = null;
        int size = m_cursorPool.size();

        // Check for identical pointer
        for (int i = 0; i < size; i++) {
            DBPreparedStatement aCursor = (DBPreparedStatement)m_cursorPool.elementAt(i);
            // A reference comparison, true only when the caller passes the same String instance
            // that built the statement; it is a cheap check before the text comparison below.
            if ((aCursor.getSQL() == p_sql) && !aCursor.isBusy()) {
                aCursor.allocate();
                moveToTop(i);
                return aCursor;
            }
        }

        for (int i = 0; i < size; i++) {
            DBPreparedStatement aCursor = (DBPreparedStatement)m_cursorPool.elementAt(i);
            if (!aCursor.isBusy() && aCursor.isSameSQL(p_sql)) {
                aCursor.allocate();
                moveToTop(i);
                return aCursor;
            }
        }
        // no reusable cursor found; create a new one while the pool
        // is below its limit
        if (size < m_sizeLimit) {
            candidate = new DBPreparedStatement(m_dbConnection, p_sql);
            m_cursorPool.insertElementAt(candidate, 0);
            return candidate;
        }

        // at this point, we have reached our maximum. So we need
        // allocate one from the pool
        for (int i = m_cursorPool.size() -1; i >= 0; i--) {
            DBPreparedStatement aCursor = (DBPreparedStatement) m_cursorPool.elementAt(i);
            if (!aCursor.isBusy()) {
                try {
                    aCursor.reopen(p_sql);
                } catch (TransformerException el) {
                    // May be the cursor is already closed, lets reopen a new
                    // one.
                    m_cursorPool.removeElement(aCursor);
                    System.out.println("Information: Cursor could not be reopened,closing the cursor.");
                    if (Debug.DEBUG_FLAG) {
                        System.out.println ("DBConnection for this prepared statment pool: "+m_dbConnection);
                        System.out.println (" SQL used to reopen : "+p_sql );
                        el.printStackTrace();
                    }
                    aCursor = new DBPreparedStatement(m_dbConnection, p_sql);
                    m_cursorPool.insertElementAt(aCursor, i);
                }
                moveToTop(i);
                return aCursor;
            }
        }
        // At this point all cursors are busy, so
        // allocate a new one
        m_sizeLimit++;
        candidate = new DBPreparedStatement(m_dbConnection, p_sql);
        m_cursorPool.insertElementAt(candidate, 0);
        return candidate;
    }

    public void printCursorSummary()
    {
        System.out.println("Cursor summary:");
        for (int i = 0; i < m_cursorPool.size(); i++) {
            System.out.println("cursor number "+i);
            DBPreparedStatement aCursor = (DBPreparedStatement)m_cursorPool.elementAt(i);
            System.out.println(aCursor.getSQL());
            System.out.println("is Busy       "+aCursor.isBusy());
            System.out.println("executed      "+aCursor.getExecuteCount()+" times.");
        }
    }

    /**
     * For example, [A,B,C] with index 2 becomes [C,A,B].
     */
    private void moveToTop(int index)
    {
        DBPreparedStatement toMove = (DBPreparedStatement)m_cursorPool.elementAt(index);
        m_cursorPool.removeElementAt(index);
        m_cursorPool.insertElementAt(toMove, 0);
    }
}
