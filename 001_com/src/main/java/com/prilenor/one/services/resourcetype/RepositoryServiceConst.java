/*
 * Publishes method identifiers for the repository service on top of those inherited from
 * ServiceAgentConst; each one points to a Uuid already defined in MethodDef.
 */
package com.prilenor.one.services.resourcetype;

import com.prilenor.one.common.Uuid;

public interface RepositoryServiceConst extends ServiceAgentConst {
   /**
    * Interface fields are implicitly public static final, so each alias refers to the same Uuid
    * object as its MethodDef counterpart.
    */
   Uuid M_CHANGE_PHYSICAL_RESOURCE_PROPERTIES = MethodDef.M_CHANGE_PHYSICAL_RESOURCE_PROPERTIES_ID;
   Uuid M_CHANGEFILEEXTENSIONPROPERTIES = MethodDef.M_CHANGEFILEEXTENSIONPROPERTIES_ID;
   Uuid M_CHANGEMETATYPEPROPERTIES = MethodDef.M_CHANGEMETATYPEPROPERTIES_ID;
   Uuid M_CREATE_PHYSICAL_RESOURCE = MethodDef.M_CREATE_PHYSICAL_RESOURCE_ID;
   Uuid M_CREATEFILEEXTENSION = MethodDef.M_CREATEFILEEXTENSION_ID;
   Uuid M_CREATEMETATYPE = MethodDef.M_CREATEMETATYPE_ID;
   Uuid M_DELETE_PHYSICAL_RESOURCE = MethodDef.M_DELETE_PHYSICAL_RESOURCE_ID;
   Uuid M_DELETEFILEEXTENSION = MethodDef.M_DELETEFILEEXTENSION_ID;
   Uuid M_DELETEMETATYPE = MethodDef.M_DELETEMETATYPE_ID;
   Uuid M_UPDATEPUBLISHLOG = MethodDef.M_UPDATEPUBLISHLOG_ID;
}
