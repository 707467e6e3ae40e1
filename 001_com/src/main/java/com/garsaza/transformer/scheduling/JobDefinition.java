/*
 * Holds one scheduled job definition: a name, a description, the id of the job it runs, input and
 * ask parameters, a cycle list and an action list whose entries are removed by cycle number. The
 * lazy getters and the null-replacing setters give callers a non-null list once one is touched, so
 * storage and clone code use them without checks. Removing a cycle takes that index out of the
 * actions, the cycles and every BQParam, and keeps an already registered cycle for unregistering
 * on the next update. marshal and unmarshal send the fields in one fixed order, with the ask
 * parameters sent as a String array.
 */
package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.BQParam;
import com.garsaza.transformer.ControlledContainer;
import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.InvalidNameException;
import com.garsaza.transformer.JobActionList;
import com.garsaza.transformer.JobCycle;
import com.garsaza.transformer.JobCycleList;
import com.garsaza.transformer.MiniSQRProgramLink;
import com.garsaza.transformer.MiniVersionedProgramCollectionLink;
import com.garsaza.transformer.Param;
import com.garsaza.transformer.ParamVector;
import com.garsaza.transformer.Persistent;
import com.garsaza.transformer.SQRProgramInf;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.VersionedProgramCollectionInf;

import java.io.File;
import java.util.Vector;

public class JobDefinition extends Persistent 
{
        private String m_name; 
        private String m_desc; 
        /**
         * Holds Strings only, because getArrayGivenVector and print cast each element to String;
         * it may stay null, since setAskParameters keeps null.
         */
        private Vector m_ask_parameters;
        private ParamVector m_input_parameters; 
        /**
         * Id of the program or program collection this definition runs, set by the setJob
         * overloads; getJobUUID dereferences it, so it must be set before that call.
         */
        private Identifier m_jobID;

        /**
         * May be null after the no-argument constructor or unmarshal; getJobCycles replaces null
         * with an empty list on first use.
         */
        private JobCycleList m_jobCycleList; 
        private JobActionList m_jobActionList;

		//objects to be unregistered on the engine after creating or updating a jobDef 
        private JobCycleList m_toUnregisterList;

        //
        // Constructors
        //
        public JobDefinition()
        {
                // Leaves every field null; the lazy getters fill the lists on first use.
                super();
        } 
        
        /**
         * Package-private constructor used by storage and by clone; it stores the given objects as
         * they are, so the caller's ParamVector and Vector are shared with this definition.
         */
        JobDefinition(
                Identifier identifier,
                String name, 
                String desc, 
                Identifier jobID, 
                ParamVector input_parameters,
                Vector ask_parameters) throws InvalidNameException
        {
                super(identifier);
                m_name = name;
                m_desc = desc;
                m_input_parameters = input_parameters;
                m_ask_parameters   = ask_parameters;
                m_jobID  = jobID;
        } 

        //
        // Get Methods
        //
        public String getName(){
                return m_name;
        } 
        //
        // Set Methods
        //
        public void setName(String name){
                m_name = name;
        } 

        public String getDescription(){
                return m_desc;
        } 

        public void setDescription(String desc){
                m_desc = desc;
        } 
        public void setJobCycles(JobCycleList cycleList)
        {
                // A null list is stored as an empty one, so getJobCycles and the storage code
                // always get a list back.
                if( cycleList == null ) {
                        m_jobCycleList = new JobCycleList();
                } else {
                        m_jobCycleList = cycleList;
                }
        } 
        
        public JobCycleList getJobCycles(){
                if( m_jobCycleList == null ) {
                        m_jobCycleList = new JobCycleList();
                }
                return (m_jobCycleList);
        } 

        /**
         * Reads the field directly rather than through getJobCycles, so the cycle list must
         * already be set and cycle_num must be a valid index into it.
         */
        public String getCycleName(int cycle_num){
                return (m_jobCycleList.elementAt(cycle_num).getName()); 
        } 

        // 
        // Set JobActions
        // 

        public void setJobActions(JobActionList actionList) 
                        throws TransformerException
        {
                // Null is stored as an empty list, matching the lazy creation in getJobActions.
                if( actionList == null ) {
                        m_jobActionList = new JobActionList();
                } else {
                        m_jobActionList = actionList;
                }
        } 

        // 
        // Get Job Action
        // 
        public JobActionList getJobActions(){
                if( m_jobActionList == null ) {
                        m_jobActionList = new JobActionList();
                }
                return (m_jobActionList);
        } 

