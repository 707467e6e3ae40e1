package com.prilenor.one.services.authentication.proxy;

import com.prilenor.one.client.Client;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.services.authentication.AuthenticatedSubject;
import com.prilenor.one.services.authentication.info.AuthenticatedSubjectInfo;
import com.prilenor.one.services.authentication.info.SubjectInfo;
import com.prilenor.one.services.authorization.ObjectPermission;

/**
 * A proxy for an <code>AuthenticatedSubject</code>.  It contains the <code>Subjects</code>
 * information and keeps a reference to the <code>Client</code>.
 *
 */
public class AuthenticatedSubjectProxy extends SubjectProxy implements AuthenticatedSubject
{

    /**
     * Only the constructor taking AuthenticatedSubjectInfo sets this. A proxy built from
     * SubjectInfo and an ObjectPermission keeps it null, so getCSSToken returns null for that
     * proxy.
     */
    private String mCssToken = null;

    /**
     * Constructs a proxy for <code>AuthenticatedSubject</code> based on the
     * <code>AuthenticatedSubjectInfo</code>.
     *
     * @param client This must not be null.
     * @param info The information of the <code>AuthenticatedSubject</code>.
     *             This must not be null.
     */
    public AuthenticatedSubjectProxy(Client client, AuthenticatedSubjectInfo info)
    {
        super(client, info);
        mCssToken = info.getCssToken();
    }

    /**
     * Constructs a <code>AuthenticatedSubjectProxy</code> based on the <code>SubjectInfo</code>.
     *
     * @param client This must not be null.
     * @param info The information of the <code>Subject</code>.
     *             This must not be null.
     * @param permission The <code>ObjectPermission</code> object.
     */
    public AuthenticatedSubjectProxy(Client client,
                                SubjectInfo info,
                                ObjectPermission permission)
    {
        super(client, info, permission);
    }

    /**
     * Retrieves the CSS security token for this subject.
     *
     * @return The CSS security token for this subject, or null if one is
     *         not present.
     *
     * @throws BaseException Provides the details of any errors.
     */
    public String getCSSToken() throws BaseException
    {
        // No server call is made here. The token captured when the proxy was constructed is
        // returned as is.
        return mCssToken;
    }
}
