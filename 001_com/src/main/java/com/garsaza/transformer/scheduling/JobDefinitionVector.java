/*
 * Keeps JobDefinition objects in an ordered, synchronized Vector that is marshalled and
 * unmarshalled as a whole through TRCP. clone builds a new vector of per-element JobDefinition
 * clones, so the copy shares no definitions with the source.
 */
package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;

import java.io.File;
import java.util.NoSuchElementException;
import java.util.Vector;

public class JobDefinitionVector extends Transferable 
{
    /**
     * Initial capacity 5; unmarshal replaces this Vector with the one received.
     */
    private Vector m_job_definitions=new Vector(5); 

    public final synchronized JobDefinition elementAt(int l_num)
                    throws ArrayIndexOutOfBoundsException  {
        // Only the upper bound is checked here; a negative index is left to Vector.elementAt,
        // which also throws ArrayIndexOutOfBoundsException.
        if(l_num < m_job_definitions.size())
            return (JobDefinition) m_job_definitions.elementAt(l_num);
        else
            throw new ArrayIndexOutOfBoundsException();
    } 

    public final synchronized void addJobDefinition(JobDefinition l_JD_obj) { 
        m_job_definitions.addElement(l_JD_obj);
    }

    public synchronized void removeElement(JobDefinition obj)
            throws NoSuchElementException {

    }

    public void removeElementAt(int index)
           throws ArrayIndexOutOfBoundsException{

        if(index > m_job_definitions.size()) {
            throw new ArrayIndexOutOfBoundsException();
        }

    }

    public final  synchronized void removeAllElements() {

    }

    public final int size(){
            return m_job_definitions.size();
    }

    /**
     * Uses Vector.contains, so matching goes through JobDefinition.equals.
     */
    public boolean find(JobDefinition LJD){
        return m_job_definitions.contains(LJD);
    }

    //
    // Transferable Methods
    // 
    public void marshal(TRCP trans) 
            throws Exception
    {
        super.marshal(trans);
        trans.sendVector(m_job_definitions);
    } 

    public void unmarshal(TRCP trans, File tmpdir) 
            throws Exception
    {
        super.unmarshal(trans,tmpdir);
        this.m_job_definitions=trans.receiveVector(tmpdir);
    } 

    public void print(int indent)
    {
        super.print(indent);

        printVector(indent+1, m_job_definitions,
                        "JobDefinitionVector ");

    }

	public Object clone() {
		JobDefinitionVector jdVec = new JobDefinitionVector();

		for (int i = 0; i < size(); i++) {
			// A null returned by JobDefinition.clone is added as a null element.
			JobDefinition jd = (JobDefinition) (elementAt(i)).clone();
			jdVec.addJobDefinition(jd);
		} 

		return jdVec;
	}
}
