package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.AlreadyDefinedException;
import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.DBConnection;
import com.garsaza.transformer.DBConnectionPool;
import com.garsaza.transformer.DBPreparedStatement;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.Persistent;
import com.garsaza.transformer.TThread;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.storage.BatchDBOperationSet;
import com.garsaza.transformer.storage.BatchUpdateDBOperation;
import com.garsaza.transformer.storage.DBTransaction;
import com.garsaza.transformer.storage.JDBCConstructor;
import com.garsaza.transformer.storage.QueryPreparedDBOperation;
import com.garsaza.transformer.storage.Storage;
import com.garsaza.transformer.storage.UpdatePreparedDBOperation;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Vector;

/**
 * This class is for storing CustomCalendar objects in the database.
 * <p><b>SQL Statements:</b>
 * <ul>
 * <li>The following four methods set up the create, update and delete
 * operations
 * <ul>
 * <li>{@link #initCreate initCreate()}
 * <li>{@link #initCreateYear initCreateYear()}
 * <li>{@link #initUpdate initUpdate()}
 * <li>{@link #initDelete initDelete()}
 * </ul>
 * <li>The following two methods are for obtaining a CustomCalendar(s)
 * <ul>
 * <li>{@link #initGet initGet()}
 * <li>{@link #initFetch initFetch()}
 * </ul>
 * <li>{@link #initCreateDay initCreateDay()}
 * <li>{@link #initCreateDate initCreateDate()}
 * <li>{@link #initCreatePeriod initCreatePeriod()}
 * <li>{@link #initDeleteYears initDeleteYears()}
 * <li>{@link #initDeletePeriods initDeletePeriods()}
 * <li>{@link #initDeleteDays initDeleteDays()}
 * <li>{@link #initDeleteDates initDeleteDates()}
 * </ul>
 *
 */
public class CustomCalendarStorage extends Storage implements JDBCConstructor {

    /**
     * DATE_TYPE codes stored in V8_CUSTOM_DATE. construct reads them back and the create and
     * update methods write them, so all three must agree.
     */
    private static final int WORKING_DATE = 0;
    private static final int NON_WORKING_DATE = 1;

    private static final int QUERY_CC_TYPE = 1;
    private static final int QUERY_NON_WORKING_DAY_TYPE = 2;
    private static final int QUERY_CUSTOM_DATE_TYPE = 2;
    private CommonServices m_cs;
    private DBConfig m_dbconfig;
    private DBTransaction m_dbt;

    QueryPreparedDBOperation m_Get = null;
    QueryPreparedDBOperation m_GetById = null;
    QueryPreparedDBOperation m_Fetch = null;

    UpdatePreparedDBOperation m_Create = null;
    UpdatePreparedDBOperation m_CreateYear = null;
    UpdatePreparedDBOperation m_CreateDay = null;
    UpdatePreparedDBOperation m_CreateDate = null;
    UpdatePreparedDBOperation m_CreatePeriod = null;
    UpdatePreparedDBOperation m_Update = null;
    UpdatePreparedDBOperation m_Delete = null;
    UpdatePreparedDBOperation m_DeleteYears = null;
    UpdatePreparedDBOperation m_DeletePeriods = null;
    UpdatePreparedDBOperation m_DeleteDays = null;
    UpdatePreparedDBOperation m_DeleteDates = null;

    /**
     * Create a new instance of this class using
     * <code>refresh</code>
     * to set up
     */
    public CustomCalendarStorage() {
    }

    /**
     * Configures CustomCalendarStorage and ultimately Storage for
     * connection information.
     * @param dbconfig  The server configuration information.
     * @param cs        The common services interface for the server
     */
    public void refresh(DBConfig dbconfig, CommonServices cs) {
        // The base Storage is configured first, and the config is also kept here for the
        // pooled-connection lookups.
        super.refresh(dbconfig);
        m_dbconfig = dbconfig;
        m_cs = cs;
    }

    /**
     * Configures CustomCalendarStorage and ultimately Storage for
     * connection information.
     * @param dbconfig  The server configuration information.
     */
    public void refresh(DBConfig dbconfig) {
        super.refresh(dbconfig);
        m_dbconfig = dbconfig;
        try {
            // This only works when called on a TThread. On any other thread the cast fails, the
            // error is swallowed, and m_cs keeps its previous value, which is null on a new
            // instance.
            m_cs = ((TThread) Thread.currentThread()).getCommonServices();
        } catch (Throwable t) {
        }
    }
    
    /**
     * Create a new instance of this class.
     * @param dbconfig  The server configuration information.
     * @param cs        The common services interface for the server.
     */
    public CustomCalendarStorage(DBConfig dbconfig, CommonServices cs) {
        // Delegates so that both constructors and later refresh calls set the same fields.
        refresh(dbconfig, cs);
    }

