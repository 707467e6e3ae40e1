package com.prilenor.one.services.globalservicemanager.info;

import com.prilenor.one.common.FederatedName;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.info.BusinessServiceInfo;

/**
* Implementation class for Local Serivce Manager.
*/
public class LocalServiceManagerInfo
   extends BusinessServiceInfo
{
   /**
    * Creates a LocalServiceManagerInfo object
    */
   public LocalServiceManagerInfo() {
      // This class declares no fields; every constructor only forwards to BusinessServiceInfo, so
      // all state and any checks live there.
      super();
   }

   /**
    * Creates a LocalServiceManagerInfo object with the given Service ID
    */
   public LocalServiceManagerInfo( Uuid id )
   {
      super( id );
   }

   /**
    * Creates a LocalServiceManagerInfo object with the given Service FederatedName
    */
   public LocalServiceManagerInfo( FederatedName federatedName )
   {
      super( federatedName );
   }

   /**
    * Creates a LocalServiceManagerInfo object with the given Service FederatedName and password
    */
   public LocalServiceManagerInfo( FederatedName federatedName, String password )
   {
      // The password is passed through unchanged; this class keeps no copy of it.
      super( federatedName, password );
   }

   /**
    * Creates a LocalServiceManagerInfo object using the information in the given LocalServiceManagerInfo.
    */
   public LocalServiceManagerInfo( LocalServiceManagerInfo info )
   {
      // Copying is left wholly to the superclass, which covers everything because no fields are
      // declared here.
      super( info );
   }
}
