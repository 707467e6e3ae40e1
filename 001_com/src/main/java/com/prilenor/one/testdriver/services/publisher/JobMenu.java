/*
 * Drives an interactive console menu for generic jobs on the publisher service. doChoice sends a
 * choice number to the list, retrieve, publish, modify or delete flow. Listing and selection go
 * through showJobs, which narrows a portal search to object types whose mime type contains a
 * product name and returns the chosen identifier. Publishing fills a fresh job model from prompts,
 * attaches a product and an object type (creating one when none matches), then publishes the model
 * and reads the job back. Modifying reloads the job, prompts for its properties and required files
 * again, calls update and prints the stored result.
 */
package com.prilenor.one.testdriver.services.publisher;

import com.prilenor.one.client.Session;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.BusinessObject;
import com.prilenor.one.services.publisher.BaseObject;
import com.prilenor.one.services.publisher.ControlTypeEnum;
import com.prilenor.one.services.publisher.Job;
import com.prilenor.one.services.publisher.JobModel;
import com.prilenor.one.services.publisher.ObjectType;
import com.prilenor.one.services.publisher.ObjectTypeModel;
import com.prilenor.one.services.publisher.Parameter;
import com.prilenor.one.services.publisher.PortalEntity;
import com.prilenor.one.services.publisher.PortalProperties;
import com.prilenor.one.services.publisher.Product;
import com.prilenor.one.services.publisher.Program;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.PublisherRating;
import com.prilenor.one.services.publisher.PublisherService;
import com.prilenor.one.services.publisher.SearchDescriptor;
import com.prilenor.one.services.publisher.SearchResult;
import com.prilenor.one.services.publisher.proxy.JobProxy;
import com.prilenor.one.services.publisher.proxy.PortalEntityProxy;
import com.garsaza.transformer.InputOutput;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Vector;

public class JobMenu extends PublisherBaseMenu
{
	/**
	 * Menu labels in display order; each label's position matches a case number in doChoice, and
	 * Exit at position 0 has no case there.
	 */
	private static Vector m_menu = new Vector();
	private static String menuHeading = "\nJob Menu";
	
	public static final Uuid SQRJOB_TYPE = Uuid.createUuid("ID01");
	public static final Uuid VERSIONEDSPF = Uuid.createUuid("ID36");
	public static final Uuid DATACONTAINER=Uuid.createUuid("ID98");
	static
	{
		m_menu.addElement("Exit");
		m_menu.addElement("List all generic job");
		m_menu.addElement("Retrieve a generic job");
		m_menu.addElement("Publish a generic job");
		m_menu.addElement("Modify a generic job");
		m_menu.addElement("Delete a generic job");
	}
	
	
	/**
	 * Uses this class's own labels and heading; the second constructor lets a caller supply its
	 * own.
	 */
	public JobMenu(Session session, PublisherService pubService, InputOutput io) throws BaseException
	{
		super(session, pubService, io, m_menu, menuHeading);		
	}
	
	public JobMenu(Session sess, PublisherService pubSvc, InputOutput io,
					 String menuHeading, Vector menuItems) throws BaseException
	{
		super(sess, pubSvc, io, menuItems, menuHeading);

	}
		
