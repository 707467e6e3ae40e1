package com.prilenor.one.services.repository;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.BusinessService;
import com.prilenor.one.services.resourcetype.ResourceTypeUuidList;
import com.garsaza.transformer.RepositoryAgentConnection;
import com.garsaza.transformer.RepositoryCommand;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.TransformerException;

/**
 * A service that provides repository connectivity.
 *
 */

public interface RepositoryService extends BusinessService, RepositoryAgentConnection {


    /**
     * Resource type id used to look this service up, as PublisherService.type is passed to
     * acquireService.
     */
    Uuid type = ResourceTypeUuidList.REPOSITORY;

    /**
     * Submit a RepositoryCommand to a repository.
     *
     * @param cmd - a repository command
     *
     * @return an object that responds to the command
     *
     * @throws com.garsaza.transformer.TransformerException
     * if method failed for any reason.
     *
     */
    Transferable submit(RepositoryCommand cmd) throws TransformerException;


}
