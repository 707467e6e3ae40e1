package com.garsaza.transformer.subscription;

import com.garsaza.transformer.CVersion;
import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.ControlledContainer;
import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.GetMiniContainersCommand;
import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.ListAncestorsCommand;
import com.garsaza.transformer.ListLinksCommand;
import com.garsaza.transformer.MiniContainer;
import com.garsaza.transformer.MiniOutputCollection;
import com.garsaza.transformer.MiniSPFFileOutputCollection;
import com.garsaza.transformer.MiniSQRProgramOutput;
import com.garsaza.transformer.MiniUser;
import com.garsaza.transformer.QueryResultVector;
import com.garsaza.transformer.RepositoryInstance;
import com.garsaza.transformer.ResultVector;
import com.garsaza.transformer.TThread;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.UUIDVector;
import com.garsaza.transformer.distribution.DistributionMessage;
import com.garsaza.transformer.distribution.DistributionMessageStorage;
import com.garsaza.transformer.storage.BatchDBOperationSet;
import com.garsaza.transformer.storage.BatchFetchDBOperation;
import com.garsaza.transformer.storage.BatchResultSet;
import com.garsaza.transformer.storage.DBTransaction;
import com.garsaza.transformer.storage.FetchResult;
import com.garsaza.transformer.storage.JDBCConstructor;
import com.garsaza.transformer.storage.QueryDBOperation;
import com.garsaza.transformer.storage.Storage;
import com.garsaza.transformer.storage.UpdateDBOperation;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

