/*
 * Carries a session manager RequestContext across TRCP as five plain fields: session key, client
 * key, session manager id, dirty count and user name. After unmarshal, the RequestContext is
 * rebuilt from them on first use. The other methods pass that context, or the Subject the service
 * cache manager returns for it, to ConversionRoutines or the cache manager. User attributes and
 * the User are cached after the first fetch, while the Subject and Client are fetched again on
 * each call.
 */
package com.garsaza.transformer;

import com.prilenor.one.client.Client;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.authentication.Subject;
import com.prilenor.one.services.cache.ServiceCacheFinder;
import com.prilenor.one.services.sessionmanager.RequestContext;
import com.garsaza.transformer.utils.ConversionRoutines;

import java.io.File;

public class RequestContextProxy extends Transferable
{
    /**
     * Not marshalled; on the receiving side it stays null until getRequestContext rebuilds it.
     */
    private RequestContext m_rc;
    private String m_sessionKey;
    private String m_clientKey;
    private String m_sessionManagerId;
    private short m_dirtyCount;
    private String m_userName;
    private UserAttribute m_attrs;
    private User m_user = null;

    public RequestContextProxy()
    {
    }

    /**
     * Copies the ids as strings so they can be marshalled, and keeps rc so that getRequestContext
     * returns it as is.
     */
    public RequestContextProxy( RequestContext rc)
    {
        m_clientKey = rc.getClientId().toString();
        m_sessionKey = rc.getSessionId().toString();
        m_sessionManagerId = rc.getSessionManagerId().toString();
        m_dirtyCount = rc.getDirtyCount();
        m_userName = rc.getUserName();
        m_rc = rc;
    }

    RequestContext getRequestContext()
    {
        // Built at most once per object, from the unmarshalled strings, so later calls return the
        // same context.
        if ( m_rc == null)
            m_rc = new RequestContext( new com.prilenor.one.common.Uuid(m_sessionManagerId),
                                            new com.prilenor.one.common.Uuid(m_sessionKey),
                                            new com.prilenor.one.common.Uuid(m_clientKey),
                                            m_dirtyCount,
                                            m_userName);
        return m_rc;
    }

    UserAttribute getUserAttributes() throws TransformerException
    {
        if ( m_attrs == null)
            m_attrs = ConversionRoutines.getUserAttributes( getSubject() );

        return m_attrs;
    }

    String getSubjectIdentifier() throws TransformerException
    {
        return ConversionRoutines.getSubjectIdentifier( getSubject() );
    }

    String getSubjectName()
    {
        // A null user name is replaced by the empty string, which is also stored in the field.
        if ( m_userName == null)
            m_userName = "";
        return m_userName;
    }

    String getSubjectDesc() throws TransformerException
    {
        return ConversionRoutines.getSubjectDesc( getSubject() );
    }

    String getEmailAddress() throws TransformerException
    {
        return ConversionRoutines.getEmailAddress( getSubject() );
    }

    boolean hasRole( com.prilenor.one.common.Uuid role_id) throws TransformerException
    {
        return ConversionRoutines.hasRole( getSubject(), role_id);
    }

    User getUser() throws TransformerException
    {
        // ConversionRoutines receives this proxy itself rather than the Subject.
        if ( m_user == null)
            m_user = ConversionRoutines.getUser( this);

        return m_user;
    }

    com.prilenor.one.common.Uuid getFolder() throws TransformerException
    {
        return ConversionRoutines.getCurrentFolder( getRequestContext());
    }

    void setFolder( String currentFolder) throws TransformerException
    {
        ConversionRoutines.setFolder( getRequestContext(), currentFolder);
    }

    Client getClient() throws TransformerException
    {
        Client c;

        try
        {
            c = ServiceCacheFinder.getServiceCacheManager().getClient( getRequestContext() );
        }
        catch( Exception e)
        {
            // Any failure is printed and rethrown as a TransformerException carrying only its
            // message; getSubject does the same.
            e.printStackTrace();
            throw new TransformerException( e.getMessage());
        }
        return c;
    }

    Subject getSubject() throws TransformerException
    {
        Subject s = null;

        try
        {
            s = ServiceCacheFinder.getServiceCacheManager().getSubject(getRequestContext());
        }
        catch( Exception e)
        {
            e.printStackTrace();
            throw new TransformerException( e.getMessage());
        }
        return s;
    }

    public void marshal( TRCP out) throws Exception
    {
        super.marshal( out);

        // The field order here must match unmarshal exactly: session key, client key, manager id,
        // dirty count, user name. m_attrs and m_user are not sent and are fetched again on the
        // receiving side.
        out.sendEncryptedString( m_sessionKey);
        out.sendEncryptedString( m_clientKey);
        out.sendEncryptedString( m_sessionManagerId);
        out.sendshort( m_dirtyCount);
        out.sendEncryptedString( m_userName);
    }

    public void unmarshal( TRCP in, File temp_dir) throws Exception
    {
        super.unmarshal( in, temp_dir);

        m_sessionKey = in.receiveEncryptedString();
        m_clientKey = in.receiveEncryptedString();
        m_sessionManagerId = in.receiveEncryptedString();
        m_dirtyCount = in.receiveshort();
        m_userName = in.receiveEncryptedString();
    }

    public void print( int indent)
    {
        super.print( indent);

        printLine( indent, "m_sessionKey", m_sessionKey);
        printLine( indent, "m_clientKey", m_clientKey);
        printLine( indent, "m_sessionManagerId", m_sessionManagerId);
        // The short is wrapped in a Long for printObject.
        printObject( indent, "m_dirtyCount", new Long( m_dirtyCount));
        printLine( indent, "m_userName", m_userName );
    }

} // END OF REQUESTCONTEXTPROXY