    /**
     * Create a new instance of this class.
     * @param dbconfig  The server configuration information.
     */
    public CustomCalendarStorage(DBConfig dbconfig) {
        // Takes the common services from the current thread; see refresh(DBConfig).
        refresh(dbconfig);
    }

    /**
     * Implementation of
     * <code>JDBCConstructor.construct</code>
     * used to instantiate business objects retrieved
     * from JDBCStorage.
     * @param rs                        The result set containing the
     * CustomCalendar data to construct an object from.
     * @param dbt                       The transaction for this operation
     *                                  or null if no transaction is to be used.
     * @return                          The CustomCalendar built from the
     *                                  current row, or null for an unknown type.
     * @exception SQLException          If a database error occurs.
     * @exception TransformerException  If no calendar year is found for a
     *                                  calendar of type 1.
     */
    public Object construct(ResultSet rs, DBTransaction dbt)
            throws SQLException, TransformerException {
        // The transaction is stored, but the day and date queries below do not use it.
        m_dbt = dbt;
        CustomCalendar cc = null;

        // Column positions 1 to 7 must match the select lists of the sched.GetCustomCalendar,
        // sched.GetCustomCalendarById and sched.FetchCustomCalendars operations. Reordering either
        // side shifts every field.
        Identifier id = new Identifier(rs.getString(1));
        String idString = id.toString();
        String name = rs.getString(2);
        int type = rs.getInt(3);
        String description = rs.getString(4);
        String classname = rs.getString(5);
        int weekStartDay = rs.getInt(6);
        int weekMode = rs.getInt(7);

        // A type 2 calendar keeps only the base fields. It never reads non-working days, custom
        // dates or calendar years.
        if (type == 2) {
            cc = new CustomCalendar(id, name, description, classname);
        } else {
            // types 0 and 1 also keep non-working days and custom dates
            int[] nonWorkingDays = null;
            Date[] wDatesArray = null;
            Date[] nwDatesArray = null;
            String qry = "select DAY_OF_THE_WEEK from V8_NON_WORKING_DAY " +
                    "where CALENDAR_UUID='" + idString + "'";
            String secQry = "select DATE_TYPE, CUSTOM_DATE from " +
                    "V8_CUSTOM_DATE where CALENDAR_UUID='" + idString + "'";
            // Both lookups below run on their own pooled connection, not on the connection of dbt.
            // The connection is borrowed once and shared by the two queries.
            DBConnection dbconn = DBConnectionPool.get(
                    m_dbconfig.getLogicalConnection());
            DBPreparedStatement ps = null;
            boolean dayQueryDone = false;
            try {
                ps = dbconn.createPreparedStatement(qry);
                ResultSet rs2 = ps.execute();
                // Sized for the seven days of the week, though it grows if more rows come back.
                Vector wVect = new Vector(7);
                while (rs2 != null && rs2.next()) {
                    wVect.addElement(new Integer(rs2.getInt(1)));
                }
                // copy all non-working days into array
                nonWorkingDays = new int[wVect.size()];
                for (int x = 0; x < wVect.size(); x++) {
                    nonWorkingDays[x] = ((Integer) wVect.elementAt(x)).intValue();
                }
                dayQueryDone = true;
            } finally {
                if (ps != null) {
                    ps.close();
                }
                if (!dayQueryDone) {
                    DBConnectionPool.put(dbconn);
                }
            }
            try {
                ps = dbconn.createPreparedStatement(secQry);
                ResultSet secRs = ps.execute();
                // Initial sizes only; both vectors grow as needed.
                Vector wdVect = new Vector(5, 2);
                Vector nwdVect = new Vector(20, 10);
                Timestamp dt = null;
                int i = -1;
                while (secRs != null && secRs.next()) {
                    i = secRs.getInt(1);
                    dt = secRs.getTimestamp(2);
                    // DATE_TYPE rows other than NON_WORKING_DATE (1) and WORKING_DATE (0) are read
                    // and then dropped.
                    if (i == NON_WORKING_DATE) { // Non working date
                        // The Timestamp is converted to a plain Date that keeps the same
                        // millisecond value.
                        nwdVect.addElement(new Date(dt.getTime()));
                    } else if (i == WORKING_DATE) { // working date
                        wdVect.addElement(new Date(dt.getTime()));
                    }
                }

                // copy all non-working dates into array
                nwDatesArray = new Date[nwdVect.size()];
                for (int x = 0; x < nwdVect.size(); x++) {
                    nwDatesArray[x] = (Date) nwdVect.elementAt(x);
                }
                // copy all working dates into array
                wDatesArray = new Date[wdVect.size()];
                for (int x = 0; x < wdVect.size(); x++) {
                    wDatesArray[x] = (Date) wdVect.elementAt(x);
                }
                // The connection goes back to the pool on the success path, and the variable is
                // then nulled. The finally block below returns it only when this line was not
                // reached, so it is never put back twice.
                DBConnectionPool.put(dbconn);
                dbconn = null;
            } finally {
                if (ps != null) {
                    ps.close();
                }
                if (dbconn != null) {
                    DBConnectionPool.put(dbconn);
                    dbconn = null;
                }
            }

            // Any type other than 0, 1 or 2 leaves cc null, and null is returned for that row.
            if (type == 0) {

                cc = new CustomCalendar(id, name, description,
                        weekStartDay, nonWorkingDays,
                        nwDatesArray, wDatesArray);

            } else if (type == 1) { // this type also needs its calendar years

                CalendarYear cy = null;
                // The years are read through a fresh CalendarYearStorage that shares this
                // instance's config and common services.
                CalendarYearStorage cys = new CalendarYearStorage(m_dbconfig, m_cs);
                Vector cyVect = cys.fetchCalendarYear(id, m_cs);
                // A type 1 calendar without at least one stored calendar year cannot be built, so
                // construct fails rather than returning a partial calendar.
                if (cyVect == null || cyVect.size() == 0) {  // exception
                    throw new TransformerException("ErrorMessages",
                            ErrorMessages.m_ERROR_RETRIEVING_CY);
                } else {
                    // The first fetched year goes to the constructor and the rest are added in the
                    // order fetchCalendarYear returned them.
                    cc = new CustomCalendar(id, name, description,
                            weekStartDay, nonWorkingDays,
                            nwDatesArray, wDatesArray, weekMode,
                            (CalendarYear) cyVect.elementAt(0));
                    for (int x = 1; x < cyVect.size(); x++) {
                        cy = (CalendarYear) cyVect.elementAt(x);
                        cc.addYear(cy);
                    }
                }
            }
        }
        return cc;
    }

