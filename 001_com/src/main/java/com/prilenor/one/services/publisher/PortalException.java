/*
 * A checked exception with no message or cause, so only its type conveys the failure.
 */
package com.prilenor.one.services.publisher;

public class PortalException extends Exception{

    public PortalException(){
        super();
    }

}
