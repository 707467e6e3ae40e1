/*
 * Reads the distribution parameters stored for one identifier and turns them into a Vector of
 * DistributionParameter objects. fetchDistributionParameters binds the identifier to the prepared
 * fetch query and passes this object to the inherited get as the JDBCConstructor. construct then
 * walks the rows, joins values split across consecutive rows, and converts each joined value by
 * its data-type code.
 */
package com.garsaza.transformer.distribution;

import com.garsaza.des.DES;
import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.TThread;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.storage.DBTransaction;
import com.garsaza.transformer.storage.JDBCConstructor;
import com.garsaza.transformer.storage.QueryDBOperation;
import com.garsaza.transformer.storage.Storage;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Vector;

/**
 * DistributionParameterStorage
 */
class DistributionParameterStorage extends Storage implements JDBCConstructor
{
	/**
	 * Prepared query obtained once in the constructor and reused by every fetch on this instance;
	 * its first parameter is rebound on each call.
	 */
	QueryDBOperation m_Fetch = null;

	/**
	 * DistributionParameterStorage constructor
	 */
	DistributionParameterStorage(DBConfig config)
	{
		super(config);

		m_Fetch = (QueryDBOperation)super.getDBOperation("distrib.FetchDistParm");
	}

	/**
	 * The cursor must already be on the first row, since the loop reads before it advances. Rows
	 * must be ordered so that one value's fragments are adjacent. Example: sequences 1 "ab", 2
	 * "cd", 1 "x" yield two parameters, "abcd" and "x".
	 */
	public Object construct(ResultSet rs, DBTransaction transaction) throws SQLException, TransformerException
	{
		Object value = null;
		Vector vectDistParms = new Vector();
		Identifier id = null;
		int complete = 0;

    String distParmVal = null;

		while(complete == 0)
		{
			id = new Identifier(rs.getString(1));
			String sDesc = new String(rs.getString(2));
			boolean bRequired = intToboolean(rs.getInt(3));
			int iDataType = rs.getInt(6);
			int iSequence = rs.getInt(7);

			try
			{
				// A value may be split over several rows; sequence 1 starts a new value
				if(iSequence == 1)
				{
					distParmVal = new String();
					distParmVal = rs.getString(4);
				}
				else
				{
					distParmVal = distParmVal+rs.getString(4);
				}

				if(distParmVal == null)
				{
					value = null;
				}
				else
				{

					// 1 string, 2 integer, 3 long, 4 boolean, 5 enum, 6 date, 7 encrypted password
					switch(iDataType)
					{
						case 1:
							value = distParmVal;
							break;
						case 2:
							value = new Integer(distParmVal);
							break;
						case 3:
							value = new Long(distParmVal);
							break;
						case 4:
							value = new Boolean(distParmVal);
							break;
						case 5:
							value = new EnumType(distParmVal, null);
							break;
						case 6:
							// The default DateFormat instance uses the short date and time style
							// of the default locale, so a stored date in any other form raises a
							// ParseException, which is reported as a database error.
							value = DateFormat.getInstance().parse(distParmVal);
							break;
						case 7:
							value = DES.decrypt(distParmVal, TThread.getEncryptionPW(id.toString()));	
							break;
						default:
							break;
					}
				}

			}
			catch(ParseException e)
			{
				throw new TransformerException("ErrorMessages", ErrorMessages.m_DATABASE);
			}


			String sDispName = rs.getString(5);
			// An enum parameter must have an EnumType: the one that its stored value names.
			DistributionParameter distParm = (iDataType == DistributionParameter.ENUM)
				? new DistributionParameter(sDesc, sDispName, value, bRequired, new EnumType(distParmVal, null))
				: new DistributionParameter(sDesc, sDispName, iDataType, value, bRequired);
		
			// Read ahead to find out whether the current value is complete
			if(!rs.next())
			{
				complete = 1;
			}
			
			if(complete == 0)  
			{
				// When the next row has sequence 1 it starts a new value, so the current parameter
				// is final. Otherwise the parameter is dropped and rebuilt on the next pass with
				// that row's fragment appended.
				if(rs.getInt(7) == 1)
				{
					vectDistParms.addElement(distParm);
				}
			}
			else
				vectDistParms.addElement(distParm);
				
		}

		return vectDistParms;

	}



	/**
	 * Fetches the distribution parameters for the given identifier.
	 * @return java.util.Vector
	 * @param id com.garsaza.transformer.Identifier
	 */
	protected Vector fetchDistributionParameters(Identifier id, DBTransaction aTrans)  throws SQLException, TransformerException
	{
		try
		{
			//Prepare the statement
			m_Fetch.setString(1, id.toString());
			return	(Vector)super.get(m_Fetch, this, aTrans).getResult();
		} catch (SQLException e)
		{
			// Both failures are reported with the same invalid-message error, and the original
			// exception is not kept.
			throw new TransformerException("ErrorMessages", ErrorMessages.m_INVALID_DM);
		}
		catch (TransformerException e)
		{
			throw new TransformerException("ErrorMessages", ErrorMessages.m_INVALID_DM);
		}
	}


	/**
	 * Any nonzero value, such as 1 or -1, maps to true.
	 */
	private boolean intToboolean(int num)
	{
		if(num == 0)
			return false;
		else
			return true;
	}
}
