/*
 * Accessors for a BQY section's OCE document Uuid and the database logon used with it: a user
 * name, a password and a prompt setting. The prompt setting chooses between asking the user,
 * default information and specified information. Every accessor declares BaseException.
 */
package com.prilenor.one.services.publisher;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;

/**
 * The OCE document of a BQY section and the database logon that goes with it.
 */
public interface SectionOCEAttributes
{
    public Uuid getOCEDocument() throws BaseException;

    public void setOCEDocument(Uuid oceDocument) throws BaseException;

    public String getDBUserName() throws BaseException;

    public void setDBUserName(String dbUserName) throws BaseException;

    public String getDBPassword() throws BaseException;

    public void setDBPassword(String dbPassword) throws BaseException;

    public UserPromptForPasswordEnum getPromptForDBInfo() throws BaseException;

    public void setPromptForDBInfo(UserPromptForPasswordEnum promptForDBInfo) throws BaseException;
}
