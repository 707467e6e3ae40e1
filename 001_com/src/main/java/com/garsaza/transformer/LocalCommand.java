package com.garsaza.transformer;

import com.prilenor.one.client.Client;

//*****************************************************************
//-----------------------------------------------------------------

/**
    Interface for the Commands.

    <br><p>

*/
public interface LocalCommand
{
    //------------------------------------------------------------
    /**
       Executes the command and returns the result.
       @param client Client object.
       @return The result object.
       @exception TransformerException Error occurred executing
       the command.
    */
    public Transferable execute(Client client)
        throws TransformerException;
}
