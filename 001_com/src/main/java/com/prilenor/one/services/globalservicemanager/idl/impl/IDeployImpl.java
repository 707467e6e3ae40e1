/*
 * Servant-side implementation of the deploy operations, wrapped in a POA tie by _create. add
 * converts IDL registration records into ServiceRegInfo objects and forwards them, with an
 * optional deploy target, to the Deploy handler given to the constructor. addService builds those
 * records from one child and one parent service and then calls add. remove and removeService throw
 * CORBA NO_IMPLEMENT.
 */
package com.prilenor.one.services.globalservicemanager.idl.impl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IEncryptedText;
import com.prilenor.one.component.property.idl.IPropertyValue;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.globalservicemanager.Deploy;
import com.prilenor.one.services.globalservicemanager.ServiceRegInfo;
import com.prilenor.one.services.globalservicemanager.idl.IDeployOperations;
import com.prilenor.one.services.globalservicemanager.idl.IDeployPOATie;
import com.prilenor.one.services.globalservicemanager.idl.ILSM;
import com.prilenor.one.services.globalservicemanager.idl.ILSMHelper;
import com.prilenor.one.services.globalservicemanager.idl.IServiceRegInfo;
import com.prilenor.one.services.globalservicemanager.impl.GSMDeployImpl;
import com.prilenor.one.services.globalservicemanager.impl.GlobalServiceManagerImpl;
import com.prilenor.one.services.globalservicemanager.proxy.LSMProxy;
import com.prilenor.one.services.globalservicemanager.utils.GlobalServiceManagerIUtility;
import com.prilenor.one.services.idl.IBusinessService;
import com.prilenor.one.services.idl.IBusinessServiceInfo;
import com.prilenor.one.services.idl.impl.IBusinessServiceImpl;
import com.prilenor.one.services.idl.impl.IRequest;
import com.prilenor.one.utils.CorbaClient;

import org.omg.CORBA.NO_IMPLEMENT;
import org.omg.CORBA.SystemException;
import org.omg.PortableServer.POA;

public class IDeployImpl implements IDeployOperations {

  boolean isClient = false;
    /**
     * Handler that receives the converted registration lists; the only place it is used is add,
     * which also checks whether it is a GSMDeployImpl.
     */
    private Deploy mDeploy = null;
    private IBusinessServiceImpl mService = null;
    static Class iDeployImplClass;
    private static Log log = Log.getLog(iDeployImplClass ==
                                        null ? (iDeployImplClass =
                                                classForName("com.prilenor.one.services.globalservicemanager.idl.impl.IDeployImpl")) :
                                        iDeployImplClass);
  
    /**
     * Builds a new servant around the given handler and service and wraps it in a tie bound to the
     * POA; activation is left to the caller.
     */
    public static IDeployPOATie _create(POA poa, Deploy deploy,
                                        IBusinessServiceImpl service) throws SystemException {
      IDeployPOATie iDeployPOATie = null;
      IDeployImpl iDeployImpl = new IDeployImpl(deploy, service);
      iDeployPOATie = new IDeployPOATie(iDeployImpl, poa);
      return iDeployPOATie;
    }

    /**
     * Creates an IDeployImpl for the given deploy handler and service.
     */
    public IDeployImpl(Deploy deploy, IBusinessServiceImpl service) {
      this.mDeploy = deploy;
      this.mService = service;
    }

