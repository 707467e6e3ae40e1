package com.prilenor.one.services.publisher;

/*
Defines the BQY specific email options interface.
It adds no methods to EmailOptions.
*/

public interface BQYEmailOptions extends EmailOptions
{
    
}
