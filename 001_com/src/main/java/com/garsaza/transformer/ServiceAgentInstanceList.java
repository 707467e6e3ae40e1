/*
 * Reads service agent instances from the database. The constructor builds a logical connection
 * from the DBConfig settings. list runs AgentConfigQuery on a pooled connection and turns each row
 * into the matching instance subclass through createAgentInstance.
 */
package com.garsaza.transformer;

import java.sql.SQLException;

class ServiceAgentInstanceList 
{
    private DBLogicalConnection m_dblogcon;

    ServiceAgentInstanceList(CommonServices p_cs)
    {
        // The config held by p_cs must be a DBConfig, or this cast throws.
        DBConfig p = (DBConfig)p_cs.getConfig();

        String m_command_dburl = p.getDBURL();
        String m_command_dbuserid = p.getDBUserName();
        String m_command_dbpassword = p.getDBPassword();

        m_dblogcon = new DBLogicalConnection(
                        m_command_dburl, m_command_dbuserid, 
                            m_command_dbpassword);
    }




    public ResultVector list(CommonServices p_cs) throws TransformerException
    { 
        DBConnection conn = null;
        AgentConfigQuery agtqry = null;
        AgentConfigQueryResult agtqryres = null;
        ResultVector resvec = null;
        String excep_msg = null;
        
        try 
        {
            agtqry =  new AgentConfigQuery();
            
            conn = DBConnectionPool.get(m_dblogcon);

            agtqryres = (AgentConfigQueryResult)agtqry.execute(conn.createStatement());

            // The vector is created only when the query returns rows, so with zero rows list
            // returns null, not an empty vector.
            if(agtqryres.rowCount() > 0)
                resvec = new ResultVector();

            while(agtqryres.next())
            {
                resvec.addElement(createAgentInstance(p_cs, conn, agtqryres) );
            }   
                                                    
            return resvec;

        }
        catch (SQLException sex) 
        {
            SQLException seex = sex;
            excep_msg = "";
            // Each pass adds a line to excep_msg, so every message in the SQLException chain is
            // kept.
            while (seex != null) 
            {
                // For example, two chained exceptions with messages "a" and "b" give "a\nb\n".
                excep_msg += seex.getMessage() + "\n";
                seex = seex.getNextException();
            }
            throw new DatabaseException(excep_msg);
        }
		finally
		{
			// The connection goes back to the pool on both success and failure.
			DBConnectionPool.put(conn);
		}
    }

    /**
     * Chooses the subclass by the row's SA type string: "NameServer", "Repository",
     * "ServiceBroker", "SQRJobFactory", or the type name that MultiTypeServer.getSATypeStatic
     * returns. Each subclass fills itself from the row.
     */
    ServiceAgentInstance createAgentInstance(CommonServices   p_cs, DBConnection p_dbc
                                        , AgentConfigQueryResult p_rs)
				throws TransformerException
    {
        NameServerInstance          nsi = null;
        RepositoryInstance          rsi = null;
        ServiceBrokerInstance       sbi = null;
        JobFactoryInstance          jfi = null;
        MultiTypeServerInstance   mti = null;

		String sa_type = p_rs.getSAType();

		ServiceAgentInstance srvagtinst = null;

        if (sa_type.equals("NameServer"))
        {
            nsi = new NameServerInstance();

            nsi.populate(p_cs, p_dbc, p_rs);

            srvagtinst = nsi;
        }
        else if (sa_type.equals("Repository"))
        {
            rsi = new RepositoryInstance();

            rsi.populate(p_cs, p_dbc, p_rs);
            
            srvagtinst = rsi;
        }
        else if (sa_type.equals("ServiceBroker"))
        {                          
            sbi = new ServiceBrokerInstance();

            sbi.populate(p_cs, p_dbc, p_rs);

            srvagtinst = sbi;

        }                                
        else if (sa_type.equals("SQRJobFactory"))
        {
            jfi = new JobFactoryInstance();

            jfi.populate(p_cs, p_dbc, p_rs);
            srvagtinst = jfi;
		}
         else if (sa_type.equals(MultiTypeServer.getSATypeStatic()))
        {
            mti = new MultiTypeServerInstance();

            mti.populate(p_cs, p_dbc, p_rs);
            srvagtinst = mti;
        }
        else
        {
            // Any other type string stops the whole listing with a TransformerException.
            throw new TransformerException("ErrorMessages", ErrorMessages.m_SA_LIST_TYPE_ERROR);
        }

        return srvagtinst;  
    }
    
}
