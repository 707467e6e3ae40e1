package com.prilenor.one.services.authentication.impl.database;

import com.prilenor.one.component.property.impl.database.PropertyDBManager;
import com.prilenor.one.services.impl.DBConfigHolder;

/**
 * Owns one sub-manager per table group. Each of them except PropertyDBManager is built with this
 * instance, and that one is built from the same config holder.
 */
public class AuthenticationDBManager extends BaseDatabaseManager
{
    /**
     * These initializers run right after super() returns, so these managers get this before
     * propertyDBManager and providerDBManager are assigned.
     */
    private SubjectDBManager          subjectDBManager = new SubjectDBManager(this);
    private SubjectGroupDBManager     subjectGroupDBManager = new SubjectGroupDBManager(this);
    private AuthenticationSystemDBManager authenticationSystemDBManager = new AuthenticationSystemDBManager(this);
    private PropertyDBManager         propertyDBManager;
    private ProviderDBManager         providerDBManager;

    public AuthenticationDBManager(DBConfigHolder configHolder)
    {
        super(configHolder);

        this.propertyDBManager = new PropertyDBManager(configHolder);
    
        this.providerDBManager = new ProviderDBManager(this);
    }

    public SubjectDBManager    getSubjectDBManager()
    {
        return this.subjectDBManager;
    }

    public SubjectGroupDBManager    getSubjectGroupDBManager()
    {
        return this.subjectGroupDBManager;
    }

    public AuthenticationSystemDBManager    getAuthenticationSystemDBManager()
    {
        return this.authenticationSystemDBManager;
    }

    public PropertyDBManager    getPropertyDBManager()
    {
        return this.propertyDBManager;
    }

    public ProviderDBManager    getProviderDBManager()
    {
        return this.providerDBManager;
    }

}
