/*
 * Holds a message subject and an ordered list of distribution destinations that can be added,
 * removed or cleared. getDistributionTypes picks one destination per distinct type name. Marshal
 * and unmarshal move the destination vector and then the subject across TRCP in that order, so
 * both methods must keep the same sequence.
 */
package com.garsaza.transformer.distribution;

import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;

import java.io.File;
import java.util.Enumeration;
import java.util.Vector;

public class DistributionHeader
    extends Transferable
{

    public DistributionHeader()
    {
        this(null, null);
    }

    public DistributionHeader(DistributionDestination adistributiondestination[])
    {
        this(null, adistributiondestination);
    }

    public DistributionHeader(String sSubject)
    {
        this(sSubject, null);
    }

    /**
     * A null array gives an empty list, so the other methods can always use the vector. The
     * array's elements are added in order.
     */
    public DistributionHeader(String sSubject, DistributionDestination adistributiondestination[])
    {
        m_vectDistributionDestinations = null;
        m_sSubject = null;
        m_sSubject = sSubject;
        if(adistributiondestination != null)
        {
            m_vectDistributionDestinations = new Vector(adistributiondestination.length);
            for(int i = 0; i < adistributiondestination.length; i++)
            {
                DistributionDestination distributiondestination = adistributiondestination[i];
                m_vectDistributionDestinations.addElement(distributiondestination);
            }

        } else
        {
            m_vectDistributionDestinations = new Vector();
        }
    }

    public void addDestination(DistributionDestination distributiondestination)
    {
        m_vectDistributionDestinations.addElement(distributiondestination);
    }

    /**
     * Replaces the vector instead of emptying it, so enumerations from earlier getDestinations
     * calls still see the old list.
     */
    public void clearDestinations()
    {
        m_vectDistributionDestinations = new Vector();
    }

    public Enumeration getDestinations()
    {
        return m_vectDistributionDestinations.elements();
    }

    /**
     * Returns destinations, not types. For each destination it looks for a kept one with the same
     * type name and adds it only when none is found. For types ftp, email, ftp the result holds
     * the first ftp destination and the email one, in first-seen order.
     */
    public Enumeration getDistributionTypes()
    {
        Vector vector = new Vector();
        boolean flag = false;
        for(int i = 0; i < m_vectDistributionDestinations.size(); i++)
        {
            flag = false;
            int j = 0;
            do
            {
                if(j >= vector.size() || flag)
                    break;
                if(((DistributionDestination)m_vectDistributionDestinations.elementAt(i)).getDistributionType().getName().equals(((DistributionDestination)vector.elementAt(j)).getDistributionType().getName()))
                    flag = true;
                j++;
            } while(true);
            if(!flag)
                vector.addElement(m_vectDistributionDestinations.elementAt(i));
        }

        return vector.elements();
    }

    public String getSubject()
    {
        return m_sSubject;
    }

    public void marshal(TRCP trcp)
        throws Exception
    {
        super.marshal(trcp);
        trcp.sendVector(m_vectDistributionDestinations);
        trcp.sendString(m_sSubject);
    }

    public void print(int indent)
    {
        super.print(indent);
        printLine(indent, "Subject:", m_sSubject);
        for(int i = 0; i < m_vectDistributionDestinations.size(); i++)
        {
            printTransferable(indent + 1, (DistributionDestination)m_vectDistributionDestinations.elementAt(i), "m_distribution_destination");
        }

    }

    /**
     * Removes only the first element equal to the argument, as judged by equals.
     */
    public void removeDestination(DistributionDestination distributiondestination)
    {
        m_vectDistributionDestinations.removeElement(distributiondestination);
    }

    public void setSubject(String sSubject)
    {
        m_sSubject = sSubject;
    }

    public void unmarshal(TRCP trcp, File file)
        throws Exception
    {
        super.unmarshal(trcp, file);
        m_vectDistributionDestinations = trcp.receiveVector(file);
        m_sSubject = trcp.receiveString();
    }

    private Vector m_vectDistributionDestinations;
    private String m_sSubject;
}
