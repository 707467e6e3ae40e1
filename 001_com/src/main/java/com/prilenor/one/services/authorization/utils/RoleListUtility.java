/*
 * Maps an array of roles to a list of their identifiers in the same order. A null array gives null
 * rather than an empty list.
 */
package com.prilenor.one.services.authorization.utils;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.services.authorization.Role;

import java.util.ArrayList;

public class RoleListUtility {
    
    public static ArrayList convertToUuidList(Role[] rl) throws BaseException {
        ArrayList result = null;
        if ( rl != null) {
            result = new ArrayList(rl.length);
            for(int i = 0; i < rl.length; i++) {
                result.add(rl[i].getIdentifier());
            }
        }    
        return result;
    }
    
}
