package com.prilenor.one.services.publisher;

import com.prilenor.one.common.Updateable;
import com.prilenor.one.services.BusinessObject;

/**
* Represents a PortalEntity object.
*/
public interface PortalEntity extends BusinessObject, Updateable
{
}
