package com.brinera.changemgmt.harvester.service.info;

import com.prilenor.one.common.FederatedName;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.component.property.PropertyUtility;
import com.prilenor.one.component.property.PropertyValue;
import com.prilenor.one.component.property.ScalarPropertyValue;
import com.prilenor.one.component.property.info.AggregatePropertyValueInfo;
import com.prilenor.one.config.ServiceInfo;
import com.prilenor.one.services.info.BusinessServiceInfo;
import com.brinera.changemgmt.harvester.service.proxy.HarvesterServiceProxy;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * This class contains the Harvester properties configured
 * for the <code>HarvesterService</code>.
 */
public class HarvesterServiceInfo extends BusinessServiceInfo {
    /**
     * Create a <code>HarvesterServiceInfo</code> instance.
     */
    public HarvesterServiceInfo() {
      initialize();
    }

    /**
     * Create a <code>HarvesterServiceInfo</code> instance with its UUID set.
     *
     * @param id the UUID of the <code>HarvesterServiceInfo</code> object
     */
    public HarvesterServiceInfo(Uuid id) {
      super(id);
      initialize();
    }

    /**
     * Create a <code>HarvesterServiceInfo</code> instance with its
     * name set.
     *
     * @param name the fully qualified name of the
     *             <code>HarvesterServiceInfo</code> object
     */
    public HarvesterServiceInfo(FederatedName name) {
      super(name);
      initialize();
    }

    /**
     * Create a <code>HarvesterServiceInfo</code> instance with its name and
     * password set.
     *
     * @param name the fully qualified name of the
     *             <code>HarvesterServiceInfo</code> object
     * @param password the password of the <code>HarvesterServiceInfo</code>
     *                 object
     */
    public HarvesterServiceInfo(FederatedName name, String password) {
      super(name,password);
      initialize();
    }

    /**
     * Create an <code>HarvesterServiceInfo</code> instance copied from a
     * different <code>HarvesterServiceInfo</code> instance.
     *
     * @param info the info to copy to the new object
     */
    public HarvesterServiceInfo(HarvesterServiceInfo info) {
      super(info);
      initialize();
    }

    /**
     * Creates an <code>HarvesterServiceInfo</code> instance with the properties
     * copied from a different <code>ServiceInfo</code> instance.
     *
     * @param info the info containing the properties to copy
     */
    public HarvesterServiceInfo(ServiceInfo info) {
      super(info);
      initialize();
    }

    /**
     * Initialize variables for <code>HarvesterServiceInfo</code> object.
     * The proxy class associated with this
     * <code>HarvesterServiceInfo</code> is set to
     * <code>HarvesterServiceProxy.</code>
     */
    private void initialize() {
     // Every constructor ends here after its super call, so each instance, including copies, is
     // bound to HarvesterServiceProxy whatever the source info held.
     setProxyClass( HarvesterServiceProxy.class );
    }

    /**
     * Get the work directory of this Harvester
     *
     * @return            work directory of the Harvester
     */
    public String getWorkDirectory() {
      // The cast assumes the property is scalar; any other kind raises ClassCastException. The
      // text is returned as stored, with no check.
      PropertyValue p = PropertyUtility.findPropertyValue(getProperties(),
                                                          "changemgmt.harvester.workDirectory");
      return ((ScalarPropertyValue)p).getValue();
    }

    /**
     * Get the number of threads in the Harvester thread pool.
     *
     * @return            number of worker threads in the Harvester
     */
    public int getThreadPoolSize() {
      PropertyValue p = PropertyUtility.findPropertyValue(getProperties(),
                                                          "changemgmt.harvester.threadPoolSize");
      // Integer.parseInt takes only plain integer text; "8 " or "8.0" raises
      // NumberFormatException. No unit or range is applied to the result.
      return Integer.parseInt(((ScalarPropertyValue)p).getValue());
    }

    /**
     * Get the interval of time that the harvester queue is polled
     *
     * @return            polling interval of request queue
     */
    public int getPollingInterval() {
      PropertyValue p = PropertyUtility.findPropertyValue(getProperties(),
                                                          "changemgmt.harvester.pollingInterval");
      // Parsed the same way as the thread pool size, so malformed text raises
      // NumberFormatException here too.
      return Integer.parseInt(((ScalarPropertyValue)p).getValue());
    }

    /**
     * Get the maximum time a queue lock can be held.
     *
     * @return           max time a queue lock can be held
     */
    public int getMaxQueueLockTime() {
      PropertyValue p = PropertyUtility.findPropertyValue(getProperties(),
                                                          "changemgmt.harvester.maxQueueLockTime");
      // Parsed the same way as the thread pool size.
      return Integer.parseInt(((ScalarPropertyValue)p).getValue());
    }

    /**
     * Used internally to obtain the map of MIME types to engine class names
     * from the harvester service info object.
     *
     * @return            map of MIME types to engine class names
     */
    public Map getMimeTypeToEngineClassMappings() {
       Map mimeTypeToEngineClassMap = new HashMap();
       PropertyValue[]  props = getProperties();
       for(int i = 0; i < props.length; i++) {
           PropertyValue p = props[i];
           // Only properties named SystemProperties, in any case, are scanned, and the cast below
           // assumes each one is an aggregate.
           if (p.getName().equalsIgnoreCase("SystemProperties") == false)
               continue;
           PropertyValue[] subProps = ((AggregatePropertyValueInfo)p).getElements();
           for(int j = 0; j < subProps.length; j++) {
               String pName = subProps[j].getName();
               if (pName.startsWith("changemgmt.harvester.mimeType") == false)
                   continue; 
               String mimeTypes = ((ScalarPropertyValue)PropertyUtility.findPropertyValue(subProps, pName)).getValue();
               // suffix after the last '.' pairs the MIME type entry with its engine class entry
               String key = pName.substring(pName.lastIndexOf('.'));
               // For "changemgmt.harvester.mimeType.pdf" the key is ".pdf", with its dot, so this
               // reads "changemgmt.harvester.engineClass.pdf".
               String engineName =((ScalarPropertyValue)PropertyUtility.findPropertyValue(subProps,
                                  "changemgmt.harvester.engineClass" + key)).getValue();
               // ';' and ':' are turned into ',' so all three separate MIME types, e.g.
               // "text/html;text/plain" gives two keys.
               mimeTypes = mimeTypes.replace(';',',');
               mimeTypes = mimeTypes.replace(':',',');
               int idx = mimeTypes.indexOf(',');
               if(idx >= 0) {
                   // StringTokenizer drops empty tokens, so "a,,b," maps only a and b. Tokens are
                   // not trimmed, so "a, b" stores " b" with its space.
                   StringTokenizer st = new StringTokenizer(mimeTypes,",",false);
                   while(st.hasMoreTokens()) {
                 String mt = st.nextToken();
                 // A MIME type listed under two entries keeps the engine of the one met last in
                 // property order.
                 mimeTypeToEngineClassMap.put(mt,engineName);
                   }
               } else {
                   mimeTypeToEngineClassMap.put(mimeTypes,engineName);
               } 
           }
       }
       // Empty when no SystemProperties aggregate or no mimeType entry exists.
       return mimeTypeToEngineClassMap;
    }

    /**
     * Get the max time after a request was enqueued and before
     * the request is purged from the queue.
     *
     * @return           max time after a request was enqueued and before the
     *                   request is purged from the queue
     */
    public int getMaxRequestLogTime() {
      PropertyValue p = PropertyUtility.findPropertyValue(getProperties(),
                                                          "changemgmt.harvester.maxRequestLogTime");
      return Integer.parseInt(((ScalarPropertyValue)p).getValue());
    }
}
