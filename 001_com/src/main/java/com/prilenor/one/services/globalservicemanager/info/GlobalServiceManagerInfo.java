package com.prilenor.one.services.globalservicemanager.info;

import com.prilenor.one.common.FederatedName;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.info.BusinessServiceInfo;

/**
* Implementation class for Global Serivce Manager.
*/
public class GlobalServiceManagerInfo
   extends BusinessServiceInfo
{
   /**
    * Creates a GlobalServiceManagerInfo object
    */
   public GlobalServiceManagerInfo() {
      // This class declares no fields; every constructor only forwards to BusinessServiceInfo, so
      // all state and any checks live there.
      super();
   }

   /**
    * Creates a GlobalServiceManagerInfo object with the given Service ID
    */
   public GlobalServiceManagerInfo( Uuid id )
   {
      super( id );
   }

   /**
    * Creates a GlobalServiceManagerInfo object with the given Service FederatedName
    */
   public GlobalServiceManagerInfo( FederatedName federatedName )
   {
      super( federatedName );
   }

   /**
    * Creates a GlobalServiceManagerInfo object with the given Service FederatedName and password
    */
   public GlobalServiceManagerInfo( FederatedName federatedName, String password )
   {
      // The password is passed through unchanged; this class keeps no copy of it.
      super( federatedName, password );
   }

   /**
    * Creates a GlobalServiceManagerInfo object using the information in the given GlobalServiceManagerInfo.
    */
   public GlobalServiceManagerInfo( GlobalServiceManagerInfo info )
   {
      // Copying is left wholly to the superclass, which covers everything because no fields are
      // declared here.
      super( info );
   }
}
