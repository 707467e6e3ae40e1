package com.garsaza.transformer;

import com.garsaza.transformer.storage.DBTransaction;
import com.garsaza.transformer.storage.Storage;
import com.garsaza.transformer.storage.UpdateDBOperation;
import com.garsaza.transformer.utils.ConversionRoutines;

import java.sql.SQLException;
import java.util.Vector;

/**
 This class encapsulates the link specific storage routines
 */
class LinkStorage extends Storage {

private CommonServices m_cs;

/**
 Constructor:  Calls the Storage constructor, which retrieves DBOperations
 for the repository

 @param cs is a CommonServices instance, allowing access to SA configuration
 and logging services
 */
LinkStorage (CommonServices cs) {
  super ((DBConfig) cs.getConfig());
  m_cs = cs;
}

/**
 Delete the links for a SQRib, together with the containers of those links.

 @param  dbt a transaction that ensures the delete will be synchronized
         with the delete of the container which has in content reference
         to the link
 @param  sqrib_uuid the UUID of the SQRib whose links are deleted

 */
void delete (DBTransaction dbt, String sqrib_uuid)
  throws SQLException, TransformerException {
  ContainerStorage cs = new ContainerStorage (m_cs);
  // One operation is reused for every link, and only its first parameter changes on each pass.
  UpdateDBOperation uo = 
      (UpdateDBOperation) super.getDBOperation ("RM20.DeleteLink");
  StringStorage ss = new StringStorage (m_cs);

  // Delete a link to a SQRib
  Vector v = ss.fetchLinks (sqrib_uuid, dbt);

  // An empty list from fetchLinks deletes nothing.
  for (int k = 0 ; k < v.size() ; k++) {

    String link_uuid = (String) v.elementAt (k);

    // Delete the link itself
    uo.setString (1, link_uuid);
    // Each delete runs in the caller's transaction dbt, together with the container delete below.
    super.update (uo, dbt);

    // Delete the container of the link
    cs.deleteContainer (dbt, new Identifier (link_uuid));

    // remove from registration caches
    Identifier lid = Identifier.createIdentifier (link_uuid);
    // Cache entries are dropped only after both deletes succeed, so an exception leaves the caches
    // untouched for that link.
    ConversionRoutines.unregisterObject (lid, m_cs);
    ContainerCache.remove (lid);

  } // end for

}

/**
 The links that refer to a container: the Link containers, in the order their rows come.

 @param  container_uuid the UUID of the referenced container
 */
ResultVector getLinksForContainer (String container_uuid)
  throws TransformerException {
  ResultVector links = new ResultVector ();
  Vector v;
  try {
    v = new StringStorage (m_cs).fetchLinks (container_uuid, null);
  } catch (SQLException e) {
    throw new TransformerException (e);
  }
  for (int k = 0 ; k < v.size() ; k++) {
    links.addElement (new GetContainerCommand ((String) v.elementAt (k)).execute (m_cs));
  }
  return links;
}

}
