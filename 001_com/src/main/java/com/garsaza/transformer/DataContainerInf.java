/*
 * Extends BaseInf with one method returning a mini container version.
 */
package com.garsaza.transformer;

/**
 * Inteface for Data Containers
 */

public interface DataContainerInf  extends BaseInf
{

    public MiniDataContainerVersion getMiniDataContainerVersion() 
                    throws TransformerException;

}
