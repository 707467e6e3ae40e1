/*
 * Sends one string a chosen number of times. marshal writes the count followed by that many
 * copies, and unmarshal reads the count and prints each received string instead of storing it.
 * Both execute methods return no result, so the visible work happens while decoding.
 */
package com.garsaza.transformer;

import java.io.File;

//======================================================================
// Sends a string a given number of times to the server
//======================================================================

class TestSendStringsCommand extends ServiceAgentCommand implements NoShip {

    // Package-private constructors

    TestSendStringsCommand () {
    }

    TestSendStringsCommand (int count, String string) {
        this.m_count = count;
        this.m_string = string;
    }

    public Transferable execute() throws TransformerException {
        return null;
    }

    public Transferable execute(CommonServices cs) {
        return null;
    }

    public void marshal (TRCP trcp) throws Exception {
        super.marshal(trcp);

        // The count goes first so the reader knows how many strings follow; count 3 sends a size
        // of 3, then three strings.
        trcp.sendSize(new Integer(m_count));
        for (int i = 0; i < m_count; i++) {
            trcp.sendString(m_string);
        }
    }

    public void unmarshal (TRCP trcp, File directory) throws Exception {
        super.unmarshal(trcp, directory);

        m_count = trcp.receiveSize();
        // Only m_count is kept on the receiving side; m_string is never set there.
        for (int i = 0; i < m_count; i++) {
            String string = trcp.receiveString();
            System.out.println(string);
        }
    }

    //----------------------------------------------------------------------
    // Members sent across to the server
    //----------------------------------------------------------------------

    private int m_count;

    private String m_string;
}

// End TestSendStringsCommand
