/*
 * Exposes SQR subservices from the transformer server as publisher entities, each tying a name to
 * one SQR engine and one data source. A static array caches the server's subservice objects:
 * loadSQRSubservices fills it only when empty, create appends to it, delete removes from it, and
 * getSQRSubservices relists from the server and may replace it. Lookups by name or Uuid go through
 * that cache. update and create resolve the engine and data source from the info object before
 * submitting a change or create command, and updateInfo copies engine, data source and a federated
 * name back into the info.
 */
package com.prilenor.one.services.publisher.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Updateable;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.impl.FederatedNameImpl;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.SQRSubservice;
import com.prilenor.one.services.publisher.info.DataSourceInfo;
import com.prilenor.one.services.publisher.info.SQREngineInfo;
import com.prilenor.one.services.publisher.info.SQRSubserviceInfo;
import com.garsaza.transformer.ChangeSQRSubServicePropertiesCommand;
import com.garsaza.transformer.CreateSQRSubServiceCommand;
import com.garsaza.transformer.DataSource;
import com.garsaza.transformer.DeleteSQRSubServiceCommand;
import com.garsaza.transformer.ListSQRSubServicesCommand;
import com.garsaza.transformer.ResultVector;
import com.garsaza.transformer.SQREngine;
import com.garsaza.transformer.SQRSubService;

