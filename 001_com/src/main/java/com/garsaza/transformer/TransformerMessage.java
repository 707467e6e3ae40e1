/*
 * A Persistent record holding a message text with an integer message ID and locale, sent after the
 * Persistent fields as string, integer, integer and read back in that same order.
 */
package com.garsaza.transformer;

import java.io.File;

class TransformerMessage extends Persistent
{
    private String m_message = null;
    private Integer m_messageID;
    private Integer m_locale;

    TransformerMessage()
    {
        super();
        // ID and locale stay -1 until set by the other constructor or by unmarshal; the message
        // stays null, so toString needs it set first.
        m_messageID = new Integer(-1);
        m_locale = new Integer(-1);
    }

    TransformerMessage(Identifier id, String message,
                       int messageID,
                       int locale)
    {
        super(id);
        m_message = message;
        m_messageID = new Integer(messageID);
        m_locale = new Integer(locale);
    }

    public String toString()
    {
        // Joins the three values with two spaces between each; message "Done", ID 5 and locale 1
        // give "Done  5  1".
        String str = new String(m_message);

        str=str.concat("  ");
        str=str.concat(m_messageID.toString());
        str=str.concat("  ");
        str=str.concat(m_locale.toString());
        return str;
    }

    String Message()
    {
        return m_message;
    }

    int MessageID()
    {
        return m_messageID;
    }

    int Locale()
    {
        return m_locale;
    }

    public void marshal(TRCP trcp) throws Exception
    {
        super.marshal(trcp);
        trcp.sendString(m_message);
        trcp.sendInteger(m_messageID);
        trcp.sendInteger(m_locale);
    }

    public void unmarshal(TRCP trcp, File outofbandfile) throws Exception
    {
        super.unmarshal(trcp, outofbandfile);
        m_message = trcp.receiveString();
        m_messageID = trcp.receiveInteger();
        m_locale = trcp.receiveInteger();
    }
}
