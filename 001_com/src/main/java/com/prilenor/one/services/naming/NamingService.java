/*
 * Declares the naming service as a business service that is also a name-server connection, taking
 * a NameServerCommand and returning a Transferable or throwing TransformerException.
 */
package com.prilenor.one.services.naming;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.BusinessService;
import com.prilenor.one.services.resourcetype.ResourceTypeUuidList;
import com.garsaza.transformer.NameServerCommand;
import com.garsaza.transformer.NameServerConnection;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.TransformerException;

/**
 * This interface represents the naming service.
 */
public interface NamingService extends BusinessService, NameServerConnection
{
    /**
     * An interface field is implicitly public static final, so this is a shared constant tying the
     * service to the NAMING resource type.
     */
    Uuid type = ResourceTypeUuidList.NAMING;

    Transferable submit( NameServerCommand command ) throws TransformerException;
}