	/**
	 * Cases 1 to 5 follow the order of the labels added in the static block; any number without a
	 * case only prints a not-implemented message.
	 */
	protected void doChoice(int optionNum) throws BaseException
	{
		switch(optionNum)
		{
			case 1:
				listJobs();
				break;
			case 2:
				getJob();
				break;
			case 3:
				publishJob();
				break;
			case 4:
				modifyJob();
				break;
			case 5:
				doDeleteJob();
				break;
			default:
				System.out.println("Option " + optionNum + " not implemented");
		}
	}
	void listJobs() throws BaseException
	{
			showJobs(false);
	}
	/**
	 * Limits the search to object types whose mime type contains a product name. With selectReturn
	 * true, returns the chosen result's identifier. Returns null when there are no products, when
	 * getObjectTypes returns null, when None (0) is chosen or when selectReturn is false.
	 */
	Uuid showJobs(boolean selectReturn) throws BaseException
	{
		// The descriptor comes from the browser and is narrowed to the matched object types before
		// the search runs.
		SearchDescriptor sd =getPublisherService().getPortalBrowser().getSearchDescriptor();
		Product[] products = getProducts();
		ArrayList data = new ArrayList();
		for(int i=0; i < products.length; i++)
			data.add(products[i]);
			
		// With no products the search never runs and null is returned at once.
		if(data.size() >0)
		{
			Product[] p = new Product[data.size()];
			data.toArray(p);
			Uuid[] types = getObjectTypes(p);
			if(types ==null)
			{
				System.out.println("No jobs to retrieve.");
				return null;
			}
			sd.setObjectTypes(types);
		}
		else
		{
			System.out.println("There are no Applications configured to publish Generic Jobs.");
			return null;
		}
		
		// Runs the search with the object type filter set above.
		SearchResult[] res = getPublisherService().getPortalBrowser().search(sd);
		show("Generic Jobs", res, selectReturn);
		if(selectReturn)
		{
			// Starting at -1 forces at least one prompt, and the prompt's default is also -1, so
			// it repeats until a value from 0 to res.length is entered; with three results,
			// entering 2 returns the identifier of res[1].
			int index=-1;
			while(index <0 || index > res.length)
				index = io.getInt("Select the job to display", -1);
				
			// 0 is the listing's "None" entry.
			if(index == 0)
				return null;
			return res[index-1].getIdentifier();
		}
		else
			return null;
	}
	void getJob() throws BaseException
	{
		Uuid id = showJobs(true);
		if(id ==null)
			return;
		BusinessObject obj = (getPublisherService().getPortalBrowser().getObjectByUuid(id, PrefetchAdvice.FULL));
		// A Program also has its path printed before the job details.
		if (obj instanceof Program)
		{
			 System.out.println(((Program)obj).getPath());	 
		}			
		print((Job)obj);
	}
	void publishJob() throws BaseException
	{
		int index=0;
		Product[] products = getProducts();
		// A job must be attached to a product, so an empty product list stops here before any
		// model is fetched.
		if(products.length < 1)
		{
			System.out.println("There are no Applications configured to publish Generic Jobs.");
			System.out.println("You must create an Application before publishing a Generic Job..");
			return;
		}
		// A fresh job model for the current version is obtained from the service and filled in by
		// the prompts below.
		JobModel jobModel= (JobModel)
				getPublisherService().getModelByUuid(PublisherConst.JOB_MODEL,
													  PublisherConst.CURRENT_VERSION);			
		String job = io.getString("Enter the location of the job to publish ", "");
		File file = new File(job);
		// The BaseException for a missing file or a directory is not caught by the IOException
		// handler, so it ends publishing; only a failure inside getCanonicalPath is printed and
		// lets publishing continue.
		try{
		if(!file.exists() || file.isDirectory())
		   throw new BaseException("file doesn't exist or is directory: "+ file.getCanonicalPath());
		}
		catch(IOException ex)
		{
			ex.printStackTrace();
		}
		// The entered path string, not the file's contents, is stored as the model's data.
		jobModel.setData(job);		
			
		// The helpers take and return a Job and hand back the same object, so the result is cast
		// back to JobModel.
		jobModel = (JobModel)setJobProperties(jobModel);
		jobModel = (JobModel)setDBInfo(jobModel);
		Uuid uuid = null;
		
		show("Products", products, true);
		// Products are numbered from 1; 0, the default, leaves the product unset and the object
		// type null.
		index = io.getInt("Select the product", 0);
		if (index >0)
		{
			jobModel.setProduct(products[index-1].getIdentifier());	
			// When no existing type's mime type contains the product name, getObjectType yields
			// null and a new type is published for this product and job name.
			uuid = getObjectType(products[index-1]);
			if(uuid == null)
				uuid = createObjectType(products[index-1],jobModel.getName());
		}
		jobModel.setObjectType(uuid);
		// publish returns the new identifier, which is then used to read the stored job back in
		// full.
		Uuid value = getPublisherService().publish((PortalEntityProxy)jobModel);
		Job publishedJob = (Job)getPublisherService().getPortalBrowser().getObjectByUuid(value, PrefetchAdvice.FULL);
			
		System.out.println("The UUID of the SQRJob published is:  " + publishedJob );
	}
	
	void modifyJob() throws BaseException
	{	
		Uuid uuid =showJobs(true);
		if(uuid ==null)
			return;
		// The job is loaded in full, edited in place and sent with update; it is fetched again so
		// the printout shows the stored state.
		Job job = (Job)getPublisherService().getPortalBrowser().getObjectByUuid(uuid, PrefetchAdvice.FULL);
		setJobProperties(job);		
		setAvailableRequiredFiles(job);
		job.update();			
			
		print((Job)getPublisherService().getPortalBrowser().getObjectByUuid(uuid, PrefetchAdvice.FULL));
	}
	
