/*
 * Operations of the IResult interface; getNextResults hands back data through its two holder
 * arguments.
 */
package com.prilenor.one.services.bqservice.idl;

import org.omg.CORBA.IntHolder;

public interface IResultOperations {
    boolean isLocalFile();

    String getFileLocation();

    boolean getNextResults(ByteContentHolder content, IntHolder percentComplete);

}