    /**
     * Inserts the new CustomCalendar into database.
     * @param customCalendar            The CustomCalendar to be created
     * @param cs                        The common services interface.
     * @exception TransformerException  If a calendar of type 0 already
     * exists in the database or the insert fails.
     * @exception SQLException          If a database error occurs.
     */
    public void createCustomCalendar(CustomCalendar customCalendar,
            CommonServices cs)
            throws TransformerException, SQLException {

        DBTransaction dbt = super.getTransaction(false);
        try {
            DBPreparedStatement ps = null;
            DBConnection dbconn = null;
            try {
                dbconn = DBConnectionPool.get(m_dbconfig.getLogicalConnection());
                // Only one calendar of type 0 may exist in V8_CUSTOMCALENDAR. The count runs on a
                // separate pooled connection, before and outside dbt.
                if (customCalendar.getType() == CustomCalendar.DEFAULT) {
                    ps = dbconn.createPreparedStatement("select count(*) from " +
                            "V8_CUSTOMCALENDAR where TYPE=0");
                    ResultSet rs = ps.execute();
                    if (rs != null && rs.next() && rs.getInt(1) > 0) {
                        throw new AlreadyDefinedException("ErrorMessages",
                                ErrorMessages.m_DEFAULT_CAL_CONSTRAINT_ERROR,
                                new Object[]{customCalendar.getName()});
                    }
                }
                // The connection is returned and nulled here so the finally block does not put it
                // back a second time. When the count check throws, the finally block returns it
                // instead.
                DBConnectionPool.put(dbconn);
                dbconn = null;
            } finally {
                // Errors while closing are swallowed here so they cannot hide an
                // AlreadyDefinedException or another exception already on its way out.
                try {
                    if (ps != null) {
                        ps.close();
                    }
                    if (dbconn != null) {
                        DBConnectionPool.put(dbconn);
                        dbconn = null;
                    }
                } catch (Exception e) {
                }
            }
            // Generate an ID for the Calendar 
            Identifier id = cs.generateIdentifier();
            String idString = id.toString();
            customCalendar.setID(id);
            // insert into the main repository			
            initCreate();
            m_Create.setString(1, idString);
            m_Create.setString(2, customCalendar.getName());
            m_Create.setInt(3, customCalendar.getType());
            m_Create.setString(4, customCalendar.getDescription());
            m_Create.setString(5, customCalendar.getClassName());
            m_Create.setInt(6, customCalendar.getWeekStartDay());
            m_Create.setInt(7, customCalendar.getWeekMode());
            super.update(m_Create, dbt);
            // insert the non-working days
            int[] dayOfWeek = customCalendar.getNonWorkingDays();
            // A null array inserts nothing, the same as an empty one.
            if (dayOfWeek != null) {
                initCreateDay();
                for (int x = 0; x < dayOfWeek.length; x++) {
                    m_CreateDay.setString(1, idString);
                    m_CreateDay.setInt(2, dayOfWeek[x]);
                    super.update(m_CreateDay, dbt);
                }
            }
            // insert the custom dates
            Date[] nwdate = customCalendar.getNonWorkingDates();
            // Non-working and working dates go to the same table and are told apart only by the
            // type in parameter 3.
            if (nwdate != null) {
                initCreateDate();
                for (int x = 0; x < nwdate.length; x++) {
                    m_CreateDate.setString(1, idString);
                    m_CreateDate.setTimestamp(2, nwdate[x]);
                    m_CreateDate.setInt(3, NON_WORKING_DATE);
                    super.update(m_CreateDate, dbt);
                }
            }
            Date[] wdate = customCalendar.getWorkingDates();
            if (wdate != null) {
                initCreateDate();
                for (int x = 0; x < wdate.length; x++) {
                    m_CreateDate.setString(1, idString);
                    m_CreateDate.setTimestamp(2, wdate[x]);
                    m_CreateDate.setInt(3, WORKING_DATE);
                    super.update(m_CreateDate, dbt);
                }
            }
            // insert the calendar years and their quarters, periods and weeks
            Vector yearVect = customCalendar.getYears();
            CalendarYear year = null;
            // A null year list writes no years, which construct would later reject for a type 1
            // calendar.
            if (yearVect != null) {
                initCreateYear();
                initCreatePeriod();
                for (int i = 0; i < yearVect.size(); i++) {
                    year = (CalendarYear) yearVect.elementAt(i);
                    // Each year is stamped with the calendar's new ID before its rows are written.
                    year.setIdentifier(id);
                    m_CreateYear.setString(1, idString);
                    m_CreateYear.setInt(2, year.getYear());
                    super.update(m_CreateYear, dbt);

                    // Column 4 holds the period kind: 1 for quarters, 0 for periods and 2 for
                    // weeks. Column 3 is a 1-based index within that kind. For example, a year
                    // with 4 quarters, 12 periods and 52 weeks writes 68 period rows.
                    for (int j = 1; j <= year.getNumberOfQuarters(); j++) {
                        m_CreatePeriod.setString(1, idString);
                        m_CreatePeriod.setInt(2, year.getYear());
                        m_CreatePeriod.setInt(3, j);
                        m_CreatePeriod.setInt(4, 1);
                        m_CreatePeriod.setDate(5, year.getQuarterStart(j));
                        m_CreatePeriod.setDate(6, year.getQuarterEnd(j));
                        super.update(m_CreatePeriod, dbt);
                    }
                    for (int j = 1; j <= year.getNumberOfPeriods(); j++) {
                        m_CreatePeriod.setString(1, idString);
                        m_CreatePeriod.setInt(2, year.getYear());
                        m_CreatePeriod.setInt(3, j);
                        m_CreatePeriod.setInt(4, 0);
                        m_CreatePeriod.setDate(5, year.getPeriodStart(j));
                        m_CreatePeriod.setDate(6, year.getPeriodEnd(j));
                        super.update(m_CreatePeriod, dbt);
                    }
                    for (int j = 1; j <= year.getNumberOfWeeks(); j++) {
                        m_CreatePeriod.setString(1, idString);
                        m_CreatePeriod.setInt(2, year.getYear());
                        m_CreatePeriod.setInt(3, j);
                        m_CreatePeriod.setInt(4, 2);
                        m_CreatePeriod.setDate(5, year.getWeekStart(j));
                        m_CreatePeriod.setDate(6, year.getWeekEnd(j));
                        super.update(m_CreatePeriod, dbt);
                    }
                }
            }
            // All rows are committed together. A SQLException at any step rolls back the calendar
            // row and every child row written before it.
            dbt.commit();
        } catch (SQLException se) {
            dbt.rollback();
            cs.log(se);
            throw new TransformerException("ErrorMessages",
                    ErrorMessages.m_ERROR_CC_CREATE);
        } finally {
            super.returnTransaction(dbt);
        }
    }

