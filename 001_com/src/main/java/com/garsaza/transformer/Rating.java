package com.garsaza.transformer;

import java.io.File;

/* This abstract class is used to represent a Rating.    
  @param m_name returns the name of the Rating.
  @param m_value the numeric value of the Rating
  @param m_icon   optional and will contain data in the container
  @param m_desc  a description of the Rating.
 */

public  abstract class Rating extends Transferable {

    private String    m_name;
    private int       m_value; 
    private String    m_desc;
    private MiniContainer m_icon;

    /** This constructor is for subclass use only.
     */
    Rating() {        
    }

    /** This constructor constructs and initializes the Rating.
       @param name the name of the Rating.
       @param value numeric representation of the rating.
       @param icon optional and will contain data in the container
       @param desc a description of the Rating.
     */

    Rating(String name, int value, MiniContainer icon, String desc) throws BadParameterException {
        m_name = name;
        this.m_value = value;
        this.m_desc = desc;
        this.m_icon = icon;
    }


    public String getName() {
        return m_name;
    }

    public void setName(String name)  {
        m_name = name;
    }


    public int getValue() {
        return m_value;
    }

    public MiniContainer getIcon() {
        return m_icon;
    }

    public void setIcon(MiniContainer value) throws BadParameterException {

        // A null icon clears the field without any check. A non-null icon must pass
        // ContainerType.isFile; otherwise BadParameterException is thrown and the current icon
        // stays unchanged.
        if (value == null) {
            m_icon = value;
        }
        else {
            if (!ContainerType.isFile(value))
                throw new BadParameterException("ErrorMessages", ErrorMessages.m_ERROR_CONTAINER_MB_DATA);
            m_icon = value;
        }

    }

    public String getDescription() {
        return m_desc;
    }

    public void setDescription(String desc)  {
        m_desc = desc;
    }

    /** This method is used to compare two ratings.
      @return The return value is an int and has three possible values. It is 0(equal), 1(r is null or smaller than this),
       -1(this is smaller than r).
       
       */
    public int compare(Rating r) {
        // A null argument ranks below any rating. Only the numeric value is compared; name,
        // description and icon are ignored. For example, if this value is 5, a rating with value 3
        // gives 1 and one with value 7 gives -1.
        if(r == null)
            return 1 ;

        if (r.getValue() < m_value)
            return 1 ;
        if (r.getValue() > m_value)
            return -1 ;
        else
            return 0 ;
    }

    /** This method determines whether this rating is equal to another rating. 
     * (This does not override java.lang.Object.equals)
       @param r Other Rating
       @return boolean True if "other Rating" has the same value as this Rating.
      */ 
    public boolean equals(Rating r) {
        // Equality uses the value alone, so two ratings with different names but the same value
        // are equal here. Because this overloads rather than overrides equals, collections and
        // hashing still use Object.equals.
        if(r == null)
            return false ;

        else
            return (m_value == r.getValue());
    }

    /** This method marshals the Rating using TRCP into a binary stream.
     * @param marshalstream Object used to write to a binary stream.
     */
    public void marshal(TRCP marshalstream) throws Exception {
        // The write order (superclass fields, name, value, description, icon) must match unmarshal
        // exactly.
        super.marshal(marshalstream);
        marshalstream.sendString(m_name);
        marshalstream.sendinteger(m_value);
        marshalstream.sendString(m_desc);
        marshalstream.sendTransferable(m_icon);
    }

    /** This method unmarshals the Rating using TRCP reading from a binary stream.
     * @param unstream Object used to read from a binary stream.
     * @param dir Directory
     */
    public void unmarshal(TRCP unstream, File dir) throws Exception {
        // Reads in the same order marshal writes. Reordering either side shifts every later field.
        super.unmarshal(unstream, dir);
        m_name  = unstream.receiveString();
        m_value = unstream.receiveinteger();
        m_desc  = unstream.receiveString();
        m_icon  = (MiniContainer) unstream.receiveTransferable(dir);
    }

    /**
     * This method prints the Rating to stdout.
     * Calls the Transferable print method.
     * @param indent Level of indentation to use
     */
    public void print(int indent){
        super.print(indent);
        Transferable.printLine(indent, "Rating name:", m_name);
        Transferable.printLine(indent, "Rating value:", new Integer(m_value).toString());
        Transferable.printLine(indent, "Rating description:", m_desc);
        // The icon is printed one indent level deeper, under the rating lines.
        Transferable.printTransferable(indent + 1, m_icon, "m_icon");
    }
}
