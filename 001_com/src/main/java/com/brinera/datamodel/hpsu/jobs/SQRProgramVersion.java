/*
 * Extends the generic program version with ask parameters, an encoding string, SPF output options
 * and a list of job outputs, each stored as a property. Only ENCODING has a key declared here; the
 * other three reuse the TYPE keys of AskParameter, SPFOutputOptions and BaseOutputCollection, so
 * the class a value belongs to decides which key it lives under.
 */
package com.brinera.datamodel.hpsu.jobs;

import com.brinera.datamodel.hpsu.outputs.BaseOutputCollection;

import java.util.List;

/**
 * Class that represents an SQR definition.
 */
public class SQRProgramVersion extends GenericProgramVersion
{
	public static final Integer TYPE = new Integer(propertyIndex++);
	public static final Integer ENCODING = new Integer(propertyIndex++);



	/**
	 * Raw List cast; the types of the elements are not checked here.
	 */
	public List getAskParameters()
	{
		return (List)getProperty(AskParameter.TYPE);
	}

	public void setAskParameters(List inAskParameters)
	{
		setProperty(AskParameter.TYPE, inAskParameters);
	}

	public String getEncoding()
	{
		return (String)getProperty(ENCODING);
	}

	public void setEncoding(String inEncoding)
	{
		setProperty(ENCODING, inEncoding);
	}

	public SPFOutputOptions getSPFOutputOptions()
	{
		return (SPFOutputOptions)getProperty(SPFOutputOptions.TYPE);
	}

	public void setSPFOutputOptions(SPFOutputOptions inSPFOutputOptions)
	{
		setProperty(SPFOutputOptions.TYPE, inSPFOutputOptions);
	}
	public List getJobOutputs()
	{
		return (List) getProperty(BaseOutputCollection.TYPE);
	}

	public void setJobOutputs(List inJobOutputs)
	{
		 setProperty(BaseOutputCollection.TYPE, inJobOutputs);
	}

}
