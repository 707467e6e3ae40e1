package com.prilenor.one.services.globalservicemanager.proxy;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.utils.CommonIdlUtility;
import com.prilenor.one.services.globalservicemanager.Deploy;
import com.prilenor.one.services.globalservicemanager.GSMException;
import com.prilenor.one.services.globalservicemanager.ServiceRegInfo;
import com.prilenor.one.services.globalservicemanager.idl.IDeploy;
import com.prilenor.one.services.globalservicemanager.utils.GlobalServiceManagerIUtility;
import com.prilenor.one.services.logging.LogWriter;
import com.prilenor.one.services.proxy.BusinessServiceProxy;

/**
* Implementation of the Deploy interface for deploying resources
* to Global Service Managers.
*/
public class DeployProxy
   implements Deploy
{
   IDeploy iDeploy;
   BusinessServiceProxy parent;

   /**
    * Deploy constructor.  Specify the associated GSM.
    */
   public DeployProxy( BusinessServiceProxy parent, IDeploy iDeploy )
   {
      this.parent = parent;
      this.iDeploy = iDeploy;
   }


    /**
    * Add the ServiceRegInfo to the service repositories specified by an array of ServiceRegInfo. <p>
    * @param repos an array of ServiceRegInfo of repositories to which the information is to be added. <p>
    * @param info the serviceRegInfo to be added
    * @exception BaseException on errors updating service registry information.
    * @exception GSMException on failure to do an individual update operation.
    */
    public void add( ServiceRegInfo[] repos, ServiceRegInfo info )
      throws BaseException, GSMException
   {
      GSMProxy proxy=null;
      boolean updateSucceeded=false;

      try {
         // The single entry is wrapped in a one-element array so that it goes through the same
         // convertRegInfo as the repositories.
         ServiceRegInfo[] infoAr = new ServiceRegInfo[1];
         infoAr[0] = info;

         // lock encryption key so no other thread can update simultaneously
         if ( parent instanceof GSMProxy ) {
            proxy = (GSMProxy) parent;
            proxy.lockEncryptionKey();
         }
         // Both conversions run while the key is locked. updateSucceeded stays false if either
         // conversion or the remote add throws, and that is what gets passed to the unlock.
         iDeploy.add( GlobalServiceManagerIUtility.convertRegInfo( repos, proxy ), 
            GlobalServiceManagerIUtility.convertRegInfo( infoAr, proxy ) );
         // remember update succeeded
         updateSucceeded=true;
      }
      catch ( Exception ex )
      {
         // Errors go through the GSMProxy's own converter when there is one, otherwise through the
         // common one with no log writer.
         if ( proxy!=null ) {
            proxy.convertCorbaException( ex );
         }
         else {
            CommonIdlUtility.convertCorbaException( ex, (LogWriter)null);
         }
      }
      finally {
         // make it possible for other threads to lock key even on failure
         if ( proxy!=null ) {
            // Runs even if the exception converter throws, so the lock is never left held.
            proxy.unlockEncryptionKey( updateSucceeded );
         }
      }
   }


   /**
    * Removing service registry information is not supported; this does nothing.
    */
   public void remove( ServiceRegInfo[] repos, ServiceRegInfo info )
      throws BaseException, GSMException
   {
   }
}