public class SQRSubserviceImpl extends PortalEntityImpl
  implements SQRSubservice, Createable, Updateable {

  /**
   * Shared by all instances; starts as an empty array rather than null, so loadSQRSubservices sees
   * length 0 and lists from the server on first use.
   */
  private static SQRSubService[] s_subservices = new SQRSubService[0];

  private static void setSQRSubservices(SQRSubService[] subservices)
    throws BaseException {
    // Replaces the cache only when it is null or the new array is non-null with a different
    // length; a new list of the same length leaves the current entries in place.
    if (s_subservices == null ||
	(subservices != null && subservices.length != s_subservices.length))
      s_subservices = subservices;
  }

  private static void addSQRSubService(SQRSubService sqrss) {
    // make sure this sqrss isn't already in the list.
    for (int i=0; i<s_subservices.length; i++)
      if (s_subservices[i].getUuid().equals(sqrss.getUuid()) == true)
	return;

    synchronized(s_subservices) {
      // Grows by copying into a new array one longer and swapping the reference, so code that
      // already read the old array keeps a complete one.
      SQRSubService[] newss = new SQRSubService[s_subservices.length+1];
      System.arraycopy(s_subservices, 0, newss, 0, s_subservices.length);
      newss[s_subservices.length] = sqrss;
      s_subservices = newss;
    }
  }

  public static void loadSQRSubservices(CommandDispatcher dispatcher)
    throws BaseException {
    // Lists from the server only while the cache is empty; once filled, later calls reuse it until
    // getSQRSubservices or the add and remove helpers change it.
    if (s_subservices.length == 0) {
      ResultVector sqrssVector = listSQRSubservices(dispatcher);
      s_subservices = new SQRSubService[sqrssVector.size()];
      for (int i=0; i<s_subservices.length; i++)
	s_subservices[i] = (SQRSubService)sqrssVector.elementAt(i);
    }
  }

  public static ResultVector listSQRSubservices(CommandDispatcher dispatcher)
    throws BaseException {
    return (ResultVector)dispatcher.submit(new ListSQRSubServicesCommand());
  }

  /**
   * Lists the subservices from the server on every call and builds a new wrapper per entry. Each
   * wrapper runs updateInfo with PrefetchAdvice.FULL.
   */
  public static SQRSubservice[] getSQRSubservices(CommandDispatcher dispatcher)
    throws BaseException {
    ResultVector sqrssVector = listSQRSubservices(dispatcher);
    SQRSubService[] subservices = new SQRSubService[sqrssVector.size()];
    for (int i=0; i<subservices.length; i++)
      subservices[i] = (SQRSubService)sqrssVector.elementAt(i);
    // Refreshes the shared cache from this listing under the length rule of setSQRSubservices.
    setSQRSubservices(subservices);

    SQRSubserviceImpl[] instances = new SQRSubserviceImpl[subservices.length];

    for (int i=0; i<subservices.length; i++)
      instances[i] = new SQRSubserviceImpl(dispatcher, subservices[i]);

    return instances;
  }


  public SQRSubserviceImpl(CommandDispatcher dispatcher,
			    SQRSubService sqrss)
    throws BaseException {
    this(dispatcher,
	 sqrss,
	 new SQRSubserviceInfo(new Uuid(sqrss.getIdentifier().toString()),
			       sqrss.getName()));
    // The info starts with only id and name; updateInfo(FULL) fills in federated name, data source
    // and engine from the server object.
    updateInfo(PrefetchAdvice.FULL);
  }

  // looks up the server subservice by the info's name
  public SQRSubserviceImpl(CommandDispatcher dispatcher,
			   SQRSubserviceInfo sqrssi)
    throws BaseException {
    // fetchSubservice(by name) returns null when no cached subservice has the info's name, and
    // that null is what reaches the superclass.
    this(dispatcher,
	 fetchSubservice(dispatcher, sqrssi),
	 sqrssi);
  }

  public SQRSubserviceImpl(CommandDispatcher dispatcher,
			    SQRSubService sqrss,
			    SQRSubserviceInfo sqrssi)
    throws BaseException {
    super(dispatcher, sqrss, sqrssi);
  }

  public void update() throws BaseException {
    // The superclass runs first; then data source and engine are looked up by the names and SQR
    // version in the info and set on the server object before the change command sends it.
    super.update();

    SQRSubserviceInfo sqrssi = (SQRSubserviceInfo)getInfo();

    setDataSource(DataSourceImpl.getDataSource(m_dispatcher,
					   sqrssi.getDataSource().getName()));

    setEngine(SQREngineImpl.getSQREngine(m_dispatcher,
				     sqrssi.getEngine().getDBType().getName(),
				     sqrssi.getEngine().getSQRVersion()));
    
    // The command's reply replaces the transferable, so later reads see the server's copy.
    setTransferable(m_dispatcher.submit(new ChangeSQRSubServicePropertiesCommand(getTAPISQRSubservice())));
  }

  void updateInfo(PrefetchAdvice advice)
    throws BaseException {
    super.updateInfo(advice);
    
    SQRSubserviceInfo sqrssi = (SQRSubserviceInfo)getInfo();

    // The federated name uses the subservice Uuid, NULL_UUID for the other two ids and an empty
    // string, ending with this entity's name.
    sqrssi.setFederatedName(new FederatedNameImpl(getTAPISQRSubservice().getUuid(),
						  PublisherConst.NULL_UUID,
						  PublisherConst.NULL_UUID,
						  "",
						  getName()));

    // getDataSource and getEngine build new wrappers on each call; their info objects are stored
    // here.
    sqrssi.setDataSource((DataSourceInfo)((DataSourceImpl)getDataSource()).getInfo());
    sqrssi.setEngine((SQREngineInfo)((SQREngineImpl)getEngine()).getInfo());
  }


  public Uuid create(PrefetchAdvice advice) throws BaseException  {
    SQRSubserviceInfo ssi = (SQRSubserviceInfo)getInfo();
    SQREngineInfo sqreInfo = (SQREngineInfo)ssi.getEngine();
    
    // The engine is found by database type name and SQR version, and the data source by name,
    // before the create command is built.
    SQREngine engine = SQREngineImpl.fetchSQREngine(m_dispatcher,
						sqreInfo.getDBType().getName(),
						sqreInfo.getSQRVersion());
    DataSource dataSource = DataSourceImpl.fetchDataSource(m_dispatcher,
							   ssi.getDataSource().getName());

    CreateSQRSubServiceCommand subServiceCmd =
      new CreateSQRSubServiceCommand(ssi.getName(),
				     engine,
				     dataSource);

    setTransferable(m_dispatcher.submit(subServiceCmd));

    // add this sqrss to the local cache of sqrss server useable objects.
    addSQRSubService(getTAPISQRSubservice());

    updateInfo(advice);
    return getIdentifier();
  }

  private static SQRSubService fetchSubservice(CommandDispatcher dispatcher,
					      SQRSubserviceInfo sqrssi)
    throws BaseException {
    loadSQRSubservices(dispatcher);

    for (int i=0; i<s_subservices.length; i++) {
      // Matches on name with String.equals, so the match is case-sensitive and the first cached
      // entry with that name wins.
      if (sqrssi.getName().equals(s_subservices[i].getName())) {
	return s_subservices[i];
      }
    }
    
    return null;
  }

  public static SQRSubService fetchSubservice(CommandDispatcher dispatcher,
					      Uuid identifier)
    throws BaseException {
    loadSQRSubservices(dispatcher);

    for (int i=0; i<s_subservices.length; i++) {
      if (s_subservices[i].getUuid().equals(identifier)) {
	return s_subservices[i];
      }
    }

    // Unlike the name lookup, a Uuid with no cached match raises PUB_020 carrying the Uuid text.
    throw new BaseException("publisher",
			     "PUB_020",
			     new String[]{identifier.toString()});
  }

  public SQRSubService getTAPISQRSubservice() {
    return (SQRSubService)getTransferable();
  }

  public void delete()
    throws BaseException {
    getTAPISQRSubservice();
    m_dispatcher.submit(new DeleteSQRSubServiceCommand(getTAPISQRSubservice()));
    // The cache entry is dropped after the server delete command returns; if the command throws,
    // the cache keeps it.
    removeSQRSubService(getTAPISQRSubservice());
  }

  private static void removeSQRSubService(SQRSubService sqrss) {
    synchronized(s_subservices) {
      for (int i=0; i<s_subservices.length; i++)
	if (s_subservices[i].getUuid().equals(sqrss.getUuid()) == true) {
	  SQRSubService[] newss = new SQRSubService[s_subservices.length-1];
	  System.arraycopy(s_subservices, 0, newss, 0, i);
	  System.arraycopy(s_subservices, i+1, newss, i, s_subservices.length-i-1);
	  s_subservices = newss;
	  return;
	}
    }
  }
  
  public com.prilenor.one.services.publisher.SQREngine getEngine()
    throws BaseException {
    return new SQREngineImpl(m_dispatcher, getTAPISQRSubservice().getSQREngine());
  }
  
  public void setEngine(com.prilenor.one.services.publisher.SQREngine engine)
    throws BaseException {
    // The argument must be an SQREngineImpl, since its server engine is unwrapped by cast.
    getTAPISQRSubservice().setSQREngine(((SQREngineImpl)engine).getTAPISQREngine());
  }
  
  public com.prilenor.one.services.publisher.DataSource getDataSource()
    throws BaseException {
    return new DataSourceImpl(m_dispatcher, getTAPISQRSubservice().getDataSource());
  }
  
  public void setDataSource(com.prilenor.one.services.publisher.DataSource dataSource)
    throws BaseException {
    // The argument must be a DataSourceImpl for the same reason.
    getTAPISQRSubservice().setDataSource(((DataSourceImpl)dataSource).getTAPIDataSource());
  }

}
