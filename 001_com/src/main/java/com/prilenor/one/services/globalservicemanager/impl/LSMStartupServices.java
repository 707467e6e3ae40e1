package com.prilenor.one.services.globalservicemanager.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.services.globalservicemanager.idl.ILSM;
import com.prilenor.one.services.globalservicemanager.idl.ILSMHelper;
import com.prilenor.one.services.globalservicemanager.idl.ILSMPOATie;
import com.prilenor.one.services.globalservicemanager.idl.impl.ILSMImpl;
import com.prilenor.one.services.globalservicemanager.info.LocalServiceManagerInfo;
import com.prilenor.one.services.globalservicemanager.proxy.LSMProxy;
import com.prilenor.one.utils.Debug;
import com.prilenor.one.utils.POAFactory;

/**
 * LSM Startup Services
 */
public class LSMStartupServices
{
    //The LSM Reference
    private static LocalServiceManagerImpl lsmImpl = null;

    //The CORBA Reference
    private static ILSM ilsm = null;

    //The LSM Proxy Reference
    private static LSMProxy proxy = null;


    /**
     * Initialize the LSM class and start up the LSM
     */
    public static void InitializeLSM(LocalServiceManagerInfo lsmInfo)
        throws BaseException
    {
        //POA, passed to the CORBA Impl as null
        POAFactory poa = null;

        //Make sure the POA factory is initialized
        POAFactory.getInstance();

        //Create Local Service Manager
        lsmImpl = new LocalServiceManagerImpl(lsmInfo);

        //Create the CORBA Impl
        ILSMPOATie ilsmImpl 
            = ILSMImpl._create(poa, lsmImpl);

        //Make sure the POA factory is initialized
        POAFactory.getInstance();

        //Create the CORBA Reference
        ilsm = ILSMHelper.narrow(POAFactory.getReference(ilsmImpl,
                        ilsmImpl._default_POA()));

        //Now create the Proxy
        proxy = new LSMProxy(null, ilsm);

        //Set the debug level
        Debug.setDebugLevel();

        //Initialize the LSM Event Framework Components
        lsmImpl.initializeEventFramework();
    }


    /**
     * Get the CORBA Reference
     */
    public static ILSM getILSM()
    {
        // Null until InitializeLSM has run. Each call to InitializeLSM replaces all three static
        // references.
        return ilsm;
    }


    /**
     * Get the LSM Reference
     */
    public static LocalServiceManagerImpl getLSMImpl()
    {
        // Null until InitializeLSM has created the LSM.
        return lsmImpl;
    }


    /**
     * Get the Proxy Reference
     */
    public static LSMProxy getLSMProxy()
    {
        // Null until InitializeLSM has run. The proxy wraps the CORBA reference returned by
        // getILSM.
        return proxy;
    }
}
