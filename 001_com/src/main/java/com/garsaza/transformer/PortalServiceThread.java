/*
 * Runs PortalService.initialize on a separate thread with the class, service info and server
 * config given to the constructor, retrying until one call returns without throwing. A logging
 * context is started first, then each failed attempt waits five seconds, prints its stack trace
 * and tries again, with no limit on attempts.
 */
package com.garsaza.transformer;

import com.prilenor.one.common.BaseThread;
import com.prilenor.one.config.ServiceInfo;
import com.prilenor.one.config.impl.ServerConfig;
import com.prilenor.one.mgmt.logging.OriginatorType;
import com.prilenor.one.services.mgmt.logging.ServiceLoggingContext;

public class PortalServiceThread extends BaseThread {

   private ServiceInfo m_sinfo;
   private ServerConfig m_config;
   private Class m_theClass;


   public PortalServiceThread(final Class cls, final ServiceInfo sinfo, final ServerConfig config) {
      super("PortalServiceThread");
      m_theClass = cls;
      m_sinfo = sinfo;
      m_config = config;
   }


   public void run() {

      boolean initDone = false;

      ServiceLoggingContext.startThread((String) null, OriginatorType.TRCP_SERVICE);
      // retry initialization every five seconds until it succeeds
      while (!initDone) {
         try {
            com.garsaza.transformer.PortalService.initialize(m_theClass, m_sinfo, m_config);
            initDone = true;
         }
         catch (Throwable e) {
            try {
               Thread.sleep(5000);
            }
            catch (Throwable e2) {}
            // The trace is printed after the pause, so each failure is reported just before the
            // next attempt starts.
            e.printStackTrace();
         }
      }
   }
}
