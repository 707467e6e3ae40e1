/*
 * Runs as a standalone program that reconciles stored CSS identities of users, and then of groups,
 * with the CSS directory. For each kind it loads a table that maps each directory-backed identity
 * (text containing "msad" or "ldap") to its stored id. It then asks CSSManager which identities
 * have changed, groups the changes by their new identity, and hands the groups and the table to
 * CSSSyncDBManager to update the rows. Ambiguous identities, which CSS maps to several candidates,
 * are only logged for manual cleanup. One database connection is taken in the constructor and
 * shared by every step until close returns it and exits the JVM.
 */
package com.prilenor.one.services.utils.css;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.config.utils.RegistryUtil;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.impl.DBConfigHolderImpl;
import com.prilenor.one.services.impl.DatabaseConfigurationImpl;
import com.brinera.css.CSSSyncEntryIF;
import com.brinera.css.sync.impl.CSSAmbiguousEntry;
import com.brinera.css.sync.impl.CSSUpdatedEntry;
import com.garsaza.transformer.DBConnection;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

public class CSSIdentitySync {

private  static Log log =  LoggerHelper.getLogger( CSSIdentitySync.class );
private DBConnection m_dbconn = null;
private CSSSyncDBManager m_dbManager = null;
private CSSManager m_cssManager = null;


    public  CSSIdentitySync() throws BaseException {
  // Settings come from the registry's database configuration, and the same settings feed both the
  // CSS manager and the database manager.
  DatabaseConfigurationImpl jcfg = RegistryUtil.getInstance(). getDatabaseConfiguration();
    m_cssManager = new CSSManager(jcfg);
    DBConfigHolderImpl rcfg=  new DBConfigHolderImpl(jcfg,null);
    m_dbManager = new CSSSyncDBManager(rcfg);
    // This connection stays checked out for the object's whole lifetime; close returns it.
    m_dbconn = m_dbManager.getDBConnection();
  }

public CSSSyncDBManager getCSSSyncDBManager(){
return m_dbManager;
 }

 public DBConnection getDBConnection(){
  return m_dbconn;
 }

    /**
     * putDBConnection is skipped when no manager was built, but either way System.exit(0) ends the
     * whole process, so nothing can run after close.
     */
    public void close() throws Exception {

    if( null != m_dbManager ) {
      m_dbManager.putDBConnection(m_dbconn);
    }
    System.exit(0);
  }


    public void synchronizeUserIdentities() throws Exception {
      Hashtable uuidTable = null;
      // The LIKE filters keep only identities whose text contains "msad" or "ldap"; the result
      // maps each such identity to its stored subject id.
      uuidTable = getCSSSyncDBManager().getCSSObjects(getDBConnection(),
       "SELECT SUBJECT_ID, CSS_IDENTITY FROM V8_CSS_USER WHERE CSS_IDENTITY LIKE '%msad%' OR CSS_IDENTITY LIKE '%ldap%'");

    log.always("Number of users retrieved = " + uuidTable.size() );

   // The table's keys become the identity array sent to CSS.
   String[] arrCssIdentities = this.getCSSIdentitiesFromTable(uuidTable );

    if( null == arrCssIdentities  || arrCssIdentities.length == 0 ){
    log.always("No Users were retrieved for synchronization !");
    return;
    }

    if( log.isDebugEnabled() ){
    for( int i=0; i < arrCssIdentities.length ; i++ ){
    log.debug("CSSIdentity: " + arrCssIdentities[i]);
    }
    }

    // A null result means CSS had nothing to report, and the method stops without touching the
    // database.
    CSSSyncEntryIF cssSyncEntry = m_cssManager.getSynchronizedEntry(arrCssIdentities);

    if( cssSyncEntry == null ){
    return;
    }
    //Read the updated CssIdentities
    java.util.List updatedEntries = cssSyncEntry.getUpdatedEntries();
    int size = updatedEntries.size();
    log.always("CSS Identity TO BE updated for " + size + " users.");

    // Entries are removed from updatedEntries as they are grouped, so the list is not intact
    // afterwards.
    ArrayList arrCssIdentityGroup = getUpdatedCSSIdGroups( updatedEntries );
    //Update the database with updated entries.
    getCSSSyncDBManager().processChangedUsers(getDBConnection(),

    uuidTable,arrCssIdentityGroup);


    //Read the Ambiguous entries
    java.util.List ambiguousEntries = cssSyncEntry.getAmbiguousEntries( );

   // Ambiguous entries are logged only after the updates are applied, so they do not hold back the
   // changes CSS did resolve.
   if( ambiguousEntries == null || ambiguousEntries.size() == 0 ){
   return;
   }

   int count = ambiguousEntries.size();
   log.always("ALERT !! there are " + count + " ambiguous USER entries that need to be cleaned manually.");
   logAmbiguousEntries(ambiguousEntries);
    }

