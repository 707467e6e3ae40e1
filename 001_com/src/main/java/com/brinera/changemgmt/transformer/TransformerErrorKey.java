/*
 * Declares the string key for a bad CORBA parameter error in the transformer.
 */
package com.brinera.changemgmt.transformer;

public interface TransformerErrorKey
{
    public static final String TRANSFORMER_CORBA_BAD_PARAMETER = "TRANSFORMER_CorbaBadParameter";
}