    /**
     * Updates a CustomCalendar stored in the database.
     * @param customCalendar            The CustomCalendar to be updated.
     * @exception TransformerException  If the update fails.
     * @exception SQLException          If a database error occurs.
     */
    public synchronized void updateCustomCalendar(CustomCalendar customCalendar)
            throws TransformerException, SQLException {
        DBTransaction dbt = super.getTransaction(false);
        Identifier id = customCalendar.getIdentifier();
        String idString = id.toString();

        // The update replaces all child rows. Periods, years, non-working days and custom dates
        // are deleted and then rewritten from the object, all inside one transaction. A failure at
        // any point rolls back to the prior state.
        try {
            initDeletePeriods();
            initDeleteYears();
            initDeleteDays();
            initDeleteDates();
            initUpdate();

            // Periods are removed before years, the same order deleteCustomCalendar uses.
            m_DeletePeriods.setString(1, idString);
            super.update(m_DeletePeriods, dbt);

            m_DeleteYears.setString(1, idString);
            super.update(m_DeleteYears, dbt);

            m_DeleteDays.setString(1, idString);
            super.update(m_DeleteDays, dbt);

            m_DeleteDates.setString(1, idString);
            super.update(m_DeleteDates, dbt);

            // The main row is matched by ID (parameter 7), so name and type can change here. There
            // is no check that a second type 0 calendar is being created.
            m_Update.setString(1, customCalendar.getName());
            m_Update.setInt(2, customCalendar.getType());
            m_Update.setString(3, customCalendar.getDescription());
            m_Update.setString(4, customCalendar.getClassName());
            m_Update.setInt(5, customCalendar.getWeekStartDay());
            m_Update.setInt(6, customCalendar.getWeekMode());
            m_Update.setString(7, idString);
            super.update(m_Update, dbt);

            // update non working days
            initCreateDay();
            int[] dayOfWeek = customCalendar.getNonWorkingDays();
            if (dayOfWeek != null) {
                for (int x = 0; x < dayOfWeek.length; x++) {
                    m_CreateDay.setString(1, idString);
                    m_CreateDay.setInt(2, dayOfWeek[x]);
                    super.update(m_CreateDay, dbt);
                }
            }

            // insert the custom dates
            initCreateDate();
            Date[] nwdate = customCalendar.getNonWorkingDates();
            if (nwdate != null) {
                for (int x = 0; x < nwdate.length; x++) {
                    m_CreateDate.setString(1, idString);
                    m_CreateDate.setTimestamp(2, nwdate[x]);
                    m_CreateDate.setInt(3, NON_WORKING_DATE);
                    super.update(m_CreateDate, dbt);
                }
            }
            Date[] wdate = customCalendar.getWorkingDates();
            if (wdate != null) {
                for (int x = 0; x < wdate.length; x++) {
                    m_CreateDate.setString(1, idString);
                    m_CreateDate.setTimestamp(2, wdate[x]);
                    m_CreateDate.setInt(3, WORKING_DATE);
                    super.update(m_CreateDate, dbt);
                }
            }

            Vector yearVect = customCalendar.getYears();
            initCreateYear();
            initCreatePeriod();
            CalendarYear year = null;

            // With no years, only the deletes above take effect for years and periods.
            if (yearVect != null) {
                for (int i = 0; i < yearVect.size(); i++) {
                    System.out.println("inside add a year for loop");
                    year = (CalendarYear) yearVect.elementAt(i);
                    year.setIdentifier(id);
                    m_CreateYear.setString(1, idString);
                    m_CreateYear.setInt(2, year.getYear());
                    super.update(m_CreateYear, dbt);

                    for (int j = 1; j <= year.getNumberOfQuarters(); j++) {
                        m_CreatePeriod.setString(1, idString);
                        m_CreatePeriod.setInt(2, year.getYear());
                        m_CreatePeriod.setInt(3, j);
                        m_CreatePeriod.setInt(4, 1);
                        m_CreatePeriod.setDate(5, year.getQuarterStart(j));
                        m_CreatePeriod.setDate(6, year.getQuarterEnd(j));
                        super.update(m_CreatePeriod, dbt);
                    }
                    for (int j = 1; j <= year.getNumberOfPeriods(); j++) {
                        m_CreatePeriod.setString(1, idString);
                        m_CreatePeriod.setInt(2, year.getYear());
                        m_CreatePeriod.setInt(3, j);
                        m_CreatePeriod.setInt(4, 0);
                        m_CreatePeriod.setDate(5, year.getPeriodStart(j));
                        m_CreatePeriod.setDate(6, year.getPeriodEnd(j));
                        super.update(m_CreatePeriod, dbt);
                    }
                    for (int j = 1; j <= year.getNumberOfWeeks(); j++) {
                        m_CreatePeriod.setString(1, idString);
                        m_CreatePeriod.setInt(2, year.getYear());
                        m_CreatePeriod.setInt(3, j);
                        m_CreatePeriod.setInt(4, 2);
                        m_CreatePeriod.setDate(5, year.getWeekStart(j));
                        m_CreatePeriod.setDate(6, year.getWeekEnd(j));
                        super.update(m_CreatePeriod, dbt);
                    }
                }
            }
            dbt.commit();
        } catch (SQLException se) {
            dbt.rollback();
            m_cs.log(se);
            throw new TransformerException("ErrorMessages",
                    ErrorMessages.m_ERROR_UPDATE_CC);
        } finally {
            super.returnTransaction(dbt);
        }
    }

