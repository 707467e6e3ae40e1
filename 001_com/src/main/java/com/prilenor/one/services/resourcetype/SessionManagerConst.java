/*
 * Gathers the method ids for a session manager resource type, adding three session and single
 * sign-on ids to those inherited from the business service constants.
 */
package com.prilenor.one.services.resourcetype;

import com.prilenor.one.common.Uuid;

public interface SessionManagerConst extends BusinessServiceConst
{
    Uuid M_ACCESS_DB_SSO_CREDENTIAL = MethodDef.M_ACCESS_DB_SSO_CREDENTIAL_ID;
    Uuid M_ADMINISTER_SESSION = MethodDef.M_ADMINISTER_SESSION_ID;
    Uuid M_ADMINISTER_SESSION_STATE = MethodDef.M_ADMINISTER_SESSION_STATE_ID;
}