	/**
	 * Returns the first matching type for one product, or null when none match, because
	 * getObjectTypes then returns a one-element array holding null.
	 */
	Uuid getObjectType(Product product) throws BaseException
	{
		return (getObjectTypes(new Product[]{product}))[0];
	}
	/**
	 * Compares every object type with every product by substring: a type matches when its mime
	 * type contains the product name, and a type matching two products is added twice. With no
	 * match at all the result is {null}, not null or an empty array.
	 */
	Uuid[] getObjectTypes(Product[] product) throws BaseException
	{
		ObjectType[] types =  getPublisherService().getPortalDomainQuery().getObjectTypes(PrefetchAdvice.MINIMAL);
		ArrayList list = new ArrayList();
		Uuid[] uuid= {null};
		for(int i=0; i<types.length;i++)
		{
			for(int j=0; j < product.length; j++)
			{
				if(types[i].getMimeType().indexOf(product[j].getName()) !=-1)
					list.add(types[i].getIdentifier());
			}
		}
		if(list.size() >0)
		{
			uuid = new Uuid[list.size()];
			list.toArray(uuid);
		}
		return uuid;
	}
	/**
	 * Prompts in a fixed order: common properties, runtime parameters, rating, flags, then output
	 * settings. The lifespan is asked only when auto delete is on, and custom forms only on
	 * request. The same job object is returned.
	 */
	protected Job setJobProperties(Job job) throws BaseException
	{
		job = (Job) setProperties(job);
		setParameters(job);		
		job.setPublisherRating(getPublisherRating());
		job.setFlags(io.getString("\nEnter flags","")); 
		job.setOutputAutoDelete(io.getBoolean("\nAuto delete output?", job.getOutputAutoDelete()));
		if(job.getOutputAutoDelete())
			job.setOutputLifeSpan(io.getLong("\nEnter the lifespan of output in miliseconds"));
		job.setRerun(io.getBoolean("\nRerun job?", job.getRerun()));			
		job.setShowDefaultsPrompt(io.getBoolean("\nAllow users to save default parameters?", job.getShowDefaultsPrompt()));
		job.setShowParameterLists(io.getBoolean("\nShow parameters?", job.getShowParameterLists()));
		if(io.getBoolean("Add custom forms?", false))
			job = setCustomForms(job);
		return job;
	}
	
	/**
	 * Each prompt passes the object's current value as its default; the name is trimmed before it
	 * is set.
	 */
	protected BaseObject setProperties(BaseObject obj) throws BaseException
	{
		obj.setName(io.getString("\nEnter object name", obj.getName()).trim());
		obj.setDescription(io.getString("\nEnter description", obj.getDescription()));
		obj.setBrowsable(io.getBoolean("\nIs Browsable?", obj.getBrowsable())); 
		obj.setAutoDelete(io.getBoolean("\nAutodelete?", obj.getAutoDelete()));
		return obj;
	}

	/**
	 * Offers required files from a single search run before the loop; the descriptor gets no
	 * object type filter here. Selections outside 1 to res.length are skipped without notice, and
	 * an empty list passes null to setRequiredFiles.
	 */
	protected void setAvailableRequiredFiles(Job output) throws BaseException
	{
		ArrayList list = new ArrayList();
		Uuid[] uuids = null;
		boolean ret = io.getBoolean("Add required file?", false);		
		SearchDescriptor sd =getPublisherService().getPortalBrowser().getSearchDescriptor();
		SearchResult[] res = getPublisherService().getPortalBrowser().search(sd);
		int index =-1;
					
		while(ret)
		{
			show("Versioned SPF", res, true);
			index = io.getInt("Select file ...", -1);
			if(index >= 1 && index <= res.length)
				list.add(res[index-1].getIdentifier());
			ret =io.getBoolean("Add another required file?", false);		
		}		
		if(list.size() > 0) 
		{
			uuids= new Uuid[list.size()];
			list.toArray(uuids);
		}
		output.setRequiredFiles(uuids);
	}

	protected void setParameters(Job output) throws BaseException
	{
		// Unless the user opts in, the job's runtime parameters are left as they are.
		if(!io.getBoolean("Enter parameters?", false))
			return;
		output.setRuntimeParameters(getParametersInputs());
	}
	