    public void synchronizeGroupIdentities() throws Exception {
  Hashtable uuidTable = null;
  // Same flow as for users, but against the group view and with the group-specific update call.
  uuidTable = getCSSSyncDBManager().getCSSObjects(getDBConnection(),
      "SELECT GROUP_ID, CSS_IDENTITY FROM V8_CSS_GROUP WHERE CSS_IDENTITY LIKE '%msad%' OR CSS_IDENTITY LIKE '%ldap%'");

    log.always("Number of Groups retrieved = " + uuidTable.size() );

   String[] arrCssIdentities = this.getCSSIdentitiesFromTable(uuidTable );

    if( null == arrCssIdentities  || arrCssIdentities.length == 0 ){
    log.always("No groups were retrieved for synchronization !");
    return;
    }

    if( log.isDebugEnabled() ){
    for( int i=0; i < arrCssIdentities.length ; i++ ){
    log.debug("CSSIdentity: " + arrCssIdentities[i]);
    }
    }

    CSSSyncEntryIF cssSyncEntry = m_cssManager.getSynchronizedEntry(arrCssIdentities);

    if( cssSyncEntry == null ){
    return;
    }
    //Read the updated CssIdentities
    java.util.List updatedEntries = cssSyncEntry.getUpdatedEntries();
    int size = updatedEntries.size();
    log.always("CSS Identity TO BE updated for " + size + " Groups.");

    ArrayList arrCssIdentityGroup = getUpdatedCSSIdGroups( updatedEntries );

    //Update the database with updated entries.
    getCSSSyncDBManager().processChangedGroups(getDBConnection(),
    uuidTable,arrCssIdentityGroup);
    //Read the Ambiguous entries
    java.util.List ambiguousEntries = cssSyncEntry.getAmbiguousEntries( );
   if( ambiguousEntries == null || ambiguousEntries.size() == 0 ){
   return;
   }
   int count = ambiguousEntries.size();
   log.always("ALERT !! there are " + count + " ambiguous GROUP entries that need to be cleaned manually.");
   logAmbiguousEntries(ambiguousEntries);
  }
  //process the Ambiguous entries

  private void logAmbiguousEntries(java.util.List ambiguousEntries){
    // For each ambiguous entry, logs the old identity on one line and its candidate new
    // identities, each followed by a comma separator, on the next.
    Iterator ambiguousIterator = ambiguousEntries.iterator();
    String  ambiEntry;
     while ( ambiguousIterator.hasNext()){
      CSSAmbiguousEntry ambiEntryII = (CSSAmbiguousEntry)ambiguousIterator.next();
      ambiEntry = ambiEntryII.getIdentity();
      log.always("old CSSIdentity = " + ambiEntry );
      StringBuffer bfAmbiIden = new StringBuffer("Possible new CSSIdentities - ");
      java.util.List ambiNewIdentities = ambiEntryII.getNewIdentites();
      Iterator ambiguousNewIdentities = ambiNewIdentities.iterator();
        while ( ambiguousNewIdentities.hasNext()){
        String ambiguousNewIdentity = (String)ambiguousNewIdentities.next();
        bfAmbiIden.append(ambiguousNewIdentity);
        bfAmbiIden.append(",  ");
         }
      log.always( bfAmbiIden.toString() );
     }
    }

