package com.prilenor.one.services.authentication.idl;

import com.prilenor.one.common.idl.IEncryptedText;

/**
 * Encapsulates a set of methods for configuring the Authentication Service
 */
public final class IAuthenticationConfiguration
    implements org.omg.CORBA.portable.IDLEntity {

    /**
     * Gets trusted password
     */
    public IEncryptedText trustedPassword;

    /**
     * Whether the trusted password may be used.
     */
    public boolean isTrustedPasswordEnabled;

    /*
     * if enable, user login credential is for passthrough
     */
    public boolean useUserLoginCredentialForPassthrough;

    /*
     * if enable, allow request credential from client and use it for
     * passthrough
     */
    public boolean allowUserToSpecifyCredentialForPassthrough;

    /**
     * Get the synchronization interval
     *
     * @return - the synchronization interval
     */
    public long synchronizationInterval;

    /**
     * Is security agent protected ?
     *
     * @return - true if security agent protected
     */
    public boolean isSecurityAgentProtected;

    /**
     * Get Header Names from security agent
     *
     * @return - the header names from security agent
     */
    public java.lang.String headerNamesFromSecurityAgent[];

    /**
     * Used by IAuthenticationConfigurationHelper.read, which then fills every field from the
     * stream. Until then, references are null, booleans false and the interval 0.
     */
    public IAuthenticationConfiguration() {}

    /**
     * Parameter order matches the marshalling order in IAuthenticationConfigurationHelper. The
     * header-name array is stored by reference, so the caller's later changes show through.
     */
    public IAuthenticationConfiguration(IEncryptedText trustedPassword,
                                        boolean isTrustedPasswordEnabled,
                                        boolean useUserLoginCredentialForPassthrough,
                                        boolean allowUserToSpecifyCredentialForPassthrough,
                                        long synchronizationInterval,
                                        boolean isSecurityAgentProtected,
                                        java.lang.String[] headerNamesFromSecurityAgent) {
        this.trustedPassword = trustedPassword;
        this.isTrustedPasswordEnabled = isTrustedPasswordEnabled;
        this.useUserLoginCredentialForPassthrough =
            useUserLoginCredentialForPassthrough;
        this.allowUserToSpecifyCredentialForPassthrough =
            allowUserToSpecifyCredentialForPassthrough;
        this.synchronizationInterval = synchronizationInterval;
        this.isSecurityAgentProtected = isSecurityAgentProtected;
        this.headerNamesFromSecurityAgent = headerNamesFromSecurityAgent;
    }

}
