/*
 * Sends harvest requests for published containers and keeps a short-lived record of identifiers
 * marked as prepublished. submitHarvesterRequest acquires the harvester service on its first use,
 * keeps it in a static field for later calls, and clears the container's prepublished mark once a
 * request has been submitted. The record is a static TimedHashtable shared by the push, check and
 * pop methods.
 */
package com.garsaza.transformer.utils;

import com.prilenor.one.client.Client;
import com.prilenor.one.client.ServiceNotFoundException;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.component.property.PropertyManager;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.resourcetype.ResourceTypeUuidList;
import com.prilenor.one.utils.TimedHashtable;
import com.brinera.changemgmt.harvester.service.HarvesterService;
import com.brinera.changemgmt.harvester.service.request.HarvesterRequest;
import com.garsaza.transformer.ContainerVersion;
import com.garsaza.transformer.ControlledContainer;
import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.UserContext;

public class HarvesterUtil
{
    private static Log m_log = Log.getLog(HarvesterUtil.class);

    public static final String HARVESTER_ENABLED_PROPERTY =
        "com.brinera.changemgmt.harvester.service.isServiceEnabled";

    private static PropertyManager m_propManager;

    public static final int HARVESTER_CACHE_TTL = 60;

    // entries expire after one hour
    private static TimedHashtable m_prepublishCache =
        new TimedHashtable(3600000L);

    private static HarvesterService m_service;

    /**
     * Submits a harvest action for the container of the given version
     * if the harvester service is enabled.
     */
    public synchronized static void submitHarvesterRequest(
        ContainerVersion version, UserContext userContext)
    {
        // This cast runs outside the try, so a versionable that is not a ControlledContainer
        // throws to the caller instead of being logged.
        ControlledContainer container =
            (ControlledContainer)version.getVersionable();
        try
        {
            // The service is looked up only on the first call and then reused. The synchronized
            // method keeps two threads from acquiring it at the same time.
            if (m_service == null)
            {
                m_service =
                    (HarvesterService)ConversionRoutines.getServerClient()
                        .acquireService(ResourceTypeUuidList.HARVESTER);
            }
            // When the service is disabled nothing is submitted, and any prepublished mark for the
            // container stays until it expires.
            if (m_service.isEnabled())
            {
                HarvesterRequest request = new HarvesterRequest();
                request.addHarvestAction(container.getIdentifier());
                m_service.submitRequest(request);

                // The mark is removed only after submitRequest returns without an exception.
                HarvesterUtil.popPrepublished(container.getIdentifier());
            }
        }
        catch(ServiceNotFoundException e1)
        {
            // All failures, including an exception from submitRequest, are logged at debug level
            // and swallowed, so callers get no failure signal.
            m_log
                .debug("Harvester Service is not available. Verify that the Service is configured correctly.");
        }
        catch(Exception ef)
        {
            m_log.debug("Unknown Exception when harvesting BQY Document.");
        }
    }

    /**
     * Unlike submitHarvesterRequest, this acquires the service from the given client on every call
     * and lets BaseException propagate.
     */
    public static boolean isHarvesterServiceEnabled(Client client)
        throws BaseException
    {
        HarvesterService service =
            (HarvesterService)client.acquireService(HarvesterService.type);
        return service.isEnabled();
    }

    public static void pushPrepublished(Uuid uuid)
    {
        // A null Uuid is ignored, so only real identifiers are ever marked.
        if (!Uuid.isNullUuid(uuid))
        {
            m_prepublishCache.put(uuid, "true");
        }
    }

    public static boolean isPrepublished(Identifier identifier)
    {
        // True only while the entry is present and has not expired from the timed table.
        if (m_prepublishCache.get(identifier) != null)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    public static void popPrepublished(Identifier identifier)
    {
        m_prepublishCache.remove(identifier);
    }
}
