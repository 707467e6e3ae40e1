package com.garsaza.transformer;

import java.io.File;
import java.util.Date;
import java.util.Vector;

/**
 * A BrioQueryOutputCollection is an OutputCollection containing DataContainers resulting from 
 * a running a BrioQuery job. 
 *
 * @see OutputCollection
 */

public class BrioQueryOutputCollection extends OutputCollection {

	/**
	 * Null until setQueryDBConnectivity or unmarshal assigns it. The setter never stores null, but
	 * a collection built only by a constructor still holds null here, and marshal sends it as it
	 * is.
	 */
	private QueryDBConnectivityList m_dbConnectivityList;
	/**
	 * Creates a BrioQueryOutputCollection. A BrioQueryOutputCollection is an
	 * OutputCollection containing DataContainers resulting from running a
	 * BrioQuery job.
	 */
	BrioQueryOutputCollection() {
	}

	/**
	 * Used when the identifier is already known, for example when the storage class rebuilds a
	 * collection from a database row.
	 */
	BrioQueryOutputCollection(
		Identifier brioQueryOutputCollectionId,
		String brioQueryOutputCollectionName,
		String brioQueryOutputCollectionDescription,
		Group brioQueryOutputCollectionGroup,
		Date dateCreated,
		Date lastModifiedDate,
		Date expiration,
		String owner,
		MetaType metaType,
		Identifier parentFolder,
		boolean browsableContainer,
		boolean autoDelete,
		boolean cascadeDelete,
		Keywords keywords,
		int publisherRating,
		CVersion cversion,
		int runStatus)
		throws InvalidNameException, BadParameterException {

		super(
			brioQueryOutputCollectionId,
			brioQueryOutputCollectionName,
			brioQueryOutputCollectionDescription,
			brioQueryOutputCollectionGroup,
			dateCreated,
			lastModifiedDate,
			expiration,
			owner,
			metaType,
			parentFolder,
			browsableContainer,
			autoDelete,
			cascadeDelete,
			keywords,
			publisherRating,
			cversion,
			runStatus);

		// Set after super so the collection is typed as a BrioQuery output collection whatever the
		// base constructor assigned. The other constructor repeats both calls, and the two must
		// stay in step.
		setContainerType(ContainerType.getBrioQueryOutputCollectionType());
		setClassname(ContainerType.getBrioQueryOutputCollectionType().getClassname());
	}

	/**
	 * Same as the constructor above but takes no identifier.
	 */
	BrioQueryOutputCollection(
		String brioQueryOutputCollectionName,
		String brioQueryOutputCollectionDescription,
		Group brioQueryOutputCollectionGroup,
		Date dateCreated,
		Date lastModifiedDate,
		Date expiration,
		String owner,
		MetaType metaType,
		Identifier parentFolder,
		boolean browsableContainer,
		boolean autoDelete,
		boolean cascadeDelete,
		Keywords keywords,
		int publisherRating,
		CVersion cversion,
		int runStatus)
		throws InvalidNameException, BadParameterException {

		super(
			brioQueryOutputCollectionName,
			brioQueryOutputCollectionDescription,
			brioQueryOutputCollectionGroup,
			dateCreated,
			lastModifiedDate,
			expiration,
			owner,
			metaType,
			parentFolder,
			browsableContainer,
			autoDelete,
			cascadeDelete,
			keywords,
			publisherRating,
			cversion,
			runStatus);

		setContainerType(ContainerType.getBrioQueryOutputCollectionType());
		setClassname(ContainerType.getBrioQueryOutputCollectionType().getClassname());
	}


        public void setQueryDBConnectivity(QueryDBConnectivityList dbConnectivityList)
        {
		// A null argument becomes an empty list, so after any call to this setter the getter never
		// returns null.
		m_dbConnectivityList = (dbConnectivityList == null ? new QueryDBConnectivityList() : dbConnectivityList);
        }

        /**
         * Get the QueryDBConnectivityList that is a list of info during database
         * connections
         * 
         * @return QueryDBConnectivityList
		 */
        public QueryDBConnectivityList getQueryDBConnectivity()
        {
                return m_dbConnectivityList;
        }