    /**
     * Deletes a CustomCalendar stored in the database using
     * a DBOperation.
     * @param customCalendar            The CustomCalendar
     * that needs to be deleted.
     * @exception TransformerException  If a matching CustomCalendar does not
     * exist in the database.
     */
    protected synchronized void deleteCustomCalendar(CustomCalendar customCalendar)
            throws TransformerException {
        // A null calendar fails before any lookup with m_INVALID_CC_DELETE.
        if (customCalendar == null) {
            throw new TransformerException("ErrorMessages",
                    ErrorMessages.m_INVALID_CC_DELETE);
        }
        // Existence is checked by name, while the rows are deleted by the object's identifier.
        if (settingExists(customCalendar)) {
            try {
                String idStr = customCalendar.getIdentifier().toString();
                initDeletePeriods();
                initDeleteYears();
                initDeleteDays();
                initDeleteDates();
                initDelete();

                m_DeletePeriods.setString(1, idStr);
                m_DeleteYears.setString(1, idStr);
                m_DeleteDays.setString(1, idStr);
                m_DeleteDates.setString(1, idStr);
                m_Delete.setString(1, idStr);

                // The batch runs in the order added: periods, years, non-working days, custom
                // dates, and the calendar row last.
                BatchUpdateDBOperation op = new BatchUpdateDBOperation(m_DeletePeriods);
                BatchUpdateDBOperation op1 = new BatchUpdateDBOperation(m_DeleteYears);
                BatchUpdateDBOperation op2 = new BatchUpdateDBOperation(m_DeleteDays);
                BatchUpdateDBOperation op3 = new BatchUpdateDBOperation(m_DeleteDates);
                BatchUpdateDBOperation op4 = new BatchUpdateDBOperation(m_Delete);
                BatchDBOperationSet set = new BatchDBOperationSet();
                set.addBatchDBOperation(op);
                set.addBatchDBOperation(op1);
                set.addBatchDBOperation(op2);
                set.addBatchDBOperation(op3);
                set.addBatchDBOperation(op4);
                super.batch(set);
            } catch (SQLException se) {
                m_cs.log(se);
                throw new TransformerException("ErrorMessages",
                        ErrorMessages.m_INVALID_CC_DELETE);
            } catch (TransformerException te) {
                m_cs.log(te);
                throw te;
            }
        } else {
            throw new TransformerException("ErrorMessages",
                    ErrorMessages.m_ERROR_CC_DOES_NOT_EXIST);
        }
    }