  private ArrayList getUpdatedCSSIdGroups( List updatedEntries) {

    ArrayList arrCssGroup = new ArrayList();
    Iterator cssUpdatedIterator = updatedEntries.iterator();



        // Each pass takes the first remaining entry off the list, then pulls every other entry
        // with the same new identity into its group. Example: entries a→x, b→y, c→x give group x
        // with old identities a and c, then group y with b.
        while ( cssUpdatedIterator.hasNext()) {

        CSSUpdatedEntry      cssUpdatedEntry = (CSSUpdatedEntry) updatedEntries.remove(0);

        String cssNewIdentity = cssUpdatedEntry.getUpdatedIdentity();
        // The entry has already been removed from the list here, so one without a new identity is
        // dropped, not retried.
        if( cssNewIdentity == null ){
        log.warn( "CSSUpdatedEntry.getUpdatedIdentity()  retruned NULL for " + cssUpdatedEntry.getIdentity() +", so Ignoring... " );
        continue;
        }

  ArrayList arrOldIdentityList = new ArrayList();
        arrOldIdentityList.add(cssUpdatedEntry.getIdentity());

        CSSIdentityGroup cssGroup = new CSSIdentityGroup(
        cssNewIdentity,arrOldIdentityList );

       // Returns the same group object it was given, with old identities appended in place.
       cssGroup = populateCSSIdGroup( cssGroup ,


       updatedEntries );

       arrCssGroup.add(cssGroup);
        }

        return arrCssGroup;
      }

private CSSIdentityGroup populateCSSIdGroup(CSSIdentityGroup cssGroup,


java.util.List updatedEntries){
       //new identity

       String newIdentity= cssGroup.getNewIdentity();
       // This is the group's own list, so additions show up in the group without copying.
       ArrayList arrOldIdentityList =
       cssGroup.getOldIdentities();

       Iterator cssUpdatedIterator = updatedEntries.iterator();

        // Uses the iterator's own remove, so matching entries can be deleted while the walk
        // continues.
        while ( cssUpdatedIterator.hasNext()) {

          CSSUpdatedEntry      cssUpdatedEntry = (CSSUpdatedEntry) cssUpdatedIterator.next();

//get the new css identity from cssUpdatedEntry
         String cssNewIdentity = cssUpdatedEntry.getUpdatedIdentity();

         // newIdentity is never null here, because the caller skips entries whose new identity is
         // null; candidates with a null new identity simply fail the match.
         if ( newIdentity.equals ( cssNewIdentity)  )
{

          //old identity
         arrOldIdentityList.add(cssUpdatedEntry.getIdentity());
        //delete this entry from the updateentries list because
        //its added once for all similar new css identities.
         cssUpdatedIterator.remove();

      }
    }

     return cssGroup;
 }

  private String[] getCSSIdentitiesFromTable(Hashtable uuidTable ){

 // Only the keys are used, and their order follows the Hashtable, not any sort.
 String[] cssIdentities = (String[])uuidTable.keySet().toArray(new String[0]);
 log.info("CSSidentities retrived = " + cssIdentities.length);
 return cssIdentities;
  }

  /**
   * Looks up the stored id for each identity in the list and skips, with an error log, any
   * identity missing from the table, so the result can be shorter than the input.
   */
  private ArrayList getUuidsFromTable(Hashtable uuidTable, ArrayList arrCssIdentities ){

  ArrayList arrAllUuids = new ArrayList();

  int count = arrCssIdentities.size();
  for ( int i=0; i< count; i++ ){
  String key = (String)arrCssIdentities.get(i);
  String uuid = (String) uuidTable.get( key );
  if( uuid == null )
  {
  log.error("getUuidsFromTable(): Error in retrieving Uuid");
  continue;
  }
   arrAllUuids.add(uuid);
  }

  return arrAllUuids;
  }

    /**
     * Users are synchronized before groups, and close comes last because it exits the JVM.
     */
    public static void main(String[] args) throws Exception{
  CSSIdentitySync identitySync = new CSSIdentitySync();
    identitySync.synchronizeUserIdentities();
    identitySync.synchronizeGroupIdentities();
    identitySync.close();
  }
}