		/**
		 * Removes a cycle from this JobDefinition. A registered JobCycle is kept in the
		 * unregister list; it is unregistered when the JobDefinition is updated on the Storage.
		 * params cycleNumb
		 */
        public void removeCycle(int cycleNumb){
			// The cycle is looked up here, before the static removal below takes it out of the
			// list; a cycle whose identifier is the null uuid counts as unregistered and is simply
			// dropped.
			JobCycle jc = m_jobCycleList.elementAt(cycleNumb);
			if (jc != null && !Identifier.isNullUuid(jc.getIdentifier())) {
				if (m_toUnregisterList == null)
					m_toUnregisterList = new JobCycleList();
				//add the element before it is removed from the other lists
				m_toUnregisterList.addElement(m_jobCycleList.elementAt(cycleNumb));
			}
               // Runs the shared removal on this definition's own lists; m_input_parameters must
               // be non-null here, because the static method walks it without a check.
               removeCycle(cycleNumb, m_jobActionList, m_jobCycleList, 
                               m_input_parameters);
        }
        
        /**
         * Package-private; JobDefinitionStorage.updateJobDefinition passes this list to
         * JobCycleList.unregister after saving, and it is null when no registered cycle was
         * removed.
         */
        JobCycleList getToUnregisterList()
        {
        	return m_toUnregisterList;
		}
        // Static so that it can be used without a JobDefinition instance
        public static void removeCycle(int cycleNumb, JobActionList jActionsList, 
                                       JobCycleList jCycleList, ParamVector paramVector){
                 // Null action and cycle lists are skipped, but paramVector is sized with no null
                 // check, so it must be non-null.
                 if(jActionsList != null) 
                    jActionsList.removeElements(cycleNumb); 
                 if(jCycleList != null) 
                   jCycleList.removeElementAt(cycleNumb); 
             
                 // Only BQParam entries carry per-cycle data, so each one is given the removed
                 // cycle number and other Param types are left alone.
                 for(int index = paramVector.size()-1; index >= 0; index--){ 
			Param param = paramVector.elementAt(index);
                         if( param instanceof BQParam )  
                             ((BQParam)param).removeCycle(cycleNumb);
                 } 
        } 
        // 
        // Private Methods
        // 
        private Vector getVectorGivenArray(String [] array){
                // A null array maps to null, so a definition sent with no ask parameters arrives
                // with a null list rather than an empty one.
                if(array == null)   
                    return null; 
                 Vector vec = new Vector(array.length); 
                 for(int i = 0; i < array.length; i++){ 
                     vec.addElement(array[i]); 
                 } 
                 return vec; 
        } 

        /**
         * Inverse of getVectorGivenArray, used by marshal; each element is cast to String, so a
         * non-String ask parameter throws ClassCastException.
         */
        private String [] getArrayGivenVector(Vector vector) {
               if(vector == null)   
                      return null; 
                      
              String[] tempStrlist = new String[vector.size()]; 
              for(int i = 0; i < vector.size(); i++){ 
                 tempStrlist[i] = (String) vector.elementAt(i); 
              } 
              return tempStrlist; 
         } 

        // 
        // Save & Get Input parameters 
        // 

        public void setInputParameters(ParamVector go_par) 
        {
                // Null becomes an empty ParamVector, which createJobDefinition and
                // updateJobDefinition treat as nothing to save.
                if( go_par == null ) {
                        m_input_parameters    = new ParamVector();
                } else {
                        m_input_parameters    = go_par;
                }
        } 

        public ParamVector getInputParameters() 
        {
                if( m_input_parameters == null ) {
                        m_input_parameters = new ParamVector();
                }
                return (m_input_parameters);
        }
    
     
        //
        // Save & Get Ask parameters
        //
        public void setAskParameters(Vector askpars)
        {
                // Unlike the other setters, null is kept here, and marshal then sends it as a null
                // array.
                m_ask_parameters = askpars;
        }

        public Vector getAskParameters(){
                return m_ask_parameters;
        }

        /**
         * Throws NullPointerException when no job id has been set.
         */
        public String getJobUUID(){
                return m_jobID.toString();
        } 


        /**
         * Package-private; createJobDefinition calls it with a newly generated identifier before
         * any child rows are saved under that id.
         */
        void setUUID(Identifier identifier){
                setIdentifier(identifier);
        } 
        
        public void setJob(MiniVersionedProgramCollectionLink j_vpc_obj)
        {
                m_jobID = j_vpc_obj.getIdentifier();
        }

        public void setJob(MiniSQRProgramLink j_prog_obj){
                m_jobID = j_prog_obj.getIdentifier();
        } 

        /**
         * The object must also be a ControlledContainer or the cast throws ClassCastException; the
         * SQRProgramInf overload below has the same rule.
         */
        public void setJob(VersionedProgramCollectionInf j_vpc_obj){
                m_jobID = 
                        ((ControlledContainer)j_vpc_obj).getIdentifier();
        }

