/*
 * Builds an SQL UPDATE string from the table name, column names, types, values and where clause
 * held by DMLStatement, and stores it with setSQLStatement.
 */
package com.garsaza.transformer;

import java.util.Vector;

public class UpdateStatement extends DMLStatement 
{
	protected UpdateStatement(String a_tablename,
					Vector a_colnames, 
					Vector a_coltypes,
					Vector a_colvalues,
					String eW)
	{
		super(a_tablename, a_colnames, a_coltypes, a_colvalues, eW);
	}
	
	protected UpdateStatement()
	{
		super();
	}
	
	
	public void buildStatement()
	{
		Vector		i_colnames  = this.getColNames();
		Vector		i_coltypes  = this.getColTypes();
		Vector		i_colvalues = this.getColValues();
		String 		i_whereclause = this.getWhere();

		String s = "UPDATE " + this.getTable() + " SET ";

		for (int i_count=0; i_count < i_colnames.size(); i_count++)
		{
			String v = (String) i_coltypes.elementAt(i_count);
			Object o = i_colvalues.elementAt(i_count);
			String temp;
			if (o == null) temp = null;
			else temp = o.toString();
			// Each value goes to SQLStatement.formatValue as text, or null, with its column type;
			// columns A and B on table T give "UPDATE T SET A = x,B = y" with x and y the
			// formatted values.
			temp = SQLStatement.formatValue(temp, v);
			s += i_colnames.elementAt(i_count) + " = " + temp ;
			
			if (i_count != i_colnames.size()-1)
			{
				s+=",";
			}
		}

		// An empty where clause omits WHERE entirely; the clause must not be null.
		if (!i_whereclause.equals(""))
		{
			s+=" WHERE "+ i_whereclause;
		}

		this.setSQLStatement(s);
	}
}