    public void add(IServiceRegInfo[] regInfoList,
                    IServiceRegInfo[] deployRegInfoList) throws SystemException,
                                                                IBaseException {
      IGSMRequest request = null;
      try {
        ServiceRegInfo mInfo = null;
        ServiceRegInfo[] serviceRegInfoList = null;
        // A deploy target is set up only for a non-null, non-empty list, and only element 0 is
        // used; further elements are ignored.
        if (deployRegInfoList != null && deployRegInfoList.length != 0) {
          GlobalServiceManagerImpl gsmImpl = null;
          

          // For any other Deploy type gsmImpl stays null, and that null is passed both to the
          // request and to the conversion below.
          if (mDeploy instanceof GSMDeployImpl)
            gsmImpl = ((GSMDeployImpl)mDeploy).getGlobalServiceManagerImpl();
  
          request = new IGSMRequest("add/addService", gsmImpl, this.log);
  
          // A one-element array makes convertIRegInfo convert just the first deploy entry.
          IServiceRegInfo[] nList = new IServiceRegInfo[1];
          nList[0] = deployRegInfoList[0];
  
          serviceRegInfoList =
              GlobalServiceManagerIUtility.convertIRegInfo(nList, gsmImpl);
          //Convert an IRegInfo object to a ServiceRegInfo array
          ILSM tmpls = ILSMHelper.narrow(CorbaClient.convert(deployRegInfoList[0].
            businessService));
          // The deploy entry's business service is narrowed to ILSM and wrapped in an LSMProxy,
          // which replaces the proxy on the converted entry before it becomes the deploy target.
          LSMProxy ls = new LSMProxy(null, tmpls);
          serviceRegInfoList[0].mBusinessServiceProxy = ls;
          mInfo = serviceRegInfoList[0];
        }
        // The service list is converted without a GlobalServiceManagerImpl, unlike the deploy
        // entry.
        serviceRegInfoList =
            GlobalServiceManagerIUtility.convertIRegInfo(regInfoList, null);
  
         // mInfo is null when no deploy list was supplied, so the handler receives a null target
         // in that case.
         this.mDeploy.add(serviceRegInfoList, mInfo);
      } catch (Throwable e) {
        // Every failure, including IBaseException thrown by the handler, is passed to
        // GlobalServiceManagerIUtility.convert together with the log.
        GlobalServiceManagerIUtility.convert(e, log);
      } finally {
        // Runs on every exit path; request is still null when no deploy list was given or when the
        // failure came before it was built.
        IRequest.complete(request);
      }
    }

    public void remove(IServiceRegInfo[] names,
                       IServiceRegInfo deploy_name) throws SystemException {
      throw new NO_IMPLEMENT();
    }

    public void addService(IBusinessService thisLSM,
                           IBusinessServiceInfo lsmInfo,
                           IPropertyValue[] props,
                           IBusinessService parentLSM,
                           IBusinessServiceInfo parentLSMInfo,
                           String encryptedDeployObjName,
                           String deployObjNickName) throws SystemException,
                                                            IBaseException {
      try {
        IServiceRegInfo[] servRegInfo = new IServiceRegInfo[1];
        IServiceRegInfo[] deployRegInfoList = new IServiceRegInfo[1];
        // Wraps the deploy object name string as passed in, with the flag of IEncryptedText set to
        // true.
        IEncryptedText enText =
            new IEncryptedText(true, encryptedDeployObjName);
  
        String nickName = deployObjNickName;
  
        // The parent becomes the deploy entry: it carries the encrypted name and nickname, and an
        // empty property array rather than null.
        IServiceRegInfo serviceRegInfo =
            new IServiceRegInfo(parentLSMInfo, new IPropertyValue[0],
                                CorbaClient.convert(parentLSM), enText,
                                nickName);
  
        // The child becomes the service entry, with its own properties and no encrypted name or
        // nickname.
        IServiceRegInfo isv =
            new IServiceRegInfo(lsmInfo, props, CorbaClient.convert(thisLSM),
                                null, null);
        servRegInfo[0] = isv;
        deployRegInfoList[0] = serviceRegInfo;
    
        // With one entry in each list, add uses the parent as the deploy target and registers the
        // child under it.
        add(servRegInfo, deployRegInfoList);
      } catch(IBaseException pe){
        throw pe;
      } catch (Throwable e) {
        GlobalServiceManagerIUtility.convert(e, log);
      }
    }

    public void removeService(IBusinessService child,
                              IBusinessServiceInfo childInfo,
                              IBusinessService parent,
                              IBusinessServiceInfo parentInfo) throws SystemException {
      throw new NO_IMPLEMENT();
    }

    static Class classForName(String className) {
      try {
        return Class.forName(className);
      } catch (ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage());
      }
    }

}