	/**
	 * Builds at least one parameter, since the loop body runs once before the first "another
	 * parameter?" question.
	 */
	protected com.prilenor.one.services.publisher.Parameter[] getParametersInputs() throws
					BaseException
	{
		ArrayList parms = new ArrayList();
		Parameter parameter = null;
		String[] values = null;
		boolean ret = true;
		
		while(ret)
		{
			 // A new model is fetched on each pass, so every collected parameter is a separate
			 // object.
			 parameter = (Parameter)getPublisherService().getModelByUuid(PublisherConst.PARAMETER_MODEL,
														 PublisherConst.CURRENT_VERSION);
			parameter.setName(io.getString("Enter parameter name", ""));
			parameter.setModifiable(io.getBoolean("Is Modifiable?", true));
			parameter.setOptional(io.getBoolean("Is Optional?", false)); 
			parameter.setSequenceNumber(io.getInt("Enter sequence number", 1));
			parameter.setAllowMultipleValues(io.getBoolean("Allow multiple values?", false));
			System.out.println("Enter Parameter Type:");
			System.out.println("1) Standard parameter");
			System.out.println("2) Static parameter");
			System.out.println("3) Dynamic Parameter");
			switch(io.getInt("Enter choice"))
			{
				// Any choice other than 2 or 3 is taken as a standard parameter with no validation
				// type. It gets an array of values when multiple values are allowed and a single
				// value otherwise.
				case 1:
				default:
					parameter.clearValidationType();
					if(parameter.getAllowMultipleValues())
					{
						values = io.getStringArray("values");
						parameter.setValues(values);
					}
					else
						parameter.setValue(io.getString("Enter value", ""));
					break;
					
				case 2:
					values = io.getStringArray("static values");
					// The first entered static value is passed as the default entry, and the
					// optional flag set above is reused.
					parameter.setStaticList(values, values[0], parameter.getOptional(),
								 ControlTypeEnum.TEXT_EDIT);
					break;
				case 3:				
					// Stores the entered table name, column name and filter text together with the
					// optional flag set above.
					parameter.setDynamicParameters(io.getString("Enter table name", ""), 
					io.getString("Enter column name", ""), 
					io.getString("Enter filter text", ""), 
					parameter.getOptional(), ControlTypeEnum.TEXT_EDIT);
					break;
			}
			parms.add(parameter);
			ret = io.getBoolean("Enter another parameter?", false);
		}
		if(parms.size() > 0)
		{
			Parameter[] p = new Parameter[parms.size()];
			parms.toArray(p);
			return p;
		}
		else
			return null;
	}
	
	protected PublisherRating getPublisherRating() throws BaseException
	{
		// Portal properties are read first, so the returned rating is one of the objects they
		// hold.
		PortalProperties prop =getPublisherService().getPortalDomainQuery().getPortalProperties();
		
		show("\nPublisher Rating", new String[] {"High", "Normal"}, true);
		switch(io.getInt("Select Publisher Rating", 2))
		{
			case 1:
				return prop.getHighPublisherRating();
			case 0:
				return prop.getNormalPublisherRating();
			default:
				return prop.getUnratedPublisherRating();				
		}
	}

	protected Product[] getProducts() throws BaseException
	{
		// Products are fetched with MINIMAL prefetch; the callers here read only their names and
		// identifiers.
		return getPublisherService().getPortalDomainQuery().getProducts(PrefetchAdvice.MINIMAL);
	}
	protected Job setDBInfo(Job jobModel) throws BaseException
	{		
		// Connection string, user name and password are prompted in turn, each with the model's
		// current value as the default.
		jobModel.setDBConnectString(io.getString("Enter DB Connection String", jobModel.getDBConnectString()));
		jobModel.setDBUserName(io.getString("Enter DB Username", jobModel.getDBUserName()));
		jobModel.setDBPassword(io.getString("Enter DB Password", jobModel.getDBPassword()));
		return jobModel;
	}
	protected Job setCustomForms(Job model) throws BaseException
	{
		if(io.getString("Enter Uuid of the custom form", null) !=null)
			model.setCustomForms(new Uuid[] {Uuid.createUuid("000000f78e158d7b-0000-0666-0ad722b5")});
		return model;
	}
	void doDeleteJob() throws BaseException
	{
		Uuid id = showJobs(true);
		if(id ==null)
			return;
		
		// The entity is loaded before deletion, and its name is read from this local copy
		// afterwards for the message.
		PortalEntity entity = (PortalEntity)getPublisherService().getPortalBrowser().getObjectByUuid(id, PrefetchAdvice.FULL);
		entity.delete();
		System.out.print(entity.getName() + " has been deleted");
	}
	/**
	 * Casts to JobProxy to reach the job info, which writes itself into the buffer; the buffer is
	 * then printed in one call.
	 */
	void print(Job job)
	{
		StringBuffer msg = new StringBuffer();
		((JobProxy)job).getJobInfo().print(msg,0);
		System.out.println(msg);
	}
	/**
	 * Name and mime type are both the product name followed by the job name, so later
	 * getObjectTypes calls match this type by the product name; with product "Fin" and job
	 * "Payroll" both become "FinPayroll".
	 */
	private Uuid createObjectType(Product product, String name) throws BaseException
	{
		ObjectTypeModel model = (ObjectTypeModel)getPublisherService().getModelByUuid(PublisherConst.OBJECTTYPE_MODEL,PublisherConst.CURRENT_VERSION);
		model.setName(product.getName()+name);
		model.setMimeType(product.getName()+name);
		return getPublisherService().publish(model);
	}
}
