package com.prilenor.one.services;

import com.prilenor.one.common.BaseException;

/**
 * <tt>ServiceManager</tt> represents management support for a typical
 * server of this system.
 */


public interface ServiceManager  {
   /**
    * Returns the current management status of the service.
    * <p>
    * @return the <tt>ManageStatus</tt> of the service.
    * @exception BaseException - if the status cannot be determined.
    *
    */

   public ManageStatus checkManageStatus () throws BaseException;




   /**
    * Shuts down the service.
    * <p>
    * @param mode - the shutdown mode.
    * <p>
    * @exception BaseException - if there is an error during shutdown.
    *
    */

   public void shutdown (boolean mode) throws BaseException;

}