    /**
     * Inserts the CustomCalendar into database if it has no identifier
     * yet, otherwise updates the existing database record with new values.
     * @param customCalendar            The CustomCalendar
     * that needs to be saved.
     * @param cs                        The common services interface.
     * @exception TransformerException  If the create or update fails.
     * @exception SQLException          If a database error occurs.
     */
    void saveCustomCalendar(CustomCalendar customCalendar, CommonServices cs)
            throws TransformerException, SQLException {
        // The choice between update and create rests only on whether an identifier is set, without
        // looking in the database.
        if (eventExists(customCalendar)) {
            updateCustomCalendar(customCalendar);
        } else {
            createCustomCalendar(customCalendar, cs);
        }
    }

    /**
     * Determines if a matching record exists in the table for
     * the CustomCalendar object.
     * @param customCalendar            The CustomCalendar that needs to
     * be checked.
     * @return                          True if the database record exists,
     *                                  False otherwise.
     * @exception TransformerException  If the CustomCalendar is null or
     * cannot be retrieved.
     */
    protected boolean settingExists(CustomCalendar customCalendar)
            throws TransformerException {
        CustomCalendar out = null;
        if (customCalendar == null) {
            throw new TransformerException("ErrorMessages",
                    ErrorMessages.m_INVALID_CC_NULL);
        }
        try {
            // The lookup is by name, which the get methods treat as unique.
            out = getCustomCalendar(customCalendar.getName(), m_cs);
        } catch (SQLException se) {
            m_cs.log(se);
        }
        return out != null;
    }

    //------------highlevel interfaces-----------------
    /**
     * Get the CustomCalendar associated with
     * the string name (unique).
     * @param name                      Name of the calendar
     * to be returned.
     * @param cs                        The common services interface.
     * @return                          The CustomCalendar object.
     * @exception TransformerException  If the name is not supplied.
     * @exception SQLException          If a database error occurs.
     */
    public CustomCalendar getCustomCalendar(String name,
            CommonServices cs)
            throws SQLException, TransformerException {
        return getCustomCalendar(name, cs, null);
    }

    /**
     * Get the CustomCalendar associated with a DBTransaction
     * and the string name (unique).
     * @param name                      Name of the calendar
     * to be returned.
     * @param cs                        The common services interface.
     * @param dbt                       The transaction for this operation
     *                                  or null if no transaction is to be used.
     * @return                          The CustomCalendar object.
     * @exception TransformerException  If the name is not supplied.
     * @exception SQLException          If a database error occurs.
     */
    public CustomCalendar getCustomCalendar(String name,
            CommonServices cs, DBTransaction dbt)
            throws SQLException, TransformerException {
        // A null name fails fast with m_INVALID_CC_NULL before any operation is prepared.
        if (name == null) {
            throw new TransformerException("ErrorMessages",
                    ErrorMessages.m_INVALID_CC_NULL);
        }
        try {
            initGet();
            m_Get.setString(1, name);
            // The name lookup runs inside dbt when one is given, but construct's own day and date
            // queries still use a separate pooled connection.
            return (CustomCalendar) super.get(m_Get, this, dbt).getResult();
        } catch (SQLException se) {
            m_cs.log(se);
            throw new TransformerException("ErrorMessages",
                    ErrorMessages.m_ERROR_RETRIEVING_CC);
        } catch (TransformerException te) {
            m_cs.log(te);
            throw new TransformerException("ErrorMessages",
                    ErrorMessages.m_ERROR_RETRIEVING_CC);
        }
    }

