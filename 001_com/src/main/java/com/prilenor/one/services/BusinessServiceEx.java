package com.prilenor.one.services;

import com.prilenor.one.component.event.admin.EventClientAdmin;

/**
 * Represents a service that is the entry point to
 *      manage other resources of the system. In addition to
 *      a business service it features event management.
 *
 * Services only exist on the server side of a client server system and there
 * is only one instance of each type of a service.
 */
public interface BusinessServiceEx extends BusinessService, EventClientAdmin {
}
