package com.garsaza.transformer;

import java.io.File;
import java.sql.SQLException;

/**
 * A convenience class used to group a set of editable publisher ratings
 */
public class PublisherRatings extends Transferable
{
    /**
     * Holds the ratings in the order they are sent and stored. marshal and print read every slot,
     * so the array and each of its elements must be non-null by then.
     */
    private PublisherRating[] m_rating;
    
    /**
     * Starts with three unfilled slots. populate and unmarshal each replace the whole array,
     * sizing it to their own row or element count.
     */
    PublisherRatings()
    {
        m_rating = new PublisherRating[3];
    }

    public PublisherRating[] getAllPublisherRatings(){
        return m_rating;
    }
    
    /**
     * Returns the first rating whose value equals ratingValue. Returns null when none matches or
     * the array is null.
     */
    public PublisherRating getPublisherRating(int ratingValue) throws BadParameterException{
        PublisherRating publisherRating = null;
        if(m_rating != null){
            for(int i=0; i<m_rating.length; i++){
                if(m_rating[i].getValue() ==  ratingValue){
                    publisherRating = m_rating[i];
                    break;
                }
            }//end for
        }
        return publisherRating;
    }//end GetPublisherRating
    
    
    public void marshal(TRCP protocol) throws Exception
    {
        // Superclass fields go first, then the count, then each rating. unmarshal reads them back
        // in the same order, so the two methods must change together.
        super.marshal( protocol );
        // Write out the size
        protocol.sendSize(new Integer(m_rating.length));
        // Write out the sub objects
        for (int i=0; i<m_rating.length; i++) 
        { 
            protocol.sendTransferable( m_rating[i] );
        }
    }

    public void unmarshal(TRCP protocol, File tmpdir) throws Exception
    {
        super.unmarshal( protocol, tmpdir );
        // Read the size
        int size = protocol.receiveSize().intValue();
        // The array length comes from the stream. A count of 0 gives an empty array.
        m_rating = new PublisherRating[size];
        // Read the various m_rating
        for (int i=0; i<size; i++)
        {
            m_rating[i] = (PublisherRating) protocol.receiveTransferable( tmpdir );
        }
    }

    /**
     * package-view method for populating the object from a result set.
     * 
     * @param cs CommonServices object.
     * @param connection Database connection.
     * @param prqsult Publisher ratings query result.
     * @throws TransformerException
     */
    void populate(CommonServices cs, DBConnection connection, PubRatingQueryResult prqsult) throws TransformerException
    {
        // The result set consists of several rows' data
        Identifier identifier = null;
        MiniContainer mcIcon = null;
        // One rating per row, and next() advances the result before each read.
        int rowCount = prqsult.rowCount();
        m_rating = new PublisherRating[rowCount];
        
        PublisherRating pubRating = null;
        for(int i=0; i<rowCount; i++){
            prqsult.next();
            // Reset on every row so that a row without an icon, or with a failed lookup, does not
            // inherit the previous row's icon.
            mcIcon = null;
            identifier = prqsult.getIconID();
            if(identifier != null && identifier.toString() != null){
                try{
                    // Asks for one version and no job runs, and only the first returned element is
                    // used. Any exception here leaves the icon null, and the rating is still
                    // built.
                    GetMiniContainersCommand gmc = new GetMiniContainersCommand();
                    gmc.setUUID(identifier.toString());
                    gmc.setSortOrder(0);
                    gmc.setMaxVersions(1);
                    gmc.setMaxJobRuns(0);
                    ResultVector vec = (ResultVector) cs.submit(gmc, 
                                        cs.getConfig().getRepositoryInstance());
                                        
                    if(vec != null){
                        mcIcon = (MiniContainer) vec.elementAt(0); 
                    }
                }catch(Exception e){}
            }//end if
            pubRating = new PublisherRating(prqsult.getName(), prqsult.getValue(), mcIcon, prqsult.getDescription());
            m_rating[i] = pubRating;
        }//end for(i)
    }//end populate

