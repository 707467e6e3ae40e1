package com.brinera.changemgmt.harvester.service.db.view;

/**
 * A view of container version data required by the harvester service impact
 * analysis.
 * 
 */
public class ContainerVersionView {
	/**
	 * Container name
	 */
	public String name;
	/**
	 * Container UUID
	 */
	public String uuid;
	/**
	 * Container version number
	 */
	public int version;
	/**
	 * Container description
	 */
	public String description;
	/**
	 * A description of the container author e.g. UUID
	 */
	public String author;
	/**
	 * Container location in the foundation
	 */
	public String location;

	/**
	 * Construct a new container version view.
	 * 
	 * @param name
	 *            Container name
	 * @param uuid
	 *            Container UUID
	 * @param version
	 *            Container version
	 * @param description
	 *            Container description
	 * @param authorUuid
	 *            Container author UUID
	 * @param location
	 *            Container location
	 */
	public ContainerVersionView(String name, String uuid, int version,
			String description, String authorUuid, String location) {
		super();
		this.name = name;
		this.uuid = uuid;
		this.version = version;
		this.description = description;
		// The author field does not hold the raw UUID but a wrapped label: authorUuid "abc"
		// becomes "Author LDAP UUID 'abc'", and a null UUID gives "Author LDAP UUID 'null'".
		this.author = "Author LDAP UUID '" + authorUuid + "'";
		this.location = location;
	}
}
