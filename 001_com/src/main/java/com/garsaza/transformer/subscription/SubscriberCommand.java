/*
 * Abstract base for subscriber commands; marshal and unmarshal pass the TRCP, plus the File when
 * reading, straight to MultiTypeServerCommand and add nothing of their own.
 */
package com.garsaza.transformer.subscription;

import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.distribution.MultiTypeServerCommand;

import java.io.File;

public abstract class SubscriberCommand extends  MultiTypeServerCommand{

     public void marshal( TRCP trcp )
     throws Exception
	   {
	       super.marshal( trcp );
	   }
	   
	   public void unmarshal( TRCP trcp, File theFile )
     throws Exception
	   {
       super.unmarshal( trcp, theFile );              
	   }

}