	/**
	 * Set if DataContainers should be viewed in Thin Client rather than
	 * Streaming Client. This does not apply to Native DataContainers - they
	 * will be opened in Streaming Client regardless of this setting.
	 */
	public void setThinClientView(boolean viewInThinClient) {
		BrioQueryJob.setThinClientView(this, viewInThinClient);
	}

	/**
	 * Get if DataContainers should be viewed in Thin Client rather than
	 * Streaming Client. This does not apply to Native DataContainers - they
	 * will be opened in Streaming Client regardless of this setting.
	 */
	public boolean getThinClientView() {
		return BrioQueryJob.getThinClientView(this);
	}

        /**
         * Gets the BQY within this BrioQueryOutputCollection.
         * @return MiniDataContainerVersion
         */
         public MiniDataContainerVersion getBQY()
         {
            // Returns the first member whose client file name ends in ".bqy" in any letter case,
            // such as "Sales.BQY". Members that throw BadParameterException are skipped, and null
            // means no match.
            MiniDataContainerVersion domMemberDCV = null;
            String filename = null;
            for(int x = 0 ; x < this.size() ; x++ )
            {
                try
                {
                    domMemberDCV = this.getMember(x);
                    filename = domMemberDCV.getClientFileName();
                    if(isBQY(filename))
                      return domMemberDCV;
                }
                catch(BadParameterException bpe)
                {
                    // skip members that cannot be read
                }
            }
            return null;
         }

        /**
         * Gets the HTML DataContainer within this BrioQueryOutputCollection.
         * @return MiniDataContainerVersion
         */
         public MiniDataContainerVersion getHTMLFrame()
         {
            // Two passes. The first finds the first navigation file, e.g. "Report_nav.html", and
            // derives the frame name "Report.html". The second returns the member with exactly
            // that name. That second match is case-sensitive, while the navigation test is not.
            String domHtmlFrame = null;
            MiniDataContainerVersion domMemberDCV = null;
            String filename = null;
            for(int x = 0 ; x < this.size() ; x++ )
            {
                try
                {
                    domMemberDCV = this.getMember(x);
                    filename = domMemberDCV.getClientFileName();
                    if(isHTMLNav(filename))
                    {
                      domHtmlFrame = removeNav(filename);
                      break;
                    }
                }
                catch(BadParameterException bpe)
                {
                    // skip members that cannot be read
                }
            }

            // now we know the name of the HTML Frame (one that doesnt have '_nav' in its name).
            // need to find & return the DCV

            if(domHtmlFrame != null)
            {
                for(int x = 0 ; x < this.size() ; x++ )
                {
                  try
                  {
                    domMemberDCV = this.getMember(x);
                    filename = domMemberDCV.getClientFileName();
                    if(domHtmlFrame.equals(filename))
                      return domMemberDCV;
                  }
                  catch(BadParameterException bpe)
                  {
                      // skip members that cannot be read
                  }
                }
            }
            // Null when there is no navigation file or when no member carries the derived name.
            return null;
         }

         /**
          * A null name is never a BQY, so members without a client file name are passed over.
          */
         static boolean isBQY(String filename)
         {
            if(filename == null)
              return false;
            else if (filename.toLowerCase().endsWith(".bqy")==true)
                return true;
            return false;
         }
         /**
          * Matches "_nav.htm" and "_nav.html" regardless of case.
          */
         static boolean isHTMLNav(String filename)
         {
            if(filename == null)
              return false;
            else if (    filename.toLowerCase().endsWith("_nav.htm")==true
                    || filename.toLowerCase().endsWith("_nav.html")==true )
              return true;
            return false;
         }

        /**
         * Removes the "_nav" part from a navigation file name, keeping the extension.
         */
        static String removeNav(String filename)
        {
            String nav = "_nav.htm";
            if(filename == null)
              return null;
            // Only the four characters of "_nav" are cut, so the extension stays: "Page_NAV.HTML"
            // becomes "Page.HTML". Because "_nav.htm" is also a prefix of "_nav.html", one search
            // covers both extensions. The index comes from the lowercased copy but is applied to
            // the original, so the original case is kept.
            int navlen = "_nav".length();
            int navpos = filename.toLowerCase().indexOf(nav);
            if(navpos >= 0)
            {
                return filename.substring(0,navpos) + filename.substring(navpos+(navlen));
            }
            // Null when the name holds no "_nav.htm"; names accepted by isHTMLNav always hold it.
            return null;
        }