    /**
     * Gets the CustomCalendar from the database for the given ID.
     * @param id                        Identifier for the
     * calendar record to be returned.
     * @param cs                        The common services interface.
     * @return                          A CustomCalendar object.
     * @exception TransformerException  If the identifier is not supplied.
     * @exception SQLException          If a database error occurs.
     */
    public CustomCalendar getCustomCalendar(Identifier id, CommonServices cs)
            throws SQLException, TransformerException {
        return getCustomCalendar(id, cs, null);
    }

    /**
     * Gets the CustomCalendar associated with a DBTransaction
     * and the ID.
     * @param id                        Identifier for the
     * calendar record to be returned.
     * @param cs                        The common services interface.
     * @param dbt                       The transaction for this operation
     *                                  or null if no transaction is to be used.
     * @return                          A CustomCalendar object.
     * @exception TransformerException  If the identifier is not supplied.
     * @exception SQLException          If a database error occurs.
     */
    public CustomCalendar getCustomCalendar(Identifier id,
            CommonServices cs, DBTransaction dbt)
            throws SQLException, TransformerException {
        // A null identifier fails fast with m_INVALID_CC_NULL before any operation is prepared.
        if (id == null) {
            throw new TransformerException("ErrorMessages",
                    ErrorMessages.m_INVALID_CC_NULL);
        }
        try {
            initGetById();
            m_GetById.setString(1, id.toString());
            // The same construct path is used as for the lookup by name, so the same rules apply
            // per type.
            return (CustomCalendar) super.get(m_GetById, this, dbt).getResult();
        } catch (SQLException se) {
            m_cs.log(se);
            throw new TransformerException("ErrorMessages",
                    ErrorMessages.m_ERROR_RETRIEVING_CC);
        } catch (TransformerException te) {
            m_cs.log(te);
            throw new TransformerException("ErrorMessages",
                    ErrorMessages.m_ERROR_RETRIEVING_CC);
        }
    }

    /**
     * Returns all of the CustomCalendars.
     * @return                          A vector of CustomCalendars.
     * @exception SQLException          If a database error occurs.
     * @exception TransformerException  If the calendars cannot be retrieved.
     */
    protected Vector fetchCustomCalendars() throws SQLException, TransformerException {
        try {
            initFetch();
            // The -1 argument is passed through to Storage.fetch as given. Every row goes through
            // construct, so one bad row fails the whole list.
            return super.fetch(m_Fetch, this, FETCH_ALL).getResult();
        } catch (SQLException se) {
            m_cs.log(se);
            throw new TransformerException("ErrorMessages",
                    ErrorMessages.m_ERROR_RETRIEVING_CC);
        } catch (TransformerException te) {
            m_cs.log(te);
            throw new TransformerException("ErrorMessages",
                    ErrorMessages.m_ERROR_RETRIEVING_CC);
        }
    }
    //-------------------------------------------------

    //------------Persistent interface implementations
    /**
     * Creates the CustomCalendar in storage; a new object ID is
     * generated and set on it.
     * @param per                       Persistent object definition
     * of the CustomCalendar.
     * @param cs                        The common services interface.
     * @exception TransformerException  If the CustomCalendar cannot be created.
     * @exception SQLException          If a database error occurs.
     */
    public void create(Persistent per, CommonServices cs)
            throws TransformerException, SQLException {
        // The cast fails with ClassCastException if the object is not a CustomCalendar.
        createCustomCalendar((CustomCalendar) per, cs);
    }

    /**
     * Updates a CustomCalendar stored in the database.
     * @param per                       Persistent object definition
     * of the CustomCalendar.
     * @param cs                        The common services interface.
     * @exception TransformerException  If the update fails.
     * @exception SQLException          If a database error occurs.
     */
    public void update(Persistent per, CommonServices cs)
            throws TransformerException, SQLException {
        updateCustomCalendar((CustomCalendar) per);
    }

    /**
     * Deletes a CustomCalendar stored in the database.
     * @param per                       Persistent object definition
     * of the CustomCalendar.
     * @param cs                        The common services interface.
     * @exception TransformerException  If the CustomCalendar is null.
     */
    public void delete(Persistent per, CommonServices cs)
            throws TransformerException {
        // delete reports m_ERROR_CC_DOES_NOT_EXIST when no calendar with this name is found.
        deleteCustomCalendar((CustomCalendar) per);
    }

