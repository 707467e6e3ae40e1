package com.prilenor.one.services.publisher.impl.database;

import com.prilenor.one.common.DatabaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.impl.BusinessServiceImpl;
import com.prilenor.one.services.impl.database.BaseDBManager;
import com.garsaza.transformer.DBConnection;
import com.garsaza.transformer.DBPreparedStatement;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.ListIterator;

/**
 * The SerializeDBManager class performs all the database operation on 
 * the Serialize table used by the publisher service.
 */

public class SerializeDBManager extends BaseDBManager
{

    ///////////////////////////////////////////////////////////////////
    // Queries for Serialize Table
    ///////////////////////////////////////////////////////////////////
    private static final String SELECT_COUNT = "SELECT COUNT(*) ";    
    /**
     * Each value is stored in one or more rows: SERIALIZE_INDEX numbers the rows, SERIALIZE_VALUE
     * holds up to 249 characters, and SERIALIZE_HASNEXT is 1 when the next row continues the same
     * value.
     */
    private static final String SELECT_ALL_COLUMNS = "SELECT A.SERIALIZE_UUID, A.SERIALIZE_INDEX, A.SERIALIZE_VALUE, A.SERIALIZE_HASNEXT";    
    private static final String FROM_SERIALIZED_OBJECTS = " FROM V8_SERIALIZE A ";
    private static final String WHERE_MATCH_WITH_UUID =  " WHERE A.SERIALIZE_UUID = ?  ";    
    private static final String SELECT_WITH_UUID = SELECT_ALL_COLUMNS + FROM_SERIALIZED_OBJECTS + WHERE_MATCH_WITH_UUID + " ORDER BY A.SERIALIZE_INDEX";
    private static final String ATTRIBUTES = " (SERIALIZE_UUID, SERIALIZE_INDEX, SERIALIZE_VALUE, SERIALIZE_HASNEXT) ";
    private static final String VALUES = " VALUES ( ? , ? , ?, ? )";
    private static final String INSERT_WITH_UUID = "INSERT INTO V8_SERIALIZE " + ATTRIBUTES + VALUES;
    /**
     * The alias A is required because the shared WHERE clause refers to A.SERIALIZE_UUID; MySQL
     * names it after DELETE too.
     */
    private static final String DELETE_WITH_UUID = "DELETE A FROM V8_SERIALIZE A" + WHERE_MATCH_WITH_UUID;
    /**
     * There is no WHERE clause, so this removes the rows of every uuid.
     */
    private static final String DELETE_ALL_RECORDS = "DELETE FROM V8_SERIALIZE ";
    /**
     * This counts rows, not values, so any value split across rows adds one to the count for each
     * of its rows.
     */
    private static final String SELECT_COUNT_WITH_UUID = SELECT_COUNT + FROM_SERIALIZED_OBJECTS + WHERE_MATCH_WITH_UUID;


    /**
     * Constructs a <code>SerializeDBManager</code> object.
     * @param impl the BusinessServiceImpl class
     */

    public SerializeDBManager(BusinessServiceImpl impl)
    {
        super(impl);
    }


    /**
     * Retrieves the serialized attributes from the database with the given key.
     * @param uuid The uuid of the serialized object.
     * @param connection The DBConnection to be used for the database access.
     * @return java.util.ArrayList The list of serialized attributes to be retrieved.     
     * @throws DatabaseException when a database access error occurs.      
     */

    public ArrayList getSerializedAttributes(Uuid uuid, DBConnection connection) throws DatabaseException
    {
        // Reassembles the values that setSerializableAttributes wrote, giving one list entry per
        // stored value.
        DBPreparedStatement pstmt = null;
        try
        {
            pstmt = createPreparedStatement(connection, SELECT_WITH_UUID);
            pstmt.setStringParameter(1, uuid.toString());

            ResultSet rs = pstmt.execute();

            ArrayList attributes = new ArrayList();
            int hasNext = 0;
            StringBuffer temp = new StringBuffer("");
            String toAdd = new String();

            // Each pass of this loop yields exactly one value, however many rows it spans.
            while(rs.next())
            {
                // Column 4 is the continuation flag and column 3 is the text.
                hasNext = rs.getShort(4);
                if(hasNext == 0)
                {
                    toAdd = rs.getString(3);
                }

                // a value split into several rows is joined until the row without a successor
                while(hasNext == 1)
                {
                    temp.append(rs.getString(3));

                    // This advances the cursor, so rows belonging to a split value must arrive one
                    // after another. For example, flags 1, 1, 0 carrying "ab", "cd" and "e" give
                    // the single entry "abcde".
                    if(rs.next())
                    {
                        hasNext = rs.getShort(4);
                    }

                    if(hasNext == 0)
                    {
                        temp.append(rs.getString(3));
                        toAdd = new String(temp); 
                        // The buffer is cleared so that the next split value does not start with
                        // this one's text.
                        temp.setLength(0);
                    }
                }
                attributes.add(toAdd);
            }

            return attributes;
        }
        catch (SQLException e)
        {
            throwDatabaseException(connection, e);

            // Reached only if throwDatabaseException returns instead of throwing.
            return null;
        }
        finally
        {
            close(pstmt);
        }
    }


    /**
     * Stores the serialized attributes into the database with the given key.
     * @param uuid The uuid of the business object associated with the serialized attributes.  
     * @param attributes The list of serialized attributes to be stored.
     * @param connection The DBConnection to be used for the database access.
     * @throws DatabaseException if a database access error occurs.
     */

