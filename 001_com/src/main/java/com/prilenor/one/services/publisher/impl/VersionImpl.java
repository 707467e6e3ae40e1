/*
 * Adapts a transformer ContainerVersion to the publisher Version interface, holding it as the
 * transferable of the base entity. Every getter and setter reads or writes that wrapped object
 * through getTAPIContainerVersion, so changes stay on it until some other code submits it.
 * Exception texts are kept as ExceptionInfo entries tied to the version's CVersion, and a separate
 * has-exception flag sits beside them.
 */
package com.prilenor.one.services.publisher.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.services.publisher.Version;
import com.garsaza.transformer.CVersion;
import com.garsaza.transformer.ContainerVersion;
import com.garsaza.transformer.ExceptionInfo;
import com.garsaza.transformer.ExceptionInfoVector;

import java.util.Date;

public class VersionImpl extends PortalEntityImpl implements Version
{
    public VersionImpl(CommandDispatcher dispatcher, ContainerVersion containerVersion)
            throws BaseException
    {
       super(dispatcher, containerVersion);
    }

    /**
     * Casts the transferable passed to the constructor, so every accessor depends on the base
     * class still holding that ContainerVersion.
     */
    public ContainerVersion getTAPIContainerVersion()
    {
        return (ContainerVersion) getTransferable();
    }

    public int getID() throws BaseException {
        return getTAPIContainerVersion().getVersion().getID();
    }

    public void setID(int id) throws BaseException {
        getTAPIContainerVersion().getVersion().setVersionNumber(id);
    }

    public Date getCreationDate() throws BaseException {
        return getTAPIContainerVersion().getDateCreated();
    }

    public Date getLastModifiedDate() throws BaseException
    {
        return getTAPIContainerVersion().getDateLastModified();
    }

    public Date getExpirationDate() throws BaseException
    {
        return getTAPIContainerVersion().getExpiration();
    }

    public void setExpirationDate(Date date) throws BaseException
    {
        getTAPIContainerVersion().setExpiration(date);
    }

    public String getName()
    {
        return getTAPIContainerVersion().getVersion().getName();
    }

    public void setName(String name) throws BaseException
    {
        getTAPIContainerVersion().getVersion().setName(name);
    }

    public String getDescription()
    {
        return getTAPIContainerVersion().getVersion().getName();
    }

    public void setDescription(String description)
    {
        getTAPIContainerVersion().getVersion().setName(description);
    }

    public String getModifiedBy() throws BaseException
    {
       return getTAPIContainerVersion().getModifiedBy().getName();
    }

    //This functionality has been disabled
    public void setExceptionsEnabled(boolean flag) throws BaseException {
    }

    /**
     * Always reports true, and the matching setter ignores its argument.
     */
    public boolean getExceptionsEnabled() throws BaseException {
        return true;
    }

    public void setExceptionText(String[] strings) throws BaseException {
        //Appends each text as an exception of this version
        CVersion cv = getTAPIContainerVersion().getCVersion();
        ExceptionInfoVector vector = getTAPIContainerVersion().getExceptions();
        // With no vector yet, a new one is built and then stored by setExceptions, so the appended
        // entries are not lost; for example, two existing entries plus three strings leave five.
        if(vector == null) {
            vector = new ExceptionInfoVector();
        }
        // A null array throws NullPointerException here, after the vector has been fetched but
        // before anything is stored.
        for(int i=0; i<strings.length; i++) {
             vector.addElement(new ExceptionInfo(cv, strings[i]));
        }
       getTAPIContainerVersion().setExceptions(vector);
    }

    public String[] getExceptionText() throws BaseException {
        ExceptionInfoVector vector = getTAPIContainerVersion().getExceptions();
        // A missing vector yields an empty array rather than null.
        if(vector == null) {
            vector = new ExceptionInfoVector();
        }
        String[] retVector = new String[vector.size()];
        for(int i=0; i<retVector.length; i++) {
            // Texts come back in vector order, which matches the order they were appended.
            ExceptionInfo e = vector.elementAt(i);
            retVector[i] = e.getText();
        }
        return retVector;
    }

    public void setException(boolean flag) throws BaseException
    {
        // This flag is stored apart from the exception texts; setting texts does not change it.
        getTAPIContainerVersion().setHasException(flag);
    }

    public boolean getException() throws BaseException
    {
       return getTAPIContainerVersion().getHasException();
    }
}