        public void setJob(SQRProgramInf j_prog_obj)
        {
                m_jobID = 
                        ((ControlledContainer)j_prog_obj).getIdentifier();
        }

        // 
        // Transferable Methods
        //
        public void marshal(TRCP trans) 
                throws Exception
        {
                // The field order here must match unmarshal exactly: name, description, job id,
                // input parameters, ask array, cycles, cycles to unregister, actions. The
                // unregister list is sent too, so removed cycles survive the round trip and
                // updateJobDefinition can still unregister them.
                super.marshal(trans);

                trans.sendString(m_name);
                trans.sendString(m_desc);
                trans.sendTransferable(m_jobID);
                trans.sendTransferable(m_input_parameters);
                trans.sendStringArray(getArrayGivenVector(m_ask_parameters));
                trans.sendTransferable(m_jobCycleList);
                trans.sendTransferable(m_toUnregisterList);
                trans.sendTransferable(m_jobActionList);
        } 

        public void unmarshal(TRCP trans, File tmpdir)
                throws Exception
        {
                // Reads in the same order that marshal wrote; any list that arrives null is later
                // replaced by the lazy getters.
                super.unmarshal(trans,tmpdir);
                m_name   = trans.receiveString();
                m_desc   = trans.receiveString();
                m_jobID = (Identifier)trans.receiveTransferable(tmpdir);
                m_input_parameters = (ParamVector)trans.receiveTransferable(
                                tmpdir);
                m_ask_parameters = 
                    getVectorGivenArray(trans.receiveStringArray());
                m_jobCycleList = (JobCycleList)trans.receiveTransferable(
                                tmpdir);  
                m_toUnregisterList = (JobCycleList)trans.receiveTransferable(
                               tmpdir);
                m_jobActionList = (JobActionList)trans.receiveTransferable(
                                tmpdir); 

        } 
        public void print(int indent)
        {
                super.print(indent);
                Transferable.printLine(indent,"JobDefinition Name: ", m_name);
                Transferable.printLine(indent,"JobDefinition Description: ",m_desc);
         Transferable.printTransferable(indent+1, m_jobID, "m_jobID ");
                // Each ask parameter is printed on its own line with its index, and a null list is
                // reported explicitly rather than skipped.
                if( m_ask_parameters != null) {
                      for (int i=0; i < m_ask_parameters.size(); i++) {
                      Transferable.printLine(indent, "Ask parameter " + i +": ", 
                                (String)m_ask_parameters.elementAt(i)); 
			}
		} else {
                	Transferable.printLine(indent, 
				"JobDefinition ask parms are null", "");
		}
                if( m_input_parameters != null) {
                        m_input_parameters.print(indent);
                } else {
                	Transferable.printLine(indent, 
				"JobDefinition input parms are null", "");
		}
         Transferable.printTransferable(indent, m_jobCycleList, "m_jobCycleList");
         Transferable.printTransferable(indent, m_jobActionList, "m_jobActionList");
     }


    /**
     * Create a clone of this JobDefinition with duplicate parameters. 
     */
    public Object clone() {
	// The ask parameters go into a new Vector, but the String elements are shared, which cannot
	// leak changes because Strings are immutable.
	Vector cloneAskParameters = null;

	// clone the ask parameters.
	Vector askParameters = getAskParameters();
	if (askParameters != null) {
	    cloneAskParameters = new Vector();
	    for (int i = 0; i < askParameters.size(); i++) {
		cloneAskParameters.addElement(askParameters.elementAt(i));
	    }
	}

	JobDefinition jd = null;

	try {
	    // The identifier, name and description are rebuilt from their string forms so the clone
	    // shares none of them, and the input parameters are copied with ParamVector.clone.
	    jd = new JobDefinition(
		(getIdentifier() == null ? null : new Identifier(
			      getIdentifier().toString())),
		(getName() == null ? null : new String(getName())),
		(getDescription() == null ? null : 
		 new String(getDescription())),
		(getJobUUID() == null ? null :
		  new Identifier(getJobUUID())),
		(getInputParameters() == null ? null : 
		 (ParamVector) getInputParameters().clone()),
		cloneAskParameters);
	    // Going through the getters means a source with null lists yields a clone with empty
	    // lists; the unregister list is not copied.
	    jd.setJobActions((JobActionList) getJobActions().clone());
	    jd.setJobCycles((JobCycleList) getJobCycles().clone()); 
	} catch (TransformerException exc) {
	    // Ignored.
	}
	    
	// If the constructor throws a TransformerException, null is returned; if setJobActions throws,
	// the clone is returned without its cycle list set.
	return jd;
    }
    
}