    public void setSerializableAttributes(Uuid uuid, ArrayList attributes, DBConnection connection) throws DatabaseException
    {
        // Writes one row per stored chunk and commits only after every row has been inserted. An
        // empty list inserts nothing but still commits.
        DBPreparedStatement pstmt = null;
        int hasNext = 0;
        // Every element is cast to String, so a non-String element fails with ClassCastException
        // and a null one fails with NullPointerException.
        ListIterator li = attributes.listIterator();
        // This counts rows, not list entries, so a split value uses one index per chunk and the
        // following values are shifted up.
        int attrNumber = 0;
        String query = INSERT_WITH_UUID;
        // A value of exactly 249 characters stays in one row. A 600-character value becomes three
        // rows holding 249, 249 and 102 characters, flagged 1, 1 and 0.
        final int MAXIMUM_VARCHAR_LIMIT = 249;
        int totalLength;
        int remaining;
        String valueToInsert = new String();
        String virtual = new String();


        // Created outside the try block, so a failure here leaves the finally block with nothing
        // to close.
        pstmt = createPreparedStatement(connection, query);
        try
        {
            while(li.hasNext())
            {
                // The parameters are set again before every execute, because the same statement is
                // reused for each row.
                pstmt.setStringParameter(1, uuid.toString());
                pstmt.setIntParameter(2, attrNumber++);

                virtual = (String)li.next();
                totalLength = virtual.length();
                remaining = totalLength;

                if(remaining > MAXIMUM_VARCHAR_LIMIT)
                {
                    // longer values are stored in several rows, each flagged if another one follows
                    hasNext = 1;
                    int start = 0;
                    while(remaining > MAXIMUM_VARCHAR_LIMIT)
                    {
                        valueToInsert = virtual.substring(start, start + MAXIMUM_VARCHAR_LIMIT);
                        start += MAXIMUM_VARCHAR_LIMIT;
                        pstmt.setStringParameter(3, valueToInsert);
                        pstmt.setShortParameter(4, (short)hasNext);
                        pstmt.executeUpdate();

                        remaining -= MAXIMUM_VARCHAR_LIMIT;

                        // The last chunk is not executed here. It is executed after the loop with
                        // flag 0, which also resets hasNext for the next value.
                        if(remaining <= MAXIMUM_VARCHAR_LIMIT)
                        {
                            valueToInsert = virtual.substring(start, totalLength);
                            hasNext = 0;
                        }

                        // Prepares the uuid and index for the chunk written next, either inside
                        // the loop or after it.
                        pstmt.setStringParameter(1, uuid.toString());
                        pstmt.setIntParameter(2, attrNumber++);

                    }
                }
                else
                {
                    valueToInsert = virtual;
                }

                pstmt.setStringParameter(3, valueToInsert);
                pstmt.setShortParameter(4, (short)hasNext);
                pstmt.executeUpdate();
            }

            commit(connection);
        }
        catch (SQLException e)
        {
            throwDatabaseException(connection, e);
        }
        finally
        {
            close(pstmt);
        }
    }


    /**
     * Deletes the serialized attributes in the database with the given key.
     * @param uuid The uuid of the business object associated with the serialized attributes.
     * @param connection The DBConnection to be used for the database access.
     * @throws DatabaseException if a database access error occurs.
     */

    public void deleteSerializedAttributes(Uuid uuid, DBConnection connection) throws DatabaseException
    {
        DBPreparedStatement pstmt = null;
        // No commit is issued here, unlike in setSerializableAttributes.
        pstmt = createPreparedStatement(connection, DELETE_WITH_UUID);
        try
        {
            pstmt.setStringParameter(1, uuid.toString());
            pstmt.executeUpdate();
        }
        catch (SQLException e)
        {
            throwDatabaseException(connection, e);
        }
        finally
        {
            close(pstmt);
        }
    }


    /**
     * Deletes all the serialized objects in the database.
     * @param connection The DBConnection to be used for the database access.
     * @throws DatabaseException if a database access error occurs.
     */

    public void deleteAllSerializedAttributes(DBConnection connection) throws DatabaseException
    {
        DBPreparedStatement pstmt = null;

        // No commit is issued here either.
        pstmt = createPreparedStatement(connection, DELETE_ALL_RECORDS);
        try
        {
            pstmt.executeUpdate();
        }
        catch (SQLException e)
        {
            throwDatabaseException(connection, e);
        }
        finally
        {
            close(pstmt);
        }

    }


    /**
     * Retrieves the number of serialized objects in the database for that given key.
     * @param uuid Uuid of the business object associated with the serialized attributes
     * @param connection The DBConnection to be used for the database access.
     * @return integer the number of serialized objects
     * @throws DatabaseException if a database access error occurs.
     */

    public int getCount(Uuid uuid, DBConnection connection) throws DatabaseException
    {
        DBPreparedStatement pstmt = null;

        pstmt = createPreparedStatement(connection, SELECT_COUNT_WITH_UUID);
        try
        {
            pstmt.setStringParameter(1, uuid.toString());
            ResultSet rs = pstmt.execute();
            // -1 means no row was read. Only the first row is used.
            int count = -1;
            while (rs.next())            
            {
                count = rs.getInt(1);
                break;
            }

            return count;
        }
        catch (SQLException e)
        {
            throwDatabaseException(connection, e);
            // -1 is returned only if throwDatabaseException returns instead of throwing.
            return -1;
        }
        finally
        {
            close(pstmt);
        }


    }


}