final class SubscriptionStorage extends Storage
                                implements JDBCConstructor {

  private UpdateDBOperation m_CreateSubscription = null;
  /**
   * Read once at class load from the system property "debug". Only debugMessage uses it.
   */
  private static final boolean debug = Boolean.getBoolean("debug");
  private CommonServices m_cs;
  private DBConfig m_db_config;

  //----------------------------------
  protected SubscriptionStorage(CommonServices cs) {
    // The config must be a DBConfig; otherwise the cast throws before any field is set.
    super((DBConfig)cs.getConfig());
    m_db_config = (DBConfig)cs.getConfig();
    m_cs = cs;
  }

  //----------------------------------
  // implement JDBCConstructor
  public Object construct(ResultSet rs, DBTransaction tr)
         throws SQLException, TransformerException
  {
    Object subs = null;
    try {
      // Column 8 holds the fully qualified class names written by the create and update methods.
      // Renaming or moving a subscription class leaves existing rows unreadable.
      String type = rs.getString(8);
      // The class name read from column 8 is loaded and instantiated reflectively, so each
      // subscription class needs an accessible no-argument constructor. A class that loads but is
      // not a Subscription fails with ClassCastException, which is not turned into a
      // TransformerException here.
      subs = Class.forName(type).newInstance();
      ((Subscription)subs).populate(m_cs, m_db_config, rs);
    } catch (ClassNotFoundException cnf) {
        throw new TransformerException(
                           "ErrorMessages",ErrorMessages.m_INVALID_SUBS );
    } catch (IllegalAccessException cnf) {
        throw new TransformerException(
                           "ErrorMessages",ErrorMessages.m_INVALID_SUBS );
    } catch (InstantiationException cnf) {
        throw new TransformerException(
                           "ErrorMessages",ErrorMessages.m_INVALID_SUBS );
    }
    return subs;
  } // construct

  //----------------------------------
  protected synchronized void deleteSubscription(Subscription s)
    throws TransformerException
  {
    UpdateDBOperation update =
    (UpdateDBOperation)super.getDBOperation("subs.DeleteSubscription");

    if (s == null) {
      m_cs.logDebug("Null subscription passed to SubscriptionStorage.deleteSubscription");
      throw new TransformerException( "ErrorMessages",
                            ErrorMessages.m_INVALID_SUBS_DELETE);
    }

    // Existence is checked by a full fetch before the transaction is taken. A missing row is
    // reported with the same error as a null argument.
    if (!settingExists(s)) {
      m_cs.logDebug("subscription passed to SubscriptionStorage.deleteSubscription does not exist in database");
      throw new TransformerException( "ErrorMessages",
                            ErrorMessages.m_INVALID_SUBS_DELETE);
    }
    // The subscription row and its distribution message are removed in one transaction, so neither
    // is deleted without the other.
    DBTransaction tr = super.getTransaction(false);
    try {
      DistributionMessage dm = s.getDistributionTarget();
      DistributionMessageStorage dms =
        new DistributionMessageStorage(m_db_config);
      update.setString(1, s.getIdentifier().toString());
      super.update(update, tr);
      dms.deleteDistributionMessage(dm, tr);
      tr.commit();

      try {
        // The log entry is written with code 20, 21 or 22 only after the commit, as in the create
        // and update methods. Logger failures are swallowed so a committed delete is not reported
        // as failed.
        createLogEntry( s.getIdentifier().toString(), 21);
      } catch (Exception e) {
        // absorb errors from logger;
      }

    } catch (SQLException e) {
      m_cs.log(e);
      throw new TransformerException(
                            "ErrorMessages",ErrorMessages.m_INVALID_SUBS_DELETE );
    } catch (TransformerException e) {
      m_cs.log(e);
      throw new TransformerException(
                            "ErrorMessages",ErrorMessages.m_INVALID_SUBS_DELETE );
    } finally {
      super.returnTransaction(tr);
    }
  } // deleteSubscription

  //-----------------------------------
  protected Vector fetchSubscriptions(MiniUser[] recipients)
    throws TransformerException
  {
    QueryDBOperation queryDBOp =
      (QueryDBOperation)super.getDBOperation("subs.FetchSubscriptions");
    BatchDBOperationSet set = null;
    BatchResultSet brs = null;
    Enumeration results = null;
    Vector s = null;

    try {
      set = new BatchDBOperationSet();
      FetchResult fetchResult = null;
      // One batch query is added per recipient, each bound to that recipient's name.
      for (int i=0; i< recipients.length; i++) {
        queryDBOp.setString(1, recipients[i].getName());
        set.addBatchDBOperation(new BatchFetchDBOperation(queryDBOp, this, 100));
      }
      brs = super.batch(set, true);
      if (brs != null) {
        results = brs.getResultEnumeration();
        // The results of all fetches in the batch are combined. s stays null when the batch result
        // is null or its enumeration is empty.
        while (results.hasMoreElements()) {
          fetchResult = (FetchResult)results.nextElement();
          if (s == null)
            s = new Vector();
          s.addAll(fetchResult.getResult());
        }
      }
    } catch (SQLException e) {
      m_cs.log(e);
      throw new TransformerException(
                            "ErrorMessages",ErrorMessages.m_INVALID_SUBS );
    } catch (TransformerException e) {
      m_cs.log(e);
      throw new TransformerException(
                            "ErrorMessages",ErrorMessages.m_INVALID_SUBS );
    }
    return s;
  } // fetchSubscriptions


  //-----------------------------------
  protected Vector fetchSubscriptionsByCC(ControlledContainer cc)
    throws TransformerException
  {
    QueryDBOperation query =
      (QueryDBOperation)super.getDBOperation("subs.FetchSubscriptionsByCC");

    FetchResult fetchResult = null;
    try {
      query.setString(1, cc.getIdentifier().toString());
      fetchResult = super.fetch(query, this, FETCH_ALL);
    } catch (SQLException e) {
      m_cs.log(e);
      throw new TransformerException(
                            "ErrorMessages",ErrorMessages.m_INVALID_SUBS );
    } catch (TransformerException e) {
      m_cs.log(e);
      throw new TransformerException(
                            "ErrorMessages",ErrorMessages.m_INVALID_SUBS );
    }
    return fetchResult.getResult();
  } // fetchSubscriptionsByCC

  //-----------------------------------
  protected Vector fetchAllSubscriptions()
    throws TransformerException
  {
    QueryDBOperation query =
      (QueryDBOperation)super.getDBOperation("subs.FetchAllSubscriptions");

    FetchResult fetchResult = null;

    try {
      fetchResult = super.fetch(query, this, FETCH_ALL);
    } catch (SQLException e) {
      m_cs.log(e);
      throw new TransformerException(
                            "ErrorMessages",ErrorMessages.m_INVALID_SUBS );
    } catch (TransformerException e) {
      m_cs.log(e);
      throw new TransformerException(
                            "ErrorMessages",ErrorMessages.m_INVALID_SUBS );
    }
    return fetchResult.getResult();
  } // fetchAllSubscriptions

  //-----------------------------------
  protected Subscription getSubscription(String id)
    throws TransformerException
  {
    QueryDBOperation queryDBOp =
      (QueryDBOperation)super.getDBOperation("subs.GetSubscription");
    Subscription subscription = null;

    // A null id is rejected before any query runs.
    if (id == null) {
      m_cs.logDebug("Null Identifier passed to SubscriptionStorage.getSubscription");
      throw new TransformerException("ErrorMessages",ErrorMessages.m_INVALID_SUBS );
    }

    try {
      queryDBOp.setString(1, id);
      // settingExists treats a null result here as no matching row.
      subscription = (Subscription)super.get(queryDBOp, this).getResult();
    } catch (SQLException e) {
      m_cs.log(e);
      throw new TransformerException( "ErrorMessages",ErrorMessages.m_INVALID_SUBS );
    } catch (TransformerException e) {
      m_cs.log(e);
      throw new TransformerException("ErrorMessages",ErrorMessages.m_INVALID_SUBS );
    }
    return subscription;
  } // getSubscription

 //-----------------------------------
  protected boolean settingExists(Subscription subscription)
    throws TransformerException
  {
    boolean exists = false;

    if (subscription == null) {
      m_cs.logDebug("subscription passed to SubscriptionStorage.settingExists is null");
      throw new TransformerException("ErrorMessages",ErrorMessages.m_INVALID_SUBS_DELETE);
    }
    subscription.print();
    // Existence is decided by a full fetch of the row through getSubscription.
    exists = (getSubscription(subscription.getIdentifier().toString()) != null);
    return exists;
  } // settingExists


  //-----------------------------------
  private void createSubscription( DBTransaction tr,
                                   Subscription s)
    throws TransformerException
  {
    // Kept in a field because the caller fills parameters 8 to 12 and runs the update after this
    // returns. This method sets only parameters 1 to 7 and 13 to 15.
    m_CreateSubscription =
      (UpdateDBOperation)super.getDBOperation("subs.CreateSubscription");

    try {
      // The distribution message is created first, in the caller's transaction, because parameter
      // 2 stores its identifier.
      DistributionMessageStorage dms =
        new DistributionMessageStorage( (DBConfig)m_cs.getConfig());
      DistributionMessage dm = s.getDistributionTarget();
      dms.createDistributionMessage(dm, tr);
    } catch (SQLException e) {
      m_cs.log(e);
      throw new TransformerException("ErrorMessages",
                       ErrorMessages.m_INVALID_SUBS_UPDATE );
    } catch (TransformerException e) {
      m_cs.log(e);
      throw new TransformerException("ErrorMessages",
                       ErrorMessages.m_INVALID_SUBS );
    }
    // A fresh identifier is generated and written back into s, replacing any identifier it already
    // had. The callers read it afterwards for the log entry.
    Identifier myid = m_cs.generateIdentifier();
    String sid = myid.toString();
    s.setIdentifier(myid);
    m_CreateSubscription.setString(1, sid);
    m_CreateSubscription.setString(2,
                  s.getDistributionTarget().getIdentifier().toString());
    m_CreateSubscription.setString(3, s.getName());
    m_CreateSubscription.setString(4, s.getDescription());
    m_CreateSubscription.setInt(5, s.getSystem());
    // A subscription with no servlet stores NULL in column 6.
    if (s.getServlet() != null)
      m_CreateSubscription.setString(6,s.getServlet().getIdentifier().toString());
    else
      m_CreateSubscription.setString(6,null);
    m_CreateSubscription.setString(7,s.getOwner().getName());
    m_CreateSubscription.setInt(13, booleanToint(s.isEmailAttached()));
    m_CreateSubscription.setInt(14, booleanToint(s.getException()));
    m_CreateSubscription.setInt(15, s.getPublisherRating());
 } // createSubscription

  //-----------------------------------
  protected void createItemSubscription( ItemSubscription s)
    throws TransformerException
  {
    DBTransaction tr = super.getTransaction(false);

    try {
      createSubscription(tr, s);
      // Item rows store 0 for recursion and no job id. Parameter 9 records whether the container
      // is a link.
      m_CreateSubscription.
        setString(8,"com.garsaza.transformer.subscription.ItemSubscription");
      m_CreateSubscription.setInt(9, booleanToint(s.isContainerALink()));
      m_CreateSubscription.setString(10,s.getContainerUUID());
      m_CreateSubscription.setInt(11, 0);
      m_CreateSubscription.setString(12, null);
      super.update(m_CreateSubscription, tr);
      tr.commit();

      // Logged with code 20 only after the commit. Logger errors are swallowed so the created
      // subscription stands.
      try {
        createLogEntry( s.getIdentifier().toString(), 20);
      } catch (Exception e) {
        // absorb errors from logger;
      }

    } catch (SQLException e) {
      m_cs.log(e);
      throw new TransformerException("ErrorMessages",
                       ErrorMessages.m_INVALID_SUBS_UPDATE);
    } catch (TransformerException e) {
      m_cs.log(e);
      throw new TransformerException("ErrorMessages",
                       ErrorMessages.m_INVALID_SUBS );
    } finally {
      super.returnTransaction(tr);
    }
  } // createItemSubscription


 protected void createFolderSubscription( FolderSubscription s)
    throws TransformerException
  {
    DBTransaction tr = super.getTransaction(false);

    try {
      createSubscription(tr, s);
      m_CreateSubscription.
        setString(8,"com.garsaza.transformer.subscription.FolderSubscription");
      // Folder rows always store 0 in the link flag. Parameter 11 carries the recurse setting.
      m_CreateSubscription.setInt(9, booleanToint(false));
      m_CreateSubscription.setString(10,s.getFolderUUID());
      m_CreateSubscription.setInt(11, booleanToint(s.getRecurse()));
      m_CreateSubscription.setString(12, null);
      super.update(m_CreateSubscription, tr);
      tr.commit();
      try {
        createLogEntry( s.getIdentifier().toString(), 20);
      } catch (Exception e) {
        // absorb errors from logger;
      }
    } catch (SQLException e) {
      m_cs.log(e);
      throw new TransformerException("ErrorMessages",
                       ErrorMessages.m_INVALID_SUBS_UPDATE);
    } catch (TransformerException e) {
      m_cs.log(e);
      throw new TransformerException("ErrorMessages",
                       ErrorMessages.m_INVALID_SUBS );
    } finally {
      super.returnTransaction(tr);
    }
  } // createFolderSubscription

 protected void createProgramOutputSubscription(
                          ProgramOutputSubscription s)
    throws TransformerException
  {
    DBTransaction tr = super.getTransaction(false);

    try {
      createSubscription(tr, s);
      m_CreateSubscription.
        setString(8,
        "com.garsaza.transformer.subscription.ProgramOutputSubscription");
      // Program output rows store the target folder in 10, 0 for recursion, and the job id in 12.
      m_CreateSubscription.setInt(9, booleanToint(s.isProgramALink()));
      // folder where output will end up
      m_CreateSubscription.setString(10,s.getFolderUUID());
      // for programoutput subscription no recursion
      m_CreateSubscription.setInt(11, booleanToint(false));
      // job generating the output
      m_CreateSubscription.setString(12, s.getJobUUID());
      super.update(m_CreateSubscription, tr);
      tr.commit();
      try {
        createLogEntry( s.getIdentifier().toString(), 20);
      } catch (Exception e) {
        // absorb errors from logger;
      }
    } catch (SQLException e) {
      m_cs.log(e);
      throw new TransformerException("ErrorMessages",
                       ErrorMessages.m_INVALID_SUBS_UPDATE);
    } catch (TransformerException e) {
      m_cs.log(e);
      throw new TransformerException("ErrorMessages",
                       ErrorMessages.m_INVALID_SUBS );
    } finally {
      super.returnTransaction(tr);
    }
  } // createProgramOutputSubscription


  protected synchronized void updateSubscription(Subscription s)
    throws TransformerException
  {
    DBTransaction tr = super.getTransaction(false);
    DistributionMessageStorage dms =
      new DistributionMessageStorage((DBConfig)m_cs.getConfig());
    UpdateDBOperation update;
    // Parameter numbers here are one lower than in the create statement. The columns take 1 to 14
    // and the subscription id goes last, in 15.
    update = (UpdateDBOperation)super.getDBOperation("subs.UpdateSubscription");
    DistributionMessage orgDM = null;
    DistributionMessage newDM = null;
    Subscription currentSubs = null;
    boolean newDMCreated = false;
    try {

      String id = (s.getIdentifier()).toString();
      newDM = s.getDistributionTarget();
      currentSubs = getSubscription(id);
      orgDM = currentSubs.getDistributionTarget();

      // The new message is created with a null transaction, outside tr, so it is not covered by
      // tr. newDMCreated lets the SQLException path delete it again; the TransformerException path
      // does not.
      dms.createDistributionMessage(newDM, null);
      newDMCreated=true;

      update.setString( 15, id);
      update.setString( 1,newDM.getIdentifier().toString());
      update.setString( 2, s.getName());
      update.setString( 3, s.getDescription());
      update.setInt( 4, s.getSystem());
      if (s.getServlet() != null)
        update.setString( 5,s.getServlet().getIdentifier().toString()); //servlet
      else
        update.setString( 5,null); //servlet
      update.setString( 6, s.getOwner().getName()); //owner
      update.setInt(12, booleanToint(s.isEmailAttached()));

      if (s instanceof ItemSubscription) {
        update.setString(
           7,"com.garsaza.transformer.subscription.ItemSubscription");//type
        update.setInt(8, booleanToint(((ItemSubscription)s).isContainerALink()));
        update.setString( 9,((ItemSubscription)s).getContainerUUID()); //folderUUID
        update.setInt( 10, 0);  //recursive
        update.setString( 11, null); //jobUUID
      } else if (s instanceof FolderSubscription) {
        update.setString(
           7,"com.garsaza.transformer.subscription.FolderSubscription");//type
        update.setInt(8, booleanToint(false));               // alink
        update.setString( 9,((FolderSubscription)s).getFolderUUID());//UUID
        update.setInt( 10, booleanToint(((FolderSubscription)s).getRecurse()));
        update.setString( 11, null); //jobUUID
      } else if (s instanceof ProgramOutputSubscription) {
        update.setString(
           7,"com.garsaza.transformer.subscription.ProgramOutputSubscription");
        update.setInt(8, booleanToint(((ProgramOutputSubscription)s).isProgramALink()));
        update.setString( 9,((ProgramOutputSubscription)s).getFolderUUID());
        update.setInt( 10, booleanToint(false));  //recursion
        update.setString( 11, ((ProgramOutputSubscription)s).getJobUUID());
      }
      update.setInt(13, booleanToint(s.getException()));
      update.setInt(14, s.getPublisherRating());
      // This update runs in tr, so tr.commit() covers it together with the delete of the old message.
      super.update(update, tr);
      dms.deleteDistributionMessage(orgDM, tr);
      tr.commit();
    } catch (SQLException e) {
      if (newDMCreated) {
        dms.deleteDistributionMessage(s.getDistributionTarget(),null);
      }
      m_cs.log(e);
      throw new TransformerException("ErrorMessages",
                ErrorMessages.m_INVALID_SUBS_UPDATE);
    } catch (TransformerException e) {
      m_cs.log(e);
      throw new TransformerException("ErrorMessages",
                       ErrorMessages.m_INVALID_SUBS);
    } finally {
      super.returnTransaction(tr);
    }

    // Only SQLException is absorbed here. A TransformerException from logging reaches the caller
    // even though the update has already been committed.
    try {
      createLogEntry( s.getIdentifier().toString(), 22);
    } catch (SQLException e) {
      // absorb errors from logger;
    }

  } // updateSubscription

  /**
   * Keeps a subscription unless it asks for something the candidate lacks, and keeps the original
   * order. With exception false and rating 1, the subscription is always kept. With exception true
   * and rating 0, it is kept only if mc has an exception. With exception false and rating 2, it is
   * kept only if mc's rating is 2. With exception true and rating 2, it is kept if either
   * condition holds.
   */
  Vector filterSubscriptions(MatchCandidate mc, Vector s) {
    boolean match;
    Vector retval = new Vector();
    Subscription te;

    for (int i=0; i<s.size(); i++) {
      match = false;
      te = (Subscription) s.elementAt(i);

      // Captures Exception and Publisher Rating subselectors
      // basically if te.getEx is true and mc.getEx is false, it's a false
      // retval. likewise for pub rating.
      if ( ( te.getException() == false ) &&
           ( te.getPublisherRating() != 2 ) ) {
        match = true;
      } else {
          if (
               ( te.getException() == true )
               &&
               (mc.getHasException() == true )
             ) {
            match = true;
          }

          if ( ( te.getPublisherRating() == 2) &&
              ( mc.getPublisherRating() == te.getPublisherRating() )
            ) {
            match = true;
          }
      }

      if (match)
        retval.addElement(te);
    }
    return retval;
  } // filterSubscriptions

  /**
   * get all the itemsubscriptions associated with the mc and all the
   * nonrecursive folder subscription that match mc.getParentFolderUUID().
   * the later doesn't need look up the folder abstraction
   */
  //------------------------------
  Vector matchItemAndNonRecFolderSubscription(MatchCandidate mc)
                  throws TransformerException
  {
    QueryDBOperation queryDBOp = null;
    Vector itemsubs = null;
    FetchResult fetchResult = null;
    Vector subscriptions = null;

    try {
      // Without a parent folder, only item subscriptions are looked up, using a single parameter.
      if (mc.getParentFolderUUID() == null) {
        queryDBOp =
          (QueryDBOperation)super.
                   getDBOperation("subs.MatchItemSubscriptions");
        queryDBOp.setString(1,mc.getContainerUUID());
      } else {
        queryDBOp =
          (QueryDBOperation)super.getDBOperation(
                   "subs.MatchItemAndNonRecFolderSubscriptions");
        queryDBOp.setString(1,mc.getContainerUUID());
        queryDBOp.setString(2,mc.getParentFolderUUID());
      }
      fetchResult = super.fetch(queryDBOp, this, FETCH_ALL);
      itemsubs = fetchResult.getResult();
      subscriptions = filterSubscriptions(mc, itemsubs);
    } catch (SQLException e) {
      // Failures are logged, not thrown. The match methods therefore return null on error, and
      // callers must tell null apart from an empty vector.
      m_cs.log(e);
    } catch (TransformerException e) {
      m_cs.log(e);
    }
    return subscriptions;
  } // matchItemAndNonRecFolderSubscription

  /**
   * get all the itemsubscriptions associated with the mc.
   */
  //------------------------------
  Vector matchItemSubscription(MatchCandidate mc)
                  throws TransformerException
  {
    QueryDBOperation queryDBOp =
        (QueryDBOperation)super.getDBOperation("subs.MatchItemSubscriptions");
    Vector itemsubs = null;
    FetchResult fetchResult = null;
    Vector subscriptions = null;

    try {
      queryDBOp.setString(1,mc.getContainerUUID());
      fetchResult = super.fetch(queryDBOp, this, FETCH_ALL);
      itemsubs = fetchResult.getResult();
      subscriptions = filterSubscriptions(mc, itemsubs);
    } catch (SQLException e) {
      m_cs.log(e);
    } catch (TransformerException e) {
      m_cs.log(e);
    }
    return subscriptions;
  } // matchItemSubscription

  /**
   * get all the nonrecursive folder subscription that match
   * mc.getParentFolderUUID().
   * the later doesn't need look up the folder abstraction for mc
   */
  //------------------------------
  Vector matchNonRecursiveFolderSubscription(MatchCandidate mc)
                  throws TransformerException
  {
    QueryDBOperation queryDBOp =
        (QueryDBOperation)super.
                 getDBOperation("subs.MatchNonRecursiveFolderSubscriptions");
    Vector itemsubs = null;
    FetchResult fetchResult = null;
    Vector subscriptions = null;

    try {
      queryDBOp.setString(1,mc.getParentFolderUUID());
      fetchResult = super.fetch(queryDBOp, this, FETCH_ALL);
      itemsubs = fetchResult.getResult();
      subscriptions = filterSubscriptions(mc, itemsubs);
    } catch (SQLException e) {
      m_cs.log(e);
    } catch (TransformerException e) {
      m_cs.log(e);
    }
    return subscriptions;
  } // matchNonRecursiveFolderSubscription

  /**
   * get the ancestor list for the mc's parentfolder and then get the
   * recursive folder subscriptions for every folder UUID in that list
   */
  //------------------------------
  Vector matchRecursiveFolderSubscription(MatchCandidate mc, MiniContainer c)
                  throws TransformerException
  {
    Vector recfoldsubs=new Vector();
    Vector subscriptions = null;
    QueryDBOperation queryDBOp =
        (QueryDBOperation)super.getDBOperation(
                    "subs.MatchRecursiveFolderSubscriptions");

    try {
      RepositoryInstance system =
         m_cs.getConfig().getRepositoryInstance();

      // Every ancestor of the parent folder gets its own query, so a recursive subscription on any
      // folder above the candidate can match.
      ListAncestorsCommand lac =
        new ListAncestorsCommand(mc.getParentFolderUUID());
      UUIDVector uv = (UUIDVector)m_cs.submit(lac,system);
      BatchDBOperationSet set = new BatchDBOperationSet();
      for (int i=0; i<uv.size(); i++) {
        queryDBOp.setString(1,uv.elementAt(i));
        set.addBatchDBOperation(new BatchFetchDBOperation(queryDBOp, this, 100));
      }
      // With no ancestors the batch is skipped and null is returned rather than an empty vector. A
      // null batch result returns the empty, unfiltered vector.
      if (uv.size() > 0) {
         BatchResultSet brs=super.batch(set, true);
         FetchResult fr = null;
         Enumeration results;
         if (brs != null) {
           results = brs.getResultEnumeration();
           Vector tempv1;
           while (results.hasMoreElements()) {
             fr = (FetchResult)results.nextElement();
             tempv1=fr.getResult();
             for (int i=0; i<tempv1.size(); i++)
              recfoldsubs.addElement(tempv1.elementAt(i));
          }
          subscriptions = filterSubscriptions(mc, recfoldsubs);
          } else {
            subscriptions = recfoldsubs;
          }
      }
    } catch (SQLException e) {
      m_cs.log(e);
    } catch (TransformerException e) {
      m_cs.log(e);
    }
    return subscriptions;
  } // matchRecursiveFolderSubscription

  //------------------------------
  Vector matchProgramOutputSubscription(MatchCandidate mc, MiniContainer c)
  throws TransformerException
  {
    Vector poSubs = new Vector();
    Vector retVal = null;

    /* Container c currently has the routine GetMiniContainers called on it
       via the subscription mechanism.  The GetMiniContainers request
       is returning information back about generatedby/producedby.  This
       info is used to determine which SQR program and SQRjob produced
       the container in question, and, if the container is a link, the
       linked container.
       c is, by definition, either a collection or a file output and this will
       have the field established if it is a link.  The linked container's
       UUID is returned if this happens.

       The object ProgramOutputSubscription has the folderUUID where the
       output was sent, as well as the sqrjob that produced the output
       and a toggle for whether the container is a link.  This subscription
       does not have any ability to recurse the folders the way folder
       subscriptions do, so the only way c can match the subscription is
       if it was produced by the program and either 1) the outputs are going
       to the same folder or 2) one of the links matches the folderUUID
       of the ProgramOutputSubscription.  Think of the links like symbolic
       links in a Unix Directory, and mc is a match if non-link is IN THE
       DIRECTORY equal to the one where the output was generated or if any
       of the links are IN THAT DIRECTORY.)

       The trick here is this:  we want a list of the links associated with c,
       but we don't want to do a recursive descent through the versionlists for
       all ancestors.  It will be expensive as all get-out.

       The subscriptions have been removed from this list that have
       isContainerALink boolean.  If it is set to true, the subscription
       was built against the outputs produced by the linked container.
    */

    QueryDBOperation queryDBOp = null;

    try {
      // A null mc returns null, the same value that errors produce.
      if (mc == null) {
        debugMessage("PROBLEM- mc is null");
        return null;
      }
      queryDBOp =
        (QueryDBOperation)super.
          getDBOperation("subs.MatchProgramOutputSubscriptions");
      RepositoryInstance system =
         m_cs.getConfig().getRepositoryInstance();

      // We have the object.  What produced it?  For this info,
      // get the minicontainer.
      GetMiniContainersCommand command = new GetMiniContainersCommand();
      command.setUUID(mc.getContainerUUID());
      command.setMaxVersions(-1);
      command.setMaxJobRuns(-1);
      command.setSortOrder(3);
      command.setClientFilename(true);
      command.setResolveLinks(true);
      command.setResolveCollections(2);
      command.setGeneratedBy(true);

      QueryResultVector results = (QueryResultVector) m_cs.submit(command, system);
      // A null result returns null. An empty one makes elementAt(0) throw, and the catch-all below
      // then returns null.
      if (results==null)
        return null;

      // only the first returned container is examined
      MiniContainer tmc = (MiniContainer) results.elementAt(0);
      if (tmc == null) {
        debugMessage("Problem  -- Container was not retrievable");
        return null;
      }
      CVersion gb = null;
      // Only these three container types carry a generating version; any other type yields null.
      if (tmc instanceof MiniSQRProgramOutput)
        gb = ((MiniSQRProgramOutput)tmc).getGeneratedBy();
      else if (tmc instanceof MiniOutputCollection)
        gb = ((MiniOutputCollection)tmc).getGeneratedBy();
      else if (tmc instanceof MiniSPFFileOutputCollection)
        gb = ((MiniSPFFileOutputCollection)tmc).getGeneratedBy();
      else
        // if this is neither a collection nor an output, do nothing.
        return null;

      if (gb == null ) {
        debugMessage("Problem  -- Output was not generated by anything");
        return null;
      }

      String cvuuid = gb.getIdentifier().toString();
      int i=0;

      // Now we have the UUID of the CVERSION that produced the
      // output, held in the cvuuid local string var.
      // The next step is to retrieve the links of the object.


      ListLinksCommand llc = new ListLinksCommand( cvuuid );
      // Each entry is cast to ControlledContainer, and its identifier is queried in place of
      // cvuuid.
      ResultVector linkVector =(ResultVector)m_cs.submit(llc,system);

      // We have the linked objects.  Do the Query.  Only difference is to
      // add the script name as a filter.

      BatchDBOperationSet set = new BatchDBOperationSet();

      // first is set up with the parent folder and the generating version.
      queryDBOp.setString(1,mc.getParentFolderUUID());
      // The first query pairs mc's parent folder with the generating version. Each link then gets
      // its own query with the same folder, so a subscription can match through either.
      queryDBOp.setString(2,cvuuid);
      set.addBatchDBOperation(new BatchFetchDBOperation(queryDBOp, this, 100));

      for (i=0; i<linkVector.size(); i++) {
        ControlledContainer link = (ControlledContainer)linkVector.elementAt(i);
        queryDBOp.setString(1,mc.getParentFolderUUID());
        queryDBOp.setString(2,link.getIdentifier().toString());
        set.addBatchDBOperation(new BatchFetchDBOperation(queryDBOp, this, 100));
      }
      // now do the batch query
      BatchResultSet brs=super.batch(set, true);

      // There may be no matches, so if brs == null, return poSubs
      // which is an empty vector.  Otherwise, have to walk the results set
      // and load the vector with the results and send them up the stack;
      if (brs != null) {
        Enumeration results1 = brs.getResultEnumeration();
        Vector tempv;
        while (results1.hasMoreElements()) {
          FetchResult fr = (FetchResult)results1.nextElement();
          if (fr == null)
            continue;
          tempv=fr.getResult();
          for (i=0; i<tempv.size(); i++)
            poSubs.addElement(tempv.elementAt(i));
        }
      } else {
        // A null batch result returns the empty vector unfiltered, whereas errors return null.
        return poSubs;
      }

      // Set retVal up for filter and send up the stack.
      retVal=filterSubscriptions(mc, poSubs);
    }  catch (SQLException e) {
        m_cs.log(e);
        retVal = null;
    }  catch (TransformerException e) {
        m_cs.log(e);
        retVal = null;
    } catch (Exception e) {
        e.printStackTrace();
        m_cs.log(e);
        retVal=null;
    }

    return retVal;
  } // matchProgramOutputSubscription

  void createLogEntry(String subsID, int cr)
          throws SQLException, TransformerException {
    // The current thread must be a TThread, otherwise this cast throws ClassCastException. The
    // entry is recorded for that thread's user, not through m_cs.
    TThread t = (TThread)Thread.currentThread();
    CommonServices cs = t.getCommonServices();
    SubscriberAdminLogEntry lentry = new
        SubscriberAdminLogEntry( cr,
                                 new Date(),
                                 cs.getUser().getMiniUser(),
                                 subsID);
    SubscriberAdminLogEntryStorage slds = new
      SubscriberAdminLogEntryStorage(cs, m_db_config);
    slds.createLogEntry( lentry );
  }

  //----------------------------------------------------------
  // check for dupes -- won't effect the subscription algorithm
  // because the subscriptions are unique.  if a given subscription
  // maps to a given container its possible for it to show up more
  // than once if it appears up the folder tree.
  private Vector checkForDupes(Vector v) {
    // Removes later duplicates by identifier string, in place, and returns the same vector. The
    // i-- rechecks the element shifted into the removed slot. Example: ids A, B, A, C become A, B,
    // C.
    Hashtable uniqueIDs = null;
    Identifier sid = null;
    Subscription s = null;

    int vsize = v.size();
    uniqueIDs = new Hashtable(vsize);

    for ( int i = 0; i< vsize; i++) {
      s = (Subscription)v.elementAt(i);
      String id = s.getIdentifier().toString();
      sid = (Identifier)uniqueIDs.get(id);
      if (sid != null) {
        // remove this from the vector
        v.removeElementAt(i);
        vsize = v.size();
        i--;
      } else {
        uniqueIDs.put(id, s.getIdentifier());
      }
    }
    return v;
  } // checkForDupes

  //---------------------------------
  // helper methods for boolean - integer conversion
  //---------------------------------

  private boolean intToboolean(int i) {
    // Any nonzero value maps to true.
    if (i==0) return false; else return true;
  }

  /**
   * Booleans are stored as 1 or 0 in the integer columns.
   */
  private int booleanToint(boolean b) {
    if (b) return 1; else return 0;
  }

  private void debugMessage(String message) {
    if (debug)
        System.out.println(message);
  }

} // class SubscriptionStorage
