/*
 * Answers license checks for a client by handing each product uuid to the checker that
 * PermissionFactory.getChecker() returns. The dynamic execution check also passes when the client
 * holds only the thin client license.
 */
package com.prilenor.one.services.utils;

import com.prilenor.one.client.Client;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.authorization.PermissionFactory;
import com.prilenor.one.services.resourcetype.ResourceTypeUuidListDef;

public class LicenseChecker {

    private static final Uuid  BQ_DYNAMIC_EXECUTION = ResourceTypeUuidListDef.DYNAMIC_EXECUTION_LICENSE;
    private static final Uuid  BQ_THIN_CLIENT       = ResourceTypeUuidListDef.THIN_CLIENT_LICENSE;
    private static final String LICENSE_FILE_ID     = "00000000-0000-0000-0000000000000000";

    public static final String getLicenseFileId(){
        return LICENSE_FILE_ID;
    }
    
    /**
     * Every other check in this class goes through here, so exceptions from the checker reach the
     * caller unchanged.
     */
    public static final boolean checkLicense(Client client, Uuid productId) throws BaseException{
        return PermissionFactory.getChecker().checkLicense(client, productId);
    }
    
    public static final boolean checkDynamicExecution(Client client) throws BaseException
    {
        boolean flag = false;
        // The thin client check runs only when this one returns false, so either license is
        // enough.
        if (checkLicense(client, BQ_DYNAMIC_EXECUTION) == true){
            flag = true;
        } else {
	    flag = checkThinClient(client);
        }
        return flag;
    }

    public static final boolean checkThinClient(Client client) throws BaseException {
        return (checkLicense(client, BQ_THIN_CLIENT));
    }

}