    void store(CommonServices cs, DBConnection connection) throws TransformerException {
        // True only when this method opened the connection itself. Only then does it commit, roll
        // back and return the connection to the pool. A caller's connection is left for the caller
        // to finish.
        boolean bLocal = false;
        DBConfig config = (DBConfig) cs.getConfig();
        try {
            if (connection == null) {
                connection = DBConfig.getDBConnection(cs);
                bLocal = true;
                // Auto-commit is off, so the delete and the inserts below commit or roll back as
                // one unit.
                connection.setAutoCommit(false);
            }
            /*
             * clear the existing publisher ratings and then insert the
             * publisher ratings data.
             */
            delete(cs, connection);
            // Runs after the delete, so the table ends up holding exactly the ratings in m_rating.
            // Because delete gets a non-null connection here, it does not commit on its own.
            insertObject(cs, connection);
            if (bLocal) {
                connection.commit();
                connection.setAutoCommit(true);
            }
        } catch (SQLException e) {
            String txt = "";
            while (e != null) {
                txt += e.getMessage() + "\n";
                e = e.getNextException();
            }
            // The rollback undoes the delete as well as any inserts already made.
            if (bLocal == true) {
                try {
                    connection.rollback();
                    connection.setAutoCommit(true);
                } catch (SQLException sqle) {
                    // do nothing
                }
            }
            throw new DatabaseException(txt);
        } catch (DatabaseException e) {
            if (bLocal == true) {
                try {
                    connection.rollback();
                    connection.setAutoCommit(true);
                } catch (SQLException sqle) {
                    // do nothing
                }
            }
            throw e;
        } finally {
            if (bLocal == true) {
                // The connection goes back to the pool whether the work committed or rolled back.
                DBConnectionPool.put(connection);
            }
        }
    }
    
    /**
     * Uses the given connection and never commits. A rating without an icon is stored with a null
     * identifier, and a null array inserts nothing.
     */
    void insertObject(CommonServices cs, DBConnection connection) throws TransformerException
    {
        try {
           DBStatement dbStatement = connection.createStatement();           
           PublisherRating pubRating = null;
           
           Identifier identifier = null;
           MiniContainer mcIcon = null;
           
           PubRatingInsert pubRatingInsert = null;
           if(m_rating != null){
               for(int i=0; i<m_rating.length; i++){
                   pubRating = m_rating[i];
                   mcIcon = pubRating.getIcon();
                   if(mcIcon == null){
                       identifier = null;
                   }else{
                       identifier = mcIcon.getIdentifier();
                   }
                   pubRatingInsert = new PubRatingInsert(
                                       pubRating.getName(),
                                       pubRating.getValue(),
                                       identifier, 
                                       pubRating.getDescription());
                   pubRatingInsert.execute(dbStatement);
               }//end for(i)
           }//end if(m_rating)
        } catch (SQLException e) {
            String txt = "";
            while (e != null) {
                txt += e.getMessage() + "\n";
                e = e.getNextException();                
            }
            throw new DatabaseException(txt);
        }
    }//end insertObject

    /**
     * With a null connection this opens, commits and releases its own. Otherwise the caller
     * decides when the removal becomes permanent.
     */
    void delete(CommonServices cs, DBConnection connection) throws TransformerException {
        boolean bLocal = false;
        DBConfig config = (DBConfig) cs.getConfig();
        try {
            if (connection == null) {
                connection = DBConfig.getDBConnection(cs);
                bLocal = true;
            }
            DBStatement dbStatement = connection.createStatement();
            PubRatingDelete pubRatingDelete = new PubRatingDelete();
            pubRatingDelete.execute(dbStatement);
            /*
             * if this thread creates the connection, then this thread commits
             * the changes. other wise connection is owned by some other thread
             * so, that thread must commit the conenction.
             */
            if (bLocal == true) {
                connection.commit();
            }
        } catch (SQLException e) {
            String txt = "";
            while (e != null) {
                txt += e.getMessage() + "\n";
                e = e.getNextException();
            }
            /*
             * if this thread creates the connection, then this thread rollsback 
             * the changes. other wise connection is owned by some other thread
             * so, that thread must rollback the conenction.
             */
            if (bLocal == true) {
                try {
                    connection.rollback();
                    connection.setAutoCommit(true);
                } catch (SQLException sqle) {
                    // do nothing
                }
            }
            throw new DatabaseException(txt);
        } finally {
            /*
             * if this thread creates the connection, then this thread releases  
             * the connection to the pool. other wise connection is owned
             * by some other thread so, that thread will release the conenction.
             */
            if (bLocal == true) {
                try {
                    DBConnectionPool.put(connection);
                } catch (DBConnectionException e1) {
                    // do nothing
                }
            }
        }

    }//end delete
    
    public void print(int nTab)
    {
        super.print(nTab);
        // Each rating is printed one level deeper than this object.
        for (int i=0; i<m_rating.length; i++)
        {
            printTransferable(nTab+1, m_rating[i], "m_pRating[" + i + "]");
        }
    }
}
