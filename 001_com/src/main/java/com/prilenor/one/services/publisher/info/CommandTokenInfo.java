/*
 * Wraps a mutable ICommandToken IDL struct so a command token's name, description and hidden flag
 * can be read and edited through the CommandToken interface. Every accessor works directly on the
 * wrapped struct's public fields, so edits are visible to anything else holding that struct. The
 * static factories build the structs that the no-argument and three-argument constructors wrap.
 */
package com.prilenor.one.services.publisher.info;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.info.BusinessObjectInfo;
import com.prilenor.one.services.publisher.CommandToken;
import com.prilenor.one.services.publisher.idl.ICommandToken;
import com.prilenor.one.utils.PrintUtility;

public class CommandTokenInfo extends BusinessObjectInfo implements CommandToken
{
    private static Log log = Log.getLog(CommandTokenInfo.class);
    /**
     * Every getter and setter works on this struct, and the one-argument constructor stores the
     * caller's instance as given; if it is null, each accessor throws NullPointerException.
     */
    private ICommandToken m_token;

    public CommandTokenInfo() { this(createICommandToken()); }
    public CommandTokenInfo(ICommandToken token) { m_token = token; }
    public CommandTokenInfo(String name, String description, boolean hidden) { this(createICommandToken(name, description, hidden)); }

    public ICommandToken getICommandToken() { return m_token; }

    public String getName() { return getICommandToken().tokenName; }
    /**
     * Null is stored as an empty string, so getName returns "" rather than null after
     * setName(null); setDescription follows the same rule.
     */
    public void setName(String name) { getICommandToken().tokenName = name == null ? "" : name; }
    public String getDescription() { return getICommandToken().tokenDescription; }
    public void setDescription(String description) { getICommandToken().tokenDescription = description == null ? "" : description; }
    public boolean isHidden() throws BaseException { return getICommandToken().isHidden; }
    public void setHidden(boolean hidden) throws BaseException { getICommandToken().isHidden = hidden; }

    public void print(StringBuffer b, int indent)
    {
        try
        {
            PrintUtility.addLine(b, indent, "name: ", getName());
            PrintUtility.addLine(b, indent, "description: ", getDescription());
            // isHidden declares BaseException, which is caught below and logged; the name and
            // description lines already appended stay in the buffer.
            PrintUtility.addLine(b, indent, "hidden: ", "" + isHidden());
        }
        catch(BaseException e) { log.error(e); }
    }

    public static ICommandToken createICommandToken() { return createICommandToken("", "", false); }
    public static ICommandToken createICommandToken(String name, String description, boolean hidden) { return new ICommandToken(name, description, hidden); }
}
