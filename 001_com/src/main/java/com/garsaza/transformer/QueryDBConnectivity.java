/*
 * Holds the settings for a connectivity check of a named query: the query name, an Identifier for
 * an orb container entry, a database user and password, whether to prompt the user for
 * credentials, and an integer query type. marshal and unmarshal exchange these in a fixed order.
 * The Identifier travels as its string form and the password through the protocol's
 * encrypted-string calls. castTransferableArray turns an array received as Transferable back into
 * this type.
 */
package com.garsaza.transformer;

import com.garsaza.transformer.utils.StorageUtil;

import java.io.File;

public class QueryDBConnectivity extends Transferable
{
    private String m_queryName;
    private Identifier m_oce;           // Orb container entry
    private String m_dbUser;
    private String m_dbPass;
    private UserPromptForPassEnum m_promptForUserPass;
    private int m_queryType;
    
    public QueryDBConnectivity(){
        
    }

    /**
     * bPrompt becomes an int through StorageUtil.booleanToint and then an enum through from_int;
     * if from_int throws BadParameterException the exception is swallowed and m_promptForUserPass
     * stays null.
     */
    QueryDBConnectivity (String query, Identifier oce, String dbUser, String dbPass, boolean bPrompt)
    {
        setQuery(query);
        setOCE(oce);
        setDBUsername(dbUser);
        setDBPassword(dbPass);
        try{
            m_promptForUserPass = UserPromptForPassEnum.from_int(StorageUtil.booleanToint(bPrompt));
        }catch(BadParameterException bpe){
            
        }
    }
    
    /**
     * Unlike the boolean form, this constructor lets BadParameterException from
     * setPromptForUserPass reach the caller when prompt is null.
     */
    QueryDBConnectivity (String query, 
                        Identifier oce, 
                        String dbUser, 
                        String dbPass, 
                        UserPromptForPassEnum prompt) throws BadParameterException
    {
        setQuery(query);
        setOCE(oce);
        setDBUsername(dbUser);
        setDBPassword(dbPass);
        setPromptForUserPass(prompt);
    }
    
    public void setQuery(String query) { m_queryName = query; }
    
    public String getQuery() { return m_queryName; }
    
    public void setOCE(Identifier oce) { m_oce = oce; }
    
    public Identifier getOCE() { return m_oce; }
    
    public void setDBUsername(String dbUser) { m_dbUser = dbUser; }
    
    public String getDBUsername() { return m_dbUser; }
    
    public void setDBPassword(String dbPass) { m_dbPass = dbPass; }
    
    public String getDBPassword() { return m_dbPass; }
    
    /**
     * A null prompt throws with m_INVALID_NULL_PARAMETER, so this setter never stores null,
     * although the no-argument and boolean constructors can leave the field null.
     */
    public void setPromptForUserPass(UserPromptForPassEnum prompt)
        throws BadParameterException
    {
        if(prompt == null){
            throw new BadParameterException("ErrorMessages",
                                    ErrorMessages.m_INVALID_NULL_PARAMETER); 
        }
        m_promptForUserPass = prompt; 
    }
    
    public UserPromptForPassEnum getPromptForUserPass() { return m_promptForUserPass; }

    public void setQueryType(int type) { m_queryType = type; }
    
    public int getQueryType() { return m_queryType; }

    /**
     * Order sent: query name, the Identifier string or null, user, encrypted password, prompt
     * value, query type; unmarshal reads in this same order. An unset prompt goes out as 0 and
     * comes back as whatever from_int(0) yields, not as null.
     */
    public void marshal(TRCP protocol) throws Exception
    {   super.marshal( protocol );
        protocol.sendString(m_queryName);
        if(m_oce == null){
            protocol.sendString(null);
        }else{
            protocol.sendString(m_oce.toString());
        }
        protocol.sendString(m_dbUser);
        protocol.sendEncryptedString(m_dbPass);
        if(m_promptForUserPass != null){
            protocol.sendinteger(m_promptForUserPass.value());
        }else{
            protocol.sendinteger(0);
        }
        protocol.sendinteger(m_queryType);
    }

    public void unmarshal(TRCP protocol, File tmpdir) throws Exception
    {   super.unmarshal( protocol, tmpdir );
        m_queryName = protocol.receiveString();
        String id = protocol.receiveString();
        // A null string means no Identifier, matching the sendString(null) in marshal.
        if(id == null){
            m_oce = null;
        }else{
            m_oce = new Identifier(id);
        }
        m_dbUser = protocol.receiveString();
        m_dbPass = protocol.receiveEncryptedString();
        m_promptForUserPass = UserPromptForPassEnum.from_int(protocol.receiveinteger());
        m_queryType = protocol.receiveinteger();
    }

    public void print(int nTab)
    {
        super.print(nTab);
        printLine(nTab, "m_queryName:", m_queryName);
        printLine(nTab, "m_oce:", (m_oce == null)? "null:":m_oce.toString());
        printLine(nTab, "m_dbUser:", m_dbUser);
        // The password is masked, so the output shows only whether one is set.
        printLine(nTab, "m_dbPass:", (m_dbPass == null)? "null": "********");
        printLine(nTab, "m_promptForUserPass:", (m_promptForUserPass == null)? "null": m_promptForUserPass.value() + "");
        printLine(nTab, "m_queryType:", m_queryType + "");
    }

	/**
	 * A null array gives null. Otherwise the result has the same length and each element is cast,
	 * so any element of another type throws ClassCastException.
	 */
	static QueryDBConnectivity[]  castTransferableArray(
									Transferable pTransferables[])
	{
		QueryDBConnectivity[] pQueryDBConnectivities = null;
		if(pTransferables != null){
			pQueryDBConnectivities = new QueryDBConnectivity[pTransferables.length];
			for (int i=0; i<pTransferables.length; i++){
				pQueryDBConnectivities[i] = (QueryDBConnectivity) pTransferables[i];
			}
		}
		return pQueryDBConnectivities;
	}



}