    /**
     * Get the CustomCalendar associated with
     * the string name (unique).
     * @param name                      Name of the calendar
     * to be returned.
     * @param cs                        The common services interface.
     * @return                          The CustomCalendar object.
     * @exception TransformerException  If the name is not supplied.
     * @exception SQLException          If a database error occurs.
     */
    public Persistent get(String name, CommonServices cs)
            throws SQLException, TransformerException {
        return getCustomCalendar(name, cs);
    }

    /**
     * Returns all of the CustomCalendars.
     * @param cs                        The common services interface.
     * @return                          A vector of CustomCalenars.
     * @exception TransformerException  If the calendars cannot be retrieved.
     * @exception SQLException          If a database error occurs.
     */
    public Vector getList(CommonServices cs) throws SQLException, TransformerException {
        return fetchCustomCalendars();
    }
    //--------------------------------------------------

    //-----command level interfaces------------------
    private boolean eventExists(CustomCalendar customCalendar) {
        // An identifier only exists after createCustomCalendar or a load, so its presence marks a
        // stored calendar.
        if (customCalendar.getIdentifier() != null) {
            return true;
        }
        return false;
    }
    //------------------------------------------------

    private boolean intToboolean(int in) {
        // Any non-zero value maps to true, so 2 or -1 count as true as well.
        if (in == 0) {
            return false;
        }
        return true;
    }

    /**
     * Maps back to 1 or 0 only, so a round trip through intToboolean turns any non-zero value into
     * 1.
     */
    private int booleanToint(boolean b) {
        if (b == true) {
            return 1;
        }
        return 0;
    }

    // initialization of V8_CUSTOMCALENDAR
    private void initCreate() {
        // Each operation is looked up by name once and then reused. Its parameters persist between
        // calls until overwritten, so every caller sets all of them before each update.
        if (m_Create == null) {
            m_Create = (UpdatePreparedDBOperation) super.getDBOperation("sched.CreateCustomCalendar");
        }
    }

    // initialization of the calendar year insert
    private void initCreateYear() {
        // Shared by create and update; both set all of its parameters before each update.
        if (m_CreateYear == null) {
            m_CreateYear = (UpdatePreparedDBOperation) super.getDBOperation("sched.CreateCalendarYear");
        }
    }

    private void initUpdate() {
        if (m_Update == null) {
            m_Update = (UpdatePreparedDBOperation) super.getDBOperation("sched.UpdateCustomCalendar");
        }
    }

    private void initDelete() {
        if (m_Delete == null) {
            m_Delete = (UpdatePreparedDBOperation) super.getDBOperation("sched.DeleteCustomCalendar");
        }
    }

    // initialization of the non-working day insert
    private void initCreateDay() {
        if (m_CreateDay == null) {
            m_CreateDay = (UpdatePreparedDBOperation) super.getDBOperation("sched.CreateNonWorkingDay");
        }
    }

    // initialization of the custom date insert
    private void initCreateDate() {
        if (m_CreateDate == null) {
            m_CreateDate = (UpdatePreparedDBOperation) super.getDBOperation("sched.CreateCustomDate");
        }
    }

    // initialization of the custom period insert
    private void initCreatePeriod() {
        // One operation serves quarters, periods and weeks; only the kind in column 4 differs.
        if (m_CreatePeriod == null) {
            m_CreatePeriod = (UpdatePreparedDBOperation) super.getDBOperation("sched.CreateCustomPeriod");
        }
    }

    // initialization of the calendar year delete
    private void initDeleteYears() {
        // Deletes every year of a calendar in one statement, keyed by calendar ID.
        if (m_DeleteYears == null) {
            m_DeleteYears = (UpdatePreparedDBOperation) super.getDBOperation("sched.DeleteCalendarYears");
        }
    }

    // initialization of the custom period delete
    private void initDeletePeriods() {
        if (m_DeletePeriods == null) {
            // Deletes every period row of a calendar, covering all three kinds at once.
            m_DeletePeriods = (UpdatePreparedDBOperation) super.getDBOperation("sched.DeleteCustomPeriod");
        }
    }

    // initialization of the non-working day delete
    private void initDeleteDays() {
        if (m_DeleteDays == null) {
            m_DeleteDays = (UpdatePreparedDBOperation) super.getDBOperation("sched.DeleteNonWorkingDay");
        }
    }

    // initialization of the custom date delete
    private void initDeleteDates() {
        if (m_DeleteDates == null) {
            m_DeleteDates = (UpdatePreparedDBOperation) super.getDBOperation("sched.DeleteCustomDate");
        }
    }

    private void initGet() {
        if (m_Get == null) {
            m_Get = (QueryPreparedDBOperation) super.getDBOperation("sched.GetCustomCalendar");
        }
    }

    private void initGetById() {
        if (m_GetById == null) {
            m_GetById = (QueryPreparedDBOperation) super.getDBOperation("sched.GetCustomCalendarById");
        }
    }

    private void initFetch() {
        if (m_Fetch == null) {
            m_Fetch = (QueryPreparedDBOperation) super.getDBOperation("sched.FetchCustomCalendars");
        }
    }
}
