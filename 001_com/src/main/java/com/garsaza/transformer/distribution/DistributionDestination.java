/*
 * Models one delivery target: a distribution type, a required string address parameter and a list
 * of type-specific parameters, persisted through the Persistent base. Parameters are read and set
 * by case-insensitive name, and isComplete checks each type-specific one. Marshal and unmarshal
 * write and read the type, the address and the parameter vector in that order, so the two must
 * change together.
 */
package com.garsaza.transformer.distribution;

import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.Persistent;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;

import java.io.File;
import java.util.Enumeration;
import java.util.Vector;

public class DistributionDestination
    extends Persistent
{

    /**
     * Leaves every field null for unmarshal to fill. The methods that walk the parameters or read
     * the type need those fields filled first.
     */
    public DistributionDestination()
    {
        m_dtType = null;
        m_paramAddress = null;
        m_vectParameters = null;
    }

    public DistributionDestination(DistributionType dt)
    {
        this(dt, null);
    }

    /**
     * dt must not be null, because its parameters are read at once. The address starts as a
     * required STRING parameter named "address" holding sAddress, which may be null. The vector is
     * sized to the type's parameter count and gets the array's elements in order.
     */
    public DistributionDestination(DistributionType dt, String sAddress)
    {
        m_dtType = null;
        m_paramAddress = null;
        m_vectParameters = null;
        m_dtType = dt;
        m_paramAddress = new DistributionParameter("address", "desc", DistributionParameter.STRING, null, true);
        m_paramAddress.setValue(sAddress);
        DistributionParameter adistributionparameter[] = m_dtType.getDistributionParameters();
        int i = adistributionparameter.length;
        m_vectParameters = new Vector(i);
        for(int j = 0; j < i; j++)
        {
            DistributionParameter distributionparameter = adistributionparameter[j];
            m_vectParameters.addElement(distributionparameter);
        }

    }

    public DistributionParameter getAddress()
    {
        return m_paramAddress;
    }

    public DistributionType getDistributionType()
    {
        return m_dtType;
    }

    public Enumeration getParameters()
    {
        return m_vectParameters.elements();
    }

    /**
     * Scans in order and returns the value of the first parameter whose name matches ignoring
     * case, so "Directory" and "directory" find the same entry. The returned value may itself be
     * null. A name with no match throws IllegalArgumentException with the shared invalid-name
     * message.
     */
    public Object getParameterValue(String sParamName)
        throws IllegalArgumentException
    {
        DistributionParameter distributionparameter = null;
        Enumeration enumeration = getParameters();
        do
        {
            Object obj;
            if(enumeration == null || !enumeration.hasMoreElements())
                break;
            distributionparameter = (DistributionParameter)enumeration.nextElement();
            if(!distributionparameter.getName().equalsIgnoreCase(sParamName))
                continue;
            obj = distributionparameter.getValue();
            return obj;
        } while(true);
        throw new IllegalArgumentException(s_invparm);
    }

    /**
     * True only when every type-specific parameter reports complete. The address parameter is not
     * checked here, and an empty list counts as complete.
     */
    protected boolean isComplete()
    {
        Enumeration enumeration = null;
        for(enumeration = m_vectParameters.elements(); enumeration != null && enumeration.hasMoreElements();)
            if(!((DistributionParameter)enumeration.nextElement()).isComplete())
                return false;

        return true;
    }

    public void marshal(TRCP trcp)
        throws Exception
    {
        super.marshal(trcp);
        trcp.sendTransferable(m_dtType);
        trcp.sendTransferable(m_paramAddress);
        trcp.sendVector(m_vectParameters);
    }

    /**
     * Package-level so DistributionDestinationStorage can replace the default address after
     * construction.
     */
    void setAddress(DistributionParameter distributionparameter)
    {
        m_paramAddress = distributionparameter;
    }

    /**
     * Uses the same case-insensitive first-match lookup as getParameterValue, but stores o in the
     * matched parameter. An unknown name throws instead of adding a new parameter.
     */
    public void setParameterValue(String sParamName, Object o)
        throws IllegalArgumentException
    {
        DistributionParameter distributionparameter = null;
        Enumeration enumeration = getParameters();
        do
        {
            if(enumeration == null || !enumeration.hasMoreElements())
                break;
            distributionparameter = (DistributionParameter)enumeration.nextElement();
            if(!distributionparameter.getName().equalsIgnoreCase(sParamName))
                continue;
            distributionparameter.setValue(o);
            return;
        } while(true);
        throw new IllegalArgumentException(s_invparm);
    }

    /**
     * For type name "ftp" and address "host1" this yields "DistributionDestination{ftp, host1".
     * The address value is cast to String.
     */
    public String toString()
    {
        String s = (new StringBuffer()).append("DistributionDestination{").append(m_dtType.getName()).append(", ").toString();
        String s1 = (String)m_paramAddress.getValue();
        s = (new StringBuffer()).append(s).append(s1).toString();
        return s;
    }

    public void unmarshal(TRCP trcp, File file)
        throws Exception
    {
        super.unmarshal(trcp, file);
        m_dtType = (DistributionType)trcp.receiveTransferable(file);
        m_paramAddress = (DistributionParameter)trcp.receiveTransferable(file);
        m_vectParameters = trcp.receiveVector(file);
    }

    public void print(int indent)
    {
        super.print(indent);
        Transferable.printTransferable(indent + 1, m_dtType, "m_dtType");
        Transferable.printTransferable(indent + 1, m_paramAddress, "m_paramAddress");
        for(int i = 0; i < m_vectParameters.size(); i++)
        {
            Transferable.printTransferable(indent + 1, (DistributionParameter)m_vectParameters.elementAt(i), "m_vectParameters");
        }

    }

    private DistributionType m_dtType;
    private DistributionParameter m_paramAddress;
    private Vector m_vectParameters;
    /**
     * Looked up once when the class loads and reused for every invalid name.
     */
    private static String s_invparm;

    static 
    {
        s_invparm = CommonServices.getErrorMessageInternal(ErrorMessages.m_ERROR_INVALID_PARAM_NAME);
    }
}
