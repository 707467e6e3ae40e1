package com.prilenor.one.services.globalservicemanager;

import com.prilenor.one.client.proxy.ClientProxy;
import com.prilenor.one.common.NetAddress;
import com.prilenor.one.services.globalservicemanager.idl.IGSM;
import com.prilenor.one.services.globalservicemanager.idl.IGSMHelper;
import com.prilenor.one.services.globalservicemanager.proxy.GSMProxy;
import com.prilenor.one.services.logging.LogWriter;
import com.prilenor.one.services.logging.LogWriterFactory;
import com.prilenor.one.utils.CorbaServer;
import com.prilenor.one.utils.ORBSocketServer;

/**
	GSM Factory generates a proxy or remote handle to a Global Service Manager.  
	The user must supply the address of the host on which the GSM is executing.
*/ 

public class GSMFactory {

  /**
   * Created eagerly when the class loads, so getInstance never returns null.
   */
  private static GSMFactory m_instance = new GSMFactory();
  private GSMFactory(){ m_instance = this; }
  public static GSMFactory getInstance() { return m_instance; }

	/**
	This is the main method for getting a GSM object.
	@param address the NetAddress of the host for the remote GSM
	@return a reference to the GSM
	 */
	public GlobalServiceManager getGSM(NetAddress address) throws GSMException
	{
		GSMProxy proxy = null;
		
		// return the remote object reference
		IGSM remoteGSM = getIGSM(address);
		if (remoteGSM != null)
		{
			proxy = new GSMProxy(null, remoteGSM);
			// The client proxy is attached after construction because it takes the GSM proxy
			// itself.
			proxy.setClient(new ClientProxy(proxy, getLogWriter()));
		}
		
		// Null here only when getIGSM returned null, so callers get an exception instead of null.
		if (proxy == null)
			throw new GSMException(GSMConst.BUNDLE, "GsmNotFound");
		
		return proxy;
	}

  private LogWriter getLogWriter() {
  	return LogWriterFactory.getDefaultLogWriter();
  }

	/**
	 * host must not be null. Returns null when the socket server gives back no IOR string.
	 */
	public IGSM getIGSM( NetAddress host ) throws GSMException
	{
		IGSM gsm = null;
		int port = host.getPort();
		String ior = ORBSocketServer.connect(host.getHostAddress(),port,5);
		
		if( ior != null ) {
			gsm = IGSMHelper.narrow(CorbaServer.convert(ior));
		}

		return gsm;
	}

}