        MiniOutputCollection create(
		CommonServices cs,
		Vector files,
		Vector mappings,
		String fileNamePrefix,
		boolean substituteRunParams)
		throws TransformerException {

		// A new storage object is made on each call; nothing is kept between calls.
		BrioQueryOutputCollectionStorage bqocStorage =
			new BrioQueryOutputCollectionStorage(cs);

		return bqocStorage.create(this, files, mappings, fileNamePrefix, substituteRunParams);
	}

	/**
	 * Creates the container in the repository.
	 */
	MiniOutputCollection create(
		CommonServices cs,
		NamedResultInputStream nris,
		Vector mappingBy,	
		String fileNamePrefix,
		boolean substituteRunParams)
		throws  TransformerException {

		BrioQueryOutputCollectionStorage bqocStorage =
			new BrioQueryOutputCollectionStorage(cs);

		return bqocStorage.create(this, nris, mappingBy, fileNamePrefix, substituteRunParams);
	}

	/**
	 * Updates the container in the repository.
	 */
	void store(CommonServices cs, DBConnection connection) throws TransformerException {
		// The one-argument modify opens, commits and returns its own transaction.
		BrioQueryOutputCollectionStorage brioQueryOutputCollectionStorage =
			new BrioQueryOutputCollectionStorage(cs);
		brioQueryOutputCollectionStorage.modify(this);
	}

	/**
	 * Deletes the BrioQueryOutputCollection from the repository.
	 *
	 * @param cs the CommonServices
	 *
	 * @param connection a db connection
	 *
	 * @exception TransformerException thrown if unable to delete container
	 */
	void delete(CommonServices cs, DBConnection connection) throws TransformerException {
		// Storage delete removes the connectivity rows and base entries in one transaction and
		// removes the zip file only after commit.
		BrioQueryOutputCollectionStorage brioQueryOutputCollectionStorage =
			new BrioQueryOutputCollectionStorage(cs);
		brioQueryOutputCollectionStorage.delete(this);
	}

	/**
	 * Populate method for BrioQueryOutputCollection
	 *
	 * @param cs the CommonServices
	 *
	 * @param identifier the identifier
	 *
	 * @return ControlledContainer the BrioQueryOutputCollection
	 *
	 * @exception TransformerException thrown if unable to find BrioQueryOutputCollection
	 *            with given identifier.
	 */
	ControlledContainer populate(CommonServices cs, String identifier)
		throws TransformerException {
		BrioQueryOutputCollectionStorage bqocStorage =
			new BrioQueryOutputCollectionStorage(cs);

		return bqocStorage.get(identifier);
	}

	/**
	 * Marshals the BrioQueryOutputCollection onto the TRCP stream given.
	 *
	 * @param trcp the TRCP stream
	 *
	 * @exception Exception a generic exception
	 */
	public void marshal(TRCP trcp) throws Exception {

		// The subclass field follows the base fields on the stream, and unmarshal reads them back
		// in this same order, so the two methods must change together.
		super.marshal(trcp);

		trcp.sendTransferable(m_dbConnectivityList);
	}

	/**
	 * Unmarshals the BrioQueryOutputCollection from the TRCP stream given.
	 *
	 * @param trcp the TRCP stream
	 *
	 * @exception Exception a generic exception
	 */
	public void unmarshal(TRCP trcp, File file)
		throws Exception {

		super.unmarshal(trcp, file);

		// Must come after super.unmarshal, mirroring the order written by marshal.
		m_dbConnectivityList = (QueryDBConnectivityList)trcp.receiveTransferable(file);
	}

        public void print(int ntabs)
        {
                super.print(ntabs);

                Transferable.printTransferable(ntabs, m_dbConnectivityList, "m_dbConnectivityList");
        }
}
