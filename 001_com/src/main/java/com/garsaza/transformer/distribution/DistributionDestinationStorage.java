/*
 * Loads the distribution destinations for a report from the database.
 * fetchDistributionDestinations binds the identifier to the "distrib.FetchDistDest" query, and the
 * storage base calls construct once per row. Each row describes one destination's address
 * parameter. construct also pulls that destination's other parameters through
 * DistributionParameterStorage in the same transaction, then builds a DistributionType and a
 * DistributionDestination. Failures in the fetch come out as one kind of TransformerException.
 */
package com.garsaza.transformer.distribution;

import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.storage.DBTransaction;
import com.garsaza.transformer.storage.JDBCConstructor;
import com.garsaza.transformer.storage.QueryDBOperation;
import com.garsaza.transformer.storage.Storage;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.Vector;

class DistributionDestinationStorage extends Storage implements JDBCConstructor {
    QueryDBOperation                       m_Fetch;
    private DBConfig                       m_dbconfig;

    DistributionDestinationStorage(DBConfig dbconfig) {
        super(dbconfig);
        m_Fetch = null;
        m_Fetch = (QueryDBOperation) super.getDBOperation("distrib.FetchDistDest");
        m_dbconfig = dbconfig;
    }

    /**
     * Column layout: 1 parameter id, 2 destination id, 3 type description, 4 type name, 5 to 8 the
     * parameter's name, description, type code and required flag, 9 the value as text.
     */
    public Object construct(ResultSet rs, DBTransaction dbtrans) throws SQLException, TransformerException {
        Identifier id_param = null;
        Identifier id_dd = null;
        String distType_desc = null;
        String distType_name = null;
        String param_name = null;
        String param_desc = null;
        int param_type = 0;
        boolean param_rqd = true;
        Object value = null;
        id_param = new Identifier(rs.getString(1));
        id_dd = new Identifier(rs.getString(2));
        distType_desc = rs.getString(3);
        distType_name = rs.getString(4);
        param_name = rs.getString(5);
        param_desc = rs.getString(6);
        param_type = rs.getInt(7);
        param_rqd = intToboolean(rs.getInt(8));
        // The type code decides how column 9 is parsed: 1 text, 2 Integer, 3 Long, 4 Boolean (true
        // only for "true" ignoring case), 5 EnumType, 6 Date through its text constructor. Any
        // other code leaves the value null. Codes 2 and 3 throw NumberFormatException on null or
        // non-numeric text.
        switch(param_type) {
            case 1: // '\001'
                value = rs.getString(9);
                break;

            case 2: // '\002'
                String sTemp1 = rs.getString(9);
                value = new Integer(sTemp1);
                break;

            case 3: // '\003'
                String sTemp11 = rs.getString(9);
                value = new Long(sTemp11);
                break;

            case 4: // '\004'
                String sTemp2 = rs.getString(9);
                value = new Boolean(sTemp2);
                break;

            case 5: // '\005'
                String sTemp3 = rs.getString(9);
                value = new EnumType(sTemp3, null);
                break;

            case 6: // '\006'
                String sTemp4 = rs.getString(9);
                value = new Date(sTemp4);
                break;
        }
        DistributionParameter dparam = new DistributionParameter(param_name, param_desc, param_type, value, param_rqd);
        DistributionParameterStorage dparamstg = new DistributionParameterStorage(m_dbconfig);
        Vector v_dparam = dparamstg.fetchDistributionParameters(id_dd, dbtrans);
        DistributionParameter aparam[] = new DistributionParameter[v_dparam.size()];
        for(int i = 0; i < aparam.length; i++) {
            DistributionParameter dparam1 = (DistributionParameter) v_dparam.elementAt(i);
            aparam[i] = dparam1;
        }

        DistributionType dt = new DistributionType(distType_name, distType_desc, aparam);
        // The constructor sets a default address, which setAddress then replaces with the
        // parameter built from this row.
        DistributionDestination dd = new DistributionDestination(dt);
        dd.setAddress(dparam);
        dd.setIdentifier(id_dd);
        return dd;
    }

    protected Vector fetchDistributionDestinations(Identifier id_report_dtype, DBTransaction dbtrans) throws SQLException, TransformerException {
        Vector vectDestinations = null;
        try {
            // Both SQL and storage errors become the same invalid-message TransformerException, so
            // the caller does not receive the original exception.
            m_Fetch.setString(1, id_report_dtype.toString());
            vectDestinations = super.fetch(m_Fetch, this, FETCH_ALL, dbtrans).getResult();
        } catch(SQLException sqle) {
            throw new TransformerException("ErrorMessages", ErrorMessages.m_INVALID_DM);
        } catch(TransformerException te) {
            throw new TransformerException("ErrorMessages", ErrorMessages.m_INVALID_DM);
        }
        return vectDestinations;
    }

    /**
     * Any nonzero value maps to true: 0 gives false, while 1 and -1 both give true.
     */
    private boolean intToboolean(int iVal) {
        boolean bVal = false;
        if(iVal == 0) bVal = false;
        else bVal = true;
        return bVal;
    }

}
