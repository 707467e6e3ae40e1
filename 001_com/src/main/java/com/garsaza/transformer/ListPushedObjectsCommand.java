/*
 * Lists the containers that pushed objects point to, limited to those the current user's client
 * may access. It reads pushed-object rows from PushedObjectStorage, filters them for access when
 * there is a user, and collects the object UUIDs that remain. It then reuses
 * GetMiniContainersCommand's execute through setUUIDVect to fetch the containers. The pusher and
 * date fields are set only by constructors and are not marshalled.
 */
package com.garsaza.transformer;

import com.prilenor.one.client.Client;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.resourcetype.ControlledContainerTypeConst;
import com.garsaza.transformer.utils.ConversionRoutines;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Vector;

public class ListPushedObjectsCommand extends GetMiniContainersCommand
{
	private String m_pushed_by;
	private Date   m_pushed_date;

	public ListPushedObjectsCommand()
	{
		m_pushed_by		 = null;
		m_pushed_date	 = null;
	}

	public ListPushedObjectsCommand(String pushed_by)
	{
		m_pushed_by		 = pushed_by;
		m_pushed_date	 = null;
	}

	public ListPushedObjectsCommand(Date pushed_date)
	{
		m_pushed_by		 = null;
		m_pushed_date	 = pushed_date;
	}

	public  Transferable    execute() throws TransformerException
	{
		return null;
	}

	public Transferable execute(CommonServices services) throws TransformerException
	{
		QueryResultVector rv = new QueryResultVector();
		Vector result                           = null;
		UUIDVector uuidVector                   = new UUIDVector();

        // po holds every pushed object that was read. fpo receives the accessible subset, or
        // becomes the same list as po when there is no user.
        ArrayList<PushedObject>  po                  = new ArrayList();    // Pushed Object vector
        ArrayList<PushedObject>  fpo                 = new ArrayList();    // Filtered pushed object vector
        User                     u                   = services.getUser();
        Client                   client              = null;

        // A null user leaves client null, and access filtering is skipped later.
        if(u != null)
            client = u.getClient();

		try
		{
			int numResults = 0;
			int index = 0;
			Uuid[] objectUuidArray  = null;
			PushedObjectStorage sql = new PushedObjectStorage(services);

			if ((m_pushed_by != null) || (m_pushed_date != null))
			{
				// no lookup by pusher or date
			}
			else
			{
				result = sql.listPushedObjects();
				// An empty pushed-object table ends the call early with an empty
				// QueryResultVector.
				if (result.size() <= 0)
				{
					return rv;
				}
			}

			numResults = result.size();
			objectUuidArray = new Uuid[numResults];

			for (int i=0; i<numResults; i++)
			{
			    PushedObject  pObj = (PushedObject)result.elementAt(i);
			    po.add(pObj);
				// index advances together with i, so the UUID array stays parallel to po.
				objectUuidArray[index++] = new Uuid(pObj.getObjectUuid());
			}

            // Filter the pushed objects list each time.
            if (u != null)
                ConversionRoutines.filterInaccessibleObjects(ControlledContainerTypeConst.M_PUSHED,po,fpo,objectUuidArray,client);
            else
                fpo = po;

            for(int i=0; i < fpo.size(); i++)
            {
                PushedObject pobj = fpo.get(i);
                uuidVector.addElement(pobj.getObjectUuid());
            }
            // Now, get the list of all containers pointed to by the pushed object uuid's
            // If there are no objects then just return an empty vector
            if(uuidVector.size() < 1)
                return rv;

            // Otherwise call the super classes execute method to return the container list
            setUUIDVect(uuidVector);
			// setUUIDVect must be called before the superclass execute so that the fetch uses
			// these UUIDs. The result is cast to QueryResultVector.
			return  (QueryResultVector) super.execute(services);
		}
		catch(Exception ex)
		{
			// Every exception, including a TransformerException from the superclass, is wrapped in
			// a new TransformerException.
			throw new TransformerException(ex);
		}
		finally
		{
		    // This cleanup runs after the return value is built. When fpo and po are the same
		    // list, it is simply cleared twice.
		    fpo.clear();
		    fpo = null;

		    po.clear();
		    po = null;

		    u = null;
		    client = null;
		}
	}

	public void marshal(TRCP trcp) throws Exception
	{
        super.marshal(trcp);
	}

	public void unmarshal(TRCP trcp,File tmpdir) throws Exception
	{
	    super.unmarshal(trcp,tmpdir);
	}

	public void print(int level)
	{

        super.print(level);
	}

}
