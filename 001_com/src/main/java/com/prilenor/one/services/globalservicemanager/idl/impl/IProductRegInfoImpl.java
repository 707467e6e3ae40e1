package com.prilenor.one.services.globalservicemanager.idl.impl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.globalservicemanager.idl.IProductRegInfoOperations;
import com.prilenor.one.services.globalservicemanager.idl.IProductRegInfoPOATie;
import com.prilenor.one.services.globalservicemanager.impl.ProductRegInfoImpl;
import com.prilenor.one.services.globalservicemanager.utils.GlobalServiceManagerIUtility;
import com.prilenor.one.services.idl.impl.IBusinessServiceImpl;
import com.prilenor.one.services.idl.impl.IRequest;
import com.prilenor.one.services.impl.BusinessServiceImpl;
import com.prilenor.one.utils.ObjectSerializer;

import org.omg.CORBA.SystemException;
import org.omg.PortableServer.POA;

/**
 * Servant for the product registration IDL interface; each call is wrapped in an IGSMRequest and
 * delegated to ProductRegInfoImpl.
 */
public class IProductRegInfoImpl implements IProductRegInfoOperations {
	
	private static Log log = Log.getLog(IProductRegInfoImpl.class);
	
	private ProductRegInfoImpl mProductReg=null;
	private IBusinessServiceImpl mService=null;
	private BusinessServiceImpl mServiceImpl=null;
	
	/**
	 * Creates the CORBA tie object for the product registration interface.
	 *
	 * @param poa POA instance to use for creating the IDL interface.
	 * @param productReg the product registration implementation to delegate to
	 * @param service the IDL business service wrapper
	 *
	 * @return a CORBA version of the {@link IProductRegInfoImpl} instance.
	 *
	 * @throws SystemException if the CORBA object cannot be created.
	 */
	public static IProductRegInfoPOATie _create(POA poa,
	                                          ProductRegInfoImpl productReg,
	                                          IBusinessServiceImpl service)
	        throws org.omg.CORBA.SystemException {

	    IProductRegInfoImpl impl = null;

	    IProductRegInfoPOATie idlObject = null;

	    // The tie forwards incoming IDL calls to this plain implementation object.
	    impl = new IProductRegInfoImpl(productReg,service);

	    idlObject = new IProductRegInfoPOATie(impl, poa);

	    return idlObject;
	}
	
	public IProductRegInfoImpl(ProductRegInfoImpl productReg,IBusinessServiceImpl service)
	{
		mProductReg = productReg;
		mService = service;
		// service must be non-null; its BusinessServiceImpl is fetched once here and passed to
		// every IGSMRequest.
		mServiceImpl = mService.getService();
	}
	/**
	 * Returns the product registration file
	 * 
	 * @return byte []
	 * @throws SystemException
	 * @throws IBaseException
	 */
	 public byte[] getProductRegFile(String productID, String localID) 
	 								throws SystemException, IBaseException
	 {
	 	IGSMRequest request = null;
	 	byte AData[]=null;
	 	
	 	try{
	 		request= new IGSMRequest("getProductRegFile",mServiceImpl,log);
	 		AData=mProductReg.getProductRegFile(productID, localID);
	 		// A null result becomes an empty array, since a CORBA octet sequence cannot be
	 		// marshalled as null; ProductRegInfoImpl returns null when the file cannot be fetched.
	 		if (AData==null)
	 			AData=ObjectSerializer.EMPTY_BYTE_ARRAY;
	 	}
	 	catch (Throwable t) {
	        GlobalServiceManagerIUtility.convert(t, log);
    }
    finally {
        // Runs on success and failure alike, so every request started above is completed.
        IRequest.complete(request);
    }
		return AData;
	 	
	 }
	/**
	 * Returns the product aggregate content file
	 * 
	 * @return byte []
	 * @throws SystemException
	 * @throws IBaseException
	 */
	 public byte[] getProductAggContentFile() throws SystemException, IBaseException
	 {
	 	IGSMRequest request = null;
	 	byte AData[]=null;
	 	
	 	try{
	 		request= new IGSMRequest("getProductAggContentFile",mServiceImpl,log);
	 		AData=mProductReg.getProductAggContentFile();
	 		// Same null-to-empty rule as getProductRegFile.
	 		if (AData==null)
	 			AData=ObjectSerializer.EMPTY_BYTE_ARRAY;
	 	}
	 	catch (Throwable t) {
	        GlobalServiceManagerIUtility.convert(t, log);
    }
    finally {
        IRequest.complete(request);
    }
		return AData;
	 	
	 }
}
